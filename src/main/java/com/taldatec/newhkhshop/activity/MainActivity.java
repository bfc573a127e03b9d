package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.BaseFragmentActivity;
import com.taldatec.newhkhshop.fragment.ClassifyFragment;
import com.taldatec.newhkhshop.fragment.HomeFragment;
import com.taldatec.newhkhshop.fragment.MySelfFrament;
import com.taldatec.newhkhshop.fragment.OrderWaterFragment;
import com.taldatec.newhkhshop.manager.AppManager;
import com.taldatec.newhkhshop.widget.SystemBarTintManager;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseFragmentActivity {
    /**
     * Bottom-tab host screen. Each tab's id is its label string, and tab positions follow the
     * order of the arrays below.
     */
    private FragmentTabHost mTabHost;
    //Fragment数组界面
    private Class[] fragmentArray = {HomeFragment.class, ClassifyFragment.class,OrderWaterFragment.class,
            MySelfFrament.class};
    //选中时的图标
    private int[] mImageViewArray = {R.drawable.main_tab_tch_selector, R.drawable.main_tab_class_selector,R.drawable.main_tab_orderwater_selector,
                R.drawable.main_tab_self_selector};
    //文字数组
    private String[] mTextviewArray = {"首页","分类","订水","我的"};

    private String id = "";

    private LayoutInflater layoutInflater;
    private FragmentManager mFragmentManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setImmerseLayout();
        // Must be assigned before initView, which passes it to FragmentTabHost.setup.
        mFragmentManager = getSupportFragmentManager();

        //初始化布局
        initView();

        //通过重写onTabChangedListener中onTabChanged方法改变字体的颜色。
        mTabHost.setOnTabChangedListener(new FragmentTabHost.OnTabChangeListener() {
            // Fires only for later tab changes. The first tab was selected while tabs were being
            // added, before this listener existed, so initView colors it by hand.
            @Override
            public void onTabChanged(String tabId) {
                //把所有的字体的颜色都变成黑色的，把当前选中的标签字体变成红色
                setTextColor(tabId);

            }
        });
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Null when the intent carries no "type" extra; "1".equals below simply fails for null, so
        // nothing happens.
        id = intent.getStringExtra("type");


        if("1".equals(id)){
            // Only type "1" switches tabs. Position 3 counts from 0 in the order initView added
            // the tabs.
            mTabHost.setCurrentTab(3); ;//跳转至某一页

        }


    }

    /**
     * The older home page starts the scanner on this activity; the scanned text goes on to its
     * checkIsCard, as MainActivity2 does with its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ((HomeFragment) mFragmentManager.findFragmentByTag("首页")).checkIsCard(data.getStringExtra("SCAN_RESULT"));
        }
    }

    @Override
    public void bindData() {

    }

    @Override
    public void setImmerseLayout() {//透明状态栏
        // FLAG_TRANSLUCENT_STATUS exists from API 19 on; older versions keep the default status
        // bar.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);    //透明状态栏
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.titleBar);  //通知栏所需颜色
        }
    }

    /**
     * Switches to the order-water tab (订水), as the older home's water tile asks.
     */
    public void setitem() {
        mTabHost.setCurrentTab(2);
    }

    /**
     * Resets every tab label to grey, then turns red the label whose tab id equals tabId. An id
     * with no match leaves all labels grey.
     */
    public void setTextColor(String tabId){
        for (int j = 0; j < fragmentArray.length; j++){
            TextView mTextview = (TextView) mTabHost.getTabWidget().getChildTabViewAt(j).findViewById(R.id.textview);
            mTextview.setTextColor(Color.parseColor("#333333"));
        }
        // Tab ids are the label texts passed to newTabSpec, so these strings must stay in step
        // with mTextviewArray.
        if(tabId.equals("首页")){
            TextView mTextview = (TextView) mTabHost.getTabWidget().getChildTabViewAt(0).findViewById(R.id.textview);
            mTextview.setTextColor(Color.parseColor("#FF6B60"));
        }
        if(tabId.equals("分类")){
            TextView mTextview = (TextView) mTabHost.getTabWidget().getChildTabViewAt(1).findViewById(R.id.textview);
            mTextview.setTextColor(Color.parseColor("#FF6B60"));
        }
        if(tabId.equals("订水")){
            TextView mTextview = (TextView) mTabHost.getTabWidget().getChildTabViewAt(2).findViewById(R.id.textview);
            mTextview.setTextColor(Color.parseColor("#FF6B60"));
        }

        if(tabId.equals("购物车")){
            TextView mTextview = (TextView) mTabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.textview);
            mTextview.setTextColor(Color.parseColor("#FF6B60"));
        }
        if(tabId.equals("我的")){
            TextView mTextview = (TextView) mTabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.textview);
            mTextview.setTextColor(Color.parseColor("#FF6B60"));
        }

    }

    /**
     * 初始化组件
     */
    public void initView(){
        //实例化布局对象
        layoutInflater = getLayoutInflater();

        //实例化TabHost对象，得到TabHost
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab; FragmentTabHost refuses tabs added before it.
        mTabHost.setup(this, mFragmentManager, R.id.realtabcontent);

        //得到fragment的个数
        int count = fragmentArray.length ;
        // Loops over fragmentArray, so its length decides how many tabs exist; only that many icon
        // and label entries are used.
        for(int i = 0; i < count; i++){
            //为每一个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextviewArray[i]).setIndicator(getTabItemView(i));
            //将Tab按钮添加进Tab选项卡中 把Fragment所在的适配器，传入到里面去。  Fragment数组界面，

            mTabHost.addTab(tabSpec, fragmentArray[i], null);
       }

        // The change listener is attached only after initView returns, so the first tab's red
        // label is set here directly.
        TextView mTextview = (TextView) mTabHost.getTabWidget().getChildTabViewAt(0).findViewById(R.id.textview);
        mTextview.setTextColor(Color.parseColor("#FF6B60"));
    }

    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabItemView(int index){
        // Inflated without a parent; the tab widget attaches it when the tab is added.
        View view = layoutInflater.inflate(R.layout.tab_item_view, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(mImageViewArray[index]);

        TextView textView = (TextView) view.findViewById(R.id.textview);

        textView.setText(mTextviewArray[index]);
        // Starting color only; setTextColor later overrides it with hard-coded values.
        textView.setTextColor(getResources().getColor(R.color.tab_view_text_color));

        return view;
    }

    /**
     * Static, so it is shared by every MainActivity instance in the process.
     */
    private static boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();

        }
        // Returns false for every key, including the back key handled above.
        return false;
    }

    /**退出程序*/
    private void exit(){
        // Two back presses within 2000 ms quit through AppManager. A single press only sets the
        // flag and shows a toast.
        if (!isExit) {
            isExit = true;// 准备退出
            Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            TimerTask task = null;
            task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, not the UI thread. Each first press starts a
                    // new Timer.
                    isExit = false;// 取消退出
                }
            };
            new Timer().schedule(task, 2000);
        } else {
            AppManager.getInstance();
            AppManager.AppExit();
        }
    }

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * True only between onResume and onPause.
     */
    public static boolean isForeground = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }
}
