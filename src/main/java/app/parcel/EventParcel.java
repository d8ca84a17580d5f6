/*
 * Holds one event record and writes it in a self-describing parcel layout. An object header comes
 * first, then each field tagged with ids 1 to 8 in declaration order, and the header is closed at
 * the end.
 */
package app.parcel;

import ads.SafeParcelCreator;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import serialization.SafeParcelWriter;

/**
 * All fields are final and set once in the constructor; writeToParcel only reads them.
 */
public final class EventParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new SafeParcelCreator(3);

    public final long timestampMillis;

    public final long elapsedMillis;

    public final boolean enabled;

    public final String name;

    public final String origin;

    public final String value;

    public final Bundle params;

    public final String appId;

    public EventParcel(long timestampMillis, long elapsedMillis, boolean enabled, String name, String origin,
                       String value, Bundle params, String appId) {
        this.timestampMillis = timestampMillis;
        this.elapsedMillis = elapsedMillis;
        this.enabled = enabled;
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.params = params;
        this.appId = appId;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position must reach finishObjectHeader after the last field, so every field
        // write stays between these two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(out, 20293);
        // Headers of the two long fields: field id in the low 16 bits, size 8 in the high bits.
        out.writeInt(524289);
        out.writeLong(timestampMillis);
        // This follows the same header pattern as above: 524290 is 8 × 65536 + 2, field 2 with 8
        // bytes, just as 524289 was 8 × 65536 + 1.
        out.writeInt(524290);
        out.writeLong(elapsedMillis);
        SafeParcelWriter.writeBoolean(out, 3, enabled);
        SafeParcelWriter.writeString(out, 4, name);
        SafeParcelWriter.writeString(out, 5, origin);
        SafeParcelWriter.writeString(out, 6, value);
        SafeParcelWriter.writeBundle(out, 7, params);
        SafeParcelWriter.writeString(out, 8, appId);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
