/*
 * Binds and unbinds the three views of a chef row for ChefLitAdapter.ViewHolder: inject looks each
 * one up by id in the row and stores it in the matching holder field, and reset clears those
 * fields again.
 */
package com.elbevo.cn.cyp.adapter.chef;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class ChefLitAdapter$ViewHolder$$ViewInjector<T extends com.elbevo.cn.cyp.adapter.chef.ChefLitAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findOptionalView yields null when the row lacks the id, so a missing view leaves its
        // field null instead of failing.
        view = finder.findOptionalView(source, R.id.sdv_logo_chef, null);
        target.sdvLogoChef = finder.castView(view, R.id.sdv_logo_chef, "field 'sdvLogoChef'");
        view = finder.findOptionalView(source, R.id.tv_nickname_chef, null);
        target.tvNicknameChef = finder.castView(view, R.id.tv_nickname_chef, "field 'tvNicknameChef'");
        view = finder.findOptionalView(source, R.id.tv_dname_chef, null);
        target.tvDnameChef = finder.castView(view, R.id.tv_dname_chef, "field 'tvDnameChef'");
    }

    @Override public void reset(T target) {
        target.sdvLogoChef = null;
        target.tvNicknameChef = null;
        target.tvDnameChef = null;
    }
}
