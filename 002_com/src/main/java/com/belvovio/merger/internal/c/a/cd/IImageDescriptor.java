/*
 * Exposes the list of format codes an image descriptor supports.
 */
package com.belvovio.merger.internal.c.a.cd;

import java.util.List;

public interface IImageDescriptor {
    List<Long> getSupportedFormat();
}
