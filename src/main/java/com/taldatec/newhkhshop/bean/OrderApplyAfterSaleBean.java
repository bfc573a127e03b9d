/*
 * Models an order for an after-sale application: order-level fields on the outer class and one
 * Msg2Bean per line item in the msg2 list, each of which may carry its own GiftBean list. Every
 * value except status and id is held as a String, including amounts and counts, so the bean does
 * no arithmetic and never validates formats. Getters return exactly what setters stored, and both
 * lists are held by reference. Fields read null or 0 until set.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

public class OrderApplyAfterSaleBean {

    private int status;
    /**
     * The money values deductionMoney, integralMoney, gproductMoney, stotal, totalMoney and fright
     * are independent strings; nothing here sums them or checks that they agree with one another.
     */
    private String deductionMoney;
    private String integralMoney;
    private String jfBalance;
    private String gproductMoney;
    private int id;
    private String sorderCode;
    private String ckCode;
    private String stotal;
    private String storeName;
    private String moudlename;
    /**
     * Has a getter but no setter, so none of this class's methods ever changes it; it stays null
     * unless the field is written directly.
     */
    private String paywaystatus;
    private String psuser;
    private String contactName;
    private String contactTel;
    private String totalMoney;
    private String location;
    private String address;
    private String payway;
    private String fright;
    private String orderstate;
    private String creatTime;
    private String payTime;
    private String psType;
    /**
     * Line items of the order, in the order they were stored; callers iterating it must handle
     * null when setMsg2 was never called.
     */
    private List<Msg2Bean> msg2;

    public String getPaywaystatus() {
        return paywaystatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getDeductionMoney() {
        return deductionMoney;
    }

    public void setDeductionMoney(String deductionMoney) {
        this.deductionMoney = deductionMoney;
    }

    public String getIntegralMoney() {
        return integralMoney;
    }

    public void setIntegralMoney(String integralMoney) {
        this.integralMoney = integralMoney;
    }

    public String getJfBalance() {
        return jfBalance;
    }

    public void setJfBalance(String jfBalance) {
        this.jfBalance = jfBalance;
    }

    public String getGproductMoney() {
        return gproductMoney;
    }

    public void setGproductMoney(String gproductMoney) {
        this.gproductMoney = gproductMoney;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSorderCode() {
        return sorderCode;
    }

    public void setSorderCode(String sorderCode) {
        this.sorderCode = sorderCode;
    }

    public String getCkCode() {
        return ckCode;
    }

    public void setCkCode(String ckCode) {
        this.ckCode = ckCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getMoudlename() {
        return moudlename;
    }

    public void setMoudlename(String moudlename) {
        this.moudlename = moudlename;
    }

    public String getPsuser() {
        return psuser;
    }

    public void setPsuser(String psuser) {
        this.psuser = psuser;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public String getStotal() {
        return stotal;
    }

    public void setStotal(String stotal) {
        this.stotal = stotal;
    }

    public String getFright() {
        return fright;
    }

    public void setFright(String fright) {
        this.fright = fright;
    }

    public String getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(String orderstate) {
        this.orderstate = orderstate;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPsType() {
        return psType;
    }

    public void setPsType(String psType) {
        this.psType = psType;
    }

    /**
     * Hands back the stored list itself, so adding or removing items through it changes this
     * order's line items.
     */
    public List<Msg2Bean> getMsg2() {
        return msg2;
    }

    public void setMsg2(List<Msg2Bean> msg2) {
        this.msg2 = msg2;
    }

    /**
     * A static nested class, so a line item can be created without an enclosing
     * OrderApplyAfterSaleBean and holds no reference to one.
     */
    public static class Msg2Bean {

        /**
         * fanjf, xsprice, jfyh, yhqyh and payticket are per-item text values stored without
         * parsing; the outer bean keeps its own separate order-level amounts.
         */
        private String fanjf;
        private String xsprice;
        private String saleName;


        public String getSaleName() {
            return saleName;
        }

        public void setSaleName(String saleName) {
            this.saleName = saleName;
        }

        /**
         * comName and saleName are ordinary instance fields of each line item; their position
         * among the accessors has no effect on behaviour.
         */
        private String comName;

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        private String imgurl;
        private String jfyh;
        private String total;
        /**
         * nums and tnum are Strings here, unlike the int counts in the after-sale beans, so they
         * must be parsed before comparison or arithmetic, and the caller has to handle empty or
         * null text.
         */
        private String nums;
        private String tnum;
        private String payticket;
        private String pid;
        private String yhqyh;
        private String SKU;
        /**
         * Gifts here belong to this one line item rather than to the whole order; the field is
         * null until setGift is called.
         */
        private List<GiftBean> gift;

        public String getSKU() {
            return SKU;
        }

        public void setSKU(String SKU) {
            this.SKU = SKU;
        }


        public String getXsprice() {
            return xsprice;
        }

        public void setXsprice(String xsprice) {
            this.xsprice = xsprice;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getTnum() {
            return tnum;
        }

        public void setTnum(String tnum) {
            this.tnum = tnum;
        }

        public String getPayticket() {
            return payticket;
        }

        public void setPayticket(String payticket) {
            this.payticket = payticket;
        }


        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        /**
         * Returns the same list that was stored, so changes a caller makes to it are seen by this
         * item.
         */
        public List<GiftBean> getGift() {
            return gift;
        }

        public void setGift(List<GiftBean> gift) {
            this.gift = gift;
        }


        public String getYhqyh() {
            return yhqyh;
        }

        public void setYhqyh(String yhqyh) {
            this.yhqyh = yhqyh;
        }


        public String getJfyh() {
            return jfyh;
        }

        public void setJfyh(String jfyh) {
            this.jfyh = jfyh;
        }


        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getFanjf() {
            return fanjf;
        }

        public void setFanjf(String fanjf) {
            this.fanjf = fanjf;
        }


    }
}
