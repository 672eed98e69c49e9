/*
 * Implements the form-editing operations shared by the form editor facades. It binds a PDF from a
 * file or stream, then adds, moves, copies, renames, styles and removes AcroForm fields, sets
 * their actions and list items, and mirrors some changes into the XFA template when the form has
 * one. Editor settings held in fields (items, export items, radio layout, submit format and the
 * FormFieldFacade) are read by addField and applyFacadeStyle when a field is created or decorated.
 * The document is bound as soon as a source is set, so form calls need a source first. Save writes
 * to the destination and then closes the streams the editor opened from file names and the extra
 * documents it kept open.
 */
package com.belvovio.merger.internal.c.a.pd.facades;

import com.belvovio.merger.internal.c.a.pd.BarcodeField;
import com.belvovio.merger.internal.c.a.pd.Border;
import com.belvovio.merger.internal.c.a.pd.BorderStyle;
import com.belvovio.merger.internal.c.a.pd.ButtonField;
import com.belvovio.merger.internal.c.a.pd.CheckboxField;
import com.belvovio.merger.internal.c.a.pd.ChoiceField;
import com.belvovio.merger.internal.c.a.pd.ComboBoxField;
import com.belvovio.merger.internal.c.a.pd.ContentDisposition;
import com.belvovio.merger.internal.c.a.pd.ConvertErrorAction;
import com.belvovio.merger.internal.c.a.pd.Dash;
import com.belvovio.merger.internal.c.a.pd.DateField;
import com.belvovio.merger.internal.c.a.pd.DefaultAppearance;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.Field;
import com.belvovio.merger.internal.c.a.pd.FileSpecification;
import com.belvovio.merger.internal.c.a.pd.Font;
import com.belvovio.merger.internal.c.a.pd.FontRepository;
import com.belvovio.merger.internal.c.a.pd.HorizontalAlignment;
import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.JavascriptAction;
import com.belvovio.merger.internal.c.a.pd.ListBoxField;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.PdfAction;
import com.belvovio.merger.internal.c.a.pd.PdfFormat;
import com.belvovio.merger.internal.c.a.pd.PdfSaveOptions;
import com.belvovio.merger.internal.c.a.pd.Point;
import com.belvovio.merger.internal.c.a.pd.RadioButtonField;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.Resources;
import com.belvovio.merger.internal.c.a.pd.SaveOptions;
import com.belvovio.merger.internal.c.a.pd.SignatureField;
import com.belvovio.merger.internal.c.a.pd.SubmitFormAction;
import com.belvovio.merger.internal.c.a.pd.TextBoxField;
import com.belvovio.merger.internal.c.a.pd.WidgetAnnotation;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.factories.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FallbackFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fontsources.FontFileSource;
import com.belvovio.merger.internal.c.a.pd.internal.fontsources.FontSource;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.objects.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStringObject;
import com.belvovio.merger.internal.c.a.pd.internal.options.FontOptions;
import com.belvovio.merger.internal.c.a.pd.internal.resources.FontResources;
import com.belvovio.merger.internal.c.a.pd.internal.substitution.FontSubstitutionFactory;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlAttribute2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNamespaceManager;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Base class for all FormEditor classes.
 */
abstract class AFormEditor extends SaveableFacade implements IFormEditor {
    /**
     * Records IOExceptions raised while closing or writing streams at INFO level. Callers still
     * get a RuntimeException when the same-file write in save fails.
     */
    private static final Logger logger = LoggerFactory.getLogger((AFormEditor.class).getName());

    /**
     * Path to a source file.
     */
    protected String srcFileName = null;

    /**
     * Path to an output file.
     */
    protected String destFileName = null;

    /**
     * Input stream.
     */
    protected InputStream srcStream = null;

    /**
     * Output stream.
     */
    protected OutputStream destStream = null;

    /**
     * Path to a source file.
     */
    @Override
    @Deprecated
    public String getSrcFileName() {
        return srcFileName;
    }

    /**
     * Path to a source file.
     */
    @Override
    @Deprecated
    public void setSrcFileName(String value) {
        // setSrcStream clears srcFileName as part of binding, so the name is stored only after
        // that call. Keeping it non-null is what later lets closeSrcStream close this
        // editor-opened stream, and what lets save detect the same-file case.
        setSrcStream(new FileStream2(value, 3, 1, 3).toInputStream());
        srcFileName = value;
    }

    /**
     * Path to an output file.
     */
    @Override
    @Deprecated
    public String getDestFileName() {
        return destFileName;
    }

    /**
     * Path to an output file.
     */
    @Override
    @Deprecated
    public void setDestFileName(String value) {
        // setDestStream clears destFileName, so the name is assigned after it. The non-null name
        // marks the stream as opened by this editor, and closeDestStream closes only such streams.
        setDestStream(new FileStream2(value, 2, 3).toOutputStream());
        destFileName = value;
    }

    /**
     * Input stream.
     */
    @Override
    public InputStream getSrcStream() {
        return srcStream;
    }

    /**
     * Input stream.
     */
    @Override
    public void setSrcStream(InputStream value) {
        // Binding happens here, so the document is parsed from the stream as soon as it is set.
        // Clearing srcFileName leaves a caller-supplied stream open after close and save, because
        // closeSrcStream skips streams that have no file name.
        srcStream = value;
        srcFileName = null;
        bindPdf(new Document(srcStream));
    }

    /**
     * Default target format for save. save converts only when convertRequested is true, so this
     * value alone never triggers a conversion.
     */
    protected PdfFormat convertTo = PdfFormat.v_1_7;
    protected boolean convertRequested = false;

    /**
     * Raises the conversion flag even when the value equals the v_1_7 default. Any call to this
     * setter therefore makes save run a conversion.
     */
    @Override
    public void setConvertTo(PdfFormat value) {
        convertRequested = true;
        convertTo = value;
    }

    /**
     * Output stream.
     */
    @Override
    public OutputStream getDestStream() {
        return destStream;
    }

    /**
     * Output stream.
     */
    @Override
    public void setDestStream(OutputStream value) {
        // Clearing the name hands ownership of the stream to the caller: closeDestStream will not
        // close it.
        destFileName = null;
        destStream = value;
    }

    /**
     * Display names for choice and radio options. setItems and setExportItems each null the other,
     * so at most one of the two editor lists is set through the setters; addField falls back to
     * the facade lists when both are null.
     */
    private String[] items = null;

    /**
     * List of the listview items.
     */
    @Override
    public String[] getItems() {
        return items;
    }

    /**
     * List of the listview items.
     */
    @Override
    public void setItems(String[] value) {
        items = value;
        exportItems = (String[][])null;
    }

    /**
     * Each entry is expected to be a pair of display name and export value. addField throws
     * ArgumentException2 for an entry whose length is not 2.
     */
    private String[][] exportItems = (String[][])null;

    /**
     * Export and value items.
     */
    @Override
    public String[][] getExportItems() {
        return exportItems;
    }

    /**
     * Export and value items.
     */
    @Override
    public void setExportItems(String[][] value) {
        exportItems = value;
        items = null;
    }

    /**
     * Styling source read by applyFacadeStyle and, for option lists, by addField. resetFacade
     * replaces it with a fresh instance.
     */
    private FormFieldFacade facade = new FormFieldFacade();

    /**
     * Instance of {@link FormFieldFacade} class. Its fields was
     * used to customize form fields when they will be placed on PDF page.
     */
    @Override
    public FormFieldFacade getFacade() {
        return facade;
    }

    /**
     * Instance of {@link FormFieldFacade} class. Its fields was
     * used to customize form fields when they will be placed on PDF page.
     */
    @Override
    public void setFacade(FormFieldFacade value) {
        facade = value;
    }

    /**
     * Stored as a double but exposed as a float. In addField each next radio option is shifted by
     * the item size plus this gap; with size 16 and gap 50 the options start 66 units apart.
     */
    private double radioGap = (float)50.0;

    /**
     * Gets or sets the gap between radio button group items.
     * If RadioHoriz is true, RadioGap is horizontal gap. If RadioHoriz is false, RadioGap is vertical gap.
     * By default it's set to 50.
     */
    @Override
    public float getRadioGap() {
        return (float)radioGap;
    }

