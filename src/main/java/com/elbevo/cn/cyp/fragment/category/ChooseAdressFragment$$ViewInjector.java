/*
 * Copies six views of ChooseAdressFragment's layout into its fields and later drops them. inject
 * looks up each id in source through the Finder. Every lookup is required, so a missing view makes
 * it throw. It then casts each view to the field's declared type and assigns it. reset sets the
 * same six fields to null, so a fragment whose view is gone no longer holds them.
 * ButterKnife.inject and ButterKnife.reset on the fragment reach these two methods.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class ChooseAdressFragment$$ViewInjector<T extends ChooseAdressFragment> implements ButterKnife.Injector<T> {
@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
  View view;
  view = finder.findRequiredView(source, R.id.iv_back_actionbar, "field 'ivBackActionbar'");
  target.ivBackActionbar = finder.castView(view, R.id.iv_back_actionbar, "field 'ivBackActionbar'");
  view = finder.findRequiredView(source, R.id.tv_tore_address, "field 'tvToreAddress'");
  target.tvToreAddress = finder.castView(view, R.id.tv_tore_address, "field 'tvToreAddress'");
  view = finder.findRequiredView(source, R.id.tv_person_address, "field 'tvPersonAddress'");
  target.tvPersonAddress = finder.castView(view, R.id.tv_person_address, "field 'tvPersonAddress'");
  view = finder.findRequiredView(source, R.id.prrcv_store_address, "field 'prrcvStoreAddress'");
  target.prrcvStoreAddress = finder.castView(view, R.id.prrcv_store_address, "field 'prrcvStoreAddress'");
  view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
  target.lv = finder.castView(view, R.id.lv, "field 'lv'");
  view = finder.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress'");
  target.tvAddAddress = finder.castView(view, R.id.tv_add_address, "field 'tvAddAddress'");
}

@Override public void reset(T target) {
  target.ivBackActionbar = null;
  target.tvToreAddress = null;
  target.tvPersonAddress = null;
  target.prrcvStoreAddress = null;
  target.lv = null;
  target.tvAddAddress = null;
}
}
