/*
 * Defines file-sharing flags as int constants and registers them with the shared Enum registry as
 * a flagged enum backed by Integer.
 */
package com.belvovio.merger.internal.compat.dotnet.ms.System.IO;

import com.belvovio.merger.internal.compat.dotnet.ms.System.FlagsAttribute;
import com.belvovio.merger.internal.compat.dotnet.ms.System.SerializableAttribute;

@FlagsAttribute
@SerializableAttribute
public final class FileShare extends com.belvovio.merger.internal.compat.dotnet.ms.System.Enum

{

    /**
     * ReadWrite is the union Read | Write = 0x1 | 0x2 = 0x3, not its own bit, so (share &
     * ReadWrite) != 0 holds when either is set; Delete and Inheritable are single bits.
     */
    public static final int None = 0x0;
    public static final int Read = 0x1;
    public static final int Write = 0x2;
    public static final int ReadWrite = 0x3;
    public static final int Delete = 0x4;
    public static final int Inheritable = 0x10;

    static {
        com.belvovio.merger.internal.compat.dotnet.ms.System.Enum.register(new com.belvovio.merger.internal.compat.dotnet.ms.System.Enum.FlaggedEnum(FileShare.class, Integer.class) {
            {
                this.addConstant("None", 0L);
                this.addConstant("Read", 1L);
                this.addConstant("Write", 2L);
                this.addConstant("ReadWrite", 3L);
                this.addConstant("Delete", 4L);
                this.addConstant("Inheritable", 16L);
            }
        });

    }


}
