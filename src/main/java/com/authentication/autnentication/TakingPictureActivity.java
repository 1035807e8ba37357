/*
 * Runs an identity check from ID card scanning through to a stored real-name result. The user
 * scans the card front and back, or taps the no-card link to type name and number while a default
 * asset picture is used for both sides. Next validates the number and opens a face capture screen,
 * whose returned path starts a chain of server calls through four presenters: create a matter, add
 * the person with three pictures as multipart files, send a real-name check with the pictures as
 * base64, and save that check's outcome. Fields carry the scanned card data, file paths and base64
 * strings between these steps. The saved check code decides whether the result screen reports
 * success, and each of the four paths that finish the activity also calls Constants.activityOut.
 */
package com.authentication.autnentication;

import Decoder.BASE64Encoder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.welvarex.idcard.LFIDCard;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.authentication.R;
import com.authentication.activity.CheckPermissionsActivity;
import com.authentication.imp.AddPersonContract;
import com.authentication.imp.CreateMatterContract;
import com.authentication.imp.SMRZContract;
import com.authentication.imp.SaveSmrzContract;
import com.authentication.welvarex.MainWelvarexActivity;
import com.authentication.welvarex.OCRViewModel;
import com.authentication.network.BaseError;
import com.authentication.network.Constants;
import com.authentication.network.RetrofitMutiPartTool;
import com.authentication.network.reponse.AddRoleResponse;
import com.authentication.network.reponse.MattersResponse;
import com.authentication.network.reponse.SMRZPermissionReponse;
import com.authentication.network.reponse.SaveSmrzResultReponse;
import com.authentication.network.request.CreateMattersRequest;
import com.authentication.network.request.SMRZPermissionRequest;
import com.authentication.network.request.SaveSmrzResultRequest;
import com.authentication.persenter.AddPersonPresenter;
import com.authentication.persenter.CreateMatterPresenter;
import com.authentication.persenter.SMRZPresenter;
import com.authentication.persenter.SaveSmrzPersenter;
import com.authentication.utils.FileUtil;
import com.authentication.utils.SharePreferenceUtil;
import com.authentication.utils.svp.SVProgressHUD;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 身份证识别页面
 */
public class TakingPictureActivity extends CheckPermissionsActivity implements View.OnClickListener, CreateMatterContract.View, AddPersonContract.View, SMRZContract.View, SaveSmrzContract.View {
    /**
     * Request codes for the two scan screens; dealScanIDCardResult uses them to tell which side a
     * finished scan belongs to.
     */
    private static final int LF_SCAN_ID_CARD_FRONT_REQUEST = 100;
    private static final int LF_SCAN_ID_CARD_BACK_REQUEST = 101;
    private ImageView ID_front, ID_back;
    private int EXAMPLE_REQUEST_CODE = 1;
    private LinearLayout linearLayout, lin_message, imgCamera;
    private TextView show_back_context, show_front_context, noIDcard, checkinfo;
    private Button next_btn;
    private ImageView click_front_img, click_back_img;
    private EditText ed_idno, ed_name;
    private TextView showMessage;
    private OCRViewModel ocrViewModel;
    private int scanRectOffset;
    /**
     * Paths of the saved card pictures. A null path means that side is not available yet, which
     * blocks Next; the no-card path sets both to the same default file.
     */
    private String ocrFrontpath, ocrBackpath;
    /**
     * Face picture path from the face capture screen; it is both uploaded as a file and read again
     * for base64.
     */
    private String facePath;
    //上传身份证接口人员信息
    private String sex, brithday, address, nation, validity, issuingAuthority;
    /**
     * Source of the user id, module id and page key; created in onCreate before the user id is
     * parsed.
     */
    SharePreferenceUtil sharePreferenceUtil;
    //用户Id
    private int uid;
    //返回人员信息id
    private long personInfoId;
    //创建事项
    private CreateMatterPresenter createMatterPresenter;
    private AddPersonPresenter addPersonPresenter;
    private String cteatetime;

