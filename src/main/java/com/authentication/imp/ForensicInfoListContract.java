/*
 * Pairs a presenter that sends a GetMattersApplyListRequest with a view receiving the
 * GetMattersApplyListResponse or a Throwable, using the same types as GetMattersApplyListContract
 * under other method names.
 */
package com.authentication.imp;

import com.authentication.network.reponse.GetMattersApplyListResponse;
import com.authentication.network.request.GetMattersApplyListRequest;

public interface ForensicInfoListContract {

    interface View extends BaseView {
        void getForensicInfoListSuccess(GetMattersApplyListResponse forensicInfoListResponse);
        void getForensicInfoListFailure(Throwable throwable);
    }

    interface Presenter extends BasePresenter<View> {
        void getForensicInfoList(GetMattersApplyListRequest request);
    }
}
