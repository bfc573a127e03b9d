/*
 * The searchname field links onCreate and search(). onCreate sets it from the intent, and search()
 * reads it whenever the box is blank. The keyboard's search action and the 搜索 text both lead to
 * search(), which trims, picks the word, writes history and then starts the results screen, in
 * that order.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.activity.BaseActivity;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.callback.SearchListDbOperation;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

/**
 * 搜索: a search box whose hint is the suggested word (extra searchname, may be null). The typed
 * word, or the suggested one when nothing is typed, is kept in the "search" history and handed to
 * ShopClassActyvity as key.
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * Null when the caller sends no extra. search() falls back to it only when the box is blank.
     */
    private String searchname;
    private SearchListDbOperation searchListDbOperation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        searchname = getIntent().getStringExtra("searchname");
        if (!StringUtils.empty(searchname)) {
            // Set only as a hint, so etSearch's text stays empty. Pressing search with nothing
            // typed then searches this word.
            etSearch.setHint(searchname);
        }
        // Created once per screen and shared by every search() call. Each successful search writes
        // one record.
        searchListDbOperation = new SearchListDbOperation(this, "search");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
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
                search();
                break;
        }
    }

    private void search() {
        // Trimming makes input of only spaces count as empty, so "  " falls back to the
        // suggestion.
        String key = etSearch.getText().toString().trim();
        if (StringUtils.empty(key)) {
            key = searchname;
        }
        // Nothing typed and nothing suggested: no search.
        if (StringUtils.empty(key)) {
            return;
        }
        // The word is recorded before the results screen starts. This screen does not finish, so
        // it stays under the results.
        searchListDbOperation.addRecords(key);
        Intent intent = new Intent(this, ShopClassActyvity.class);
        intent.putExtra("key", key);
        startActivity(intent);
    }
}
