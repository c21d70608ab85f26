/*
 * Creates startup components named in app metadata, each only after the components it lists as
 * dependencies, and caches each result. One instance from getInstance holds the application
 * context, the discovered classes and a map from each created class to what its create returned.
 * discoverComponents fills the discovered set and hands every class to initializeComponent, which
 * recurses through the dependencies.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import androidx.tracing.Trace;

import com.milerix.servers.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;


public final class AppInitializer {

    public static final Object LOCK = new Object();
    /**
     * Volatile so that a thread reading a non-null value sees the instance fully built inside the
     * lock.
     */
    public static volatile AppInitializer sInstance;

    public final HashSet<Class<? extends Component<?>>>
            mDiscovered;
    public final Context mContext;

    /**
     * Maps each class whose create finished to its result; it answers repeat calls and lets
     * dependencies that are already built be skipped.
     */
    public final HashMap<Class<?>, Object> mInitialized;

    public AppInitializer(Context context) {
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    public static AppInitializer getInstance(Context context) {
        // Checked first without the lock and then with it, so only the first call builds the
        // instance; later calls ignore their context argument.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    // Creates a component after its dependencies; meeting a component that is still
    // being created means the dependencies form a cycle.
    @SuppressWarnings("unchecked")
    public final <T> T initializeComponent(
            Class<? extends Component<?>>
                    component, Set<Class<?>> initializing) {
        boolean traceEnabled = Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // The set holds the components being created on the current path. If A depends on B
            // and B depends on A, A is added, B is added while A's dependencies are visited, and
            // B's dependency A is then found here.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                throw new IllegalStateException(message);
            }

            Object result;
            if (!mInitialized.containsKey(component)) {
                // Marked before its dependencies are visited and unmarked only after create
                // succeeds, so meeting it again during that time means a cycle.
                initializing.add(component);
                try {
                    Object instance = component.getDeclaredConstructor().newInstance();
                    List<Class<? extends Component<?>>> dependencies =
                            (List<Class<? extends Component<?>>>)
                                    ((Component<?>) instance).dependencies();

                    // dependencyComponent is a Component which instance needs to the built
                    // before initializing the current one.
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Component<?>> dependencyComponent :
                                dependencies) {
                            if (!mInitialized.containsKey(dependencyComponent)) {
                                // Initialize the dependency the dependencyComponent first.
                                initializeComponent(dependencyComponent, initializing);
                            }
                        }
                    }

                    // Invoke create() on instance, guaranteeing component dependencies are
                    // initialized before the class instance itself.
                    result = ((Component<?>) instance).create(mContext);

                    initializing.remove(component);

                    // Finally add it the map so that it is not initialized again.
                    mInitialized.put(component, result);
                } catch (Throwable throwable) {
                    // Every failure is wrapped here, including a cycle error thrown by a nested
                    // call, so the error is wrapped once per enclosing level.
                    throw new StartupException(throwable);
                }
            } else {
                result = mInitialized.get(component);
            }
            return (T) result;
        } finally {
            Trace.endSection();
        }
    }

    // Initializes every component whose metadata value is the androidx_startup string.
    @SuppressWarnings("unchecked")
    public final void discoverComponents(Bundle metadata) {
        String startup = mContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                Set<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    // Only keys whose value equals that string count. Classes that are not
                    // Components are skipped, but a key that names no class stops discovery with a
                    // StartupException.
                    if (startup.equals(value)) {
                        Class<?> component = Class.forName(key);
                        if (Component.class.isAssignableFrom(component)) {
                            mDiscovered.add((Class<? extends Component<?>>) component);
                        }
                    }
                }

                // One initializing set serves the whole loop. mDiscovered is a HashSet, so the
                // visiting order is not fixed and dependency order comes from initializeComponent
                // alone.
                for (Class<? extends Component<?>> component : mDiscovered) {
                    initializeComponent(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }
}
