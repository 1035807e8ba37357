/*
 * Declares the Retrofit call that creates a matter by posting a CreateMattersRequest, serialized
 * by the Retrofit instance's converter, as the body.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.MattersResponse;
import com.authentication.network.request.CreateMattersRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CreateMatterService {
    @POST("clerk/customer/createMatters")
    Observable<MattersResponse> createMatter(@Body CreateMattersRequest request);
}
