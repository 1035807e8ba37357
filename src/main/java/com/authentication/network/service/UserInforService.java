/*
 * Declares the Retrofit call that fetches user info by posting a UserInforResquest body and
 * emitting a UserInfor.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.UserInfor;
import com.authentication.network.request.UserInforResquest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserInforService {
    @POST("users/getUserInfo")
    Observable<UserInfor> getUserInfor(@Body UserInforResquest userInfoRequest);
}
