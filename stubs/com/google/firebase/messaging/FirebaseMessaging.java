// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging). There
// is no messaging server: getToken() completes with a token made up once per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging sInstance;

    private final String mToken = "local-" + UUID.randomUUID();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseMessaging();
        }
        return sInstance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(mToken);
    }

    public void setAutoInitEnabled(boolean enabled) {
    }
}
