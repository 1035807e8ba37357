/*
 * Pairs a presenter whose modify sends a ModifyPasswordRequest with a view handed the
 * ModifyPasswordReponse through getModify or a Throwable through showError.
 */
package com.authentication.imp;

import com.authentication.network.reponse.ModifyPasswordReponse;
import com.authentication.network.request.ModifyPasswordRequest;

public interface ModifyPasswordContract {
    public interface View extends BaseView {
        void getModify(ModifyPasswordReponse reponse);

        void showError(Throwable throwable);

    }

    //下列方法主要为model请求网络回调call方法
    public interface Presenter extends BasePresenter<View> {
        void modify(ModifyPasswordRequest request);
    }
}
