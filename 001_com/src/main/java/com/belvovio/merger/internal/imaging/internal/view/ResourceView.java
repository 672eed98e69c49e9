package com.belvovio.merger.internal.imaging.internal.view;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.Shared;
import com.belvovio.merger.internal.pd.internal.imaging.internal.settings.SettingsFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.sources.ResourceSource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceContext;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceCache;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.Value;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.registry.TagRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tables.ItemTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.HandlerRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.fonts.FontCache;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.EntryListInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.NoiseInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.EdgeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.StampInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.SizeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.GammaInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.NumericValueType;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.RulerInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.ResolutionInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.TimelineInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.TextMetricsInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.BufferInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.SizeValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.FontInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.MatrixInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.RegionInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.TransformInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.BlendInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.MetadataInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.MaskInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.OffsetInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.GeometryInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.FilterInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.ShadowEffectInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.GlowInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.SoftEdgeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.AnchorInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.LinkInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.NoteInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.MetricsInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.PropertiesInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.OrientationInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.TextLayoutInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.EncoderInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.WriterInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.info.StreamInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.SegmentValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.OverflowWrap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.WritingMode;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.WordBreak;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.AlignItems;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FloatSide;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FlexAlign;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.OriginValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BreakType;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ClearSide;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.VisibilityValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.HistogramValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.SpeakPunctuation;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FormatValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextAlignLast;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.PlaneValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TableStyle;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.RowValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TableValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Resize;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FlipValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FontSizeAdjust;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.WhiteSpace;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.WritingOrientation;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextJustify;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextTransform;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ScriptPosition;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.EncodingScheme;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.DecoderValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ReaderValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.StorageValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextDirection;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ShapeValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.SpeakMode;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ReflectionValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.GuideValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.SignatureValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.SpeakNumeral;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.EncodingValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.RenderHintsValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.CompressionValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.SpeechMode;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FrameValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.PenView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.PathView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.GradientView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.PatternView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.TextBlockView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.LayerView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.CompositeView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.CompositeLayerView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.PaletteView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.ColumnView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.CaptionView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.LabelView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.WatermarkView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.CropView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.ResizeView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.MetricsView;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.views.CanvasView;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ResettableIterator;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ResettableIterable;
import com.belvovio.merger.internal.c.a.pd.internal.collections.GenericList;

/**
 * A view reads the tag values of one ResourceSource through the table that belongs to one view
 * flag. Views on the same source with the same flag share a single ItemTable. The constructor
 * stores each new table in the source's ResourceCache under the flag's key, and later constructors
 * fetch it from there. The source must also be a ResourceCache, because the constructor and
 * getNode both cast it to one.
 */
public class ResourceView extends TagValidator {
    /**
     * Per-thread depth counter
     */
    @Shared
    private static final ThreadLocal<Integer> threadDepth = new ThreadLocal() {
        /**
         * Returns the starting depth of the counter
         */
        protected Integer initialDepth() {
            // Every thread starts at depth 0. A value set by one thread is seen only by that
            // thread.
            return 0;
        }

        /**
         * Return the initial depth of the counter
         */
        @Override
        protected Object initialValue() {
            // ThreadLocal calls this on a thread's first get when there was no prior set. setDepth
            // always boxes an int, so getDepth never sees null and its unboxing cannot fail.
            return initialDepth();
        }
    };
    private final ResourceContext context;
    private final ResourceSource source;
    private final TagRegistry attributes;
    /**
     * The key is null for the DEFAULT flag and the parsed text of the flag otherwise. It names
     * this view's table in the source cache and is passed to every resolve made through getNode.
     */
    private final String key;
    /**
     * This table is shared with every other view of the same source and key. It is assigned only
     * in the constructor.
     */
    private ItemTable cache;
    private ResourceView cachedLeft = null;
    private ResourceView cachedRight = null;
    /**
     * The first getMetadata call fills this and later calls reuse it. Null means it has not been
     * built yet.
     */
    private MetadataInfo cachedInfo = null;

    /**
     * Constructor
     *
     * @param source the source of the resource view
     */
    public ResourceView(ResourceSource source) {
        // The default flag maps to a null key, so all default views of one source share the table
        // stored under null.
        this(source, ViewFlags.DEFAULT);
    }

    /**
     * Creates a view of the source for the given view flag
     *
     * @param source the source for the resource view
     * @param flag   the view flag that selects the item table
     */
    public ResourceView(ResourceSource source, ViewFlags flag) {
        // Gets the source of the resource view
        this.source = source;
        // Obtains the resource context
        context = TypeHelper.<ResourceContext>cast(source.getContext(), ResourceContext.class);
        // Obtains the tag registry of the context
        attributes = (TagRegistry) context.getRegistry();
        // flag must not be null, because equals is called on it.
        if (flag.equals(ViewFlags.DEFAULT)) {
            // Null is the key of the default table. getNodeByName with a null name resolves under
            // this same key, which is how getMetadata reads the properties node.
            key = null;
        } else {
            // Converts the view flag to its key
            key = HandlerRegistry.lookupHandler(ViewFlags.class).parse(flag);
        }
        // Obtains the item table from the cache
        cache = ((ResourceCache) source).get(key);
        // No table exists for this key yet. One is built and published in the source cache, so
        // later views with the same flag reuse it instead of building their own.
        if (cache == null) {
            // Creates the table through the tag registry
            cache = attributes.createTable(source, key);
            // Stores the new table in the resource cache under the key
            ((ResourceCache) source).put(key, cache);
        }
    }

