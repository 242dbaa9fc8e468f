/*
 * Binds the three views that AddressManagerFragment uses, by resource id. inject looks each one up
 * in source as a required view and casts it to the type of the matching target field, and reset
 * clears those same fields once the view is torn down.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class AddressManagerFragment$$ViewInjector<T extends AddressManagerFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_address_manage, "field 'lvAddressManage'");
    target.lvAddressManage = finder.castView(view, R.id.lv_address_manage, "field 'lvAddressManage'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  /**
   * Called through ButterKnife.reset, so the fragment drops its references to views it no longer
   * shows.
   */
  @Override public void reset(T target) {
    target.lvAddressManage = null;
    target.pb = null;
    target.rlEmpty = null;
  }
}
