/*
 * Carries no fields or methods, so instances hold no data.
 */
package com.taldatec.newhkhshop.bean;

public class CarCountBean {
}
