/*
 * Describes one typed configuration value by key, default and type code, and reads it from the
 * preferences of the current FlagStore holder. Type 1 is boolean, 2 long, 3 double, and any other
 * code is read as a string. With no holder set, getValue returns the default.
 */
package ads;

import data.Payload;

public final class ConfigFlag
{
    public final String key;
    public final Object defaultValue;
    public final int type;
    
    public ConfigFlag(final int type, final Object defaultValue, final String key) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
    }
    
    public static ConfigFlag ofString(final String s, final String s2) {
        return new ConfigFlag(4, s2, s);
    }
    
    public static ConfigFlag ofBoolean(final String s, final boolean b) {
        return new ConfigFlag(1, b, s);
    }
    
    public final Object getValue() {
        final SharedStateHolder sharedStateHolder = (SharedStateHolder) FlagStore.current.get();
        if (sharedStateHolder == null) {
            Unused.drop(FlagStore.pending.get());
            return this.defaultValue;
        }
        switch (this.type) {
            default: {
                return sharedStateHolder.state.preferences.getString(this.key, (String)this.defaultValue);
            }
            // A stored entry of another type makes getBoolean throw ClassCastException. The entry
            // is then re-read as a string and parsed with Boolean.valueOf, so "TRUE" gives true
            // and any other text gives false.
            case 1: {
                final Object value = this.defaultValue;
                final String key = this.key;
                final SharedState state = sharedStateHolder.state;
                try {
                    return state.preferences.getBoolean(key, (boolean)value);
                }
                catch (ClassCastException ex) {
                    return Boolean.valueOf(state.preferences.getString(key, String.valueOf(value)));
                }
            }
            case 3: {
                final Object value2 = this.defaultValue;
                final String key2 = this.key;
                final SharedState state2 = sharedStateHolder.state;
                try {
                    // The default must be a Double: it is narrowed to float for the lookup, and
                    // the float result is widened back to double. The string fallback uses
                    // Double.valueOf, which throws on unparsable text.
                    return (double)state2.preferences.getFloat(key2, (float)(double)value2);
                }
                catch (ClassCastException ex2) {
                    return Double.valueOf(state2.preferences.getString(key2, String.valueOf(value2)));
                }
            }
            case 2: {
                final Object value3 = this.defaultValue;
                final String key3 = this.key;
                final SharedState state3 = sharedStateHolder.state;
                try {
                    return state3.preferences.getLong(key3, (long)value3);
                }
                catch (ClassCastException ex3) {
                    // For an entry stored as int, the long default is narrowed (10000L becomes
                    // 10000) and the int result is widened back to long.
                    return (long)state3.preferences.getInt(key3, (int)(long)value3);
                }
            }
        }
    }

    /**
     * Sets the same fields, with the default given as a Payload and the type code last.
     */
    public ConfigFlag(final Payload defaultValue, final String key, final int type) {
        this.defaultValue = defaultValue;
        this.key = key;
        this.type = type;
    }
}
