/*
 * Pairs a view told of a ParticipatorRnaResponse or a Throwable with a presenter that sends one
 * multipart file part together with long partorId and forensicId values.
 */
package com.authentication.imp;

import com.authentication.network.reponse.ParticipatorRnaResponse;

import okhttp3.MultipartBody;

public interface ParticipatorRnaContract {


    interface View extends BaseView {
        void participatorRnaSuccess(ParticipatorRnaResponse response);

        void participatorRnaFailure(Throwable throwable);
    }

    interface Presenter extends BasePresenter<View> {

        void participatorRna(MultipartBody.Part file, long partorId, long forensicId);

    }
}
