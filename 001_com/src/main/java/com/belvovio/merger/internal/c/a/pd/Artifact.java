/*
 * Turns a marked-content artifact on a page (header, footer, watermark, background and the like)
 * into PDF content-stream operators. An artifact either wraps operators already on a page, which
 * parseOperators scans for the matrix, opacity state and drawn form, or is built from text, an
 * image stream or another page. When buildOperators runs, that source becomes a form XObject, and
 * its Do call is wrapped in a BDC/EMC artifact span with save/restore, an optional opacity
 * graphics state and a transform. The transform comes from position, margins, alignment, scale and
 * rotation. Setters report changes to the owning collection through notifyChanged, which
 * beginUpdates and saveUpdates can defer, and type names, a tag string and custom key/value data
 * are written into the artifact's property dictionary.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.facades.FormattedText;
import com.belvovio.merger.internal.c.a.pd.internal.basefonts.FontNameChecker;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.content.MarkedContentProperties;
import com.belvovio.merger.internal.c.a.pd.internal.content.TextRunAttributes;
import com.belvovio.merger.internal.c.a.pd.internal.engine.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.EngineArray;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfExtGState;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfStringObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.fontloading.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontResourceFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontFormat;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontProgram;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontSource;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteEncoder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.operands.TextOperand;
import com.belvovio.merger.internal.c.a.pd.internal.substitution.FontSubstitutionFactory;
import com.belvovio.merger.internal.c.a.pd.internal.text.FormTextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.operators.BDC;
import com.belvovio.merger.internal.c.a.pd.operators.BT;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.EMC;
import com.belvovio.merger.internal.c.a.pd.operators.ET;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GS;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTextPosition;
import com.belvovio.merger.internal.c.a.pd.operators.SelectFont;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.ShowText;
import com.belvovio.merger.internal.c.a.pd.operators.TextShowOperator;

import java.io.Closeable;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Disposing releases only an image stream the artifact opened or materialized itself, as recorded
 * in imageOwned; a stream handed in by a caller stays open.
 */
public class Artifact implements Disposable, Closeable
{
    private static final Logger logger = LoggerFactory.getLogger(Artifact.class.getName());

    /**
     * Margins in page units. computeOrigin reads them only when no explicit position is set, and
     * only the ones the chosen alignment needs: Left uses the left margin, Center uses both, Right
     * uses the right margin.
     */
    double topMargin = 0.0;
    double bottomMargin = 0.0;
    double leftMargin = 0.0;
    double rightMargin = 0.0;

    HorizontalAlignment horizontalAlignment = HorizontalAlignment.None;
    protected VerticalAlignment verticalAlignment = VerticalAlignment.None;
    /**
     * Records that a change arrived while updatesSuspended was true, so saveUpdates knows to push
     * one update to the collection.
     */
    private boolean updatePending = false;
    private boolean updatesSuspended = false;

    private String customType;
    private String customSubtype;
    /**
     * Either the operators passed to the wrapping constructor or the list produced by
     * buildOperators; getOperatorList fills it on first access.
     */
    private List2<Operator> operators;
    PdfDictionary dictionary;
    ArtifactCollection collection;

    /**
     * Drawing context the artifact was found in or placed with. It holds the resources that own
     * its forms, images and ExtGState entries, plus the current matrix. The formName slot is used
     * as a font resource name whenever a SelectFont has to be injected ahead of text.
     */
    static class GraphicsState
    {
        Resources resources = null;
        String formName = null;
        Matrix matrix = null;

        GraphicsState(Resources resources, Matrix matrix, String formName)
        {
            this.resources = resources;
            this.formName = formName;
            this.matrix = matrix;
        }

        GraphicsState()
        {
        }
    }

    /**
     * Preset operator list used by clones; when it is set, buildOperators returns it unchanged
     * instead of generating content.
     */
    private List2<Operator> graphicsOps = null;

    private GraphicsState state = null;
    /**
     * Text lines to stamp. Null means no text has been set or read yet, which getText treats as
     * the signal to read text from the dictionary or content.
     */
    private List2<String> textLines;
    TextState textState;
    private Point position;
    private double rotation;
    /**
     * Source of an image stamp; dispose closes it only when imageOwned is true.
     */
    Stream imageStream;
    private Page pdfPage;
    /**
     * Operators found by parseOperators in wrapped content; matrixOp feeds getMatrix and doOp
     * feeds getFormName.
     */
    ConcatenateMatrix matrixOp = null;
    Do doOp = null;
    SelectFont fontOp = null;
    SetRGBColor colorOp = null;
    GS gsOp = null;

    /**
     * Opacity in 0..1. A value of 1 or more, or a negative one, makes buildOpacityOperators emit
     * no graphics state.
     */
    double opacity = 1.0;
    private String formName = null;

    /**
     * Custom values, loaded lazily from the custom data sub-dictionary by loadCustomValues and
     * written back there by buildOperators.
     */
    Dictionary2<String, String> values = null;

    /**
     * Identifies the artifact in its dictionary under tagKey. New artifacts get a fresh GUID
     * string, while wrapped ones read the tag from their dictionary.
     */
    String tagValue = null;
    private static String customDataKey = "AsposeCustomData";
    static String tagKey = "AsposeTag";

    static class ImageEntry
    {
        Color2 resource;
        String name;
        double size;
    }

    /**
     * Placeholder that each text line has replaced by the page number when the text form is built;
     * null or empty disables the replacement.
     */
    private String pageNumberReplacement = "#";

    private PdfDictionary customDictionary;

    boolean imageOwned = false;
    /**
     * Decides in applyTo whether the artifact's operators go before the page content or after it.
     */
    private boolean background = false;

    /**
     * Wraps operators already on a page. The contents are copied into a new list, so inserting a
     * font operator leaves the caller's list as it was. parseOperators then needs state.resources,
     * and state.matrix when a cm operator is present.
     */
    public Artifact(ArtifactCollection collection, GraphicsState state, List2<Operator> contents,PdfDictionary dictionary)
    {
        this.operators = new List2<Operator>();
        this.operators.addRange(contents);

        // Inject an implicit font operator when the form relies on a font selected by an earlier operator.
        this.collection = collection;
        if (!StringHelper.isNullOrEmpty(state.formName))
        {
            // Scans until the first SelectFont or the first text-showing operator, whichever comes
            // first; only a text operator seen first records an index. A font is therefore
            // inserted only when text would be shown with no font chosen. Example: [cm, Tj]
            // becomes [cm, SelectFont(state.formName, 1.0), Tj], while [Tf, Tj] is left as is.
            int index = -1;
            for (int i = 0; i < operators.size(); i++)
            {
                if (TypeCast.isInstance(operators.get_Item(i), SelectFont.class))
                {
                    break;
                }

                if (TypeCast.isInstance(operators.get_Item(i), TextShowOperator.class))
                {
                    index = i;
                    break;
                }
            }

            if (index != -1)
            {
                operators.insertItem(index, new SelectFont(state.formName, 1.0));
            }
        }

        this.state = state;

        this.dictionary = dictionary;
        // Only a dictionary carrying the tag key supplies tagValue; otherwise it stays null and
        // buildOperators writes no tag.
        if (this.dictionary != null && this.dictionary.hasKey(tagKey))
        {
            tagValue = this.dictionary.get(tagKey).asString().getString();
        }

        parseOperators();
    }

