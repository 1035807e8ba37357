/*
 * Pairs a presenter whose save sends a SaveSmrzResultRequest with a view told through
 * getsaveSuccess with the response or showsaveError with a Throwable.
 */
package com.authentication.imp;

import com.authentication.network.reponse.SaveSmrzResultReponse;
import com.authentication.network.request.SaveSmrzResultRequest;

public interface SaveSmrzContract {


    interface View extends BaseView {
        void getsaveSuccess(SaveSmrzResultReponse response);

        void showsaveError(Throwable throwable);
    }

    interface Presenter extends BasePresenter<View> {
        void save(SaveSmrzResultRequest request);
    }
}
