/*
 * Records drawing calls as a tree of render nodes, one tree per page, and collects finished pages
 * in a list. startPage gives each page an outer group holding the page transform and an inner
 * group where drawing starts; transforms, clips and saved states add groups below it and move the
 * insertion point, while fills, strokes, images and text become leaves of the current group. A
 * tracked matrix and device-space clip run alongside the tree so setTransform can append only the
 * difference. Copies share the page list, node stack, insertion point and image cache but clone
 * matrix and clip.
 */
package com.belvovio.merger.internal.c.a.pd.internal.device;

import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.DrColor;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Vp8Matrix;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.HotkeyPrefix;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Pen2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.TextFont;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Brush;
import com.belvovio.merger.internal.foundation.rendering.ApsNode;
import com.belvovio.merger.internal.foundation.rendering.BoundsCalculator;
import com.belvovio.merger.internal.foundation.rendering.ColorNode;
import com.belvovio.merger.internal.foundation.rendering.ContainerNode;
import com.belvovio.merger.internal.foundation.rendering.GlyphRun;
import com.belvovio.merger.internal.foundation.rendering.BetaSemicolonEntityName;
import com.belvovio.merger.internal.foundation.rendering.AumlSemicolonEntityName;
import com.belvovio.merger.internal.foundation.rendering.BopfSemicolonEntityName;
import com.belvovio.merger.internal.foundation.rendering.GroupNode;
import com.belvovio.merger.internal.foundation.rendering.ImageNode;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.DeviceBase;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.DeviceUtils;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.MatrixPaint;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.PaintStyle;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.TokenSource;
import com.belvovio.merger.internal.c.a.pd.internal.layout.Message;
import com.belvovio.merger.internal.c.a.pd.internal.layout.PageSizes;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontManager;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageCodecs;
import com.belvovio.merger.internal.c.a.pd.internal.fontprogram.CachedFontProgram;
import com.belvovio.merger.internal.c.a.pd.internal.fontprogram.FontProgram;
import com.belvovio.merger.internal.c.a.pd.internal.fontprogram.FontRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.state.GraphicsState;
import com.belvovio.merger.internal.c.a.pd.internal.text.FontStyleHelper;
import com.belvovio.merger.internal.c.a.pd.internal.naming.DeviceNames;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Device that records drawing operations into a tree of render nodes,
 * one tree per page.
 */
public class ApsDevice extends DeviceBase implements TokenSource
{
    /**
     * Fully qualified class name, used to namespace the warning and error switch keys below so
     * they cannot clash with plain page property names.
     */
    private static final String CLASS_NAME = ApsDevice.class.getName();

    /**
     * Page property keys read through isEnabled, getPageProperty and getInsets; TRANSPARENT and
     * BACKGROUND select the branch taken by setBackground.
     */
    public static final String TRANSPARENT = "Transparent";

    public static final String BACKGROUND = "Background";

    public static final String BACKGROUND_COLOR = "BackgroundColor";

    public static final String PAGE_SIZE = "PageSize";

    public static final String PAGE_MARGINS = "PageMargins";

    public static final String ORIENTATION = "Orientation";

    /**
     * Name handed to newPage by beginPage; newPage does not use its argument.
     */
    public static final String EMPTY = "";

    public static final String EMBED_FONTS = "EmbedFonts";

    /**
     * Switch checked by logWarning; warnings are collected only when it is enabled.
     */
    public static final String EMIT_WARNINGS_KEY = CLASS_NAME + ".EMIT_WARNINGS";

    public static final String EMIT_ERRORS_KEY = CLASS_NAME + ".EMIT_ERRORS";

    public static final String VERSION_PREFIX = "Aspose.Page for .NET ";

    /**
     * Magnitude of the page transform's scale; startPage negates it on the y axis to flip
     * coordinates.
     */
    private static final double UNIT_SCALE = 1.0;

