/*
 * Models a PDF line annotation whose line-specific state is kept in the annotation's engine
 * dictionary, with the Measure entry also cached in one field. Getters read entries such as L, LE,
 * IC, LL, CO and IT and fall back to defaults when they are absent, while setters write fresh
 * entries; the two endpoint setters rebuild the whole four-number L array and keep the other point
 * by reading it back first. XFDF export and import map XML attributes onto these same accessors,
 * and a serialized measure element is parsed from the leftover values. Appearance generation sizes
 * a padded form box around the endpoints and emits stroke operators for the line and its endings.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.engine.EngineArray;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DoubleHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StringReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElementReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GS;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;
import com.belvovio.merger.internal.c.a.pd.operators.SetDash;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineWidth;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.Stroke;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Represents a line annotation.
 */
public final class LineAnnotation extends MarkupAnnotation
{
    /**
     * Records, at INFO level, the exceptions that the coordinate and leader-line getters catch
     * before they return their fallback values.
     */
    private static final Logger logger = LoggerFactory.getLogger(LineAnnotation.class.getName());
    /**
     * Lazily built by getMeasure from the "Measure" dictionary entry; setMeasure replaces it and
     * updates the entry together, so the two stay in step.
     */
    private Measure measure = null;

    /**
     * Writes one "line" element: base attributes, then the two endpoints, then each optional
     * attribute only when its dictionary key exists, then an optional nested "measure" element,
     * and finally the extra attributes before the element closes.
     */
    @Override
    void writeXfdf(XmlWriter writer)
    {
        writer.writeStartElement("line");
        writeBaseAttributes(writer);

        // L is required because getStarting and getEnding fall back to a trivial point without it,
        // which would otherwise be written as real coordinates.
        if (!this.getEngineDict().hasKey("L"))
        {
            final String msg = "There is a problem with an annotation. Required entry is absent.";
            throw new PdfException(msg);
        }

        // Each point is written as "x,y" using the annotation's culture, e.g. a start of (10, 20)
        // becomes start="10,20".
        writer.writeAttributeString("start", StringExtensions.format(this.culture, "{0},{1}", this.getStarting().getX(), this.getStarting().getY()));
        writer.writeAttributeString("end", StringExtensions.format(this.culture, "{0},{1}", this.getEnding().getX(), this.getEnding().getY()));

        if (this.getEngineDict().hasKey("LE"))
        {
            // Both ends are written whenever LE exists, taken from slots 0 and 1 of the LE array.
            writer.writeAttributeString("head", LineEndingConverter.toString(this.getStartingStyle()));
            writer.writeAttributeString("tail", LineEndingConverter.toString(this.getEndingStyle()));
        }

        if (this.getEngineDict().hasKey("IC"))
        {
            writer.writeAttributeString("interior-color", this.getInteriorColor().toString());
        }

        if (this.getEngineDict().hasKey("LL"))
        {
            writer.writeAttributeString("leaderLength", DoubleHelper.toString(this.getLeaderLine(), this.culture));
        }

        if (this.getEngineDict().hasKey("LLE"))
        {
            writer.writeAttributeString("leaderExtend", DoubleHelper.toString(this.getLeaderLineExtension(), this.culture));
        }

        if (this.getEngineDict().hasKey("Cap"))
        {
            // The boolean Cap entry is written as the literal "yes" or "no", which readXfdf
            // matches exactly.
            writer.writeAttributeString("caption", this.getShowCaption() ? "yes" : "no");
        }

        if (this.getEngineDict().hasKey("IT"))
        {
            writer.writeAttributeString("intent", LineIntentMapper.getName(this.getIntent()));
        }

        if (this.getEngineDict().hasKey("LLO"))
        {
            writer.writeAttributeString("leader-offset", DoubleHelper.toString(this.getLeaderLineOffset(), this.culture));
        }

        if (this.getEngineDict().hasKey("CP"))
        {
            writer.writeAttributeString("caption-style", TokenSource.toName(this.getCaptionPosition()));
        }

        if (this.getEngineDict().hasKey("CO"))
        {
            // The two-number CO array is split into separate horizontal and vertical attributes.
            writer.writeAttributeString("caption-offset-h", DoubleHelper.toString(this.getCaptionOffset().getX(), this.culture));
            writer.writeAttributeString("caption-offset-v", DoubleHelper.toString(this.getCaptionOffset().getY(), this.culture));
        }

        if (this.getEngineDict().hasKey("BS"))
        {
            // Border attributes are written by the border object itself, onto the same line
            // element.
            this.getBorder().writeXfdf(writer);
        }

        if (this.getEngineDict().hasKey("Measure"))
        {
            // The measure object writes its content inside a child element that this method opens
            // and closes around it.
            writer.writeStartElement("measure");
            this.getMeasure().writeXfdf(writer);
            writer.writeEndElement();
        }

        writeExtraAttributes(writer);

        writer.writeEndElement();
    }

