/*
 * Holds shared flag definitions, each pairing a preference key with a typed default: one long
 * (type 2), two strings and two booleans. They are read through ConfigFlag.getValue, which falls
 * back to the default when no flag store is set.
 */
package ads;

public abstract class AdsFlags {
   public static final ConfigFlag DYNAMITE_LOAD_FAIL_SAMPLE_RATE = new ConfigFlag(2, 10000L, "gads:dynamite_load:fail:sample_rate");
   public static final ConfigFlag TRAFFIC_MULTIPLIER = ConfigFlag.ofString("gads:public_beta:traffic_multiplier", "1.0");
   public static final ConfigFlag CRASH_CLASS_PREFIX = ConfigFlag.ofString("gads:sdk_crash_report_class_prefix", "com.google.");
   public static final ConfigFlag CRASH_REPORT_ENABLED = ConfigFlag.ofBoolean("gads:sdk_crash_report_enabled", false);
   public static final ConfigFlag CRASH_REPORT_FULL_STACKTRACE = ConfigFlag.ofBoolean("gads:sdk_crash_report_full_stacktrace", false);
}