    /**
     * When true, the next ensureRestored pops one saved graphics state and clears the flag; starts
     * true, copies take it from their constructor argument, and startPage sets it again from the
     * second page on.
     */
    protected boolean dirty = true;
    private static Matrix2 flipTransform;
    /**
     * Kept in step with the tree by the transform methods; setTransform diffs against it and
     * addCurrentPage resets it to identity.
     */
    private AffineTransform transform; // Current transformation matrix
    /**
     * Snapshot of the matrix taken by saveClip and reapplied to each page after the first.
     */
    protected AffineTransform clipTransform;
    /**
     * Intersection of every clip shape so far; null means no clip.
     */
    private Area clip; // Device coordinates
    private FontProgram font; // Current font program
    /**
     * Counts pages started by startPage, plus one when commitPage adds the first page; closePages
     * and resetAll lower it.
     */
    protected int pageCount;
    /**
     * Finished page trees; the same list object is shared with every copy made from this device.
     */
    private List<BetaSemicolonEntityName> pages;
    private BetaSemicolonEntityName currentPage;
    /**
     * Group that receives new nodes; clips, transforms and saved states move it up and down the
     * page tree.
     */
    private GroupNode currentNode;
    private ApsNode lastNode; // Last added node that is not a GroupNode
    /**
     * Groups to return to on restoreGraphicsState, pushed by saveGraphicsState; shared by copies.
     */
    private LinkedList<GroupNode> nodeStack;
    /**
     * Set by pushState so that the next pushState can first close a clipped group it opened.
     */
    private boolean pendingRestore = false;
    /**
     * Number of saves not yet restored; static, so one count serves every instance, and init
     * resets it to zero.
     */
    private static int saveDepth = 0;
    /**
     * Image resources keyed first by image name, then by the caller's key, so the same image is
     * encoded once per key.
     */
    private Map<String, Map<Object, AumlSemicolonEntityName>> imageCache = new HashMap<>();

    public ApsDevice()
    {
        init();
    }

    public ApsDevice(Dimension size)
    {
        super(size);
        init();
    }

    //Resets the Device to its original state
    @Override
    public void reset()
    {
        super.reset();
        // init assigns a fresh page list and node stack rather than clearing them, so copies still
        // holding the old ones keep their pages.
        init();
    }

    private void init()
    {
        flipTransform = new Matrix2(1.0f, 0, 0, -1.0f, 0, (float) pageSize.getHeight());
        pages = new ArrayList<>();
        nodeStack = new LinkedList<>();
        pageCount = 0;
        transform = new AffineTransform();
        // The base setFont is called directly, so no font program is looked up here and the font
        // field is left as it was.
        super.setFont(new GraphicsState(new Font("Dialog", 0, 12), null));
        pendingRestore = false;
        saveDepth = 0;
        dirty = true;
    }

    /**
     * Creates a device that copies the state of the given one and shares
     * its pages, current node, node stack and image cache.
     *
     * @param parent  ApsDevice instance from which new one is constructed
     * @param pending initial value of the dirty flag
     */
    public ApsDevice(ApsDevice parent, boolean pending)
    {
        super(parent);
        dirty = pending;
        font = parent.font;
        // The matrix and clip are cloned so transforms and clips on the copy do not alter the
        // parent, while the fields below share the parent's page list, tree position, node stack
        // and cache by reference.
        transform = (AffineTransform) parent.transform.clone();
        if (parent.clipTransform != null)
        {
            clipTransform = (AffineTransform) parent.clipTransform.clone();
        }
        clip = parent.clip != null ? (Area) parent.clip.clone() : null;
        pendingRestore = parent.pendingRestore;
        pages = parent.pages;
        pageCount = parent.pageCount;
        currentPage = parent.currentPage;
        currentNode = parent.currentNode;
        nodeStack = parent.nodeStack;
        imageCache = parent.imageCache;
    }

    /**
     * Sets the page background: none in transparent mode, the configured
     * background colour, or white by default.
     */
    @Override
    public void setBackground()
    {
        // Transparent takes precedence over Background; in both filled branches the rectangle
        // spans the whole page from the origin.
        if (isEnabled(TRANSPARENT))
        {
            // Pass null colour for transparent mode
            setBackgroundColor((Color) null);
        }
        else if (isEnabled(BACKGROUND))
        {
            setBackgroundColor(getPageColor(BACKGROUND_COLOR));
            fillPageRect(0, 0, (float) pageSize.getWidth(), (float) pageSize.getHeight());
        }
        else
        {
            setBackgroundColor(Color.WHITE);
            fillPageRect(0, 0, (float) pageSize.getWidth(), (float) pageSize.getHeight());
        }
    }

    @Override
    public void beginPage()
    {
        newPage(EMPTY);
    }

    @Override
    public void commitPage()
    {
        // Blank or missing pages are dropped. When pages already exist the current page is
        // appended only if it is not already the last entry; when none exist it is appended and
        // the page count is also incremented.
        if (currentPage != null && !isBlank(currentPage))
        {
            if (pages.size() > 0)
            {
                if (!pages.get(pages.size() - 1).equals(currentPage))
                    addCurrentPage();
            }
            else
            {
                addCurrentPage();
                pageCount++;
            }
        }
    }

    @Override
    public void finish()
    {
    }

    @Override
    public boolean newPage(String string)
    {
        // The page name is ignored; the page always takes the device's current page size.
        return startPage((float) pageSize.getWidth(), (float) pageSize.getHeight());
    }

