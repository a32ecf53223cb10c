/*
 * Logical AND over a list of predicates.
 */
package app.items;

import java.util.ArrayList;

public final class AllOfPredicate implements Predicate {
    public final ArrayList predicates;

    public AllOfPredicate(ArrayList predicates) {
        this.predicates = predicates;
    }

    @Override
    public final boolean test(Object obj) {
        // An empty list yields true; otherwise checking stops at the first predicate that rejects
        // the input, so later predicates are not called.
        if (!this.predicates.isEmpty()) {
            for (Predicate p : (ArrayList<Predicate>) this.predicates) {
                if (!p.test(obj)) {
                    return false;
                }
            }
        }
        return true;
    }
}
