/*
 * Tells the start-up framework how to build the shared SeriesRepository. create opens the default
 * Realm and hands it to the repository, and dependencies says nothing must be built before it.
 */
package helpers;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import app.startup.Component;
import io.realm.Realm;

/** Start-up component: the repository over the app's database, which every screen reads. */
public final class RepositoryComponent implements Component<SeriesRepository> {
    @Override
    public SeriesRepository create(Context context) {
        return new SeriesRepository(Realm.getDefaultInstance());
    }

    @Override
    public List<Class<? extends Component<?>>> dependencies() {
        return Collections.emptyList();
    }
}
