/*
 * Exposes the page-stamping facade as a final class in which every member forwards unchanged to
 * APdfFileStamp, so behaviour, validation and state all live in the base class. Callers pick a
 * source and target through the constructors: an open IDocument, streams, or file paths, some with
 * a keepSecurity flag. They then register stamps, headers, footers and page numbers and finally
 * call close. Eight position constants give names to the codes 0 to 7. The input-stream,
 * output-file and output-stream accessors are marked deprecated, while the constructors that take
 * the same kinds of input and output are not.
 */
package com.belvovio.merger.internal.c.a.pd.facades;

import com.belvovio.merger.internal.c.a.pd.ContentDisposition;
import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.NumberingStyle;
import com.belvovio.merger.internal.c.a.pd.PdfFormat;
import com.belvovio.merger.internal.c.a.pd.SaveOptions;

import java.io.InputStream;
import java.io.OutputStream;

public final class PdfFileStamp extends APdfFileStamp implements IPdfFileStamp {

    /**
     * Placement codes numbered 0 to 7 without gaps; they are plain ints, so any other int can also
     * be passed where a position is taken, and this class performs no check.
     */
    public static final int POS_BOTTOM_MIDDLE = 0;
    public static final int POS_BOTTOM_RIGHT = 1;
    public static final int POS_UPPER_RIGHT = 2;
    public static final int POS_SIDES_RIGHT = 3;
    public static final int POS_UPPER_MIDDLE = 4;
    public static final int POS_BOTTOM_LEFT = 5;
    public static final int POS_SIDES_LEFT = 6;
    public static final int POS_UPPER_LEFT = 7;

    /**
     * @return If the file if encrypted, this property can be used to preserve its security attributes and user permissions
     * after stamping the document.
     */
    @Override
    public boolean getKeepSecurity() {
        return super.getKeepSecurity();
    }

    /**
     * @param value If the file if encrypted, this property can be used to preserve its security attributes and user permissions
     *              after stamping the document.
     */
    @Override
    public void setKeepSecurity(boolean value) {
        super.setKeepSecurity(value);
    }

    /**
     * @return Input file name.
     */
    @Override
    public String getInputFile() {
        return super.getInputFile();
    }

    /**
     * @param value Input file name.
     */
    @Override
    public void setInputFile(String value) {
        super.setInputFile(value);
    }

    /**
     * @return Input stream.
     */
    @Override
    @Deprecated
    public InputStream getInputStream() {
        // Deprecated together with the output file and output stream accessors; the constructors
        // that take input and output carry no deprecation mark.
        return super.getInputStream();
    }

    /**
     * @param value Input stream.
     */
    @Override
    @Deprecated
    public void setInputStream(InputStream value) {
        super.setInputStream(value);
    }

    /**
     * @return Saved output file name.
     */
    @Override
    @Deprecated
    public String getOutputFile() {
        return super.getOutputFile();
    }

    /**
     * @param value Saved output file name.
     */
    @Override
    @Deprecated
    public void setOutputFile(String value) {
        super.setOutputFile(value);
    }

    /**
     * @return Output stream.
     */
    @Override
    @Deprecated
    public OutputStream getOutputStream() {
        return super.getOutputStream();
    }

    /**
     * @param value Output stream.
     */
    @Override
    @Deprecated
    public void setOutputStream(OutputStream value) {
        super.setOutputStream(value);
    }

    /**
     * @return Page number rotation angle.
     */
    @Override
    public float getPageNumberRotation() {
        return super.getPageNumberRotation();
    }

    /**
     * No javadoc here; the angle is passed on as given, with no range check or normalisation in
     * this class.
     */
    @Override
    public void setPageNumberRotation(float value) {
        super.setPageNumberRotation(value);
    }

    /**
     * Set output format.
     * @param value format
     */
    @Override
    public void setConvertTo(PdfFormat value) {
        // Only a setter exists in this class; there is no getConvertTo override.
        super.setConvertTo(value);
    }

    /**
     * @return Page height.
     */
    @Override
    public float getPageHeight() {
        // Page height and width are read-only in this class; no setters for them are overridden.
        return super.getPageHeight();
    }

    /**
     * @return Page width.
     */
    @Override
    public float getPageWidth() {
        return super.getPageWidth();
    }

    /**
     * @return The page number to set for the first page.
     */
    @Override
    public int getStartingNumber() {
        return super.getStartingNumber();
    }

    /**
     * Sets the number printed on the first page; this class accepts any int, including zero or
     * negatives.
     */
    @Override
    public void setStartingNumber(int value) {
        super.setStartingNumber(value);
    }

    /**
     * Close the document, releasing its resources.
     */
    @Override
    public void close() {
        // Forwards to the base close; nothing is released by this class itself.
        super.close();
    }

    /**
     * Add a stamp.
     */
    @Override
    public void addStamp(Stamp stamp) {
        super.addStamp(stamp);
    }

    @Override
    public NumberingStyle getNumberingStyle() {
        return super.getNumberingStyle();
    }

    @Override
    public void setNumberingStyle(NumberingStyle value) {
        super.setNumberingStyle(value);
    }

    /**
     * The addPageNumber overloads come in pairs, one taking a plain String and one a
     * FormattedText. The pairs differ in placement arguments: none, explicit indents, a position
     * code with indents and circle values, or an align code.
     */
    @Override
    public void addPageNumber(String text) {
        super.addPageNumber(text);
    }

