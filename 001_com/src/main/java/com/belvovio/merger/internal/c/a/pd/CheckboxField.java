/*
 * Models a PDF check-box field on top of its field dictionary. It works out which appearance state
 * names mean on and off, keeps the value (V) and appearance state (AS) entries in step across the
 * field and its child widgets, and builds the normal (N) and down (D) appearance forms that draw
 * the mark. The mark's style is stored as a one-character caption under the CA characteristic, and
 * styleFromCaption and captionFromStyle translate between that character and BoxStyle.
 * allowedStates is a lazily built cache of state names, so code that adds widgets or renames
 * states must call resetAllowedStates afterwards.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.engine.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.EngineArray;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.operators.BT;
import com.belvovio.merger.internal.c.a.pd.operators.ET;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTextPosition;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;
import com.belvovio.merger.internal.c.a.pd.operators.SelectFont;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ShowText;
import com.belvovio.merger.internal.c.a.pd.operators.Stroke;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents PDF checkbox field.
 */
public class CheckboxField extends Field {
    /**
     * Height of each widget that addOption(String) adds below the lowest existing one; for
     * example, a lowest LLY of 700 gives a new rectangle spanning 684 to 700.
     */
    private static final double OPTION_SPACING = 16;

	/// <summary>
    /// Checks that form contents look like those that were created using SetStyle method
    /// (i.e. are filled with one of the recognized checkbox style symbols)
    /// If they are, returns the corresponding style.
    /// Otherwise returns passed defaultBoxStyle
    /// </summary>
    static BoxStyle getStyleFromForm(XForm form, BoxStyle defaultBoxStyle)
    {
        // Only the first ShowText operator is inspected, because every case returns or throws. Any
        // other leading character throws instead of falling back. defaultBoxStyle is returned only
        // when the form is null or contains no ShowText.
        if (form != null)
        {
            // The selector walks the form contents and collects every ShowText operator it meets.
            OperatorSelector selector = new OperatorSelector(new ShowText());
            form.getContents().accept(selector);

            for (Operator op : selector.getSelected()) {
				ShowText showText = (ShowText) op;
				switch (showText.getText().charAt(0)) {
					case '4':
						return BoxStyle.Check;
					case 'n':
						return BoxStyle.Square;
					case 'l':
						return BoxStyle.Circle;
					case '8':
						return BoxStyle.Cross;
					case 'H':
						return BoxStyle.Star;
					case 'u':
						return BoxStyle.Diamond;
					default:
						throw new ArgumentException2("Unrecognized style");
				}
			}
        }
        return defaultBoxStyle;
    }

    /// <summary>
    /// Applies box style to the form contents, i.e. replaces contents in the way to fit the specified style.
    /// </summary>
    static void applyStyleToForm(XForm form, BoxStyle style)
    {
        if (form != null)
        {
            OperatorSelector selector = new OperatorSelector(new ShowText());
            form.getContents().accept(selector);
            // The contents are rewritten only when there is exactly one text operator; with zero
            // or several the form is left untouched.
            if (selector.getSelected().size() == 1)
            {
                ShowText oldShowTextOp = TypeCast.cast(selector.getSelected().get(0), ShowText.class);
                switch (style)
                {
                    case Check:
                        // The new operator reuses the old operator's index, and its character
                        // matches the one captionFromStyle gives for the same style.
                        form.getContents().replace(new Operator[]{new ShowText(oldShowTextOp.getIndex(), "4")});
                        break;
                    case Square:
                        form.getContents().replace(new Operator[]{new ShowText(oldShowTextOp.getIndex(), "n")});
                        break;
                    case Circle:
                        form.getContents().replace(new Operator[]{new ShowText(oldShowTextOp.getIndex(), "l")});
                        break;
                    case Cross:
                        form.getContents().replace(new Operator[]{new ShowText(oldShowTextOp.getIndex(), "8")});
                        break;
                    case Star:
                        form.getContents().replace(new Operator[]{new ShowText(oldShowTextOp.getIndex(), "H")});
                        break;
                    case Diamond:
                        form.getContents().replace(new Operator[]{new ShowText(oldShowTextOp.getIndex(), "u")});
                        break;
                    default:
                        throw new ArgumentException2("Unrecongined style value");
                }
            }
        }
    }


    /**
     * Null means not yet computed; getAllowedStates fills it and resetAllowedStates clears it
     * again.
     */
    private ArrayList<String> allowedStates = null;
    /**
     * Resource name under which createAppearanceForm registers the ZapfDingbats font; SelectFont
     * refers to the font by this name.
     */
    private static String fontResourceName = "ZaDb";

