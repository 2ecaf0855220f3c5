/*
 * Declares an empty package-private class with no fields or methods.
 */
package selveren.zye.vasv;

class StringConstantsSupport1 {}
