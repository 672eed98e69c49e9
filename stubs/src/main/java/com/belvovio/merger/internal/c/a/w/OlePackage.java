// Stands in for the Words engine's OlePackage (file name and display name of an OLE Package
// object). Backed by Apache POI's Ole10Native: setting the file name rewrites the embedded part.
package com.belvovio.merger.internal.c.a.w;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagingURIHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class OlePackage {
    private final Shape shape;
    private String fileName;
    private String displayName;

    OlePackage(Shape shape) {
        this.shape = shape;
        this.fileName = shape.label;
        this.displayName = shape.label;
    }

    public void setFileName(String value) throws Exception {
        this.fileName = value;
        rewrite();
    }

    private void rewrite() throws Exception {
        Document doc = shape.getDocument();
        byte[] bin = DocumentBuilder.oleContainer(displayName, fileName, shape.data);
        try (OPCPackage pkg = OPCPackage.open(new ByteArrayInputStream(doc.pkgBytes))) {
            DocumentBuilder.writePart(pkg, PackagingURIHelper.createPartName(shape.binPart), DocumentBuilder.CT_OLE, bin);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            pkg.save(bos);
            pkg.revert();
            doc.pkgBytes = bos.toByteArray();
            doc.pkgId = UUID.randomUUID().toString();
        }
    }
}
