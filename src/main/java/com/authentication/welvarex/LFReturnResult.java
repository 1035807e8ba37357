package com.authentication.welvarex;

import java.io.Serializable;

import cn.welvarex.liveness.bean.LFLivenessImageResult;

/**
 * The images of a finished liveness check, sent back as one Serializable extra.
 */
public class LFReturnResult implements Serializable {

    private LFLivenessImageResult[] imageResults;

    public LFLivenessImageResult[] getImageResults() {
        return imageResults;
    }

    public void setImageResults(LFLivenessImageResult[] imageResults) {
        this.imageResults = imageResults;
    }
}