    /**
     * Starts a new page of the given size.
     *
     * @param pageWidth  float
     * @param pageHeight float
     * @return boolean
     */
    @Override
    public boolean startPage(float pageWidth, float pageHeight)
    {
        // Before setting up the Scale we must consider the
        // Orientation property from PageProperties
        String orientation = getPageProperty(ORIENTATION);

        // The orientation read above is kept for the margins, while a viewing matrix whose shear
        // entries are 1 and -1, in either order, switches the stored property to Landscape before
        // the page size is oriented.
        AffineTransform varViewingOrientation = getTransformProperty("ViewingOrientation");
        if (varViewingOrientation != null)
        {
            if (((varViewingOrientation.getShearY() == 1 && varViewingOrientation.getShearX() == -1) ||
                    (varViewingOrientation.getShearY() == -1 && varViewingOrientation.getShearX() == 1)) &&
                    !orientation.equals("Landscape"))
            {
                getPageProperties().put(ApsDevice.ORIENTATION, "Landscape");
            }
        }

        // Uses the possibly updated orientation property, not the local orientation read before
        // it.
        Dimension pageSize = PageSizes.orient(new Dimension((int) pageWidth, (int) pageHeight), getPageProperty(ApsDevice.ORIENTATION));

        float leftMargin = 0;
        float topMargin = 0;
        // Margins shift the page only if the left or top inset is nonzero; they are then oriented
        // with the orientation read at the start.
        Insets margin = getInsets(PAGE_MARGINS);
        if (margin.left != 0 || margin.top != 0)
        {
            Insets margin2 = PageSizes.orientInsets(getInsets(PAGE_MARGINS), orientation);
            leftMargin = margin2.left;
            topMargin = margin2.top;
        }

        currentPage = new BetaSemicolonEntityName((float) pageSize.getWidth(), (float) pageSize.getHeight());

        // Page transform that flips y and shifts by the margins: x' = x - left, y' = H + top - y.
        // With H = 842 and no margins, y = 0 maps to 842 and y = 842 maps to 0.
        AffineTransform affine = new AffineTransform(UNIT_SCALE, 0, 0, -UNIT_SCALE,
                -leftMargin, pageSize.getHeight() + topMargin);

        // For the two rotated viewing matrices, Landscape pages get the inverse of the viewing
        // matrix and other pages the matrix itself, each followed by a translation by the page
        // height or width.
        if (varViewingOrientation != null)
        {
            if (varViewingOrientation.getShearY() == 1
                    && varViewingOrientation.getShearX() == -1)
            {
                if (getPageProperty(ApsDevice.ORIENTATION).equals("Landscape"))
                {
                    try
                    {
                        affine.concatenate(varViewingOrientation.createInverse());
                    }
                    catch (NoninvertibleTransformException ex)
                    {
                        // If the inverse cannot be formed the error is only printed and the
                        // translation is still applied.
                        System.err.println("Internal ApsDevice Error"); // tracing
                    }
                    affine.translate(-pageSize.getHeight(), 0);
                }
                else
                {
                    affine.concatenate(varViewingOrientation);
                    affine.translate(-pageSize.getWidth(), 0);
                }
            }
            else
            {
                if (varViewingOrientation.getShearY() == -1
                        && varViewingOrientation.getShearX() == 1)
                {
                    if (getPageProperty(ApsDevice.ORIENTATION).equals("Landscape"))
                    {
                        try
                        {
                            affine.concatenate(varViewingOrientation.createInverse());
                        }
                        catch (NoninvertibleTransformException ex)
                        {
                            System.err.println("Internal ApsDevice Error"); // tracing
                        }
                        affine.translate(0, pageSize.getHeight());
                    }
                    else
                    {
                        affine.concatenate(varViewingOrientation);
                        affine.translate(0, pageSize.getWidth());
                    }
                }
            }
        }

        // The outer group carries the page transform; the inner group below it is where drawing
        // nodes go, and addPageLabel relies on this two-level layout.
        GroupNode node = new GroupNode();
        node.setMatrix(toMatrix(affine));
        currentPage.addChild(node);

        // Inner Group - this is from where drawing commands will be added to
        currentNode = new GroupNode();
        node.addChild(currentNode);

        pageCount++;

        // From the second page on, reapply the saved clip transform.
        if (pageCount > 1)
        {
            // Marking the device dirty makes the next ensureRestored pop one saved state for the
            // new page.
            dirty = true;
            if (clipTransform != null)
            {
                // An identity clip matrix would add nothing, so it is skipped.
                if (!clipTransform.isIdentity())
                {
                    appendTransform(clipTransform);
                }
            }
        }

        return true;
    }

