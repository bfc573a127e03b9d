/*
 * Lets the user submit a follow-up review for the record named by the "id" intent extra. onCreate
 * binds the views, sets the title, reads the id and builds one progress dialog that every submit
 * reuses. Tapping confirm runs push. push strips emoji from the text and rejects empty input. It
 * then converts the text with StringUtils.strToBase64, removes newlines and sends it through the
 * order API. On success the dialog closes, the server message is shown and the screen finishes. On
 * failure the dialog closes, the message is shown and the screen stays open.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.dialog.CustomAlertDialog;
import com.example.library.net.BaseConsumer;
import com.vdurmont.emoji.EmojiParser;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

public class EvaluateAgainActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.comfirm)
    TextView comfirm;
    /**
     * Key sent with ReviewForProduct; it is null when the launching intent has no "id" extra,
     * because getStringExtra returns null.
     */
    private String id;
    private CustomAlertDialog dialog;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    public EvaluateAgainActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_again);
        // Must come after setContentView, because the bound views only exist once the layout is
        // inflated; until this call every @BindView field is null.
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this,toolbar);
        tvTitle.setText("追评");
        id=getIntent().getStringExtra("id");
        // Built once here and shown or closed on each submit, so a new dialog is not created per
        // tap.
        dialog=new CustomAlertDialog(context,"提交中...");
    }

    @OnClick({R.id.ibtn_back, R.id.comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.comfirm:
                push();
                break;
        }
    }

    private void push() {
        // Emoji are removed before the emptiness check, so input made only of emoji counts as
        // empty and is rejected with the toast.
        String string = EmojiParser.removeAllEmojis(content.getText().toString());
        if (StringUtils.empty(string)){
            ToolsUtils.showToast(context,"请填写追评内容");
            return;
        }
        // Shown only after validation passes; both callbacks close it, so each path that shows it
        // also closes it.
        dialog.show();
        // Any line breaks in the converted string are removed before it is sent as the review
        // body.
        String base64 = StringUtils.strToBase64(string).replaceAll("\n","");
        send(Api.orderApi().ReviewForProduct("ReviewForProduct",id,base64), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                dialog.close();
                showToast(modelBean.getMsg());
                // The screen closes only on success, so a failed submit leaves the typed text in
                // place for another try.
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                dialog.close();
                // No finish here: the user can correct the text or tap confirm again, and push
                // runs the full check and send once more.
                showToast(msg);
            }
        });
    }
}
