/*
 * Binds the feedback content field, the contact field and the submit button from the inflated
 * layout into the fragment, and nulls them all on reset.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class FeedbackFragment$$ViewInjector<T extends FeedbackFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content_feedback, "field 'etContentFeedback'");
    target.etContentFeedback = finder.castView(view, R.id.et_content_feedback, "field 'etContentFeedback'");
    view = finder.findRequiredView(source, R.id.et_contact_feedback, "field 'etContactFeedback'");
    target.etContactFeedback = finder.castView(view, R.id.et_contact_feedback, "field 'etContactFeedback'");
    view = finder.findRequiredView(source, R.id.tv_submit_feedback, "field 'tvSubmitFeedback'");
    target.tvSubmitFeedback = finder.castView(view, R.id.tv_submit_feedback, "field 'tvSubmitFeedback'");
  }

  /**
   * The nulling matters beyond freeing views: the fragment's network callbacks test
   * tvSubmitFeedback for null to tell that the view is gone.
   */
  @Override public void reset(T target) {
    target.etContentFeedback = null;
    target.etContactFeedback = null;
    target.tvSubmitFeedback = null;
  }
}
