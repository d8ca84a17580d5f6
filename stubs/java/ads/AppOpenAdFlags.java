// Stand-in for the ads SDK's app open ad flags.
package ads;

public final class AppOpenAdFlags {
    /** Off by default: the app open ad loads on the calling thread. */
    public static final ConfigFlag BG_THREAD_LOAD_ENABLED = ConfigFlag.ofBoolean("gads:app_open_ad:bg_thread_load:enabled", false);
    public static final ConfigFlag LOAD_ON_BG_THREAD = ConfigFlag.ofBoolean("gads:app_open_ad:load_on_bg_thread", true);
}
