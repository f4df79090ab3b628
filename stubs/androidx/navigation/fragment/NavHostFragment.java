// Stand-in for AndroidX Navigation's NavHostFragment: makes the controller from the graph and
// shows the start destination's fragment as its child.
package androidx.navigation.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

public class NavHostFragment extends Fragment {
    /**
     * AndroidX's container takes the host's own id instead.
     */
    private static final int CONTAINER = android.R.id.widget_frame;
    NavController navController;

    public static NavHostFragment create(int graphResId) {
        NavHostFragment host = new NavHostFragment();
        Bundle args = new Bundle();
        args.putInt("graph", graphResId);
        host.setArguments(args);
        return host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built anew each time; AndroidX restores the back stack from savedInstanceState.
        navController = new NavController(getActivity(), getArguments().getInt("graph"));
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(CONTAINER, Fragment.instantiate(getActivity(), navController.getStartClassName())).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(CONTAINER);
        return frame;
    }
}
