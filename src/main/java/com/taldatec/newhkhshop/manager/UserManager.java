/*
 * Holds the logged-in user in memory and persists it as Base64-encoded JSON under USER in the
 * "hkh" SharedPreferences. waitUser saves it. readUser returns the cached user, or else decodes
 * the stored one and caches it. clearUser blanks both. The login checks treat a null from readUser
 * as logged out. getInstance creates the singleton lazily without synchronization, and
 * BaseApplication's instance must exist first because the constructor reads its preferences.
 */
package com.taldatec.newhkhshop.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.taldatec.newhkhshop.activity.LoginActivity;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.utils.GsonUtil;

import java.io.UnsupportedEncodingException;

public class UserManager {

    private  final  String USER_KEY="USER";

    private User user;

    private static UserManager instance;

    private UserManager(){
        sharedPreferences= BaseApplication.getInstance().getSharedPreferences("hkh",Context.MODE_PRIVATE);
    }

    public boolean checkLogin() {
        return checkLoginSkipLogin(null);
    }

    /**
     * When no user is found and an activity is given, opens LoginActivity. It returns false either
     * way.
     */
    public boolean checkLoginSkipLogin(Activity context) {
        if (readUser() == null) {
            if (context != null) {
                context.startActivity(new Intent(context, LoginActivity.class));
            }
            return false;
        }
        return true;
    }

    private SharedPreferences sharedPreferences;



    public static UserManager getInstance(){
           if(instance==null)
               instance=new UserManager();
           return instance;

    }

    public void waitUser(User user0){

        // A null argument re-saves the cached user unchanged.
        if(user0!=null)user=user0;
        String jsonstr= GsonUtil.getInstance().toString(user);
        byte[] jbytes=jsonstr.getBytes();
        String str= Base64.encodeToString(jbytes,Base64.DEFAULT);
        sharedPreferences.edit().putString(USER_KEY, str).commit();

    }

    public User readUser(){
        if(user!=null)return user;
        String str=sharedPreferences.getString(USER_KEY,null);
        // After clearUser the stored value is "", not null, so it passes this check and goes on to
        // decoding.
        if(str==null)return null;
        try {
            String jsonresult_old= new String(Base64.decode(str,Base64.DEFAULT),"UTF-8");
            User user0= GsonUtil.getInstance().getModel(jsonresult_old,User.class);
            if(user0==null)return null;
            user=user0;
            return  user;

        } catch (UnsupportedEncodingException e) {
            // Only an unknown charset name lands here, and the method then returns null.
            Log.e("UserManager",e.getMessage());
        }
        return null;
    }

    public void clearUser(){
        // Writes an empty string instead of removing the key, and drops the cache so readUser goes
        // back to storage.
        sharedPreferences.edit().putString(USER_KEY,"").commit();
        user=null;
    }


}
