/*
 * Fetches a list through ForensicInfoListService. It uses the same GetMattersApplyListRequest and
 * GetMattersApplyListResponse types as GetMattersApplyListMoudle. getForensicInfoList builds the
 * service from the JSON Retrofit and runs it on the IO scheduler. It hands the result to
 * OnForensicInfoListListener on the Android main thread.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.GetMattersApplyListResponse;
import com.authentication.network.request.GetMattersApplyListRequest;
import com.authentication.network.service.ForensicInfoListService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class ForensicInfoListModule {
    public interface   OnForensicInfoListListener{
        void OnForensicInfoListSuccess(GetMattersApplyListResponse getMattersApplyListResponse);
        void OnForensicInfoListFailure(Throwable e);
    }
    /**
     * The request is neither changed nor checked here; whatever it holds goes to the service
     * unchanged.
     */
    public void getForensicInfoList(GetMattersApplyListRequest getMattersApplyListRequest, final OnForensicInfoListListener listener ){
        Retrofit retrofit= RetrofitInstance.getJsonInstance();
        // retrofit.create builds a new proxy on each call; nothing is cached between calls.
        ForensicInfoListService service=retrofit.create(ForensicInfoListService.class);
        service.getForensicInfoList(getMattersApplyListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMattersApplyListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The success method is called once for each emitted value, on the main
                    // thread.
                    @Override
                    public void onNext(GetMattersApplyListResponse value) {
                        listener.OnForensicInfoListSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from the service ends the stream and is passed on here.
                        listener.OnForensicInfoListFailure(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
