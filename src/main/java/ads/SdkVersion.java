/*
 * Parcelable record of an SDK version. Its two-int constructor derives the version name and fixes
 * showAds to true and debugMode to false; for example, SdkVersion(21, 3) gets
 * "afma-sdk-a-v21.3.0".
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class SdkVersion extends safeparcel.AbstractSafeParcelable {
  public static final Parcelable.Creator<SdkVersion> CREATOR =
      new SafeParcelCreator(2);
  public final String versionName;
  public final int major;
  public final int minor;
  public final boolean showAds;
  public final boolean debugMode;

  public SdkVersion(int major, int minor) {
    this("afma-sdk-a-v" + major + "." + minor + ".0",
        major,
        minor,
        true,
        false);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Writes the five fields under ids 2 to 6 inside one object header; finishObjectHeader closes
    // the header at pos, so every field write must sit between these two calls.
    int pos = serialization.SafeParcelWriter.beginObjectHeader(parcel, 20293);
    serialization.SafeParcelWriter.writeString(parcel, 2, this.versionName);
    serialization.SafeParcelWriter.writeInt(parcel, 3, this.major);
    serialization.SafeParcelWriter.writeInt(parcel, 4, this.minor);
    serialization.SafeParcelWriter.writeBoolean(parcel, 5, this.showAds);
    serialization.SafeParcelWriter.writeBoolean(parcel, 6, this.debugMode);
    serialization.SafeParcelWriter.finishObjectHeader(parcel, pos);
  }

  public SdkVersion(
      String versionName,
      int major,
      int minor,
      boolean showAds,
      boolean debugMode) {
    this.versionName = versionName;
    this.major = major;
    this.minor = minor;
    this.showAds = showAds;
    this.debugMode = debugMode;
  }
}
