/*
 * Shows the line items of one order in a RecyclerView and decides, per row, whether to offer goods
 * evaluation. The adapter holds the item list from its constructor plus an optional OrderDetail
 * supplied later through setOrderDetail. onCreateViewHolder inflates a row whose views ButterKnife
 * binds in ViewHolder, and onBindViewHolder fills them from the list entry at that position. The
 * evaluate row depends on the order's pay and shipping status and on the matching entry in
 * OrderDetail's own details list; its click opens GoodsEvaluateFragment through the owning
 * OrderDetailFragment.
 */
package com.elbevo.cn.cyp.adapter.person;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.OrderDetail;
import com.elbevo.cn.cyp.fragment.person.GoodsEvaluateFragment;
import com.elbevo.cn.cyp.fragment.person.OrderDetailFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> {
    private Context context;
    private Fragment fragment;
    private List<OrderDetail.DetailsEntity> mList;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener;
    private SparseArray<Boolean> isCheckArr;
    /**
     * Null until setOrderDetail is called. While it is null, onBindViewHolder leaves the evaluate
     * row's visibility and label as the layout or a previous bind left them.
     */
    private OrderDetail orderDetail;

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * The context comes from fragment.getActivity(), so the fragment must be attached when the
     * adapter is built, because the inflater is obtained from that activity.
     */
    public OrderDetailAdapter(Fragment fragment, List<OrderDetail.DetailsEntity> list) {
        this.fragment = fragment;
        this.mList = list;
        this.context = fragment.getActivity();
        mLayoutInflater = LayoutInflater.from(context);
        isCheckArr = new SparseArray<>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_order_deatil, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // mOnItemClickListener is read at bind time, so a listener set later reaches only rows
        // bound after that.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.OnItemClick(holder.itemView, position);
                }
            });
        }
        OrderDetail.DetailsEntity detailsEntity = mList.get(position);

        //商品信息
        holder.sdvGoodsOrder.setImageURI(Uri.parse(detailsEntity.getThumb()));
        holder.tvGoodsNameOrder.setText(detailsEntity.getTitle());
        holder.tvGoodsInfoOrder.setText("订单编号：" + detailsEntity.getOrder_id());
        // The string resource is the format pattern for String.format, so it must contain a
        // placeholder for the quantity.
        holder.tvGoodsNumberOrder.setText(String.format(context.getResources().getString(R.string.tv_goods_number_goods_order), detailsEntity.getQuantity()));
        holder.tvGoodsPriceOrder.setText(context.getResources().getString(R.string.money_us_dollar) + detailsEntity.getSubtotal());

        if (orderDetail != null) {
            // Example: a pay_status of 1 with a shipping_status of 2 shows the evaluate row; any
            // other pair, such as 1 and 1, hides it with GONE.
            if (orderDetail.getOrder().getPay_status() == 1 && orderDetail.getOrder().getShipping_status() == 2) {
                holder.llWaitingEvaluateOrder.setVisibility(View.VISIBLE);

                // is_rated is read from orderDetail.getDetails() at the same position, not from
                // mList. Both lists must therefore be in the same order and hold at least
                // position+1 entries.
                if (orderDetail.getDetails().get(position).getIs_rated() != 0) {
                    holder.llWaitingEvaluateOrder.setClickable(false);
                    holder.tvGoodsCommentsOrder.setText("已 评 价");
                    // a recycled holder may still carry the evaluate listener
                    holder.tvGoodsCommentsOrder.setOnClickListener(null);

                } else {
                    holder.llWaitingEvaluateOrder.setClickable(true);
                    holder.tvGoodsCommentsOrder.setText("商品评价");

                    // The click re-reads the entry at the bound position and passes its order id
                    // and product id as strings. The cast requires fragment to be an
                    // OrderDetailFragment.
                    holder.tvGoodsCommentsOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OrderDetail.DetailsEntity details = orderDetail.getDetails().get(position);
                            GoodsEvaluateFragment.jumpIn(((OrderDetailFragment) fragment).mMainActivity, details.getOrder_id() + "", details.getProduct_id() + "");
                        }
                    });
                }
            } else {
                holder.llWaitingEvaluateOrder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.sdv_goods_order)
        @Optional

        SimpleDraweeView sdvGoodsOrder;

        @InjectView(R.id.tv_goods_name_order)
        @Optional
        TextView tvGoodsNameOrder;

        @InjectView(R.id.tv_goods_info_order)
        @Optional
        TextView tvGoodsInfoOrder;

        @InjectView(R.id.tv_goods_number_order)
        @Optional
        TextView tvGoodsNumberOrder;

        @InjectView(R.id.tv_goods_price_order)
        @Optional
        TextView tvGoodsPriceOrder;

        @InjectView(R.id.tv_goods_carriage_order)
        @Optional
        TextView tvGoodsCarriageOrder;

        @InjectView(R.id.tv_goods_comments_order)
        @Optional
        TextView tvGoodsCommentsOrder;

        @InjectView(R.id.ll_waiting_evaluate_order)
        @Optional
        LinearLayout llWaitingEvaluateOrder;

        @InjectView(R.id.ll_goods_order)
        @Optional
        LinearLayout llGoodsOrder;


        /**
         * Views are bound once per holder here, so a recycled holder keeps the same view
         * references across binds.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the row's itemView and the position captured when the row was bound.
         */
        void OnItemClick(View view, int postion);
    }

}
