/*
 * Implements the behaviour shared by markup annotations on top of Annotation. Their properties
 * live in the annotation's engine dictionary: title under T, subject under Subj, opacity under CA,
 * rich text under RC, plus the creation date, the reply link under IRT, the reply type under RT
 * and the popup. The class converts them to and from XML attributes and content elements. Review
 * and marked states are held on a hidden reply TextAnnotation that is found or created on the same
 * page. Path operators are built for line-ending shapes. The getters read the dictionary on each
 * call, except the popup, which is cached after its first lookup.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlAttributeReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlTextReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlTextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Strings;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.common.Logging;
import com.belvovio.merger.internal.c.a.pd.internal.common.PdfValues;
import com.belvovio.merger.internal.c.a.pd.internal.common.ITitled;
import com.belvovio.merger.internal.c.a.pd.internal.engine.IndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.engine.IPdfString;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfString;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.dates.PdfDateParser;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DateTimeValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DoubleConvert;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.UniqueId;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamTextReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StringTextReader;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePath;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;
import com.belvovio.merger.internal.c.a.pd.operators.SetDash;
import com.belvovio.merger.internal.c.a.pd.operators.Stroke;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base object for markup annotations.
 */
public abstract class MarkupAnnotation extends Annotation implements ITitled
{

    /**
     * Only getInReplyTo uses this logger, to record a PdfException at INFO level before returning
     * null.
     */
    private static final Logger logger = Logging.getLogger(MarkupAnnotation.class.getName());

    /**
     * Set by readAttributes from the inreplyto attribute and consumed by resolveInReplyTo; it
     * stays null for annotations not read from XML with that attribute.
     */
    private String inReplyToName = null;

    /**
     * The constructor.
     *
     * @param engineObj Annotation engine object.
     * @param document  Document Object
     */
    MarkupAnnotation(IndirectObject engineObj, IDocument document)
    {
        // The base constructor must run first so that the engine dictionary exists when
        // initCreationDate checks it; an existing CreationDate on a loaded object is kept.
        super(engineObj, document);
        initCreationDate();
    }

    /**
     * Initializes a new instance of the {@link MarkupAnnotation} class.
     *
     * @param doc Document Object
     */
    public MarkupAnnotation(IDocument doc)
    {
        super(doc);
        initCreationDate();
    }

    /**
     * Initializes a new instance of the {@link MarkupAnnotation} class.
     *
     * @param page Page Object
     * @param rect Rectangle coordinates.
     */
    protected MarkupAnnotation(Page page, Rectangle rect)
    {
        super(page, rect);
        initCreationDate();
    }

    /**
     * Initializes a new instance of the {@link MarkupAnnotation} class.
     */
    public MarkupAnnotation()
    {
    }

    /**
     * Writes the attributes.
     *
     * @param xml The xml stream.
     */
    @Override
    protected void writeAttributes(XmlTextWriter xml)
    {
        // The base attributes are written first, so the markup attributes follow them in the
        // element.
        super.writeAttributes(xml);

        if (getTitle() != null)
        {
            xml.writeAttribute("title", getTitle());
        }
        // The stored date string is written as is, without parsing, which matches readAttributes
        // storing the attribute text unchanged.
        if (getEngineDict().containsKey("CreationDate"))
        {
            xml.writeAttribute("creationdate", PdfValues.getString(getEngineDict(), "CreationDate"));
        }
        // Opacity is emitted only when CA is actually present, so the 1.0 default returned by
        // getOpacity is not written for annotations that never set it.
        if (getEngineDict().containsKey("CA"))
        {
            xml.writeAttribute("opacity", DoubleConvert.format(getOpacity(), formatProvider));
        }
        if (getEngineDict().containsKey("Subj"))
        {
            xml.writeAttribute("subject", getSubject());
        }
        // The reply target is written by its name, so the link survives XML only if the target has
        // a name that resolveInReplyTo can match on read.
        if (getInReplyTo() != null)
        {
            xml.writeAttribute("inreplyto", getInReplyTo().getName());
        }
        if (getEngineDict().containsKey("RT"))
        {
            xml.writeAttribute("replyType", ReplyTypeConverter.toXfdfName(getReplyType()));
        }
    }

