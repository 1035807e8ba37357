/*
 * Pairs a view shown a GetMattersApplyListResponse or a Throwable with a presenter, named
 * MattersApplyListPresenter rather than Presenter, that sends a GetMattersApplyListRequest.
 */
package com.authentication.imp;

import com.authentication.network.reponse.GetMattersApplyListResponse;
import com.authentication.network.request.GetMattersApplyListRequest;

public interface GetMattersApplyListContract {
    interface View extends BaseView {
        void showMattersApplyList(GetMattersApplyListResponse response);

        void showFail(Throwable throwable);
    }

    //下列方法主要为model请求网络回调call方法
    interface MattersApplyListPresenter extends BasePresenter<View> {
        void getMattersApplyList(GetMattersApplyListRequest request);
    }
}
