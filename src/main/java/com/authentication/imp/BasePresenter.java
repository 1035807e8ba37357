/*
 * Lets a presenter be given its non-null view and later release it.
 */
package com.authentication.imp;

import android.support.annotation.NonNull;

/**
 * 基类Presenter
 *
 */
public interface BasePresenter<T extends BaseView> {
    void attachView(@NonNull T view);

    void detachView();
}
