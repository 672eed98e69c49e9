/*
 * Registers the six FileMode constants as 1 to 6; FileStream's constructor compares raw numbers
 * such as 1 (CreateNew), 5 (Truncate) and 6 (Append), so these values must stay as they are.
 */
package com.belvovio.merger.internal.c.a.e.system.io;

import com.belvovio.merger.internal.c.a.e.system.Enum;

public final class FileMode extends Enum {

    static {

        Enum.register(new SimpleEnum(FileMode.class, Integer.class) {
            {
                this.addConstant("CreateNew", 1L);
                this.addConstant("Create", 2L);
                this.addConstant("Open", 3L);
                this.addConstant("OpenOrCreate", 4L);
                this.addConstant("Truncate", 5L);
                this.addConstant("Append", 6L);
            }
        });

    }
}
