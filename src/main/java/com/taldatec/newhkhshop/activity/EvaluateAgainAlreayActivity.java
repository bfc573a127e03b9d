/*
 * Shows a fixed notice that every review for this service has been made, and links to online
 * support. The trailing words of the notice are styled as a coloured, clickable link. Tapping the
 * link only writes a log entry. The back button is the only control that finishes the screen.
 */
package com.taldatec.newhkhshop.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.activity.BaseActivity;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.utils.ViewUtils;

public class EvaluateAgainAlreayActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    public EvaluateAgainAlreayActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_again_alreay);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this,toolbar);
        tvTitle.setText("追评");
        // The text is 29 characters long, so the span range 25 to 29 ends exactly at its end;
        // editing this text means recomputing both offsets, or setSpan throws for a range past the
        // end.
        String shopTag = "您已对本次服务进行了所有评价，如有其它需要请联系 在线客服";
        SpannableStringBuilder style=new SpannableStringBuilder(shopTag);
        // characters 25..29 are the trailing link text
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        // The click span and the colour span share the same range, so the coloured words are
        // exactly the tappable ones.
        style.setSpan(new TextClick(),25, 29, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6B60")), 25, 29, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        text.setText(style);

    }

    /**
     * Tapping the link only logs; it does not open any screen or start any request.
     */
    private class TextClick extends ClickableSpan{

        @Override
        public void onClick(View widget) {
            Log.e("TextClick","点击了固定文字");
        }
    }

    /**
     * Wired to the back button by the generated binding, which calls this method without a view
     * argument.
     */
    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }
}
