/*
 * Holds a tag, an optional description and an int level, filled by one of four constructors that
 * each set titleTag plus some of the rest. There is no no-argument constructor, so an instance can
 * only be built through these.
 */
package com.taldatec.newhkhshop.bean;

public class EvaluateChooseBean {

    private int level;

    private String titleTag;

    private String titleDes;

    public EvaluateChooseBean(String titleTag) {
        this.titleTag = titleTag;
    }

    public EvaluateChooseBean(String titleTag, String titleDes) {
        this.titleTag = titleTag;
        this.titleDes = titleDes;
    }

    public EvaluateChooseBean(String titleTag, String titleDes, int level) {
        this.titleTag = titleTag;
        this.titleDes = titleDes;
        this.level = level;
    }

    /**
     * Overloads are picked by the second argument's type: ("a", 2) lands here and leaves titleDes
     * null, while ("a", "b") picks the two-string form and leaves level at 0.
     */
    public EvaluateChooseBean(String titleTag, int level) {
        this.titleTag = titleTag;
        this.level = level;
    }

    public String getTitleTag() {
        return titleTag;
    }

    public void setTitleTag(String titleTag) {
        this.titleTag = titleTag;
    }

    public String getTitleDes() {
        return titleDes;
    }

    public void setTitleDes(String titleDes) {
        this.titleDes = titleDes;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