    /**
     * Gets or sets the gap between radio button group items.
     * If RadioHoriz is true, RadioGap is horizontal gap. If RadioHoriz is false, RadioGap is vertical gap.
     * By default it's set to 50.
     */
    @Override
    public void setRadioGap(float value) {
        radioGap = value;
    }

    private boolean radioHoriz = true;

    /**
     * True moves each next radio option to the right along x; false moves it downward along y.
     */
    @Override
    public boolean getRadioHoriz() {
        return radioHoriz;
    }

    /**
     * Gets or sets the alignment of radio button group items.
     * True if horizontal alignment is used; otherwise, vertical. The default is horizontal.
     */
    @Override
    public void setRadioHoriz(boolean value) {
        radioHoriz = value;
    }

    /**
     * Side length of the square widget made for each radio option in addField. The setter rejects
     * zero and negative values with ArgumentException2.
     */
    private double radioButtonItemSize = 16;

    /**
     * Gets or sets the size of the radio button item.
     * By default the size is 16.
     */
    @Override
    public double getRadioButtonItemSize() {
        return radioButtonItemSize;
    }

    /**
     * Gets or sets the size of the radio button item.
     * By default the size is 16.
     */
    @Override
    public void setRadioButtonItemSize(double value) {
        if (value <= 0) {
            throw new ArgumentException2("Invalid value of radio button size");
        }
        radioButtonItemSize = value;
    }

    /**
     * Used only when setSubmitUrl creates a new SubmitFormAction, converted through
     * convertSubmitFlag. The per-field setSubmitFlag(String, SubmitFormFlag) overload does not
     * read it.
     */
    private SubmitFormFlag submitFlag = SubmitFormFlag.Html;

    /**
     * Gets or sets the output format for setSubmitUrl method.
     */
    @Override
    public SubmitFormFlag getSubmitFlag() {
        return submitFlag;
    }

    /**
     * Gets or sets the output format for setSubmitUrl method.
     */
    @Override
    public void setSubmitFlag(SubmitFormFlag value) {
        submitFlag = value;
    }

    /**
     * Initializes a new instance of the {@link AFormEditor} class based on streams.
     * 
     * @param srcStream The Stream.
     * @param destStream The Stream.
     */
    public AFormEditor(InputStream srcStream, OutputStream destStream) {
        // The source is set first, which binds the document, and only then is the destination
        // recorded.
        setSrcStream(srcStream);
        setDestStream(destStream);
    }

    /**
     * Initializes a new instance of the {@link AFormEditor} class based on a files.
     * 
     * @param srcFileName Path to a source PDF file.
     * @param destFileName Path to an output PDF file.
     */
    @Deprecated
    public AFormEditor(String srcFileName, String destFileName) {
        // When both names resolve to the same full path, one FileStream2 supplies both the input
        // and the output stream, and both names are kept so that save can detect the case. The
        // document is bound directly, without setSrcStream, because that setter would clear
        // srcFileName. Otherwise each name opens its own stream through the file-name setters.
        if (StringHelper.equals(StringHelper.normalize(PathUtils.getFullPath(srcFileName)), StringHelper.normalize(PathUtils.getFullPath(destFileName)))) {
            this.srcFileName = srcFileName;
            this.destFileName = destFileName;
            Stream tempVar = new FileStream2(srcFileName, 3, 3);
            this.srcStream = tempVar.toInputStream();
            this.destStream = tempVar.toOutputStream();
            bindPdf(tempVar.toInputStream());
        } else {
            setSrcFileName(srcFileName);
            setDestFileName(destFileName);
        }
    }

    /**
     * Closes the source only when it was opened from a file name. A caller-supplied stream, which
     * has a null srcFileName, stays open. An IOException on close is logged and not rethrown.
     */
    protected void closeSrcStream() {
        if (srcStream != null && srcFileName != null) {
            try {
                srcStream.close();
            } catch (java.io.IOException e) {
                logger.log(java.util.logging.Level.INFO, "Exception occur.", e);
            }
        }
    }

    /**
     * Same ownership rule as closeSrcStream: only a stream opened from destFileName is closed, and
     * close errors are only logged.
     */
    protected void closeDestStream() {
        if (destStream != null && destFileName != null) {
            try {
                destStream.close();
            } catch (java.io.IOException e) {
                logger.log(java.util.logging.Level.INFO, "Exception occur.", e);
            }
        }
    }

    /**
     * Binds no document. A source must be supplied before any method that calls getDocument.
     */
    public AFormEditor() {
    }

    /**
     * Saves updated PDF document to a file or stream specified in a constructor.
     * All successive actions won't have any effect on a saved file.
     */
    @Override
    @Deprecated
    public void save() {
        // Fails with ArgumentException2 before any conversion or writing when no destination
        // stream is set.
        checkDestination();

        // The document is converted to convertTo with ConvertErrorAction.None. If convertInternal
        // reports failure, the save stops with ArgumentException2 before anything is written.
        if (convertRequested) {
            MemoryStream2 convertStream = new MemoryStream2();
            if (!getDocument().convertInternal(convertStream, convertTo, ConvertErrorAction.None))
                throw new ArgumentException2("File could not be converted into specified format");
        }
        // Source and destination are the same file here. The whole document is first serialized to
        // memory, because writing straight into the shared stream while it is still being read
        // would corrupt it. The names are compared as full paths ignoring case, as FormEditor's
        // constructor does when it opens the one shared stream.
        if (srcFileName != null && destFileName != null && StringHelper.normalize(PathUtils.getFullPath(srcFileName)).equalsIgnoreCase(StringHelper.normalize(PathUtils.getFullPath(destFileName)))) {
            java.io.ByteArrayOutputStream ms = new java.io.ByteArrayOutputStream();

            getDocument().save(ms);
            try {
                // The buffered bytes go out in one write. If it fails, the error is rethrown as a
                // RuntimeException carrying the message, and the source stream is then not closed
                // by this branch.
                destStream.write(ms.toByteArray());
            } catch (java.io.IOException e) {
                logger.log(java.util.logging.Level.INFO, "Exception occur.", e);
                throw new RuntimeException(e.getMessage());
            }
            try {
                srcStream.close();
            } catch (java.io.IOException e) {
                logger.log(java.util.logging.Level.INFO, "Exception occur.", e);
            }
            // Nulling the destination makes the closeDestStream call below do nothing for the
            // shared stream. A later save then fails in checkDestination.
            destStream = null;
            destFileName = null;
        } else {
            // Separate source and destination: the document is written straight to the destination
            // stream.
            getDocument().save(getDestStream());
        }
        // Streams are closed only if they came from file names. Afterwards each document kept open
        // by copyOuterField(String, String) is closed, and null entries are skipped.
        closeDestStream();
        closeSrcStream();
        for (IDocument document : openedDocuments)
        {
            if (document != null)
            {
                document.close();
            }
        }
    }

