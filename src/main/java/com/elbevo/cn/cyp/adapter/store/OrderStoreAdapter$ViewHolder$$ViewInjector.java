/*
 * Binds each view field of an OrderStoreAdapter.ViewHolder to the view with the matching resource
 * id inside a row, and can set all twelve back to null. ButterKnife.inject, called in the holder's
 * constructor with the row view as source, reaches inject here. reset is its counterpart and drops
 * the same references. Every lookup is optional because one holder class serves both row layouts,
 * the goods row and the points row. Each of those layouts holds only some of these ids.
 */
package com.elbevo.cn.cyp.adapter.store;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class OrderStoreAdapter$ViewHolder$$ViewInjector<T extends com.elbevo.cn.cyp.adapter.store.OrderStoreAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {

    /**
     * Each field takes two steps. findOptionalView looks the id up under source and yields null
     * when the inflated layout lacks it. castView then casts the result to the field's type, and
     * the quoted field name goes into ButterKnife's error if that cast fails. A field whose id is
     * absent therefore ends up null, so code that touches it must know which of the two layouts
     * the row uses.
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
        // The delivery-method and leave-word rows are found here so the adapter can hide them in
        // every goods row.
        view = finder.findOptionalView(source, R.id.ll_delivery_method, null);
        target.llDeliveryMethod = finder.castView(view, R.id.ll_delivery_method, "field 'llDeliveryMethod'");
        view = finder.findOptionalView(source, R.id.ll_leave_word, null);
        target.llLeaveWord = finder.castView(view, R.id.ll_leave_word, "field 'llLeaveWord'");
        // The points checkbox is the one view the adapter reads when binding the extra last row.
        view = finder.findOptionalView(source, R.id.cb_use_integral_order_confirmation, null);
        target.cbUseIntegralOrderConfirmation = finder.castView(view, R.id.cb_use_integral_order_confirmation, "field 'cbUseIntegralOrderConfirmation'");
        view = finder.findOptionalView(source, R.id.cb_anonymity_pay_order_confirmation, null);
        target.cbAnonymityPayOrderConfirmation = finder.castView(view, R.id.cb_anonymity_pay_order_confirmation, "field 'cbAnonymityPayOrderConfirmation'");
    }

    /**
     * Clears every field that inject fills so the holder no longer points at its views. A field
     * added to inject needs a matching line here.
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
        target.llDeliveryMethod = null;
        target.llLeaveWord = null;
        target.cbUseIntegralOrderConfirmation = null;
        target.cbAnonymityPayOrderConfirmation = null;
    }
}