    private void addPageLabel()
    {
        final int PAGE_LABEL_MARGIN = 55;
        GroupNode group = null;
        // The inner drawing group is normally child 0 of the outer page group; otherwise child 1
        // is taken, and both casts assume groups.
        if (((GroupNode) currentPage.getChild(0)).getChild(0) instanceof GroupNode)
            group = (GroupNode) ((GroupNode) currentPage.getChild(0)).getChild(0);
        else
            group = (GroupNode) ((GroupNode) currentPage.getChild(0)).getChild(1);
        // The label text comes from getFontName and is measured in 16-point bold before being
        // drawn in a fixed colour.
        TextFont font = FontManager.getInstance().create("Times New Roman", 16, Font.BOLD);
        String st = getFontName();
        SizeF2 size = font.measure(st);
        GlyphRun run = new GlyphRun(font, new HotkeyPrefix(DrColor.fromArgb(255, 0, 102)), null,
                new PointF2(), st, size, 0);
        // The matrix flips y back for upright text and places the run at x = 10, y = page height
        // minus 55 in the inner group's coordinates.
        run.setMatrix(new Matrix2(1, 0, 0, -1, 10, (float) pageSize.getHeight() - PAGE_LABEL_MARGIN));
        group.addChild(run);
    }

    @Override
    public final void addCurrentPage()
    {
        // Each stored page gets the label unless DeviceUtils reports labels disabled for this
        // device.
        if (!DeviceUtils.isPageLabelDisabled(this))
        {
            addPageLabel();
        }
        pages.add(currentPage);
        // Resetting to identity lets the next page start from a fresh matrix, so later
        // setTransform diffs are taken against identity.
        transform = new AffineTransform();
    }

    /**
     * Adds the current page if the page count equals the given number
     * and the page has not been added yet.
     *
     * @param pageNumber int
     */
    public void trimPages(int pageNumber)
    {
        // Only acts when the page count has reached the given number. With pages already stored,
        // any current page that is not yet last is added, without the blank check; with none
        // stored, the page must be present and non-blank.
        if (pageCount == pageNumber)
        {
            if (pages.size() > 0 && !pages.get(pages.size() - 1).equals(currentPage))
                addCurrentPage();
            else if (pages.size() == 0 && currentPage != null && !isBlank(currentPage))
                addCurrentPage();
        }
    }

    /**
     * Saves clip transform. Clip will be restored to this state after
     * each new page creation.
     */
    public void saveClip()
    {
        // Stores a copy, so later changes to the transform do not move the saved clip matrix.
        clipTransform = (AffineTransform) transform.clone();
    }

    @Override
    public int getPageCount()
    {
        return pageCount;
    }

    @Override
    public void copyStateFrom(TokenSource source)
    {
        // The source must be an ApsDevice or the casts fail; its page list, insertion group and
        // current page are shared by reference, not copied.
        pages = ((ApsDevice) source).pages;
        currentNode = ((ApsDevice) source).currentNode;
        pageCount = source.getPageCount();
        currentPage = ((ApsDevice) source).currentPage;
    }

    /**
     * Restores the graphics state once if the device is dirty.
     */
    @Override
    public void ensureRestored()
    {
        // The flag is cleared even when restoreGraphicsState finds no saved state and returns
        // without popping.
        if (dirty)
        {
            restoreGraphicsState();
            dirty = false;
        }
    }

    private static AffineTransform toAffine(Matrix2 matrix)
    {
        // Rebuilds an AffineTransform from the matrix's six-element array, taken in array order.
        return new AffineTransform(matrix.toArray()[0],
                matrix.toArray()[1],
                matrix.toArray()[2],
                matrix.toArray()[3],
                matrix.toArray()[4],
                matrix.toArray()[5]);
    }

    private static Matrix2 toMatrix(AffineTransform affine)
    {
        // Passes the entries as scaleX, shearY, shearX, scaleY, translateX, translateY, the same
        // order AffineTransform's six-argument constructor takes.
        return new Matrix2((float) affine.getScaleX(), (float) affine.getShearY(), (float) affine.getShearX(),
                (float) affine.getScaleY(), (float) affine.getTranslateX(), (float) affine.getTranslateY());
    }

    @Override
    public void setPageSize(Dimension pageSize)
    {
        // Only the field changes; the current page is not rebuilt, and pages started afterwards
        // use the new size.
        if (!this.pageSize.equals(pageSize))
        {
            this.pageSize = pageSize;
        }
    }

    /**
     * Partial transparency is not supported.
     */
    @Override
    public boolean isAlphaSupported()
    {
        return false;
    }

    @Override
    public void resetAll()
    {
        // Drops the current page and every stored page; unlike closePages(false), the list is
        // emptied and the count returns to zero.
        resetState();
        pages.clear();
        pageCount = 0;
    }

    public void closePages(boolean removeAll)
    {
        resetState();
        if (removeAll)
        {
            pages.clear();
            pageCount = 0;
        }
        else
            pageCount = pageCount > 1 ? pageCount - 1 : 0;
    }

