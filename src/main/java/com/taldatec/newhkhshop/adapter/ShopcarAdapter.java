/*
 * Feeds an ExpandableListView with a shopping cart: each group is a ShopCar shown as a shop
 * header, and each child is one ShopCarDet from that shop's getMyGoods() list. Checkbox state
 * lives outside the beans, indexed by position: isSelected holds shops and childSelect holds
 * goods, and selectShop and selectAll cascade a shop's value down to its goods. Rows change no
 * state themselves; their clicks go to the ExpandbleListItemOnClickHelp callback with the clicked
 * view's id, and the caller updates state through the select methods. Each goods row also nests a
 * free-gift list that opens GoodsDetailActivity.
 */
package com.taldatec.newhkhshop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.bean.ShopCar;
import com.taldatec.newhkhshop.bean.ShopCarDet;
import com.taldatec.newhkhshop.bean.ShopCarZengPin;
import com.taldatec.newhkhshop.callback.ExpandbleListItemOnClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.widget.MyListView1;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopcarAdapter extends BaseExpandableListAdapter  {
	private Context mContext = null;
    private ExpandbleListItemOnClickHelp callback = null;
    /**
     * Held by reference, so later edits to the caller's list change what is shown. refrushData is
     * then needed so the selection maps match the new sizes, since getChildView reads childSelect
     * by group index.
     */
    private ArrayList<ShopCar> mList = null;

	private DecimalFormat df;
	private  boolean flag;

	private HashMap<Integer, Boolean> isSelected = null;//店铺选中
	private List<HashMap<Integer, Boolean>> childSelect = null;//里面的商品选中

	public ShopcarAdapter(Context context,  ArrayList<ShopCar> list,
                          ExpandbleListItemOnClickHelp callback) {
		this.mList = list;
		mContext = context;
		this.callback = callback;
		df = new DecimalFormat("0.00");
		isSelected = new HashMap<Integer, Boolean>();
		childSelect = new ArrayList<HashMap<Integer, Boolean>>();
		//children 下面的
		for (int i = 0; i < mList.size(); i++) {
			HashMap <Integer,Boolean> mshop = new HashMap<Integer, Boolean>();
			mshop.put(0, false);
			childSelect.add(mshop);
		}
		selectAll(false);
	}

	public void refrushData(){
		// A null or empty list leaves both structures untouched, so entries from earlier data stay
		// in place.
		if (mList == null || mList.isEmpty()){

		}else {
			if (childSelect == null)
				childSelect = new ArrayList<>();
			if (isSelected == null)
				isSelected = new HashMap<>();

			// childSelect is rebuilt from scratch, so each shop's map only has keys for its
			// current goods plus the key i. isSelected is overwritten per index rather than
			// cleared, so keys at or past the new size keep their old values.
			childSelect.clear();
			for (int i = 0; i < mList.size(); i++) {
				isSelected.put(i, false);
				HashMap<Integer, Boolean> mshopFrushmap = new HashMap<>();
				mshopFrushmap.put(i, false);
				int zs= mList.get(i).getMyGoods().size();
				for (int j=0;j<zs;j++){

					mshopFrushmap.put(j, false);
				}
				childSelect.add(mshopFrushmap);

			}
		}
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/* 返回 all Selected状态 */
	public HashMap<Integer, Boolean> getShopCheck() {
		return isSelected;
	}

	public List<HashMap<Integer, Boolean>> getAllChild() {
		return childSelect;
	}

	/* 返回某一个点击或者复选框的状态 */
	public HashMap<Integer, Boolean> getChildCheck(int groupPosition) {
		// Returns null only when no shop maps exist. Otherwise groupPosition must be a valid
		// index, or the list lookup throws.
		if (childSelect != null && childSelect.size() > 0)
			return childSelect.get(groupPosition);
		else
			return null;
	}

	/* 向子视图设置点击或者复选框状态 */
	public void select(int groupPosition, int checkChildId, boolean istrue) {
		// Sets one goods flag only; the shop's flag in isSelected is not recomputed, so the caller
		// must keep the two in step.
		childSelect.get(groupPosition).put(checkChildId, istrue);
	}

	/* 设置店铺的选中状态 */
	public void selectOneShop(int groupPosition, int shopcheckId, boolean istrue) {
	    isSelected.put(groupPosition, istrue);
	}

	/* 向子视图设置点击或者复选框状态 */
	@SuppressLint("NewApi")
	public void selectShop(int groupPosition, boolean istrue) {
	    isSelected.put(groupPosition, istrue);
		// Cascades to goods indices 0..zs-1 of that shop, so a shop with no goods changes only its
		// own flag.
		int zs=mList.get(groupPosition).getMyGoods().size();
		for (int i=0;i<zs;i++){
			select(groupPosition,i,istrue);
		}
	}

	// 实现全选和反选
	public void selectAll(boolean check) {
		int count = mList.size();
		for (int i = 0; i < count; i++) {
			selectShop(i, check);
		}

	}


	 public void setflag(boolean flag) {
	 this.flag=flag;
	 }
	
	@Override
	public int getGroupCount() {
		return mList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mList.get(groupPosition).getMyGoods().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mList.get(groupPosition).getMyGoods().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(final int pos, boolean isExpanded, View convertView,
			final ViewGroup parent) {
			// A new header view is inflated on every call, so convertView is never reused and the
			// listeners below always attach to a fresh view.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.shopcar_tou_layout, null);

		final View cView=convertView;
		TextView tv_cart_item_shopName = (TextView) convertView
				.findViewById(R.id.tv_cart_item_shopName);
		TextView tv_youhuiquan = (TextView) convertView
				.findViewById(R.id.tv_youhuiquan);

		CheckBox chk_cart_item_checkShop = (CheckBox) convertView
				.findViewById(R.id.chk_cart_item_checkShop);
		tv_cart_item_shopName.setText(mList.get(pos).getCompanyName());
		Boolean mcheck=isSelected.get(pos);

		// A shop index missing from isSelected shows as unchecked instead of unboxing null.
		Boolean check =mcheck==null?false:mcheck;
		chk_cart_item_checkShop.setChecked(check);
		// Passing -1 as the child position marks a header click. The captured view id lets the
		// callback tell the shop checkbox from the coupon text.
		final	long id = chk_cart_item_checkShop.getId();
		final long  tv_youhuiquanid=tv_youhuiquan.getId();
		chk_cart_item_checkShop.setOnClickListener(  new View.OnClickListener() {
					 @Override
						 public void onClick(View view) {
							 callback.onListItemSubViewClick(parent, cView, pos, -1,
										 id);
							}
					 });
		tv_youhuiquan.setOnClickListener(  new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				callback.onListItemSubViewClick(parent, cView, pos, -1,
						tv_youhuiquanid);
			}
		});
		// 返回convertView--视图显示的内容就是这个布局的内容
		return convertView;
	}
	
	
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			final ViewGroup parent) {
		final	ViewHolder holder;
		// Goods rows are recycled: a row is inflated and bound once, then reused through the
		// holder stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.app_cart_list_item_pro, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final View cView = convertView;

		final ShopCarDet det = (ShopCarDet) mList.get(groupPosition).getMyGoods()
				.get(childPosition);
		GlideUtil.loadImage(mContext, det.getUrl(),holder.ivCartItemImg);
		holder.tvCartItemName.setText(det.getSaleName());
		holder.tvCartItemMiaoshu.setText(det.getComvalue());
		holder.tvCartItemNum.setText(det.getNums());
		holder.tvCartItemPrice.setText("¥" + det.getScprice());
		// Only the exact strings False and True change the visibility of llYatong. Any other value
		// keeps what a recycled row last had, and a null value throws here.
		if(det.getIstzs().equals("False")){
            holder.llYatong.setVisibility(View.GONE);
        }else if(det.getIstzs().equals("True")){
		    holder.llYatong.setVisibility(View.VISIBLE);
        }

		// The three ids are captured so each listener reports which control was pressed. Listeners
		// are reattached on every bind, so they always carry this row's current positions.
		final long id;
		// 点击事件在checkbox的点击
		id = holder.chkCartItemCheck.getId();
        final	long id2 = holder.ibtnCartItemNumAdd.getId();
        final	long id3 = holder.ibtnCartItemNumDesc.getId();
		holder.chkCartItemCheck.setOnClickListener(
			    new View.OnClickListener() {
					 @Override
						 public void onClick(View view) {
							 // 封装好点击事件
							 callback.onListItemSubViewClick(parent, cView, groupPosition, childPosition,
										id);
							}
					 });

		holder.ibtnCartItemNumAdd.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// 封装好点击事件
						callback.onListItemSubViewClick(parent, cView, groupPosition, childPosition,
								id2);
					}
				});
        holder.ibtnCartItemNumDesc.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// 封装好点击事件
						callback.onListItemSubViewClick(parent, cView, groupPosition, childPosition,
								id3);
					}
				});

		// 点击事件在条目
		convertView.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						callback.onListViewItemClick(parent, cView, groupPosition, childPosition,
								cView.getId());
					}
				}
		);
		final ArrayList<ShopCarZengPin> zp = det.getFreeGoods();


        	// A fresh gift adapter is built on every bind over det.getFreeGoods(). That list must
        	// be non-null, because its count is read through size().
        	MyAdapter adapter = new MyAdapter(zp);
        	holder.lvZengpin.setAdapter(adapter);
        	adapter.notifyDataSetChanged();

        		holder.lvZengpin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
						// The tapped index i is looked up in the zp list captured for this goods
						// row, and its pid and cid extras identify the goods to open.
						Intent intent1 = new Intent(mContext, GoodsDetailActivity.class);
						intent1.putExtra("pid", zp.get(i).getZppid());
						intent1.putExtra("cid", zp.get(i).getZpcid());
						mContext.startActivity(intent1);

					}
				});

		// A goods index without a key in the shop's map shows unchecked, but the shop's map itself
		// must exist or get throws.
		Boolean mcheck =childSelect.get(groupPosition).get(childPosition);
		mcheck =mcheck==null?false:mcheck;
		holder.chkCartItemCheck.setChecked(mcheck);

		return convertView;
	}

	/**
	 * Returning false turns off the list's own child click handling, so taps on goods rows go
	 * through the row listeners set in getChildView.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}


    /**
     * Backs the nested free-gift list of one goods row, reading each ShopCarZengPin for its image,
     * name and spec text. Every item reports id 1.
     */
    class MyAdapter extends BaseAdapter{
		private ArrayList<ShopCarZengPin> mList;
		public MyAdapter(ArrayList<ShopCarZengPin> list){
			this.mList = list;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int i) {
			return mList.get(i);
		}

		@Override
		public long getItemId(int i) {
			return 1;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder1 holder1;
			if (view == null){
				view = LayoutInflater.from(mContext).inflate(R.layout.zengpin_item_layout,null);
				holder1 = new ViewHolder1(view);
                view.setTag(holder1);
			}else {
                holder1 = (ViewHolder1) view.getTag();
			}

            GlideUtil.loadImage(mContext, mList.get(i).getZpurl(),holder1.ivTu);
			// The spec text is the property value, then ×, then the gift count; a value Red with
			// count 2 shows Red×2.
			holder1.tvGuige.setText(mList.get( i).getPropValue()+"×"+mList.get( i).getFnum());
			holder1.tvName.setText(mList.get( i).getZpcomName());
			return view;
		}
	}


	/**
	 * Static holder whose fields are filled by ShopcarAdapter$ViewHolder_ViewBinding when
	 * ButterKnife.bind runs in the constructor.
	 */
	static class ViewHolder {
        @BindView(R.id.chk_cart_item_check)
		 CheckBox chkCartItemCheck;
        @BindView(R.id.iv_cart_item_img)
		ImageView ivCartItemImg;
        @BindView(R.id.tv_cart_item_name)
		 TextView tvCartItemName;
        @BindView(R.id.tv_cart_item_miaoshu)
		 TextView tvCartItemMiaoshu;
        @BindView(R.id.tv_cart_item_price)
		 TextView tvCartItemPrice;
        @BindView(R.id.ibtn_cart_item_num_desc)
		TextView ibtnCartItemNumDesc;
        @BindView(R.id.tv_cart_item_num)
		 TextView tvCartItemNum;
        @BindView(R.id.ibtn_cart_item_num_add)
		TextView ibtnCartItemNumAdd;
		@BindView(R.id.chk_cart_item_checkShop)
		CheckBox chkCartItemCheckShop;
		@BindView(R.id.tv_yatong)
		TextView tvYatong;
		@BindView(R.id.ll_yatong)
		LinearLayout llYatong;
		@BindView(R.id.lv_zengpin)
		MyListView1 lvZengpin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

	/**
	 * Gift-row holder bound through ShopcarAdapter$ViewHolder1_ViewBinding. As a non-static inner
	 * class, each instance keeps a reference to its adapter.
	 */
	class ViewHolder1 {
		@BindView(R.id.iv_tu)
		ImageView ivTu;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_guige)
		TextView tvGuige;

		ViewHolder1(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
