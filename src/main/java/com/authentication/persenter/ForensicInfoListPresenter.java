/*
 * Connects the forensic info list view to ForensicInfoListModule. getForensicInfoList passes the
 * request to the module with this presenter as the listener, and the callbacks send the
 * GetMattersApplyListResponse or the error to the attached view. The view can be swapped through
 * attachView or cleared through detachView at any time.
 */
package com.authentication.persenter;

import android.support.annotation.NonNull;

import com.authentication.imp.ForensicInfoListContract;
import com.authentication.moudle.ForensicInfoListModule;
import com.authentication.network.reponse.GetMattersApplyListResponse;
import com.authentication.network.request.GetMattersApplyListRequest;

public class ForensicInfoListPresenter implements ForensicInfoListContract.Presenter,ForensicInfoListModule.OnForensicInfoListListener{
    private ForensicInfoListContract.View view;
    private ForensicInfoListModule module;
    /**
     * The view given here is used until attachView replaces it or detachView clears it.
     */
    public ForensicInfoListPresenter(ForensicInfoListContract.View view)
    {
        this.view=view;
        module=new ForensicInfoListModule();
    }
    @Override
    public void attachView(@NonNull ForensicInfoListContract.View view) {
            this.view=view;
    }

    @Override
    public void detachView() {
        view=null;
    }

    @Override
    public void getForensicInfoList(GetMattersApplyListRequest request) {
        module.getForensicInfoList(request,this);
    }

    @Override
    public void OnForensicInfoListSuccess(GetMattersApplyListResponse response) {
        // Ignores the result when no view is attached, for example when the request finishes after
        // detachView.
        if (view != null) view.getForensicInfoListSuccess(response);
    }

    @Override
    public void OnForensicInfoListFailure(Throwable throwable) {
        if (view != null) view.getForensicInfoListFailure(throwable);
    }
}
