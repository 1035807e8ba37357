/*
 * Sends an SMRZPermissionRequest through SMRZpermissionService and delivers the
 * SMRZPermissionReponse or the error to OnSMRZListener. It is the only module here that takes its
 * Retrofit from RetrofitInstance.getSmrzInstance rather than the JSON or form instance. The call
 * runs on the IO scheduler, and the listener is invoked on the Android main thread.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.SMRZPermissionReponse;
import com.authentication.network.request.SMRZPermissionRequest;
import com.authentication.network.service.SMRZpermissionService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class SMRZModule {

    public  interface OnSMRZListener{
        void OnSMRZSuccess(SMRZPermissionReponse smrzPermissionReponse);
        void OnSMRZFailure(Throwable e);
    }

    /**
     * The anonymous Observer captures the listener, which is used only when a result or an error
     * arrives.
     */
    public void smrz(SMRZPermissionRequest smrzPermissionRequest, OnSMRZListener onSMRZListener){
        // This instance is separate from the one the other modules use; its configuration applies
        // to this call alone.
        Retrofit retrofit= RetrofitInstance.getSmrzInstance();
        SMRZpermissionService smrZpermissionService=retrofit.create(SMRZpermissionService.class);
        smrZpermissionService.smrzpermission(smrzPermissionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SMRZPermissionReponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The permission response is forwarded without being examined.
                    @Override
                    public void onNext(SMRZPermissionReponse smrzPermissionReponse) {
                         onSMRZListener.OnSMRZSuccess(smrzPermissionReponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onSMRZListener.OnSMRZFailure(e);
                    }

                    // Completion is not reported to the listener.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
