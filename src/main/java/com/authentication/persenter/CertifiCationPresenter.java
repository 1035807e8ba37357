/*
 * Connects the certification view to CertifiCationModule. getCertificate passes the request to the
 * module's getCertifite method together with this presenter as the listener, and the callbacks
 * send the PartiesRNCInfoResponse or the error to the attached view, if there is one.
 */
package com.authentication.persenter;

import android.support.annotation.NonNull;

import com.authentication.imp.CertifiCationContract;
import com.authentication.moudle.CertifiCationModule;
import com.authentication.network.reponse.PartiesRNCInfoResponse;
import com.authentication.network.request.PartiesRNCInfoRequest;

public class CertifiCationPresenter implements CertifiCationContract.Presenter,CertifiCationModule.OnCertifiCationListener {
    private CertifiCationContract.View view;
    private CertifiCationModule module;
    /**
     * Sets the view at construction, so attachView is only needed to replace it or restore it
     * after detachView.
     */
    public CertifiCationPresenter(CertifiCationContract.View view)
    {
        this.view=view;
        module=new CertifiCationModule();
    }
    @Override
    public void attachView(@NonNull CertifiCationContract.View view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        view=null;
    }

    @Override
    public void getCertificate(PartiesRNCInfoRequest request) {
        module.getCertifite(request,this);
    }


    @Override
    public void OnCertifiCationSuccess(PartiesRNCInfoResponse response) {
        // Skips the delivery when detachView has cleared the view before the result arrives.
        if (view != null) view.getResult(response);
    }

    @Override
    public void OnCertifiCationFailure(Throwable throwable) {
        if (view != null) view.getFailure(throwable);
    }
}
