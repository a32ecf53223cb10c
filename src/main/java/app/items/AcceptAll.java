/*
 * Predicate that accepts every input, null included, through one shared instance.
 */
package app.items;

public final class AcceptAll implements Predicate {
    public static final AcceptAll ACCEPT_ALL = new AcceptAll();

    @Override
    public final boolean test(Object obj) {
        return true;
    }
}
