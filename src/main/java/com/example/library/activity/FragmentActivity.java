/*
 * Activity that hosts fragments in a ViewPager. onCreate creates an empty fragments list and asks
 * the subclass for the pager. The subclass then fills the list and calls initPage to attach the
 * adapter. On restart, the fragment on the current page is told to restart if it implements
 * FragmentRestart.
 */
package com.example.library.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.example.library.adapter.FragmentPagerAdapter;
import com.example.library.bolt.FragmentRestart;

import java.util.ArrayList;

public abstract class FragmentActivity extends BaseActivity  {
    protected ArrayList<Fragment> fragments;
    protected ViewPager pager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments = new ArrayList<>();
        pager = setPager();
    }

    protected void initPage() {
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);
        // The offscreen limit equals the fragment count, so every page is kept once created.
        pager.setOffscreenPageLimit(fragments.size());
    }

    protected abstract ViewPager setPager();

    @Override
    protected void onRestart() {
        super.onRestart();
        //当前viewpager如果是需要重启的 那么就重启
        if(pager!=null){
           // Needs fragments to hold an entry at the current index, i.e. a non-empty list by this
           // point.
           Fragment fragment= fragments.get(pager.getCurrentItem());
            if(fragment instanceof FragmentRestart){
               ((FragmentRestart) fragment).onRestart();
            }
        }
    }
}
