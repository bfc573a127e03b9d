/*
 * Read-only pair of an id and a bname string, both null until filled from outside.
 */
package com.taldatec.newhkhshop.bean;

public class PopData {
    private String id;
    private String bname;

    public String getId() {
        return id;
    }

    public String getBname() {
        return bname;
    }
}
