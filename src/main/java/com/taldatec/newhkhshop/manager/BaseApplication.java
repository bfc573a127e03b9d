package com.taldatec.newhkhshop.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.example.library.net.ApiClient;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.GlobalApi;
import com.taldatec.newhkhshop.bean.LocationCity;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.confing.Constants;

import org.xutils.x;

/**
 * The application. Holds the logged-in user (through UserManager), the chosen city (site) and
 * the unread message count, and builds the OSS client on first use.
 * The city is kept in the preferences file "APP", so it survives a restart.
 */
public class BaseApplication extends Application {

    private static final String PREFS_NAME = "APP";
    private static final String KEY_CITY_ID = "cityid";
    private static final String KEY_CITY_NAME = "cityname";
    private static final String KEY_SITE_TYPE = "sitetype";
    /**
     * The site used until a city is chosen: the screens send the site id with every request and
     * MainActivity2 compares it, so it is never null; the place search looks in its city.
     */
    private static final String DEFAULT_CITY_ID = "1";
    private static final String DEFAULT_CITY_NAME = "青岛";

    /**
     * OSS endpoint of the bucket FileUploadCenter uploads to.
     */
    private static final String OSS_ENDPOINT = "https://oss-cn-beijing.aliyuncs.com";

    private static BaseApplication instance;

    private String cityid;
    private String cityname;
    private int siteType;
    private int messageCount;
    private OSS oss;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        // Every api path is an absolute URL, so the base URL only has to be a valid one.
        ApiClient.getInstance().init(Constants.BASE_URL);
        x.Ext.init(this);
        SharedPreferences sp = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        cityid = sp.getString(KEY_CITY_ID, DEFAULT_CITY_ID);
        cityname = sp.getString(KEY_CITY_NAME, DEFAULT_CITY_NAME);
        siteType = sp.getInt(KEY_SITE_TYPE, 0);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public User getUser_2() {
        return UserManager.getInstance().readUser();
    }

    public void setUser(User user) {
        UserManager.getInstance().waitUser(user);
    }

    /**
     * The chosen site id, or the default site before a city has been chosen.
     */
    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_CITY_ID, cityid).commit();
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_CITY_NAME, cityname).commit();
    }

    public void setSiteType(int siteType) {
        this.siteType = siteType;
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_SITE_TYPE, siteType).commit();
    }

    /**
     * Stores the chosen city's id, name and site type together.
     */
    public void saveCityInfo(LocationCity city) {
        cityid = city.getId();
        cityname = city.getCity();
        siteType = city.getSiteType();
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_CITY_ID, cityid)
                .putString(KEY_CITY_NAME, cityname)
                .putInt(KEY_SITE_TYPE, siteType)
                .commit();
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    /**
     * Asks the server for the unread message count; GlobalApi stores it and notifies listeners.
     */
    public static void UpdateMessageCount() {
        GlobalApi.getMessageCount();
    }

    /**
     * The OSS client, built on first use, with the access keys of the string resources
     * oss_access_key_id and oss_access_key_secret.
     */
    public OSS getOss() {
        if (oss == null) {
            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(getString(R.string.oss_access_key_id),
                    getString(R.string.oss_access_key_secret));
            oss = new OSSClient(getApplicationContext(), OSS_ENDPOINT, credentialProvider);
        }
        return oss;
    }
}
