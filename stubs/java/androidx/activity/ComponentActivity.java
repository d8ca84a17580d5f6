// Stand-in for androidx.activity.ComponentActivity: an activity that owns an ActivityResultRegistry.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultCallback;

import contract.ResultContract;
import launcher.ResultLauncher;

public class ComponentActivity extends Activity {
    public final ActivityResultRegistry registry = new ActivityResultRegistry() {
        public void onLaunch(int requestCode, ResultContract contract, Object input) {
            startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
        }
    };
    private int nextKey;

    /**
     * Unlike androidx, which throws for registration once the activity has started, this stub
     * registers at any time and never unregisters.
     */
    public final ResultLauncher registerForActivityResult(ResultContract contract, ActivityResultCallback callback) {
        return registry.register("activity_rq#" + nextKey++, contract, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!registry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
