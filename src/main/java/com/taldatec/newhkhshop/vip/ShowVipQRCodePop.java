/*
 * Shows QR codes in full-screen popups and saves a QR image with a user name to storage. Both
 * dialog methods inflate a layout into a focusable PopupWindow centred on the activity's decor
 * view and call ViewUtils.setWindowAlpha on open and on close. They fill an ImageView with
 * BitmapUtils.createQRCode, sized from the screen width. saveQRCode builds an off-screen
 * LinearLayout holding the code and the name, then calls layoutView, loadBitmapFromView and
 * savePic in that order: measure and lay out, draw into a bitmap, then write it under
 * Constants.QRCODE_IMG_PATH and ask the media scanner to index it.
 */
package com.taldatec.newhkhshop.vip;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.BitmapUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShowVipQRCodePop {

    /**
     * downLoadClick must be non-null, because the download row calls it without a check. It runs
     * after the popup is dismissed, so the callback sees the popup already closed.
     */
    public void showCodeDialog(Activity context,final String code, final View.OnClickListener downLoadClick) {
        /**
         * 把布局变成View
         */
        View popupView = View.inflate(context, R.layout.vip_show_code_dialog, null);
        /**
         * 创建popupWindow
         */
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        /**
         * 设置点击外部可取消
         */
        popupWindow.setOutsideTouchable(true);
        //必须支持这个样式，才可以popupWindow.dismiss()
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //获取焦点
        popupWindow.setFocusable(true);
        //设置出入动画
        popupWindow.setAnimationStyle(R.style.pop_anim_bottom);
        //显示在布局中
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);//注意：这里用的是showAtLocation() 不是showAsDropDown()  ------>注意
        // Called after showAtLocation with 1f, 0.4f and 300. The dismiss listener below calls it
        // with 0.4f, 1f and 300, so every way of closing goes through the same reversal: the close
        // icon, the download row or an outside touch.
        ViewUtils.setWindowAlpha(context, 1f, 0.4f, 300);
        //Pop消失背景修改
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setWindowAlpha(context, 0.4f, 1f, 300);
            }
        });
        ImageView ivCode = (ImageView) popupView.findViewById(R.id.code_img);
        // The QR side in pixels is the display width less dip2px(context,190); if that returns 570
        // on a 1080-pixel-wide screen, the code is drawn 510 pixels square.
        int width = context.getWindowManager().getDefaultDisplay().getWidth() - ViewUtils.dip2px(context, 190);
        // Any exception from createQRCode is only printed, so the popup still appears with an
        // empty image.
        try {
            ivCode.setImageBitmap(BitmapUtils.createQRCode(code, width));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView ivClose = (ImageView) popupView.findViewById(R.id.close);
        LinearLayout llDownload = (LinearLayout) popupView.findViewById(R.id.download_layout);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                downLoadClick.onClick(v);
            }
        });
    }





    /**
     * Static variant for a store card: it has the same popup setup plus store name and address
     * labels with fixed captions, and no download row.
     */
    public static void showCardCodeDialog(Activity context,final String code,final String address,final String storeName, PopupWindow.OnDismissListener listener ) {
        /**
         * 把布局变成View
         */
        View popupView = View.inflate(context, R.layout.card_show_code_dialog, null);
        /**
         * 创建popupWindow
         */
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        /**
         * 设置点击外部可取消
         */
        popupWindow.setOutsideTouchable(true);
        //必须支持这个样式，才可以popupWindow.dismiss()
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //获取焦点
        popupWindow.setFocusable(true);
        //设置出入动画
        popupWindow.setAnimationStyle(R.style.pop_anim_bottom);
        //显示在布局中
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER,0,0);//注意：这里用的是showAtLocation() 不是showAsDropDown()  ------>注意
        ViewUtils.setWindowAlpha(context,1f,0.4f,300);
        //Pop消失背景修改
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setWindowAlpha(context,0.4f,1f,300);
            }
        });
        ImageView ivCode = (ImageView) popupView.findViewById(R.id.code_img);
        TextView tvName = (TextView) popupView.findViewById(R.id.store_name);
        TextView tvAddress = (TextView)popupView.findViewById(R.id.store_address);
        tvName.setText("店铺名称："+storeName);
        tvAddress.setText("店铺地址："+address);
        int width = context.getWindowManager().getDefaultDisplay().getWidth() - ViewUtils.dip2px(context,190);
        try {
            ivCode.setImageBitmap(BitmapUtils.createQRCode(code,width));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView ivClose = (ImageView) popupView.findViewById(R.id.close);
        // The caller's listener runs whenever this popup closes, whether from the close icon or
        // from an outside touch.
        popupWindow.setOnDismissListener(listener);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Renders the QR code and user name off-screen and saves them as an image file named after
     * userName. Nothing here is attached to a window, so the layout must be measured and laid out
     * by hand before it can be drawn.
     */
    public void saveQRCode(Activity activity,final String code,final String userName){
        LinearLayout layout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(activity.getWindowManager().getDefaultDisplay().getWidth(),
                activity.getWindowManager().getDefaultDisplay().getHeight());
        layout.setLayoutParams(layoutParams);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(R.color.white);
        ImageView ivCode = new ImageView(activity);

        // Uses the same sizing as the dialogs, so the saved code matches the popup's size on this
        // screen.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth() - ViewUtils.dip2px(activity,190);
        LinearLayout.LayoutParams codeParams = new LinearLayout.LayoutParams(width,width);
        layout.addView(ivCode);
        layout.setOrientation(LinearLayout.VERTICAL);
        ivCode.setLayoutParams(codeParams);
        try {
            // If createQRCode throws WriterException, ivCode stays empty and the saved image
            // carries only the name line.
            ivCode.setImageBitmap(BitmapUtils.createQRCode(code,width));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        TextView tvName = new TextView(activity);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = ViewUtils.dip2px(activity, 30);
        layout.addView(tvName);
        tvName.setLayoutParams(textParams);
        tvName.setText("用户名 ："+ userName);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        tvName.setTextColor(activity.getResources().getColor(R.color.color_no_003));
        // Creates the directory before savePic opens a FileOutputStream inside it; without the
        // directory that open would throw FileNotFoundException.
        File file = new File(Constants.QRCODE_IMG_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        layoutView(activity,layout);
        savePic(activity,loadBitmapFromView(activity,layout),"订水卡__"+userName+".png");
    }


    /**
     * 测量和布局
     *
     * @param layout
     */
    private void layoutView(Activity activity,View layout) {
        //phone的像素宽高
        DisplayMetrics dm = new DisplayMetrics();
        //获取窗口对象
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The layout first gets the full screen bounds. It is then measured with the exact screen
        // width and a height of at most 10000 pixels, and laid out again at the measured size so
        // that its children have positions before drawing.
        int phoneWidth = dm.widthPixels;
        int phoneHeight = dm.heightPixels;
        //布局.
        layout.layout(0, 0, phoneWidth, phoneHeight);
        //测量layout的大小.
        // 固定宽度
        int widthMeasureSpece = View.MeasureSpec.makeMeasureSpec(phoneWidth,
                View.MeasureSpec.EXACTLY);
        // 高度不固定，尽量用大
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(10000,
                View.MeasureSpec.AT_MOST);
        layout.measure(widthMeasureSpece, heightMeasureSpec);

        //布局layout的大小.
        layout.layout(0, 0, layout.getMeasuredWidth(),
                layout.getMeasuredHeight());
    }
    /**
     * 截图生成bitmap
     *
     * @param view
     * @return bitmap
     */
    private Bitmap loadBitmapFromView(Activity activity,View view) {
        //phone的像素宽高
        DisplayMetrics dm = new DisplayMetrics();
        //获取窗口对象
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The bitmap is always screen-sized, whatever the measured content height. The view is
        // laid out to the same bounds, so its CENTER gravity places the code and the name in the
        // middle of the picture.
        int phoneWidth = dm.widthPixels;
        int phoneHeight = dm.heightPixels;
        //根据屏幕的大小创建bitmap对象.
        Bitmap bitmap = Bitmap.createBitmap(phoneWidth, phoneHeight,
                Bitmap.Config.ARGB_8888);
        //指定画布的大小.
        Canvas canvas = new Canvas(bitmap);
        //设置canvas画布背景为白色.
        canvas.drawColor(Color.WHITE);
        //布局view的大小.
        view.layout(0, 0, phoneWidth, phoneHeight);
        //把layout绘制到canwas画布上.
        view.draw(canvas);
        //返回bitmap对象.
        return bitmap;
    }

    private void savePic(Activity activity,Bitmap bitmap,String name) {
        // The file name comes from userName, so saving again for the same user overwrites the
        // earlier file.
        File file = new File(Constants.QRCODE_IMG_PATH, name);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // compress returns false when encoding fails; in that case the stream is still closed,
            // but no toast or scan follows.
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (isSuccess) {
                Log.e("result", "截屏成功！");
                Toast.makeText(activity, "图片已保存" + "  " + Constants.QRCODE_IMG_PATH + "  " + "目录", Toast.LENGTH_LONG).show();
                //通知系统图库更新
                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()},new String[]{"image/jpeg"},
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ShowVipQRCodePop", "onScanCompleted :: " + path);
                            }
                        });
            }
        } catch (FileNotFoundException e) {
            // A path that cannot be opened shows a failure toast; other IOExceptions from writing
            // or closing are only printed.
            e.printStackTrace();
            Toast.makeText(activity, "图片保存失败", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
