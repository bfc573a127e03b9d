package com.taldatec.newhkhshop.adapter.uiadapter;

/**
 * One permission group on the privacy screen. getIt records whether the permissions were granted
 * when the row was last bound.
 */
public class PrivacyBean {
    private String title;
    private String info;
    private String[] permission;
    private boolean getIt;

    public PrivacyBean(String title, String info, String[] permission) {
        this.title = title;
        this.info = info;
        this.permission = permission;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String[] getPermission() {
        return permission;
    }

    public boolean isGetIt() {
        return getIt;
    }

    public void setGetIt(boolean getIt) {
        this.getIt = getIt;
    }
}
