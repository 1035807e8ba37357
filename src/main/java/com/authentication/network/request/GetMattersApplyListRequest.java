/*
 * Holds the values for a list request: status, stage and scode as strings, page, size and uid as
 * ints, plus a modelId that only one constructor sets.
 */
package com.authentication.network.request;

public class GetMattersApplyListRequest {
    private String status;
    private int page;
    private int size;
    private int uid;
    private String stage;
    /**
     * Boxed Long, so the six-argument constructor leaves it null rather than 0.
     */
    private Long modelId;
    private String scode;

    public GetMattersApplyListRequest(String status, int page, int size, int uid, String stage, String scode) {
        this.status = status;
        this.page = page;
        this.size = size;
        this.uid = uid;
        this.stage = stage;
        this.scode = scode;
    }


    public GetMattersApplyListRequest(String status, int page, int size, int uid, String stage, Long modelId, String scode) {
        this.status = status;
        this.page = page;
        this.size = size;
        this.uid = uid;
        this.stage = stage;
        this.modelId = modelId;
        this.scode = scode;
    }
}
