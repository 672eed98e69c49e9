/*
 * Models a push-button form field. Captions, icons and the icon/caption layout live in the
 * widget's MK dictionary, and the caption and icon setters also patch the matching appearance
 * state form (N, R or D). buildAppearance produces the content-stream operators that draw the
 * background, the border and the caption; the base class calls it, and addAnnotation uses it to
 * fill the down state of each new widget. The image methods force appearance streams to exist,
 * compute placement bounds, and then append an image draw to the N and D streams of the field or
 * of each kid widget.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativeImage;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ImageXObject;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.operators.BT;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePathStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.ET;
import com.belvovio.merger.internal.c.a.pd.operators.Fill;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTextPosition;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;
import com.belvovio.merger.internal.c.a.pd.operators.Re;
import com.belvovio.merger.internal.c.a.pd.operators.SelectFont;
import com.belvovio.merger.internal.c.a.pd.operators.SetDash;
import com.belvovio.merger.internal.c.a.pd.operators.SetGray;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineWidth;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ShowText;
import com.belvovio.merger.internal.c.a.pd.operators.Stroke;
import com.belvovio.merger.internal.c.a.pd.operators.TextShowOperator;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class represents a button AcroForm field.
 */
public class ButtonField extends Field {
    /**
     * Used only to log a failure to measure the caption width in buildAppearance; that failure is
     * otherwise ignored.
     */
    private static final Logger logger = LoggerFactory.getLogger(ButtonField.class.getName());

    //region Private Methods
    private String getMkString(String key) {
        // Returns null when the field has no MK entry or when the MK value does not cast to a
        // dictionary. Otherwise the lookup of key is left to DictionaryValues, including the case
        // where the key is missing.
        if (!getEngineDict().containsKey("MK")) {
            return null;
        }

        PdfDictionary mkDict = TypeCast.cast(getEngineDict().get("MK"), PdfDictionary.class);
        if (mkDict != null) {
            return DictionaryValues.getString(mkDict, key);
        }

        return null;
    }

    private void setMkString(String key, String value) {
        // MK is created first if absent, so the following lookup finds a dictionary; the value is
        // then stored as a PDF string object, replacing any earlier entry under key.
        Characteristics.ensure(getEngineObj());

        PdfDictionary mkDict = TypeCast.cast(getEngineDict().get("MK"), PdfDictionary.class);
        if (null != mkDict) {
            mkDict.set(key, new PdfStringValue(TypeCast.cast(getEngineObj(), PdfDocument.class), value));
        }
    }

    private XForm getMkIcon(String key) {
        // Only an indirect reference under key is wrapped in an XForm. A missing key, a missing MK
        // or a direct value all yield null.
        if (!getEngineDict().containsKey("MK")) {
            return null;
        }

        PdfDictionary mkDict = TypeCast.cast(getEngineDict().get("MK"), PdfDictionary.class);
        if (mkDict != null && mkDict.containsKey(key) && mkDict.get(key) instanceof PdfIndirectObject) {
            return new XForm(TypeCast.cast(mkDict.get(key), PdfIndirectObject.class));
        }

        return null;
    }

