package app.firebase.heartbeat;

import android.content.Context;

import d7.c_2;
import d7.e_2;
import d7.r_2;

public class LibraryComponents {
    /**
     * Registers a name and version fixed when the component is declared.
     */
    public static c_2<?> libraryComponent(String name, String version) {
        return c_2.l(LibraryVersion.create(name, version), LibraryVersion.class);
    }
    /**
     * The version is worked out only when the container builds this component, from the Context it
     * supplies.
     */
    public static c_2<?> contextComponent(String name, ContextExtractor<Context> extractor) {
        return c_2.m(LibraryVersion.class)
                .b(r_2.k(Context.class))
                .f(container -> LibraryComponents.buildComponent(name, extractor, container))
                .d();
    }

    private static LibraryVersion buildComponent(String name, ContextExtractor extractor, e_2 container) {
        return LibraryVersion.create(
                name, extractor.extract(container.a(Context.class)));
    }

    /**
     * Maps an input, here a Context, to the version string.
     */
    public interface ContextExtractor<T> {
        String extract(T input);
    }
}
