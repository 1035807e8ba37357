/*
 * Requests the usable modes for a request object through a module created in the constructor, and
 * passes the answer or the error to the attached view. getModule hands the module this presenter
 * as its listener, and after detachView both callbacks do nothing.
 */
package com.authentication.persenter;

import android.support.annotation.NonNull;

import com.authentication.imp.UsableModeContract;
import com.authentication.moudle.UsableModeModule;
import com.authentication.network.reponse.UsableModeResponse;
import com.authentication.network.request.UsableModeRequest;

public class UsableModePresenter implements  UsableModeContract.Presenter,UsableModeModule.OnGetModeListener{
    private UsableModeContract.View view;
    private UsableModeModule module;
    public UsableModePresenter(UsableModeContract.View view) {
        this.view = view;
        module=new UsableModeModule();
    }

    @Override
    public void OnGetModuSuccess(UsableModeResponse response) {
        // Calls through the view field, and is dropped when no view is attached.
        if (view != null) view.getModule(response);
    }

    @Override
    public void OnGetModuFailure(Throwable throwable) {
        if (view != null) view.getModuleErro(throwable);
    }

    @Override
    public void getModule(UsableModeRequest usableModeRequest) {
        // The view and the module both have a method named getModule: this one sends the request,
        // while the view's receives the reply.
        module.getModule(usableModeRequest,this);
    }

    @Override
    public void attachView(@NonNull UsableModeContract.View view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        view=null;
    }
}
