/*
 * Keeps one RenderState per bounded object in a weak-keyed map, so an entry can drop out once its
 * key is no longer strongly reachable elsewhere. render goes through acquire, which builds the
 * state on first use and returns null when the access value does not match or the object is an
 * ExcludedType. release drops an entry, so the next acquire builds a fresh state.
 */
package com.belvovio.merger.internal.drawing.internal.cache;

import com.belvovio.merger.internal.core.shared.drawing.IObjectWithBounds;
import com.belvovio.merger.internal.core.shared.drawing.RasterImage;
import com.belvovio.merger.internal.core.shared.drawing.Rectangle;
import com.belvovio.merger.internal.core.shared.drawing.internal.types.ExcludedType;
import com.belvovio.merger.internal.core.shared.drawing.internal.render.RenderState;
import com.belvovio.merger.internal.core.shared.drawing.internal.runtime.TypeChecks;

import java.util.WeakHashMap;

public final class BoundsCache
{
    /**
     * WeakHashMap is not thread-safe, so every read and write here synchronizes on the map itself
     * rather than on lock.
     */
    private static final WeakHashMap<IObjectWithBounds,RenderState> cache = new WeakHashMap<IObjectWithBounds,RenderState>();
    /**
     * Only this instance's hash satisfies the access check in acquire.
     */
    public static final Object lock = new Object();

    private BoundsCache()
    {
    }

    public static RenderState render( RasterImage image, Rectangle r, int[] resolution, int access )
    {
        RenderState renderState=acquire( image, access );
        // A null state skips writing and is returned unchanged.
        if( ((renderState)!= null) )
        {
            // disabled while the data is written, re-enabled afterwards
            renderState.setEnabled(false);
            try
            {
                renderState.write(r,resolution);
            }
            finally
            {
                // Runs in finally so the state is re-enabled even when write throws.
                renderState.setEnabled(true);
            }
        }
        return renderState;
    }

    public static RenderState acquire( IObjectWithBounds withBounds, int access )
    {
        RenderState renderState=null;
        synchronized (cache)
		{
            // the access value must equal the object's hash combined with the lock's hash
            if( (access == (withBounds.hashCode() ^ lock.hashCode())) && !TypeChecks.isInstanceOf(withBounds,ExcludedType.class))
            {
                renderState=cache.get(withBounds);
                // Later calls with an equal key get the same cached instance instead of a new one.
                if( ((renderState)== null) )
                {
                    renderState=new RenderState( withBounds );
                    cache.put( withBounds, renderState );
                }
            }
		}
		return renderState;
    }
    public static void release( IObjectWithBounds objectWithBounds )
    {
        synchronized (cache)
		{
            // Removing a key that is not present leaves the map unchanged.
            cache.remove( objectWithBounds);
		}

    }
}
