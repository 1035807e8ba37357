/*
 * Finishes a matter on the server. finishMatter posts a FinishMatterRequest through the
 * JSON-configured Retrofit and reports the FinishMatterResponse or the error to
 * OnFinishMatterListener. Work runs on the IO scheduler, and results come back on the Android main
 * thread.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.FinishMatterResponse;
import com.authentication.network.request.FinishMatterRequest;
import com.authentication.network.service.FinishMatterService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class FinishMatterModule {
    /**
     * Implementations are called on the main thread. Failure is reported at most once per request,
     * because onError ends the stream.
     */
    public interface  OnFinishMatterListener{
        void FinishMatterOnSuccess(FinishMatterResponse response);
        void FinishMatterOnFailure(Throwable e);
    }
    /**
     * Returns at once. The result arrives later through the listener, so callers must not expect
     * it when this method returns.
     */
    public void  finishMatter(FinishMatterRequest matterRequest, final OnFinishMatterListener listener){
        Retrofit retrofit=RetrofitInstance.getJsonInstance();
        FinishMatterService service=retrofit.create(FinishMatterService.class);
        service.finishMatter(matterRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FinishMatterResponse>() {
                    // No Disposable is kept, so this module cannot cancel the request once it is
                    // sent.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FinishMatterResponse value) {
                        listener.FinishMatterOnSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.FinishMatterOnFailure(e);
                    }

                    // Nothing happens on completion. A stream that completes empty calls neither
                    // listener method.
                    @Override
                    public void onComplete() {

                    }
                });

    }
}
