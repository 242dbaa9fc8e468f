/*
 * Binds each view field of an OrderGoodsAdapter.ViewHolder to the view with the matching id inside
 * a row's layout, and clears those fields again. inject looks up each id through the ButterKnife
 * Finder on the given source and casts the result to the field's type. reset sets the same
 * eighteen fields back to null. ViewHolder's constructor calls ButterKnife.inject, which runs this
 * injector, so the fields are filled before the adapter binds any data.
 */
package com.elbevo.cn.cyp.adapter.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type parameter T lets the same injector fill a ViewHolder or any subclass of it, since every
 * field written here is declared on ViewHolder.
 */
public class OrderGoodsAdapter$ViewHolder$$ViewInjector<T extends OrderGoodsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * source is the row view handed over by ViewHolder. The single local view carries each lookup
   * into its cast, and no lookup depends on another, so their order does not matter.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView with a null description returns null when the id is absent. A layout
    // without a given block therefore leaves that field null instead of failing, and every later
    // lookup follows the same pattern.
    view = finder.findOptionalView(source, R.id.sdv_goods_order, null);
    // castView converts the found view to the field's declared type, here SimpleDraweeView. The
    // quoted field name is what the error reports if the view has an incompatible type.
    target.sdvGoodsOrder = finder.castView(view, R.id.sdv_goods_order, "field 'sdvGoodsOrder'");
    view = finder.findOptionalView(source, R.id.tv_goods_name_order, null);
    target.tvGoodsNameOrder = finder.castView(view, R.id.tv_goods_name_order, "field 'tvGoodsNameOrder'");
    view = finder.findOptionalView(source, R.id.tv_goods_info_order, null);
    target.tvGoodsInfoOrder = finder.castView(view, R.id.tv_goods_info_order, "field 'tvGoodsInfoOrder'");
    view = finder.findOptionalView(source, R.id.tv_goods_number_order, null);
    target.tvGoodsNumberOrder = finder.castView(view, R.id.tv_goods_number_order, "field 'tvGoodsNumberOrder'");
    view = finder.findOptionalView(source, R.id.tv_goods_price_order, null);
    target.tvGoodsPriceOrder = finder.castView(view, R.id.tv_goods_price_order, "field 'tvGoodsPriceOrder'");
    view = finder.findOptionalView(source, R.id.tv_goods_carriage_order, null);
    target.tvGoodsCarriageOrder = finder.castView(view, R.id.tv_goods_carriage_order, "field 'tvGoodsCarriageOrder'");
    view = finder.findOptionalView(source, R.id.tv_cancel_order_order, null);
    target.tvCancelOrderOrder = finder.castView(view, R.id.tv_cancel_order_order, "field 'tvCancelOrderOrder'");
    view = finder.findOptionalView(source, R.id.tv_pay_order, null);
    target.tvPayOrder = finder.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'");
    view = finder.findOptionalView(source, R.id.ll_waiting_pay_order, null);
    target.llWaitingPayOrder = finder.castView(view, R.id.ll_waiting_pay_order, "field 'llWaitingPayOrder'");
    view = finder.findOptionalView(source, R.id.tv_notify_seller_send_out_order, null);
    target.tvNotifySellerSendOutOrder = finder.castView(view, R.id.tv_notify_seller_send_out_order, "field 'tvNotifySellerSendOutOrder'");
    view = finder.findOptionalView(source, R.id.ll_waiting_send_out_order, null);
    target.llWaitingSendOutOrder = finder.castView(view, R.id.ll_waiting_send_out_order, "field 'llWaitingSendOutOrder'");
    view = finder.findOptionalView(source, R.id.tv_logistics_order, null);
    target.tvLogisticsOrder = finder.castView(view, R.id.tv_logistics_order, "field 'tvLogisticsOrder'");
    view = finder.findOptionalView(source, R.id.tv_confirmation_waiting_receipt_order, null);
    target.tvConfirmationWaitingReceiptOrder = finder.castView(view, R.id.tv_confirmation_waiting_receipt_order, "field 'tvConfirmationWaitingReceiptOrder'");
    view = finder.findOptionalView(source, R.id.ll_waiting_receipt_order, null);
    target.llWaitingReceiptOrder = finder.castView(view, R.id.ll_waiting_receipt_order, "field 'llWaitingReceiptOrder'");
    view = finder.findOptionalView(source, R.id.tv_store_comments_order, null);
    target.tvStoreCommentsOrder = finder.castView(view, R.id.tv_store_comments_order, "field 'tvStoreCommentsOrder'");
    view = finder.findOptionalView(source, R.id.ll_waiting_evaluate_order, null);
    target.llWaitingEvaluateOrder = finder.castView(view, R.id.ll_waiting_evaluate_order, "field 'llWaitingEvaluateOrder'");
    view = finder.findOptionalView(source, R.id.tv_delete_order, null);
    target.tvDeleteOrder = finder.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'");
    view = finder.findOptionalView(source, R.id.ll_remove_order, null);
    target.llRemoveOrder = finder.castView(view, R.id.ll_remove_order, "field 'llRemoveOrder'");
  }

  /**
   * Undoes inject by dropping every view reference, so the holder no longer keeps its views
   * reachable. After this, the adapter's bind code would meet null fields.
   */
  @Override public void reset(T target) {
    target.sdvGoodsOrder = null;
    target.tvGoodsNameOrder = null;
    target.tvGoodsInfoOrder = null;
    target.tvGoodsNumberOrder = null;
    target.tvGoodsPriceOrder = null;
    target.tvGoodsCarriageOrder = null;
    target.tvCancelOrderOrder = null;
    target.tvPayOrder = null;
    target.llWaitingPayOrder = null;
    target.tvNotifySellerSendOutOrder = null;
    target.llWaitingSendOutOrder = null;
    target.tvLogisticsOrder = null;
    target.tvConfirmationWaitingReceiptOrder = null;
    target.llWaitingReceiptOrder = null;
    target.tvStoreCommentsOrder = null;
    target.llWaitingEvaluateOrder = null;
    target.tvDeleteOrder = null;
    target.llRemoveOrder = null;
  }
}
