/*
 * Lets the user pick an entry from a server-supplied list for the current city and returns its id
 * and name to the caller. On create it wires a RecyclerView with group headers, a search box and a
 * side letter bar, then requests the list. The success callback gives each entry an uppercase
 * pinyin initial, sorts by it, and fills the master list, the displayed list and the letter bar.
 * Search filtering and letter-bar touches both work on adapterItemBeans, the list handed to the
 * adapter, while peopleItemBeans keeps the full sorted data.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.PeopleListAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.PeopleItemBean;
import com.taldatec.newhkhshop.bean.RigthBarBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.NormalDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ChooseSchoolActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.right_bar)
    LinearLayout rightBar;
    @BindView(R.id.tagtv)
    TextView tagtv;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * Full sorted list from the server, and the source that each search filters.
     */
    private List<PeopleItemBean> peopleItemBeans = new ArrayList<>();
    /**
     * One entry per run of equal prefixes in the sorted list, holding the run's first position and
     * its letter in list order; the side bar shows one tag per entry.
     */
    private List<RigthBarBean> rigthBarBeans = new ArrayList<>();
    private PeopleListAdapter adapter;
    /**
     * List handed to the adapter; it is cleared and refilled in place and followed by
     * notifyDataSetChanged, so the adapter sees each change.
     */
    private List<PeopleItemBean> adapterItemBeans = new ArrayList<>();
    /**
     * Pixel size used both as each side-bar tag's width and height and as the bar's top and bottom
     * padding; the touch handler relies on these being equal.
     */
    private int margin30dp;
    /**
     * Scratch list of the current search hits, rebuilt on each text change.
     */
    private List<PeopleItemBean> searchItemBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_schooll);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);

        // RecyclerView 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Converted once from 20dp; initRightBar sizes tags by this value and the touch handler
        // divides by it.
        margin30dp = ViewUtils.dip2px(context, 20);

        // RecyclerView 设置适配器
        adapter = new PeopleListAdapter(context, adapterItemBeans, new RecyclerViewItemClickHelp<PeopleItemBean>() {
            @Override
            public void onItemClick(int id, int type, PeopleItemBean bean) {
            }

            @Override
            public void onViewClick(int id, PeopleItemBean bean) {
                // Tapping a row returns result code 300 with the row's id and name as extras and
                // closes the screen.
                Intent intent = new Intent(ChooseSchoolActivity.this, NewAddressActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("name", bean.getTypeName());
                setResult(300, intent);
                finish();
            }
        });
        // 添加分组标题
        NormalDecoration decoration = new NormalDecoration(getResources().getColor(R.color.color_no_003), ViewUtils.dip2px(context, 16), ViewUtils.dip2px(context, 30), 0xffeeeeee) {
            @Override
            public String getHeaderName(int pos) {
                // Each row's group header text is its pinyin initial, set in sortList(List).
                return ((PeopleItemBean) adapter.getItem(pos)).getPrefix();
            }
        };
        decoration.setTextPaddingLeft(ViewUtils.dip2px(context, 10));
        decoration.setOnHeaderClickListener(new NormalDecoration.OnHeaderClickListener() {
            @Override
            public void headerClick(int pos) {
            }
        });
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // The top padding of one tag height is why the touch handler subtracts one from the
        // computed slot.
        rightBar.setPadding(0, margin30dp, 0, margin30dp);

        tvSearch.addTextChangedListener(new TextWatcher() {
            private int index;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty or all-whitespace query restores the full list; otherwise the entries
                // whose name contains the trimmed text, case-sensitively, are shown in their
                // sorted order.
                String trim = tvSearch.getText().toString().trim();
                if (trim == null || trim.length() == 0) {
                    searchItemBeans.clear();
                    adapterItemBeans.clear();
                    adapterItemBeans.addAll(peopleItemBeans);
                    adapter.notifyDataSetChanged();
                    return;
                }
                searchItemBeans.clear();
                for (int j = 0; j < peopleItemBeans.size(); j++) {
                    String typeName = peopleItemBeans.get(j).getTypeName();
                    if (typeName.contains(trim)) {
                        searchItemBeans.add(peopleItemBeans.get(j));
                    }
                }
                adapterItemBeans.clear();
                adapterItemBeans.addAll(searchItemBeans);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The list loads asynchronously, so until the callback runs the list, side bar and search
        // have nothing to show.
        getAddressBean();
    }

    private void getAddressBean() {
        // Requests the entries for the city id kept by the application; on success the "msg" field
        // is parsed into beans and passed to sortList(List).
        send(Api.userApi().GetAddressById("GetSpecialAdr", BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                ArrayList<PeopleItemBean> listData = modelBean.getListData("msg", PeopleItemBean.class);
                sortList(listData);
            }

            @Override
            public void onFail(int code, String msg) {
                // Only the master list is cleared; the displayed list and side bar keep whatever
                // they held.
                peopleItemBeans.clear();
                showToast(msg);
            }
        });
    }

    /**
     * Rebuilds the side bar with one fixed-size square tag per rigthBarBeans entry, top to bottom
     * in the same order, then installs the handler that maps a finger position to a tag.
     */
    private void initRightBar() {
        rightBar.removeAllViews();
        TextView text;
        for (int i = 0; i < rigthBarBeans.size(); i++) {
            RigthBarBean bean = rigthBarBeans.get(i);
            int index = bean.getIndex();
            String tag = bean.getTag();
            text = (TextView) View.inflate(context, R.layout.right_bar_search_tag, null);
            text.setText(tag);
            text.setLayoutParams(new LinearLayout.LayoutParams(margin30dp, margin30dp));
            rightBar.addView(text);
        }

        // Returning true for every event keeps the gesture on the bar, so MOVE and UP events keep
        // arriving.
        rightBar.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                int action = event.getAction();
                float touchYPosition = event.getY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // the bar has a top padding of one tag height
                        int tagPos = (int) (touchYPosition / margin30dp);
                        if (tagPos <= 0 || tagPos >= rigthBarBeans.size() + 1) {
                            return true;
                        }
                        int index = rigthBarBeans.get(tagPos - 1).getIndex();
                        // While a search is active the stored index refers to the full list, so
                        // the tag is looked up again in the filtered list.
                        if (tvSearch.getText().toString().trim().length() > 0) {
                            String tag = rigthBarBeans.get(tagPos - 1).getTag();
                            index = -1;
                            for (int j = 0; j < adapterItemBeans.size(); j++) {
                                if (tag.equals(adapterItemBeans.get(j).getPrefix())) {
                                    index = j;
                                    break;
                                }
                            }
                        }
                        tagtv.setVisibility(View.VISIBLE);
                        tagtv.setText(rigthBarBeans.get(tagPos - 1).getTag());
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // index is a position in peopleItemBeans while no filter is applied, and
                        // otherwise the first filtered item with the tag, or -1 if there is none.
                        if (index >= 0) {
                            linearLayoutManager.scrollToPositionWithOffset(index, 0);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger hides the floating letter shown during the drag.
                        tagtv.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });
    }

    private void sortList() {
        List<PeopleItemBean> nsList = new ArrayList<>();
        nsList.add(peopleItemBeans.get(0));
        for (int i = 1; i < peopleItemBeans.size(); i++) {
            nsList.add(peopleItemBeans.get(i));
        }

        rigthBarBeans.clear();
        String pre = "";
        for (int i = 1; i < nsList.size(); i++) {
            PeopleItemBean br = nsList.get(i);
            if (!pre.equals(br.getPrefix())) {
                pre = br.getPrefix();
                rigthBarBeans.add(new RigthBarBean(i, pre));
            }
        }
        initRightBar();

        adapter.setList(nsList);
        adapter.notifyDataSetChanged();
    }

    //    初始化
    private void sortList(List<PeopleItemBean> list) {
        // Each entry's prefix is the first letter of the first pinyin reading of its name's first
        // character, uppercase and without tone; for example a reading "BEI" gives "B", and a
        // character with no reading gives an empty prefix. Names must be non-empty because
        // charAt(0) is read.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        try {
            format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            for (PeopleItemBean bean : list) {
                char c = bean.getTypeName().charAt(0);
                String[] pys = PinyinHelper.toHanyuPinyinStringArray(c, format);
                String py = pys != null && pys.length > 0 ? pys[0] : "";
                bean.setPrefix(py.length() > 0 ? py.substring(0, 1) : "");
            }
            // Collections.sort is stable, so entries that share a prefix keep the server's order,
            // and empty prefixes sort before any letter.
            Collections.sort(list, new MyComparator());
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            Log.e("", "拼音解析出错" + badHanyuPinyinOutputFormatCombination.getMessage());
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }
        for (PeopleItemBean bean : list) {
            peopleItemBeans.add(bean);
        }

        String pre = "";
        // Records the first position of each run; for prefixes A, A, B, C, C this adds (0, A), (2,
        // B), (3, C), which the touch handler scrolls to when no search is active.
        for (int i = 0; i < peopleItemBeans.size(); i++) {
            PeopleItemBean br = peopleItemBeans.get(i);
            if (!pre.equals(br.getPrefix())) {
                pre = br.getPrefix();
                rigthBarBeans.add(new RigthBarBean(i, pre));
            }
        }
        adapterItemBeans.clear();
        adapterItemBeans.addAll(peopleItemBeans);
        adapter.notifyDataSetChanged();
        initRightBar();
    }

    /**
     * Orders entries by prefix string only, so letters run A to Z and names within one letter are
     * not compared.
     */
    private class MyComparator implements Comparator<PeopleItemBean> {
        @Override
        public int compare(PeopleItemBean lhs, PeopleItemBean rhs) {
            return lhs.getPrefix().compareTo(rhs.getPrefix());
        }
    }

}