    /**
     * Makes a single pass over the contents. A later operator of the same kind overwrites what an
     * earlier one set, so the last cm, gs and Do win.
     */
    private void parseOperators()
    {
        for (Operator operator : this.getContents())
        {
            if (operator instanceof ConcatenateMatrix)
            {
                matrixOp = TypeCast.cast(operator, ConcatenateMatrix.class);
                // Rotation and position come from the combined matrix, that is the state matrix
                // times this cm. atan2(b, a) gives the angle: a = 0 and b = 1 yields π/2. Position
                // is the translation part e, f.
                if (matrixOp.getMatrix() != null)
                {
                    // rotation in radians
                    this.rotation = Math.atan2(this.getMatrix().getB(), this.getMatrix().getA());
                    this.position = new Point(this.getMatrix().getE(), this.getMatrix().getF());
                }
            }
            else if (operator instanceof GS)
            {
                gsOp = TypeCast.cast(operator, GS.class);
                String name = gsOp.getName();
                // get GS info
                if (state.resources.getDictionary().hasKey("ExtGState"))
                {
                    // Opacity is read from the fill alpha key "ca" of the named ExtGState entry; a
                    // missing entry leaves the default of 1.0.
                    PdfDictionary extGState = state.resources.getDictionary().get("ExtGState").asDictionary();
                    if (extGState.hasKey(name))
                    {
                        PdfDictionary gs = extGState.get(name).asDictionary();
                        if (gs != null && gs.hasKey("ca"))
                        {
                            double opacity = gs.get("ca").asNumber().getValue();
                            this.opacity = opacity;
                        }
                    }
                }
            }
            else if (operator instanceof Do)
            {
                doOp = TypeCast.cast(operator, Do.class);
                formName = doOp.getName();
                // For a drawn form, its SelectFont and SetRGBColor operators seed the text state,
                // so a later text edit keeps the form's font, size and colour. Fonts are looked up
                // in the form's own resources. Calling getTextState here first builds a default
                // state, which needs a fallback font.
                if (state.resources.getForms().hasForm(formName))
                {
                    XForm form = state.resources.getForms().get_Item(formName);
                    for (Operator item : form.getContents())
                    {
                        if (item instanceof com.belvovio.merger.internal.c.a.pd.operators.SelectFont)
                        {
                            fontOp = TypeCast.cast(item, com.belvovio.merger.internal.c.a.pd.operators.SelectFont.class);
                            this.getTextState().setFont(form.getResourcesField().getFonts().get_Item(fontOp.getName()));
                            this.getTextState().setFontSize((float) fontOp.getSize());
                        }
                        else if (item instanceof SetRGBColor)
                        {
                            colorOp = TypeCast.cast(item, SetRGBColor.class);
                            this.getTextState().setForegroundColor(new Color(new double[]{colorOp.getR(), colorOp.getG(), colorOp.getB()}));
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds a new artifact from free-form type and subtype strings and gives it a fresh GUID tag.
     */
    public Artifact( String customType,  String customSubtype)
    {
        setCustomType(customType);
        setCustomSubtype(customSubtype);
        tagValue = ByteEncoder.newGuid().toString();
    }

    /**
     * Builds a new artifact from enum values, storing each enum name as its type string. The state
     * starts with no resources or matrix; buildOperators later sets the matrix from the page
     * rotation.
     */
    public Artifact( ArtifactType type,  ArtifactSubtype subtype)
    {
        setType(type);
        setSubtype(subtype);
        tagValue = ByteEncoder.newGuid().toString();
        state = new GraphicsState();
    }

    public String getCustomType()
    {
        // Falls back to the dictionary's Type entry and caches its string form. A value set
        // through setCustomType takes precedence, because the fallback runs only while the field
        // is null.
        if (customType == null && this.getDictionary() != null && this.getDictionary().hasKey("Type") && this.getDictionary().get("Type").getValue() != null)
        {
            customType = this.getDictionary().get("Type").getValue().toString();
        }
        return customType;
    }

    public void setCustomType( String value)
    {
        customType = value;
    }

    public String getCustomSubtype()
    {
        if (customSubtype == null && this.getDictionary() != null && this.getDictionary().hasKey("Subtype") && this.getDictionary().get("Subtype").getValue() != null)
        {
            customSubtype = this.getDictionary().get("Subtype").getValue().toString();
        }
        return customSubtype;
    }

    public void setCustomSubtype( String value)
    {
        customSubtype = value;
    }

    /**
     * Maps the stored type string to the enum by exact, case-sensitive match; any other string,
     * including null, gives Undefined. setType stores the enum name, so setType(Layout) reads back
     * as Layout.
     */
    public ArtifactType getType()
    {
        ArtifactType result = ArtifactType.Undefined;
        String custom = this.getCustomType();
        if ("Pagination".equals(custom))
        {
            result = ArtifactType.Pagination;
        }
        else if ("Layout".equals(custom))
        {
            result = ArtifactType.Layout;
        }
        else if ("Page".equals(custom))
        {
            result = ArtifactType.Page;
        }
        else if ("Background".equals(custom))
        {
            result = ArtifactType.Background;
        }

        return result;
    }

    public void setType( ArtifactType value)
    {
        this.setCustomType(value.toString());
    }

    /**
     * Uses the same exact-match mapping for subtypes: a stored "BatesN" becomes BatesN, while a
     * lower-case "footer" becomes Undefined.
     */
    public ArtifactSubtype getSubtype()
    {
        ArtifactSubtype subtype = ArtifactSubtype.Undefined;
        String custom = this.getCustomSubtype();
        if ("Header".equals(custom))
        {
            subtype = ArtifactSubtype.Header;
        }
        else if ("Footer".equals(custom))
        {
            subtype = ArtifactSubtype.Footer;
        }
        else if ("Watermark".equals(custom))
        {
            subtype = ArtifactSubtype.Watermark;
        }
        else if ("Background".equals(custom))
        {
            subtype = ArtifactSubtype.Background;
        }
        else if ("BatesN".equals(custom))
        {
            subtype = ArtifactSubtype.BatesN;
        }

        return subtype;
    }

    public void setSubtype( ArtifactSubtype value)
    {
        this.setCustomSubtype(value.toString());
    }

    /**
     * Builds operators lazily on first request. For an artifact created from settings, this
     * triggers form creation and dictionary writes.
     */
    List2<Operator> getOperatorList()
    {
        if (operators == null)
        {
            operators = buildOperators();
        }
        return operators;
    }

    public List<Operator> getContents()
    {
        return List2.toJava(this.getOperatorList());
    }

    /**
     * Combines the placement matrix from state with the artifact's own cm operator when one was
     * parsed; without a cm, the state matrix is returned as is.
     */
    Matrix getMatrix()
    {
        Matrix result = state.matrix;
        if (matrixOp != null)
        {
            result = state.matrix.multiply(matrixOp.getMatrix());
        }
        return result;
    }

    String getTagValue()
    {
        return tagValue;
    }

    /**
     * Falls back to the Do operator's name when no form name is cached.
     */
    String getFormName()
    {
        if (formName == null && doOp != null)
        {
            formName = doOp.getName();
        }
        return formName;
    }

    /**
     * Reads the formName field directly, so it returns null until parseOperators or form creation
     * has set that field.
     */
    public XForm getForm()
    {
        if (formName != null && state.resources.getForms().hasForm(formName))
        {
            return state.resources.getForms().get_Item(formName);
        }
        else
        {
            return null;
        }
    }

    final PdfDictionary getCustomDictionary()
    {
        return customDictionary;
    }

    final void setCustomDictionary( PdfDictionary value)
    {
        customDictionary = value;
    }

    /**
     Rectangle around the artifact.
     */
    public Rectangle getRectangle()
    {
        // The form's rectangle is mapped through the artifact matrix and then through
        // state.matrix; null is returned when no state matrix is known.
        return state.matrix != null ? state.matrix.transform(this.getMatrix().transform(this.getForm().getRectangle())) : null;
    }

    /**
     Position of the artifact. When set, it is used instead of the alignment and margins.
     */
    public Point getPosition()
    {
        return position;
    }

    public void setPosition( Point value)
    {
        // A non-null position makes computeOrigin skip alignment and margins entirely.
        position = value;
        notifyChanged();
    }

    /**
     Right margin used for positioning relative to the page.
     */
    public double getRightMargin()
    {
        return rightMargin;
    }

    public void setRightMargin( double value)
    {
        rightMargin = value;
    }

    /**
     Left margin used for positioning relative to the page.
     */
    public double getLeftMargin()
    {
        return leftMargin;
    }

    public void setLeftMargin( double value)
    {
        leftMargin = value;
    }

    /**
     Top margin used for positioning relative to the page.
     */
    public double getTopMargin()
    {
        return topMargin;
    }

    public void setTopMargin( double value)
    {
        topMargin = value;
    }

    /**
     Bottom margin used for positioning relative to the page.
     */
    public double getBottomMargin()
    {
        return bottomMargin;
    }

    public void setBottomMargin( double value)
    {
        bottomMargin = value;
    }

    /**
     Horizontal alignment of the artifact. When positioning relative to the page, this determines the placement on
     the horizontal axis.
     */
    public HorizontalAlignment getArtifactHorizontalAlignment()
    {
        return horizontalAlignment;
    }

    public void setArtifactHorizontalAlignment( HorizontalAlignment value)
    {
        horizontalAlignment = value;
    }

    /**
     Vertical alignment of the artifact. When positioning relative to the page, this determines the placement on
     the vertical axis.
     */
    public VerticalAlignment getArtifactVerticalAlignment()
    {
        return verticalAlignment;
    }

    public void setArtifactVerticalAlignment( VerticalAlignment value)
    {
        verticalAlignment = value;
    }

    /**
     Degrees
     */
    public double getRotation()
    {
        // Rotation is stored in radians and reported in whole degrees: a stored π/4 reads back as
        // 45, and 0.3 radians (about 17.19°) reads back as 17.
        return Math.round(rotation * 180.0 / Math.PI);
    }

    public void setRotation( double value)
    {
        // Converts degrees to radians, so 90 becomes π/2, and reports the change to the
        // collection.
        rotation = Math.PI * value / 180.0;
        this.notifyChanged();
    }

    /**
     * Scale is the length of the (a, b) vector, which rotation does not change: a = 0.6 and b =
     * 0.8 give 1.0, while a = 2 and b = 0 give 2. Without a matrix the scale is 1.
     */
    private double getScale()
    {
        double scale = 1;
        if (this.getMatrix() != null)
        {
            scale = Math.sqrt(this.getMatrix().getA() * this.getMatrix().getA() + getMatrix().getB() * getMatrix().getB());
        }
        return scale;
    }

    /**
     * Joins lines with "\n", adding the separator only once the accumulated text is non-empty, so
     * ["A", "B"] gives "A\nB". Returns null when no line list exists.
     */
    private String joinText()
    {
        String text = StringHelper.Empty;
        if (textLines == null)
        {
            return null;
        }
        for (ListIterator it = textLines.listIterator(); it.hasNext(); )
        {
            String s = (String)it.next();
            if (!StringHelper.areEqual(text, StringHelper.Empty))
            {
                text = StringHelper.concat(text, "\n");
            }
            text = StringHelper.concat(text, s);
        }
        return text;
    }

    /**
     Text to stamp.
     */
    public String getText()
    {
        // Text is read once and cached in textLines. It comes from the dictionary's Contents
        // string if present, otherwise from the drawn form's text, otherwise from the raw operator
        // list. Later calls reuse the cached line.
        if (textLines == null && this.getDictionary() != null)
        {
            textLines = new List2<String>();
            if (getDictionary().hasKey("Contents") && getDictionary().get("Contents").asString() != null)
            {
                textLines.addItem(getDictionary().get("Contents").asString().getString());
            }
            else if (this.getForm() != null)
            {
                FormTextWriter ftr = new FormTextWriter(this.getForm());
                ftr.setSeparator(StringHelper.Empty, false);
                textLines.addItem(ftr.toText());
            }
            else
            {
                // insert a font operator before the first text if none was selected
                List2<Operator> ops = new List2<Operator>();

                // A SelectFont(state.formName, 0.0) is inserted before every ShowText that
                // precedes the first SelectFont, so the text writer has a font whenever it decodes
                // those strings.
                boolean selectFontFound = false;

                for (Operator op : this.getOperatorList())
                {
                    if (TypeCast.isInstance(op, ShowText.class) && !selectFontFound)
                    {
                        ops.addItem(new com.belvovio.merger.internal.c.a.pd.operators.SelectFont(state.formName, 0.0));
                    }

                    ops.addItem(op);

                    if (TypeCast.isInstance(op, SelectFont.class))
                    {
                        selectFontFound = true;
                    }
                }

                // The text writer runs against the owning page, so this path needs a collection
                // that has a page.
                FormTextWriter ftr = new FormTextWriter(this.getCollection().getPage(), ops);
                ftr.setSeparator(StringHelper.Empty, false);
                textLines.addItem(ftr.toText());
            }
        }
        return this.joinText();
    }

    /**
     Sets the text as a string.
     */
    public void setText( String value)
    {
        // Replaces all lines with one string and clears formName, so the next build creates a new
        // text form rather than reusing the old one.
        textLines = new List2<String>();
        textLines.addItem(value);
        formName = null;
        this.notifyChanged();
    }

    /**
     * Searches the form's Do operators depth-first. A name that resolves to an image ends the
     * search, and a name that resolves to a nested form is searched recursively. The first image
     * found anywhere is returned, or null if there is none.
     */
    private XImage findImage(XForm form)
    {
        XImage image = null;
        for (Operator op : form.getContents())
        {
            if (!TypeCast.isInstance(op, Do.class))
            {
                continue;
            }

            String name = TypeCast.cast(op, Do.class).getName();
            image = findImageResource(form.getResources(), name);
            if (image == null)
            {
                XForm subform = form.getResources().getForms().get_Item(name);
                if (subform == null)
                {
                    continue;
                }
                image = findImage(subform);
                if (image != null)
                {
                    break;
                }
            }
            else
            {
                break;
            }
        }

        return image;
    }

    /**
     * A failed lookup surfaces as a runtime exception; it is logged at INFO and turned into null,
     * so the caller can try the name as a form instead.
     */
    private XImage findImageResource(Resources resources, String name)
    {
        try
        {
            return resources.getImages().get_Item(name);
        }
        catch (RuntimeException ex)
        {
            logger.log(Level.INFO, "Exception occur.", ex);
        }
        return null;
    }

    /**
     Retrieve the image used in the artifact (if there is one).
     */
    public XImage getImage()
    {
        // Runs under the document-wide lock. The image may be the Do target itself or may sit
        // somewhere inside the drawn form.
        ADocument.lock();
        try
        {
            if (formName == null)
            {
                return null;
            }
            XImage image = findImageResource(state.resources, formName);
            if (image == null && this.getForm() != null)
            {
                image = findImage(this.getForm());
            }
            return image;
        }
        finally
        {
            ADocument.unlock();
        }
    }

    public double getOpacity()
    {
        return opacity;
    }

    public void setOpacity( double value)
    {
        opacity = value;
        this.notifyChanged();
    }

    ArtifactCollection getCollection()
    {
        return collection;
    }

    void setCollection( ArtifactCollection value)
    {
        collection = value;
    }

    Resources getResources()
    {
        return state.resources;
    }

    void setResources( Resources value)
    {
        state.resources = value;
    }

    /**
     * On first use, creates an empty dictionary bound to the page's engine document, provided the
     * artifact has a collection with a page. Without one the dictionary stays null and
     * buildOperators emits nothing.
     */
    PdfDictionary getDictionary()
    {
        if (dictionary == null && this.getCollection() != null && this.getCollection().getPage() != null)
        {
            dictionary = new DictionaryObject(((PdfDocument)TypeCast.cast(this.getCollection().getPage().getEnginePage(), PdfDocument.class)));
        }
        return dictionary;
    }

    /**
     * Copies font and size and converts the formatted text's colours through their internal form.
     */
    private TextState createStateFrom( FormattedText formattedText)
    {
        TextState textState = new TextState();
        textState.setBackgroundColor(Color.fromInternal(formattedText.getBackColor().toInternal()));
        textState.setForegroundColor(Color.fromInternal(formattedText.getTextColor().toInternal()));
        textState.setFont(formattedText.getFont());
        textState.setFontSize(formattedText.getFontSize());
        return textState;
    }

    /**
     * Takes the formatted text's lines, derives a fresh text state from it and drops the old form,
     * so the next build creates a new text form.
     */
    public void setText( FormattedText value)
    {
        formName = null;
        textLines = value.getText();
        textState = createStateFrom(value);
        notifyChanged();
    }

    public final List<String> getLines()
    {
        return List2.toJava(getLineList());
    }

    /**
     * Creates an empty line list on demand so getLines never returns null. This also leaves
     * textLines non-null, which later makes buildImageOperators create a text form.
     */
    List2<String> getLineList()
    {
        if (textLines == null)
        {
            textLines = new List2<String>();
        }
        return textLines;
    }

    /**
     * The default text state is black text on a transparent background, at the default stamp font
     * size. Its font comes from createDefaultFont, which throws when no fallback font is
     * registered.
     */
    public final TextState getTextState()
    {
        if (textState == null)
        {
            textState = new TextState();
            textState.setForegroundColor(Color.getBlack());
            textState.setBackgroundColor(Color.getTransparent());

            textState.setFont(this.createDefaultFont());
            textState.setFontSize(TextStamp.getDefaultFontSize());
        }
        return textState;
    }

    public final void setTextState( TextState value)
    {
        textState = value;
        this.notifyChanged();
    }

    /**
     Sets the string that is replaced by the page number in the artifact's text.
     If this property equals null or empty string then artifact's text is not changed.
     */
    public final void setPageNumberReplacementString( String value)
    {
        pageNumberReplacement = value;
    }

    /**
     * Sets text and state in one step, so the collection sees a single update.
     */
    public void setTextAndState( String text,  TextState textState)
    {
        formName = null;
        textLines = new List2<String>();
        textLines.addItem(text);
        this.textState = textState;
        this.notifyChanged();
    }

    /**
     * Each array entry becomes one line, and createTextForm stacks the lines from top to bottom.
     */
    public void setLinesAndState( String[] lines,  TextState textState)
    {
        formName = null;
        textLines = new List2<String>();
        for (String s : lines)
        {
            textLines.addItem(s);
        }

        this.textState = textState;
        this.notifyChanged();
    }

    /**
     Set the image stamp from a stream
     */
    public void setImage( InputStream value)
    {
        // Wraps the caller's stream without setting imageOwned, so dispose leaves that stream
        // open.
        this.setImageStream(Stream.fromJava(value));
    }

    void setImageStream( Stream Value)
    {
        this.imageStream = Value;
        this.notifyChanged();
    }

    /**
     Set the image stamp from a file on disk
     */
    public void setImage( String file)
    {
        formName = null;
        // A stream opened here belongs to the artifact, so imageOwned is set and dispose closes
        // it.
        imageStream = new FileStream2(file, 3, 1);
        imageOwned = true;
        this.notifyChanged();
    }

    /**
     * Makes another page the stamp source; createPageForm turns it into a form when operators are
     * built.
     */
    public void setPdfPage( Page value)
    {
        formName = null;
        pdfPage = value;
        this.notifyChanged();
    }

    /**
     Build the graphics operators that draw the artifact.
     */
    List2<Operator> buildOperators()
    {
        // Clones carry preset operators and return them without touching any dictionary.
        if (graphicsOps != null)
        {
            return graphicsOps;
        }

        List2<Operator> ops = new List2<Operator>();
        // No dictionary means there is no page to bind to, so an empty list is returned and
        // nothing is cached.
        if (this.getDictionary() == null)
        {
            return ops;
        }

        // Type and subtype are written as PDF names on every build, so the marked-content
        // properties always reflect the current settings.
        this.getDictionary().set("Subtype", new PdfNameValue(this.getCustomSubtype()));
        this.getDictionary().set("Type", new PdfNameValue(this.getCustomType()));

        // Custom values go into a fresh sub-dictionary under the custom data key, each value
        // stored as a PDF string. Only when such values exist does a Background subtype also get a
        // BBox covering the page, for example [0 0 612 792] for a letter-size page.
        if (values != null && values.size() > 0)
        {
            PdfDictionary dictionary = new DictionaryObject(((PdfDocument)TypeCast.cast(collection.getPage().getEnginePage(), PdfDocument.class)));
            Iterator iterator = values.iterator();
            while (iterator.hasNext())
            {
                KeyValuePair2 entry = (KeyValuePair2)iterator.next();
                dictionary.set((String)entry.getKey(), new PdfStringValue(((PdfDocument)TypeCast.cast(collection.getPage().getEnginePage(), PdfDocument.class)), (String)entry.getValue()));
            }
            this.getDictionary().set(customDataKey, dictionary);

            if (this.getSubtype() == ArtifactSubtype.Background)
            {
                PdfArray bbox = new EngineArray(((PdfDocument)TypeCast.cast(collection.getPage().getEnginePage(), PdfDocument.class)));
                bbox.add(new PdfNumber(0.0));
                bbox.add(new PdfNumber(0.0));
                bbox.add(new PdfNumber(collection.getPage().getRect().getWidth()));
                bbox.add(new PdfNumber(collection.getPage().getRect().getHeight()));

                this.getDictionary().set("BBox", bbox);

            }
        }

        if (tagValue != null)
        {
            this.getDictionary().set(tagKey, new PdfStringValue(((PdfDocument)TypeCast.cast(collection.getPage().getEnginePage(), PdfDocument.class)), tagValue));
        }

        // The page rotation matrix becomes the placement matrix. buildTransformMatrix then applies
        // its reverse, so alignment works in unrotated page coordinates.
        state.matrix = collection.getPage().getRotationMatrix();

        // The emitted sequence is BDC /Artifact, q, an optional gs, cm, Do, Q, EMC. The
        // save/restore pair keeps the opacity and matrix from leaking into later page content.
        ops.addItem(new BDC("Artifact", MarkedContentProperties.fromDictionary(this.getDictionary()).toOperand()));
        ops.addItem(new GSave());
        ops.addRange(this.buildOpacityOperators());
        ops.addRange(this.buildImageOperators());
        ops.addItem(new GRestore());
        ops.addItem(new EMC());

        // Caching the result in operators makes getOperatorList and getContents return this list.
        operators = ops;
        return ops;
    }

    List2<Operator> buildImageOperators()
    {
        List2<Operator> ops = new List2<Operator>();
        // Forms are created only when no form name is known, and the setters clear formName to
        // force a rebuild. When several sources are set, the page form wins over the image form,
        // which wins over the text form, because each later assignment overwrites formName.
        if (formName == null)
        {
            if (textLines != null)
            {
                formName = createTextForm();
            }

            if (imageStream != null)
            {
                formName = createImageForm();
            }

            if (pdfPage != null)
            {
                formName = createPageForm();
            }
        }

        // The matrix is computed after the form exists, because alignment reads that form's BBox.
        Matrix matrix = buildTransformMatrix();

        // calculate transform matrix
        ops.addItem(new ConcatenateMatrix(matrix));
        // With no source at all, an empty name is emitted.
        ops.addItem(new Do(formName != null ? formName : StringHelper.Empty));


        return ops;

    }

    /**
     * Composes scale, then rotation, then translation to the computed origin, then the inverse
     * page rotation, multiplying in that order.
     */
    private Matrix buildTransformMatrix()
    {
        // stamping supports simple scale and rotate
        Matrix rotate = Matrix.rotation(rotation);

        //translate and then scale and rotate stamp as specified
        Point origin = this.computeOrigin();
        Matrix translation = new Matrix(1, 0, 0, 1, origin.getX(), origin.getY());
        Matrix scale = new Matrix(this.getScale(), 0, 0, getScale(), 0, 0);


        Matrix pageRotation = collection.getPage().getRotationMatrix();
        Matrix revRolateMatrix = pageRotation.reverse();

        return new Matrix().multiply(scale).multiply(rotate).multiply(translation).multiply(revRolateMatrix);
    }

    /**
     * Returns the drawn form's bounding box, or a zero-sized box when there is none, in which case
     * alignment treats the stamp as a point.
     */
    private Rectangle getBBox2()
    {
        Rectangle bbox = null;
        if (formName != null)
        {
            bbox = state.resources.getForms().get_Item(formName).getBBox();
        }
        if (bbox == null)
        {
            bbox = new Rectangle(0.0, 0.0, 0.0, 0.0);
        }
        return bbox;
    }

    /**
     * Computes where the lower-left corner of the stamp's box goes on the page. The page rectangle
     * is taken after the page rotation, and the stamp box after scaling.
     */
    private Point computeOrigin()
    {
        if (position != null)
        {
            return position;
        }
        // find the corners of a rotated rectangle here to see what the actual required position is
        double swidth = 0;
        double sheight = 0;
        Rectangle rect = collection.getPage().getRotationMatrix().transform(collection.getPage().getRect());

        //get dimensions before translation
        Matrix scale = new Matrix(this.getScale(), 0, 0, getScale(), 0, 0);
        Rectangle sbbox = scale.transform(this.getBBox2());

        double bbLeft = sbbox.getLLX();
        double bbBottom = sbbox.getLLY();
        double bbTop = sbbox.getURY();
        double bbRight = sbbox.getURX();


        // Alignments that depend on the stamp's width or height need the box after rotation, so
        // the four corners of the scaled box are rotated and their extremes taken. Pure left and
        // bottom alignment keep the scaled box unrotated.
        if (horizontalAlignment == HorizontalAlignment.Center || horizontalAlignment == HorizontalAlignment.Right || verticalAlignment == VerticalAlignment.Center || verticalAlignment == VerticalAlignment.Top)
        {
            // bounding box of the rotated rectangle
            boolean first = true;
            Matrix rmatrix = Matrix.rotation(rotation);
            for (double i : new double[]{0, sbbox.getWidth()})
            {
                for (double j : new double[]{0, sbbox.getHeight()})
                {
                    Point p = rmatrix.transform(new Point(i, j));
                    if (first)
                    {
                        bbLeft = bbRight = p.getX();
                        bbBottom = bbTop = p.getY();
                        first = false;
                    }
                    else
                    {
                        bbLeft = MathHelper.min(bbLeft, p.getX());
                        bbRight = MathHelper.max(bbRight, p.getX());
                        bbBottom = MathHelper.min(bbBottom, p.getY());
                        bbTop = MathHelper.max(bbTop, p.getY());
                    }
                }
            }
        }
        // Assembles the rectangle as left, bottom, right, top; with rotation 0, a 100 × 50 box
        // gives 0, 0, 100, 50.
        Rectangle brect = new Rectangle(bbLeft, bbBottom, bbRight, bbTop);

        //calculate x
        double x = 0;

        // Example on a 612-wide page with left and right margins of 36 and a 100-wide box. Center
        // gives (612 − 36 − 36 − 100) / 2 + 36 = 256, Right gives 612 − 36 − 100 = 476, and Left
        // or None gives 36.
        switch (horizontalAlignment)
        {
            case None:
            case Left:
                x = leftMargin;
                break;
            case Center:
                x = (rect.getWidth() - leftMargin - rightMargin - brect.getWidth()) / 2.0 + leftMargin;
                break;
            case Right:
                x = rect.getWidth() - rightMargin - brect.getWidth();
                break;
        }

        //now y
        double y = 0;


        // Example on a 792-high page with top and bottom margins of 36 and a 50-high box. Center
        // gives (792 − 72 − 50) / 2 + 36 = 371, and Top gives 792 − 36 − 50 = 706 through
        // getTopOffset. Bottom or None gives 36 plus getBottomOffset, which is 0 here.
        switch (verticalAlignment)
        {
            case None:
            case Bottom:
                y = bottomMargin + getBottomOffset(brect.getHeight());
                break;
            case Center:
                y = (rect.getHeight() - topMargin - bottomMargin - brect.getHeight()) / 2.0 + bottomMargin;
                break;
            case Top:
                y = rect.getHeight() - topMargin + getTopOffset(brect.getHeight());
                break;
        }

        // Shifts by the page's lower-left corner and subtracts the box's own lower-left, so the
        // box's corner, rather than its origin, lands at (x, y).
        Point origin = new Point(rect.getLLX() + x - brect.getLLX(), rect.getLLY() + y - brect.getLLY());

        return origin;
    }

    //offset for bottom alignment
    double getBottomOffset(double bbHeight)
    {
        // Overridable hook: bottom alignment puts the box's lower edge on the margin with no extra
        // shift.
        return 0;
    }

    //offset for top alignment
    double getTopOffset(double bbHeight)
    {
        // Overridable hook: top alignment subtracts the box height so the box's top edge meets the
        // top margin.
        return -bbHeight;
    }

    private String formatPageNumber( String text)
    {
        // A null or empty placeholder leaves the text unchanged. Otherwise the placeholder is
        // replaced by the page number, so with "#" on page 3, "Page #" becomes "Page 3".
        if (StringHelper.isNullOrEmpty(pageNumberReplacement))
        {
            return text;
        }

        return StringHelper.replace(text, pageNumberReplacement, IntParser.format(collection.getPage().getNumber()));
    }

    // Hook for subclasses to prepare a newly created form.
    void prepareForm( XForm xform)
    {
    }

    /**
     * Builds a form XObject holding one BT/ET block with one ShowText per line. It registers the
     * form in the artifact's resources and caches the form's name in formName.
     */
    private String createTextForm()
    {
        XForm xform = XForm.createNewForm(((PdfDocument)TypeCast.cast(collection.getPage().getEnginePage(), PdfDocument.class)));
        prepareForm(xform);
        xform.getContents().add(new BT());

        PdfStringObject textString = null;
        String internalFontName = "";

        String selectedInternalFontName = null;
        double width = 0;
        double height = 0;
        // getTextState builds a default state when none was set, so textState is non-null for the
        // direct field reads that follow.
        FontProgram ft = this.getTextState().getFont().getIFont();

        FontResourceFactory factory = FontResourceFactory.create(xform.getResources().getResourceDictionary());
        FontMetrics ftm;
        // A Type 1 font whose name is a base font name is added by its parsed base index. Any
        // other font program is added to the form resources with the text state's embedding and
        // subsetting flags. Both paths return metrics and the resource name that SelectFont uses.
        if (FontNameChecker.isBaseFontName(ft.getName()) && ft.getFormat() == FontFormat.Type1)
        {
            int index = 0;
            int[] indexRef = {index};
            FontNameChecker.parseBaseIndex(ft.getName(), indexRef);
            int baseIndex = indexRef[0];
            String[] fontNameRef = {internalFontName};
            ftm = factory.create(xform.getResources().getResourceDictionary(), baseIndex, fontNameRef);
            internalFontName = fontNameRef[0];
        }
        else
        {
            String[] fontNameRef = {internalFontName};
            ftm = factory.create(xform.getResources().getResourceDictionary(), ft, this.textState.getFont().isEmbedded(), this.textState.getFont().isSubset(), fontNameRef);
            internalFontName = fontNameRef[0];
        }

        double[] offset = new double[]{0};
        offset[0] = ftm.getAscent(this.textState.getFontSize());
        // The first move puts the text start at line height × line count − ascent, and each line
        // then moves down one line height before it is shown. With two lines, line height 14 and
        // ascent 10, the start is at y = 18.
        xform.getContents().add(new MoveTextPosition(0, this.textState.getTextHeight() * this.textLines.size() - offset[0]));

        for (ListIterator it = this.textLines.listIterator(); it.hasNext(); )
        {
            String text = (String)it.next();

            PdfStringObject[] textStringRef = {textString};
            FontMetrics[] ftmRef = {ftm};
            String[] fontNameRef = {internalFontName};
            // Runs per line after the page-number replacement. It can hand back a different font
            // resource, metrics and encoded string, which the next line then starts from.
            FontSubstitutionFactory.substitute(formatPageNumber(text), xform.getResources().getResourceDictionary(), textStringRef, ftmRef, fontNameRef);
            textString = textStringRef[0];
            ftm = ftmRef[0];
            internalFontName = fontNameRef[0];

            // select font
            if (!StringHelper.areEqual(selectedInternalFontName, internalFontName))
            {
                selectedInternalFontName = internalFontName;
                xform.getContents().add(new SelectFont(internalFontName, this.textState.getFontSize()));
            }

            xform.getContents().add(new SetRGBColor(this.textState.getForegroundColor().toInternalRgb().getComponents()));

            xform.getContents().add(new MoveTextPosition(0, -this.textState.getTextHeight()));
            xform.getContents().add(new ShowText(-1, new TextOperand(new TextRunAttributes(textString.getFontName(),
                    textString.getFontFamily(), textString.getEmbeddedName(),
                    (textString.getMetrics() != null) ? new Nullable<Integer>(textString.getMetrics().getMinCode()) : new Nullable<Integer>(),
                    (textString.getMetrics() != null) ? new Nullable<Integer>(textString.getMetrics().getMaxCode()) : new Nullable<Integer>()))));

            // track the widest line
            double w = ftm.measureWidth(textString, this.textState.getFontSize());
            // The box width is the widest line, and the height grows by one line height per line,
            // so three lines of height 14 give a box 42 high.
            if (width < w)
            {
                width = w;
            }

            height += this.textState.getTextHeight();
        }

        xform.getContents().add(new ET());
        // The box starts at the origin and the matrix is the identity, which is what computeOrigin
        // assumes when it aligns the box.
        xform.setBBox(new Rectangle(0.0, 0.0, width, height));
        xform.setMatrix(new Matrix());

        // Registered in the artifact's resources, where getForm, getBBox2 and deleteForm look it
        // up by name.
        state.resources.getForms().add(xform);
        formName = xform.getName();
        return formName;
    }

    private String createImageForm()
    {
        // make form wrapper for image
        XForm xform = XForm.createNewForm(((PdfDocument)TypeCast.cast(collection.getPage().getEnginePage(), PdfDocument.class)));
        // Subclass hook runs before any content or resources are added to the wrapper form.
        prepareForm(xform);

        xform.getResources().getImages().add(imageStream.toInputStream());
        XImage im = xform.getResources().getImages().get_Item(xform.getResources().getImages().size());

        xform.setMatrix(new Matrix());

        //BBox is used for alignment
        xform.setBBox(new Rectangle(0.0, 0.0, im.getWidth(), im.getHeight()));

        // A PDF image is painted into a unit square, so this cm stretches it to the image's width
        // and height, matching the BBox set above.
        xform.getContents().add(new ConcatenateMatrix(im.getWidth(), 0, 0, im.getHeight(), 0, 0));

        xform.getContents().add(new Do(im.getName()));

        state.resources.getForms().add(xform);

        return xform.getName();
    }

    private String createPageForm()
    {
        // make form wrapper for page
        XForm xform = XForm.createFormFromPage(pdfPage,((PdfDocument)TypeCast.cast(collection.getPage().getEnginePage(), PdfDocument.class)));
        // The page is turned into a form in the target document and registered there; its BBox
        // then drives alignment.
        state.resources.getForms().add(xform);
        return xform.getName();

    }

    /**
     * Builds a gs operator only for opacity in [0, 1). The state sets both stroke (CA) and fill
     * (ca) alpha and is registered under the first unused GSn name: if GS0 and GS1 already exist,
     * GS2 is used.
     */
    private List2<Operator> buildOpacityOperators()
    {
        List2<Operator> ops = new List2<Operator>();
        if (opacity >= 0 && opacity < 1)
        {
            PdfDictionary gsdict = new DictionaryObject(((PdfDocument)TypeCast.cast(collection.getPage().getEnginePage(), PdfDocument.class)));
            gsdict.set("CA", new PdfNumber(opacity));
            gsdict.set("ca", new PdfNumber(opacity));
            gsdict.set("Type", new PdfNameValue("ExtGState"));

            PdfExtGState gstate = new PdfExtGState(((PdfDocument)TypeCast.cast(collection.getPage().getEnginePage(), PdfDocument.class)), ((PdfDocument)TypeCast.cast(collection.getPage().getEnginePage(), PdfDocument.class)).getCatalog().getRootDictionary(), 0, gsdict);

            PdfDictionary extgRes = null;
            // An ExtGState dictionary is created in the resources when missing, so the name search
            // below always has a dictionary to probe.
            if (state.resources.dictionary.hasKey("ExtGState"))
            {
                extgRes = state.resources.dictionary.get("ExtGState").asDictionary();
            }
            else
            {
                extgRes = new DictionaryObject(((PdfDocument)TypeCast.cast(collection.getPage().getEnginePage(), PdfDocument.class)));
                state.resources.dictionary.set("ExtGState", extgRes);
            }

            int count = 0;

            String prefix = "GS";
            while (extgRes.hasKey(prefix + count))
            {
                count++;
            }

            String cname = StringHelper.concat(new String[]{prefix, IntParser.format(count)});
            extgRes.set(cname, gstate);

            ops.addItem(new GS(cname));

        }
        return ops;
    }

    /**
     IDisposable implementation
     */
    @Override
    public void close()
    {
        this.dispose();
    }

    /**
     IDisposable implementation
     */
    @Override
    @Deprecated 
    public void dispose()
    {
        // Owned streams are disposed, and the reference is dropped in both cases.
        if (imageOwned)
        {
            imageStream.dispose();
        }
        imageStream = null;
    }

    /**
     * Loads only once; later calls keep the in-memory map even if the dictionary changes
     * afterwards.
     */
    private void loadCustomValues()
    {
        if (values != null)
        {
            return;
        }

        values = new Dictionary2<String, String>();

        if (this.getDictionary() != null && this.getDictionary().hasKey(customDataKey))
        {
            PdfDictionary dictionary = this.getDictionary().get(customDataKey).asDictionary();
            if (dictionary != null)
            {
                Iterator iterator = dictionary.iterator();
                while (iterator.hasNext())
                {
                    // Each PDF object in the sub-dictionary is stored as its string form.
                    KeyValuePair2 entry = (KeyValuePair2)iterator.next();
                    ((Dictionary2)values).set_Item(entry.getKey(), ((PdfObject)entry.getValue()).toString());
                }
            }
        }
    }

    /**
     Retrieve a custom value.
     */
    public String getValue( String index)
    {
        // Returns null for an unknown key.
        this.loadCustomValues();
        if (values.containsKey(index))
        {
            return values.get_Item(index);
        }
        else
        {
            return null;
        }
    }

    /**
     Set a custom value.
     */
    public void setValue( String index,  String value)
    {
        this.loadCustomValues();

        // A null value leaves the map unchanged, and the change notification still runs.
        if (value != null)
        {
            values.set_Item(index, value);
        }
        this.notifyChanged();
    }

    /**
     Remove a custom value from the artifact.
     */
    public void removeValue( String index)
    {
        this.loadCustomValues();
        // Removes the key from the in-memory map; no change notification is sent here.
        values.removeItemByKey(index);
    }

    /**
     * While updates are suspended, only the pending flag is set. Otherwise the collection is asked
     * to update this artifact. An artifact with no collection records nothing.
     */
    private void notifyChanged()
    {
        if (updatesSuspended)
        {
            updatePending = true;
        }
        else if (collection != null)
        {
            collection.update(this);
            updatePending = false;
        }
    }

    /**
     Call beginUpdates to stop any updates until the next saveUpdates call.
     Make any changes to the artifact then call saveUpdates to apply the changes.
     */
    public void beginUpdates()
    {
        // Calls are not counted, so a single saveUpdates ends any number of beginUpdates calls.
        updatesSuspended = true;
    }

    /**
     Call saveUpdates to apply the changes since calling beginUpdates
     */
    public void saveUpdates()
    {
        // Suspension is cleared first, so notifyChanged reaches the collection instead of setting
        // the flag again.
        updatesSuspended = false;
        if (updatePending)
        {
            this.notifyChanged();
        }
    }

    /**
     Places the content of the artifact into the given operators.
     */
    void applyTo( OperatorCollection operators)
    {
        // Unbracketed content gets a q at position 1 and a Q at the end, so the artifact's
        // operators sit outside the page's own state changes.
        if (!operators.isBracketed())
        {
            operators.insert(1, new GSave());
            operators.add(new GRestore());
        }

        // Background artifacts are inserted at position 1, ahead of the page content, so that
        // content paints over them. Other artifacts are appended and paint on top.
        if (this.isBackground())
        {
            operators.insert(1, buildOperators());
        }
        else
        {
            operators.add(buildOperators());
        }
    }

    public boolean isBackground()
    {
        return background;
    }

    public void setBackground( boolean value)
    {
        background = value;
    }

    /**
     Make a copy of the artifact's operators without cloning the image stream.
     */
    Artifact copyEmpty()
    {
        // Delegates to cloneWithoutSaveRestore, so only operator copies are carried over.
        return cloneWithoutSaveRestore();
    }

    /**
     * When no stream is held but an image exists, the image is written into a new memory stream
     * that the artifact owns. The stream is rewound so readers start at the first byte.
     */
    Stream getImageStream()
    {
        if (imageStream != null)
        {
            return imageStream;
        }
        else if (this.getImage() != null)
        {
            imageStream = new MemoryStream2();
            imageOwned = true;
            this.getImage().writeTo(imageStream);
            imageStream.seek(0, 0);
            return imageStream;
        }

        return null;
    }

    final Artifact cloneWithoutSaveRestore()
    {
        // this constructor does not parse operators
        Artifact clone = new Artifact(Artifact.ArtifactType.Undefined, Artifact.ArtifactSubtype.Undefined);
        // Copy all ops except GSave & GRestore.
        clone.graphicsOps = new List2<Operator>();
        // The copies exclude q and Q. The clone returns this list from buildOperators unchanged,
        // so its matrix, opacity and form fields stay unset.
        for (Operator op : this.operators)
        {
            if (TypeCast.isInstance(op, GSave.class) || TypeCast.isInstance(op, GRestore.class))
            {
                continue;
            }

            clone.graphicsOps.addItem(op.copy());
        }

        return clone;
    }

    Artifact duplicate2()
    {
        // don't duplicate artifact without data
        if (this.getType() == ArtifactType.Undefined || (this.getSubtype() == ArtifactSubtype.Undefined && this.getType() == ArtifactType.Pagination))
        {
            // Artifacts whose type is Undefined, and pagination artifacts with no subtype, are
            // duplicated as operators only.
            return this.cloneWithoutSaveRestore();
        }

        Artifact clone = this.copyEmpty();
        clone.setBackground(this.isBackground());
        clone.setArtifactHorizontalAlignment(this.getArtifactHorizontalAlignment());
        clone.setArtifactVerticalAlignment(this.getArtifactVerticalAlignment());
        clone.verticalAlignment = verticalAlignment;
        clone.horizontalAlignment = horizontalAlignment;
        clone.rotation = rotation;
        clone.opacity = opacity;
        clone.rightMargin = rightMargin;
        clone.leftMargin = leftMargin;
        clone.topMargin = topMargin;
        clone.bottomMargin = bottomMargin;
        // An owned stream is copied so the clone owns its own. Otherwise the clone shares the
        // stream, with the same ownership flag as this artifact.
        Stream sourceStream = this.getImageStream();
        clone.imageStream = (imageOwned && sourceStream != null) ? copyStream(sourceStream) : sourceStream;
        clone.imageOwned = imageOwned;

        // getText is called first so that text read lazily from the dictionary or content is in
        // textLines before the lines are copied. The text state object is shared with the clone,
        // not copied.
        if (this.getText() != null)
        {
            clone.textLines = new List2<String>();
            for (ListIterator it = textLines.listIterator(); it.hasNext(); )
            {
                String s = (String)it.next();
                clone.textLines.addItem(s);
            }
        }
        clone.textState = textState;
        clone.position = position;
        if (this.getForm() != null)
        {
            // The form's piece info is duplicated through the document's copier and kept as the
            // clone's custom dictionary.
            clone.setCustomDictionary(collection.getPage().document.getDefaultCopier().duplicate(this.getForm().getPieceInfo()).asDictionary());
        }
        clone.opacity = opacity;

        return clone;
    }

    /**
     * Both streams are rewound after the copy, so the source stays readable and the copy reads
     * from its first byte.
     */
    private static Stream copyStream(Stream source)
    {
        Stream copy = new MemoryStream2();
        DictionaryValues.copyStream(source, copy);
        source.seek(0, 0);
        copy.seek(0, 0);
        return copy;
    }

    final Font createDefaultFont()
    {		
        // Tries three registry names in a fixed order and embeds the first font found. A
        // PdfException is raised when none of them is registered.
        FontSource s = FontRegistry.getInstance().find("Arial");
        if (s == null)
        {
            s = FontRegistry.getInstance().find("OpenSansRegular");
            if (s == null)
            {
                s = FontRegistry.getInstance().find("BPGArial");
                if (s == null)
                {
                    throw new PdfException("No suitable system fonts found");
                }
            }
        }

        FontProgram ft = EmbeddedFileFactory.create(s);
        return new Font(ft);

    }

    final void deleteForm()
    {
        // Deletes only a form that resolves through formName in the artifact's resources.
        if (this.getForm() != null)
        {
            state.resources.getForms().delete(formName);
        }
    }

    /**
     Type of artifact
     */
    public enum ArtifactType
    {
        /**
         * Each constant has a fixed numeric code, while getType and setType round-trip through the
         * constant's name, not the code.
         */
        Pagination(0),
        Layout(1),
        Page(2),
        Background(3),
        Undefined(4);

        private final int value;

        ArtifactType( int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
    }

    /**
     Subtype of an artifact, e.g. header or footer
     */
    public enum ArtifactSubtype
    {
        /**
         * Subtype codes are fixed per constant: Undefined is 4 and BatesN is 5.
         */
        Header(0),
        Footer(1),
        Watermark(2),
        Background(3),
        Undefined(4),
        BatesN(5);

        private final int value;

        ArtifactSubtype( int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
    }
}
