package androidx.activity.result;

import contract.ResultContract;

/**
 * Holds a c_2 and a contract as a pair; neither is checked for null.
 */
public final class e_2 {

    public final c_2 a;
    public final ResultContract b;

    public e_2(c_2 callback, ResultContract contract) {
        this.a = callback;
        this.b = contract;
    }
}
