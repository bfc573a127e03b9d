/*
 * Holds one order record as mutable fields, each with a getter and a setter, and does no
 * validation, conversion or derivation, so every value comes back exactly as it was set. Money and
 * points fields such as totalMoney, fright and integral are kept as text, so a caller must parse
 * them before any arithmetic. The counters from yhqyh through ordersource are ints that read 0
 * until set. The Object-typed fields accept a value of any runtime type, so a reader must check
 * that type before casting.
 */
package com.taldatec.newhkhshop.bean;

public class VipBuyTrickBean {

    private String id;
    /**
     * The field starts with a capital while its accessors are getTradinfo and setTradinfo, so the
     * property name taken from the accessors is tradinfo; code that maps by field name and code
     * that maps through accessors see keys that differ in case.
     */
    private Object Tradinfo;
    private String ordercode;
    private String remark;
    private String creatby;
    private String handlersId;
    private String custPhone;
    private String creatTime;
    private String addressId;
    private String siteid;
    private String address;
    private String contact;
    private String tel;
    private String paytype;
    /**
     * Kept as a String, so a value such as "12.50" must be parsed before sums or comparisons, and
     * an unset total is null rather than zero.
     */
    private String totalMoney;
    private String fright;
    private String integral;
    /**
     * Reads false until set; because the getter uses the is prefix, the property name taken from
     * the accessors is iskp.
     */
    private boolean iskp;
    private String type;
    /**
     * Declared as Object, as are Tradinfo, invoiceid and formid, so the value keeps whatever
     * runtime type it was given, for example a String or a Map, and any cast must match that type.
     */
    private Object yyTime;
    private String tradCode;
    private Object invoiceid;
    /**
     * These int fields start at 0, so a value that was never set can't be told apart from an
     * explicit 0.
     */
    private int yhqyh;
    private int zfyh;
    private int dkqyh;
    private int jfyh;
    private int jfyhs;
    private int dzyh;
    /**
     * Read and written only through its accessors, with no check on the range; any int, negative
     * ones included, is stored as given.
     */
    private int ordersource;
    private Object formid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getTradinfo() {
        return Tradinfo;
    }

    public void setTradinfo(Object Tradinfo) {
        this.Tradinfo = Tradinfo;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatby() {
        return creatby;
    }

    public void setCreatby(String creatby) {
        this.creatby = creatby;
    }

    public String getHandlersId() {
        return handlersId;
    }

    public void setHandlersId(String handlersId) {
        this.handlersId = handlersId;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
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

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getFright() {
        return fright;
    }

    public void setFright(String fright) {
        this.fright = fright;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public boolean isIskp() {
        return iskp;
    }

    public void setIskp(boolean iskp) {
        this.iskp = iskp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getYyTime() {
        return yyTime;
    }

    public void setYyTime(Object yyTime) {
        this.yyTime = yyTime;
    }

    public String getTradCode() {
        return tradCode;
    }

    public void setTradCode(String tradCode) {
        this.tradCode = tradCode;
    }

    public Object getInvoiceid() {
        return invoiceid;
    }

    public void setInvoiceid(Object invoiceid) {
        this.invoiceid = invoiceid;
    }

    public int getYhqyh() {
        return yhqyh;
    }

    public void setYhqyh(int yhqyh) {
        this.yhqyh = yhqyh;
    }

    public int getZfyh() {
        return zfyh;
    }

    public void setZfyh(int zfyh) {
        this.zfyh = zfyh;
    }

    public int getDkqyh() {
        return dkqyh;
    }

    public void setDkqyh(int dkqyh) {
        this.dkqyh = dkqyh;
    }

    public int getJfyh() {
        return jfyh;
    }

    public void setJfyh(int jfyh) {
        this.jfyh = jfyh;
    }

    public int getJfyhs() {
        return jfyhs;
    }

    public void setJfyhs(int jfyhs) {
        this.jfyhs = jfyhs;
    }

    public int getDzyh() {
        return dzyh;
    }

    public void setDzyh(int dzyh) {
        this.dzyh = dzyh;
    }

    public int getOrdersource() {
        return ordersource;
    }

    public void setOrdersource(int ordersource) {
        this.ordersource = ordersource;
    }

    public Object getFormid() {
        return formid;
    }

    public void setFormid(Object formid) {
        this.formid = formid;
    }
}