    private void resetState()
    {
        // With no current page, commitPage does nothing until the next startPage; currentNode
        // still points into the dropped page until then.
        currentPage = null;
        lastNode = null;

        flipTransform = new Matrix2(1, 0, 0, -1, 0, (float) pageSize.getHeight());
    }

    @Override
    public DeviceBase snapshot()
    {
        // The copy is made before the save, so it keeps the current group as its insertion point
        // while this device moves into a new child group; both share the node stack, and the dirty
        // copy's first ensureRestored pops from it.
        ApsDevice copy = new ApsDevice(this, true);
        saveGraphicsState();
        return copy;
    }

    protected DeviceBase duplicate()
    {
        return new ApsDevice(this, true);
    }

    protected DeviceBase translatedCopy(double deltaX, double deltaY,
                                        double width, double height)
    {
        ApsDevice copy = new ApsDevice(this, true);
        // Only the offset is applied to the copy; translate updates both its matrix and its tree.
        copy.translate(deltaX, deltaY);
        return copy;
    }

    public void saveGraphicsState()
    {
        // The new group is added as a child, so restoring later only moves the insertion point
        // back; nodes drawn in between stay in the tree under that child, and its transforms and
        // clips apply only to them.
        nodeStack.push(currentNode);
        GroupNode newNode = new GroupNode();
        currentNode.addChild(newNode);
        currentNode = newNode;
        ++saveDepth;
    }

    protected void restoreGraphicsState()
    {
        // With no outstanding save the call does nothing except report in verbose mode.
        if (saveDepth <= 0)
        {
            if (Diagnostics.isVerbose())
                System.out.println("ApsDevice: unbalanced saves()/restores()");
            return;
        }
        --saveDepth;
        currentNode = nodeStack.pop();
    }

    @Override
    public void pushState()
    {
        // If the group opened by the previous pushState has gained a clip, it is closed first, so
        // the new state starts as a sibling of that group and the clip does not carry into it.
        if (currentNode.getClip() != null && pendingRestore)
        {
            restoreGraphicsState();
            pendingRestore = false;
        }
        saveGraphicsState();
        pendingRestore = true;
    }

    @Override
    public void fillShape(Shape shape)
    {
        // Shapes that ShapeFactory cannot convert are skipped.
        BopfSemicolonEntityName path = new ShapeFactory().convert(shape);
        if (path == null)
            return;
        // A MatrixPaint with a non-identity matrix moves that matrix onto the path; the paint
        // itself is built from the stroke paint together with the fill colour.
        if (getStrokePaint() instanceof MatrixPaint)
        {
            MatrixPaint mPaint = (MatrixPaint) getStrokePaint();
            if (!mPaint.getMatrix().isIdentity())
                path.setMatrix(toMatrix(mPaint.getMatrix()));
        }
        path.setPaint(PaintBuilder.create(getStrokePaint(), getFillColor()));
        currentNode.addChild(path);
        // Recorded so a following showText sees that the last leaf is not a glyph run.
        lastNode = path;
    }

    @Override
    public void drawShape(Shape shape)
    {
        BopfSemicolonEntityName path = new ShapeFactory().convert(shape);
        // Null or pointless paths are skipped; otherwise the path is wrapped into contours painted
        // with a pattern made from the fill colour.
        if (path == null || path.getPointCount() == 0)
            return;
        BopfSemicolonEntityName contours = ShapeFactory.wrap(path);
        contours.setPaint(PaintPatterns.create(getFillColor()));
        currentNode.addChild(contours);
        lastNode = contours;
    }

    @Override
    public void drawImage(BufferedImage image, AffineTransform affine, Color color)
    {
        appendImage(createImageResource(image), affine);
    }

    private AumlSemicolonEntityName createImageResource(BufferedImage image)
    {
        byte[] data = null;
        // One-bit images are encoded with the fill colour; all others with the default codec's
        // name.
        if (image.getColorModel().getPixelSize() == 1)
        { // 1-bit image
            data = ModeScore.encode(image, (Color) getFillColor());
        }
        else
        {
            data = ModeScore.encode(image, ImageCodecs.getDefault().toString());
        }
        // A failed or empty encoding yields null instead of an image node.
        if (data == null || data.length == 0)
            return null;

        AumlSemicolonEntityName img = new AumlSemicolonEntityName(new PointF2(),
                new SizeF2(image.getWidth(), image.getHeight()),
                data);
        return img;
    }

    private void appendImage(AumlSemicolonEntityName image, AffineTransform affine)
    {
        // The image node itself sits at the origin at its pixel size; the wrapping group's matrix
        // places and scales it.
        GroupNode group = new GroupNode();
        group.setMatrix(toMatrix(affine));
        currentNode.addChild(group);
        group.addChild(image);
    }

