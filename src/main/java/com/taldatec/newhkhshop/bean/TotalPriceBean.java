/*
 * Holds one totals result as text: address and contact fields, money and point amounts, and five
 * lists of nested records, namely DKQBean, DZYHBean, JTJBean, YHQBean and ComgiftbBean, each a
 * static nested class made only of fields with getters and setters. YHQBean nests a single
 * GoodsBean, and ComgiftbBean nests lists of CommodityBean and GiftBean, so the data forms a tree
 * up to three levels below the top object. No method computes, checks or copies anything: values
 * go in through setters and come back unchanged, and every field starts as null.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

public class TotalPriceBean {

    /**
     * addid, address, phone and username are separate strings, and nothing here checks that they
     * describe the same address entry.
     */
    private String addid;
    private String address;
    /**
     * The amount fields such as dikouquan, disbursements, dizhiyh, jietijia, peisong, peisongyh
     * and youhuiquan are text, so totals must be parsed first, and a null or empty value needs
     * handling before any sum.
     */
    private String dikouquan;
    private String disbursements;
    private String dizhiyh;
    private String jietijia;
    /**
     * Separate from jifens further down; each has its own accessors, and setting one leaves the
     * other unchanged.
     */
    private String jifen;//所用积分
    private String jifenline;//积分能购买多少金额的商品
    /**
     * The field and its getJsreult/setJsreult accessors share this exact spelling, so any mapping
     * by name must use it.
     */
    private String jsreult;
    private String amountLine;
    private String peisong;
    private String peisongyh;
    private String phone;
    private String username;
    private String youhuiquan;
    private String minejf;
    /**
     * Each list field stays null until its setter runs, and its getter hands back the stored list
     * itself, so callers that iterate need a null check, and edits made through the returned list
     * change this object.
     */
    private List<ComgiftbBean> comgift;
    /**
     * The capitalized names DKQ, DZYH, JTJ and YHQ are used in both the fields and the accessors
     * (getDKQ, setYHQ and so on), so code matching them by name must keep the case.
     */
    private List<DKQBean> DKQ;
    private List<DZYHBean> DZYH;
    private List<JTJBean> JTJ;
    private List<YHQBean> YHQ;
    private String sbbalance;//上报余额
    /**
     * parentsb holds its codes as strings, so test them with equals rather than ==.
     */
    private String parentsb;//用户的父级是否是上报用户是:1,不是:0。
    private String sbdisbursements;//上报用户红利
    private String jifens;   //计算结果积分

    public String getMinejf() {
        return minejf;
    }

    public void setMinejf(String minejf) {
        this.minejf = minejf;
    }


    public String getJifenline() {
        return jifenline;
    }

    public void setJifenline(String jifenline) {
        this.jifenline = jifenline;
    }

    public String getJsreult() {
        return jsreult;
    }

    public void setJsreult(String jsreult) {
        this.jsreult = jsreult;
    }

    public String getAmountLine() {
        return amountLine;
    }

    public void setAmountLine(String amountLine) {
        this.amountLine = amountLine;
    }

    public String getPeisongyh() {
        return peisongyh;
    }

    public void setPeisongyh(String peisongyh) {
        this.peisongyh = peisongyh;
    }

    public List<ComgiftbBean> getComgift() {
        return comgift;
    }

    public void setComgift(List<ComgiftbBean> comgift) {
        this.comgift = comgift;
    }

    public String getAddid() {
        return addid;
    }

    public void setAddid(String addid) {
        this.addid = addid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDikouquan() {
        return dikouquan;
    }

    public void setDikouquan(String dikouquan) {
        this.dikouquan = dikouquan;
    }

    public String getDisbursements() {
        return disbursements;
    }

    public void setDisbursements(String disbursements) {
        this.disbursements = disbursements;
    }

    public String getDizhiyh() {
        return dizhiyh;
    }

    public void setDizhiyh(String dizhiyh) {
        this.dizhiyh = dizhiyh;
    }

    public String getJietijia() {
        return jietijia;
    }

    public void setJietijia(String jietijia) {
        this.jietijia = jietijia;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getPeisong() {
        return peisong;
    }

    public void setPeisong(String peisong) {
        this.peisong = peisong;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getYouhuiquan() {
        return youhuiquan;
    }

    public void setYouhuiquan(String youhuiquan) {
        this.youhuiquan = youhuiquan;
    }

    public List<DKQBean> getDKQ() {
        return DKQ;
    }

    public void setDKQ(List<DKQBean> DKQ) {
        this.DKQ = DKQ;
    }

    public List<DZYHBean> getDZYH() {
        return DZYH;
    }

    public void setDZYH(List<DZYHBean> DZYH) {
        this.DZYH = DZYH;
    }

    public List<JTJBean> getJTJ() {
        return JTJ;
    }

    public void setJTJ(List<JTJBean> JTJ) {
        this.JTJ = JTJ;
    }

    public List<YHQBean> getYHQ() {
        return YHQ;
    }

    public void setYHQ(List<YHQBean> YHQ) {
        this.YHQ = YHQ;
    }

    public String getSbbalance() {
        return sbbalance;
    }

    public void setSbbalance(String sbbalance) {
        this.sbbalance = sbbalance;
    }

    public String getParentsb() {
        return parentsb;
    }

    public void setParentsb(String parentsb) {
        this.parentsb = parentsb;
    }

    public String getSbdisbursements() {
        return sbdisbursements;
    }

    public void setSbdisbursements(String sbdisbursements) {
        this.sbdisbursements = sbdisbursements;
    }
    public String getJifens() {
        return jifens;
    }

    public void setJifens(String jifens) {
        this.jifens = jifens;
    }

    /**
     * Static, so it can be built without an enclosing TotalPriceBean; it is one entry of the DKQ
     * list, holding ids, a region, a count, an end time, a name and an isselect code, all as
     * strings.
     */
    public static class DKQBean {

        private String waterid;
        private String canuseaddid;
        private String region;
        private String dpid;
        /**
         * dqcount is text, so parse it before using it as a number.
         */
        private String dqcount;
        /**
         * endtime is a raw string, so any expiry check must parse it in whatever format it arrives
         * in.
         */
        private String endtime;
        private String dqcomname;
        /**
         * A string, unlike the boolean flags on ShopCarDet, so a selected check is a text
         * comparison, and the value may be null.
         */
        private String isselect;

        public String getCanuseaddid() {
            return canuseaddid;
        }

        public void setCanuseaddid(String canuseaddid) {
            this.canuseaddid = canuseaddid;
        }

        public String getDpid() {
            return dpid;
        }

        public void setDpid(String dpid) {
            this.dpid = dpid;
        }

        public String getDqcomname() {
            return dqcomname;
        }

        public void setDqcomname(String dqcomname) {
            this.dqcomname = dqcomname;
        }

        public String getDqcount() {
            return dqcount;
        }

        public void setDqcount(String dqcount) {
            this.dqcount = dqcount;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getIsselect() {
            return isselect;
        }

        public void setIsselect(String isselect) {
            this.isselect = isselect;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getWaterid() {
            return waterid;
        }

        public void setWaterid(String waterid) {
            this.waterid = waterid;
        }
    }

    /**
     * One entry of the DZYH list. Its seven string fields match JTJBean's field for field, yet the
     * two are separate types, so a List of one cannot be assigned to the other and shared handling
     * has to copy values across.
     */
    public static class DZYHBean {
        private String pid;
        private String comname;
        /**
         * discount, payment and primecost are stored independently; nothing here derives one from
         * the others or checks that they agree.
         */
        private String discount;
        private String payment;
        private String primecost;
        /**
         * connums is text, so parse it before treating it as a quantity.
         */
        private String connums;
        private String salename;


        public String getSalename() {
            return salename;
        }

        public void setSalename(String salename) {
            this.salename = salename;
        }

        public String getComname() {
            return comname;
        }

        public void setComname(String comname) {
            this.comname = comname;
        }

        public String getConnums() {
            return connums;
        }

        public void setConnums(String connums) {
            this.connums = connums;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPrimecost() {
            return primecost;
        }

        public void setPrimecost(String primecost) {
            this.primecost = primecost;
        }
    }

    /**
     * One entry of the JTJ list, with the same seven fields as DZYHBean declared in a different
     * order; field order has no effect, since each accessor is bound to its own field.
     */
    public static class JTJBean {
        private String salename;
        private String pid;
        private String comname;
        /**
         * As in DZYHBean, each money field is kept as its own string with no link to the others.
         */
        private String discount;
        private String payment;
        private String primecost;
        private String connums;

        public String getSalename() {
            return salename;
        }

        public void setSalename(String salename) {
            this.salename = salename;
        }

        public String getComname() {
            return comname;
        }

        public void setComname(String comname) {
            this.comname = comname;
        }

        public String getConnums() {
            return connums;
        }

        public void setConnums(String connums) {
            this.connums = connums;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPrimecost() {
            return primecost;
        }

        public void setPrimecost(String primecost) {
            this.primecost = primecost;
        }
    }

    /**
     * One entry of the YHQ list: ids, a name, a discount, a date, region strings, a type and an
     * isselect code, plus one nested GoodsBean rather than a list.
     */
    public static class YHQBean {

        private String addressID;
        private String cpdiscount;
        private String datetime;
        /**
         * A single object that stays null until setGoods runs, so reading its fields needs a null
         * check first.
         */
        private GoodsBean goods;
        private String id;
        /**
         * ismine and isselect are both string codes, so compare them with equals, since == on
         * strings checks identity.
         */
        private String ismine;
        private String isselect;
        private String name;
        /**
         * priceregion and region are raw text, so any range they describe must be parsed by the
         * caller.
         */
        private String priceregion;
        private String region;
        private String type;

        public String getAddressID() {
            return addressID;
        }

        public void setAddressID(String addressID) {
            this.addressID = addressID;
        }

        public String getIsselect() {
            return isselect;
        }

        public void setIsselect(String isselect) {
            this.isselect = isselect;
        }

        public String getCpdiscount() {
            return cpdiscount;
        }

        public void setCpdiscount(String cpdiscount) {
            this.cpdiscount = cpdiscount;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsmine() {
            return ismine;
        }

        public void setIsmine(String ismine) {
            this.ismine = ismine;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPriceregion() {
            return priceregion;
        }

        public void setPriceregion(String priceregion) {
            this.priceregion = priceregion;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Static and nested inside YHQBean, so code outside refers to it as
         * TotalPriceBean.YHQBean.GoodsBean and needs no enclosing instance; it holds four text
         * amounts and a list of image strings.
         */
        public static class GoodsBean {

            private String difference;
            private String tobuy;
            /**
             * difference, tobuy, totalmoney and totalnum are separate strings, and none is
             * computed from the others here, so any check that they agree must parse them first.
             */
            private String totalmoney;
            private String totalnum;
            /**
             * Null until setImg runs, and getImg returns this same list, so changes made to it
             * show through the bean.
             */
            private List<String> img;

            public String getDifference() {
                return difference;
            }

            public void setDifference(String difference) {
                this.difference = difference;
            }

            public String getTobuy() {
                return tobuy;
            }

            public void setTobuy(String tobuy) {
                this.tobuy = tobuy;
            }

            public String getTotalmoney() {
                return totalmoney;
            }

            public void setTotalmoney(String totalmoney) {
                this.totalmoney = totalmoney;
            }

            public String getTotalnum() {
                return totalnum;
            }

            public void setTotalnum(String totalnum) {
                this.totalnum = totalnum;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }
        }
    }


    /**
     * One entry of the comgift list, pairing an aid and a totalamount string with a list of
     * CommodityBean entries and a list of GiftBean entries; both lists are stored and returned as
     * the same references.
     */
    public static class ComgiftbBean {
        private String aid;
        /**
         * Text amount, so parse it before arithmetic and handle null.
         */
        private String totalamount;
        private List<CommodityBean> commodity;
        private List<GiftBean> gift;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getTotalamount() {
            return totalamount;
        }

        public void setTotalamount(String totalamount) {
            this.totalamount = totalamount;
        }

        public List<CommodityBean> getCommodity() {
            return commodity;
        }

        public void setCommodity(List<CommodityBean> commodity) {
            this.commodity = commodity;
        }

        public List<GiftBean> getGift() {
            return gift;
        }

        public void setGift(List<GiftBean> gift) {
            this.gift = gift;
        }

        /**
         * Static and nested in ComgiftbBean, so code outside reaches it as
         * TotalPriceBean.ComgiftbBean.CommodityBean. Its price and num are strings, so a line
         * total such as price "12.50" times num "2" giving 25.00 is only possible after both are
         * parsed.
         */
        public static class CommodityBean {

            private String pid;

            private String name;
            private String price;
            private String region;
            private String num;
            private String url;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }


        }

        /**
         * Holds aid, pid, type, gname and gnum as strings. It has its own aid field alongside the
         * enclosing ComgiftbBean's aid, and nothing here checks that the two agree.
         */
        public static class GiftBean {

            private String aid;
            private String pid;
            /**
             * type is a string code and gnum a string count, so compare type with equals and parse
             * gnum before counting.
             */
            private String type;
            private String gname;
            private String gnum;


            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getGname() {
                return gname;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }

            public String getGnum() {
                return gnum;
            }

            public void setGnum(String gnum) {
                this.gnum = gnum;
            }


        }
    }
}
