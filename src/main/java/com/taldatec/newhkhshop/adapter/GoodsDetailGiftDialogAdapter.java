/*
 * Shows a list of ZengPin gifts, one row each with a threshold label, a name and a count.
 * onCreateViewHolder inflates the item layout into a ViewHolder whose views ButterKnife binds.
 * onBindViewHolder then fills those views from the entry at that position in the base adapter's
 * data list. The threshold label depends on the entry's type and is hidden on rows that repeat the
 * id of the row above.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.ZengPin;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class GoodsDetailGiftDialogAdapter extends RecylerViewBaseAdapter<ZengPin>{



    /**
     * Starts at "-1", the same value binding uses as the "previous id" for the first row.
     */
    private String indexTag = "-1";

    public GoodsDetailGiftDialogAdapter(Context context, List<ZengPin> list, RecyclerViewItemClickHelp<ZengPin> recyclerViewItemClickHelp) {
        super(context, list, recyclerViewItemClickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.view_goods_detail_gift_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof ViewHolder){

            String str =  data.get(position).getType();

            // str.equals throws if getType returns null. Type "2" with minnum 100 gives 满100元, and
            // any other type gives 满100件.
            if (str.equals("2")){
                ((ViewHolder) holder).guige.setText("满"+data.get(position).getMinnum()+"元");
            }else {
                ((ViewHolder) holder).guige.setText("满"+data.get(position).getMinnum()+"件");
            }

            // Hide the threshold label when this gift has the same id as the row above it
            String indexT = data.get(position).getId();
            // Only adjacent rows are compared, so rows with the same id share one label only
            // when they sit next to each other.
            if (TextUtils.equals(position > 0 ? data.get(position - 1).getId() : "-1", indexT)){
                ((ViewHolder) holder).guige.setVisibility(View.INVISIBLE);
            }else {
                ((ViewHolder) holder).guige.setVisibility(View.VISIBLE);
                // Records the id of the most recently bound row whose label was shown. Binding
                // follows what scrolls into view, so this is not necessarily the last id in list
                // order.
                this.indexTag = indexT;
            }
            ((ViewHolder) holder).name.setText(""+data.get(position).getZgoods());
            ((ViewHolder) holder).count.setText("×"+data.get(position).getFnum());

        }
    }

    /**
     * Static, so a holder keeps no reference to the adapter instance.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.guige)
        TextView guige;
        @BindView(R.id.count)
        TextView count;

        ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields from view through the matching
            // ViewHolder_ViewBinding class.
            ButterKnife.bind(this,view);
        }
    }
}
