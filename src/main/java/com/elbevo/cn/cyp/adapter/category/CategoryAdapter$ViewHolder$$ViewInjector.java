/*
 * Fills and clears the category row's radio button on a CategoryAdapter.ViewHolder. The button is
 * looked up as optional, so a layout without it does not raise an error at this step.
 */
package com.elbevo.cn.cyp.adapter.category;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

/** Generated class from Butter Knife. Do not modify! */
public class CategoryAdapter$ViewHolder$$ViewInjector<T extends CategoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.rb_category_item, null);
    target.rbCategoryItem = finder.castView(view, R.id.rb_category_item, "field 'rbCategoryItem'");
  }

  /**
   * Drops the view reference so the holder no longer points at the row's button.
   */
  @Override public void reset(T target) {
    target.rbCategoryItem = null;
  }
}
