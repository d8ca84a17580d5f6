// Stand-in for the ads SDK's ad manager creator; AdManagerBuilder does the building in-process.
package ads;

public final class AdManagerCreator {
}
