/*
 * Declares the Retrofit call that stores a result by posting a SaveSmrzResultRequest body and
 * emitting the parsed reply.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.SaveSmrzResultReponse;
import com.authentication.network.request.SaveSmrzResultRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SaveSmrzResultService {
    @POST("ex/saveSmrzResult")
    Observable<SaveSmrzResultReponse> saveSmrz(@Body SaveSmrzResultRequest request);

}