    /**
     * Reads the attributes of the current "line" element back through the same setters that the
     * writer's getters read, then passes any remaining values to loadFromDictionary.
     */
    @Override
    void readXfdf(XmlElementReader reader)
    {
        readBaseAttributes(reader);

        if (reader.hasAttribute("start"))
        {
            // The attribute is split on commas and only the first two parts are used, e.g. "10,20"
            // gives x = 10 and y = 20.
            String[] c = StringExtensions.split(reader.getAttribute("start"), ',');
            double x = DoubleHelper.parse(c[0], this.culture);
            double y = DoubleHelper.parse(c[1], this.culture);
            // When L does not exist yet, setStarting stores the trivial point returned by
            // getEnding as the end; the following "end" attribute then replaces it.
            this.setStarting(new Point(x, y));
        }

        if (reader.hasAttribute("end"))
        {
            String[] c = StringExtensions.split(reader.getAttribute("end"), ',');
            double x = DoubleHelper.parse(c[0], this.culture);
            double y = DoubleHelper.parse(c[1], this.culture);
            this.setEnding(new Point(x, y));
        }

        if (reader.hasAttribute("head"))
        {
            this.setStartingStyle(LineEndingConverter.toEnum(reader.getAttribute("head")));
        }

        if (reader.hasAttribute("tail"))
        {
            this.setEndingStyle(LineEndingConverter.toEnum(reader.getAttribute("tail")));
        }

        if (reader.hasAttribute("interior-color"))
        {
            this.setInteriorColor(Color.parse(reader.getAttribute("interior-color")));
        }

        if (reader.hasAttribute("leaderLength"))
        {
            this.setLeaderLine(DoubleHelper.parse(reader.getAttribute("leaderLength"), this.culture));
        }

        if (reader.hasAttribute("leaderExtend"))
        {
            this.setLeaderLineExtension(DoubleHelper.parse(reader.getAttribute("leaderExtend"), this.culture));
        }

        if (reader.hasAttribute("caption"))
        {
            // Only the exact value "yes" turns the caption on; any other value, including "Yes",
            // turns it off.
            this.setShowCaption("yes".equals(reader.getAttribute("caption")));
        }

        if (reader.hasAttribute("intent"))
        {
            this.setIntent(LineIntentMapper.fromName(reader.getAttribute("intent")));
        }

        if (reader.hasAttribute("leader-offset"))
        {
            this.setLeaderLineOffset(DoubleHelper.parse(reader.getAttribute("leader-offset"), this.culture));
        }

        if (reader.hasAttribute("caption-style"))
        {
            this.setCaptionPosition(TokenSource.fromName(reader.getAttribute("caption-style")));
        }

        // The offset is set only when both halves are present, and both are parsed with the
        // invariant culture rather than the annotation's culture.
        if (reader.hasAttribute("caption-offset-h") && reader.hasAttribute("caption-offset-v"))
        {
            double x = DoubleHelper.parse(reader.getAttribute("caption-offset-h"), CultureInfo.getInvariantCulture());
            double y = DoubleHelper.parse(reader.getAttribute("caption-offset-v"), CultureInfo.getInvariantCulture());
            this.setCaptionOffset(new Point(x, y));
        }

        // A fresh Border is always attached before reading, so the border read here replaces any
        // border the annotation had before.
        this.setBorder(new Border(this));
        this.getBorder().readXfdf(reader);

        // The remaining values go through loadFromDictionary, where a "measure" entry, if present,
        // is parsed as XML.
        Dictionary<String, String> dict = XfdfReader.readValues(reader);
        this.loadFromDictionary(dict);
    }

