/*
 * Wraps a 3D cross-section dictionary and keeps typed Java fields in step with the matching PDF
 * dictionary entries. The public constructor builds a new dictionary with Type 3DCrossSection and
 * writes default C, O, PO, PC, IC and IV entries. It then sets each field to the same default. The
 * package constructor reads an existing dictionary and fills each field from its entry, or from a
 * fallback when the entry is missing. A setter that accepts its value updates its field and then
 * replaces the one dictionary entry it owns.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.engine.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.EngineArray;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfNull;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;

public class PDF3DCrossSection {

    PDF3DView view;

    /**
     * The PDF side of this object; every setter writes its entry here, and the getters read only
     * the Java fields.
     */
    PdfDictionary dictionary;

    /**
     * Passed to the DictionaryObject and to each new EngineArray; only the Document constructor
     * assigns it.
     */
    private PdfDocument documentRef;
    private Point3D center;
    private double cuttingPlaneOpacity;
    private PDF3DCuttingPlaneOrientation cuttingPlaneOrientation;
    private Color cuttingPlaneColor;
    private Color cuttingPlanesIntersectionColor;
    private boolean visibility;
    int index;
    PdfIndirectObject resources;

    public Point3D getCenter() {
        return center;
    }

    public void setCenter(Point3D value) {
        // The field is assigned before the local array below is declared; after that line, center
        // in this method refers to the array, not the field.
        center = value;
        EngineArray center = new EngineArray(documentRef);
        center.add(new PdfNumber(value.getX()));
        center.add(new PdfNumber(value.getY()));
        center.add(new PdfNumber(value.getZ()));
        // Replaces the whole C entry; for example, a Point3D of (1, 2, 3) is written as [1 2 3].
        dictionary.put("C", center);
    }

    public double getCuttingPlaneOpacity() {
        return cuttingPlaneOpacity;
    }

    public void setCuttingPlaneOpacity(double value) {
        // Both ends are inclusive, so 0 and 1 are accepted and 1.01 throws; NaN fails both
        // comparisons and also throws, and on a throw neither the field nor PO changes.
        if (value >= 0 && value <= 1) {
            cuttingPlaneOpacity = value;
            dictionary.put("PO", new PdfNumber(value));
        } else {
            throw new DecodeException("The number must be in the range [0 , 1]");
        }
    }

    public PDF3DCuttingPlaneOrientation getCuttingPlaneOrientation() {
        return cuttingPlaneOrientation;
    }

    public void setCuttingPlaneOrientation(PDF3DCuttingPlaneOrientation orintation) {
        // Exactly one angle must be null; the O array keeps all three slots and writes PdfNull in
        // the slot of the missing angle.
        if (orintation.getAngleX() == null) {
            if (orintation.getAngleY() != null && orintation.getAngleZ() != null) {
                cuttingPlaneOrientation = orintation;
                EngineArray orientation = new EngineArray(documentRef);
                // For X = null, Y = 30, Z = 45 the entry becomes [null 30 45].
                orientation.add(new PdfNull());
                orientation.add(new PdfNumber(orintation.getAngleY().doubleValue()));
                orientation.add(new PdfNumber(orintation.getAngleZ().doubleValue()));
                dictionary.put("O", orientation);
            } else {
                // Reached when X is null and Y or Z is null as well, for example (null, null, 45);
                // the field and O stay as they were.
                throw new DecodeException("Only one of the values shall be Null");
            }
        } else if (orintation.getAngleY() == null) {
            if (orintation.getAngleX() != null && orintation.getAngleZ() != null) {
                cuttingPlaneOrientation = orintation;
                EngineArray orientation = new EngineArray(documentRef);
                orientation.add(new PdfNumber(orintation.getAngleX().doubleValue()));
                orientation.add(new PdfNull());
                orientation.add(new PdfNumber(orintation.getAngleZ().doubleValue()));
                dictionary.put("O", orientation);
            } else {
                throw new DecodeException("Only one of the values shall be Null");
            }
        } else if (orintation.getAngleZ() == null) {
            if (orintation.getAngleX() != null && orintation.getAngleY() != null) {
                cuttingPlaneOrientation = orintation;
                EngineArray orientation = new EngineArray(documentRef);
                orientation.add(new PdfNumber(orintation.getAngleX().doubleValue()));
                orientation.add(new PdfNumber(orintation.getAngleY().doubleValue()));
                orientation.add(new PdfNull());
                dictionary.put("O", orientation);
            } else {
                throw new DecodeException("Only one of the values shall be Null");
            }
        }
    }

    public Color getCuttingPlaneColor() {
        return cuttingPlaneColor;
    }

    public void setCuttingPlaneColor(Color value) {
        {
            cuttingPlaneColor = value;
            EngineArray color = new EngineArray(documentRef);
            // The colour-space name takes index 0, so the red, green and blue components sit at
            // indices 1 to 3. This is where the PdfObject constructor reads them back.
            color.add(new PdfNameValue("DeviceRGB"));
            color.add(new PdfNumber(value.getData()[0]));
            color.add(new PdfNumber(value.getData()[1]));
            color.add(new PdfNumber(value.getData()[2]));
            dictionary.put("PC", color);
        }
    }

    public Color getCuttingPlanesIntersectionColor() {
        return cuttingPlanesIntersectionColor;
    }

    public void setCuttingPlanesIntersectionColor(Color value) {
        {
            cuttingPlanesIntersectionColor = value;
            EngineArray color = new EngineArray(documentRef);
            color.add(new PdfNameValue("DeviceRGB"));
            // Same layout as PC: the DeviceRGB name first, then the first three components of
            // getData().
            color.add(new PdfNumber(value.getData()[0]));
            color.add(new PdfNumber(value.getData()[1]));
            color.add(new PdfNumber(value.getData()[2]));
            dictionary.put("IC", color);
        }
    }

    public boolean getVisibility() {
        return visibility;
    }

    public void setVisibility(boolean value) {
        {
            visibility = value;
            // The Java boolean is stored as a PdfBoolean under IV, replacing the previous value.
            dictionary.put("IV", new PdfBoolean(value));
        }
    }

    public PDF3DCrossSection(Document doc) {
        // The engine's document is needed as a PdfDocument because every array and the dictionary
        // built below are created against it.
        documentRef = TypeCast.cast(doc.engineDocument.getDocument(), PdfDocument.class);
        this.dictionary = new DictionaryObject(this.documentRef);
        this.dictionary.put("Type", new PdfNameValue("3DCrossSection"));
        EngineArray c = new EngineArray(documentRef);
        c.add(new PdfNumber(0.0));
        c.add(new PdfNumber(0.0));
        c.add(new PdfNumber(0.0));
        this.dictionary.put("C", c);
        EngineArray o = new EngineArray(documentRef);
        // The default orientation leaves the X angle null and sets Y and Z to 0, matching the
        // cuttingPlaneOrientation set further down.
        o.add(new PdfNull());
        o.add(new PdfNumber(0.0));
        o.add(new PdfNumber(0.0));
        this.dictionary.put("O", o);
        // The default plane opacity is 0.5, the middle of the range that setCuttingPlaneOpacity
        // accepts.
        this.dictionary.put("PO", new PdfNumber(0.5));
        EngineArray pc = new EngineArray(documentRef);
        pc.add(new PdfNameValue("DeviceRGB"));
        pc.add(new PdfNumber(0.75));
        pc.add(new PdfNumber(0.86));
        pc.add(new PdfNumber(1.0));
        this.dictionary.put("PC", pc);
        this.dictionary.put("IV", new PdfBoolean(true));
        EngineArray cs = new EngineArray(documentRef);
        cs.add(new PdfNameValue("DeviceRGB"));
        cs.add(new PdfNumber(0.75));
        cs.add(new PdfNumber(0.86));
        cs.add(new PdfNumber(1.0));
        this.dictionary.put("IC", cs);
        // The fields repeat the values just written, so the getters agree with the dictionary
        // before any setter runs.
        center = new Point3D(0.0, 0.0, 0.0);
        cuttingPlaneOpacity = 0.5;
        cuttingPlaneOrientation = new PDF3DCuttingPlaneOrientation();
        cuttingPlaneOrientation.setAngleX(null);
        cuttingPlaneOrientation.setAngleY(0.0);
        cuttingPlaneOrientation.setAngleZ(0.0);
        cuttingPlaneColor = new Color(new double[]{0.75, 0.86, 1.0});
        cuttingPlanesIntersectionColor = new Color(new double[]{0.75, 0.86, 1.0});
        visibility = true;
    }

    PDF3DCrossSection(PdfObject obj) {
        // All reads below come from this dictionary, and later setters write into it.
        this.dictionary = obj.toDictionary();
        // C is used only when it is an array; its first three elements are read as numbers for X,
        // Y and Z, otherwise the centre is the origin.
        if (dictionary.getEntry("C") != null && dictionary.getEntry("C").toArray() != null) {
            PdfArray c = dictionary.getEntry("C").toArray();
            center = new Point3D(c.get(0).toNumber().toDouble(),
                    c.get(1).toNumber().toDouble(),
                    c.get(2).toNumber().toDouble());
        } else
            center = new Point3D(0.0, 0.0, 0.0);
        // A missing PO gives 0.5, the same value the Document constructor writes.
        if (dictionary.getEntry("PO") != null)
            cuttingPlaneOpacity = dictionary.getEntry("PO").toNumber().toDouble();
        else
            cuttingPlaneOpacity = 0.5;
        cuttingPlaneOrientation = new PDF3DCuttingPlaneOrientation();
        if (dictionary.getEntry("O") != null && dictionary.getEntry("O").toArray() != null) {
            PdfArray o = dictionary.getEntry("O").toArray();
            // Each O slot is either PdfNull, which becomes a null angle, or a number; for example,
            // [null 30 45] gives X null, Y 30 and Z 45.
            if (o.get(0).isNull())
                cuttingPlaneOrientation.setAngleX(null);
            else
                cuttingPlaneOrientation.setAngleX(o.get(0).toNumber().toDouble());
            if (o.get(1).isNull())
                cuttingPlaneOrientation.setAngleY(null);
            else
                cuttingPlaneOrientation.setAngleY(o.get(1).toNumber().toDouble());
            if (o.get(2).isNull())
                cuttingPlaneOrientation.setAngleZ(null);
            else
                cuttingPlaneOrientation.setAngleZ(o.get(2).toNumber().toDouble());
        } else {
            // A missing or non-array O falls back to the same orientation the Document constructor
            // writes.
            cuttingPlaneOrientation.setAngleX(null);
            cuttingPlaneOrientation.setAngleY(0.0);
            cuttingPlaneOrientation.setAngleZ(0.0);
        }
        // Element 0 holds the colour-space name and is skipped, so the colour is built from
        // elements 1 to 3; a missing PC gives white.
        if (dictionary.getEntry("PC") != null) {
            PdfArray pc = dictionary.getEntry("PC").toArray();
            cuttingPlaneColor = new Color(new double[]{
                    pc.get(1).toNumber().toDouble(),
                    pc.get(2).toNumber().toDouble(),
                    pc.get(3).toNumber().toDouble()
            });
        } else
            cuttingPlaneColor = Color.getWhite();
        // Read the same way as PC; a missing IC gives green rather than the default the Document
        // constructor writes.
        if (dictionary.getEntry("IC") != null) {
            PdfArray ic = dictionary.getEntry("IC").toArray();
            cuttingPlanesIntersectionColor = new Color(new double[]{
                    ic.get(1).toNumber().toDouble(),
                    ic.get(2).toNumber().toDouble(),
                    ic.get(3).toNumber().toDouble()
            });
        } else
            cuttingPlanesIntersectionColor = Color.getGreen();
        // A missing IV gives false, while the Document constructor writes true.
        if (dictionary.getEntry("IV") != null)
            visibility = dictionary.getEntry("IV").toBoolean().getValue();
        else
            visibility = false;
    }
}
