/*
 * Wraps the reply's data array as a list of MatterList items; Gson leaves the list null when the
 * key is absent.
 */
package com.authentication.network.reponse;

import com.authentication.been.MatterList;

import java.util.List;

public class GetMattersApplyListResponse {
    List<MatterList> data;

    public List<MatterList> getData() {
        return data;
    }

    public void setData(List<MatterList> data) {
        this.data = data;
    }
}
