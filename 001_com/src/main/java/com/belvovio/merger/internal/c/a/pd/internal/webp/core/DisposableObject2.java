/*
 * Gives subclasses a dispose pattern built on two overridable release hooks and one flag. An
 * explicit dispose releases unmanaged then managed resources and stops finalization. If
 * finalization still runs, it releases only unmanaged ones. Once the flag is set, later dispose or
 * finalize calls do nothing, and verifyNotDisposed lets subclass methods reject use after that.
 */
package com.belvovio.merger.internal.c.a.pd.internal.webp.core;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.FrameDimensionIds;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.GC;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectDisposedException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

@Exported
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Core.DisposableObject")
public class DisposableObject2 implements Disposable {
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Core.DisposableObject.disposed")
	private boolean disposed;

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.DisposableObject.Disposed")
	public final boolean getDisposed() {
		return this.disposed;
	}

	@Override
	@FrameDimensionIds
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.DisposableObject.#dector()")
	protected void finalize() throws Throwable {
		try {
			// False skips releaseManagedResources, because objects it would touch may already have
			// been finalized by the time the collector runs this.
			disposeCore(false);
		} finally {
			super.finalize();
		}
	}

	@Override
	@Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.DisposableObject.Dispose()")
	public final void dispose() {
		disposeCore(true);
		// Runs after the release, so a finished dispose keeps the finalizer from repeating the
		// work. If disposeCore throws, this is skipped, but the flag is already set.
		GC.suppressFinalize(this);
	}

    @Internal2
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.DisposableObject.Dispose(bool)")
	private void disposeCore(boolean disposing) {
		if (!disposed) {
			try {
				releaseUnmanagedResources();
				if (disposing) {
					releaseManagedResources();
				}
			}
			finally {
				// Set in finally so a throwing hook still marks the object disposed and the
				// release is never retried.
				disposed = true;
			}
		}
	}

	@DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.DisposableObject.ReleaseManagedResources()")
	protected void releaseManagedResources() {
	}

	@DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.DisposableObject.ReleaseUnmanagedResources()")
	protected void releaseUnmanagedResources() {
	}

	@DisposeMarker
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.DisposableObject.VerifyNotDisposed()")
	protected final void verifyNotDisposed() {
		if (getDisposed()) {
			// The message carries the runtime type's full name, so a subclass reports its own name
			// rather than this base class.
			throw new ObjectDisposedException(ObjectExtensions2.getType(this).getFullName());
		}
	}
}
