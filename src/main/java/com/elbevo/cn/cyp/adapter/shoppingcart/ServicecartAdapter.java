/*
 * Displays service-cart goods in a RecyclerView and tracks which rows are checked, reporting the
 * checked count and the price total back to the hosting StoreOrderListFragment. onBindViewHolder
 * restores each row's check state from isCheckArr, fills in name, price and summary, then attaches
 * listeners. A checkbox click records the new state, recounts every row, and updates the
 * fragment's select-all box and totals. isCheckArr is keyed by row position, not by goods, and is
 * shared with callers through its getter and setter.
 */
package com.elbevo.cn.cyp.adapter.shoppingcart;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.ServiceCartGoods;
import com.elbevo.cn.cyp.fragment.store.StoreOrderListFragment;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;

import java.util.List;

public class ServicecartAdapter extends RecyclerView.Adapter<ServicecartAdapter.ViewHolder> {

    private boolean                checkAll     = false;
    private int                    checkNumber  = 0;
    private int                    totalNumber  = 0;
    private double                 totalPrice   = 0;
    /**
     * Maps row position to checked state; a missing key counts as unchecked, both when binding and
     * when recounting.
     */
    private SparseArray<Boolean>   isCheckArr;
    private Context                context;
    private Fragment               fragment;
    private LayoutInflater         mLayoutInflater;
    private BitmapUtils bitmapUtils;
    private HttpUtils   httpUtils;
    private List<ServiceCartGoods>         mOrder;
    public interface OnItemClickListener
    {

        void OnItemClick(View v, int position);
    }

    public SparseArray<Boolean> getIsCheckArr() {
        return isCheckArr;
    }

    public void setIsCheckArr(SparseArray<Boolean> isCheckArr) {
        this.isCheckArr = isCheckArr;
    }

    public int getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(int checkNumber) {
        this.checkNumber = checkNumber;
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    /**
     * Gives every position from 0 to size minus 1 the same state and redraws, but it does not
     * touch checkNumber or the totals, which keep their last values.
     */
    public void setCheckALL(boolean checkall)
    {
        isCheckArr.clear();
        for (int i = 0; i < mOrder.size(); i++)
        {
            isCheckArr.put(i, checkall);
        }
        notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener)
    {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The fragment must be attached, because its activity is the context for the inflater and
     * BitmapUtils.
     */
    public ServicecartAdapter(Fragment fragment, List<ServiceCartGoods> mOrder) {
        this.fragment = fragment;
        this.mOrder = mOrder;
        context = fragment.getActivity();
        mLayoutInflater = LayoutInflater.from(context);
        isCheckArr = new SparseArray<>();
        httpUtils = new HttpUtils();
        bitmapUtils = new BitmapUtils(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final   View view = mLayoutInflater.inflate(R.layout.item_store_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The default of false covers rows that have never been clicked.
        boolean  isCheck = isCheckArr.get(position, false);
        holder.ckChooseShoppingCart.setChecked(isCheck);
        bindData(holder,position);
        initEvnent(holder,position);
    }

    /**
     * The price gets the ￥ sign in front, so a price of 12.5 shows as ￥12.5.
     */
    private void bindData(ViewHolder holder, int position) {
        ServiceCartGoods serviceCartGoods = mOrder.get(position);
        holder.mbContent.setText(serviceCartGoods.getName());
        holder.mbPrice.setText("￥" + serviceCartGoods.getPrice());
        holder.mbDsc.setText(serviceCartGoods.getSummary());
    }

    /**
     * The listeners capture the position given at bind time, so they act on the row this holder
     * held when it was last bound.
     */
    private void initEvnent(final ViewHolder holder, final int position){
        ServiceCartGoods goods = mOrder.get(position);
        holder.ckChooseShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself when onClick runs, so isChecked returns
                // the new state.
                boolean isCheck = holder.ckChooseShoppingCart.isChecked();
                isCheckArr.put(position,isCheck);
                checkNumber=0;
                totalNumber=0;
                totalPrice=0;
                notifyDataSetChanged();
                // Recounts from scratch over all rows: each checked row adds 1 to the count and
                // its parsed price to the total, so checked prices 10 and 2.5 give totalNumber 2
                // and totalPrice 12.5.
                for (int i=0;i<mOrder.size();i++){
                    ServiceCartGoods serviceCartGoods = mOrder.get(i);
                    Boolean aBoolean = isCheckArr.get(i);
                    if (aBoolean != null && aBoolean) {
                        checkNumber++;
                        totalNumber = totalNumber + Integer.valueOf(1);
                        totalPrice = totalPrice + Integer.valueOf(1) * Double
                                .valueOf(serviceCartGoods.getPrice
                                        ());
                    }
                }
                // The select-all box is ticked only when the number of checked rows equals the
                // number of goods.
                if (checkNumber == mOrder.size()){
                    ((StoreOrderListFragment)fragment).ckCheckAll.setChecked(true);
                }else{
                    ((StoreOrderListFragment)fragment).ckCheckAll.setChecked(false);
                }
                ((StoreOrderListFragment)fragment).setGoodsNumber(totalNumber);
                ((StoreOrderListFragment)fragment).setGoodsPrice(totalPrice,"不含运费");
                // Re-applies the state read at the start of the click, after the redraw requested
                // above.
                holder.ckChooseShoppingCart.setChecked(isCheck);
            }
        });

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mbDsc tag records its visibility as "gone" or "visible"; each click flips
                // it, and the summary is shown when the tag reads "gone".
                if(holder.mbDsc.getTag().equals("gone")){
                    holder.mbDsc.setVisibility(View.VISIBLE);
                    holder.mbDsc.setTag("visible");
                }else {
                    holder.mbDsc.setVisibility(View.GONE);
                    holder.mbDsc.setTag("gone");
                }
            }
        });
        // Whole-row clicks are wired only if a listener was set before this row was bound.
        if(mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.OnItemClick(holder.itemView, position);
                }
            });
        }
    }

    private void updata(ViewHolder holder,String pid,String quantity){
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mOrder == null ? 0 : mOrder.size();
    }

    public  static  class  ViewHolder extends RecyclerView.ViewHolder{
        @Optional
        @InjectView(R.id.ck_choose_shopping_cart)
        CheckBox ckChooseShoppingCart;
        @Optional
        @InjectView(R.id.mb_price)
        TextView mbPrice;
        @Optional
        @InjectView(R.id.mb_content)
        TextView mbContent;
        @Optional
        @InjectView(R.id.mb_dsc)
        TextView mbDsc;
        @Optional
        @InjectView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
