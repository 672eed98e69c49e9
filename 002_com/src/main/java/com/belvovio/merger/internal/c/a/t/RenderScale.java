/*
 * Registers five render scale values as a simple enum when the class first loads.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

public final class RenderScale extends EnumBase {
    static {
        register(new EnumBase.SimpleEnum(RenderScale.class, Integer.class) {
            {
                // The values run without gaps from 0 to 4, so any scale value within that range is
                // registered and any value outside it is not.
                addValue(cur.a(new byte[]{}), 0L);
                addValue(cur.a(new byte[]{}), 1L);
                addValue(cur.a(new byte[]{}), 2L);
                addValue(cur.a(new byte[]{}), 3L);
                addValue(cur.a(new byte[]{}), 4L);
            }
        });
    }

    private RenderScale() {
    }
}
