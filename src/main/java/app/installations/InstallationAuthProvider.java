package app.installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

/* Supplies the installation id and an auth token, both asynchronously.
 *
 */
public interface InstallationAuthProvider {
    Task<String> getId();

    /**
     * The caller decides on each call whether a refresh is requested.
     */
    Task<InstallationTokenResult> getToken(boolean refresh);
}