    /**
     * Writes the contents.
     *
     * @param xml The xml stream.
     */
    @Override
    protected void writeContents(XmlTextWriter xml)
    {
        // Rich text takes precedence: plain contents are written only when getRichText returns
        // null.
        if (getRichText() != null)
        {
            xml.writeStartElement("contents-richtext");

            String text = PdfValues.escape(getRichText());

            // Escaping comes first; then carriage returns and line feeds are removed, so the CDATA
            // holds the rich text on one line; readContents unescapes it again.
            text = Strings.replace(Strings.replace(text, "\r", Strings.EMPTY), "\n", Strings.EMPTY);

            xml.writeCData(text);

            xml.writeEndElement();
        }
        else if (getContents() != null)
        {
            xml.writeStartElement("contents");
            xml.writeString(getContents());
            xml.writeEndElement();
        }

        // Any popup's appearance is nested after the contents element.
        if (getPopup() != null)
        {
            getPopup().writeAppearance(xml);
        }
    }

    /**
     * Reads the attributes.
     *
     * @param xml The xml stream.
     */
    @Override
    protected void readAttributes(XmlAttributeReader xml)
    {
        // The base class reads its attributes first, in the same order that writeAttributes uses.
        super.readAttributes(xml);
        if (xml.hasAttribute("title"))
        {
            setTitle(xml.getAttribute("title"));
        }
        if (xml.hasAttribute("creationdate"))
        {
            String timeStamp = xml.getAttribute("creationdate");
            // The date text is stored verbatim as a PDF string; it is parsed only when
            // getCreationDateValue is called.
            getEngineDict().set("CreationDate", new PdfString(getEngineDict(), timeStamp));
        }
        if (xml.hasAttribute("opacity"))
        {
            // Parsing uses the same formatProvider as writing, so a written opacity reads back to
            // the same number.
            setOpacity(DoubleConvert.parse(xml.getAttribute("opacity"), formatProvider));
        }
        if (xml.hasAttribute("subject"))
        {
            setSubject(xml.getAttribute("subject"));
        }
        if (xml.hasAttribute("inreplyto"))
        {
            // The target may not have been read yet, so only its name is kept and linking is left
            // to resolveInReplyTo; the cast requires the document to be an ADocument.
            this.inReplyToName = xml.getAttribute("inreplyto");
            ((ADocument) this.document).registerReply(this);
        }
        if (xml.hasAttribute("replyType"))
        {
            setReplyType(ReplyTypeConverter.parse(xml.getAttribute("replyType")));
        }
    }

    /**
     * Scans this page's annotations in order and links to the first whose name equals
     * inReplyToName; with duplicate names the earliest wins, and with no match IRT is left
     * unchanged.
     */
    @Override
    void resolveInReplyTo()
    {
        for (Annotation rep : getPage().getAnnotations())
        {
            if (Strings.areEqual(rep.getName(), inReplyToName))
            {
                setInReplyTo(rep);
                break;
            }
        }
    }

