/*
 * Binds the six views of the order-pay layout to the matching fields of an OrderPayFragment, and
 * clears them again. inject looks up each id in the given source, casts the view to the field's
 * type and stores it. reset sets the same six fields back to null, so the fragment must be
 * injected again before it touches those views.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class OrderPayFragment$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.category.OrderPayFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // Each view is looked up as required, and the quoted description names the field it is bound
    // to; the six fields are filled in layout order.
    View view = finder.findRequiredView(source, R.id.tv_goods_name_order_pay, "field 'tvGoodsNameOrderPay'");
    target.tvGoodsNameOrderPay = finder.castView(view, R.id.tv_goods_name_order_pay, "field 'tvGoodsNameOrderPay'");
    view = finder.findRequiredView(source, R.id.tv_goods_price_order_pay, "field 'tvGoodsPriceOrderPay'");
    target.tvGoodsPriceOrderPay = finder.castView(view, R.id.tv_goods_price_order_pay, "field 'tvGoodsPriceOrderPay'");
    view = finder.findRequiredView(source, R.id.tv_goods_number_order_pay, "field 'tvGoodsNumberOrderPay'");
    target.tvGoodsNumberOrderPay = finder.castView(view, R.id.tv_goods_number_order_pay, "field 'tvGoodsNumberOrderPay'");
    view = finder.findRequiredView(source, R.id.rb_aliPay_order_pay, "field 'rbAliPayOrderPay'");
    target.rbAliPayOrderPay = finder.castView(view, R.id.rb_aliPay_order_pay, "field 'rbAliPayOrderPay'");
    view = finder.findRequiredView(source, R.id.rb_weixin_order_pay, "field 'rbWeixinOrderPay'");
    target.rbWeixinOrderPay = finder.castView(view, R.id.rb_weixin_order_pay, "field 'rbWeixinOrderPay'");
    view = finder.findRequiredView(source, R.id.tv_confirmation_pay_order_pay, "field 'tvConfirmationPayOrderPay'");
    target.tvConfirmationPayOrderPay = finder.castView(view, R.id.tv_confirmation_pay_order_pay, "field 'tvConfirmationPayOrderPay'");
  }

  @Override
  public void reset(T target)
  {
    // Nulls exactly the fields that inject set, so the fragment keeps no views once its view is
    // destroyed.
    target.tvGoodsNameOrderPay = null;
    target.tvGoodsPriceOrderPay = null;
    target.tvGoodsNumberOrderPay = null;
    target.rbAliPayOrderPay = null;
    target.rbWeixinOrderPay = null;
    target.tvConfirmationPayOrderPay = null;
  }
}
