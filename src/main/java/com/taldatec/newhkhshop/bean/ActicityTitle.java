/*
 * Serializable value of an id, a name and a flag, all strings, read through getters and never
 * changed by the class.
 */
package com.taldatec.newhkhshop.bean;

import java.io.Serializable;

public class ActicityTitle implements Serializable {
    private String id;
    private String name;
    private String flag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }
}