    @Override
    protected void drawCachedImage(Object key, String imageName, BufferedImage image, AffineTransform affine)
    {
        // A resource is created on the first request for a name and key and reused after; a null
        // result from a failed encoding is stored too, so it is not retried and nothing is drawn
        // for it.
        if (!imageCache.containsKey(imageName))
            imageCache.put(imageName, new HashMap<>());
        Map<Object, AumlSemicolonEntityName> subMap = imageCache.get(imageName);
        AumlSemicolonEntityName resource = null;
        if (subMap != null)
        {
            if (subMap.containsKey(key))
                resource = subMap.get(key);
            else
            {
                resource = createImageResource(image);
                subMap.put(key, resource);
            }
        }
        if (resource != null)
            appendImage(resource, affine);
    }

    /**
     * Draws a text string as a glyph run.
     *
     * @param s String
     * @param a float
     * @param b float
     */
    @Override
    public void drawString(String s, float a, float b)
    {
        // The run is styled by paint mode: fill-only modes use a brush from the fill colour and no
        // pen, stroke modes a pen and no brush.
        TextFont textFont = TextRenderer.createTextFont((GraphicsState) getState(), font);
        Pen2 pen = PaintBuilder.createPen(penSource, penStyle);
        pen.normalize();
        Brush brush = null;
        AffineTransform affine = getState().getTransform();
        if (paintMode != PaintStyle.Stroke && paintMode != PaintStyle.FillAndStroke)
        {
            pen = null;
            brush = PaintPatterns.create(getFillColor());
            // A pattern brush gets the inverse of the state transform, flipped in y and scaled by
            // the device matrix's scale. For an identity state transform and device scale 2 the
            // product is scale(2, -2), so the pattern matrix is scale(0.5, -0.5).
            if (brush instanceof Vp8Matrix)
            {
                Vp8Matrix pattern = (Vp8Matrix) brush;
                AffineTransform affineInvers = (AffineTransform) affine.clone();
                affineInvers.scale(1.0, -1.0);
                affineInvers.scale(transform.getScaleX(), transform.getScaleY());
                try
                {
                    affineInvers.invert();
                }
                catch (NoninvertibleTransformException ex)
                {
                    // On a singular matrix the error is printed and the matrix is used without
                    // inversion.
                    System.err.println("Internal ApsGraphics2D Error"); // tracing
                }
                pattern.setMatrix(toMatrix(affineInvers));
            }
        }
        else
        {
            // Pen width is divided by the x scale of the state transform so it keeps its width
            // once that transform is applied: a line width of 2 with scale 4 gives 0.5.
            pen.setWidth(lineWidth / (float) affine.getScaleX());
            brush = null;
        }
        SizeF2 size = textFont.measure(s);
        float lineWidth2 = 0;
        if (pen != null)
            lineWidth2 = pen.getWidth();
        // Vertical text replaces the given y with minus the font ascent.
        if (((GraphicsState) getState()).isVertical())
        {
            b = -textFont.getAscent();
        }
        GlyphRun run = new GlyphRun(
                textFont,
                brush,
                pen,
                lineWidth2,
                new PointF2(0, 0),
                s,
                size,
                0);
        run.setMatrix(new Matrix2(1, (float) Internal.getShearY(), (float) -Internal.getShearX(), 1, 0, b));

        // The state transform goes on a wrapping group, so the run's own matrix carries only the
        // shear and the y offset.
        GroupNode group = new GroupNode();
        group.setMatrix(toMatrix(affine));
        currentNode.addChild(group);
        group.addChild(run);

        // Remembered so showText can replace the text of this run.
        lastNode = run;
        applyFontStyle(s);
    }

    protected void appendTransform(AffineTransform affine)
    {
        // A missing matrix is treated as identity before composing.
        if (currentNode.getMatrix() == null)
            currentNode.setMatrix(new Matrix2());
        if (currentNode.getChildCount() == 0)
        {
            // An empty group without clip absorbs the transform: its matrix becomes current times
            // affine. For a current scale of 2 and a translate by (5, 0) the result is scale 2
            // with translation (10, 0).
            if (currentNode.getClip() == null)
            {   // Only for empty group without clip - optimization step
                AffineTransform composite = toAffine(currentNode.getMatrix());
                composite.concatenate(affine);
                currentNode.setMatrix(toMatrix(composite));
            }
            else
            {
                // create new group here
                GroupNode group = new GroupNode();
                // A clipped group keeps its matrix; the transform goes on a new child that becomes
                // the insertion point.
                group.setMatrix(toMatrix(affine));
                currentNode.addChild(group);
                currentNode = group;
            }
        }
        else
        {
            // A group with drawn children keeps its matrix for them; the transform goes on a new
            // group under the same parent, which becomes the insertion point. The cast assumes
            // that parent is a group.
            GroupNode group = new GroupNode();

            group.setMatrix(currentNode.getMatrix().cloneMatrix());
            group.getMatrix().setElements(toMatrix(affine));

            // add new group to parent
            ((GroupNode) currentNode.getParent()).addChild(group);
            currentNode = group;
        }
    }

