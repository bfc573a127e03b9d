/*
 * Shows a list of EvaluateChooseBean rows, each with a tag, a description and three TextViews
 * (cha, yiban, manyi) that work as a single-choice selector for levels 1, 2 and 3. Binding marks
 * the view that matches the bean's level as selected. A click writes its level back into the bean
 * and redraws the whole list, so the bean is the only record of the choice. When the look flag is
 * set, rows get fixed title texts and no click listeners.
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
import com.taldatec.newhkhshop.bean.EvaluateChooseBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class EvaluateChooseAdapter extends RecylerViewBaseAdapter<EvaluateChooseBean> {


    /**
     * Read on every bind, so a change shows only in rows bound afterwards, for example after
     * notifyDataSetChanged().
     */
    private boolean isLook = false;

    public boolean isLook() {
        return isLook;
    }

    public void setLook(boolean look) {
        isLook = look;
    }

    public EvaluateChooseAdapter(Context context, List<EvaluateChooseBean> data, RecyclerViewItemClickHelp<EvaluateChooseBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.evaluate_choose_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        EvaluateChooseBean bean = getItem(position);

        vh.titleTag.setText(bean.getTitleTag());
        vh.des.setText(bean.getTitleDes());

        int level = bean.getLevel();
        // Rows are recycled, so all three selections are cleared first. Otherwise a holder that
        // showed level 3 and is reused for a level-1 bean would show two selected views. A level
        // outside 1 to 3, such as 0, leaves none selected.
        vh.cha.setSelected(false);
        vh.yiban.setSelected(false);
        vh.manyi.setSelected(false);
        if(level==1){
            vh.cha.setSelected(true);
        }else if(level == 2){
            vh.yiban.setSelected(true);
        }else if(level == 3){
            vh.manyi.setSelected(true);
        }

        if(isLook){
            vh.titleLeft.setText("您对配送员");
            vh.titleRight.setText("做出的评价");
            // In look mode the method ends before the listeners below are attached, so taps in
            // this bind set no level.
            return ;
        }
        vh.cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setLevel(1);
                // Redrawing every row is what moves the highlight: the next bind reads the new
                // level back from the bean.
                notifyDataSetChanged();
            }
        });
        vh.yiban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setLevel(2);
                notifyDataSetChanged();
            }
        });
        vh.manyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setLevel(3);
                notifyDataSetChanged();
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_left)
        TextView titleLeft;
        @BindView(R.id.title_tag)
        TextView titleTag;
        @BindView(R.id.title_right)
        TextView titleRight;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.cha)
        TextView cha;
        @BindView(R.id.yiban)
        TextView yiban;
        @BindView(R.id.manyi)
        TextView manyi;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
