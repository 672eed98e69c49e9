/*
 * Runs PDF page operations for a servlet and streams each result into an HttpServletResponse
 * instead of a file. Every public method opens its input from a path or stream and hands the
 * document or documents to one inherited page routine: merge, append, insert, delete, extract,
 * split, booklet, n-up or resize. It then passes the resulting document to writeToResponse and
 * closes the documents it opened. The save reads the inherited cacheGlyphs, engineContext and
 * password values as they stand at that moment, so those settings must be in place before an
 * operation is called. Most InputStream overloads close the caller's streams in a finally block,
 * so those streams cannot be reused afterwards; each method returns true on every normal exit, and
 * failures reach the caller only as exceptions.
 */
package com.belvovio.merger.internal.c.a.pd.facades;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.DocumentWeb;
import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.PageSize;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

import java.io.InputStream;

import javax.servlet.http.HttpServletResponse;

public final class PdfFileEditorWeb extends APdfFileEditor implements IPdfFileEditor {


    /**
     * Shared last step of every operation: prepareDocument runs first, then the document is saved
     * straight into the response using the inherited glyph-cache, engine-context and password
     * fields. The argument must be a DocumentWeb, since the cast throws ClassCastException for any
     * other IDocument implementation.
     */
    private void writeToResponse(IDocument document, HttpServletResponse response) {
        prepareDocument(document);
        ((DocumentWeb) document).save(response, cacheGlyphs, engineContext, password);
    }

    /**
     * Merges the PDFs at the given paths into one new document and writes that merged document to
     * the response.
     */
    public boolean concatenate(String[] files, HttpServletResponse response) {
        // The disk-buffer option is refused before any file is opened; the message names the
        // file-saving overload, where the option does apply.
        if (isUseDiskBuffer()) {
            throw new ArgumentException2(
                    "UseDiskBuffer option is applicable only for saving into file. Please use Concatenate(string[], string) method.");
        }

        IDocument result = InternalHelper.createDocument();
        Document[] inputDocs = openDocuments(files);
        // one-element array carries the merged document back
        IDocument[] resultingDoc = new IDocument[1];
        resultingDoc[0] = result;
        mergeDocuments(inputDocs, resultingDoc);
        // The holder is read back because mergeDocuments may leave a different document in slot 0
        // than the empty one created above, and whatever sits there is what gets saved.
        result = resultingDoc[0];

        // Saving comes before closing, so the input documents stay open until the merged document
        // has been written out.
        writeToResponse(result, response);
        if (result != null) {
            result.close();
        }
        // Null entries in the opened array are skipped rather than closed.
        for (IDocument document : inputDocs) {
            if (document != null) {
                document.close();
            }
        }

        return true;
    }

    /**
     * Stream variant of the merge; the same disk-buffer check runs first, before the try block.
     */
    public boolean concatenate(InputStream[] inputStreamArray, HttpServletResponse response) {
        if (isUseDiskBuffer()) {
            throw new ArgumentException2(
                    "UseDiskBuffer option is applicable only for saving into file. Please use Concatenate(string[], string) method.");
        }

        try {
            IDocument result = InternalHelper.createDocument();
            IDocument[] inputDocs = openDocuments(inputStreamArray);
            // one-element array carries the merged document back
            IDocument[] resultingDoc = new IDocument[1];
            resultingDoc[0] = result;
            mergeDocuments(inputDocs, resultingDoc);
            result = resultingDoc[0];
            writeToResponse(result, response);
            if (result != null) {
                result.close();
            }
            for (IDocument document : inputDocs) {
                if (document != null) {
                    document.close();
                }
            }
        } finally {
            // The finally block closes every input stream whether the merge succeeded or threw;
            // the document closing above runs only when no exception occurs.
            if (inputStreamArray != null) {
                closeStreams(inputStreamArray);
            }
        }

        return true;
    }


    /**
     * The destination document is opened first, then the additional ones, and appendPages receives
     * startingPage and endingPage as page bounds. The destination document itself is modified and
     * written, not a copy.
     */
    public boolean append(InputStream destinationFile, InputStream[] additionalFiles, int startingPage,
                                int endingPage, HttpServletResponse response) {
        try {
            IDocument destinationDoc = openDocument(destinationFile);
            IDocument[] additionalDocs = openDocuments(additionalFiles);
            appendPages(destinationDoc, additionalDocs, startingPage, endingPage);
            writeToResponse(destinationDoc, response);
            for (IDocument document : additionalDocs) {
                if (document != null) {
                    document.close();
                }
            }
            if (destinationDoc != null) {
                destinationDoc.close();
            }
        } finally {
            // The destination stream and the additional streams are both closed here, even when
            // opening or appending throws.
            if (destinationFile != null) {
                closeStream(destinationFile);
            }
            if (additionalFiles != null) {
                closeStreams(additionalFiles);
            }
        }

        return true;
    }

