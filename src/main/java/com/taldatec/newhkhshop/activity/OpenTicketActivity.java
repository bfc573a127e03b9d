/*
 * Lists the user's orders page by page and lets the user pick some of them and request an invoice.
 * Pull-to-refresh reloads page 1 and pull-up loads the next page, both through getTicketList,
 * which fills orderBeans, the same list the adapter shows. Rows are selected one at a time in the
 * adapter or all at once from the title-right text, and selectAll follows the result. The confirm
 * button opens a bottom popup that sets ticketType and ticketGroupType and gets an address back
 * from AddressActivity through onActivityResult. The popup then validates its fields, and
 * pushTicket submits the chosen order ids and reloads page 1 on success.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.OpenTicketAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.bean.OrderBean;
import com.taldatec.newhkhshop.bean.OrderProductListBean;
import com.taldatec.newhkhshop.bean.TicketTypeBean;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenTicketActivity extends BaseActivity {


  @BindView(R.id.ibtn_back)
  ImageView ibtnBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_title_right)
  TextView tvTitleRight;
  @BindView(R.id.tv_left_text)
  TextView tvLeftText;
  @BindView(R.id.comfirm)
  TextView comfirm;
  @BindView(R.id.toolbar)
  RelativeLayout toolbar;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  private List<TicketTypeBean> ticketTypeBeans;
  /**
   * Shared with the adapter. It is only cleared and refilled in place before notifyDataSetChanged,
   * so replacing this list object would leave the adapter showing the old one.
   */
  private List<OrderBean> orderBeans;
  private OpenTicketAdapter adapter;

  /**
   * 1-based page of the order list. Load-more raises it before the request, and a failed request
   * lowers it again.
   */
  private int pageIndex = 1;
  /**
   * Set to "1" by text3 and to "2" by text4 in the popup. "2" makes the name and tax code
   * mandatory, and "1" hides the tax code. It drives validation only; the request carries
   * ticketType.
   */
  private String ticketGroupType = "2";//单个，组织
  /**
   * Set to "1" by text_grfp and to "2" by text_zzsfp, and sent to OpenInvoiceInfo as the invoice
   * type.
   */
  private String ticketType="2";//个人，企业
  /**
   * True when the last all-toggle or row click left every order selected. A title-right tap flips
   * it before applying it to every row.
   */
  private boolean selectAll = false;
  /**
   * Null until an address returns from AddressActivity. pushTicket refuses to submit while it is
   * null, and the value is kept when the popup is opened again.
   */
  private AddressBean addressBean;
  /**
   * Address text of the most recently opened popup, written by onActivityResult.
   */
  private TextView addressView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ticket);
    ButterKnife.bind(this);
    ViewUtils.setStateBar(this, toolbar);
    tvTitle.setText("我要开票");
    tvTitleRight.setText("全选");
    tvTitleRight.setVisibility(View.VISIBLE);
    orderBeans = new ArrayList<>();
    ticketTypeBeans = new ArrayList<>();
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts at page 1, which makes getTicketList clear the list before adding the
        // result.
        pageIndex = 1;
        getTicketList();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, and onFail undoes this so the same page is
        // requested next time.
        pageIndex++;
        getTicketList();
      }
    });
    // The next page loads only when the user pulls up, not when the list is scrolled to its end.
    refreshLayout.setEnableAutoLoadMore(false);
    adapter = new OpenTicketAdapter(this, orderBeans, new RecyclerViewItemClickHelp<OrderBean>() {
      @Override
      public void onItemClick(int position, int type, OrderBean data) {
      }

      @Override
      public void onViewClick(int position, OrderBean data) {
        // A row was toggled, so selectAll is recomputed. For example, with three orders of which
        // two are selected, selecting the third makes it true, and the next title-right tap
        // deselects all three.
        if (allSelect()) {
          selectAll = true;
        } else {
          selectAll = false;
        }
      }
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    // Initial load of page 1.
    getTicketList();

  }

  /**
   * True when no order is unselected, so an empty list also counts as all selected.
   */
  private boolean allSelect() {
    for (OrderBean bean : orderBeans) {
      if (!bean.isSelect()) {
        return false;
      }
    }
    return true;
  }

  @OnClick({R.id.tv_title_right, R.id.ibtn_back, R.id.comfirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.comfirm:
        showInfoDialog();
        break;
      case R.id.ibtn_back:
        finish();
        break;
      case R.id.tv_title_right:
        // Flips the flag, then applies it to every loaded row. Starting from false, all rows
        // become selected, and the next tap deselects them all.
        if (!selectAll) {
          selectAll = true;
        } else
          selectAll = false;
        for (OrderBean b : orderBeans) {
          b.setSelect(selectAll);
        }
        adapter.notifyDataSetChanged();
        break;
    }
  }

  private void showInfoDialog() {
    // A new popup and new views are built on each confirm tap, so the choices inside start again
    // from the defaults set below.
    View view = View.inflate(this, R.layout.layout_open_ticket, null);
    PopupWindow popupWindow = new PopupWindow(view,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    // A background drawable is set so that, together with setOutsideTouchable and setFocusable,
    // outside touches and the back key dismiss the popup.
    popupWindow.setBackgroundDrawable(new ColorDrawable());
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setAnimationStyle(R.style.pop_anim_bottom);
    // Window alpha is taken from 1.0 to 0.4 with 300 when the popup is shown. The dismiss listener
    // runs the reverse values, so every way of closing the popup restores it.
    ViewUtils.setWindowAlpha(this, 1.0f, 0.4f, 300);
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        ViewUtils.setWindowAlpha(context, 0.4f, 1.0f, 300);
      }
    });
    TextView textView1 = view.findViewById(R.id.text_grfp);
    TextView textView2 = view.findViewById(R.id.text_zzsfp);
    TextView textView3 = view.findViewById(R.id.text3);//个人
    TextView textView4 = view.findViewById(R.id.text4);//企业
  TextView group_name = view.findViewById(R.id.group_name);//公司名称
    TextView group_code = view.findViewById(R.id.group_code);
    EditText editText = view.findViewById(R.id.email);
    Button button = view.findViewById(R.id.btnComfrim);
    addressView = view.findViewById(R.id.address);
    // Defaults are the company option and the second invoice kind, matching the "2" values written
    // to both fields next.
    textView4.setSelected(true);
    textView3.setSelected(false);
    textView1.setSelected(false);
    textView2.setSelected(true);
    ticketType = "2";
    ticketGroupType = "2";
    // text_grfp and text_zzsfp form one exclusive pair that sets ticketType. text3 and text4 form
    // another pair that sets ticketGroupType.
    textView1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        textView1.setSelected(true);
        textView2.setSelected(false);
      ticketType="1";
      }
    });
    textView2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        textView1.setSelected(false);
        textView2.setSelected(true);
        ticketType="2";
      }
    });

    textView3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        textView3.setSelected(true);
        textView4.setSelected(false);
        ticketGroupType = "1";
        group_name.setHint("请填写开票人姓名");
        // With the tax code hidden, the "1" branch of the confirm check sends an empty code.
        group_code.setVisibility(View.GONE);
      }
    });
    textView4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        textView4.setSelected(true);
        textView3.setSelected(false);
        ticketGroupType = "2";
        group_name.setHint("请填写单位名称");
        group_code.setVisibility(View.VISIBLE);

      }
    });
    addressView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // AddressActivity is opened with "get" set to true. The chosen address comes back through
        // onActivityResult under result code 101.
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("get", true);
        startActivityForResult(intent, 100);
      }
    });
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Joins the ids of the selected orders with commas, then removes the trailing comma. For
        // example, selected ids 12 and 15 give "12,15," and then "12,15".
        StringBuffer sb = new StringBuffer();
        for (OrderBean b : orderBeans) {
          if (b.isSelect()) {
            sb.append(b.getId());
            sb.append(",");
          }
        }
        if (sb.length() > 0) {
          sb.deleteCharAt(sb.length() - 1);
          String orderids = sb.toString();
          String id = null;
          String code = null;
          // For "1" the name is sent as typed, with no emptiness check, and the code is empty. For
          // "2" both must be non-empty.
          if (ticketGroupType.equals("1")) {
            id = ViewUtils.getText(group_name);
            code = "";
          } else if (ticketGroupType.equals("2")){
            id = ViewUtils.getText(group_name);
            code = ViewUtils.getText(group_code);
            if (StringUtils.empty(id)){
              ToolsUtils.showToast(context,"请填写单位名称");
              return;
            }
            if (StringUtils.empty(code)){
              ToolsUtils.showToast(context,"请填写请填写纳税人识别号");
              return;
            }
          }
         // The email is required for either type and must pass StringUtils.isEmail.
         String emailString = ViewUtils.getText(editText);
          if (StringUtils.empty(emailString)){
            ToolsUtils.showToast(context,"请填写电子邮箱");
            return;
          }
          if (!StringUtils.isEmail(emailString)){
            ToolsUtils.showToast(context,"电子邮箱格式错误");
            return;
          }
          // The address is checked inside pushTicket, so it is the last condition tested.
          pushTicket(popupWindow,orderids,id,code,emailString);
        } else {
          ToolsUtils.showToast(context, "请选择开票的订单");
        }
      }
    });

    // Shown at the bottom of the activity's decor view.
    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the result code is compared here, not requestCode 100.
    if (resultCode == 101) {
      // The "address" extra holds JSON for an AddressBean. The displayed text joins province,
      // city, district, location and address with no separators.
      String string = data.getStringExtra("address");
      addressBean = GsonUtil.getInstance().getModel(string, AddressBean.class);
      String str = addressBean.getProvince() + addressBean.getCity()+ addressBean.getDistrict()+ addressBean.getLocation() + addressBean.getAddress();
      addressView.setText(str);
    }
  }

  private void pushTicket(final PopupWindow popupWindow, String orderids, String id, String code,String emailString) {
    if (addressBean==null){
      ToolsUtils.showToast(context,"请选择收票地址");
      return;
    }
    // The submission uses the mid of the user returned by getUser_2.
    User user = BaseApplication.getInstance().getUser_2();
    send(Api.orderApi().OpenInvoiceInfo("OpenInvoiceInfo", user.getMid(),orderids,id,code,ticketType,addressBean.getId(),emailString), new BaseConsumer.ConsumerCallBack() {
      @Override
      public void onSuccess(BaseModelBean model) {
        // Dismissing runs the listener that restores window alpha. Reloading page 1 then replaces
        // the order objects with fresh ones.
        popupWindow.dismiss();
        ToolsUtils.showToast(context,model.getMsg());
        pageIndex = 1;
        getTicketList(); //刷新
      }

      @Override
      public void onFail(int code, String message) {
        // The popup stays open on failure, so the user can correct the input and retry.
        showToast(message);
      }


    });
  }


  private void getTicketList() {
    User user = BaseApplication.getInstance().getUser_2();
    // Requests the current page with the city id from BaseApplication. pageIndex is sent as a
    // string, and the last argument is fixed at "1".
    send(Api.orderApi().GetAllTicketList("GetAllOrderList", user.getMid(), BaseApplication.getInstance().getCityid(), pageIndex + "", "1"), new BaseConsumer.ConsumerCallBack() {
      @Override
      public void onSuccess(BaseModelBean model) {
        try {
          // The message text is itself JSON, and its "dt" array holds the orders.
          JSONObject jsonObject = new JSONObject(model.getMsg());
          JSONArray jsonArray = jsonObject.getJSONArray("dt");
          String content = jsonArray.toString();
          List<OrderBean> list = GsonUtil.getInstance().getList(content, OrderBean.class);
          // Each order's OrderProductList is a nested JSON string that is parsed separately and
          // attached by index. This relies on list keeping the order of jsonArray.
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            String content1 = object.getString("OrderProductList");
            List<OrderProductListBean> list2 = GsonUtil.getInstance().getList(content1, OrderProductListBean.class);
            list.get(i).setOrderProductList(list2);
          }
          // An empty load-more page changes nothing. A refresh that returns no orders clears the
          // previous orders.
          if (pageIndex == 1) {
            orderBeans.clear();
          }
          if (!list.isEmpty()) {
            orderBeans.addAll(list);
          }
          // Both indicators are stopped because this callback does not know whether a refresh or a
          // load-more started the request.
          adapter.notifyDataSetChanged();
          refreshLayout.finishRefresh();
          refreshLayout.finishLoadMore();
          orderBeans.isEmpty();
        } catch (JSONException e) {
          e.printStackTrace();
          refreshLayout.finishRefresh();
          refreshLayout.finishLoadMore();
        }
      }

      @Override
      public void onFail(int code, String message) {
        // Undoes the load-more increment. Page 1 is never lowered.
        if (pageIndex > 1) {
          pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(message);
      }
    });
  }


  //获取发票套型
  private void getTicketType() {
    send(Api.orderApi().GetInvoiceType("GetInvoiceType"), new BaseConsumer.ConsumerCallBack() {
      @Override
      public void onSuccess(BaseModelBean model) {

      }

      @Override
      public void onFail(int code, String message) {

      }
    });
  }


  /**
   * Single-choice list of invoice types. A tap clears every item, selects the tapped one, redraws
   * all rows and then reports the tap to clickHelp.
   */
  class TickerTypeAdapter extends RecylerViewBaseAdapter<TicketTypeBean> {

    public TickerTypeAdapter(Context context, List<TicketTypeBean> data, RecyclerViewItemClickHelp<TicketTypeBean> clickHelp) {
      super(context, data, clickHelp);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new ViewHolder(getView(R.layout.openticket_ticket_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
      final TicketTypeBean bean = getItem(position);
      if (holder instanceof ViewHolder) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.text.setText(bean.getDatalable());
        viewHolder.text.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            for (TicketTypeBean item : data) {
              item.setSelect(false);
            }
            bean.setSelect(true);
            notifyDataSetChanged();
            clickHelp.onItemClick(view.getId(), position, bean);
          }
        });
        // Selected state is set from the bean on every bind, because a reused holder would
        // otherwise keep the state of the row it last showed.
        if (bean.isSelect()) {
          viewHolder.text.setSelected(true);
        } else {
          viewHolder.text.setSelected(false);
        }
      }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
      TextView text;

      public ViewHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.text);
      }
    }
  }
}