    /**
     * Reads the contents.
     *
     * @param contents The contents read from xml, by element name.
     */
    @Override
    protected void readContents(KeyValueMap<String, String> contents)
    {
        // Handles three content elements in a fixed order: rich text, then plain contents, then
        // the popup.
        String richText = null;
        if (contents.containsKey("contents-richtext"))
        {
            richText = PdfValues.unescape(contents.get_Item("contents-richtext"));

            // The reader needs a full XML document, so a declaration is prepended when missing;
            // for example "<body>Hi</body>" becomes "<?xml version=\"1.0\"?><body>Hi</body>".
            if (!Strings.startsWith(richText, "<?xml"))
            {
                richText = Strings.concat(new String[]{"<?xml version=\"1.0\"?>", richText});
            }

            // The full rich text, declaration included, is stored in RC before the plain text is
            // extracted from it.
            setRichText(richText);

            XmlTextReader xml = new XmlTextReader(new StringTextReader(richText));
            xml.setIgnoreWhitespace(true);

            // Text nodes are joined with no separator, so "<p>a</p><p>b</p>" yields "ab".
            String text = "";
            while (xml.read())
            {
                // Collects the text nodes of the rich text
                if (xml.getNodeType() == 3)
                {
                    text = Strings.concat(text, xml.getValue());
                }
            }

            // The extracted text is appended to the existing contents instead of replacing them.
            setContents(Strings.concat(new String[]{getContents(), text}));
        }
        // This runs after the rich-text branch, so when both elements are present the plain
        // contents element overwrites the text taken from the rich text.
        if (contents.containsKey("contents"))
        {
            setContents(contents.get_Item("contents"));
        }
        if (contents.containsKey("popup"))
        {
            XmlTextReader xml = new XmlTextReader(new StringTextReader(contents.get_Item("popup")));
            xml.setIgnoreWhitespace(true);
            // The reader is moved onto the first node before readAppearance consumes it.
            xml.read();

            // The popup starts with a trivial rectangle; it is linked both ways (Popup here via
            // setPopup, Parent on the popup) and added to the page before its appearance is read.
            setPopup(new PopupAnnotation(getPage(), Rectangle.getTrivial()));
            getPopup().getEngineDict().set("Parent", getEngineObj());
            getPage().getAnnotations().add(getPopup());
            getPopup().readAppearance(xml);
        }
    }

    /**
     * Initializes the creation date.
     */
    private void initCreationDate()
    {
        // No CreationDate is added when there is no engine dictionary; an existing date is never
        // overwritten here.
        if (getEngineDict() != null)
        {
            if (!getEngineDict().containsKey("CreationDate"))
            {
                // The current time is converted to local time before being formatted as a PDF date
                // string.
                String dt = PdfValues.formatDate(DateTimeValue.now().toLocalTime());
                getEngineDict().add("CreationDate", new PdfString(getEngineObj(), dt));
            }
        }
    }

    /**
     * Gets or sets the title for this markup annotation.
     */
    @Override
    public String getTitle()
    {
        return PdfValues.getString(getEngineDict(), "T");
    }

    @Override
    public void setTitle(String value)
    {
        // Null is stored as an empty string, so getTitle returns "" rather than null afterwards;
        // unlike setSubject, this setter also calls notifyChanged.
        String val = value == null ? Strings.EMPTY : value;
        getEngineDict().set("T", new PdfString(getEngineObj(), val));
        notifyChanged(this);
    }

    public String getRichText()
    {
        // RC may hold either a string or a stream; a stream is read as text to its end, and any
        // other type of value yields null.
        if (getEngineDict().containsKey("RC"))
        {
            if (getEngineDict().get("RC") instanceof IPdfString)
            {
                return PdfValues.getString(getEngineDict(), "RC");
            }
            if (getEngineDict().get("RC") instanceof PdfStream)
            {
                StreamTextReader xml = new StreamTextReader(PdfValues.getStream(getEngineDict(), "RC"));
                try
                {
                    return xml.readToEnd();
                }
                finally
                {
                    if (xml != null)
                    {
                        // The reader is disposed in the finally block, so it is released even when
                        // readToEnd throws.
                        xml.dispose();
                    }
                }
            }
        }
        return null;
    }

    public void setRichText(String value)
    {
        // RC is always written as a string, replacing a stream if one was there, and the
        // appearances are regenerated to reflect the change.
        getEngineDict().set("RC", new PdfString(getEngineDict(), value));
        this.updateAppearances();
    }

    /**
     * Gets or sets the creation date for this markup annotation.
     */
    public Date getCreationDate()
    {
        return DateTimeValue.toDate(getCreationDateValue());
    }

