package app.installations;

import com.google.firebase.installations.g_2;

import t5.l_2;

/* Supplies the installation id and an auth token, both asynchronously.
 *
 */
public interface InstallationAuthProvider {
    l_2<String> getId();

    /**
     * The caller decides on each call whether a refresh is requested.
     */
    l_2<g_2> getToken(boolean refresh);
}
