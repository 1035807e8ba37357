/*
 * Connects the matters-apply-list view to GetMattersApplyListMoudle. getMattersApplyList forwards
 * the request to the module with this presenter as the listener, and OnSuccess and OnFailure send
 * the list or the error to the view. Results that arrive after detachView are dropped.
 */
package com.authentication.persenter;

import android.support.annotation.NonNull;

import com.authentication.imp.GetMattersApplyListContract;
import com.authentication.moudle.GetMattersApplyListMoudle;
import com.authentication.network.reponse.GetMattersApplyListResponse;
import com.authentication.network.request.GetMattersApplyListRequest;

public class GetMattersApplyListPresenter implements GetMattersApplyListContract.MattersApplyListPresenter, GetMattersApplyListMoudle.OnGetMattersApplyListListener {
    private GetMattersApplyListContract.View view;
    private GetMattersApplyListMoudle module;
    /**
     * Keeps the view passed in and creates this presenter's own module instance.
     */
    public GetMattersApplyListPresenter(GetMattersApplyListContract.View view)
    {
        this.view=view;
        module=new GetMattersApplyListMoudle();
    }
    @Override
    public void getMattersApplyList(GetMattersApplyListRequest request) {
        module.getMattersApplyList(request,this);
    }

    @Override
    public void attachView(@NonNull GetMattersApplyListContract.View view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        view=null;
    }

    @Override
    public void OnSuccess(GetMattersApplyListResponse response) {
        // The view is null once detached; the check skips showing the list then rather than
        // throwing.
        if (view != null) view.showMattersApplyList(response);
    }

    @Override
    public void OnFailure(Throwable throwable) {
        if (view != null) view.showFail(throwable);
    }
}
