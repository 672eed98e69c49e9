/*
 * Registers the two render format values, 0 and 1, as a simple enum when the class loads.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

/**
 * Formats for rendering
 */
public final class RenderFormat extends EnumBase {
    static {
        register(new EnumBase.SimpleEnum(RenderFormat.class, Integer.class) {
            {
                // The values run in order from zero, one step apart.
                addValue(cur.a(new byte[]{}), 0L);
                addValue(cur.a(new byte[]{}), 1L);
            }
        });
    }

    private RenderFormat() {
    }
}
