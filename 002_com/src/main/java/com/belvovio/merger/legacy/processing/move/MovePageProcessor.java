/*
 * Adapts legacy move options to core: they are mapped to internal options for PageMoveService, and
 * its output is wrapped in a legacy DocumentResult.
 */
package com.belvovio.merger.legacy.processing.move;

import com.belvovio.merger.core.pagemove.PageMoveService;
import com.belvovio.merger.legacy.domain.options.MoveOptions;
import com.belvovio.merger.legacy.domain.result.DocumentResult;
import com.belvovio.merger.legacy.processing.CoreOptionsMapper;

import java.io.InputStream;

/**
 * Moves a page (1-based) to a new position through core's PageMoveService.
 */
public class MovePageProcessor {

    public final DocumentResult movePage(InputStream documentStream, MoveOptions moveOptions) throws Exception {
        // The result's format comes from the options, not from the moved output.
        return CoreOptionsMapper.toResult(new PageMoveService().move(documentStream,
                CoreOptionsMapper.toInternalOptions(moveOptions)), moveOptions.getFileFormat());
    }
}
