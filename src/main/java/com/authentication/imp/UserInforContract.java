/*
 * Pairs a presenter whose getUserInfor sends a UserInforResquest with a view shown the UserInfor
 * through showUserInfor or a Throwable through getFail.
 */
package com.authentication.imp;

import com.authentication.network.reponse.UserInfor;
import com.authentication.network.request.UserInforResquest;

public interface UserInforContract {
    interface View extends BaseView {

        void showUserInfor(UserInfor userInfor);

        void getFail(Throwable throwable);

    }

    //下列方法主要为model请求网络回调call方法
    interface Presenter extends BasePresenter<View> {

        void getUserInfor(UserInforResquest request);
    }
}
