/*
 * Reports any document of its format as one page of size 1 by 1 numbered 1, without reading
 * dimensions from the loader.
 */
package com.belvovio.merger.core.pageloader;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.PageInfo2;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.WavDocumentLoader;
import com.belvovio.merger.core.loaders.options.ModelLoadOptions;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.licensing.License;

import java.io.InputStream;

class PlaceholderPageLoader implements PageLoader2
{
	@Override
	public final DocumentInfo2 load(InputStream stream, InternalLoadOptions loadOptions) throws Exception
	{
		IDisposable __dispose = null;
		DocumentInfo2 documentInfo = DocumentFactory2.createDocument(stream, loadOptions);

		// Unlike the other loaders, only the format id goes into the load options; the password is
		// not passed.
		ModelLoadOptions modLoadOptions = new ModelLoadOptions(loadOptions.getFileFormat());
		// WavDocumentLoader is still built on the stream and disposed in finally, so a failure in
		// its constructor aborts the load before any page is added.
		__dispose = new WavDocumentLoader(stream, modLoadOptions, true);

		try
		{
			// The document is reported as a single 1x1 page
			int pagesNum = 1;

			if (!License.isLicensed() && pagesNum > 3)
			{
				pagesNum = 3;

			}

			for (int i = 0; i < pagesNum; i++)
			{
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

		return documentInfo;
	}
}