    /**
     * Attribute codes: 0 makes the field read-only, 1 makes it required, 2 excludes it from
     * export. Each code only switches its property on, never off. Other codes and unknown field
     * names return false.
     */
    @Override
    public boolean setFieldAttribute(String fieldName, int attribute) {
        ensureOpen();
        boolean result = false;
        Field field = TypeCast.cast(getDocument().getForm().get(fieldName), Field.class);
        if (field != null) {
            switch (attribute) {
            case 0:
                field.setReadOnly(true);
                result = true;
                break;
            case 1:
                field.setRequired(true);
                result = true;
                break;
            case 2:
                field.setExportable(false);
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Overwrites the field's whole flag set with the given value instead of merging bits. Returns
     * false when no field has that name.
     */
    @Override
    public boolean setFieldAppearance(String fieldName, int flags) {
        boolean result = false;
        Field field = TypeCast.cast(getDocument().getForm().get(fieldName), Field.class);
        if (field != null) {
            field.setFlags(flags);
            result = true;
        }
        return result;
    }

    /**
     * Unlike the boolean setters, this throws ArgumentException2 ("Field not found: " followed by
     * the name) when the field is missing, because there is no value to return.
     */
    public int getFieldAppearance(String fieldName) {
        Field field = TypeCast.cast(getDocument().getForm().get(fieldName), Field.class);
        if (field != null) {
            return field.getFlags();
        }

        throw new ArgumentException2(StringHelper.join(new String[]{ "Field not found: ", fieldName }));
    }

    /**
     * Only a SubmitFormAction that is itself the field's OnActivated action is changed. A submit
     * action further down the getNext chain is left alone, whereas setSubmitUrl does search the
     * chain. The numbers match convertSubmitFlag; for example XfdfWithComments gives 160, which is
     * the Xfdf value 32 plus the FdfWithComments value 128.
     */
    @Override
    public boolean setSubmitFlag(String fieldName, SubmitFormFlag submitFlag) {
        ensureOpen();
        boolean result = false;
        ButtonField field = TypeCast.cast(getDocument().getForm().get(fieldName), ButtonField.class);
        if (field != null && field.getOnActivated() != null && field.getOnActivated() instanceof SubmitFormAction) {
            SubmitFormAction action = TypeCast.cast(field.getOnActivated(), SubmitFormAction.class);
            int num = 0;
            switch (submitFlag) {
            case Fdf:
                num = 0;
                break;
            case Html:
                num = 4;
                break;
            case Xfdf:
                num = 32;
                break;
            case FdfWithComments:
                num = 0x80;
                break;
            case XfdfWithComments:
                num = 160;
                break;
            case Pdf:
                num = 0x100;
                break;
            }
            action.setFlags(num);
            result = true;
        }
        return result;
    }

    /**
     * Returns the OnActivated action when it is a SubmitFormAction. Otherwise it returns the first
     * SubmitFormAction in that action's getNext chain, or null when there is none. The caller must
     * make sure getOnActivated is not null.
     */
    private SubmitFormAction getSubmitAction(ButtonField field) {
        SubmitFormAction action = null;
        if (!(field.getOnActivated() instanceof SubmitFormAction)) {
            for (PdfAction listAction : field.getOnActivated().getNext()) {
                if (listAction instanceof SubmitFormAction) {
                    return TypeCast.cast(listAction, SubmitFormAction.class);
                }
            }
            return action;
        }
        action = TypeCast.cast(field.getOnActivated(), SubmitFormAction.class);
        return action;
    }

    /**
     * Three AcroForm cases. An existing submit action (direct or chained) only gets the new URL
     * and keeps its flags. A field with some other action gets a new submit action appended to
     * that chain. A field with no action gets the new submit action as its only action. New
     * actions take their flags from the editor's submitFlag. The XFA update runs whether or not
     * the AcroForm field exists, but the returned value reflects only the AcroForm part.
     */
    @Override
    public boolean setSubmitUrl(String fieldName, String url) {
        ensureOpen();
        boolean result = false;
        ButtonField field = TypeCast.cast(getDocument().getForm().get(fieldName), ButtonField.class);
        if (field != null) {
            FileSpecification specification = new FileSpecification();
            specification.setFileSystem("URL");
            specification.setName(url);
            if (field.getOnActivated() != null) {
                SubmitFormAction action = getSubmitAction(field);
                if (action != null) {
                    action.setUrl(specification);
                    result = true;
                } else {
                    SubmitFormAction formAction = new SubmitFormAction();
                    formAction.setUrl(specification);
                    formAction.setFlags(convertSubmitFlag(submitFlag));
                    field.getOnActivated().getNext().add(formAction);
                    result = true;
                }
            } else {
                SubmitFormAction formAction = new SubmitFormAction();
                formAction.setUrl(specification);
                formAction.setFlags(convertSubmitFlag(submitFlag));
                field.setOnActivated(formAction);
                result = true;
            }
        }
        if (getDocument().getForm().hasXfa()) {
            XmlNamespaceManager context = getXfaContext();
            XmlElement select = findXfaNode(fieldName);
            if (select != null) {
                // Within the XFA field template, only a submit element under an event child is
                // updated; its target attribute receives the URL.
                select = select.selectElement("tpl:event/tpl:submit", context);
                if (select != null) {
                    select.getAttributes().getNamedItem("target").setValue(url);
                }
            }
        }
        return result;
    }

    /**
     * Only text boxes accept a length limit. Other field types and unknown names return false
     * without raising an error.
     */
    @Override
    public boolean setFieldLimit(String fieldName, int maxLen) {
        ensureOpen();
        Field field = TypeCast.cast(getDocument().getForm().get(fieldName), Field.class);
        boolean result = false;
        if (field instanceof TextBoxField) {
            TypeCast.cast(field, TextBoxField.class).setMaxLen(maxLen);
            result = true;
        }
        return result;
    }

    @Override
    public boolean setFieldCombNumber(String fieldName, int maxLen) {
        ensureOpen();
        boolean result = false;
        TextBoxField field = TypeCast.cast(getDocument().getForm().get(fieldName), TextBoxField.class);
        if (field != null) {
            // A field that has either of these two flag bits set, or is multiline, cannot take
            // comb layout. For such a field this throws instead of returning false. Otherwise the
            // maximum length is set and combs are forced.
            if (((((field.getFlags() & 0x2000) != 0) || field.getMultiline()) || ((field.getFlags() & 0x100000) != 0))) {
                throw new ArgumentException2("The specified field cannot have Comb set");
            }
            field.setMaxLen(maxLen);
            field.setForceCombs(true);
            result = true;
        }
        return result;
    }

    /**
     * Replaces the field rectangle with the given corners. Does not call ensureOpen and returns
     * false for an unknown name.
     */
    @Override
    public boolean moveField(String FieldName, float LLX, float LLY, float URX, float URY) {
        Field field = TypeCast.cast(getDocument().getForm().get(FieldName), Field.class);
        boolean result = false;
        if (field != null) {
            field.setRect(new Rectangle(LLX, LLY, URX, URY));
            result = true;
        }
        return result;
    }

    /**
     * Delegates with a null value, so the new field gets no initial value, caption or selected
     * option.
     */
    @Override
    public boolean addField(FieldType fieldType, String partialName, int pageIndex, float LLX, float LLY, float URX, float URY) {
        return addField(fieldType, partialName, null, pageIndex, LLX, LLY, URX, URY);
    }

    /**
     * Builds the field, adds it to the form, then applies, in this order: default appearance,
     * value, options and selection, facade style, and appearance streams (Image buttons get a
     * placeholder image instead). Every supported type creates a field and unsupported types throw
     * before anything is added, so the method either returns true or throws.
     */
    @Override
    public boolean addField(FieldType fieldType, String partialName, String value, int pageIndex, float LLX, float LLY, float URX, float URY) {
        Field field = null;
        // The page index is passed unchanged to the page collection, so it follows that
        // collection's numbering.
        Page page = getDocument().getPages().get_Item(pageIndex);
        Rectangle rect = new Rectangle(LLX, LLY, URX, URY);
        switch (fieldType) {
        case Radio:
            field = new RadioButtonField(page, rect);
			break;
        case CheckBox:
            field = new CheckboxField(page, rect);
			break;
        case PushButton:
            field = new ButtonField(page, rect);
			break;
        case Text:
        case MultiLineText:
            field = new TextBoxField(page, rect);
            // MultiLineText shares the TextBoxField constructor with Text and differs only by the
            // multiline flag.
            if (fieldType == FieldType.MultiLineText) {
                ((TextBoxField) field).setMultiline(true);
            }
			break;
        case ComboBox:
            field = new ComboBoxField(page, rect);
			break;
        case ListBox:
            field = new ListBoxField(page, rect);
			break;
        case Signature:
            field = new SignatureField(page, rect);
			break;
        case Barcode:
            field = new BarcodeField(page, rect);
			break;
        // An Image field is a plain ButtonField. It is told apart later only by fieldType, when
        // its appearance is replaced with an image.
        case Image:
            field = new ButtonField(page, rect);
			break;
		case DateTime:
			field = new DateField(page, rect);
			break;
        default:
            // No field is created for a type outside the switch, and the form is left unchanged.
            throw new ArgumentException2("This field type is not supported");
        }

        if (field != null) {
            ((Field) field).setPartialName(partialName);
            // The field joins the form before any styling, so the steps below work on a field that
            // is already in the document.
            getDocument().getForm().add(((Field) field), pageIndex);
            // Push buttons are centered, given a background from Color2's RGB space, and, when a
            // value is given, use it as the normal caption.
            if (fieldType == FieldType.PushButton) {
                ((ButtonField) field).setHorizontalAlignment_Annotation_New(HorizontalAlignment.Center);
                ((ButtonField) field).getCharacteristics().setBackground(Color2.getInstance().getRgbSpace().toColor());
                if (value != null) {
                    TypeCast.cast(field, ButtonField.class).setNormalCaption(value);
                }
            }
            ((Field) field).setDefaultAppearance(getDocument().getForm().getDefaultAppearance());
            // Raw bits 0L match only positive zero. A form default appearance with font size 0.0
            // is replaced by the same font name and text color at size 12; any other size,
            // including a negative zero, is kept.
            if (Double.doubleToRawLongBits(field.getDefaultAppearance().getFontSize()) == 0L) {
                ((Field) field).setDefaultAppearance(new DefaultAppearance(
                        getDocument().getForm().getDefaultAppearance().getFontName(), 12,
                        getDocument().getForm().getDefaultAppearance().getTextColor()));
            }
            // Editor lists win. Only when both editor lists are null does each facade list fill in
            // independently, so both temporaries can end up non-null, and then the loop below uses
            // tmpItems.
            String[] tmpItems = getItems();
            String[][] tmpExportItems = getExportItems();
            if ((items == null) && (exportItems == null) && (getFacade() != null)) {
                if (getFacade().getItems() != null) {
                    tmpItems = getFacade().getItems();
                }
                if (getFacade().getExportItems() != null) {
                    tmpExportItems = getFacade().getExportItems();
                }
            }

            // Text boxes and buttons take the value directly. A BarcodeField, reached through this
            // same test, also passes the value to addBarcode.
            if (((field instanceof TextBoxField) || (field instanceof ButtonField)) && value != null) {
                ((Field) field).setValue(value);
                if (((field instanceof BarcodeField))) {
                    TypeCast.cast(field, TextBoxField.class).addBarcode(value);
                }

            }
            // RadioButtonField is handled inside this branch, so radio groups also go through the
            // option loop.
            if (field instanceof ChoiceField) {
                int selected = -1;
                // Copying the facade lists into editor state makes them stick for later addField
                // calls. setExportItems nulls items, so when the facade has both lists, only the
                // export items remain in the editor.
                if ((getItems() == null) && (getExportItems() == null)) {
                    if (getFacade().getItems() != null) {
                        setItems(getFacade().getItems());
                    }

                    if (getFacade().getExportItems() != null) {
                        setExportItems(getFacade().getExportItems());
                    }
                }
                // A radio group needs at least one option. Null and empty arrays both count as
                // none, and this is checked after the field has already been added to the form.
                if ((field instanceof RadioButtonField) && ((tmpItems == null) || (tmpItems.length == 0)) &&
                        ((tmpExportItems == null) || (tmpExportItems.length == 0))) {
                    throw new ArgumentException2(
                            "Need at least one option. Please set Items or ExportedItems property. ");
                }

                // The first option's square has its left edge at the field's LLX and its top edge
                // at the field's URY. Example: rect (100, 500, 300, 520) with size 16 and gap 50
                // gives bottoms at 504 and lefts at 100, 166, 232 when horizontal; when vertical,
                // lefts stay at 100 and bottoms fall to 504, 438, 372.
                if ((tmpItems != null) || (tmpExportItems != null)) {
                    double size = getRadioButtonItemSize();
                    double LeftX = ((Field) field).getRect().getLLX();
                    double bottomY = ((Field) field).getRect().getURY() - size;
                    int length = 0;
                    if (tmpItems != null) {
                        length = tmpItems.length;
                    } else if (tmpExportItems != null) {
                        length = tmpExportItems.length;
                    }

                    for (int x = 0; x < length; x++) {
                        String name = null;
                        String itemValue = null;
                        if (tmpItems != null) {
                            name = tmpItems[x];
                        } else if (tmpExportItems != null) {
                            // Each export entry must hold exactly a name and a value. A bad entry
                            // throws ArgumentException2, possibly after earlier options have
                            // already been added.
                            if (tmpExportItems[x].length == 2) {
                                name = tmpExportItems[x][0];
                                itemValue = tmpExportItems[x][1];
                            } else {
                                throw new ArgumentException2("Invalid ExportItems");
                            }
                        }

                        // Selection is 1-based: items {"A", "B"} with value "B" give 2. If several
                        // names equal the value, the last match wins.
                        if ((value != null) && StringHelper.equals(value, name)) {
                            selected = x + 1;
                        }
                        // Radio options use only the name and a computed square. The export value
                        // of a pair is not passed to addOption for radio groups.
                        if (field instanceof RadioButtonField) {
                            Rectangle rectangle = new Rectangle(
                                    LeftX,
                                    bottomY,
                                    LeftX + size,
                                    bottomY + size);
                            TypeCast.cast(field, RadioButtonField.class).addOption(name, rectangle);
                            if (getRadioHoriz()) {
                                LeftX += size + getRadioGap();
                            } else {
                                bottomY -= size + getRadioGap();
                            }

                        } else {
                            // List and combo fields add the name alone for plain items, or name
                            // and export value for pairs.
                            if (itemValue == null) {
                                TypeCast.cast(field, ChoiceField.class).addOption(name);
                            } else {
                                TypeCast.cast(field, ChoiceField.class).addOption(name, itemValue);
                            }

                        }
                    }
                }

                // -1 means no option matched the value, so the selection is left as the field has
                // it.
                if (selected != -1) {
                    TypeCast.cast(field, ChoiceField.class).setSelected(selected);
                }
            }

            // Styling runs after options are added, so the child loop in applyFacadeStyle also
            // reaches the option widgets.
            applyFacadeStyle(((Field) field));

            if (fieldType != FieldType.Image) {
                ((Field) field).updateAppearances();
            }

            // Instead of built appearances, Image buttons get a 1×1 white image through addImage.
            if ((field instanceof ButtonField) && (fieldType == FieldType.Image)) {
                BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
                img.setRGB(0, 0, Color.WHITE.getRGB());
                TypeCast.cast(field, ButtonField.class).addImage(img, true);
            }

        // Date fields are set up last, after the appearances are built. The format is fixed to
        // dd.MM.yyyy, the value (which may be null) is assigned, and init is called with the page.
        if (fieldType == FieldType.DateTime)
        {
            ((DateField)field).setDateFormat("dd.MM.yyyy");
            ((Field) field).setValue(value);
            ((DateField)field).init(page);
        }

        }

        return field != null;
    }

    /**
     * Unknown names are ignored without error.
     */
    @Override
    public void removeField(String FieldName) {
        Field field = TypeCast.cast(getDocument().getForm().get(FieldName), Field.class);
        if (field != null) {
            getDocument().getForm().delete(field);
        }
    }

    /**
     * Replaces the facade with a fresh default instance. resetInnerFacade below does nothing.
     */
    @Override
    public void resetFacade() {
        setFacade(new FormFieldFacade());
    }

    @Override
    public void resetInnerFacade() {
    }

    /**
     * The copy lands at the source field's lower-left position (see getFieldPosition), on the
     * destination page.
     */
    @Override
    public void copyInnerField(String FieldName, String NewFieldName, int _DestPageIndex) {
        ensureOpen();
        Point point = getFieldPosition(TypeCast.cast(getDocument().getForm().get(FieldName), Field.class));
        copyInnerField(FieldName, NewFieldName, _DestPageIndex, (float) point.getX(), (float) point.getY());
    }

    /**
     * The copy is placed under NewFieldName through placeField. An unknown source name throws
     * ArgumentException2.
     */
    @Override
    public void copyInnerField(String FieldName, String NewFieldName, int _DestPageIndex,
            float x, float y) {
        ensureOpen();
        Field field = TypeCast.cast(getDocument().getForm().get(FieldName), Field.class);
        if (field != null) {
            placeField(field, NewFieldName, _DestPageIndex, x, y);
        } else {
            throw new ArgumentException2("Field not found");
        }
    }

    /**
     * Source documents opened by copyOuterField(String, String). They stay open after the copy and
     * are closed by save.
     */
    private ArrayList<IDocument> openedDocuments = new ArrayList<>();
    /**
     * Keeps the original name and page index, and places the field at its position in the source
     * document. The source document is registered before the lookup, so save closes it even when
     * the missing-field exception is thrown.
     */
    @Override
    public void copyOuterField(String _SrcFileName, String FieldName) {
        ensureOpen();
        IDocument sourceDoc = null;
        sourceDoc = new Document(_SrcFileName);
        openedDocuments.add(sourceDoc);
        Field field =TypeCast.cast(sourceDoc.getForm().get(FieldName), Field.class);
        if (field != null) {
            Point point = getFieldPosition(field);
            placeField(field, FieldName, field.getPageIndex(), point.getX(), point.getY());
        } else {
            throw new ArgumentException2("Field not found");
        }
}

    /**
     * The source document is closed in finally, both after a successful copy and when the field is
     * missing.
     */
    @Override
    public void copyOuterField(String _SrcFileName, String FieldName,
            int _DestPageIndex) {
        ensureOpen();
       IDocument sourceDoc = new Document(_SrcFileName);
        try {
                Field field =TypeCast.cast(sourceDoc.getForm().get(FieldName), Field.class);
            if (field != null) {
                Point point = getFieldPosition(field);
                placeField(field, FieldName, _DestPageIndex, point.getX(), point.getY());
            } else {
                throw new ArgumentException2("Field not found");
            }
        } finally {
              sourceDoc.close();
        }
    }

    /**
     * Same as the page-only overload, but with explicit coordinates in place of the source field's
     * lower-left point.
     */
    @Override
    public void copyOuterField(String _SrcFileName, String FieldName,
            int _DestPageIndex, float x, float y) {
        ensureOpen();
        IDocument sourceDoc = new Document(_SrcFileName);
        try {
            Field field = TypeCast.cast(sourceDoc.getForm().get(FieldName), Field.class);
            if (field != null) {
                placeField(field, FieldName, _DestPageIndex, x, y);
            } else {
                throw new ArgumentException2("Field not found");
            }
        } finally {
            sourceDoc.close();
        }
    }

    /**
     * Applies the current facade to one field and rebuilds its appearance. The looked-up field is
     * used without a null check.
     */
    @Override
    public void decorateField(String fieldName) {
        ensureOpen();
        Field field = TypeCast.cast(getDocument().getForm().get(fieldName), Field.class);
        applyFacadeStyle(field);
        field.updateAppearances();
    }

    /**
     * Only fields whose Form.getFieldType result equals the given type are styled and rebuilt.
     */
    @Override
    public void decorateField(FieldType fieldType) {
        ensureOpen();
        for (WidgetAnnotation annot:  getDocument().getForm()) {
            if (annot instanceof Field) {
                Field field = (Field) annot;
                if (Form.getFieldType(field) == fieldType) {
                    applyFacadeStyle(field);
                    field.updateAppearances();
                }
            }
        }
    }

    /**
     * Styles and rebuilds every top-level Field in the form. applyFacadeStyle then recurses into
     * child fields.
     */
    @Override
    public void decorateField() {
        ensureOpen();
        for (WidgetAnnotation annot : getDocument().getForm()  ) {
            if (annot instanceof Field) {
                Field field = (Field) annot;
                applyFacadeStyle(field);
                field.updateAppearances();
            }
        }
    }

    /**
     * Only the partial name changes. Unknown names are ignored.
     */
    @Override
    public void renameField(String FieldName, String NewName) {
        ensureOpen();
        Field field = TypeCast.cast(getDocument().getForm().get(FieldName), Field.class);
        if (field != null) {
            field.setPartialName(NewName);
        }
    }

    /**
     * Drops the activation action and, if present, the annotation's additional actions, leaving
     * the field with neither.
     */
    @Override
    public void removeFieldAction(String FieldName) {
        ensureOpen();
        Field field = TypeCast.cast(getDocument().getForm().get(FieldName), Field.class);
        if (field != null) {
            field.setOnActivated(null);
            if (field.getAnnotationActions() != null) {
                field.getAnnotationActions().removeActions();
            }
        }
    }

    /**
     * The caption serves as both the button value and its normal caption. The new button is added
     * to the form before it is named.
     */
    @Override
    public void addSubmitBtn(String FieldName, int _DestPageIndex, String caption, String url,
            float LLX, float LLY, float URX, float URY) {
        ensureOpen();
        ButtonField btn = new ButtonField(getDocument().getPages().get_Item(_DestPageIndex),
                new Rectangle(LLX, LLY, URX, URY));
        getDocument().getForm().add(btn, _DestPageIndex);
        btn.setPartialName(FieldName);
        btn.setValue(caption);
        btn.setNormalCaption(caption);
        SubmitFormAction submitAction = new SubmitFormAction();
        FileSpecification fileSpec = new FileSpecification();
        fileSpec.setName(url);
        fileSpec.setFileSystem("URL");
        submitAction.setUrl(fileSpec);
        // Flags are fixed at 4, the value convertSubmitFlag gives for Html, regardless of the
        // editor's submitFlag setting.
        submitAction.setFlags(4);
        btn.setOnActivated(((PdfAction) submitAction));
    }

    /**
     * lookupField throws when neither an AcroForm nor an XFA field exists. The XFA list is
     * extended before the AcroForm one. Radio groups are excluded from the AcroForm part even
     * though they are ChoiceFields.
     */
    @Override
    public void addListItem(String FieldName, String item) {
        Field field = null;
        XmlElement xfaField = null;
        Field[] tempVar = {field};
        XmlElement[] tempVar2 = {xfaField};
        // One-element arrays act as out parameters, so lookupField can return both the AcroForm
        // field and the XFA template element.
        lookupField(FieldName, tempVar, tempVar2);
        field = tempVar[0];
        xfaField = tempVar2[0];
        if (xfaField != null) {
            addXfaListItem(xfaField, item);
        }
        if (field instanceof ChoiceField && !(field instanceof RadioButtonField)) {
            TypeCast.cast(field, ChoiceField.class).addOption(item);
            field.updateAppearances();
        }
    }

    /**
     * item[0] is the display text and item[1] the export value. An empty array gives display text
     * "" and no export value, and elements beyond the second are ignored. Unlike the single-item
     * overload, the AcroForm option is added before the XFA one.
     */
    @Override
    public void addListItem(String FieldName, String[] item) {
        String val = "";
        String exportVal = null;
        if (item.length > 0) {
            val = item[0];
        }
        if (item.length > 1) {
            exportVal = item[1];
        }
        Field field = null;
        XmlElement xfaField = null;
        Field[] tempVar = {field};
        XmlElement[] tempVar2 = {xfaField};
        lookupField(FieldName, tempVar, tempVar2);
        field = tempVar[0];
        xfaField = tempVar2[0];
        if (field instanceof ChoiceField && !(field instanceof RadioButtonField)) {
            TypeCast.cast(field, ChoiceField.class).addOption(val, exportVal);
            field.updateAppearances();
        }
        if (xfaField != null) {
            addXfaListItemPair(xfaField, val, exportVal);
        }
    }

    /**
     * Removes the option matching the text and rebuilds the appearance. Unlike addListItem, radio
     * groups are not excluded and XFA is not touched.
     */
    @Override
    public void delListItem(String FieldName, String item) {
        Field field = TypeCast.cast(getDocument().getForm().get(FieldName), Field.class);
        if (field instanceof ChoiceField) {
            TypeCast.cast(field, ChoiceField.class).getOptions().deleteOption(item);
            field.updateAppearances();
        }
    }

    /**
     * Replaces any existing activation action chain with a single JavascriptAction. addFieldScript
     * below appends to the chain instead.
     */
    @Override
    public boolean setFieldScript(String FieldName, String Script) {
        ensureOpen();
        Field field = TypeCast.cast(getDocument().getForm().get(FieldName), Field.class);
        if (field != null) {
            field.setOnActivated(new JavascriptAction(Script));
            return true;
        }
        return false;
    }

    /**
     * When an activation action already exists, the script is chained after it through getNext, so
     * earlier actions still run first.
     */
    public boolean addFieldScript(String FieldName, String Script) {
        ensureOpen();
        Field field = TypeCast.cast(getDocument().getForm().get(FieldName), Field.class);
        if (field != null) {
            if (field.getOnActivated() != null) {
                field.getOnActivated().getNext().add(new JavascriptAction(Script));
            } else {
                field.setOnActivated(new JavascriptAction(Script));
            }

            return true;
        }
        return false;
    }

    /**
     * Only turns on the multiline flag; no appearance is rebuilt here. Non-text fields return
     * false.
     */
    @Override
    public boolean single2Multiple(String fieldName) {
        boolean result = false;
        Field field = TypeCast.cast(getDocument().getForm().get(fieldName), Field.class);
        if (field != null && field instanceof TextBoxField) {
            TypeCast.cast(field, TextBoxField.class).setMultiline(true);
            result = true;
        }
        return result;
    }

    /**
     * Codes: 0 left, 1 center, 2 right. Any other code keeps the current alignment but still
     * reports true.
     */
    @Override
    public boolean setFieldAlignment(String fieldName, int alignment) {
        ensureOpen();
        boolean result = false;
        Field field = TypeCast.cast(getDocument().getForm().get(fieldName), Field.class);
        if (field != null) {
            HorizontalAlignment ha = field.getHorizontalAlignment_Annotation_New();
            switch (alignment) {
            case 0:
                ha = HorizontalAlignment.Left;
                break;
            case 1:
                ha = HorizontalAlignment.Center;
                break;
            case 2:
                ha = HorizontalAlignment.Right;
                break;
            }
            field.setHorizontalAlignment_Annotation_New(ha);
            result = true;
        }
        return result;
    }

    /**
     * Acts only on the XFA template, so forms without XFA return false. A missing para child is
     * created before vAlign is set, and codes other than 0 to 2 fall back to top.
     */
    @Override
    public boolean setFieldAlignmentV(String fieldName, int alignment) {
        ensureOpen();
        boolean result = false;
        if (getDocument().getForm().hasXfa()) {
            XmlElement field = findXfaNode(fieldName);
            if (field != null) {
                XmlNode para = (XmlNode)field.selectElement("tpl:para", getXfaContext());
                if (para == null) {
                    para = field.getOwnerDocument().createElement("para", "http://www.xfa.org/schema/xfa-template/2.6/");
                    field.appendChild(para);
                }
                switch (alignment) {
                case 0:
                    para.setAttribute("vAlign", "top");
                    break;
                case 1:
                    para.setAttribute("vAlign", "middle");
                    break;
                case 2:
                    para.setAttribute("vAlign", "bottom");
                    break;
                default:
                    para.setAttribute("vAlign", "top");
                    break;
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * Binds an already opened document. No source stream is recorded, so closeSrcStream has
     * nothing to close.
     */
    public AFormEditor(IDocument document) {
        super(document);
    }

    /**
     * The destination file is opened through setDestFileName, so this editor owns and later closes
     * that stream.
     */
    @Deprecated
    public AFormEditor(IDocument document, String destFileName) {
        super(document);
        setDestFileName(destFileName);
    }

    public AFormEditor(IDocument document, OutputStream destStream) {
        super(document);
        setDestStream(destStream);
    }

    /**
     * Only the stream is checked. After a same-file save it is null, so a second save fails here.
     */
    protected void checkDestination() {
        if (destStream == null)
            throw new ArgumentException2("Destination file was not specified");
    }

    /**
     * For radio groups, LLX and LLY are the separate minimums over all option widgets, so the
     * point need not be any one option's corner. Options at (100, 504) and (166, 438) give (100,
     * 438). A group with no options gives (0, 0).
     */
    private Point getFieldPosition(Field field) {
        double llx = 0;
        double lly = 0;
        if (field instanceof RadioButtonField) {
            int i = 0;
            Iterator enumerator = field.iterator();
            while (enumerator.hasNext()) {
                WidgetAnnotation radioButtonOption = (WidgetAnnotation) enumerator.next();
                if ((i == 0)) {
                    llx = radioButtonOption.getRect().getLLX();
                    lly = radioButtonOption.getRect().getLLY();
                } else {
                    if (llx >  radioButtonOption.getRect().getLLX()) {
                        llx = radioButtonOption.getRect().getLLX();
                    }
                    if (lly >  radioButtonOption.getRect().getLLY()) {
                        lly = radioButtonOption.getRect().getLLY();
                    }
                }
                i++;
            }
        } else {
            llx = field.getRect().getLLX();
            lly = field.getRect().getLLY();
        }
        return new Point(llx, lly);
    }

    /**
     * form.add returns the placed field, and the position is set on that returned field.
     * processParagraphs is then run on the document.
     */
    private void placeField(Field field, String fieldName, int destPageIndex, double x, double y) {
        Field placed = getDocument().getForm().add(field, fieldName, destPageIndex);
        placed.setPosition(new Point(x, y));
        getDocument().processParagraphs();
    }

    /**
     * Checkboxes keep their font, signalled by returning null. For other widgets the FontStyle
     * chooses an embedded standard font file, and the result is a font resource name, or null when
     * no resources are available.
     */
    private String resolveStandardFont(WidgetAnnotation annot, FontStyle fontStyle) {
        if (annot instanceof CheckboxField) {
            return null;
        }

        // Styles without a case keep the starting index 2, the same as Courier.
        int standardFontIndex = 2;
        switch (fontStyle) {
        case Courier:
            standardFontIndex = 2;
            break;
        case CourierBold:
            standardFontIndex = 6;
            break;
        case CourierBoldOblique:
            standardFontIndex = 13;
            break;
        case CourierOblique:
            standardFontIndex = 10;
            break;
        case Helvetica:
            standardFontIndex = 1;
            break;
        case HelveticaBold:
            standardFontIndex = 5;
            break;
        case HelveticaBoldOblique:
            standardFontIndex = 12;
            break;
        case HelveticaOblique:
            standardFontIndex = 9;
            break;
        case Symbol:
            standardFontIndex = 3;
            break;
        case TimesBold:
            standardFontIndex = 4;
            break;
        case TimesBoldItalic:
            standardFontIndex = 11;
            break;
        case TimesItalic:
            standardFontIndex = 8;
            break;
        case TimesRoman:
            standardFontIndex = 0;
            break;
        case ZapfDingbats:
            standardFontIndex = 7;
            break;
        }

        FontSource[] source = new FontSource[]
            { new FontFileSource(EmbeddedFileFactory.createFontFile(
                    TypeCast.cast(annot.getEngineDict(), PdfDocument.class), standardFontIndex)) };

        PdfStringObject encodingLocal = null;
        FontMetrics metricsLocal = null;
        String resourceNameLocal = null;
        FontResources fontResources = null;
        // Form default resources are preferred. Without them, the widget's normal ("N") appearance
        // resources are used, and if those are missing too the font name stays unchanged.
        if (getDocument().getForm().getDefaultResources() != null) {
            fontResources = EmbeddedFileFactory
                    .createResources(InternalHelper.toEngineResources(getDocument().getForm().getDefaultResources()));
        } else {
            if (annot.getAppearance().get_Item("N").getResources() == null) {
                return null;
            } else { fontResources = EmbeddedFileFactory.createResources(InternalHelper
                    .toEngineResources(annot.getAppearance().get_Item("N").getResources())); }
        }
        // resolveFont receives the field's current value as text. Only when the widget is not a
        // Field, or its value is null, does it receive this string of ASCII letters and digits.
        String text = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        if (annot instanceof Field && TypeCast.cast(annot, Field.class).getValue() != null) {
            text = TypeCast.cast(annot, Field.class).getValue();
        }
        PdfStringObject[] encoding = new PdfStringObject[] { encodingLocal };
        FontMetrics[] metrics = new FontMetrics[] { metricsLocal };
        String[] resourceName = new String[] { resourceNameLocal };
        // The three one-element arrays receive the encoding, metrics and resource name chosen by
        // resolveFont.
        FontSubstitutionFactory.resolveFont(source, text, fontResources, FontOptions.UseStandardFont, true, true, encoding, metrics, resourceName);
        encodingLocal = encoding[0];
        metricsLocal = metrics[0];
        resourceNameLocal = resourceName[0];

        String resourceNameResult = resourceNameLocal;
        // When the form has no default resources but a font was resolved, new DR and Font
        // dictionaries are created under AcroForm in the trailer's dictionary, and the font is
        // registered there under the resolved name.
        if (getDocument().getForm().getDefaultResources() == null && metricsLocal != null && resourceNameLocal != null) {
            PdfDictionary pdfDocument = TypeCast.cast(getDocument().getEngineDoc().getTrailer(), PdfObject.class).getDictionary();
            if (pdfDocument != null) {
                PdfDictionary acroForm = pdfDocument.get("AcroForm").getDictionary();
                if (acroForm != null) {
                    PdfDictionary resources = new DictionaryObject(TypeCast.cast(pdfDocument, PdfDocument.class));
                    PdfDictionary fontsDictionary = new DictionaryObject(TypeCast.cast(pdfDocument, PdfDocument.class));
                    acroForm.set("DR", EmbeddedFileFactory.createDictionaryRef(pdfDocument, pdfDocument.getObjects().getRoot(), 0, resources));
                    resources.set("Font", EmbeddedFileFactory.createDictionaryRef(pdfDocument, pdfDocument.getObjects().getRoot(), 0, fontsDictionary));
                    fontsDictionary.set(resourceNameLocal, metricsLocal);
                }
            }
        }
        return resourceNameResult;
    }

    /**
     * Adds the CJK fallback font to the form or widget resources and returns its resource name. It
     * returns null when the font file is not found, when no resources exist, or when a
     * DecodeException occurs (that one is logged).
     */
    private String addCjkFont(WidgetAnnotation annot) {
        try {
            String fontPath = DictionaryValues.resolveFontPath("Cybercjk.ttf");
            if (StringHelper.isNullOrEmpty(fontPath)) {
                return null;
            }

            FallbackFont fontCjk = new FallbackFont(TypeCast.cast(annot.getEngineDict(), PdfDocument.class), fontPath);
            Resources resources = null;
            if (getDocument().getForm().getDefaultResources() != null) {
                resources = getDocument().getForm().getDefaultResources();
            } else {
                if (annot.getAppearance().get_Item("N").getResources() == null) {
                    return null;
                } else {
                    resources = annot.getAppearance().get_Item("N").getResources();
                }
            }
            // The name probe starts at CyberCjk, then tries CyberCjk_1, CyberCjk_2 and so on. If
            // CyberCjk and CyberCjk_1 are taken, the loop stops with postfix "_2".
            String prefix = "CyberCjk";
            int index = 1;
            String postfix = StringHelper.Empty;

            // find a font resource name that is not taken yet
            while (resources.getFonts().contains(StringHelper.join(new String[]{ prefix, postfix }))) {
                postfix = StringHelper.join(new Object[]{ "_", index });
                index++;
            }
            String resourceName = StringHelper.concat(prefix, postfix);
            resources.getFonts().add(resourceName, fontCjk);
            return resourceName;
        } catch (DecodeException e) {
            logger.log(java.util.logging.Level.INFO, "Exception occur.", e);
        }
        return null;
    }

    /**
     * Applies the facade to one widget and then recursively to its child fields. The render flag
     * is set for the duration and cleared in finally, even when a font lookup throws.
     */
    private void applyFacadeStyle(WidgetAnnotation annotation) {
        InternalHelper.setRenderFlag(annotation, true);
        try {
            // java.awt.Color.getRGB includes alpha, so only fully transparent black (0) counts as
            // unset. Opaque black, 0xFF000000, is not 0 and is applied.
            if (getFacade().getBackgroundColor().getRGB() != 0) {
                annotation.getCharacteristics().setBackground(getFacade().getBackgroundColor());
            }

            if (getFacade().getTextColor().getRGB() != 0) {
                annotation.setColor(com.belvovio.merger.internal.c.a.pd.Color.fromRgb(getFacade().getTextColor()));
            }

            if (getFacade().getBorderColor().getRGB() != 0) {
                annotation.getCharacteristics().setBorder(getFacade().getBorderColor());
            }

            // The font block runs when a custom font was set, a FontStyle was chosen, or a
            // positive size was given. The starting name, size and color come from the widget's
            // current default appearance.
            if (getFacade().getCustomFont() != null && getFacade().customFontSet ||
                    getFacade().getFont() != FontStyle.Unknown || getFacade().getFontSize() > 0) {
                String fontName = annotation.getDefaultAppearance().getFontName();
                double fontSize = annotation.getDefaultAppearance().getFontSize();
                Color textColor = annotation.getDefaultAppearance().getTextColor();
                // A missing or undecodable custom font throws PdfArgumentException. The facade's
                // size replaces the current one only when it is positive.
                if (getFacade().getCustomFont() != null && getFacade().customFontSet) {
                    Font font = null;
                    try {
                        font = FontRepository.findFont(getFacade().getCustomFont());
                    } catch (DecodeException e) {
                        throw new PdfArgumentException("Could not load specified font : " + getFacade().getCustomFont(), e);
                    }

                    if (font == null) {
                        throw new PdfArgumentException("Could not load specified font : " + getFacade().getCustomFont());
                    }

                    if (getFacade().getFontSize() > 0) {
                        fontSize = getFacade().getFontSize();
                    }

                    Color fontColor = new Color(getFacade().getTextColor().getRGB());
                    annotation.setDefaultAppearance(new DefaultAppearance(font, fontSize, fontColor));
                    // The flag is cleared after first use. In a decorateField loop only the first
                    // field styled gets the custom font, and later fields take the other branch.
                    getFacade().customFontSet = false;
                } else {
                    // A null result from addCjkFont or resolveStandardFont keeps the existing font
                    // name.
                    if (getFacade().getFont() != FontStyle.Unknown) {
                        if (getFacade().getFont() == FontStyle.CjkFont) {
                            String fontCjk = addCjkFont(annotation);
                            if (fontCjk != null) {
                                fontName = fontCjk;
                            }

                        } else {
                            String fontStandard = resolveStandardFont(annotation, getFacade().getFont());
                            if (fontStandard != null) {
                                fontName = fontStandard;
                            }
                        }
                    }

                    if (getFacade().getFontSize() > 0) {
                        fontSize = getFacade().getFontSize();
                    }

                    // In this branch the facade's text color replaces the current one whenever the
                    // block runs, even when only a font size was requested.
                    textColor = getFacade().getTextColor();
                    annotation.setDefaultAppearance(new DefaultAppearance(fontName, fontSize, textColor));
                }
            }

            // Any style value other than 5 makes sure a border exists. Codes 1 to 4 pick a style,
            // and other codes leave the style of that border as it is.
            if (getFacade().getBorderStyle() != 5) {
                if (annotation.getBorder() == null) {
                    annotation.setBorder(new Border(annotation));
                }
                switch (getFacade().getBorderStyle()) {
                case 1:
                    annotation.getBorder().setStyle(BorderStyle.Dashed);
                    break;
                case 2:
                    annotation.getBorder().setStyle(BorderStyle.Beveled);
                    break;
                case 3:
                    annotation.getBorder().setStyle(BorderStyle.Inset);
                    break;
                case 4:
                    annotation.getBorder().setStyle(BorderStyle.Underline);
                    break;
                }
            }

            // -1 means no width was requested. Any other width is truncated to int, and a Dash(3,
            // 3) pattern is set alongside it whatever the border style.
            if (Float.compare(getFacade().getBorderWidth(), -1) != 0) {
                if (annotation.getBorder() == null) {
                    annotation.setBorder(new Border(annotation));
                }
                annotation.getBorder().setWidth((int) getFacade().getBorderWidth());
                annotation.getBorder()
                        .setDash(new Dash(3, 3));
            }

            // Codes 0 to 2 set horizontal alignment. Code 4 turns on justification for text boxes
            // only, and other codes change nothing.
            switch (getFacade().getAlignment()) {
            case 0:
                annotation.setHorizontalAlignment_Annotation_New(HorizontalAlignment.Left);
                break;
            case 1:
                annotation.setHorizontalAlignment_Annotation_New(HorizontalAlignment.Center);
                break;
            case 2:
                annotation.setHorizontalAlignment_Annotation_New(HorizontalAlignment.Right);
                break;
            case 4:
                if (annotation instanceof TextBoxField) {
                    TypeCast.cast(annotation, TextBoxField.class).setJustification(true);
                }
                break;
            }

            // For any button style other than 32, checkboxes take the facade's box style.
            if (getFacade().getButtonStyle() != 32 && annotation instanceof CheckboxField) {
                TypeCast.cast(annotation, CheckboxField.class).setStyle(getFacade().getBoxStyle());
            }

            if ((annotation instanceof ButtonField) && getFacade().getCaption() != null) {
                TypeCast.cast(annotation, ButtonField.class).setNormalCaption(getFacade().getCaption());
            }

            // Each child widget that is itself a Field gets the same styling, with its own render
            // flag set and cleared.
            if (annotation instanceof Field) {
                for (WidgetAnnotation child : (Iterable<WidgetAnnotation>) (Iterable) annotation) {
                    if (child instanceof Field) {
                        applyFacadeStyle(TypeCast.cast((child), Field.class));
                    }
                }
            }
        } finally {
            InternalHelper.setRenderFlag(annotation, false);
        }
    }

    /**
     * Same mapping as the switch in setSubmitFlag(String, SubmitFormFlag). Any enum value without
     * a case falls to 0, the same as Fdf.
     */
    private int convertSubmitFlag(SubmitFormFlag flag) {
        int flags = 0;
        switch (flag) {
        case Fdf:
            flags = 0;
            break;
        case Html:
            flags = 4;
            break;
        case Xfdf:
            flags = 32;
            break;
        case FdfWithComments:
            flags = 0x80;
            break;
        case XfdfWithComments:
            flags = 160;
            break;
        case Pdf:
            flags = 0x100;
            break;
        default:
            flags = 0;
            break;
        }
        return flags;
    }

    /**
     * Binds the prefix tpl to the template's namespace, so the tpl: XPath steps in findXfaNode,
     * setSubmitUrl and setFieldAlignmentV resolve.
     */
    private XmlNamespaceManager getXfaContext() {
        XmlNamespaceManager context = new XmlNamespaceManager(getDocument().getForm().getXFA().getTemplate().getOwnerDocument().getNameTable());
        context.addNamespace("tpl", getDocument().getForm().getXFA().getTemplate().getNamespaceUri());
        return context;
    }

    private XmlElement findXfaNode(String fullFieldName) {
        String fieldPathName = StringHelper.Empty;
        String[] parts = StringHelper.split(fullFieldName, new char[]{'.'});
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            String name = part;
            int brindex = StringHelper.indexOf(part, '[');
            if (brindex != -1) {
                name = StringHelper.substring(part, 0, brindex);
            }
            String subfrm = "subform";
            if (i == (parts.length - 1)) {
                subfrm = "field";
            }
            fieldPathName = StringHelper.concat(fieldPathName,
                    StringHelper.format("/tpl:{0}[@name='{1}']", new Object[]{ subfrm, name }));
        }
        String xPath = StringHelper.join(new String[]{ "/", fieldPathName });
        XmlNamespaceManager tpcontext = getXfaContext();
        return getDocument().getForm().getXFA().getTemplate().selectElement(xPath, tpcontext);
    }

    /**
     * True only when save is "1" and presence is "hidden". Both attributes must be present.
     */
    private boolean isHiddenSaveItem(XmlElement item) {
        if (item.getAttributes().getNamedItem("save") == null ||
                !"1".equals(item.getAttributes().getNamedItem("save").getValue())) {
            return false;
        }
        return item.getAttributes().getNamedItem("presence") != null &&
                "hidden".equals(item.getAttributes().getNamedItem("presence").getValue());
    }

    /**
     * Fills both out slots. The AcroForm lookup sits between beginLookup and endLookup, and
     * endLookup runs in finally. The XFA template is searched only when the form has XFA, and
     * ArgumentException2 is thrown when neither lookup finds the name.
     */
    private void lookupField(String FieldName, Field[] field, XmlElement[] xfaField) {
        field[0] = null;
        xfaField[0] = null;
        InternalHelper.beginLookup();
        try {
            field[0] = TypeCast.cast(getDocument().getForm().get(FieldName), Field.class);
        } finally {
            InternalHelper.endLookup();
        }
        if (getDocument().getForm().getXFA() != null) {
            xfaField[0] = getDocument().getForm().getXFA().getFieldTemplate(FieldName);
        }
        if (field[0] == null && xfaField[0] == null) {
            throw new ArgumentException2(StringHelper.join(new String[]{ "Field not found: ", FieldName }));
        }
    }

    private void addXfaListItem(XmlElement xfaField, String item) {
        addXfaListItemPair(xfaField, item, null);
    }

    /**
     * The first tpl:event child is removed before the items are edited. Of the tpl:items children,
     * the last hidden save list and the last other list are used, and a display list is created if
     * none exists.
     */
    private void addXfaListItemPair(XmlElement xfaField, String item, String value) {
        String ns = xfaField.getNamespaceUri();
        XmlNamespaceManager tpcontext = new XmlNamespaceManager(xfaField.getOwnerDocument().getNameTable());
        tpcontext.addNamespace("tpl", ns);
        XmlElement evt = xfaField.selectElement("tpl:event", tpcontext);
        if (evt != null) {
            xfaField.removeChild(evt);
        }
        XmlElement newItems = null;
        XmlElement hiddenSaveItem = null;
        for (XmlElement it : (Iterable<XmlElement>) xfaField.selectElements("tpl:items", tpcontext)) {
            if (isHiddenSaveItem(it)) {
                hiddenSaveItem = it;
            } else {
                newItems = it;
            }
        }
        if (newItems == null) {
            newItems = xfaField.getOwnerDocument().createElement("items", ns);
            xfaField.appendChild(newItems);
        }
        // A first export value creates a hidden save list and copies the existing display texts
        // into it, so both lists stay aligned by index. Example: display {A, B} plus ("C", "c")
        // gives display {A, B, C} and save {A, B, c}.
        if (hiddenSaveItem == null && value != null) {
            hiddenSaveItem = xfaField.getOwnerDocument().createElement("items", ns);
            xfaField.appendChild(hiddenSaveItem);
            XmlAttribute2 attrSave = xfaField.getOwnerDocument().createAttribute("save");
            XmlAttribute2 attrPres = xfaField.getOwnerDocument().createAttribute("presence");
            attrSave.setValue("1");
            attrPres.setValue("hidden");
            hiddenSaveItem.getAttributes().setNamedItem(attrSave);
            hiddenSaveItem.getAttributes().setNamedItem(attrPres);
            for (XmlElement it : (Iterable<XmlElement>) newItems.getChildElements()) {
                XmlElement elem = xfaField.getOwnerDocument().createElement("text", ns);
                elem.appendChild(xfaField.getOwnerDocument().createTextNode(it.getInnerText()));
                hiddenSaveItem.appendChild(elem);
            }
        }
        XmlElement elem = xfaField.getOwnerDocument().createElement("text", ns);
        newItems.appendChild(elem);
        elem.appendChild(xfaField.getOwnerDocument().createTextNode(item));
        // Once a save list exists, each added item also gets a save entry. Without an export
        // value, the display text is used.
        if (hiddenSaveItem != null) {
            if (value == null) {
                value = item;
            }
            elem = xfaField.getOwnerDocument().createElement("text", ns);
            hiddenSaveItem.appendChild(elem);
            elem.appendChild(xfaField.getOwnerDocument().createTextNode(value));
        }
    }

    protected ContentDisposition contentDisposition = ContentDisposition.Inline;
    @Override
    public ContentDisposition getContentDisposition() {
        return this.contentDisposition;
    }

    @Override
    public void setContentDisposition(ContentDisposition disposition){
        this.contentDisposition = disposition;
    }

    protected SaveOptions saveOptions = new PdfSaveOptions();
    @Override
    public SaveOptions getSaveOptions() {
        return this.saveOptions;
    }

    @Override
    public void setSaveOptions(SaveOptions saveOption){
        this.saveOptions = saveOption;
    }

    protected String attachmentName = "result.pdf";
    @Override
    public String getAttachmentName() {
        return this.attachmentName;
    }

    @Override
    public void setAttachmentName(String attachmentName){
        this.attachmentName = attachmentName;
    }

    /**
     * The base facade is closed first, then the source and destination streams that were opened
     * from file names.
     */
    @Override
    public void close() {
        super.close();
        closeSrcStream();
        closeDestStream();
    }

    /**
     * Kept as a synonym: it does exactly what close does.
     */
    @Override
    @Deprecated
    public void dispose() {
        this.close();
    }
}
