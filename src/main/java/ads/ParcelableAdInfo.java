/*
 * Carries a name, an enabled flag, an int value and a label across Parcels in the SafeParcel
 * layout, with CREATOR handling the reading side.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import serialization.SafeParcelWriter;

public final class ParcelableAdInfo extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ParcelableAdInfo> CREATOR = new androidx.activity.result.SharedParcelCreator(27);
   public final int value;
   public final String label;
   public final String name;
   public final boolean enabled;

   public ParcelableAdInfo(String name, boolean enabled, int value, String label) {
      this.name = name;
      this.enabled = enabled;
      this.value = value;
      this.label = label;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The int returned here is the handle finishObjectHeader needs to close this object, so
      // every field write must sit between the two calls. Ids 1 to 4 tag the fields and must stay
      // in step with the reader.
      int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
      SafeParcelWriter.writeString(parcel, 1, this.name);
      SafeParcelWriter.writeBoolean(parcel, 2, this.enabled);
      SafeParcelWriter.writeInt(parcel, 3, this.value);
      SafeParcelWriter.writeString(parcel, 4, this.label);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
