/*
 * Read-only id with its datalable text; there are no setters, so values come only from outside
 * assignment.
 */
package com.taldatec.newhkhshop.bean;

public class RetrunOrderReasonBean {
    private String id;
    private String datalable;

    public String getId() {
        return id;
    }

    public String getDatalable() {
        return datalable;
    }
}
