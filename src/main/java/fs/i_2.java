/*
 * Declares a package-private class with no fields or methods.
 */
package fs;

class i_2 {
}
