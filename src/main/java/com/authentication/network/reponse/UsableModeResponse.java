/*
 * Wraps the reply's data array as a list of UsableModelBean entries; without that key, Gson leaves
 * the list null.
 */
package com.authentication.network.reponse;

import com.authentication.been.UsableModelBean;

import java.util.List;

public class UsableModeResponse {
    List<UsableModelBean> data;

    public List<UsableModelBean> getData() {
        return data;
    }

    public void setData(List<UsableModelBean> data) {
        this.data = data;
    }
}
