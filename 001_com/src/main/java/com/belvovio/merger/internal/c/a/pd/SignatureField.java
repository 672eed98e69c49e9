/*
 * Models a PDF signature form field: it reads an existing signature from the field's V dictionary
 * into a lazily cached Signature object, and it signs by first building the widget's normal
 * appearance and then handing the actual signing to that object. The appearance is a chain of
 * nested forms: a container form set as the N state draws FRM, which draws an optional image form
 * n0 and then the text form n2 that lists signer, date, reason, location and contact. Image and
 * certificate accessors consult the cached signature first and then fall back to those appearance
 * forms. sign replaces the cache with the options object, and clear resets it and drops it.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.belvovio.merger.internal.c.a.pd.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;
import com.belvovio.merger.internal.c.a.pd.exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.exceptions.SanitizationException;
import com.belvovio.merger.internal.c.a.pd.internal.certificates.CertificateHolder;
import com.belvovio.merger.internal.c.a.pd.internal.certificates.ExternalCertificateSource;
import com.belvovio.merger.internal.c.a.pd.internal.certificates.RawCertificateSource;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.DrawingColor;
import com.belvovio.merger.internal.c.a.pd.internal.engine.DateParser;
import com.belvovio.merger.internal.c.a.pd.internal.engine.EngineDocument;
import com.belvovio.merger.internal.c.a.pd.internal.export.FieldExportResult;
import com.belvovio.merger.internal.c.a.pd.internal.fontnames.StandardFonts;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontHandler;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontResourceHelper;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontFormat;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.images.RasterImage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageFormat;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfInteger;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.pkcs12.CertificateEntry;
import com.belvovio.merger.internal.c.a.pd.internal.pkcs12.CertificateStore;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.signatures.LockDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.substitution.FontSubstitution;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.validation.SignatureDictionaryHelper;
import com.belvovio.merger.internal.c.a.pd.operators.BT;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.ET;
import com.belvovio.merger.internal.c.a.pd.operators.Fill;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.MoveToNextLine;
import com.belvovio.merger.internal.c.a.pd.operators.Re;
import com.belvovio.merger.internal.c.a.pd.operators.SelectFont;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetTextLeading;
import com.belvovio.merger.internal.c.a.pd.operators.SetTextMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.ShowText;

import java.io.InputStream;
import java.util.Iterator;
import java.util.logging.Logger;

public final class SignatureField extends Field {

    private static final Logger logger = LoggerFactory.getLogger(SignatureField.class.getName());
    /**
     * Lazily filled by getSignature; a null value means "not loaded yet", so an unsigned field is
     * re-examined on every call.
     */
    private Signature cachedSignature;
    /**
     * The position of each name is the case number used by createSignature's switch, so reordering
     * or inserting entries changes which Signature subclass is built.
     */
    private static final KeywordList subFilterNames = new KeywordList("adbe.x509.rsa_sha1", "adbe.pkcs7.sha1", "ETSI.RFC3161", "adbe.pkcs7.detached", "ETSI.CAdES.detached");

    /**
     * Loads once and reuses the result; because loadSignature returns null for an unsigned field,
     * the dictionary lookup repeats until a signature exists or one is set by signing.
     */
    public final Signature getSignature() {
        if (cachedSignature == null) {
            cachedSignature = loadSignature();
        }

        return cachedSignature;
    }

    private void setSignature(Signature value) {
        cachedSignature = value;
    }


    /**
     * Builds a Signature from the V dictionary: the SubFilter name picks the subclass, the
     * dictionary's descriptive keys are copied onto it, and the field's partial name is recorded
     * so the signature knows its field.
     */
    private Signature loadSignature() {
        // If the dictionary does not have the "V" object, then we assume the field is not signed
        if ((getEngineDict() == null) || !getEngineDict().hasKey("V")) {
            return null;
        }
        // V may exist without being a dictionary, in which case the field is treated as unsigned
        // as well.
        PdfDictionary signatureDictionary = getEngineDict().get("V").asDictionary();
        if (signatureDictionary == null) {
            return null;
        }
        // Stays null when SubFilter is absent, which sends createSignature to its default branch
        // for any name outside the five listed.
        String subFilterName = null;
        if (signatureDictionary.hasKey("SubFilter")) {
            subFilterName = signatureDictionary.get("SubFilter").asName().getValue();
        }

        Signature result = createSignature(subFilterName, signatureDictionary);
        applySignatureProperties(result, signatureDictionary);
        result.setFieldName(getPartialName());
        return result;
    }

    /**
     * Copies each optional entry only when its key is present, so missing keys leave the
     * Signature's own defaults untouched.
     */
    private void applySignatureProperties(Signature result, PdfDictionary signatureDictionary) {
        if (signatureDictionary.hasKey("Name")) {
            result.setAuthority(signatureDictionary.get("Name").asString().getValue());
        }
        if (signatureDictionary.hasKey("Reason")) {
            result.setReason(signatureDictionary.get("Reason").asString().getValue());
        }
        if (signatureDictionary.hasKey("ContactInfo")) {
            result.setContactInfo(signatureDictionary.get("ContactInfo").asString().getValue());
        }
        if (signatureDictionary.hasKey("Location")) {
            result.setLocation(signatureDictionary.get("Location").asString().getValue());
        }
        if (signatureDictionary.hasKey("M")) {
            // M is parsed as a PDF date string by DateParser before being converted for the
            // Signature.
            result.setDate((new DateParser(signatureDictionary.get("M").asString())).parse().toDate());
        }
        if (signatureDictionary.hasKey("Reference")) {
            result.setReference(signatureDictionary.get("Reference").asArray());

            // The field's Lock dictionary is read only inside the Reference branch, so a Lock
            // entry on a signature without Reference is ignored here.
            if (getEngineDict().hasKey("Lock")) {
                result.setLock(LockDictionary.create(getEngineDict().get("Lock").asDictionary()));
            }
        }

        if (SignatureDictionaryHelper.isByteRange(signatureDictionary)) {
            // The array is sized to the full ByteRange, and index advances even for non-integer
            // entries, so such an entry leaves 0 in its slot and later pairs keep their positions;
            // for example [0 840 960 1200] becomes {0, 840, 960, 1200}.
            result.byteRanges = new int[signatureDictionary.get("ByteRange").asArray().size()];
            int index = 0;
            for (PdfObject item : signatureDictionary.get("ByteRange").asArray()) {
                if (TypeHelper.isInstance(item, PdfInteger.class)) {
                    result.byteRanges[index] = TypeHelper.cast(item, PdfInteger.class).toInt();
                }
                index++;
            }
        }
    }

    /**
     * Maps the SubFilter index to a class: 0 builds PKCS1, 1 and 2 build PKCS7, 3 and 4 build
     * PKCS7Detached, and anything else gets an empty PKCS7Detached.
     */
    private Signature createSignature(String subFilterName, PdfDictionary signatureDictionary) {
        Signature result;
        switch (subFilterNames.indexOf(subFilterName)) {
            case 0:
                try {
                    result = new PKCS1(signatureDictionary, document.getEngineDoc());
                } catch (SanitizationException se) {
                    throw se;
                } catch (PdfException e) {
                    // If parsing the dictionary fails, an empty PKCS1 is still returned, with the
                    // engine document attached so later calls on it have a document to work with.
                    result = new PKCS1();
                    result.engineDoc = document.getEngineDoc();
                }
                break;
            case 1:
            case 2:
                try {
                    result = new PKCS7(signatureDictionary, document.getEngineDoc());
                } catch (SanitizationException se) {
                    throw se;
                } catch (PdfException e) {
                    result = new PKCS7();
                    result.engineDoc = document.getEngineDoc();
                }
                break;
            case 3:
            case 4:
                try {
                    result = new PKCS7Detached(signatureDictionary, document.getEngineDoc());
                } catch (SanitizationException se) {
                    throw se;
                } catch (PdfException e) {
                    result = new PKCS7Detached();
                    result.engineDoc = document.getEngineDoc();
                }
                break;
            default:
                result = new PKCS7Detached();
        }
        return result;
    }

    /**
     * Public entry point taking a Java stream; it is wrapped into the library's Stream type and
     * passed on unchanged with the password.
     */
    public void sign(
            Signature options,
            java.io.InputStream certificateSourceStream,
            String password) {
        signInternal(options, Stream.fromJava(certificateSourceStream), password);

    }

    /**
     * Order matters: the field is prepared, saving begins, the appearance forms are built and
     * stored as the N state, and only then is the options object made the field's signature and
     * asked to sign; the finally block ends the save even when building or signing throws.
     */
    void signInternal(
            Signature options,
            Stream certificateSourceStream,
            String password) {
        prepareForSigning();

        ADocument.preSave(document.getPages(), null);
        ADocument.beginSave();
        // For pages rotated by 90 or 270 degrees the rectangle is rotated by 90 so that the form
        // bounding boxes built from its width and height follow the rotated page.
        Rectangle location = getRect();
        if (getPage().getRotate() == Rotation.on90 || getPage().getRotate() == Rotation.on270) {
            location.rotate(Rotation.on90);
        }
        try {
            EngineDocument doc = document.getEngineDoc().getDocument();
            // bgForm holds the optional image form n0 and the text form n2 and is later named FRM
            // for the container form to draw.
            XForm bgForm = XForm.createNewForm(doc);
            bgForm.setMatrix(new Matrix());


            bgForm.setBBox(new Rectangle(0, 0, location.getWidth(), location.getHeight()));
            XForm imageForm = null;
            SignatureCustomAppearance customAppearance = options.getCustomAppearance();
            // The image goes into the background when an appearance image exists and either there
            // is no custom appearance or the custom appearance does not ask for a foreground
            // image; the foreground case is drawn inside the text form by applyAppearance.
            if (customAppearance == null && options.appearanceForm != null || customAppearance != null && options.appearanceForm != null && !customAppearance.isForegroundImage()) {
                imageForm = createImageForm(options, doc, options.appearanceForm, location);
            }

            XForm fgForm = createTextForm(options, certificateSourceStream, password, doc, location);

            // n0 is drawn before n2 so that the text form is painted over the image.
            if (imageForm != null) {
                bgForm.getResources().getForms().add(imageForm);
                bgForm.getContents().add(new Operator[]{
                        new GSave(),
                        new ConcatenateMatrix(1, 0, 0, 1, 0, 0),
                        new Do("n0"),
                        new GRestore(),
                        new GSave(),
                        new ConcatenateMatrix(1, 0, 0, 1, 0, 0),
                        new Do("n2"),
                        new GRestore()});
            } else {
                bgForm.getContents().add(new Operator[]{
                        new GSave(),
                        new ConcatenateMatrix(1, 0, 0, 1, 0, 0),
                        new Do("n2"),
                        new GRestore()});
            }

            bgForm.getResources().getForms().add(fgForm);
            bgForm.setName("FRM");
            // The container form is what the widget shows; it draws FRM under an identity matrix
            // and carries the page rotation in its own matrix.
            XForm containerForm = XForm.createNewForm(doc);
            containerForm.setMatrix(new Matrix());
            containerForm.setBBox(new Rectangle(0, 0, location.getWidth(), location.getHeight()));

            if (getPage().getRotate() != Rotation.None || getPage().getRotate() != Rotation.on360) {
                containerForm.setMatrix(containerForm.getMatrix().multiply(Matrix.rotation(Matrix.getAngle(getPage().getRotate()))));
            }
            containerForm.getContents().add(new Operator[]{
                    new GSave(),
                    new ConcatenateMatrix(new Matrix()),
                    new Do("FRM"),
                    new GRestore()});
            containerForm.getResources().getForms().add(bgForm);
            // An existing N appearance is overwritten, otherwise a new N state is added, so
            // re-signing replaces the previous appearance rather than stacking a second one.
            if (getStates().get_Item("N") != null) {
                getStates().set_Item("N", containerForm);
            } else {
                getStates().add("N", containerForm);
            }

            // The options object becomes the cached signature, so getSignature now returns it
            // rather than reloading from the dictionary.
            setSignature(options);
            getSignature().engineDoc = document.getEngineDoc();
            getSignature().signInternal(getPartialName(), certificateSourceStream, password);
        } finally {
            Document.endSave();
        }
    }

    /**
     * Rotates the given rectangle in place by the page's rotation and returns the same object,
     * letting the constructor pass a page-aligned rectangle to the base class.
     */
    private static Rectangle rotateRectangle(Page targetPage, Rectangle rectangle) {
        rectangle.rotate(targetPage.getRotate());
        return rectangle;
    }

    /**
     * Builds form n2 holding the signature text; when properties are hidden it holds only an empty
     * save/restore pair, otherwise it picks a font, applies the custom appearance, opens a text
     * block at the top of the box and appends the text lines.
     */
    private XForm createTextForm(Signature options, com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream certificateSource, String password, PdfDocument doc, Rectangle location) {
        XForm fgForm = XForm.createNewForm(doc);
        fgForm.setName("n2");
        fgForm.setMatrix(new Matrix());
        fgForm.setBBox(new Rectangle(0, 0, location.getWidth(), location.getHeight()));

        if (!options.isShowProperties()) {
            fgForm.getContents().add(new Operator[]{
                    new GSave(),
                    new GRestore()});
            return fgForm;
        }
        // A date still at DateTime.MinValue counts as unset and is replaced by the current time,
        // which also writes that time back onto options.
        if (DateTime.op_Equality(options.getDate(), DateTime.MinValue)) {
            options.setDate(DateTime.now().toDate());
        }
        // One-element array used as an out parameter: addFontResource stores there the resource
        // name the font received in the form.
        String[] fontName = new String[1];
        Font font = addFontResource(options, fgForm, fontName);
        String fontId = fontName[0];
        // Defaults to 10 points without a custom appearance; this matches the 10-unit drop of the
        // first baseline below.
        double fontSize = (options.getCustomAppearance() != null) ? options.getCustomAppearance().getFontSize() : 10;
        Matrix textMatrix = new Matrix(1.0, 0, 0.0, 1.0, 0.0, 0.0);


        // applyAppearance writes background and colour operators into the form before the text
        // block, and its rotation matrix replaces the identity text matrix only when a custom
        // appearance exists.
        Matrix rotationMatrix = applyAppearance(options, doc, fgForm, location);
        if (rotationMatrix != null) {
            textMatrix = rotationMatrix;
        }

        // The first baseline sits 10 units below the top of the box and each MoveToNextLine moves
        // down by the 12-unit leading; with a height of 60 the lines start at y = 50, then 38, 26,
        // 14 and 2.
        fgForm.getContents().add(new Operator[]{
                new GSave(),
                new ConcatenateMatrix(textMatrix),
                new BT(),
                new SetTextMatrix(1.0, 0, 0, 1, 0.0, location.getHeight() - 10),
                new SetTextLeading(12.0),
                new SetRGBColorStroke(0.3, 0.5, 1.0),
                new SelectFont(fontId, fontSize)});

        addAppearanceLines(options, certificateSource, password, font, fgForm);

        fgForm.getContents().add(new ET());
        fgForm.getContents().add(new GRestore());
        return fgForm;
    }

    /**
     * Creates the font and registers it in the form's font resources, filling fontName with the
     * resource name; a standard Type1 font is rebuilt from the program that FontResourceHelper
     * creates, any other font is added directly.
     */
    private Font addFontResource(Signature options, XForm fgForm, String[] fontName) {
        // Create font object
        Font font = createFont(options);
        font.setEmbedded(true);
        font.setSubset(false);
        FontResourceHelper fontHelper = FontResourceHelper.create(fgForm.getResources().getFontsDict());
        boolean standardFont = false;
        int id = 0;
        // One-element array used as an out parameter so isStandardName can report the standard
        // font's id.
        int[] fontIds = {id};
        standardFont = StandardFonts.isStandardName(font.getFontName(), fontIds) && (font.getFontFormat().getType() == FontFormat.Type1);
        id = fontIds[0];
        if (standardFont) {
            FontHandler fontHandler = fontHelper.create(fgForm.getResources().getFontsDict(), id, fontName);

            // Set font program to be embedded
            font = new Font(fontHandler.getFontProgram());
            font.setEmbedded(true);
            font.setSubset(false);
            // Keeps the handler's embedding flag in step with the font object, which was just set
            // to embedded.
            if (font.isEmbedded() != fontHandler.isEmbedded()) {
                fontHandler.setEmbedded(font.isEmbedded());
            }

            // Bind font object to the form's font resources
            font.bindResources(fgForm.getResources().getFontsDict(), fontHandler);
        } else {
            fgForm.getResources().getFonts().add(font, fontName);
        }

        return font;
    }

    /**
     * The date string is formatted once here and then five lines are appended in a fixed order:
     * signer, date, reason, location, contact.
     */
    private static void addAppearanceLines(Signature options, com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream certificateSource, String password, Font font, XForm fgForm) {
        String signingDate;
        // Kind 2 selects the local-time format, whose default pattern adds the zone offset through
        // zzz; any other kind uses the pattern without zone. Both use the custom culture or the
        // invariant culture.
        if (options.getDate().getKind() == 2L) {
            signingDate = options.getDate().format(((options.getCustomAppearance() != null) ? options.getCustomAppearance().getDateTimeLocalFormat() : "yyyy.MM.dd HH:mm:ss zzz"), (options.getCustomAppearance() != null) ? options.getCustomAppearance().getCulture() : com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo.getInvariant());
        } else {
            signingDate = options.getDate().format(((options.getCustomAppearance() != null) ? options.getCustomAppearance().getDateTimeFormat() : "yyyy.MM.dd HH:mm:ss"), (options.getCustomAppearance() != null) ? options.getCustomAppearance().getCulture() : com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo.getInvariant());
        }

        addDigitalSignatureLine(options, certificateSource, password, font, fgForm);
        //    Create second line: Date
        addDateLine(options, font, fgForm, signingDate);

        //    Create third line: Reason
        addReasonLine(options, font, fgForm);

        //    Create forth line: Location
        addLocationLine(options, font, fgForm);
        //    Create fifth line: Contact Info
        addContactLine(options, font, fgForm);
    }

    /**
     * With a custom appearance the contact line depends only on its show flag, so it is printed
     * with the label even when the contact value is empty; without one, it is printed only for
     * non-empty contact info.
     */
    private static void addContactLine(Signature options, Font font, XForm fgForm) {
        IGenericList<Operator> line5 = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<Operator>();
        if (options.getCustomAppearance() != null) {
            if (options.getCustomAppearance().isShowContactInfo()) {
                line5.addItem(new ShowText(StringHelper.format(options.getCustomAppearance().getCulture(), "{0}: {1}", new Object[]{options.getCustomAppearance().getContactInfoLabel(), options.getContactInfo()}), font));
            }
        } else {
            if (!StringHelper.isNullOrEmpty(options.getContactInfo())) {
                line5.addItem(new ShowText(StringHelper.format("Contact: {0}", new Object[]{((options.getContactInfo() == null) ? "undefined" : options.getContactInfo())}), font));
            }
        }

        // A line is appended only when it has text, so a skipped field leaves no blank line and
        // the next text moves up.
        if (line5.size() > 0) {
            line5.addItem(new MoveToNextLine());
            fgForm.getContents().add(line5);
        }
    }

    /**
     * Follows the same rule as the contact line: custom appearance uses its show flag and label,
     * the default path prints only a non-empty location.
     */
    private static void addLocationLine(Signature options, Font font, XForm fgForm) {
        IGenericList<Operator> line4 = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<Operator>();
        if (options.getCustomAppearance() != null) {
            if (options.getCustomAppearance().isShowLocation()) {
                line4.addItem(new ShowText(StringHelper.format(options.getCustomAppearance().getCulture(), "{0}: {1}", new Object[]{options.getCustomAppearance().getLocationLabel(), options.getLocation()}), font));
            }
        } else {
            if (!StringHelper.isNullOrEmpty(options.getLocation())) {
                line4.addItem(new ShowText(StringHelper.format("Location: {0}", new Object[]{((options.getLocation() == null) ? "undefined" : options.getLocation())}), font));
            }
        }

        if (line4.size() > 0) {
            line4.addItem(new MoveToNextLine());
            fgForm.getContents().add(line4);
        }
    }

    /**
     * Follows the same rule as the contact line, using the reason flag, the reason label and the
     * "Reason:" default.
     */
    private static void addReasonLine(Signature options, Font font, XForm fgForm) {
        IGenericList<Operator> line3 = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<Operator>();
        if (options.getCustomAppearance() != null) {
            if (options.getCustomAppearance().isShowReason()) {

                line3.addItem(new ShowText(StringHelper.format(options.getCustomAppearance().getCulture(), "{0}: {1}", new Object[]{options.getCustomAppearance().getReasonLabel(), options.getReason()}), font));
            }
        } else {
            if (!StringHelper.isNullOrEmpty(options.getReason())) {
                line3.addItem(new ShowText(StringHelper.format("Reason: {0}", new Object[]{((options.getReason() == null) ? "undefined" : options.getReason())}), font));
            }
        }
        if (line3.size() > 0) {
            line3.addItem(new MoveToNextLine());
            fgForm.getContents().add(line3);
        }
    }

    /**
     * Unlike the other optional lines, the date line is always emitted, using the custom label or
     * "Date:".
     */
    private static void addDateLine(Signature options, Font font, XForm fgForm, String signingDate) {
        IGenericList<Operator> line2 = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<Operator>();
        if (options.getCustomAppearance() != null) {
            line2.addItem(new ShowText(StringHelper.format(options.getCustomAppearance().getCulture(), "{0}: {1}", new Object[]{options.getCustomAppearance().getDateSignedAtLabel(), signingDate}), font));
        } else {
            line2.addItem(new ShowText(StringHelper.format("Date: {0}", new Object[]{signingDate}), font));
        }
        line2.addItem(new MoveToNextLine());
        fgForm.getContents().add(line2);
    }

    /**
     * Takes the subject from the external signature's certificate, or else from the first
     * certificate loaded from the stream with the password, optionally filters it to the keys the
     * custom appearance lists, and writes the first text line.
     */
    private static void addDigitalSignatureLine(Signature options, com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream certificateSource, String password, Font font, XForm fgForm) {
        ExternalSignature options2 = TypeHelper.cast(options, ExternalSignature.class);

        // Create first line: Signed by
        IGenericList<Operator> line1 = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<Operator>();
        String subject;
        if (options2 != null) {
            subject = options2.Certificate.getSubject();
        } else {
            // Reads the certificate source here, before signInternal passes the same stream to the
            // signature for the actual signing.
            CertificateHolder holder = new CertificateHolder(certificateSource, password);
            subject = holder.certificates.get_Item(0).getSubject();
        }
        if (options.getCustomAppearance() != null) {
            if (options.getCustomAppearance().isUseDigitalSubjectFormat()) {
                subject = DistinguishedNameFilter.filterByKeys(subject, options.getCustomAppearance().getDigitalSubjectFormat());
            }
            // When filtering leaves nothing, only the label is printed, without the quoted
            // subject.
            if (StringHelper.isNullOrEmpty(subject)) {
                line1.addItem(new ShowText(StringHelper.format(options.getCustomAppearance().getCulture(), "{0}", new Object[]{options.getCustomAppearance().getDigitalSignedLabel()}), font));
            } else {
                line1.addItem(new ShowText(StringHelper.format(options.getCustomAppearance().getCulture(), "{0} \'{1}\'", new Object[]{options.getCustomAppearance().getDigitalSignedLabel(), subject}), font));
            }
        } else {
            line1.addItem(new ShowText(StringHelper.format("{0} \'{1}\'", new Object[]{"Digitally signed by", subject}), font));
        }
        line1.addItem(new MoveToNextLine());
        fgForm.getContents().add(line1);
    }

    /**
     * With a custom appearance this sets the widget rotation, paints an optional background, sets
     * the text colour and draws a foreground image; it returns the matrix that keeps rotated text
     * inside the box, or null when there is no custom appearance.
     */
    private Matrix applyAppearance(Signature options, PdfDocument doc, XForm fgForm, Rectangle location) {
        Matrix rotationMatrix = null;
        if (options.getCustomAppearance() != null) {
            getCharacteristics().setRotate(options.getCustomAppearance().getRotation());

            // The matrix rotates by the negative widget angle; the far corner (width, height) is
            // transformed so any part pushed below zero can be shifted back.
            rotationMatrix = Matrix.rotation(-Matrix.getAngle(getCharacteristics().getRotate()));
            Point transformedPoint = rotationMatrix.transform(new Point(location.getWidth(), location.getHeight()));
            // Example with a 100 by 50 box rotated 180 degrees: the corner maps to (-100, -50), so
            // E becomes 100 and F becomes 50, bringing the rotated text back into the box.
            if (transformedPoint.getX() < 0) {
                rotationMatrix.setE(rotationMatrix.getE() - transformedPoint.getX());
            }
            if (transformedPoint.getY() < 0) {
                rotationMatrix.setF(rotationMatrix.getF() - transformedPoint.getY());
            }

            // The background fill is skipped for a transparent colour so the image or page beneath
            // stays visible.
            if (Color.op_Inequality(options.getCustomAppearance().getBackgroundColor(), Color.getTransparent())) {
                fgForm.getContents().add(new Re(0, 0, getRect().getWidth(), getRect().getHeight()));
                fgForm.getContents().add(new SetRGBColor(options.getCustomAppearance().getBackgroundColor().toInternalRgb().toArray()));
                fgForm.getContents().add(new Fill());
            }
            fgForm.getContents().add(new SetRGBColor(options.getCustomAppearance().getForegroundColor().toInternalRgb().toArray()));
            // Here the image is drawn inside the text form, under the name Im0, before the text
            // operators are added, so the text still lands on top of it.
            if (options.appearanceForm != null && options.getCustomAppearance().isForegroundImage()) {
                XForm imageForm = createImageForm(options, doc, options.appearanceForm, location);
                imageForm.setName("Im0");
                fgForm.getResources().getForms().add(imageForm);
                fgForm.getContents().add(new GSave());
                fgForm.getContents().add(new ConcatenateMatrix(1, 0, 0, 1, 0, 0));
                fgForm.getContents().add(new Do("Im0"));
                fgForm.getContents().add(new GRestore());
            }
        } else {
            fgForm.getContents().add(new SetRGBColor(DrawingColor.defaultColor.toInternalRgb().toArray()));
        }
        return rotationMatrix;
    }

    /**
     * Creates form n0 that stores the image from the stream as a resource and draws it stretched
     * over the whole box: the matrix scales the unit image square to width by height.
     */
    private XForm createImageForm(Signature options, PdfDocument doc, Stream dataStream, Rectangle location) {
        XForm form = XForm.createNewForm(doc);
        form.getResources().getImages().writeTo(dataStream);
        form.setMatrix(new Matrix());
        form.setBBox(new Rectangle(0.0, 0.0, location.getWidth(), location.getHeight()));
        form.getContents().add(new Operator[]{
                new GSave(),
                new ConcatenateMatrix(location.getWidth(), 0, 0, location.getHeight(), 0, 0),
                new Do("Im0"),
                new GRestore()});
        form.setName("n0");
        return form;
    }


    SignatureField(PdfIndirectObject dict, IDocument document) {
        super(dict, document);
    }

    /**
     * Marks the dictionary as a signature field with FT Sig and sets the annotation flags to 4,
     * the PDF Print flag.
     */
    @Override
    void initialize(PdfDocument doc) {
        super.initialize(doc);
        getEngineDict().put("FT", new PdfName("Sig"));
        getEngineDict().put("F", new PdfNumber(4.0));
    }

    /**
     * The rectangle is rotated by the page rotation before the base constructor stores it.
     */
    public SignatureField(Page page, Rectangle rect) {
        super(page, rotateRectangle(page, rect));
    }

    public SignatureField(IDocument document, Rectangle location) {
        super(document, location);
    }

    /**
     * Requires a certificate source: either a certificate stream for ordinary signatures or a
     * certificate on an ExternalSignature; otherwise a PdfException is thrown before any
     * appearance is built.
     */
    public void sign(Signature options) {
        ExternalSignature externalOptions = TypeHelper.cast(options, ExternalSignature.class);
        if ((externalOptions == null && options.certificateStream == null) || (externalOptions != null && externalOptions.Certificate == null)) {
            throw new PdfException("Certificate file was not provided.");
        }
        signInternal(options, options.certificateStream, options.password);
    }

    /**
     * Refuses to change a certified document; otherwise resets any signature and drops the cache,
     * so the next getSignature call reloads from the field dictionary.
     */
    @Override
    public void clear() {
        if (((ADocument) document).isCertified()) {
            throw new PdfException("You cannot change this document because it is certified.");
        }
        if (getSignature() != null) {
            getSignature().reset();
        }
        setSignature(null);
    }

    Stream getImageStream() {
        return getImage(ImageFormat.getDefault());
    }

    public java.io.InputStream extractImage(ImageType format) {
        return Stream.toJava(getImage(format.toImageFormat()));
    }

    /**
     * Lookup order: no signature gives null, then the signature's own stored image, then (for the
     * default format) the first image found in the nested forms of the N state, and finally the
     * base class's rendering of the appearance.
     */
    Stream getImage(ImageFormat format) {
        if (getSignature() == null) {
            return null;
        }

        if (getSignature().getImageInternal() != null) {
            return getSignature().getImageInternal();
        }

        if (!getStates().containsKey("N")) {
            return null;
        }
        if (format.equals(ImageFormat.getDefault())) {
            Resources appearanceResource = getStates().get_Item("N").getResources();
            if (appearanceResource != null && appearanceResource.getForms().size() > 0) {
                // Index 1 is taken as the first item, as the size()+1 lookup in addImageToForm
                // implies; for an appearance built by signInternal this is FRM, whose forms are
                // the image form n0 and the text form n2.
                XForm appearanceFrm = appearanceResource.getForms().get_Item(1);
                if (appearanceFrm.getResources() != null && appearanceFrm.getResources().getForms() != null) {
                    for (XForm appearanceResourceForm : appearanceFrm.getResources().getForms()) {
                        if (appearanceResourceForm.getResources() != null && appearanceResourceForm.getResources().getImages() != null && appearanceResourceForm.getResources().getImages().size() > 0) {
                            XImage xForm = appearanceResourceForm.getResources().getImages().get_Item(1);
                            if (xForm != null) {
                                // The image is copied into a fresh memory stream and rewound so
                                // the caller reads it from the start.
                                MemoryStream2 ms = new MemoryStream2();
                                xForm.writeTo(ms);
                                ms.setPosition(0);
                                return ms;
                            }
                        }
                    }
                }
            }
        }
        return super.getAppearanceImage(format);
    }

    /**
     * Rewinds seekable streams before wrapping them, since the stored signature image may have
     * been read before; a null stream is passed to Stream.toJava as it is.
     */
    public java.io.InputStream extractImage() {
        Stream imageStream = getImageStream();
        if (imageStream != null && imageStream.canSeek()) {
            imageStream.seek(0L, 0);
        }
        return Stream.toJava(imageStream);
    }

    /**
     * Returns null when no certificate can be extracted, otherwise a memory stream over the
     * exported certificate bytes.
     */
    Stream extractCertificateStream() {
        X509Certificate2 cer = extractCertificateObject();
        if (cer == null) {
            return null;
        }

        return new MemoryStream2(cer.export(1));
    }

    /**
     * Tries the raw certificate source first, then the external source's bytes; a missing
     * signature, a missing source, or an external source without bytes all yield null.
     */
    public final X509Certificate2 extractCertificateObject() {
        if (getSignature() == null) {
            return null;
        }

        if (getSignature().getCertificateSource() == null) {
            return null;
        }
        RawCertificateSource b = TypeHelper.cast(getSignature().getCertificateSource(), RawCertificateSource.class);
        if (b != null) {
            return parseCertificate(b.certificate);
        }

        ExternalCertificateSource bytes = TypeHelper.cast(getSignature().getCertificateSource(), ExternalCertificateSource.class);
        if ((bytes != null) && (bytes.getCertificateBytes() != null)) {
            return parseCertificate(bytes.getCertificateBytes());

        }

        return null;
    }

    /**
     * When DictionaryValues reports collection support, the data is imported as a collection and
     * its first certificate is returned, or null if the data holds none; otherwise a single
     * certificate is built directly from the bytes.
     */
    private static X509Certificate2 parseCertificate(byte[] data) {
        if (!DictionaryValues.isCollectionSupported()) {
            return new X509Certificate2(data);
        }
        X509Certificate2Collection certificateCollection = new X509Certificate2Collection();
        certificateCollection.import_(data);
        if (certificateCollection.size() > 0) {
            return certificateCollection.get_Item(0);
        } else {
            return null;
        }
    }

    /**
     * Returns the certificate of the store's first entry; the explicit null branch returns the
     * same value as the lookup.
     */
    private static X509Certificate2 certificateFromHolder(CertificateStore holder) {
        CertificateEntry k = (CertificateEntry) holder.getCertificates().get_Item(0);
        X509Certificate2 foundCert = holder.getCertificate(k);
        if (foundCert != null) {
            return foundCert;
        } else {
            return null;
        }
    }

    public java.io.InputStream extractCertificate() {
        return Stream.toJava(extractCertificateStream());
    }

    /**
     * Priority: a loaded signature stores the image itself. Otherwise, when a normal appearance
     * state exists, the first image found in it is replaced, or nothing changes. Only when there is
     * no normal state is the image rasterised and added to each widget.
     */
    void setImage(Stream imageStream) {
        if (getSignature() != null) {
            getSignature().setImageInternal(imageStream);
            return;
        }
        if (getStates() != null && getStates().get_Item("N") != null) {
            Resources appearanceResource = getStates().get_Item("N").getResources();
            if (appearanceResource != null && appearanceResource.getForms().size() > 0) {
                XForm appearanceFrm = appearanceResource.getForms().get_Item(1);
                if (appearanceFrm.getResources() != null && appearanceFrm.getResources().getForms() != null) {
                    for (XForm appearanceResourceForm : appearanceFrm.getResources().getForms()) {
                        if (appearanceResourceForm.getResources() != null && appearanceResourceForm.getResources().getImages() != null) {
                            XImage xForm = appearanceResourceForm.getResources().getImages().get_Item(1);
                            if (xForm != null) {
                                // The stream is rewound when possible before replacing the first
                                // image found, because the caller may already have read from it.
                                if (imageStream.canSeek()) {
                                    imageStream.seek(0L, 0);
                                }
                                xForm.replace(imageStream.toInputStream());
                                return;
                            }
                        }
                    }
                }
            }
            // An N state without a replaceable image leaves the field unchanged instead of falling
            // through to the raster path.
            return;
        }

        // The image is decoded once and re-saved in the preferred format into one memory stream
        // that every appearance reuses; both are disposed in the finally blocks even when a step
        // throws.
        RasterImage loadedImage = RasterImage.load(imageStream);
        try {
            MemoryStream2 ms1 = new MemoryStream2();
            try {
                loadedImage.save(ms1, ImageFormat.getPreferred());
                // Bounds are computed once from the field rectangle and shared by all widgets.
                double[] bounds = computeImageBounds(loadedImage.getWidth(), loadedImage.getHeight());
                // A field with Kids gets the image in the N and D appearances of every widget; a
                // field without Kids uses itself as its widget.
                if (getEngineDict().hasKey("Kids")) {
                    Iterator iterator = iterator();
                    while (iterator.hasNext()) {
                        WidgetAnnotation widget = (WidgetAnnotation) iterator.next();
                        XForm normalAppearance = getAppearance("N", widget);
                        addImageToForm(normalAppearance, ms1, bounds);
                        XForm downAppearance = getAppearance("D", widget);
                        addImageToForm(downAppearance, ms1, bounds);
                    }
                } else {
                    XForm normalAppearance = getAppearance("N", this);
                    addImageToForm(normalAppearance, ms1, bounds);
                    XForm downAppearance = getAppearance("D", this);
                    addImageToForm(downAppearance, ms1, bounds);
                }
            } finally {
                if (ms1 != null) {
                    ms1.dispose();
                }
            }
        } finally {
            if (loadedImage != null) {
                loadedImage.dispose();
            }
        }
    }

    /**
     * Writes the image into the form's image resources and appends a draw operation scaled to
     * bounds; the stream is rewound first because the same stream is written for every appearance.
     */
    private void addImageToForm(XForm normalAppearance, Stream ms1, double[] bounds) {
        ms1.seek(0L, 0);
        // The new image is expected at size()+1 after writing, which is where its resource name is
        // read back from for the Do operator.
        int imageNumber = normalAppearance.getResources().getImages().size() + 1;
        normalAppearance.getResources().getImages().writeTo(ms1);
        String imageName = normalAppearance.getResources().getImages().get_Item(imageNumber).getName();
        // Example: bounds {0, 25, 100, 50} produce the matrix 100 0 0 50 0 25, drawing the unit
        // image square 100 wide and 50 high, lifted 25 from the bottom.
        normalAppearance.getContents().add(
                new Operator[]{
                        new GSave(),
                        new ConcatenateMatrix(bounds[2], 0, 0, bounds[3], bounds[0], bounds[1]),
                        new Do(imageName),
                        new GRestore()});
    }

    /**
     * Fits the image inside the field rectangle keeping its aspect ratio and centres it, returning
     * {x, y, width, height}; any zero or negative dimension leaves all four values at 0.
     */
    private double[] computeImageBounds(double width, double height) {
        double[] bounds = {0, 0, 0, 0};
        double imageWidth = 0;
        double imageHeight = 0;
        double imageXCoordinate = 0, imageYCoordinate = 0;
        Rectangle location = getRectangle(true);
        if ((height > 0 && location.getHeight() > 0) && (width > 0 && location.getWidth() > 0)) {
            double aspect = width / height;
            double widgetAspect = location.getWidth() / location.getHeight();
            // Example: a 200 by 100 image (aspect 2) in a 100 by 100 widget (aspect 1) gets width
            // 100 and height 50, at x 0 and y 25.
            if (aspect > widgetAspect) {
                imageWidth = location.getWidth();
                imageHeight = imageWidth / aspect;
            } else {
                imageHeight = location.getHeight();
                imageWidth = imageHeight * aspect;
            }
            imageXCoordinate = (location.getWidth() - imageWidth) / 2;
            imageYCoordinate = (location.getHeight() - imageHeight) / 2;
            bounds[0] = imageXCoordinate;
            bounds[1] = imageYCoordinate;
            bounds[2] = imageWidth;
            bounds[3] = imageHeight;
        }

        return bounds;
    }

    /**
     * Joins reason, contact info and location into one text and passes it to FontSubstitution,
     * which may replace the font found for the family in the one-element array.
     */
    private Font createFont(Signature options) {
        TextBuilder fontBuilder = new TextBuilder();
        if (options.getReason() != null) {
            fontBuilder.append(options.getReason());
        }
        if (options.getContactInfo() != null) {
            fontBuilder.append(options.getContactInfo());
        }
        if (options.getLocation() != null) {
            fontBuilder.append(options.getLocation());
        }
        // Arial is the default family, replaced only when a custom appearance names a different
        // family.
        String fontFamilyName = "Arial";
        if (options.getCustomAppearance() != null && !StringHelper.equals(options.getCustomAppearance().getFontFamilyName(), fontFamilyName)) {
            fontFamilyName = options.getCustomAppearance().getFontFamilyName();
        }


        Font font = FontRepository.findFont(fontFamilyName);
        // Substitute fonts for field appearance
        Font[] fontArray = new Font[]{font};
        FontSubstitution.substitute(fontBuilder.toString(), fontArray[0], fontArray);
        return fontArray[0];
    }

    FieldExportResult exportFields(FieldSerializationResult[] holder, ExportFieldsOptions advancedOptions) {
        throw new NotImplementedException("Not implemented at this moment.");
    }

    FieldSerializationResult importFields(FieldExportResult fields, ImportFieldsOptions options) {
        throw new NotImplementedException("Not implemented at this moment.");
    }

}
