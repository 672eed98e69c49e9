/*
 * Builds the page list of an archive. load creates the DocumentInfo2 through DocumentFactory2,
 * then opens the same stream with ZipLoader using MetaLoadOptions built from the format and
 * password. It appends one PageInfo2 per counted entry, then disposes the loader.
 */
package com.belvovio.merger.core.pageloader;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.PageInfo2;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.ZipLoader;
import com.belvovio.merger.core.loaders.options.MetaLoadOptions;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.licensing.License;

import java.io.InputStream;

/**
 * Reports one 1x1 page per file entry of an archive; archive entries have no page size.
 */
class GraphicsPageLoader implements PageLoader2
{
	@Override
	public final DocumentInfo2 load(InputStream stream, InternalLoadOptions loadOptions) throws Exception
	{
		IDisposable __dispose = null;
		DocumentInfo2 documentInfo = DocumentFactory2.createDocument(stream, loadOptions);

		MetaLoadOptions metaLoadOptions = new MetaLoadOptions(loadOptions.getFileFormat(), loadOptions.getPassword(),
				false);
		__dispose = new ZipLoader(stream, metaLoadOptions, true);
		try
		{
			// The container holds file entries only; directories are skipped when it is read.
			// Unlicensed use reports at most the first three entries.
			int pagesNum = ((ZipLoader)__dispose).getInstance().getReadOnlyEntries().getCount();

			if (!License.isLicensed() && pagesNum > 3)
			{
				pagesNum = 3;

			}

			for (int i = 0; i < pagesNum; i++)
			{
				// Each page is 1 by 1 with a 1-based number; for example, five entries read
				// unlicensed give pages 1, 2 and 3.
				PageInfo2 pageInfo = new PageInfo2(1, 1, (i + 1));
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

		// The returned DocumentInfo2 keeps whatever DocumentFactory2 put in it, with these pages
		// added after.
		return documentInfo;
	}
}
