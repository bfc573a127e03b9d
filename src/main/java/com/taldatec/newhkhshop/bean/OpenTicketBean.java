/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.taldatec.newhkhshop.bean;

public class OpenTicketBean {
}