    private void applyIcon(XForm form, String iconKey, XForm icon) {
        // form is the icon currently stored under iconKey; when there is one, its engine object is
        // appended to this field's references before MK is overwritten.
        if (form != null) {
            getEngineObj().getReferences().add(form.getEngineObj());
        }

        Characteristics.ensure(getEngineObj());

        PdfDictionary mkDict = TypeCast.cast(getEngineDict().get("MK"), PdfDictionary.class);
        if (null != mkDict) {
            // icon must be non-null, because its engine object is read unconditionally here and
            // again below for the normal icon.
            mkDict.set(iconKey, icon.getEngineObj());
        }

        // Only the normal icon is also drawn into the N appearance stream; the rollover and
        // alternate icons are recorded in MK alone.
        if ("I".equals(iconKey)) {
            // find the first free "FRM<n>" form name
            int counter = 0;
            String name;
            // Probes FRM0, FRM1, and so on until the N resources have no form by that name. With
            // FRM0 and FRM1 taken, name ends as FRM2, because the assignment inside the condition
            // leaves name holding the first free one.
            while (getStates().get_Item("N").getResources().getForms().get_Item(name = StringHelper.format("FRM{0}", new Object[]{counter++})) != null) {
                ;
            }

            icon.setName(name);
            getStates().get_Item("N").getResources().getForms().add(icon);

            // The icon goes in at the index of the first BT operator, so it is drawn before, and
            // therefore under, the caption text; with no BT in the N contents, index 1 is used.
            OperatorSelector selector = new OperatorSelector(new BT());
            getStates().get_Item("N").getContents().accept(selector);

            int insertIndex = 1;
            if (selector.getSelected().size() > 0) {
                insertIndex = TypeCast.cast(selector.getSelected().get(0), Operator.class).getIndex();
            }

            // The save/restore pair keeps the translation used to place the icon from affecting
            // the operators that follow it in the stream.
            getStates().get_Item("N").getContents().insert(insertIndex,
                    new Operator[]
                            {
                                    new GSave(),
                                    new ConcatenateMatrix(1, 0, 0, 1, 31.9, 15.2),
                                    new Do(name),
                                    new GRestore()
                            });
        }

        // Any icon change, including a rollover or alternate one, sets TP to caption below icon,
        // creating MK if needed.
        setICPosition(IconCaptionPosition.CaptionBelowIcon);
    }

    private void updateStateCaption(String state, String caption) {
        // A missing state form is created empty; ensureStates runs first so that the states
        // collection exists for set_Item.
        if (getStates().get_Item(state) == null) {
            ensureStates();
            getStates().set_Item(state, XForm.createNewForm(TypeCast.cast(getEngineObj(), PdfDocument.class)));
        }

        // The N form serves as the template; when the field has no normal appearance, nothing
        // beyond creating the state form happens.
        XForm form = TypeCast.cast(getStates().get_Item("N"), XForm.class);
        if (null != form) {
            // An empty target state is built from N: dictionary keys it lacks are copied over, and
            // N's operators are cloned with every ShowText swapped for one that carries the
            // caption at the same index.
            if (TypeCast.cast(getStates().get_Item(state), XForm.class).getContents().size() == 0) {
                // copy the normal appearance, replacing its text with the caption
                for (String key : form.getEngineObj().getDictionary().getKeys()) {
                    if (!TypeCast.cast(getStates().get_Item(state), XForm.class).getEngineObj().getDictionary().containsKey(key)) {
                        TypeCast.cast(getStates().get_Item(state), XForm.class).getEngineObj().getDictionary().add(key, form.getEngineObj().getDictionary().get(key));
                    }
                }

                // The array matches N's operator count exactly, so each slot is filled by the loop
                // and the order of operators is kept.
                Operator[] operators = new Operator[form.getContents().size()];
                int index = 0;
                for (Operator operator : form.getContents()) {
                    if (operator instanceof ShowText) {
                        ShowText text = new ShowText(caption);
                        text.setIndex(operator.getIndex());
                        operators[index++] = text;
                    } else {
                        operators[index++] = operator;
                    }
                }

                TypeCast.cast(getStates().get_Item(state), XForm.class).getContents().add(operators);
            } else {
                // A state that already has content is patched in place instead. Only its first
                // ShowText is replaced, found through the selector, and the new operator carries
                // the index of the one it supersedes. With no ShowText, the caption reaches MK but
                // is not drawn.
                OperatorSelector selector = new OperatorSelector(new ShowText());
                TypeCast.cast(getStates().get_Item(state), XForm.class).getContents().accept(selector);
                Object o = selector.getSelected().size() > 0 ? selector.getSelected().get(0) : null;
                if (o != null) {
                    ShowText text = new ShowText(caption);
                    text.setIndex(((ShowText) o).getIndex());

                    TypeCast.cast(getStates().get_Item(state), XForm.class).getContents().replace(new Operator[]{text});
                }
            }
        }
    }
    //endregion