    /**
     * Gets a reader that checks which tags have values in this view's table
     *
     * @return ItemReader over the item table of this view
     */
    public ItemReader getValidators() {
        // Each call builds a new reader over the same table reference, so values put into the
        // table later are visible to it.
        return new ItemReader(cache, context);
    }

    /**
     * Get a resource view instance with the wide view flag
     *
     * @return Returns a new resource view with the wide view flag applied
     */
    public ResourceView getWide() {
        // Each call builds a new view object. Its table comes from the source cache, so only the
        // wrapper is new, not the data.
        return withFlags(ViewFlags.WIDE);
    }

    /**
     * Get a resource view instance with the bold view flag
     *
     * @return Returns a new resource view with the bold view flag applied
     */
    public ResourceView getBold() {
        return withFlags(ViewFlags.BOLD);
    }

    /**
     * Gets the depth counter of the current thread
     *
     * @return the depth of the current thread
     */
    public static int getDepth() {
        // This reads the calling thread's counter. Other threads keep their own values.
        return threadDepth.get();
    }

    /**
     * Sets the depth counter of the current thread
     *
     * @param depth the depth to be set
     */
    public static void setDepth(int depth) {
        // This affects only the calling thread. Nothing in this class puts the previous value
        // back, so a caller that raises the depth has to set it back itself.
        threadDepth.set(depth);
    }

    /**
     * Gets the left resource view, created once and cached
     * @return Returns a resource view with the left view flag applied
     */
    public ResourceView getLeft() {
        // The first call builds the view and keeps it, and later calls return that same instance.
        // The other flag getters build a new view on every call.
        if (cachedRight == null) {
            ResourceView view = withFlags(ViewFlags.LEFT);
            cachedRight = view;
            return view;
        }
        return cachedRight;
    }

    /**
     * Gets the top resource view, created once and cached
     * @return Returns a resource view with the top view flag applied
     */
    public ResourceView getTop() {
        // This is built once on the first call and the same instance is returned afterwards.
        if (cachedLeft == null) {
            ResourceView view = withFlags(ViewFlags.TOP);
            cachedLeft = view;
            return view;
        }
        return cachedLeft;
    }

    /**
     * Gets an italic resource view
     *
     * @return Returns a new resource view with the italic view flag applied
     */
    public ResourceView getItalic() {
        return withFlags(ViewFlags.ITALIC);
    }

    /**
     * Gets an underline resource view
     *
     * @return Returns a new resource view with the underline view flag applied.
     */
    public ResourceView getUnderline() {
        return withFlags(ViewFlags.UNDERLINE);
    }

    /**
     * Gets a strike resource view
     *
     * @return Returns a new resource view with the strike view flag applied
     */
    public ResourceView getStrike() {
        return withFlags(ViewFlags.STRIKE);
    }

    /**
     * Gets a shadow resource view
     *
     * @return Returns a new resource view with the shadow view flag applied
     */
    public ResourceView getShadow() {
        return withFlags(ViewFlags.SHADOW);
    }

    /**
     * Gets an outline view
     *
     * @return Returns a new resource view with the outline view flag applied.
     */
    public ResourceView getOutline() {
        return withFlags(ViewFlags.OUTLINE);
    }

    /**
     * Gets a center resource view
     * @return Returns a new resource view with the center view flag applied
     */
    public ResourceView getCenter() {
        return withFlags(ViewFlags.CENTER);
    }

    /**
     * Gets a right resource view
     * @return Returns a new resource view with the right view flag applied
     */
    public ResourceView getRight() {
        return withFlags(ViewFlags.RIGHT);
    }

    /**
     * Returns the pen view for this resource view
     *
     * @return Returns a pen view based on this resource view
     */
    public PenView getPen() {
        return new PenView(this);
    }

    /**
     * Returns the brush value of this resource view
     *
     * @return Returns the brush value attribute of this resource view
     */
    public WordBreak getBrush() {
        return this.<WordBreak>getValue(TagKey.BRUSH, WordBreak.class);
    }

    /**
     * Returns the font information for this resource view
     *
     * @return Returns the font information read from the font node
     */
    public FontInfo getFont() {
        return FontInfo.of(getNode(TagKey.FONT));
    }

    /**
     * Returns the fill value of this resource view
     *
     * @return Returns the fill value attribute of this resource view
     */
    public FloatSide getFill() {
        return this.<FloatSide>getValue(TagKey.FILL, FloatSide.class);
    }

    /**
     * Returns the stroke value of this resource view
     *
     * @return Returns the stroke value attribute of this resource view
     */
    public AlignItems getStroke() {
        return this.<AlignItems>getValue(TagKey.STROKE, AlignItems.class);
    }

    /**
     * Returns the dash value of this resource view
     * 
     * @return Returns the dash value attribute of this resource view
     */
    public AlignItems getDash() {
        return this.<AlignItems>getValue(TagKey.DASH, AlignItems.class);
    }

    /**
     * Returns the matrix information for this resource view
     * 
     * @return Matrix object that contains the matrix information for this resource view
     */
    public MatrixInfo getMatrix() {
        return MatrixInfo.of(getNode(TagKey.MATRIX));
    }

    /**
     * Returns the path view of this resource view
     * 
     * @return Returns a new PathView based on this ResourceView
     */
    public PathView getPath() {
        return new PathView(this);
    }

    /**
     * Returns the region information for this resource view
     * 
     * @return RegionInfo read from the region node
     */
    public RegionInfo getRegion() {
        return RegionInfo.of(getNode(TagKey.REGION));
        }

    /**
     * Returns the clip value of this resource view
     * 
     * @return Returns the clip value attribute of this resource view.
     */
    public FlexAlign getClip() {
        return this.<FlexAlign>getValue(TagKey.CLIP, FlexAlign.class);
    }

    /**
     * Returns the gradient view for this resource view
     * 
     * @return GradientView object based on this resource view
     */
    public GradientView getGradient() {
        return new GradientView(this);
    }

