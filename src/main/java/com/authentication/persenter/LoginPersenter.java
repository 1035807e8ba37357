/*
 * Connects the login view to LoginModule. login passes the request to the module with this
 * presenter as the listener, and OnSuccess or OnFailure sends the LoginResponse or the error to
 * the attached view. A view cleared by detachView receives nothing.
 */
package com.authentication.persenter;

import android.support.annotation.NonNull;

import com.authentication.imp.LoginContract;
import com.authentication.moudle.LoginModule;
import com.authentication.network.reponse.LoginResponse;
import com.authentication.network.request.LoginRequest;

public class LoginPersenter implements LoginContract.Presenter,LoginModule.OnLoginListener {
    private LoginContract.View view;
    private LoginModule module;
    /**
     * Stores the view and creates the module, so login can be called straight after construction.
     */
    public LoginPersenter(LoginContract.View view)
    {
        this.view=view;
        module=new LoginModule();
    }
    @Override
    public void login(LoginRequest request) {
        module.login(request,this);

    }

    @Override
    public void attachView(@NonNull LoginContract.View view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        view=null;
    }

    @Override
    public void OnSuccess(LoginResponse response) {
        // Guards against a login response arriving after detachView has set the view to null.
        if (view != null) view.getLogin(response);
    }

    @Override
    public void OnFailure(Throwable throwable) {
        if (view != null) view.showError(throwable);
    }
}
