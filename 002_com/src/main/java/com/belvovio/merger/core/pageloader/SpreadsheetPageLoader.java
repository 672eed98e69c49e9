/*
 * Lists the worksheets of a workbook opened through WorkbookLoader as pages, one per sheet, each
 * sized by getSheetSize. That helper asks SheetRender for the sheet rendered as a single page and
 * converts inches to pixels, and if this gives no positive width and height it sums column widths
 * and row heights instead. The loader is disposed in the finally block.
 */
package com.belvovio.merger.core.pageloader;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.PageInfo2;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.WorkbookLoader;
import com.belvovio.merger.core.loaders.options.CellsLoadOptions;
import com.belvovio.merger.internal.c.a.c.ImageOrPrintOptions;
import com.belvovio.merger.internal.c.a.c.SheetRender;
import com.belvovio.merger.internal.c.a.c.Worksheet;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Size;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.licensing.License;

import java.io.InputStream;

class SpreadsheetPageLoader implements PageLoader2
{
	@Override
	public final DocumentInfo2 load(InputStream stream, InternalLoadOptions loadOptions) throws Exception
	{
		com.belvovio.merger.internal.c.a.ms.System.IDisposable __dispose = null;
		DocumentInfo2 documentInfo = DocumentFactory2.createDocument(stream, loadOptions);

		CellsLoadOptions cellsLoadOptions = new CellsLoadOptions(loadOptions.getFileFormat(),
				loadOptions.getPassword(), false);
		__dispose = new WorkbookLoader(stream, cellsLoadOptions, true);

		try
		{
			int pagesNum = ((WorkbookLoader)__dispose).getInstance().getWorksheets().getCount();

			// Unlicensed use measures only the first three sheets.
			if (!License.isLicensed() && pagesNum > 3)
			{
				pagesNum = 3;

			}

			for (int i = 0; i < pagesNum; i++)
			{
				Size sheetSize = getSheetSize(((WorkbookLoader)__dispose).getInstance().getWorksheets().get(i)).Clone();

				PageInfo2 pageInfo = new PageInfo2(sheetSize.getWidth(),sheetSize.getHeight(), (i + 1));
				documentInfo.getPages().add(pageInfo);
			}
		}
		finally
		{
			if (__dispose != null)
			{
				__dispose.dispose();
			}

		}

		return documentInfo;
	}

	private static Size getSheetSize(Worksheet sheet) throws Exception
	{
		Size sheetSize = new Size(0, 0);
		double totalWidth = 0;
		double totalHeight = 0;

		ImageOrPrintOptions options = new ImageOrPrintOptions();
		options.setImageType(5);
		options.setOnePagePerSheet(true);

		SheetRender render = new SheetRender(sheet, options);

		if (render.getPageCount() > 0)
		{
			// With one page per sheet, page 0 holds the whole sheet, so an 8.5 by 11 inch page
			// becomes 816 by 1056.
			float[] sizes = render.getPageSizeInch(0);

			// Inches to pixels at 96 DPI
			sheetSize = new Size(Operators.castToInt32((96 * sizes[0]), 13),
					Operators.castToInt32((96 * sizes[1]), 13));

		}

		if (sheetSize.getHeight() > 0 && sheetSize.getWidth() > 0)
		{
			return sheetSize;
		}
		else
		{
			// Fall back to the summed column widths and row heights
			if (sheet.getCells().getMaxColumn() > 0 && sheet.getCells().getMaxRow() > 0)
			{
				// The loops cover indexes from 0 up to, but not including, getMaxColumn and
				// getMaxRow.
				for (int i = 0; i < sheet.getCells().getMaxColumn(); i++)
				{
					totalWidth += sheet.getCells().getColumns().get(i).getWidth();

				}

				for (int i = 0; i < sheet.getCells().getMaxRow(); i++)
				{
					totalHeight += sheet.getCells().getRows().get(i).getHeight();

				}

				// The width total is converted to int before being multiplied by 8, so a total of
				// 12 gives 96.
				sheetSize = new Size((Operators.castToInt32(totalWidth, 14) * 8),
						(Operators.castToInt32((totalHeight * 1.328352013), 14)));
			}

			// When getMaxColumn or getMaxRow is not above 0, sheetSize comes back unchanged: 0 by
			// 0, or the render size if only one of its dimensions was positive.
			return sheetSize;
		}
	}
}