    /**
     * Returns the pattern view for this resource view
     * 
     * @return PatternView object for this view
     */
    public PatternView getPattern() {
        return new PatternView(this);
    }

    /**
     * Returns the image size information for this resource view
     * 
     * @return SizeInfo that contains the image size data for this resource view
     */
    public SizeInfo getImageSize() {
        return SizeInfo.of(getNode(TagKey.IMAGE_SIZE));
    }

    /**
     * Returns the color space information for this resource view
     * 
     * @return ClearSide object that describes the color space for this resource view
     */
    public ClearSide getColorSpace() {
        return this.<ClearSide>getValue(TagKey.COLOR_SPACE, ClearSide.class);
    }

    /**
     * Returns the alpha information for this resource view
     * 
     * @return Alpha value of this resource view
     */
    public VisibilityValue getAlpha() {
        return this.<VisibilityValue>getValue(TagKey.ALPHA, VisibilityValue.class);
    }

    /**
     * Gets the blend information for this resource view
     * 
     * @return BlendInfo for this resource view
     */
    public BlendInfo getBlend() {
        return BlendInfo.of(getNode(TagKey.BLEND));
    }

    /**
     * Returns the mask information for this resource view
     * 
     * @return MaskInfo about the mask on this resource view
     */
    public MaskInfo getMask() {
        return MaskInfo.of(getNode(TagKey.MASK));
    }

    /**
     * Returns the settings factory of the text style of this resource view
     * 
     * @return SettingsFactory of the text style for this resource view.
     */
    public SettingsFactory getTextStyle() {
        return this.getSettingsFactory(TagKey.TEXT_STYLE);
    }

    /**
     * Gets the metadata information for this resource view, created once and cached
     *
     * @return MetadataInfo object that contains the information for this resource view
     */
    public MetadataInfo getMetadata() {
        // The view is built once per view. If MetadataInfo.of returned null, this check would pass
        // again and the info would be rebuilt on every call.
        if (cachedInfo == null) {
            // The metadata node resolves under this view's key. The properties node is resolved
            // with a null name, which is the key of the default table, so it comes from the
            // default table whatever flag this view has.
            MetadataInfo info = MetadataInfo.of(getNode(TagKey.METADATA), getNodeByName(TagKey.PROPERTIES, (String) null));
            cachedInfo = info;
            return info;
        }
        return cachedInfo;
    }

    /**
     * Creates a text block view based on this resource view
     * @return Returns a text block view of this resource view
     */
    public TextBlockView getTextBlock() {
        return new TextBlockView(this);
    }

    /**
     * Returns the height of the resource view
     * 
     * @return SizeValue object containing the height information for this resource view
     */
    public SizeValue getHeight() {
        return SizeValue.of(getNode(TagKey.HEIGHT));
    }

    /**
     * Returns the width of the resource view
     * 
     * @return SizeValue object containing the width information for this resource
     */
    public SizeValue getWidth() {
        return SizeValue.of(getNode(TagKey.WIDTH));
    }

    /**
     * Returns the offset of the resource view
     * @return OffsetInfo for this resource view
     */
    public OffsetInfo getOffset() {
        return OffsetInfo.of(getNode(TagKey.OFFSET));
    }

    /**
     * Returns the transform information for this resource view
     * 
     * @return TransformInfo for the transform of this resource view
     */
    public TransformInfo getTransform() {
        return TransformInfo.of(getNode(TagKey.TRANSFORM));
    }

    /**
     * Returns the spacing value for this resource view
     * 
     * @return Returns a spacing value for this resource view
     */
    public OriginValue getSpacing() {
        return this.<OriginValue>getValue(TagKey.SPACING, OriginValue.class);
    }

    /**
     * Returns the margin of the top portion of the resource view
     * 
     * @return Returns the margin of this resource view's top portion
     */
    public BreakType getMarginTop() {
        return this.<BreakType>getValue(TagKey.MARGIN_TOP, BreakType.class);
    }

    /**
     * Returns the margin of the bottom portion of the resource view
     * 
     * @return Returns the margin of this resource view's bottom portion
     */
    public BreakType getMarginBottom() {
        return this.<BreakType>getValue(TagKey.MARGIN_BOTTOM, BreakType.class);
    }

    /**
     * Returns the side margin of the resource view
     * @return BreakType
     */
    public BreakType getMarginSide() {
        return this.<BreakType>getValue(TagKey.MARGIN_SIDE, BreakType.class);
    }

    /**
     * Returns the border of the resource view
     * @return TextDirection type
     */
    public TextDirection getBorder() {
        return this.<TextDirection>getValue(TagKey.BORDER, TextDirection.class);
    }

    /**
     * Returns the geometry information for this resource view
     * 
     * @return GeometryInfo containing the shape for this resource view
     */
    public GeometryInfo getGeometry() {
        return GeometryInfo.of(getNode(TagKey.GEOMETRY));
    }

    /**
     * Returns the shape of the resource view
     * @return ShapeValue object
     */
    public ShapeValue getShape() {
        return this.<ShapeValue>getValue(TagKey.SHAPE, ShapeValue.class);
    }

    /**
     * Returns the layer view for this resource view
     * @return LayerView object based on this resource view
     */
    public LayerView getLayer() {
        return new LayerView(this);
    }

    /**
     * Returns the visibility of the resource view
     * @return Visibility of this resource view
     */
    public SizeValue getVisible() {
        return SizeValue.of(getNode(TagKey.VISIBLE));
    }

    /**
     * Returns the opacity of the resource view
     * @return ValueType of the opacity of this resource view
     */
    public ValueType getOpacity() {
        return getValueType(TagKey.OPACITY);
    }

