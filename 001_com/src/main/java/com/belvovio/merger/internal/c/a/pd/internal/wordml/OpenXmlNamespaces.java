package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;

/** 
 Collection of constants that refer to OpenXmlNamespaces.
 
*/
@com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType
@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "T:Aspose.Html.Rendering.Doc.ML.OpenXmlNamespaces")
public class OpenXmlNamespaces
{
	/** 
	 The DrawingML namespace.
	 
	*/
	@Documented
	@ApiType
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlNamespaces.A")
	public static final String drawingML = "http://schemas.openxmlformats.org/drawingml/2006/main";

	/** 
	 The DrawingML 2010 namespace.
	 
	*/
	@Documented
	@ApiType
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlNamespaces.A14")
	public static final String drawing2010 = "http://schemas.microsoft.com/office/drawing/2010/main";

	/** 
	 The Microsoft office namespace.
	 
	*/
	@Documented
	@ApiType
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlNamespaces.O")
	public static final String office = "urn:schemas-microsoft-com:office:office";

	/** 
	 The Picture namespace.
	 
	*/
	@Documented
	@ApiType
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlNamespaces.PIC")
	public static final String picture = "http://schemas.openxmlformats.org/drawingml/2006/picture";

	/** 
	 The OpenXml Relationships namespace.
	 
	*/
	@Documented
	@ApiType
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlNamespaces.R")
	public static final String relationships = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

	/** 
	 The Microsoft office Vector Markup Language namespace.
	 
	*/
	@Documented
	@ApiType
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlNamespaces.V")
	public static final String vml = "urn:schemas-microsoft-com:vml";

	/** 
	 The WordProcessingML namespace.
	 
	*/
	@Documented
	@ApiType
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlNamespaces.W")
	public static final String wordprocessingML = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

	/** 
	 The Microsoft Word namespace.
	 
	*/
	@Documented
	@ApiType
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlNamespaces.W10")
	public static final String word2010 = "urn:schemas-microsoft-com:office:word";

	/** 
	 The WordProcessing Drawing namespace.
	 
	*/
	@Documented
	@ApiType
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlNamespaces.WP")
	public static final String wordprocessingDrawing = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing";

	/** 
	 The WordProcessing Drawing 2010 namespace.
	 
	*/
	@Documented
	@ApiType
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlNamespaces.WP14")
	public static final String wordprocessingDrawing2010 = "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing";
}
