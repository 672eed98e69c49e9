/*
 * Builds a DocumentInfo2 whose page list holds the width, height and one-based number of each page
 * found by PdfLoader. The shared factory first records the stream's metadata and rewinds it, and
 * only then is the loader opened on the same stream. The loader is disposed in the finally block
 * however the loop ends.
 */
package com.belvovio.merger.core.pageloader;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.PageInfo2;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.PdfLoader;
import com.belvovio.merger.core.loaders.options.PdfLoadOptions;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.licensing.License;

import java.io.InputStream;

class CellsPageLoader implements PageLoader2
{
	@Override
	public final DocumentInfo2 load(InputStream stream, InternalLoadOptions loadOptions) throws Exception
	{
		IDisposable __dispose = null;
		DocumentInfo2 documentInfo = DocumentFactory2.createDocument(stream, loadOptions);

		PdfLoadOptions pdfLoadOptions = new PdfLoadOptions(loadOptions.getFileFormat(), loadOptions.getPassword(),
					false);
		__dispose = new PdfLoader(stream, pdfLoadOptions, true);
		try
		{
			int pagesCount = ((PdfLoader)__dispose).getInstance().getPages().size();

			// Without a license only the first three pages are listed, so a ten-page document
			// yields pages 1 to 3.
			if (!License.isLicensed() && pagesCount > 3)
			{
				pagesCount = 3;

			}

			// Page indices are one-based here
			for (int i = 1; i <= pagesCount; i++)
			{
				Rectangle pageSize = ((PdfLoader)__dispose).getInstance().getPages().get_Item(i).getRect();

				// The casts truncate the rectangle's size, so 595.3 by 841.9 becomes 595 by 841.
				int width = (int)pageSize.getWidth();
				int height = (int)pageSize.getHeight();

				PageInfo2 pageInfo = new PageInfo2(width, height, i);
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
}
