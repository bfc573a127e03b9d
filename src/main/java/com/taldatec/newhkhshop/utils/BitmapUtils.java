/*
 * Turns text into a QR code bitmap. ZXing's QRCodeWriter encodes the content into a matrix of on
 * and off cells at the requested size, and each cell becomes one opaque ARGB pixel, black when set
 * and white otherwise.
 */
package com.taldatec.newhkhshop.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Bitmap helpers.
 */
public class BitmapUtils {

    /**
     * Draws content as a black-on-white QR code of size x size px. Returns null when the content
     * is empty or cannot be encoded.
     */
    public static Bitmap createQRCode(String content, int size) throws WriterException {
        if (content == null || content.length() == 0 || size <= 0) return null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII content such as Chinese text be encoded, and MARGIN 1 keeps a
            // quiet zone one module wide instead of ZXing's wider default.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // The writer can return a larger matrix than requested when size is too small for the
            // code, so the bitmap takes the matrix's own dimensions.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row: with width 200, cell (x=5, y=2) goes to
                    // pixels[405].
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
