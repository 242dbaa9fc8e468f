/*
 * Binds the SKU dialog's five views from the inflated layout into the fragment's fields by id, and
 * clears them again on reset. findRequiredView fails when an id is missing from the layout, and
 * castView casts each view to the declared type of its field.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class GoodsDetailDialogFragment$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.category.GoodsDetailDialogFragment> implements ButterKnife.Injector<T> {
  /**
   * Called by ButterKnife.inject after inflation; the field name in each message is what the error
   * shows when a view is absent.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_name_dialog, "field 'tvGoodsNameDialog'");
    target.tvGoodsNameDialog = finder.castView(view, R.id.tv_goods_name_dialog, "field 'tvGoodsNameDialog'");
    view = finder.findRequiredView(source, R.id.tv_sku_attr_dialog, "field 'tvSkuAttrDialog'");
    target.tvSkuAttrDialog = finder.castView(view, R.id.tv_sku_attr_dialog, "field 'tvSkuAttrDialog'");
    view = finder.findRequiredView(source, R.id.rg_sku_dialog, "field 'rgSkuDialog'");
    target.rgSkuDialog = finder.castView(view, R.id.rg_sku_dialog, "field 'rgSkuDialog'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
  }

  /**
   * Called from ButterKnife.reset in onDestroyView, so the fragment keeps no references to the
   * destroyed views.
   */
  @Override public void reset(T target) {
    target.tvGoodsNameDialog = null;
    target.tvSkuAttrDialog = null;
    target.rgSkuDialog = null;
    target.tvCancel = null;
    target.tvOk = null;
  }
}
