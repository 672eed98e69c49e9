/*
 * Describes a project file format as an immutable pair of a format code and application info. The
 * constructor derives from the code whether the format is supported, and getFormatHeaderSize maps
 * the code to a header size. Equality and hashing use only the format code, except for codes 6 and
 * 9, where the application info must also match, so the two stay consistent.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

public final class ProjectFileInfo {
    private boolean supportedFormat;
    private final int projectApplicationInfo;
    private final int projectFileFormat;

    ProjectFileInfo(int projectFileFormat) {
        this(projectFileFormat, 0);
    }

    ProjectFileInfo(int projectFileFormat, int projectApplicationInfo) {
        this.projectFileFormat = projectFileFormat;
        this.projectApplicationInfo = projectApplicationInfo;

        // Codes 1, 2 and 4 through 12 are supported, while 0, 3 and any other code are not; for
        // example, new ProjectFileInfo(3) reports unsupported.
        switch (getProjectFileFormat()) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                setSupportedFormat(true);
                break;
            default:
                setSupportedFormat(false);
                break;

        }
    }

    private void setSupportedFormat(boolean value) {
        supportedFormat = value;
    }

    public final boolean equals(ProjectFileInfo value) {
        if (value == null) {
            return false;
        } else if (getProjectFileFormat() == 6 || getProjectFileFormat() == 9) {
            // For example, (6, 2) and (6, 3) are not equal, but (4, 1) and (4, 2) are, because
            // only the format code is compared for them.
            return getProjectApplicationInfo() == value.getProjectApplicationInfo() && getProjectFileFormat() == value.getProjectFileFormat();
        } else {
            return getProjectFileFormat() == value.getProjectFileFormat();
        }
    }

    @Override
    public boolean equals(Object other) {
        return equals(TypeCaster.castAs(other, ProjectFileInfo.class));
    }

    public final int getProjectApplicationInfo() {
        return projectApplicationInfo;
    }

    public final int getProjectFileFormat() {
        return projectFileFormat;
    }

    @Override
    public int hashCode() {
        if (getProjectFileFormat() == 6 || getProjectFileFormat() == 9) {
            // For format 6 with application info 2, the hash is 17*31+6 = 533, then 533*31+2 =
            // 16525. Other formats hash to the code itself, so format 4 gives 4.
            int hashCode = 17;
            hashCode = hashCode * 31 + getProjectFileFormat();
            hashCode = hashCode * 31 + getProjectApplicationInfo();
            return hashCode;
        } else {
            return getProjectFileFormat();
        }
    }

    /**
     * True only for the pair (0, 0), which the one-argument constructor produces for format 0.
     */
    final boolean isUnspecified() {
        return getProjectFileFormat() == 0 && getProjectApplicationInfo() == 0;
    }

    final int getFormatHeaderSize() {
        switch (getProjectFileFormat()) {
            case 4:
            case 7:
                return 9;
            case 5:
            case 8:
                return 12;
            case 6:
            case 9:
                return 14;
            default:
                return 0;
        }
    }
}
