/*
 * Lists GiftBean gifts, each with a quantity the user changes with plus and minus buttons or by
 * typing. Every change path stores the new quantity with setNums. It then reports the changed
 * view's id, the row position and the bean through clickHelp. The upper limit is the bean's count,
 * raised to nums on bind when nums is larger. A NumberFilter on the field enforces it, and the
 * plus and focus paths clamp to it.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.GiftBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.widget.NumberFilter;

import java.util.List;

public class GiftAdapter extends RecylerViewBaseAdapter<GiftBean> {
    public GiftAdapter(Context context, List<GiftBean> data, RecyclerViewItemClickHelp<GiftBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftViewHolder(getView(R.layout.me_activity_order_apply_after_sale_gift_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final GiftBean bean = getItem(position);
        if(holder instanceof  GiftViewHolder){
            final GiftViewHolder  giftViewHolder = (GiftViewHolder) holder;
            giftViewHolder.title.setText("赠品:"+bean.getComName());
            giftViewHolder.count.setText("X"+bean.getNums());
            giftViewHolder.textCount.setText(bean.getNums() +"");
            giftViewHolder.textJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String countStr = ((GiftViewHolder) holder).textCount.getText().toString().trim();
                    // Starts from the field text, not the bean, so a typed value counts even
                    // before focus leaves the field. An empty field reads as 0, so one press gives
                    // 1.
                    int count1 = (StringUtils.empty(countStr)?0:Integer.parseInt(countStr)) + 1;
                    int count2 = bean.getCount();
                    count1 = count1 > count2 ? count2 : count1;
                    // Clamped first to the bean's count and then to 999. With count 5 and text 5,
                    // the 6 becomes 5. With count 2000 and text 999, the 1000 becomes 999.
                    count1 = count1 >= 999 ? 999 : count1;
                    ((GiftViewHolder) holder).count.setText("X"+count1);
                    ((GiftViewHolder) holder).textCount.setText(count1 + "");
                    bean.setNums(count1);
                    clickHelp.onItemClick(v.getId(),position,bean);
                }
            });
            giftViewHolder.textJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String countStr = ((GiftViewHolder) holder).textCount.getText().toString().trim();
                    int count1 = StringUtils.empty(countStr)?0:Integer.parseInt(countStr);
                    // The minus path floors at 0 and applies no upper clamp. Text 1 or 0 both give
                    // 0, and text 4 gives 3.
                    count1 = count1-1<=0?0:count1-1;
                    ((GiftViewHolder) holder).count.setText("X"+count1);
                    ((GiftViewHolder) holder).textCount.setText(count1 + "");
                    bean.setNums(count1);
                    clickHelp.onItemClick(v.getId(),position,bean);
                }
            });
            int nums = bean.getNums();
            // count is the larger of nums and the bean's count, captured as final for the focus
            // listener below. For example, nums 7 with count 5 gives 7.
            final  int count = nums > bean.getCount() ? nums : bean.getCount();
            // If nums exceeds count, the bean's count is raised to nums. The local count already
            // holds the raised value, so the filter and focus check in this bind use the new limit.
            if(nums>bean.getCount()){
                bean.setCount(nums);
            }
            // With count 0 or below, any filter is cleared from the field.
            if (count > 0){
                InputFilter[] filters = new InputFilter[]{new NumberFilter(0, count)};
                giftViewHolder.textCount.setFilters(filters);
            } else {
                giftViewHolder.textCount.setFilters(new InputFilter[0]);
            }
            giftViewHolder.textCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus){
                        String countStr = ((GiftViewHolder) holder).textCount.getText().toString().trim();
                        // Runs only when the field loses focus. An empty field is shown as 0 and
                        // saved as 0. Otherwise the typed number is capped at count, so 9 with
                        // count 7 saves 7; the field text is rewritten only in the empty case.
                        int countTem = StringUtils.empty(countStr)?0:Integer.valueOf(countStr);
                        if(StringUtils.empty(countStr)){
                            ((GiftViewHolder) holder).count.setText("X0");
                            ((GiftViewHolder) holder).textCount.setText("0");
                        }
                        countTem = countTem > count ? count : countTem;
                        bean.setNums(countTem);
                        clickHelp.onItemClick(v.getId(),position,bean);
                    }
                }
            });
        }
    }
    class GiftViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_jian)
        TextView textJian;
        @BindView(R.id.text_count)
        EditText textCount;
        @BindView(R.id.text_jia)
        TextView textJia;
        @BindView(R.id.layout_change_count)
        LinearLayout layoutChangeCount;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.title)
        TextView title;

        public GiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
