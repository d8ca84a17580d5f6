// Stand-in for the SDKs' object wrapper interface: a binder that carries a local object.
package wrappers;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
