package com.belvovio.merger.internal.c.a.pd.facades;

import com.belvovio.merger.internal.c.a.pd.ContentDisposition;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.PdfFormat;
import com.belvovio.merger.internal.c.a.pd.SaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

/**
 * Every member here forwards unchanged to AFormEditor. The state and behaviour live in the base
 * class, so a rule is changed there, not in these overrides.
 */
final public class FormEditor extends AFormEditor implements IFormEditor {

    private static final Logger logger = LoggerFactory.getLogger(FormEditor.class.getName());

    /**
     * Initializes a new instance of the <see cref="FormEditor"/> class.
     */
    public FormEditor() {
    }

    /**
     * Initializes a new instance of the <see cref="FormEditor"/> class.
     *
     * @param document Input document
     */
    public FormEditor(IDocument document) {
        // The document is passed in ready-made, so no source or destination name or stream is set
        // here.
        super(document);
    }

    @Deprecated
    public FormEditor(IDocument document, OutputStream os) {
        super(document);
        // Output goes to the given stream, while the document still comes from the first argument.
        setDestStream(os);
    }

    @Deprecated
    public FormEditor(IDocument document, String outputFileName) {
        super(document);
        // Output goes to the named file, while the document still comes from the first argument.
        setDestFileName(outputFileName);
    }

    @Deprecated
    public FormEditor(InputStream is, OutputStream os) {
        // No document and no file names are given; the editor has only the two streams to work
        // from.
        setSrcStream(is);
        setDestStream(os);
    }

    /**
     * Initializes a new instance of the <see cref="FormEditor"/> class.
     *
     * @param srcFileName  Source filename
     * @param destFileName Destination filename
     */
    public FormEditor(String srcFileName, String destFileName) {
        // Both names are turned into full paths and case-normalised before they are compared. So
        // "form.pdf" and the full path to that same file in the working directory count as one
        // file.
        if (StringHelper.areEqual(StringHelper.normalizeCase(PathUtils.getFullPath(srcFileName)), StringHelper.normalizeCase(PathUtils.getFullPath(destFileName)))) {
            // source and destination are the same file: open it once and use it for both
            this.srcFileName = srcFileName;
            // The names are stored directly rather than through the setters, so the shared stream
            // and document built below are the ones the editor works on.
            this.destFileName = destFileName;
            // One stream serves both reading and writing, so the edited form goes back into the
            // same file through a single handle instead of two handles on one path.
            Stream stream = new FileStream2(srcFileName, 3, 3);
            this.srcStream = stream.toInputStream();
            this.destStream = stream.toOutputStream();
            // The document is read from srcStream, so this line must stay after the stream is
            // opened.
            this.document = new Document(srcStream);
        } else {
            // For different files only the names are recorded here; nothing is opened or loaded by
            // this constructor.
            setSrcFileName(srcFileName);
            setDestFileName(destFileName);
        }
    }

    /**
     * Get form's source file name
     *
     * @return file name
     */
    @Override
    public String getSrcFileName() {
        return super.getSrcFileName();
    }

    /**
     * Set form's source file name
     *
     * @param value file name
     */
    @Override
    public void setSrcFileName(String value) {
        super.setSrcFileName(value);
    }

    /**
     * Get form's destination file name
     *
     * @return String
     */
    @Override
    public String getDestFileName() {
        return super.getDestFileName();
    }

    /**
     * Set form's destination file name
     *
     * @param value String
     */
    @Override
    public void setDestFileName(String value) {
        super.setDestFileName(value);
    }

    /**
     * Get form's input stream
     *
     * @return InputStream
     */
    @Override
    public InputStream getSrcStream() {
        return super.getSrcStream();
    }

    /**
     * Set form's input stream
     *
     * @param value InputStream
     */
    @Override
    public void setSrcStream(InputStream value) {
        super.setSrcStream(value);
    }

    /**
     * Set the PDF format to convert the form to
     *
     * @param value PdfFormat
     */
    @Override
    public void setConvertTo(PdfFormat value) {
        super.setConvertTo(value);
    }

    /**
     * Get form's output stream
     *
     * @return destination stream
     */
    @Override
    public OutputStream getDestStream() {
        return super.getDestStream();
    }