    public boolean append(String destinationFile, String[] additionalFiles, int startingPage, int endingPage,
                                HttpServletResponse response) {
        // Path variant of append: the same order of open, appendPages and write, with no finally
        // block because no caller streams are involved.
        IDocument destinationDoc = openDocument(destinationFile);
        Document[] additionalDocs = openDocuments(additionalFiles);
        appendPages(destinationDoc, additionalDocs, startingPage, endingPage);
        writeToResponse(destinationDoc, response);
        for (Document document : additionalDocs) {
            document.close();
        }
        if (destinationDoc != null) {
            destinationDoc.close();
        }

        return true;
    }

    /**
     * Inserts the listed pages of insertedFile into destinationFile at position through
     * insertPages, then writes the modified destination document.
     */
    public boolean insert(String destinationFile, int position, String insertedFile,
                                int[] pages, HttpServletResponse response) {
        IDocument destinationDoc = openDocument(destinationFile);
        IDocument insertedDoc = openDocument(insertedFile);
        insertPages(destinationDoc, position, insertedDoc, pages);
        writeToResponse(destinationDoc, response);
        if (destinationDoc != null) {
            destinationDoc.close();
        }
        if (insertedDoc != null) {
            insertedDoc.close();
        }

        return true;
    }

    public boolean insert(InputStream destinationFile, int position, InputStream insertedFile,
                                int[] pages, HttpServletResponse response) {
        try {
            IDocument destinationDoc = openDocument(destinationFile);
            IDocument insertedDoc = openDocument(insertedFile);
            insertPages(destinationDoc, position, insertedDoc, pages);
            writeToResponse(destinationDoc, response);
            if (destinationDoc != null) {
                destinationDoc.close();
            }
            if (insertedDoc != null) {
                insertedDoc.close();
            }
        } finally {
            // Both caller streams are closed here regardless of outcome.
            if (destinationFile != null) {
                closeStream(destinationFile);
            }
            if (insertedFile != null) {
                closeStream(insertedFile);
            }
        }

        return true;
    }


    /**
     * deletePages returns a separate result document, which may be null, while the input document
     * fin is kept for closing.
     */
    public boolean delete(String fileIn, int[] pagesToDel, HttpServletResponse response) {
        IDocument fin = openDocument(fileIn);
        IDocument fout = deletePages(fin, pagesToDel);
        // Nothing is written when deletePages yields null, yet the method still returns true, so
        // the return value does not tell whether a response body was produced.
        if (fout != null) {
            writeToResponse(fout, response);
        }

        if (fout != null) {
            fout.close();
        }
        // fout and fin are closed independently, so a null result does not stop the input from
        // being closed.
        if (fin != null) {
            fin.close();
        }

        return true;
    }

    /*
    ///# Deletes pages from [fileIn] and writes to [response]
    */
    public boolean delete(InputStream fileIn, int[] pagesToDel, HttpServletResponse response) {
        try {
            IDocument fin = openDocument(fileIn);
            // Same null handling as the path overload: no output is written when deletePages
            // yields null.
            IDocument fout = deletePages(fin, pagesToDel);
            if (fout != null) {
                writeToResponse(fout, response);
            }

            if (fout != null) {
                fout.close();
            }
            if (fin != null) {
                fin.close();
            }
        } finally {
            if (fileIn != null) {
                closeStream(fileIn);
            }
        }

        return true;
    }

    /*
    ///# Expects a stream to an input file
    */
    public boolean extract(InputStream fileIn, int[] pagesToExt, HttpServletResponse response) {
        try {
            IDocument fin = openDocument(fileIn);
            // The chosen pages go into a fresh empty document, and only that new document is
            // written; fin is closed afterwards without being saved.
            IDocument fout = InternalHelper.createDocument();
            extractPages(fin, fout, pagesToExt);
            writeToResponse(fout, response);
            if (fout != null) {
                fout.close();
            }
            if (fin != null) {
                fin.close();
            }
        } finally {
            if (fileIn != null) {
                closeStream(fileIn);
            }
        }

        return true;
    }


    public boolean extract(String fileIn, int[] pagesToExt, HttpServletResponse response) {
        IDocument fin = openDocument(fileIn);
        IDocument fout = InternalHelper.createDocument();
        // Path variant: extractPages fills the new document fout from fin, and fout is what
        // reaches the response.
        extractPages(fin, fout, pagesToExt);
        writeToResponse(fout, response);
        if (fout != null) {
            fout.close();
        }
        if (fin != null) {
            fin.close();
        }

        return true;
    }

