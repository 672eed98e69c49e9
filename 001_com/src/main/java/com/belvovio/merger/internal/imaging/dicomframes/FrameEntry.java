/*
 * Holds one frame's stream offset, a length and the loaded frame data, and disposes that data on
 * request.
 */
package com.belvovio.merger.internal.imaging.dicomframes;

import com.belvovio.merger.internal.core.api.imaging.internal.collections.ObjectCollection;
import com.belvovio.merger.internal.core.api.imaging.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.core.api.imaging.system.IDisposable;

import java.util.Iterator;

class FrameEntry implements IDisposable {

    /**
     * Stream position of the frame's item, set by readFrames.
     */
    private long offset;
    private long length;
    /**
     * Any object: dispose handles an ObjectCollection, an object array or a single IDisposable.
     */
    private Object data;

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long value) {
        offset = value;
    }

    public final long getLength() {
        return length;
    }

    public final void setLength(long value) {
        length = value;
    }

    public final Object getData() {
        return data;
    }

    public final void setData(Object value) {
        data = value;
    }

    @Override
    public final void dispose() {
        // A second dispose call returns here, because data is cleared at the end.
        if (data == null) {
            return;
        }

        // Each IDisposable element of a collection is disposed; the collection itself is disposed
        // below too if it is IDisposable.
        ObjectCollection collection = TypeChecks.as(data, ObjectCollection.class);
        if (collection != null) {
            IDisposable disposable;
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                disposable = TypeChecks.as(iterator.next(), IDisposable.class);
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }

        // Primitive arrays are skipped; an object array has each IDisposable element disposed but
        // is not disposed itself.
        if (data.getClass().isArray() && !data.getClass().getComponentType().isPrimitive()) {
            Object[] data2 = (Object[]) data;
            for (Object obj : data2) {
                if (obj instanceof IDisposable) {
                    ((IDisposable) obj).dispose();
                }
            }
        } else if (data instanceof IDisposable) {
            ((IDisposable) data).dispose();
        }

        // Clearing data makes later calls return at once.
        data = null;
    }
}