    //region Public Properties
    public String getNormalCaption() {
        return getMkString("CA");
    }

    public void setNormalCaption(String caption) {
        // The MK entry is written before the state form is patched. Only the normal caption also
        // reruns updateAppearances; the rollover and down setters patch R and D alone.
        setMkString("CA", caption);
        updateStateCaption("N", caption);
        updateAppearances();
    }

    public String getRolloverCaption() {
        return getMkString("RC");
    }

    public void setRolloverCaption(String caption) {
        setMkString("RC", caption);
        updateStateCaption("R", caption);
    }

    public String getAlternateCaption() {
        return getMkString("AC");
    }

    public void setAlternateCaption(String caption) {
        setMkString("AC", caption);
        // The alternate caption is drawn into the D, or down, appearance state.
        updateStateCaption("D", caption);
    }

    public XForm getNormalIcon() {
        return getMkIcon("I");
    }

    public void setNormalIcon(XForm form) {
        // The current icon is read first so that applyIcon receives both the old and the new form.
        applyIcon(getNormalIcon(), "I", form);
    }

    public XForm getRolloverIcon() {
        return getMkIcon("RI");
    }

    public void setRolloverIcon(XForm form) {
        applyIcon(getRolloverIcon(), "RI", form);
    }

    public XForm getAlternateIcon() {
        return getMkIcon("IX");
    }

    public void setAlternateIcon(XForm form) {
        applyIcon(getAlternateIcon(), "IX", form);
    }

    public IconFit getIconFit() {
        // Built on the field's own engine object each time it is called.
        return new IconFit(getEngineObj());
    }

    public IconCaptionPosition getICPosition() {
        if (getEngineDict().containsKey("MK")) {
            // TP defaults to 0 when absent, which maps to NoIcon, the same result as when the
            // field has no MK at all.
            return positionFromIndex(DictionaryValues.getInt(getEngineDict().get("MK").getDictionary(), "TP", 0));
        }

        return IconCaptionPosition.NoIcon;
    }

    public void setICPosition(IconCaptionPosition position) {
        // ensure guarantees that MK exists, so the chained get below returns a dictionary to write
        // TP into.
        Characteristics.ensure(getEngineObj());

        getEngineDict().get("MK").getDictionary().set("TP", new PdfNumber(positionToIndex(position)));
    }
    //endregion

    //region Constructor
    ButtonField(PdfIndirectObject engineObject, IDocument document) {
        super(engineObject, document);
    }

    public ButtonField() {
        super();
    }
    //endregion

    //region Methods
    /**
     * Calculates and returns positioned image bounds.
     *
     * @param imageWidth  Width of image as double.
     * @param imageHeight Height of image as double.
     * @return Bounds as double array.
     */
    private double[] computeIconBounds(double imageWidth, double imageHeight) {
        // All-zero bounds come back when either image dimension or either field dimension is not
        // positive, so such an image is drawn with zero size.
        double[] bounds = new double[]{0, 0, 0, 0};
        double offsetX = 0;
        double offsetY = 0;
        double spacingX = 0;
        double spacingY = 0;

        Rectangle rectangle = getRectangle(true);

        if (imageHeight > 0 && rectangle.getHeight() > 0 && imageWidth > 0 && rectangle.getWidth() > 0) {
            double aspectRatio = imageWidth / imageHeight;
            double fitWidth;
            double fitHeight;

            // An image that is wider, relative to its height, than the field is fitted to the
            // field width; otherwise it is fitted to the field height, keeping its aspect ratio.
            // For a 100x50 field and a 200x50 image, the ratio 4 exceeds 2, giving a fit of 100
            // wide by 25 high.
            if (aspectRatio > rectangle.getWidth() / rectangle.getHeight()) {
                fitWidth = rectangle.getWidth();
                fitHeight = fitWidth / aspectRatio;
            } else {
                fitHeight = rectangle.getHeight();
                fitWidth = fitHeight * aspectRatio;
            }

            // The leftover space is split equally to center the image. In the example above this
            // gives x 0 and y 12.5, so bounds is {0, 12.5, 100, 25} as x, y, width, height.
            double marginX = (rectangle.getWidth() - fitWidth) / 2;
            double marginY = (rectangle.getHeight() - fitHeight) / 2;
            bounds[0] = marginX;
            bounds[1] = marginY;
            bounds[2] = fitWidth;
            bounds[3] = fitHeight;
        }

        return bounds;
    }

