/*
 * Holds a set of scan settings and result codes as plain mutable fields, which are read and
 * written through paired getters and setters with no checks and no defaults beyond Java's own.
 * Most settings come as two fields: a String naming the setting and a typed field holding its
 * value, so a caller can carry a key and its value together and pass them on as a pair. Until a
 * setter fills them, int fields start at 0, booleans at false, and Strings, the array and the
 * Serializable fields at null. Nothing here ties a name to its value or checks that the two match.
 */
package com.authentication.utils;

import java.io.Serializable;

/**
 * Fields have package access, so any class in com.authentication.utils can read or write them
 * directly and bypass the accessors below.
 */
public class Setting {
    /**
     * 扫描结果
     */
    String EXTRA_SCAN_RESULT;

    /**
     * 配置文件难度
     */
    String EXTRA_DIFFICULTY;
    /**
     * Value paired with the EXTRA_DIFFICULTY name. It is 0 until setEXTRA_DIFFICULTY_value is
     * called, and no range is enforced.
     */
    int EXTRA_DIFFICULTY_value;

    /**
     * 语音播报
     */
    String EXTRA_VOICE;
    /**
     * Whether voice announcements are on. It is false until set.
     */
    boolean EXTRA_VOICE_value;

    /**
     * 模型执行序列
     */
    String EXTRA_SEQUENCES;
    /**
     * Order in which models run, held as an int array that is null until set. The setter keeps the
     * caller's array reference itself, so later writes to that array show through the getter.
     */
    int[] EXTRA_SEQUENCES_value;

    /**
     * 扫描方向
     */
    String EXTRA_SCAN_ORIENTATION;
    /**
     * Scan orientation code. It is 0 by default, and any int is accepted.
     */
    int EXTRA_SCAN_ORIENTATION_value;

    /**
     * 识别模式
     */
    String EXTRA_RECOGNIZE_MODE;
    /**
     * The recognition mode has two values, one for the front and one for the back, under the
     * single EXTRA_RECOGNIZE_MODE name. Either may be any Serializable object or null.
     */
    Serializable EXTRA_RECOGNIZE_MODE_front;
    Serializable EXTRA_RECOGNIZE_MODE_back;

    /**
     * 人头开关
     */
    String EXTRA_IDCARD_FACE;
    /**
     * Face switch flag for the ID card. It is false until set.
     */
    boolean EXTRA_IDCARD_FACE_value;

    /**
     * 裁剪原图
     */
    String EXTRA_CARD_IMAGE;
    /**
     * Whether the cropped original image is wanted. It is false by default.
     */
    boolean EXTRA_CARD_IMAGE_value;

    /**
     * 矫正后的正面图像
     */
    String EXTRA_CARD_IMAGE_FRONT_RECTIFIED;


    /**
     * 矫正后的卡片图像
     */
    String EXTRA_CARD_IMAGE_RECTIFIED;
    /**
     * Flag paired with EXTRA_CARD_IMAGE_RECTIFIED. EXTRA_CARD_IMAGE_FRONT_RECTIFIED above has only
     * a name field and no value partner.
     */
    boolean EXTRA_CARD_IMAGE_RECTIFIED_value;

    /**
     * 预览提示
     */
    String EXTRA_SCAN_TIPS;

    /**
     * Name for the back drawable id. The int id itself is stored separately in the next field and
     * defaults to 0.
     */
    String EXTRA_BACK_DRAWABLE_ID;

    int EXTRA_BACK_DRAWABLE_ID_value;

    /**
     * Name for the scan rectangle offset. The offset itself is the int in the next field and is 0
     * until set.
     */
    String EXTRA_SCAN_RECT_OFFSET;

    int EXTRA_SCAN_RECT_OFFSET_value;


    /**
     * 扫描成功
     */
    int RESULT_SUCCESS;

    /**
     * Every result and error code in this class starts at 0. Until the caller assigns distinct
     * values, they all compare equal to each other and to RESULT_SUCCESS.
     */
    int RESULT_RECOGNIZER_INIT_FAILED;

    /**
     * 相机错误
     */
    int ERROR_CAMERA;

    /**
     * 鉴权失败
     */
    int RESULT_AUTHENTICATION_FAILED;


    /**
     * 鉴权失败(包名不匹配)
     */
    int ERROR_LICENSE_PACKAGE_NAME_MISMATCH;

