/*
 * Shows a bottom sheet where the shopper picks one value per specification group and a quantity,
 * then reports the choice through a GoodsDtailDialog.OnAttrSelectListener. showClassChooseDialog
 * builds the dialog, its views and the adapter on the first call and reuses them afterward; each
 * call updates the confirm label, re-queries the server and re-applies the default selections. The
 * adapter's selection callback writes into the per-group arrays list1 and atts, refrushUI turns
 * them into the model label and the comma-joined ids string, and getdata1 sends cid plus ids to
 * fetch the matching pid, image and price. Quantity lives in the EditText and is copied into
 * quantity by the buttons, focus loss, confirm and dismiss.
 */
package com.taldatec.newhkhshop.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.library.BaseModelBean;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.GoodsDetailTagAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.api.GlobalApi;
import com.taldatec.newhkhshop.bean.ShopDet;
import com.taldatec.newhkhshop.bean.ShopGuiGe;
import com.taldatec.newhkhshop.bean.ShopGuiGeDet;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.NumberFilter;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailDialog2 {

    private Activity activity;
    /**
     * Display value chosen in each group, indexed by group position; null slots are skipped when
     * the model label is built, and group positions must stay below 50.
     */
    private String[] atts;
    /**
     * Selected ShopGuiGe per group position, parallel to atts; passed as-is to every listener
     * callback and read to build ids.
     */
    private ShopGuiGe[] list1;
    private ImageView head;
    private TextView money;
    private TextView className;
    private TextView cancel;
    private TextView comfirm;
    private String currentUrl;
    private AlertDialog dialog;
    private RecyclerView classlist;
    private GoodsDetailTagAdapter adapter;
    /**
     * Set only on the first call and kept for the dialog's lifetime; every server query sends it
     * together with ids.
     */
    private String cid;
    /**
     * Spec groups shown by the adapter; filled from the caller's list only while empty, so the
     * first non-empty list is the one kept.
     */
    private List<ShopGuiGeDet> list;
    private View view;
    /**
     * Product id from the latest successful getdata1 reply, null until one arrives.
     */
    private String pid;
    /**
     * Comma-joined classSpecValueID values of the current selections, e.g. selected IDs 12 and 34
     * give "12,34"; rewritten by refrushUI and by the selection callback.
     */
    private String ids;
    private EditText count;
    private TextView jia;
    private TextView jian;
    /**
     * Count last read from the field; the minus and plus buttons keep it within 1 to 999, and an
     * empty field reads as 1.
     */
    private int quantity = 1;
    private boolean keyBordShow;

    /**
     * 展示商品分类选择框
     */
    public void showClassChooseDialog(final Activity activity, final String headUrl, String ids, String
            cid, List<ShopGuiGeDet> list, final int type, final GoodsDtailDialog.OnAttrSelectListener
            tagSelecetListener) {
        // First call only: creates the group list and the two 50-slot arrays that persist across
        // later calls.
        if (this.list == null) {
            this.list = new ArrayList<>();
            atts = new String[50];
            list1 = new ShopGuiGe[50];
        }
        // activity is kept from the first call, and the listeners built below capture the first
        // call's parameters too, including tagSelecetListener for the dismiss callback.
        if (this.activity == null) {
            this.activity = activity;
        }
        if (this.cid == null) {
            this.cid = cid;
        }
        this.ids = ids;
        // Views, the dialog and most listeners are built once; later calls reuse them and only
        // refresh the label, data and selections.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogFull);
            builder.setCancelable(true);
            view = View.inflate(activity, R.layout.view_goods_detail_class, null);
            head = (ImageView) view.findViewById(R.id.head);
            money = (TextView) view.findViewById(R.id.money);
            className = (TextView) view.findViewById(R.id.class_name);
            cancel = (TextView) view.findViewById(R.id.cancel);
            comfirm = (TextView) view.findViewById(R.id.comfirm);
            jian = (TextView) view.findViewById(R.id.text_jian);
            count = (EditText) view.findViewById(R.id.text_count);
            jia = (TextView) view.findViewById(R.id.text_jia);
            GlideUtil.loadImageFitCenter(activity, headUrl, head);

            classlist = (RecyclerView) view.findViewById(R.id.classlist);
            builder.setView(view);

            dialog = builder.create();
            // Tapping outside the field moves focus to the root view, which makes the field's
            // focus listener commit its text, and hides the keyboard.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setFocusable(true);
                    v.setFocusableInTouchMode(true);
                    v.requestFocus();
                    // 隐藏输入法
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(count.getWindowToken(), 0);
                }
            });
            // Runs on every dismissal, including the one the confirm button triggers, so
            // onsListener fires after onSelectListener or onBuyNowListener. An empty field is
            // reset to 1 before the count is reported.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(count.getWindowToken(), 0);
                    String trim = count.getText().toString().trim();
                    int num = (StringUtils.empty(trim)) ? 1 : Integer.valueOf(trim);
                    if (StringUtils.empty(trim)) {
                        count.setText("1");
                    }
                    quantity = num;
                    tagSelecetListener.onsListener(list1, ViewUtils.getText(money), pid, quantity, GoodsDetailDialog2.this.ids);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(count.getWindowToken(), 0);
                    dialog.dismiss();
                }
            });
            // The field starts with quantity, which is 1 on a fresh instance.
            count.setText(quantity + "");
            InputFilter[] mInputFilter = new InputFilter[]{new NumberFilter(1, 999)};
            count.setFilters(mInputFilter);
            // Typed text reaches quantity when the field loses focus (and when 确定 is tapped).
            count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // b is false when focus leaves; only then is the text committed, with empty
                    // text becoming 1.
                    if (!b) {
                        String trim = count.getText().toString().trim();
                        int num = (StringUtils.empty(trim)) ? 1 : Integer.valueOf(trim);
                        if (StringUtils.empty(trim)) {
                            count.setText("1");
                        }
                        quantity = num;
                    }
                }
            });
            jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String trim = count.getText().toString().trim();
                    // Reads the field first so a typed value is honoured; e.g. 1 becomes 0, which
                    // is clamped back to 1.
                    quantity = (StringUtils.empty(trim)) ? 1 : Integer.valueOf(trim);
                    quantity--;
                    quantity = quantity <= 0 ? 1 : quantity;
                    count.setText(quantity + "");
                }
            });
            jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String trim = count.getText().toString().trim();
                    int i1 = (StringUtils.empty(trim)) ? 1 : Integer.valueOf(trim);
                    // Caps at 999: 998 and 999 both give 999, while 5 gives 6.
                    quantity = (i1 + 1) >= 999 ? 999 : i1 + 1;
                    count.setText(quantity + "");
                }
            });
        }

        // type 1 is buy-now and type 0 add-to-cart; any other value leaves the previous label.
        if (type == 1) {
            comfirm.setText("立即购买");
        } else if (type == 0) {
            comfirm.setText("加入购物车");
        }

        // Set again on every call so the click handler uses this call's type and listener.
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(count.getWindowToken(), 0);
                String trim = count.getText().toString().trim();
                // Re-reads the field because focus may not have left it yet, so the focus listener
                // may not have run.
                quantity = (StringUtils.empty(trim)) ? 1 : Integer.valueOf(trim);
                if (type == 1) {
                    tagSelecetListener.onBuyNowListener(list1, quantity, currentUrl, pid);
                } else if (type == 0) {
                    tagSelecetListener.onSelectListener(list1, ViewUtils.getText(money), pid, quantity);
                }
                dialog.dismiss();
            }
        });
        // The adapter is bound to this.list once; later changes to that list reach it through
        // notifyDataSetChanged below.
        if (adapter == null) {
            adapter = new GoodsDetailTagAdapter(activity, this.list, new GoodsDetailTagAdapter
                    .OnTagSelecetListener() {
                @Override
                public void onSelecet(int position, ShopGuiGe shopGuiGe) {
                    list1[position] = shopGuiGe;
                    atts[position] = shopGuiGe == null ? "" : shopGuiGe.getClassSpecValue();
                    refrushUI();
                    // Rebuilds ids from the selections and fetches pid and price for the new
                    // combination.
                    StringBuffer sb = new StringBuffer();
                    for (ShopGuiGe shopGuiGe1 : list1) {
                        if (shopGuiGe1 != null) {
                            String classSpecValueID = shopGuiGe1.getClassSpecValueID();
                            if (!StringUtils.empty(classSpecValueID)) {
                                sb.append(classSpecValueID);
                                sb.append(",");
                            }
                        }
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    GoodsDetailDialog2.this.ids = sb.toString();
                    getdata1(GoodsDetailDialog2.this.ids);
                }
            });
            classlist.setAdapter(adapter);
            classlist.setNestedScrollingEnabled(false);
            classlist.setLayoutManager(new LinearLayoutManager(activity));
        }
        // Queries with the caller's ids; init below then replaces ids with the set built from the
        // isTrue defaults.
        getdata1(ids);
        // Window settings are applied only when the dialog becomes visible, so a repeat call on an
        // open dialog keeps its current size.
        if (!dialog.isShowing()) {
            dialog.show();
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams
                    .SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // Clearing these flags lets the window take focus and show the soft keyboard for the
            // count field.
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialogWindow.setBackgroundDrawable(null);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.pop_anim_bottom);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // Full screen width; height is raised to 60% of screen height when the measured
            // content is shorter, e.g. 700 px of content on a 1920 px screen gets 1152 px, while
            // taller content keeps the default height.
            layoutParams.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
            int[] ints = ViewUtils.unDisplayViewSize(view);
            int height = ints[1];
            int dwidth = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getHeight() * 0.6);
            if (height < dwidth) {
                layoutParams.height = dwidth;
            }
            dialogWindow.setAttributes(layoutParams);

            // Starts with focus on the root view so the count field is not focused and the
            // keyboard stays hidden.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
        if (this.list.isEmpty()) {
            this.list.clear();
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // Must follow the list fill above so defaults are read from the populated group list.
        init();
    }

    /**
     * Preselects, for each group, the first value whose isTrue is the string "true", then
     * refreshes the label and ids; a group with no such value keeps its previous slot contents.
     */
    private void init() {
        for (int i = 0; i < list.size(); i++) {
            ShopGuiGeDet shopGuiGeDet = list.get(i);
            List<ShopGuiGe> classSpecValues = shopGuiGeDet.getClassSpecValues();
            LABEL:
            for (ShopGuiGe values : classSpecValues) {
                // getIsTrue must not return null here, since equals is called on the result.
                String isTrue = values.getIsTrue();
                if (isTrue.equals("true")) {
                    list1[i] = values;
                    if (values == null) {
                        atts[i] = "";
                    } else {
                        atts[i] = values.getClassSpecValue();
                    }
                    break LABEL;
                }
            }

        }
        refrushUI();
    }

    /**
     * Joins the non-null display values into the label, e.g. "红" and "L" give "型号：红,L", then
     * rebuilds ids from list1, skipping empty IDs.
     */
    private void refrushUI() {
        StringBuffer stringBuffer = new StringBuffer();
        for (String s : atts) {
            if (s != null) {
                stringBuffer.append(s);
                stringBuffer.append(",");
            }
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        className.setText("型号：" + stringBuffer.toString());
        StringBuffer sb = new StringBuffer();
        for (ShopGuiGe s : list1) {
            if (s != null) {
                String classSpecValueID = s.getClassSpecValueID();
                if (!StringUtils.empty(classSpecValueID)) {
                    sb.append(classSpecValueID);
                    sb.append(",");
                }
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        ids = sb.toString();
    }

    /**
     * Requests the product matching cid and the selected value IDs; on success the first result
     * sets the image, currentUrl, pid and price.
     */
    private void getdata1(final String ids) {
        GlobalApi.send(Api.storeGoodsApi().getpid("getpid", cid, ids), new BaseConsumer.ConsumerCallBack
                () {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                Log.d("GoodsDtailDialog", baseModelBean.getMsg());
                List<ShopDet> msg = baseModelBean.getListData("msg", ShopDet.class);
                if (msg != null && !msg.isEmpty()) {
                    ShopDet zengpin = msg.get(0);

                    String url = zengpin.getUrl();
                    if (!StringUtils.empty(url)) {
                        List<String> imageUrls = new ArrayList<>();
                        // url may hold several comma-separated images; only the first is shown and
                        // stored.
                        boolean contains = url.contains(",");
                        if (contains) {
                            String[] split = url.split(",");
                            for (String s : split) {
                                imageUrls.add(s);
                            }
                        } else {
                            imageUrls.add(url);
                        }
                        currentUrl = imageUrls.get(0);
                        GlideUtil.loadImageFitCenter(activity, imageUrls.get(0), head);
                    }
                    pid = msg.get(0).getPid();
                    String xsprcie = msg.get(0).getXsprice(); //销售价
                    String hdprice = msg.get(0).getHdprice();
                    // Shows the sale price when hdprice or atype is "-1", otherwise hdprice; e.g.
                    // hdprice "-1" with xsprice "59" shows "¥ 59".
                    if ("-1".equals(hdprice) || "-1".equals(msg.get(0).getAtype())) {
                        money.setText("¥ " + xsprcie);
                    } else {
                        money.setText("¥ " + hdprice);
                    }

                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToolsUtils.showToast(activity, msg);
            }
        });
    }

}
