/*
 * Pairs a presenter whose getservertime takes no arguments with a view given a ServerTimeReponse
 * or a Throwable.
 */
package com.authentication.imp;

import com.authentication.network.reponse.ServerTimeReponse;

public interface ServerTimeContract {


    interface View extends BaseView {
        void getServertimeSuccess(ServerTimeReponse response);

        void showServertimeError(Throwable throwable);
    }

    interface Presenter extends BasePresenter<View> {
        void getservertime();
    }
}
