/*
 * Binds the WebView and the progress overlay of the product description page into the fragment by
 * id, failing when either view is missing, and nulls both on reset.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class GraphicDetailsFragment$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.category.GraphicDetailsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_graphic_details, "field 'wvGraphicDetails'");
    target.wvGraphicDetails = finder.castView(view, R.id.wv_graphic_details, "field 'wvGraphicDetails'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
  }

  /**
   * Runs from onDestroyView, so the fragment drops its references to the destroyed WebView.
   */
  @Override public void reset(T target) {
    target.wvGraphicDetails = null;
    target.pb = null;
  }
}
