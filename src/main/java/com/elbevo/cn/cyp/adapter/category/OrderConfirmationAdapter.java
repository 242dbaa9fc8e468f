/*
 * Feeds a RecyclerView with one row per ordered goods entry, followed by one extra row for
 * spending points. getItemCount reports the list size plus one, and getItemViewType gives the
 * points type only to the position equal to that size. onBindViewHolder sends goods rows to
 * bindGoodsDetail and the last row to bindUserIntegral and then initEvent. The points total comes
 * in through setPoints and is formatted into the checkbox label. Toggling that checkbox calls back
 * into the owning fragment, which is cast to OrderConfirmationFragment. The adapter keeps the list
 * reference it was given.
 */
package com.elbevo.cn.cyp.adapter.category;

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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.GoodsList;
import com.elbevo.cn.cyp.fragment.category.OrderConfirmationFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class OrderConfirmationAdapter extends RecyclerView.Adapter<OrderConfirmationAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Fragment fragment;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private List<GoodsList.ItemsEntity> mList;
    private SparseArray<Boolean> isCheckArr;
    /**
     * View type for every position below the list size; USE_INTEGRAL marks the single trailing
     * row.
     */
    private static final int GOODS_DETAIL = 0x1;// 订单商品详情
    private static final int USE_INTEGRAL = 0x2;// 使用积分
    /**
     * Read each time the points row binds, so a later setPoints shows only after that row is bound
     * again.
     */
    private Double points;

    public Double getPoints() {
        return points;
    }

    public void setPoints(Double points) {
        this.points = points;
    }

    /**
     * Must be built while the fragment is attached, because the context and the inflater both come
     * from fragment.getActivity().
     */
    public OrderConfirmationAdapter(Fragment fragment, List<GoodsList.ItemsEntity> mList) {
        this.fragment = fragment;
        this.mList = mList;
        context = fragment.getActivity();
        mLayoutInflater = LayoutInflater.from(context);
        isCheckArr = new SparseArray<>();
    }

    /**
     * Receives the clicked goods row's item view and the adapter position it had when bound.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Only rows bound after this call get the click listener, since onBindViewHolder attaches it
     * at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // viewType is one of the two constants returned by getItemViewType, and each one picks its
        // own row layout.
        switch (viewType) {
            case GOODS_DETAIL:
                view = mLayoutInflater.inflate(R.layout.item_goods_detail_order_confirmation, parent, false);
                break;
            case USE_INTEGRAL:
                view = mLayoutInflater.inflate(R.layout.item_use_integral_order_confirmation, parent, false);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // With three goods, positions 0 to 2 are goods rows and position 3 is the points row.
        return (position == mList.size()) ? USE_INTEGRAL : GOODS_DETAIL;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case GOODS_DETAIL:
                // Only goods rows get a click listener. The position is captured at bind time, not
                // read when the click happens.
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
                // initEvent installs a new checked-change listener on each bind, replacing the one
                // a recycled holder carried.
                bindUserIntegral(holder, position);
                initEvent(holder, position);
                break;
        }
    }


    /**
     * position is always below mList.size() here, because the size itself is the points row, so
     * get cannot go out of range.
     */
    private void bindGoodsDetail(ViewHolder holder, int position) {
        GoodsList.ItemsEntity itemsEntity = mList.get(position);
        holder.tvGoodsNameOrderConfirmation.setText(itemsEntity.getSupplier());
        holder.sdvGoodsPictureOrderConfirmation.setImageURI(Uri.parse(itemsEntity.getThumb()));
        holder.tvGoodsInfoOrderConfirmation.setText(itemsEntity.getName());
        // Unit price is shown as the currency string followed by the raw price text.
        holder.tvGoodsPriceOrderConfirmation.setText(context.getResources().getString(R.string.money_us_dollar) + itemsEntity.getPrice());
        holder.tvPurchaseNumberOrderConfirmation.setText(context.getResources().getString(R.string.X) + itemsEntity.getQuantity());
        // Quantity is parsed with Integer.valueOf to fill the format placeholder; a non-numeric
        // quantity throws NumberFormatException here.
        holder.tvAllPurchaseNumberOrderConfirmation.setText(String.format(context.getResources().getString(R.string.tv_goods_number_order_confirmation), Integer.valueOf(itemsEntity.getQuantity())));
        // The line total is unit price times quantity, both parsed from strings. A price of "12.5"
        // and a quantity of "2" show 25.00 after the currency prefix.
        holder.tvAllGoodsPriceOrderConfirmation.setText(context.getResources().getString(R.string.money_us_dollar) + String.format("%.2f", Double.valueOf(itemsEntity.getPrice()) * Integer.valueOf(itemsEntity.getQuantity())));
    }

    private void bindUserIntegral(ViewHolder holder, int position) {
        holder.cbUseIntegralOrderConfirmation.setText(String.format(context.getResources().getString(R.string.cb_use_integral_order_confirmation), points));
    }

    /**
     * Forwards the checkbox state to the fragment's settvMoneyOrderConfirmation; both branches
     * pass the same value as isChecked.
     */
    private void initEvent(ViewHolder holder, int position) {
        // 监听是否使用积分
        holder.cbUseIntegralOrderConfirmation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ((OrderConfirmationFragment) fragment).settvMoneyOrderConfirmation(true);
                } else {
                    ((OrderConfirmationFragment) fragment).settvMoneyOrderConfirmation(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the points row. An empty list gives exactly
        // one row, the points row.
        return mList == null ? 0 : mList.size() + 1;
    }

    /**
     * One holder class serves both layouts. Every field is optional, so fields whose ids a layout
     * lacks stay null, and each bind method reads only the fields of its own row type.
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
        @InjectView(R.id.cb_use_integral_order_confirmation)
        @Optional
        CheckBox cbUseIntegralOrderConfirmation;
        @InjectView(R.id.cb_anonymity_pay_order_confirmation)
        @Optional
        CheckBox cbAnonymityPayOrderConfirmation;

        /**
         * Fills the annotated fields from itemView through the matching ViewInjector.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