    @Override
    protected void loadFromDictionary(Dictionary<String, String> dict)
    {
        // Base-class keys are loaded first; only the "measure" key is handled here.
        super.loadFromDictionary(dict);

        if (dict.containsKey("measure"))
        {
            // The "measure" value is XML text; whitespace nodes are ignored so the scans below see
            // only element nodes.
            XmlReader xmlReader = new XmlReader(new StringReader(dict.get_Item("measure")));
            xmlReader.setIgnoreWhitespace(true);

            // The new Measure is stored in the dictionary and the cache before it reads its
            // content from the XML.
            this.setMeasure(new Measure(this));
            // skip to the opening "measure" element (node type 1)
            while (xmlReader.read())
            {
                if (xmlReader.getNodeType() == 1 && "measure".equals(xmlReader.getName()))
                {
                    break;
                }
            }

            // The reader sits on the opening measure element when this is called; if no such
            // element exists, the scan has already consumed all input.
            this.getMeasure().readXfdf(xmlReader);

            // skip to the closing "measure" element (node type 15)
            while (xmlReader.read())
            {
                if (xmlReader.getNodeType() == 15 && "measure".equals(xmlReader.getName()))
                {
                    break;
                }
            }
        }
    }

    /**
     * Gets the starting point in user space units.
     */
    public Point getStarting()
    {
        // Any exception while reading, such as a missing L entry or too few numbers, is logged and
        // yields the trivial point.
        try
        {
            PdfArray coords = this.getEngineDict().get("L").toArray();
            return new Point(coords.get(0).toNumber().toDouble(),
                    coords.get(1).toNumber().toDouble());
        }
        catch (Exception ex)
        {
            logger.log(Level.INFO, "Exception occur.", ex);
            return Point.getTrivial();
        }
    }

    /**
     * Sets the starting point in user space units.
     */
    public void setStarting(Point value)
    {
        // Builds a new array [x1, y1, x2, y2] and keeps the current end point, e.g. L = [0, 0,
        // 100, 50] and setStarting(10, 10) gives [10, 10, 100, 50].
        PdfArray coords = new EngineArray(this.getEngineObj());
        coords.add(new PdfNumber(value.getX()));
        coords.add(new PdfNumber(value.getY()));

        coords.add(new PdfNumber(this.getEnding().getX()));
        coords.add(new PdfNumber(this.getEnding().getY()));

        this.getEngineDict().set("L", coords);
    }

    /**
     * Gets the style to be used in drawing the starting point of the line.
     */
    public LineEnding getStartingStyle()
    {
        // The start style is the name in slot 0 of LE; a missing or non-array LE means
        // LineEnding.None.
        if (this.getEngineDict().hasKey("LE") && this.getEngineDict().getEntry("LE").toArray() != null)
        {
            return LineEndingConverter.toEnum(this.getEngineDict().get("LE").toArray().get(0).toName().toString());
        }

        return LineEnding.None;
    }

    /**
     * Sets the style to be used in drawing the starting point of the line.
     */
    public void setStartingStyle(LineEnding value)
    {
        // An existing LE array is reused only when it has exactly two entries; otherwise a new
        // [None, None] array replaces it.
        PdfArray le = null;
        if (this.getEngineDict().hasKey("LE"))
        {
            le = this.getEngineDict().get("LE").toArray();
            if (le.getCount() != 2)
            {
                le = null;
            }
        }

        if (le == null)
        {
            le = new EngineArray(this.getEngineDict());
            le.add(new PdfNameValue("None"));
            le.add(new PdfNameValue("None"));
            this.getEngineDict().set("LE", le);
        }

        // Only slot 0 is replaced, so the end style survives, e.g. LE = [None, ClosedArrow] with
        // OpenArrow gives [OpenArrow, ClosedArrow]; the appearance is then regenerated.
        le.removeAt(0);
        le.insert(new PdfNameValue(LineEndingConverter.toString(value)), 0);
        this.updateAppearances();
    }

