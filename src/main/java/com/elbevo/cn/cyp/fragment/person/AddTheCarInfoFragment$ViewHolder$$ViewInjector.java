/*
 * Binds the popup's list view to lv, or leaves lv null when the popup layout has no such id, since
 * this lookup is optional and raises no error; reset clears it.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class AddTheCarInfoFragment$ViewHolder$$ViewInjector<T extends AddTheCarInfoFragment.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.lv, null);
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    }

    @Override public void reset(T target) {
        target.lv = null;
    }
}
