/*
 * Builds MainActivity afresh before every test and checks its toolbar, tabs, pager pages, menu
 * actions and search handling through Robolectric shadows. assertOpened verifies that a site was
 * opened by reading the next started intent, which must target BrowserActivity with a Site extra.
 * BrowserActivityTest also uses click.
 */
package as.apps.facebooklite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept alongside the activity so that tests can deliver new intents through it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        // Running queued main-thread work lets the fragment transactions from setup finish before
        // tests look up pages.
        shadowOf(activity.getMainLooper()).idle();
    }

    /** Clicks the one shown view under root that has this text. */
    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is by contained text, ignoring case, and a ViewGroup only searches children
        // that are VISIBLE, so hidden buttons are not found.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The label is the failure message. Zero matches or several matches fail, which catches a
        // missing button or two labels that share text.
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
    }

    private void assertOpened(String site) {
        // Consumes the intent, so each call checks the next started activity. If nothing was
        // started, the result is null and the next line throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(site, started.getStringExtra("Site"));
    }

    @Test
    public void startsOnHomeWithTwoTabsAndIgnoresBack() {
        assertEquals("Home", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Main Menu", tabs.getTabAt(0).getText());
        assertEquals("Favorites", tabs.getTabAt(1).getText());
        // Back on the home screen must be swallowed, so the activity stays open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void siteButtonOpensItsSite() {
        click(activity.findViewById(R.id.pager), "Snapchat");
        assertOpened("Snapchat");
    }

    @Test
    public void favoritesPageShowsSiteButtons() {
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        shadowOf(activity.getMainLooper()).idle();
        // Index 1 assumes the fragment manager lists fragments in tab order.
        Fragment favorites = activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(favorites instanceof FavoritesFragment);
        View page = favorites.getView();
        assertTrue(page.isShown());
        click(page, "Youtube");
        assertOpened("Youtube");
    }

    @Test
    public void rateOpensStorePage() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Fires the rate item as if it were chosen from the toolbar menu, without opening the
        // overflow.
        toolbar.getMenu().performIdentifierAction(R.id.rate, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=as.apps.browser", started.getDataString());
    }

    @Test
    public void searchOpensTypedSite() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.search).getActionView() instanceof SearchView);
        // A query sent with ACTION_VIEW starts nothing, while the same query with ACTION_SEARCH
        // opens the site by its name.
        controller.newIntent(new Intent(Intent.ACTION_VIEW).putExtra(SearchManager.QUERY, "VK"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "VK"));
        assertOpened("VK");
    }
}
