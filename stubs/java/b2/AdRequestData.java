// Stand-in for the ads SDK's internal request data; the stand-in server needs none of it.
package b2;

public final class AdRequestData {
}
