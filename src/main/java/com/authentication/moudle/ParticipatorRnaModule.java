/*
 * Uploads a biometric file part for a participant, identified by pid and forensicId. It reports
 * the ParticipatorRnaResponse or the error to OnParticipatorRnaListener. participatorRna takes its
 * service from the JSON Retrofit, even though the body includes a multipart part. It runs the call
 * on the IO scheduler and observes it on the Android main thread.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.ParticipatorRnaResponse;
import com.authentication.network.service.ParticipatorRnaService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

public class ParticipatorRnaModule {
    public interface OnParticipatorRnaListener{
        void OnParticipatorRnaSuccess(ParticipatorRnaResponse participatorRnaResponse);
        void OnParticipatorRnaFailure(Throwable e);
    }
    /**
     * Both ids are passed as given, with no range check, and the caller must build the file part.
     */
    public void participatorRna(MultipartBody.Part biometricFile, long pid, long forensicId, final OnParticipatorRnaListener listener){
        // Uses the JSON instance, whereas AddPersonModule sends its multipart parts through the
        // form instance.
        Retrofit retrofit= RetrofitInstance.getJsonInstance();
        ParticipatorRnaService participatorRnaService=retrofit.create(ParticipatorRnaService.class);
        participatorRnaService.participatorRna(biometricFile,pid,forensicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ParticipatorRnaResponse>() {
                    // The Disposable is not stored, so an upload in flight cannot be cancelled
                    // through this module.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ParticipatorRnaResponse participatorRnaResponse) {
                         listener.OnParticipatorRnaSuccess(participatorRnaResponse);
                    }

                    // Upload errors and network errors both arrive here, on the main thread.
                    @Override
                    public void onError(Throwable e) {
                         listener.OnParticipatorRnaFailure(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
