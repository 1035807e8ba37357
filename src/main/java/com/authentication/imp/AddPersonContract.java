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
         * Many adjacent String parameters share one type, so swapped arguments still compile; the
         * order must match exactly.
         */
        void addPerson(MultipartBody.Part orderno, MultipartBody.Part type, MultipartBody.Part matterNo, long id, long customerModelId,
                       String name, String role, String token, String credentialsNo,String sampleNo
        , String mobile, String email, int credentialsType, String address,String policeCode, String nation, String birthday);

    }
}
