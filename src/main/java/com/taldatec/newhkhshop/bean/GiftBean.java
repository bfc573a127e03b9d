/*
 * Carries a name, two ids and two int counts; only nums and count have setters, so a caller can
 * change the quantities while the name and ids stay read-only.
 */
package com.taldatec.newhkhshop.bean;

/**
 * A gift that comes with an order line.
 */
public class GiftBean {
    private String comName;
    /**
     * nums and count are separate ints and nothing here ties one to the other; each reads 0 until
     * it is set.
     */
    private int nums;
    private int count;
    private String gid;
    private String pid;

    public String getComName() {
        return comName;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGid() {
        return gid;
    }

    public String getPid() {
        return pid;
    }
}
