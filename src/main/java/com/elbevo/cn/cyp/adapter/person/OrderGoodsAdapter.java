/*
 * Shows a user's orders in a RecyclerView, one row per Order, and wires each row's action buttons
 * to that order's state. onBindViewHolder fills the row's text and image, showLayout picks which
 * one of five action blocks to show from status, pay_status and shipping_status, and initEvent
 * attaches a handler to every action button. Cancel, notify-seller and delete go through
 * showDialog, which asks for confirmation, calls the server with the order id and refreshes the
 * owning OrderFragment. Confirm-receipt goes through showDialogAndGif, which opens
 * TranslucenceActivity. Pay, logistics and store rating open other screens on the fragment's main
 * activity.
 */
package com.elbevo.cn.cyp.adapter.person;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.elbevo.cn.cyp.activity.TranslucenceActivity;
import com.elbevo.cn.cyp.bean.Evaluate;
import com.elbevo.cn.cyp.bean.Order;
import com.elbevo.cn.cyp.fragment.category.OrderPayFragment;
import com.elbevo.cn.cyp.fragment.dialog.TvDialogFragment;
import com.elbevo.cn.cyp.fragment.person.LogisticsFragment;
import com.elbevo.cn.cyp.fragment.person.OrderFragment;
import com.elbevo.cn.cyp.fragment.person.StoreEvaluateFragment;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.List;

