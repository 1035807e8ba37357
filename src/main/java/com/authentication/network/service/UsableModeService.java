/*
 * Declares the Retrofit call that posts a UsableModeRequest body to the usable model list endpoint
 * and emits a UsableModeResponse.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.UsableModeResponse;
import com.authentication.network.request.UsableModeRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UsableModeService {
    @POST("clerk/customer/getUsableModelList")
    Observable<UsableModeResponse> getReleasedModelList(@Body UsableModeRequest request);
}
