/*
 * Copies three views of the inflated layout into the fragment's fields by resource id, and clears
 * them again on reset. Because each lookup uses findRequiredView, the layout must contain all
 * three ids or injection fails.
 */
package com.elbevo.cn.cyp.fragment.person.mycarsr;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

// Generated code from Butter Knife. Do not modify!
public class AddTheCarFragment$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.person.mycarsr.AddTheCarFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.elist_add_the_car, "field 'elistAddTheCar'");
    target.elistAddTheCar = finder.castView(view, R.id.elist_add_the_car, "field 'elistAddTheCar'");
    view = finder.findRequiredView(source, R.id.assort_add_the_car, "field 'assortAddTheCar'");
    target.assortAddTheCar = finder.castView(view, R.id.assort_add_the_car, "field 'assortAddTheCar'");
    view = finder.findRequiredView(source, R.id.gv_hot_brand_car, "field 'gvHotBrandCar'");
    target.gvHotBrandCar = finder.castView(view, R.id.gv_hot_brand_car, "field 'gvHotBrandCar'");
  }

  /**
   * ButterKnife.reset in the fragment's onDestroyView runs this. The null fields are what the
   * fragment's network callbacks test to tell that the view is gone.
   */
  @Override public void reset(T target) {
    target.elistAddTheCar = null;
    target.assortAddTheCar = null;
    target.gvHotBrandCar = null;
  }
}
