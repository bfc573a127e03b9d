package com.taldatec.newhkhshop.confing;

import android.os.Environment;

/**
 * App-wide constants: the image host, the WeChat app id and the storage directories.
 */
public class Constants {

    /**
     * Host of the backend. Images the backend sends as relative paths are served from it.
     */
    public static final String BASE_URL = "http://backend.example";

    /**
     * WeChat open platform app id (placeholder; the real id is set at release).
     */
    public static final String WXPAY_APP_ID = "YOUR_WXPAY_APP_ID";

    private static final String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Directory for the downloaded launch video.
     */
    public static final String HEAD_DOWNLOAD_PATH = SD_PATH + "/newhkhshop/download/";

    /**
     * Directory for saved QR code images.
     */
    public static final String QRCODE_IMG_PATH = SD_PATH + "/newhkhshop/qrcode/";

    /**
     * Image URL as Glide needs it. An absolute http(s) URL is returned unchanged, a relative path
     * gets the image host in front: "upload/a.jpg" and "/upload/a.jpg" both give
     * "http://backend.example/upload/a.jpg". Null or empty input is returned as it is.
     */
    public static String getUrlStr(String url) {
        if (url == null || url.trim().length() == 0) return url;
        url = url.trim();
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        if (url.startsWith("//")) return "http:" + url;
        if (url.startsWith("/")) return BASE_URL + url;
        return BASE_URL + "/" + url;
    }
}
