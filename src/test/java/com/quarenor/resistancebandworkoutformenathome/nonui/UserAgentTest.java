/*
 * Builds a Firebase ComponentRuntime from one library component and the UserAgentPublisher
 * component, then asks the runtime for HeartBeatInfo. The expected user agent is the library name
 * and version joined by a slash. That shows the publisher collects the library components
 * registered beside it.
 */
package com.quarenor.resistancebandworkoutformenathome.nonui;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;

import app.firebase.heartbeat.HeartBeatInfo;
import app.firebase.heartbeat.LibraryComponents;
import app.firebase.heartbeat.UserAgentPublisher;

public class UserAgentTest {

    @Test
    public void userAgentListsTheRegisteredLibraries() {
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(LibraryComponents.libraryComponent("fire-core", "20.0.0"))
                .addComponent(UserAgentPublisher.component())
                .build();

        HeartBeatInfo info = runtime.get(HeartBeatInfo.class);

        assertEquals("fire-core/20.0.0", info.getUserAgent());
    }
}
