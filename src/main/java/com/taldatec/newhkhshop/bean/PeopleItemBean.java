/*
 * Entry with an id and a type name, plus a prefix that, unlike the other two fields, has a setter.
 */
package com.taldatec.newhkhshop.bean;

public class PeopleItemBean {
    private String id;
    private String typeName;
    private String prefix; //set on the client

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * The only mutator; id and typeName keep whatever values were loaded.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
