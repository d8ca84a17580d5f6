package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class SdkVersion extends l2.AbstractSafeParcelable {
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
    int pos = u2.SafeParcelWriter.m0(parcel, 20293);
    u2.SafeParcelWriter.i0(parcel, 2, this.versionName);
    u2.SafeParcelWriter.writeInt(parcel, 3, this.major);
    u2.SafeParcelWriter.writeInt(parcel, 4, this.minor);
    u2.SafeParcelWriter.writeBoolean(parcel, 5, this.showAds);
    u2.SafeParcelWriter.writeBoolean(parcel, 6, this.debugMode);
    u2.SafeParcelWriter.finishObjectHeader(parcel, pos);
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
