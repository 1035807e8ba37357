/*
 * Fetches the server time for a screen. getservertime asks a module built in the constructor,
 * which answers through this presenter's two callbacks. Replies go to the current view, or are
 * dropped once detachView has cleared it.
 */
package com.authentication.persenter;

import android.support.annotation.NonNull;

import com.authentication.imp.ServerTimeContract;
import com.authentication.moudle.ServerTimeMoudle;
import com.authentication.network.reponse.ServerTimeReponse;

public class ServerTimePersenter implements  ServerTimeContract.Presenter,ServerTimeMoudle.OnServerTimeListener{
    private ServerTimeContract.View view;
    private ServerTimeMoudle module;

    public ServerTimePersenter(ServerTimeContract.View view) {
        this.view = view;
        module = new ServerTimeMoudle();
    }

    @Override
    public void attachView(@NonNull ServerTimeContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
view =null;
    }

    @Override
    public void getservertime() {
// Takes no arguments, and the presenter registers itself as the module's listener.
module.getservertime(this);
    }

    @Override
    public void OnServerTimeSuccess(ServerTimeReponse response) {
// Skipped after detachView.
if (view != null) view.getServertimeSuccess(response);
    }

    @Override
    public void OnServerTimeFailure(Throwable throwable) {
if (view != null) view.showServertimeError(throwable);
    }

}
