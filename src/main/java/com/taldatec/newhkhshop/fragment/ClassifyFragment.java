/*
 * Shows a two-pane category browser: a left list of top-level classes, and a right list of
 * subclass groups that each hold a grid of entries. getdata loads the top-level classes for the
 * current city, selects the first one and calls getdata1 to load its subclasses. Tapping a left
 * row changes the selection and reloads the right pane. The fields list and list_shop back
 * MyAdapter and MyAdapter1, so they are cleared and refilled in place and the adapters are
 * notified afterwards. A MessageCenter listener registered in onViewCreated reloads on a city
 * change and refreshes the message badge; onDestroyView unregisters it before the views are
 * unbound.
 */
package com.taldatec.newhkhshop.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.library.BaseModelBean;
import com.example.library.fragment.BaseFragment;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.MassageDetActivity;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SearchActivity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.Class;
import com.taldatec.newhkhshop.bean.HomeShopClass;
import com.taldatec.newhkhshop.bean.HomeShopClassDet;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;

public class ClassifyFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_class_cityname)
    TextView tv_cityname;
    @BindView(R.id.tv_class_search)
    EditText tv_search;
    @BindView(R.id.tv_class_message_count)
    TextView tv_massage_count;
    @BindView(R.id.fl_class_message)
    FrameLayout fl_massage;
    @BindView(R.id.lv_class_left)
    ListView lv;
    @BindView(R.id.elv_class_right)
    ListView elv;
    private MyAdapter myAdapter;
    /**
     * Backs the left pane; MyAdapter reads this field directly, so it must be changed in place,
     * never reassigned.
     */
    private ArrayList<Class> list = new ArrayList<>();
    /**
     * Backs the right pane through MyAdapter1; each accepted getdata1 response replaces its whole
     * contents.
     */
    private ArrayList<HomeShopClass> list_shop = new ArrayList<>();
    Unbinder unbinder;
    private BaseApplication app;
    private  String msg;
    /**
     * Badge text size in pixels and minimum height, read from the layout before any change so the
     * under-99 branch can undo the 99+ styling.
     */
    private float badgeTextSize;
    private int badgeMinHeight;
    /**
     * Sequence number bumped by each getdata1 call and compared in its callback to drop stale
     * responses.
     */
    private int sonClassRequest;

    @Override
    public int getLayoutRes() {
        return R.layout.class_fragment_layout;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getdata1 reads the city id through this cached application; the other methods use
        // BaseApplication.getInstance().
        app = (BaseApplication) getActivity().getApplicationContext();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Read before the listener can run, so the layout's own values are kept rather than the
        // 8.5 size set for 99+.
        badgeTextSize = tv_massage_count.getTextSize();
        // Clamped at 0 so a negative value is never passed back to setMinHeight.
        badgeMinHeight = Math.max(tv_massage_count.getMinHeight(), 0);
        messageListener = new MessageCenter.MessageListener() {
            @Override
            public void onMessage(int what, Object substance) {
                // 291: city changed, 2457: message count changed
                if (what == 291){
                    // Reloads only when a city id is set; viewInit creates and attaches both
                    // adapters before getdata, whose callback uses them.
                    if (!StringUtils.empty(BaseApplication.getInstance().getCityid())){
                        viewInit();
                        getdata();
                    }

                }else if (what==2457){
                    int massageCount = BaseApplication.getInstance().getMessageCount();
                    if (massageCount==0){
                        tv_massage_count.setVisibility(View.GONE);
                    }else {
                        tv_massage_count.setVisibility(View.VISIBLE);
                        // Counts of 99 and above show the fixed 99+ label in smaller text, and the
                        // height is pinned to the first value ViewUtils.unDisplayViewSize returns.
                        if (massageCount>=99){
                            tv_massage_count.setTextSize(8.5f);
                            tv_massage_count.setText("99+");
                            int height = ViewUtils.unDisplayViewSize(tv_massage_count)[0];
                            tv_massage_count.setHeight(height);
                        }else {
                            // Restores the pixel size and height limits saved in onViewCreated,
                            // undoing setHeight from the 99+ branch, which fixes both the minimum
                            // and the maximum height.
                            tv_massage_count.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
                            tv_massage_count.setMinHeight(badgeMinHeight);
                            tv_massage_count.setMaxHeight(Integer.MAX_VALUE);
                            tv_massage_count.setText(massageCount+"");
                        }

                    }
                }
                // Runs for both message kinds; the payload is cast to String, so senders of either
                // message must pass a String or null.
                msg = (String) substance;
                // tv_search becomes null after unbind, so the text is set only while views are
                // bound.
                if (tv_search!=null){
                    tv_search.setText(msg);
                }
            }
        };
        MessageCenter.register(291, messageListener);
        MessageCenter.register(2457, messageListener);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void viewInit() {
        fl_massage.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        // MyAdapter is given list, the same object that getdata later refills.
        myAdapter = new MyAdapter(list);
        lv.setAdapter(myAdapter);

        myAdapter1 = new MyAdapter1();

        elv.setAdapter(myAdapter1);
    }

    @Override
    public void dataInit() {
        // Categories load whether or not the user is logged in; only the badge depends on login.
        getdata();
        if (UserManager.getInstance().checkLogin()){
            // The view fields are null once unbound, so the badge update is skipped then.
            if (tv_massage_count==null){
                return;
            }
            int massageCount = BaseApplication.getInstance().getMessageCount();
            if (massageCount==0){
                tv_massage_count.setVisibility(View.GONE);
            }else {
                tv_massage_count.setVisibility(View.VISIBLE);
                if (massageCount>=99){
                    tv_massage_count.setTextSize(8.5f);
                    tv_massage_count.setText("99+");
                    int height = ViewUtils.unDisplayViewSize(tv_massage_count)[0];
                    tv_massage_count.setHeight(height);
                }else {
                    tv_massage_count.setText(massageCount+"");
                }

            }
        }
    }

    @Override
    public void visibleDataInit() {
        // Same badge refresh as dataInit, without reloading categories.
        if (UserManager.getInstance().checkLogin()){

            if (tv_massage_count==null){
                return;
            }
            int massageCount = BaseApplication.getInstance().getMessageCount();
            if (massageCount==0){
                tv_massage_count.setVisibility(View.GONE);
            }else {
                tv_massage_count.setVisibility(View.VISIBLE);
                if (massageCount>=99){
                    tv_massage_count.setTextSize(8.5f);
                    tv_massage_count.setText("99+");
                    int height = ViewUtils.unDisplayViewSize(tv_massage_count)[0];
                    tv_massage_count.setHeight(height);
                }else {
                    tv_massage_count.setText(massageCount+"");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.fl_class_message:
                // When checkLoginSkipLogin returns false, no activity is started here.
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), MassageDetActivity.class));
                }
                break;
            case R.id.tv_class_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                // msg holds the last message payload and is null if no message has arrived yet.
                intent.putExtra("searchname",msg);
                startActivity(intent);
                break;
        }
    }

    /**
     * Left-pane adapter; selection is kept in each Class's select flag, which checkPosition sets.
     */
    class MyAdapter extends BaseAdapter {
        private ArrayList<Class> mList;

        public MyAdapter(ArrayList<Class> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            // Counts the fragment's list field rather than mList; viewInit passes that same list
            // to the constructor.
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
            hoder h;
            View view;
            // Rows are inflated once and reused through the hoder tag, so every branch below must
            // set every property it changes.
            if (convertView == null) {
                h = new hoder();
                view = View.inflate(getActivity(), R.layout.class_item_det_left_layout, null);
                h.tv_name = view.findViewById(R.id.tv_classone_name);
                h.view_flag = view.findViewById(R.id.view_flag);
                h.ll = view.findViewById(R.id.ll_flag);
                view.setTag(h);
            } else {
                view = convertView;
                h = (hoder) view.getTag();
            }
            Class mClass = (Class) getItem(position);
            h.tv_name.setText(mClass.getClassName());
            // The selected row shows the flag bar, a white background and bold text. Other rows
            // hide the flag with INVISIBLE, which keeps its space so the names do not shift.
            if (mClass.isSelect()) {
                h.view_flag.setVisibility(View.VISIBLE);
                h.ll.setBackgroundColor(Color.parseColor("#ffffff"));
                h.tv_name.setTextColor(getResources().getColor(R.color.color_no_001));
                h.tv_name.getPaint().setFakeBoldText(true);
            } else {
                h.view_flag.setVisibility(View.INVISIBLE);
                h.ll.setBackgroundColor(Color.parseColor("#fffafafb"));
                h.tv_name.setTextColor(getResources().getColor(R.color.color_no_003));
                h.tv_name.getPaint().setFakeBoldText(false);
            }
            return view;
        }

        /**
         * Leaves exactly one row selected: checkPosition(2) on four rows sets only index 2 true,
         * and a position outside 0..size-1 clears them all.
         */
        public void checkPosition(int position) {
            for (int i = 0; i < list.size(); i++) {
                if (position == i) {
                    list.get(i).setSelect(true);
                } else {
                    list.get(i).setSelect(false);
                }
            }
        }
    }

    class hoder {
        TextView tv_name;
        View view_flag;
        LinearLayout ll;
    }

    /**
     * Loads the top-level classes for the current city; on success it refills list, selects row 0
     * and loads that row's subclasses, or clears the right pane when the result is empty.
     */
    public void getdata() {
        send(Api.homeApi().getclass("getclass", BaseApplication.getInstance().getCityid()), false,
                new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                list.clear();
                list.addAll(bean.getListData("msg", Class.class));
                if (!list.isEmpty()) {
                    String classNo = list.get(0).getClassNo();
                    // Both calls run before notifyDataSetChanged, so the first redraw already
                    // shows row 0 selected.
                    getdata1(classNo);
                    myAdapter.checkPosition(0);
                }else {
                    list_shop.clear();
                    myAdapter1.notifyDataSetChanged();
                }
                myAdapter.notifyDataSetChanged();
                // The click listener is set again on each successful load; it reads list when
                // clicked, so it sees the data current at that moment.
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        myAdapter.checkPosition(position);
                        myAdapter.notifyDataSetChanged();
                        String classNo = list.get(position).getClassNo();
                        getdata1(classNo);
                    }
                });
            }
            @Override
            public void onFail(int code, String msg) {
                Log.d("ClassifyFragment",msg);
            }
        });
    }

    /**
     * Replaces the right pane with the subclasses of classno. When requests overlap, only the
     * response to the latest request is shown.
     */
    private void getdata1(String classno) {
        // Captured before sending so the callback can tell whether a newer call has been made
        // since.
        final int request = ++sonClassRequest;
        // The city id comes from app here, but from BaseApplication.getInstance() in getdata.
        send(Api.homeApi().getsonclass("getsonclass", app.getCityid(), classno),
                new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // For example, tapping row A and then row B makes requests 1 and 2; if request 1
                // answers last, it sees sonClassRequest is 2 and is dropped.
                if (request != sonClassRequest) {
                    return;
                }
                list_shop.clear();
                list_shop.addAll(bean.getListData("msg", HomeShopClass.class));
                myAdapter1.notifyDataSetChanged();
                initData=true;
            }
            @Override
            public void onFail(int code, String msg) {
                Log.d("ClassifyFragment",msg);
            }
        });
    }

    private boolean initData;
    private MyAdapter1 myAdapter1;


    /**
     * Right-pane adapter: each row shows a subclass name above a grid of its HomeShopClassDet
     * entries.
     */
    class MyAdapter1 extends BaseAdapter {

        @Override
        public int getCount() {
            return list_shop.size();
        }

        @Override
        public Object getItem(int position) {
            return list_shop.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            hoder1 h;
            View view;
            if (convertView == null) {
                h = new hoder1();
                view = View.inflate(getActivity(), R.layout.shop_class_sanji_layout, null);
                h.gv = view.findViewById(R.id.gv_class);
                h.tv = view.findViewById(R.id.tv_shop_tow_mane);
                h.v = view.findViewById(R.id.view);
                view.setTag(h);
            } else {
                view = convertView;
                h = (hoder1) view.getTag();
            }
            h.tv.setText(list_shop.get(position).getClassname());
            h.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            // The divider view v is hidden when a subclass has no entries.
            final ArrayList<HomeShopClassDet> list_det = list_shop.get(position).getMsg1();
            if (list_det.size() <= 0) {
                h.v.setVisibility(View.GONE);
            } else {
                h.v.setVisibility(View.VISIBLE);
            }

            // A new GvAdapter1 is built on every bind, recycled rows included, so each grid shows
            // the entries of its current position.
            GvAdapter1 gvAdapter1 = new GvAdapter1(list_det);
            h.gv.setAdapter(gvAdapter1);
            gvAdapter1.notifyDataSetChanged();

            // list_det is captured per bind, so a grid tap opens ReclassifyActivity with that
            // entry's class name and number as the extras name and id.
            h.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), ReclassifyActivity.class);
                    intent.putExtra("name", list_det.get(position).getClassname());
                    intent.putExtra("id", list_det.get(position).getClassno());
                    startActivity(intent);
                }
            });
            return view;
        }
    }

    /**
     * Grid adapter over one subclass's entries; it shows each name and loads each image through
     * GlideUtil into the reused ImageView.
     */
    class GvAdapter1 extends BaseAdapter {
        private ArrayList<HomeShopClassDet> list_det;

        public GvAdapter1(ArrayList<HomeShopClassDet> list_det) {
            this.list_det = list_det;
        }

        @Override
        public int getCount() {
            return list_det.size();
        }

        @Override
        public Object getItem(int position) {
            return list_det.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            hoder2 h;
            View view;
            if (convertView == null) {
                h = new hoder2();
                view = View.inflate(getActivity(), R.layout.class_gv_item_layout, null);
                h.iv_tu = view.findViewById(R.id.iv_class_toutu);
                h.tv_name = view.findViewById(R.id.tv_class_sanji_name);
                view.setTag(h);
            } else {
                view = convertView;
                h = (hoder2) view.getTag();
            }
            HomeShopClassDet homeShopClassDet = (HomeShopClassDet) getItem(position);
            h.tv_name.setText(homeShopClassDet.getClassname());
            // The image is loaded again on every bind because the cell may be a reused view still
            // showing an earlier image.
            GlideUtil.loadImage(getActivity(), homeShopClassDet.getImg(), h.iv_tu);

            return view;
        }
    }

    class hoder2 {
        TextView tv_name;
        ImageView iv_tu;
    }

    class hoder1 {
        TextView tv;
        GridView gv;
        View v;
    }

    private MessageCenter.MessageListener messageListener;
    /**
     * Unregisters both message ids before unbinding, so a later message cannot reach the view
     * fields after they are cleared.
     */
    @Override
    public void onDestroyView() {
        if (messageListener != null){
            MessageCenter.unRegister(291, messageListener);
            MessageCenter.unRegister(2457,messageListener);
        }
        messageListener = null;
        super.onDestroyView();
        // unbinder is set in onCreateView; unbinding a second time throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Binds the annotated fields to the layout that BaseFragment inflates, so they are set before
     * onViewCreated reads the badge.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
