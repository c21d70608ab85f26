/*
 * Each constant can be given where Realm expects a transaction success listener; both constants
 * share one empty handler.
 */
package app.callbacks;

import io.realm.Realm;

/** Completion of restoring a movie's or a series' resume point; nothing follows it. */
public enum ResumeSaveCallbacks implements Realm.Transaction.OnSuccess {
    MOVIE, SERIES;

    @Override
    public void onSuccess() {
    }
}
