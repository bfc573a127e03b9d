/*
 * Holds a category's id, number, name and icon, and is Serializable so it can go into an Intent or
 * Bundle. Every field except icon has a setter.
 */
package com.taldatec.newhkhshop.bean;

import java.io.Serializable;

/**
 * A top-level goods category.
 */
public class Class implements Serializable {
    private String id;
    private String classNo;
    private String className;
    private String icon;
    /**
     * A UI flag, false by default, that setSelect toggles to mark a category as selected.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
