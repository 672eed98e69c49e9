/*
 * Registers the FileAccess flag constants; ReadWrite is 3, the bitwise OR of Read (1) and Write
 * (2), and FileStream accepts only the values 1 to 3.
 */
package com.belvovio.merger.internal.c.a.e.system.io;

import com.belvovio.merger.internal.c.a.e.system.Enum;

public final class FileAccess extends Enum {

    static {

        Enum.register(new FlaggedEnum(FileAccess.class, Integer.class) {
            {
                this.addConstant("Read", 1L);
                this.addConstant("Write", 2L);
                this.addConstant("ReadWrite", 3L);
            }
        });

    }
}
