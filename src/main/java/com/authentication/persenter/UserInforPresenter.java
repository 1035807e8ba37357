/*
 * Loads user information for a screen. getUserInfor passes the request, together with this
 * presenter, to a module made in the constructor, and the module's OnSuccess or OnFailure call is
 * relayed to the view. detachView clears the view so that later replies are ignored.
 */
package com.authentication.persenter;

import android.support.annotation.NonNull;

import com.authentication.imp.UserInforContract;
import com.authentication.moudle.UserInforModule;
import com.authentication.network.reponse.UserInfor;
import com.authentication.network.request.UserInforResquest;

public class UserInforPresenter implements  UserInforContract.Presenter,UserInforModule.OnGetUserInforListener{
    private UserInforContract.View view;
    private UserInforModule module;

    public UserInforPresenter(UserInforContract.View view) {
        this.view = view;
        module = new UserInforModule();
    }

    @Override
    public void getUserInfor(UserInforResquest request) {
module.getUserInfor(request,this);
    }

    @Override
    public void attachView(@NonNull UserInforContract.View view) {
        this.view =view;
    }

    @Override
    public void detachView() {
view = null;
    }

    @Override
    public void OnSuccess(UserInfor userInfor) {
// Dropped when no view is attached any more when the module responds.
if (view != null) view.showUserInfor(userInfor);
    }

    @Override
    public void OnFailure(Throwable throwable) {
// Errors go to getFail under the same null check as OnSuccess.
if (view != null) view.getFail(throwable);
    }
}
