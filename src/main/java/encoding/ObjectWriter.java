/*
 * Turns an object graph into JSON text on an OutputStream through one JsonWriter that every
 * context shares. write hands a value to writeValue, which picks the JSON form by type. For other
 * objects it tries a registered ValueEncoder, then a registered ObjectEncoder, both matched by
 * exact runtime class, and otherwise uses the fallback encoder. Object encoders call back into
 * add, inline and nested on the same context, so writing recurses through writeValue. nested opens
 * a child context whose object stays open until the parent names its next field or ends its own
 * object, and closeNested enforces that order.
 */
package encoding;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * Writes one object as JSON for {@link DataEncoder}: an object with a registered {@link ObjectEncoder}
 * becomes a JSON object of the fields its encoder adds; a field whose type has a {@link ValueEncoder}
 * takes the single value that encoder adds through a {@link ValueWriter}. Strings, numbers, booleans,
 * collections, arrays, maps and byte arrays (Base64) are written directly.
 */
class ObjectWriter implements ObjectEncoderContext {
  /**
   * Shared with every nested child context, so all of them append to one stream in call order.
   */
  private final JsonWriter json;
  /**
   * Looked up by exact runtime class, so a subclass of a registered type does not match it.
   */
  private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  /**
   * Handles any non-enum object with no registered encoder, and inline objects whose class has
   * none.
   */
  private final ObjectEncoder<Object> fallbackEncoder;
  /**
   * One per context, reused by every add call that finds a value encoder.
   */
  private final ValueWriter valueWriter = new ValueWriter(this);
  /**
   * The object opened by nested under this context, or null; its JSON object stays open until
   * closeNested runs here.
   */
  private ObjectWriter child;

  /**
   * The maps are kept by reference, so later changes to them are seen while writing.
   */
  ObjectWriter(
      OutputStream outputStream,
      Map<Class<?>, ObjectEncoder<?>> objectEncoders,
      Map<Class<?>, ValueEncoder<?>> valueEncoders,
      ObjectEncoder<Object> fallbackEncoder) {
    this.json = new JsonWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
    // Lenient, so a bare value may stand at the root.
    this.json.setLenient(true);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /** A context for a nested object, writing to its parent's JSON. */
  private ObjectWriter(ObjectWriter parent) {
    // A child shares the writer and encoder maps but gets its own valueWriter and starts with no
    // open child.
    this.json = parent.json;
    this.objectEncoders = parent.objectEncoders;
    this.valueEncoders = parent.valueEncoders;
    this.fallbackEncoder = parent.fallbackEncoder;
  }

  /** Closes the open nested object, if any, before this context writes on. */
  private void closeNested() throws IOException {
    if (child != null) {
      // Grandchildren are closed first, so end markers come out innermost first, the reverse of
      // the begin order.
      child.closeNested();
      json.endObject();
      child = null;
    }
  }

  /** Writes the object and flushes it to the stream. */
  void write(@Nullable Object object) throws IOException {
    writeValue(object);
    // Pushes text buffered in the OutputStreamWriter on to the stream; the stream itself is not
    // closed.
    json.flush();
  }

  @SuppressWarnings("unchecked")
  private void writeValue(@Nullable Object value) throws IOException {
    // The checks run in order, so a Collection or Map stays a JSON array or object even if its
    // class has a registered encoder.
    if (value == null) {
      json.nullValue();
    } else if (value instanceof CharSequence) {
      json.value(value.toString());
    } else if (value instanceof Boolean) {
      json.value((Boolean) value);
    } else if (value instanceof Number) {
      json.value((Number) value);
    } else if (value instanceof byte[]) {
      // NO_WRAP keeps the Base64 text on one line, with no newline inside the JSON string.
      json.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
    } else if (value instanceof Collection) {
      json.beginArray();
      for (Object item : (Collection<?>) value) {
        writeValue(item);
      }
      json.endArray();
    } else if (value instanceof Object[]) {
      json.beginArray();
      for (Object item : (Object[]) value) {
        writeValue(item);
      }
      json.endArray();
    } else if (value instanceof Map) {
      json.beginObject();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        // Keys go through String.valueOf, so a null key becomes the name "null", and two keys with
        // the same text give duplicate names.
        json.name(String.valueOf(entry.getKey()));
        writeValue(entry.getValue());
      }
      json.endObject();
    } else if (valueEncoders.containsKey(value.getClass())) {
      // Outside a field (the root or a collection item) the value goes in bare: a fresh writer has no
      // field yet.
      ((ValueEncoder<Object>) valueEncoders.get(value.getClass())).encode(value, new ValueWriter(this));
    } else if (objectEncoders.containsKey(value.getClass())) {
      json.beginObject();
      ((ObjectEncoder<Object>) objectEncoders.get(value.getClass())).encode(value, this);
      // An encoder whose last call was nested leaves that object open; closing it first makes
      // endObject match the object begun above, not the nested one.
      closeNested();
      json.endObject();
    } else if (value instanceof Enum) {
      // Reached only when no encoder is registered for the enum's class; the constant name is
      // written as a string.
      json.value(((Enum<?>) value).name());
    } else {
      json.beginObject();
      // The fallback writes its fields into this same context, inside the object just begun.
      fallbackEncoder.encode(value, this);
      closeNested();
      json.endObject();
    }
  }

