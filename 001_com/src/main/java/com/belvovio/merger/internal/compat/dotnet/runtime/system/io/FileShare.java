package com.belvovio.merger.internal.compat.dotnet.runtime.system.io;

import com.belvovio.merger.internal.compat.dotnet.runtime.internal.lang.FlagsAttribute;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.SerializableAttribute;

/**
 * Contains constants for controlling the kind of access other FileStream
 * objects can have to the same file.
 */
@FlagsAttribute
@SerializableAttribute
public final class FileShare extends com.belvovio.merger.internal.compat.dotnet.runtime.system.Enum {
    /**
     * Declines sharing of the current file.
     */
    public static final int None = 0x00;
    /**
     * Allows subsequently opening the file for reading.
     */
    public static final int Read = 0x01;
    /**
     * Allows subsequently opening the file for writing.
     */
    public static final int Write = 0x02;
    /**
     * Allows subsequently opening the file for reading or writing.
     */
    public static final int ReadWrite = Read | Write;
    /**
     * Allows subsequently deleting a file.
     */
    public static final int Delete = 0x04;
    /**
     * Makes the file handle inheritable by child processes.
     */
    public static final int Inheritable = 0x10;

    static {
        // Registration runs once when the class loads. Each constant is widened to long for the
        // registry, while the enum's underlying type is given as Integer.
        com.belvovio.merger.internal.compat.dotnet.runtime.system.Enum.register(new FlaggedEnum(FileShare.class, Integer.class) {
            {
                addConstant("None", (long) None);
                addConstant("Read", (long) Read);
                addConstant("Write", (long) Write);
                // ReadWrite is registered under its own name although it equals Read | Write (0x01
                // | 0x02 = 0x03).
                addConstant("ReadWrite", (long) ReadWrite);
                addConstant("Delete", (long) Delete);
                addConstant("Inheritable", (long) Inheritable);
            }
        });
    }
}
