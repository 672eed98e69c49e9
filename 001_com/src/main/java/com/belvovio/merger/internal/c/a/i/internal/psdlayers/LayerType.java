package com.belvovio.merger.internal.c.a.i.internal.psdlayers;

/**
 * Represents the type of a {@link Layer} object.
 */
public final class LayerType extends com.belvovio.merger.internal.bundled.vendor.imaging.system.Enum {
    /**
     * Specifies that the layer of the PsdImage has Regular type.
     */
    public static final byte Regular = 1;
    /**
     * Specifies that the layer of the PsdImage has Text type.
     */
    public static final byte Text = 2;
    /**
     * Specifies that the layer of the PsdImage has Adjustment type.
     */
    public static final byte Adjustment = 3;
    /**
     * Specifies that the layer of the PsdImage has Fill type.
     */
    public static final byte Fill = 4;
    /**
     * Specifies that the layer of the PsdImage has Smart Object type.
     */
    public static final byte SmartObject = 5;

    /**
     * Only the constants are used; no instance is created.
     */
    private LayerType() {
    }

    private static final class LayerTypeDefinition extends com.belvovio.merger.internal.bundled.vendor.imaging.system.Enum.SimpleEnum {
        LayerTypeDefinition() {
            super(LayerType.class, Byte.class);

            // These names and values must match the byte constants above, since the registered
            // definition is what maps between them.
            addConstant("Regular", 1L);
            addConstant("Text", 2L);
            addConstant("Adjustment", 3L);
            addConstant("Fill", 4L);
            addConstant("SmartObject", 5L);
        }
    }

    static {
        // Registration runs when the class is initialized, so the definition exists before any
        // lookup by name or value.
        com.belvovio.merger.internal.bundled.vendor.imaging.system.Enum.register(new LayerTypeDefinition());
    }
}
