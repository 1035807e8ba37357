/*
 * Asks the server for its current time. getservertime calls ServerTimeService.getServerTime on the
 * JSON Retrofit with no request body. It delivers the ServerTimeReponse or the error to
 * OnServerTimeListener. The request is made on the IO scheduler, and the answer comes back on the
 * Android main thread.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.ServerTimeReponse;
import com.authentication.network.service.ServerTimeService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class ServerTimeMoudle {
    public interface   OnServerTimeListener{
        void OnServerTimeSuccess(ServerTimeReponse serverTimeReponse);
        void OnServerTimeFailure(Throwable e);
    }
    /**
     * Takes only the listener. With no request object, every call makes the same request.
     */
    public void getservertime( final   OnServerTimeListener listener){
        Retrofit retrofit= RetrofitInstance.getJsonInstance();
        ServerTimeService service=retrofit.create(ServerTimeService.class);
        service.getServerTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServerTimeReponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // This method adds no correction for the time between the server's answer and
                    // this main-thread callback.
                    @Override
                    public void onNext(ServerTimeReponse value) {
                        listener.OnServerTimeSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.OnServerTimeFailure(e);
                    }

                    // Nothing is done on completion.
                    @Override
                    public void onComplete() {

                    }
                });

    }
}
