/*
 * Describes one 3D render mode. It holds an integer code from 0 to 13 plus opacity, crease value,
 * face colour and auxiliary colour. The fourteen constants carry fixed codes, and the string
 * constructor maps a mode name to the same code through renderModeNames, whose order matches those
 * codes. The package constructor reads a render-mode dictionary, taking the code from its Subtype
 * name and each setting from its entry or a fallback. Setters return this, so calls can be
 * chained.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfName;

///
/// Represents a type of rendering to be used with the artwork in 3D.
///

public class PDF3DRenderMode {

    /**
     * The constants use the int constructor because renderModeNames is assigned only in the static
     * block at the end of the class. That block runs after these constants are built, so the
     * string constructor would find the list still null here.
     */
    public static final PDF3DRenderMode Solid = new PDF3DRenderMode(0);

    public static final PDF3DRenderMode SolidWireframe = new PDF3DRenderMode(1);

    public static final PDF3DRenderMode Transparent = new PDF3DRenderMode(2);

    public static final PDF3DRenderMode TransparentWareFrame = new PDF3DRenderMode(3);

    public static final PDF3DRenderMode BoundingBox = new PDF3DRenderMode(4);

    public static final PDF3DRenderMode TransparentBoundingBox = new PDF3DRenderMode(5);

    public static final PDF3DRenderMode TransparentBoundingBoxOutline = new PDF3DRenderMode(6);

    public static final PDF3DRenderMode Wireframe = new PDF3DRenderMode(7);

    public static final PDF3DRenderMode ShadedWireframe = new PDF3DRenderMode(8);

    public static final PDF3DRenderMode Vertices = new PDF3DRenderMode(9);

    public static final PDF3DRenderMode ShadedVertices = new PDF3DRenderMode(10);

    public static final PDF3DRenderMode Illustration = new PDF3DRenderMode(11);

    public static final PDF3DRenderMode SolidOutline = new PDF3DRenderMode(12);

    public static final PDF3DRenderMode ShadedIllustration = new PDF3DRenderMode(13);

    private int type;
    Color auxiliaryColour;
    /**
     * Holds either a Color or the string "BG". It stays null when a dictionary's FC entry is
     * neither an array nor a name.
     */
    Object faceColor = null;
    /**
     * This default and the crease value of 45 also apply to objects built with either public
     * constructor.
     */
    double opacity = 0.5;
    double creaseValue = 45.0;
    private static final com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList renderModeNames;

    /**
     * The code is stored as given, with no check against the 0 to 13 range of the constants.
     */
    public PDF3DRenderMode(int type) {
        this.type = type;
    }

    PDF3DRenderMode(PdfDictionary renderMode) {
        // The Subtype name is resolved by the string constructor, so an unknown name throws before
        // any other entry is read.
        this(renderMode.getEntry("Subtype").toName().getName());
        if (renderMode.getEntry("O") != null)
            opacity = renderMode.getEntry("O").toNumber().toDouble();
        else
            opacity = 0.5;
        if (renderMode.getEntry("CV") != null)
            creaseValue = renderMode.getEntry("CV").toNumber().toDouble();
        else
            creaseValue = 45.0;
        if (renderMode.getEntry("FC") != null) {
            // An array FC gives a Color, and any name gives "BG"; an FC of another kind leaves
            // faceColor null.
            if (com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast.isOfType(renderMode.getEntry("FC"), PdfArray.class)) {
                PdfArray fc = renderMode.getEntry("FC").toArray();
                if (fc != null) {
                    // As with the other colour arrays, element 0 is skipped and elements 1 to 3
                    // supply the components.
                    faceColor = new Color(new double[]{
                            fc.get(1).toNumber().toDouble(),
                            fc.get(2).toNumber().toDouble(),
                            fc.get(3).toNumber().toDouble()
                    });
                }
            } else if (com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast.isOfType(renderMode.getEntry("FC"), PdfName.class))
                faceColor = "BG";
        } else
            faceColor = "BG";
        // AC is read the same way; without it the auxiliary colour is black.
        if (renderMode.getEntry("AC") != null) {
            PdfArray ac = renderMode.getEntry("AC").toArray();
            auxiliaryColour = new Color(new double[]{
                    ac.get(1).toNumber().toDouble(),
                    ac.get(2).toNumber().toDouble(),
                    ac.get(3).toNumber().toDouble()
            });
        } else
            auxiliaryColour = Color.getBlack();
    }

    public PDF3DRenderMode(String renderMode) {
        // The code is the name's position in renderModeNames; for example, "Transparent" is third
        // in the list and gets 2, the same code as the Transparent constant.
        switch (renderModeNames.indexOf(renderMode)) {
            case 0:
                this.type = 0;
                break;
            case 1:
                this.type = 1;
                break;
            case 2:
                this.type = 2;
                break;
            case 3:
                this.type = 3;
                break;
            case 4:
                this.type = 4;
                break;
            case 5:
                this.type = 5;
                break;
            case 6:
                this.type = 6;
                break;
            case 7:
                this.type = 7;
                break;
            case 8:
                this.type = 8;
                break;
            case 9:
                this.type = 9;
                break;
            case 10:
                this.type = 10;
                break;
            case 11:
                this.type = 11;
                break;
            case 12:
                this.type = 12;
                break;
            case 13:
                this.type = 13;
                break;
            default:
                // Any position outside 0 to 13 ends here, including any name not in the list.
                throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2("Unknown a render mode type argument");
        }
    }

    public Color getAuxiliaryColour() {
        return auxiliaryColour;
    }

    public PDF3DRenderMode setAuxiliaryColour(Color value) {
        auxiliaryColour = value;
        return this;
    }

    public Object getFaceColor() {
        return faceColor;
    }

    /**
     * Accepts only a Color, so "BG" can only come from reading a dictionary.
     */
    public PDF3DRenderMode setFaceColor(Color value) {
        faceColor = value;
        return this;
    }

    public double getOpacity() {
        return opacity;
    }

    public PDF3DRenderMode setOpacity(double value) {
        opacity = value;
        return this;
    }

    public PDF3DRenderMode setCreaseValue(double value) {
        creaseValue = value;
        return this;
    }

    public double getCreaseValue() {
        return creaseValue;
    }

    public int getType() {
        return type;
    }

    static {
        // The order must match the codes of the constants, because the string constructor uses the
        // position in this list as the type.
        renderModeNames = new com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList("Solid", "SolidWireframe", "Transparent", "TransparentWireframe", "BoundingBox",
                "TransparentBoundingBox", "TransparentBoundingBoxOutline", "Wireframe", "ShadedWireframe", "Vertices",
                "ShadedVertices", "Illustration", "SolidOutline", "ShadedIllustration"
        );
    }
}
