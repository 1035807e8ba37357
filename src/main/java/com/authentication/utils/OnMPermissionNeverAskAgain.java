package com.authentication.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method to be called when the permissions requested with the given request code are denied
 * with the "never ask again" option.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnMPermissionNeverAskAgain {
    /**
     * Request code whose never-ask-again denial the marked method handles; must match the request.
     */
    int value();
}
