/*
 * Item whose id, name, price and url are read-only, while nums can change; nums is a string, so a
 * caller updating it must format the new count as text.
 */
package com.taldatec.newhkhshop.bean;

public class VipTrickBean {
    private String id;
    private String comname;
    private String nums;
    private String price;
    private String url;

    public String getId() {
        return id;
    }

    public String getComname() {
        return comname;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }
}
