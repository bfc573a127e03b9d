/*
 * Serializable holder of a single brand string, read through getBrand.
 */
package com.taldatec.newhkhshop.bean;

import java.io.Serializable;

public class DaPaiTou implements Serializable {
    private String brand;

    public String getBrand() {
        return brand;
    }
}
