/*
 * Describes one selectable range, given by minnum and maxnum, together with a list of
 * WaterBuyCoinGiftBean entries and a checked flag that reads false until set.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

/**
 * The fields have no access modifier, so other classes in this package can read and write them
 * directly without going through the accessors.
 */
public class WaterBuyCoinTagBean {
    boolean checked;

    String rid;
    /**
     * The bounds are text, and compared as strings "10" sorts before "9", so parse them to numbers
     * before any range check.
     */
    String minnum;
    String maxnum;
    List<WaterBuyCoinGiftBean> zp;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getMinnum() {
        return minnum;
    }

    public void setMinnum(String minnum) {
        this.minnum = minnum;
    }

    public String getMaxnum() {
        return maxnum;
    }

    public void setMaxnum(String maxnum) {
        this.maxnum = maxnum;
    }

    public List<WaterBuyCoinGiftBean> getZp() {
        return zp;
    }

    public void setZp(List<WaterBuyCoinGiftBean> zp) {
        this.zp = zp;
    }

    public static class ZPBean {
    }
}
