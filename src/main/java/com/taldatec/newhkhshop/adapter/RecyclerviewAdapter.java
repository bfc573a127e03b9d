/*
 * Builds the home screen as one list of fixed sections, choosing each row's layout and data by its
 * position. getItemViewType maps positions 0 to 6 to types 1 to 7 and every later position to type
 * 8. getView inflates that type's layout and fills it from the list passed for it: a banner,
 * shortcut buttons, a two-per-row product list, a flash-sale strip, a news flipper with five
 * adverts, five brand tiles, nested product areas, and a two-per-row recommendation list. The
 * inner adapters read the outer fields directly, so whatever those lists hold when a row is bound
 * is what it shows. Taps mostly open other screens with ids taken from the tapped entry, and the
 * cart icon sends an add-to-cart request through updatacarnum.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.BulletinActivity;
import com.taldatec.newhkhshop.activity.EventActivity;
import com.taldatec.newhkhshop.activity.GetCouponV2Activity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.MainActivity;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.activity.SeckillActivity;
import com.taldatec.newhkhshop.activity.ShopCarClearingActivity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ClassDet;
import com.taldatec.newhkhshop.bean.HomeLoveShop;
import com.taldatec.newhkhshop.bean.HomeZhuanQu;
import com.taldatec.newhkhshop.bean.HomeZhuanQuDet;
import com.taldatec.newhkhshop.bean.MiaoSha;
import com.taldatec.newhkhshop.bean.Water;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.widget.CountdownTextView;
import com.taldatec.newhkhshop.widget.MyGridView;
import com.taldatec.newhkhshop.widget.MyListView;
import com.taldatec.newhkhshop.widget.MyListView1;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The row count comes from list, but the content of each row comes from the per-section lists
 * below, chosen by position.
 */
