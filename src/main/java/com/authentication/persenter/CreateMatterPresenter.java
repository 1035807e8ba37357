/*
 * Connects the create-matter view to CreateMatterModule. createMatter sends the request through
 * the module with this presenter as the listener, and the listener methods send the
 * MattersResponse or the error to the current view. Detaching nulls the view, so results that
 * arrive later are ignored.
 */
package com.authentication.persenter;

import android.support.annotation.NonNull;

import com.authentication.imp.CreateMatterContract;
import com.authentication.moudle.CreateMatterModule;
import com.authentication.network.reponse.MattersResponse;
import com.authentication.network.request.CreateMattersRequest;

public class CreateMatterPresenter  implements CreateMatterContract.Presenter ,CreateMatterModule.OnCreateMatterListener{
    private CreateMatterContract.View view;
    private CreateMatterModule module;
    /**
     * Keeps the view passed in and creates a fresh CreateMatterModule for this presenter.
     */
    public CreateMatterPresenter(CreateMatterContract.View view)
    {
        this.view=view;
        module=new CreateMatterModule();
    }

    @Override
    public void createMatter(CreateMattersRequest request) {
        module.createMatter(request,this);
    }

    @Override
    public void OnCreateMatterSuccess(MattersResponse response) {
        // A null check, because a response can come back after detachView has cleared the view.
        if (view != null) view.createMatterSuccess(response);
    }

    @Override
    public void OnCreateMatterFailure(Throwable throwable) {
        if (view != null) view.createMatterFailure(throwable);
    }

    @Override
    public void attachView(@NonNull CreateMatterContract.View view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        view=null;
    }
}