    /**
     * Gets the ending point in user space units.
     */
    public Point getEnding()
    {
        // The end point is read from slots 2 and 3 of L; with no L, or an L that is not an array,
        // the trivial point is returned.
        if (this.getEngineDict().hasKey("L") && this.getEngineDict().getEntry("L").toArray() != null)
        {
            PdfArray coords = this.getEngineDict().get("L").toArray();
            return new Point(coords.get(2).toNumber().toDouble(),
                    coords.get(3).toNumber().toDouble());
        }
        else
        {
            return Point.getTrivial();
        }
    }

    /**
     * Sets the ending point in user space units.
     */
    public void setEnding(Point value)
    {
        // Mirrors setStarting: the current start point is read back first so that only slots 2 and
        // 3 change.
        PdfArray coords = new EngineArray(this.getEngineObj());
        coords.add(new PdfNumber(this.getStarting().getX()));
        coords.add(new PdfNumber(this.getStarting().getY()));

        coords.add(new PdfNumber(value.getX()));
        coords.add(new PdfNumber(value.getY()));

        this.getEngineDict().set("L", coords);
    }

    /**
     * Gets the style to be used in drawing the ending point of the line.
     */
    public LineEnding getEndingStyle()
    {
        // The end style is the name in slot 1 of LE, defaulting to LineEnding.None.
        if (this.getEngineDict().hasKey("LE") && this.getEngineDict().getEntry("LE").toArray() != null)
        {
            return LineEndingConverter.toEnum(this.getEngineDict().get("LE").toArray().get(1).toName().toString());
        }

        return LineEnding.None;
    }

    /**
     * Sets the style to be used in drawing the ending point of the line.
     */
    public void setEndingStyle(LineEnding value)
    {
        // Same reuse rule as setStartingStyle: anything other than a two-entry LE array is
        // replaced by [None, None].
        PdfArray le = null;
        if (this.getEngineDict().hasKey("LE"))
        {
            le = this.getEngineDict().get("LE").toArray();
            if (le.getCount() != 2)
            {
                le = null;
            }
        }

        if (le == null)
        {
            le = new EngineArray(this.getEngineDict());
            le.add(new PdfNameValue("None"));
            le.add(new PdfNameValue("None"));
            this.getEngineDict().set("LE", le);
        }

        // Only slot 1 is replaced, keeping the start style, and the appearance is regenerated.
        le.removeAt(1);
        le.insert(new PdfNameValue(LineEndingConverter.toString(value)), 1);
        this.updateAppearances();
    }

    /**
     * Gets the array of numbers specifying the color to be used for filling the endings of the line.
     */
    public Color getInteriorColor()
    {
        // Copies every number of IC, whatever their count, into a Color, e.g. [1, 0, 0] gives a
        // three-component color; without IC the result is null.
        if (this.getEngineDict().hasKey("IC"))
        {
            PdfArray arr = this.getEngineDict().get("IC").toArray();
            double[] data = new double[arr.getCount()];
            for (int i = 0; i < arr.getCount(); i++)
            {
                data[i] = arr.get(i).toNumber().toDouble();
            }

            return new Color(data);
        }
        else
        {
            return null;
        }
    }

    /**
     * Sets the array of numbers specifying the color to be used for filling the endings of the line.
     */
    public void setInteriorColor(Color value)
    {
        // Writes one number per color component, in the order of the Color's data.
        PdfArray coords = new EngineArray(this.getEngineDict());
        for (double c : value.getData())
        {
            coords.add(new PdfNumber(c));
        }

        this.getEngineDict().set("IC", coords);
    }

    /**
     * Gets the length of leader lines in points.
     */
    public double getLeaderLine()
    {
        try
        {
            // A DecodeException while reading LL is logged and reported as a length of 0.
            return this.getEngineDict().get("LL").toNumber().toDouble();
        }
        catch (DecodeException ex)
        {
            logger.log(Level.INFO, "Exception occur.", ex);
            return 0;
        }
    }

