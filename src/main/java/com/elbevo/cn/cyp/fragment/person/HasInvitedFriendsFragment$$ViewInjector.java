/*
 * Wires HasInvitedFriendsFragment's one list view: inject finds the required view with id prrcv
 * and casts it into the field, and reset sets that field back to null.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class HasInvitedFriendsFragment$$ViewInjector<T extends HasInvitedFriendsFragment>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target,
			Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.prrcv, "field 'prrcv'");
		target.prrcv = finder.castView(view, R.id.prrcv, "field 'prrcv'");
	}

	@Override
	public void reset(T target) {
		target.prrcv = null;
	}
}
