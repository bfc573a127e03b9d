/*
 * Holds one logistics entry as three strings: a creation time, a state name and contents. Each is
 * stored and returned unchanged, and nothing here parses the time or orders entries.
 */
package com.taldatec.newhkhshop.bean;

public class LogisticsBean {

    private String creattime;
    private String statename;
    private String contents;

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    public String getStatename() {
        return statename;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}
