/*
 * Binds the views of an order-detail row to the nine fields of OrderDetailAdapter.ViewHolder and
 * later clears them again. inject looks up each id in source through the Finder, casts the result
 * to the field's type and stores it on target. reset sets every one of those fields back to null,
 * so the holder stops referencing the row's views.
 */
package com.elbevo.cn.cyp.adapter.person;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class OrderDetailAdapter$ViewHolder$$ViewInjector<T extends OrderDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is optional, so an id missing from the inflated layout is not treated as an error
   * at lookup time. The last argument of castView names the field for ButterKnife's cast error
   * message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.sdv_goods_order, null);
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
    view = finder.findOptionalView(source, R.id.tv_goods_comments_order, null);
    target.tvGoodsCommentsOrder = finder.castView(view, R.id.tv_goods_comments_order, "field 'tvGoodsCommentsOrder'");
    view = finder.findOptionalView(source, R.id.ll_waiting_evaluate_order, null);
    target.llWaitingEvaluateOrder = finder.castView(view, R.id.ll_waiting_evaluate_order, "field 'llWaitingEvaluateOrder'");
    view = finder.findOptionalView(source, R.id.ll_goods_order, null);
    target.llGoodsOrder = finder.castView(view, R.id.ll_goods_order, "field 'llGoodsOrder'");
  }

  /**
   * Must list the same fields that inject sets; a field left out here would keep its view after
   * reset.
   */
  @Override public void reset(T target) {
    target.sdvGoodsOrder = null;
    target.tvGoodsNameOrder = null;
    target.tvGoodsInfoOrder = null;
    target.tvGoodsNumberOrder = null;
    target.tvGoodsPriceOrder = null;
    target.tvGoodsCarriageOrder = null;
    target.tvGoodsCommentsOrder = null;
    target.llWaitingEvaluateOrder = null;
    target.llGoodsOrder = null;
  }
}
