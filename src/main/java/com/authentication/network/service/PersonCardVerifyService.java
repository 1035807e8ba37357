/*
 * Declares a multipart upload that sends the uid and the face data as parts. It returns a plain
 * Retrofit Call, so the caller must execute or enqueue it.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.SMRZPermissionReponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PersonCardVerifyService {
    @Multipart
    @POST("ex/notary/personCardVerify")
    Call<SMRZPermissionReponse> personCardVerify(@Part MultipartBody.Part uid, @Part MultipartBody.Part faceData);
}
