/*
 * Groups a list of OrderProductListBean under a store name, an int status code with its text form,
 * and a page number. getSize reports how many entries the group counts.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

public class OrderStoryGoodsBean {
    private int currentPage;
    private List<OrderProductListBean> orderProductListBeans;
    /**
     * The int code and orderStatusStr are set independently; nothing keeps them consistent. An
     * unset code reads 0.
     */
    private int orderStatus;
    private String orderStatusStr;
    private String storeName;

    /**
     * Returns the list's size, except that a null list counts as 1. A null list gives 1, an empty
     * list gives 0 and a list of three gives 3.
     */
    public int getSize() {
        if (orderProductListBeans == null) {
            return 1;
        }else {
            return orderProductListBeans.size();
        }
    }

    public List<OrderProductListBean> getOrderProductListBeans() {
        return orderProductListBeans;
    }

    public void setOrderProductListBeans(List<OrderProductListBean> orderProductListBeans) {
        this.orderProductListBeans = orderProductListBeans;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
