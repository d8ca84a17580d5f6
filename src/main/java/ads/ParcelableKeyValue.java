/*
 * Parcelable pair of a string key and an int version, with value equality and a SafeParcel
 * encoding of both fields.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import serialization.SafeParcelWriter;

import java.util.Arrays;
import java.util.Objects;

public final class ParcelableKeyValue extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ParcelableKeyValue> CREATOR = new AdsParcelCreator(1);
   public final String key;
   public final int version;

   public ParcelableKeyValue(String key, int version) {
      this.key = key;
      this.version = version;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != null && other instanceof ParcelableKeyValue) {
         ParcelableKeyValue that = (ParcelableKeyValue)other;
         // Objects.equals handles a null key, so two instances with null keys and equal versions
         // are equal, while ("a",1) and ("a",2) are not. The version is boxed for the comparison.
         return Objects.equals(this.key, that.key) && Objects.equals(this.version, that.version);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      Object[] values = new Object[2];
      values[0] = this.key;
      values[1] = this.version;
      // Hashing the same two values that equals compares keeps equal instances at equal hash
      // codes.
      return Arrays.hashCode(values);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
      SafeParcelWriter.writeString(parcel, 2, this.key);
      SafeParcelWriter.writeInt(parcel, 3, this.version);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
