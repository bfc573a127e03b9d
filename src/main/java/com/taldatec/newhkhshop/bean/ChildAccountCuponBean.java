/*
 * Read-only count, sale name and pid; dcount is an int, so it reads 0 when never filled.
 */
package com.taldatec.newhkhshop.bean;

public class ChildAccountCuponBean {
    private int dcount;
    private String saleName;
    private String pid;

    public int getDcount() {
        return dcount;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getPid() {
        return pid;
    }
}
