/*
 * Declares the Retrofit call that fetches model details by posting a ModelInfoRequest body and
 * emitting a ModeInfoRespose.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.ModeInfoRespose;
import com.authentication.network.request.ModelInfoRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ModeInfoService {
    @POST("clerk/customer/getModelInfo")
    Observable<ModeInfoRespose> getModeDetail(@Body ModelInfoRequest request);
}
