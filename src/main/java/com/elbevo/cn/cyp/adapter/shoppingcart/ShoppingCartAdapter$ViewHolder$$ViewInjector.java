/*
 * Binds the six views of a cart row (checkbox, image, name, spec, price and quantity) into
 * ShoppingCartAdapter.ViewHolder by id, and reset sets all six fields back to null. Every lookup
 * is required: findRequiredView throws with the field name in its message when item_shopping_cart
 * lacks the id. Because of that, the adapter can use the fields without null checks. castView then
 * casts each found view to its field's type.
 */
package com.elbevo.cn.cyp.adapter.shoppingcart;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class ShoppingCartAdapter$ViewHolder$$ViewInjector<T extends ShoppingCartAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description string is used only in the error message if the lookup fails.
    view = finder.findRequiredView(source, R.id.ck_choose_shopping_cart, "field 'ckChooseShoppingCart'");
    target.ckChooseShoppingCart = finder.castView(view, R.id.ck_choose_shopping_cart, "field 'ckChooseShoppingCart'");
    view = finder.findRequiredView(source, R.id.sdv_goods_shopping_cart, "field 'sdvGoodsShoppingCart'");
    target.sdvGoodsShoppingCart = finder.castView(view, R.id.sdv_goods_shopping_cart, "field 'sdvGoodsShoppingCart'");
    view = finder.findRequiredView(source, R.id.tv_goods_name_shopping_cart, "field 'tvGoodsNameShoppingCart'");
    target.tvGoodsNameShoppingCart = finder.castView(view, R.id.tv_goods_name_shopping_cart, "field 'tvGoodsNameShoppingCart'");
    view = finder.findRequiredView(source, R.id.tv_goods_sku_shopping_cart, "field 'tvGoodsSkuShoppingCart'");
    target.tvGoodsSkuShoppingCart = finder.castView(view, R.id.tv_goods_sku_shopping_cart, "field 'tvGoodsSkuShoppingCart'");
    view = finder.findRequiredView(source, R.id.tv_goods_price_shopping_cart, "field 'tvGoodsPriceShoppingCart'");
    target.tvGoodsPriceShoppingCart = finder.castView(view, R.id.tv_goods_price_shopping_cart, "field 'tvGoodsPriceShoppingCart'");
    view = finder.findRequiredView(source, R.id.tv_goods_number_shopping_cart, "field 'tvGoodsNumberShoppingCart'");
    target.tvGoodsNumberShoppingCart = finder.castView(view, R.id.tv_goods_number_shopping_cart, "field 'tvGoodsNumberShoppingCart'");
  }

  /**
   * Drops the references to the row's views so the holder no longer keeps them.
   */
  @Override public void reset(T target) {
    target.ckChooseShoppingCart = null;
    target.sdvGoodsShoppingCart = null;
    target.tvGoodsNameShoppingCart = null;
    target.tvGoodsSkuShoppingCart = null;
    target.tvGoodsPriceShoppingCart = null;
    target.tvGoodsNumberShoppingCart = null;
  }
}
