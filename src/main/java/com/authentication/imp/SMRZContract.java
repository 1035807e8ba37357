/*
 * Pairs a presenter, named Perserter here, whose smrzRequest sends an SMRZPermissionRequest with a
 * view told through smrzsuccess or smrzFail.
 */
package com.authentication.imp;

import com.authentication.network.reponse.SMRZPermissionReponse;
import com.authentication.network.request.SMRZPermissionRequest;

public interface SMRZContract {
    public interface View extends BaseView {

        void smrzsuccess(SMRZPermissionReponse reponse);

        void smrzFail(Throwable throwable);

    }

    public interface Perserter extends BasePresenter<View> {
        void smrzRequest(SMRZPermissionRequest request);
    }
}
