/*
 * Shows an order's tracking history in a RecyclerView: one header row with the order number and a
 * status sentence, followed by one row per tracking entry in mList. getItemCount adds one slot for
 * the header, getItemViewType picks a layout from the position, and onBindViewHolder maps adapter
 * position p to mList index p - 1. orderId and orderStatu come in through setters and are read
 * only when the header is bound, so they must be set before that bind or followed by a refresh. An
 * optional click listener receives the row view and its adapter position.
 */
package com.elbevo.cn.cyp.adapter.person;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.OrderLogis;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHolder> {

    private Context context;
    private Fragment fragment;
    // 头部显示
    public static final int list_Header = 0;
    // 物流派件过程显示
    public static final int list_logistic_distribution = 1;
    // 物流寄件过程
    public static final int list_logistic_send_out = 2;
    private LayoutInflater mLayoutInflater;
    private List<OrderLogis.DataEntity> mList;
    /**
     * Starts empty until setOrderId; formatted into the header's order-number string.
     */
    private String orderId = "";
    /**
     * Status code kept as text; when empty, the header's status line is not touched.
     */
    private String orderStatu = "";

    public LogisticsAdapter(Fragment fragment, List<OrderLogis.DataEntity> mList) {
        this.fragment = fragment;
        this.mList = mList;
        context = fragment.getActivity();
        mLayoutInflater = LayoutInflater.from(context);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatu() {
        return orderStatu;
    }

    public void setOrderStatu(String orderStatu) {
        this.orderStatu = orderStatu;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int index);
    }

    /**
     * When null at bind time, rows get no click handler at all.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Inflated without attaching to parent; RecyclerView attaches the row itself.
        switch (viewType) {
            case list_Header:
                view = mLayoutInflater.inflate(R.layout.item_logistics_header, parent, false);
                break;
            case list_logistic_distribution:
                view = mLayoutInflater.inflate(R.layout.item_logistics_info2, parent, false);
                break;
            case list_logistic_send_out:
                view = mLayoutInflater.inflate(R.layout.item_logistics_info3, parent, false);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Position 0 is the header, and because of that extra row the last position equals
        // mList.size(). With 3 entries: 0 header, 1 and 2 distribution, 3 send_out.
        if (position == 0) {
            type = list_Header;
        } else if (position == mList.size()) {
            type = list_logistic_send_out;
        } else {
            type = list_logistic_distribution;
        }

        return type;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        switch (type) {

            case list_Header:
                // The resource string supplies the wording; orderId is substituted into its format
                // placeholder.
                String strOrderNumber = String.format(context.getResources().getString(R.string.tv_order_number_logistics), orderId);
                holder.tvOrderNumberLogistics.setText(strOrderNumber);
                if (!TextUtils.isEmpty(orderStatu)) {
                    String stutas = "";
                    // Codes outside 0 to 6 leave stutas empty, so the status view is set to blank
                    // text.
                    switch (Integer.valueOf(orderStatu)) {
                        case 0:
                            stutas = "状态：在途中,即货物处于运输过程中";
                            break;
                        case 1:
                            stutas = "状态：揽件,货物已由快递公司揽收并且产生了第一条跟踪信息";
                            break;
                        case 2:
                            stutas = "状态：疑难,货物寄送过程出了问题";
                            break;
                        case 3:
                            stutas = "状态：签收,收件人已签收";
                            break;
                        case 4:
                            stutas = "状态：退签,即货物由于用户拒签、超区等原因退回，而且发件人已经签收";
                            break;
                        case 5:
                            stutas = "状态：派件,即快递正在进行同城派件";
                            break;
                        case 6:
                            stutas = "状态：退回,货物正处于退回发件人的途中";
                            break;

                    }

                    holder.tvOrderStateLogistics.setText(stutas);
                }

                break;

            case list_logistic_distribution:
                // Subtract one to skip the header: position 1 reads mList.get(0).
                holder.tvLogisticsInfo.setText(mList.get(position - 1).getContext());
                holder.tvLogisticsTime.setText(mList.get(position - 1).getTime());
                break;
            case list_logistic_send_out:
                // Same binding as a distribution row; only the inflated layout differs.
                holder.tvLogisticsInfo.setText(mList.get(position - 1).getContext());
                holder.tvLogisticsTime.setText(mList.get(position - 1).getTime());
                break;


        }

        // The listener is checked per bind, so one set after rows are bound reaches only rows
        // bound later. The position passed is the one captured at this bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.OnItemClick(holder.itemView, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, not even the header; otherwise one header plus each entry.
        return mList == null ? 0 : mList.size() + 1;
    }


    /**
     * Fields are optional because the header and info layouts each contain only some of these ids;
     * those absent stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @InjectView(R.id.tv_order_number_logistics)
        @Optional
        TextView tvOrderNumberLogistics;
        @InjectView(R.id.tv_order_state_logistics)
        @Optional
        TextView tvOrderStateLogistics;
        @InjectView(R.id.tv_logistics_info)
        @Optional
        TextView tvLogisticsInfo;
        @InjectView(R.id.tv_logistics_time)
        @Optional
        TextView tvLogisticsTime;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }
    }

}
