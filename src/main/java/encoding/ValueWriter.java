/*
 * Turns the single value a value encoder writes through ValueEncoderContext into a call on the
 * wrapped ObjectWriter, tagged with the field set by the last reset. One instance is reused across
 * fields: reset sets the field and the null-handling flag and clears the guard, after which at
 * most one add call may follow.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/** An implementation of {@link ValueEncoderContext} */
class ValueWriter implements ValueEncoderContext {
  private final ObjectWriter objectContext;
  private boolean alreadyEncoded = false;
  /**
   * Null from construction until the first reset, so an add before any reset hands a null field
   * descriptor to the ObjectWriter.
   */
  private FieldDescriptor currentField;
  private boolean ignoreNulls = false;

  ValueWriter(ObjectWriter objectContext) {
    this.objectContext = objectContext;
  }

  /**
   * Enforces one value per field: the first add after a reset sets the flag, and a second add
   * throws EncodingException before anything reaches the ObjectWriter.
   */
  private void checkNotEncoded() {
    if (alreadyEncoded) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    alreadyEncoded = true;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(@Nullable String value) throws IOException {
    checkNotEncoded();
    objectContext.encodeStringField(currentField, value, ignoreNulls);
    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(boolean value) throws IOException {
    checkNotEncoded();
    objectContext.encodeBooleanField(currentField, value, ignoreNulls);
    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(float value) throws IOException {
    checkNotEncoded();
    // The four numeric overloads pass no ignore-nulls flag, unlike the string, boolean and
    // byte-array ones.
    objectContext.encodeNumberField(currentField, value);
    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(double value) throws IOException {
    checkNotEncoded();
    objectContext.encodeNumberField(currentField, value);
    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(int value) throws IOException {
    checkNotEncoded();
    objectContext.encodeNumberField(currentField, value);
    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(long value) throws IOException {
    checkNotEncoded();
    objectContext.encodeNumberField(currentField, value);
    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(@Nullable byte[] bytes) throws IOException {
    checkNotEncoded();
    objectContext.encodeBytesField(currentField, bytes, ignoreNulls);
    return this;
  }


  /**
   * This is the only place the guard is cleared, so it must run before the context is handed to
   * each value encoder.
   */
  void reset(@NonNull FieldDescriptor field, boolean ignoreNulls) {
    this.alreadyEncoded = false;
    this.currentField = field;
    this.ignoreNulls = ignoreNulls;
  }
}