    DateTimeValue getCreationDateValue()
    {
        if (getEngineDict().containsKey("CreationDate"))
        {
            // The cast needs CreationDate to be a string object; any other type throws
            // ClassCastException instead of falling back to the minimum value.
            return PdfDateParser.parse((IPdfString) getEngineDict().get("CreationDate")).getDateTime();
        }
        // A missing date gives the minimum date value in local time rather than null.
        return DateTimeValue.MIN_VALUE.toLocalTime();
    }

    public final void setCreationDate(Date value)
    {
        setCreationDateInternal(DateTimeValue.fromDate(value));
    }

    void setCreationDateInternal(DateTimeValue value)
    {
        // With no engine dictionary the call does nothing; otherwise it replaces an existing date
        // with set or adds a new entry.
        if (getEngineDict() != null)
        {
            String date = PdfValues.formatDate(value.toLocalTime());
            if (getEngineDict().containsKey("CreationDate"))
            {
                getEngineDict().set("CreationDate", new PdfString(getEngineObj(), date));
            }
            else
            {
                getEngineDict().add("CreationDate", new PdfString(getEngineObj(), date));
            }
        }
    }

    /**
     * Gets or sets the subject for this markup annotation.
     */
    public String getSubject()
    {
        return PdfValues.getString(getEngineDict(), "Subj");
    }

    public void setSubject(String value)
    {
        // Null is stored as an empty string; no change notification is sent.
        String val = value == null ? Strings.EMPTY : value;
        getEngineDict().set("Subj", new PdfString(getEngineObj(), val));
    }

    /**
     * A cache for the popup, filled lazily by getPopup or directly by setPopup and readContents.
     */
    private PopupAnnotation popup;

    /**
     * Gets or sets the annotation popup.
     */
    public PopupAnnotation getPopup()
    {
        if (getEngineObj() != null)
        {
            // Once cached, the popup is not looked up again even if the Popup entry changes; while
            // no Popup key exists, the field stays null and the lookup is repeated on each call.
            if (this.popup == null)
            {
                if (getEngineDict().containsKey("Popup"))
                {
                    // The popup is built from the referenced indirect object on this page and
                    // cast; this requires createAnnotation to produce a PopupAnnotation for it.
                    this.popup = (PopupAnnotation) ((createAnnotation(getEngineDict().get("Popup").getIndirectObject(), getPage())));
                }
                return this.popup;
            }
        }
        return this.popup;
    }

    public void setPopup(PopupAnnotation value)
    {
        // The cache and the Popup reference are updated together, so getPopup returns this
        // instance from then on.
        this.popup = value;
        getEngineDict().set("Popup", this.popup.getEngineObj());
    }

    /**
     * Gets or sets the opacity for this markup annotation.
     */
    public double getOpacity()
    {
        // Returns 1.0, fully opaque, when CA is absent.
        return PdfValues.getDouble(getEngineDict(), "CA", 1.0d);
    }

    public void setOpacity(double value)
    {
        getEngineDict().set("CA", new PdfNumber(value));
        this.updateAppearances();
    }

    /**
     * Returns the target object only when IRT is an indirect reference and null otherwise;
     * findStateAnnotation uses it to match replies by object number without a page scan.
     */
    final IndirectObject getInReplyToEngineObj()
    {
        IndirectObject inReplyToEngObj = null;
        if (getEngineDict().containsKey("IRT"))
        {
            PdfPrimitive inReplyToObj = getEngineDict().get("IRT");
            if (inReplyToObj != null && inReplyToObj.isIndirect())
            {
                inReplyToEngObj = inReplyToObj.getIndirectObject();
            }
        }

        return inReplyToEngObj;
    }

