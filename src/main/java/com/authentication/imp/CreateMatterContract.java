/*
 * Pairs a presenter that submits a CreateMattersRequest with a view told through
 * createMatterSuccess with a MattersResponse or through createMatterFailure with the Throwable.
 */
package com.authentication.imp;

import com.authentication.network.reponse.MattersResponse;
import com.authentication.network.request.CreateMattersRequest;

public interface CreateMatterContract {


    interface View extends BaseView {
        void createMatterSuccess(MattersResponse response);

        void createMatterFailure(Throwable throwable);

    }

    interface Presenter extends BasePresenter<View> {

        void createMatter(CreateMattersRequest request);
    }
}
