/*
 * Changes the password. modify sends a ModifyPasswordRequest through ModifyPasswordService on the
 * JSON Retrofit and reports the ModifyPasswordReponse or the error to OnModifyPasswordListener.
 * Network work runs on the IO scheduler, and callbacks run on the Android main thread.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.ModifyPasswordReponse;
import com.authentication.network.request.ModifyPasswordRequest;
import com.authentication.network.service.ModifyPasswordService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class ModifyPasswordModule {
    /**
     * Normally only one of these fires per call. After onError the stream ends, so OnSuccess
     * cannot follow a failure.
     */
    public interface OnModifyPasswordListener{
        public void OnSuccess(ModifyPasswordReponse modifyPasswordReponse);
        public void OnFailure(Throwable e);
    }
    /**
     * The request object is sent unchanged; nothing here checks its contents.
     */
    public void modify(ModifyPasswordRequest modifyPasswordRequest,OnModifyPasswordListener listener){
        Retrofit retrofit= RetrofitInstance.getJsonInstance();
        ModifyPasswordService service=retrofit.create(ModifyPasswordService.class);
        service.getModifyResponse(modifyPasswordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ModifyPasswordReponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The body is handed over unread; this module draws no conclusion from it.
                    @Override
                    public void onNext(ModifyPasswordReponse modifyPasswordReponse) {
                        listener.OnSuccess(modifyPasswordReponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.OnFailure(e);
                    }

                    // Completion is ignored; the listener sees only the response or the error.
                    @Override
                    public void onComplete() {

                    }


                });
    }
}
