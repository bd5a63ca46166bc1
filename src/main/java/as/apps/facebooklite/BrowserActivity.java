/*
 * Hosts one JavaScript-enabled WebView that shows one of a fixed set of sites, picked first by the
 * launching intent's "Site" string extra and later by the menu's site buttons. Every site choice
 * goes through loadWebSite, which maps the key to an address and reloads the same WebView, so back
 * and forward history spans all sites visited here. A menu overlay is shown by onClickMenu and
 * hidden by onClickHide or by any touch on the page. The back key walks WebView history before it
 * leaves the activity, and an ad banner is requested once at creation.
 */
package as.apps.facebooklite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BrowserActivity extends AppCompatActivity {

    /**
     * Created once in onCreate and reused for every site load, so its history covers every site
     * opened in this activity.
     */
    private WebView webView;
    /**
     * Overlay of navigation buttons; it is only switched between VISIBLE and GONE, never removed.
     */
    private LinearLayout menuLayout;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        // Default key when the intent has no "Site" extra; a present extra replaces it as is, so
        // its spelling must match a case label in loadWebSite.
        String site = "Facebook";
        if (getIntent() != null && getIntent().hasExtra("Site")) site = getIntent().getStringExtra("Site");

        webView = findViewById(R.id.web_view);
        // This runs before menuLayout is looked up, but loadWebSite touches only webView, so the
        // order does not matter.
        loadWebSite(site);
        menuLayout = findViewById(R.id.menu_layout);

        //Load ads
        AdView ads = findViewById(R.id.ad_view);
        ads.loadAd(new AdRequest.Builder().build());

        // Any touch on the page closes the menu overlay.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                menuLayout.setVisibility(View.GONE);

                // Returning false leaves the event unconsumed, so the same touch still scrolls the
                // page or follows a link.
                return false;
            }
        });
    }

    /**
     * Maps a site key to a start address by exact, case-sensitive string match and loads it into
     * the shared WebView. Example: "Youtube" hits its own case, but "youtube" or any unknown key
     * reaches default and loads the same page as "Facebook".
     */
    private void loadWebSite(String site) {
        WebSettings settings = webView.getSettings();
        // Setting this again on each site switch has no extra effect once it is on.
        settings.setJavaScriptEnabled(true);

        switch (site) {
            case "Facebook":
                webView.loadUrl("http://www.facebook.com");
                break;
            case "Twitter":
                webView.loadUrl("http://www.twitter.com");
                break;
            case "Google":
                webView.loadUrl("http://www.google.com");
                break;
            case "Snapchat":
                webView.loadUrl("https://accounts.snapchat.com/accounts/login");
                break;
            case "Gmail":
                webView.loadUrl("http://www.google.com/gmail");
                break;
            case "Instagram":
                webView.loadUrl("https://www.instagram.com/");
                break;
            case "LinkedIn":
                webView.loadUrl("https://eg.linkedin.com/");
                break;
            case "VK":
                webView.loadUrl("https://vk.com/");
                break;
            case "Youtube":
                webView.loadUrl("http://www.youtube.com");
                break;
            case "Messenger":
                webView.loadUrl("https://www.facebook.com/messenger");
                break;
            case "Tumblr":
                webView.loadUrl("https://www.tumblr.com/");
                break;
            default:
                webView.loadUrl("https://www.facebook.com/");
        }

        // A plain WebViewClient makes links and redirects load inside this WebView; without one,
        // WebView hands each new address to the system, which can open another app.
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Back steps through WebView history first and calls super to finish the activity only when
     * there is no earlier page.
     */
    @Override
    public void onBackPressed() {
        //Check if we can go to previous page
        if (webView.canGoBack()) webView.goBack(); else super.onBackPressed();
    }

    /**
     * Unlike onBackPressed, this button does nothing on the first page instead of leaving the
     * activity.
     */
    public void onClickBack(View view) {
        if (webView.canGoBack()) webView.goBack();
    }

    public void onClickForward(View view) {
        if (webView.canGoForward()) webView.goForward();
    }

    /**
     * Opens MainActivity through a new explicit intent; this activity is not finished here.
     */
    public void onClickHome(View view) {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Sends a fixed store link as plain text to whichever app handles ACTION_SEND for text/plain.
     */
    public void onClickShare(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=as.apps.browser"); // Set our app link!
        startActivity(shareIntent);
    }

    public void onClickMenu(View view) {
        menuLayout.setVisibility(View.VISIBLE);
    }

    public void onClickHide(View view) {
        menuLayout.setVisibility(View.GONE);
    }

    /**
     * Each site button reloads the WebView in place with a hard-coded key from loadWebSite's
     * switch; the menu stays open until the page is touched or hide is pressed.
     */
    public void onClickTumblr(View view) {
        loadWebSite("Tumblr");
    }

    public void onClickFacebook(View view) {
        loadWebSite("Facebook");
    }

    public void onClickTwitter(View view) {
        loadWebSite("Twitter");
    }

    public void onClickSnap(View view) {
        loadWebSite("Snapchat");
    }

    public void onClickGmail(View view) {
        loadWebSite("Gmail");
    }

    public void onClickInstagram(View view) {
        loadWebSite("Instagram");
    }

    public void onClickLinkedIn(View view) {
        loadWebSite("LinkedIn");
    }

    public void onClickVK(View view) {
        loadWebSite("VK");
    }

    public void onClickYoutube(View view) {
        loadWebSite("Youtube");
    }

    public void onClickMessenger(View view) {
        loadWebSite("Messenger");
    }

}
