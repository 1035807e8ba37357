/*
 * Collects a name, ID number, mobile number and a compressed ID photo, then runs a chain of
 * asynchronous steps that ends on a result screen. Once MainWelvarexActivity returns a face image,
 * the chain creates a matter and adds the person with front, back and face images as multipart
 * parts. It then base64-encodes the three images on chained background threads and sends a
 * comparison request, whose outcome is saved before the result screen opens. Each presenter
 * reports back through a contract View method, and that callback starts the next step. The fields
 * filled along the way are shared state read by later steps.
 */
package com.authentication.autnentication;

import Decoder.BASE64Encoder;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.authentication.R;
import com.authentication.activity.CheckPermissionsActivity;
import com.authentication.imp.AddPersonContract;
import com.authentication.imp.CreateMatterContract;
import com.authentication.imp.SMRZContract;
import com.authentication.imp.SaveSmrzContract;
import com.authentication.welvarex.MainWelvarexActivity;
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
import com.authentication.utils.ErrorUtils;
import com.authentication.utils.FileUtil;
import com.authentication.utils.SharePreferenceUtil;
import com.authentication.utils.StringUtil;
import com.authentication.utils.svp.SVProgressHUD;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Each presenter is built in onCreate with this activity as its view, so every server reply comes
 * back to one of the callback methods below.
 */
