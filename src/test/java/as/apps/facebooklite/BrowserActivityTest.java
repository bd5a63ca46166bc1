/*
 * Drives BrowserActivity under Robolectric through its intent and on-screen buttons, then checks
 * loaded URLs, menu visibility, history calls and started intents through shadows. Each test calls
 * open first, which rebuilds the activity and resets the shared root and web fields. The tests
 * reuse MainActivityTest.click, so each label must match exactly one visible view.
 */
package as.apps.facebooklite;

import static as.apps.facebooklite.MainActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    private BrowserActivity activity;
    private View root;
    /**
     * Shadow of the page's WebView, which records the last loaded URL and counts goBack and
     * goForward calls.
     */
    private ShadowWebView web;

    private void open(Intent intent) {
        // setup runs create, start and resume, so the first page load has already been requested
        // before any assertion.
        activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        root = activity.getWindow().getDecorView();
        web = shadowOf((WebView) activity.findViewById(R.id.web_view));
    }

    @Test
    public void opensNamedSiteWithJavaScriptAndAd() {
        open(new Intent().putExtra("Site", "Instagram"));
        assertEquals("https://www.instagram.com/", web.getLastLoadedUrl());
        assertTrue(((WebView) activity.findViewById(R.id.web_view)).getSettings().getJavaScriptEnabled());
        assertNotNull(web.getWebViewClient());
        // The one child is the stub banner's placeholder, which shows that loadAd ran.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_view)).getChildCount());

        // With no Site extra the default is the plain http address, while an unknown name gives
        // the https one, so the two fallbacks differ by scheme and trailing slash.
        open(new Intent());
        assertEquals("http://www.facebook.com", web.getLastLoadedUrl());
        open(new Intent().putExtra("Site", "Nowhere"));
        assertEquals("https://www.facebook.com/", web.getLastLoadedUrl());
    }

    @Test
    public void menuShowsHidesAndLoadsSites() {
        open(new Intent().putExtra("Site", "Google"));
        View menu = activity.findViewById(R.id.menu_layout);
        assertEquals(View.GONE, menu.getVisibility());
        click(root, "Menu");
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(root, "Hide");
        assertEquals(View.GONE, menu.getVisibility());

        click(root, "Menu");
        // A down event on the web view at 1,1 must hide the open menu just as Hide does.
        activity.findViewById(R.id.web_view).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, menu.getVisibility());

        click(root, "Menu");
        // Messenger is found only while the menu is shown, because click searches only visible
        // views.
        click(root, "Messenger");
        assertEquals("https://www.facebook.com/messenger", web.getLastLoadedUrl());
    }

    @Test
    public void backAndForwardWalkHistory() {
        open(new Intent().putExtra("Site", "VK"));
        click(root, "Back");
        // With an empty history, Back must not call goBack.
        assertEquals(0, web.getGoBackInvocations());

        web.pushEntryToHistory("https://vk.com/");
        web.pushEntryToHistory("https://vk.com/feed");
        click(root, "Back");
        assertEquals(1, web.getGoBackInvocations());
        click(root, "Forward");
        assertEquals(1, web.getGoForwardInvocations());
        // The back key walks history like the Back button while an earlier entry exists, and it
        // finishes the activity without another goBack once none is left.
        activity.onBackPressed();
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals(2, web.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeAndShare() {
        open(new Intent());
        // getNextStartedActivity consumes the intent, so the Share check below sees only its own
        // intent.
        click(root, "Home");
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        click(root, "Share");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("http://play.google.com/store/apps/details?id=as.apps.browser",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
