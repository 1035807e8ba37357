/*
 * Pairs a presenter whose getCertificate sends a PartiesRNCInfoRequest with a view that receives
 * the PartiesRNCInfoResponse through getResult or a Throwable through getFailure.
 */
package com.authentication.imp;

import com.authentication.network.reponse.PartiesRNCInfoResponse;
import com.authentication.network.request.PartiesRNCInfoRequest;

public interface CertifiCationContract {
    public interface View extends BaseView {

        void getResult(PartiesRNCInfoResponse reponse);

        void getFailure(Throwable throwable);

    }

    public interface Presenter extends BasePresenter<View> {
        void getCertificate(PartiesRNCInfoRequest request);
    }
}
