package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 * Integer constants for collection field subtypes, registered by name with EnumBase.
 */
public final class CollectionFieldSubtype extends EnumBase
{

    /**
     * The entity does not have a type.
     */
    public static final int None = 0;

    public static final int S = 1;

    /**
     * The entity represents a date.
     */
    public static final int D = 2;

    /**
     * The entity represents a number.
     */
    public static final int N = 3;
    /**
     * The entity represents a file name.
     */
    public static final int F = 4;

    /**
     * The entity represents a description.
     */
    public static final int Desc = 5;

    /**
     * The entity represents a modification date.
     */
    public static final int ModDate = 6;

    /**
     * The entity represents a creation date.
     */
    public static final int CreationDate = 7;

    /**
     * The entity represents a string for the file size.
     */
    public static final int Size = 8;

    /**
     * The entity represents a compressed file size.
     */
    public static final int CompressedSize = 9;

    /**
     * Registers every constant under its name so that EnumBase can map between names and values. A
     * new constant needs a matching entry here.
     */
    static
    {
        register(new EnumEntryBuilder(CollectionFieldSubtype.class, Integer.class)
        {
            {
                addEntry("None", CollectionFieldSubtype.None);
                addEntry("S", CollectionFieldSubtype.S);
                addEntry("D", CollectionFieldSubtype.D);
                addEntry("N", CollectionFieldSubtype.N);
                addEntry("F", CollectionFieldSubtype.F);
                addEntry("Desc", CollectionFieldSubtype.Desc);
                addEntry("ModDate", CollectionFieldSubtype.ModDate);
                addEntry("CreationDate", CollectionFieldSubtype.CreationDate);
                addEntry("Size", CollectionFieldSubtype.Size);
                addEntry("CompressedSize", CollectionFieldSubtype.CompressedSize);
            }
        });
    }

    /**
     * Prevents instances; only the static constants are used.
     */
    private CollectionFieldSubtype()
    {
    }
}
