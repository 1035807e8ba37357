/*
 * Retrieves the released model list. getModule sends a UsableModeRequest to
 * UsableModeService.getReleasedModelList on the JSON Retrofit. It passes the UsableModeResponse or
 * the error to OnGetModeListener. The call is subscribed on the IO scheduler and observed on the
 * Android main thread.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.UsableModeResponse;
import com.authentication.network.request.UsableModeRequest;
import com.authentication.network.service.UsableModeService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class UsableModeModule {
    public interface  OnGetModeListener{
        void OnGetModuSuccess(UsableModeResponse usableModeResponse);
        void OnGetModuFailure(Throwable e);
    }
    /**
     * Starts the request and returns; the listener is called later, on the main thread.
     */
    public void getModule(UsableModeRequest usableModeRequest, final  OnGetModeListener listener){
        Retrofit retrofit= RetrofitInstance.getJsonInstance();
        UsableModeService service=retrofit.create(UsableModeService.class);
        service.getReleasedModelList(usableModeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UsableModeResponse>() {
                    // No Disposable is kept, so the request cannot be cancelled here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UsableModeResponse usableModeResponse) {
                        listener.OnGetModuSuccess(usableModeResponse);
                    }

                    // Errors raised on the IO thread arrive here on the main thread, and the
                    // stream ends afterwards.
                    @Override
                    public void onError(Throwable e) {
                        listener.OnGetModuFailure(e);
                    }

                    // Completion is not forwarded. An empty stream calls neither listener method.
                    @Override
                    public void onComplete() {

                    }
                });

    }
}
