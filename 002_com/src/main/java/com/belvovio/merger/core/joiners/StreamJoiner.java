/*
 * Contract for joining processed image streams into one, laid out and formatted by the group
 * options.
 */
package com.belvovio.merger.core.joiners;

import com.belvovio.merger.core.internaldomain.ProcessedStream;
import com.belvovio.merger.core.internaldomain.options.JoinGroupOptions;

import java.util.List;

/**
 * Joins image streams into one image.
 */
public interface StreamJoiner {
    ProcessedStream join(List<ProcessedStream> processedStreams, JoinGroupOptions options) throws Exception;
}
