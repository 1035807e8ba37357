/*
 * Declares the Retrofit call that requests an OAuth access token by posting the grant type, client
 * id and client secret as form-encoded fields.
 */
package com.authentication.network.service;

import com.authentication.network.reponse.AccessToken;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccessTokenService {

    @FormUrlEncoded
    @POST("openapi/oauth/token")
    Observable<AccessToken> getAccessToken(@Field("grant_type") String grant_type, @Field("client_id") String client_id,
                                         @Field("client_secret") String client_secret);
}
