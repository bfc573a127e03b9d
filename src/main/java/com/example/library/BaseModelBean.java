/*
 * Holds a server response as an int status plus a map of strings keyed by name. The typed getters
 * take the raw JSON string stored under a key and parse it into a model or a list through the
 * shared GsonUtil instance. The msg getters read fixed keys from that map, so setData must run
 * before any of them.
 */
package com.example.library;

import com.taldatec.newhkhshop.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseModelBean {
    private HashMap<String, String> data;
    private String msg;

    /**
     * Parses the string under key into tClass; for a missing key, GsonUtil receives null.
     */
    public <T> T getData(String key, Class<T> tClass) {
        return GsonUtil.getInstance().<T>getModel(getData().get(key), tClass);
    }

    public <T> ArrayList<T> getListData(String key, Class<T> tClass) {
        return (ArrayList<T>) GsonUtil.getInstance().getList(getData().get(key), tClass);
    }

    public HashMap<String, String> getData() {
        return data;
    }

    public void setData(HashMap<String, String> data) {
        this.data = data;
    }

    private int status;

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return data.get("msg");
    }

    public String getMsg1() {
        return data.get("msg1");
    }


    public String getMsg2() {
        return data.get("msg2");
    }

    public String getMsg3() {
        return data.get("msg3");
    }

    @Override
    public String toString() {
        // Serializes the whole bean, status and map included, through GsonUtil.
        return GsonUtil.getInstance().toString(this);
    }
}