    /**
     * Set form's output stream
     *
     * @param value OutputStream
     */
    @Override
    public void setDestStream(OutputStream value) {
        super.setDestStream(value);
    }

    /**
     * Get all items values from current form field
     *
     * @return items array
     */
    @Override
    public String[] getItems() {
        return super.getItems();
    }

    /**
     * Set all items values from current form field (combo box and list box)
     *
     * @param value string[] items array
     */
    @Override
    public void setItems(String[] value) {
        super.setItems(value);
    }

    /**
     * Get all items values and export values from current form field
     *
     * @return string[n,2] items array (items sequentially placed in zero dimension)
     */
    @Override
    public String[][] getExportItems() {
        // Each row of the returned array pairs an item value with its export value, in the layout
        // FormFieldFacade.setExportItems describes.
        return super.getExportItems();
    }

    /**
     * Set all items values and export values from current form field (combo box and list box)
     *
     * @param value exportItems string[n,2] items array (items sequentially placed in zero dimension)
     */
    @Override
    public void setExportItems(String[][] value) {
        // The value uses the same n-by-2 layout: one row per item, first the item value, then its
        // export value.
        super.setExportItems(value);
    }

    /**
     * Get form facade
     *
     * @return FormFieldFacade
     */
    @Override
    public FormFieldFacade getFacade() {
        return super.getFacade();
    }

    /**
     * Set form facade
     *
     * @param value facade
     */
    @Override
    public void setFacade(FormFieldFacade value) {
        super.setFacade(value);
    }

    /**
     * Get radio group gap size
     *
     * @return gap
     */
    @Override
    public float getRadioGap() {
        return super.getRadioGap();
    }

    /**
     * Set radio group gap size
     */
    @Override
    public void setRadioGap(float value) {
        super.setRadioGap(value);
    }

    /**
     * Get radio group horizontal or vertical flag
     *
     * @return horizontal flag
     */
    @Override
    public boolean getRadioHoriz() {
        return super.getRadioHoriz();
    }

    /**
     * Set radio group horizontal or vertical
     */
    @Override
    public void setRadioHoriz(boolean value) {
        super.setRadioHoriz(value);
    }

    /**
     * Gets or sets the size of the RadioButton items.
     *
     * @return The size of the RadioButton items.
     */
    @Override
    public double getRadioButtonItemSize() {
        return super.getRadioButtonItemSize();
    }

    @Override
    public void setRadioButtonItemSize(double value) {
        super.setRadioButtonItemSize(value);
    }

    /**
     * Gets or sets the flag for the "SubmitForm" action.
     *
     * @return The flag, one of the SubmitFormFlag constants.
     */
    @Override
    public SubmitFormFlag getSubmitFlag() {
        return super.getSubmitFlag();
    }

    @Override
    public void setSubmitFlag(SubmitFormFlag value) {
        super.setSubmitFlag(value);
    }

    /**
     * Save changes into destination stream
     */
    @Override
    @Deprecated
    public void save() {
        super.save();
    }

    /**
     * Sets field attribute
     *
     * @param fieldName fieldName
     * @param value     one of the int constants
     * @return boolean
     */
    @Override
    public boolean setFieldAttribute(String fieldName, int value) {
        return super.setFieldAttribute(fieldName, value);
    }

    /**
     * Sets field appearance
     *
     * @param fieldName fieldName
     * @param value     one of the int constants
     * @return boolean
     */
    @Override
    public boolean setFieldAppearance(String fieldName, int value) {
        return super.setFieldAppearance(fieldName, value);
    }

    /**
     * Sets HTML submit type
     *
     * @param fieldName fieldName
     * @param sff       SubmitFormFlag
     * @return boolean
     */
    @Override
    public boolean setSubmitFlag(String fieldName, SubmitFormFlag sff) {
        return super.setSubmitFlag(fieldName, sff);
    }

    /**
     * Sets HTML submit url
     *
     * @param fieldName fieldName
     * @param url       String
     * @return boolean
     */
    @Override
    public boolean setSubmitUrl(String fieldName, String url) {
        return super.setSubmitUrl(fieldName, url);
    }

