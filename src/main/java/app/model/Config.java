/*
 * Immutable message holding one Span at protobuf tag 1. It is created only through ConfigBuilder,
 * whose range starts as null, so a Config built without setRange, like DEFAULT, carries no range.
 */
package app.model;

import com.google.firebase.encoders.proto.Protobuf;

public final class Config {
    private static final Config DEFAULT = Config.builder().build();

    private final Span range;

    Config(Span range) {
        this.range = range;
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    @Protobuf(tag = 1)

    public Span getRange() {
        return range;
    }

    public static final class ConfigBuilder {
        private Span range = null;

        ConfigBuilder() {}

        public Config build() {
            return new Config(range);
        }

        public ConfigBuilder setRange(Span range) {
            this.range = range;
            return this;
        }
    }

}
