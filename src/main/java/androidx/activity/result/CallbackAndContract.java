package androidx.activity.result;

import contract.ResultContract;

/**
 * Holds an ActivityResultCallback and a contract as a pair; neither is checked for null.
 */
public final class CallbackAndContract {

    public final ActivityResultCallback callback;
    public final ResultContract contract;

    public CallbackAndContract(ActivityResultCallback callback, ResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
