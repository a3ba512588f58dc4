// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, which is not served here:
// getToken() gives an already completed Task holding a registration token that is made once
// per process from a random UUID and then reused.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final String token = "local-" + UUID.randomUUID();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        // The Task is already complete on return, whereas the real getToken gives a Task that
        // completes asynchronously.
        return Tasks.forResult(token);
    }
}
