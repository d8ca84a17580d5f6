// Stand-in for the ads SDK's internal request data; the stand-in server needs none of it.
package ads;

public final class AdRequestData {
}
