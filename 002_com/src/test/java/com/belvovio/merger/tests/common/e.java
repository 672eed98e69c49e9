package com.belvovio.merger.tests.common;

import com.belvovio.merger.domain.FileType;

/**
 * Picks the document generator for a type (first-commit name); it is the one DocumentFixture.
 */
public final class e {
    private e() {
    }

    public static f e(FileType fileType) {
        return DocumentFixture.getFixture(fileType);
    }
}
