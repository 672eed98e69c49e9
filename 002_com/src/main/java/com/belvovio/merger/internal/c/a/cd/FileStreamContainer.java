/*
 * StreamContainer tied to a file path. After its stream is disposed it may delete that file, and
 * it refuses to save into a FileStream that names the same file.
 */
package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.cadexceptions.FrameworkException;
import com.belvovio.merger.internal.c.a.cd.internal.runtime.StringFormatter;
import com.belvovio.merger.internal.c.a.cd.internal.io.FileOps;
import com.belvovio.merger.internal.c.a.cd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.cd.system.io.FileStream;
import com.belvovio.merger.internal.c.a.cd.system.io.Stream;

public final class FileStreamContainer extends StreamContainer
{
	private boolean ownsFile;
	private String filePath;
	private boolean deleteOnClose;

	public String getFilePath()
	{
		// Throws once the container is disposed.
		this.verifyNotDisposed();
		return filePath;
	}

	/// <summary>
	/// Delete the file if it is required.
	/// </summary>

	@Override
	protected void afterStreamDisposed()
	{
		if (ownsFile && deleteOnClose)
		{
			FileOps.delete(filePath);
			// Cleared so that a repeated call does not delete the path again.
			deleteOnClose = false;
		}

		super.afterStreamDisposed();
	}

	@Override
	void beforeSaveInternal(Stream st)
	{
		FileStream fs = TypeCast.tryCast(st, FileStream.class);
		if (fs != null)
		{
			String newFileName = StringFormatter.normalize(fs.getName());
			String oldFileName = StringFormatter.normalize(filePath);
			// Both names pass through StringFormatter.normalize before the comparison; a match
			// throws, while non-file streams skip the check entirely.
			boolean sameName = StringFormatter.areEqual(newFileName, oldFileName);
			if (sameName)
			{
				throw new FrameworkException("Saving to the same stream is not allowed.");
			}
		}
		super.beforeSaveInternal(st);
	}
}
