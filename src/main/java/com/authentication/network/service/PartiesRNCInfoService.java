/*
 * Declares the Retrofit call that fetches the parties' certification info by posting a
 * PartiesRNCInfoRequest body and emitting the response.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.PartiesRNCInfoResponse;
import com.authentication.network.request.PartiesRNCInfoRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PartiesRNCInfoService {
    @POST("clerk/customer/getPartiesRNCInfo")
    Observable<PartiesRNCInfoResponse> getResult(@Body PartiesRNCInfoRequest request);
}
