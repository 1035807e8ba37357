/*
 * Declares the multipart upload for participant real-name checking. It sends one biometric file
 * part in the body, with pid and forensicId appended as query parameters; both are primitive
 * longs, so both are always present.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.ParticipatorRnaResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ParticipatorRnaService {
    @Multipart
    @POST("clerk/customer/participatorRna")
    Observable<ParticipatorRnaResponse> participatorRna(
            @Part MultipartBody.Part biometricFile, @Query("pid") long pid
            , @Query("forensicId") long forensicId);
}
