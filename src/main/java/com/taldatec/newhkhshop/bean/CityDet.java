/*
 * Holds one city entry: string ids, an int site type, a name and a region. Fields are capitalised,
 * and each setter takes a parameter named value.
 */
package com.taldatec.newhkhshop.bean;

public class CityDet {
    private String PrimitiveID;
    /**
     * The only numeric field; it defaults to 0 when never set.
     */
    private int SiteType;
    private String CityName;
    private String Id;
    private String Region;

    public String getPrimitiveID() {
        return PrimitiveID;
    }
    public void setPrimitiveID(String value) {
        this.PrimitiveID = value;
    }

    public int getSiteType() {
        return SiteType;
    }

    public void setSiteType(int value) {
        this.SiteType = value;
    }

    public String getCityName() {
        return CityName;
    }
    public void setCityName(String value) {
        this.CityName = value;
    }

    public String getId() {
        return Id;
    }
    public void setId(String value) {
        this.Id = value;
    }

    public String getRegion() {
        return Region;
    }
    public void setRegion(String value) {
        this.Region = value;
    }
}
