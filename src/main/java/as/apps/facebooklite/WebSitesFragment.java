/*
 * Fragment for the first tab that only inflates the site-list layout and keeps no state of its
 * own.
 */
package as.apps.facebooklite;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WebSitesFragment extends Fragment {

    public WebSitesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.website_fragment, container, false);
    }

}