    //上传封送实名制文件
    private String base64face = "";
    private String base64front = "";
    private String base64back = "";
    /**
     * Sent as the role identity in the person upload and not assigned anywhere in this class, so
     * it stays empty.
     */
    private String role_identity = "";
    //是否通过封送实名匹配的状态
    private String rncResultCode;
    /**
     * Check type sent with the real-name request: "R" by default, switched to "N" once the no-card
     * link is tapped and not switched back.
     */
    private String rncType = "R";
    private SMRZPresenter smrzPresenter;
    private SaveSmrzPersenter saveSmrzPersenter;
    /**
     * Used only by addIdentityInfo to stamp the matter with year-month-day hour:minute:second.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taking_pictures_layout);
        // Registered here; every path that finishes this activity calls Constants.activityOut to
        // match.
        Constants.activityIn(this);
        init();
        ocrViewModel = new OCRViewModel(this);
        sharePreferenceUtil = new SharePreferenceUtil(this);
        // The stored user id must be a decimal integer string, otherwise parseInt throws a
        // NumberFormatException and onCreate fails.
        uid = Integer.parseInt(sharePreferenceUtil.getuid());
        scanRectOffset = 0;
    }

    /**
     * Each presenter gets this activity as its view, so its results come back through the contract
     * callbacks below. Only the two card images, Next and the no-card link get click listeners.
     */
    private void init() {
        createMatterPresenter = new CreateMatterPresenter(this);
        addPersonPresenter = new AddPersonPresenter(this);
        smrzPresenter = new SMRZPresenter(this);
        saveSmrzPersenter = new SaveSmrzPersenter(this);
        click_front_img = findViewById(R.id.click_front_img);
        click_back_img = findViewById(R.id.click_back_img);
        ID_front = findViewById(R.id.ID_front);
        ID_back = findViewById(R.id.ID_back);
        linearLayout = findViewById(R.id.main);
        show_front_context = findViewById(R.id.show_front_context);
        show_back_context = findViewById(R.id.show_back_context);
        next_btn = findViewById(R.id.next_btn);
        lin_message = findViewById(R.id.lin_message);
        ed_idno = findViewById(R.id.ed_idno);
        ed_name = findViewById(R.id.ed_name);
        noIDcard = findViewById(R.id.noIDcard);
        imgCamera = findViewById(R.id.imgCamera);
        showMessage = findViewById(R.id.showMessage);
        checkinfo = findViewById(R.id.checkinfo);
        ID_front.setOnClickListener(this);
        ID_back.setOnClickListener(this);
        next_btn.setOnClickListener(this);
        noIDcard.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Card images start scans, Next checks the input and opens face capture, and the no-card
        // link switches to manual entry.
        switch (view.getId()) {
            case R.id.ID_front:
                toScanIdCardFront();
                break;
            case R.id.ID_back:
                toScanIdCardBack();
                break;
            case R.id.next_btn:
                if (ocrFrontpath == null || ocrBackpath == null) {
                    // Both card pictures are uploaded and encoded, so both sides must be scanned
                    // first, unless the no-card path stands in for them.
                    SVProgressHUD.showErrorWithStatus(TakingPictureActivity.this, "请先扫描身份证正反面");
                } else if (isIdCardValid(ed_idno.getText().toString())) {
                    // Started with request code 20; onActivityResult reads the face path in its
                    // branch for result code 20.
                    Intent intent = new Intent(TakingPictureActivity.this, MainWelvarexActivity.class);
                    intent.putExtra("type", "1");
                    startActivityForResult(intent, 20);
                } else {
                    SVProgressHUD.showErrorWithStatus(TakingPictureActivity.this, "请输入有效身份证号码");
                }
                break;
            case R.id.noIDcard:
                // Marks the check as "N", shows the name and number fields for typing, and hides
                // the camera area, the message and this link.
                rncType = "N";
                lin_message.setVisibility(View.VISIBLE);
                imgCamera.setVisibility(View.GONE);
                showMessage.setVisibility(View.GONE);
                noIDcard.setVisibility(View.GONE);
                checkinfo.setText("请填写您的姓名和身份证号码");
                // Copies a default asset picture into a liveness folder on external storage and
                // points both card paths at it, so Next is no longer blocked by missing scans.
                String facefileDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + "liveness" + File.separator;
                checkFileExists(facefileDir);
                String placeholderPath = facefileDir + "default.jpg";
                FileUtil.CopyAssets(this, "default.png", placeholderPath);
                ocrFrontpath = placeholderPath;
                ocrBackpath = placeholderPath;
                break;
        }
    }

