/*
 * Immutable record of one failure: a timestamp at tag 1 and a Reason at tag 3, created through
 * FailureBuilder. Reason implements ProtoEnum, so what gets encoded is the explicit code from
 * getNumber(), not the constant's position.
 */
package app.model;

import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;

public final class Failure {
    private static final Failure DEFAULT = Failure.builder().build();

    private final long timestamp;
    private final Reason reason;

    Failure(long timestamp, Reason reason) {
        this.timestamp = timestamp;
        this.reason = reason;
    }

    public static FailureBuilder builder() {
        return new FailureBuilder();
    }

    @Protobuf(tag = 1)
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Tags are wire identifiers; this one is 3 with no field at 2, and changing either number
     * changes the encoded form.
     */
    @Protobuf(tag = 3)

    public Reason getReason() {
        return reason;
    }

    /**
     * Each constant carries an explicit code returned by getNumber(), so reordering or inserting constants
     * does not change existing codes.
     */
    public enum Reason implements ProtoEnum {
        REASON_UNKNOWN(0),

        MESSAGE_TOO_OLD(1),

        CACHE_FULL(2),

        PAYLOAD_TOO_BIG(3),

        MAX_RETRIES_REACHED(4),

        INVALID_PAYLOD(5),

        SERVER_ERROR(6);

        private final int code;

        Reason(int code) {
            this.code = code;
        }

        @Override
        public int getNumber() {
            return code;
        }
    }

    public static final class FailureBuilder {
        private long timestamp = 0L;
        /**
         * Starting at REASON_UNKNOWN, code 0, means a Failure built without setReason still has a
         * non-null reason; the timestamp likewise defaults to 0.
         */
        private Reason reason = Reason.REASON_UNKNOWN;

        FailureBuilder() {}

        public Failure build() {
            return new Failure(timestamp, reason);
        }

        public FailureBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public FailureBuilder setReason(Reason reason) {
            this.reason = reason;
            return this;
        }
    }

}
