/*
 * Declares a package-private class with no fields or methods.
 */
package fs;

class f_2 {
}
