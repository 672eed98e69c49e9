// Stand-in for the bundled PDF engine's form types (AcroForm / XFA), read through PDFBox 3.0.8's PDAcroForm.
package com.belvovio.merger.internal.c.a.pd;

/**
 * Stand-in for the PDF engine's form type: Standard is an AcroForm (or no form), Static and
 * Dynamic are XFA forms.
 */
public enum FormType {
    Standard,
    Static,
    Dynamic
}
