/*
 * A lazily created singleton over PreferenceHelper that stores a User's fields under fixed
 * preference keys and reads some of them back. saveUser writes nine keys and does nothing for
 * null; removeUser deletes the same nine keys. getToken reads "token" through
 * MyApplication.context. saveUser and removeUser never touch that key, so it outlives removeUser.
 */
package com.renretia.ybt.config;

import android.content.Context;

import com.renretia.ybt.model.User;

/**
 * 用户信息管理
 */
public class UserManager {
    /**
     * Holds the context from the first getManager call. Later calls ignore their argument, because
     * the instance already exists.
     */
    private static Context mContext;

    private static UserManager mUserManager;

    public static UserManager getManager(Context ctx){
        if (mUserManager ==null){
            mUserManager = new UserManager(ctx);
        }

        return mUserManager;
    }

    private UserManager(Context ctx){
        mContext = ctx;
    }

    public String getToken(){
        return     PreferenceHelper.getInstance(MyApplication.context).getString("token", "");
    }

    public String getUsername(){
        return      PreferenceHelper.getInstance(mContext).getString("username", "");
    }

    public String getTel(){
        return       PreferenceHelper.getInstance(mContext).getString("tel","");
    }

    public String getUserId(){
        return       PreferenceHelper.getInstance(mContext).getString("userid", "");
    }

    public String getPhoto(){
        return  PreferenceHelper.getInstance(mContext).getString("pic", "");
    }

    public void saveUser(User user){
        if (user != null){
            PreferenceHelper.getInstance(mContext).putString("userid", user.getId());
            PreferenceHelper.getInstance(mContext).putString("username", user.getUsername());
            PreferenceHelper.getInstance(mContext).putString("userpwd", user.getPassword());
            PreferenceHelper.getInstance(mContext).putString("pic", user.getPic());
            PreferenceHelper.getInstance(mContext).putString("sex", user.getSex());
            PreferenceHelper.getInstance(mContext).putString("status", user.getStatus());
            PreferenceHelper.getInstance(mContext).putString("tel", user.getTel());
            PreferenceHelper.getInstance(mContext).putString("time", user.getTime());
            PreferenceHelper.getInstance(mContext).putString("realname", user.getRealname());
        }
    }

    public void removeUser(){
        PreferenceHelper.getInstance(mContext).removeKey("userid");
        PreferenceHelper.getInstance(mContext).removeKey("username");
        PreferenceHelper.getInstance(mContext).removeKey("userpwd");
        PreferenceHelper.getInstance(mContext).removeKey("pic");
        PreferenceHelper.getInstance(mContext).removeKey("sex");
        PreferenceHelper.getInstance(mContext).removeKey("status");
        PreferenceHelper.getInstance(mContext).removeKey("tel");
        PreferenceHelper.getInstance(mContext).removeKey("time");
        PreferenceHelper.getInstance(mContext).removeKey("realname");
    }
}
