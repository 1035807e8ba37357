/*
 * Declares the multipart Retrofit upload that adds a company participant to a matter. The four
 * file parts travel in the multipart body, while the company name, ids, role and identity fields
 * are sent as URL query parameters.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.AddRoleResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AddRoleComService {
    @Multipart
    @POST("clerk/customer/addMattersCompanyParticipator")
    Observable<AddRoleResponse> addRoleCom(@Part MultipartBody.Part uploadFile1, @Part MultipartBody.Part uploadFile2,
                                               @Part MultipartBody.Part uploadFile3, @Part MultipartBody.Part uploadBiometric,
                                               @Query("companyName") String companyName, @Query("uid") long uid, @Query("forensicId") long forensicId,
                                               @Query("role") String role, @Query("certNo") String certNo, @Query("mobile") String mobile,
                                               @Query("name") String name, @Query("gender") String gender, @Query("birthday") String birthday,
                                               @Query("certAddress") String certAddress, @Query("certType") int certType);
}