    /**
     * State keys carry a sub-dictionary prefix such as "N.Yes", so the text after the first dot is
     * kept: "N.Yes" gives "Yes" and "D.a.b" gives "a.b". A name without a dot is returned
     * unchanged.
     */
    private String stripBeforeDot(String name)
    {
        int pos = StringHelper.indexOfChar(name, '.');
        if (pos >= 0)
        {
            return StringHelper.substringFrom(name, pos + 1);
        }
        else
        {
            //this is strange
            return name;
        }
    }

    /**
     * Built once: from the field's own states if it has any, otherwise as the union over its
     * widgets. Duplicates are dropped (N.Yes and D.Yes both give Yes), first-seen order is kept,
     * and the result is empty when there is nothing to read. The cached list itself is returned.
     */
    public List<String> getAllowedStates()
    {
        if (allowedStates == null)
        {
            Dictionary2<String, String> nstates = new Dictionary2<String, String>();
            allowedStates = new ArrayList<String>();
            if (getStates() != null) //if we got it for the field itself
            {
                for (String str : getStates().getKeys())
                {
                    String state = stripBeforeDot(str);
                    if (!allowedStates.contains(state))
	                    allowedStates.add(state);
                }
            }
            else if (size()>0) //otherwise collect the states of all annotations
            {
                for(Annotation annotation : this){
                    if (annotation.getStates() != null)
                    {
                        for (String str : annotation.getStates().getKeys())
                        {
                            String state = stripBeforeDot(str);

                            if (!allowedStates.contains(state))
                                allowedStates.add(state);
                        }
                    }
                }
            }
        }
        return allowedStates;
    }

    final void resetAllowedStates(){
        allowedStates = null;
        stateCache = null;
    }

    /**
     * "Yes" wins if present. Otherwise the last allowed state that is neither "Off" nor "No" is
     * used, since the loop never breaks; for example, states [Off, A, B] give "B". With no
     * candidate at all, the result is "Yes".
     */
    public String getOnState()
    {
        String onState = null;
        for (String state : getAllowedStates())
        {
            if ("Yes".equals(state))
                onState = state;
        }
        if (onState == null)
        {
            //otherwise take a state other than "Off" and "No"
            for (String state : getAllowedStates())
            {
                if (!"Off".equals(state) && !"No".equals(state))
                    onState = state;
            }
        }
        if (onState == null)
            onState = "Yes";
        return onState;
    }

    /**
     * "No" is used if it is an allowed state, otherwise "Off".
     */
    String getOffState()
    {
        String offState = "Off";
        for (String state : getAllowedStates())
        {
            if ("No".equals(state))
                offState = state;
        }
        return offState;
    }

    /**
     * Reads only the field-level caption; a missing or unknown caption yields Check.
     */
    public BoxStyle getStyle()
    {
        return styleFromCaption(getNormalCaption());
    }

    public void setStyle(BoxStyle value)
    {
        // The caption is stored first because the appearance operators read it back through
        // getCaptionOf.
        setNormalCaption(captionFromStyle(value));
        updateAppearances();
    }

    @Override
    public String getActiveState()
    {
        // The field's own state is the fallback. Any widget whose state is not "Off" overrides it,
        // and the last such widget wins; if every widget is Off, the field's own value is
        // returned.
        String activeState = super.getActiveState();
        if (size() > 0)
        {
            for (Annotation annot : this)
            {
                if (!"Off".equals(annot.getActiveState()))
                    activeState = annot.getActiveState();
            }
        }
        return activeState;
    }

    @Override
    public void setActiveState(String value)
    {
        // With widgets, AS is set on the field dictionary and recursively on each kid. setValue
        // then writes V, which runs setAppearanceStates once more.
        if (size() > 0)
        {
            setAppearanceStates(this, value, true);
        }
        else
        {
            super.setActiveState(value);
        }
        setValue(value);
    }

    public boolean getChecked()
    {
        return StringHelper.equals(getActiveState(), getOnState());
    }

    public void setChecked(boolean value)
    {
        // V is written before the active state; setActiveState then writes the same value again.
        setValue(value ? getOnState() : getOffState());
        setActiveState(value ? getOnState() : getOffState());

        // XFA data stores "0" for the "Off" state and the state name otherwise. The item is
        // written only for static forms, and only when it differs.
        String val = ("Off".equals(getValue())) ? "0" : getValue();
        if (document != null && document.getForm().getType() == FormType.Static && !(StringHelper.equals(document.getForm().getXFA().get_Item(getFullName()), val)))
            document.getForm().getXFA().set_Item(getFullName(), val);
    }

