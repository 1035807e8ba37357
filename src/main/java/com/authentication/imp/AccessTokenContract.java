/*
 * Pairs a presenter that requests a token from a grant type, client id and secret with a view told
 * of the result or the error.
 */
package com.authentication.imp;

import com.authentication.network.reponse.AccessToken;

public interface AccessTokenContract {
    public interface View extends BaseView {

        void getToken(AccessToken reponse);

        void getToken(Throwable throwable);
    }

    public interface Perserter extends BasePresenter<View> {
        void requestToken(String grantType, String clientId, String clientSecret);
    }
}
