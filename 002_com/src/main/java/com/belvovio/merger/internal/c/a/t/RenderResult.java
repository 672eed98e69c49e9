/*
 * Registers the two render result values, 0 and 1, as a simple enum; the private constructor stops
 * instances from being made.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

public final class RenderResult extends EnumBase {
    static {
        register(new EnumBase.SimpleEnum(RenderResult.class, Integer.class) {
            {
                addValue(cur.a(new byte[]{}), 0L);
                addValue(cur.a(new byte[]{}), 1L);
            }
        });
    }

    private RenderResult() {
    }
}
