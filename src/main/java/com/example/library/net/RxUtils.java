/*
 * Wraps RxJava2 streams used for network calls. String responses are parsed into BaseModelBean
 * objects on an io thread and delivered on the main thread. Stream errors become fallback beans or
 * sentinel strings, which BaseConsumer and BaseConsumerString read as failures. The init overloads
 * can first bind the stream to an activity or fragment lifecycle so emissions stop when it ends.
 * flatMap and flatMapAsync chain a per-item model lookup into a follow-up request, and
 * getBaseModel flattens a JSON object into a status plus a string map.
 */
package com.example.library.net;

import android.util.Log;

import com.example.library.BaseModelBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RxUtils {

    public static <T>  Observable init(Observable<String> observable,RxAppCompatActivity rxActivity) {
        // Binding happens before parsing, so the stream is disposed when the activity's lifecycle
        // ends.
        return _init(observable.compose(rxActivity.bindToLifecycle()));
    }

    public static <T>  Observable init(Observable<String> observable,RxFragment rxFragment) {
        return _init(observable.compose(rxFragment.bindToLifecycle()));
    }

    public static <T>  Observable init(Observable<Object> observable) {
        return _init(observable);
    }
    /**
     * Keeps responses as strings. A NullPointerException or IndexOutOfBoundsException becomes
     * BaseConsumerString.NULL, and any other error becomes ERROR, ending the stream with that one
     * value.
     */
    private static <T> Observable _init_(Observable<String> observable) {
        return observable.subscribeOn(Schedulers.io())
                .onErrorReturn(new Function<Throwable, String>() {

                    @Override
                    public String apply(Throwable throwable) throws Exception {

                        if (throwable instanceof NullPointerException||throwable instanceof IndexOutOfBoundsException) {
                            return BaseConsumerString.NULL;
                        }else {
                            return BaseConsumerString.ERROR;
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        Log.d("BaseActivity","start");
                    }
                });

    }

    private static <T> Observable _init(Observable<Object> observable) {
        return observable.subscribeOn(Schedulers.io())
                .map(new Function<Object, BaseModelBean>() {

                    @Override
                    public BaseModelBean apply(Object o) throws Exception {
                        // transationModelToBase returns null for text that is not a JSON object,
                        // and RxJava2 rejects a null from map with a NullPointerException, so such
                        // a response becomes a status -4 bean below. A non-string item throws
                        // ClassCastException and becomes -5.
                        return transationModelToBase((String)o);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, BaseModelBean>() {

                    @Override
                    public BaseModelBean apply(Throwable throwable) throws Exception {
                        BaseModelBean baseModelBean = new BaseModelBean();
                        // The fallback bean has only a status set, which BaseConsumer checks
                        // before touching its data. onErrorReturn emits it and then completes, so
                        // no further responses follow an error.
                        if (throwable instanceof NullPointerException||throwable instanceof IndexOutOfBoundsException) {
                            baseModelBean.setStatus(-4);
                        }else {
                            baseModelBean.setStatus(-5);
                        }
                        Log.d("RxUtils","onErrorReturn");
                        return baseModelBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        Log.d("BaseActivity","start");
                    }
                });

    }

    /**
     * 转换方法
     * @param observable
     * @param transation
     * @param <I>
     * @param <T>
     * @param <R>
     * @return
     */
    public static <I,T,R> Observable flatMap(Observable<I> observable,final Transation<I,T,R>transation){
        // For each item, getModel runs on the main thread because the subscribeOn nearest
        // Observable.just decides where it emits. A null model calls onFail on the main thread and
        // drops the item; otherwise apply's observable is merged into the output. An exception
        // thrown by getModel ends the whole stream with that error.
        return observable
                .observeOn(Schedulers.io())
                .flatMap(new Function<I, ObservableSource<R>>() {

                    @Override
                    public ObservableSource<R> apply(final I i) throws Exception {
                        return Observable
                                .just(i)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .flatMap(new Function<I, ObservableSource<T>>() {

                                    @Override
                                    public ObservableSource<T> apply(final I i) throws Exception {
                                        final T model = transation.getModel(i);
                                        // onFail is posted separately so the item can be dropped
                                        // with an empty source while other items continue.
                                        if (model == null) {
                                            Observable.just(i).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<I>() {
                                                @Override
                                                public void accept(I i) throws Exception {
                                                    transation.onFail(i);
                                                }
                                            });
                                            return Observable.empty();
                                        }
                                        return Observable.just(model);
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .flatMap(new Function<T, ObservableSource<R>>() {

                                    @Override
                                    public ObservableSource<R> apply(T t) throws Exception {
                                        // apply's observable is subscribed on io so the follow-up
                                        // request does not run on the main thread where getModel
                                        // ran.
                                        return transation.apply(t).subscribeOn(Schedulers.io());
                                    }
                                });

                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 与flatMap相同，但getModel在io线程执行，抛出异常时按失败处理
     * @param observable
     * @param transation
     * @param <I>
     * @param <T>
     * @param <R>
     * @return
     */
    public static <I,T,R> Observable<R> flatMapAsync(Observable<I> observable, final Transation<I,T,R> transation) {
        return observable
                .observeOn(Schedulers.io())
                .flatMap(new Function<I, ObservableSource<R>>() {

                    @Override
                    public ObservableSource<R> apply(final I i) throws Exception {
                        return Observable
                                .just(i)
                                .subscribeOn(Schedulers.io())
                                .flatMap(new Function<I, ObservableSource<T>>() {

                                    @Override
                                    public ObservableSource<T> apply(final I i) throws Exception {
                                        T model = null;
                                        try {
                                            model = transation.getModel(i);
                                        }catch (Exception e){
                                            Log.d("RxUtils", "e:"+e);
                                        }
                                        if (model == null) {
                                            Observable.just(i).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<I>() {
                                                @Override
                                                public void accept(I i) throws Exception {
                                                    transation.onFail(i);
                                                }
                                            });
                                            return Observable.empty();
                                        }
                                        return Observable.just(model);
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .flatMap(new Function<T, ObservableSource<R>>() {

                                    @Override
                                    public ObservableSource<R> apply(T t) throws Exception {
                                        return transation.apply(t).subscribeOn(Schedulers.io());
                                    }
                                });

                    }
                })
                .subscribeOn(Schedulers.io());
    }

    public static <T,R>Observable map(Observable<T> observable,final TransationMap<T,R> transation){
        // Returns the chain unsubscribed; the caller's subscription starts it, and apply then runs
        // on an io thread.
        return observable
                .subscribeOn(Schedulers.io())
                .map(new Function<T, R>() {

                    @Override
                    public R apply(T t) throws Exception {
                        return transation.apply(t);
                    }
                });
    }

    public static <T,R> void  mapUI (Observable<T> observable,final TransationMap<T,R> transation){
        // Subscribed at once with no consumers, so apply runs only for its side effects, with
        // subscription on the main thread. Results are discarded and errors go to RxJavaPlugins'
        // global error handler.
        observable
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Function<T, R>() {

                    @Override
                    public R apply(T t) throws Exception {
                        return transation.apply(t);
                    }
                })
                .subscribe();
    }

    /**
     * Returns null when the text is not a valid JSON object, so callers must check for null.
     */
    public static BaseModelBean transationModelToBase(String modelResponse){
        try {
            return getBaseModel(modelResponse);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Drains the iterator into a list so the keys can be read by index; the iterator is used up
     * afterwards.
     */
    public static<T> List<T> copyIterator(Iterator<T> iter) {
        List<T> copy = new ArrayList<T>();
        while (iter.hasNext())
            copy.add(iter.next());
        return copy;
    }
    /**
     * Flattens only the top level: every value is stored through getString, so numbers and nested
     * objects become their text form. For example {"status":1,"msg":"ok"} gives status 1 and data
     * {msg=ok}, because status is removed so data holds only the payload.
     */
    private static BaseModelBean getBaseModel(String modelResponse) throws JSONException {
        JSONObject json_data = new JSONObject(modelResponse);

        List<String> keys = RxUtils.copyIterator(json_data.keys());
        HashMap<String,String> data = new HashMap<>();

        String key = null;
        for(int i = 0;i<keys.size();i++){
            key = keys.get(i);
            data.put(key,json_data.getString(key));
        }
        BaseModelBean baseModelBean = new BaseModelBean();

        if (data.containsKey("status")){
            // A non-integer status such as 1.5 throws NumberFormatException, which
            // transationModelToBase does not catch.
            baseModelBean.setStatus(Integer.parseInt(data.get("status")));
            data.remove("status");
        }

        baseModelBean.setData(data);

        return baseModelBean;
    }

    /**
     * Function applied to each item by map and mapUI.
     */
    public interface TransationMap <T,R>{
        R apply(T t);
    }

    /**
     * Contract for flatMap and flatMapAsync: a null from getModel means skip the item and call
     * onFail with it; otherwise apply builds the follow-up observable from the model.
     */
    public interface Transation <I,T,R>{
        T getModel(I uiResult)throws NullPointerException;
        Observable <R> apply(T t);
        void onFail(I uiResult);
    }

}
