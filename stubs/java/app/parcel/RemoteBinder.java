// Stand-in for the analytics SDK's measurement service interface.
package app.parcel;

import android.os.IInterface;

public interface RemoteBinder extends IInterface {
}
