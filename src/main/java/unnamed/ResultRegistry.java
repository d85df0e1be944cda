/*
 * Maps integer request codes to string keys and decides what happens to a result delivered under
 * one. When the key has no registered callback, the result code and intent are wrapped and saved
 * in savedState under the key, and any pending entry for that key is dropped.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ResultRegistry {
    public final LinkedHashMap requestCodeToKey = new LinkedHashMap();
    public final LinkedHashMap keyToRequestCode = new LinkedHashMap();
    public final ArrayList keyList = new ArrayList();
    public final transient LinkedHashMap keyToCallbacks = new LinkedHashMap();
    public final LinkedHashMap pendingResults = new LinkedHashMap();
    public final Bundle savedState = new Bundle();

    public ResultRegistry() {
        // Allocated but never stored.
        new LinkedHashMap();
    }

    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        // requestCode is boxed to Integer for the lookup, so the map must use Integer keys. An
        // unknown code returns false at once.
        String key = (String) this.requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        if (this.keyToCallbacks.get(key) == null) {
            this.pendingResults.remove(key);
            this.savedState.putParcelable(key, new ActivityResult(data, resultCode));
            return true;
        }
        Checks.resultNotHandled();
        return false;
    }
}
