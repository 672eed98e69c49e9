/*
 * Lists the pages of a document opened through DocxLoader, asking its instance for the page count
 * and for each page's size in points, and recording them as whole numbers with one-based page
 * numbers. As in the other loaders, the factory measures and rewinds the stream before the loader
 * reads it, and the loader is disposed in the finally block.
 */
package com.belvovio.merger.core.pageloader;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.PageInfo2;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.DocxLoader;
import com.belvovio.merger.core.loaders.options.WordsLoadOptions;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.SizeF;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.a.w.PageInfo;
import com.belvovio.merger.licensing.License;

import java.io.InputStream;

class PdfPageLoader implements PageLoader2
{
	@Override
	public final DocumentInfo2 load(InputStream stream, InternalLoadOptions loadOptions) throws Exception
	{
		com.belvovio.merger.internal.c.a.ms.System.IDisposable __dispose = null;
		DocumentInfo2 documentInfo = DocumentFactory2.createDocument(stream, loadOptions);

		WordsLoadOptions wordsLoadOptions = new WordsLoadOptions(loadOptions.getFileFormat(), loadOptions.getPassword(),
					false);
		__dispose = new DocxLoader(stream, wordsLoadOptions, true);
		try
		{
			int pagesCount = ((DocxLoader)__dispose).getInstance().getPageCount();

			// Unlicensed use lists at most three pages.
			if (!License.isLicensed() && pagesCount > 3)
			{
				pagesCount = 3;

			}

			for (int i = 0; i < pagesCount; i++)
			{
				// getPageInfo takes the zero-based index i, while the stored page number is i + 1.
				PageInfo pageInfo = ((DocxLoader)__dispose).getInstance().getPageInfo(i);

				SizeF pageSize = new SizeF(
						(float)pageInfo.getSizeInPoints().getX(), (float)pageInfo.getSizeInPoints().getY());
				PageInfo2 pageInfo2 = new PageInfo2(Operators.castToInt32(pageSize.getWidth(), 13),
						Operators.castToInt32(pageSize.getHeight(), 13), (i + 1));
				documentInfo.getPages().add(pageInfo2);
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
