/*
 * Appends one element to an Appendable and chooses how to turn it into text; a null Appendable is
 * rejected by the Kotlin parameter check.
 */
package fs;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

class d_2 {
    public static <T> void a(Appendable appendable, T s, Function1<? super T, ? extends CharSequence> tt) throws IOException {
        Intrinsics.checkNotNullParameter(appendable, "<this>");
        CharSequence text;
        // With a transform, its result is appended as-is. Without one, a CharSequence goes in
        // directly, a Character as a single char, null as a null sequence (which Appendable writes
        // as "null"), and anything else through String.valueOf.
        if (tt != null) {
            s = (T) tt.invoke(s);
            text = (CharSequence) s;
        } else {
            if (s == null) {
                text = null;
            } else if (!(s instanceof CharSequence)) {
                if (s instanceof Character) {
                    appendable.append(((Character) s).charValue());
                    return;
                }

                text = String.valueOf(s);
            } else {
                text = (CharSequence) s;
            }
        }
        appendable.append(text);
    }


}
