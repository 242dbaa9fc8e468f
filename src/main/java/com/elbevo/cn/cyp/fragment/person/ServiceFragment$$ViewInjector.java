/*
 * ButterKnife binding for ServiceFragment: inject looks up the hotline and online-service
 * TextViews by id and stores them in the fragment's fields, failing if either id is missing; reset
 * clears both.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class ServiceFragment$$ViewInjector<T extends ServiceFragment> implements ButterKnife.Injector<T> {
  /**
   * Runs from ButterKnife.inject in onCreateView, before the fragment sets its click listeners.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hotline_service, "field 'tvHotlineService'");
    target.tvHotlineService = finder.castView(view, R.id.tv_hotline_service, "field 'tvHotlineService'");
    view = finder.findRequiredView(source, R.id.tv_online_service, "field 'tvOnlineService'");
    target.tvOnlineService = finder.castView(view, R.id.tv_online_service, "field 'tvOnlineService'");
  }

  @Override public void reset(T target) {
    target.tvHotlineService = null;
    target.tvOnlineService = null;
  }
}
