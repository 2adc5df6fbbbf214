/*
 * Builds DataEncoder instances with one registered encoder for Point and checks the JSON bytes
 * they produce. The cases are flat fields in the order they were added, nested objects through
 * ctx.nested, a bare root value from a ValueEncoder, and an EncodingException for a type with no
 * encoder. The bytes are decoded as UTF-8 before comparing.
 */
package com.quarenor.resistancebandworkoutformenathome.nonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import encoding.DataEncoder;

@RunWith(RobolectricTestRunner.class)
public class DataEncoderTest {

    /**
     * Point only carries data; how it is written depends on the encoder each test registers.
     */
    static final class Point {
        final int x;
        final String label;

        Point(int x, String label) {
            this.x = x;
            this.label = label;
        }
    }

    @Test
    public void encodesRegisteredTypeAndRejectsOthers() {
        DataEncoder encoder = DataEncoder.builder()
                .registerEncoder(Point.class, (ObjectEncoder<Point>) (p, ctx) -> {
                    // FieldDescriptor.of names each JSON key.
                    ctx.add(FieldDescriptor.of("x"), p.x);
                    ctx.add(FieldDescriptor.of("label"), p.label);
                })
                .build();

        String json = new String(encoder.encodeToBytes(new Point(3, "a")), StandardCharsets.UTF_8);
        // Worked example: Point(3, "a") produces x and then label, in the order of the add calls,
        // compared as exact text.
        assertEquals("{\"x\":3,\"label\":\"a\"}", json);

        // Object has no registered encoder, so encoding it throws.
        assertThrows(EncodingException.class, () -> encoder.encodeToBytes(new Object()));
    }

    @Test
    public void encodesNestedObjectAndBareRootValue() throws Exception {
        DataEncoder encoder = DataEncoder.builder()
                .registerEncoder(Point.class, (ObjectEncoder<Point>) (p, ctx) -> {
                    // nested("band") returns a context for a child object, so level and grip land
                    // inside band, and label lands one level further down inside grip.
                    ctx.nested("band").add("level", p.x).nested("grip").add("label", p.label);
                    // ctx is still the root context, so reps becomes a top-level key beside band.
                    ctx.add("reps", 12);
                })
                .build();

        JSONObject json = new JSONObject(
                new String(encoder.encodeToBytes(new Point(3, "a")), StandardCharsets.UTF_8));
        JSONObject band = json.getJSONObject("band");
        assertEquals(3, band.getInt("level"));
        assertEquals("a", band.getJSONObject("grip").getString("label"));
        assertEquals(12, json.getInt("reps"));
        // Exactly two root keys, band and reps, shows that nothing from the nested contexts leaked
        // up to the root.
        assertEquals(2, json.length());

        // A ValueEncoder writes one value as the whole output, so the root is the JSON string "a"
        // rather than an object.
        DataEncoder valueEncoder = DataEncoder.builder()
                .registerEncoder(Point.class, (ValueEncoder<Point>) (p, ctx) -> ctx.add(p.label))
                .build();
        assertEquals("\"a\"",
                new String(valueEncoder.encodeToBytes(new Point(3, "a")), StandardCharsets.UTF_8));
    }
}
