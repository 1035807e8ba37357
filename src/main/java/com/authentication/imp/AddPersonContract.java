/*
 * Pairs a view that shows an AddRoleResponse or an error with a presenter that submits one
 * person's files and details.
 */
package com.authentication.imp;

import com.authentication.network.reponse.AddRoleResponse;

import okhttp3.MultipartBody;

public interface AddPersonContract {

    interface View extends BaseView {
        void showPersonInfo(AddRoleResponse response);

        void showError(Throwable throwable);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Many adjacent arguments are strings, so swapping two still compiles; uid and forensicId
         * are long and certType is int.
         */
        void addPerson(MultipartBody.Part uploadFile1, MultipartBody.Part uploadFile2, MultipartBody.Part uploadBiometric, long uid, long forensicId,
                       String role, String certNo, String mobile, String name,String gender
        , String birthday, String certAddress, int certType, String nationality,String validity, String issuingAuthority, String identitySource);

    }
}
