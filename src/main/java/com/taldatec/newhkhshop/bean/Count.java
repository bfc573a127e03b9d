/*
 * Wraps a single string, count1, with a getter and a setter.
 */
package com.taldatec.newhkhshop.bean;

public class Count {
    private String count1;


    public String getCount1() {
        return this.count1;
    }
    public void setCount1(String value) {
        this.count1 = value;
    }
}
