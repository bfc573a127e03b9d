/*
 * Lists property names with a count for each. Every item is a key into maps, and a row shows the
 * key and the size of its list followed by "张", so a list of 3 beans shows "3张".
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.example.library.adapter.BaseRecylerAdapter;
import com.example.library.adapter.BaseViewHolder;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.bean.PropertyBean;

import java.util.List;
import java.util.Map;

public class PropertyAdapter extends BaseRecylerAdapter<String> {
    private Map<String, List<PropertyBean>> maps;
    public PropertyAdapter(Context context, List<String> data, int layoutId, Map<String, List<PropertyBean>> maps) {
        super(context, data, R.layout.item_property);
        this.maps=maps;
    }

    @Override
    public void bindView(@NonNull BaseViewHolder holder, int position) {
        String name = getItem(position);
        TextView property_name = holder.getTextView(R.id.property_name);
        TextView property_num = holder.getTextView(R.id.property_num);
        property_name.setText(name);
        // Every item must be a key in maps with a non-null list; otherwise maps.get returns null
        // and size() throws NullPointerException.
        property_num.setText(maps.get(name).size() + "张");

    }

}
