package com.belvovio.merger.domain.fileformat;

import com.belvovio.merger.domain.conversion.StreamConverter;

/**
 * The name Merger uses for {@link StreamConverter}: its static convert methods are inherited.
 * IJoinOptions[] arguments reach the IOption[] overload, since IJoinOptions extends IOption.
 */
public class FileConverter extends StreamConverter {
}
