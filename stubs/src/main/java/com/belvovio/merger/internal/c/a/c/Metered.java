// Stand-in for the Cells engine's metered-licence class (internal.c.a.c.Metered).
// Backed by nothing: the product only reads this class's name (WorkbookLoader hashes
// Operators.typeOf(Metered.class).getFullName()), so the FQN must stay exactly as it is.
package com.belvovio.merger.internal.c.a.c;

public final class Metered {
    private Metered() {
    }
}
