package com.taldatec.newhkhshop.api;

/**
 * 小程序接口
 */

public interface AppletApi {

}
