/*
 * Keeps the login session in one static Session and persists it as CacheUtils text in the private
 * SharedPreferences file ARG, under key ARG. saveUser fills the static instance in memory only, so
 * saveCacheSession must follow to store it. getCacheSession returns the stored copy without
 * placing it in the static field. clearCacheSession, and so logout, wipe the whole file and drop
 * the static instance.
 */
package com.elbevo.cn.cyp.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elbevo.cn.cyp.utils.CacheUtils;

import java.io.Serializable;

public class Session implements Serializable {
	public static final String ARG = "Session";

    public static Session session;

    private int code;
    private String ssid;
    private User user;
    private boolean isThridLogin;
    /**
     * Creates an empty session on first use, so it does not return null, but a fresh one has a
     * null ssid and user and a code of 0.
     */
    public static Session getSession() {
        if (session == null) {
            session = new Session();
        }
        return session;
    }
   public static void saveCacheSession(Context context,Session session){
       SharedPreferences preferences=context.getSharedPreferences(ARG, Context.MODE_PRIVATE);  
       String seesionStr=CacheUtils.serialize(session);
       SharedPreferences.Editor editor=preferences.edit();
       editor.putString(ARG, seesionStr); 
       // commit writes synchronously and blocks until the file is saved.
       editor.commit();
   };
   
   public static Session getCacheSession(Context context){
       SharedPreferences preferences=context.getSharedPreferences(ARG, Context.MODE_PRIVATE);  
       String sess=preferences.getString(ARG, null);    
       // Returns null both when nothing was saved and when the stored string is empty.
       if(!TextUtils.isEmpty(sess)){
           return (Session)CacheUtils.deSerialize(sess);
       }
       return null;
   }
   
   public static void clearCacheSession(Context context){
       SharedPreferences preferences = context.getSharedPreferences(ARG, Context.MODE_APPEND);
       SharedPreferences.Editor editor = preferences.edit();
       // clear removes every key in this preference file, not just ARG.
       editor.clear();
       editor.commit();
       session = null;
   };
   public void logout(Context context){
       clearCacheSession(context);
   }
   
   /**
    * Writes into the static session, not this instance, and a null user is ignored. A null
    * userinfo makes getSsid throw before any field is written; the exception is printed and
    * swallowed.
    */
   public void saveUser(Context context,User user){
       if(user != null){
           try{
               getCacheSession(context);
               int code = user.getCode();
               String ssid = user.getUserinfo().getSsid();
               session.setCode(code);
               session.setSsid(ssid);
               session.setUser(user);
               session.setIsThridLogin(false);
           }catch (Exception e) {
               e.printStackTrace();
        }
           
       }
   }
    public static void setSession(Session session) {
        Session.session = session;
    }

    public boolean isThridLogin() {
        return isThridLogin;
    }

    public void setIsThridLogin(boolean isThridLogin) {
        this.isThridLogin = isThridLogin;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
