/*
 * Binds the five views of CarInfoFragment's layout to its fields and clears them again.
 * ButterKnife.inject calls inject with the inflated root view, and ButterKnife.reset calls reset
 * from the fragment's onDestroyView.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

import net.zalsabex.multipletextview.library.MultipleTextViewGroup;

public class CarInfoFragment$$ViewInjector<T extends CarInfoFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in the inflated layout and names the quoted
        // field in its message; castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.mtvg_number, "field 'mtvgNumber'");
        target.mtvgNumber = finder.castView(view, R.id.mtvg_number, "field 'mtvgNumber'");

        view = finder.findRequiredView(source, R.id.mtvg_year, "field 'mtvgYear'");
        target.mtvgYear = finder.castView(view, R.id.mtvg_year, "field 'mtvgYear'");

        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");

        view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
        target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");

        view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
        target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    }

    /**
     * Nulling the fields is what lets the fragment's network callbacks see that the view is gone
     * and return early.
     */
    @Override
    public void reset(T target) {
        target.mtvgNumber = null;
        target.mtvgYear = null;
        target.tvNumber = null;
        target.tvYear = null;
        target.tvFinish = null;
    }
}
