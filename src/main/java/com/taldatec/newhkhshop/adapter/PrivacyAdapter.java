/*
 * Lists the app's permission groups and whether each is currently granted. For each PrivacyBean
 * the row shows the title and info and checks the permissions in its array with
 * ContextCompat.checkSelfPermission. It then stores the result on the bean through setGetIt and
 * sets the flag label and colour. Tapping any row opens the system settings page for this app.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.uiadapter.PrivacyBean;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class PrivacyAdapter extends RecylerViewBaseAdapter<PrivacyBean> {
    public PrivacyAdapter(Context context, List<PrivacyBean> data, RecyclerViewItemClickHelp<PrivacyBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.activity_privacy_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrivacyBean item = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.privacyName.setText(item.getTitle());
        viewHolder.privacyInfo.setText(item.getInfo());
        // The row shows "已开启" only when every permission in the array is granted; the first denied
        // one shows "未开启" and ends the pass. An empty array leaves the label and getIt unchanged
        // from earlier binds.
        String[] permission = item.getPermission();
        // A null permission array would throw NullPointerException here, so each bean needs a
        // non-null array, which may be empty.
        for (String s : permission) {
            int flag = ContextCompat.checkSelfPermission(context, s);
            // Example: with camera granted and audio denied, the first pass sets true and "已开启".
            // The second pass overwrites them with false and "未开启" and breaks, so the bean ends up
            // false.
            if (flag != PackageManager.PERMISSION_GRANTED) {
                item.setGetIt(false);
                viewHolder.privacyFlag.setText("未开启");
                viewHolder.privacyFlag.setTextColor(context.getResources().getColor(R.color.color_no_001));
                break;
            } else {
                item.setGetIt(true);
                viewHolder.privacyFlag.setText("已开启");
                viewHolder.privacyFlag.setTextColor(context.getResources().getColor(R.color.color_no_003));
            }
        }
        // The settings intent targets this app's own package through a "package:" URI, so the user
        // lands on its details page, where permissions can be changed. The label here reflects
        // that change only the next time the row is bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package",
                        context.getPackageName(), null));
                context.startActivity(intent);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv1)
        ImageView iv1;
        @BindView(R.id.privacy_name)
        TextView privacyName;
        @BindView(R.id.privacy_info)
        TextView privacyInfo;
        @BindView(R.id.privacy_flag)
        TextView privacyFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
