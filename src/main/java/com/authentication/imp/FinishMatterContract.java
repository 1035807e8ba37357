/*
 * Pairs a presenter that submits a FinishMatterRequest with a view told through
 * finishMatterSuccess with a FinishMatterResponse or through finishMatterFailure with the
 * Throwable.
 */
package com.authentication.imp;

import com.authentication.network.reponse.FinishMatterResponse;
import com.authentication.network.request.FinishMatterRequest;

public interface FinishMatterContract {

    interface View extends BaseView {
        void finishMatterSuccess(FinishMatterResponse response);
        void finishMatterFailure(Throwable throwable);
    }

    interface Presenter extends BasePresenter<View> {
        void finishMatter(FinishMatterRequest request);
    }
}