    /**
     * Gets or sets the annotation in which this markup annotation is in reply
     * to. The in reply to class is an annotation attribute
     */
    public Annotation getInReplyTo()
    {
        // Tries three strategies in turn: the indirect object number against markup annotations on
        // the page, identity with another annotation's NM entry, and the target dictionary's NM
        // text against annotation names.
        try
        {
            // Null value check for NM case, normal null check for IRT case.
            if (getEngineDict().containsKey("IRT"))
            {
                PdfPrimitive inReplyTo = getEngineDict().get("IRT");
                if (inReplyTo != null)
                {
                    if (inReplyTo.isIndirect())
                    {
                        int inReplyToObjectNumber = inReplyTo.getIndirectObject().getObjectNumber();

                        for (Annotation annotation : getPage().getAnnotations())
                        {
                            // Only MarkupAnnotation instances are accepted for an object-number
                            // match, so a non-markup annotation with that number is skipped.
                            if (TypeHelper.isInstanceOf(annotation, MarkupAnnotation.class) && annotation.getEngineObj().getObjectNumber() == inReplyToObjectNumber)
                            {
                                return annotation;
                            }
                        }
                    }

                    if (getEngineDict().get("IRT") != null)
                    {
                        for (Annotation annotationJ : getPage().getAnnotations())
                        {
                            // The comparison is by reference, so it matches only when IRT is the
                            // very same object stored as that annotation's NM.
                            if (inReplyTo == annotationJ.getEngineDict().get("NM"))
                            {
                                return annotationJ;
                            }
                        }
                    }
                }
                PdfDictionary nextDict = getEngineDict().get("IRT").toDictionary();

                // A target without NM cannot be matched by name, so null is returned.
                if (nextDict.get("NM") == null)
                {
                    return null;
                }
                if (nextDict.containsKey("NM") && (nextDict.getValue("NM").getStringValue() != null || nextDict.getValue("NM").getNameValue() != null))
                {
                    // The NM primitive's toString text is what is compared with each annotation's
                    // name.
                    String inReplyToName = nextDict.get("NM").toString();

                    for (Annotation annotationI : getPage().getAnnotations())
                    {
                        if (Strings.areEqual(annotationI.getName(), inReplyToName))
                        {
                            return annotationI;
                        }
                    }
                }
            }
            return null;
        }
        catch (PdfException e)
        {
            // A PdfException while reading the reply chain is treated as no reply target rather
            // than passed to the caller.
            logger.log(Level.INFO, "Exception occur.", e);
            return null;
        }
    }

    public void setInReplyTo(Annotation value)
    {
        // Stores the target's indirect object, so getInReplyTo resolves it by object number and
        // getInReplyToEngineObj returns it.
        getEngineDict().set("IRT", value.getEngineObj());
    }

    /**
     * Gets or sets the reply type for the class. This class is an annotation
     * property.
     */
    public ReplyType getReplyType()
    {
        // The reply type is read from the RT name on each call; the converter decides the result
        // when RT is absent.
        return ReplyTypeConverter.parse(PdfValues.getName(getEngineDict(), "RT"));
    }

    public void setReplyType(ReplyType value)
    {
        String rt = ReplyTypeConverter.toName(value);
        getEngineDict().set("RT", new PdfName(rt));
    }

    /**
     * Clears the state annotations.
     */
    public final void clearState()
    {
        // The state note is kept and reset to an Undefined model with None state rather than
        // removed from the page.
        TextAnnotation note = findStateAnnotation();
        if (!ObjectHelper.referenceEquals(null, note))
        {
            note.setStateModel(AnnotationStateModel.Undefined);
            note.setState(AnnotationState.None);
        }
    }

    /**
     * Sets the state annotations.
     *
     * @param state State
     * @param title The text to appear as the title in the annotation.
     */
    public final void setReviewState(AnnotationState state, String title)
    {
        // The same hidden note stores both the review and the marked state, so it is created only
        // if findStateAnnotation finds none.
        TextAnnotation note = findStateAnnotation();
        if (ObjectHelper.referenceEquals(null, note))
        {
            note = createStickyNote();
        }

        note.setStateModel(AnnotationStateModel.Review);

        // Marked and Unmarked belong to the Marked model, so under the Review model they are
        // stored as None.
        if (state == AnnotationState.Marked || state == AnnotationState.Unmarked)
        {
            note.setState(AnnotationState.None);
        }
        else
        {
            note.setState(state);
        }

        // The note's text is built from its resulting state and the title; for a title "Reviewer"
        // it reads "<formatted state> set by Reviewer".
        note.setContents(Strings.format("{0} set by {1}", new Object[]{Token.format(note.getCurrentState()), title}));

        note.setTitle(title);
    }

