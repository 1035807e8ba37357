/*
 * Declares the Retrofit call that checks the permission by posting an SMRZPermissionRequest body
 * and emitting an SMRZPermissionReponse.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.SMRZPermissionReponse;
import com.authentication.network.request.SMRZPermissionRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SMRZpermissionService {
    @POST("ex/notary/getSMRZPermissionCommon")
    Observable<SMRZPermissionReponse> smrzpermission(@Body SMRZPermissionRequest request);
}