    /**
     * Sets the length of leader lines in points.
     */
    public void setLeaderLine(double value)
    {
        this.getEngineDict().set("LL", new PdfNumber(value));
    }

    /**
     * Gets the length of the leader line extension in points.
     */
    public double getLeaderLineExtension()
    {
        // A missing LLE entry reads as 0.0.
        return DictionaryValues.getDouble(this.getEngineDict(), "LLE", 0.0);
    }

    /**
     * Sets the length of the leader line extension in points.
     */
    public void setLeaderLineExtension(double value)
    {
        this.getEngineDict().set("LLE", new PdfNumber(value));
    }

    /**
     * Gets a value indicating whether or not the text of a contents is shown inside the annotation on the screen.
     */
    public boolean getShowCaption()
    {
        // A missing Cap entry means the caption is not shown.
        return DictionaryValues.getBoolean(this.getEngineDict(), "Cap", false);
    }

    /**
     * Sets a value indicating whether or not the text of a contents is shown inside the annotation on the screen.
     */
    public void setShowCaption(boolean value)
    {
        this.getEngineDict().set("Cap", new PdfBoolean(value));
    }

    /**
     * Gets the length of leader line offset in points.
     */
    public double getLeaderLineOffset()
    {
        // A missing LLO entry reads as 0.0.
        return DictionaryValues.getDouble(this.getEngineDict(), "LLO", 0.0);
    }

    /**
     * Sets the length of leader line offset in points.
     */
    public void setLeaderLineOffset(double value)
    {
        this.getEngineDict().set("LLO", new PdfNumber(value));
    }

    /**
     * Gets the offset value of the caption.
     */
    public Point getCaptionOffset()
    {
        try
        {
            // A DecodeException while reading CO is logged and yields the trivial point.
            PdfArray coords = this.getEngineDict().get("CO").toArray();
            return new Point(coords.get(0).toNumber().toDouble(),
                    coords.get(1).toNumber().toDouble());
        }
        catch (DecodeException ex)
        {
            logger.log(Level.INFO, "Exception occur.", ex);
            return Point.getTrivial();
        }
    }

    /**
     * Sets the offset value of the caption.
     */
    public void setCaptionOffset(Point value)
    {
        PdfArray coords = new EngineArray(this.getEngineDict());
        coords.add(new PdfNumber(value.getX()));
        coords.add(new PdfNumber(value.getY()));

        this.getEngineDict().set("CO", coords);
    }

    /**
     * Gets a value indicating the caption position.
     */
    public CaptionPosition getCaptionPosition()
    {
        // The CP name is mapped to a CaptionPosition by TokenSource, the same mapping that
        // setCaptionPosition and the XFDF code use.
        return TokenSource.fromName(DictionaryValues.getName(this.getEngineDict(), "CP"));
    }

    /**
     * Sets a value indicating the caption position.
     */
    public void setCaptionPosition(CaptionPosition value)
    {
        this.getEngineDict().set("CP", new PdfNameValue(TokenSource.toName(value)));
    }

    /**
     * Gets the measure dictionary that specifies the scale, ratio or translation of the annotation.
     */
    public Measure getMeasure()
    {
        // The wrapper is built only once from the Measure dictionary and then cached; null is
        // returned when the entry is absent or is not a dictionary.
        if (this.measure == null && this.getEngineDict().hasKey("Measure") &&
                this.getEngineDict().getEntry("Measure").toDictionary() != null)
        {
            this.measure = new Measure(this.getEngineDict().getEntry("Measure").toDictionary());
        }

        return this.measure;
    }

    /**
     * Sets the measure dictionary that specifies the scale, ratio or translation of the annotation.
     */
    public void setMeasure(Measure value)
    {
        // Passing null removes the entry, and the cache is cleared as well.
        if (value == null)
        {
            this.getEngineDict().remove("Measure");
        }
        else
        {
            this.getEngineDict().set("Measure", value.toEngineObject());
        }

        this.measure = value;
    }

