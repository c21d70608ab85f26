/*
 * Two enum constants give shared, stateless success callbacks whose onSuccess does nothing.
 */
package app.listeners;

import io.realm.Realm;

/** Completion of resetting a movie's or a series' resume point; nothing follows it. */
public enum ResumeResetCallbacks implements Realm.Transaction.OnSuccess {
    MOVIE, SERIES;

    @Override
    public void onSuccess() {
    }
}
