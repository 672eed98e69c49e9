/*
 * Moves one page of a document to a new position by validating the input, picking a
 * format-specific mover from a fresh registry, and wrapping the mover's output together with the
 * source format.
 */
package com.belvovio.merger.core.pagemove;

import com.belvovio.merger.core.common.InputValidator;
import com.belvovio.merger.core.internaldomain.options.InternalMoveOptions;
import com.belvovio.merger.core.internaldomain.results.OperationResult;

import java.io.InputStream;
import java.io.OutputStream;

/*
 * The implementation of page moving framework
 */
final public class PageMoveService {

    /*
     * The main entrance point of MOVE DOCUMENT framework
     */
    final public OperationResult move(InputStream documentStream, InternalMoveOptions moveOptions) throws Exception {

        InputValidator.validate(documentStream, moveOptions);

        final PageMoveStrategy pageMover = new PageMoveStrategyRegistry().getStrategy(moveOptions.getFileFormat());

        // Rewinds a markable stream to its mark, so that the mover is not handed a stream left at
        // some other position.
        if ( documentStream.markSupported() )
            documentStream.reset();

        OutputStream result = pageMover.move( documentStream, moveOptions );

        return new OperationResult(result, moveOptions.getFileFormat());
    }
}
