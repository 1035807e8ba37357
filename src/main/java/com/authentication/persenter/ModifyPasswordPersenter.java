/*
 * Connects the password-change view to ModifyPasswordModule. modify forwards the request to the
 * module with this presenter as the listener, and the two callbacks send the response or the error
 * to the view, if one is attached when they run.
 */
package com.authentication.persenter;

import android.support.annotation.NonNull;

import com.authentication.imp.ModifyPasswordContract;
import com.authentication.moudle.ModifyPasswordModule;
import com.authentication.network.reponse.ModifyPasswordReponse;
import com.authentication.network.request.ModifyPasswordRequest;

public class ModifyPasswordPersenter implements ModifyPasswordContract.Presenter,ModifyPasswordModule.OnModifyPasswordListener {
    private ModifyPasswordContract.View view;
    private ModifyPasswordModule module;
    /**
     * The view is set here, so attachView is not needed before the first modify call.
     */
    public ModifyPasswordPersenter(ModifyPasswordContract.View view)
    {
        this.view=view;
        module=new ModifyPasswordModule();
    }
    @Override
    public void attachView(@NonNull ModifyPasswordContract.View view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        view=null;
    }

    @Override
    public void modify(ModifyPasswordRequest request) {
        module.modify(request,this);
    }

    @Override
    public void OnSuccess(ModifyPasswordReponse response) {
        // Skips the delivery when detachView ran before the module reported back, avoiding a
        // NullPointerException.
        if (view != null) view.getModify(response);
    }

    @Override
    public void OnFailure(Throwable throwable) {
        if (view != null) view.showError(throwable);
    }
}
