/*
 * Start screen that turns user choices into launches of BrowserActivity, each carrying a "Site"
 * string extra. Site buttons send fixed keys. A search submitted from the toolbar's SearchView
 * arrives as an ACTION_SEARCH intent, through onCreate or onNewIntent, and its raw query text is
 * sent as the key. A two-page ViewPager linked to a TabLayout shows the site list and favorites
 * fragments, and the options menu has a rate item that opens a store page.
 */
package as.apps.facebooklite;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Covers the intent that created the activity; onNewIntent covers intents delivered later
        // to this same instance.
        handleIntent(getIntent());

        // Called after setSupportActionBar, which is what makes getSupportActionBar return this
        // toolbar's bar.
        getSupportActionBar().setTitle("Home");

        //Init fragments
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.pager);
        // The adapter uses the activity's support FragmentManager, which owns the page fragments
        // it creates.
        viewPager.setAdapter(new SectionPagerAdapter(getSupportFragmentManager()));
        // Tabs take their labels from the adapter's getPageTitle and stay in step with swipes
        // between pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    /**
     * Only ACTION_SEARCH intents start a launch; others, such as the launcher intent, are ignored.
     * The query is passed unchanged, so BrowserActivity matches it case-sensitively: "Twitter"
     * opens that site, while "twitter" or any other text falls to its default page.
     */
    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            Intent siteIntent = new Intent(this, BrowserActivity.class);
            siteIntent.putExtra("Site", query);
            startActivity(siteIntent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        // The search item and its action view may each be absent, so both are null-checked before
        // the SearchView is set up.
        final MenuItem searchItem = menu.findItem(R.id.search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            // Binds the SearchView to the searchable configuration looked up for this activity's
            // component, which decides how submitted queries are sent back as search intents.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each site handler builds an explicit BrowserActivity intent with a fixed key that must
     * exactly match a case label in BrowserActivity.loadWebSite.
     */
    public void onClickFacebook(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("Site", "Facebook");
        startActivity(intent);
    }

    public void onClickTwitter(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("Site", "Twitter");
        startActivity(intent);
    }

    public void onClickGoogle(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("Site", "Google");
        startActivity(intent);
    }

    public void onClickSnap(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("Site", "Snapchat");
        startActivity(intent);
    }

    public void onClickGmail(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("Site", "Gmail");
        startActivity(intent);
    }

    public void onClickInstagram(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("Site", "Instagram");
        startActivity(intent);
    }

    public void onClickLinkedIn(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("Site", "LinkedIn");
        startActivity(intent);
    }

    public void onClickVK(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("Site", "VK");
        startActivity(intent);
    }

    public void onClickYoutube(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("Site", "Youtube");
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the rate item is handled here; every item, this one included, still goes to super.
        if (item.getItemId() == R.id.rate) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=as.apps.browser"));
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty and never calls super, so the back key does not finish this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Builds the two tab pages on demand; FragmentPagerAdapter keeps the fragments it creates in
     * the FragmentManager and reuses them.
     */
    public class SectionPagerAdapter extends FragmentPagerAdapter {

        public SectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @SuppressLint("RestrictedApi")
        @Override
        public Fragment getItem(int position) {
            // Position 0 is the site list; any other position, which is only 1 given getCount, is
            // the favorites page.
            switch (position) {
                case 0:
                    return new WebSitesFragment();
                default:
                    return new FavoritesFragment();
            }
        }

        @Override
        public int getCount() {
            // Must agree with the cases in getItem and getPageTitle, or tabs and pages fall out of
            // step.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Main Menu";
                default:
                    return "Favorites";
            }
        }
    }
}
