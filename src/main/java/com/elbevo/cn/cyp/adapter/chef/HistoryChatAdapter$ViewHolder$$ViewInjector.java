/*
 * Finds the single text view of a history row by id and stores it in tvHistoryChat; reset sets it
 * back to null. The lookup is optional, so a missing id leaves the field null.
 */
package com.elbevo.cn.cyp.adapter.chef;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class HistoryChatAdapter$ViewHolder$$ViewInjector<T extends com.elbevo.cn.cyp.adapter.chef.HistoryChatAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.tv_history_chat, null);
        target.tvHistoryChat = finder.castView(view, R.id.tv_history_chat, "field 'tvHistoryChat'");
    }

    @Override public void reset(T target) {
        target.tvHistoryChat = null;
    }
}
