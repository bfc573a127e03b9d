/*
 * Full-screen map that redraws the driving route between two points handed over by
 * LogisticsActivity. onCreate binds the views, reads the "start" and "end" LatLng extras and sets
 * up the map and route search. It then posts markOverlayer, so the search starts after pending
 * layout. The asynchronous result comes back through listener, which draws the first route line
 * with custom start and end icons and zooms to it. The MapView and route search follow the
 * activity lifecycle through onResume, onPause and onDestroy.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.example.library.activity.BaseActivity;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.baidu.DrivingRouteOverlay;
import com.taldatec.newhkhshop.utils.ViewUtils;

public class LogisticsMapActivity extends BaseActivity {
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.map)
    MapView map;
    /**
     * Driving route planner; created in onCreate, answered through listener and released in
     * onDestroy.
     */
    private RoutePlanSearch mSearch;
    private BaiduMap baiduMap;
    private RouteLine route;
    /**
     * Set true and never changed in this class, so the overlay uses icon_q and icon_z.
     */
    private boolean useDefaultIcon = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_map);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        map.onCreate(this, savedInstanceState);
        tvTitle.setText("物流信息");
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Points arrive as parcelable extras under the keys LogisticsActivity writes; that
        // activity starts this one only after both points are non-null.
        skipStart = getIntent().getParcelableExtra("start");
        skipEnd = getIntent().getParcelableExtra("end");
        baiduMap = map.getMap();
        baiduMap.setMyLocationEnabled(true);
        mSearch = RoutePlanSearch.newInstance();
        // The listener is attached before the posted search runs, so the result has a receiver.
        mSearch.setOnGetRoutePlanResultListener(listener);
        //等地图布局完成后再规划路线
        map.post(new Runnable() {
            @Override
            public void run() {
                markOverlayer(skipStart, skipEnd);
            }
        });
    }

    /**
     * Only drivingSearch is issued here; the other route callbacks only log, and they use the
     * LogisticsActivity tag.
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
            // Any null or failed result shows a toast, but only null and ambiguous-address results
            // stop here; other errors go on to the route-line checks, and drawing happens only for
            // a non-empty route list.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(LogisticsMapActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            }
            if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //起终点或途经点地址有岐义
                return;
            }
            if (result.getRouteLines() == null) {
                return;
            }
            if (result.getRouteLines().size() > 0) {
                route = result.getRouteLines().get(0);
                // The first proposed route is drawn; the overlay also handles marker clicks, and
                // zoomToSpan fits the camera to the whole route.
                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap);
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
     * Route endpoints read from the intent and passed to markOverlayer from the posted runnable.
     */
    private LatLng skipStart, skipEnd;

    /**
     * Turns the two coordinates into plan nodes and starts an asynchronous driving search; nothing
     * is drawn until listener receives the result.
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
     * Overlay that marks the route start with icon_q and the end with icon_z while useDefaultIcon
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
        // Frees the route search and the map view together with the activity.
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
}
