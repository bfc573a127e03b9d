/*
 * Shows the goods parameters as a fixed layout, with no data binding or listeners.
 */
package com.taldatec.newhkhshop.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldatec.newhkhshop.R;

/**
 * 描述：商品参数
 */
public class GoodsParameterFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.goodsdetail_fragment_parameter, container, false);
    }
}
