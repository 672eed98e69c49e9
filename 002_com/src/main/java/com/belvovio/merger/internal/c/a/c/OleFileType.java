package com.belvovio.merger.internal.c.a.c;

/**
 * Plain int codes for the embedded document kinds, 0 through 10, with UNKNOWN as the highest
 * value.
 */
public final class OleFileType
{
	/**
	 OLE document is Microsoft Excel (XLS) file.
	*/
	public static final int XLS = 0;

	/**
	 OLE document is Microsoft Word (DOC) file.
	*/
	public static final int DOC = 1;

	/**
	 OLE document is Microsoft PowerPoint (PPT) file.
	*/
	public static final int PPT = 2;

	/**
	 OLE document is Portable Document Format file.
	*/
	public static final int PDF = 3;

	/**
	 OLE document is Microsoft Equation object.
	*/
	public static final int MS_EQUATION = 4;

	/**
	 OLE document is MAPI Message file. 
	*/
	public static final int MAPI_MESSAGE = 5;

	/**
	 OLE document is Microsoft Excel (XLSX) file. 
	*/
	public static final int XLSX = 6;

	/**
	 OLE document is Microsoft Excel binary (XLSB) file. 
	*/
	public static final int XLSB = 7;

	/**
	 OLE document is Microsoft Word (DOCX) file. 
	*/
	public static final int DOCX = 8;

	/**
	 OLE document is Microsoft PowerPoint (PPTX) file. 
	*/
	public static final int PPTX = 9;

	/**
	 OLE document is not recognized. 
	*/
	public static final int UNKNOWN = 10;

	/**
	 * Only holds constants, so the private constructor blocks instantiation.
	 */
	private OleFileType()
	{
	}
}
