// Stand-in for FirebaseMessaging of com.google.firebase:firebase-messaging, which Maven Central does
// not serve: only the members the app calls. The token is the `lanberio.fcm.token` setting, else a
// random id kept for the life of the process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final String TOKEN = System.getProperty("lanberio.fcm.token", UUID.randomUUID().toString());

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        // Done at once; the library's task may first fetch it from Firebase.
        return Tasks.forResult(TOKEN);
    }
}
