package com.belvovio.merger.internal.c.a.pd.internal.svg.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.geometry.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.svgpresentation.SvgRenderContext;

/// <summary>
/// Produces a matrix for the element of the given render context
/// </summary>
public interface SerializerSelector {
    /**
     * Each registry entry pairs one implementation with the pipeline that selects it.
     */
    AffineMatrix select(SvgRenderContext context);
}