    /**
     * Adds a new image to buttons visuals
     *
     * @param image to be added
     */
    public void addImage(BufferedImage image) {
        // Passes false for isScaled, so the image keeps its aspect ratio and is centered in the
        // field.
        addImage(image, false);
    }

    void addImageData(NativeImage nativeImage) {
        getAppearance(); // force appearance streams to be created

        ImageXObject imageObject = new ImageXObject();
        // This path never stretches the image; its size comes from the native image itself.
        imageObject.setImage(nativeImage);

        applyImageAppearance(imageObject, nativeImage.getWidth(), nativeImage.getHeight(), false);
    }

    /**
     * Adds a new image to buttons visuals
     *
     * @param image    to be added
     * @param isScaled whether the image is stretched over the whole field rectangle
     */
    public void addImage(BufferedImage image, boolean isScaled) {
        getAppearance(); // force appearance streams to be created

        ImageXObject imageObject = new ImageXObject();
        // The AWT image is converted through Bitmap2, while the width and height used for
        // placement are read from the original image.
        imageObject.setImage(Bitmap2.fromImage(image));

        applyImageAppearance(imageObject, image.getWidth(), image.getHeight(), isScaled);
    }

    /**
     * Adds a new image to buttons visuals
     *
     * @param stream   to be added
     * @param isScaled whether the image is stretched over the whole field rectangle
     */
    final void addImageStream(Stream stream, boolean isScaled) {
        getAppearance(); // force appearance streams to be created

        // The stream is decoded once to learn the image size and is also attached to the XObject.
        NativeImage nativeImage = NativeImage.fromStream(stream);
        ImageXObject imageObject = new ImageXObject();
        imageObject.setImage(nativeImage);
        imageObject.setStream(stream);

        applyImageAppearance(imageObject, nativeImage.getWidth(), nativeImage.getHeight(), isScaled);
    }

    private void applyImageAppearance(ImageXObject imageObject, int width, int height, boolean isScaled) {
        XForm xform = null;
        double[] bounds = null;
        Rectangle rectangle = getRectangle(true);
        if (isScaled) {
            // Scaled bounds cover the whole widget rectangle, so the image is stretched without
            // regard to its aspect ratio.
            bounds = new double[]{0, 0, rectangle.getWidth(), rectangle.getHeight()};
        } else {
            bounds = computeIconBounds(width, height);
        }

        // A field with Kids gets the image in each child widget's N and D streams; otherwise the
        // field is its own widget. The same ImageXObject is added to every form, and the R stream
        // is left untouched.
        if (getEngineDict().containsKey("Kids")) {
            for (Annotation annotation : this) {
                addImageToForm(getAppearanceStream("N", (WidgetAnnotation) annotation), imageObject, bounds);
                addImageToForm(getAppearanceStream("D", (WidgetAnnotation) annotation), imageObject, bounds);
            }
        } else {
            addImageToForm(getAppearanceStream("N", this), imageObject, bounds);
            addImageToForm(getAppearanceStream("D", this), imageObject, bounds);
        }
    }

    /**
     * Converts from internal to API identifier
     *
     * @param index internal identifier
     * @return API identifier
     */
    private IconCaptionPosition positionFromIndex(int index) {
        // Maps the TP values 0 through 6 in order onto the enum. Any other value falls back to
        // NoIcon, just as 0 does.
        switch (index) {
            case 0:
                return IconCaptionPosition.NoIcon;
            case 1:
                return IconCaptionPosition.NoCaption;
            case 2:
                return IconCaptionPosition.CaptionBelowIcon;
            case 3:
                return IconCaptionPosition.CaptionAboveIcon;
            case 4:
                return IconCaptionPosition.CaptionToTheRight;
            case 5:
                return IconCaptionPosition.CaptionToTheLeft;
            case 6:
                return IconCaptionPosition.CaptionOverlaid;
        }
        return IconCaptionPosition.NoIcon;
    }

