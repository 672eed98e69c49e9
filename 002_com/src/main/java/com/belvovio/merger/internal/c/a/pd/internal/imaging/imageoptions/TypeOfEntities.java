/*
 * Declares integer constants for 2D and 3D entities and registers them by name with the Enum base
 * in a static block. The private constructor prevents instances from being created.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

/**
 * Type of entities.
 */
public final class TypeOfEntities extends com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum {
    /**
     * 2D entities.
     */
    public static final int Entities2D = 0;

    /**
     * 3D entities.
     */
    public static final int Entities3D = 1;

    static {
        register(new SimpleEnum(TypeOfEntities.class, Integer.class) {
            {
                addConstant("Entities2D", Entities2D);
                addConstant("Entities3D", Entities3D);

            }
        });
    }

    private TypeOfEntities() {
    }
}
