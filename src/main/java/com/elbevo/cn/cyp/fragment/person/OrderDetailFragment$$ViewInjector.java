/*
 * Binds the eight view fields of OrderDetailFragment from a layout and clears them again. inject
 * looks up each id through the finder, which throws when a required view is missing, and casts the
 * view to the field's type. reset nulls the same fields, and the fragment's reply callback tests
 * one of them before updating views.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class OrderDetailFragment$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.person.OrderDetailFragment> implements ButterKnife.Injector<T> {
	/**
	 * Each pair finds a view in source and then casts it. The quoted description names the field
	 * in the finder's error message, so keep it in step with the field when a field is renamed.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
		target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
		view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
		target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
		view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
		target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
		view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
		target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
		view = finder.findRequiredView(source, R.id.ll, "field 'll'");
		target.ll = finder.castView(view, R.id.ll, "field 'll'");
		view = finder.findRequiredView(source, R.id.tv_store_comments_order, "field 'tvStoreCommentsOrder'");
		target.tvStoreCommentsOrder = finder.castView(view, R.id.tv_store_comments_order, "field 'tvStoreCommentsOrder'");
		view = finder.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder'");
		target.tvDeleteOrder = finder.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'");
		view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
		target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
	}

	/**
	 * The fragment's onDestroyView reaches this through ButterKnife.reset. Afterwards every bound
	 * field is null until the next inject.
	 */
	@Override public void reset(T target) {
		target.tvOrderName = null;
		target.tvOrderNumber = null;
		target.tvOrderPrice = null;
		target.rcv = null;
		target.ll = null;
		target.tvStoreCommentsOrder = null;
		target.tvDeleteOrder = null;
		target.llStatus = null;
	}
}
