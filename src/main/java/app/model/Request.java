/*
 * Top-level message joining a Window2 at tag 1, the event groups at tag 2, a Config at tag 3 and a
 * label at tag 4. RequestBuilder gathers groups one by one through addGroup, and toByteArray
 * passes the built Request to ProtoEncoder to get its bytes.
 */
package app.model;

import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Request {
    private static final Request DEFAULT = Request.builder().build();

    private final Window2 window;
    private final List<EventGroup> groups;
    private final Config config;

    private final String label;

    Request(Window2 window, List<EventGroup> groups, Config config, String label) {
        this.window = window;
        this.groups = groups;
        this.config = config;
        this.label = label;
    }

    public static RequestBuilder builder() {
        return new RequestBuilder();
    }

    @Protobuf(tag = 4)

    public String getLabel() {
        return label;
    }

    @Protobuf(tag = 3)

    public Config getConfig() {
        return config;
    }

    @Protobuf(tag = 2)

    public List<EventGroup> getGroups() {
        return groups;
    }

    @Protobuf(tag = 1)

    public Window2 getWindow() {
        return window;
    }

    public byte[] toByteArray() {
        return ProtoEncoder.encode(this);
    }

    public static final class RequestBuilder {
        /**
         * Window and config start as null and the label as empty, so a bare build() has no window
         * or config.
         */
        private Window2 window = null;
        private List<EventGroup> groups = new ArrayList<>();
        private Config config = null;

        private String label = "";

        RequestBuilder() {}

        public RequestBuilder addGroup(EventGroup group) {
            // Groups keep the order in which they were added.
            this.groups.add(group);
            return this;
        }

        public Request build() {
            // The unmodifiable view wraps the builder's own list, so groups added through the same
            // builder after build() also appear in the Request already built.
            return new Request(window, Collections.unmodifiableList(groups), config, label);
        }

        public RequestBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public RequestBuilder setConfig(Config config) {
            this.config = config;
            return this;
        }

        public RequestBuilder setWindow(Window2 window) {
            this.window = window;
            return this;
        }
    }

}
