/*
 * Read-only record of an id, a type, minnum, maxnum, fnum and zgoods, all kept as strings; compare
 * minnum and maxnum only after parsing, since "9" sorts after "10" as text.
 */
package com.taldatec.newhkhshop.bean;

public class ZengPin {
    private String id;
    private String type;
    private String minnum;
    private String maxnum;
    private String fnum;
    private String zgoods;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMinnum() {
        return minnum;
    }

    public String getMaxnum() {
        return maxnum;
    }

    public String getFnum() {
        return fnum;
    }

    public String getZgoods() {
        return zgoods;
    }
}
