/*
 * Read-only listing with a logo, name, distance, image url and count, all strings; the class name
 * starts in lowercase, so references must use that exact spelling.
 */
package com.taldatec.newhkhshop.bean;

public class couponShiti {
    private String logo;
    private String name;
    private String distance;
    private String imgurl;
    private String count;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getCount() {
        return count;
    }
}