    @Override
    public void addPageNumber(FormattedText text) {
        super.addPageNumber(text);
    }

    /**
     * position is a bare int passed through unchanged along with the indents and the xCircle and
     * yCircle values.
     */
    @Override
    public void addPageNumber(String text, int position,
                              float xIndent, float yIndent, float xCircle, float yCircle) {
        super.addPageNumber(text, position, xIndent, yIndent, xCircle, yCircle);
    }

    @Override
    public void addPageNumber(String text, float xIndent, float yIndent) {
        super.addPageNumber(text, xIndent, yIndent);
    }

    @Override
    public void addPageNumber(FormattedText text, int position,
                              float xIndent, float yIndent, float xCircle, float yCircle) {
        super.addPageNumber(text, position, xIndent, yIndent, xCircle, yCircle);
    }

    @Override
    public void addPageNumber(FormattedText text, float xIndent, float yIndent) {
        super.addPageNumber(text, xIndent, yIndent);
    }

    /**
     * Headers, like the footers below, accept a FormattedText, a String or an InputStream, each
     * with a single indent or with an indent plus left and right indents.
     */
    @Override
    public void addHeader(FormattedText text, float indent) {
        super.addHeader(text, indent);
    }

    @Override
    public void addHeader(FormattedText text, float indent, float leftIndent, float rightIndent) {
        super.addHeader(text, indent, leftIndent, rightIndent);
    }

    @Override
    public void addHeader(String text, float indent) {
        super.addHeader(text, indent);
    }

    @Override
    public void addHeader(String text, float indent, float leftIndent, float rightIndent) {
        super.addHeader(text, indent, leftIndent, rightIndent);
    }

    /**
     * This class neither reads nor closes the header stream; it only forwards the reference.
     */
    @Override
    public void addHeader(InputStream header, float indent) {
        super.addHeader(header, indent);
    }

    @Override
    public void addHeader(InputStream header, float indent, float leftIndent, float rightIndent) {
        super.addHeader(header, indent, leftIndent, rightIndent);
    }

    @Override
    public void addFooter(FormattedText text, float indent) {
        super.addFooter(text, indent);
    }

    @Override
    public void addFooter(FormattedText text, float indent, float leftIndent, float rightIndent) {
        super.addFooter(text, indent, leftIndent, rightIndent);
    }

    @Override
    public void addFooter(String text, float indent) {
        super.addFooter(text, indent);
    }

    @Override
    public void addFooter(String text, float indent, float leftIndent, float rightIndent) {
        super.addFooter(text, indent, leftIndent, rightIndent);
    }

    @Override
    public void addFooter(InputStream footer, float indent) {
        // As with headers, the footer stream is forwarded without being read or closed here.
        super.addFooter(footer, indent);
    }

    @Override
    public void addFooter(InputStream footer, float indent, float leftIndent, float rightIndent) {
        super.addFooter(footer, indent, leftIndent, rightIndent);
    }

    /**
     * The align variants take an int alignment instead of indents and are declared apart from the
     * other addPageNumber overloads.
     */
    @Override
    public void addPageNumber(String text, int align) {
        super.addPageNumber(text, align);
    }

    @Override
    public void addPageNumber(FormattedText text, int align) {
        super.addPageNumber(text, align);
    }

    /**
     * The no-argument constructor takes no source or target; the input and output setters above
     * are the shown way to supply them.
     */
    public PdfFileStamp() {
        super();
    }

    public PdfFileStamp(IDocument document) {
        // The IDocument constructors reuse an already opened document instead of a path or stream;
        // this one-argument form receives no output.
        super(document);

    }

    public PdfFileStamp(IDocument document, OutputStream output) {
        super(document, output);

    }

    public PdfFileStamp(IDocument document, String output) {
        super(document, output);

    }

    public PdfFileStamp(InputStream input, OutputStream output) {
        // Stream and path constructors each have a variant that adds a keepSecurity flag,
        // forwarded to the base constructor as given.
        super(input, output);

    }

    public PdfFileStamp(InputStream input, OutputStream output, boolean keepSecurity) {
        super(input, output, keepSecurity);

    }

    public PdfFileStamp(String input, String output) {
        super(input, output);

    }

    public PdfFileStamp(String input, String output, boolean keepSecurity) {
        super(input, output, keepSecurity);

    }

    /**
     * @return Content disposition header value.
     */
    @Override
    public ContentDisposition getContentDisposition() {
        // Content disposition and attachment name are plain pass-throughs; this class chooses no
        // default for either.
        return super.getContentDisposition();
    }

    /**
     * @param value Content disposition header value.
     */
    @Override
    public void setContentDisposition(ContentDisposition value) {
        super.setContentDisposition(value);
    }

    @Override
    public SaveOptions getSaveOptions() {
        // Save options pass straight through, and null is not rejected by this class.
        return super.getSaveOptions();
    }

    @Override
    public void setSaveOptions(SaveOptions value) {
        super.setSaveOptions(value);
    }

    /**
     * @return Name of the saved document with extension.
     */
    @Override
    public String getAttachmentName() {
        return super.getAttachmentName();
    }

    /**
     * @param value Name of the saved document with extension.
     */
    @Override
    public void setAttachmentName(String value) {
        super.setAttachmentName(value);
    }
}
