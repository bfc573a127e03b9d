package com.taldatec.newhkhshop.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 扫一扫: zxing-android-embedded's capture screen, started through
 * IntentIntegrator.setCaptureActivity; the scanned text goes back to the caller as SCAN_RESULT.
 */
public class SweepCodeActivity extends CaptureActivity {
}
