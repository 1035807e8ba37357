/*
 * Holds two package-private strings, scode and scope, each read and written through a plain getter
 * and setter.
 */
package com.authentication.been;

public class CompanyScope {

    String scode;
    String scope;

    public String getScode() {
        return scode;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