public class RecyclerviewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Category whose name and number are passed to the brand screen when the third shortcut button
     * is tapped.
     */
    private com.taldatec.newhkhshop.bean.Class cl;
    /**
     * Only its size and getItem use it. The number of entries decides how many rows the outer list
     * shows.
     */
    private ArrayList<String> list;
    private ArrayList<ClassDet> list1;
    private ArrayList<ClassDet> list2;
    private ArrayList<ClassDet> list3;
    private ArrayList<ClassDet> list4;
    /**
     * Brand tiles for section 6. Like list4, it is read at fixed indexes 0 to 4 once it is
     * non-empty.
     */
    private ArrayList<ClassDet> list5;
    /**
     * Products for section 3, shown two per row by myAdapter.
     */
    private ArrayList<Water> list6;
    private ArrayList<HomeZhuanQu> list7;
    private ArrayList<HomeLoveShop> list8;
    /**
     * Flash-sale items for section 4. When it is empty, the whole sale block is hidden.
     */
    private ArrayList<MiaoSha> list10;
    /**
     * Reassigned for each shortcut button in section 2. The field only carries the icon chosen in
     * the current loop pass.
     */
    private Drawable rightDrawable;
    /**
     * View-type codes returned by getItemViewType and compared in getView. Type 8 is never
     * compared; it is the final else branch.
     */
    private final int ONE = 1;
    private final int TOW = 2;
    private final int TRERE = 3;
    private final int FOUR = 4;
    private final int FIVE = 5;
    private final int SIX = 6;
    private final int SENVEN = 7;
    private final int EIGHT = 8;
    /**
     * Shortcut labels filled in the constructor. Their order fixes each button's icon and its tap
     * target by index 0 to 3.
     */
    private ArrayList<String> list9 = new ArrayList<>();
    /**
     * Rebuilt from list1 each time the banner row is bound, so it mirrors list1's current images.
     */
    private ArrayList<String> url = null;
    /**
     * The outer list view. The back-to-top footer in section 8 scrolls it to row 0.
     */
    private MyListView lv;
    private MyListView1 lv_home_shop;
    /**
     * Countdown value for the flash sale, parsed with Long.valueOf when section 4 is bound.
     */
    private String time;

    /**
     * Keeps the given list references as they are, so later changes to those lists show up the
     * next time a row is bound.
     */
    public RecyclerviewAdapter(Context context, com.taldatec.newhkhshop.bean.Class cl, ArrayList<String> list, ArrayList<ClassDet> list1, ArrayList<ClassDet> list2, ArrayList<ClassDet> list3, ArrayList<ClassDet> list4, ArrayList<ClassDet> list5, ArrayList<Water> list6, ArrayList<HomeZhuanQu> list7, ArrayList<HomeLoveShop> list8, MyListView lv, ArrayList<MiaoSha> list10, String time) {
        this.context = context;
        this.cl = cl;
        this.list = list;
        this.list1 = list1;
        this.list2 = list2;
        this.list3 = list3;
        this.list4 = list4;
        this.list5 = list5;
        this.list6 = list6;
        this.list7 = list7;
        this.list8 = list8;
        this.lv = lv;
        this.list10 = list10;
        this.time = time;
        // These four labels are added once, so each adapter instance has exactly four shortcut
        // buttons.
        list9.add("领劵");
        list9.add("活动");
        list9.add("大牌");
        list9.add("快报");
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
        // Every branch inflates a fresh layout and ignores convertView. Nested views, listeners
        // and images are rebuilt on each bind.
        if (getItemViewType(position) == ONE) {
            View inflate = View.inflate(context, R.layout.home_lunbo_layout, null);
            Banner banner_pager1 = (Banner) inflate.findViewById(R.id.banner_pager1);
            url = new ArrayList<>();
            // One image URL per banner entry, in list1 order. The banner's click position
            // therefore indexes list1 directly.
            for (int i = 0; i < list1.size(); i++) {
                url.add(list1.get(i).getImg());
            }
            banner_pager1.setBannerStyle(1);
            //设置图片加载器
            banner_pager1.setImageLoader(new MyLoader());
            //设置图片集合
            banner_pager1.setImages(url);
            //设置banner动画效果
            banner_pager1.setBannerAnimation(Transformer.DepthPage);
            //设置自动轮播
            banner_pager1.isAutoPlay(true);
            //设置轮播时间
            banner_pager1.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner_pager1.setIndicatorGravity(6);
            //设置监听
            banner_pager1.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The entry's url field selects the target screen. "0" opens the web screen
                    // with the url id. "1" opens goods detail with the url id and cid. "2" opens
                    // the brand screen with a fixed name, an empty id and the url id as pid. "4"
                    // opens reclassify with the class number. Any other value does nothing.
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
            //执行
            banner_pager1.start();
            return inflate;
        } else if (getItemViewType(position) == TOW) {
            //显示类型二的界面
            View v = View.inflate(context, R.layout.home_huodong1, null);
            LinearLayout ll_huanggao1 = (LinearLayout) v.findViewById(R.id.ll_huanggao1);
            // Width 0 with weight 1 shares the row equally. With four buttons, each gets a quarter
            // of the width.
            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            for (int i = 0; i < list9.size(); i++) {
                // One LayoutParams object is shared by all four buttons, so these margins apply to
                // every button alike.
                buttonLayoutParams.setMargins(0, 6, 0, 6);
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(13);
                textView.setTextColor(Color.parseColor("#333333"));
                // Picks the top icon by button index. Indexes 0 and 3 both use the same icon
                // resource.
                if (i == 0) {
                    rightDrawable = context.getResources().getDrawable(R.mipmap.icon_gn_linquan);
                } else if (i == 1) {
                    rightDrawable = context.getResources().getDrawable(R.mipmap.icon_gn_huodon);
                } else if (i == 2) {
                    rightDrawable = context.getResources().getDrawable(R.mipmap.icon_gn_dapai);
                } else if (i == 3) {
                    rightDrawable = context.getResources().getDrawable(R.mipmap.icon_gn_linquan);
                }
                // setCompoundDrawables draws with the bounds the drawable already has. Setting
                // them to the minimum size is what makes the icon visible at that size.
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                textView.setCompoundDrawables(null, rightDrawable, null, null);
                textView.setPadding(0, 0, 0, 0);
                textView.setText(list9.get(i));
                textView.setLayoutParams(buttonLayoutParams);
                // The index stored here is read back on tap to choose the target screen.
                textView.setTag(i);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is resolved from the button's tag: 0 opens coupons, 1 events, 2
                        // the brand screen for category cl, and 3 bulletins.
                        int t = (int) textView.getTag();
                        if (t == 2) {
                            Intent intent = new Intent(context, BigBrandActivity.class);
                            intent.putExtra("name", cl.getClassName());
                            intent.putExtra("id", cl.getClassNo());
                            intent.putExtra("pid", "");
                            context.startActivity(intent);
                        } else if (t == 0) {
                            Intent intent = new Intent(context, GetCouponV2Activity.class);
                            context.startActivity(intent);
                        } else if (t == 1) {
                            Intent intent = new Intent(context, EventActivity.class);
                            context.startActivity(intent);
                        } else if (t == 3) {
                            Intent intent = new Intent(context, BulletinActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
                ll_huanggao1.addView(textView);
            }
            return v;
        } else if (getItemViewType(position) == TRERE) {
            //显示类型三的界面
            View v = View.inflate(context, R.layout.home_shui_layout, null);
            TextView tv_shui = (TextView) v.findViewById(R.id.tv_shui);
            MyListView1 lv_shui = (MyListView1) v.findViewById(R.id.lv_shui);
            // A new inner adapter on every bind. It reads list6 directly, so the nested list shows
            // list6 as it is at this moment.
            myAdapter l = new myAdapter();
            lv_shui.setAdapter(l);
            l.notifyDataSetChanged();
            return v;
        } else if (getItemViewType(position) == FOUR) {
            //显示类型四的界面
            View v = View.inflate(context, R.layout.home_miaosha_layout, null);
            TextView tv_miaosha = (TextView) v.findViewById(R.id.tv_miaosha);
            CountdownTextView tv_miaosha_time = (CountdownTextView) v.findViewById(R.id.tv_miaosha_time);
            ImageView iv_maosha_guanggao = (ImageView) v.findViewById(R.id.iv_maosha_guanggao);
            LinearLayout ll_maosha = (LinearLayout) v.findViewById(R.id.ll_maosha);
            // With no sale items the whole block is GONE, so neither the countdown nor the gallery
            // is set up.
            if (list10.isEmpty()) {
                ll_maosha.setVisibility(View.GONE);
            } else {
                ll_maosha.setVisibility(View.VISIBLE);
                // time must be a decimal integer string. Long.valueOf throws on anything else,
                // including null.
                tv_miaosha_time.initTime((Long.valueOf(time)));
                tv_miaosha_time.start();
                tv_miaosha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SeckillActivity.class);
                        context.startActivity(intent);
                    }
                });
                LinearLayout id_gallery = (LinearLayout) v.findViewById(R.id.id_gallery);
                // Clears the gallery before adding one item view per list10 entry.
                id_gallery.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(context);
                //动态代码把item显示上去
                for (int i = 0; i < list10.size(); i++) {
                    // Passing the parent with attachToRoot false lets the item use the gallery's
                    // layout params; addView below attaches it.
                    View item = inflater.inflate(R.layout.rc_item_layout, id_gallery, false);
                    ImageView iv_miaosha_item = (ImageView) item.findViewById(R.id.iv_miaosha_item);
                    TextView tv_miaosha_xianjia = (TextView) item.findViewById(R.id.tv_miaosha_xianjia);
                    TextView tv_miaosha_yuanjia = (TextView) item.findViewById(R.id.tv_miaosha_yuanjia);
                    // Strike-through is added to the flags already set.
                    tv_miaosha_yuanjia.getPaint().setFlags(tv_miaosha_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The struck-through text is the sale item's xsprice, and the plain text is
                    // its hdprice.
                    GlideUtil.loadImage(context, list10.get(i).getImg(), iv_miaosha_item);
                    tv_miaosha_yuanjia.setText(list10.get(i).getXsprice() + "");
                    tv_miaosha_xianjia.setText(list10.get(i).getHdprice() + "");
                    // The index is kept in the tag. The click listener reads it back to pick the
                    // list10 entry, passing its pid and its id as cid.
                    item.setTag(i);
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int t = (int) item.getTag();
                            Intent intent = new Intent(context, GoodsDetailActivity.class);
                            intent.putExtra("pid", list10.get(t).getPid());
                            intent.putExtra("cid", list10.get(t).getId());
                            context.startActivity(intent);
                        }
                    });
                    id_gallery.addView(item);
                }
            }
            // The advert image loads only when list2 has entries. The click listener below still
            // reads entry 0, so it relies on list2 holding at least one entry when tapped.
            if (list2.size() != 0) {
                Glide.with(iv_maosha_guanggao.getContext()).load(list2.get(0).getImg()).into(iv_maosha_guanggao);
            }
            iv_maosha_guanggao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same url-code routing as the banner ("0", "1", "2", "4"), applied to the
                    // single list2 advert.
                    if ("0".equals(list2.get(0).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list2.get(0).getUrlID());
                        context.startActivity(intent);
                    } else if ("1".equals(list2.get(0).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list2.get(0).getUrlID());
                        intent.putExtra("cid", list2.get(0).getCid());
                        context.startActivity(intent);
                    } else if ("2".equals(list2.get(0).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list2.get(0).getUrlID());
                        context.startActivity(intent);
                    } else if ("4".equals(list2.get(0).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list2.get(0).getClassNo());
                        context.startActivity(intent);
                    }
                }
            });

            return v;
        } else if (getItemViewType(position) == FIVE) {
            //显示类型五的界面
            View v = View.inflate(context, R.layout.home_guanggao_layout, null);
            TextView tv_kuaibao = (TextView) v.findViewById(R.id.tv_kuaibao);
            ViewFlipper vf = (ViewFlipper) v.findViewById(R.id.marquee_view);
            //动态代码把item显示上去
            for (int i = 0; i < list3.size(); i++) {
                View item = LayoutInflater.from(context).inflate(R.layout.home_massage_item, null);
                TextView tv_kuaibao_content = (TextView) item.findViewById(R.id.tv_kuaibao_content);
                // Declared final so the click listener keeps this entry rather than reading the
                // loop variable.
                final ClassDet classDet = list3.get(i);
                tv_kuaibao_content.setText(classDet.getTitle());
                tv_kuaibao_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, classDet.getDetail(), Toast.LENGTH_SHORT).show();
                    }
                });
                vf.addView(item);
            }
            ImageView iv_guanggao1 = (ImageView) v.findViewById(R.id.iv_guanggao1);
            ImageView iv_guanggao2 = (ImageView) v.findViewById(R.id.iv_guanggao2);
            ImageView iv_guanggao3 = (ImageView) v.findViewById(R.id.iv_guanggao3);
            ImageView iv_guanggao4 = (ImageView) v.findViewById(R.id.iv_guanggao4);
            ImageView iv_guanggao5 = (ImageView) v.findViewById(R.id.iv_guanggao5);
            // Once list4 is non-empty, indexes 0 to 4 are read, so it needs at least five entries.
            // With fewer, get throws when the row is bound.
            if (list4.size() != 0) {
                Glide.with(iv_guanggao1.getContext()).load(list4.get(0).getImg()).into(iv_guanggao1);
                Glide.with(iv_guanggao2.getContext()).load(list4.get(1).getImg()).into(iv_guanggao2);
                Glide.with(iv_guanggao3.getContext()).load(list4.get(2).getImg()).into(iv_guanggao3);
                Glide.with(iv_guanggao4.getContext()).load(list4.get(3).getImg()).into(iv_guanggao4);
                Glide.with(iv_guanggao5.getContext()).load(list4.get(4).getImg()).into(iv_guanggao5);
            }
            // Each of the five adverts routes its own fixed list4 index through the same url-code
            // mapping as the banner.
            iv_guanggao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(list4.get(0).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list4.get(0).getUrlID());
                        context.startActivity(intent);
                    } else if ("1".equals(list4.get(0).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list4.get(0).getUrlID());
                        intent.putExtra("cid", list4.get(0).getCid());
                        context.startActivity(intent);
                    } else if ("2".equals(list4.get(0).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list4.get(0).getUrlID());
                        context.startActivity(intent);
                    } else if ("4".equals(list4.get(0).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list4.get(0).getClassNo());
                        context.startActivity(intent);
                    }
                }
            });
            iv_guanggao2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(list4.get(1).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list4.get(1).getUrlID());
                        context.startActivity(intent);
                    } else if ("1".equals(list4.get(1).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list4.get(1).getUrlID());
                        intent.putExtra("cid", list4.get(1).getCid());
                        context.startActivity(intent);
                    } else if ("2".equals(list4.get(1).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list4.get(1).getUrlID());
                        context.startActivity(intent);
                    } else if ("4".equals(list4.get(1).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list4.get(1).getClassNo());
                        context.startActivity(intent);
                    }
                }
            });
            iv_guanggao3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(list4.get(2).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list4.get(2).getUrlID());
                        context.startActivity(intent);
                    } else if ("1".equals(list4.get(2).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list4.get(2).getUrlID());
                        intent.putExtra("cid", list4.get(2).getCid());
                        context.startActivity(intent);
                    } else if ("2".equals(list4.get(2).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list4.get(2).getUrlID());
                        context.startActivity(intent);
                    } else if ("4".equals(list4.get(2).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list4.get(2).getClassNo());
                        context.startActivity(intent);
                    }
                }
            });
            iv_guanggao4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(list4.get(3).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list4.get(3).getUrlID());
                        context.startActivity(intent);
                    } else if ("1".equals(list4.get(3).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list4.get(3).getUrlID());
                        intent.putExtra("cid", list4.get(3).getCid());
                        context.startActivity(intent);
                    } else if ("2".equals(list4.get(3).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list4.get(3).getUrlID());
                        context.startActivity(intent);
                    } else if ("4".equals(list4.get(3).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list4.get(3).getClassNo());
                        context.startActivity(intent);
                    }
                }
            });
            iv_guanggao5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(list4.get(4).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list4.get(4).getUrlID());
                        context.startActivity(intent);
                    } else if ("1".equals(list4.get(4).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list4.get(4).getUrlID());
                        intent.putExtra("cid", list4.get(4).getCid());
                        context.startActivity(intent);
                    } else if ("2".equals(list4.get(4).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list4.get(4).getUrlID());
                        context.startActivity(intent);
                    } else if ("4".equals(list4.get(4).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list4.get(4).getClassNo());
                        context.startActivity(intent);
                    }
                }
            });
            return v;
        } else if (getItemViewType(position) == SIX) {
            //显示类型六的界面
            View v = View.inflate(context, R.layout.home_pinpai_layout, null);
            ImageView iv_pinpai1 = (ImageView) v.findViewById(R.id.iv_pinpai1);
            ImageView iv_pinpai2 = (ImageView) v.findViewById(R.id.iv_pinpai2);
            ImageView iv_pinpai3 = (ImageView) v.findViewById(R.id.iv_pinpai3);
            ImageView iv_pinpai4 = (ImageView) v.findViewById(R.id.iv_pinpai4);
            ImageView iv_pinpai5 = (ImageView) v.findViewById(R.id.iv_pinpai5);
            // Same scheme as the adverts: non-empty list5 must hold at least five entries, one per
            // brand tile at indexes 0 to 4.
            if (list5.size() != 0) {
                Glide.with(iv_pinpai1.getContext()).load(list5.get(0).getImg()).into(iv_pinpai1);
                Glide.with(iv_pinpai2.getContext()).load(list5.get(1).getImg()).into(iv_pinpai2);
                Glide.with(iv_pinpai3.getContext()).load(list5.get(2).getImg()).into(iv_pinpai3);
                Glide.with(iv_pinpai4.getContext()).load(list5.get(3).getImg()).into(iv_pinpai4);
                Glide.with(iv_pinpai5.getContext()).load(list5.get(4).getImg()).into(iv_pinpai5);
            }
            // Each brand tile routes its own fixed list5 index through the banner's url-code
            // mapping.
            iv_pinpai1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(list5.get(0).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list5.get(0).getUrlID());
                        context.startActivity(intent);
                    } else if ("1".equals(list5.get(0).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list5.get(0).getUrlID());
                        intent.putExtra("cid", list5.get(0).getCid());
                        context.startActivity(intent);
                    } else if ("2".equals(list5.get(0).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list5.get(0).getUrlID());
                        context.startActivity(intent);
                    } else if ("4".equals(list5.get(0).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list5.get(0).getClassNo());
                        context.startActivity(intent);
                    }
                }
            });
            iv_pinpai2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(list5.get(1).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list5.get(1).getUrlID());
                        context.startActivity(intent);
                    } else if ("1".equals(list5.get(1).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list5.get(1).getUrlID());
                        intent.putExtra("cid", list5.get(1).getCid());
                        context.startActivity(intent);
                    } else if ("2".equals(list5.get(1).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list5.get(1).getUrlID());
                        context.startActivity(intent);
                    } else if ("4".equals(list5.get(1).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list5.get(1).getClassNo());
                        context.startActivity(intent);
                    }
                }
            });
            iv_pinpai3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(list5.get(2).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list5.get(2).getUrlID());
                        context.startActivity(intent);
                    } else if ("1".equals(list5.get(2).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list5.get(2).getUrlID());
                        intent.putExtra("cid", list5.get(2).getCid());
                        context.startActivity(intent);
                    } else if ("2".equals(list5.get(2).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list5.get(2).getUrlID());
                        context.startActivity(intent);
                    } else if ("4".equals(list5.get(2).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list5.get(2).getClassNo());
                        context.startActivity(intent);
                    }
                }
            });
            iv_pinpai4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(list5.get(3).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list5.get(3).getUrlID());
                        context.startActivity(intent);
                    } else if ("1".equals(list5.get(3).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list5.get(3).getUrlID());
                        intent.putExtra("cid", list5.get(3).getCid());
                        context.startActivity(intent);
                    } else if ("2".equals(list5.get(3).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list5.get(3).getUrlID());
                        context.startActivity(intent);
                    } else if ("4".equals(list5.get(3).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list5.get(3).getClassNo());
                        context.startActivity(intent);
                    }
                }
            });
            iv_pinpai5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(list5.get(4).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", list5.get(4).getUrlID());
                        context.startActivity(intent);
                    } else if ("1".equals(list5.get(4).getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list5.get(4).getUrlID());
                        intent.putExtra("cid", list5.get(4).getCid());
                        context.startActivity(intent);
                    } else if ("2".equals(list5.get(4).getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", list5.get(4).getUrlID());
                        context.startActivity(intent);
                    } else if ("4".equals(list5.get(4).getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", list5.get(4).getClassNo());
                        context.startActivity(intent);
                    }
                }
            });
            return v;
        } else if (getItemViewType(position) == SENVEN) {
            //显示类型七的界面
            View v = View.inflate(context, R.layout.home_shop_layout, null);
            // Stored in a field, but only used locally here. Each bind replaces it with the new
            // view's list.
            lv_home_shop = (MyListView1) v.findViewById(R.id.lv_home_shop);
            // The nested list is built from list7 as passed in the constructor. Each entry becomes
            // one product area drawn by MyExadapter.
            MyExadapter myExadapter = new MyExadapter(list7);
            lv_home_shop.setAdapter(myExadapter);
            myExadapter.notifyDataSetChanged();
            return v;
        } else {
            //显示类型八的界面
            View v = View.inflate(context, R.layout.home_love_layout, null);
            MyListView1 lv_home_shop_love = (MyListView1) v.findViewById(R.id.lv_home_shop_love);
            // The footer is created anew with each bind and holds the back-to-top control.
            View inflate = View.inflate(context, R.layout.home_last_layout, null);
            TextView tv_fanhui_top = (TextView) inflate.findViewById(R.id.tv_fanhui_top);
            tv_fanhui_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scrolls the outer home list, not this nested list, back to its first row.
                    lv.setSelection(0);
                }
            });
            // The footer is added before setAdapter. Older Android versions accept addFooterView
            // only before an adapter is set.
            lv_home_shop_love.addFooterView(inflate);
            myAdapter1 myAdapter1 = new myAdapter1();
            lv_home_shop_love.setAdapter(myAdapter1);
            myAdapter1.notifyDataSetChanged();
            return v;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone fixes the type. Example: position 3 gives FOUR (the flash sale), and
        // positions 7, 8 and beyond all give EIGHT.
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
        } else if (position == 5) {
            return SIX;
        } else if (position == 6) {
            return SENVEN;
        } else {
            return EIGHT;
        }
    }

    //Banner图片加载器
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    class myAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Rounds up so an odd last item still gets a row. Example: 5 products give 5/2 + 1 = 3
            // rows; 4 products give 2.
            if (list6.size() % 2 > 0) {
                return list6.size() / 2 + 1;
            } else {
                return list6.size() / 2;
            }
        }

        @Override
        public Object getItem(int position) {
            return list6.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Standard holder reuse. A new row view is inflated and its twelve child views looked
            // up once; recycled views fetch the holder from their tag.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.text_demo_item, null);
                holder.ll1 = (LinearLayout) convertView.findViewById(R.id.ll_dibu_1);
                holder.iv_guanggao_dibu_1 = (ImageView) convertView.findViewById(R.id.iv_guanggao_dibu_1);
                holder.tv_guangdao_miaoshu_dibu_1 = (TextView) convertView.findViewById(R.id.tv_guangdao_miaoshu_dibu_1);
                holder.tv_money_xian1 = (TextView) convertView.findViewById(R.id.tv_money_xian1);
                holder.iv_gouwuche1 = (ImageView) convertView.findViewById(R.id.iv_gouwuche_shui1);
                holder.tv_goumai1 = (TextView) convertView.findViewById(R.id.tv_goumai1);
                holder.ll2 = (LinearLayout) convertView.findViewById(R.id.ll_dibu_2);
                holder.iv_guanggao_dibu_2 = (ImageView) convertView.findViewById(R.id.iv_guanggao_dibu_2);
                holder.tv_guangdao_miaoshu_dibu_2 = (TextView) convertView.findViewById(R.id.tv_guangdao_miaoshu_dibu_2);
                holder.tv_money_xian2 = (TextView) convertView.findViewById(R.id.tv_money_xian2);
                holder.tv_goumai2 = (TextView) convertView.findViewById(R.id.tv_goumai2);
                holder.iv_gouwuche2 = (ImageView) convertView.findViewById(R.id.iv_gouwuche_shui2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Row position maps to items 2×position and 2×position + 1. Example: 5 items, position
            // 2 gives skip 4, surplus 1, limit 1 and subList(4, 5), a single item.
            int total1 = list6.size();
            int skip1 = position * 2;
            int surplus1 = total1 - skip1;
            int limit1 = surplus1 >= 2 ? 2 : surplus1;
            final List<Water> list_1 = list6.subList(skip1, skip1 + limit1);
            // A row is only filled when its sublist has an item. For position < getCount, it
            // always holds one or two.
            if (list_1.size() > 0) {
                GlideUtil.loadImageFitCenter(context, list_1.get(0).getImg(), holder.iv_guanggao_dibu_1);
                holder.tv_guangdao_miaoshu_dibu_1.setText(list_1.get(0).getSalename());
                holder.tv_money_xian1.setText(list_1.get(0).getXsprice());
                // Listeners are set again on every bind so a recycled row acts on the items it now
                // shows, captured through list_1.
                holder.iv_gouwuche1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Casts the context to MainActivity, so this adapter must be hosted there.
                        // Only when the login check passes is the add-to-cart request sent.
                        if (UserManager.getInstance().checkLoginSkipLogin((MainActivity) context)) {
                            updatacarnum(list_1.get(0).getPid());
                        }
                    }
                });
                holder.tv_goumai1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Buy opens checkout directly, passing the product's id as cid and its
                        // pid.
                        Intent intent = new Intent(context, ShopCarClearingActivity.class);
                        intent.putExtra("cid", list_1.get(0).getId());
                        intent.putExtra("pid", list_1.get(0).getPid());
                        context.startActivity(intent);
                    }
                });
                holder.ll1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list_1.get(0).getPid());
                        intent.putExtra("cid", list_1.get(0).getId());
                        context.startActivity(intent);
                    }
                });
                // The second slot is filled only when the pair is complete. Otherwise it is hidden
                // below.
                if (list_1.size() > 1) {
                    holder.ll2.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageFitCenter(context, list_1.get(1).getImg(), holder.iv_guanggao_dibu_2);
                    holder.tv_guangdao_miaoshu_dibu_2.setText(list_1.get(1).getSalename());
                    holder.tv_money_xian2.setText(list_1.get(1).getXsprice());
                    holder.iv_gouwuche2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserManager.getInstance().checkLoginSkipLogin((MainActivity) context)) {
                                updatacarnum(list_1.get(1).getPid());
                            }
                        }
                    });
                    holder.tv_goumai2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ShopCarClearingActivity.class);
                            intent.putExtra("cid", list_1.get(1).getId());
                            intent.putExtra("pid", list_1.get(1).getPid());
                            context.startActivity(intent);
                        }
                    });
                    holder.ll2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, GoodsDetailActivity.class);
                            intent.putExtra("pid", list_1.get(1).getPid());
                            intent.putExtra("cid", list_1.get(1).getId());
                            context.startActivity(intent);
                        }
                    });
                } else {
                    // INVISIBLE rather than GONE keeps the empty slot's space, so a lone last item
                    // stays in the left half.
                    holder.ll2.setVisibility(View.INVISIBLE);
                }
            }
            return convertView;
        }
    }

    //水滴流的item的缓存类
    public static class ViewHolder {
        /**
         * Each field exists twice, suffix 1 for the left item and suffix 2 for the right one.
         */
        LinearLayout ll1, ll2;
        ImageView iv_guanggao_dibu_1, iv_guanggao_dibu_2;
        ImageView iv_gouwuche1, iv_gouwuche2;
        TextView tv_guangdao_miaoshu_dibu_1, tv_guangdao_miaoshu_dibu_2;
        TextView tv_money_xian1, tv_money_xian2;
        TextView tv_goumai1, tv_goumai2;
    }

    class myAdapter1 extends BaseAdapter {

        @Override
        public int getCount() {
            // Same round-up row count as myAdapter, applied to list8. Example: 7 recommendations
            // give 4 rows.
            if (list8.size() % 2 > 0) {
                return list8.size() / 2 + 1;
            } else {
                return list8.size() / 2;
            }
        }

        @Override
        public Object getItem(int position) {
            return list8.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder1 holder = null;
            if (convertView == null) {
                holder = new ViewHolder1();
                convertView = View.inflate(context, R.layout.home_shop_item_children, null);
                holder.ll1 = (LinearLayout) convertView.findViewById(R.id.ll_dibu_shop_1);
                holder.iv_shop_tu1 = (ImageView) convertView.findViewById(R.id.iv_shop_tu1);
                holder.tv_shop_miaosha1 = (TextView) convertView.findViewById(R.id.tv_shop_miaosha1);
                holder.tv_shop_quan1 = (TextView) convertView.findViewById(R.id.tv_shop_quan1);
                holder.tv_shop_name1 = (TextView) convertView.findViewById(R.id.tv_shop_name1);
                holder.tv_shop_miaoshu1 = (TextView) convertView.findViewById(R.id.tv_shop_miaoshu1);
                holder.tv_shop_money_xian1 = (TextView) convertView.findViewById(R.id.tv_shop_money_xian1);
                holder.tv_shop_pinglun1 = (TextView) convertView.findViewById(R.id.tv_shop_pinglun1);
                holder.ll2 = (LinearLayout) convertView.findViewById(R.id.ll_dibu_shop_2);
                holder.iv_shop_tu2 = (ImageView) convertView.findViewById(R.id.iv_shop_tu2);
                holder.tv_shop_miaosha2 = (TextView) convertView.findViewById(R.id.tv_shop_miaosha2);
                holder.tv_shop_quan2 = (TextView) convertView.findViewById(R.id.tv_shop_quan2);
                holder.tv_shop_name2 = (TextView) convertView.findViewById(R.id.tv_shop_name2);
                holder.tv_shop_miaoshu2 = (TextView) convertView.findViewById(R.id.tv_shop_miaoshu2);
                holder.tv_shop_money_xian2 = (TextView) convertView.findViewById(R.id.tv_shop_money_xian2);
                holder.tv_shop_pinglun2 = (TextView) convertView.findViewById(R.id.tv_shop_pinglun2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder1) convertView.getTag();
            }
            // Same pairing as myAdapter. Example: 7 items, position 3 gives subList(6, 7), so the
            // right slot is hidden.
            int total1 = list8.size();
            int skip1 = position * 2;
            int surplus1 = total1 - skip1;
            int limit1 = surplus1 >= 2 ? 2 : surplus1;
            final List<HomeLoveShop> list_1 = list8.subList(skip1, skip1 + limit1);
            if (list_1.size() > 0) {
                GlideUtil.loadImageFitCenter(context, list_1.get(0).getImgurl(), holder.iv_shop_tu1);
                holder.tv_shop_miaoshu1.setText(list_1.get(0).getKeys());
                holder.tv_shop_name1.setText(list_1.get(0).getSaleName());
                holder.tv_shop_money_xian1.setText(list_1.get(0).getXsprice());
                // The comment-count text is a fixed string, not taken from the item.
                holder.tv_shop_pinglun1.setText("999+评论");
                holder.ll1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", list_1.get(0).getPid());
                        intent.putExtra("cid", list_1.get(0).getId());
                        context.startActivity(intent);
                    }
                });
                if (list_1.size() > 1) {
                    holder.ll2.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageFitCenter(context, list_1.get(1).getImgurl(), holder.iv_shop_tu2);
                    holder.tv_shop_miaoshu2.setText(list_1.get(1).getKeys());
                    holder.tv_shop_name2.setText(list_1.get(1).getSaleName());
                    holder.tv_shop_money_xian2.setText(list_1.get(1).getXsprice());
                    holder.tv_shop_pinglun2.setText("999+评论");
                    holder.ll2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, GoodsDetailActivity.class);
                            intent.putExtra("pid", list_1.get(1).getPid());
                            intent.putExtra("cid", list_1.get(1).getId());
                            context.startActivity(intent);
                        }
                    });
                } else {
                    holder.ll2.setVisibility(View.INVISIBLE);
                }
            }
            return convertView;
        }
    }

    class MyExadapter extends BaseAdapter {
        /**
         * Product areas for section 7, one per row. Each entry's msg1 list feeds both the advert
         * image and the grid below it.
         */
        private ArrayList<HomeZhuanQu> list;

        public MyExadapter(ArrayList<HomeZhuanQu> list) {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // This ViewHolder is MyExadapter's inner class, bound by ButterKnife. It shadows the
            // outer static ViewHolder.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.home_shop_xinpin_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The header image is loaded from the value returned by getTitle.
            Glide.with(holder.ivShopXinpinToutu.getContext()).load(list.get(position).getTitle()).into(holder.ivShopXinpinToutu);

            // With msg1 empty, loading null replaces whatever image a recycled view still showed
            // from its earlier row.
            if (list.get(position).getMsg1().size() > 0) {
                Glide.with(holder.ivShopXinpinGuanggao.getContext()).load(list.get(position).getMsg1().get(0).getImg()).into(holder.ivShopXinpinGuanggao);
            } else {
                Glide.with(holder.ivShopXinpinGuanggao.getContext()).load((String) null).into(holder.ivShopXinpinGuanggao);
            }
            // msg1 entry 0 is the advert, and a tap opens its goods detail. With msg1 empty a tap
            // does nothing.
            holder.ivShopXinpinGuanggao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).getMsg1().size() == 0) {
                        return;
                    }
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("pid", list.get(position).getMsg1().get(0).getUrlid());
                    intent.putExtra("cid", list.get(position).getMsg1().get(0).getCid());
                    context.startActivity(intent);
                }
            });
            // msg1 entry 0 is used as the advert above. The grid adapter skips it and shows
            // entries from index 1 on.
            final ArrayList<HomeZhuanQuDet> msg1 = list.get(position).getMsg1();
            GvAdapter exadapter = new GvAdapter(msg1);
            holder.gvXinpin.setAdapter(exadapter);
            exadapter.notifyDataSetChanged();
            holder.gvXinpin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int gvposition, long id) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    // The grid position is shifted by one to match GvAdapter's offset. Example:
                    // tapping the first cell opens msg1 entry 1.
                    intent.putExtra("pid", msg1.get(gvposition + 1).getUrlid());
                    intent.putExtra("cid", msg1.get(gvposition + 1).getCid());
                    context.startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Views bound by the generated binding class when the holder is created.
         */
        class ViewHolder {
            @BindView(R.id.iv_shop_xinpin_toutu)
            ImageView ivShopXinpinToutu;
            @BindView(R.id.iv_shop_xinpin_guanggao)
            ImageView ivShopXinpinGuanggao;
            @BindView(R.id.gv_xinpin)
            MyGridView gvXinpin;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Grid of one product area. It shows its list without the first entry, which the area uses as
     * its advert.
     */
    class GvAdapter extends BaseAdapter {
        private ArrayList<HomeZhuanQuDet> list;

        public GvAdapter(ArrayList<HomeZhuanQuDet> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // One cell fewer than the list holds, because entry 0 is skipped. Example: 5 entries
            // give 4 cells for entries 1 to 4.
            return list.size() - 1;
        }

        @Override
        public Object getItem(int position) {
            // Every index is offset by one so grid position 0 refers to list entry 1.
            return list.get(position + 1);
        }

        @Override
        public long getItemId(int position) {
            return position + 1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.home_xinpin_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only the image, name, keys and price are filled. The other bound views keep their
            // layout content.
            HomeZhuanQuDet item = list.get(position + 1);
            Glide.with(holder.ivShopTu1.getContext()).load(item.getImg()).into(holder.ivShopTu1);
            holder.tvShopName1.setText(item.getSalename());
            holder.tvShopMiaoshu1.setText(item.getKeys());
            holder.tvShopMoneyXian1.setText(item.getXsprice());
            return convertView;
        }

        /**
         * Bound through ButterKnife. The binding class finds all eight views, although getView
         * fills only four of them.
         */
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
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Holder for the two-per-row recommendation list drawn by myAdapter1. Suffix 1 is the left
     * item and suffix 2 the right one.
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

    /**
     * 动态设置listview的高度
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, and the height stays unchanged.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Every item is created from scratch with no recycled view, so the cost grows with the
            // item count.
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes unspecified specs, so each item reports the height it wants.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of items. Example: 3 items of 100 px with a 2 px
        // divider give 300 + 2 × 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    //跟新购物车数量
    private void updatacarnum(final String pid) {
        // The request needs the hosting activity's send method. Any other kind of context sends
        // nothing.
        if (context instanceof BaseActivity) {
            final BaseActivity ba = (BaseActivity) context;
            // Adds product pid to the cart of the current user's mid. The result is reported
            // through the callback below.
            ba.send(Api.storeGoodsApi().addshopcar("addshopcar", "1", pid, BaseApplication.getInstance().getUser_2().getMid(), "0"), new BaseConsumer.ConsumerCallBack() {
                @Override
                public void onSuccess(BaseModelBean bean) {
                    // Success and failure both end in a toast: the server's message on success,
                    // and the failure message otherwise.
                    ba.showToast(bean.getMsg());
                }

                @Override
                public void onFail(int code, String message) {
                    ba.showToast(message);
                }
            });
        }
    }
}
