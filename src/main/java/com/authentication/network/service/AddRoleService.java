/*
 * Declares the multipart Retrofit upload that adds a personal participant to a matter. Two file
 * parts and a biometric part go in the body, and the identity details, including nationality,
 * validity, issuing authority and identity source, go in the query string.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.AddRoleResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AddRoleService {
    /**
     * Retrofit drops a null String query argument from the URL, but the long and int values cannot
     * be null, so uid, forensicId and certType always appear, even when they are zero.
     */
    @Multipart
    @POST("clerk/customer/addMattersPersonalParticipator")
    Observable<AddRoleResponse> addRole(@Part MultipartBody.Part uploadFile1, @Part MultipartBody.Part uploadFile2,
                                        @Part MultipartBody.Part uploadBiometric, @Query("uid") long uid,
                                        @Query("forensicId") long forensicId, @Query("role") String role,
                                        @Query("certNo") String certNo, @Query("mobile") String mobile, @Query("name") String name,
                                        @Query("gender") String gender, @Query("birthday") String birthday,
                                        @Query("certAddress") String certAddress, @Query("certType") int certType,
                                        @Query("nationality") String nationality, @Query("validity") String validity,
                                        @Query("issuingAuthority") String issuingAuthority, @Query("identitySource") String identitySource);

}
