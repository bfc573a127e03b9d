/*
 * Wrapper whose dt list carries the entries of a response; each DtBean holds ids, product text, a
 * count string and an isReview int.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

public class WaitEvaluateBean {
    private List<DtBean> dt;

    public List<DtBean> getDt() {
        return dt;
    }

    /**
     * Static, so instances need no enclosing WaitEvaluateBean.
     */
    public static class DtBean {
        private String id;
        private String assessID;
        private String pid;
        private String img;
        private String saleName;
        private String propValues;
        private String nums;
        /**
         * An int, unlike its String siblings; an absent value reads 0, the same as an explicit 0.
         */
        private int isReview;

        public String getId() {
            return id;
        }

        public String getAssessID() {
            return assessID;
        }

        public String getPid() {
            return pid;
        }

        public String getImg() {
            return img;
        }

        public String getSaleName() {
            return saleName;
        }

        public String getPropValues() {
            return propValues;
        }

        public String getNums() {
            return nums;
        }

        public int getIsReview() {
            return isReview;
        }
    }
}
