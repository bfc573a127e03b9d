/*
 * Loads images into an ImageView through Glide using fixed presets. Each method builds a new
 * RequestOptions with a placeholder, an error image, DiskCacheStrategy.ALL, usually an override
 * size and a scale mode, and then starts the load with Glide.with(context). Overloads without
 * resource IDs use the class defaults. Overloads that take IDs use the caller's values, because
 * those parameters shadow the static fields. Most presets decode to at most size pixels per side,
 * while the banner presets use 600.
 */
package com.taldatec.newhkhshop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.taldatec.newhkhshop.R;

public class GlideUtil {
    /**
     * Defaults for overloads that take no resource IDs. The placeholder and the error state show
     * the same image.
     */
    private static int comm_glide_error = R.mipmap.image_holder_portrait;
    private static int comm_glide_holder = R.mipmap.image_holder_portrait;
    /**
     * Pixel bound passed to override() by loadImage, loadImageFitCenter, loadImageCenterCrop and
     * loadCirImageCenterCrop.
     */
    private static int size = 300;

    /**
     * No override() is set, so Glide decodes to the ImageView's measured size. fitCenter scales
     * the image to fit inside it and keeps the aspect ratio.
     */
    public static void loadImageStartActivity(Context context, Object imgUrl, ImageView imageView,
                                              int comm_glide_holder, int comm_glide_error) {
        RequestOptions options = new RequestOptions()
                //等比缩放拉伸
                .fitCenter()
                //设置占位符 也就是加载中显示的图片
                .placeholder(comm_glide_holder)
                //设置错误的图片
                .error(comm_glide_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
//        DiskCacheStrategy.NONE： 表示不缓存任何内容。
//        DiskCacheStrategy.DATA： 表示只缓存原始图片。
//        DiskCacheStrategy.RESOURCE： 表示只缓存转换过后的图片。
//        DiskCacheStrategy.ALL ： 表示既缓存原始图片，也缓存转换过后的图片。
//        DiskCacheStrategy.AUTOMATIC： 表示让Glide根据图片资源智能地选择使用哪一种缓存策略（默认选项）。
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }

    /**
     * Like loadImageStartActivity, but the decode target is fixed at 600 by 600 pixels whatever
     * the view's size.
     */
    public static void loadImageBanner(Context context, Object imgUrl, ImageView imageView,
                                       int comm_glide_holder, int comm_glide_error) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                //设置占位符 也就是加载中显示的图片
                .placeholder(comm_glide_holder)
                //设置错误的图片
                .error(comm_glide_error)
                .override(600, 600)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }

    /**
     * The same 600 by 600 fitCenter preset as above, using the class default placeholder and error
     * image.
     */
    public static void loadImageBanner(Context context, Object imgUrl,
                                              ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                //设置占位符 也就是加载中显示的图片
                .placeholder(comm_glide_holder)
                //设置错误的图片
                .error(comm_glide_error)
                .override(600, 600)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }

    public static void configScroollState(Context context,
                                          final RecyclerView rvView) {
    }

    /**
     * A banner preset with a RoundedCorners transform whose radius is ToolsUtils.dip2px(context,
     * 5.0F) pixels.
     */
    public static void loadImageBanner1(Context context, Object imgUrl,
                                              ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                //设置占位符 也就是加载中显示的图片
                .placeholder(comm_glide_holder)
                //设置错误的图片
                .error(comm_glide_error)
                .override(600, 600)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(ToolsUtils.dip2px(context, 5.0F)));
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }

    /**
     * No transformation is requested, so the ImageView's own scaleType decides how the decoded
     * bitmap is drawn.
     */
    public static void loadImage(Context context, Object imgUrl, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                //设置占位符 也就是加载中显示的图片
                .placeholder(comm_glide_holder)
                //设置错误的图片
                .error(comm_glide_error)
                .override(size,size)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }

    /**
     * Uses the caller's placeholder and error IDs and is otherwise the same as the overload above.
     */
    public static void loadImage(Context context, Object imgUrl, ImageView imageView,
                                 int comm_glide_holder, int comm_glide_error) {
        RequestOptions options = new RequestOptions()
                //设置占位符 也就是加载中显示的图片
                .placeholder(comm_glide_holder)
                //设置错误的图片
                .error(comm_glide_error)
                .override(size,size)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }

    /**
     * fitCenter scales to fit inside a size by size box and keeps the aspect ratio, so one side
     * may be shorter than size.
     */
    public static void loadImageFitCenter(Context context, Object imgUrl, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                //等比缩放拉伸
                .fitCenter()
                //设置占位符 也就是加载中显示的图片
                .placeholder(comm_glide_holder)
                //设置错误的图片
                .error(comm_glide_error)
                .override(size,size)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }

    public static void loadImageFitCenter(Context context, Object imgUrl, ImageView imageView,
                                          int comm_glide_holder, int comm_glide_error) {
        RequestOptions options = new RequestOptions()
                //等比缩放拉伸
                .fitCenter()
                //设置占位符 也就是加载中显示的图片
                .placeholder(comm_glide_holder)
                //设置错误的图片
                .error(comm_glide_error)
                .override(size,size)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }

    /**
     * centerCrop scales the image to cover the size by size target and trims the overflow. A 600
     * by 400 source is scaled to 450 by 300, and the sides are cut to give 300 by 300.
     */
    public static void loadImageCenterCrop(Context context, Object imgUrl, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                //居中裁剪
                .centerCrop()
                //设置占位符 也就是加载中显示的图片
                .placeholder(comm_glide_holder)
                //设置错误的图片
                .error(comm_glide_error)
                .override(size,size)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }

    public static void loadImageCenterCrop(Context context, Object imgUrl, ImageView imageView,
                                           int comm_glide_holder, int comm_glide_error) {
        RequestOptions options = new RequestOptions()
                //居中裁剪
                .centerCrop()
                //设置占位符 也就是加载中显示的图片
                .placeholder(comm_glide_holder)
                //设置错误的图片
                .error(comm_glide_error)
                .override(size,size)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }

    /**
     * Decodes to a Bitmap, so even an animated source shows as a single still frame, and shows it
     * through a BitmapImageViewTarget. These options apply only centerCrop.
     */
    public static void loadCirImageCenterCrop(Context context, Object imgUrl, ImageView iv) {
        RequestOptions options = new RequestOptions()
                //居中裁剪
                .centerCrop()
                //设置占位符 也就是加载中显示的图片
                .placeholder(comm_glide_holder)
                //设置错误的图片
                .error(comm_glide_error)
                .override(size,size)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .apply(options)
                .into(new BitmapImageViewTarget(iv) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        iv.setImageBitmap(resource);
                     }
                });
    }

    /**
     * The same bitmap load, using the caller's placeholder and error IDs.
     */
    public static void loadCirImageCenterCrop(Context context, Object imgUrl, ImageView iv,
                                              int comm_glide_holder, int comm_glide_error) {

        RequestOptions options = new RequestOptions()
                //居中裁剪
                .centerCrop()
                //设置占位符 也就是加载中显示的图片
                .placeholder(comm_glide_holder)
                //设置错误的图片
                .error(comm_glide_error)
                .override(size,size)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .apply(options)
                .into(new BitmapImageViewTarget(iv) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        iv.setImageBitmap(resource);
                     }
                });
    }

}
