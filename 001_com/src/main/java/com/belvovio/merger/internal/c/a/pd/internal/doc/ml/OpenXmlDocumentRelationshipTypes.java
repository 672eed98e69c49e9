/*
 * Holds relationship-type URIs as public string constants, so code that reads or writes package
 * relationships can use a named value instead of repeating the literal. The class has no state and
 * no methods. Each value is a compile-time constant, so Java copies it into every class that uses
 * it, and changing one means recompiling those classes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

public class OpenXmlDocumentRelationshipTypes {

    /**
     * Core properties use the package-level relationships path, while most other constants here
     * share the officeDocument relationships path.
     */
    public static final String CoreProperties = "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties";

    public static final String Document = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument";

    public static final String App = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties";

    /**
     * Customizations is the one value whose URI has a different root from both other groups in
     * this class.
     */
    public static final String Customizations = "http://schemas.microsoft.com/office/2006/relationships/keyMapCustomizations";

    public static final String Styles = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles";

    public static final String Numbering = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering";

    public static final String FontTable = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/fontTable";

    /**
     * Font and FontTable differ only in their last path segment, so check the exact value when
     * choosing between them.
     */
    public static final String Font = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/font";

    public static final String Footnotes = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/footnotes";

    public static final String Endnotes = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/endnotes";

    public static final String Comments = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments";

    public static final String Settings = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings";

    public static final String WebSettings = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/webSettings";

    public static final String Image = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image";
}
