/*
 * Immutable message pairing a name at tag 1 with a list of Failure entries at tag 2, created
 * through EventGroupBuilder.
 */
package app.model;

import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventGroup {
    private static final EventGroup DEFAULT = EventGroup.builder().build();

    private final String name;
    private final List<Failure> events;

    EventGroup(String name, List<Failure> events) {
        this.name = name;
        this.events = events;
    }

    public static EventGroupBuilder builder() {
        return new EventGroupBuilder();
    }

    @Protobuf(tag = 2)

    public List<Failure> getEvents() {
        return events;
    }

    @Protobuf(tag = 1)

    public String getName() {
        return name;
    }

    public static final class EventGroupBuilder {
        /**
         * Defaults are an empty name and an empty list, so a group built without setters holds no
         * nulls.
         */
        private String name = "";
        private List<Failure> events = new ArrayList<>();

        EventGroupBuilder() {}

        public EventGroup build() {
            // The list is wrapped, not copied: a list given to setEvents and changed later shows
            // the change in the built group, while callers of getEvents cannot modify it.
            return new EventGroup(name, Collections.unmodifiableList(this.events));
        }

        public EventGroupBuilder setEvents(List<Failure> events) {
            this.events = events;
            return this;
        }

        public EventGroupBuilder setName(String name) {
            this.name = name;
            return this;
        }
    }

}