    /**
     * Sets the state annotations.
     *
     * @param state Annotation state
     */
    public final void setReviewState(AnnotationState state)
    {
        // Uses this annotation's own title as the author; a null title reaches the note's
        // setTitle, which stores it as an empty string.
        this.setReviewState(state, this.getTitle());
    }

    public final void setMarkedState(boolean markedState)
    {
        // Switching the shared note to the Marked model replaces any review state it held.
        TextAnnotation note = findStateAnnotation();
        if (ObjectHelper.referenceEquals(null, note))
        {
            note = createStickyNote();
        }

        note.setStateModel(AnnotationStateModel.Marked);
        note.setState(markedState ? AnnotationState.Marked : AnnotationState.Unmarked);
    }

    /**
     * Gets the annotation state.
     */
    public final AnnotationState getState()
    {
        TextAnnotation note = findStateAnnotation();
        if (ObjectHelper.referenceEquals(null, note))
        {
            // Without a state note, the result is None, not null.
            return AnnotationState.None;
        }
        return note.getCurrentState();
    }

    /**
     * Gets the annotation state model.
     */
    public final AnnotationStateModel getStateModel()
    {
        TextAnnotation note = findStateAnnotation();
        if (ObjectHelper.referenceEquals(null, note))
        {
            // Without a state note, the result is Undefined, not null.
            return AnnotationStateModel.Undefined;
        }
        return note.getCurrentStateModel();
    }

    private TextAnnotation createStickyNote()
    {
        // The note is a reply to this annotation, of reply type Reply, with the hidden flag set;
        // these are exactly the conditions findStateAnnotation tests, so later calls find this
        // note.
        TextAnnotation note = new TextAnnotation(getPage(), getRect());
        note.setReplyType(ReplyType.Reply);
        note.setInReplyTo(this);
        note.setSubject("Sticky Note");

        // Hidden (2), no zoom (8) and no rotate (16) flags
        note.setFlags(this.getFlags()
                | 8
                | 0x10
                | 2);
        note.setIcon(1);
        // A fresh unique name lets the note be matched by name, for example by resolveInReplyTo
        // after an XML round trip.
        note.setName(UniqueId.newId().toString());

        // The popup is closed, copies this annotation's flags without the extra bits added to the
        // note, and is parented to the note.
        PopupAnnotation popup = new PopupAnnotation(getPage(), this.getRect());
        popup.setOpen(false);
        popup.setFlags(getFlags());
        popup.setParent(note);
        note.setPopup(popup);

        // Both objects must be in the page's annotation list, or findStateAnnotation, which scans
        // only that list, would not see the note.
        getPage().getAnnotations().add(note);
        getPage().getAnnotations().add(popup);
        return note;
    }

    final TextAnnotation findStateAnnotation()
    {
        // Returns the first TextAnnotation in page order that refers to this annotation's object
        // number, has reply type Reply and has flag bit 2 set; otherwise null.
        TextAnnotation note = null;
        for (Annotation annotation : getPage().getAnnotations())
        {
            if (TypeHelper.isInstanceOf(annotation, TextAnnotation.class))
            {
                TextAnnotation m = (TextAnnotation) annotation;
                if (m.getInReplyToEngineObj() != null && m.getInReplyToEngineObj().getObjectNumber() == this.getEngineObj().getObjectNumber() && m.getReplyType() == ReplyType.Reply && (m.getFlags() & 2) == 2)
                {
                    note = m;
                    break;
                }
            }
        }
        return note;
    }