    /**
     * Returns the filter of the resource view
     * @return FilterInfo of this resource view
     */
    public FilterInfo getFilter() {
        return FilterInfo.of(getNode(TagKey.FILTER));
    }

    /**
     * Returns the effect of the resource view
     * @return SpeakHeader of this resource view
     */
    public SpeakHeader getEffect() {
        return this.<SpeakHeader>getValue(TagKey.EFFECT, SpeakHeader.class);
    }

    /**
     * Returns the shadow effect of this resource view
     * @return ShadowEffectInfo of this resource view
     */
    public ShadowEffectInfo getShadowEffect() {
        return ShadowEffectInfo.of(getNode(TagKey.SHADOW_EFFECT));
    }

    /**
     * Returns the glow effect of this resource view
     * @return GlowInfo of this resource view
     */
    public GlowInfo getGlow() {
        return GlowInfo.of(getNode(TagKey.GLOW));
    }

    /**
     * Returns the bevel of this resource view
     * @return SpeakMode of this resource view
     */
    public SpeakMode getBevel() {
        return this.<SpeakMode>getValue(TagKey.BEVEL, SpeakMode.class);
    }

    /**
     * Returns the reflection of the resource view
     * @return ReflectionValue of this resource view
     */
    public ReflectionValue getReflection() {
        return this.<ReflectionValue>getValue(TagKey.REFLECTION, ReflectionValue.class);
    }

    /**
     * Returns the soft edge of this resource view
     * @return SoftEdgeInfo of this resource view
     */
    public SoftEdgeInfo getSoftEdge() {
        return SoftEdgeInfo.of(getNode(TagKey.SOFT_EDGE));
    }

    /**
     * Returns the composite view of the resource view
     * @return CompositeView of this resource view
     */
    public CompositeView getComposite() {
        return new CompositeView(this);
    }

    /**
     * Returns the composite layer view based on this resource view
     * @return CompositeLayerView of this resource view
     */
    public CompositeLayerView getCompositeLayer() {
        return new CompositeLayerView(this);
    }

    /**
     * Returns the swatch value of this resource view
     * @return TableValue that helps in describing this view
     */
    public TableValue getSwatch() {
        return this.<TableValue>getValue(TagKey.SWATCH, TableValue.class);
    }

    /**
     * Returns the palette view of this resource view
     * @return PaletteView based on this view
     */
    public PaletteView getPalette() {
        return new PaletteView(this);
    }

    /**
     * Returns the table value of this resource view
     * @return TableStyle specified by the table node in this resource view
     */
    public TableStyle getTable() {
        return this.<TableStyle>getValue(TagKey.TABLE, TableStyle.class);
    }

    /**
     * Returns the cell dimensions
     * @return SizeInfo giving the dimensions of the cell
     */
    public SizeInfo getCell() {
        return SizeInfo.of(getNode(TagKey.CELL));
    }

    /**
     * Returns the row of the resource view
     * @return RowValue in this resource view
     */
    public RowValue getRow() {
        return this.<RowValue>getValue(TagKey.ROW, RowValue.class);
    }

    /**
     * Creates a column view of this resource view
     * @return ColumnView based on this view
     */
    public ColumnView getColumn() {
        return new ColumnView(this);
    }

    /**
     * Returns the grid 
     * @return SizeInfo with the measurements of the grid from this resource view
     */
    public SizeInfo getGrid() {
        return SizeInfo.of(getNode(TagKey.GRID));
    }

    /**
     * Returns the ruler of this resource view
     * @return RulerInfo specified for this view
     */
    public RulerInfo getRuler() {
        return RulerInfo.of(getNode(TagKey.RULER));
    }

    /**
     * Returns the guide of this resource view
     * @return GuideValue containing a guide
     */
    public GuideValue getGuide() {
        return this.<GuideValue>getValue(TagKey.GUIDE, GuideValue.class);
    }

    /**
     * Returns the anchor of this resource view
     * @return AnchorInfo specified by this resource view
     */
    public AnchorInfo getAnchor() {
        return AnchorInfo.of(getNode(TagKey.ANCHOR));
    }

    /**
     * Returns the caption
     * @return CaptionView object based on this resource view
     */
    public CaptionView getCaption() {
        return new CaptionView(this);
    }

    /**
     * Returns the label
     * @return LabelView object based on this resource view
     */
    public LabelView getLabel() {
        return new LabelView(this);
    }

    /**
     * Creates a new text run based on this resource view
     * @return TextRunView newly constructed from this resource view
     */
    public TextRunView newTextRun() {
        return new TextRunView(this);
    }

    /**
     * Returns the link of this resource view
     * @return LinkInfo specified for this link
     */
    public LinkInfo getLink() {
        return LinkInfo.of(getNode(TagKey.LINK));
    }

    /**
     * Returns the hyperlink
     * @return LinkInfo object from this resource view
     */
    public LinkInfo getHyperlink() {
        return LinkInfo.of(getNode(TagKey.HYPERLINK));
    }

    /**
     * Returns the bookmark link
     * @return LinkInfo specified for the bookmark link
     */
    public LinkInfo getBookmark() {
        return LinkInfo.of(getNode(TagKey.BOOKMARK));
    }

    /**
     * Returns the comment link
     * @return LinkInfo specified by this resource view
     */
    public LinkInfo getComment() {
        return LinkInfo.of(getNode(TagKey.COMMENT));
    }

    /**
     * Returns the note of this resource view
     * @return NoteInfo specified by this resource view
     */
    public NoteInfo getNote() {
        return NoteInfo.of(getNode(TagKey.NOTE));
    }

    /**
     * Returns the signature of this resource view
     * @return SignatureValue specified by this resource view
     */
    public SignatureValue getSignature() {
        return this.<SignatureValue>getValue(TagKey.SIGNATURE, SignatureValue.class);
    }

