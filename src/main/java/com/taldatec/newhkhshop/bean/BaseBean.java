/*
 * A response wrapper that holds an int status and a map of string values keyed by name.
 * getData(key, clazz) and getListData turn one map value into an object or a list through
 * GsonUtil, so each entry holds serialized text. The plain msg field is used only when there is no
 * map.
 */
package com.taldatec.newhkhshop.bean;

import com.taldatec.newhkhshop.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseBean {
    private int status;

    private java.util.HashMap<String,String> data;
    public <T> T getData(String key,java.lang.Class<T> clazz){
        // Requires a non-null map; a missing key passes null on to GsonUtil.
        T t1 = GsonUtil.getInstance().getModel(getData().get(key), clazz);
        return t1;
    }

    public <T> ArrayList<T> getListData(String key,java.lang.Class<T> clazz){
        // Unchecked cast: if GsonUtil returns a List that is not an ArrayList, a
        // ClassCastException is thrown here.
        ArrayList<T> t1 = (ArrayList<T>) GsonUtil.getInstance().getList(getData().get(key),clazz);
        return t1;
    }

    public HashMap<String, String> getData() {
        return data;
    }

    public void setData(HashMap<String, String> data) {
        this.data = data;
    }

    public BaseBean() {
    }
    public BaseBean(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        // Reads "msg" from the data map; without a data map, returns the msg field set by the constructor or setMsg.
        return getData() == null ? msg : getData().get("msg");
    }
    /**
     * Unlike getMsg, these three have no fallback and need a non-null map.
     */
    public String getMsg1() {
        return getData().get("msg1");
    }
    public String getMsg2() {
        return getData().get("msg2");
    }
    public String getMsg3() {
        return getData().get("msg3");
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Read by getMsg only when the data map is null.
     */
    private String msg;


}
