/*
 * Wrapper whose dt list holds trade rows, each with a time, type, amount, balance and usetel
 * string, following the same dt layout as WaitEvaluateBean.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

public class WaterCoinDeatilBean {
    private List<DtBean> dt;

    public List<DtBean> getDt() {
        return dt;
    }

    /**
     * Shares the simple name DtBean with WaitEvaluateBean.DtBean, so write it as
     * WaterCoinDeatilBean.DtBean when both are in scope.
     */
    public static class DtBean {
        private String tradeTime; //yyyy-MM-dd HH:mm:ss
        private String assetsTradeType;
        private String nums;
        private String balance;
        private String usetel;

        /**
         * Raw text; parse it with the dash pattern on the field, unlike ToAssessBean.signTime,
         * which uses slashes.
         */
        public String getTradeTime() {
            return tradeTime;
        }

        public String getAssetsTradeType() {
            return assetsTradeType;
        }

        public String getNums() {
            return nums;
        }

        public String getBalance() {
            return balance;
        }

        public String getUsetel() {
            return usetel;
        }
    }
}
