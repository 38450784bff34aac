/*
 * Drives the subject wizard end to end under Robolectric against an in-process MatchingServer,
 * with a fresh server and signed-in user for each test. SubjectActivity runs with both steps
 * enabled and hands off to FatePassword2Activity. The test builds that second activity itself from
 * the captured Intent, because Robolectric only records it. Completing the password step must
 * finish the wizard before the test reads the server's users and matching tables.
 */
package com.ixvilix.meu.module_matching.subject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixvilix.meu.module_matching.MatchingServer;
import com.ixvilix.meu.setting.PersonTests;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.fate_password.FatePassword2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile wizard for fate matching: birthday and gender, then the fate password, submitted
 * together.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectActivityTest {
    /**
     * A new server per test, shut down in stop(), so each test starts with an empty store.
     */
    private MatchingServer api;
    private JsonObject me;

    @Before
    public void start() throws Exception {
        api = new MatchingServer();
        // The "id" of this row is the key later used to read both the users and the matching
        // tables.
        me = api.user("我", "", "", "al_picture_url", "me.png");
        MatchingServer.signIn(me);
    }

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void birthdayGenderAndFatePasswordAreSubmittedAsFate() throws Exception {
        // The extras turn on both steps, birthday/gender and fate password, under the fate
        // matching type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class)
                .putExtra("is_show_birthday_gender", true).putExtra("is_show_fate_password", true)
                .putExtra("matching_type", "fate");
        SubjectActivity wizard = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
        // The form may be attached after setup, so the main looper is polled until the birthday
        // field exists before anything is clicked.
        PersonTests.waitFor(() -> wizard.findViewById(R.id.tv_birthday) != null);

        // With nothing chosen, next must only raise the toast and must not move on to the password
        // step.
        wizard.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择生日和性别", ShadowToast.getTextOfLatestToast());

        wizard.getBirthdayGenderFragment().setBirthday("1999-07-01");
        wizard.findViewById(R.id.rb_female).performClick();
        wizard.findViewById(R.id.tv_next).performClick();
        // Robolectric records started activities instead of launching them, so the next recorded
        // intent must name the password step.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FatePassword2Activity.class.getName(), next.getComponent().getClassName());

        FatePassword2Activity password = Robolectric.buildActivity(FatePassword2Activity.class, next).setup().get();
        // The same four-dot pattern is drawn twice before completing, and the store is expected to
        // hold "1235", the dots in drawing order.
        MatchingServer.draw(password.findViewById(R.id.fate_password_view), 1, 2, 3, 5);
        MatchingServer.draw(password.findViewById(R.id.fate_password_view), 1, 2, 3, 5);
        password.findViewById(R.id.tv_complete).performClick();

        // Submission is asynchronous; waiting until the wizard finishes ensures the server has
        // written both rows before they are read.
        PersonTests.waitFor(wizard::isFinishing);
        JsonObject user = api.store().table("users").get(me.get("id").getAsString());
        assertEquals("female", user.get("gender").getAsString());
        assertEquals("1999-07-01", user.get("birthday").getAsString());
        assertEquals("1235", api.store().table("matching").get(me.get("id").getAsString()).get("fate_password").getAsString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
