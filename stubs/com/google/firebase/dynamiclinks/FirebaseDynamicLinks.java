// Stand-in for com.google.firebase:firebase-dynamic-links, which no registry serves:
// no link is ever pending, and links are built locally in their long form (there is no shortening
// service here).
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    protected FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /**
     * The link that opened the app: none is ever pending here, so the task succeeds with null.
     * Its type is left raw (a Task of PendingDynamicLinkData) because the callers attach both an
     * OnSuccessListener of PendingDynamicLinkData and an OnCompleteListener of Object to it.
     */
    @SuppressWarnings("rawtypes")
    public Task getDynamicLink(Intent intent) {
        Task<PendingDynamicLinkData> none = Tasks.forResult(null);
        return none;
    }
}
