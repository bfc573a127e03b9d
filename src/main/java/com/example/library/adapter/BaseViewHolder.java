/*
 * View holder that keeps a row's root view and finds child views in it by id, returned with the
 * requested widget type. Nothing is cached, so every call searches the row again.
 */
package com.example.library.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    View rootView;
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView=itemView;
    }
    public TextView getTextView(int id){
        return rootView.findViewById(id);
    }
    public EditText getEditText(int id){
        return rootView.findViewById(id);
    }
    public ImageView getImageView(int id){
        return rootView.findViewById(id);
    }
    public LinearLayout getLinearLayout(int id){
        return rootView.findViewById(id);
    }
    public RelativeLayout getRelativeLayout(int id){
        return rootView.findViewById(id);
    }
    /**
     * cla only fixes the return type G for the caller; the lookup uses the id alone.
     */
    public  <G extends View> G getView(int id, Class<G> cla){
         return  rootView.findViewById(id);
    }
}
