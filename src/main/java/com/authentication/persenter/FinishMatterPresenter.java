/*
 * Connects the finish-matter view to FinishMatterModule. finishMatter forwards the request to the
 * module with this presenter as the listener, and the success or failure callback passes the
 * result to the view. Once detachView sets the view to null, both callbacks become no-ops.
 */
package com.authentication.persenter;

import android.support.annotation.NonNull;

import com.authentication.imp.FinishMatterContract;
import com.authentication.moudle.FinishMatterModule;
import com.authentication.network.reponse.FinishMatterResponse;
import com.authentication.network.request.FinishMatterRequest;

public class FinishMatterPresenter implements FinishMatterContract.Presenter, FinishMatterModule.OnFinishMatterListener {
    private FinishMatterContract.View view;
    private FinishMatterModule moudle;
    /**
     * Stores the view right away and builds the module held in the moudle field.
     */
    public FinishMatterPresenter(FinishMatterContract.View view)
    {
        this.view=view;
        moudle=new FinishMatterModule();
    }
    @Override
    public void attachView(@NonNull FinishMatterContract.View view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        view=null;
    }

    @Override
    public void finishMatter(FinishMatterRequest finishMatterRequest) {
        moudle.finishMatter(finishMatterRequest,this);
    }

    @Override
    public void FinishMatterOnSuccess(FinishMatterResponse response) {
        // The guard covers a response arriving after detachView; without it the call would throw a
        // NullPointerException.
        if (view != null) view.finishMatterSuccess(response);
    }

    @Override
    public void FinishMatterOnFailure(Throwable throwable) {
        if (view != null) view.finishMatterFailure(throwable);

    }
}
