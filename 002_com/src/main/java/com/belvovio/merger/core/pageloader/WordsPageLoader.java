/*
 * Lists the Page child nodes of a document opened through OneNoteLoader, recording each page's
 * layout size as whole numbers and numbering pages from one. The factory measures and rewinds the
 * stream first, and the loader is disposed in the finally block.
 */
package com.belvovio.merger.core.pageloader;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.PageInfo2;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.OneNoteLoader;
import com.belvovio.merger.core.loaders.options.PageLoadOptions;
import com.belvovio.merger.internal.c.a.n.Document;
import com.belvovio.merger.internal.c.a.n.Page;
import com.belvovio.merger.licensing.License;

import java.awt.geom.Dimension2D;
import java.io.InputStream;
import java.util.List;

class WordsPageLoader implements PageLoader2
{
	@Override
	public final DocumentInfo2 load(InputStream stream, InternalLoadOptions loadOptions) throws Exception
	{
		com.belvovio.merger.internal.c.a.ms.System.IDisposable __dispose = null;
		DocumentInfo2 documentInfo = DocumentFactory2.createDocument(stream, loadOptions);

		PageLoadOptions pageLoadOptions = new PageLoadOptions(loadOptions.getFileFormat(), loadOptions.getPassword(),
					false);
		__dispose = new OneNoteLoader(stream, pageLoadOptions, true);
		try
		{
            // The raw List is read by zero-based index with each element cast to Page, which
            // relies on the Page.class filter returning only Page nodes.
            List pages = ((Document) ((OneNoteLoader) __dispose).getInstance()).getChildNodes(Page.class);
            int pagesCount = pages.size();

			if (!License.isLicensed() && pagesCount > 3)
			{
				pagesCount = 3;

			}

			for (int i = 0; i < pagesCount; i++)
			{
				Dimension2D pageSize = ((Page) pages.get(i)).getPageLayoutSize();

				// Casting truncates, so a page 612.7 wide is stored as 612.
				PageInfo2 pageInfo = new PageInfo2((int)pageSize.getWidth(), (int)pageSize.getHeight(), (i + 1));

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