    CheckboxField(PdfIndirectObject engineObj, IDocument document) {
        super(engineObj, document);
    }

    /**
     * CA holds the one-character style caption that styleFromCaption interprets.
     */
    public String getNormalCaption()
    {
        return getCharacteristic("CA");
    }

    void setNormalCaption(String value)
    {
        setCharacteristic("CA", value);
    }

    private BoxStyle getStyleOf(Annotation annotation)
    {
        return styleFromCaption(getCaptionOf(annotation));
    }

    private String getCaptionOf(Annotation annotation)
    {
        String caption;
        // When the widget dictionary has its own CA key, the field-level CA characteristic is
        // returned. Otherwise the CA inside the widget's MK dictionary is used, and the field
        // caption is the fallback.
        if (annotation.getEngineDict().containsKey("CA"))
        {
            caption = getCharacteristic("CA");
        }
        else if (annotation.getEngineDict().containsKey("MK"))
        {
            PdfDictionary mkDict = annotation.getEngineDict().get("MK").toDictionary();
            if (mkDict.containsKey("CA"))
            {
                caption = DictionaryValues.getString(mkDict, "CA");

            }
            else
            {
                caption = getNormalCaption();
            }
        }
        else
        {
            caption = getNormalCaption();
        }
        return caption;
    }

    public  CheckboxField(Page page, Rectangle rect) {
        super(page, rect);
    }

    public CheckboxField(IDocument document, Rectangle rect) {
        super(document, rect);
    }

    /**
     * Leaves document unset; deepClone and CheckboxField(IDocument) build on it.
     */
    @Deprecated
    public CheckboxField() {
    }

    public CheckboxField(IDocument document)
    {
        this();
        this.document = document;
        initialize(document);
    }

    @Override
    void initializeDictionary(PdfDocument document)
    {
        super.initializeDictionary(document);

        // FT /Btn marks a button field, and F 4 sets the Print annotation flag.
        getEngineDict().add("FT", new PdfNameValue("Btn"));
        getEngineDict().add("F", new PdfNumber(4.0));

        DictionaryObject bdsDict = new DictionaryObject(document);
        // Border style: solid (/S) with a width of 1.
        bdsDict.setEntry("S", new PdfNameValue("S"));
        bdsDict.setEntry("W", new PdfNumber(1.0));
        getEngineDict().add("BS", bdsDict);

        DictionaryObject mkDict = new DictionaryObject(document);
        EngineArray bgArray = new EngineArray(document);
        // A BG array with the single gray component 1 gives a white background. The MK dictionary
        // is attached only if none exists yet.
        mkDict.setEntry("BG", bgArray);
        EngineArray caArray = new EngineArray(document); // created but not used
        caArray.append((PdfObject) new PdfNumber(0.0));
        bgArray.append((PdfObject) new PdfNumber(1.0));
        if (!getEngineDict().containsKey("MK"))
            getEngineDict().add("MK", mkDict);

        DictionaryObject apNDictionary = new DictionaryObject(getEngineObj());
        getEngineDict().add("AP", apNDictionary);
        // V and AS default to "Off" only when they are absent, so existing values survive.
        if (!getEngineDict().containsKey("V"))
        {
            getEngineDict().add("V", new PdfNameValue("Off"));
        }
        if (!getEngineDict().containsKey("AS"))
        {
            getEngineDict().add("AS", new PdfNameValue("Off"));
        }
        // Four appearance forms are created, Off and on for both D and N. When no other state
        // exists yet, getOnState yields "Yes", giving the keys D.Off, D.Yes, N.Off and N.Yes.
        getStates().set_Item("D.Off", createAppearanceForm(false, this));
        getStates().set_Item(StringHelper.format("{0}.{1}", new Object[] {"D",getOnState()}), createAppearanceForm(true, this));
        getStates().set_Item("N.Off", createAppearanceForm(false, this));
        getStates().set_Item(StringHelper.format("{0}.{1}", new Object[] { "N", getOnState() }), createAppearanceForm(true, this));
    }

