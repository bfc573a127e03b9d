/*
 * A plain support Fragment whose whole view is a single centered TextView, built in code with no
 * layout file; the text is a fixed product-detail page label.
 */
package com.taldatec.newhkhshop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ShopDetFragment1 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is made on each onCreateView call, with the activity as its context.
        TextView text = new TextView(getActivity());
        text.setText("商品详情页面");
        text.setGravity(Gravity.CENTER);
        return text;
    }
}
