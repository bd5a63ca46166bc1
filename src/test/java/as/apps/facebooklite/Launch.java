/*
 * Prints the toolbar title, the tab labels and the current page's button labels after a
 * launcher-style start, and asserts nothing.
 */
package as.apps.facebooklite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MainActivity as a launcher does, with Robolectric as the host, and prints
 * what the home screen shows. Run it with mvn test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling the main looper lets the pager's fragments attach and inflate before their views
        // are read.
        shadowOf(activity.getMainLooper()).idle();

        System.out.println("Title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        ViewPager pager = activity.findViewById(R.id.pager);
        // Takes the fragment at the pager's current index, which assumes the fragment manager
        // lists fragments in page order. getView is null if that page was never created.
        View page = activity.getSupportFragmentManager().getFragments().get(pager.getCurrentItem()).getView();
        // Expects the page's root to be a ViewGroup whose first child holds only Buttons. Any
        // other view there throws ClassCastException.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) page).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            System.out.println("Button: " + ((Button) buttons.getChildAt(i)).getText());
        }
    }
}
