/*
 * Holds a count, a type and a list of TicketsBean entries, each entry made of text fields and one
 * Object field. Both classes implement Serializable, so instances can be written with Java
 * serialization, but only if every value they reference is serializable too.
 */
package com.taldatec.newhkhshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the shape of the class; adding
 * or renaming a field changes it, and data written before such a change then fails to deserialize.
 */
public class VipUserCardInfoBean implements Serializable{
    /**
     * The field names start with capitals, but the property names taken from the accessors are
     * count, type and tickets, so mapping by field and mapping by accessor use different keys.
     */
    private String Count;
    private String Type;
    /**
     * List is not itself Serializable; writing this object works only if the list instance stored
     * here, and each TicketsBean in it, can be serialized.
     */
    private List<TicketsBean> Tickets;

    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public List<TicketsBean> getTickets() {
        return Tickets;
    }

    public void setTickets(List<TicketsBean> Tickets) {
        this.Tickets = Tickets;
    }

    public static class TicketsBean implements Serializable{

        private String Title;
        private String Ticketname;
        private String Dprice;
        private String Count;
        private String Endtime;
        private String Addid;
        private String Pid;
        /**
         * Typed as Object, so serializing a ticket throws NotSerializableException when the value
         * stored here isn't serializable.
         */
        private Object UseTime;
        private String Url;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTicketname() {
            return Ticketname;
        }

        public void setTicketname(String Ticketname) {
            this.Ticketname = Ticketname;
        }

        public String getDprice() {
            return Dprice;
        }

        public void setDprice(String Dprice) {
            this.Dprice = Dprice;
        }

        public String getCount() {
            return Count;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public String getEndtime() {
            return Endtime;
        }

        public void setEndtime(String Endtime) {
            this.Endtime = Endtime;
        }

        public String getAddid() {
            return Addid;
        }

        public void setAddid(String Addid) {
            this.Addid = Addid;
        }

        public String getPid() {
            return Pid;
        }

        public void setPid(String Pid) {
            this.Pid = Pid;
        }

        public Object getUseTime() {
            return UseTime;
        }

        public void setUseTime(Object UseTime) {
            this.UseTime = UseTime;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
