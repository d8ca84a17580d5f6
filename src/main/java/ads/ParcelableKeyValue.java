package ads;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.ParcelHelpers;
import safeparcel.ParcelableBase;

import java.util.Arrays;

public final class ParcelableKeyValue extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableKeyValue> CREATOR = new AdsParcelCreator(1);
   public final String key;
   public final int version;

   public ParcelableKeyValue(String key, int version) {
      this.key = key;
      this.version = version;
   }

   @Override
   public final boolean equals(Object other) {
      // Equal when both key and version match.
      if (other != null && other instanceof ParcelableKeyValue) {
         ParcelableKeyValue that = (ParcelableKeyValue)other;
         return ParcelHelpers.equal(this.key, that.key) && ParcelHelpers.equal(this.version, that.version);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same two fields equals compares, so equal objects hash equal.
      Object[] values = new Object[2];
      values[0] = this.key;
      values[1] = this.version;
      return Arrays.hashCode(values);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelHelpers.beginHeader(parcel, 20293);
      // Field ids start at 2; id 1 is never written.
      ParcelHelpers.writeString(parcel, 2, this.key);
      ParcelHelpers.writeInt(parcel, 3, this.version);
      ParcelHelpers.finishHeader(parcel, header);
   }
}
