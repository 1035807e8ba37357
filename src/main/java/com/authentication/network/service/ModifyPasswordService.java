/*
 * Declares the password-change call, which posts a ModifyPasswordRequest body. The MODIFYPASSWORD
 * constant holds the same path as the @POST annotation, so changing one means changing the other.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.ModifyPasswordReponse;
import com.authentication.network.request.ModifyPasswordRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ModifyPasswordService {
    String MODIFYPASSWORD ="users/modifyPassword";
    // 修改密码
    @POST("users/modifyPassword")
    Observable<ModifyPasswordReponse> getModifyResponse(@Body ModifyPasswordRequest request);
}
