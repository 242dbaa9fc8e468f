/*
 * Fills the views of one order-confirmation row holder by id from a source view, and clears them
 * again. inject looks up ten ids with findOptionalView, passing a null description so an id
 * missing from the layout leaves its field null instead of failing. castView then assigns each
 * result to the field of its declared type, with the quoted field name as its description. reset
 * nulls the same ten fields. Because every lookup is optional, the one holder class can be filled
 * from either of the two row layouts the adapter inflates.
 */
package com.elbevo.cn.cyp.adapter.category;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Injector for OrderConfirmationAdapter.ViewHolder and its subclasses; ButterKnife.inject in the
 * holder constructor routes to this class.
 */
public class OrderConfirmationAdapter$ViewHolder$$ViewInjector<T extends OrderConfirmationAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Source is the row's item view, passed in from the ViewHolder constructor, and the finder
   * searches inside it. Each id follows the same two steps: an optional lookup that may return
   * null, then a cast into the field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.sdv_brand_picture_order_confirmation, null);
    target.sdvBrandPictureOrderConfirmation = finder.castView(view, R.id.sdv_brand_picture_order_confirmation, "field 'sdvBrandPictureOrderConfirmation'");
    view = finder.findOptionalView(source, R.id.tv_goods_name_order_confirmation, null);
    target.tvGoodsNameOrderConfirmation = finder.castView(view, R.id.tv_goods_name_order_confirmation, "field 'tvGoodsNameOrderConfirmation'");
    view = finder.findOptionalView(source, R.id.sdv_goods_picture_order_confirmation, null);
    target.sdvGoodsPictureOrderConfirmation = finder.castView(view, R.id.sdv_goods_picture_order_confirmation, "field 'sdvGoodsPictureOrderConfirmation'");
    view = finder.findOptionalView(source, R.id.tv_goods_info_order_confirmation, null);
    target.tvGoodsInfoOrderConfirmation = finder.castView(view, R.id.tv_goods_info_order_confirmation, "field 'tvGoodsInfoOrderConfirmation'");
    view = finder.findOptionalView(source, R.id.tv_goods_price_order_confirmation, null);
    target.tvGoodsPriceOrderConfirmation = finder.castView(view, R.id.tv_goods_price_order_confirmation, "field 'tvGoodsPriceOrderConfirmation'");
    view = finder.findOptionalView(source, R.id.tv_purchase_number_order_confirmation, null);
    target.tvPurchaseNumberOrderConfirmation = finder.castView(view, R.id.tv_purchase_number_order_confirmation, "field 'tvPurchaseNumberOrderConfirmation'");
    view = finder.findOptionalView(source, R.id.tv_all_purchase_number_order_confirmation, null);
    target.tvAllPurchaseNumberOrderConfirmation = finder.castView(view, R.id.tv_all_purchase_number_order_confirmation, "field 'tvAllPurchaseNumberOrderConfirmation'");
    view = finder.findOptionalView(source, R.id.tv_all_goods_price_order_confirmation, null);
    target.tvAllGoodsPriceOrderConfirmation = finder.castView(view, R.id.tv_all_goods_price_order_confirmation, "field 'tvAllGoodsPriceOrderConfirmation'");
    // The two checkbox fields close the sequence. The adapter reads only the points checkbox, and
    // only when binding its last row.
    view = finder.findOptionalView(source, R.id.cb_use_integral_order_confirmation, null);
    target.cbUseIntegralOrderConfirmation = finder.castView(view, R.id.cb_use_integral_order_confirmation, "field 'cbUseIntegralOrderConfirmation'");
    view = finder.findOptionalView(source, R.id.cb_anonymity_pay_order_confirmation, null);
    target.cbAnonymityPayOrderConfirmation = finder.castView(view, R.id.cb_anonymity_pay_order_confirmation, "field 'cbAnonymityPayOrderConfirmation'");
  }

  /**
   * Nulls all ten view fields so the holder no longer refers to the views it was filled from; the
   * list matches inject field for field.
   */
  @Override public void reset(T target) {
    target.sdvBrandPictureOrderConfirmation = null;
    target.tvGoodsNameOrderConfirmation = null;
    target.sdvGoodsPictureOrderConfirmation = null;
    target.tvGoodsInfoOrderConfirmation = null;
    target.tvGoodsPriceOrderConfirmation = null;
    target.tvPurchaseNumberOrderConfirmation = null;
    target.tvAllPurchaseNumberOrderConfirmation = null;
    target.tvAllGoodsPriceOrderConfirmation = null;
    target.cbUseIntegralOrderConfirmation = null;
    target.cbAnonymityPayOrderConfirmation = null;
  }
}
