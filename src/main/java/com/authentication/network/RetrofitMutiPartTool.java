package com.authentication.network;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RetrofitMutiPartTool {

    /**
     * The file's bytes as an image part body; the name goes with MultipartBody.Part.createFormData.
     */
    public static RequestBody toRequestBody(File file) {
        return RequestBody.create(MediaType.parse("image/*"), file);
    }
}