    public boolean splitFromFirst(String fileIn, int endPage, HttpServletResponse response) {
        IDocument fin = openDocument(fileIn);
        IDocument fout = InternalHelper.createDocument();
        // endPage goes to splitFirstPages, which fills the fresh document fout; the input document
        // is not written.
        splitFirstPages(fin, fout, endPage);
        writeToResponse(fout, response);
        if (fout != null) {
            fout.close();
        }
        if (fin != null) {
            fin.close();
        }

        return true;
    }

    public boolean splitFromFirst(InputStream fileIn, int endPage, HttpServletResponse response) {
        try {
            IDocument fin = openDocument(fileIn);
            IDocument fout = InternalHelper.createDocument();
            // Stream variant of splitFromFirst with the same flow, plus stream closing in finally.
            splitFirstPages(fin, fout, endPage);
            writeToResponse(fout, response);
            if (fout != null) {
                fout.close();
            }
            if (fin != null) {
                fin.close();
            }
        } finally {
            if (fileIn != null) {
                closeStream(fileIn);
            }
        }

        return true;
    }

    /*
    ///# Expects a stream to an input file
    */
    public boolean splitToEnd(InputStream fileIn, int startPage, HttpServletResponse response) {

        try {
            IDocument fin = openDocument(fileIn);
            IDocument fout = InternalHelper.createDocument();
            // startPage goes to splitLastPages, the counterpart of the endPage argument in
            // splitFromFirst.
            splitLastPages(fin, fout, startPage);
            writeToResponse(fout, response);
            if (fout != null) {
                fout.close();
            }
            if (fin != null) {
                fin.close();
            }
        } finally {
            if (fileIn != null) {
                closeStream(fileIn);
            }
        }

        return true;
    }

    public boolean splitToEnd(String fileIn, int startPage, HttpServletResponse response) {
        IDocument fin = openDocument(fileIn);
        IDocument fout = InternalHelper.createDocument();
        // Path variant of splitToEnd; fout is written, then closed before fin.
        splitLastPages(fin, fout, startPage);
        writeToResponse(fout, response);
        if (fout != null) {
            fout.close();
        }
        if (fin != null) {
            fin.close();
        }

        return true;
    }

    /**
     * Caller supplies both the page order and the rotation order arrays. pageSize contributes only
     * its width and height, so a null pageSize fails at getWidth.
     */
    public boolean makeBooklet(String fileIn, PageSize pageSize, int[] pageOrder, int[] rotOrder, HttpServletResponse response) {
        IDocument fout = InternalHelper.createDocument();
        IDocument fin = openDocument(fileIn);
        makeBookletPages(fin, fout, pageOrder, rotOrder, pageSize.getWidth(), pageSize.getHeight());
        writeToResponse(fout, response);
        if (fout != null) {
            fout.close();
        }
        if (fin != null) {
            fin.close();
        }

        return true;
    }

    public boolean makeBooklet(InputStream fileIn, PageSize pageSize, int[] pageOrder, int[] rotOrder, HttpServletResponse response) {
        try {
            IDocument fout = InternalHelper.createDocument();
            IDocument fin = openDocument(fileIn);
            // Stream variant with caller-supplied orders; fin is closed before fout here, and each
            // close is independent.
            makeBookletPages(fin, fout, pageOrder, rotOrder, pageSize.getWidth(), pageSize.getHeight());
            writeToResponse(fout, response);
            if (fin != null) {
                fin.close();
            }
            if (fout != null) {
                fout.close();
            }
        } finally {
            if (fileIn != null) {
                closeStream(fileIn);
            }
        }

        return true;
    }

    /**
     * The parameter named outputfile is opened as the input document.
     */
    public boolean makeBooklet(String outputfile, PageSize pageSize, HttpServletResponse response) {
        IDocument fout = InternalHelper.createDocument();
        IDocument fin = openDocument(outputfile);

        // bookletOrder derives both orders from the page count. spage[0] is passed as the page
        // order and spage[1] as the rotation order, so the returned rows must follow that
        // arrangement; a 4-page input calls bookletOrder(4).
        int[][] spage = bookletOrder(fin.getPages().size());
        makeBookletPages(fin, fout, spage[0], spage[1], pageSize.getWidth(), pageSize.getHeight());

        writeToResponse(fout, response);
        if (fout != null) {
            fout.close();
        }
        if (fin != null) {
            fin.close();
        }

        return true;
    }