    /**
     * 鉴权失败(授权过期)
     */
    int ERROR_LICENSE_EXPIRE;

    /**
     * 鉴权失败(授权无效)
     */
    int ERROR_LICENSE_INVALID;

    /**
     * 鉴权失败(未找到授权文件)
     */
    int ERROR_LICENSE_FILE_NOT_FOUND;

    /**
     *  加载模型失败，未找到模型文件
     */
    int ERROR_MODEL_NOT_FOUND;

    /**
     * 模型校验失败
     */
    int ERROR_CHECK_MODEL_FAIL;

    /**
     * Only a name is stored for the rectified front image. There is no matching value field or
     * accessor.
     */
    public String getEXTRA_CARD_IMAGE_FRONT_RECTIFIED() {
        return EXTRA_CARD_IMAGE_FRONT_RECTIFIED;
    }

    public void setEXTRA_CARD_IMAGE_FRONT_RECTIFIED(String EXTRA_CARD_IMAGE_FRONT_RECTIFIED) {
        this.EXTRA_CARD_IMAGE_FRONT_RECTIFIED = EXTRA_CARD_IMAGE_FRONT_RECTIFIED;
    }

    public int getRESULT_RECOGNIZER_INIT_FAILED() {
        return RESULT_RECOGNIZER_INIT_FAILED;
    }

    public void setRESULT_RECOGNIZER_INIT_FAILED(int RESULT_RECOGNIZER_INIT_FAILED) {
        this.RESULT_RECOGNIZER_INIT_FAILED = RESULT_RECOGNIZER_INIT_FAILED;
    }

    /**
     * Returns whatever code was last set, or 0 if setERROR_CAMERA was never called.
     */
    public int getERROR_CAMERA() {
        return ERROR_CAMERA;
    }

    public void setERROR_CAMERA(int ERROR_CAMERA) {
        this.ERROR_CAMERA = ERROR_CAMERA;
    }

    public int getRESULT_AUTHENTICATION_FAILED() {
        return RESULT_AUTHENTICATION_FAILED;
    }

    public void setRESULT_AUTHENTICATION_FAILED(int RESULT_AUTHENTICATION_FAILED) {
        this.RESULT_AUTHENTICATION_FAILED = RESULT_AUTHENTICATION_FAILED;
    }

    public int getERROR_LICENSE_PACKAGE_NAME_MISMATCH() {
        return ERROR_LICENSE_PACKAGE_NAME_MISMATCH;
    }

    public void setERROR_LICENSE_PACKAGE_NAME_MISMATCH(int ERROR_LICENSE_PACKAGE_NAME_MISMATCH) {
        this.ERROR_LICENSE_PACKAGE_NAME_MISMATCH = ERROR_LICENSE_PACKAGE_NAME_MISMATCH;
    }

    public int getERROR_LICENSE_EXPIRE() {
        return ERROR_LICENSE_EXPIRE;
    }

    public void setERROR_LICENSE_EXPIRE(int ERROR_LICENSE_EXPIRE) {
        this.ERROR_LICENSE_EXPIRE = ERROR_LICENSE_EXPIRE;
    }

    public int getERROR_LICENSE_INVALID() {
        return ERROR_LICENSE_INVALID;
    }

    public void setERROR_LICENSE_INVALID(int ERROR_LICENSE_INVALID) {
        this.ERROR_LICENSE_INVALID = ERROR_LICENSE_INVALID;
    }

    public int getERROR_LICENSE_FILE_NOT_FOUND() {
        return ERROR_LICENSE_FILE_NOT_FOUND;
    }

    public void setERROR_LICENSE_FILE_NOT_FOUND(int ERROR_LICENSE_FILE_NOT_FOUND) {
        this.ERROR_LICENSE_FILE_NOT_FOUND = ERROR_LICENSE_FILE_NOT_FOUND;
    }

    public int getERROR_MODEL_NOT_FOUND() {
        return ERROR_MODEL_NOT_FOUND;
    }

    public void setERROR_MODEL_NOT_FOUND(int ERROR_MODEL_NOT_FOUND) {
        this.ERROR_MODEL_NOT_FOUND = ERROR_MODEL_NOT_FOUND;
    }

    public int getERROR_CHECK_MODEL_FAIL() {
        return ERROR_CHECK_MODEL_FAIL;
    }

    public void setERROR_CHECK_MODEL_FAIL(int ERROR_CHECK_MODEL_FAIL) {
        this.ERROR_CHECK_MODEL_FAIL = ERROR_CHECK_MODEL_FAIL;
    }

