/*
 * Drives the feedback screen reached from the person tab. Submitting with no content is refused
 * with a toast and the screen stays open. Submitting written content and a contact shows the
 * acknowledgement toast, and the app then returns to the person tab home.
 */
package com.elbevo.cn.cyp.person;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.fragment.person.FeedbackFragment;
import com.elbevo.cn.cyp.fragment.person.PersonCenterHome;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Feedback: an empty one is refused, a written one is sent and acknowledged. */
public class FeedbackTest extends PersonCase {

    @Test
    public void feedbackIsSentAndAcknowledged() throws Exception {
        assertTrue(openEntry(R.id.ll_feedback_person) instanceof FeedbackFragment);
        tap(R.id.tv_submit_feedback);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the form open, so the same fields are filled in below.
        assertTrue(current() instanceof FeedbackFragment);

        type(R.id.et_content_feedback, "希望增加更多门店");
        type(R.id.et_contact_feedback, "13800000000");
        tap(R.id.tv_submit_feedback);
        waitToast("感谢您的反馈，我们会尽快处理");
        idleUntil(() -> current() instanceof PersonCenterHome);
    }
}