public class CertificatesActivity extends CheckPermissionsActivity implements TakePhotoPopWinDialog.ReturnType, AddPersonContract.View, SaveSmrzContract.View, CreateMatterContract.View, SMRZContract.View {
    private TextView tv_1;
    private ImageView im_1;
    private EditText name_edt, editidcardnumber, et_mobile;
    private Button next_btn;
    private List<String> strItem = new ArrayList<>();
    /**
     * Request codes matched in onActivityResult; the face step uses the literal 20.
     */
    private int CAMERA = 10;
    private int PICTURE = 11;
    /**
     * Set by selectCamera before the camera starts, so the camera result knows which file to
     * compress.
     */
    private String photoPath;
    /**
     * Stays null until a compression succeeds, and the next button checks it before going on.
     */
    private String ocrFrontpath;
    /**
     * Set once in onCreate to the default image path, so every submission sends that same file as
     * the back image.
     */
    private String ocrBackpath;
    private String strName;
    private String strCerNo;
    private String strMobile;
    private String identitySource = "";
    private String CAPTURE_PATH;
    private CreateMatterPresenter createMatterPresenter;
    private AddPersonPresenter addPersonPresenter;
    private SaveSmrzPersenter saveSmrzPersenter;
    private SMRZPresenter smrzPresenter;
    private String cteatetime;
    /**
     * Taken from the add-person response and attached to both forms of the save request.
     */
    private long personInfoId;
    private int uid;
    /**
     * Sent to addPerson as an int; the comparison request sends the string "5" separately.
     */
    private int certType = 5;
    private String role_identity = "";
    private String validity = "";
    private String issuingAuthority = "";
    SharePreferenceUtil sharePreferenceUtil;
    private String facePath;
    /**
     * These start empty and are overwritten only by the encoding threads; smrz treats a value that
     * is still empty as a failed read.
     */
    private String base64face = "";
    private String base64front ="";
    private String base64back = "";
    /**
     * Written in smrzsuccess and read in getsaveSuccess to choose the result image.
     */
    private String rncResultCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificates_layout);

        // Base folder for camera shots and compressed output; selectCamera and compress both
        // append the same subfolder to it.
        CAPTURE_PATH = Environment.getExternalStorageDirectory().getPath() + "/enotary/capture/";

        sharePreferenceUtil = new SharePreferenceUtil(this);
        // Integer.parseInt throws if the stored uid is null or not numeric, so this screen needs a
        // stored numeric uid.
        uid = Integer.parseInt(sharePreferenceUtil.getuid());
        createMatterPresenter = new CreateMatterPresenter(this);
        addPersonPresenter = new AddPersonPresenter(this);
        saveSmrzPersenter = new SaveSmrzPersenter(this);
        smrzPresenter = new SMRZPresenter(this);

        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "liveness" + File.separator;
        // checkFileExists creates only the last folder level, which works because the external
        // storage root already exists.
        checkFileExists(dir);
        String ocrFrontNewPath = dir + "default.jpg";
        // The asset default.png is handed to FileUtil.CopyAssets with the target default.jpg, and
        // that target path becomes the back image.
        FileUtil.CopyAssets(this, "default.png",ocrFrontNewPath);
        ocrBackpath = ocrFrontNewPath;
        im_1 = findViewById(R.id.im_1);
        tv_1 = findViewById(R.id.tv_1);
        name_edt = findViewById(R.id.name_edt);
        editidcardnumber = findViewById(R.id.editidcardnumber);
        et_mobile = findViewById(R.id.et_mobile);
        next_btn = findViewById(R.id.next_btn);
        im_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt on each tap, so the popup shows exactly the two labels that
                // getCallback compares against.
                strItem.clear();
                strItem.add("拍照");
                strItem.add("相册");
                showPopFormBottom(v);
            }
        });

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strName = name_edt.getText().toString();
                strCerNo = editidcardnumber.getText().toString();
                strMobile = et_mobile.getText().toString();

                // The checks run in a fixed order and only the first missing value is reported.
                // The photo counts only after compress has set ocrFrontpath.
                if (StringUtil.isNullOrEmpty(strName)) {
                    Toast.makeText(CertificatesActivity.this, "请填写姓名", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isNullOrEmpty(strCerNo)) {
                    Toast.makeText(CertificatesActivity.this, "请填写证件号码", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isNullOrEmpty(strMobile)) {
                    Toast.makeText(CertificatesActivity.this, "请填写手机号", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isNullOrEmpty(ocrFrontpath)) {
                    Toast.makeText(CertificatesActivity.this, "请选择证件照", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(CertificatesActivity.this, MainWelvarexActivity.class);
                    intent.putExtra("type","1");
                    // Request code 20 routes this activity's result back to the face branch of
                    // onActivityResult.
                    startActivityForResult(intent,20);
                }
            }
        });

    }

    public void showPopFormBottom(View v) {
        TakePhotoPopWinDialog takePhotoPopWin = new TakePhotoPopWinDialog(CertificatesActivity.this, strItem, "选择方式", this);
        // The popup is full-screen, so centring it on im_1's window covers the whole screen.
        takePhotoPopWin.showAtLocation((View) findViewById(R.id.im_1), Gravity.CENTER, 0, 0);
    }

    @Override
    public void getCallback(int position, String str_item) {
        // Items are matched by their text, not their position, so these labels must equal the ones
        // added to strItem.
        if ("拍照".equals(str_item)) {
            // 相机拍照
            selectCamera();
        } else if ("相册".equals(str_item)) {
            // 相册
            selectPicture();
        }
    }

    private void selectCamera() {
        try {
            Intent camera = new Intent("android.media.action.IMAGE_CAPTURE");
            String dir = CAPTURE_PATH + "相机连拍";
            File appDir = new File(dir);
            if (!appDir.exists()) {
                appDir.mkdirs();
            }

            // A millisecond timestamp names each shot, e.g. 1234567890123 ms gives
            // 1234567890123.jpg.
            String fileName = System.currentTimeMillis() + ".jpg";
            photoPath = appDir + "/" + fileName;

            // The file is created empty first so FileProvider can issue a content URI for it. The
            // camera app writes the picture into that URI through EXTRA_OUTPUT.
            File fileExit = new File(photoPath);
            if (!fileExit.exists()) {
                fileExit.createNewFile();
            }

            // The authority is the package name plus ".fileprovider" and must match a FileProvider
            // declared in the manifest.
            Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", fileExit);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(camera, CAMERA);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void selectPicture() {
        Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(picture, PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAMERA) {
            try {
                // Compresses the file that selectCamera prepared; any exception is only printed.
                compress(photoPath);

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        // A cancelled pick returns no data and is skipped.
        if ((requestCode == PICTURE) && (resultCode == RESULT_OK) && (data != null)) {
            // The gallery URI is resolved to a file path through the MediaStore DATA column of the
            // first row.
            Uri selectedImage = data.getData();
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor c = this.getContentResolver().query(selectedImage, filePathColumns, null, null, null);
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePathColumns[0]);
            String picturePath = c.getString(columnIndex);
            c.close();
            compress(picturePath);
        }

        // The face image path becomes the "uploadBiometric" part and the first base64 string.
        if(requestCode == 20 && resultCode == 20 && data != null){
            facePath = data.getExtras().getString("facePath");
            // Starts the server chain only after the face image is known, since addPerson and the
            // encoding steps both read facePath.
            addIdentityInfo();
        }
    }


    /**
     * Compresses an image with Luban into the camera folder and reports the outcome later through
     * the listener. On error nothing changes, so ocrFrontpath keeps its previous value. The method
     * returns photoPath, not the compressed file's path.
     */
    public String compress(String oldpath) {
        try {
            String strmkdir = CAPTURE_PATH + "相机连拍" + File.separator;
            File appDir = new File(strmkdir);
            if (!appDir.exists()) {
                // A gallery photo may come before any camera shot, so the parents are made too.
                appDir.mkdirs();
            }

            Luban.with(this)
                    .load(oldpath)                   //传入要压缩的图片
                    .setTargetDir(strmkdir)
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            // 压缩开始前调用

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Hides the hint text and makes the compressed file the ID photo that
                            // the next button and addPerson use.
                            String resultPath = file.getAbsolutePath();
                            tv_1.setVisibility(View.GONE);
                            ocrFrontpath = resultPath;
                            Glide.with(CertificatesActivity.this).load(new File(resultPath)).into(im_1);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 压缩过程出现问题时调用

                        }
                    }).launch();    //启动压缩
        } catch (Exception e) {
            e.printStackTrace();
        }
        return photoPath;
    }

    private void addIdentityInfo() {
        // The progress HUD stays up across the chain until a later callback dismisses it or
        // replaces it with an error.
        SVProgressHUD.showWithStatus(this,"正在验证...");
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formats the device clock in the pattern yyyy-MM-dd HH:mm:ss.
        cteatetime = sf.format(System.currentTimeMillis());
        String moudleid = sharePreferenceUtil.getMoudleId();
        // The stored module id is parsed as an int, so a missing or non-numeric value throws here.
        // The request carries the entered name and ID number and the uid.
        CreateMattersRequest request = new CreateMattersRequest(Integer.parseInt(moudleid),"人证比对", strName, strCerNo, cteatetime, uid, "", identitySource, "RZBD");
        createMatterPresenter.createMatter(request);

    }

    @Override
    public void createMatterSuccess(MattersResponse response) {
        int code = response.getRetCode();
        // Only ret code 0 moves on; any other code just closes the HUD without a message.
        if (code == 0) {
            SVProgressHUD.showWithStatus(this,"提交中...");
            // The forensic id from this response links the person to the new matter. Front, Back
            // and biometricFile turn the three paths into multipart parts.
            addPersonPresenter.addPerson(Front(ocrFrontpath),Back(ocrBackpath),biometricFile(facePath),uid, response.getForensicId(), role_identity, strCerNo, "", strName, "", "", "", certType, "", validity, issuingAuthority, identitySource);
        }else {
            SVProgressHUD.dismiss(this);
        }
    }

    @Override
    public void createMatterFailure(Throwable throwable) {
        Log.i("throwable", "添加人员失败" + throwable.toString());
        SVProgressHUD.showErrorWithStatus(this,"创建失败");
    }


    @Override
    public void showPersonInfo(AddRoleResponse response) {
        SVProgressHUD.showWithStatus(this,"人证比对中...");
        // personInfoId is kept for the save request that follows the comparison.
        personInfoId = response.getPersonInfoId();

        // Starts the encoding chain: faceRun starts frontRun, which starts backRun, which calls
        // smrz. The three strings are therefore filled in order, and smrz runs on a background
        // thread.
        new Thread(faceRun).start();
    }

    @Override
    public void showError(Throwable throwable) {
        SVProgressHUD.dismiss(this);
        Log.i("throwable", "添加人员失败" + throwable.toString());
        // A failed add-person call goes straight to the result screen with "false".
        Intent intent = new Intent(this,AuthenticationResultActivity.class);
        intent.putExtra("type","false");
        startActivity(intent);
        finish();
        Constants.activityOut(this);
    }

    @Override
    public void getsaveSuccess(SaveSmrzResultReponse reponse) {
        int retCode = reponse.getRetCode();
        if (retCode == 0) {
            String resultType;
            // rncResultCode is "0" when the service gave no face result code, and that code
            // otherwise. Only "2" shows the success image; for example, a face code of "2" gives
            // "true" and "0" gives "false".
            if(rncResultCode.equals("2")){
                resultType = "true";
            }else {
                resultType = "false";
            }
            SVProgressHUD.dismiss(this);
            Intent intent = new Intent(this,AuthenticationResultActivity.class);
            intent.putExtra("type",resultType);
            intent.putExtra("rncResultCode",rncResultCode);
            startActivity(intent);
            finish();
            Constants.activityOut(this);
        } else{
            // A non-zero ret code shows an error and keeps the user on this screen.
            SVProgressHUD.showErrorWithStatus(this,"添加失败");
        }
    }

    @Override
    public void showsaveError(Throwable throwable) {
        SVProgressHUD.dismiss(this);
        Intent intent = new Intent(this,AuthenticationResultActivity.class);
        intent.putExtra("type","false");
        startActivity(intent);
        finish();
        Constants.activityOut(this);
    }

    /**
     * Builds the "uploadFile1" part from the compressed ID photo; a null path gives a null part.
     */
    private MultipartBody.Part Front(String path) {
        MultipartBody.Part partBody = null;
        if (path != null) {
            File file = new File(path);
            RequestBody fileBody = RetrofitMutiPartTool.toRequestBody(file);
            partBody = MultipartBody.Part.createFormData("uploadFile1", file.getName(), fileBody);
        }
        return partBody;

    }

    /**
     * Same as Front but with the part name "uploadFile2", used for the back image.
     */
    private MultipartBody.Part Back(String path) {
        MultipartBody.Part partBody = null;
        if (path != null) {
            File file = new File(path);
            RequestBody fileBody = RetrofitMutiPartTool.toRequestBody(file);
            partBody = MultipartBody.Part.createFormData("uploadFile2", file.getName(), fileBody);

        }
        return partBody;
    }

    /**
     * Same pattern again; a null face path gives a null part.
     */
    private MultipartBody.Part biometricFile(String path) {
        MultipartBody.Part partBody = null;
        if (path != null) {
            File file_biometricFile = new File(path);
            RequestBody fileBody = RetrofitMutiPartTool.toRequestBody(file_biometricFile);
            partBody = MultipartBody.Part.createFormData("uploadBiometric", file_biometricFile.getName(), fileBody);
        }
        return partBody;
    }
    /**
     * Each runnable reads one file, encodes it and only then starts the next in a new thread, so
     * at most one encoding runs at a time.
     */
    Runnable faceRun = new Runnable() {
        @Override
        public void run() {
            byte[] bytes = getBytes(facePath);
            BASE64Encoder encoder = new BASE64Encoder();
            base64face = encoder.encode(bytes);
            new Thread(frontRun).start();
        }
    };
    Runnable frontRun = new Runnable() {
        @Override
        public void run() {
            byte[] bytes = getBytes(ocrFrontpath);
            BASE64Encoder encoder = new BASE64Encoder();
            base64front = encoder.encode(bytes);
            new Thread(backRun).start();
        }
    };
    Runnable backRun = new Runnable() {
        @Override
        public void run() {
            byte[] bytes = getBytes(ocrBackpath);
            BASE64Encoder encoder = new BASE64Encoder();
            base64back = encoder.encode(bytes);
            smrz();
        }
    };
    /**
     * Reads the whole file into memory. Returns no bytes if the file is missing or a read fails,
     * so its base64 string stays empty.
     */
    private byte[] getBytes(String filePath) {
        byte[] buffer = new byte[0];
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
            byte[] b = new byte[1024];
            int n;
            // Reads 1024 bytes at a time and appends only the n bytes actually read, so a short
            // last chunk adds nothing extra.
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    private void smrz() {
        // The page key from shared preferences travels with the comparison request.
        String pageKey = sharePreferenceUtil.getPageKey();
        // Each string starts as "" and changes only after encoding. If any is still empty, a
        // picture could not be read: no request is sent and the error is shown.
        if(!"".equals(base64face) && !"".equals(base64front) && !"".equals(base64back)){
            // The images are passed in the order face, front, back. Name, ID number, issuing
            // authority and validity come from the fields, with certificate type "5".
            SMRZPermissionRequest smrzPermissionRequest = new SMRZPermissionRequest(base64face,base64front,base64back,"","",strCerNo,"5","front.jpg","",issuingAuthority,"",strName,"",pageKey,"F",validity);
            smrzPresenter.smrzRequest(smrzPermissionRequest);
        } else {
            // smrz runs on the last encoding thread, so the error HUD must be posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SVProgressHUD.showErrorWithStatus(CertificatesActivity.this, "图片读取失败");
                }
            });
        }
    }

    private void checkFileExists(String name) {
        File file = new File(name);
        // mkdir creates one level only; a missing parent leaves the folder uncreated.
        if (!file.exists()) {
            file.mkdir();
        }

    }

    @Override
    public void smrzsuccess(SMRZPermissionReponse reponse) {
        // The save request takes one of two forms. Without a face result code, the short
        // constructor is used and rncResultCode is forced to "0", which later shows the refusal
        // image. Otherwise the full result set is saved and the face code decides the image.
        if(reponse.getFaceResultCode() == null){
            rncResultCode = "0";
            SVProgressHUD.showWithStatus(this,"保存中...");
            SaveSmrzResultRequest resultRequest = new SaveSmrzResultRequest(reponse.getFaceResultCode(),reponse.getFaceResultMessage(),reponse.getConfidence(),reponse.getFaceTime(),reponse.getRncType(),personInfoId);
            saveSmrzPersenter.save(resultRequest);
        }else{
            rncResultCode = reponse.getFaceResultCode();
            SVProgressHUD.showWithStatus(this,"保存中...");
            SaveSmrzResultRequest resultRequest = new SaveSmrzResultRequest(reponse.getRncResultCode(),reponse.getRncResultMessage(),reponse.getFaceResultCode(),reponse.getFaceResultMessage(),reponse.getConfidence(),reponse.getFaceTime(),reponse.getRncTime(),reponse.getRncType(),personInfoId,reponse.getPersonDID(),reponse.getSimilarity());
            saveSmrzPersenter.save(resultRequest);
        }
    }

    @Override
    public void smrzFail(Throwable throwable) {
        // Closes the HUD and toasts the text from ErrorUtils; the user stays here and can press
        // next again.
        SVProgressHUD.dismiss(this);
        String errorMsg = ErrorUtils.showError(throwable);
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
