// Stand-in for the bigkoo pickerview library's TimePickerView, written from this app's calls: a
// year/month/day picker (years 1900 to 2100, starting on today) made of three WheelViews under a
// top bar with cancel and submit buttons. show() puts it inside the builder's decor view (or, as a
// dialog, in a Dialog). Each wheel change tells the OnTimeSelectChangeListener the date shown;
// submit hands the date to the OnTimeSelectListener and closes the picker, cancel closes it.
// The top bar carries the app's id "rv_topbar" (looked up by name) so the app can find and hide it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final TimePickerBuilder options;
    private final LinearLayout rootView;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private boolean keyBackCancelable = true;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        float density = options.context.getResources().getDisplayMetrics().density;
        rootView = new LinearLayout(options.context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(options.bgColor);

        LinearLayout topBar = new LinearLayout(options.context);
        int topBarId = options.context.getResources().getIdentifier("rv_topbar", "id", options.context.getPackageName());
        if (topBarId != 0) {
            topBar.setId(topBarId);
        }
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * density);
        TextView cancel = new TextView(options.context);
        cancel.setText(TextUtils.isEmpty(options.cancelText) ? "取消" : options.cancelText);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setTextColor(0xFF057DFF);
        TextView submit = new TextView(options.context);
        submit.setText(TextUtils.isEmpty(options.submitText) ? "确定" : options.submitText);
        submit.setPadding(padding, padding, padding, padding);
        submit.setTextColor(0xFF057DFF);
        topBar.addView(cancel);
        topBar.addView(new View(options.context), new LinearLayout.LayoutParams(0, 1, 1));
        topBar.addView(submit);
        topBar.setBackgroundColor(0xFFF5F5F5);
        rootView.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        rootView.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wvYear = addWheel(wheels, "年");
        wvMonth = addWheel(wheels, "月");
        wvDay = addWheel(wheels, "日");

        Calendar today = Calendar.getInstance();
        wvYear.setAdapter(new NumberAdapter(START_YEAR, END_YEAR));
        wvYear.setCurrentItem(today.get(Calendar.YEAR) - START_YEAR);
        wvMonth.setAdapter(new NumberAdapter(1, 12));
        wvMonth.setCurrentItem(today.get(Calendar.MONTH));
        wvDay.setAdapter(new NumberAdapter(1, today.getActualMaximum(Calendar.DAY_OF_MONTH)));
        wvDay.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);

        OnItemSelectedListener changed = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
                int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                int day = Math.min(wvDay.getCurrentItem(), days - 1);
                wvDay.setAdapter(new NumberAdapter(1, days));
                wvDay.setCurrentItem(day);
                if (TimePickerView.this.options.timeSelectChangeListener != null) {
                    TimePickerView.this.options.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            }
        };
        wvYear.setOnItemSelectedListener(changed);
        wvMonth.setOnItemSelectedListener(changed);
        wvDay.setOnItemSelectedListener(changed);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimePickerView.this.options.timeSelectListener != null) {
                    TimePickerView.this.options.timeSelectListener.onTimeSelect(getTime(), v);
                }
                dismiss();
            }
        });
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && keyBackCancelable) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    private WheelView addWheel(LinearLayout wheels, String label) {
        WheelView wheel = new WheelView(options.context);
        wheel.setLabel(label);
        wheel.setCyclic(false);
        wheel.setGravity(Gravity.CENTER);
        wheel.setTextSize(options.contentTextSize);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setItemsVisible(options.visibleItemCount);
        wheel.setDividerColor(options.dividerColor);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), wvDay.getCurrentItem() + 1);
        return calendar.getTime();
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        this.keyBackCancelable = isCancelable;
    }

    /** Shows the picker; the argument (animate) is accepted and not used. */
    public void show(boolean withAnim) {
        if (options.isDialog) {
            if (dialog == null) {
                dialog = new Dialog(options.context);
                dialog.setCancelable(keyBackCancelable);
                dialog.setCanceledOnTouchOutside(options.outSideCancelable);
                dialog.setContentView(rootView);
            }
            dialog.show();
            return;
        }
        if (rootView.getParent() != null) {
            return;
        }
        // Inline mode adds the picker by itself, with no full-screen layer behind it, so a tap
        // outside it never closes it here, whatever outSideCancelable holds. In the library, the
        // inline picker sits in a layer that closes it on such a tap when outSideCancelable is
        // set.
        ViewGroup decorView = options.decorView;
        if (decorView == null && options.context instanceof Activity) {
            decorView = (ViewGroup) ((Activity) options.context).findViewById(android.R.id.content);
        }
        if (decorView instanceof FrameLayout) {
            decorView.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else if (decorView != null) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        rootView.requestFocus();
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** Whole numbers from min to max, shown with two digits at least. */
    private static class NumberAdapter implements WheelAdapter<String> {
        private final int min;
        private final int max;

        NumberAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            return String.format("%02d", min + index);
        }

        @Override
        public int indexOf(String o) {
            try {
                return Integer.parseInt(o) - min;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }
}
