// Stand-in for the ads SDK's ad manager creator; AdManagerBuilder does the building in-process.
package b2;

public final class AdManagerCreator {
}
