/*
 * Forwards a save request from a screen to a module built in the constructor, and hands the
 * module's reply back to the screen. attachView swaps the view and detachView clears it, after
 * which late replies are ignored.
 */
package com.authentication.persenter;

import android.support.annotation.NonNull;

import com.authentication.imp.SaveSmrzContract;
import com.authentication.moudle.SaveSmrzMoudle;
import com.authentication.network.reponse.SaveSmrzResultReponse;
import com.authentication.network.request.SaveSmrzResultRequest;

public class SaveSmrzPersenter implements  SaveSmrzContract.Presenter,SaveSmrzMoudle.OnsaveSmrzListener{
    private SaveSmrzContract.View view;
    private SaveSmrzMoudle module;

    public SaveSmrzPersenter(SaveSmrzContract.View view) {
        this.view = view;
        module = new SaveSmrzMoudle();
    }

    @Override
    public void attachView(@NonNull SaveSmrzContract.View view) {
        this.view =view;
    }

    @Override
    public void detachView() {
        view =null;
    }

    @Override
    public void save(SaveSmrzResultRequest smrzResultRequest) {
        // Passes itself as the listener, so the result comes back through OnsaveSmrzSuccess or
        // OnsaveSmrzFailure.
        module.savesmrz(smrzResultRequest,this);
    }

    @Override
    public void OnsaveSmrzSuccess( SaveSmrzResultReponse response) {
        // Dropped when no view is attached any more (the screen has gone).
        if (view != null) view.getsaveSuccess(response);
    }

    @Override
    public void OnsaveSmrzFailure(Throwable throwable) {
        // Same guard as the success path.
        if (view != null) view.showsaveError(throwable);
    }
}