    /**
     * Sets field limit
     *
     * @param fieldName fieldName
     * @param limit     int
     * @return boolean
     */
    @Override
    public boolean setFieldLimit(String fieldName, int limit) {
        return super.setFieldLimit(fieldName, limit);
    }

    /**
     * Sets field comb number
     *
     * @param fieldName fieldName
     * @param combWidth int
     * @return boolean
     */
    @Override
    public boolean setFieldCombNumber(String fieldName, int combWidth) {
        return super.setFieldCombNumber(fieldName, combWidth);
    }

    /**
     * The method moves form field to another place
     *
     * @param fieldName fieldName
     * @param Lx        lx
     * @param By        by
     * @param Rx        rx
     * @param Ty        ty
     * @return boolean
     */
    @Override
    public boolean moveField(String fieldName, float Lx, float By, float Rx, float Ty) {
        return super.moveField(fieldName, Lx, By, Rx, Ty);
    }

    /**
     * The method adds field
     *
     * @param fType     FieldType
     * @param fieldName fieldName
     * @param pageNum   int
     * @param Lx        lx
     * @param By        by
     * @param Rx        rx
     * @param Ty        ty
     * @return boolean
     */
    @Override
    public boolean addField(FieldType fType, String fieldName, int pageNum, float Lx, float By, float Rx, float Ty) {
        return super.addField(fType, fieldName, pageNum, Lx, By, Rx, Ty);
    }

    /**
     * The method adds field
     *
     * @param fType     FieldType
     * @param fieldName fieldName
     * @param defValue  String
     * @param pageNum   int
     * @param Lx        lx
     * @param By        by
     * @param Rx        rx
     * @param Ty        ty
     * @return boolean
     */
    @Override
    public boolean addField(FieldType fType, String fieldName, String defValue, int pageNum, float Lx, float By, float Rx, float Ty) {
        return super.addField(fType, fieldName, defValue, pageNum, Lx, By, Rx, Ty);
    }

    /**
     * The method removes field
     *
     * @param fieldName fiedName
     */
    @Override
    public void removeField(String fieldName) {
        super.removeField(fieldName);
    }

    /**
     * The method resets all properties for current form field
     */
    @Override
    public void resetFacade() {
        super.resetFacade();
    }

    /**
     * The method resets all properties for current inner form field
     */
    @Override
    public void resetInnerFacade() {
        super.resetInnerFacade();
    }

    /**
     * Copies an inner field
     *
     * @param field      String
     * @param newName    String
     * @param pageNumber int
     */
    @Override
    public void copyInnerField(String field, String newName, int pageNumber) {
        super.copyInnerField(field, newName, pageNumber);
    }

    /**
     * Copies an inner field
     *
     * @param field      String
     * @param newName    String
     * @param pageNumber int
     * @param x          x
     * @param y          y
     */
    @Override
    public void copyInnerField(String field, String newName, int pageNumber, float x, float y) {
        super.copyInnerField(field, newName, pageNumber, x, y);
    }

    /**
     * Copies an outer field
     *
     * @param field   String
     * @param newName String
     */
    @Override
    public void copyOuterField(String field, String newName) {
        super.copyOuterField(field, newName);
    }

    /**
     * Copies an outer field
     *
     * @param field      String
     * @param newName    String
     * @param pageNumber int
     */
    @Override
    public void copyOuterField(String field, String newName, int pageNumber) {
        super.copyOuterField(field, newName, pageNumber);
    }

    /**
     * Copies an outer field
     *
     * @param field      String
     * @param newName    String
     * @param pageNumber int
     * @param x          x
     * @param y          y
     */
    @Override
    public void copyOuterField(String field, String newName, int pageNumber, float x, float y) {
        super.copyOuterField(field, newName, pageNumber, x, y);
    }

    /**
     * Decorates field
     *
     * @param fieldName String
     */
    @Override
    public void decorateField(String fieldName) {
        super.decorateField(fieldName);
    }

    /**
     * Decorates field
     *
     * @param fieldType FieldType
     */
    @Override
    public void decorateField(FieldType fieldType) {
        super.decorateField(fieldType);
    }

