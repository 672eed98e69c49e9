package com.belvovio.merger.tests.common;

import com.belvovio.merger.domain.FileType;

/**
 * The name some tests use for DocumentFixture, with their factory spellings.
 */
public class DocumentChecker extends DocumentFixture {
    public DocumentChecker(FileType fileType) {
        super(fileType);
    }

    public static DocumentChecker forType(FileType fileType) {
        return new DocumentChecker(fileType);
    }

    public static DocumentChecker getFixture(FileType fileType) {
        return new DocumentChecker(fileType);
    }

    public static DocumentChecker fixtureFor(FileType fileType) {
        return new DocumentChecker(fileType);
    }
}
