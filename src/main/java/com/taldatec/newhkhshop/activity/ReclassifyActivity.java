/*
 * Shows one category's sub-classes as swipeable tabs, one list fragment per sub-class, and offers
 * a side filter popup that sends the chosen filters to the visible fragment. getdata loads the
 * categories for the city and the "id" extra, builds fragmentlist and the pager, and records the
 * current page in pos2. Once data is loaded, the filter button calls getpopdata for pos2's class,
 * which fills list4 with three option lists and opens the popup. Tag clicks write jingxuan, pinpai
 * and paixu, and confirm joins them with the two price fields; closing the popup empties list4, so
 * each opening needs a fresh request.
 */
package com.taldatec.newhkhshop.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.flyco.tablayout.SlidingTabLayout;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ClassShopDet;
import com.taldatec.newhkhshop.bean.HomeShopClass;
import com.taldatec.newhkhshop.bean.HomeShopClassDet;
import com.taldatec.newhkhshop.bean.PopData;
import com.taldatec.newhkhshop.fragment.ItemFragment3;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.MyViewPage;
import com.example.library.bolt.MultipleClickListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ReclassifyActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ibtn_back;
    private TextView tv_title;
    private TextView tv_title_right;

    @BindView(R.id.vp_fenlei)
    MyViewPage vp_fenlei;
    private SlidingTabLayout tl_1;
    private MyFragmentPagerAdapter pagerAdapter;
    private RelativeLayout toolbar;
    private View ll_title;
    /**
     * Category data from getdata. Only the first entry is used, and its msg1 sub-classes define
     * the tabs, so their order must match fragmentlist.
     */
    private ArrayList<HomeShopClass> list = new ArrayList<>();
    private ArrayList<PopData> list1 = new ArrayList<>();
    private ArrayList<PopData> list2 = new ArrayList<>();
    private ArrayList<PopData> list3 = new ArrayList<>();
    /**
     * Popup option lists by row: 0 精选, 1 品牌, 2 优先排序. MyAdapter takes its row count and tags from
     * here; getpopdata fills it and the dismiss listener empties it.
     */
    private ArrayList<ArrayList<PopData>> list4 = new ArrayList<>();
    private ArrayList<ClassShopDet> list5 = new ArrayList<>();

    /**
     * One fragment per sub-class, in pager page order, so a page index also indexes this list when
     * confirm looks up the visible fragment.
     */
    private ArrayList<Fragment> fragmentlist = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * Popup selections as comma-joined tag ids. They are reset to "" when the popup opens, after
     * each apply and by 重置.
     */
    private String jingxuan = "";
    private String pinpai = "";
    private String paixu = "";
    private BaseApplication app;
    /**
     * pos2 follows the selected page and picks the class whose filter options getpopdata requests.
     */
    private int pos, pos1, pos2;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reclassify);
        ButterKnife.bind(this);
        this.app = (BaseApplication) getApplicationContext();
        setImmerseLayout();
        // Class number of the tab to open first. getdata calls equals on it for each sub-class, so
        // it must be non-null there.
        id = getIntent().getStringExtra("id");
        ll_title = findViewById(R.id.toolbar);
        ViewUtils.setStateBar(this, ll_title);
        ibtn_back = ((ImageView) findViewById(R.id.ibtn_back));
        tv_title = ((TextView) findViewById(R.id.tv_title));
        tv_title_right = ((TextView) findViewById(R.id.tv_title_right));
        tl_1 = ((SlidingTabLayout) findViewById(R.id.tl_1));
        vp_fenlei = ((MyViewPage) findViewById(R.id.vp_fenlei));
        tv_title_right.setText("筛选");
        ibtn_back.setOnClickListener(this);
        // Ignored until getdata has loaded categories, since getpopdata reads list.get(0).
        tv_title_right.setOnClickListener(new MultipleClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!list.isEmpty()) {
                    getpopdata();
                }
            }
        });
        tv_title_right.setVisibility(View.VISIBLE);
        getdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getdata() {
        send(Api.homeApi().getClass("getgoodslistclass", app.getCityid(), id), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean listData) {
                list = listData.getListData("msg", HomeShopClass.class);
                // An empty reply leaves the tabs and pager unbuilt, and the filter button stays
                // inert because list is still empty.
                if (list.isEmpty()) {
                    return;
                }
                fragmentlist.clear();
                int size = list.get(0).getMsg1().size();
                showLogE("list size :  " + size);
                synchronized (fragmentlist) {
                    for (HomeShopClassDet homeShopClassDet : list.get(0).getMsg1()) {
                        ItemFragment3 itemFragment = new ItemFragment3();
                        Bundle bb = new Bundle();
                        bb.putSerializable("arg", homeShopClassDet);
                        itemFragment.setArguments(bb);
                        fragmentlist.add(itemFragment);
                        showLogE("det :  " + homeShopClassDet.getClassname());
                    }
                }

                // The limit is one more than the page count, so the pager keeps every page's
                // fragment rather than destroying distant ones.
                vp_fenlei.setOffscreenPageLimit(list.get(0).getMsg1().size() + 1);
                pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
                vp_fenlei.setAdapter(pagerAdapter);
                tl_1.setViewPager(vp_fenlei);
                // If several sub-classes match id, the last one wins. If none matches, the pager
                // stays on page 0 and pos2 keeps its value (0 on first load).
                for (int i = 0; i < list.get(0).getMsg1().size(); i++) {

                    if (id.equals(list.get(0).getMsg1().get(i).getClassno())) {
                        pos = i;
                        pos2 = i;
                        vp_fenlei.setCurrentItem(i);
                    }
                }
                // Added after the initial setCurrentItem, so the opening page's pos2 comes from
                // the loop above and later swipes update it here.
                vp_fenlei.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        pos1 = position;
                        pos2 = position;

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                tv_title.setText(list.get(0).getClassname());
            }

            @Override
            public void onFail(int failCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
        }
    }

    private void getpopdata() {
        // Requests the condition lists for the sub-class on the current page, whose index pos2
        // holds.
        send(Api.storeGoodsApi().GetPopData("getcondition", app.getCityid(), list.get(0).getMsg1().get(pos2).getClassno()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean listData) {
                list1 = listData.getListData("msg", PopData.class);
                list2 = listData.getListData("msg1", PopData.class);
                list3 = listData.getListData("msg2", PopData.class);
                // Rows go in at indexes 0, 1 and 2. Because the dismiss listener empties list4
                // each time, every popup shows exactly these three.
                list4.add(0, list1);
                list4.add(1, list2);
                list4.add(2, list3);
                showpopWindow();
            }

            @Override
            public void onFail(int failCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    @SuppressLint("NewApi")
    private void showpopWindow() {
        View popView = getLayoutInflater().inflate(R.layout.pop, null, false);
        // Selections left over from a previous popup are discarded each time it opens.
        jingxuan = "";
        pinpai = "";
        paixu = "";
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(popView);
        // The panel takes 80% of the display width (for example 864 px on a 1080 px display) and
        // the full height.
        popupWindow.setWidth((int) (0.8 * getWindowManager().getDefaultDisplay().getWidth()));
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        popupWindow.setFocusable(true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        // Any dismissal, confirm included, fades the window back to full alpha over 300 ms and
        // empties list4.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件
                ViewUtils.setWindowAlpha(ReclassifyActivity.this, 0.6f, 1f, 300);

                list4.clear();
            }
        });
        // Dims the activity window from full to 0.6 alpha over 300 ms while the popup is open.
        ViewUtils.setWindowAlpha(ReclassifyActivity.this, 1f, 0.6f, 300);
        popupWindow.showAsDropDown(ll_title, 0, 0,
                5);
        RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.recyclerView);
        final EditText et_dijia = (EditText) popView.findViewById(R.id.et_dijia);
        final EditText et_gaojia = (EditText) popView.findViewById(R.id.et_gaojia);
        TextView chongzhi = (TextView) popView.findViewById(R.id.tv_chongzhi);
        TextView queding = (TextView) popView.findViewById(R.id.tv_queding);
        chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置
                jingxuan = "";
                pinpai = "";
                paixu = "";
                // Rebinding rebuilds each row's tag layout from list4. The price boxes sit outside
                // the adapter, so they are cleared by hand.
                myAdapter.notifyDataSetChanged();
                et_dijia.setText("");
                et_gaojia.setText("");
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定并刷新页面
                popupWindow.dismiss();
                // Waits 310 ms, just past the 300 ms fade started by dismiss, then applies the
                // filter on the main thread. The selection strings and price fields are read when
                // the timer fires, not when confirm is tapped.
                Observable.timer(310, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The visible page index also indexes fragmentlist, because both follow
                        // the same msg1 order.
                        ItemFragment3 itemFragment3 = (ItemFragment3) fragmentlist.get(vp_fenlei.getCurrentItem());
                        String dijia = et_dijia.getText().toString().trim();
                        String gaojia = et_gaojia.getText().toString().trim();
                        // The five parts are joined with '>' and empty parts are kept. For
                        // example, jingxuan "3,7", no brand, paixu "2", a low price of "10" and no
                        // high price give "3,7>>2>10>".
                        itemFragment3.setdata(jingxuan + ">" + pinpai + ">" + paixu + ">" + dijia + ">" + gaojia);
                        // Cleared after sending; showpopWindow clears them again on the next open.
                        jingxuan = "";
                        pinpai = "";
                        paixu = "";

                    }
                });
            }
        });
        // A new adapter is made for each popup. 重置 uses this field, so it refers to the latest
        // popup's list.
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        myAdapter.notifyDataSetChanged();
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentlist.get(position);
        }

        @Override
        public int getCount() {
            return fragmentlist.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the same msg1 list the fragments were built from, so title i
            // matches fragment i.
            return list.get(0).getMsg1().get(position).getClassname();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
            // and recreate them. getItemId returning the position ties each page's fragment tag to
            // its index.
            return POSITION_NONE;
        }
    }

    class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_shop_pop, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ViewHolder) {
                // Rows 0 and 1 let every tag be selected at once; row 2 allows only one sort
                // option.
                if (position == 0) {
                    ((ViewHolder) holder).title.setText("精选");
                    ((ViewHolder) holder).taglist.setMaxSelectCount(list4.get(position).size());
                } else if (position == 1) {
                    ((ViewHolder) holder).title.setText("品牌");
                    ((ViewHolder) holder).taglist.setMaxSelectCount(list4.get(position).size());
                } else if (position == 2) {
                    ((ViewHolder) holder).title.setText("优先排序");
                    ((ViewHolder) holder).taglist.setMaxSelectCount(1);
                }

                ((ViewHolder) holder).taglist.setSingleMust(false);
                // This local list shadows the activity's list field and holds only this row's
                // tags.
                ArrayList<PopData> list = list4.get(position);
                TagAdapter tagAdapter = new TagAdapter<PopData>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, PopData s) {
                        TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_goods_detail_type_item, null, false);
                        tv.setText(s.getBname());
                        return tv;
                    }
                };

                ((ViewHolder) holder).taglist.setAdapter(tagAdapter);

                ((ViewHolder) holder).taglist.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position1, FlowLayout parent) {
                        // Rebuilds the row's whole selection on each click rather than toggling
                        // one id, so the stored string always equals the current selection. For
                        // example, indexes {0, 2} with ids 5 and 9 give "5,9" in the set's
                        // iteration order, and clearing every tag gives "".
                        Set<Integer> list = ((ViewHolder) holder).taglist.getSelectedList();
                        Iterator<Integer> iterator = list.iterator();
                        StringBuffer stringBuffer = new StringBuffer();
                        while (iterator.hasNext()) {
                            int selectedIndex = iterator.next();
                            stringBuffer.append(list4.get(position).get(selectedIndex).getId());
                            stringBuffer.append(",");
                        }
                        // Drops the trailing comma; an empty selection stays empty.
                        if (stringBuffer.length() > 0) {
                            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                        }

                        // position is the row index captured at bind time, and it chooses which of
                        // the three selection strings this row writes.
                        if (position == 0) {
                            jingxuan = stringBuffer.toString();
                        } else if (position == 1) {
                            pinpai = stringBuffer.toString();
                        } else if (position == 2) {
                            paixu = stringBuffer.toString();
                        }

                        return false;
                    }

                });
            }
        }

        @Override
        public int getItemCount() {
            // Three rows while a popup's data is loaded, and none once dismissal has cleared
            // list4.
            return list4.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.taglist)
            TagFlowLayout taglist;

            ViewHolder(View view) {
                super(view);
                // Fills title and taglist from the row view, so both ids must exist in the row
                // layout.
                ButterKnife.bind(this, view);
            }
        }
    }
}
