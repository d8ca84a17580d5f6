// Stand-in for the ads SDK's app open ad flags.
package r2;

import ads.ConfigFlag;

public final class t_2 {
    /** Off by default: the app open ad loads on the calling thread. */
    public static final ConfigFlag d = ConfigFlag.ofBoolean("gads:app_open_ad:bg_thread_load:enabled", false);
}