    @Override
    protected void addAnnotation(Annotation annotation) {
        // When appearances are disabled, the method returns before super.addAnnotation, so the
        // annotation is not added at all.
        if (appearanceDisabled) {
            return;
        }

        // The scope wraps both adding the widget and building its down appearance;
        // endAnnotationScope sits in finally so that an exception still closes the scope.
        Document.beginAnnotationScope();
        try {
            super.addAnnotation(annotation);
            // Building with type D yields darkened colors and text shifted by one unit.
            getAppearanceStream("D", annotation).getContents().add(buildAppearance(new AppearanceParameters("D"), annotation));
        } finally {
            Document.endAnnotationScope();
        }
    }

    @Override
    protected void initializeField(PdfDocument pdfDocument) {
        super.initializeField(pdfDocument);

        // Runs after the base initialization. Under the PDF form rules, FT Btn marks a button
        // field, Ff 65536 sets bit 17 (push button), F 4 is the Print annotation flag, and H P
        // selects push highlighting.
        getEngineDict().add("FT", new PdfNameValue("Btn"));
        getEngineDict().add("Ff", new PdfNumber(65536.0));
        getEngineDict().add("F", new PdfNumber(4.0));
        getEngineDict().add("H", new PdfNameValue("P"));
    }

    private java.awt.Color darkenColor(java.awt.Color color, double value) {
        // Each RGB channel is multiplied by value and truncated, while alpha is kept. For example,
        // (200, 100, 50) at 0.85 becomes (170, 85, 42). value must stay within 0 to 1 so that
        // every channel stays within the 0 to 255 range java.awt.Color accepts.
        return new java.awt.Color((int) ((color.getRed() & 0xFF) * value),
                (int) ((color.getGreen() & 0xFF) * value),
                (int) ((color.getBlue() & 0xFF) * value),
                color.getAlpha() & 0xFF);
    }

    @Override
    protected boolean isAppearanceEnabled() {
        return true;
    }

