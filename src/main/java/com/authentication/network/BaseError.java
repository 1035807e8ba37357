/*
 * Holds one message string that its setter stores and its getter returns unchanged.
 */
package com.authentication.network;

public class BaseError {
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