    //CTM
    @Override
    public AffineTransform getTransform()
    {
        // A clone, so callers cannot change the tracked matrix.
        return (AffineTransform) transform.clone();
    }

    @Override
    public void setTransform(AffineTransform affine)
    {
        try
        {
            // The tree only receives relative transforms, so the step from the current matrix to
            // the new one is inverse(current) times new. From scale 2 to scale 6 that step is
            // scale 3.
            AffineTransform diff = transform.createInverse();
            diff.concatenate(affine);
            appendTransform(diff);
        }
        catch (NoninvertibleTransformException ex)
        {
            // When the current matrix is singular the tree is left unchanged but the tracked
            // matrix is still replaced below.
            logWarning("VectorGraphics2D.setTransform(AffineTransform): " +
                    "current transformation matrix not invertible");
        }
        // The caller's object is stored without cloning.
        transform = affine;
    }

    @Override
    public void transform(AffineTransform affine)
    {
        // Each of these methods applies the same step to the tracked matrix and to the tree,
        // keeping the two in step.
        transform.concatenate(affine);
        appendTransform(affine);
    }

    @Override
    public void translate(double x, double y)
    {
        transform.translate((float) x, (float) y);
        appendTransform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float) x, (float) y));
    }

    @Override
    public void rotate(double theta)
    {
        transform.rotate(theta);
        // The standard rotation (cos, sin, -sin, cos); theta = pi/2 gives (0, 1, -1, 0), a quarter
        // turn.
        appendTransform(new AffineTransform(Math.cos(theta), Math.sin(theta), -Math.sin(theta), Math.cos(theta), 0.0, 0.0));
    }

    @Override
    public void scale(double sx, double sy)
    {
        transform.scale((float) sx, (float) sy);
        appendTransform(new AffineTransform((float) sx, 0.0f, 0.0f, (float) sy, 0.0f, 0.0f));
    }

    @Override
    public void shear(double sx, double sy)
    {
        transform.shear((float) sx, (float) sy);
        // AffineTransform takes the y shear before the x shear, which matches what shear(sx, sy)
        // applies to the tracked matrix.
        appendTransform(new AffineTransform(1.0f, (float) sy, (float) sx, 1.0f, 0.0f, 0.0f));
    }

    private Shape transformShape(AffineTransform affine, Shape s)
    {
        // A null shape passes through as null.
        if (s == null)
            return null;
        return affine.createTransformedShape(s);
    }

    private Shape toDeviceShape(Shape s)
    {
        return transformShape(getTransform(), s);
    }

    private Shape toUserShape(Shape s)
    {
        if (s == null)
            return null;
        try
        {
            return transformShape(getTransform().createInverse(), s);
        }
        catch (NoninvertibleTransformException e)
        {
            // A singular transform yields null, the same as a null shape.
            return null;
        }
    }

    @Override
    public void clip(Shape shape)
    {
        clipTo(shape);
    }

    protected void clipTo(Shape shape)
    {
        // The device clip narrows by intersection; a null device shape, which comes only from a
        // null input, clears it.
        Shape deviceClip = toDeviceShape(shape);
        if (clip != null)
        {
            if (deviceClip != null)
                clip.intersect(new Area(deviceClip));
            else
                clip = null;
        }
        else
            clip = deviceClip != null ? new Area(deviceClip) : null;
        // The tree receives the untransformed shape; a null shape adds no node.
        if (shape instanceof Rectangle)
            addShapeNode((Rectangle) shape);
        else if (shape instanceof Rectangle2D)
            addShapeNode((Rectangle2D) shape);
        else
            addShapeNode(shape);
    }

    protected void addShapeNode(Shape shape)
    {
        if (shape == null)
            return;
        BopfSemicolonEntityName path = new ShapeFactory().convert(shape);
        if (path == null)
            return;
        // An empty, unclipped group takes the clip directly; otherwise a new child group carries
        // it and becomes the insertion point, so the clip only affects what is drawn after it.
        if (currentNode.getChildCount() == 0 && currentNode.getClip() == null)
            currentNode.setClip(path);
        else
        {
            // create new group here
            GroupNode group = new GroupNode();
            group.setClip(path);
            currentNode.addChild(group);
            currentNode = group;
        }
    }

    private void checkColor(Color c)
    {
        c.getRGBColorComponents(null);
    }

    private void checkFillColor(Color c)
    {
        c.getRGBColorComponents(null);
    }

    @Override
    public void setTitle(String title)
    {
    }

    @Override
    public String toString()
    {
        return "ApsDevice";
    }

    @Override
    public void setFont(LinkedListNode fontState)
    {
        // Nothing is reloaded unless the names differ; the font program then starts from the
        // registry's PDFLatin entry as a fallback.
        if (getState().getName() != fontState.getName())
        {
            super.setFont(fontState);

            font = FontRegistry.getInstance().getFont("PDFLatin");

            String[] fontNames = getState().getFontNames();

            // Without font names the fallback stays; with them the named program comes from the
            // registry, or a CachedFontProgram is built from the names and encodings and
            // registered, so later fonts with that name reuse it.
            if (fontNames != null)
            {
                String fontName = fontState.getFontName();
                boolean isItalic = ((GraphicsState) getState()).isItalic();

                if (FontRegistry.getInstance().contains(fontName))
                {
                    font = FontRegistry.getInstance().getFont(fontName);
                }
                else
                {
                    HashMap encodings = getState().getEncodings();
                    font = new CachedFontProgram(fontNames, encodings, fontName, isItalic);
                    FontRegistry.getInstance().register(fontName, font);
                }
            }

        }
    }

    @Override
    public void logWarning(String message)
    {
        // Warnings are dropped when the switch is off; when it is on they are printed only in
        // verbose mode but always added to the diagnostics messages.
        if (isEnabled(EMIT_WARNINGS_KEY))
        {
            if (Diagnostics.isVerbose())
            {
                System.out.println(message);
            }
            Diagnostics.getMessages().add(new Message("WARNING: " + message));
        }
    }

    private String getFontName()
    {
        return DeviceNames.getName(this);
    }

    @Override
    public void showText(LinkedListNode state, String text)
    {
        // Only a glyph run drawn last can be updated; after a fill or stroke path, or when
        // lastNode is null, the text is ignored.
        if (!(lastNode instanceof GlyphRun))
            return;
        GlyphRun run = (GlyphRun) lastNode;
        if (text.length() == 1 && text.contains(new String(new char[]{}))
                && !((GraphicsState) state).isRawText())
        {
            text = " ";
        }
        // The old glyphs are cleared and the run is re-measured with the state's font, so its size
        // matches the new text.
        run.clear();
        run.setText(text, state.getFont().measure(text));
    }

    public List<BetaSemicolonEntityName> getPages()
    {
        // Returns the live list, shared with copies of this device.
        return pages;
    }

    private void applyFontStyle(String fontName)
    {
        FontStyleHelper.apply(getState(), fontName, font, this);
    }

    /**
     * Page width for the configured page size and orientation.
     *
     * @return float
     */
    private float getPageWidth()
    {
        return (float) PageSizes.getOrientedSize(
                getPageProperty(ApsDevice.PAGE_SIZE),
                getPageProperty(ApsDevice.ORIENTATION)).getWidth();
    }

    /**
     * Page height for the configured page size and orientation.
     *
     * @return float
     */
    private float getPageHeight()
    {
        return (float) PageSizes.getOrientedSize(
                getPageProperty(ApsDevice.PAGE_SIZE),
                getPageProperty(ApsDevice.ORIENTATION)).getHeight();
    }

    /**
     * Children are checked in order and the loop stops at the first non-blank one; containers are
     * checked recursively, and an empty container counts as blank.
     */
    private boolean isBlank(ContainerNode page)
    {
        boolean blank = true;
        for (int i = 0; i < page.getChildCount(); i++)
        {
            ApsNode node = page.getChild(i);
            if (node instanceof ContainerNode)
                blank = isBlank((ContainerNode) node);
            else if (node instanceof GlyphRun)
            {
                GlyphRun glyphRun = (GlyphRun) node;
                blank = glyphRun.getText() == null || glyphRun.getText().length() == 0;
            }
            else if (node instanceof ImageNode)
            {
                ImageNode image = (ImageNode) node;
                // For a page-sized image as the only child the flag stays true, so such a page
                // counts as blank.
                RectangleF2 bounds = new BoundsCalculator().measure(image);
                // An image covering exactly the page size leaves the flag unchanged
                if (bounds.getSize().getWidth() != getPageSize().width
                        || bounds.getSize().getHeight() != getPageSize().height)
                    blank = image.getData() == null
                            || image.getData().size() == 0;
            }
            else if (node instanceof ColorNode)
            {
                ColorNode colorNode = (ColorNode) node;
                // A colour node is blank when it has no colour or its paint's default colour.
                blank = colorNode.getPaint().getColor() == null
                        || colorNode.getPaint().getColor().equals(colorNode.getPaint().getDefaultColor());
            }
            else if (node instanceof AumlSemicolonEntityName)
            {
                AumlSemicolonEntityName image = (AumlSemicolonEntityName) node;
                blank = image.getData() == null || image.getData().length == 0;
            }
            else
                blank = true;
            if (!blank)
                break;
        }
        return blank;
    }
}
