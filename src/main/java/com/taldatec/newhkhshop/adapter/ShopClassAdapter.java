/*
 * Builds a shop page as one list whose rows are fixed sections chosen by position: a banner
 * carousel, a strip of category tiles, four ad images, category product blocks, one more ad image,
 * and a two-column product list. All section data, the outer list and an anchor layout arrive in
 * the constructor, and getView reads them to build each section with its own inner adapter. Ad and
 * banner clicks route on an item's url code to a web page, product detail, brand list or category
 * screen. The strip's more button opens a popup whose inner adapter dismisses it through the
 * shared popWindow field.
 */
package com.taldatec.newhkhshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.bean.CalssShop;
import com.taldatec.newhkhshop.bean.ClassDet;
import com.taldatec.newhkhshop.bean.ClassShopDet;
import com.taldatec.newhkhshop.bean.HomeLoveShop;
import com.taldatec.newhkhshop.bean.HomeShopClass;
import com.taldatec.newhkhshop.bean.HomeShopClassDet;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.widget.MyGridView;
import com.taldatec.newhkhshop.widget.MyListView;
import com.taldatec.newhkhshop.widget.MyListView1;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShopClassAdapter extends BaseAdapter {


    /**
     * Section codes returned by getItemViewType; getView compares against them to pick which
     * section to build.
     */
    private final int ONE = 1;
    private final int TOW = 2;
    private final int TRERE = 3;
    private final int FOUR = 4;
    private final int FIVE = 5;
    private final int SIX = 6;


    /**
     * Categories for the tile strip in the second row; at most the first four become tiles.
     */
    private ArrayList<com.taldatec.newhkhshop.bean.Class> list7;
    private ArrayList<HomeShopClassDet> msg1;
    private Drawable rightDrawable;
    /**
     * Ad entries for the four image slots of the third row, read by index 0 to 3.
     */
    private ArrayList<ClassDet> list3;
    /**
     * Category groups shown in the popup list, each carrying its own sub-categories for the
     * popup's grids.
     */
    private ArrayList<HomeShopClass> list2;
    /**
     * Products for the last section, shown two to a row by myAdapter1.
     */
    private ArrayList<HomeLoveShop> list5;
    /**
     * Category blocks for the fourth row, handed to MyExadapter.
     */
    private ArrayList<CalssShop> list4;
    /**
     * Only element 0 of this list is shown, as the single ad image of the fifth row.
     */
    private ArrayList<ClassDet> list6;
    /**
     * Tile source for the strip: list7 itself or a view of its first four entries, reset on each
     * getView call for that row.
     */
    private List<com.taldatec.newhkhshop.bean.Class> mlist;

    /**
     * Set by showPopType before the popup's adapter is attached, so myAdapter's click handlers can
     * dismiss the open popup.
     */
    private PopupWindow popWindow;
    private Context context;
    private ArrayList<String> list;
    private ArrayList<String> url = null;
    /**
     * Banner entries; the carousel's click position indexes into this list, so image order in url
     * must match it.
     */
    private ArrayList<ClassDet> list1;
    private ListView gv;
    private MyListView1 lv_home_shop;
    /**
     * Anchor under which the category popup drops down.
     */
    private LinearLayout ll;
    /**
     * The outer list this adapter feeds; the back-to-top button scrolls it to its first row.
     */
    private MyListView lv;

    /**
     * Keeps the caller's list references, so the adapter reads whatever those lists hold when a
     * row is built or refreshed.
     */
    public ShopClassAdapter(Context context, ArrayList<String> list,
                            ArrayList<ClassDet> list1, ArrayList<HomeShopClass> list2,
                            ArrayList<ClassDet> list3, ArrayList<CalssShop> list4, ArrayList<HomeLoveShop> list5,
                            ArrayList<ClassDet> list6, LinearLayout ll, MyListView lv, ArrayList<com.taldatec.newhkhshop.bean.Class> list7) {
        this.context = context;
        this.list = list;
        this.list1 = list1;
        this.list2 = list2;
        this.list3 = list3;
        this.list4 = list4;
        this.list5 = list5;
        this.list6 = list6;
        this.ll = ll;
        this.lv = lv;
        this.list7 = list7;
    }

    @Override
    public int getCount() {
        // Row count comes from list alone; its strings feed no row's content, and each section's
        // content comes from the other lists.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 4 get their own section codes, and every position from 5 up gets SIX, so
        // a list longer than six rows repeats the product-list section.
        if (position == 0) {
            return ONE;
        } else if (position == 1) {
            return TOW;
        } else if (position == 2) {
            return TRERE;
        } else if (position == 3) {
            return FOUR;
        } else if (position == 4) {
            return FIVE;
        } else {
            return SIX;
        }


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is not reused; each call inflates a fresh section and reads its data lists
        // again, so new data shows once the row is rebuilt.
        if (getItemViewType(position) == ONE) {
            View view = View.inflate(context, R.layout.home_lunbo_layout, null);
            Banner bannerPager1 = view.findViewById(R.id.banner_pager1);

            // Rebuilt on every call so the carousel images follow list1's current contents in the
            // same order as list1.
            url = new ArrayList<>();
            for (int i = 0; i < list1.size(); i++) {
                url.add(list1.get(i).getImg());
            }

            bannerPager1.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);   //设置指示器的枚举常量
            bannerPager1.setImageLoader(new MyLoader());         // 设置图片加载器
            bannerPager1.setImages(url);                               // 轮播图片数组
            bannerPager1.setBannerAnimation(Transformer.DepthPage);                // 设置动画
            bannerPager1.isAutoPlay(true);             //  设置自动轮播
            bannerPager1.setDelayTime(3000);                        // 停顿时间
            bannerPager1.setIndicatorGravity(BannerConfig.CENTER);  // 指示器的位置中间
            // start is called after all settings so the carousel begins with this style, loader,
            // image list and timing.
            bannerPager1.start();

            bannerPager1.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Url code "0" opens a web page by urlID, "1" opens product detail with pid
                    // and cid, "2" opens a brand list for pid, and "4" opens a category by class
                    // number; any other code, or a null one, does nothing.
                    if ("0".equals(list1.get(position).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list1.get(position).getUrlID());
                        context.startActivity(intent);

                    } else if ("1".equals(list1.get(position).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list1.get(position).getUrlID());
                        intent.putExtra("cid", list1.get(position).getCid());
                        context.startActivity(intent);

                    } else if ("2".equals(list1.get(position).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list1.get(position).getUrlID());
                        context.startActivity(intent);

                    } else if ("4".equals(list1.get(position).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list1.get(position).getClassNo());
                        context.startActivity(intent);
                    }
                }
            });

            return view;

        } else if (getItemViewType(position) == TOW) {

            View view = View.inflate(context, R.layout.home_huodong2, null);

            LinearLayout ll_huanggao1 = (LinearLayout) view.findViewById(R.id.ll_huanggao1);
            LinearLayout ll_more_class = (LinearLayout) view.findViewById(R.id.ll_more_class);

            // Width 0 with weight 1 makes the tiles split the strip's width equally, e.g. four
            // tiles each take a quarter, three tiles each take a third.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);


            // Caps the strip at four tiles; with 6 categories subList(0, 4) shows the first four,
            // and with 3 all three are shown.
            if (list7.size() < 4) {
                mlist = list7;
            } else {
                mlist = list7.subList(0, 4);
            }

            for (int i = 0; i < mlist.size(); i++) {

                View inflate = View.inflate(context, R.layout.tab_item_view1, null);
                ImageView iv_item1 = (ImageView) inflate.findViewById(R.id.imageview1);
                TextView tv_item1 = (TextView) inflate.findViewById(R.id.textview1);

                // Captured final so each tile's click opens its own category rather than the
                // loop's last one.
                final com.taldatec.newhkhshop.bean.Class class1 = mlist.get(i);

                Glide.with(iv_item1.getContext()).load(class1.getIcon()).into(iv_item1);
                tv_item1.setText(class1.getClassName());

                inflate.setTag(i);
                inflate.setLayoutParams(params1);

                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("name", class1.getClassName());
                        intent.putExtra("id", class1.getClassNo());
                        context.startActivity(intent);
                    }
                });

                ll_huanggao1.addView(inflate);

            }

            // Opens the full category popup, which needs context to be an Activity (see
            // showPopType).
            ll_more_class.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopType();
                }
            });


            return view;

        } else if (getItemViewType(position) == TRERE) {

            View view = View.inflate(context, R.layout.class_guanggao_layout, null);
            ImageView iv_class_guanggao1 = (ImageView) view.findViewById(R.id.iv_class_guanggao1);
            ImageView iv_class_guanggao2 = (ImageView) view.findViewById(R.id.iv_class_guanggao2);
            ImageView iv_class_guanggao3 = (ImageView) view.findViewById(R.id.iv_class_guanggao3);
            ImageView iv_class_guanggao4 = (ImageView) view.findViewById(R.id.iv_class_guanggao4);

            // Nested size checks load only the slots that have data; with two entries, slots 3 and
            // 4 keep their layout image.
            if (list3.size() > 0) {
                Glide.with(iv_class_guanggao1.getContext()).load(list3.get(0).getImg()).into(iv_class_guanggao1);
                if (list3.size() > 1) Glide.with(iv_class_guanggao2.getContext()).load(list3.get(1).getImg()).into(iv_class_guanggao2);
                if (list3.size() > 2) Glide.with(iv_class_guanggao3.getContext()).load(list3.get(2).getImg()).into(iv_class_guanggao3);
                if (list3.size() > 3) Glide.with(iv_class_guanggao4.getContext()).load(list3.get(3).getImg()).into(iv_class_guanggao4);
            }

            iv_class_guanggao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Guards a click on an empty slot; each slot below has the same check for its
                    // own index before the url-code dispatch.
                    if (list3.size() <= 0) return;
                    if ("0".equals(list3.get(0).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list3.get(0).getUrlID());
                        context.startActivity(intent);

                    } else if ("1".equals(list3.get(0).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list3.get(0).getUrlID());
                        intent.putExtra("cid", list3.get(0).getCid());
                        context.startActivity(intent);

                    } else if ("2".equals(list3.get(0).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list3.get(0).getUrlID());
                        context.startActivity(intent);

                    } else if ("4".equals(list3.get(0).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list3.get(0).getClassNo());
                        context.startActivity(intent);
                    }

                }
            });

            // Same dispatch as the first slot, applied to list3 entry 1.
            iv_class_guanggao2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (list3.size() <= 1) return;
                    if ("0".equals(list3.get(1).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list3.get(1).getUrlID());
                        context.startActivity(intent);

                    } else if ("1".equals(list3.get(1).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list3.get(1).getUrlID());
                        intent.putExtra("cid", list3.get(1).getCid());
                        context.startActivity(intent);

                    } else if ("2".equals(list3.get(1).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list3.get(1).getUrlID());
                        context.startActivity(intent);

                    } else if ("4".equals(list3.get(1).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list3.get(1).getClassNo());
                        context.startActivity(intent);

                    }
                }
            });

            // Same dispatch as the first slot, applied to list3 entry 2.
            iv_class_guanggao3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (list3.size() <= 2) return;
                    if ("0".equals(list3.get(2).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list3.get(2).getUrlID());
                        context.startActivity(intent);

                    } else if ("1".equals(list3.get(2).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list3.get(2).getUrlID());
                        intent.putExtra("cid", list3.get(2).getCid());
                        context.startActivity(intent);

                    } else if ("2".equals(list3.get(2).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list3.get(2).getUrlID());
                        context.startActivity(intent);

                    } else if ("4".equals(list3.get(2).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list3.get(2).getClassNo());
                        context.startActivity(intent);

                    }
                }
            });

            // Same dispatch as the first slot, applied to list3 entry 3.
            iv_class_guanggao4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (list3.size() <= 3) return;
                    if ("0".equals(list3.get(3).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list3.get(3).getUrlID());
                        context.startActivity(intent);

                    } else if ("1".equals(list3.get(3).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list3.get(3).getUrlID());
                        intent.putExtra("cid", list3.get(3).getCid());
                        context.startActivity(intent);

                    } else if ("2".equals(list3.get(3).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list3.get(3).getUrlID());
                        context.startActivity(intent);

                    } else if ("4".equals(list3.get(3).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list3.get(3).getClassNo());
                        context.startActivity(intent);

                    }
                }
            });


            return view;

        } else if (getItemViewType(position) == FOUR) {

            View view = View.inflate(context, R.layout.home_shop_layout, null);

            lv_home_shop = (MyListView1) view.findViewById(R.id.lv_home_shop);

            // A new MyExadapter over list4 is made each time this row is built, so category blocks
            // reflect list4 at that moment.
            MyExadapter myExadapter = new MyExadapter(list4);
            lv_home_shop.setAdapter(myExadapter);
            myExadapter.notifyDataSetChanged();

            return view;

        } else if (getItemViewType(position) == FIVE) {

            View view = View.inflate(context, R.layout.class_item_guanggao, null);

            ImageView iv_class_guanggao_item = (ImageView) view.findViewById(R.id.iv_class_guanggao_item);

            // With an empty list6 the image stays as the layout leaves it, and the click guard
            // below ignores taps.
            if (list6.size() > 0) {
                Glide.with(iv_class_guanggao_item.getContext()).load(list6.get(0).getImg()).into(iv_class_guanggao_item);
            }

            iv_class_guanggao_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (list6.size() <= 0) return;
                    if ("0".equals(list6.get(0).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list6.get(0).getUrlID());
                        context.startActivity(intent);

                    } else if ("1".equals(list6.get(0).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list6.get(0).getUrlID());
                        intent.putExtra("cid", list6.get(0).getCid());
                        context.startActivity(intent);

                    } else if ("2".equals(list6.get(0).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list6.get(0).getUrlID());
                        context.startActivity(intent);

                    } else if ("4".equals(list6.get(0).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list6.get(0).getClassNo());
                        context.startActivity(intent);

                    }

                }
            });

            return view;
        } else {
            // Last section: the two-column product list with a back-to-top footer.
            View view = View.inflate(context, R.layout.home_love_layout, null);

            ListView lv_home_love_shop = (ListView) view.findViewById(R.id.lv_home_shop_love);

            View inflate = View.inflate(context, R.layout.home_last_layout, null);
            ImageView tv_fanhui_top = (ImageView) inflate.findViewById(R.id.tv_fanhui_top);
            tv_fanhui_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Scrolls the outer list, not the inner one, since the inner list is sized to
                    // show all its rows.
                    lv.setSelection(0);
                }
            });
            // The footer is added before setAdapter, so the adapter the list reports afterwards
            // also counts the footer as a row, and the height pass below includes it.
            lv_home_love_shop.addFooterView(inflate);


            myAdapter1 myExadapter1 = new myAdapter1();
            lv_home_love_shop.setAdapter(myExadapter1);
            // Must run after setAdapter, since it measures rows through the adapter; it sets the
            // inner list to the full height of its rows so none are hidden inside the outer list.
            setListViewHeightBasedOnChildren(lv_home_love_shop);
            myExadapter1.notifyDataSetChanged();

            return view;
        }
    }


    /**
     * Adapter for the popup list: one row per list2 group, with the group name as a header and its
     * sub-categories in a grid.
     */
    class myAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list2.size();
        }

        @Override
        public Object getItem(int position) {
            return list2.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View v = null;
            hoder8 hoder = null;
            // Reuses a recycled row and its hoder8 from the tag, so findViewById runs only when a
            // row is first inflated.
            if (convertView == null) {
                hoder = new hoder8();
                v = View.inflate(context, R.layout.shop_huige_item_det, null);
                hoder.gv = (GridView) v.findViewById(R.id.gv_guige);
                hoder.tv = (TextView) v.findViewById(R.id.tv_shop_huige_name);
                v.setTag(hoder);
            } else {
                v = convertView;
                hoder = (hoder8) v.getTag();
            }
            hoder.tv.setText(list2.get(position).getClassname());

            // position is final so the header click opens this row's group; a listener is set
            // again on each bind, replacing the recycled row's old one.
            hoder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReclassifyActivity.class);
                    intent.putExtra("name", list2.get(position).getClassname());
                    intent.putExtra("id", list2.get(position).getClassno());
                    context.startActivity(intent);
                    // Closes the popup after starting the category screen; popWindow is the one
                    // set by showPopType.
                    popWindow.dismiss();
                }
            });

            // A new GvAdapter is made each bind, so a recycled row's grid always shows the current
            // group's sub-categories.
            final ArrayList<HomeShopClassDet> msg1 = list2.get(position).getMsg1();
            GvAdapter gvAdapter = new GvAdapter(msg1);
            hoder.gv.setAdapter(gvAdapter);
            hoder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, ReclassifyActivity.class);
                    intent.putExtra("name", msg1.get(position).getClassname());
                    intent.putExtra("id", msg1.get(position).getClassno());
                    context.startActivity(intent);
                    popWindow.dismiss();
                }
            });

            return v;
        }


    }

    private void showPopType() {
        // context is cast to Activity here and below, so this adapter must be built with an
        // Activity or the popup throws a ClassCastException.
        View v = ((Activity) context).getLayoutInflater().inflate(R.layout.pop_all_class, null);// 获取自定义布局文件的视图

        // Full width, 500 pixels high, and focusable, so a tap outside closes it.
        popWindow = new PopupWindow(v, LinearLayout.LayoutParams.FILL_PARENT, 500, true);

        popWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.qianhuise));
        // 设置popWindow弹出窗体可点击
        popWindow.setFocusable(true);

        // 改变屏幕透明度
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        // Dims the whole window to 0.6 opacity while the popup is open; the dismiss listener sets
        // it back to 1.
        params.alpha = 0.6f;
        ((Activity) context).getWindow().setAttributes(params);
        // 让popWindow显示在ll下方
        popWindow.showAsDropDown(ll, 0, 0);

        gv = (ListView) v.findViewById(R.id.lv_calss);

        // Restores full opacity however the popup closes, whether by an outside tap or a category
        // click calling dismiss.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
                params.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(params);
            }
        });

        // The adapter is attached after popWindow is set, so any row click can dismiss it.
        myAdapter r = new myAdapter();
        gv.setAdapter(r);
        r.notifyDataSetChanged();

    }

    /**
     * Gives a list inside another scrolling list a fixed height equal to all its rows plus
     * dividers; a list without an adapter is left unchanged.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // 计算所有子项的高度
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {  // listAdapter.getCount() 返回数据项的数目
            // Each row is built with no recycled view and measured unconstrained, so its measured
            // height is its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);  //计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For 3 rows of 200 px and a 2 px divider: 600 + 2 × (3 − 1) = 604 px, since dividers sit
        // only between rows.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }


    /**
     * Adapter for the fourth section: one block per category, each with a title, a header product
     * (the first of msg1) and a grid of the rest.
     */
    class MyExadapter extends BaseAdapter {

        private ArrayList<CalssShop> list;

        public MyExadapter(ArrayList<CalssShop> list) {
            this.list = list;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = null;
            ViewHolder hoder = null;

            // The holder binds its views once per inflated row and is reused from the tag
            // afterwards.
            if (convertView == null) {

                v = View.inflate(context, R.layout.home_shop_class_layout, null);
                hoder = new ViewHolder(v);
                v.setTag(hoder);
            } else {
                v = convertView;
                hoder = (ViewHolder) v.getTag();
            }
            final CalssShop item = (CalssShop) getItem(position);

            hoder.tvClassName.setText(item.getTitle());

            // With no products the header is hidden with GONE, which also stops taps from reaching
            // the click handler below, whose get(0) needs at least one product.
            if (item.getMsg1().size() > 0) {
                hoder.llClassLayout.setVisibility(View.VISIBLE);
                hoder.tvShopNameClass.setText(item.getMsg1().get(0).getSalename());
                hoder.tvShopMiaoshuClass.setText(item.getMsg1().get(0).getKeys());
                GlideUtil.loadImage(context, item.getMsg1().get(0).getImg(), hoder.ivShopTuClass);
                hoder.tvShopMoneyXianClass.setText(item.getMsg1().get(0).getXsprice());

            } else {
                hoder.llClassLayout.setVisibility(View.GONE);
            }

            // Opens product detail for the header product, passing pid and the product's id as
            // cid.
            hoder.llClassLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("pid", item.getMsg1().get(0).getPid());
                    intent.putExtra("cid", item.getMsg1().get(0).getId());
                    context.startActivity(intent);
                }
            });

            final ArrayList<ClassShopDet> msg1 = list.get(position).getMsg1();
            // GvAdapter1 skips element 0, so the grid starts with the second product and does not
            // repeat the header.
            GvAdapter1 gvAdapter1 = new GvAdapter1(msg1);
            hoder.gvClass.setAdapter(gvAdapter1);
            gvAdapter1.notifyDataSetChanged();

            hoder.gvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    // The grid cell index is one less than the msg1 index because GvAdapter1 skips
                    // element 0; e.g. cell 0 opens msg1 entry 1.
                    intent.putExtra("pid", msg1.get(position + 1).getPid());
                    intent.putExtra("cid", msg1.get(position + 1).getId());
                    context.startActivity(intent);
                }
            });


            return v;
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor by matching each id in
         * home_shop_class_layout.
         */
        class ViewHolder {
            @BindView(R.id.tv_class_name)
            TextView tvClassName;
            @BindView(R.id.iv_shop_tu_class)
            ImageView ivShopTuClass;
            @BindView(R.id.tv_shop_miaosha_class)
            TextView tvShopMiaoshaClass;
            @BindView(R.id.tv_shop_quan_class)
            TextView tvShopQuanClass;
            @BindView(R.id.tv_shop_name_class)
            TextView tvShopNameClass;
            @BindView(R.id.tv_shop_miaoshu_class)
            TextView tvShopMiaoshuClass;
            @BindView(R.id.tv_shop_money_xian_class)
            TextView tvShopMoneyXianClass;
            @BindView(R.id.tv_shop_pinglun_class)
            TextView tvShopPinglunClass;
            @BindView(R.id.ll_class_layout)
            LinearLayout llClassLayout;
            @BindView(R.id.gv_class)
            MyGridView gvClass;

            ViewHolder(View view) {
                ButterKnife.bind(this,view);
            }
        }


    }

    /**
     * Grid adapter that shows a category's products from index 1 on, leaving element 0 to the
     * header shown by MyExadapter.
     */
    class GvAdapter1 extends BaseAdapter {

        private ArrayList<ClassShopDet> list;

        public GvAdapter1(ArrayList<ClassShopDet> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // One cell per product after the first; for 5 products the grid has 4 cells.
            return list.size() - 1;
        }

        @Override
        public Object getItem(int position) {
            // Shifts by one to skip the header product; cell 0 maps to list entry 1.
            return list.get(position + 1);
        }

        @Override
        public long getItemId(int position) {
            // Ids follow the same shift, so a cell's id equals its index in list.
            return position + 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = null;
            ViewHolder hoder = null;

            if (convertView == null) {
                v = View.inflate(context, R.layout.home_xinpin_item, null);
                hoder = new ViewHolder(v);
                v.setTag(hoder);
            } else {
                v = convertView;
                hoder = (ViewHolder) v.getTag();
            }

            // getItem already applies the one-step shift, so item1 is the product this cell shows.
            final ClassShopDet item1 = (ClassShopDet) getItem(position);

            Glide.with(hoder.ivShopTu1.getContext()).load(item1.getImg()).into(hoder.ivShopTu1);
            hoder.tvShopName1.setText(item1.getSalename());
            hoder.tvShopMiaoshu1.setText(item1.getKeys());
            hoder.tvShopMoneyXian1.setText(item1.getXsprice());

            return v;
        }

        class ViewHolder {
            @BindView(R.id.iv_shop_tu1)
            ImageView ivShopTu1;
            @BindView(R.id.tv_shop_miaosha1)
            TextView tvShopMiaosha1;
            @BindView(R.id.tv_shop_quan1)
            TextView tvShopQuan1;
            @BindView(R.id.tv_shop_name1)
            TextView tvShopName1;
            @BindView(R.id.tv_shop_miaoshu1)
            TextView tvShopMiaoshu1;
            @BindView(R.id.tv_shop_money_xian1)
            TextView tvShopMoneyXian1;
            @BindView(R.id.tv_shop_pinglun1)
            TextView tvShopPinglun1;
            @BindView(R.id.ll_dibu_shop_1)
            LinearLayout llDibuShop1;

            ViewHolder(View view) {
                ButterKnife.bind(this,view);
            }
        }
    }


    /**
     * Adapter for the last section: each row holds two products side by side, taken in pairs from
     * list5.
     */
    class myAdapter1 extends BaseAdapter {

        @Override
        public int getCount() {
            // Rows are list5's size divided by two, rounded up: 5 products give 2 + 1 = 3 rows, 4
            // give 2, and 0 give 0.
            int count = list5.size();
            if (count % 2 > 0) {
                count = (count / 2) + (count % 2);
            } else {
                count = count / 2;
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return list5.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = null;
            ViewHolder1 hoder = null;

            // A recycled row keeps its ViewHolder1 in the tag, so these lookups run only when a
            // row is first inflated.
            if (convertView == null) {
                hoder = new ViewHolder1();
                v = View.inflate(context, R.layout.home_shop_item_children, null);
                hoder = new ViewHolder1();
                hoder.ll1 = (LinearLayout) v.findViewById(R.id.ll_dibu_shop_1);
                hoder.iv_shop_tu1 = (ImageView) v.findViewById(R.id.iv_shop_tu1);
                hoder.tv_shop_miaosha1 = (TextView) v.findViewById(R.id.tv_shop_miaosha1);
                hoder.tv_shop_quan1 = (TextView) v.findViewById(R.id.tv_shop_quan1);
                hoder.tv_shop_name1 = (TextView) v.findViewById(R.id.tv_shop_name1);
                hoder.tv_shop_miaoshu1 = (TextView) v.findViewById(R.id.tv_shop_miaoshu1);
                hoder.tv_shop_money_xian1 = (TextView) v.findViewById(R.id.tv_shop_money_xian1);
                hoder.tv_shop_pinglun1 = (TextView) v.findViewById(R.id.tv_shop_pinglun1);
                hoder.ll2 = (LinearLayout) v.findViewById(R.id.ll_dibu_shop_2);
                hoder.iv_shop_tu2 = (ImageView) v.findViewById(R.id.iv_shop_tu2);
                hoder.tv_shop_miaosha2 = (TextView) v.findViewById(R.id.tv_shop_miaosha2);
                hoder.tv_shop_quan2 = (TextView) v.findViewById(R.id.tv_shop_quan2);
                hoder.tv_shop_name2 = (TextView) v.findViewById(R.id.tv_shop_name2);
                hoder.tv_shop_miaoshu2 = (TextView) v.findViewById(R.id.tv_shop_miaoshu2);
                hoder.tv_shop_money_xian2 = (TextView) v.findViewById(R.id.tv_shop_money_xian2);
                hoder.tv_shop_pinglun2 = (TextView) v.findViewById(R.id.tv_shop_pinglun2);
                v.setTag(hoder);
            } else {
                v = convertView;
                hoder = (ViewHolder1) v.getTag();
            }

            int count = list5.size();
            // Works out how many products this row holds: 2, or fewer on the last row; with 5
            // products, row 2 gets 5 − 4 = 1 and row 1 gets 2.
            if (position * 2 + 2 > count) {
                count = count - position * 2;
            } else {
                count = 2;
            }

            // A view of list5 covering this row's products; the click handlers below read it when
            // tapped.
            final List<HomeLoveShop> itemList = list5.subList(position * 2, position * 2 + count);

            if (itemList.size() > 0) {
                GlideUtil.loadImageFitCenter(context, itemList.get(0).getImgurl(), hoder.iv_shop_tu1);
                hoder.tv_shop_miaoshu1.setText(itemList.get(0).getKeys());
                hoder.tv_shop_name1.setText(itemList.get(0).getSaleName());
                hoder.tv_shop_money_xian1.setText(itemList.get(0).getXsprice());
                // The pinglun text is cleared so a recycled row shows no leftover text there.
                hoder.tv_shop_pinglun1.setText("");

                hoder.ll1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", itemList.get(0).getPid());
                        intent.putExtra("cid", itemList.get(0).getId());
                        context.startActivity(intent);
                    }
                });

                // Only a full pair fills the right card; otherwise it is made INVISIBLE, which
                // keeps its space so the left card keeps half the row's width.
                if (itemList.size() > 1) {
                    hoder.ll2.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageFitCenter(context, itemList.get(1).getImgurl(), hoder.iv_shop_tu2);
                    hoder.tv_shop_miaoshu2.setText(itemList.get(1).getKeys());
                    hoder.tv_shop_name2.setText(itemList.get(1).getSaleName());
                    hoder.tv_shop_money_xian2.setText(itemList.get(1).getXsprice());
                    hoder.tv_shop_pinglun2.setText("");
                    hoder.ll2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, GoodsDetailActivity.class);
                            intent.putExtra("pid", itemList.get(1).getPid());
                            intent.putExtra("cid", itemList.get(1).getId());
                            context.startActivity(intent);
                        }
                    });

                } else {
                    hoder.ll2.setVisibility(View.INVISIBLE);
                }

            }


            return v;
        }
    }

    /**
     * Grid adapter for the popup's sub-category names within one group.
     */
    class GvAdapter extends BaseAdapter {

        private ArrayList<HomeShopClassDet> list;

        public GvAdapter(ArrayList<HomeShopClassDet> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // Inflates a fresh cell on every call, with no recycling.
            View v = View.inflate(context, R.layout.gv_item_search1, null);
            TextView tv_item_name_search1 = v.findViewById(R.id.tv_item_name_search1);
            tv_item_name_search1.setText(list.get(position).getClassname());

            return v;
        }

    }


    /**
     * Holder for myAdapter's popup rows: the group name and its sub-category grid.
     */
    class hoder8 {
        private GridView gv;
        private TextView tv;
    }


    /**
     * Image loader for the banner; the carousel's images are the url strings built in getView, so
     * path is cast to String.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(((String) path)).into(imageView);
        }
    }

    public static class ViewHolder {
        LinearLayout ll1, ll2;
        ImageView iv_guanggao_dibu_1, iv_guanggao_dibu_2;
        ImageView iv_gouwuche1, iv_gouwuche2;
        TextView tv_guangdao_miaoshu_dibu_1, tv_guangdao_miaoshu_dibu_2;
        TextView tv_money_xian1, tv_money_xian2;
        TextView tv_goumai1, tv_goumai2;

    }

    /**
     * Views of a two-product row in myAdapter1, filled once by findViewById when the row is
     * inflated: index 1 for the left card and 2 for the right card.
     */
    public static class ViewHolder1 {
        LinearLayout ll1, ll2;
        ImageView iv_shop_tu1, iv_shop_tu2;
        TextView tv_shop_miaosha1, tv_shop_miaosha2;
        TextView tv_shop_quan1, tv_shop_quan2;
        TextView tv_shop_name1, tv_shop_name2;
        TextView tv_shop_miaoshu1, tv_shop_miaoshu2;
        TextView tv_shop_money_xian1, tv_shop_money_xian2;
        TextView tv_shop_pinglun1, tv_shop_pinglun2;

    }

}
