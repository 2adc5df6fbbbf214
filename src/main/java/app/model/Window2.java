/*
 * Immutable start and end longs, encoded at tags 1 and 2, used as the window of a Request. It has
 * the same fields and tags as Span but is a separate type; WindowBuilder defaults both bounds to 0
 * and build() does not compare them.
 */
package app.model;

import com.google.firebase.encoders.proto.Protobuf;

public final class Window2 {
    private static final Window2 DEFAULT = Window2.builder().build();

    private final long start;
    private final long end;

    Window2(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public static WindowBuilder builder() {
        return new WindowBuilder();
    }

    @Protobuf(tag = 2)
    public long getEnd() {
        return end;
    }

    @Protobuf(tag = 1)
    public long getStart() {
        return start;
    }

    public static final class WindowBuilder {
        private long start = 0L;
        private long end = 0L;

        WindowBuilder() {}

        public Window2 build() {
            return new Window2(start, end);
        }

        public WindowBuilder setEnd(long end) {
            this.end = end;
            return this;
        }

        public WindowBuilder setStart(long start) {
            this.start = start;
            return this;
        }
    }

}
