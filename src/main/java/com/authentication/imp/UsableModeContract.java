/*
 * Presenter and view both declare getModule: the presenter's takes a UsableModeRequest, the view's
 * receives the UsableModeResponse, and getModuleErro reports a Throwable.
 */
package com.authentication.imp;

import com.authentication.network.reponse.UsableModeResponse;
import com.authentication.network.request.UsableModeRequest;

public interface UsableModeContract {
    interface View extends BaseView {
        void getModule(UsableModeResponse response);

        void getModuleErro(Throwable throwable);
    }

    interface Presenter extends BasePresenter<View> {
        void getModule(UsableModeRequest request);
    }
}