    @Override
    public void accept(AnnotationSelector visitor)
    {
        // Double dispatch: the visitor receives this object through its LineAnnotation overload.
        visitor.visit(this);
    }

    /**
     * Initializes a new instance of the {@link LineAnnotation} class.
     *
     * @param doc The document the annotation belongs to.
     * @param starting The starting point of the line annotation.
     * @param ending The ending point of the line annotation.
     */
    public LineAnnotation(IDocument doc, Point starting, Point ending)
    {
        super(doc);
        // Subtype is written before the points; setStarting then stores a trivial end point until
        // setEnding replaces it.
        this.getEngineDict().add("Subtype", new PdfNameValue("Line"));
        this.setStarting(starting);
        this.setEnding(ending);
        // The size is the distance between the points along each axis, e.g. (10, 20) to (110, 70)
        // gives width 100 and height 50.
        this.setWidth(MathHelper.abs(this.getStarting().getX() - this.getEnding().getX()));
        this.setHeight(MathHelper.abs(this.getStarting().getY() - this.getEnding().getY()));
    }

    LineAnnotation(PdfIndirectObject obj, IDocument doc)
    {
        // Wraps an existing indirect object; its Subtype and points are read from that object as
        // they are.
        super(obj, doc);
    }

    /**
     * Initializes a new instance of the {@link LineAnnotation} class.
     *
     * @param page The page to add the annotation to.
     * @param rect The positioning rectangle of the annotation.
     * @param starting The starting point of the line annotation.
     * @param ending The ending point of the line annotation.
     */
    public LineAnnotation(Page page, Rectangle rect, Point starting, Point ending)
    {
        // The size comes from the given rectangle, so no width or height is derived from the
        // points here.
        super(page, rect);
        this.getEngineDict().add("Subtype", new PdfNameValue("Line"));
        this.setStarting(starting);
        this.setEnding(ending);
    }

    /**
     * Gets the intent of the line annotation.
     */
    public LineIntent getIntent()
    {
        // The IT name is mapped to a LineIntent by LineIntentMapper.
        return LineIntentMapper.fromName(DictionaryValues.getName(this.getEngineDict(), "IT"));
    }

    /**
     * Sets the intent of the line annotation.
     */
    public void setIntent(LineIntent value)
    {
        // Undefined leaves any existing IT entry unchanged instead of removing it.
        if (value != LineIntent.Undefined)
        {
            this.getEngineDict().set("IT", new PdfNameValue(LineIntentMapper.toName(value)));
        }
    }

    @Override
    boolean hasDirectAppearance()
    {
        return true;
    }

    private double getBoundsPadding()
    {
        // Five times the stroke width, e.g. a stroke width of 2 gives a margin of 10 units.
        return this.getStrokeWidth() * 5.0;
    }

    @Override
    void moveToRectangle(Page page, Rectangle rect)
    {
        // Moves both points by the same offset so that the lower-left corner of their bounding box
        // lands on the rectangle's lower-left corner, e.g. start (30, 40), end (10, 80) and corner
        // (100, 100) give dx 90, dy 60, start (120, 100) and end (100, 140).
        double startingX = MathHelper.min(this.getStarting().getX(), this.getEnding().getX());
        double startingY = MathHelper.min(this.getStarting().getY(), this.getEnding().getY());
        double dx = rect.getLLX() - startingX;
        double dy = rect.getLLY() - startingY;
        // dx and dy are computed before either setter runs; setStarting keeps the old end, so the
        // next line still shifts the original end point.
        this.setStarting(new Point(this.getStarting().getX() + dx, this.getStarting().getY() + dy));
        this.setEnding(new Point(this.getEnding().getX() + dx, this.getEnding().getY() + dy));

        double padding = this.getBoundsPadding();
        this.setRect(new Rectangle(rect.getLLX() - padding, rect.getLLY() + padding, rect.getURX() - padding, rect.getURY() + padding));
    }

