/*
 * Shows one fixed row in the checkout dialog that prints the first two strings of data as two text
 * lines and opens MainActivity2 when text1 is tapped. getItemCount pins the row count to one. Data
 * must hold at least two strings, or binding throws IndexOutOfBoundsException.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class ShopCarClearPostDialogAdapter extends RecylerViewBaseAdapter<String> {
    public ShopCarClearPostDialogAdapter(Context context, List<String> data, RecyclerViewItemClickHelp<String> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(R.layout.shopcar_clear_post_dialog_goods_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            LinearLayout itemContent = ((ViewHolder) holder).itemContent;
            // Each bind first removes the text views an earlier bind added, found by their tag, so
            // a recycled row does not pile up duplicates. Walking from the end keeps the remaining
            // indices valid after each removal.
            for (int i = itemContent.getChildCount() - 1; i >= 0; i--) {
                if (itemContent.getChildAt(i).getTag(R.id.item_content) != null) {
                    itemContent.removeViewAt(i);
                }
            }
            TextView textView = (TextView) View.inflate(context, R.layout.shopcar_clear_post_text_dialog_goods_item, null);
            textView.setText(data.get(0));
            TextView textView1 = (TextView) View.inflate(context, R.layout.shopcar_clear_post_text_dialog_goods_item1, null);
            // The tag marks these views as added here, so the cleanup loop above removes only them
            // and leaves the layout's own children.
            textView.setTag(R.id.item_content, Boolean.TRUE);
            textView1.setTag(R.id.item_content, Boolean.TRUE);
            ((ViewHolder) holder).itemContent.addView(textView);
            ((ViewHolder) holder).itemContent.addView(textView1);
            textView1.setText(data.get(1));
            ((ViewHolder) holder).text1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainActivity2.class);
                    // The string "2" is passed as the type extra for MainActivity2 to read.
                    intent.putExtra("type", "2");
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There is exactly one row, whatever the size of data.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.item_content)
        LinearLayout itemContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
