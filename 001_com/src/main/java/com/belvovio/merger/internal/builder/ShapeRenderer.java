/*
 * Turns one shape node into a RenderedShapes tree, and for a group does the same for every child.
 * Each result and its fill are stored in the shared shape state map through renderShape.
 * renderNode is the entry point: it returns a cached result when there is one, otherwise
 * renderWithState sends the node to renderGroup or renderSimpleShape. renderGroup calls
 * renderWithState on each child with a new RenderState built from the group's transform, scale and
 * rotation. For a simple shape, prepareContext must run first, because it replaces the context
 * field that every later helper reads. Those helpers then lay out text and add border, image, OLE,
 * path and stroke items before an ImageFill is chosen. All measuring goes through one lazily
 * created MetricsCache.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.internal.AngleConverter;
import com.belvovio.merger.internal.c.a.w.internal.BiLevelEffect;
import com.belvovio.merger.internal.c.a.w.internal.BoundsRect;
import com.belvovio.merger.internal.c.a.w.internal.BoundsRectUtil;
import com.belvovio.merger.internal.c.a.w.internal.BrightnessContrastEffect;
import com.belvovio.merger.internal.c.a.w.internal.BrightnessUtil;
import com.belvovio.merger.internal.c.a.w.internal.BuilderUtil;
import com.belvovio.merger.internal.c.a.w.internal.GrayScaleEffect;
import com.belvovio.merger.internal.c.a.w.internal.HyperlinkItem;
import com.belvovio.merger.internal.c.a.w.internal.ImageBorder;
import com.belvovio.merger.internal.c.a.w.internal.ImageBorderEffect;
import com.belvovio.merger.internal.c.a.w.internal.ImageCropEffect;
import com.belvovio.merger.internal.c.a.w.internal.ImageEffectApplier;
import com.belvovio.merger.internal.c.a.w.internal.ImageFlags;
import com.belvovio.merger.internal.c.a.w.internal.ImageItem;
import com.belvovio.merger.internal.c.a.w.internal.ImageRef;
import com.belvovio.merger.internal.c.a.w.internal.ImageTypeUtil;
import com.belvovio.merger.internal.c.a.w.internal.ListUtils;
import com.belvovio.merger.internal.c.a.w.internal.MetricsCache;
import com.belvovio.merger.internal.c.a.w.internal.PointFactory;
import com.belvovio.merger.internal.c.a.w.internal.RenderItem;
import com.belvovio.merger.internal.c.a.w.internal.RenderNode;
import com.belvovio.merger.internal.c.a.w.internal.RenderedShapes;
import com.belvovio.merger.internal.c.a.w.internal.ShapeCollectorSettings;
import com.belvovio.merger.internal.builder.ShapeItem;
import com.belvovio.merger.internal.c.a.w.internal.StringHelper;
import com.belvovio.merger.internal.c.a.w.internal.StringUtils;
import com.belvovio.merger.internal.c.a.w.internal.TransformMatrix;
import com.belvovio.merger.internal.c.a.w.internal.UnitConverter;
import com.belvovio.merger.internal.c.a.w.internal.WordArtRef;
import com.belvovio.merger.internal.c.a.w.ref.RefInt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/// ShapeRenderer is used for rendering a single shape to drawable output.
/// The rendered output of each shape is also stored in the shape state map.
final class ShapeRenderer extends ShapeRendererBase
{
	/**
	 * Created on first use by getMetricsCache and then reused for every measurement this renderer
	 * makes, across shapes.
	 */
	private MetricsCache metricsCache;
	/// The rendering context of the shape being rendered
	private RenderContext context;
	/**
	 * Set on each renderNode call; renderWithState swaps in this exact object when it meets the
	 * same base, so flags and sizes land on the caller's node.
	 */
	private ShapeNode currentNode;
	/// Passed on to every rendering context created by this renderer
	private boolean deferred;
	/// Layout options for this renderer
	private RenderOptions options;
	/// Initializes a new instance of the class.
	/// options Layout options for this renderer
	/// callback Warning callback
	/// shapeMap Map of shapes to their rendered states
	ShapeRenderer(RenderOptions options, IWarningCallback callback, Map<ShapeBase, ShapeState> shapeMap)
	{
		// The callback may be null; every warning site checks for that before reporting.
		super(callback, shapeMap);
		// May be null, as renderStandalone passes it; prepareContext then skips fit-to-text sizing
		// entirely.
		this.options = options;
	}
	
	/// Renders the contents of a shape and stores the result in the shape state map.
	/// The source shape is laid out first when the document has a page layout for it.
	/// 
	/// The node to render
	/// The rendered output for the node
	static RenderedShapes renderStandalone(ShapeNode node) throws Exception
	{
		ShapeBase base;
		// The owner document supplies the page layout, the warning callback and the shared shape
		// map used below.
		Document document = (base = node.getBase()).getOwnerDocument();
		ShapeBase sourceShape = base.getSourceShape();
		PageLayout pageLayout;
		// Laying out the source shape first gives it current geometry before rendering; when the
		// document has no page layout for it, rendering goes ahead on the existing geometry.
		if ((pageLayout = document.getPageLayout(sourceShape.hasLayout())) != null)
		{
			// The current suspension flag is saved so it can be put back once layoutNode returns,
			// whatever it was before.
			boolean suspended = document.getPageLayoutState().isLayoutSuspended();
			document.getPageLayoutState().setLayoutSuspended(true);
			pageLayout.layoutNode(sourceShape);
			document.getPageLayoutState().setLayoutSuspended(suspended);
		}
		// No options are given, so fit-width and fit-height sizing is never applied on this path.
		ShapeRenderer renderer = new ShapeRenderer(null, document.getWarningCallback(), document.getShapeMap());
		ShapeRenderer renderer1 = renderer;
		ShapeNode node1 = node;
		ShapeRenderer renderer2=renderer;
		// keepCached is true, so the rendered states stay in the document's shape map after
		// returning.
		return renderer.renderNode(node1, true);
	}
	
	/// Renders the node, returning the cached output if there is one
	final RenderedShapes renderNode(ShapeNode currentNode, boolean keepCached) throws Exception
	{
		ShapeBase base = currentNode.getBase();
		this.currentNode = currentNode;
		RenderedShapes cached;
		// Reading the cache also happens after rendering, since renderShape stores results in the
		// map rather than returning them from here.
		if ((cached = renderCached(currentNode, false)) != null) {
			return cached;
		}
		ShapeBase sourceShape = base.getSourceShape();
		try {
			// A shape with a distinct source shape is rendered through a fresh node for that
			// source, and the result is read back from the cache for the requested node.
			renderWithState(sourceShape != base ? new ShapeNode(sourceShape) : currentNode, new RenderState(), false);
		} catch (Exception e) {
			// Any exception from rendering becomes a single warning and an empty RenderedShapes,
			// so the caller always receives a non-null result.
			if (warningCallback != null) {
				warningCallback.warning(new WarningInfo(16777216, 4, StringHelper.format(
						"Shape rendering failed with exception:'{0}'", e.getMessage())));
			}
			return new RenderedShapes();
		}
		// The result is read from the map before any invalidation, so dropping the cached state
		// below does not affect what is returned.
		RenderedShapes result = renderCached(currentNode, false);
		if (!keepCached) {
			invalidateShape(sourceShape);
		}
		return result;
	}
	
	private RenderedShapes renderWithState(ShapeNode node, RenderState state, boolean collectFill) throws Exception
	{
		// Skipped shapes still store an empty state, so a later renderCached lookup finds an entry
		// instead of nothing.
		if (shouldSkipShape(node.getBase())) {
			RenderedShapes empty = new RenderedShapes();
			renderShape(node.getBase(), new ShapeState(empty));
			return empty;
		}
		if (node.getBase() == currentNode.getBase()) {
			node = currentNode;
		}
		RenderedShapes result;
		// A shape type of -1 selects the group path, which recurses into children; any other type
		// is rendered as a single shape.
		return result = node.getBase().getShapeType() == -1 ? renderGroup(node, state, collectFill) : renderSimpleShape(node, state, collectFill);
	}
	
	//take size of shape into account - if it's really small, don't try to render
	private static boolean shouldSkipShape(ShapeBase base)
	{
		ShapeBase base1=base;
		// The checks run in order: hidden shapes are always skipped, and a shape whose width and
		// height are not both finite is never skipped.
		if (base.getAttrs().getHidden())
		{
			return true;
		}
		int i;
		if ((i = AngleConverter.isFinite(base.getWidth()) && AngleConverter.isFinite(base.getHeight())?1:0)==0)
		{
			return false;
		}
		// With a finite size, a group returns true here, and a text box is kept only when it is
		// not a Shape or when it fits to text with wrap mode 2.
		if (base.isGroup())
		{
			return true;
		}
		if (base.isTextBox())
		{
			Shape shape;
			if ((shape = BuilderUtil.cast(base,Shape.class))==null)
			{
				return false;
			}
			if (shape.getTextBox().getFitShapeToText() && shape.getTextBox().getTextBoxWrapMode()==2)
			{
				return false;
			}
			return true;
		}
		return false;
	}
	
	private RenderedShapes renderGroup(ShapeNode node, RenderState state, boolean collectFill) throws Exception
	{
		GroupShape shape = (GroupShape)node.getBase();
		// A null node size falls back to the group's raw size; the low 32 bits hold the width as
		// float bits, read with Float.intBitsToFloat, and UnitConverter.high reads the height.
		long l = UnitConverter.isNull(node.getSize())?shape.getRawSize():node.getSize();
		long l1 = l;
		long l2 = l;
		int i;
		// If either dimension is near zero, both are clamped to at least 1; for example (0, 50)
		// becomes (1, 50), which keeps the scales below finite.
		if (AngleConverter.isNearZero(Float.intBitsToFloat(i = (int)l)) || AngleConverter.isNearZero(UnitConverter.high(l1)))
		{
			long l3 = l1;
			int i1;
			l1 = UnitConverter.pack(Math.max(Float.intBitsToFloat(i1 = (int)l1), 1f),Math.max(UnitConverter.high(l1), 1f));
		}
		TransformMatrix transform;
		(transform = GeometryUtil.createTransform(shape, l1, false)).multiply(state.getTransform(), 1);
		TransformMatrix transform1;
		(transform1 = GeometryUtil.createTransform(shape, l1, true)).multiply(state.getTransform(), 1);
		// computeSize sizes the group against the container width and height carried in the parent
		// state.
		long computedSize = GeometryUtil.computeSize(shape, state.getContainerWidth(), state.getContainerHeight());
		long l3 = computedSize;
		long l4 = computedSize;
		int i1;
		float computedWidth = Float.intBitsToFloat(i1 = (int)computedSize);
		float computedHeight = UnitConverter.high(l3);
		long l5 = l1;
		int i2;
		float width = Float.intBitsToFloat(i2 = (int)l1);
		GroupShape shape1 = shape;
		long packedSize;
		// getPackedSize holds integer halves, read by cast rather than as float bits; by Java
		// precedence this is (width / packedWidth) * computedWidth, so width 200, packed width
		// 1000 and computed width 100 give a scale of 20.
		float scale = width / (int)(packedSize = shape.getPackedSize()) * computedWidth;
		float height = UnitConverter.high(l1);
		GroupShape shape2=shape;
		long packedSize1;
		float scaleY = height / (int)((packedSize1 = shape.getPackedSize())>>>32) * computedHeight;
		// Rotation accumulates down the tree: the group's own rotation plus the offset inherited
		// from its parent state.
		float rotation = (float)(shape.getRotation() + state.getRotationOffset());
		boolean needsFill = node.needsFill();
		int i3;
		// i3 is 1 when this group, or the caller through collectFill, needs fill data gathered
		// from the children.
		i3 = !collectFill && !node.needsFill()?0:1;
		OutlineCollector outlines = new OutlineCollector();
		RenderedShapes result = new RenderedShapes();
		
		// The result is non-null only when a fill is needed and the group has coordinates; then
		// the group's own path replaces the outlines gathered from its children.
		long[] ls = ShapeRenderer.computeChildOffsets(shape, l1, needsFill, rotation);
		for (ShapeBase base : (NodeCollection<ShapeBase>)shape.getChildNodes(0, false))
		{
			ShapeNode child = new ShapeNode(base);
			// Children are asked to collect fill only when the group has no coordinate path of its
			// own and fill collection is needed.
			RenderedShapes childResult = renderWithState(child, new RenderState(transform, scale, scaleY, rotation), ls == null && i3 != 0);
			// The flag is recomputed on every child, so after the loop it reflects the last child
			// only, and it can be true only when getCount() returns 1.
			node.setFlag(child.hasFlag() && shape.getCount() == 1);
			if (node.hasFlag())
			{
				node.setValue(child.getValueA());
				node.setValueB(child.getValueB());
			}
			// The child's stored state is read back so its matrix can be attached to the fill
			// outline before the outline is collected.
			RenderedShapes childCached = renderCached(child, false);
			ImageFill fill;
			if ((fill = child.getFillResult()) != null && i3 != 0)
			{
				fill.setSourceLength(childCached.getMatrix());
				outlines.addItem(fill);
			}
			result.add(childResult);
		}
		
		ShapeState shapeState;
		(shapeState = ShapeStateFactory.create(result, node)).setFill(ls != null?new ImageFill(ls):(i3 != 0?CellRefUtil.create(outlines):null));
		renderShape(node.getBase(), shapeState);
		return result;
	}
	
	// Transforms the group's own coordinates by its size and rotation, if a fill is needed
	private static long[] computeChildOffsets(GroupShape shape, long size, boolean needsFill, float rotation)
	{
		long[] ls;
		// The coordinates are only read when a fill is needed; otherwise null is returned and the
		// caller falls back to child outlines.
		if ((ls = needsFill?shape.getCoordinates():null)!=null)
		{
			TransformMatrix transform;
			TransformMatrix transform1=transform=new TransformMatrix();
			long l1=size;
			int i;
			// The transform scales by size/21600 on each axis, so a width of 43200 scales x by 2,
			// and then rotates about the centre of the size.
			transform1.scale(Float.intBitsToFloat(i = (int)size) / 21600.0f, UnitConverter.high(size) / 21600.0f, 1);
			long l2=size;
			int i1;
			transform.rotate(rotation, PointFactory.makePoint(Float.intBitsToFloat(i1=(int)size) / 2.0f, UnitConverter.high(size) / 2.0f), 1);
			// Only the coordinate array is returned; the transform is reached through
			// setCoordinates and is not handed back to the caller.
			transform.setCoordinates(ls);
		}
		return ls;
	}
	
	private RenderedShapes renderSimpleShape(ShapeNode node, RenderState state, boolean collectFill) throws Exception
	{
		Shape shape;
		// For a stroked shape the node records the stroke flag, weight value and stroke width,
		// which renderGroup copies up to a parent group.
		if ((shape = (Shape)node.getBase()).getStroked())
		{
			node.setFlag(shape.getStroked());
			node.setValueB(shape.getStroke().getWeightValue());
			node.setValue((float)node.getStrokeWidth());
		}
		warnUnsupportedEffects(shape);
		// This must come before any use of context below, because every helper reads the
		// RenderContext that it creates.
		prepareContext(node, state);
		// Image-only shapes take the border and rectangle path; other shapes go through effect
		// blocks and text layout.
		if (CellRefUtil.isImageOnly(shape))
		{
			if (shape.getStroked())
			{
				// A stroked image gets an outline widened by the stroke; otherwise the image
				// data's own borders are drawn.
				renderStrokedBorder();
			}
			else
			{
				renderBorders();
			}
			renderLinePath(shape);
		}
		else
		{
			ShapeAttrBlock[] blocks;
			// With no effect blocks there is nothing to draw, so an empty state is stored and
			// returned early, skipping fills and hyperlinks.
			if ((blocks = context.getInfo().getEffects()) == null)
			{
				ShapeState emptyState = ShapeStateFactory.create(new RenderedShapes(), node);
				renderShape(node.getBase(), emptyState);
				return emptyState.getResult();
			}
			if (context.getInfo().getPoints() != null && context.getInfo().getPoints().length > 0)
			{
				// i is a running position shared across blocks: each layout call reads it through
				// the RefInt and writes back where the next block should start.
				int i = 0;
				TextRunLayout layout = new TextRunLayout(context);
				for (int i1 = 0; i1 < blocks.length; i1++)
				{
					ShapeAttrBlock block = blocks[i1];
					RefInt ref=new RefInt(i);
					layout.layout(block,ref);
					i=ref.get();
				}
			}
		}
		RenderedShapes result;
		long offset;
		int i;
		(result = new RenderedShapes()).addMatrix(new TransformMatrix(1.0f, 0.0f, 0.0f, 1.0f, Float.intBitsToFloat(i = (int)(offset = context.getTextState().getOffset())), PointFactory.getPointY(context.getTextState().getOffset())));
		if (context.getShape().isWordArt())
		{
			// applyWordArt only stores the word art as the context's fill output; the result it
			// returns is the same object passed in.
			result = applyWordArt(result);
		}
		if (shape.getFilled())
		{
			ArtEffect effect = new ArtEffect(context.getWarningCallback());
			// The art effect works on the items the context has gathered so far, and its output
			// replaces the context's fill output.
			context.setFillOutput(effect.apply(context.getResult(), shape.getShapeType()));
		}
		ImageFill fill = renderPaintLayers(node, state, result, collectFill);
		ShapeState shapeState;
		(shapeState = ShapeStateFactory.create(result, node)).setFill(fill);
		renderShape(node.getBase(), shapeState);
		return result;
	}
	
	private void prepareContext(ShapeNode node, RenderState state) throws Exception
	{
		Shape shape = (Shape)node.getBase();
		// The node size is set before the context is built, because RenderContext is created from
		// the node.
		node.setSize(ShapeRenderer.computeShapeBounds(node, shape));
		context = new RenderContext(node, state, warningCallback);
		int i;
		// Fit sizing is considered only when the rotation is finite or the shape is top level, the
		// shape has a layout, and options are present and enabled.
		if ((i = !AngleConverter.isFinite(shape.getRotation()) && !shape.isTopLevel()?0:1)!=0 && shape.hasLayout() && options != null && !options.isDisabled())
		{
			boolean fitWidth = ShapeFlags.shouldFitWidth(shape, options);
			boolean fitHeight;
			if ((fitHeight = ShapeFlags.shouldFitHeight(shape, options)) || fitWidth)
			{
				// computeFittedSize reads the first context through ShapeFlags.getScale, so a
				// first context must exist; after resizing the node, the context is rebuilt to
				// match.
				node.setSize(computeFittedSize(node, shape, fitWidth, fitHeight));
				context = new RenderContext(node, state, warningCallback);
			}
		}
		// The deferred flag is applied to whichever context is kept, including the rebuilt one.
		context.setDeferred(deferred);
	}
	
	private long computeFittedSize(ShapeNode node, Shape shape, boolean fitWidth, boolean fitHeight) throws Exception
	{
		long fittedSize = GeometryUtil.computeLength(shape, ShapeFlags.getScale(options, context));
		// Width and height fitting swap when exactly one of these holds: the size does not match,
		// or the shape is rotated by 90; for example fitWidth true at 90 degrees with a matching
		// size fits the height instead.
		if (!CellRefUtil.isSizeMatch(shape) ^ GeometryUtil.isRotated90((float)shape.getRotation()))
		{
			boolean swap = fitWidth;
			fitWidth = fitHeight;
			fitHeight = swap;
		}
		float width;
		if (fitWidth)
		{
			long l = fittedSize;
			int i;
			width = Float.intBitsToFloat(i = (int)fittedSize);
		}
		else
		{
			long rawSize;
			int i;
			width = Float.intBitsToFloat(i = (int)(rawSize = node.getBase().getRawSize()));
		}
		float f = width;
		// Each axis takes the fitted value if it is being fitted and the raw size otherwise, so
		// fitting only the width keeps the raw height.
		return UnitConverter.pack(f, fitHeight?UnitConverter.high(fittedSize):UnitConverter.high(node.getBase().getRawSize()));
	}
	
	private static long computeShapeBounds(ShapeNode node, Shape shape)
	{
		Shape shape1 = shape;
		if (shape.getAttrs().getWordArt() != null)
		{
			Shape shape2 = shape;
			if (shape.getAttrs().getWordArt().getOn())
			{
				Shape shape3 = shape;
				// Positive word art spacing sets the width to spacing * 0.01 * scale factor;
				// spacing 150 with scale factor 2 gives a width of 3.
				if (shape.getAttrs().getWordArt().getSpacing()>0.0)
				{
					Shape shape4 = shape;
					return UnitConverter.pack((float)shape.getAttrs().getWordArt().getSpacing() * 0.01f * node.getScaleFactor(), (float)shape.getHeight());
				}
				// Word art that is on but has no positive spacing uses the shape's own width and
				// height instead of the node size.
				return UnitConverter.pack((float)shape.getWidth(), (float)shape.getHeight());
			}
		}
		return node.getSize();
	}
	
	private RenderedShapes applyWordArt(RenderedShapes result) throws Exception
	{
		RenderedShapes wordArt = WordArtFactory.create(context);
		context.setFillOutput(wordArt);
		return result;
	}
	
	// Passes the output through the line end factory chosen for the shape, unless the line end type is 2
	private static void applyLineEnds(Shape shape, RenderedShapes result) throws Exception
	{
		// Line end type 2 leaves the output untouched; any other type is passed through the
		// factory picked by line end kind and type.
		if (shape.getLineEndType() != 2)
		{
			LineEndFactory factory = CellRefUtil.getLineEnd(CellRefUtil.getLineEndKind(shape), shape.getLineEndType());
			TransformMatrix transform = result.getMatrix().getTransform();
			// The matrix is cleared before the factory runs and then restored on the outer result,
			// so the factory output sits under the original transform only once.
			result.addMatrix((TransformMatrix)null);
			RenderedShapes applied = factory.apply(result);
			result.clear();
			result.addMatrix(transform);
			result.add(applied);
		}
	}
	
	// Collects the path items of the rendered output
	private Collection<RenderItem> collectPaths(RenderedShapes result) throws Exception
	{
		PathFlattener flattener;
		// The true flag is passed through to the flattener on every call.
		return(flattener = new PathFlattener(context.getShape())).flatten(result, true);
	}
	
	private void warnUnsupportedEffects(Shape shape)
	{
		// No callback means no warnings at all, so the checks below are skipped.
		if (warningCallback == null)
		{
			return;
		}
		if (shape.getShadowEnabled())
		{
			warningCallback.warning(new WarningInfo(65536, 4, "Shape shadow effects are not supported in full"));
		}
		// The 3D warning is raised only for extruded shapes whose line end type is 2.
		if (shape.getExtrusionEnabled() && shape.getLineEndType() == 2)
		{
			warningCallback.warning(new WarningInfo(65536, 4, "Shape 3D effects are not supported in full"));
		}
	}
	
	// Renders the shape's paint layers (e.g. ole or image fill), possibly applying effects
	private ImageFill renderPaintLayers(ShapeNode node, RenderState state, RenderedShapes result, boolean collectFill) throws Exception
	{
		Shape shape = (Shape)node.getBase();
		long[] ls;
		// A fill collector exists only when the shape has no usable coordinate path and fill is
		// wanted by the caller or the node.
		FillCollector fillCollector = (ls = resolvePathPoints(shape))==null?collectFill || node.needsFill()?new FillCollector(warningCallback):null:null;
		if (context.getResult() != null)
		{
			Shape shape1 = shape;
			if (shape.getAttrs().getWordArt() != null)
			{
				Shape shape2 = shape;
				if (shape.getAttrs().getWordArt().getOn())
				{
					// For word art that is on, the items are rendered into a new child group that
					// is already added to the result, so the caller's result still contains them
					// and the alignment translation applies only to them.
					result = ShapeRenderer.wrapInGroup(node, shape, result);
				}
			}
			renderShapeItems(shape, fillCollector, state, result);
		}
		// Layout is finished after the items are added and before the overlay is read, since the
		// overlay and text metrics come from the finished context.
		context.finishLayout();
		RenderedShapes overlay;
		if ((overlay=ShapeFlags.getOverlay(options, context))!=null)
		{
			adjustTextBox(context, fillCollector, overlay, ShapeFlags.getTextMetrics(context));
			result.add(overlay);
		}
		// A hyperlink is added only when the parent node type is 17 and the href has text; its
		// bounds start at the packed value 0 and use the info's spacing as size.
		if (shape.getParentNode() != null  && shape.getParentNode().getNodeType() == 17 && StringUtils.hasText(shape.getHRef()))
		{
			BoundsRect bounds = new BoundsRect(0L, context.getInfo().getSpacing());
			result.addHyperlink(new HyperlinkItem(bounds, shape.getHRef(), shape.getTarget(), shape.getScreenTip()));
		}
		return ShapeRenderer.resolvePathFill(node, ls, fillCollector);
	}
	
	private void adjustTextBox(RenderContext renderContext, FillCollector fillCollector, RenderedShapes overlay, TextMetrics metrics) throws Exception
	{
		if (fillCollector!=null && !fillCollector.isEmpty())
		{
			// The overlay is measured only when the collector already holds something; an empty or
			// missing collector is left alone.
			BoundsRect bounds = getMetricsCache().measure((RenderNode)overlay);
			long contentSize;
			int i;
			float f = Float.intBitsToFloat(i = (int)(contentSize = renderContext.getInfo().getContentSize())) - metrics.getMarginLeft() - metrics.getMarginRight();
			// The bounds are widened to the content width minus both margins when narrower;
			// content width 300 with margins 10 and 20 gives 270, so a measured width of 200
			// becomes 270.
			if (bounds.getWidth()<f)
			{
				bounds = new BoundsRect(bounds.getX(), bounds.getY(), f, bounds.getHeight());
			}
			fillCollector.setBounds(bounds);
		}
	}
	
	private static RenderedShapes wrapInGroup(ShapeNode node, Shape shape, RenderedShapes result)
	{
		RenderedShapes group = new RenderedShapes();
		result.add(group);
		RenderedShapes group1 = group;
		Shape shape1 = shape;
		long size;
		int i;
		// The group is aligned using the node's width, the low half of its size, against the
		// node's scale factor.
		ShapeRenderer.applyAlignment(shape.getAttrs().getWordArt().getAlignment(), Float.intBitsToFloat(i = (int)(size = node.getSize())), node.getScaleFactor(), group);
		return group1;
	}
	
	private void renderShapeItems(Shape shape, FillCollector fillCollector, RenderState state, RenderedShapes result) throws Exception
	{
		Collection collection = collectShapeItems(shape);
		ArrayList list = new ArrayList();
		// Only each item's children are collected; items without children contribute nothing.
		for (ShapeItem item : (Collection<ShapeItem>)collection)
		{
			ShapeItem item1;
			ArrayList list1;
			if((list1 = (item1=item).getChildren())!=null)
			{
				ListUtils.addAll(list, list1);
			}
		}
		// The image or OLE output is built before choosing a branch, so the fill collector gets
		// its bounds or image even in the extrusion branch, which does not add this output.
		RenderedShapes imageOutput = renderOleOrImage(shape, state, fillCollector);
		// Extrusion takes precedence over shadow, and shadow over the flat path; only one of the
		// three runs.
		if (shape.getExtrusionEnabled())
		{
			ShapeRenderer.renderExtrusion(shape, result, list);
			return;
		}
		if (shape.getShadowEnabled())
		{
			renderShadow(shape, result, list, imageOutput);
			return;
		}
		renderFlat(fillCollector, result, list, imageOutput);
	}
	
	private static void renderExtrusion(Shape shape, RenderedShapes result, Collection<RenderItem> collection) throws Exception
	{
		result.addItems(collection);
		ShapeRenderer.applyLineEnds(shape, result);
	}
	
	private void renderShadow(Shape shape, RenderedShapes result, ArrayList<RenderItem> list, RenderedShapes imageOutput) throws Exception
	{
		if (list.size()!=0)
		{
			RenderedShapes items;
			(items = new RenderedShapes()).addItems(list);
			context.getTextState().setShadow(computeTextTransform(items, shape));
		}
		for (RenderItem item : list)
		{
			if (context.getTextState().getPaint() != null)
			{
				// A paint present on the text state is applied to every item before it is added.
				item.applyPaint(context.getTextState().getPaint());
			}
			result.add(item);
		}
		RenderedShapes paths = new RenderedShapes();
		for (RenderItem item : collectPaths(result))
		{
			paths.add(item);
		}
		if (result.getMatrix() != null)
		{
			paths.addMatrix(result.getMatrix().cloneMatrix());
		}
		// The flattened paths go in as one sub-group at index 0, with a copy of the result's
		// matrix, so they are drawn beneath everything added earlier.
		result.addAt(0, paths);
		if (imageOutput != null)
		{
			result.add(imageOutput);
			Collection collection = collectPaths(imageOutput);
			int i=0;
			for (RenderItem item : (Collection<RenderItem>)collection)
			{
				// The image's paths are inserted from index 0 upward, so they keep their order and
				// are drawn before everything else.
				result.addAt(i, item);
				i++;
			}
		}
	}
	
	private void renderFlat(FillCollector fillCollector, RenderedShapes result, ArrayList<RenderItem> list, RenderedShapes imageOutput) throws Exception
	{
		PathCollector pathCollector = new PathCollector();
		// Draw order is referenced items first, then the image output, then stroked items from
		// applyTextPath.
		fillPaths(result, list, pathCollector, fillCollector);
		if (imageOutput != null)
		{
			result.add(imageOutput);
		}
		applyTextPath(result, list, pathCollector, fillCollector);
	}
	
	private TransformMatrix computeTextTransform(RenderedShapes items, Shape shape) throws Exception
	{
		TransformMatrix transform = new TransformMatrix();
		BoundsRect bounds = getMetricsCache().measure((RenderNode)items);
		ArrayList list;
		ListUtils.addAll(list = new ArrayList(), collectPaths(items));
		ListUtils.addAll(list, collectPaths(items));
		float top = bounds.getTop();
		float left = bounds.getLeft();
		float right = bounds.getRight();
		float bottom = bounds.getBottom();
		for (RenderItem item : (ArrayList<RenderItem>)list)
		{
			BoundsRect itemBounds;
			// The bounds are grown to take in every path item, so top and left hold the smallest
			// values and right and bottom the largest.
			top = Math.min((itemBounds = getMetricsCache().measure((RenderNode)item)).getTop(), top);
			left = Math.min(itemBounds.getLeft(), left);
			right = Math.max(itemBounds.getRight(), right);
			bottom = Math.max(itemBounds.getBottom(), bottom);
		}
		// These four values are how far the item bounds reach past the measured bounds on each
		// side.
		float f = bounds.getTop() - top;
		float f1 = bounds.getLeft() - left;
		float f2 = right - bounds.getRight();
		float f3 = bottom - bounds.getBottom();
		float f4 = 1.0f;
		float f5 = 1.0f;
		float f6 = 0.0f;
		float f7 = 0.0f;
		Shape shape1 = shape;
		int i=1984;
		Shape shape2 = shape;
		if (shape.getDirectShapeAttr(i) != null)
		{
			Shape shape3 = shape;
			int i1=1984;
			Shape shape4 = shape;
			// A non-zero attribute 1984 shrinks x so the overhang fits; width 100 with f 5 and f2
			// 15 gives f6 20 and f4 0.8.
			if (((Integer)shape.getDirectShapeAttr(i1)).intValue() != 0)
			{
				f6 = f + f2;
				f4 = 1.0f - (f + f2) / bounds.getWidth();
			}
		}
		// The vertical shrink is applied only to shapes that are not wrapped and have a non-zero
		// attribute 1985.
		if (!shape.isWrapped())
		{
			Shape shape3 = shape;
			int i1=1985;
			Shape shape4 = shape;
			if (shape.getDirectShapeAttr(i1) != null)
			{
				Shape shape5 = shape;
				int i2=1985;
				Shape shape6 = shape;
				if (((Integer)shape.getDirectShapeAttr(i2)).intValue() != 0)
				{
					f7 = f1 + f3;
					f5 = 1.0f - (f1 + f3) / bounds.getHeight();
				}
			}
		}
		float offsetX = computeOffset(f6, bounds.getWidth(), f2, f);
		float offsetY = computeOffset(f7, bounds.getHeight(), f3, f1);
		// Translating out, scaling, then translating back makes the scale act about the offset
		// point instead of the origin.
		transform.translate(-offsetX, -offsetY, 1);
		transform.scale(f4, f5, 1);
		transform.translate(offsetX, offsetY, 1);
		return transform;
	}
	
	private static float computeOffset(float f, float f1, float f2, float f3)
	{
		if (AngleConverter.isNearZero(f))
		{
			// With no overhang the scale centre is the midpoint; otherwise f1 20, width 100, f2 15
			// and f3 5 give 50 - 50 * (10 / 20) = 25.
			return f1 / 2.0f;
		}
		return f1 / 2.0f - f1 / 2.0f * ((f2 - f3) / f);
	}
	
	private Collection<ShapeItem> collectShapeItems(Shape shape) throws Exception
	{
		ShapeCollectorSettings settings = new ShapeCollectorSettings(context.getShape().getStroke().getWeightId(), shape.getExtrusionEnabled(), shape.getShadowEnabled(), shape.getExtrusionEnabled() && shape.getLineEndType() == 0);
		ArrayList list = new ArrayList();
		// Only entries that cast to RenderItem and have a stroke or a reference are expanded with
		// the collector settings.
		for (int i=0; i<=context.getResult().getCount() - 1; i++)
		{
			RenderItem item;
			if((item = BuilderUtil.cast(context.getResult().get(i), RenderItem.class))!=null && (item.getStroke()!=null || item.getRef()!=null))
			{
				WordArtRef wordArtRef;
				// Word art references get measured bounds only when the rotation is not finite and
				// the shape is not flagged, word art or an image.
				if ((wordArtRef = BuilderUtil.cast(item.getRef(), WordArtRef.class))!=null && !AngleConverter.isFinite(context.getShape().getRotation()) && !context.getShape().isFlagged() && !context.getShape().isWordArt() && !context.getShape().isImage())
				{
					wordArtRef.setBounds(getMetricsCache().measure((RenderNode)item));
				}
				ListUtils.addAll(list, BuilderUtil.collectItems(item, settings));
			}
		}
		return list;
	}
	
	// Extracts and applies shape vector path information, if present
	private long[] resolvePathPoints(Shape shape)
	{
		long[] ls = null;
		if (shape.getCoordinates() != null)
		{
			ls = shape.getCoordinates();
			// The text state receives the points whenever coordinates exist, including the
			// single-zero-point case, which then returns null.
			context.getTextState().setPoints(ls, CellRefUtil.computeSpacing(ls, shape.getWidthRaw(), shape.getHeightRaw()), false);
			// A lone zero point counts as no path, so the caller builds a fill collector instead
			// of a path fill.
			if (ls.length==1 && PointFactory.isZeroPoint(ls[0]))
			{
				return null;
			}
		}
		return ls;
	}
	
	private static void applyAlignment(int alignment, float f, float f1, RenderedShapes group)
	{
		if(group.getMatrix()==null)
		{
			// A matrix is added when missing so the translation below has something to act on;
			// case 0 and unknown values leave it as identity.
			group.addMatrix(new TransformMatrix());
		}
		switch (alignment)
		{
			case 0:
			default:
				return;
			case 1:
				// Case 1 centres and case 2 aligns to the far edge: width 100 against 160 shifts
				// by 30 or 60.
				group.getMatrix().translate((f1 - f) * 0.5f, 0.0f, 1);
				return;
			case 2:
				group.getMatrix().translate(f1 - f, 0.0f, 1);
		}
	}
	
	private void fillPaths(RenderedShapes result, ArrayList<RenderItem> list, PathCollector pathCollector, FillCollector fillCollector) throws Exception
	{
		for (RenderItem item : list)
		{
			RenderItem item1;
			if ((item1 = item).getRef() != null)
			{
				ImageRef imageRef;
				// References whose target is a different node are scaled up to cover the item;
				// scaling down never happens.
				if ((imageRef = BuilderUtil.cast(item1.getRef(), ImageRef.class))!=null && imageRef.getTarget() != item1.getSourceId())
				{
					BoundsRect targetBounds = BoundsRectUtil.measure(imageRef.getTarget());
					BoundsRect itemBounds;
					float f=(itemBounds = getMetricsCache().measure((RenderNode)item1)).getWidth() / targetBounds.getWidth();
					float f1=itemBounds.getHeight() / targetBounds.getHeight();
					// Ratios below 1 are clamped to 1; an item of 300x100 over a 150x100 target
					// scales by (2, 1).
					float f2=f > 1.0f?f:1.0f;
					float f3=f1 > 1.0f?f1:1.0f;
					imageRef.getMatrix().scale(f2, f3, 0);
				}
				// The copy, not the original, goes into both the result and the fill collector.
				RenderItem copy = PathCollector.copy(item1, false, true);
				result.add(copy);
				if (fillCollector != null)
				{
					fillCollector.addPath(copy);
				}
			}
		}
	}
	
	private RenderedShapes renderOleOrImage(Shape shape, RenderState state, FillCollector fillCollector) throws Exception
	{
		Forms2OleControl control;
		// A Forms 2 OLE control on a shape without an image is rendered as that control, and its
		// OLE bounds become the fill bounds.
		if (!shape.hasImage() && shape.hasOle()&&(control=BuilderUtil.cast(shape.getOleFormat().getOleControl(),Forms2OleControl.class))!=null)
		{
			if (fillCollector != null)
			{
				fillCollector.setBounds(shape.getOleBounds());
			}
			return OleControlItem.createOleControl(shape.getDocument(), (Forms2OleControl)shape.getOleFormat().getOleControl());
		}
		if (CellRefUtil.isPlaceholder(shape))
		{
			// A placeholder is swapped for a clone whose image bytes come from its fill; the swap
			// affects only the rest of this method.
			shape = ShapeRenderer.cloneWithoutFill(shape);
		}
		RenderedShapes result = null;
		if (shape.hasImage())
		{
			(result = new RenderedShapes()).addMatrix(GeometryUtil.toMatrix(shape, state));
			ImageData imageData = shape.getImageData();
			// A signature line image takes the place of the image data bytes whenever the shape
			// has one.
			byte[] bs = ShapeRenderer.hasSignatureLine(shape)?ShapeRenderer.getSignatureBytes(shape):imageData.toByteArray();
			ImageItem image = new ImageItem(0L, context.getInfo().getContentSize(), bs, imageData.getRawImageType());
			ShapeRenderer.applyImageEffects(shape, image);
			ShapeRenderer.applyWarnings(image, context.getWarningCallback());
			result.add(image);
			if (fillCollector != null)
			{
				// The collector receives the same bytes that were drawn, with the zone width of
				// the image within the result's matrix.
				fillCollector.addImage(bs, result.getMatrix().getZoneWidth(image.getId()));
			}
		}
		return result;
	}
	
	// True if the shape has a signature line
	private static boolean hasSignatureLine(Shape shape)
	{
		if (shape.getSignatureLine()!=null)
			return true;
		else
			return false;
	}
	
	// Gets the signature line image, or null if the shape has no signature line
	private static byte[] getSignatureBytes(Shape shape) throws Exception
	{
		if(shape.getSignatureLine()!=null)
			return shape.getSignatureLine().getImageBytes();
		else
			return null;
	}
	
	// Uses attributes from the shape to apply effects to the image for rendering.
	private static void applyImageEffects(Shape shape, ImageItem image)
	{
		Collection collection = image.getEffects();
		ImageData imageData;
		ImageBorder frame;
		if ((frame = ShapeRenderer.createFrame(imageData = shape.getImageData()))!=null)
		{
			// Effects are appended in a fixed order: border, bi-level, brightness and contrast,
			// grayscale, then crop.
			collection.add(new ImageBorderEffect(frame));
		}
		if (imageData.getBiLevel())
		{
			collection.add(new BiLevelEffect());
		}
		if (!BrightnessUtil.isZeroBrightness((float)imageData.getBrightness()) || !BrightnessUtil.isZeroContrast((float)imageData.getContrast()))
		{
			collection.add(new BrightnessContrastEffect((float)imageData.getContrast(), (float)imageData.getBrightness()));
		}
		// Grayscale is added only for images that are not bi-level.
		if (!imageData.getBiLevel() && imageData.getGrayScale())
		{
			collection.add(new GrayScaleEffect());
		}
		// A crop effect is added only when the crop flags do not contain the default crop.
		if (!ImageFlags.contains(shape.getCropFlags(), ImageFlags.DEFAULT_CROP))
		{
			collection.add(new ImageCropEffect(shape.getCropFlags()));
		}
	}
	
	// Applies the image's pending effects, reporting problems to the warning callback.
	private static void applyWarnings(ImageItem image, IWarningCallback callback) throws Exception
	{
		// Images of unknown type, and images with no effects in the effects list, are returned
		// unchanged.
		if (ImageTypeUtil.isUnknown(image.getImageType()))
		{
			return;
		}
		if (image.getEffectsList()==null || image.getEffectsList().size()==0)
		{
			return;
		}
		ImageEffectApplier.apply(image, image.getEffectsList(), new WarningAdapter(callback));
		// finish runs only after the effects were applied.
		image.finish();
	}
	
	private static ImageBorder createFrame(ImageData data)
	{
		if (!data.hasBorder())
		{
			return null;
		}
		// The frame takes the image data's border width; the second argument is fixed at 10.
		return new ImageBorder(data.getBorderWidth(), 10);
	}
	
	private void applyTextPath(RenderedShapes result, ArrayList<RenderItem> list, PathCollector pathCollector, FillCollector fillCollector) throws Exception
	{
		// With a text path on, stroked items add to one union of bounds that becomes the
		// collector's bounds; otherwise each item goes into the collector.
		boolean on = context.getShape().getTextPath().getOn();
		BoundsRect bounds = new BoundsRect();
		for (RenderItem item : list)
		{
			RenderItem item1;
			if ((item1 = item).getStroke() != null)
			{
				if (fillCollector != null)
				{
					if (on)
					{
						bounds = BoundsRect.union(bounds, getMetricsCache().measure((RenderNode)item1));
					}
					else
					{
						fillCollector.addItem(item1);
					}
				}
				// Every stroked item is copied into the result whether or not a collector exists.
				result.add(PathCollector.copy(item1, true, false));
			}
		}
		if (on && fillCollector != null)
		{
			fillCollector.setBounds(bounds);
		}
	}
	
	private static ImageFill resolvePathFill(ShapeNode node, long[] ls, FillCollector fillCollector) throws Exception
	{
		if (ls != null)
		{
			// A coordinate path always wins and yields a path-based fill.
			return new ImageFill(ls, true);
		}
		if (fillCollector != null)
		{
			ShapeBase base;
			// Without a node size the parent shape's raw size is used, otherwise the node's fill
			// size.
			long l = UnitConverter.isNull(node.getSize())?(base = node.getBase()).getParentShape().getRawSize():node.getFillSize();
			// A collected fill of non-zero kind is returned as is; kind 0 falls back to a plain
			// fill of the size above.
			if (fillCollector.getFill().getKind() != 0)
			{
				return fillCollector.getFill();
			}
			long l1 = l;
			int i;
			return new ImageFill(Float.intBitsToFloat(i = (int)l), UnitConverter.high(l));
		}
		return null;
	}
	
	// Adds a rectangular path around the shape, filled from the context's deferred state.
	private void renderLinePath(Shape shape) throws Exception
	{
		// Without a deferred fill state there is nothing to fill, so no rectangle is added.
		if (context.getDeferredState() == null)
		{
			return;
		}
		long[] ls = new long[4];
		ls[0] = 0L;
		Shape shape1 = shape;
		long packedSize;
		// The corners run clockwise from the packed value 0 using the integer packed size; a
		// 200x100 shape gives (0,0), (200,0), (200,100), (0,100).
		ls[1] = PointFactory.makePoint((int)(packedSize = shape.getPackedSize()), 0.0f);
		Shape shape2=shape;
		long packedSize1;
		float f = (int)(packedSize1 = shape.getPackedSize());
		Shape shape3 = shape;
		long packedSize2;
		ls[2] = PointFactory.makePoint(f, (int)((packedSize2 = shape.getPackedSize())>>>32));
		Shape shape4 = shape;
		long packedSize3;
		ls[3] = PointFactory.makePoint(0.0f, (int)((packedSize3 = shape.getPackedSize())>>>32));
		long[] ls1 = ls;
		context.getTextState().setPoints(ls1, CellRefUtil.computeSpacing(ls1, shape.getWidthRaw(), shape.getHeightRaw()), false);
		RenderItem item;
		(item = RenderItem.createPath(ls1, false, true)).setFill(context.getDeferredState());
		context.getResult().add(item);
	}
	
	// Sets the outline points of a stroked image, widened by half the stroke weight on each side
	private void renderStrokedBorder() throws Exception
	{
		long strokeSize = context.getTextState().getStrokeSize();
		float f = (float)context.getShape().getStrokeWeight();
		long l = strokeSize;
		int i;
		// The stroke weight is converted per axis by the stroke size; weight 4 over an x stroke
		// size of 2 gives 2, so x runs from -1 to width + 1.
		float f1 = f / Float.intBitsToFloat(i = (int)strokeSize);
		float f2 = (float)context.getShape().getStrokeWeight() / PointFactory.getPointY(strokeSize);
		long packedSize = context.getShape().getPackedSize();
		float f3 = (-f1) * 0.5f;
		long l1 = packedSize;
		float f4 = ((int)packedSize + f1 * 0.5f);
		float f5 = (-f2) * 0.5f;
		long l2=packedSize;
		float f6 = ((int)(packedSize>>>32) + f2 * 0.5f);
		long topLeft = transformPoint(PointFactory.makePoint(f3, f5));
		long topRight = transformPoint(PointFactory.makePoint(f4, f5));
		long bottomRight = transformPoint(PointFactory.makePoint(f4, f6));
		long bottomLeft = transformPoint(PointFactory.makePoint(f3, f6));
		// The four corners are mapped through transformPoint before being set, in clockwise order
		// from top left.
		CellRefUtil.setPoints(context, new long[]{ topLeft, topRight, bottomRight, bottomLeft });
	}
	
	// Renders the image data's borders around the shape
	private void renderBorders() throws Exception
	{
		BorderCollection borders;
		Border byBorderType = (borders = context.getShape().getImageData().getBorders()).getByBorderType(3);
		Border byBorderType1 = borders.getByBorderType(1);
		Border byBorderType2 = borders.getByBorderType(2);
		Border byBorderType3 = borders.getByBorderType(0);
		long strokeSize = context.getTextState().getStrokeSize();
		// Each border width is divided by the stroke size on its axis: types 3 and 0 by y, types 1
		// and 2 by x.
		float f = byBorderType.getWidth() / PointFactory.getPointY(strokeSize);
		float f1 = byBorderType3.getWidth() / PointFactory.getPointY(strokeSize);
		float width1 = byBorderType1.getWidth();
		long l = strokeSize;
		int i;
		float f2 = width1 / Float.intBitsToFloat(i = (int)strokeSize);
		float width2 = byBorderType2.getWidth();
		long l1=strokeSize;
		int i1;
		float f3 = width2 / Float.intBitsToFloat(i1 = (int)strokeSize);
		// Type 1 and type 3 widths push the first corner out, type 2 and type 0 widths push the
		// opposite corner out.
		long topLeft = transformPoint(PointFactory.makePoint(-f2, -f));
		Shape shape;
		long packedSize;
		Shape shape1;
		long packedSize1;
		long bottomRight = transformPoint(PointFactory.makePoint((int)(packedSize = (shape = context.getShape()).getPackedSize()) + f3, (int)((packedSize1 = (shape1 = context.getShape()).getPackedSize())>>>32) + f1));
		long l2=bottomRight;
		int i2;
		float right = Float.intBitsToFloat(i2=(int)bottomRight);
		long l3=topLeft;
		int i3;
		// The rectangle starts at the first corner and is as wide and high as the gap between the
		// two mapped corners.
		BoundsRect bounds = new BoundsRect(topLeft, UnitConverter.pack(right - Float.intBitsToFloat(i3 = (int)topLeft), PointFactory.getPointY(bottomRight) - PointFactory.getPointY(topLeft)));
		BorderRenderer borderRenderer;
		(borderRenderer = new BorderRenderer(3)).begin();
		borderRenderer.render(bounds, byBorderType1, byBorderType2, byBorderType, byBorderType3);
		borderRenderer.flush(context.getResult());
	}
	
	// Clones the shape without the fill, fill bytes are copied to new shape ImageData
	private static Shape cloneWithoutFill(Shape shape) throws Exception
	{
		Shape shape1 = shape;
		Shape shape2;
		(shape2 = (Shape)shape.deepClone(false)).getAttributeStore().setFlags(4155, 75);
		shape2.getImageData().setImageBytes(shape1.getFill().getImageBytes());
		shape2.getFill().setVisible(false);
		shape2.getStroke().setOn(false);
		return shape2;
	}
	
	// Maps a point given in shape coordinates through the context's text state.
	private long transformPoint(long l)
	{
		int widthRaw = context.getShape().getWidthRaw();
		int heightRaw = context.getShape().getHeightRaw();
		// The point is first mapped against the shape's raw width and height, then stored in the
		// text state, whose return value is the mapped point.
		return context.getTextState().setPoint(l, PointMapper.map(l, widthRaw, heightRaw), false);
	}
	
	/// Marks the renderer as deferred; the argument is not used.
	final void markDeferred(boolean z)
	{
		deferred = true;
	}
	
	private MetricsCache getMetricsCache()
	{
		// The cache is made once per renderer and shared by every measurement after that.
		if (metricsCache==null)
		{
			metricsCache = new MetricsCache();
		}
		return metricsCache;
	}
}
