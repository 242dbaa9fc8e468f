/*
 * Fills a RecyclerView with one row per goods item plus one extra final row that offers to spend
 * points. Item positions 0 to size-1 map straight to list entries. Position size is the points
 * row, and getItemCount, getItemViewType and onCreateViewHolder all rely on that layout. Goods
 * rows show price, quantity and a computed total. The points row's checkbox reports each toggle to
 * the owning fragment, which must be an OrderStoreFragment.
 */
package com.elbevo.cn.cyp.adapter.store;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.GoodsList;
import com.elbevo.cn.cyp.fragment.store.OrderStoreFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class OrderStoreAdapter extends RecyclerView.Adapter<OrderStoreAdapter.ViewHolder> {
    /**
     * Returns the value last given to setPoints, or null if it was never set.
     */
    public Double getPoints() {
        return points;
    }

    /**
     * Read only when the points row binds, so a new value appears once that row is bound again.
     */
    public void setPoints(Double points) {
        this.points = points;
    }

    /**
     * The points figure formatted into the checkbox label of the last row.
     */
    private Double points;
    private Context context;
    private List<GoodsList.ItemsEntity> mList;
    private Fragment fragment;
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mLayoutInflater;
    private SparseArray<Boolean> isCheckArr;


    /**
     * Context and inflater come from fragment.getActivity(), so the fragment must be attached when
     * the adapter is built. The list is held by reference, not copied.
     */
    public OrderStoreAdapter(Fragment fragment, List<GoodsList.ItemsEntity> mList) {
        this.fragment = fragment;
        this.mList = mList;
        context = fragment.getActivity();
        mLayoutInflater = LayoutInflater.from(context);
        isCheckArr = new SparseArray<Boolean>();

    }

    /**
     * View-type codes returned by getItemViewType; each one picks its own layout in
     * onCreateViewHolder.
     */
    private static final int GOODS_DETAIL = 1;
    private static final int USE_INTEGRAL = 2;


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Inflates with the parent but without attaching, so RecyclerView can add the view itself
     * while the parent's layout params still apply.
     */
    @Override
    public OrderStoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        switch (viewType) {
            case GOODS_DETAIL:
                view = mLayoutInflater.inflate(R.layout.item_goods_detail_order_confirmation, parent, false);
                break;
            case USE_INTEGRAL:
                view = mLayoutInflater.inflate(R.layout.item_use_integral_order_confirmation, parent, false);
                break;
        }

        return new OrderStoreAdapter.ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The extra last row holds the points checkbox
        return (position == mList.size()) ? USE_INTEGRAL : GOODS_DETAIL;
    }

    /**
     * Goods rows get an optional click handler plus their data. The points row gets its label and
     * checkbox listener instead.
     */
    @SuppressWarnings("Convert2Lambda")
    @Override
    public void onBindViewHolder(OrderStoreAdapter.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        switch (type) {
            case GOODS_DETAIL:
                // The listener is checked at bind time, so it must be set before rows bind to take
                // effect. The clicked position is the one captured at this bind.
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.OnItemClick(holder.itemView, position);
                        }
                    });
                }
                bindGoodsDetail(holder, position);
                break;
            case USE_INTEGRAL:
                bindUserIntegral(holder, position);
                initEvent(holder, position);
                break;
        }
    }

    /**
     * The row total is unit price times quantity, to two decimals. For example, price "12.5" and
     * quantity "3" show 37.50 after the currency string. Both must parse, or valueOf throws
     * NumberFormatException.
     */
    private void bindGoodsDetail(OrderStoreAdapter.ViewHolder holder, int position) {
        GoodsList.ItemsEntity itemsEntity = mList.get(position);
        holder.tvGoodsNameOrderConfirmation.setText(itemsEntity.getSupplier());//存的是商店名
        // The thumb string is parsed as a URI for Fresco's SimpleDraweeView to load.
        holder.sdvGoodsPictureOrderConfirmation.setImageURI(Uri.parse(itemsEntity.getThumb()));
        holder.tvGoodsInfoOrderConfirmation.setText(itemsEntity.getName());
        holder.tvGoodsPriceOrderConfirmation.setText(context.getResources().getString(R.string.money_us_dollar) + itemsEntity.getPrice());
        holder.tvPurchaseNumberOrderConfirmation.setText(context.getResources().getString(R.string.X) + itemsEntity.getQuantity());
        // The quantity is parsed to an Integer to fill the count placeholder in the resource
        // string. A non-numeric quantity throws NumberFormatException here.
        holder.tvAllPurchaseNumberOrderConfirmation.setText(String.format(context.getResources().getString(R.string.tv_goods_number_order_confirmation), Integer.valueOf(itemsEntity.getQuantity())));
        holder.tvAllGoodsPriceOrderConfirmation.setText(context.getResources().getString(R.string.money_us_dollar) + String.format("%.2f", Double.valueOf(itemsEntity.getPrice()) * Integer.valueOf(itemsEntity.getQuantity())));
        // Delivery method and message rows are hidden for every goods row.
        holder.llDeliveryMethod.setVisibility(View.GONE);
        holder.llLeaveWord.setVisibility(View.GONE);
    }

    private void bindUserIntegral(OrderStoreAdapter.ViewHolder holder, int positon) {
        // The points value is formatted into the label's resource string.
        holder.cbUseIntegralOrderConfirmation.setText(String.format(context.getResources().getString(R.string.cb_use_integral_order_confirmation), points));
    }

    /**
     * Sets the listener on each bind of the points row, replacing the one from any earlier bind.
     */
    private void initEvent(OrderStoreAdapter.ViewHolder holder, int positon) {
        holder.cbUseIntegralOrderConfirmation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Forwards the new checked state to the fragment. The cast throws
                // ClassCastException on the first toggle if the adapter was built with any other
                // fragment type.
                if (isChecked){
                    ((OrderStoreFragment) fragment).settvMoneyOrderConfirmation(true);
                }else {
                    ((OrderStoreFragment) fragment).settvMoneyOrderConfirmation(false);
                }
            }
        });
    }

    /**
     * One more than the list size because of the trailing points row. For example, 3 goods give 4
     * rows. A null list gives 0, so no row and no points row is shown.
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : (mList.size() + 1);
    }

    /**
     * Shared by both layouts. Each field holds a view only when the inflated layout has its id;
     * otherwise it stays null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.sdv_brand_picture_order_confirmation)
        @Optional
        SimpleDraweeView sdvBrandPictureOrderConfirmation;
        @InjectView(R.id.tv_goods_name_order_confirmation)
        @Optional
        TextView tvGoodsNameOrderConfirmation;
        @InjectView(R.id.sdv_goods_picture_order_confirmation)
        @Optional
        SimpleDraweeView sdvGoodsPictureOrderConfirmation;
        @InjectView(R.id.tv_goods_info_order_confirmation)
        @Optional
        TextView tvGoodsInfoOrderConfirmation;
        @InjectView(R.id.tv_goods_price_order_confirmation)
        @Optional
        TextView tvGoodsPriceOrderConfirmation;
        @InjectView(R.id.tv_purchase_number_order_confirmation)
        @Optional
        TextView tvPurchaseNumberOrderConfirmation;
        @InjectView(R.id.tv_all_purchase_number_order_confirmation)
        @Optional
        TextView tvAllPurchaseNumberOrderConfirmation;
        @InjectView(R.id.tv_all_goods_price_order_confirmation)
        @Optional
        TextView tvAllGoodsPriceOrderConfirmation;
        @InjectView(R.id.ll_delivery_method)
        @Optional
        LinearLayout llDeliveryMethod;
        @InjectView(R.id.ll_leave_word)
        @Optional
        LinearLayout llLeaveWord;
        @InjectView(R.id.cb_use_integral_order_confirmation)
        @Optional
        CheckBox cbUseIntegralOrderConfirmation;
        @InjectView(R.id.cb_anonymity_pay_order_confirmation)
        @Optional
        CheckBox cbAnonymityPayOrderConfirmation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(ViewHolder.this, itemView);
        }
    }

    /**
     * Receives the tapped goods row's view and its position in the goods list.
     */
    public interface OnItemClickListener {
        public void OnItemClick(View view, int position);
    }
}
