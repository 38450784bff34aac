/*
 * Follows the user-agreement link from the login screen into the web page screen, then checks the
 * page's toolbar title, the address the web view loaded, and that the toolbar's back control
 * closes it.
 */
package com.ixvilix.meu.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_login.login.LoginActivity;
import com.ixvilix.meu.module_login.web.WebViewActivity;
import com.ixvilix.meu.setting.PersonTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * One test covers the whole path: the intent captured from the login click is the same one
     * used to build the web page activity, so the page gets exactly the extras the login screen
     * put in.
     */
    @Test
    public void theAgreementLinkOpensThePageWithItsTitleAndBackCloses() throws Exception {
        PersonTests.routeFromThisApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_user_agreement).performClick();
        // The test checks only the component here; the extras are checked through what the page
        // does with them.
        Intent open = LoginActivityTest.nextStarted();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        MyToolbar toolbar = page.findViewById(R.id.toolbar);
        // The expected title is the same string resource as the login screen's link, so the page
        // title follows that resource.
        assertEquals(login.getString(R.string.login_user_agreement), toolbar.getTitleTextView().getText().toString());
        assertEquals("http://app.example/user/privacy", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The toolbar's first child is clicked as its back control, and the page must then be
        // finishing.
        toolbar.getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }
}
