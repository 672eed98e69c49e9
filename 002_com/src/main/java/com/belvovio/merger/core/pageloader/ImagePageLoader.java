/*
 * Builds the page list of an image. load creates the DocumentInfo2 through DocumentFactory2, then
 * opens the same stream with ImageLoader and takes the page count from the loader. It adds one
 * PageInfo2 per page with that page's width and height. The loader is disposed afterwards, even
 * when reading a page throws.
 */
package com.belvovio.merger.core.pageloader;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.PageInfo2;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.ImageLoader;
import com.belvovio.merger.internal.c.a.i.IMultipageImage;
import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.licensing.License;

import java.io.InputStream;

/**
 * Reports one page per image page with its pixel size: a single page for a plain raster image,
 * one per page of a multipage image.
 */
class ImagePageLoader implements PageLoader2
{
	@Override
	public final DocumentInfo2 load(InputStream stream, InternalLoadOptions loadOptions) throws Exception
	{
		com.belvovio.merger.internal.c.a.ms.System.IDisposable __dispose = null;
		DocumentInfo2 documentInfo = DocumentFactory2.createDocument(stream, loadOptions);

		// ImageLoader gets no load options, so the password in loadOptions reaches only
		// DocumentFactory2.
		__dispose = new ImageLoader(stream, true);
		try
		{
			Image image = ((ImageLoader)__dispose).getInstance();
			// Unlicensed use reports at most the first three pages.
			int pagesNum = ((ImageLoader)__dispose).getPagesCount();

			if (!License.isLicensed() && pagesNum > 3)
			{
				pagesNum = 3;

			}

			for (int i = 1; i <= pagesNum; i++)
			{
				// Pages of a multipage image are zero-based, so page i is pages[i - 1].
				Image page = Operators.is(image, IMultipageImage.class)
						? ((IMultipageImage)image).getPages()[i - 1]
						: image;

				// Numbers are 1-based. For example, a four-page multipage image read unlicensed
				// yields pages 1 to 3, taken from pages[0] to pages[2]; a plain image reports its
				// own size for every counted page.
				documentInfo.getPages().add(new PageInfo2(page.getWidth(), page.getHeight(), i));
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
