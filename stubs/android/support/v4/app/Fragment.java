package android.support.v4.app;

/**
 * Stand-in for the old support-library Fragment type. ARouter's route processor (arouter-compiler)
 * looks this type up while it sorts routes, and a build without the support library has none; the
 * app routes to no support fragment.
 */
public class Fragment {
}
