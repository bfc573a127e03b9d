/*
 * Fixed entry of an icon int, a label and a Class object, all set in the constructor and read
 * through getters only; unlike MeItemBean, nothing can change afterwards.
 */
package com.taldatec.newhkhshop.bean.uibean;

public class MeMenuItemBean {
    private int iconRes;
    private String name;
    private Class<?> intentClass;

    public MeMenuItemBean(int iconRes, String name, Class<?> intentClass) {
        this.iconRes = iconRes;
        this.name = name;
        this.intentClass = intentClass;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the Class passed to the constructor, possibly null; nothing checks it.
     */
    public Class<?> getIntentClass() {
        return intentClass;
    }
}
