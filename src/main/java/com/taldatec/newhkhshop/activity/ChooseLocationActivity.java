/*
 * Picks a map point for an address from one of two lists. Places near the phone's location are
 * found by a Baidu nearby search once the first fix arrives; places matching a keyword in the
 * app's current city are found when search is tapped. Both searches share one PoiSearch listener,
 * and the searching flag decides which list the results fill and which recycler is shown. Tapping
 * a place in either list returns it as result 200 with its address, location as "lng,lat",
 * province, city, district and name. onDestroy stops the locator and destroys the search.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.example.library.activity.BaseActivity;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.PoiAddressAdapter;
import com.taldatec.newhkhshop.adapter.SuggestAddressAdapter;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.LocatinUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a map point for an address: places near the phone's location, or places found by a keyword
 * in the chosen city. A tapped place goes back as result 200 with address, location ("lng,lat"),
 * province, city, district and name.
 */
public class ChooseLocationActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_poi)
    RecyclerView rvPoi;
    @BindView(R.id.rv_suggest)
    RecyclerView rvSuggest;
    /**
     * poiList holds nearby results and suggestList holds keyword results; each is given by
     * reference to its adapter, so both are changed in place.
     */
    private List<PoiInfo> poiList = new ArrayList<>();
    private List<PoiInfo> suggestList = new ArrayList<>();
    private PoiAddressAdapter poiAdapter;
    private SuggestAddressAdapter suggestAdapter;
    private PoiSearch poiSearch;
    private LocatinUtil locatinUtil;
    /**
     * Set just before each search so the shared result listener knows where the results belong:
     * false for nearby, true for keyword.
     */
    private boolean searching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("选择位置");
        // One click helper serves both adapters, so a tap in either list returns that place the
        // same way.
        RecyclerViewItemClickHelp<PoiInfo> clickHelp = new RecyclerViewItemClickHelp<PoiInfo>() {
            @Override
            public void onViewClick(int position, PoiInfo data) {
                choose(data);
            }

            @Override
            public void onItemClick(int viewId, int position, PoiInfo data) {

            }
        };
        poiAdapter = new PoiAddressAdapter(context, poiList, clickHelp);
        rvPoi.setLayoutManager(new LinearLayoutManager(this));
        rvPoi.setAdapter(poiAdapter);
        suggestAdapter = new SuggestAddressAdapter(context, suggestList, clickHelp);
        rvSuggest.setLayoutManager(new LinearLayoutManager(this));
        rvSuggest.setAdapter(suggestAdapter);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // The flag's value when the results arrive picks the target list; it is cleared
                // first so stale rows do not stay after a failed search.
                List<PoiInfo> list = searching ? suggestList : poiList;
                list.clear();
                // On an error, or a result with no places, the list stays empty. Only a keyword
                // search tells the user; a failed nearby search stays silent.
                if (result.error != SearchResult.ERRORNO.NO_ERROR || result.getAllPoi() == null) {
                    if (searching) {
                        showToast("未找到相关地址");
                    }
                } else {
                    list.addAll(result.getAllPoi());
                }
                // Both adapters are notified because the callback does not track which list
                // changed; the unchanged one just redraws the same rows.
                poiAdapter.notifyDataSetChanged();
                suggestAdapter.notifyDataSetChanged();
                // Exactly one recycler is visible: suggestions after a keyword search, nearby
                // places otherwise.
                rvSuggest.setVisibility(searching ? View.VISIBLE : View.GONE);
                rvPoi.setVisibility(searching ? View.GONE : View.VISIBLE);
            }
        });
        locatinUtil = new LocatinUtil();
        locatinUtil.startLocation(this, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The locator is stopped on the first fix, so one nearby search is started from
                // it.
                locatinUtil.stop();
                searching = false;
                // Searches within a radius of 1000 metres of the fix for the keyword 小区.
                poiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()))
                        .radius(1000).keyword("小区"));
            }
        });
    }

    @OnClick({R.id.ibtn_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.tv_search:
                String key = ViewUtils.getText(etSearch);
                // An empty keyword is rejected before any search, so the flag and lists are left
                // unchanged.
                if (StringUtils.empty(key)) {
                    showToast("请输入地址关键字");
                    return;
                }
                searching = true;
                // The city comes from the app's current city name, not from the phone's location.
                poiSearch.searchInCity(new PoiCitySearchOption().city(BaseApplication.getInstance().getCityname()).keyword(key));
                break;
        }
    }

    private void choose(PoiInfo poi) {
        Intent data = new Intent();
        data.putExtra("address", poi.address);
        // Longitude comes before latitude: longitude 113.3 and latitude 23.1 give "113.3,23.1". A
        // place with no location gives "".
        data.putExtra("location", poi.location == null ? "" : poi.location.longitude + "," + poi.location.latitude);
        data.putExtra("province", poi.province);
        data.putExtra("city", poi.city);
        // The place's area is sent under the "district" key that ChildAccountNewAddressActivity
        // reads.
        data.putExtra("district", poi.area);
        data.putExtra("name", poi.name);
        // 200 is the result code ChildAccountNewAddressActivity checks before it reads these
        // extras.
        setResult(200, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the locator even if no fix ever arrived, and releases the search object before the
        // activity goes.
        locatinUtil.stop();
        poiSearch.destroy();
        super.onDestroy();
    }
}
