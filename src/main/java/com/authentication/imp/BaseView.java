package com.authentication.imp;

/**
 * 基类的View
 *
 */
public interface BaseView {
}
