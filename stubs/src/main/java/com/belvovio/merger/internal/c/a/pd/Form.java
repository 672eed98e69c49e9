// Stand-in for the bundled PDF engine's Form, over PDFBox 3.0.8's PDAcroForm (AcroForm and XFA).
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.NotSupportedException;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;

/**
 * Stand-in for the PDF engine's form. The type is Dynamic for a dynamic XFA form, Static for
 * another XFA form and Standard otherwise (AcroForm or no form). Setting Standard drops the XFA
 * part, so that readers use the AcroForm fields; converting to XFA is not supported.
 */
public final class Form {
    private final Document document;

    Form(Document document) {
        this.document = document;
    }

    private PDAcroForm acroForm() {
        return document.getPdfBoxDocument().getDocumentCatalog().getAcroForm(null);
    }

    public FormType getType() {
        PDAcroForm form = acroForm();
        if (form == null || !form.hasXFA()) {
            return FormType.Standard;
        }
        return form.xfaIsDynamic() ? FormType.Dynamic : FormType.Static;
    }

    public void setType(FormType value) {
        if (value == getType()) {
            return;
        }
        if (value != FormType.Standard) {
            throw new NotSupportedException("Converting a form to XFA is not supported by the PDF engine stand-in.");
        }
        acroForm().setXFA(null);
    }
}
