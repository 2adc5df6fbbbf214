package encoding;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A custom encoder. Instances of this type create encoded byte array from the Java objects given to
 * {@link #encode(Object, OutputStream)} method. Instances of this class are immutable.
 *
 * <p>Objects are encoded with the {@link ObjectEncoder}s registered with {@link
 * Builder#registerEncoder}; types without an encoder go to the fallback encoder.
 */
public class DataEncoder {
  private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  private final ObjectEncoder<Object> fallbackEncoder;

  /**
   * Package-private and keeps the maps as given; Builder.build passes fresh copies, so no other
   * holder of a reference can change them.
   */
  DataEncoder(
      Map<Class<?>, ObjectEncoder<?>> objectEncoders,
      Map<Class<?>, ValueEncoder<?>> valueEncoders,
      ObjectEncoder<Object> fallbackEncoder) {
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /** Returns a new instance of the encoder builder. */
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  /** Encodes object o into the OutputStream, using objectEncoders to encode objects' fields */
  public void encode(@NonNull Object object, @NonNull OutputStream outputStream)
      throws IOException {
    // A new ObjectWriter for each call, so one DataEncoder can serve any number of encode calls
    // without them sharing a writer.
    new ObjectWriter(outputStream, objectEncoders, valueEncoders, fallbackEncoder).write(object);
  }

  /** Returns the data encoded as a byte array */
  @NonNull
  public byte[] encodeToBytes(@NonNull Object object) {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    try {
      encode(object, outputStream);
    } catch (IOException ignored) {
      // ignored; the bytes written so far are returned
    }
    return outputStream.toByteArray();
  }


  /** Builder for {@link DataEncoder}. */
  public static final class Builder implements EncoderConfig<Builder> {

    /**
     * Default fallback: any type without a registered encoder fails with EncodingException. For
     * anonymous or local classes getCanonicalName returns null, so the message then ends in
     * "null".
     */
    private static final ObjectEncoder<Object> defaultEncoder =
        (obj, enc) -> throwUnknownType(obj, enc);

    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
    private ObjectEncoder<Object> fallbackEncoder = defaultEncoder;

    private static void throwUnknownType(Object obj, ObjectEncoderContext encoderContext) {
      throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }

    /**
     * Creates an instance of {@link DataEncoder} based on the current configuration. Later changes
     * to this builder do not affect encoders that were already built.
     */
    public DataEncoder build() {
      // Shallow copies: later registrations on this builder never reach the built instance, but
      // the encoder objects themselves are shared.
      return new DataEncoder(
          new HashMap<>(objectEncoders), new HashMap<>(valueEncoders), fallbackEncoder);
    }

    @NonNull
    public Builder configure(@NonNull Configurator configurator) {
      // The configurator registers its encoders on this same builder; returning this allows
      // chaining.
      configurator.configure(this);
      return this;
    }

    @NonNull
    @Override
    public <U> Builder registerEncoder(
        @NonNull Class<U> clazz, @NonNull ObjectEncoder<? super U> encoder) {
      // Registering a class again replaces its earlier encoder, and any value encoder for that
      // class is dropped, so the class keeps only this object encoder.
      objectEncoders.put(clazz, encoder);
      valueEncoders.remove(clazz);
      return this;
    }

    @NonNull
    @Override
    public <U> Builder registerEncoder(
        @NonNull Class<U> clazz, @NonNull ValueEncoder<? super U> encoder) {
      // The mirror of the object-encoder registration: the class keeps only this value encoder.
      valueEncoders.put(clazz, encoder);
      objectEncoders.remove(clazz);
      return this;
    }
  }
}
