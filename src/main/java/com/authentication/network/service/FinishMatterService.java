/*
 * Declares the Retrofit call that finishes a matter by posting a FinishMatterRequest body and
 * emitting the parsed FinishMatterResponse.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.FinishMatterResponse;
import com.authentication.network.request.FinishMatterRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FinishMatterService {
    @POST("clerk/customer/finishMatters")
    Observable<FinishMatterResponse> finishMatter(@Body FinishMatterRequest request);
}
