/*
 * Defines the file-open modes as int constants and registers them with the shared Enum registry as
 * a simple, non-flag enum backed by Integer.
 */
package com.belvovio.merger.internal.compat.dotnet.ms.System.IO;

import com.belvovio.merger.internal.compat.dotnet.ms.System.SerializableAttribute;

@SerializableAttribute
public final class FileMode extends com.belvovio.merger.internal.compat.dotnet.ms.System.Enum

{

    /**
     * Values run 1 to 6 and are not bit flags: OR-ing Create (2) and Open (3) gives 3,
     * indistinguishable from Open, so one mode is passed at a time.
     */
    public static final int CreateNew = 0x1;
    public static final int Create = 0x2;
    public static final int Open = 0x3;
    public static final int OpenOrCreate = 0x4;
    public static final int Truncate = 0x5;
    public static final int Append = 0x6;

    static {
        com.belvovio.merger.internal.compat.dotnet.ms.System.Enum.register(new com.belvovio.merger.internal.compat.dotnet.ms.System.Enum.SimpleEnum(FileMode.class, Integer.class) {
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