    /**
     * Decorates field
     */
    @Override
    public void decorateField() {
        super.decorateField();
    }

    /**
     * Renames a field
     *
     * @param fieldName String
     * @param newName   String
     */
    @Override
    public void renameField(String fieldName, String newName) {
        super.renameField(fieldName, newName);
    }

    /**
     * Removes field action
     *
     * @param fieldName String fieldName
     */
    @Override
    public void removeFieldAction(String fieldName) {
        super.removeFieldAction(fieldName);
    }

    /**
     * Adds a submit button
     *
     * @param fieldName     String
     * @param submitSetting int
     * @param url           String
     * @param caption       String
     * @param Lx            x
     * @param By            y
     * @param Rx            x
     * @param Ty            y
     */
    @Override
    public void addSubmitBtn(String fieldName, int submitSetting, String url, String caption, float Lx, float By, float Rx, float Ty) {
        super.addSubmitBtn(fieldName, submitSetting, url, caption, Lx, By, Rx, Ty);
    }

    /**
     * Adds a List item
     *
     * @param fieldName String
     * @param itemName  String
     */
    @Override
    public void addListItem(String fieldName, String itemName) {
        super.addListItem(fieldName, itemName);
    }

    /**
     * Adds a List item
     *
     * @param fieldName String
     * @param itemName  String[]
     */
    @Override
    public void addListItem(String fieldName, String[] itemName) {
        super.addListItem(fieldName, itemName);
    }

    /**
     * Deletes a list item
     *
     * @param fieldName String
     * @param eItem     String
     */
    @Override
    public void delListItem(String fieldName, String eItem) {
        super.delListItem(fieldName, eItem);
    }

    /**
     * Sets field script
     *
     * @param fieldName String
     * @param script    String
     * @return boolean
     */
    @Override
    public boolean setFieldScript(String fieldName, String script) {
        return super.setFieldScript(fieldName, script);
    }

    /**
     * Converts single line field to multiple line
     *
     * @param fieldName String
     * @return boolean
     */
    @Override
    public boolean single2Multiple(String fieldName) {
        return super.single2Multiple(fieldName);
    }

    /**
     * Sets field alignment
     *
     * @param fieldName String
     * @param alignment int
     * @return boolean
     */
    @Override
    public boolean setFieldAlignment(String fieldName, int alignment) {
        return super.setFieldAlignment(fieldName, alignment);
    }

    /**
     * Sets field vertical alignment
     *
     * @param fieldName String
     * @param alignment int
     * @return boolean
     */
    @Override
    public boolean setFieldAlignmentV(String fieldName, int alignment) {
        return super.setFieldAlignmentV(fieldName, alignment);
    }

    /**
     * Get document
     *
     * @return IDocument
     */
    @Override
    public IDocument getDocument() {
        return super.getDocument();
    }

    /**
     * Get ContentDisposition
     *
     * @return ContentDisposition
     */
    @Override
    public ContentDisposition getContentDisposition() {
        return super.getContentDisposition();
    }

    /**
     * Set ContentDisposition
     *
     * @param value ContentDisposition
     */
    @Override
    public void setContentDisposition(ContentDisposition value) {
        super.setContentDisposition(value);
    }

    /**
     * Get save options
     *
     * @return save options
     */
    @Override
    public SaveOptions getSaveOptions() {
        return super.getSaveOptions();
    }

    /**
     * Set save options
     *
     * @param saveOptions save options
     */
    @Override
    public void setSaveOptions(SaveOptions saveOptions) {
        super.setSaveOptions(saveOptions);
    }

    /**
     * Get field's attachment name
     *
     * @return String
     */
    @Override
    public String getAttachmentName() {
        return super.getAttachmentName();
    }

    /**
     * Set field's attachment name
     *
     * @param attachmentName attachment name
     */
    @Override
    public void setAttachmentName(String attachmentName) {
        super.setAttachmentName(attachmentName);
    }

    /**
     * Close document
     */
    @Override
    public void close() {
        super.close();
    }

    /**
     * Dispose object
     */
    @Override
    @Deprecated
    public void dispose() {
        super.dispose();
    }
}
