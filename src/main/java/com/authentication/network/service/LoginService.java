/*
 * Declares the company login call, which posts a LoginRequest body. LOGIN_URL repeats the
 * annotation's path literal, so the two must be edited together.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.LoginResponse;
import com.authentication.network.request.LoginRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {
    String LOGIN_URL ="users/companyLogin";
    //登录
    @POST("users/companyLogin")
    Observable<LoginResponse> getLoginResponse(@Body LoginRequest user);

}
