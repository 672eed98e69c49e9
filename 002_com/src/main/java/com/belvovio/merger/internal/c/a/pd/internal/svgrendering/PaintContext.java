/*
 * State handed to element renderers while painting: the rendering target, a document node and a
 * grouped flag. In PaintedElementRenderer the grouped flag turns painting into clipping. copy and
 * withRenderer return contexts derived from this one, and the context must be disposed when done.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgrendering;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderingTarget;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

public interface PaintContext extends Disposable {

    RenderingTarget getRenderer();

    DocumentNode getElement();

    /**
     * When true, PaintedElementRenderer clips with the clip rule instead of painting the base
     * shape, and still renders when fill and stroke are both null.
     */
    boolean isGrouped();

    void setGrouped(boolean value);

    PaintContext copy();

    PaintContext withRenderer(RenderingTarget renderer);
}
