/*
 * Connects the add-person view to AddPersonModule. addPerson passes every field to the module with
 * this presenter as the listener, and the success and failure callbacks send the response or the
 * error to the attached view. detachView clears the view, so results that arrive afterwards are
 * discarded.
 */
package com.authentication.persenter;

import android.support.annotation.NonNull;

import com.authentication.imp.AddPersonContract;
import com.authentication.moudle.AddPersonModule;
import com.authentication.network.reponse.AddRoleResponse;

import okhttp3.MultipartBody;

public class AddPersonPresenter implements AddPersonContract.Presenter, AddPersonModule.AddPersonListener {
    private AddPersonContract.View view;
    private AddPersonModule module;

    /**
     * Each presenter builds its own module, and the view passed here is usable before any
     * attachView call.
     */
    public AddPersonPresenter(AddPersonContract.View view) {
        this.view = view;
        module = new AddPersonModule();
    }

    /**
     * Forwards all seventeen values in the same order the module takes them, with this presenter
     * appended as the listener. Many neighbouring parameters are Strings, so a swapped pair would
     * still compile; keep the order the same when editing either signature.
     */
    @Override
    public void addPerson(MultipartBody.Part uploadFile1, MultipartBody.Part uploadFile2, MultipartBody.Part uploadBiometric, long uid, long forensicId, String role, String certNo, String mobile, String name, String gender, String birthday, String certAddress, int certType, String nationality, String validity, String issuingAuthority, String identitySource) {
        module.addPerson(uploadFile1, uploadFile2, uploadBiometric, uid, forensicId, role, certNo, mobile, name, gender, birthday, certAddress, certType, nationality, validity, issuingAuthority, identitySource, this);
    }

    @Override
    public void attachView(@NonNull AddPersonContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view=null;
    }

    @Override
    public void OnAddPersonSuccess(AddRoleResponse response) {
        // A null view means detachView has run; the guard stops a response that arrives later from
        // causing a NullPointerException.
        if (view != null) view.showPersonInfo(response);
    }

    @Override
    public void OnAddPersonFailure(Throwable throwable) {
        if (view != null) view.showError(throwable);
    }
}
