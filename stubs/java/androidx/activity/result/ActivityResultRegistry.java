// Stand-in for androidx.activity.result.ActivityResultRegistry.
package androidx.activity.result;

import android.content.Intent;

import contract.ResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ActivityResultRegistry {
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, Integer> keyToRequestCode = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Map<String, CallbackAndContract> keyToCallback = new HashMap<>();
    private int nextRequestCode = 65536;

    public abstract void onLaunch(int requestCode, ResultContract contract, Object input);

    public final RegisteredLauncher register(String key, ResultContract contract, ActivityResultCallback callback) {
        if (!keyToRequestCode.containsKey(key)) {
            // Request codes count up from 65536 here; androidx picks random codes at or above
            // 65536 and retries on a collision.
            int requestCode = nextRequestCode++;
            keyToRequestCode.put(key, requestCode);
            requestCodeToKey.put(requestCode, key);
        }
        keyToCallback.put(key, new CallbackAndContract(callback, contract));
        return new RegisteredLauncher(this, key, contract, 0);
    }

    public final void unregister(String key) {
        Integer requestCode = keyToRequestCode.remove(key);
        if (requestCode != null) {
            requestCodeToKey.remove(requestCode);
        }
        launchedKeys.remove(key);
        keyToCallback.remove(key);
    }

    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        launchedKeys.remove(key);
        CallbackAndContract entry = keyToCallback.get(key);
        entry.callback.onActivityResult(entry.contract.parseResult(resultCode, data));
        return true;
    }
}
