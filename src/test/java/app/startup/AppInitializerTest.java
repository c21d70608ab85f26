/*
 * Tests the startup initializer. Components are listed in manifest-style metadata, each is created
 * once after its dependencies, and cycles or unknown classes raise StartupException. The three
 * nested components record their creation in a shared static list so the tests can check the
 * order.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import helpers.RepositoryComponent;
import helpers.SeriesRepository;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static and shared by every test, so the test that checks it clears it first.
     */
    static final List<String> created = new ArrayList<>();

    public static class First implements Component<String> {
        @Override
        public String create(Context context) {
            created.add("first");
            return "first";
        }

        @Override
        public List<Class<? extends Component<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Second implements Component<String> {
        @Override
        public String create(Context context) {
            created.add("second");
            return "second";
        }

        @Override
        public List<Class<? extends Component<?>>> dependencies() {
            return Collections.singletonList(First.class);
        }
    }

    public static class Loop implements Component<String> {
        @Override
        public String create(Context context) {
            return "loop";
        }

        @Override
        public List<Class<? extends Component<?>>> dependencies() {
            // Names itself as a dependency, forming the smallest possible cycle.
            return Collections.singletonList(Loop.class);
        }
    }

    @Test
    public void theAppsStartCreatesTheRepositoryOnce() {
        AppInitializer initializer = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        // getInstance reads the application's own metadata, so the repository component is
        // discovered without being registered here.
        assertTrue(initializer.mDiscovered.contains(RepositoryComponent.class));
        SeriesRepository repository = SeriesRepository.getInstance();
        // The instance the initializer stored must be the repository's singleton, not a second
        // copy.
        assertSame(initializer.mInitialized.get(RepositoryComponent.class), repository);
        assertSame(repository, SeriesRepository.getInstance());
    }

    @Test
    public void aDependencyIsCreatedFirstAndOthersAreSkipped() {
        created.clear();
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        Bundle metadata = new Bundle();
        // Only entries whose value is exactly "androidx.startup" are components. Loop's other
        // value keeps it out, so its cycle is never reached.
        metadata.putString(Second.class.getName(), "androidx.startup");
        metadata.putString(Loop.class.getName(), "something else");
        initializer.discoverComponents(metadata);
        // First is not listed, yet it is created before Second because Second depends on it.
        assertEquals(List.of("first", "second"), created);
        assertFalse(initializer.mInitialized.containsKey(Loop.class));
    }

    @Test
    public void aCycleAndAnUnknownClassThrow() {
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        // The empty set is the in-progress set; Loop finds itself in it on the recursive call and
        // throws.
        assertThrows(StartupException.class, () -> initializer.initializeComponent(Loop.class, new HashSet<>()));
        Bundle metadata = new Bundle();
        // A name that matches no class makes discovery fail rather than skip the entry.
        metadata.putString("no.such.Component", "androidx.startup");
        assertThrows(StartupException.class, () -> initializer.discoverComponents(metadata));
    }
}
