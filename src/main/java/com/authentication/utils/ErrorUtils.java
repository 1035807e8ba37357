/*
 * Turns a failure into display text. HTTP errors yield the message field of their JSON error body,
 * and other failures get one of two fixed messages.
 */
package com.authentication.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.authentication.network.BaseError;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class ErrorUtils {
    public static String showError(Throwable throwable){
        String text="";
        if (throwable instanceof HttpException) {
            HttpException loadErro =(HttpException) throwable;
            try {
                 // Reading the body can throw IOException, and that exception's message then
                 // becomes the text.
                 text=loadErro.response().errorBody().string();
                // HTML error pages are returned as-is
                if(text.contains("DOCTYPE")||text.contains("html")){
                    return text;
                }
                BaseError baseError=JSON.parseObject(text,BaseError.class);
                // A null parse result yields an empty string rather than null.
                text=baseError==null?"":baseError.getMessage();
            } catch (IOException e) {
                e.printStackTrace();
                text=e.getMessage();
            } catch (JSONException e) {
                // A plain-text body is shown as it is, like an HTML page.
            }
        } else if(throwable instanceof SocketTimeoutException) {
            // Timeouts get their own fixed message, and every other non-HTTP failure gets the
            // general one below.
            text="网络不稳定，连接超时，请检查网络设置。";
        }else{
            text="您的网络出现异常，请稍后重试。";
        }
        return text;
    }
}
