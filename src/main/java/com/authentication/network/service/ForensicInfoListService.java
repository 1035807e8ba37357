/*
 * Declares the Retrofit call for forensic info. It reuses the matters-apply-list request and
 * response types, but posts them to a separate admin endpoint.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.GetMattersApplyListResponse;
import com.authentication.network.request.GetMattersApplyListRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ForensicInfoListService {
    @POST("admin/forensic/getForensicInfo")
    Observable<GetMattersApplyListResponse> getForensicInfoList(@Body GetMattersApplyListRequest request);
}