    /**
     * Returns the stamp
     * @return StampInfo of this resource view
     */
    public StampInfo getStamp() {
        return StampInfo.of(getNode(TagKey.STAMP));
    }

    /**
     * Returns the watermark view of this resource view
     * @return WatermarkView object based on this resource view
     */
    public WatermarkView getWatermark() {
        return new WatermarkView(this);
    }

    /**
     * Returns the scale of this resource view
     * @return Float scale value of this resource view
     */
    public float getScale() {
        // The stored value is returned as a float, without narrowing.
        return getValueType(TagKey.SCALE).getFloat();
        }

    /**
     * Returns the rotation of this resource view
     * @return Rotation value converted to an int
     */
    public int getRotation() {
        // The value is read as a float and then narrowed by TypeHelper.toInt. How a fractional
        // part is treated depends on that helper.
        return TypeHelper.toInt(getValueType(TagKey.ROTATION).getFloat());
        }

    /**
     * Returns the skew of this resource view
     * @return Skew value converted to an int
     */
    public int getSkew() {
        // This is narrowed from float through TypeHelper.toInt, the same way as getRotation.
        return TypeHelper.toInt(getValueType(TagKey.SKEW).getFloat());
        }

    /**
     * Returns the crop view of this resource view
     * @return CropView based on this resource view
     */
    public CropView getCrop() {
        return new CropView(this);
        }

    /**
     * Returns the resize view of this resource view
     * @return ResizeView based on this resource view
     */
    public ResizeView getResize() {
        return new ResizeView(this);
        }

    /**
     * Returns the mirror value of this resource view
     * @return Resize mirror value specified for this resource view
     */
    public Resize getMirror() {
        return this.<Resize>getValue(TagKey.MIRROR, Resize.class);
        }

    /**
     * Creates a new node reader based on this resource view
     * @return NodeReader based on this resource view
     */
    public NodeReader newItemReader() {
        return new NodeReader(this);
        }

    /**
     * Returns the flip value of this resource view
     * @return FlipValue of this resource view
     */
    public FlipValue getFlip() {
        return this.<FlipValue>getValue(TagKey.FLIP, FlipValue.class);
        }

    /**
     * Returns the invert value of this resource view
     * @return FlipValue object specified for this resource view
     */
    public FlipValue getInvert() {
        return this.<FlipValue>getValue(TagKey.INVERT, FlipValue.class);
        }

    /**
     * Returns the tint value of this resource view
     * @return FlipValue object specified for this resource view
     */
    public FlipValue getTint() {
        return this.<FlipValue>getValue(TagKey.TINT, FlipValue.class);
        }

    /**
     * Returns the sharpen value of this resource view
     * @return SpeakNumeral sharpen value for this resource view
     */
    public SpeakNumeral getSharpen() {
        return this.<SpeakNumeral>getValue(TagKey.SHARPEN, SpeakNumeral.class);
        }

    /**
     * Returns the options view of this resource view
     * @return OptionsView object based on this resource view
     */
    public OptionsView newOptions() {
        return new OptionsView(this);
        }

    /**
     * Returns the blur of this resource view
     * @return ValueType giving the blur of this resource view
     */
    public ValueType getBlur() {
        return getValueType(TagKey.BLUR);
    }

    /**
     * Returns the noise of this resource view
     * @return NoiseInfo containing information about the noise
     */
    public NoiseInfo getNoise() {
        return NoiseInfo.of(getNode(TagKey.NOISE));
    }

    /**
     * Returns the edge of this resource view
     * @return EdgeInfo of this resource view
     */
    public EdgeInfo getEdge() {
        return EdgeInfo.of(getNode(TagKey.EDGE));
        }

    /**
     * Returns the histogram of this resource view
     * @return HistogramValue consisting of the histogram for this resource view
     */
    public HistogramValue getHistogram() {
        return this.<HistogramValue>getValue(TagKey.HISTOGRAM, HistogramValue.class);
        }

    /**
     * Returns the levels of this resource view, read from the edge tag
     * @return NumericValueType of this resource view
     */
    public NumericValueType getLevels() {
        return getValueType(TagKey.EDGE);
    }

    /**
     * Returns the curves of this resource view
     * @return MetricsInfo of the curves
     */
    public MetricsInfo getCurves() {
        return MetricsInfo.of(getNode(TagKey.CURVES));
        }

    /**
     * Returns the property entries of this resource view
     * @return GenericList of the property entries
     */
    public GenericList<PropertiesInfo.Entry> getProperties() {
        // Only the entry list is returned. The PropertiesInfo built around it is not kept.
        return PropertiesInfo.of(getNode(TagKey.PROPERTIES)).getEntries();
        }

    /**
     * Returns the color map of this resource view
     * @return EncodingValue attribute from the registry
     */
    public EncodingValue getColorMap() {
        return this.<EncodingValue>getValue(TagKey.COLOR_MAP, EncodingValue.class);
        }

    /**
     * Returns the settings view of this resource view
     * @return SettingsView based on this resource view
     */
    public SettingsView newSettings() {
        return new SettingsView(this);
        }

    /**
     * Returns the exposure of this resource view
     * @return ValueType of the exposure
     */
    public ValueType getExposure() {
        return getValueType(TagKey.EXPOSURE);
    }

    /**
     * Returns the contrast of this resource view
     * @return SizeInfo of the contrast of this resource view
     */
    public SizeInfo getContrast() {
        return SizeInfo.of(getNode(TagKey.CONTRAST));
    }

    /**
     * Returns the saturation of this resource view
     * @return ValueType of the saturation of this resource view
     */
    public ValueType getSaturation() {
        return getValueType(TagKey.SATURATION);
    }

