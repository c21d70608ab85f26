/*
 * Implementations return the created object from create, and dependencies lists the component
 * classes that must be created before this one.
 */
package app.startup;

import android.content.Context;

import java.util.List;

/**
 * A part of the app that AppInitializer creates at start, after the components it depends on.
 * It is named in the application's meta-data with the androidx_startup value.
 */
public interface Component<T> {
    T create(Context context);

    List<Class<? extends Component<?>>> dependencies();
}
