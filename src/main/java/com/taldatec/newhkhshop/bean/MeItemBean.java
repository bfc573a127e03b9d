/*
 * Mutable entry holding a name, an int icon, a checkLogin flag and a Class object; every field has
 * a getter and setter, and none of them validates.
 */
package com.taldatec.newhkhshop.bean;

public class MeItemBean {
    private String name;
    /**
     * Stored as given, with no check; it reads 0 until set.
     */
    private int icon;
    private boolean checkLogin;
    private java.lang.Class<?> aClass; // bean.Class hides java.lang.Class in this package

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isCheckLogin() {
        return checkLogin;
    }

    public void setCheckLogin(boolean checkLogin) {
        this.checkLogin = checkLogin;
    }

    /**
     * Returns the stored Class object, which is null until setaClass is called.
     */
    public java.lang.Class<?> getaClass() {
        return aClass;
    }

    public void setaClass(java.lang.Class<?> aClass) {
        this.aClass = aClass;
    }
}
