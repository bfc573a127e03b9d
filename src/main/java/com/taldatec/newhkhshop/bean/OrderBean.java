/*
 * Represents one order, holding order-level fields plus the list of OrderProductListBean items
 * under it. Most members are plain getter and setter pairs, with two exceptions: getSize counts
 * the product list on every call, and the bangingstore accessors read and write the shortName
 * field. A boolean flag, read by isSelect and written by setSelect, gives each order a selected
 * state alongside its data.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

public class OrderBean {

    private String creatTime;
    private int id;
    private int soid;
    private int mid;
    private int ROWNUMBER;

    /**
     * The field is named OrderProductList1 while its accessors are getOrderProductList and
     * setOrderProductList, so the property seen through the accessors is orderProductList.
     */
    private List<OrderProductListBean> OrderProductList1;
    private String custPhone;
    private String integral;
    private int zltime;
    /**
     * yytime is an Object while zltime is an int, so the two cannot be compared without first
     * converting yytime from its runtime type.
     */
    private Object yytime;
    private String ordercode;
    private String paytype;
    private String remark;
    private String sorderCode;
    private String bangingstore;
    private String transporter;
    private String moudleName;
    private String userName;
    private String tel;
    private String ordertype;
    private String OrderPhaseType;
    private String totalMoney;
    private String shortName;
    private String orderfrom;
    private String payway;
    /**
     * Starts false; it is read through isSelect and written through setSelect, following the
     * boolean property naming pattern.
     */
    private boolean isSelect;
    /**
     * orderstate and orderPhase are ints with no range checks; an unset value reads 0.
     */
    private int orderstate;


    private int orderPhase;
    private int addressId;
    private int size;


    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public int getOrderPhase() {
        return orderPhase;
    }

    public void setOrderPhase(int orderPhase) {
        this.orderPhase = orderPhase;
    }


    public String getOrderPhaseType() {
        return OrderPhaseType;
    }

    /**
     * Assigns the capitalised OrderPhaseType field without this., which works because the
     * parameter name differs from the field only in case.
     */
    public void setOrderPhaseType(String orderPhaseType) {
        OrderPhaseType = orderPhaseType;
    }



    /**
     * Computes the count as OrderProductList1.size() on each call rather than reading the size
     * field, so it tracks the current list; it throws NullPointerException if setOrderProductList
     * has not been given a non-null list. Example: after a list of three products is set it
     * returns 3, and adding one through getOrderProductList makes it return 4.
     */
    public int getSize() {
        return OrderProductList1.size();
    }


    public int getId() {
        return id;
    }

    public int getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(int orderstate) {
        this.orderstate = orderstate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getYytime() {
        return yytime;
    }

    public void setYytime(Object yytime) {
        this.yytime = yytime;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getZltime() {
        return zltime;
    }

    public void setZltime(int zltime) {
        this.zltime = zltime;
    }

    public String getSorderCode() {
        return sorderCode;
    }

    public void setSorderCode(String sorderCode) {
        this.sorderCode = sorderCode;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }


    public String getOrderfrom() {
        return orderfrom;
    }

    public void setOrderfrom(String orderfrom) {
        this.orderfrom = orderfrom;
    }

    /**
     * Returns shortName rather than the bangingstore field, so this accessor pair reads and writes
     * the same value as the shortName field.
     */
    public String getBangingstore() {
        return shortName;
    }

    public void setBangingstore(String shortName) {
        this.shortName = shortName;
    }


    public String getTransporter() {
        return transporter;
    }

    public void setTransporter(String transporter) {
        this.transporter = transporter;
    }

    public int getSoid() {
        return soid;
    }

    public void setSoid(int soid) {
        this.soid = soid;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }


    public String getMoudleName() {
        return moudleName;
    }

    public void setMoudleName(String moudleName) {
        this.moudleName = moudleName;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getROWNUMBER() {
        return ROWNUMBER;
    }

    public void setROWNUMBER(int ROWNUMBER) {
        this.ROWNUMBER = ROWNUMBER;
    }

    /**
     * Returns the stored list reference, so items a caller adds or removes also change what
     * getSize reports.
     */
    public List<OrderProductListBean> getOrderProductList() {
        return OrderProductList1;
    }

    public void setOrderProductList(List<OrderProductListBean> orderProductList) {
        this.OrderProductList1 = orderProductList;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }
}
