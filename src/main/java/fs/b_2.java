/*
 * Compares two characters, and when case is ignored matches them by upper-case forms, then by the
 * lower-case forms of those.
 */
package fs;

class b_2 {
   public static final boolean d( char c1, char c2, boolean ignoreCase) {
        if (c1 == c2) return true;
        if (!ignoreCase) return false;

        char uc1 = Character.toUpperCase(c1);
        char uc2 = Character.toUpperCase(c2);
        return uc1 == uc2 || Character.toLowerCase(uc1) == Character.toLowerCase(uc2);
    }}
