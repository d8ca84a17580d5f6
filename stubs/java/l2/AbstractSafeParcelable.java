// Stand-in for the ads SDK's base of safe parcelables (another name of it).
package l2;

public abstract class AbstractSafeParcelable extends safeparcel.AbstractSafeParcelable {
}
