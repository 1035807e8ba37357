/*
 * Fetches user information. getUserInfor sends a UserInforResquest through UserInforService on the
 * JSON Retrofit and passes the UserInfor or the error to OnGetUserInforListener. Work runs on the
 * IO scheduler, and the listener runs on the Android main thread.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.UserInfor;
import com.authentication.network.request.UserInforResquest;
import com.authentication.network.service.UserInforService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class UserInforModule {
    public  interface  OnGetUserInforListener{
        void OnSuccess(UserInfor userInfor);
        void  OnFailure(Throwable e);
    }
    /**
     * Nothing is cached, so each call makes a new network request.
     */
    public void getUserInfor(UserInforResquest resquest, OnGetUserInforListener listener){
        Retrofit retrofit= RetrofitInstance.getJsonInstance();
        UserInforService service=retrofit.create(UserInforService.class);
        service.getUserInfor(resquest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfor>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The parsed UserInfor is passed on as received.
                    @Override
                    public void onNext(UserInfor userInfor) {
                        listener.OnSuccess(userInfor);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.OnFailure(e);
                    }

                    // Completion is ignored.
                    @Override
                    public void onComplete() {

                    }
                });

    }

}