  /**
   * Every field write passes through here, so an open nested object is always closed before the
   * next name; a null field writes no name, leaving a bare value.
   */
  private void name(@Nullable FieldDescriptor field) throws IOException {
    closeNested();
    if (field != null) {
      json.name(field.getName());
    }
  }

  void encodeStringField(@Nullable FieldDescriptor field, @Nullable String value, boolean ignoreNulls)
      throws IOException {
    // With ignoreNulls false, a null string is still written, as a JSON null under the name.
    if (value == null && ignoreNulls) {
      return;
    }
    name(field);
    json.value(value);
  }

  void encodeBooleanField(@Nullable FieldDescriptor field, boolean value, boolean ignoreNulls)
      throws IOException {
    name(field);
    json.value(value);
  }

  /**
   * NaN and infinite floats and doubles reach here too; JsonWriter accepts them only because the
   * root writer was made lenient.
   */
  void encodeNumberField(@Nullable FieldDescriptor field, @NonNull Number value) throws IOException {
    name(field);
    json.value(value);
  }

  void encodeBytesField(@Nullable FieldDescriptor field, @Nullable byte[] value, boolean ignoreNulls)
      throws IOException {
    if (value == null && ignoreNulls) {
      return;
    }
    name(field);
    if (value == null) {
      json.nullValue();
    } else {
      json.value(Base64.encodeToString(value, Base64.NO_WRAP));
    }
  }

  /** A null value leaves the field out. */
  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public ObjectEncoderContext add(@NonNull FieldDescriptor field, @Nullable Object obj)
      throws IOException {
    if (obj == null) {
      return this;
    }
    ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) valueEncoders.get(obj.getClass());
    if (valueEncoder != null) {
      // The shared writer is reset with this field before the encoder runs, since the same
      // instance serves every add on this context.
      valueWriter.reset(field, true);
      valueEncoder.encode(obj, valueWriter);
      return this;
    }
    // Otherwise the name is written here and writeValue picks the form, which may recurse into an
    // ObjectEncoder using this context.
    name(field);
    writeValue(obj);
    return this;
  }

  @NonNull
  @Override
  public ObjectEncoderContext add(@NonNull FieldDescriptor field, float value) throws IOException {
    // The float is boxed to Float and written through JsonWriter.value(Number).
    encodeNumberField(field, value);
    return this;
  }

  @NonNull
  @Override
  public ObjectEncoderContext add(@NonNull FieldDescriptor field, double value) throws IOException {
    encodeNumberField(field, value);
    return this;
  }

  @NonNull
  @Override
  public ObjectEncoderContext add(@NonNull FieldDescriptor field, int value) throws IOException {
    encodeNumberField(field, value);
    return this;
  }

  @NonNull
  @Override
  public ObjectEncoderContext add(@NonNull FieldDescriptor field, long value) throws IOException {
    encodeNumberField(field, value);
    return this;
  }

  @NonNull
  @Override
  public ObjectEncoderContext add(@NonNull FieldDescriptor field, boolean value) throws IOException {
    // ignoreNulls is false, since a primitive boolean can never be null.
    encodeBooleanField(field, value, false);
    return this;
  }

  @NonNull
  @Override
  public ObjectEncoderContext add(@NonNull String name, @Nullable Object obj) throws IOException {
    // Each name-only overload wraps the string with FieldDescriptor.of and takes the matching
    // FieldDescriptor path.
    return add(FieldDescriptor.of(name), obj);
  }

  @NonNull
  @Override
  public ObjectEncoderContext add(@NonNull String name, double value) throws IOException {
    return add(FieldDescriptor.of(name), value);
  }

  @NonNull
  @Override
  public ObjectEncoderContext add(@NonNull String name, int value) throws IOException {
    return add(FieldDescriptor.of(name), value);
  }

  @NonNull
  @Override
  public ObjectEncoderContext add(@NonNull String name, long value) throws IOException {
    return add(FieldDescriptor.of(name), value);
  }

  @NonNull
  @Override
  public ObjectEncoderContext add(@NonNull String name, boolean value) throws IOException {
    return add(FieldDescriptor.of(name), value);
  }

  /** Adds the fields of obj's registered encoder to the object being written. */
  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public ObjectEncoderContext inline(@Nullable Object obj) throws IOException {
    if (obj == null) {
      return this;
    }
    // No beginObject is written, unlike in writeValue, so the encoder's fields land in the object
    // this context is already writing.
    ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) objectEncoders.get(obj.getClass());
    (encoder != null ? encoder : fallbackEncoder).encode(obj, this);
    return this;
  }

  @NonNull
  @Override
  public ObjectEncoderContext nested(@NonNull String name) throws IOException {
    return nested(FieldDescriptor.of(name));
  }

  /** Opens an object under the field; it is closed before this context's next field or its end. */
  @NonNull
  @Override
  public ObjectEncoderContext nested(@NonNull FieldDescriptor field) throws IOException {
    name(field);
    json.beginObject();
    // Replaces any earlier child, which name() above has already closed, so at most one nested
    // object per context is open at a time.
    child = new ObjectWriter(this);
    // Fields added to the returned child go inside the new object; adding to this context again
    // closes it.
    return child;
  }
}