    /**
     * Returns the gamma of this resource view
     * @return GammaInfo of this resource view
     */
    public GammaInfo getGamma() {
        return GammaInfo.of(getNode(TagKey.GAMMA));
        }

    /**
     * Creates a metrics view of this resource view
     * @return MetricsView implementation
     */
    public MetricsView newMetrics() {
        return new MetricsView(this);
        }

    /**
     * Returns the render hints of this resource view
     * @return RenderHintsValue of this resource view
     */
    public RenderHintsValue getRenderHints() {
        return this.<RenderHintsValue>getValue(TagKey.RENDER_HINTS, RenderHintsValue.class);
        }

    /**
     * Returns the antialias value of this resource view
     * @return SpeakPunctuation denoting the antialias
     */
    public SpeakPunctuation getAntialias() {
        return this.<SpeakPunctuation>getValue(TagKey.ANTIALIAS, SpeakPunctuation.class);
        }

    /**
     * Returns the compression of this resource view
     * @return CompressionValue of the compression specified
     */
    public CompressionValue getCompression() {
        return this.<CompressionValue>getValue(TagKey.COMPRESSION, CompressionValue.class);
        }

    /**
     * Returns the quality of the resource view
     * @return SpeechMode
     */
    public SpeechMode getQuality() {
        return this.<SpeechMode>getValue(TagKey.QUALITY, SpeechMode.class);
        }

    /**
     * Returns the dither of this resource view
     * @return ValueType
     */
    public ValueType getDither() {
        return getValueType(TagKey.DITHER);
    }

    /**
     * Returns the resolution of this resource view
     * @return ResolutionInfo containing the resolution of this resource view
     */
    public ResolutionInfo getResolution() {
        return ResolutionInfo.of(getNode(TagKey.RESOLUTION));
        }

    /**
     * Returns the orientation of this resource view
     * @return OrientationInfo
     */
    public OrientationInfo getOrientation() {
        return OrientationInfo.of(getNode(TagKey.ORIENTATION));
        }

    /**
     * Returns the format of this resource view
     * @return FormatValue
     */
    public FormatValue getFormat() {
        return this.<FormatValue>getValue(TagKey.FORMAT, FormatValue.class);
        }

    /**
     * Returns the profile of this resource view
     * @return ValueType
     */
    public ValueType getProfile() {
        return getValueType(TagKey.PROFILE);
    }

    /**
     * Returns the channel of this resource view
     * @return TextAlignLast
     */
    public TextAlignLast getChannel() {
        return this.<TextAlignLast>getValue(TagKey.CHANNEL, TextAlignLast.class);
        }

    /**
     * Returns the plane of this resource view
     * @return PlaneValue
     */
    public PlaneValue getPlane() {
        return this.<PlaneValue>getValue(TagKey.PLANE, PlaneValue.class);
        }

    /**
     * Returns the frame of this resource view
     * @return FrameValue
     */
    public FrameValue getFrame() {
        return this.<FrameValue>getValue(TagKey.FRAME, FrameValue.class);
        }

    /**
     * Returns the timeline of this resource view
     * @return TimelineInfo
     */
    public TimelineInfo getTimeline() {
        return TimelineInfo.of(getNode(TagKey.TIMELINE));
        }

    /**
     * Returns the canvas view of this resource view
     * @return CanvasView
     */
    public CanvasView newCanvas() {
        return new CanvasView(this);
        }

    /**
     * Returns the group view of this resource view
     * @return GroupView
     */
    public GroupView newGroup() {
        return new GroupView(this);
        }

    /**
     * Returns the size hint of this resource view
     * @return ValueType
     */
    public ValueType getSizeHint() {
        return getValueType(TagKey.SIZE_HINT);
    }

    /**
     * Returns the text run value of this resource view
     * @return WhiteSpace
     */
    public WhiteSpace getTextRun() {
        return this.<WhiteSpace>getValue(TagKey.TEXT_RUN, WhiteSpace.class);
        }

    /**
     * Returns the text frame of this resource view
     * @return FontSizeAdjust
     */
    public FontSizeAdjust getTextFrame() {
        return this.<FontSizeAdjust>getValue(TagKey.TEXT_FRAME, FontSizeAdjust.class);
        }

    /**
     * Returns the text box of this resource view
     * @return WritingOrientation
     */
    public WritingOrientation getTextBox() {
        return this.<WritingOrientation>getValue(TagKey.TEXT_BOX, WritingOrientation.class);
        }

    /**
     * Returns the text layout of this resource view
     * @return TextLayoutInfo
     */
    public TextLayoutInfo getTextLayout() {
        return TextLayoutInfo.of(getNode(TagKey.TEXT_LAYOUT));
        }

    /**
     * Returns the text metrics of this resource view
     * @return TextMetricsInfo
     */
    public TextMetricsInfo getTextMetrics() {
        return TextMetricsInfo.of(getNode(TagKey.TEXT_METRICS));
    }

    /**
     * Returns the text effect of this resource view
     * @return TextJustify
     */
    public TextJustify getTextEffect() {
        return this.<TextJustify>getValue(TagKey.TEXT_EFFECT, TextJustify.class);
        }

    /**
     * Returns the text path of this resource view
     * @return TextTransform
     */
    public TextTransform getTextPath() {
        return this.<TextTransform>getValue(TagKey.TEXT_PATH, TextTransform.class);
        }

    /**
     * Returns the text outline of this resource view
     * @return ScriptPosition
     */
    public ScriptPosition getTextOutline() {
        return this.<ScriptPosition>getValue(TagKey.TEXT_OUTLINE, ScriptPosition.class);
        }

    /**
     * Creates a new, empty font cache
     * @return FontCache
     */
    public FontCache newFontCache() {
        // The cache is not tied to this view or its source. Every call returns a fresh, separate
        // instance.
        return new FontCache();
        }

