/*
 * Connects the permission-check view to SMRZModule. smrzRequest forwards the request to the
 * module's smrz method with this presenter as the listener, and the callbacks send the response or
 * the error to the attached view. detachView clears the view, so results arriving afterwards are
 * ignored.
 */
package com.authentication.persenter;

import android.support.annotation.NonNull;

import com.authentication.imp.SMRZContract;
import com.authentication.moudle.SMRZModule;
import com.authentication.network.reponse.SMRZPermissionReponse;
import com.authentication.network.request.SMRZPermissionRequest;

public class SMRZPresenter implements SMRZContract.Perserter,SMRZModule.OnSMRZListener {
    private SMRZContract.View view;
    private SMRZModule module;
    /**
     * The view passed here is used until attachView or detachView changes it.
     */
    public SMRZPresenter(SMRZContract.View view)
    {
        this.view=view;
        module=new SMRZModule();
    }
    @Override
    public void attachView(@NonNull SMRZContract.View view) {
        this.view=view;
    }
    @Override
    public void detachView() {
        view=null;
    }
    @Override
    public void smrzRequest(SMRZPermissionRequest request) {
        module.smrz(request,this);
    }

    @Override
    public void OnSMRZSuccess(SMRZPermissionReponse reponse) {
        // Checks for a detached view, since the module may report back after detachView has set it
        // to null.
        if (view != null) view.smrzsuccess(reponse);
    }

    @Override
    public void OnSMRZFailure(Throwable throwable) {
        if (view != null) view.smrzFail(throwable);
    }
}
