// Stand-in for the ads SDK's client singletons: where the ad manager creator lives.
package ads;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final AdManagerCreator managerCreator = new AdManagerCreator();
}
