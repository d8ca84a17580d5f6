// Stand-in for the ads SDK's client singletons; `c` reads flags.
package b2;

public final class m_2 {
    public static final m_2 d = new m_2();
    public final FlagStore c = FlagStore.instance;
}