    /**
     * Returns the font metrics of this resource view
     * @return MetricsInfo
     */
    public MetricsInfo getFontMetrics() {
        return MetricsInfo.of(getNode(TagKey.FONT_METRICS));
        }

    /**
     * Returns the stream view of this resource view
     * @return StreamView
     */
    public StreamView newStreamView() {
        return new StreamView(this);
        }

    /**
     * Returns the encoding of this resource view
     * @return EncodingScheme
     */
    public EncodingScheme getEncoding() {
        return this.<EncodingScheme>getValue(TagKey.ENCODING, EncodingScheme.class);
        }

    /**
     * Returns the codec of this resource view
     * @return SizeInfo
     */
    public SizeInfo getCodec() {
        return SizeInfo.of(getNode(TagKey.CODEC));
        }


    /**
     * Returns the decoder of this resource view
     * @return DecoderValue
     */
    public DecoderValue getDecoder() {
        return this.<DecoderValue>getValue(TagKey.DECODER, DecoderValue.class);
        }

    /**
     * Returns the encoder of this resource view
     * @return EncoderInfo
     */
    public EncoderInfo getEncoder() {
        return EncoderInfo.of(getNode(TagKey.ENCODER));
        }

    /**
     * Returns the reader of this resource view
     * @return ReaderValue of this resource view
     */
    public ReaderValue getReader() {
        return this.<ReaderValue>getValue(TagKey.READER, ReaderValue.class);
        }

    /**
     * Returns the writer of this resource view
     * @return WriterInfo
     */
    public WriterInfo getWriter() {
        return WriterInfo.of(getNode(TagKey.WRITER));
        }

    /**
     * Returns the stream info of this resource view
     * @return StreamInfo
     */
    public StreamInfo getStreamInfo() {
        return StreamInfo.of(getNode(TagKey.STREAM_INFO));
        }

    /**
     * Returns the buffer info of this resource view
     * @return BufferInfo
     */
    public BufferInfo getBufferInfo() {
        return BufferInfo.of(getNode(TagKey.BUFFER_INFO));
        }

    /**
     * Returns the entries of this resource view
     * @return GenericList of the entries
     */
    public GenericList<EntryListInfo.Entry> getEntries() {
        // Only the entry list is returned. The EntryListInfo built around it is not kept.
        return EntryListInfo.of(getNode(TagKey.ENTRIES)).getEntries();
    }

    /**
     * Returns the storage of this resource view
     * @return StorageValue
     */
    public StorageValue getStorage() {
        return this.<StorageValue>getValue(TagKey.STORAGE, StorageValue.class);
        }

    /**
     * Returns the index of this resource view
     * @return Integer containing the index
     */
    public int getIndex() {
        // The index is stored as a float and narrowed through TypeHelper.toInt, like getRotation.
        return TypeHelper.toInt(getValueType(TagKey.INDEX).getFloat());
        }

    /**
     * Returns the slot of this resource view
     * @return SizeInfo
     */
    public SizeInfo getSlot() {
        return SizeInfo.of(getNode(TagKey.SLOT));
        }

    /**
     * Returns the block of this resource view
     * @return RulerInfo
     */
    public RulerInfo getBlock() {
        return RulerInfo.of(getNode(TagKey.BLOCK));
        }

    /**
     * Returns the segment of this resource view
     * @return SegmentValue
     */
    public SegmentValue getSegment() {
        return this.<SegmentValue>getValue(TagKey.SEGMENT, SegmentValue.class);
        }

    /**
     * Returns the chunk of this resource view
     * @return OverflowWrap
     */
    public OverflowWrap getChunk() {
        return this.<OverflowWrap>getValue(TagKey.CHUNK, OverflowWrap.class);
        }

    /**
     * Returns the part of this resource view
     * @return WritingMode
     */
    public WritingMode getPart() {
        return this.<WritingMode>getValue(TagKey.PART, WritingMode.class);
        }

    /**
     * Returns the header of this resource view
     * @return SizeInfo
     */
    public SizeInfo getHeader() {
        return SizeInfo.of(getNode(TagKey.HEADER));
        }


    /**
     * Get the settings factory of the text style of this resource view
     * @return SettingsFactory of this resource view's text style
     */
    SettingsFactory getTextElement() {
        // This reads the same TEXT_STYLE tag as getTextStyle, but it is visible only inside the
        // package.
        return this.getSettingsFactory(TagKey.TEXT_STYLE);
    }

    /**
     * Create a resource view from the source
     * @return ResourceView created from this ResourceSource
     */
    public static ResourceView create(ResourceSource source) {
        // This is the same as the one-argument constructor, so the view gets the DEFAULT flag and
        // the null key.
        return new ResourceView(source);
    }

    /**
     * Checks whether the item table holds a value for a tag
     * @return true if a value exists for this tag, false otherwise
     */
    public boolean hasValue(TagKey tag) {
        // Gets the index of the tag in the registry
        int index = attributes.index(tag);
        // Gets the value if found
        return cache.get(index) != null;
    }

    /**
     * Returns the value node of this resource view for the tag key specified
     *
     * @param tag the tag to look up in the registry
     * @return Value node resolved for this view's key
     */
    @Override
    public Value getNode(TagKey tag) {
        // Gets the index of the tag key
        int index = attributes.index(tag);
        // Resolves the tag key to a node
        return attributes.resolve(TypeHelper.<ResourceCache>cast(source, ResourceCache.class), key, index);
    }

    /**
     * Returns the value node for the specified tag under the given key
     *
     * @param tag the tag key to look up
     * @param name the key of the table to resolve the tag in
     * @return the node for this tag
     */
    @Override
    public Value getNodeByName(TagKey tag, String name) {
        // Gets the obtained index
        int index = attributes.index(tag);
        // Returns the corresponding node from the registry
        return attributes.resolve(TypeHelper.<ResourceCache>cast(source, ResourceCache.class), name, index);
    }