    @Override
    XForm createAppearanceForm(String resources, Annotation parent)
    {
        // The form box is the points' bounding box grown by the padding on every side, e.g. (10,
        // 20) to (110, 70) with stroke width 1 gives (5, 15, 115, 75).
        XForm form = super.createAppearanceForm(resources, parent);
        double padding = this.getBoundsPadding();
        form.setBBox(new Rectangle(
                MathHelper.min(this.getStarting().getX(), this.getEnding().getX()) - padding,
                MathHelper.min(this.getStarting().getY(), this.getEnding().getY()) - padding,
                MathHelper.max(this.getStarting().getX(), this.getEnding().getX()) + padding,
                MathHelper.max(this.getStarting().getY(), this.getEnding().getY()) + padding));
        // Translates by the negated lower-left corner, so the box's lower-left corner maps to the
        // origin of the annotation rectangle.
        form.setMatrix(new Matrix(1, 0, 0, 1, -form.getBBox().getLLX(), -form.getBBox().getLLY()));
        // The parent's rectangle is resized to the padded box so that it covers the whole drawing.
        parent.setRect(form.getBBox());
        return form;
    }

    /**
     * Builds the line appearance inside a saved graphics state: colors, optional transparency,
     * optional width and dash, the main stroke, and then one decoration for each end whose style
     * is not None.
     */
    protected List<Operator> buildLineOperators(AppearanceParameters parameters, Annotation parent)
    {
        List<Operator> ops = new List<Operator>();
        ops.addItem(new GSave());
        // The annotation color is used for both fill and stroke.
        ops.addItem(new SetRGBColor(this.getColor().toRgb()));
        ops.addItem(new SetRGBColorStroke(this.getColor().toRgb()));
        if (this.getOpacity() < 1)
        {
            // Refers to a graphics-state resource by the name TransGs; it is added only when the
            // opacity is below 1.
            ops.addItem(new GS("TransGs"));
        }

        double dx = this.getEnding().getX() - this.getStarting().getX();
        double dy = this.getEnding().getY() - this.getStarting().getY();
        // cosa and sina form the unit direction from start to end, scaled below by the border
        // width into a step of one border width along the line.
        double len = MathHelper.sqrt(dx * dx + dy * dy);
        double cosa = dx / len;
        double sina = dy / len;

        if (this.getBorder() != null)
        {
            cosa *= (double) this.getBorder().getWidth();
            sina *= (double) this.getBorder().getWidth();
        }

        Point starting = this.getStarting();
        // A styled end pulls the stroke inward by one step, e.g. start (0, 0), end (100, 0) and
        // border width 2 give a step of (2, 0) and a stroke that starts at (2, 0).
        if (this.getStartingStyle() != LineEnding.None)
        {
            starting = new Point(this.getStarting().getX() + cosa, this.getStarting().getY() + sina);
        }

        Point ending = this.getEnding();
        if (this.getEndingStyle() != LineEnding.None)
        {
            ending = new Point(this.getEnding().getX() - cosa, this.getEnding().getY() - sina);
        }

        // The decorations are anchored one further step inward, e.g. (4, 0) and (96, 0) in the
        // example above, whatever the end styles are.
        Point shortStarting = new Point(starting.getX() + cosa, starting.getY() + sina);
        Point shortEnding = new Point(ending.getX() - cosa, ending.getY() - sina);

        // Width and dash are set only when a border exists; without one, the stroke uses the
        // current graphics-state width.
        if (this.getBorder() != null)
        {
            ops.addItem(new SetLineWidth(this.getBorder().getWidth()));
            if (this.getBorder().getDash() != null)
            {
                ops.addItem(new SetDash(this.getBorder().getDash().getPattern(), 0));
            }

            ops.addItem(new SetLineWidth(this.getBorder().getWidth()));
        }

        // The main segment is stroked before the decorations, so they are drawn on top of it.
        ops.addItem(new MoveTo(starting.getX(), starting.getY()));
        ops.addItem(new LineTo(ending.getX(), ending.getY()));
        ops.addItem(new Stroke());

        // Arrows use the arrow builder with a closed or open flag; every other non-None style goes
        // to createLineEndingOperators; the start decoration points from the inner start toward
        // the inner end.
        switch (this.getStartingStyle())
        {
            case None:
                break;
            default:
                ops.addRange(this.createLineEndingOperators(shortStarting, shortEnding, this.getStartingStyle()));
                break;
            case OpenArrow:
                ops.addRange(this.createArrowOperators(shortStarting, shortEnding, false));
                break;
            case ClosedArrow:
                ops.addRange(this.createArrowOperators(shortStarting, shortEnding, true));
                break;
        }

        // The end decoration uses the same anchors with start and end swapped, so it faces the
        // opposite way.
        switch (this.getEndingStyle())
        {
            case None:
                break;
            default:
                ops.addRange(this.createLineEndingOperators(shortEnding, shortStarting, this.getEndingStyle()));
                break;
            case OpenArrow:
                ops.addRange(this.createArrowOperators(shortEnding, shortStarting, false));
                break;
            case ClosedArrow:
                ops.addRange(this.createArrowOperators(shortEnding, shortStarting, true));
                break;
        }

        // Restores the state saved at the top, so the colors, width and dash do not leak into
        // later content.
        ops.addItem(new GRestore());
        return ops;
    }

