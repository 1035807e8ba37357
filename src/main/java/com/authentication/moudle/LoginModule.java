/*
 * Performs login. login sends a LoginRequest through LoginService on the JSON Retrofit and returns
 * the LoginResponse or the error to OnLoginListener. The request runs on the IO scheduler, and the
 * listener is called on the Android main thread.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.LoginResponse;
import com.authentication.network.request.LoginRequest;
import com.authentication.network.service.LoginService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class LoginModule {

    public interface OnLoginListener{
        void OnSuccess(LoginResponse loginResponse);
        void OnFailure(Throwable e);
    }

    /**
     * Neither argument is checked. A null listener fails only when the response or error arrives,
     * on the main thread.
     */
    public void login( LoginRequest loginRequest, OnLoginListener listener){
        Retrofit retrofit= RetrofitInstance.getJsonInstance();
        LoginService service=retrofit.create(LoginService.class);
        service.getLoginResponse(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The response is passed on without inspection; what it says about the login
                    // is for the listener to read.
                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        listener.OnSuccess(loginResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.OnFailure(e);
                    }

                    // Completion is not reported; success is signalled only by onNext.
                    @Override
                    public void onComplete() {

                    }


                });
    }
}
