// Stand-in for the bundled PDF engine's BaseParagraph (content laid out on a page; drawn over PDFBox 3.0.8).
package com.belvovio.merger.internal.c.a.pd;

/**
 * Stand-in for the PDF engine's paragraph base class.
 */
public abstract class BaseParagraph {
}
