/*
 * Builds Firebase components that each add one LibraryVersion to a set. libraryComponent uses a
 * fixed name and version. contextComponent requires a Context and computes the version when the
 * component is created.
 */
package app.firebase.heartbeat;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class LibraryComponents {
    public static Component<?> libraryComponent(String name, String version) {
        return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
    }
    public static Component<?> contextComponent(String name, ContextExtractor<Context> extractor) {
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(container -> LibraryComponents.buildComponent(name, extractor, container))
                .build();
    }

    /**
     * Factory body for contextComponent: the name stays fixed, and the version is whatever string
     * the extractor returns for the app's Context.
     */
    private static LibraryVersion buildComponent(String name, ContextExtractor extractor, ComponentContainer container) {
        return LibraryVersion.create(
                name, extractor.extract(container.get(Context.class)));
    }

    public interface ContextExtractor<T> {
        String extract(T input);
    }
}
