/*
 * Builds the save options each engine needs: Words and note options also get a password, Words
 * text output gets a charset, and Cells and PDF options are picked by their save format. Every
 * method is a stateless static factory that returns a new object for each call.
 */
package com.belvovio.merger.core.common;

import java.nio.charset.Charset;

/**
 * Builds the engines' save options for a save format.
 */
public final class SaveOptionsFactory
{
	private SaveOptionsFactory()
	{
	}

	/**
	 * Words save options for a Words save format. The password is set where the format's options
	 * take one; the charset is the encoding of text output.
	 */
	public static com.belvovio.merger.internal.c.a.w.SaveOptions createWordsSaveOptions(int saveFormat, String password, Charset charset)
	{
		// The engine's own factory picks the concrete options class. The instanceof checks below
		// then set the password or encoding only where that class takes one.
		com.belvovio.merger.internal.c.a.w.SaveOptions options = com.belvovio.merger.internal.c.a.w.SaveOptions.createSaveOptions(saveFormat);
		// A null password leaves the options unprotected. Formats outside these three option
		// classes, such as RTF or HTML, never get a password even when one is given.
		if (password != null && options instanceof com.belvovio.merger.internal.c.a.w.OoxmlSaveOptions)
		{
			((com.belvovio.merger.internal.c.a.w.OoxmlSaveOptions) options).setPassword(password);
		}
		if (password != null && options instanceof com.belvovio.merger.internal.c.a.w.DocSaveOptions)
		{
			((com.belvovio.merger.internal.c.a.w.DocSaveOptions) options).setPassword(password);
		}
		if (password != null && options instanceof com.belvovio.merger.internal.c.a.w.OdtSaveOptions)
		{
			((com.belvovio.merger.internal.c.a.w.OdtSaveOptions) options).setPassword(password);
		}
		// The charset applies only to text output, so saving DOCX ignores it.
		if (charset != null && options instanceof com.belvovio.merger.internal.c.a.w.TxtSaveOptions)
		{
			((com.belvovio.merger.internal.c.a.w.TxtSaveOptions) options).setEncoding(charset);
		}
		return options;
	}

	/** Cells save options for a Cells save format. */
	public static com.belvovio.merger.internal.c.a.c.SaveOptions createCellsSaveOptions(int saveFormat)
	{
		// XLS, delimited text and ODS each get their own options class. Every other Cells format,
		// including XLSX and XLSB, falls to the OOXML options.
		switch (saveFormat)
		{
			case com.belvovio.merger.internal.c.a.c.SaveFormat.EXCEL_97_TO_2003:
				return new com.belvovio.merger.internal.c.a.c.XlsSaveOptions(saveFormat);
			case com.belvovio.merger.internal.c.a.c.SaveFormat.CSV:
			case com.belvovio.merger.internal.c.a.c.SaveFormat.TSV:
				return new com.belvovio.merger.internal.c.a.c.TxtSaveOptions(saveFormat);
			case com.belvovio.merger.internal.c.a.c.SaveFormat.ODS:
				return new com.belvovio.merger.internal.c.a.c.OdsSaveOptions(saveFormat);
			default:
				return new com.belvovio.merger.internal.c.a.c.OoxmlSaveOptions(saveFormat);
		}
	}

	/** PDF engine save options for a PDF engine save format. */
	public static com.belvovio.merger.internal.c.a.pd.SaveOptions createPdfSaveOptions(com.belvovio.merger.internal.c.a.pd.SaveFormat saveFormat)
	{
		if (saveFormat == com.belvovio.merger.internal.c.a.pd.SaveFormat.Pdf)
		{
			return new com.belvovio.merger.internal.c.a.pd.PdfSaveOptions();
		}
		// The empty braces make an anonymous subclass, through which the base SaveOptions is
		// created for every format other than Pdf.
		return new com.belvovio.merger.internal.c.a.pd.SaveOptions(saveFormat)
		{
		};
	}

	/**
	 * Note save options for a core format code: PDF for 29, otherwise the notebook format, which
	 * takes the password.
	 */
	public static com.belvovio.merger.internal.c.a.n.SaveOptions createPageSaveOptions(long fileFormat, String password)
	{
		// The PDF branch never receives the password. Only the notebook output is given one.
		if (fileFormat == 29L)
		{
			return new com.belvovio.merger.internal.c.a.n.PdfSaveOptions();
		}
		com.belvovio.merger.internal.c.a.n.OneSaveOptions options = new com.belvovio.merger.internal.c.a.n.OneSaveOptions();
		options.setDocumentPassword(password);
		return options;
	}
}
