/*
 * Turns the model objects into protocol buffer bytes through one ProtobufEncoder, built once when
 * the class loads and shared by every call. Each registered encoder writes the getter values of
 * one model class under tagged field descriptors. When a getter returns another registered model
 * type, that value is written by that type's own encoder. Callers reach all of this through encode
 * only.
 */
package app.model;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtobufEncoder;

/**
 * Encodes the model classes as protocol buffers, each field under the tag its getter's @Protobuf
 * names (the annotation is not kept at run time, so the tags are repeated here).
 */
final class ProtoEncoder {
    private static final ProtobufEncoder ENCODER = ProtobufEncoder.builder()
            .registerEncoder(Request.class, (ObjectEncoder<Request>) (request, ctx) -> {
                ctx.add(field("window", 1), request.getWindow());
                ctx.add(field("groups", 2), request.getGroups());
                ctx.add(field("config", 3), request.getConfig());
                ctx.add(field("label", 4), request.getLabel());
            })
            .registerEncoder(Window2.class, (ObjectEncoder<Window2>) (window, ctx) -> {
                ctx.add(field("start", 1), window.getStart());
                ctx.add(field("end", 2), window.getEnd());
            })
            .registerEncoder(EventGroup.class, (ObjectEncoder<EventGroup>) (group, ctx) -> {
                ctx.add(field("name", 1), group.getName());
                ctx.add(field("events", 2), group.getEvents());
            })
            .registerEncoder(Failure.class, (ObjectEncoder<Failure>) (failure, ctx) -> {
                ctx.add(field("timestamp", 1), failure.getTimestamp());
                // Failure writes tags 1 and 3 and never tag 2, so the reason is written under tag
                // 3.
                ctx.add(field("reason", 3), failure.getReason());
            })
            .registerEncoder(Config.class, (ObjectEncoder<Config>) (config, ctx) -> ctx.add(field("range", 1), config.getRange()))
            .registerEncoder(Span.class, (ObjectEncoder<Span>) (span, ctx) -> {
                ctx.add(field("start", 1), span.getStart());
                ctx.add(field("end", 2), span.getEnd());
            })
            .build();

    private ProtoEncoder() {
    }

    /**
     * The name only labels the field, and the tag inside the AtProtobuf property sets the field
     * number on the wire.
     */
    private static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * The encoder is chosen by the object's registered class.
     */
    static byte[] encode(Object message) {
        return ENCODER.encode(message);
    }
}