    /**
     * Gets a view of the same source with other view flags
     *
     * @param flags the view flags to be applied
     * @return Returns a new view with the view flags
     */
    private ResourceView withFlags(ViewFlags flags) {
        // Constructs a new view that uses the view flags
        return new ResourceView(source, flags);
    }

    /**
     * Returns a new KeyIterable instance given the item table and the tag registry
     *
     * @return Iterable over the tag keys that have values in the item table
     */
    public KeyIterable newIterable() {
        // Each call returns a new iterable. Every iterator it hands out starts at index 0 over
        // this view's shared table.
        return new KeyIterable(cache, attributes);
    }

    /**
     * Checks which tags have values in an item table
     */
    public static class ItemReader {
        /**
         * This is the same reference as the view's table, not a copy.
         */
        private final ItemTable cache;
        private final TagRegistry attributes;

        /**
         * Constructor, accepts the item table and the resource context
         *
         * @param cache   table holding the values of the tags
         * @param context the context providing the tag registry
         */
        ItemReader(ItemTable cache, ResourceContext context) {
            this.cache = cache;
            // The registry maps each tag to its slot index in the table that hasValue reads.
            attributes = TypeHelper.<TagRegistry>cast(context.getRegistry(), TagRegistry.class);
        }

        /**
         * Checks whether the item table holds a value for a tag
         *
         * @return true if a value exists for this tag, false otherwise
         */
        public boolean hasValue(TagKey tag) {
            // Gets the index of this tag in the registry
            int index = attributes.index(tag);
            // Table gets this specific tag
            return cache.get(index) != null;
        }
    }

    /**
     * The iterator walks the registry slots in index order and yields the tag of each slot whose
     * table value is not null. Example: the registry has size 4 and only slots 1 and 3 hold
     * values. The first hasNext sets current to the tag of slot 1 and index to 2. The second sets
     * current to the tag of slot 3 and index to 4. The third returns false.
     */
    private static class ItemIterator implements ResettableIterator {
        private ItemTable cache;
        private TagRegistry attributes;
        private int index = 0;
        /**
         * The count is fixed at construction, so slots for tags registered after the iterator was
         * made are not visited.
         */
        private final int count;
        /**
         * This holds a placeholder key until the first hasNext that returns true. Calling next
         * before that returns the placeholder.
         */
        private TagKey current = new TagKey();

        /**
         * Constructor, requires the item table and the tag registry
         *
         * @param cache      table holding the values of the tags
         * @param attributes registry that maps indexes to tag keys
         */
        public ItemIterator(ItemTable cache, TagRegistry attributes) {
            this.cache = cache;
            this.attributes = attributes;
            //Sets the counter to the size of the registry
            count = attributes.size();
        }

        /**
         * Removing is not supported
         */
        @Override
        public void remove() {
            // Keys come from the registry and values live in a table shared by all views of the
            // same key, so this iterator only reads.
            throw new UnsupportedOperationException();
        }

        /**
         * Releases the item table and the tag registry
         */
        @Override
        public void dispose() {
            // After dispose, a hasNext call that has not yet reached count dereferences null and
            // throws. An iterator that has already run to the end still returns false.
            cache = null;
            attributes = null;
        }

        /**
         * Moves to the next tag key that has a value
         *
         * @return true if there is another tag value, false otherwise
         */
        @Override
        public boolean hasNext() {
            // Iterate through all possible keys, check if there is a corresponding value
            while (index < count) {
                // Checks whether this key has a value associated to it
                if (cache.get(index) != null) {
                    // Gets the corresponding tag key with that index
                    current = attributes.get(index);
                    // Increment the index
                    index++;
                    // index already points past the slot that was found, so the next hasNext
                    // continues from the following slot.
                    return true;
                }
                // Increment if the tag key does not have a value
                index++;
            }
            // No further key has a value
            return false;
        }

        /**
         * Resets the index of this item iterator
         */
        @Override
        public void reset() {
            // Only the position is reset. current keeps the last key until hasNext finds a new
            // one.
            index = 0;
        }

        /**
         * Gets the tag key found by the last call to hasNext
         *
         * @return TagKey related to the current index
         */
        public TagKey getCurrent() {
            // Returns none if the index is equal to -1
            if (index == -1) {
                return TagKey.NONE;
            } else {
                return current;
            }
        }

        /**
         * Returns the current key
         *
         * @return TagKey instance of the current key
         */
        @Override
        public Object next() {
            // next does not advance, because hasNext does the moving, so hasNext must be called
            // exactly once before each next. Calling next twice returns the same key, and calling
            // hasNext twice skips a key.
            return getCurrent();
        }
    }

    /**
     * Iterable over the tag keys that have a value in the item table
     */
    public static class KeyIterable implements ResettableIterable<TagKey> {
        /**
         * The item table holding the values
         */
        private final ItemTable cache;
        /**
         * The registry that maps indexes to tag keys
         */
        private final TagRegistry attributes;

        /**
         * Takes the item table and the tag registry
         *
         * @param cache      table holding the values of the tags
         * @param attributes registry containing the tag keys
         */
        KeyIterable(ItemTable cache, TagRegistry attributes) {
            // These are references, not copies, so iterators see the table as it is at the moment
            // they run.
            this.cache = cache;
            this.attributes = attributes;
        }

        /**
         * Gets a new key iterator to iterate through the tag keys
         *
         * @return ResettableIterator that iterates through the tag keys of a resource view
         */
        @Override
        public ResettableIterator<TagKey> iterator() {
            // Each iterator keeps its own position, so several can walk the same table
            // independently.
            return new ItemIterator(cache, attributes);
        }
    }
}
