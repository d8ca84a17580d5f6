// Stand-in for the SDKs' object wrapper interface: a binder that carries a local object.
package p2;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