    public int getRESULT_SUCCESS() {
        return RESULT_SUCCESS;
    }

    public void setRESULT_SUCCESS(int RESULT_SUCCESS) {
        this.RESULT_SUCCESS = RESULT_SUCCESS;
    }

    public String getEXTRA_SCAN_RESULT() {
        return EXTRA_SCAN_RESULT;
    }

    public void setEXTRA_SCAN_RESULT(String EXTRA_SCAN_RESULT) {
        this.EXTRA_SCAN_RESULT = EXTRA_SCAN_RESULT;
    }

    public String getEXTRA_DIFFICULTY() {
        return EXTRA_DIFFICULTY;
    }

    public void setEXTRA_DIFFICULTY(String EXTRA_DIFFICULTY) {
        this.EXTRA_DIFFICULTY = EXTRA_DIFFICULTY;
    }

    public int getEXTRA_DIFFICULTY_value() {
        return EXTRA_DIFFICULTY_value;
    }

    public void setEXTRA_DIFFICULTY_value(int EXTRA_DIFFICULTY_value) {
        this.EXTRA_DIFFICULTY_value = EXTRA_DIFFICULTY_value;
    }

    public String getEXTRA_VOICE() {
        return EXTRA_VOICE;
    }

    public void setEXTRA_VOICE(String EXTRA_VOICE) {
        this.EXTRA_VOICE = EXTRA_VOICE;
    }

    public boolean isEXTRA_VOICE_value() {
        return EXTRA_VOICE_value;
    }

    public void setEXTRA_VOICE_value(boolean EXTRA_VOICE_value) {
        this.EXTRA_VOICE_value = EXTRA_VOICE_value;
    }

    public String getEXTRA_SEQUENCES() {
        return EXTRA_SEQUENCES;
    }

    public void setEXTRA_SEQUENCES(String EXTRA_SEQUENCES) {
        this.EXTRA_SEQUENCES = EXTRA_SEQUENCES;
    }

    /**
     * Returns the stored array itself, not a copy, so callers that modify it change the setting in
     * place.
     */
    public int[] getEXTRA_SEQUENCES_value() {
        return EXTRA_SEQUENCES_value;
    }

    public void setEXTRA_SEQUENCES_value(int[] EXTRA_SEQUENCES_value) {
        this.EXTRA_SEQUENCES_value = EXTRA_SEQUENCES_value;
    }

    public String getEXTRA_SCAN_ORIENTATION() {
        return EXTRA_SCAN_ORIENTATION;
    }

    public void setEXTRA_SCAN_ORIENTATION(String EXTRA_SCAN_ORIENTATION) {
        this.EXTRA_SCAN_ORIENTATION = EXTRA_SCAN_ORIENTATION;
    }

    public int getEXTRA_SCAN_ORIENTATION_value() {
        return EXTRA_SCAN_ORIENTATION_value;
    }

    public void setEXTRA_SCAN_ORIENTATION_value(int EXTRA_SCAN_ORIENTATION_value) {
        this.EXTRA_SCAN_ORIENTATION_value = EXTRA_SCAN_ORIENTATION_value;
    }

    public String getEXTRA_RECOGNIZE_MODE() {
        return EXTRA_RECOGNIZE_MODE;
    }

    public void setEXTRA_RECOGNIZE_MODE(String EXTRA_RECOGNIZE_MODE) {
        this.EXTRA_RECOGNIZE_MODE = EXTRA_RECOGNIZE_MODE;
    }

    /**
     * The result is typed only as Serializable. The caller must cast it back to the concrete type
     * it stored.
     */
    public Serializable getEXTRA_RECOGNIZE_MODE_front() {
        return EXTRA_RECOGNIZE_MODE_front;
    }

    public void setEXTRA_RECOGNIZE_MODE_front(Serializable EXTRA_RECOGNIZE_MODE_front) {
        this.EXTRA_RECOGNIZE_MODE_front = EXTRA_RECOGNIZE_MODE_front;
    }

    public Serializable getEXTRA_RECOGNIZE_MODE_back() {
        return EXTRA_RECOGNIZE_MODE_back;
    }

    public void setEXTRA_RECOGNIZE_MODE_back(Serializable EXTRA_RECOGNIZE_MODE_back) {
        this.EXTRA_RECOGNIZE_MODE_back = EXTRA_RECOGNIZE_MODE_back;
    }