    @Override
    protected List<Operator> buildAppearance(AppearanceParameters parameters, Annotation annotation) {
        String caption = getNormalCaption();
        // The caption falls back from MK CA to the field value and then to the empty string, so
        // ShowText always receives non-null text.
        if (caption == null || StringHelper.equals(caption, StringHelper.Empty)) {
            caption = this.getValue();
        }
        if (caption == null) {
            caption = StringHelper.Empty;
        }

        // The default font size is half the widget height, capped at 14: a height of 20 gives 10,
        // and a height of 40 gives 14. A positive DA size overrides this, and a non-empty DA font
        // name replaces Helv.
        double fontSize = getRect().getHeight() / 2;
        if (fontSize > 14) {
            fontSize = 14;
        }

        String fontName = "Helv";
        if (getDefaultAppearance() != null) {
            if (getDefaultAppearance().getFontSize() > 0) {
                fontSize = getDefaultAppearance().getFontSize();
            }
            if (!StringHelper.equals(getDefaultAppearance().getFontName(), StringHelper.Empty)
                    && getDefaultAppearance().getFontName() != null) {
                fontName = getDefaultAppearance().getFontName();
            }
        }

        List<Operator> operators = new ArrayList<Operator>();

        java.awt.Color backColor = Color2.getDefault().getColors().toAwtColor();
        // The default background color is used unless the MK background has nonzero alpha.
        if ((getCharacteristics().getBackground().getAlpha() & 0xFF) != 0) {
            backColor = getCharacteristics().getBackground();
        }

        java.awt.Color borderColor = getCharacteristics().getBorder();

        java.awt.Color textColor = java.awt.Color.BLACK;
        if (getColor() != null) {
            textColor = getColor().toRgb();
        }

        // Darken colors for the down appearance
        if ("D".equals(parameters.getAppearanceType())) {
            backColor = darkenColor(backColor, 0.85D);
            textColor = darkenColor(textColor, 0.85D);
        }

        Rectangle rectangle = annotation.getRectangle(true);

        // The whole widget rectangle is filled first, so the border and the text paint over it.
        operators.add(new SetRGBColor(backColor));
        operators.add(new Re(0, 0, rectangle.getWidth(), rectangle.getHeight()));
        operators.add(new Fill());

        // Rectangular borders are inset by half the line width so the stroke stays inside the
        // widget; for example, width 2 on a 100x20 widget strokes a 98x18 rectangle from (1, 1).
        // Styles not listed below draw no border.
        if (getBorder() != null) {
            switch (getBorder().getStyle()) {
                case Solid:
                    operators.add(new SetRGBColorStroke(borderColor));
                    operators.add(new SetLineWidth(getBorder().getWidth()));
                    operators.add(new Re(getBorder().getWidth() / 2, getBorder().getWidth() / 2, rectangle.getWidth() - getBorder().getWidth(), rectangle.getHeight() - getBorder().getWidth()));
                    operators.add(new ClosePathStroke());
                    break;

                case Beveled:
                    // The Beveled style fills a white band along the left and top edges, between
                    // insets of one and two border widths.
                    operators.add(new SetGray(1));
                    operators.add(new MoveTo(getBorder().getWidth(), getBorder().getWidth()));
                    operators.add(new LineTo(getBorder().getWidth(), rectangle.getHeight() - getBorder().getWidth()));
                    operators.add(new LineTo(rectangle.getWidth() - getBorder().getWidth(), rectangle.getHeight() - getBorder().getWidth()));
                    operators.add(new LineTo(rectangle.getWidth() - getBorder().getWidth() * 2, rectangle.getHeight() - getBorder().getWidth() * 2));
                    operators.add(new LineTo(getBorder().getWidth() * 2, rectangle.getHeight() - getBorder().getWidth() * 2));
                    operators.add(new LineTo(getBorder().getWidth() * 2, getBorder().getWidth() * 2));
                    operators.add(new Fill());

                    // The matching band on the right and bottom edges uses the background darkened
                    // to 85 percent, and the outer border is stroked afterwards.
                    operators.add(new SetRGBColor(darkenColor(backColor, 0.85D)));
                    operators.add(new MoveTo(rectangle.getWidth() - getBorder().getWidth(), rectangle.getHeight() - getBorder().getWidth()));
                    operators.add(new LineTo(rectangle.getWidth() - getBorder().getWidth(), getBorder().getWidth()));
                    operators.add(new LineTo(getBorder().getWidth(), getBorder().getWidth()));
                    operators.add(new LineTo(getBorder().getWidth() * 2, getBorder().getWidth() * 2));
                    operators.add(new LineTo(rectangle.getWidth() - getBorder().getWidth() * 2, getBorder().getWidth() * 2));
                    operators.add(new LineTo(rectangle.getWidth() - getBorder().getWidth() * 2, rectangle.getHeight() - getBorder().getWidth() * 2));
                    operators.add(new Fill());

                    operators.add(new SetRGBColorStroke(borderColor));
                    operators.add(new SetLineWidth(getBorder().getWidth()));
                    operators.add(new Re(getBorder().getWidth() / 2, getBorder().getWidth() / 2, rectangle.getWidth() - getBorder().getWidth(), rectangle.getHeight() - getBorder().getWidth()));
                    operators.add(new ClosePathStroke());
                    break;

                case Underline:
                    operators.add(new SetRGBColorStroke(borderColor));
                    operators.add(new SetLineWidth(getBorder().getWidth()));
                    // The Underline style strokes a single line across the bottom, at half the
                    // border width above the edge.
                    operators.add(new MoveTo(0, getBorder().getWidth() / 2));
                    operators.add(new LineTo(rectangle.getWidth(), getBorder().getWidth() / 2));
                    operators.add(new ClosePathStroke());
                    break;

                case Dashed:
                    operators.add(new SetRGBColorStroke(borderColor));
                    operators.add(new SetLineWidth(getBorder().getWidth()));
                    // The dash array {3} with phase 0 gives 3-unit dashes separated by 3-unit
                    // gaps.
                    operators.add(new SetDash(new int[]{3}, 0));
                    operators.add(new Re(getBorder().getWidth() / 2, getBorder().getWidth() / 2, rectangle.getWidth() - getBorder().getWidth(), rectangle.getHeight() - getBorder().getWidth()));
                    operators.add(new Stroke());
                    break;

                case Inset:
                    // The Inset style shades the top-left band with the default color at 50
                    // percent and the bottom-right band at 85 percent, instead of Beveled's white
                    // highlight.
                    operators.add(new SetRGBColor(darkenColor(Color2.getDefaults().toAwtColor(), 0.5D)));
                    operators.add(new MoveTo(getBorder().getWidth(), getBorder().getWidth()));
                    operators.add(new LineTo(getBorder().getWidth(), rectangle.getHeight() - getBorder().getWidth()));
                    operators.add(new LineTo(rectangle.getWidth() - getBorder().getWidth(), rectangle.getHeight() - getBorder().getWidth()));
                    operators.add(new LineTo(rectangle.getWidth() - getBorder().getWidth() * 2, rectangle.getHeight() - getBorder().getWidth() * 2));
                    operators.add(new LineTo(getBorder().getWidth() * 2, rectangle.getHeight() - getBorder().getWidth() * 2));
                    operators.add(new LineTo(getBorder().getWidth() * 2, getBorder().getWidth() * 2));
                    operators.add(new Fill());

                    operators.add(new SetRGBColor(darkenColor(Color2.getDefaults().toAwtColor(), 0.85D)));
                    operators.add(new MoveTo(rectangle.getWidth() - getBorder().getWidth(), rectangle.getHeight() - getBorder().getWidth()));
                    operators.add(new LineTo(rectangle.getWidth() - getBorder().getWidth(), getBorder().getWidth()));
                    operators.add(new LineTo(getBorder().getWidth(), getBorder().getWidth()));
                    operators.add(new LineTo(getBorder().getWidth() * 2, getBorder().getWidth() * 2));
                    operators.add(new LineTo(rectangle.getWidth() - getBorder().getWidth() * 2, getBorder().getWidth() * 2));
                    operators.add(new LineTo(rectangle.getWidth() - getBorder().getWidth() * 2, rectangle.getHeight() - getBorder().getWidth() * 2));
                    operators.add(new Fill());

                    operators.add(new SetRGBColorStroke(borderColor));
                    operators.add(new SetLineWidth(getBorder().getWidth()));
                    operators.add(new Re(getBorder().getWidth() / 2, getBorder().getWidth() / 2, rectangle.getWidth() - getBorder().getWidth(), rectangle.getHeight() - getBorder().getWidth()));
                    operators.add(new Stroke());
                    break;
            }
        }

        Font font;
        double textX = 2;
        // Centers the text vertically as 1 + (height - fontSize - 2) / 2; a height of 20 with size
        // 10 gives 5. The width fallback, widget width minus height, remains whenever no font is
        // found or measuring fails.
        double textY = 1 + (rectangle.getHeight() - fontSize - 2) / 2;
        double actualTextWidth = rectangle.getWidth() - rectangle.getHeight();

        // The font is looked up first in the state form's own resources and then in the form's
        // default resources; if neither has it, measuring is skipped.
        if (getStates() == null) {
            font = null;
        } else {
            FontCollection fonts = getStates().get_Item(parameters.getAppearanceType()).getResources().getFonts();
            if (fonts != null && fonts.contains(fontName)) {
                font = fonts.get_Item(fontName);
            } else {
                if (document.getForm().getDefaultResources() != null && document.getForm().getDefaultResources().getFonts().contains(fontName)) {
                    font = document.getForm().getDefaultResources().getFonts().get_Item(fontName);
                } else {
                    font = null;
                }
            }
        }

        if (font != null) {
            try {
                // A measuring failure is logged at INFO and the fallback width is kept.
                actualTextWidth = font.getIPdfFont().measureWidth(caption, fontSize);
            } catch (Exception e) {
                logger.log(Level.INFO, "Exception occur.", e);
            }
        }

        double borderWidth = 0;
        if (getBorder() != null) {
            borderWidth = getBorder().getWidth();
        }

        HorizontalAlignment textAlignment = HorizontalAlignment.Center;
        // Text is centered unless the field dictionary has a Q entry.
        if (getEngineDict().containsKey("Q")) {
            textAlignment = getTextHorizontalAlignment();
        }

        switch (textAlignment) {
            case Left:
                // Left alignment starts after twice the border width plus 1. Center gives, for a
                // width of 100 and text of 40, 1 + (100 - 40 - 2) / 2 = 30. Right with a border of
                // 1 gives 100 - 1 - 40 - 1 = 58.
                textX = borderWidth * 2 + 1;
                break;

            case Center:
                textX = 1 + (rectangle.getWidth() - actualTextWidth - 2) / 2;
                break;

            case Right:
                textX = rectangle.getWidth() - borderWidth - actualTextWidth - 1;
                break;
        }

        // Shift the text for the down appearance
        if ("D".equals(parameters.getAppearanceType())) {
            // Moves one unit right and one unit down, because y grows upward in PDF user space.
            textX += 1;
            textY -= 1;
        }

        // The text object selects the font by its resource name even when no font resource was
        // found for measuring.
        operators.add(new BT());
        operators.add(new SetRGBColor(textColor));
        operators.add(new SelectFont(fontName, fontSize));
        operators.add(new MoveTextPosition(textX, textY));
        operators.add(new ShowText(caption));
        operators.add(new ET());

        return operators;
    }