    /**
     * Stream variant that computes the order itself. It has no finally block, so fileIn is left
     * open for the caller to close.
     */
    public boolean makeBooklet(InputStream fileIn, PageSize pageSize, HttpServletResponse response) {
        IDocument fout = InternalHelper.createDocument();
        IDocument fin = openDocument(fileIn);
        int[][] spage = bookletOrder(fin.getPages().size());
        makeBookletPages(fin, fout, spage[0], spage[1], pageSize.getWidth(), pageSize.getHeight());
        writeToResponse(fout, response);
        if (fin != null) {
            fin.close();
        }

        if (fout != null) {
            fout.close();
        }

        return true;
    }


    public boolean makeNUp(InputStream inputFile, int pagesAcross, int pagesDown, PageSize pageSize, HttpServletResponse response) {
        try {
            IDocument fout = InternalHelper.createDocument();
            IDocument fin = openDocument(inputFile);
            // The grid counts pagesAcross and pagesDown and the PageSize dimensions go to
            // makeNUpPages, which fills the new document fout that is then written.
            makeNUpPages(fin, fout, pagesAcross, pagesDown, pageSize.getWidth(), pageSize.getHeight());
            writeToResponse(fout, response);
            if (fout != null) {
                fout.close();
            }
            if (fin != null) {
                fin.close();
            }
        } finally {
            if (inputFile != null) {
                closeStream(inputFile);
            }
        }

        return true;
    }

    public boolean makeNUp(String infile, int pagesAcross, int pagesDown, PageSize outputSize, HttpServletResponse response) {
        IDocument fout = InternalHelper.createDocument();
        IDocument fin = openDocument(infile);
        // Path variant of makeNUp with an explicit output size taken from outputSize.
        makeNUpPages(fin, fout, pagesAcross, pagesDown, outputSize.getWidth(), outputSize.getHeight());
        writeToResponse(fout, response);
        if (fout != null) {
            fout.close();
        }
        if (fin != null) {
            fin.close();
        }

        return true;
    }

    public boolean makeNUp(String infile, int pagesAcross, int pagesDown, HttpServletResponse response) {
        // No output size is supplied, so -1 is passed for both height and width in place of
        // PageSize dimensions.
        double pageHeight = -1;
        double pageWidth = -1;
        IDocument fout = InternalHelper.createDocument();
        IDocument fin = openDocument(infile);
        makeNUpPages(fin, fout, pagesAcross, pagesDown, pageWidth, pageHeight);
        writeToResponse(fout, response);
        if (fout != null) {
            fout.close();
        }
        if (fin != null) {
            fin.close();
        }

        return true;
    }

    public boolean makeNUp(InputStream inFileStream, int pagesAcross, int pagesDown, HttpServletResponse response) {
        try {
            // Same -1 dimensions as the path overload, with the stream closed in finally.
            double pageHeight = -1;
            double pageWidth = -1;
            IDocument fout = InternalHelper.createDocument();
            IDocument fin = openDocument(inFileStream);
            makeNUpPages(fin, fout, pagesAcross, pagesDown, pageWidth, pageHeight);
            writeToResponse(fout, response);
            if (fout != null) {
                fout.close();
            }
            if (fin != null) {
                fin.close();
            }
        } finally {
            if (inFileStream != null) {
                closeStream(inFileStream);
            }
        }

        return true;
    }


    public boolean resizeContents(String infile, int[] pages, IPdfFileEditor.ContentsResizeParameters resizeParameters,
                                        HttpServletResponse response) {
        // Opens the file with the Document constructor directly rather than openDocument, and
        // resizes that same document in place before writing it.
        IDocument inDoc = new Document(infile);
        // A null page list is replaced by createPageRange(1, page count); for a 12-page file that
        // call is createPageRange(1, 12).
        if (pages == null) {
            pages = createPageRange(1, inDoc.getPages().size());
        }
        resizeContents(inDoc, pages, resizeParameters);
        writeToResponse(inDoc, response);
        if (inDoc != null) {
            inDoc.close();
        }

        return true;
    }

    public boolean resizeContents(Stream inFileStream, int[] pages, IPdfFileEditor.ContentsResizeParameters resizeParameters,
                                        HttpServletResponse response) {
        // Takes the library's own Stream type rather than java.io.InputStream, and has no finally
        // block, so the stream is not closed here.
        IDocument inDoc = new Document(inFileStream);
        if (pages == null) {
            pages = createPageRange(1, inDoc.getPages().size());
        }
        resizeContents(inDoc, pages, resizeParameters);
        writeToResponse(inDoc, response);
        if (inDoc != null) {
            inDoc.close();
        }

        return true;
    }
}
