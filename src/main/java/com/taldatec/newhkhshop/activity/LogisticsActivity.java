/*
 * Shows tracking details for one sub-order: it reads the "sid" extra, fetches the record with
 * getlogdetail, and fills the step list, status, order code, courier name and phone. It then asks
 * the Baidu route planner for a driving route between the parsed start and end points. The route
 * result arrives in listener, which draws the first route line with MyDrivingRouteOverlay and
 * zooms the map to it. skipStart and skipEnd are shared between the network callback and the map
 * touch listener: touches do nothing until both are set, and after that a touch opens
 * LogisticsMapActivity with both points. The MapView and route search are driven through onCreate,
 * onResume, onPause and onDestroy, so those calls stay paired with the activity lifecycle.
 */
package com.taldatec.newhkhshop.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.LogisticsAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.baidu.DrivingRouteOverlay;
import com.taldatec.newhkhshop.bean.LogisticsBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActivity {
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.logistics_status)
    TextView logisticsStatus;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.map_layout)
    CardView mapLayout;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ordercode)
    TextView ordercode;
    @BindView(R.id.postuser)
    TextView postuser;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    /**
     * Tracking steps as the server returns them; refilled in place by getData, given to the
     * adapter at creation, and its first entry supplies the status line.
     */
    private List<LogisticsBean> list;
    private LogisticsAdapter adapter;
    /**
     * Driving route planner; its results go to listener and it is released in onDestroy.
     */
    private RoutePlanSearch mSearch;
    private BaiduMap baiduMap;
    private RouteLine route;
    /**
     * Selects icon_q and icon_z as the start and end markers; it starts true and nothing in this
     * class changes it.
     */
    private boolean useDefaultIcon = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        // The MapView is created here with the saved state and is then resumed, paused and
        // destroyed in the matching activity callbacks below.
        map.onCreate(this, savedInstanceState);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("物流信息");
        list = new ArrayList<>();
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new LogisticsAdapter(this, list, new RecyclerViewItemClickHelp<LogisticsBean>() {
            @Override
            public void onViewClick(int position, LogisticsBean bean) {

            }

            @Override
            public void onItemClick(int viewType, int position, LogisticsBean bean) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        baiduMap = map.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Starting the throttle clock at creation also ignores map touches during the first
        // second.
        currentMinn = System.currentTimeMillis();
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                Log.d("LogisticsActivity", "MotionEvent");
                // Both points stay null until getData succeeds, so touches before that open
                // nothing.
                if (skipStart == null || skipEnd == null)
                    return;
                // Touches closer than 1000 ms to the last accepted one are dropped: with the last
                // accepted touch at t=0, a touch at 600 ms returns early, while one at 1200 ms
                // opens the map and becomes the new reference.
                long current = System.currentTimeMillis();
                //防止暴力点击
                if (current - currentMinn < 1000) return;
                currentMinn = current;
                Intent intent = new Intent(context
                        , LogisticsMapActivity.class);
                // LatLng travels as a parcelable extra; LogisticsMapActivity reads it back under
                // the same "start" and "end" keys.
                intent.putExtra("start", skipStart);
                intent.putExtra("end", skipEnd);
                startActivity(intent);
            }
        });
        // The listener is attached before getData runs, so the driving search started from the
        // data callback has a receiver.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(listener);
        String sid = getIntent().getStringExtra("sid");
        // Without a sub-order ID there is nothing to load; the activity finishes, and the return
        // skips both the data request and the phone click setup.
        if (StringUtils.empty(sid)) {
            ToolsUtils.showToast(context, "无子订单ID");
            finish();
            return;
        }
        getData(sid);
        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(tel.getText().toString()!=null){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Opens the dialer with the displayed number trimmed; ACTION_DIAL only fills
                    // in the number and does not place the call.
                    Uri data = Uri.parse("tel:" + tel.getText().toString().trim());
                    intent.setData(data);
                    startActivity(intent);

                }
            }
        });



    }

    /**
     * markOverlayer only issues drivingSearch, so only the driving callback does real work; the
     * other callbacks just log.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            Log.d("LogisticsActivity", "walkingRouteResult:" + walkingRouteResult);
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            Log.d("LogisticsActivity", "transitRouteResult:" + transitRouteResult);
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            Log.d("LogisticsActivity", "massTransitRouteResult:" + massTransitRouteResult);
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            Log.d("LogisticsActivity", "result:" + result);
            // The toast appears for any null or failed result, but only null and ambiguous-address
            // results return at the next check; other errors continue to the route-line checks, so
            // the map is drawn only when a non-empty route list comes back.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(LogisticsActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            }
            if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //起终点或途经点地址有岐义
                return;
            }
            if (result.getRouteLines() == null) {
                return;
            }
            if (result.getRouteLines().size() > 0) {
                // Only the first proposed route is drawn; the overlay also becomes the map's
                // marker click listener, and zoomToSpan fits the camera to the route.
                route = result.getRouteLines().get(0);
                MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap);
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            } else {
                Log.d("route result", "结果数<0");
                return;
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
            Log.d("LogisticsActivity", "indoorRouteResult:" + indoorRouteResult);
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            Log.d("LogisticsActivity", "bikingRouteResult:" + bikingRouteResult);
        }
    };

    /**
     * Builds start and end nodes from coordinates and starts an asynchronous driving search; the
     * answer comes back through listener.onGetDrivingRouteResult.
     */
    private void markOverlayer(LatLng start, LatLng end) {
        PlanNode planStart = PlanNode.withLocation(start);
        PlanNode planEnd = PlanNode.withLocation(end);
        mSearch.drivingSearch(
                new DrivingRoutePlanOption()
                        .from(planStart)
                        .to(planEnd)
        );
    }


    /**
     * When true, back presses are ignored and expend grows the map instead of shrinking it.
     */
    private boolean isExpened;

    /**
     * Animates the map height over 500 ms. With isExpened true it grows from 114 dp to the display
     * height minus 50 dp; for example, on a 1920-pixel display where dip2px gives 342 and 150, it
     * goes from 342 to 1770 pixels. Otherwise it shrinks from the current height down to 114 dp.
     */
    private void expend() {
        int min = ViewUtils.dip2px(this, 114);
        int max = getWindowManager().getDefaultDisplay().getHeight();
        ValueAnimator animator;
        if (isExpened) {
            max = max - ViewUtils.dip2px(this, 50);
            animator = ValueAnimator.ofInt(min, max);
        } else {
            animator = ValueAnimator.ofInt(map.getHeight(), min);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // Each frame writes the height into the existing layout params and requests layout
                // so that the new size takes effect.
                int v = (int) animation.getAnimatedValue();
                map.getLayoutParams().height = v;
                map.requestLayout();
            }
        });
        animator.setDuration(500);
        animator.start();
    }

    @Override
    public void onBackPressed() {
        // While isExpened is true the back key is swallowed and the activity stays open.
        if (isExpened) return;
        super.onBackPressed();
    }

    /**
     * Route overlay that puts the app's own start and end icons on the route while useDefaultIcon
     * is true.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.icon_q);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.icon_z);
            }
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the route search and the map view together with the activity.
        mSearch.destroy();
        map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    /**
     * Time of the last accepted map touch, in epoch milliseconds, used by the one-second throttle.
     */
    private long currentMinn;
    /**
     * Route endpoints from the last successful load; null before that, and read by the map touch
     * listener.
     */
    private LatLng skipStart, skipEnd;

    /**
     * Requests the detail for one sub-order and, on success, fills the list, the header fields and
     * the route endpoints; onFail does nothing, so a failed request leaves the screen unfilled.
     */
    private void getData(String sid) {
        send(Api.messageApi().getlogdetail("getlogdetail", sid), new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean bean) {
                        // The list is cleared and refilled rather than replaced, and
                        // notifyDataSetChanged below refreshes the adapter that was built over it.
                        list.clear();
                        list.addAll(bean.getListData("msg", LogisticsBean.class));
                        if (!list.isEmpty()) {
                            LogisticsBean bean1 = list.get(0);
                            logisticsStatus.setText(bean1.getContents());
                        }
                        adapter.notifyDataSetChanged();
                        // The data map values are cast to String, so these fields must arrive as
                        // strings. An empty start falls back to end, which yields a route from the
                        // destination to itself.
                        String start = (String) bean.getData().get("startplace");
                        String end = (String) bean.getData().get("endplace");
                        //起始地址
                        if (StringUtils.empty(start)) start = end;
                        String sordercode = (String) bean.getData().get("sordercode");
                        String truename = (String) bean.getData().get("truename");
                        String tel = (String) bean.getData().get("tel");
                        ordercode.setText(sordercode);
                        postuser.setText(truename);
                        LogisticsActivity.this.tel.setText(tel);
                        //起始点
                        double latStart = 0;
                        double lngStart = 0;
                        // Points come as "lng_lat" with longitude first: "113.2_23.1" gives
                        // lngStart 113.2 and latStart 23.1. A value without an underscore or with
                        // non-numeric parts throws inside this callback, and an empty value leaves
                        // the point at 0,0.
                        if (!StringUtils.empty(start)) {
                            String[] string = start.split("_");
                            lngStart = Double.parseDouble(string[0]);
                            latStart = Double.parseDouble(string[1]);
                        }
                        //结束点
                        double latEnd = 0;
                        double lngEnd = 0;
                        if (!StringUtils.empty(end)) {
                            String[] string2 = end.split("_");
                            lngEnd = Double.parseDouble(string2[0]);
                            latEnd = Double.parseDouble(string2[1]);
                        }
                        // LatLng takes latitude first, which is the reverse of the order in the
                        // server string.
                        LatLng start2 = new LatLng(latStart, lngStart);
                        LatLng end2 = new LatLng(latEnd, lngEnd);
                        skipStart = start2;
                        skipEnd = end2;
                        // Posting to the map view queues the search behind any pending layout work
                        // on the UI thread.
                        map.post(new Runnable() {
                            @Override
                            public void run() {
                                markOverlayer(start2, end2);
                            }
                        });
                        BaseApplication.UpdateMessageCount();
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                }
        );
    }
}