    public ButtonField(Page page, Rectangle rect) {
        super(page, rect);
    }

    public ButtonField(IDocument document, Rectangle rect) {
        super(document, rect);
    }

    /**
     * Converts from API to internal identifier
     *
     * @param position API identifier
     * @return internal identifier
     */
    private int positionToIndex(IconCaptionPosition position) {
        // The inverse of positionFromIndex, so TP values round-trip through the enum.
        switch (position) {
            case NoIcon:
                return 0;
            case NoCaption:
                return 1;
            case CaptionBelowIcon:
                return 2;
            case CaptionAboveIcon:
                return 3;
            case CaptionToTheRight:
                return 4;
            case CaptionToTheLeft:
                return 5;
            case CaptionOverlaid:
                return 6;
        }
        return 0;
    }

    private String getAppearanceText() {
        // Returns the text of the first text-showing operator in the normal appearance, or an
        // empty string when there is none.
        for (Operator operator : getNormalAppearance().getContents()) {
            if (operator instanceof TextShowOperator) {
                return TypeCast.cast(operator, TextShowOperator.class).getText();
            }
        }
        return "";
    }

    private void addImageToForm(XForm form, ImageXObject imageObject, double[] bounds) {
        // A missing state stream is skipped without drawing.
        if (form != null) {
            // The new image's position is taken as the old count plus one, and its name is read
            // back from the collection after the add.
            int imageIndex = form.getResources().getImages().size() + 1;
            form.getResources().getImages().add(imageObject);
            String imageName = form.getResources().getImages().get_Item(imageIndex).getName();
            // The matrix [w 0 0 h x y] maps the image's unit square onto bounds; for {0, 12.5,
            // 100, 25} the image becomes 100 by 25 at (0, 12.5).
            form.getContents().add(
                    new Operator[]
                            {
                                    new GSave(),
                                    new ConcatenateMatrix(bounds[2], 0, 0, bounds[3], bounds[0], bounds[1]),
                                    new Do(imageName),
                                    new GRestore()
                            });
        }
    }
    //endregion
}
