/*
 * Keeps no state, so the system can destroy and re-create this page through the empty constructor
 * without losing anything. MainActivityTest reaches it as the pager's second fragment and opens
 * Youtube from its buttons.
 */
package as.apps.facebooklite;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the favorites layout, a few site buttons bound to MainActivity's handlers. It holds no
 * logic of its own.
 */
public class FavoritesFragment extends Fragment {

    /**
     * A public no-argument constructor lets the system re-create the fragment.
     */
    public FavoritesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false because the pager attaches the view itself.
        return inflater.inflate(R.layout.favorites_fragment, container, false);
    }

}
