/*
 * Builds a Request with a window, one event group holding a single Failure, and a label, then
 * compares its serialized bytes against a hand-written array. The comments in the array name the
 * tag of each part. Changing a field number, the field order or how nested messages are written
 * breaks the byte-for-byte match.
 */
package com.quarenor.resistancebandworkoutformenathome.nonui;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import app.model.Failure;
import app.model.Request;
import app.model.Window2;

import java.util.Collections;

import app.model.EventGroup;

public class ModelEncodingTest {

    @Test
    public void requestEncodesItsFieldsUnderTheirTags() {
        Request request = Request.builder()
                .setWindow(Window2.builder().setStart(1).setEnd(2).build())
                .addGroup(EventGroup.builder().setName("g").setEvents(Collections.singletonList(
                        Failure.builder().setReason(Failure.Reason.CACHE_FULL).build())).build())
                .setLabel("x")
                .build();

        byte[] expected = {
                0x0A, 4, 0x08, 1, 0x10, 2,              // 1: window {1: start, 2: end}
                0x12, 7, 0x0A, 1, 'g', 0x12, 2, 0x18, 2, // 2: group {1: name, 2: event {3: reason}}
                0x22, 1, 'x'                            // 4: label
        };
        assertArrayEquals(expected, request.toByteArray());
    }
}