    /**
     * Uses mkdir, which creates only the last directory level, so the parent must already exist;
     * its boolean result is not checked.
     */
    private void checkFileExists(String fileDir) {
        File fp = new File(fileDir);
        if (!fp.exists()) {
            fp.mkdir();
        }
    }

    private void toScanIdCardFront() {
        // Passes 0 and an alignment hint; request code 100 routes the finished scan to the front
        // branch.
        Intent intent = ocrViewModel.getScanIdCardIntent(
                0, "请将身份证边缘与取景框重合", false);
        startActivityForResult(intent, LF_SCAN_ID_CARD_FRONT_REQUEST);
    }

    private void toScanIdCardBack() {
        // Passes 1 and the same hint; request code 101 routes the finished scan to the back
        // branch.
        Intent intent = ocrViewModel.getScanIdCardIntent(
                1, "请将身份证边缘与取景框重合", false);
        startActivityForResult(intent, LF_SCAN_ID_CARD_BACK_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code: a cancel or code 4 shows a cancel
        // toast, 2 a camera permission toast, 1 a finished scan routed by request code, and 20 the
        // face capture reply. Any other code shows an unknown-result toast.
        switch (resultCode) {
            case RESULT_CANCELED:
                Toast.makeText(getApplicationContext(), "扫描被取消", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(getApplicationContext(), "扫描被取消", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(getApplicationContext(), "相机权限未获得", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                dealScanIDCardResult(requestCode);
                break;
            case 20:
                // With no data the face reply is ignored and nothing is submitted.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    facePath = bundle.getString("facePath");
                    // Starts the server chain. If the facePath extra is missing the path is null,
                    // and the face part is then left out of the person upload.
                    addIdentityInfo();
                }
                break;
            default:
                Toast.makeText(getApplicationContext(), "未知结果", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Any other request code arriving with result 1 is ignored.
     */
    private void dealScanIDCardResult(int requestCode) {
        switch (requestCode) {
            case LF_SCAN_ID_CARD_FRONT_REQUEST:
                dealAutoScanIDCardResult(requestCode);
                break;
            case LF_SCAN_ID_CARD_BACK_REQUEST:
                dealAutoScanIDCardResult(requestCode);
                break;
        }

    }


    /**
     * This handles both sides, by request code: front (100) fills name, number, sex,
     * nation, birthday and address, and back (101) fills issuing authority and validity.
     * Submitting needs both scans, or the no-card path, to have set these fields.
     */
    private void dealAutoScanIDCardResult(int requestCode) {
        // Both values are read from the view model by key after the scan screen returns. The
        // picture bytes may be null, and that side then gets no image and no saved path.
        LFIDCard card = (LFIDCard) ocrViewModel
                .getReturnResult("com.welvarex.card.scanResult");
        // 获取标准化身份证照片数据
        byte[] transManAvatarData = (byte[]) ocrViewModel
                .getReturnResult("key_standard_card_bitmap");
        if (requestCode == LF_SCAN_ID_CARD_FRONT_REQUEST) {
            click_front_img.setVisibility(View.GONE);
            show_front_context.setVisibility(View.GONE);
            String mouth, day;
            mouth = card.getMonth();
            day = card.getDay();
            sex = card.getSex();
            nation = card.getNation();
            // Joined with dashes exactly as the card returns the parts, e.g. year "1990", month
            // "5", day "3" give "1990-5-3"; no padding is added here.
            brithday = card.getYear() + "-" + mouth + "-" + day;
            address = card.getAddress();
            Bitmap bitmapfont = transManAvatarData == null ? null : BitmapFactory.decodeByteArray(transManAvatarData,
                    0, transManAvatarData.length);
            lin_message.setVisibility(View.VISIBLE);
            // Scanned name and number go into editable fields, so the user can correct them before
            // Next validates the number.
            ed_name.setText(card.getName());
            ed_idno.setText(card.getNumber());
            ID_front.setImageBitmap(bitmapfont);
            // The saved file path, not the bitmap, is what later gets uploaded and base64-encoded.
            // Without a card picture there is none, and the side counts as not scanned.
            ocrFrontpath = bitmapfont == null ? null : FileUtil.saveFile(bitmapfont, "1");
        } else if (requestCode == LF_SCAN_ID_CARD_BACK_REQUEST) {
            click_back_img.setVisibility(View.GONE);
            show_back_context.setVisibility(View.GONE);
            Bitmap bitmapback = transManAvatarData == null ? null : BitmapFactory.decodeByteArray(transManAvatarData,
                    0, transManAvatarData.length);
            ID_back.setImageBitmap(bitmapback);
            ocrBackpath = bitmapback == null ? null : FileUtil.saveFile(bitmapback, "2");
            // Authority and validity come only from the back scan and are sent in both the person
            // upload and the real-name request.
            issuingAuthority = card.getAuthority();
            validity = card.getTimelimit();
        }
    }

    /**
     * Shows a progress message that stays up through the following calls until a result or error
     * replaces it. The module id from preferences must parse as an integer, or parseInt throws
     * before any request is sent.
     */
    private void addIdentityInfo() {
        SVProgressHUD.showWithStatus(this, "正在验证...");
        cteatetime = sf.format(System.currentTimeMillis());
        String moudleid = sharePreferenceUtil.getMoudleId();
        CreateMattersRequest mattersRequest = new CreateMattersRequest(
                Integer.parseInt(moudleid), "实名认证",
                ed_name.getText().toString(), ed_idno.getText().toString(),
                cteatetime, uid, "", "OCR","SMRZ");
        createMatterPresenter.createMatter(mattersRequest);
    }

    /**
     * 创建事项成功
     *
     * @param response
     */
    @Override
    public void createMatterSuccess(MattersResponse response) {
        // Only a retCode of 0 goes on to the person upload; any other code is shown as a failure.
        // The forensic id from this response links the person record to the new matter.
        if (response.getRetCode() == 0) {
            SVProgressHUD.showWithStatus(this, "提交中...");
            // Null paths give null parts; the card fields from both scans go along with the
            // matter's forensic id, a literal 1 and "OCR".
            addPersonPresenter.addPerson(Front(ocrFrontpath), Back(ocrBackpath), biometricFile(facePath), uid,
                    response.getForensicId(), role_identity, ed_idno.getText().toString(), "", ed_name.getText().toString(),
                    sex, brithday, address, 1, nation, validity, issuingAuthority ,"OCR");
        } else {
            SVProgressHUD.showErrorWithStatus(this, "创建失败");
        }
    }

    @Override
    public void createMatterFailure(Throwable throwable) {
        Log.i("throwable", "添加人员失败" + throwable.toString());
        SVProgressHUD.showErrorWithStatus(this, "创建失败");
    }

    /**
     * 创建人员实名认证信息
     *
     * @param response
     */
    @Override
    public void showPersonInfo(AddRoleResponse response) {
        // Keeps the returned person id for the save step, then starts the base64 chain off the UI
        // thread; smrz runs at its end.
        SVProgressHUD.showWithStatus(this, "实名认证...");
        personInfoId = response.getPersonInfoId();
        Thread faceth = new Thread(faceRun);
        faceth.start();

    }

    /**
     * 添加人员失败
     *
     * @param throwable
     */
    @Override
    public void showError(Throwable throwable) {
        // A failed person upload ends the flow: the result screen opens with type "false" and this
        // activity finishes.
        SVProgressHUD.dismiss(this);
        Log.i("throwable", "添加人员失败" + throwable.toString());
        Intent intent = new Intent(this, AuthenticationResultActivity.class);
        intent.putExtra("type", "false");
        startActivity(intent);
        finish();
        Constants.activityOut(this);
    }

    /**
     * 依次将人脸及身份证照片转为base64，完成后发起实名认证
     */
    Runnable faceRun = new Runnable() {
        @Override
        public void run() {
            // Each runnable writes one base64 field and then starts the next thread, so the
            // encodings run one after another. Because starting a thread makes earlier writes
            // visible to it, backRun sees all three strings when it calls smrz.
            byte[] byteface = getBytes(facePath);
            BASE64Encoder encoderface = new BASE64Encoder();
            base64face = encoderface.encode(byteface);
            Thread frontth = new Thread(frontRun);
            frontth.start();
        }
    };
    Runnable frontRun = new Runnable() {
        @Override
        public void run() {
            byte[] bytefront = getBytes(ocrFrontpath);
            BASE64Encoder encoderfront = new BASE64Encoder();
            base64front = encoderfront.encode(bytefront);
            Thread backth = new Thread(backRun);
            backth.start();
        }
    };
    Runnable backRun = new Runnable() {
        @Override
        public void run() {
            byte[] byteback = getBytes(ocrBackpath);
            BASE64Encoder encoderback = new BASE64Encoder();
            base64back = encoderback.encode(byteback);
            // smrz runs on this background thread, which is why its error path posts the message
            // to the UI thread.
            smrz();
        }
    };

    @Override
    public void smrzsuccess(SMRZPermissionReponse reponse) {
        // A null rnc code means no name-number result came back: the code is recorded as "0" and
        // only the face fields are saved. Otherwise the code is kept and every rnc and face field
        // is saved. rncResultCode is set before save because getsaveSuccess reads it.
        if (reponse.getRncResultCode() == null) {
            rncResultCode = "0";
            SVProgressHUD.showWithStatus(this, "保存中...");
            SaveSmrzResultRequest request = new SaveSmrzResultRequest(
                    reponse.getFaceResultCode(),reponse.getFaceResultMessage(),
                    reponse.getConfidence(),reponse.getFaceTime(), reponse.getRncType(),
                    personInfoId);
            saveSmrzPersenter.save(request);
        } else {
            rncResultCode = reponse.getRncResultCode();
            SVProgressHUD.showWithStatus(this, "保存中...");
            SaveSmrzResultRequest request = new SaveSmrzResultRequest(
                    reponse.getRncResultCode(),reponse.getRncResultMessage(),
                    reponse.getFaceResultCode(),reponse.getFaceResultMessage(),
                    reponse.getConfidence(),reponse.getFaceTime(),reponse.getRncTime(),
                    reponse.getRncType(), personInfoId,reponse.getPersonDID(), reponse.getSimilarity());
            saveSmrzPersenter.save(request);
        }
    }

    @Override
    public void smrzFail(Throwable throwable) {
        // A failed check request still saves a record holding only the person id, with the code
        // set to "0", so the result screen will report failure.
        SVProgressHUD.dismiss(this);
        rncResultCode = "0";
        SVProgressHUD.showWithStatus(this, "保存中...");
        SaveSmrzResultRequest request = new SaveSmrzResultRequest(personInfoId);
        saveSmrzPersenter.save(request);
    }

    @Override
    public void getsaveSuccess(SaveSmrzResultReponse reponse) {
        // Only a stored code of "2" gives type "true"; the "0" from the null or failed paths and
        // any other code give "false". The code itself is passed on too, and a nonzero retCode
        // shows an error and keeps the activity open.
        if (reponse.getRetCode() == 0) {
            String type;
            if (rncResultCode.equals("2")) {
                type = "true";
            } else {
                type = "false";
            }
            SVProgressHUD.dismiss(this);
            Intent intent = new Intent(this, AuthenticationResultActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("rncResultCode",rncResultCode);
            startActivity(intent);
            finish();
            Constants.activityOut(this);
        } else {
            SVProgressHUD.showErrorWithStatus(this, "添加失败");
        }
    }

    @Override
    public void showsaveError(Throwable throwable) {
        // A failed save ends the flow the same way as a failed person upload, with type "false".
        SVProgressHUD.dismiss(this);
        Intent intent = new Intent(this, AuthenticationResultActivity.class);
        intent.putExtra("type", "false");
        startActivity(intent);
        finish();
        Constants.activityOut(this);
    }

    /**
     * For an HttpException this returns the message parsed from the server's error body. Any other
     * throwable, or a body that cannot be read or parsed, gives the generic busy message.
     */
    public String show(Throwable throwable) {
        String errorMsg = "服务器繁忙！";
        if (throwable instanceof HttpException) {
            ResponseBody body = ((HttpException) throwable).response().errorBody();
            BaseError error = null;
            try {
                error = JSON.parseObject(body.string(), BaseError.class);
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            // A body that parses but carries a null message returns null, not the busy text.
            return error == null ? errorMsg : error.getMessage();
        } else {
            return errorMsg;
        }
    }

    /**
     * 提交实名认证请求
     */
    private void smrz() {
        // The page key from preferences goes into the request unchanged.
        String pageKey = sharePreferenceUtil.getPageKey();
        // If any of the three base64 strings is still empty, a picture could not be read: no
        // request is sent and the error is shown.
        if ("".equals(base64face) || "".equals(base64front) || "".equals(base64back)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SVProgressHUD.showErrorWithStatus(TakingPictureActivity.this, "图片读取失败");
                }
            });
        } else {
            // Besides the pictures and the scanned fields, the request sends a fixed "1", the name
            // "front.jpg", an empty string and the current rncType, in the order the constructor
            // expects.
            SMRZPermissionRequest request = new SMRZPermissionRequest(base64face, base64front,
                    base64back, brithday, address, ed_idno.getText().toString(), "1", "front.jpg",
                    sex, issuingAuthority, "", ed_name.getText().toString(), nation,
                    pageKey, rncType, validity);
            smrzPresenter.smrzRequest(request);
        }
    }

    /**
     * 上传前后身份证照片
     */
    private MultipartBody.Part Front(String frontImage) {
        // Front, Back and biometricFile differ only in form field name: uploadFile1, uploadFile2
        // and uploadBiometric. A null path gives a null part, which addPerson receives as is.
        MultipartBody.Part part = null;
        if (null != frontImage) {
            File file_front = new File(frontImage);
            RequestBody requestBody_front = RetrofitMutiPartTool.toRequestBody(file_front);
            part = MultipartBody.Part.createFormData("uploadFile1", file_front.getName(), requestBody_front);
        }
        return part;
    }

    private MultipartBody.Part Back(String backImage) {
        MultipartBody.Part part = null;
        if (null != backImage) {
            File file_Back = new File(backImage);
            RequestBody requestBody_Back = RetrofitMutiPartTool.toRequestBody(file_Back);
            part = MultipartBody.Part.createFormData("uploadFile2", file_Back.getName(), requestBody_Back);
        }
        return part;
    }

    private MultipartBody.Part biometricFile(String biometricFile) {
        MultipartBody.Part part = null;
        if (null != biometricFile) {
            File file_biometricFile = new File(biometricFile);
            RequestBody requestBody_biometricFile = RetrofitMutiPartTool.toRequestBody(file_biometricFile);
            part = MultipartBody.Part.createFormData("uploadBiometric", file_biometricFile.getName(), requestBody_biometricFile);
        }
        return part;
    }

    /**
     * 读取文件的全部字节
     *
     * @param filePath
     * @return
     */
    private byte[] getBytes(String filePath) {
        // Returns no bytes when the file cannot be opened or read, so its base64 string stays
        // empty. The content is copied in 1024-byte chunks.
        byte[] buffer = new byte[0];
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            // The result is replaced only after the whole file was read, so a failure partway
            // still returns the empty array.
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    private boolean isIdCardValid(String idCard) {
        // Checks the pattern only: 18 characters, a nonzero first digit, a year starting 1-9, a
        // month of 0 plus any digit or 10-12, a day of 00-31, three digits, then a digit or
        // uppercase X. E.g. "123456199001011234" matches, while the same number ending in
        // lowercase x does not.
        String regex = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([012]\\d)|3[0-1])\\d{3}([0-9]|X)$";
        return idCard.matches(regex);
    }

    /**
     * 返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press finishes with the same activityOut call as the other exits; repeats
        // and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            Constants.activityOut(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
