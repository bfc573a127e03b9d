/*
 * One review record with an author, text, score, tags, a reply and a second content/time pair,
 * plus its picture list; the encoded fields are handed out unchanged.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

public class ShopPingLunDet {
    private String nickName;
    private String headUrl;
    private String contents; //base64
    private String creattime;
    private String score;
    private String mark; //comma separated
    private String reply; //base64
    private String replytime;
    private String zcontents; //base64
    private String zcreattime;
    /**
     * Picture list for the record; it may be null when absent, so check it before iterating.
     */
    private List<PingLuanTu> msg1;

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    /**
     * Returns the raw base64 text; decoding it, for example with android.util.Base64 and then a
     * charset, is left to the caller.
     */
    public String getContents() {
        return contents;
    }

    public String getCreattime() {
        return creattime;
    }

    public String getScore() {
        return score;
    }

    /**
     * Returns the whole string; split(",") on "a,b" gives ["a","b"], while "" gives one empty
     * element rather than none.
     */
    public String getMark() {
        return mark;
    }

    public String getReply() {
        return reply;
    }

    public String getReplytime() {
        return replytime;
    }

    public String getZcontents() {
        return zcontents;
    }

    public String getZcreattime() {
        return zcreattime;
    }

    public List<PingLuanTu> getMsg1() {
        return msg1;
    }
}
