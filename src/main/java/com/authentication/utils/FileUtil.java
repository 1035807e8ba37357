/*
 * Small file helpers: copying an asset to a path, saving a bitmap as a JPEG in the liveness folder
 * on external storage, and reading the app's version name.
 */
package com.authentication.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * 把 assets 里的文件复制到 destPath
     */
    public static void CopyAssets(Context context, String assetName, String destPath) {
        try {
            InputStream in = context.getAssets().open(assetName);
            // A failure is only printed, so the caller gets no sign of it, and destPath may be
            // left holding a partial copy.
            OutputStream out = new FileOutputStream(destPath);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存人脸图片，返回文件路径
     */
    public static String saveFile(Bitmap bitmap) {
        // Every call writes to the same face.jpg and overwrites the previous face.
        return saveFile(bitmap, "face");
    }

    /**
     * 以 JPEG 保存到 SD 卡 liveness 目录下的 name.jpg，返回文件路径，失败返回 null
     */
    public static String saveFile(Bitmap bitmap, String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "liveness");
        // The result of mkdirs is ignored; if the folder cannot be made, opening the file throws
        // and null is returned.
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality, and an existing file with the same name is
            // overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 版本名称
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }
}
