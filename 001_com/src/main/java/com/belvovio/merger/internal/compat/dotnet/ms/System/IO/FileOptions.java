/*
 * Defines file-open option flags as long constants and registers them with the shared Enum
 * registry as a flagged enum backed by Long.
 */
package com.belvovio.merger.internal.compat.dotnet.ms.System.IO;

import com.belvovio.merger.internal.compat.dotnet.ms.System.FlagsAttribute;
import com.belvovio.merger.internal.compat.dotnet.ms.System.SerializableAttribute;

@FlagsAttribute
@SerializableAttribute
public final class FileOptions extends com.belvovio.merger.internal.compat.dotnet.ms.System.Enum

{

    /**
     * None is zero, so it adds nothing when OR-ed and a test (value & None) != 0 is always false;
     * each other constant is one bit.
     */
    public static final long None = 0;
    public static final long Encrypted = 16384L;
    public static final long DeleteOnClose = 67108864L;
    public static final long SequentialScan = 134217728L;
    public static final long RandomAccess = 268435456L;
    public static final long Asynchronous = 1073741824L;
    /**
     * -2147483648 is Integer.MIN_VALUE, the 32-bit sign bit, held here as a negative long; the
     * registered value is the same long.
     */
    public static final long WriteThrough = -2147483648L;

    static {
        com.belvovio.merger.internal.compat.dotnet.ms.System.Enum.register(new com.belvovio.merger.internal.compat.dotnet.ms.System.Enum.FlaggedEnum(FileOptions.class, Long.class) {
            {
                this.addConstant("None", 0L);
                this.addConstant("Encrypted", 16384L);
                this.addConstant("DeleteOnClose", 67108864L);
                this.addConstant("SequentialScan", 134217728L);
                this.addConstant("RandomAccess", 268435456L);
                this.addConstant("Asynchronous", 1073741824L);
                this.addConstant("WriteThrough", -2147483648L);
            }
        });

    }


}
