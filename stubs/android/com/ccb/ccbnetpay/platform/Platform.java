// Plain stand-in for the CCB bank pay SDK's Platform, written from this app's calls: holds the pay
// style the app chooses (APP_OR_H5_PAY).
package com.ccb.ccbnetpay.platform;

public class Platform {

    public enum PayStyle {
        APP_OR_H5_PAY
    }
}
