/*
 * Declares the Retrofit call that posts a GetMattersApplyListRequest body and emits the list
 * response, using the same types as the forensic info call.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.GetMattersApplyListResponse;
import com.authentication.network.request.GetMattersApplyListRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetMattersApplyListServices {
    @POST("list/scode/getRncList")
    Observable<GetMattersApplyListResponse> getMattersApplyList(@Body GetMattersApplyListRequest request);
}
