/*
 * Lists the slides of a presentation opened through PresentationLoader, giving each the same width
 * and height from the presentation's slide size and numbering them from one. The factory measures
 * and rewinds the stream first, and the loader is disposed in the finally block.
 */
package com.belvovio.merger.core.pageloader;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.PageInfo2;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.PresentationLoader;
import com.belvovio.merger.core.loaders.options.PresentationLoadOptions;
import com.belvovio.merger.licensing.License;

import java.awt.geom.Dimension2D;
import java.io.InputStream;

	class SlidesPageLoader implements PageLoader2
	{
		@Override
		public final DocumentInfo2 load(InputStream stream, InternalLoadOptions loadOptions) throws Exception
		{
			DocumentInfo2 documentInfo = DocumentFactory2.createDocument(stream, loadOptions);

			PresentationLoadOptions presentationLoadOptions = new PresentationLoadOptions(loadOptions.getFileFormat(),
					loadOptions.getPassword(), false);

			PresentationLoader loader = new PresentationLoader(stream, presentationLoadOptions, true);
			try
			{
				int pagesCount = loader.getInstance().getSlides().size();

				// Unlicensed use keeps at most three slides.
				if (!License.isLicensed() && pagesCount > 3)
				{
					pagesCount = 3;
				}

				// All slides share the presentation's slide size
				Dimension2D pageSize = loader.getInstance().getSlideSize().getSize();

				// The casts truncate, so a slide size of 720.5 by 540.9 is stored as 720 by 540.
				int width = (int) pageSize.getWidth();
				int height = (int) pageSize.getHeight();

				// Slide objects are never fetched; only the count decides how many entries are
				// added, so twelve slides without a license give three identical entries numbered
				// 1 to 3.
				for (int i = 1; i <= pagesCount; i++)
				{
					PageInfo2 pageInfo = new PageInfo2(width, height, i);
					documentInfo.getPages().add(pageInfo);
				}
			}
			finally
			{
				if (loader != null)
				{
					loader.dispose();
				}
			}
			return documentInfo;
		}
	}
