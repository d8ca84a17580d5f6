// Stand-in for the ads SDK's mediation adapter creator handed to the ad manager builder.
package ads;

public final class CallbackHolder {
}