public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.ViewHolder>
        implements View.OnClickListener {
    public static final String URL_ORDER_REMOVE = "/order/remove";
    public static final String URL_ORDER_CANCEL = "/order/cancel";
    public static final String URL_ORDER_NOTIFY_SELLER = "/notify-seller";
    public static final String URL_ORDER_CONFIRM_RECEIPT = "/order/confirm-receipt";
    /**
     * Request code used when confirm-receipt opens TranslucenceActivity; the result goes to the
     * main activity's onActivityResult, not to this adapter.
     */
    public static final int REQUEST_GIF_CODE = 1003;
    public static final int RESULT_GIF_CODE = 1004;
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mLayoutInflater;
    private List<Order> mOrder;
    private SparseArray<Boolean> isCheckArr;
    private OrderFragment fragment;
    private Context context;
    /**
     * One HttpUtils instance is shared by every row's requests for the life of this adapter.
     */
    private HttpUtils httpUtils;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The fragment must already be attached, because its activity is captured once here and reused
     * for inflating rows, reading resources and showing toasts. The list is kept by reference, not
     * copied, so changes to the caller's list show only after the adapter is notified.
     */
    public OrderGoodsAdapter(OrderFragment fragment, List<Order> order) {
        this.fragment = fragment;
        this.mOrder = order;
        this.context = fragment.getActivity();
        this.mLayoutInflater = LayoutInflater.from(context);
        this.isCheckArr = new SparseArray<Boolean>();
        this.httpUtils = new HttpUtils();
    }

    /**
     * Every row uses the same layout whatever the view type. attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mLayoutInflater
                .inflate(R.layout.item_goods_order, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The row click listener is attached only if one was set before this bind, so setting one
        // later affects only rows bound afterwards. The position it reports is the one captured at
        // bind time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.OnItemClick(holder.itemView, position);
                }

            });
        }
        bindData(holder, position);
    }

    /**
     * The count text fills the tv_goods_number_goods_order format string with pcount. The price
     * text is the money_us_dollar string followed directly by spend; for example, "$" and "12.50"
     * give "$12.50".
     */
    private void bindData(ViewHolder holder, final int position) {
        final Order order = mOrder.get(position);
        // 商品图片加载
        holder.sdvGoodsOrder.setImageURI(Uri.parse(order.getThumb()));
        // 商品名称
        holder.tvGoodsNameOrder.setText(order.getSubject());
        // 订单编号
        holder.tvGoodsInfoOrder.setText("订单编号：" + order.getOrder_id());
        // 商品数量
        holder.tvGoodsNumberOrder.setText(String.format(context.getResources()
                .getString(R.string.tv_goods_number_goods_order), order.getPcount()));
        // 商品价格
        holder.tvGoodsPriceOrder.setText(context.getResources().getString(R.string.money_us_dollar)
                + order.getSpend());
        // showLayout must run before initEvent. showLayout sets the visible block and points its
        // buttons at this adapter, and initEvent then replaces those listeners with per-order
        // ones.
        showLayout(holder, position, order);
        initEvent(holder, position, order);
    }

    /**
     * When the status check does not apply, pay_status 0 shows the payment block. pay_status 1
     * defers to shipping_status, where 0 means waiting to ship, 1 waiting for receipt and 2
     * delivered. For example, status "3", pay_status "1" and shipping_status "1" show only the
     * receipt block. Any other pay or shipping value calls nothing, so a recycled row keeps
     * whatever block its previous bind left visible.
     */
    private void showLayout(ViewHolder holder, final int position,
                            final Order order) {
        // status 为 -1 或 8 时只显示删除操作块，否则按付款和物流状态显示
        if (order.getStatus()
                .equals("-1") || order.getStatus()
                .equals("8")) {
            setVisibleContent(holder, R.id.ll_remove_order);
        } else {
            // Integer.valueOf throws NumberFormatException for a null or non-numeric pay_status,
            // which aborts the bind; the same holds for shipping_status below.
            switch (Integer.valueOf(order.getPay_status())) {
                case 0:
                    setVisibleContent(holder, R.id.ll_waiting_pay_order);
                    break;
                case 1:
                    switch (Integer.valueOf(order.getShipping_status())) {
                        case 0:
                            setVisibleContent(holder, R.id.ll_waiting_send_out_order);
                            break;
                        case 1:
                            setVisibleContent(holder, R.id.ll_waiting_receipt_order);
                            break;
                        case 2:
                            if (order.getStatus()
                                    .equals("-1") || order.getStatus()
                                    .equals("8")) {
                                setVisibleContent(holder, R.id.ll_remove_order);
                            } else {
                                // A paid, delivered order offers the store rating while its store
                                // is not rated yet; -1 matches no block id and hides every block.
                                setVisibleContent(holder, "0".equals(order.getStore_id()) || order.getIs_store_rated() != 0 ? -1 : R.id.ll_waiting_evaluate_order);
                            }
                        default:
                            break;
                    }
                default:
                    break;
            }
        }
    }

    /**
     * All five blocks are hidden first, so a recycled holder never keeps a block from its previous
     * order. Then at most the one block matching id is shown.
     */
    private void setVisibleContent(ViewHolder holder, int id) {
        holder.llWaitingPayOrder.setVisibility(View.GONE);
        holder.llWaitingSendOutOrder.setVisibility(View.GONE);
        holder.llWaitingReceiptOrder.setVisibility(View.GONE);
        holder.llWaitingEvaluateOrder.setVisibility(View.GONE);
        holder.llRemoveOrder.setVisibility(View.GONE);
        switch (id) {
            case R.id.ll_waiting_pay_order:
                holder.llWaitingPayOrder.setVisibility(View.VISIBLE);
                // These listeners point at this adapter's onClick, and initEvent, called right
                // after, replaces each of them.
                holder.tvCancelOrderOrder.setOnClickListener(this);
                holder.tvPayOrder.setOnClickListener(this);
                break;
            case R.id.ll_waiting_send_out_order:
                holder.llWaitingSendOutOrder.setVisibility(View.VISIBLE);
                holder.tvNotifySellerSendOutOrder.setOnClickListener(this);
                break;
            case R.id.ll_waiting_receipt_order:
                holder.llWaitingReceiptOrder.setVisibility(View.VISIBLE);
                holder.tvLogisticsOrder.setOnClickListener(this);
                holder.tvConfirmationWaitingReceiptOrder.setOnClickListener(this);
                break;
            case R.id.ll_waiting_evaluate_order:
                holder.llWaitingEvaluateOrder.setVisibility(View.VISIBLE);
                holder.tvStoreCommentsOrder.setOnClickListener(this);
                break;
            case R.id.ll_remove_order:
                holder.llRemoveOrder.setVisibility(View.VISIBLE);
                holder.tvDeleteOrder.setOnClickListener(this);
                break;
            default:
                break;
        }
    }


    /**
     * Attaches handlers to all seven action buttons whether or not their block is visible; only
     * the buttons in the visible block can be tapped. Each handler captures this bind's order, and
     * binding the holder again replaces all of them.
     */
    private void initEvent(ViewHolder holder, final int position, final Order order) {
        holder.tvCancelOrderOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(order, "是否取消订单？", "取消订单成功!", URL_ORDER_CANCEL);
            }
        });
        holder.tvPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderPayFragment.jumpIn(fragment.mMainActivity, order.getOrder_id(),
                        order.getSubject(), order.getSpend(), order.getPcount());
            }
        });
        holder.tvNotifySellerSendOutOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(order, "是否通知卖家发货？", "通知卖家发货成功!", URL_ORDER_NOTIFY_SELLER);
            }
        });
        holder.tvLogisticsOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogisticsFragment.jumpIn(fragment.mMainActivity, order.getOrder_id());
            }
        });
        holder.tvConfirmationWaitingReceiptOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm receipt is the only action routed through showDialogAndGif rather than
                // the request-and-refresh flow.
                showDialogAndGif(order, "是否确认收货？", "确认收货成功!", URL_ORDER_CONFIRM_RECEIPT);
            }
        });
        holder.tvStoreCommentsOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreEvaluateFragment
                        .jumpIn(fragment.mMainActivity, order.getOrder_id(), order.getStore_id());
            }
        });
        holder.tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(order, "是否删除订单？", "删除订单成功!", URL_ORDER_REMOVE);
            }
        });
    }

    /**
     * After the user confirms, waits 200 ms, then sends a GET to the given path with the order id
     * as "orderid" and login params added by UrlUtils. On success it toasts and reloads the
     * fragment's current tab from page 1 (if its views still exist). A reply with an error code
     * shows the server's message instead. On failure nothing is shown and the list is left as it is.
     */
    private void showDialog(final Order order, String content, final String toastContent,
                            final String url) {
        TvDialogFragment.showDialog(fragment.mMainActivity, content,
                new TvDialogFragment.OnResponseListenter() {

                    @Override
                    public void ok() {
                        // The 200 ms delay is posted on a Handler bound to the thread that runs
                        // ok(), so the request starts only after ok() has returned.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The order captured when the row was bound is used, so the
                                // request targets that order even if the row has since been
                                // rebound to another one.
                                String order_id = order.getOrder_id();
                                String urlOrder = url;
                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("orderid", order_id);
                                urlOrder = UrlUtils.addUrlWithParamsAfterLogin(urlOrder, params);
                                httpUtils.send(HttpRequest.HttpMethod.GET, urlOrder,
                                        new RequestCallBack<String>() {
                                            @Override
                                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                                Evaluate evaluate = GsonUtils.jsonToBean(responseInfo.result, Evaluate.class);
                                                // A null result from jsonToBean counts as success,
                                                // as does any code of 1 or more. For example, code 0
                                                // with messages ["x"] toasts "x" and skips the
                                                // refresh, while code 0 with no messages shows
                                                // nothing.
                                                if (evaluate != null && evaluate.getCode() < 1) {
                                                    if (evaluate.getMessages() != null && evaluate.getMessages().size() > 0) {
                                                        ToastUtils.s(context, evaluate.getMessages().get(0));
                                                    }
                                                    return;
                                                }
                                                ToastUtils.s(context, toastContent);
                                                if (fragment.getView() != null) fragment.onPullDownToRefresh(null);
                                            }

                                            @Override
                                            public void onFailure(HttpException e, String s) {
                                            }
                                        });
                            }
                        }, 200);
                    }

                    @Override
                    public void cancal() {
                    }
                });
    }

    /**
     * Asks for confirmation, then opens TranslucenceActivity with the order as the parcelable
     * extra "order". It then immediately shows a second dialog about earned points, whose ok only
     * shows a toast.
     */
    private void showDialogAndGif(final Order order, String content,
                                  final String toastContent, final String url) {
        TvDialogFragment.showDialog(fragment.mMainActivity, content,
                new TvDialogFragment.OnResponseListenter() {

                    @Override
                    public void ok() {
                        Intent intent = new Intent(fragment.mMainActivity.getApplicationContext(),
                                TranslucenceActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("order", order);
                        intent.putExtras(bundle);
                        // Started through the main activity, so the result arrives at that
                        // activity's onActivityResult with REQUEST_GIF_CODE, not at the fragment.
                        fragment.mMainActivity.startActivityForResult(intent, OrderGoodsAdapter.REQUEST_GIF_CODE);
                        // This dialog opens right after the activity is started, without waiting
                        // for that activity's result.
                        TvDialogFragment.showDialog(fragment.mMainActivity, "恭喜你获得A积分",
                                new TvDialogFragment.OnResponseListenter() {
                                    @Override
                                    public void ok() {
                                        ToastUtils.s(context, "确认收货成功！---");
                                    }

                                    @Override
                                    public void cancal() {
                                    }
                                });
                    }

                    @Override
                    public void cancal() {
                    }
                });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any orders are loaded.
        return mOrder == null ? 0 : mOrder.size();
    }

    /**
     * Receives the listeners set in setVisibleContent, but no id has a case, so a tap that reaches
     * here does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }

    }

    /**
     * Implemented by the owner to react to a tap on a whole row; position is the adapter position
     * at the time the row was bound.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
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
        @InjectView(R.id.tv_cancel_order_order)
        @Optional
        TextView tvCancelOrderOrder;
        @InjectView(R.id.tv_pay_order)
        @Optional
        TextView tvPayOrder;
        @InjectView(R.id.ll_waiting_pay_order)
        @Optional
        LinearLayout llWaitingPayOrder;
        @InjectView(R.id.tv_notify_seller_send_out_order)
        @Optional
        TextView tvNotifySellerSendOutOrder;
        @InjectView(R.id.ll_waiting_send_out_order)
        @Optional
        LinearLayout llWaitingSendOutOrder;
        @InjectView(R.id.tv_logistics_order)
        @Optional
        TextView tvLogisticsOrder;
        @InjectView(R.id.tv_confirmation_waiting_receipt_order)
        @Optional
        TextView tvConfirmationWaitingReceiptOrder;
        @InjectView(R.id.ll_waiting_receipt_order)
        @Optional
        LinearLayout llWaitingReceiptOrder;
        @InjectView(R.id.tv_store_comments_order)
        @Optional
        TextView tvStoreCommentsOrder;
        @InjectView(R.id.ll_waiting_evaluate_order)
        @Optional
        LinearLayout llWaitingEvaluateOrder;
        @InjectView(R.id.tv_delete_order)
        @Optional
        TextView tvDeleteOrder;
        @InjectView(R.id.ll_remove_order)
        @Optional
        LinearLayout llRemoveOrder;

        public ViewHolder(View view) {
            super(view);
            // Injection runs in the constructor, so every field is set before onBindViewHolder
            // first uses the holder.
            ButterKnife.inject(this, view);
        }
    }
}
