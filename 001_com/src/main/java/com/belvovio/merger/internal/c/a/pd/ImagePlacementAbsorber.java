/*
 * Walks page content operators and records every place an image is drawn, together with its
 * transformation matrix, blend mode, effective resolution, rotation relative to the page and
 * bounding rectangle. A matrix stack and a blend-mode stack replay the graphics-state operators as
 * they are met. An image XObject draw or an inline ID/EI pair yields a placement. A form draw
 * recurses into the form's operators under a concatenated matrix. A pattern color of PatternType 1
 * is handed to a fresh absorber seeded with the pattern's own matrix. Placements build up in one
 * collection across every visit call, while the stacks are rebuilt for each page.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.commands.InlineImageDataCommand;
import com.belvovio.merger.internal.c.a.pd.internal.commands.InlineImageHeaderCommand;
import com.belvovio.merger.internal.c.a.pd.internal.coloroperators.ColorOperands;
import com.belvovio.merger.internal.c.a.pd.internal.colors.PatternColorOperand;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.document.CharacterUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericStack;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionaryEntry;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.options.RenderOptions;
import com.belvovio.merger.internal.c.a.pd.internal.patterns.PatternForm;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.PageRenderContext;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.EI;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GS;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.ID;
import com.belvovio.merger.internal.c.a.pd.operators.SetAdvancedColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorSpace;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Set;

final public class ImagePlacementAbsorber
{
    /**
     * Never cleared, so visiting several pages or documents with one absorber collects all of
     * their placements together.
     */
    private ImagePlacementCollection imagePlacements = new ImagePlacementCollection();
    /**
     * The top entry is the current transformation matrix, and it is changed in place by cm
     * operators; each page starts from identity.
     */
    private GenericStack<AffineMatrix> matrixStack;
    /**
     * Pushed and popped alongside the matrix stack, so the two stay the same depth.
     */
    private GenericStack<BlendMode> blendModeStack;
    /**
     * Counts image Do draws per XObject name, summed across all pages visited; applyPatternForm
     * reads an inner absorber's counts to avoid adding the same image twice.
     */
    private Dictionary<String, Integer> resourceCounts;
    /**
     * Identity-based set, so forms are matched by collection reference rather than equals; it
     * holds the forms currently on the recursion path.
     */
    private final Set<OperatorCollection> formsInProgress = Collections.newSetFromMap(new IdentityHashMap<OperatorCollection, Boolean>());
    /**
     * Copied onto each page's operator collection before it is processed.
     */
    private boolean readOnly;
    public boolean isReadOnlyMode() { return readOnly; }
    public void setReadOnlyMode(boolean value) { readOnly = value;	}

    public ImagePlacementAbsorber()
    {
        this.setResourceCounts(new Dictionary<String, Integer>());
    }

    public ImagePlacementCollection getImagePlacements()
    {
        return (ImagePlacementCollection)this.imagePlacements;
    }

    final Dictionary<String, Integer> getResourceCounts()
    {
        return this.resourceCounts;
    }

    private void setResourceCounts(Dictionary<String, Integer> value)
    {
        this.resourceCounts = value;
    }

    /**
     * The read-only flag is applied before processing starts, and the collection's document is set
     * again after every page.
     */
    public void visit(Page page)
    {
        OperatorCollection operators = page.getContents();
        operators.setReadOnly(this.isReadOnlyMode());
        this.resetStatesAndProcess(page, operators, page.getResourcesField());
        imagePlacements.setDocument(page.document);
    }

    /**
     * Pages are indexed from 1 to size() inclusive.
     */
    public void visit(IDocument document)
    {
        for (int pageNumber = 1; pageNumber <= document.getPages().size(); pageNumber++)
        {
            this.visit(document.getPages().get_Item(pageNumber));
        }
    }

    private void resetStatesAndProcess(Page page, OperatorCollection operators, Resources resources)
    {
        this.matrixStack = new GenericStack<AffineMatrix>();
        // Identity matrix, so before any cm operator the placement matrix equals the image's own
        // cm chain.
        this.matrixStack.push(new AffineMatrix(1F, 0F, 0F, 1F, 0F, 0F));
        this.blendModeStack = new GenericStack<BlendMode>();
        this.blendModeStack.push(BlendMode.Normal);

        this.processOperators(page, operators, resources);
    }

    // Processes each operator in collection, recursing into forms
    private boolean processOperators(Page page, OperatorCollection operators, Resources resources)
    {
        // Holds the most recent ID operator so the following EI can read its header and refer back
        // to it.
        ID idOperator = null;
        // Page rotation in degrees, subtracted from each image's matrix rotation so reported
        // rotation is relative to the page.
        int pageRotation = CharacterUtils.rotationToDegrees(page.getRotate());

        for (Operator op : operators)
        {
            // GSave operator - push current graphics state to stack
            if (TypeCast.asType(op, GSave.class) != null)
            {
                // A copy is pushed because cm multiplies the top matrix in place; pushing the same
                // object would let changes after q leak back into the saved state after Q.
                this.matrixStack.push(this.matrixStack.peek().copy());
                this.blendModeStack.push(this.blendModeStack.peek());
                continue;
            }

            // GRestore operator - pop graphics state from stack
            if (TypeCast.asType(op, GRestore.class) != null)
            {
                // Both stacks are popped together, which discards any cm or blend-mode change made
                // since the matching GSave.
                this.matrixStack.pop();
                this.blendModeStack.pop();
                continue;
            }

            // concatenate to current matrix
            ConcatenateMatrix opConcatMatrix = TypeCast.asType(op, ConcatenateMatrix.class);
            if (opConcatMatrix != null)
            {
                AffineMatrix m = new AffineMatrix((float)opConcatMatrix.getMatrix().getA(), (float)opConcatMatrix.getMatrix().getB(), (float)opConcatMatrix.getMatrix().getC(), (float)opConcatMatrix.getMatrix().getD(), (float)opConcatMatrix.getMatrix().getE(), (float)opConcatMatrix.getMatrix().getF());
                // Mutates the top entry, so the concatenation lasts until the enclosing GRestore.
                this.matrixStack.peek().multiply(m);
                m = null;
                continue;
            }

            // select graphics state
            GS opGS = TypeCast.asType(op, GS.class);
            if (opGS != null)
            {
                // The chain ExtGState, then the named entry, then BM must all exist; if any is
                // missing the current blend mode is left as it is.
                if (resources.getEngineDict().hasKey("ExtGState"))
                {
                    PdfDictionary gsDict = resources.getEngineDict().get("ExtGState").toDictionary();
                    if (gsDict.hasKey(opGS.getName()))
                    {
                        PdfDictionary extGS = gsDict.getObject(opGS.getName()).toDictionary();
                        if (extGS.hasKey("BM"))
                        {
                            PdfObject bm = extGS.get("BM");
                            String blendModeName = "Normal";
                            // BM may be an array, of which only a leading name is used; an empty
                            // array or a non-name value falls back to Normal.
                            if (bm.isArray())
                            {
                                PdfArray array = bm.toArray();
                                if (array.getCount() > 0)
                                {
                                    if (array.get(0).isName())
                                    {
                                        blendModeName = array.get(0).toName().getValue();
                                    }
                                }
                            }
                            else if (bm.isName())
                            {
                                blendModeName = bm.toName().getValue();
                            }

                            BlendMode p1 = BlendMode.valueOf(blendModeName);
                            // Replacing the top entry rather than pushing keeps stack depth
                            // matched to GSave/GRestore, so a later GRestore undoes the change.
                            this.blendModeStack.pop();
                            this.blendModeStack.push(p1);
                        }
                    }
                }

                opGS = null;
                continue;
            }

            // Do operator - draw image or form
            Do opDo = TypeCast.asType(op, Do.class);
            if (opDo != null)
            {
                // The image lookup is tried first, so a name that resolves as both an image and a
                // form is treated as an image.
                if (isImageResource(resources, opDo.getName()))
                {
                    BlendMode p_bm = this.blendModeStack.peek();
                    // Snapshot of the current matrix, so later cm operators do not alter this
                    // placement's matrix.
                    Matrix p_ctm = new Matrix(this.matrixStack.peek());
                    XImage ximage = resources.getImages().get_Item(opDo.getName());

                    int vDpi = 0, hDpi = 0;
                    float rotDelta = 0;
                    Rectangle placementRectangle = null;
                    // Single-element arrays act as out parameters for computePlacementSize.
                    int[] vDpiTmp = new int[] { vDpi };
                    int[] hDpiTmp = new int[] { hDpi };
                    float[] rotDeltaTmp = new float[] { rotDelta };
                    Rectangle[] placementRectangleTmp = new Rectangle[] { placementRectangle };
                    this.computePlacementSize(p_ctm, ximage, vDpiTmp, hDpiTmp, rotDeltaTmp, placementRectangleTmp);
                    rotDelta = rotDeltaTmp[0];
                    placementRectangle = placementRectangleTmp[0];
                    vDpi = vDpiTmp[0];
                    hDpi = hDpiTmp[0];

                    // Found a suitable image - create the placement
                    ImagePlacement placement = new ImagePlacement(
                        page,
                        ximage,
                        hDpi,
                        vDpi,
                        new CompositingParameters(p_bm),
                        this.getRotationDelta(pageRotation, rotDelta),
                        p_ctm,
                        false,
                        opDo,
                        placementRectangle
                        );

                    // For example, the same XObject name drawn three times, in any pages or forms,
                    // ends with a count of 3.
                    if (this.getResourceCounts().containsKey(opDo.getName()))
                    {
                        // If counts already exists, then get that and increase 1;
                        this.getResourceCounts().set_Item(opDo.getName(), this.getResourceCounts().get_Item(opDo.getName()) + 1);
                    }
                    else
                    {
                        // Add first count for that XImage
                        this.getResourceCounts().addItem(opDo.getName(), 1);
                    }

                    // Add the placement
                    this.imagePlacements.add(placement);
                }
                else if (isFormResource(resources, opDo.getName()))
                {
                    XForm form = resources.getForms().get_Item(opDo.getName());
                    // recursively process the form
                    Resources xObjectResources = resources;
                    // A form without its own Resources entry resolves names against the resources
                    // of the stream that drew it.
                    if (form.engineObj.toStream().hasKey("Resources"))
                    {
                        xObjectResources = form.getResources();
                    }

                    // The form matrix is applied on top of a copy of the current matrix, so the
                    // caller's top entry is not changed.
                    AffineMatrix ctm = this.concatMatrix(form.getMatrix());
                    OperatorCollection formContents = form.getContents();
                    try
                    {
                        // The finally block pops this entry on every path, including the early
                        // return and any exception from the recursive call.
                        this.matrixStack.push(ctm);
                        // If form operator collection is the same as current, then stop, in order to prevent infinite recursion
                        if (ObjectExtensions2.referenceEquals(operators, formContents))
                        {
                            return false;
                        }
                        // Skip forms that are already being processed further up the chain
                        if (this.formsInProgress.add(formContents))
                        {
                            try
                            {
                                this.processOperators(page, formContents, xObjectResources);
                            }
                            finally
                            {
                                // Removed once finished, so the same form drawn again later as a
                                // sibling is processed again.
                                this.formsInProgress.remove(formContents);
                            }
                        }
                    }
                    finally
                    {
                        this.matrixStack.pop();
                    }
                }

                opDo = null;
                continue;
            }

            // SetColorSpace - ignored
            SetColorSpace opSetColorSpace = TypeCast.asType(op, SetColorSpace.class);
            if (opSetColorSpace != null)
            {
                continue;
            }

            // SetAdvancedColor - collect images of pattern colors
            SetAdvancedColor opSetAdvancedColor = TypeCast.asType(op, SetAdvancedColor.class);
            if (opSetAdvancedColor != null)
            {
                // Only pattern colors can yield placements here; other color operators fall
                // through harmlessly.
                this.handlePatternColor(page, resources, opSetAdvancedColor);

                opSetAdvancedColor = null;
                continue;
            }

            // Begin processing extracting data for the inline image xobject
            ID opInlineImageID = TypeCast.asType(op, ID.class);
            if (opInlineImageID != null)
            {
                idOperator = opInlineImageID;
                opInlineImageID = null;
                continue;
            }

            // For inline image, we must have a pair of ID and EI operators
            EI opEI = TypeCast.asType(op, EI.class);
            if (opEI != null)
            {
                // The header comes from the remembered ID operator's command and the pixel data
                // from the EI operator's command.
                InlineImageHeaderCommand idCommand = (InlineImageHeaderCommand)idOperator.getCommand();
                InlineImageDataCommand eiCommand = (InlineImageDataCommand)opEI.getCommand();

                // Create the xobject for inline image
                PageRenderContext context = new PageRenderContext(page.document.getEngineDoc(), page.getEnginePage(), new RenderOptions());
                // The header command is added to a fresh render context so that createImage can
                // build the image entry from both parts.
                context.getCommands().add(idCommand);

                // Create the XImage object directly from stream data. 
                PdfDictionaryEntry imageXObject = eiCommand.createImage(context, resources);

                XImage image = new XImage(imageXObject);
                BlendMode p_bm = this.blendModeStack.peek();
                // Built from the matrix's elements, giving the same snapshot behavior as the Do
                // path.
                Matrix p_ctm = new Matrix(this.matrixStack.peek().getElements());

                int vDpi = 0, hDpi = 0;
                float rotDelta = 0;
                Rectangle placementRectangle = null;
                int[] vDpiTmp = new int[] { vDpi };
                int[] hDpiTmp = new int[] { hDpi };
                float[] rotDeltaTmp = new float[] { rotDelta };
                Rectangle[] placementRectangleTmp = new Rectangle[] { placementRectangle };
                this.computePlacementSize(p_ctm, image, vDpiTmp, hDpiTmp, rotDeltaTmp, placementRectangleTmp);
                rotDelta = rotDeltaTmp[0];
                placementRectangle = placementRectangleTmp[0];
                vDpi = vDpiTmp[0];
                hDpi = hDpiTmp[0];

                // Found a suitable image - create the placement
                ImagePlacement placement = new ImagePlacement(
                    page,
                    image,
                    hDpi,
                    vDpi,
                    new CompositingParameters(p_bm),
                    this.getRotationDelta(pageRotation, rotDelta),
                    p_ctm,
                    true,
                    idOperator,
                    placementRectangle
                    );

                // Inline images have no resource name, so they are not counted; the placement is
                // flagged as inline and refers to the ID operator.
                this.imagePlacements.add(placement);

                // Nullify the operator
                opEI = null;
            }
        }
        // Every path returns false, and callers ignore the result.
        return false;
    }

    /**
     * Returns a new matrix and leaves the stack untouched; a null m yields an unchanged copy of
     * the current top.
     */
    private AffineMatrix concatMatrix(Matrix m)
    {
        AffineMatrix value = this.matrixStack.peek().copy();
        if (m != null)
        {
            value.multiply(new AffineMatrix((float)m.getA(), (float)m.getB(), (float)m.getC(), (float)m.getD(), (float)m.getE(), (float)m.getF()));
        }
        return value;
    }

    /**
     * hres and vres are the lengths of the matrix's first two column vectors, the rendered size in
     * points of the unit square the image fills. Dividing pixel dimensions by this and multiplying
     * by 72 gives dots per inch: a 300-pixel-wide image under a matrix with a=72, b=0 gives hres
     * 72 and hDpi 300.
     */
    private void computePlacementSize(Matrix p_ctm, XImage image, int[] vDpi, int[] hDpi, float[] rotDelta, Rectangle[] placementRectangle)
    {
        double hres = MathHelper.sqrt(MathHelper.pow(p_ctm.getElements()[0], 2) + MathHelper.pow(p_ctm.getElements()[1], 2));
        double vres = MathHelper.sqrt(MathHelper.pow(p_ctm.getElements()[2], 2) + MathHelper.pow(p_ctm.getElements()[3], 2));

        double width = image.getWidth();
        double height = image.getHeight();

        hDpi[0] = TypeCast.castToInt(MathHelper.round(width * 72.0 / hres), 14);
        vDpi[0] = TypeCast.castToInt(MathHelper.round(height * 72.0 / vres), 14);
        rotDelta[0] = PageRenderContext.getRotationAngle(p_ctm.getElements());
        // The unit square is transformed because image space maps the whole image onto it, so the
        // result is the drawn area on the page.
        placementRectangle[0] = p_ctm.transform(new Rectangle(0, 0, 1, 1));
    }

    private void handlePatternColor(Page page, Resources resources, SetAdvancedColor colorOp)
    {
        // Each check below returns without effect when its step is missing: no operands, an
        // operand kind other than 6, no Pattern resource, or no entry for the name.
        ColorOperands operands = TypeCast.asType(colorOp.getCommand(), ColorOperands.class);

        if (operands.getOperands().size() == 0)
        {
            return;
        }

        PatternColorOperand patternColor = operands.getOperands().get_Item(0).resolve();
        if (patternColor.kind != 6)
        {
            return;
        }

        String patternKey = patternColor.getName();
        if (!resources.engineDict.hasKey("Pattern"))
        {
            return;
        }

        PdfDictionary patternDict = resources.engineDict.getObject("Pattern").toDictionary();
        if (!patternDict.hasKey(patternKey))
        {
            return;
        }

        PdfObject patternObject = patternDict.getObject(patternKey);
        PdfDictionary patternObjDict = patternObject.toDictionary();

        // Only pattern dictionaries whose PatternType is 1 are walked for images.
        if (patternObjDict != null && patternObjDict.hasKey("PatternType") && patternObjDict.get("PatternType").toNumber().toInt() == 1)
        {
            this.applyPatternForm(page, resources, colorOp, new PatternForm(patternObject.toIndirect()));
        }
    }

    /**
     * Images come from two sources: those the pattern's content actually draws, found by an inner
     * absorber, and any remaining image XObjects in the pattern's resources, placed directly with
     * the pattern matrix.
     */
    private void applyPatternForm(Page page, Resources resources, SetAdvancedColor colorOp, PatternForm pattern)
    {
        Matrix matrix = new Matrix(pattern.getMatrix());

        PdfDictionary patternResources = pattern.getDictionary().hasKey("Resources") ? pattern.getDictionary().get("Resources").toDictionary() : null;

        // A separate absorber keeps its own counts and form recursion set, so the inner walk does
        // not change this absorber's counts.
        ImagePlacementAbsorber innerAbsorber = new ImagePlacementAbsorber();
        innerAbsorber.blendModeStack = new GenericStack<BlendMode>();
        innerAbsorber.matrixStack = new GenericStack<AffineMatrix>();
        innerAbsorber.blendModeStack.push(this.blendModeStack.peek());
        float[] e = matrix.getElements();
        // The inner walk starts from the pattern matrix alone, not concatenated with the current
        // matrix, and inherits the current blend mode.
        innerAbsorber.matrixStack.push(new AffineMatrix(e[0], e[1], e[2], e[3], e[4], e[5]));
        // The pattern's own resources are used when it declares them; otherwise names resolve
        // against the resources in force where the color was set.
        innerAbsorber.processOperators(page, pattern.getContents(), patternResources != null ? pattern.getResources() : resources);

        if (patternResources != null && patternResources.hasKey("XObject"))
        {
            PdfDictionary xObjects = patternResources.getObject("XObject").toDictionary();
            Iterator xImageNames = xObjects.getKeys().iterator();
            while (xImageNames.hasNext())
            {
                String xImageName = (String)xImageNames.next();
                PdfObject xObject = xObjects.getObject(xImageName);
                // Images the inner walk already counted are skipped here, so they are not added a
                // second time.
                if (XImage.isImage(xObject) && !innerAbsorber.getResourceCounts().containsKey(xImageName))
                {
                    XImage image = new XImage(xObject.toStream());

                    double width = image.getWidth();
                    double height = image.getHeight();
                    // Only the a and d scale factors are used, so rotation or skew in the pattern
                    // matrix is not taken into account here.
                    double scaledWidth = image.getWidth() * matrix.getA();
                    double scaledHeight = image.getHeight() * matrix.getD();

                    // abs keeps the result positive under mirrored scales and floor truncates: a
                    // 100-pixel width with a=50 gives 100*72/50 = 144.
                    int hDpi = (int)MathHelper.floor(MathHelper.abs(width * 72.0 / scaledWidth));
                    int vDpi = (int)MathHelper.floor(MathHelper.abs(height * 72.0 / scaledHeight));

                    float rotDelta = PageRenderContext.getRotationAngle(matrix.getElements());
                    // Unlike the Do path, the rectangle is the image's pixel size transformed
                    // rather than the unit square.
                    Rectangle placementRectangle = matrix.transform(new Rectangle(0, 0, width, height));
                    int pageRotation = CharacterUtils.rotationToDegrees(page.getRotate());

                    ImagePlacement placement = new ImagePlacement(
                        page,
                        image,
                        hDpi,
                        vDpi,
                        new CompositingParameters(this.blendModeStack.peek()),
                        this.getRotationDelta(pageRotation, rotDelta),
                        matrix,
                        false,
                        colorOp,
                        placementRectangle
                        );

                    this.imagePlacements.add(placement);
                }
            }
        }

        // Only inner placements that report themselves valid are merged into this absorber's
        // collection.
        Iterator innerPlacements = innerAbsorber.getImagePlacements().iterator();
        while (innerPlacements.hasNext())
        {
            ImagePlacement placement = (ImagePlacement)innerPlacements.next();
            if (placement.isValid())
            {
                imagePlacements.add(placement);
            }
        }
    }

    private static boolean isImageResource(Resources resources, String name)
    {
        return resources.getImages().contains(name);
    }

    private static boolean isFormResource(Resources resources, String name)
    {
        return resources.getForms().get_Item(name) != null;
    }

    /**
     * Subtracts the page rotation from the image rotation and normalizes the difference; for
     * example, an image rotated 90 on a page rotated 90 gives 0.
     */
    private static float getRotationDelta(float current, float value)
    {
        return CharacterUtils.normalizeAngle(value - current);
    }
}
