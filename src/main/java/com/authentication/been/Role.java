/*
 * Holds three package-private strings, role, partorId and partorName, each behind a plain getter
 * and setter; partorId is kept as text, so numeric ids arrive as strings.
 */
package com.authentication.been;

public class Role {

    String role;
    String partorId;

    public String getPartorName() {
        return partorName;
    }

    public void setPartorName(String partorName) {
        this.partorName = partorName;
    }

    String partorName;

    public String getPartorId() {
        return partorId;
    }

    public void setPartorId(String partorId) {
        this.partorId = partorId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
