/*
 * Posts a PartiesRNCInfoRequest through the JSON-configured Retrofit and returns the
 * PartiesRNCInfoResponse to an OnCertifiCationListener. getCertifite creates the service proxy on
 * every call and runs the request on the IO scheduler. It switches back to the Android main thread
 * before calling the listener, so UI code can react directly.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.PartiesRNCInfoResponse;
import com.authentication.network.request.PartiesRNCInfoRequest;
import com.authentication.network.service.PartiesRNCInfoService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class CertifiCationModule {
    public  interface OnCertifiCationListener{
        void OnCertifiCationSuccess(PartiesRNCInfoResponse partiesRNCInfoResponse);
        void OnCertifiCationFailure(Throwable e);
    }
    /**
     * The request is sent as is. The listener is not checked here; it is first used only when a
     * result or an error arrives.
     */
    public void getCertifite(PartiesRNCInfoRequest partiesRNCInfoRequest , OnCertifiCationListener listener){
        Retrofit retrofit= RetrofitInstance.getJsonInstance();
        PartiesRNCInfoService service=retrofit.create(PartiesRNCInfoService.class);
        service.getResult(partiesRNCInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PartiesRNCInfoResponse>() {
                    // The Disposable is discarded, so nothing here can cancel the call once it has
                    // started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PartiesRNCInfoResponse partiesRNCInfoResponse) {
                        listener.OnCertifiCationSuccess(partiesRNCInfoResponse);
                    }

                    // Network and conversion errors both land here. By the Rx contract no success
                    // callback follows.
                    @Override
                    public void onError(Throwable e) {
                        listener.OnCertifiCationFailure(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
