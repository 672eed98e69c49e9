/*
 * Base for operators that select a colour space by name: the single operand is a PdfName, and
 * resolveColorSpace maps it to a ColorValue. A name with a built-in id is created directly from
 * that id. Any other name is looked up in the resources' colour space dictionary and built from
 * the stored object. Subclasses decide which graphics-state slot receives the result.
 */
package com.belvovio.merger.internal.c.a.pd.internal.colorops;

import com.belvovio.merger.internal.c.a.pd.internal.colornames.ColorSpaceNames;
import com.belvovio.merger.internal.c.a.pd.internal.colorfactory.ColorSpaceFactory;
import com.belvovio.merger.internal.c.a.pd.internal.context.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.resources.PdfResources;
import com.belvovio.merger.internal.c.a.pd.internal.colorspace.ColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.XfaPdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidNodeException;

abstract class ColorSpaceOperatorBase extends OperatorBase {
    protected ColorSpaceOperatorBase(String operatorName) {
        super(operatorName, false);
    }

    protected ColorSpaceOperatorBase(PdfName operand, String operatorName) {
        super(operatorName, false);
        addOperand(new NamedOperand("Name", operand));
    }

    protected ColorValue resolveColorSpace(OperatorContext context) {
        // The operand is read as a PdfName at index 0; the constructor taking a PdfName stores it
        // under the key Name.
        PdfName pdfName = (PdfName) this.getOperand(0).getValue();
        int classicalName = ColorSpaceNames.getColorSpaceId(pdfName);
        ColorValue colorValue;
        // 4096 marks a color space that has to be looked up by name in the resources
        if (classicalName != 4096) {
            colorValue = OperandFactory.createColorSpace(classicalName);
        } else {
            PdfResources resources = context.getResources();
            PdfDictionary pdfDictionary = resources.getColorSpaces();
            // A missing dictionary and a dictionary without the key are handled alike: both fail
            // with InvalidNodeException before ColorSpaceFactory is reached.
            if (pdfDictionary == null || !pdfDictionary.containsKey(pdfName))
                throw new InvalidNodeException("Color space is demanded by name but dictionary is not defined.");

            XfaPdfStream pdfObject = pdfDictionary.get(pdfName);
            // Named definitions are built from the document held by the resources together with
            // the stored dictionary entry.
            colorValue = ColorSpaceFactory.create(resources.getDocument(), pdfObject);
        }

        return colorValue;
    }
}
