/*
 * Declares a GET for the server time. The leading slash makes Retrofit resolve the path against
 * the host root rather than the base URL's path.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.ServerTimeReponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ServerTimeService {
    @GET("/common/serverTime")
    Observable<ServerTimeReponse> getServerTime();
}
