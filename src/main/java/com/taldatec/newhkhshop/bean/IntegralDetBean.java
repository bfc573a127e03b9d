/*
 * Holds one points record made of four strings and a list of JfentityBean items, each item itself
 * a set of string fields. Every accessor returns or stores its field directly with no parsing, so
 * numeric-looking values stay text. The list is stored by reference, so the caller and this object
 * share it.
 */
package com.taldatec.newhkhshop.bean;

import java.util.ArrayList;

public class IntegralDetBean {

    /**
     * Kept as text; callers must parse it for any arithmetic and handle null or non-numeric
     * content.
     */
    private String Jifen;
    private String Endtime;
    private String Activityname;
    private String Syed;
    /**
     * Declared as ArrayList rather than List, so setJfentity only accepts an ArrayList or a
     * subclass; the reference is stored as given and may be null.
     */
    private ArrayList<JfentityBean> Jfentity;

    public String getJifen() {
        return Jifen;
    }

    public void setJifen(String Jifen) {
        this.Jifen = Jifen;
    }

    public String getEndtime() {
        return Endtime;
    }

    public void setEndtime(String Endtime) {
        this.Endtime = Endtime;
    }

    public String getActivityname() {
        return Activityname;
    }

    public void setActivityname(String Activityname) {
        this.Activityname = Activityname;
    }

    public ArrayList<JfentityBean> getJfentity() {
        return Jfentity;
    }

    public void setJfentity(ArrayList<JfentityBean> Jfentity) {
        this.Jfentity = Jfentity;
    }

    public String getSyed() {
        return Syed;
    }

    public void setSyed(String Syed) {
        this.Syed = Syed;
    }

    /**
     * A nested item type whose fields are all Strings; instances are independent of the outer
     * object apart from being held in its list.
     */
    public static class JfentityBean {
        private String Id;
        private String Cid;
        private String Url;
        private String Comname;
        private String Jifen;
        private String Money;
        /**
         * Residue is also stored as a String, so any comparison with Jifen or Money is a
         * caller-side parse.
         */
        private String Residue;
        private String Cannot;
        private String Description;

        public String getCid() {
            return Cid;
        }

        public void setCid(String Cid) {
            this.Cid = Cid;
        }

        public String getId() {
            return Id;
        }

        /**
         * The parameter name differs from the field only in case, so the assignment writes the
         * field without this.
         */
        public void setId(String id) {
            Id = id;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getComname() {
            return Comname;
        }

        public void setComname(String Comname) {
            this.Comname = Comname;
        }

        public String getJifen() {
            return Jifen;
        }

        public void setJifen(String Jifen) {
            this.Jifen = Jifen;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getResidue() {
            return Residue;
        }

        public void setResidue(String Residue) {
            this.Residue = Residue;
        }

        public String getCannot() {
            return Cannot;
        }

        public void setCannot(String Cannot) {
            this.Cannot = Cannot;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }
    }
}
