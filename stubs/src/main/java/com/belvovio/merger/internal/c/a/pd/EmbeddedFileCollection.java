// Stand-in for the bundled PDF engine's EmbeddedFileCollection, over PDFBox 3.0.8's embedded-files name tree.
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.common.PDNameTreeNode;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the PDF engine's collection of embedded files (attachments). The files are read from the document's EmbeddedFiles name tree on each call.
 */
public class EmbeddedFileCollection implements Iterable<FileSpecification> {
    private final Document document;

    EmbeddedFileCollection(Document document) {
        this.document = document;
    }

    @Override
    public Iterator<FileSpecification> iterator() {
        return files().iterator();
    }

    /** Embeds the file under its name; a file of the same name is replaced. */
    public void add(FileSpecification file) {
        PDDocument pdf = document.getPdfBoxDocument();
        try {
            PDEmbeddedFile embedded = new PDEmbeddedFile(pdf, new ByteArrayInputStream(file.getBytes()));
            embedded.setSize(file.getBytes().length);
            PDComplexFileSpecification spec = new PDComplexFileSpecification();
            spec.setFile(file.getName());
            spec.setFileUnicode(file.getName());
            spec.setEmbeddedFile(embedded);
            spec.setEmbeddedFileUnicode(embedded);

            PDDocumentNameDictionary names = pdf.getDocumentCatalog().getNames();
            if (names == null) {
                names = new PDDocumentNameDictionary(pdf.getDocumentCatalog());
                pdf.getDocumentCatalog().setNames(names);
            }
            PDEmbeddedFilesNameTreeNode tree = names.getEmbeddedFiles();
            if (tree == null) {
                tree = new PDEmbeddedFilesNameTreeNode();
                names.setEmbeddedFiles(tree);
            }
            if (tree.getKids() != null && !tree.getKids().isEmpty()) {
                PDEmbeddedFilesNameTreeNode leaf = new PDEmbeddedFilesNameTreeNode();
                leaf.setNames(Collections.singletonMap(file.getName(), spec));
                List<PDNameTreeNode<PDComplexFileSpecification>> kids = new ArrayList<PDNameTreeNode<PDComplexFileSpecification>>(tree.getKids());
                kids.add(leaf);
                tree.setKids(kids);
            } else {
                Map<String, PDComplexFileSpecification> entries = new LinkedHashMap<String, PDComplexFileSpecification>();
                if (tree.getNames() != null) {
                    entries.putAll(tree.getNames());
                }
                entries.put(file.getName(), spec);
                tree.setNames(entries);
            }
        } catch (IOException e) {
            throw new PdfException("Failed to embed " + file.getName() + ": " + e.getMessage(), e);
        }
    }

    private List<FileSpecification> files() {
        List<FileSpecification> result = new ArrayList<FileSpecification>();
        PDDocumentNameDictionary names = document.getPdfBoxDocument().getDocumentCatalog().getNames();
        if (names == null || names.getEmbeddedFiles() == null) {
            return result;
        }
        try {
            collect(names.getEmbeddedFiles(), result);
        } catch (IOException e) {
            throw new PdfException("Failed to read the embedded files: " + e.getMessage(), e);
        }
        return result;
    }

    private static void collect(PDNameTreeNode<PDComplexFileSpecification> node, List<FileSpecification> result) throws IOException {
        Map<String, PDComplexFileSpecification> entries = node.getNames();
        if (entries != null) {
            for (Map.Entry<String, PDComplexFileSpecification> entry : entries.entrySet()) {
                result.add(new FileSpecification(entry.getKey(), entry.getValue()));
            }
        }
        if (node.getKids() != null) {
            for (PDNameTreeNode<PDComplexFileSpecification> kid : node.getKids()) {
                collect(kid, result);
            }
        }
    }
}
