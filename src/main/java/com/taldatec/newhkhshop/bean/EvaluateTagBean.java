/*
 * Pairs one evaluation tag's text with a selection flag. Both are mutable, and select starts false
 * until setSelect is called.
 */
package com.taldatec.newhkhshop.bean;

public class EvaluateTagBean {
    private String datalable;
    private boolean select;

    public String getDatalable() {
        return datalable;
    }

    public void setDatalable(String datalable) {
        this.datalable = datalable;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
