/*
 * Wires the five text views of a violation row (date, area, act, points, fine) into
 * BreakRulesResultAdapter.ViewHolder by id, and reset nulls the same five fields. Each lookup uses
 * findOptionalView, which returns null for an id absent from the row. castView passes that null
 * through, so the field ends up null rather than the call failing.
 */
package com.elbevo.cn.cyp.adapter.person;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class BreakRulesResultAdapter$ViewHolder$$ViewInjector<T extends BreakRulesResultAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_date_break_rules_result, null);
    target.tvDateBreakRulesResult = finder.castView(view, R.id.tv_date_break_rules_result, "field 'tvDateBreakRulesResult'");
    view = finder.findOptionalView(source, R.id.tv_area_break_rules_result, null);
    target.tvAreaBreakRulesResult = finder.castView(view, R.id.tv_area_break_rules_result, "field 'tvAreaBreakRulesResult'");
    view = finder.findOptionalView(source, R.id.tv_act_break_rules_result, null);
    target.tvActBreakRulesResult = finder.castView(view, R.id.tv_act_break_rules_result, "field 'tvActBreakRulesResult'");
    view = finder.findOptionalView(source, R.id.tv_fen_break_rules_result, null);
    target.tvFenBreakRulesResult = finder.castView(view, R.id.tv_fen_break_rules_result, "field 'tvFenBreakRulesResult'");
    view = finder.findOptionalView(source, R.id.tv_money_break_rules_result, null);
    target.tvMoneyBreakRulesResult = finder.castView(view, R.id.tv_money_break_rules_result, "field 'tvMoneyBreakRulesResult'");
  }

  /**
   * Clears every field bound above so the holder stops referencing the row's views.
   */
  @Override public void reset(T target) {
    target.tvDateBreakRulesResult = null;
    target.tvAreaBreakRulesResult = null;
    target.tvActBreakRulesResult = null;
    target.tvFenBreakRulesResult = null;
    target.tvMoneyBreakRulesResult = null;
  }
}
