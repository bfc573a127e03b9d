/*
 * Holds one record with a sale name, a count, an item name, start and end text and a title, each
 * as a mutable field with a getter and setter. Only count is numeric.
 */
package com.taldatec.newhkhshop.bean;

public class PropertyBean {
    /**
     * salename : 23226c4e3c6f6ad85c9d6387c211f7ef
     * count : 1
     * comname : 歪歪梨
     * statrdate : 2017-07-17 17:46
     * enddate : 2017-08-18 00:00
     */

    private String salename;
    /**
     * Primitive int, so a count that was never set reads 0 and cannot be told apart from a real
     * zero.
     */
    private int count;
    private String comname;
    /**
     * Start and end are text in the sample's minute-resolution form, so comparing them needs
     * parsing. The bean never checks that the end follows the start.
     */
    private String statrdate;
    private String enddate;
    private String actitvetitle;

    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public String getStatrdate() {
        return statrdate;
    }

    public void setStatrdate(String statrdate) {
        this.statrdate = statrdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getActitvetitle() {
        return actitvetitle;
    }

    public void setActitvetitle(String actitvetitle) {
        this.actitvetitle = actitvetitle;
    }
}
