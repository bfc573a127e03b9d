/*
 * Shows a GIF in an ImageView through Glide and calls back once, after the time that one pass over
 * all its frames takes. When the resource is ready, the listener uses reflection to walk Glide's
 * non-public fields, from the GifDrawable state to its frame loader to that loader's decoder, and
 * calls getDelay for each frame. It sets the loop count, sums the delays, and posts the callback
 * on the view after that total. If a reflective step fails, the trace is printed and no callback
 * is posted, but the GIF still displays. The callback time does not depend on loopCount.
 */
package com.taldatec.newhkhshop.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

//Gif加载，播放一遍后回调监听
public class GifLoadOneTimeGif {
    //播放完成监听接口
    public static interface GifListener {
        /**
         * Runs on the main thread through the view's message queue, once the computed single-pass
         * duration has passed.
         */
        void gifPlayComplete();
    }

    /**
     * 这里设置gif显示在给定的控件里面，同时监听播放完毕至多一次
     *
     * @param context 上下文
     * @param url     gif地址 可以为int也可以为string
     * @param imageView  加载gif的控件
     * @param loopCount 循环次数
     * @param gifListener 播放监听
     */

    public static void loadOneTimeGif(Context context, Object url, final ImageView imageView, final int loopCount, final GifListener gifListener) {
        //通过Glide来加载一个asGif的GifDrawable
        //他的父类是Drawable，当然也可以当做Drawable来使用
        Glide.with(context)
                .asGif()
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide continue its normal failure handling. No
                        // callback is ever posted for a failed load.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                        try {
                            //获取state字段
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            //设置为可存取
                            stateField.setAccessible(true);

                            //获取frameLoader字段
                            Field frameLoaderField =  Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            //设置为可存取
                            frameLoaderField.setAccessible(true);

                            //获取gifDecoder字段
                            Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            //设置为可存取
                            gifDecoderField.setAccessible(true);

                            //获取gifDecoder类的Class对象，用于下面查找其getDelay()方法
                            Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            // The field names used above must match the Glide library in use.
                            // Otherwise lookup throws NoSuchFieldException and the catch below
                            // handles it.
                            Object frameLoader = frameLoaderField.get(stateField.get(resource));
                            Object gifDecoder = gifDecoderField.get(frameLoader);

                            Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);

                            //设置循环次数
                            resource.setLoopCount(loopCount);

                            //所有帧播放一次的时长
                            int allFrameDuration = 0;
                            //得到第i帧需要播放的时间
                            int frameCount = resource.getFrameCount();
                            // Three frames with delays of 100, 100 and 200 ms sum to 400, so the
                            // callback fires 400 ms after the resource is ready.
                            for (int i=0;i<frameCount;i++){
                                int frameDuration = (Integer) getDelay.invoke(gifDecoder, i);
                                allFrameDuration += frameDuration;
                            }

                            //所有帧播放一遍后回调监听
                            imageView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // A null listener means the posted task does nothing.
                                    if (gifListener!=null) {
                                        gifListener.gifPlayComplete();

                                    }
                                }
                            }, allFrameDuration);
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }


                        // Returning false lets Glide still place the drawable into the ImageView
                        // target and start playback.
                        return false;
                    }


                }).into(imageView);

    }
}
