/*
 * Fetches an OAuth access token. accessToken builds a new Retrofit from the form instance, runs
 * AccessTokenService on an IO thread, and hands the parsed AccessToken or the error to the
 * listener. Because each call builds its own Retrofit, the base URL saved at that moment is used.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.AccessToken;
import com.authentication.network.service.AccessTokenService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

/**
 * Requests an OAuth token through AccessTokenService; the credentials go as a form-encoded body.
 */
public class AccessTokenModule {
    public interface OnAccessTokenListener {
        void onSuccess(AccessToken token);
        void onFailure(Throwable e);
    }

    /**
     * Returns before the request finishes; results reach the listener only through the observer
     * below.
     */
    public void accessToken(String grant_type, String client_id, String client_secret, final OnAccessTokenListener listener) {
        Retrofit retrofit = RetrofitInstance.getFormInstance();
        AccessTokenService service = retrofit.create(AccessTokenService.class);
        // observeOn moves onNext and onError to the main thread, so the listener may update views
        // directly.
        service.getAccessToken(grant_type, client_id, client_secret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccessToken>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AccessToken token) {
                        listener.onSuccess(token);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFailure(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
