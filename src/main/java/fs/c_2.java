/*
 * Groups string helpers behind public static entry points. Each one forwards its arguments
 * unchanged to the method of the same name on m_2, d_2, k_2 or l_2 and returns that result. It
 * adds no logic of its own, so checks, defaults and edge cases all come from the target methods.
 * The trailing int and Object parameters are passed through exactly as given.
 */
package fs;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class c_2 extends o_2{
    public static  String E(String str, String oldValue, String newValue, int startIndex, Object obj) {
        return m_2.E(str, oldValue, newValue, startIndex, obj);
    }

    public static  String G(String str, char oldChar, String newValue, int startIndex, Object obj) {
        return m_2.G(str, oldChar, newValue, startIndex, obj);
    }

    public static  String J(String str, char oldChar, String newValue, int startIndex, Object obj) {
        return m_2.J(str, oldChar, newValue, startIndex, obj);
    }

    public static  String K(String str, String oldValue, String newValue, int startIndex, Object obj) {
        return m_2.K(str, oldValue, newValue, startIndex, obj);
    }

    public static  CharSequence L(CharSequence str) {
        return m_2.L(str);
    }

    /**
     * Forwards to d_2.a, which appends the element to sb; it first maps the element through
     * transform when that is not null, and otherwise converts it by its type.
     */
    public static  void a(Appendable sb, Object element, Function1 transform) throws IOException {
        d_2.a(sb, element, transform);
    }

    /**
     * Forwards to k_2.b, which parses str as a base-10 Long and returns null instead of throwing
     * when the text is empty, has a stray character or overflows.
     */
    public static  Long b(String str) {
        return k_2.b(str);
    }

    public static  boolean e(String str, String prefix, boolean ignoreCase, int startIndex, Object obj) {
        return l_2.e(str, prefix, ignoreCase, startIndex, obj);
    }

    public static  boolean f(String str, String prefix, boolean ignoreCase) {
        return l_2.f(str, prefix, ignoreCase);
    }

    public static  boolean g(CharSequence str) {
        return l_2.g(str);
    }

    public static  String k(String str, char oldChar, char newChar, boolean ignoreCase, int startIndex, Object obj) {
        return l_2.k(str, oldChar, newChar, ignoreCase, startIndex, obj);
    }

    public static  String l(String str, String oldValue, String newValue, boolean ignoreCase, int startIndex, Object obj) {
        return l_2.l(str, oldValue, newValue, ignoreCase, startIndex, obj);
    }

    public static  boolean n(String str, String suffix, boolean ignoreCase, int startIndex, Object obj) {
        return l_2.n(str, suffix, ignoreCase, startIndex, obj);
    }

    public static  boolean p(CharSequence str, CharSequence s, boolean ignoreCase, int startIndex, Object obj) {
        return m_2.p(str, s, ignoreCase, startIndex, obj);
    }
}