    @Override
    void updateAnnotationAppearance(Annotation annotation)
    {
        String onState = getOnState();
        // For a widget other than the field itself, the on state comes from the widget's existing
        // D appearance (or N if D is missing): the last key that is not "Off". For example, D keys
        // {Off, Choice1} give "Choice1".
        if (annotation != this)
        {
            //take the on state from the existing appearance
            PdfDictionary states = null;
            PdfDictionary apDict = annotation.getEngineDict().get("AP").toDictionary();
            if (apDict.containsKey("D"))
                states = apDict.get("D").toDictionary();
            else if (apDict.containsKey("N"))
                states = apDict.get("N").toDictionary();
            if (states != null)
            {
                for (String state : states.getKeys())
                {
                    if (!"Off".equals(state))
                        onState = state;
                }
            }
        }
        // All four forms are rebuilt, so any old appearance under these keys is replaced.
        annotation.getAppearance().set_Item("D.Off", createAppearanceForm(false, annotation));
        annotation.getAppearance().set_Item(StringHelper.format("{0}.{1}", new Object[]{"D",onState}), createAppearanceForm(true, annotation));
        annotation.getAppearance().set_Item("N.Off", createAppearanceForm(false, annotation));
        annotation.getAppearance().set_Item(StringHelper.format("{0}.{1}", new Object[]{"N",onState}), createAppearanceForm(true, annotation));

    }

    private XForm createAppearanceForm(boolean state, Annotation annotation)
    {
        XForm form = XForm.createNewForm(getEngineObj());
        // The bounding box is the widget's size at the origin, and the matrix applies the rotation
        // characteristic.
        form.setBBox(new Rectangle(0, 0, annotation.getBoundingRect().getWidth(), annotation.getBoundingRect().getHeight()));

        form.setMatrix(Matrix.rotation(Matrix.getAngle(getCharacteristics().getRotate())));

        form.getResources().getFonts().add(fontResourceName, "ZapfDingbats");

        // endUpdate sits in finally so it always pairs with beginUpdate, even if building the
        // operators throws.
        ADocument.beginUpdate();
        try
        {
            form.getContents().add(createAppearanceOperators(new AppearanceParameters(state), annotation));
        }
        finally
        {
            ADocument.endUpdate();
        }
        return form;
    }

    @Override
    boolean isAppearanceRequired()
    {
        return isBaseAppearanceRequired();
    }

    @Override
    protected List<Operator> createAppearanceOperators(AppearanceParameters parameter, Annotation annotation)
    {
        Rectangle rect = annotation.getBoundingRect();
        double borderWidth = 0;
        if (getBorder() != null)
            borderWidth = getBorder().getWidth();
        // The glyph size is the shorter side minus both borders, and the margins center a square
        // of dw/1.5. Example: a 20×20 rectangle with border 1 gives dw = 18, a square of 12, and
        // margins of 4; the font size is 18.
        double dw = MathHelper.min(rect.getHeight(), rect.getWidth()) - 2 * borderWidth;
        double xMargin = (rect.getWidth() - dw / 1.5) / 2;
        double yMargin = (rect.getHeight() - dw / 1.5) / 2;

        // The mark is wrapped in GSave/GRestore so its color settings do not carry over to later
        // operators.
        List<Operator> s = createBaseOperators(parameter, annotation);
        s.add(new GSave());
        // The mark color is black unless the field has a color.
        java.awt.Color cyan = java.awt.Color.BLACK;
        if (getColor() != null)
            cyan = getColor().toRgb();
        java.awt.Color magenta = java.awt.Color.BLACK;
        int n = getCharacteristics().getBorder().getAlpha() & 255;
        if (n != 0)
            getCharacteristics().getBorder();
        // An unchecked appearance gets only the base operators and the empty save/restore pair.
        if (parameter.isChecked())
        {
            // Cross is drawn as two stroked diagonals inset by 2 units instead of as a font glyph.
            if (getStyleOf(annotation) == BoxStyle.Cross)
            {
                s.add(new SetRGBColorStroke(cyan));
                s.add(new MoveTo(2, 2));
                s.add(new LineTo(annotation.getBoundingRect().getWidth() - 2,
                        annotation.getBoundingRect().getHeight() - 2));
                s.add(new Stroke());
                s.add(new MoveTo(annotation.getBoundingRect().getWidth() - 2, 2));
                s.add(new LineTo(2, annotation.getBoundingRect().getHeight() - 2));
                s.add(new Stroke());
            }
            else
            {
                s.add(new SetRGBColor(cyan));

                s.add(new BT());
                s.add(new MoveTextPosition(xMargin, yMargin));
                s.add(new SelectFont(fontResourceName, dw));
                String caption = getCaptionOf(annotation);

                // A missing or empty caption falls back to "4", the Check character, and only its
                // first character is shown.
                if (caption == null || StringHelper.equals(caption ,StringHelper.Empty))
                    caption = "4";
                String cap = StringHelper.substring(caption, 0, 1);
                s.add(new ShowText(cap));

                s.add(new ET());
            }
        }
        s.add(new GRestore());
        return s;
    }

