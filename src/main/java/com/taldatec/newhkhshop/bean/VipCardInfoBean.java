/*
 * Serializable, read-only card record of a number, a name and an int maxnum, which reads 0 when it
 * is not supplied.
 */
package com.taldatec.newhkhshop.bean;

import java.io.Serializable;

public class VipCardInfoBean implements Serializable {
    private String cardnum;
    private String comName;
    private int maxnum;

    public String getCardnum() {
        return cardnum;
    }

    public String getComName() {
        return comName;
    }

    public int getMaxnum() {
        return maxnum;
    }
}
