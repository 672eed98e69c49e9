/*
 * Integer constants for the two rendering backends, PDF = 0 and GDI = 1. A static initializer
 * registers them with the Enum helper under the names "Pdf" and "Gdi" when the class is first
 * loaded.
 */
package com.belvovio.merger.internal.imaging.rasterization;

public final class RenderBackend extends com.belvovio.merger.internal.c.a.i.system.Enum {
    public static final int PDF = 0, GDI = 1;

    private static final class RenderBackendDefinition
            extends com.belvovio.merger.internal.c.a.i.system.Enum.SimpleEnum {
        RenderBackendDefinition() {
            super(RenderBackend.class, Integer.class);
            // These values must stay equal to the PDF and GDI fields above.
            addConstant("Pdf", 0L);
            addConstant("Gdi", 1L);
        }
    }

    static {
        register(new RenderBackendDefinition());
    }

    private RenderBackend() {
    }
}
