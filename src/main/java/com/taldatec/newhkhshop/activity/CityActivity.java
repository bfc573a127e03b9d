/*
 * Shows the list of online branch sites, grouped by first letter, in an always-expanded
 * ExpandableListView that getdata fills from the GetOnlineCity request. Tapping a site either
 * opens its WeChat mini program and exits the app, or stores the site as the current city and
 * returns it to the caller with result code 200. A popup letter grid filters the groups: onClick
 * collects the letters that have sites into list1, showPopType builds the grid, and its item click
 * rebuilds the adapter over a filtered list. Until the first successful load, a message listener
 * for type 1638 re-requests the data when obj reports the network is back.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.manager.ActivityManager;
import com.example.library.net.BaseConsumer;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.CityDet;
import com.taldatec.newhkhshop.bean.LocationCity;
import com.taldatec.newhkhshop.bean.city;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;

public class CityActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The list the adapter reads; it points at mlist for the full set or at mlist1 for a
     * one-letter filter, and bindData must run after it is reassigned.
     */
    private ArrayList<city> list = new ArrayList<city>();//二级listview的显示内容list
    /**
     * Filled from mlist's first letters on each tap of the filter icon; GvAdapter and the grid
     * click use it to decide which letters can be chosen.
     */
    private ArrayList<String> list1 = new ArrayList<String>();//已有分站的首字母集合
    private ArrayList<city> mlist = new ArrayList<city>();//二级内容集合
    private ImageView ibtn_back, iv_city_more;
    private TextView tv_city_search, tv_city_name;
    private PopupWindow popWindow;
    private ArrayList<city> mlist1 = new ArrayList<city>();//创建一个用于选中首字母筛选的集合
    private ExpandableListView lv_city;
    /**
     * The filter grid's cells in order; the last entry, "全部", is always selectable and restores
     * the full list, so code tests i == zimu.length - 1 for it.
     */
    private String[] zimu = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "全部"};
    private LinearLayout ll_no;
    private Button again;
    private RelativeLayout ll_tou;
    private MessageCenter.MessageListener messageListener;
    /**
     * Set false by a failed request, so the message listener reloads only when the network comes
     * back after a failure.
     */
    private boolean hasNetwork = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        ibtn_back = (ImageView) findViewById(R.id.ibtn_back);
        tv_city_search = (TextView) findViewById(R.id.tv_title);
        tv_city_name = (TextView) findViewById(R.id.tv_city_name);
        iv_city_more = (ImageView) findViewById(R.id.iv_city_more);
        lv_city = (ExpandableListView) findViewById(R.id.lv_city);
        ll_no = (LinearLayout) findViewById(R.id.ll_no);
        again = (Button) findViewById(R.id.try_again);
        ll_tou = (RelativeLayout) findViewById(R.id.ll_tou);
        ViewUtils.setStateBar(this, ll_tou);
        ibtn_back.setOnClickListener(this);
        iv_city_more.setOnClickListener(this);
        tv_city_search.setText("分站");
        tv_city_name.setText("当前城市：" + name);
        lv_city.setGroupIndicator(null);//去掉组的指示器
        getdata();

        lv_city.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // Group i and child i1 index the currently bound list, so the lookup matches
                // whatever filter is showing.
                final CityDet cityDet = list.get(i).getCityInfo().get(i1);
                // A site with a mini program id leaves this app: the request opens it in WeChat
                // with type 0, then this screen finishes and the whole app exits.
                if(ToolsUtils.isNotNull(cityDet.getPrimitiveID())){
                    IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), Constants.WXPAY_APP_ID);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = cityDet.getPrimitiveID(); // 填小程序原始id
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                    finish();
                    ActivityManager.AppExit();
                }else{
                    // Sites without a mini program id become the current city: the application
                    // object and the saved LocationCity get the same id, name and site type, and
                    // the caller gets id and name back.
                    Intent intent = new Intent();
                    intent.putExtra("id", list.get(i).getCityInfo().get(i1).getId());
                    intent.putExtra("name", list.get(i).getCityInfo().get(i1).getCityName());
                    BaseApplication applicationContext = (BaseApplication) getApplicationContext();
                    applicationContext.setCityid(cityDet.getId());
                    applicationContext.setCityname(cityDet.getCityName());
                    applicationContext.setSiteType(cityDet.getSiteType());
                    LocationCity locationCity = new LocationCity();
                    locationCity.setId(cityDet.getId());
                    locationCity.setCity(cityDet.getCityName());
                    locationCity.setSiteType(cityDet.getSiteType());
                    BaseApplication.getInstance().saveCityInfo(locationCity);
                    CityActivity.this.setResult(200, intent);
                    CityActivity.this.finish();
                }
                return false;
            }
        });
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getdata();
            }
        });
        // Returning true consumes group clicks, so the groups opened by expandListView cannot be
        // collapsed.
        lv_city.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
        messageListener = new MessageCenter.MessageListener() {
            @Override
            public void onMessage(int type, Object obj) {
                switch (type) {
                    case 1638:
                        boolean netWork = (boolean) obj;
                        // Reloads only on a change from no network to network; a true value while
                        // hasNetwork is already true does nothing.
                        if (netWork && !hasNetwork) {
                            getdata();
                        }
                        break;
                }
            }
        };
        MessageCenter.register(1638, messageListener);
        // Binds the still-empty list so the view has an adapter before the request returns.
        bindData();
    }

    @Override
    protected void onNoNet() {
        super.onNoNet();
        // The empty-state layout appears only when nothing has been loaded; a screen that already
        // shows sites keeps them.
        if (list.isEmpty()) {
            ll_no.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is null once getdata has succeeded, so this only unregisters it if no load
        // ever succeeded.
        if (messageListener != null) {
            MessageCenter.unRegister(1638, messageListener);
        }
    }

    /**
     * Asks for every online site; success replaces both the full and the shown list, so any active
     * letter filter is dropped.
     */
    private void getdata() {
        send(Api.adverApi().GetOnlineCity("GetOnlineCity", ""), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                ll_no.setVisibility(View.GONE);
                hasNetwork = true;
                mlist = modelBean.getListData("msg", city.class);//获取城市集合
                // list and mlist now refer to the same ArrayList, which is the unfiltered state.
                list = mlist;
                // After one success the reload-on-reconnect listener is no longer needed, so it is
                // removed and cleared.
                if (messageListener != null) {
                    MessageCenter.unRegister(1638, messageListener);
                    messageListener = null;
                }
                bindData();
            }

            @Override
            public void onFail(int flag, String msg) {
                // The empty-state layout is hidden unless flag is -9 with no loaded sites; in that
                // case it keeps whatever visibility it had.
                if (flag != -9 || !list.isEmpty()) {
                    ll_no.setVisibility(View.GONE);
                }
                hasNetwork = false;
                showToast(msg);
            }
        });
    }

    /**
     * Builds a new adapter each time, so every reassignment of list reaches the screen through
     * this call.
     */
    public void bindData() {
        MyAdapter adapter = new MyAdapter();//对listview末尾数据类型进行适配
        lv_city.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        expandListView();
    }

    /**
     * Opens each group so the cities show without tapping the letter headers.
     */
    public void expandListView() {
        //这个时二级增展，自动开启
        int groupCount = lv_city.getCount();
        for (int i = 0; i < groupCount; i++) {
            lv_city.expandGroup(i);
        }
    }

    //Listview的布局的适配器
    class MyAdapter extends BaseExpandableListAdapter {

        /**
         * One group per first-letter entry of list; each group's children are that entry's
         * getCityInfo sites.
         */
        @Override
        public int getGroupCount() {
            return list.size();
        }

        @Override
        public int getChildrenCount(int i) {
            return list.get(i).getCityInfo().size();
        }

        @Override
        public Object getGroup(int i) {
            return list.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            return list.get(i).getCityInfo().get(i1);
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Inflates a fresh header each call and shows only the group's first letter.
         */
        @Override
        public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
            View va = View.inflate(CityActivity.this.getApplicationContext(), R.layout.city_item_tou, null);
            TextView tv_shouzimu = (TextView) va.findViewById(R.id.tv_shouzimu);
            tv_shouzimu.setText(list.get(i).getFirstChar());
            return va;
        }

        /**
         * Reuses the recycled row and its hoder tag when one is given, so only the name and region
         * texts change per row.
         */
        @Override
        public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
            hoder holder = null;
            if (view == null) {
                holder = new hoder();
                view = View.inflate(CityActivity.this.getApplicationContext(), R.layout.city_item_children, null);
                holder.name = (TextView) view.findViewById(R.id.tv_city_item_name);
                holder.miaoshu = (TextView) view.findViewById(R.id.tv_city_tese);
                view.setTag(holder);
            } else {
                holder = (hoder) view.getTag();
            }
            final CityDet info = list.get(i).getCityInfo().get(i1);
            holder.name.setText(info.getCityName());
            holder.miaoshu.setText(info.getRegion());
            return view;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }
    }

    /**
     * Caches the two TextViews of a child row so getChildView skips findViewById on reused rows.
     */
    class hoder {
        private TextView name, miaoshu;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.iv_city_more:
                //显示筛选方式
                for (int a = 0; a < mlist.size(); a++) {
                    // Records every letter present in the full list, not the filtered one, so the
                    // grid offers all letters that have sites.
                    String zimu = mlist.get(a).getFirstChar();
                    list1.add(zimu);//添加数据
                }
                // Gives the popup an empty filter list, so each selection in it holds only the
                // chosen letter's groups.
                mlist1 = new ArrayList<city>();//先清空list,否则每调用一次就相当于加了一个数据
                showPopType();
                break;
            default:
                break;
        }
    }


    /**
     *分类条弹出筛选
     */
    private void showPopType() {
        // Opens the letter grid below the title bar as a focusable full-width popup with the store
        // section of its layout hidden.
        View popview = getLayoutInflater().inflate(R.layout.pop_buy_shop, null);
        popWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setBackgroundDrawable(getResources().getDrawable(R.color.qianhuise));        popWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 0.6 while the popup is open; the dismiss listener sets it
        // back to 1.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        popWindow.showAsDropDown(ll_tou, 0, 0);
        LinearLayout ll = (LinearLayout) popview.findViewById(R.id.ll);
        GridView gv_city = (GridView) popview.findViewById(R.id.gv_city);

        ll.setVisibility(View.GONE);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });

        GvAdapter gvAdapter = new GvAdapter();
        gv_city.setAdapter(gvAdapter);
        gvAdapter.notifyDataSetChanged();

        gv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Letters missing from list1 only show a toast and keep the popup open; "全部"
                // passes even though it is never in list1.
                if (!list1.contains(zimu[i]) && i != zimu.length - 1) {
                    showToast("没有能选择的分站");
                } else {
                    String zmu = zimu[i];//获取当前筛选的内容就是存的字母表
                    if (zmu.equals("全部")) {
                        // Example: picking "全部" points list back at mlist and shows every group
                        // again.
                        list = mlist;
                    } else {
                        // Example: picking "B" copies each mlist entry whose first letter is "B"
                        // into mlist1, and only those groups are shown.
                        for (int a = 0; a < mlist.size(); a++) {
                            if (zmu.equals((mlist.get(a).getFirstChar()))) {
                                mlist1.add(mlist.get(a));
                            }
                        }
                        list = mlist1;
                    }
                    bindData();
                    popWindow.dismiss();
                }
            }
        });
    }

    /**
     * Backs the popup grid with the zimu letters, styling each cell by whether a site starts with
     * it.
     */
    class GvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return zimu.length;
        }

        @Override
        public Object getItem(int i) {
            return zimu[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view1 = View.inflate(getApplicationContext(), R.layout.gv_item_search2, null);
            TextView tv_item_name_search2 = (TextView) view1.findViewById(R.id.tv_item_name_search2);
            // Same test as the click handler: letters without sites get the greyed style and grey
            // text, the others the highlighted style and white text.
            if (!list1.contains(zimu[i]) && i != zimu.length - 1) {
                /***给筛选条设置状态，没有数据的时候就显示为不可选的样式***/
                tv_item_name_search2.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_select_style_hongse));
                tv_item_name_search2.setTextColor(Color.parseColor("#616161"));
            } else {
                tv_item_name_search2.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_select_style_huangse));
                tv_item_name_search2.setTextColor(Color.parseColor("#FFFFFF"));
            }


            tv_item_name_search2.setText(zimu[i]);
            return view1;
        }
    }
}
