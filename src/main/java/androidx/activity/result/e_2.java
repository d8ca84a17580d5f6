package androidx.activity.result;

import contract.ResultContract;

/**
 * Holds an ActivityResultCallback and a contract as a pair; neither is checked for null.
 */
public final class e_2 {

    public final ActivityResultCallback a;
    public final ResultContract b;

    public e_2(ActivityResultCallback callback, ResultContract contract) {
        this.a = callback;
        this.b = contract;
    }
}
