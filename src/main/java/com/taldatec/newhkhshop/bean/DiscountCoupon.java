/*
 * Holds one coupon list as a mutable data object: a count and a type string at the top, plus a
 * nested list of ticket entries. Nothing here parses, checks or derives a value, so each getter
 * returns exactly what its setter last stored, and strings stay null until set. The outer object
 * and each ticket carry separate deleteMode flags, and no code here links them, so toggling one
 * leaves the others unchanged.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

/**
 * 优惠券列表
 */
public class DiscountCoupon {

    /**
     * Kept as text, so callers must parse it and handle null or non-numeric values themselves;
     * nothing here ties it to the size of Tickets.
     */
    private String Count;
    private String Type;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * changes made through either side show in both; null is accepted.
     */
    private List<TicketsBean> Tickets;
    /**
     * Starts false and only changes through setDeleteMode; no other member reads it.
     */
    private boolean deleteMode;

    public boolean isDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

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

    public static class TicketsBean {

        private String Title;
        private String Ticketname;
        private String Dprice;
        private String Count;
        private String Endtime;
        private String Addid;
        private String Pid;
        /**
         * Stored as a String rather than a boolean, so any yes/no test on it is a string
         * comparison left to the caller.
         */
        private String isOut;
        /**
         * This per-ticket flag is independent of the outer deleteMode; setting one never updates
         * the other.
         */
        private boolean deleteMode ;

        public boolean isDeleteMode() {
            return deleteMode;
        }

        public void setDeleteMode(boolean deleteMode) {
            this.deleteMode = deleteMode;
        }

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

        public String getIsOut() {
            return isOut;
        }

        public void setIsOut(String isOut) {
            this.isOut = isOut;
        }
    }
}
