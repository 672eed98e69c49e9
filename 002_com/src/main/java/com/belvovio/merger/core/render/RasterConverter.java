package com.belvovio.merger.core.render;

/**
 * PostScript to image render: the document is read by the PDF engine with its PS load options and
 * rendered as the PDF family is. Without an engine that reads PostScript, the load fails with the
 * engine's error.
 */
class RasterConverter extends PageConverter {
}
