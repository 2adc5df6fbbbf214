/*
 * Immutable pair of longs, start at tag 1 and end at tag 2, used as the range inside Config.
 * SpanBuilder defaults both to 0, and build() does not compare them, so a Span with its end below
 * its start can be built.
 */
package app.model;

import com.google.firebase.encoders.proto.Protobuf;

public final class Span {
    private static final Span DEFAULT = Span.builder().build();

    private final long start;
    private final long end;

    Span(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public static SpanBuilder builder() {
        return new SpanBuilder();
    }

    @Protobuf(tag = 1)
    public long getStart() {
        return start;
    }

    @Protobuf(tag = 2)
    public long getEnd() {
        return end;
    }

    public static final class SpanBuilder {
        private long start = 0L;
        private long end = 0L;

        SpanBuilder() {}

        public Span build() {
            return new Span(start, end);
        }

        public SpanBuilder setEnd(long end) {
            this.end = end;
            return this;
        }

        public SpanBuilder setStart(long start) {
            this.start = start;
            return this;
        }
    }

}
