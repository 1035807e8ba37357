/*
 * Login body; Gson serializes its two fields by name as username and password.
 */
package com.authentication.network.request;

public class LoginRequest {
    String username;
    String password;

    public LoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
