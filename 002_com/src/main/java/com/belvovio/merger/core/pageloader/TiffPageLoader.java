/*
 * Lists the frames of a TIFF image opened through ImageLoader as pages numbered from one, using
 * each frame's width and height. It replaces the factory's page list with its own List, and when
 * the loaded image does not cast to TiffImage that list stays empty.
 */
package com.belvovio.merger.core.pageloader;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.PageInfo2;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.ImageLoader;
import com.belvovio.merger.internal.c.a.i.fileformats.tiff.TiffFrame;
import com.belvovio.merger.internal.c.a.i.fileformats.tiff.TiffImage;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.licensing.License;

import java.io.InputStream;

class TiffPageLoader implements PageLoader2
{
	@Override
	public final DocumentInfo2 load(InputStream stream, InternalLoadOptions loadOptions) throws Exception
	{
		com.belvovio.merger.internal.c.a.ms.System.IDisposable __dispose = null;
		DocumentInfo2 documentInfo = DocumentFactory2.createDocument(stream, loadOptions);

		documentInfo.setPages(new List<PageInfo2>());

		__dispose = new ImageLoader(stream, true);
		try
		{

			TiffImage image = Operators.as(((ImageLoader)__dispose).getInstance(), TiffImage.class);
			if (image != null)
			{
				int pagesNum = image.getFrames().length;

				if (!License.isLicensed() && pagesNum > 3)
				{
					pagesNum = 3;

				}

				// Each TIFF frame is one page
				for (int i = 1; i <= pagesNum; i++)
				{
					// The loop is one-based, so frame index i - 1 is read for page i.
					TiffFrame frame = image.getFrames()[i - 1];

					documentInfo.getPages().add(new PageInfo2(frame.getWidth(), frame.getHeight(), i));
					// These two fields are overwritten on every pass and keep the last listed
					// frame's values: frames of 100 by 200 and then 300 by 400 leave part count
					// 400 and priority 300.
					documentInfo.setPartCount(frame.getHeight());
					documentInfo.setPriority(frame.getWidth());
				}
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
