// Stand-in for the ads SDK's base of safe parcelables (another name of AbstractSafeParcelable).
package safeparcel;

public abstract class ParcelableBase extends AbstractSafeParcelable {
}