    /**
     * Strokes an arrowhead at startingPoint: two wing points at ±22 degrees around a vector of 2.1
     * stroke widths along the direction toward endingPoint, joined through a tip pushed back by
     * 0.16 of that vector; closed adds a third side.
     */
    final List<Operator> createArrowOperators(Point startingPoint, Point endingPoint, boolean closed)
    {
        final double m = 22.0;
        final double n = 2.1;
        final double k = 0.16;

        List<Operator> opers = new List<Operator>();

        // 22 degrees in radians
        double radians = 0.3839724354387525;
        double dx = endingPoint.getX() - startingPoint.getX();
        double dy = endingPoint.getY() - startingPoint.getY();
        double len = MathHelper.sqrt(dx * dx + dy * dy);
        // With stroke width 1 and direction (1, 0): nx = 2.1 and ny = 0, giving wing 1 ≈ (1.947,
        // -0.787) and wing 2 ≈ (1.947, 0.787) from the anchor, and a tip at (-0.336, 0).
        double nx = n * getStrokeWidth() * dx / len;
        double ny = n * getStrokeWidth() * dy / len;
        double vx1 = nx * MathHelper.cos(radians) + ny * MathHelper.sin(radians);
        double vy1 = -nx * MathHelper.sin(radians) + ny * MathHelper.cos(radians);
        double vx2 = nx * MathHelper.cos(-radians) + ny * MathHelper.sin(-radians);
        double vy2 = -nx * MathHelper.sin(-radians) + ny * MathHelper.cos(-radians);

        // The border's dash is applied again, so the arrow lines follow the same pattern as the
        // main stroke.
        if (this.getBorder() != null && this.getBorder().getDash() != null)
        {
            opers.addItem(new SetDash(this.getBorder().getDash().getPattern(), 0));
        }

        opers.addItem(new MoveTo(startingPoint.getX() + vx2, startingPoint.getY() + vy2));
        opers.addItem(new LineTo(startingPoint.getX() - k * nx, startingPoint.getY() - k * ny));
        opers.addItem(new LineTo(startingPoint.getX() + vx1, startingPoint.getY() + vy1));

        if (closed)
        {
            // Closing back to wing 2 makes a triangle, which is only stroked, not filled.
            opers.addItem(new LineTo(startingPoint.getX() + vx2, startingPoint.getY() + vy2));
        }

        opers.addItem(new Stroke());
        return opers;
    }

    @Override
    public AnnotationType getAnnotationType()
    {
        return AnnotationType.Line;
    }

    @Override
    public void changeAfterResize(Matrix matrix)
    {
        // Both endpoints are mapped through the resize matrix, and then the appearance is rebuilt
        // from the new points.
        this.setStarting(matrix.transform(this.getStarting()));
        this.setEnding(matrix.transform(this.getEnding()));
        this.updateAppearances();
    }

    @Override
    protected java.util.List<Operator> getAppearanceOperators(AppearanceParameters parameters, Annotation parent)
    {
        // The appearance stream content comes entirely from buildLineOperators.
        return this.buildLineOperators(parameters, parent);
    }
}
