/*
 * Holds one creator or contributor entry from OPF metadata as three nullable strings: the
 * element's text, its role attribute and its file-as attribute. OpfInfo.readMetadata fills an
 * instance by reading the attributes first and the element text last. OpfInfo.write reads all
 * three back when it emits dc:creator or dc:contributor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.opf;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

@DocReference(memberId = "T:Aspose.Epub.ContributerInfo")
public class ContributerInfo {
    /**
     * Taken from the file-as attribute. On output it is written in the OPF namespace under the p6
     * prefix, even when null.
     */
    @Internal2
    @DocReference(memberId = "F:Aspose.Epub.ContributerInfo._file_as")
    private String fileAs;
    @Internal2
    @DocReference(memberId = "F:Aspose.Epub.ContributerInfo._role")
    private String role;
    /**
     * Text content of the element, set only after all its attributes have been read.
     */
    @Internal2
    @DocReference(memberId = "F:Aspose.Epub.ContributerInfo._value")
    private String value;

    @PropertyMarker
    @Exported
    @DocReference(memberId = "P:Aspose.Epub.ContributerInfo.FileAs")
    public final String getFileAs() {
        return this.fileAs;
    }

    @PropertyMarker
    @Exported
    @DocReference(memberId = "P:Aspose.Epub.ContributerInfo.FileAs")
    public final void setFileAs(String value) {
        this.fileAs = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(memberId = "P:Aspose.Epub.ContributerInfo.Role")
    public final String getRole() {
        return this.role;
    }

    @PropertyMarker
    @Exported
    @DocReference(memberId = "P:Aspose.Epub.ContributerInfo.Role")
    public final void setRole(String value) {
        this.role = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(memberId = "P:Aspose.Epub.ContributerInfo.Value")
    public final String getValue() {
        return this.value;
    }

    @PropertyMarker
    @Exported
    @DocReference(memberId = "P:Aspose.Epub.ContributerInfo.Value")
    public final void setValue(String value) {
        this.value = value;
    }
}
