/*
 * Declares a class with no fields or methods, so an instance holds no data.
 */
package com.taldatec.newhkhshop.bean;

public class IntegralBean {
}