    /**
     * Builds a two-armed mark at origin whose arms are the origin-to-end direction rotated by
     * angle1 and angle2, given in degrees and converted to radians.
     */
    final IGenericList<Operator> buildArrow(Point origin, Point end, double angle1, double angle2, boolean closedPath)
    {

        GenericList<Operator> ops = new GenericList<Operator>();

        double theta1 = 3.141592653589793 * angle1 / 180;
        double theta2 = 3.141592653589793 * angle2 / 180;
        double deltaX = end.getX() - origin.getX();
        double deltaY = end.getY() - origin.getY();
        /*
         Normalised Vector
        */
        double magnitude = MathUtils.sqrt(deltaX * deltaX + deltaY * deltaY);
        // The unit direction is scaled to 4.5 times the width factor; a border width of 1 gives
        // factor 2, so each arm is 9 units long.
        double nDeltaX = (4.5d * getLineWidthFactor() * deltaX) / magnitude;
        double nDeltaY = (4.5d * getLineWidthFactor() * deltaY) / magnitude;

        /*
         Normalised vector rotated by provided angle
        */
        double rdx1 = nDeltaX * MathUtils.cos(theta1) + nDeltaY * MathUtils.sin(theta1);
        // This matrix rotates by minus theta; for angle 30 and vector (9, 0) it gives (7.79,
        // -4.5), and -30 gives (7.79, 4.5), so the arms open towards end and the tip sits at
        // origin.
        double rdy1 = -nDeltaX * MathUtils.sin(theta1) + nDeltaY * MathUtils.cos(theta1);

        /*
         Normalised vector rotated by second provided angle
        */
        double rdx2 = nDeltaX * MathUtils.cos(theta2) + nDeltaY * MathUtils.sin(theta2);
        double rdy2 = -nDeltaX * MathUtils.sin(theta2) + nDeltaY * MathUtils.cos(theta2);

        /*
         Dash Style
        */
        if (getBorder() != null && getBorder().getDash() != null)
        {
            // The border's dash pattern is applied to the ending so that it matches the line
            // style.
            ops.addItem(new SetDash(getBorder().getDash().getPattern(), 0));
        }

        /*
         Draw arrow
        */
        ops.add(new MoveTo(origin.getX() + rdx2, origin.getY() + rdy2));
        ops.add(new LineTo(origin.getX(), origin.getY()));
        ops.add(new LineTo(origin.getX() + rdx1, origin.getY() + rdy1));
        if (closedPath)
        {
            ops.add(new LineTo(origin.getX() + rdx2, origin.getY() + rdy2));
        }
        ops.add(new Stroke());
        return ops;
    }

    final IGenericList<Operator> buildSlash(Point origin, Point end)
    {
        // The angles -60 and 120 point in opposite directions, so the open path is one straight
        // stroke through origin at 60 degrees to the line.
        return buildArrow(origin, end, -60d, 120d, false);
    }

    final IGenericList<Operator> buildButt(Point origin, Point end)
    {
        // The angles 90 and -90 give a stroke perpendicular to the line, centred on origin, with a
        // total length of twice the arm length.
        return buildArrow(origin, end, 90d, -90d, false);
    }

    final double getLineWidthFactor()
    {
        // The factor is 2 without a border and twice the integer border width otherwise; a width
        // of 3 gives 6.
        int factor = 2;
        if (this.getBorder() != null)
        {
            factor = this.getBorder().getWidth() * 2;
        }
        return (double) factor;
    }

    final IGenericList<Operator> buildReversedArrow(Point origin, Point end, boolean closed)
    {
        // Arms at plus and minus 150 degrees point away from end, so the arrow tip faces towards
        // end.
        return buildArrow(origin, end, 150d, -150d, closed);
    }

    final IGenericList<Operator> buildOpenArrow(Point origin, Point end, boolean closed)
    {
        // Arms at plus and minus 30 degrees open towards end, so the tip points away from the
        // line.
        return buildArrow(origin, end, 30d, -30d, closed);
    }

