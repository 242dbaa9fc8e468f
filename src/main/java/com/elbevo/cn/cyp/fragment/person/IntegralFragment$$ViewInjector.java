/*
 * Binds and unbinds the nine views IntegralFragment uses: the radio group and its two buttons, the
 * two underline text views and their row, the info panel, and the text views for the current
 * points and the usage text. inject looks up each one by id as required, naming the field for
 * error messages, and casts it to the field's type. reset nulls every field.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class IntegralFragment$$ViewInjector<T extends IntegralFragment>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target,
			Object source) {
		View view;
		// The same local is reused for each lookup; findRequiredView fails rather than returning
		// null when an id is absent from the layout.
		view = finder.findRequiredView(source, R.id.rb_a_integral, "field 'rbAIntegral'");
		target.rbAIntegral = finder.castView(view, R.id.rb_a_integral, "field 'rbAIntegral'");
		view = finder.findRequiredView(source, R.id.rb_b_integral, "field 'rbBIntegral'");
		target.rbBIntegral = finder.castView(view, R.id.rb_b_integral, "field 'rbBIntegral'");
		view = finder.findRequiredView(source, R.id.rg_integral, "field 'rgIntegral'");
		target.rgIntegral = finder.castView(view, R.id.rg_integral, "field 'rgIntegral'");
		view = finder.findRequiredView(source, R.id.tv_line_a_integral, "field 'tvLineAIntegral'");
		target.tvLineAIntegral = finder.castView(view, R.id.tv_line_a_integral, "field 'tvLineAIntegral'");
		view = finder.findRequiredView(source, R.id.tv_line_b_integral, "field 'tvLineBIntegral'");
		target.tvLineBIntegral = finder.castView(view, R.id.tv_line_b_integral, "field 'tvLineBIntegral'");
		view = finder.findRequiredView(source, R.id.ll_line_integral, "field 'llLineIntegral'");
		target.llLineIntegral = finder.castView(view, R.id.ll_line_integral, "field 'llLineIntegral'");
		view = finder.findRequiredView(source, R.id.ll_integral_info, "field 'llIntegralInfo'");
		target.llIntegralInfo = finder.castView(view, R.id.ll_integral_info, "field 'llIntegralInfo'");
		view = finder.findRequiredView(source, R.id.tv_current_integral, "field 'tvCurrentIntegral'");
		target.tvCurrentIntegral = finder.castView(view, R.id.tv_current_integral, "field 'tvCurrentIntegral'");
		view = finder.findRequiredView(source, R.id.tv_integral_use_info, "field 'tvIntegralUseInfo'");
		target.tvIntegralUseInfo = finder.castView(view, R.id.tv_integral_use_info, "field 'tvIntegralUseInfo'");
	}

	@Override
	public void reset(T target) {
		// Nulling the fields drops references to the destroyed view hierarchy and lets callers
		// detect that it is gone.
		target.rbAIntegral = null;
		target.rbBIntegral = null;
		target.rgIntegral = null;
		target.tvLineAIntegral = null;
		target.tvLineBIntegral = null;
		target.llLineIntegral = null;
		target.llIntegralInfo = null;
		target.tvCurrentIntegral = null;
		target.tvIntegralUseInfo = null;
	}
}
