/*
 * Namespace URIs used to qualify element and attribute names: VimageData puts R on its
 * relationship id, and Vshape puts V on its imagedata child.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

public class OpenXmlNamespaces {
    public static final String V = "urn:schemas-microsoft-com:vml";
    public static final String O = "urn:schemas-microsoft-com:office:office";
    public static final String W10 = "urn:schemas-microsoft-com:office:word";
    public static final String R = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    public static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
}
