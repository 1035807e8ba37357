/*
 * Persists connection and login settings as strings in the app-private preferences file named
 * "config". The constructor opens that file and a single Editor, and every setter reuses that
 * Editor. Each setter puts one key and commits synchronously, so the value is written before the
 * setter returns. Each getter reads the same key and returns a default when the key is absent: an
 * empty string for most keys, "0" for conceal, and fixed URLs for BaseURL and webUrl.
 */
package com.authentication.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * The context must be non-null. One editor is created here and shared by all setters of this
     * instance.
     */
    public SharePreferenceUtil(Context context){
        sp = context.getSharedPreferences("config",Context.MODE_PRIVATE);
        editor =  sp.edit();
    }
    public void  setIP(String IP){
        editor.putString("IP",IP);
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }
    public String getIP(){
        return  sp.getString("IP","");
    }



    public void  setisconceal(String conceal){
        editor.putString("conceal",conceal);
        editor.commit();
    }
    public String getisconceal(){
        // Unlike the other keys, this one falls back to "0" rather than "" when it was never
        // saved.
        return  sp.getString("conceal","0");
    }





    public void  setPort(String Port){
        editor.putString("Port",Port);
        editor.commit();
    }
    public String getPort(){
        return  sp.getString("Port","");
    }





    public void  setusername(String username){
        editor.putString("username",username);
        editor.commit();
    }
    public String getusername(){
        return  sp.getString("username","");
    }




    public void  setpassword(String password){
        editor.putString("password",password);
        editor.commit();
    }
    public String getpassword(){
        return  sp.getString("password","");
    }




    public void  setuid(String uid){
        editor.putString("uid",uid);
        editor.commit();
    }
    public String getuid(){
        return  sp.getString("uid","");
    }

    /**
     * The key is spelled "MoudleId". Changing the spelling in only one place would make
     * getMoudleId miss values already stored.
     */
    public void  setMoudleId(String MoudleId){
        editor.putString("MoudleId",MoudleId);
        editor.commit();
    }
    public String getMoudleId(){
        return  sp.getString("MoudleId","");
    }

    public void  setRelName(String RelName){
        editor.putString("RelName",RelName);
        editor.commit();
    }
    public String getRelName(){
        return  sp.getString("RelName","");
    }
    public void  setBaseURL(String BaseURL){
        editor.putString("BaseURL",BaseURL);
        editor.commit();
    }
    public String getBaseURL(){
        // The built-in URL is used only when the key is absent. If an empty string was saved, that
        // empty string is returned instead.
        return  sp.getString("BaseURL","https://service.example:23100/api/");
    }
    public void  setPageKey(String PageKey){
        editor.putString("PageKey",PageKey);
        editor.commit();
    }
    public String getPageKey(){
        return  sp.getString("PageKey","");
    }

    public void  setWebUrl(String webUrl){
        editor.putString("webUrl",webUrl);
        editor.commit();
    }
    public String getWebUrl(){
        // Same fallback rule as getBaseURL, but with a different built-in URL and port.
        return  sp.getString("webUrl","http://service.example:23141/");
    }

}
