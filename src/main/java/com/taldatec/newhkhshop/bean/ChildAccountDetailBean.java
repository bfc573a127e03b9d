/*
 * Holds the detail of one sub-account: a type label, an on/off flag, username, an order count,
 * four permission-style booleans, an extra count string and a list of addresses. Field names keep
 * the capitalised spelling of the sample keys. Each address is an AddressInfoBean with a sale
 * flag, address text, contact details and an Aid id.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

public class ChildAccountDetailBean {

    /**
     * Type : 订货子账户
     * IsOn : true
     * UserName :
     * Dcount : 60
     * HaveAddress : true
     * HaveMoney1 : true
     * HaveMoney2 : true
     * HaveCreate : true
     * AddressInfo : [{"IsSale":true,"Address":"","ContactTel":"","ContactName":"","Aid":"3383"}]
     */

    private String Type;
    /**
     * The getter is isIsOn, which follows the same pattern as ChildAccountBean.
     */
    private boolean IsOn;
    private String UserName;
    /**
     * A String here, whereas ChildAccountBean keeps dcount as an int.
     */
    private String Dcount;
    /**
     * HaveAddress and the three flags below are plain booleans, so they are false when never set.
     */
    private boolean HaveAddress;
    private boolean HaveMoney1;
    private boolean HaveMoney2;
    private boolean HaveCreate;
    /**
     * Stored by reference; null when never set.
     */
    private List<AddressInfoBean> AddressInfo;
    /**
     * Not in the sample keys; stays null unless set.
     */
    private String Sbcount;

    public String getSbcount() {
        return Sbcount;
    }

    public void setSbcount(String Sbcount) {
        this.Sbcount = Sbcount;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public boolean isIsOn() {
        return IsOn;
    }

    public void setIsOn(boolean IsOn) {
        this.IsOn = IsOn;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getDcount() {
        return Dcount;
    }

    public void setDcount(String Dcount) {
        this.Dcount = Dcount;
    }

    public boolean isHaveCreate() {
        return HaveCreate;
    }

    public void setHaveCreate(boolean HaveCreate) {
        this.HaveCreate = HaveCreate;
    }

    public boolean isHaveMoney1() {
        return HaveMoney1;
    }

    public void setHaveMoney1(boolean HaveMoney1) {
        this.HaveMoney1 = HaveMoney1;
    }

    public boolean isHaveMoney2() {
        return HaveMoney2;
    }

    public void setHaveMoney2(boolean HaveMoney2) {
        this.HaveMoney2 = HaveMoney2;
    }

    public boolean isHaveAddress() {
        return HaveAddress;
    }

    public void setHaveAddress(boolean HaveAddress) {
        this.HaveAddress = HaveAddress;
    }

    public List<AddressInfoBean> getAddressInfo() {
        return AddressInfo;
    }

    public void setAddressInfo(List<AddressInfoBean> AddressInfo) {
        this.AddressInfo = AddressInfo;
    }

    /**
     * Static nested type, so it can be created without a ChildAccountDetailBean instance.
     */
    public static class AddressInfoBean {
        /**
         * IsSale : true
         * Address :
         * ContactTel :
         * ContactName :
         * Aid : 3383
         */

        private boolean IsSale;
        private String Address;
        private String ContactTel;
        private String ContactName;
        /**
         * An id kept as text, such as "3383".
         */
        private String Aid;

        /**
         * The accessors are isSale and setSale, not isIsSale, even though the field is IsSale.
         */
        public boolean isSale() {
            return IsSale;
        }

        public void setSale(boolean Sale) {
            IsSale = Sale;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getContactTel() {
            return ContactTel;
        }

        public void setContactTel(String ContactTel) {
            this.ContactTel = ContactTel;
        }

        public String getContactName() {
            return ContactName;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }

        public String getAid() {
            return Aid;
        }

        public void setAid(String Aid) {
            this.Aid = Aid;
        }
    }
}
