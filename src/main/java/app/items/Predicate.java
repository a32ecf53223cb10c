/*
 * Single-method test on an untyped value; AcceptAll and AllOfPredicate implement it.
 */
package app.items;

public interface Predicate {
    boolean test(Object obj);
}
