/*
 * Parses a string into a Long in a given radix and returns null rather than throwing. Null comes
 * back for empty input, a lone sign, a character that is not a digit in that radix, or a value
 * outside the long range. b is the base-10 entry point; c does the work.
 */
package fs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

class k_2 {
    public static Long b(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return c(str, 10);
    }

    public static final Long c(String str, int radix) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        CharsKt.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        } else {
            char firstChar = str.charAt(0);
            int start;
            long limit;
            boolean isNegative;
            // Only a first character below '0' can be a sign: '-' selects a negative result
            // bounded by Long.MIN_VALUE, '+' a positive one bounded by -Long.MAX_VALUE, and
            // anything else rejects the string.
            if (Intrinsics.compare(firstChar, 48) < 0) {
                if (length == 1) {
                    return null;
                }

                start = 1;
                if (firstChar == 45) {
                    isNegative = true;
                    limit = Long.MIN_VALUE;
                } else {
                    if (firstChar != 43) {
                        return null;
                    }

                    isNegative = false;
                    limit = -9223372036854775807L;
                }
            } else {
                start = 0;
                isNegative = false;
                limit = -9223372036854775807L;
            }

            // Digits are accumulated as a negative value so Long.MIN_VALUE fits without overflow
            long stopValue = 0L;
            long multmin = -256204778801521550L;

            for (; start < length; ++start) {
                int digit = CharsKt.digitOf(str.charAt(start), radix);
                if (digit < 0) {
                    return null;
                }

                // multmin starts at a fixed sentinel. The first time the accumulator drops below
                // it, multmin is replaced by limit / radix and checked again. A later drop below
                // the replaced value means the next multiplication would overflow.
                if (stopValue < multmin) {
                    if (multmin != -256204778801521550L) {
                        return null;
                    }

                    multmin = limit / radix;
                    if (stopValue < multmin) {
                        return null;
                    }
                }

                // The digit is only subtracted if the total stays within limit. For example,
                // "9223372036854775808" fails on its last digit, because -9223372036854775800 is
                // below -9223372036854775807 + 8. With a leading '-', the same digits reach
                // Long.MIN_VALUE exactly.
                stopValue *= radix;
                if (stopValue < limit + digit) {
                    return null;
                }

                stopValue -= digit;
            }

            // The accumulator is negative, so positive input is negated back and negative input is
            // returned unchanged.
            return isNegative ? Long.valueOf(stopValue) : Long.valueOf(-stopValue);
        }
    }
}
