package com.belvovio.merger.core.split;

/**
 * PostScript splitter: the document is read by the PDF engine with its PS load options and split
 * as the PDF family is. Without an engine that reads PostScript, the load fails with the engine's
 * error.
 */
public class ImageSplitter extends PdfSplitter {
}
