/*
 * Holds the token reply that Gson fills by field name; any field whose key is missing keeps its
 * default, null for the strings and 0 for expires_in.
 */
package com.authentication.network.reponse;

/**
 * Reply of openapi/oauth/token; the field names are the OAuth keys.
 */
public class AccessToken {
    String access_token;
    String token_type;
    /**
     * In OAuth, expires_in is the token's lifetime in seconds.
     */
    int expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }
}
