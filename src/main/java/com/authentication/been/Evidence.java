/*
 * Holds an int evidenceId and a fixtime string behind plain getters and setters; fixtime is kept
 * as text and never parsed.
 */
package com.authentication.been;

public class Evidence {
    int evidenceId;
    String fixtime;

    public int getEvidenceId() {
        return evidenceId;
    }

    public void setEvidenceId(int evidenceId) {
        this.evidenceId = evidenceId;
    }

    public String getFixtime() {
        return fixtime;
    }

    public void setFixtime(String fixtime) {
        this.fixtime = fixtime;
    }
}