    final IGenericList<Operator> buildSquare(Point end)
    {
        GenericList<Operator> ops = new GenericList<Operator>();

        /*
         * There's an additional half of the line width on each side
         */
        double halfSize = getLineWidthFactor() * 1.5d;

        /*
         * Build path
         */
        ops.add(new MoveTo(end.getX() - halfSize, end.getY() - halfSize));
        // The corners are visited counter-clockwise, and the path returns to the start before
        // ClosePath joins the last segment cleanly.
        ops.add(new LineTo(end.getX() + halfSize, end.getY() - halfSize));
        ops.add(new LineTo(end.getX() + halfSize, end.getY() + halfSize));
        ops.add(new LineTo(end.getX() - halfSize, end.getY() + halfSize));
        ops.add(new LineTo(end.getX() - halfSize, end.getY() - halfSize));

        /*
         * Close and stroke
         */
        ops.add(new ClosePath());
        ops.add(new Stroke());

        return ops;
    }

    final IGenericList<Operator> buildDiamond(Point end)
    {
        GenericList<Operator> ops = new GenericList<Operator>();

        /*
         Width is equal to double the line width
        */
        double halfSize = getLineWidthFactor();

        /*
         Build path
        */
        ops.add(new MoveTo(end.getX() - halfSize, end.getY()));
        ops.add(new LineTo(end.getX(), end.getY() + halfSize));
        ops.add(new LineTo(end.getX() + halfSize, end.getY()));
        ops.add(new LineTo(end.getX(), end.getY() - halfSize));
        ops.add(new LineTo(end.getX() - halfSize, end.getY()));

        /*
         Close and stroke
        */
        ops.add(new ClosePath());
        ops.add(new Stroke());

        return ops;
    }

    final IGenericList<Operator> buildCircle(Point end)
    {
        GenericList<Operator> ops = new GenericList<Operator>();

        /*
         * Control point offset
         */
        double cp = 4d / 3d * (MathUtils.sqrt(2) - 1d);

        /*
         * Calculate coordinates of control points
         */
        double x = end.getX();
        double y = end.getY();

        /*
         * Radius is equal to half the width and there's an additional half of the line width
         */
        double radius = 1.5d * getLineWidthFactor();
        double a = radius;
        double b = radius;
        double k = b / a;

        /*
         * Build path
         */
        ops.add(new MoveTo(x + a, y));
        ops.add(new CurveTo(x + a, y + b * cp, x + a * cp, y + b, x, y + b));
        ops.add(new CurveTo(x - a * cp, y + b, x - a, y + b * cp, x - a, y));
        ops.add(new CurveTo(x - a, y - b * cp, x - a * cp, y - b, x, y - b));
        ops.add(new CurveTo(x + a * cp, y - b, x + a, y - b * cp, x + a, y));
        ops.add(new ClosePath());
        ops.add(new Stroke());

        return ops;
    }

    final IGenericList<Operator> buildLineEnding(Point origin, Point end, LineEnding le)
    {

        // Circle, square and diamond are centred on origin and ignore end; ClosedArrow is the open
        // arrow with a closed path; any other value, such as a no-ending value, gives an empty
        // list, never null.
        IGenericList<Operator> operators = null;
        switch (le)
        {
            case OpenArrow:
                operators = buildOpenArrow(origin, end, false);
                break;
            case ClosedArrow:
                operators = buildOpenArrow(origin, end, true);
                break;
            case Circle:
                operators = buildCircle(origin);
                break;
            case Square:
                operators = buildSquare(origin);
                break;
            case Diamond:
                operators = buildDiamond(origin);
                break;
            case Slash:
                operators = buildSlash(origin, end);
                break;
            case Butt:
                operators = buildButt(origin, end);
                break;
            case ROpenArrow:
                operators = buildReversedArrow(origin, end, false);
                break;
            case RClosedArrow:
                operators = buildReversedArrow(origin, end, true);
                break;
            default:
                operators = new GenericList<Operator>();
                break;
        }
        return operators;
    }
}
