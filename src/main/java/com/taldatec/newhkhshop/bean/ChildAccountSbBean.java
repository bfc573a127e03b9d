/*
 * Holds one code-label pair, such as code "2" with a text label; the label field is spelled
 * datalable.
 */
package com.taldatec.newhkhshop.bean;

public class ChildAccountSbBean {

    /**
     * datacode : 2
     * datalable : 余额
     */

    private String datacode;
    private String datalable;

    public String getDatacode() {
        return datacode;
    }

    public void setDatacode(String datacode) {
        this.datacode = datacode;
    }

    public String getDatalable() {
        return datalable;
    }

    public void setDatalable(String datalable) {
        this.datalable = datalable;
    }
}
