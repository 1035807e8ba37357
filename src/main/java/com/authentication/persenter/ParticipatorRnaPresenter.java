/*
 * Connects the participant real-name view to ParticipatorRnaModule. participatorRna passes the
 * biometric part, pid and forensicId to the module with this presenter as the listener, and the
 * success and failure callbacks send the response or the error to the attached view. Callbacks
 * after detachView do nothing.
 */
package com.authentication.persenter;

import android.support.annotation.NonNull;

import com.authentication.imp.ParticipatorRnaContract;
import com.authentication.moudle.ParticipatorRnaModule;
import com.authentication.network.reponse.ParticipatorRnaResponse;

import okhttp3.MultipartBody;

public class ParticipatorRnaPresenter implements ParticipatorRnaContract.Presenter, ParticipatorRnaModule.OnParticipatorRnaListener {
    private ParticipatorRnaContract.View view;
    private ParticipatorRnaModule module;
    /**
     * Stores the view and creates a module instance owned by this presenter.
     */
    public  ParticipatorRnaPresenter(ParticipatorRnaContract.View view)
    {
        this.view=view;
        module=new ParticipatorRnaModule();
    }


    @Override
    public void attachView(@NonNull ParticipatorRnaContract.View view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        view=null;
    }

    @Override
    public void participatorRna(MultipartBody.Part biometricFile, long pid,long forensicId) {
        module.participatorRna(biometricFile,pid,forensicId,this);
    }

    @Override
    public void OnParticipatorRnaSuccess(ParticipatorRnaResponse response) {
        // A null view means the screen has detached; the check drops the response instead of
        // throwing.
        if (view != null) view.participatorRnaSuccess(response);
    }

    @Override
    public void OnParticipatorRnaFailure(Throwable throwable) {
        if (view != null) view.participatorRnaFailure(throwable);
    }
}
