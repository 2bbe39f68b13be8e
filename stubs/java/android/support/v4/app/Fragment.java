package android.support.v4.app;

/*
 * Stand-in for the Support Library's Fragment (com.android.support:support-fragment, whose resources cannot be
 * linked beside androidx), for the build only: arouter-compiler 1.5.2's RouteProcessor looks this type up by name
 * for every @Route and fails when it is missing. Nothing extends or uses it; at run time ARouter (jetified) tests
 * androidx.fragment.app.Fragment.
 */
public class Fragment {
}
