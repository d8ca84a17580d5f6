// Stand-in for the SDKs' object wrapper interface under its other name; see p2.IObjectWrapper.
package wrapper;

public interface Wrapped extends p2.IObjectWrapper {
}
