/*
 * Fills each row with four texts from the record at its position, using getItem, getView and
 * context from the base adapter. The row only shows data: this class sets no click listener, so
 * taps on a record do nothing. The views reach the holder through ButterKnife.bind, which runs the
 * matching binding class.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.ChildAccountRecordSB;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

/**
 * A sub-account's water-coin records: trade type, time, amount and the balance after it.
 */
public class ChildAccountSBAdapter extends RecylerViewBaseAdapter<ChildAccountRecordSB> {

    public ChildAccountSBAdapter(Context context, List<ChildAccountRecordSB> data, RecyclerViewItemClickHelp<ChildAccountRecordSB> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType gets this same layout, because the list has only one kind of row.
        return new ViewHolder(getView(R.layout.item_child_account_sb, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ChildAccountRecordSB record = getItem(position);
        // The type check guards the casts below; a holder of any other class would be left as it
        // was.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).sbType.setText(record.getTradetype());
            ((ViewHolder) holder).sbTime.setText(record.getTradetime());
            ((ViewHolder) holder).sbNums.setText(record.getNums());
            ((ViewHolder) holder).sbBalance.setText("余额：" + record.getBalance());
        }
    }

    /**
     * The fields stay package-private so the binding class in this package can assign them during
     * ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sb_type)
        TextView sbType;
        @BindView(R.id.sb_time)
        TextView sbTime;
        @BindView(R.id.sb_nums)
        TextView sbNums;
        @BindView(R.id.sb_balance)
        TextView sbBalance;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
