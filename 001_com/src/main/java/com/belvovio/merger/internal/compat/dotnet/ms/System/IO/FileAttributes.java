/*
 * Defines file-attribute bit flags as int constants and registers the same names and values with
 * the shared Enum registry as a flagged enum backed by Integer, so code that works through that
 * registry sees the same names and values as code that reads the fields.
 */
package com.belvovio.merger.internal.compat.dotnet.ms.System.IO;

import com.belvovio.merger.internal.compat.dotnet.ms.System.FlagsAttribute;
import com.belvovio.merger.internal.compat.dotnet.ms.System.SerializableAttribute;

@FlagsAttribute
@SerializableAttribute
public final class FileAttributes extends com.belvovio.merger.internal.compat.dotnet.ms.System.Enum

{

    /**
     * Each constant is a distinct single bit, so any set of attributes fits in one int: ReadOnly |
     * Hidden is 0x1 | 0x2 = 0x3, and (value & Directory) != 0 tests one flag.
     */
    public static final int Archive = 0x20;
    public static final int Compressed = 0x800;
    public static final int Device = 0x40;
    public static final int Directory = 0x10;
    public static final int Encrypted = 0x4000;
    public static final int Hidden = 0x2;
    public static final int Normal = 0x80;
    public static final int NotContentIndexed = 0x2000;
    public static final int Offline = 0x1000;
    public static final int ReadOnly = 0x1;
    public static final int ReparsePoint = 0x400;
    public static final int SparseFile = 0x200;
    public static final int System = 0x4;
    public static final int Temporary = 0x100;

    static {
        // Runs once when the class is initialized; the anonymous subclass's instance initializer
        // adds every constant, and each decimal long must equal its hex field, e.g. Compressed
        // 0x800 = 2048.
        com.belvovio.merger.internal.compat.dotnet.ms.System.Enum.register(new com.belvovio.merger.internal.compat.dotnet.ms.System.Enum.FlaggedEnum(FileAttributes.class, Integer.class) {
            {
                this.addConstant("Archive", 32L);
                this.addConstant("Compressed", 2048L);
                this.addConstant("Device", 64L);
                this.addConstant("Directory", 16L);
                this.addConstant("Encrypted", 16384L);
                this.addConstant("Hidden", 2L);
                this.addConstant("Normal", 128L);
                this.addConstant("NotContentIndexed", 8192L);
                this.addConstant("Offline", 4096L);
                this.addConstant("ReadOnly", 1L);
                this.addConstant("ReparsePoint", 1024L);
                this.addConstant("SparseFile", 512L);
                this.addConstant("System", 4L);
                this.addConstant("Temporary", 256L);
            }
        });

    }


}
