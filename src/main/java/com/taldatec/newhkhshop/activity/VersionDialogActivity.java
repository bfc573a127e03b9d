/*
 * Reads content, url, force and an int version from the intent in onCreate. force is the state
 * shared by the click handler and onBackPressed. In force mode the cancel text is hidden, download
 * keeps the dialog open after launching the link, and back does nothing, so the screen cannot be
 * dismissed. Otherwise cancel, download and back all close it.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.activity.BaseActivity;
import com.taldatec.newhkhshop.R;

/**
 * Announces a newer app version (started by GlobalApi.getAppVersion). Shows the version and its
 * notes; "立即更新" opens the download url. A forced update ("force" = "1") has no close button and
 * ignores back.
 */
public class VersionDialogActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    private String url;
    private boolean force;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_dialog);
        ButterKnife.bind(this);
        String content = getIntent().getStringExtra("content");
        url = getIntent().getStringExtra("url");
        // Only the exact string "1" sets force. Any other value, or a missing extra, gives a
        // normal update.
        force = "1".equals(getIntent().getStringExtra("force"));
        // Defaults to 0 when absent, and the title then reads 发现新版本 V0.
        int version = getIntent().getIntExtra("version", 0);
        tvVersion.setText("发现新版本 V" + version);
        tvContent.setText(content);
        tvCancel.setVisibility(force ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_download:
                // The parsed Uri goes to whichever app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                if (!force) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (!force) {
            super.onBackPressed();
        }
    }
}
