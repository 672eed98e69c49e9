/*
 * Lists the pages of a document opened through DiagramLoader, taking each page's width and height
 * from its page sheet properties and numbering pages from one. The factory records the size and
 * rewinds the stream before the loader reads it, and the loader is disposed in the finally block.
 */
package com.belvovio.merger.core.pageloader;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.PageInfo2;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.DiagramLoader;
import com.belvovio.merger.core.loaders.options.DiagramLoadOptions;
import com.belvovio.merger.internal.c.a.d.Page;
import com.belvovio.merger.licensing.License;

import java.io.InputStream;

class PageLoader implements PageLoader2
{
	@Override
	public final DocumentInfo2 load(InputStream stream, InternalLoadOptions loadOptions) throws Exception
	{
		com.belvovio.merger.internal.c.a.ms.System.IDisposable __dispose = null;
		DocumentInfo2 documentInfo = DocumentFactory2.createDocument(stream, loadOptions);

		DiagramLoadOptions diagramLoadOptions = new DiagramLoadOptions(loadOptions.getFileFormat(),
				loadOptions.getPassword(), false);
		__dispose = new DiagramLoader(stream, diagramLoadOptions, true);
		try
		{
			int pagesNum = ((DiagramLoader)__dispose).getInstance().getPages().getCount();

			// Unlicensed use caps the list at three pages, so a five-page document lists pages 1
			// to 3.
			if (!License.isLicensed() && pagesNum > 3)
			{
				pagesNum = 3;

			}

			for (int i = 0; i < pagesNum; i++)
			{
				Page page = ((DiagramLoader)__dispose).getInstance().getPages().get(i);

				// The int casts drop fractions, so a value of 8.5 is stored as 8.
				int width = (int)page.getPageSheet().getPageProps().getPageWidth().getValue();
				int height = (int)page.getPageSheet().getPageProps().getPageHeight().getValue();

				// Pages are fetched by the zero-based index i but stored with number i + 1.
				PageInfo2 pageInfo = new PageInfo2(width, height, (i + 1));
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
