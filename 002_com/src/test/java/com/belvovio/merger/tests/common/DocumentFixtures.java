package com.belvovio.merger.tests.common;

import com.belvovio.merger.domain.FileType;

/**
 * Factory spelling of DocumentFixture used by some tests.
 */
public final class DocumentFixtures {
    private DocumentFixtures() {
    }

    public static DocumentFixture getFixture(FileType fileType) {
        return DocumentFixture.getFixture(fileType);
    }
}
