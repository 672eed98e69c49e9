package com.belvovio.merger.tests.common;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;

/**
 * FileType to the numeric id the product uses (FileTypeRegistry numbering), under each name the
 * first commit's tests call it by.
 */
public final class FileTypeIds {
    private FileTypeIds() {
    }

    public static long getTypeId(FileType fileType) throws Exception {
        return FileTypeRegistry.getFileTypeId(fileType);
    }

    public static long toId(FileType fileType) throws Exception {
        return getTypeId(fileType);
    }

    public static long getTypeCode(FileType fileType) throws Exception {
        return getTypeId(fileType);
    }

    public static long getId(FileType fileType) throws Exception {
        return getTypeId(fileType);
    }
}