    /**
     * A key matches when the first occurrence of value ends exactly at the end of the key. For
     * example, key "N.yes1" with value "yes1" gives pos 2, and 2 + 4 = 6 is the key's length. AS
     * becomes value on a match and "Off" otherwise.
     */
    private boolean setAppearanceStates(Annotation widget, String value, boolean resetOthers)
    {
        boolean found = false;
        if (widget.getStates() != null)
        {
            String newState = "Off";
            for (String s : widget.getStates().getKeys())
            {
                int pos = StringHelper.indexOf(s, value);
                if ((pos != -1) && (s.length() == pos + value.length()))
                {
                    newState = value;
                    found = true;
                    //exact match i.e. equal names or ended with value
                    //example:
                    //widget.Values = ..yes1  yes2
                    //value = "yes1" or "yes2"
                    break;
                }
            }
            widget.getEngineDict().put("AS", new PdfNameValue(newState));
        }
        // For a field with kids, found is recomputed: it is true if any kid matched.
        if ((widget instanceof Field) && TypeCast.cast(widget, Field.class).size() > 0)
        {
            found = false;
            for (WidgetAnnotation potentialWidget : TypeCast.cast(widget, Field.class))
            {
                if (setAppearanceStates(potentialWidget, value, false))
                {
                    found = true;
                }
            }
        }
        // "Off" always counts as found, whether or not a state key matched.
        if ("Off".equals(value))
        {
            found = true;
        }
        return found;
    }

    @Override
    public String getValue()
    {
        return super.getValue();
    }

    @Override
    public void setValue(String value)
    {
        // A field without an engine object keeps the value through setDetachedValue.
        if (getEngineObj() == null)
        {
            super.setDetachedValue(value);
            return;
        }
        if (value == null)
        {
            // Null removes V but leaves AS as it is.
            if (getEngineDict().containsKey("V"))
                getEngineDict().remove("V");
        }
        else
        {
            getEngineDict().put("V", new PdfNameValue(value));
            setAppearanceStates(this, value, true);
            // XFA data is updated only for static forms, and only when checkXfaValue rejects the
            // current item; toXfaValue converts the state name.
            if (document != null && document.getForm().getType() == FormType.Static && !(checkXfaValue(document.getForm().getXFA().get_Item(getFullName()))))
            {
                    document.getForm().getXFA().set_Item(getFullName(), toXfaValue(value));
            }
        }
    }

    static String captionFromStyle(BoxStyle style)
    {
        String caption = "4";
        switch (style)
        {
            case Check:
                caption = "4";
                break;
            case Square:
                caption = "n";
                break;
            case Circle:
                caption = "l";
                break;
            case Cross:
                caption = "8";
                break;
            case Star:
                caption = "H";
                break;
            case Diamond:
                caption = "u";
                break;
            // Enum values without a mapped character get a blank caption.
            default:
                caption = " ";
                break;
        }
        return caption;
    }

    static BoxStyle styleFromCaption(String caption) {
		BoxStyle style = BoxStyle.Check;
		// Null, empty or unrecognized captions yield Check. getStyleFromForm throws in the same
		// situation instead.
		if (caption != null && caption.length() > 0) {
			switch (caption.charAt(0)) {
				case '4':
					style = BoxStyle.Check;
					break;
				case 'n':
					style = BoxStyle.Square;
					break;
				case 'l':
					style = BoxStyle.Circle;
					break;
				case '8':
					style = BoxStyle.Cross;
					break;
				case 'H':
					style = BoxStyle.Star;
					break;
				case 'u':
					style = BoxStyle.Diamond;
					break;
				default:
					style = BoxStyle.Check;
					break;
			}
		}
		return style;
	}

    @Override
    public Object deepClone()
    {
        // The clone is a detached field that carries only the name, width and height; it has no
        // document, value, states or widgets.
        CheckboxField newField = new CheckboxField();
        newField.setName(getName());
        newField.setWidth(getWidth());
        newField.setHeight(getHeight());
        return newField;
    }

