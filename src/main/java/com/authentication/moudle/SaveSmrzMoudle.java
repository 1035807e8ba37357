/*
 * Saves a result. savesmrz posts a SaveSmrzResultRequest through SaveSmrzResultService on the JSON
 * Retrofit and hands the SaveSmrzResultReponse or the error to OnsaveSmrzListener. It uses the
 * JSON instance, not the getSmrzInstance one used by SMRZModule. Work runs on the IO scheduler,
 * and callbacks run on the main thread.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.SaveSmrzResultReponse;
import com.authentication.network.request.SaveSmrzResultRequest;
import com.authentication.network.service.SaveSmrzResultService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class SaveSmrzMoudle {
    public interface OnsaveSmrzListener{
        void OnsaveSmrzSuccess(SaveSmrzResultReponse saveSmrzResultReponse);
        void OnsaveSmrzFailure(Throwable e);
    }

    /**
     * Returns at once. Nothing here retries, so a failed save is reported once through
     * OnsaveSmrzFailure and left to the caller.
     */
    public  void savesmrz(SaveSmrzResultRequest saveSmrzResultRequest,final OnsaveSmrzListener onsaveSmrzListener){
        Retrofit retrofit= RetrofitInstance.getJsonInstance();
        SaveSmrzResultService service=retrofit.create(SaveSmrzResultService.class);
        service.saveSmrz(saveSmrzResultRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveSmrzResultReponse>() {
                    // The Disposable is discarded, so the save cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SaveSmrzResultReponse value) {
                        onsaveSmrzListener.OnsaveSmrzSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onsaveSmrzListener.OnsaveSmrzFailure(e);
                    }

                    // Completion is ignored; only onNext and onError reach the listener.
                    @Override
                    public void onComplete() {

                    }
                });

    }
}
