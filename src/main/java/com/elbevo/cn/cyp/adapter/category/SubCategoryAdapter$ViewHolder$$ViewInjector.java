/*
 * Binds the two optional views of a SubCategoryAdapter.ViewHolder by resource id when the row is
 * injected, and sets both fields back to null on reset.
 */
package com.elbevo.cn.cyp.adapter.category;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class SubCategoryAdapter$ViewHolder$$ViewInjector<T extends SubCategoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_sub_category_item, null);
    target.tvSubCategoryItem = finder.castView(view, R.id.tv_sub_category_item, "field 'tvSubCategoryItem'");
    view = finder.findOptionalView(source, R.id.tv_line, null);
    // The divider is kept as a plain View, so no cast is needed here.
    target.tvLine = view;
  }

  @Override
  public void reset(T target) {
    target.tvSubCategoryItem = null;
    target.tvLine = null;
  }
}
