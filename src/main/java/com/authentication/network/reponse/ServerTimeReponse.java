package com.authentication.network.reponse;

/**
 * Kept as text, like the other time values the server sends.
 */
public class ServerTimeReponse {
    String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
