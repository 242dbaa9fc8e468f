/*
 * Binds ProtocolActivity's back icon, title text and web container from its layout, and clears
 * them again in reset. A missing id or a wrong view type fails inside inject, with an error naming
 * the field.
 */
package com.elbevo.cn.cyp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class ProtocolActivity$$ViewInjector<T extends ProtocolActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back_actionbar, "field 'ivBackActionbar'");
        target.ivBackActionbar = finder.castView(view, R.id.iv_back_actionbar, "field 'ivBackActionbar'");
        view = finder.findRequiredView(source, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
        target.tvTitleActionbar = finder.castView(view, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
    }

    @Override
    public void reset(T target) {
        // After reset, the back-icon listener and the title update would throw until inject runs
        // again.
        target.ivBackActionbar = null;
        target.tvTitleActionbar = null;
        target.container = null;
    }
}
