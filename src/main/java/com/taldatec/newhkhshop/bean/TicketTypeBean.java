/*
 * A label with a select flag that starts false and can be toggled by callers, for example to mark
 * one choice in a list.
 */
package com.taldatec.newhkhshop.bean;

public class TicketTypeBean {
    private String datalable;
    private boolean select;

    public String getDatalable() {
        return datalable;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
