/*
 * Binds the seventeen views of PersonCenterHome to its fields and later clears them. inject looks
 * up each view id in source through the finder, casts the view to the field's declared type and
 * stores it on target. reset sets the same seventeen fields back to null. PersonCenterHome drives
 * both through ButterKnife: inject runs from initView while its view is created, and reset runs
 * from onDestroyView. The fields are therefore usable only between those two calls.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type parameter T lets one injector fill any subclass of PersonCenterHome, since it only
 * touches fields that PersonCenterHome declares.
 */
public class PersonCenterHome$$ViewInjector<T extends PersonCenterHome> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails at once when an id is absent from source, using the quoted field
   * description in its error. A layout missing any of these ids breaks injection outright rather
   * than leaving a field null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.sdv_head_person, "field 'sdvHeadPerson'");
      // castView converts the found View to the field's type, and the description string names the
      // field if the layout holds a view of another type under that id.
      target.sdvHeadPerson = finder.castView(view, R.id.sdv_head_person, "field 'sdvHeadPerson'");
      view = finder.findRequiredView(source, R.id.tv_name_person, "field 'tvNamePerson'");
      target.tvNamePerson = finder.castView(view, R.id.tv_name_person, "field 'tvNamePerson'");
      view = finder.findRequiredView(source, R.id.ll_order_person, "field 'llOrderPerson'");
      target.llOrderPerson = finder.castView(view, R.id.ll_order_person, "field 'llOrderPerson'");
      view = finder.findRequiredView(source, R.id.rb_waiting_pay_person, "field 'rbWaitingPayPerson'");
      target.rbWaitingPayPerson = finder.castView(view, R.id.rb_waiting_pay_person, "field 'rbWaitingPayPerson'");
      view = finder.findRequiredView(source, R.id.rb_waiting_send_out_person, "field 'rbWaitingSendOutPerson'");
      target.rbWaitingSendOutPerson = finder.castView(view, R.id.rb_waiting_send_out_person, "field 'rbWaitingSendOutPerson'");
      view = finder.findRequiredView(source, R.id.rb_waiting_receipt_person, "field 'rbWaitingReceiptPerson'");
      target.rbWaitingReceiptPerson = finder.castView(view, R.id.rb_waiting_receipt_person, "field 'rbWaitingReceiptPerson'");
      view = finder.findRequiredView(source, R.id.rb_waiting_evaluate_person, "field 'rbWaitingEvaluatePerson'");
      target.rbWaitingEvaluatePerson = finder.castView(view, R.id.rb_waiting_evaluate_person, "field 'rbWaitingEvaluatePerson'");
      view = finder.findRequiredView(source, R.id.rb_after_sale_person, "field 'rbAfterSalePerson'");
      target.rbAfterSalePerson = finder.castView(view, R.id.rb_after_sale_person, "field 'rbAfterSalePerson'");
      // The radio group is bound separately from its five buttons, because PersonCenterHome
      // listens for checked changes on the group rather than on each button.
      view = finder.findRequiredView(source, R.id.rg_contaniner_person, "field 'rgContaninerPerson'");
      target.rgContaninerPerson = finder.castView(view, R.id.rg_contaniner_person, "field 'rgContaninerPerson'");
      view = finder.findRequiredView(source, R.id.ll_mycarsr_person, "field 'llMycarsrPerson'");
      target.llMycarsrPerson = finder.castView(view, R.id.ll_mycarsr_person, "field 'llMycarsrPerson'");
      view = finder.findRequiredView(source, R.id.ll_break_rules_person, "field 'llBreakRulesPerson'");
      target.llBreakRulesPerson = finder.castView(view, R.id.ll_break_rules_person, "field 'llBreakRulesPerson'");
      view = finder.findRequiredView(source, R.id.ll_address_manager_person, "field 'llAddressManagerPerson'");
      target.llAddressManagerPerson = finder.castView(view, R.id.ll_address_manager_person, "field 'llAddressManagerPerson'");
      view = finder.findRequiredView(source, R.id.ll_invite_friends_person, "field 'llInviteFriendsPerson'");
      target.llInviteFriendsPerson = finder.castView(view, R.id.ll_invite_friends_person, "field 'llInviteFriendsPerson'");
      view = finder.findRequiredView(source, R.id.ll_integral_person, "field 'llIntegralPerson'");
      target.llIntegralPerson = finder.castView(view, R.id.ll_integral_person, "field 'llIntegralPerson'");
      view = finder.findRequiredView(source, R.id.ll_service_person, "field 'llServicePerson'");
      target.llServicePerson = finder.castView(view, R.id.ll_service_person, "field 'llServicePerson'");
      view = finder.findRequiredView(source, R.id.ll_feedback_person, "field 'llFeedbackPerson'");
      target.llFeedbackPerson = finder.castView(view, R.id.ll_feedback_person, "field 'llFeedbackPerson'");
      view = finder.findRequiredView(source, R.id.ll_about_person, "field 'llAboutPerson'");
      target.llAboutPerson = finder.castView(view, R.id.ll_about_person, "field 'llAboutPerson'");
  }

  /**
   * Clears exactly the fields inject set, in the same order, so the fragment holds no views after
   * its layout is destroyed. Any field added to inject needs a matching null assignment here.
   */
  @Override public void reset(T target) {
    target.sdvHeadPerson = null;
    target.tvNamePerson = null;
    target.llOrderPerson = null;
    target.rbWaitingPayPerson = null;
    target.rbWaitingSendOutPerson = null;
    target.rbWaitingReceiptPerson = null;
    target.rbWaitingEvaluatePerson = null;
    target.rbAfterSalePerson = null;
    target.rgContaninerPerson = null;
    target.llMycarsrPerson = null;
    target.llBreakRulesPerson = null;
    target.llAddressManagerPerson = null;
    target.llInviteFriendsPerson = null;
    target.llIntegralPerson = null;
    target.llServicePerson = null;
    target.llFeedbackPerson = null;
    target.llAboutPerson = null;
  }
}
