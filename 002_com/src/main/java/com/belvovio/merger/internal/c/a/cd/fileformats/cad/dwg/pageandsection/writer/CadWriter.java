/*
 * Keeps one static registry that maps a CadWriterType value to a writer Type. registerWriter
 * parses the given name against CadWriterType and stores the writer Type under that constant's int
 * value. The static block makes the startup initializer run before any registration can happen.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.dwg.pageandsection.writer;

import com.belvovio.merger.internal.c.a.cd.internal.core.Type;
import com.belvovio.merger.internal.c.a.cd.internal.reflection.TypeCast;
import com.belvovio.merger.internal.c.a.cd.internal.startup.Initializer;
import com.belvovio.merger.internal.c.a.cd.internal.writertypes.CadWriterType;
import com.belvovio.merger.internal.c.a.cd.system.Enum;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.Dictionary;

/// <summary>
/// This class provides access to file writing
/// </summary>
public final class CadWriter
{
    /**
     * Shared by all callers of the class and keyed by the int value of a CadWriterType constant.
     */
    private static Dictionary<Integer, Type> writers = new Dictionary<>();

    static
    {
        // Runs once, when the class is first loaded.
        Initializer.initialize(2);
    }

    /// <summary>
    /// Registers file writer by incoming type
    /// </summary>
    public static void registerWriter(Type writerType, String type)
    {
        // The cast to int turns the parsed constant into the numeric key for the writer.
        writers.addItem((int) Enum.parse(TypeCast.typeOf(CadWriterType.class), type, true),
                writerType);
    }

}
