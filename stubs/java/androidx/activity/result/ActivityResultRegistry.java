// Stand-in for androidx.activity.result.ActivityResultRegistry.
package androidx.activity.result;

import android.content.Intent;

import contract.ResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ActivityResultRegistry {
    public final Map<Integer, String> a = new HashMap<>();
    public final Map<String, Integer> b = new HashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final Map<String, CallbackAndContract> e = new HashMap<>();
    private int nextRequestCode = 65536;

    public abstract void b(int requestCode, ResultContract contract, Object input);

    public final d_2 register(String key, ResultContract contract, ActivityResultCallback callback) {
        if (!b.containsKey(key)) {
            int requestCode = nextRequestCode++;
            b.put(key, requestCode);
            a.put(requestCode, key);
        }
        e.put(key, new CallbackAndContract(callback, contract));
        return new d_2(this, key, contract, 0);
    }

    public final void f(String key) {
        Integer requestCode = b.remove(key);
        if (requestCode != null) {
            a.remove(requestCode);
        }
        d.remove(key);
        e.remove(key);
    }

    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = a.get(requestCode);
        if (key == null) {
            return false;
        }
        d.remove(key);
        CallbackAndContract entry = e.get(key);
        entry.callback.onActivityResult(entry.contract.parseResult(resultCode, data));
        return true;
    }
}
