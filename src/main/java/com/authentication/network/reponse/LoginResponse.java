package com.authentication.network.reponse;

/**
 * Reply of users/companyLogin: the id of the signed-in user.
 */
public class LoginResponse {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
