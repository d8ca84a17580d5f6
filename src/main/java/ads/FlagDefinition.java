/*
 * Describes a flag by id, name and default value, and construction itself adds each definition to
 * the registry's definitions collection. Static helpers create SdkConstant flags of several value
 * kinds. registerExperimentId also lists its string flag, which has a null default, among the
 * registry's experiment ids.
 */
package ads;

import java.util.Collection;

public abstract class FlagDefinition {
  public final int flagId;
  public final String flagName;
  public final Object flagValue;

  public FlagDefinition(int flagId, String flagName, Object flagValue) {
    this.flagId = flagId;
    this.flagName = flagName;
    this.flagValue = flagValue;
    // Registration runs in this base constructor, before any subclass constructor body has
    // finished.
    FlagRegistry registry = FlagRegistry.instance;
    Collection collection = (Collection) registry.flags.definitions;
    collection.add(this);
  }

  /**
   * The created object is discarded, so only the effects of its construction remain.
   */
  public static void defineIntFlag(int value, String name) {
    new SdkConstant(name, Integer.valueOf(value), 1);
  }

  public static void defineLongFlag(long value, String name) {
    new SdkConstant(name, Long.valueOf(value), 2);
  }

  public static SdkConstant defineBooleanFlag(int id, String name, Boolean defaultValue) {
    SdkConstant flag = new SdkConstant(id, name, defaultValue);
    return flag;
  }

  public static SdkConstant defineStringFlag(String key, String defaultValue) {
    SdkConstant flag = new SdkConstant(key, defaultValue, 4);
    return flag;
  }

  public static void registerExperimentId() {
    SdkConstant flag =
        defineStringFlag("gads:sdk_core_constants:experiment_id", null);
    Collection collection = (Collection) FlagRegistry.instance.flags.experimentIds;
    collection.add(flag);
  }
}
