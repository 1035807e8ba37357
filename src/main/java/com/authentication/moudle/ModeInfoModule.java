/*
 * Loads the details of one mode. getModeInfoDetail posts a ModelInfoRequest through
 * ModeInfoService.getModeDetail on the JSON Retrofit. It returns the ModeInfoRespose or the error
 * to OnGetModeInfoDetailListener. The call runs on the IO scheduler, and results arrive on the
 * Android main thread.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.ModeInfoRespose;
import com.authentication.network.request.ModelInfoRequest;
import com.authentication.network.service.ModeInfoService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class ModeInfoModule {
    public  interface OnGetModeInfoDetailListener{
        void OnGetModeInfoDetailSuccess(ModeInfoRespose modeInfoRespose);
        void OnGetModeInfoDetailFailure(Throwable e);
    }

    /**
     * Returns before the server answers; the detail reaches the caller only through the listener.
     */
    public void getModeInfoDetail(ModelInfoRequest modelInfoRequest,OnGetModeInfoDetailListener listener){
        Retrofit retrofit= RetrofitInstance.getJsonInstance();
        ModeInfoService service=retrofit.create(ModeInfoService.class);
        service.getModeDetail(modelInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ModeInfoRespose>() {
                    // The Disposable is dropped, so the request keeps running even when the caller
                    // no longer needs it.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ModeInfoRespose modeInfoRespose) {
                        listener.OnGetModeInfoDetailSuccess(modeInfoRespose);
                    }

                    // An error raised on the IO thread is delivered here on the main thread, so
                    // the listener can update views directly.
                    @Override
                    public void onError(Throwable e) {
                        listener.OnGetModeInfoDetailFailure(e);
                    }

                    // No completion callback is passed on to the listener.
                    @Override
                    public void onComplete() {

                    }


                });
    }
    
}
