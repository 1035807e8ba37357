/*
 * Requests the list of matter applications. getMattersApplyList sends a GetMattersApplyListRequest
 * through GetMattersApplyListServices on the JSON Retrofit. It passes the
 * GetMattersApplyListResponse, or the error, to the listener. The call runs on the RxJava IO
 * scheduler, and its callbacks are delivered on the Android main thread.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.GetMattersApplyListResponse;
import com.authentication.network.request.GetMattersApplyListRequest;
import com.authentication.network.service.GetMattersApplyListServices;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class GetMattersApplyListMoudle {
    /**
     * OnSuccess receives the same response type as the listener in ForensicInfoListModule.
     */
    public interface  OnGetMattersApplyListListener{
        void OnSuccess(GetMattersApplyListResponse getMattersApplyListResponse);
        void OnFailure(Throwable e);
    }
    /**
     * Starts the request and returns void. The caller gets no handle and learns the outcome only
     * through the listener.
     */
    public void getMattersApplyList(GetMattersApplyListRequest getMattersApplyListRequest, final OnGetMattersApplyListListener listener){
        Retrofit retrofit= RetrofitInstance.getJsonInstance();
        GetMattersApplyListServices services=retrofit.create(GetMattersApplyListServices.class);
        services.getMattersApplyList(getMattersApplyListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMattersApplyListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Forwarded as received, without inspection; reading the body is left to the
                    // listener.
                    @Override
                    public void onNext(GetMattersApplyListResponse getMattersApplyListResponse) {
                         listener.OnSuccess(getMattersApplyListResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.OnFailure(e);
                    }

                    // Completion is ignored, so if no value is emitted the listener is never
                    // called.
                    @Override
                    public void onComplete() {

                    }
                });

    }
}
