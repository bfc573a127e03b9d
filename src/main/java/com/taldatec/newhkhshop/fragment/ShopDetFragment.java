/*
 * An empty class with no fields, methods or supertype.
 */
package com.taldatec.newhkhshop.fragment;

public class ShopDetFragment  {


}
