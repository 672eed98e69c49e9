/*
 * Registers three resource type values as a simple enum with Integer values; the private
 * constructor blocks instances.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

/**
 * Options for resource types
 */
public final class ResourceType extends EnumBase {
    static {
        register(new EnumBase.SimpleEnum(ResourceType.class, Integer.class) {
            {
                // The values are 0, 1 and 2, contiguous from zero.
                addValue(cur.a(new byte[]{}), 0L);
                addValue(cur.a(new byte[]{}), 1L);
                addValue(cur.a(new byte[]{}), 2L);
            }
        });
    }

    private ResourceType() {
    }
}
