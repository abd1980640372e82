/*
 * Lazily loads a user id once from the default shared preferences into a static field. The
 * volatile flag lets later calls return without locking. The first caller takes the write lock,
 * re-checks the flag, reads the stored string (null if absent) and marks it loaded.
 */
package app.analytics;

import android.preference.PreferenceManager;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.facebook.FacebookSdk;

public abstract class UserIdStore {
    private static final String USER_ID_USER_DEFAULTS_KEY = "com.facebook.appevents.AnalyticsUserIDStore.userID";
    public static final ReentrantReadWriteLock userLock = new ReentrantReadWriteLock();

    public static String userId;
    public static volatile boolean userIdLoaded;

    public static void loadUserId() {
        if (userIdLoaded) {
            return;
        } else {
            userLock.writeLock().lock();
            try {
                // Rechecked under the lock so threads racing past the first check read preferences
                // only once.
                if (!userIdLoaded) {
                    userId = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                            .getString(USER_ID_USER_DEFAULTS_KEY, null);
                    userIdLoaded = true;
                }
            } finally {
                userLock.writeLock().unlock();
            }
        }
    }

}