    public String getEXTRA_IDCARD_FACE() {
        return EXTRA_IDCARD_FACE;
    }

    public void setEXTRA_IDCARD_FACE(String EXTRA_IDCARD_FACE) {
        this.EXTRA_IDCARD_FACE = EXTRA_IDCARD_FACE;
    }

    public boolean isEXTRA_IDCARD_FACE_value() {
        return EXTRA_IDCARD_FACE_value;
    }

    public void setEXTRA_IDCARD_FACE_value(boolean EXTRA_IDCARD_FACE_value) {
        this.EXTRA_IDCARD_FACE_value = EXTRA_IDCARD_FACE_value;
    }

    public String getEXTRA_CARD_IMAGE() {
        return EXTRA_CARD_IMAGE;
    }

    public void setEXTRA_CARD_IMAGE(String EXTRA_CARD_IMAGE) {
        this.EXTRA_CARD_IMAGE = EXTRA_CARD_IMAGE;
    }

    public boolean isEXTRA_CARD_IMAGE_value() {
        return EXTRA_CARD_IMAGE_value;
    }

    public void setEXTRA_CARD_IMAGE_value(boolean EXTRA_CARD_IMAGE_value) {
        this.EXTRA_CARD_IMAGE_value = EXTRA_CARD_IMAGE_value;
    }

    public String getEXTRA_CARD_IMAGE_RECTIFIED() {
        return EXTRA_CARD_IMAGE_RECTIFIED;
    }

    public void setEXTRA_CARD_IMAGE_RECTIFIED(String EXTRA_CARD_IMAGE_RECTIFIED) {
        this.EXTRA_CARD_IMAGE_RECTIFIED = EXTRA_CARD_IMAGE_RECTIFIED;
    }

    public boolean isEXTRA_CARD_IMAGE_RECTIFIED_value() {
        return EXTRA_CARD_IMAGE_RECTIFIED_value;
    }

    public void setEXTRA_CARD_IMAGE_RECTIFIED_value(boolean EXTRA_CARD_IMAGE_RECTIFIED_value) {
        this.EXTRA_CARD_IMAGE_RECTIFIED_value = EXTRA_CARD_IMAGE_RECTIFIED_value;
    }

    /**
     * EXTRA_SCAN_TIPS, like EXTRA_SCAN_RESULT, has only a name field and no paired value.
     */
    public String getEXTRA_SCAN_TIPS() {
        return EXTRA_SCAN_TIPS;
    }

    public void setEXTRA_SCAN_TIPS(String EXTRA_SCAN_TIPS) {
        this.EXTRA_SCAN_TIPS = EXTRA_SCAN_TIPS;
    }

    public String getEXTRA_BACK_DRAWABLE_ID() {
        return EXTRA_BACK_DRAWABLE_ID;
    }

    public void setEXTRA_BACK_DRAWABLE_ID(String EXTRA_BACK_DRAWABLE_ID) {
        this.EXTRA_BACK_DRAWABLE_ID = EXTRA_BACK_DRAWABLE_ID;
    }

    public int getEXTRA_BACK_DRAWABLE_ID_value() {
        return EXTRA_BACK_DRAWABLE_ID_value;
    }

    public void setEXTRA_BACK_DRAWABLE_ID_value(int EXTRA_BACK_DRAWABLE_ID_value) {
        this.EXTRA_BACK_DRAWABLE_ID_value = EXTRA_BACK_DRAWABLE_ID_value;
    }

    public String getEXTRA_SCAN_RECT_OFFSET() {
        return EXTRA_SCAN_RECT_OFFSET;
    }

    public void setEXTRA_SCAN_RECT_OFFSET(String EXTRA_SCAN_RECT_OFFSET) {
        this.EXTRA_SCAN_RECT_OFFSET = EXTRA_SCAN_RECT_OFFSET;
    }

    public int getEXTRA_SCAN_RECT_OFFSET_value() {
        return EXTRA_SCAN_RECT_OFFSET_value;
    }

    /**
     * No range check is made, so negative offsets are stored exactly as given.
     */
    public void setEXTRA_SCAN_RECT_OFFSET_value(int EXTRA_SCAN_RECT_OFFSET_value) {
        this.EXTRA_SCAN_RECT_OFFSET_value = EXTRA_SCAN_RECT_OFFSET_value;
    }
}
