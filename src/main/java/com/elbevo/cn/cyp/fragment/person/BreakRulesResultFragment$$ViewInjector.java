/*
 * Binds the seven views that BreakRulesResultFragment declares: the two tab radio buttons and
 * their group, the two underline text views, the recycler and the empty-state text. Each is found
 * in source as a required view by resource id and cast to the type of its field.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class BreakRulesResultFragment$$ViewInjector<T extends BreakRulesResultFragment> implements ButterKnife.Injector<T> {
  /**
   * The description string names the field, so a layout that lacks one of these ids reports which
   * field failed.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_pending_break_rules_result, "field 'rbPendingBreakRulesResult'");
    target.rbPendingBreakRulesResult = finder.castView(view, R.id.rb_pending_break_rules_result, "field 'rbPendingBreakRulesResult'");
    view = finder.findRequiredView(source, R.id.rb_processed_break_rules_result, "field 'rbProcessedBreakRulesResult'");
    target.rbProcessedBreakRulesResult = finder.castView(view, R.id.rb_processed_break_rules_result, "field 'rbProcessedBreakRulesResult'");
    view = finder.findRequiredView(source, R.id.rg_deal_with, "field 'rgDealWith'");
    target.rgDealWith = finder.castView(view, R.id.rg_deal_with, "field 'rgDealWith'");
    view = finder.findRequiredView(source, R.id.tv_line_one, "field 'tvLineOne'");
    target.tvLineOne = finder.castView(view, R.id.tv_line_one, "field 'tvLineOne'");
    view = finder.findRequiredView(source, R.id.tv_line_third, "field 'tvLineThird'");
    target.tvLineThird = finder.castView(view, R.id.tv_line_third, "field 'tvLineThird'");
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  /**
   * Sets every bound field back to null, so the fragment holds no views after ButterKnife.reset
   * runs in onDestroyView.
   */
  @Override public void reset(T target) {
    target.rbPendingBreakRulesResult = null;
    target.rbProcessedBreakRulesResult = null;
    target.rgDealWith = null;
    target.tvLineOne = null;
    target.tvLineThird = null;
    target.rcv = null;
    target.tvEmpty = null;
  }
}
