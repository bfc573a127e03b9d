package com.taldatec.newhkhshop.utils;

/**
 * Builds the parameter string handed to the CCB (China Construction Bank) pay platform.
 */
public class UrlTest1 {

    /**
     * Joins the order into the bank's key=value&amp;... request string, for example
     * "MERCHANTID=m&amp;POSID=p&amp;BRANCHID=&amp;ORDERID=o&amp;PAYMENT=9.90&amp;CURCODE=01&amp;TXCODE=520100&amp;...&amp;TIMEOUT=t".
     *
     * @param money     amount in yuan, as shown to the user
     * @param ordercode the trade code, sent as the bank order id
     * @param posid     the counter (POS) id the server returns for the site
     * @param timeout   order expiry, yyyyMMddHHmmss
     * @param s1        the merchant id the server returns with the POS id
     *                  <p>
     *                  No MAC is appended: it is computed with the merchant's key, which the app
     *                  does not hold.
     */
    public String make(String money, String ordercode, String posid, String timeout, String s1) {
        StringBuilder sb = new StringBuilder();
        sb.append("MERCHANTID=").append(nullToEmpty(s1));
        sb.append("&POSID=").append(nullToEmpty(posid));
        sb.append("&BRANCHID=");
        sb.append("&ORDERID=").append(nullToEmpty(ordercode));
        sb.append("&PAYMENT=").append(nullToEmpty(money));
        sb.append("&CURCODE=01");
        sb.append("&TXCODE=520100");
        sb.append("&REMARK1=");
        sb.append("&REMARK2=");
        sb.append("&TYPE=1");
        sb.append("&GATEWAY=0");
        sb.append("&CLIENTIP=");
        sb.append("&REGINFO=");
        sb.append("&PROINFO=");
        sb.append("&REFERER=");
        sb.append("&TIMEOUT=").append(nullToEmpty(timeout));
        return sb.toString();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
