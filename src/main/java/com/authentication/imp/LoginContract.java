/*
 * Pairs a presenter whose login sends a LoginRequest with a view handed the LoginResponse through
 * getLogin or a Throwable through showError.
 */
package com.authentication.imp;

import com.authentication.network.reponse.LoginResponse;
import com.authentication.network.request.LoginRequest;

/**
 * 此类主要为登录页面MVP接口
 *
 */
public interface LoginContract {
    public interface View extends BaseView {
        void getLogin(LoginResponse response);

        void showError(Throwable throwable);

    }

    //下列方法主要为model请求网络回调call方法
    public interface Presenter extends BasePresenter<View> {
        void login(LoginRequest request);
    }
}