    /**
     * Returns the first key other than "Off", in the dictionary's key order, or "Yes" when there
     * is none, including when the dictionary is empty.
     */
    private static String getFirstOnState(PdfDictionary dic)
    {
        String onState = "Yes";
        for (String state : dic.getKeys())
        {
            if (!"Off".equals(state))
            {
                onState = state;
                break;
            }
        }
        return onState;
    }

    public final String getExportValue()
    {
        String result = "Yes";
        // The export value is read from the field's own normal-appearance (AP/N) dictionary.
        PdfObject obj = getEngineDict().getNested("AP", "N");
        if (obj.toDictionary() != null)
        {
            result = getFirstOnState(obj.toDictionary());
        }
        return result;
    }

    public final void setExportValue(String value)
    {
        applyExportValue(this, value);
    }

    /**
     * Renames the on state inside each AP sub-dictionary to value. For example, N {Off, Yes} with
     * value "A" becomes N {Off, A}, and AS Yes becomes A.
     */
    private static void applyExportValue(WidgetAnnotation annotation, String value)
    {
        if (!annotation.getEngineDict().containsKey("AP"))
        {
            return;
        }
        PdfDictionary apDict = annotation.getEngineDict().get("AP").toDictionary();
        if (apDict == null)
        {
            return;
        }
        for (String key : apDict.getKeys())
        {
            PdfDictionary apNDict = apDict.get(key).toDictionary();
            if (apNDict == null)
            {
                continue;
            }
            String oldOnState = getFirstOnState(apNDict);
            // Returns from the whole method at the first sub-dictionary whose on state already
            // equals value, so later sub-dictionaries are not visited.
            if (StringHelper.equals(oldOnState, value))
            {
                return;
            }

            // The appearance is copied under the new key before the old key is removed, so the
            // form object is kept. A sub-dictionary with only "Off" yields "Yes" from
            // getFirstOnState and is skipped here.
            if (apNDict.containsKey(oldOnState))
            {
                apNDict.put(value, apNDict.get(oldOnState));
                apNDict.remove(oldOnState);
            }

            // AS is renamed only if it pointed at the old on state; an "Off" AS stays as it is.
            if (annotation.getEngineDict().containsKey("AS") && annotation.getEngineDict().get("AS").toName() != null)
            {
                if (StringHelper.equals(annotation.getEngineDict().get("AS").toName().getName(), oldOnState))
                    annotation.getEngineDict().put("AS", new PdfNameValue(value));
            }
        }
    }

    public final void addOption(String value)
    {
        // The lowest LLY among the field and its widgets becomes the top of the new option, and
        // the new option keeps the field's horizontal extent.
        double lly = getRect().getLLY();
        for (WidgetAnnotation w : this)
        {
            if (w.getRect().getLLY() <= lly)
            {
                lly = w.getRect().getLLY();
            }
        }
        addOptionAt(value, getPage(), new Rectangle(getRect().getLLX(), lly - OPTION_SPACING, getRect().getURX(), lly));
    }

    public final void addOption(String value, Rectangle rect)
    {
        addOptionAt(value, getPage(), rect);
    }

    public final void addOption(String value, int pageNumber, Rectangle rect)
    {
        addOptionAt(value, document.getPages().get_Item(pageNumber), rect);
    }

    final void addOptionAt(String value, Page page, Rectangle rect)
    {
        // The field gets a Kids array before the new widget is created and linked to the page
        // through P.
        ensureKids();
        PdfIndirectObject obj = createWidget(rect);
        obj.getDictionary().put("P", TypeCast.cast(page.getEnginePage(), PdfIndirectObject.class));
        page.getAnnotations().add(new WidgetAnnotation(obj, document));
        // The new widget is found among the field's kids by object id, then gets its export value
        // and fresh appearances.
        for (WidgetAnnotation annotation : this)
        {
            if (annotation.getEngineObj().getObjectId() == obj.getObjectId())
            {
                applyExportValue(annotation, value);
                updateAnnotationAppearance((Annotation)annotation);
                break;
            }
        }
        // The cache is cleared because the new widget adds a state name.
        resetAllowedStates();
    }

    final boolean isSimpleWidget()
    {
        // True for a merged field/widget dictionary, one that has Type but no Kids.
        return getEngineDict() != null && !getEngineDict().containsKey("Kids") && getEngineDict().containsKey("Type");
    }
}
