/*
 * Declares named int codes for units as public constants and, in a static initializer, registers
 * the same name and value pairs through Enum.register. The constants are plain ints, so fields
 * such as the unit type in UnitStructure can hold them directly.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

public final class UnitTypes extends com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum
{
    public static final int Angle = 591490663;
    public static final int Density = 592606060;
    public static final int Distance = 592604276;
    public static final int None = 592342629;
    public static final int Percent = 592474723;
    public static final int Pixels = 592476268;
    public static final int Points = 592473716;

    /**
     * Private constructor: the class is used only for its constants and its registration.
     */
    private UnitTypes()
    {
    }

    static
    {
        // Each addConstant call repeats a public field's name and value as a long; adding or
        // changing a unit means editing both the field and this list, or the two will disagree.
        com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum.register(new SimpleEnum(UnitTypes.class, Integer.class)
        {
            {
                addConstant("Angle", 591490663L);
                addConstant("Density", 592606060L);
                addConstant("Distance", 592604276L);
                addConstant("None", 592342629L);
                addConstant("Percent", 592474723L);
                addConstant("Pixels", 592476268L);
                addConstant("Points", 592473716L);
            }
        });
    }
}
