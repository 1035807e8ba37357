/*
 * Connects an access-token view to AccessTokenModule. requestToken hands the credentials to the
 * module with this presenter as the listener, and the listener callbacks send the token, or the
 * error, to whichever view is attached at that moment.
 */
package com.authentication.persenter;

import android.support.annotation.NonNull;

import com.authentication.imp.AccessTokenContract;
import com.authentication.moudle.AccessTokenModule;
import com.authentication.network.reponse.AccessToken;

public class AccessTokenPersenter implements AccessTokenModule.OnAccessTokenListener,AccessTokenContract.Perserter{
    private AccessTokenContract.View view;
    private AccessTokenModule module;
    /**
     * Stores the view at once, so a request works without a prior attachView call.
     */
    public AccessTokenPersenter(AccessTokenContract.View view)
    {
        this.view=view;
        module=new AccessTokenModule();
    }
    @Override
    public void requestToken(String grant_type, String client_id,String  client_secret) {
        module.accessToken(grant_type,client_id,client_secret,this);
    }

    @Override
    public void attachView(@NonNull AccessTokenContract.View view) {
        this.view=view;

    }

    @Override
    public void detachView() {
        this.view=null;

    }

    @Override
    public void onSuccess(AccessToken token) {
        // The view is null after detachView, so this check drops a late result instead of
        // throwing.
        if (view != null) view.getToken(token);
    }

    @Override
    public void onFailure(Throwable e) {
        if (view != null) view.getToken(e);
    }
}
