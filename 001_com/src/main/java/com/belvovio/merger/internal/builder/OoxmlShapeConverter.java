/*
 * Prepares the shapes and group shapes of a document for saving while a visitor walks the node
 * tree. Begin stores the node collector, creates a fresh story tracker and converts the background
 * shape, so it must run before any visit method. Each visited shape with markup language 0 is
 * collected, sized and attached through the story path; other shapes go through fixes for images,
 * IDs, OLE data, wrap and position. Finish processes lists, flushes stories and finishes the tree,
 * and Process checks shape names and the chains of linked shapes that the context records, sending
 * warnings to the document's callback.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.internal.AngleConverter;
import com.belvovio.merger.internal.c.a.w.internal.AttrIdSet;
import com.belvovio.merger.internal.c.a.w.internal.BorderAttr;
import com.belvovio.merger.internal.c.a.w.internal.BuilderUtil;
import com.belvovio.merger.internal.c.a.w.internal.ByteArrayUtil;
import com.belvovio.merger.internal.c.a.w.internal.Guid;
import com.belvovio.merger.internal.c.a.w.internal.OleEntry;
import com.belvovio.merger.internal.c.a.w.internal.StringHelper;
import com.belvovio.merger.internal.c.a.w.internal.StringUtils;

import java.util.HashMap;

final class OoxmlShapeConverter
{
	private ConversionContext context;
	/**
	 * Only bit 0x400 of these flags is ever tested, through hasFlag.
	 */
	private int flags;
	private ShapeTreeBuilder treeBuilder;
	private ChartConverter chartConverter;
	private DocumentVisitor visitor;
	private NodeCollector nodeCollector;
	private ShapeIdAssigner idAssigner;
	private ShapeStateTracker stateTracker;
	/**
	 * Becomes true once any text box has a vertical anchor other than TOP and is never reset;
	 * processShapes reads it to decide on a save-format warning.
	 */
	private boolean hasVerticalTextBoxes;
	/**
	 * Stays null until Begin runs, so the story path and Finish depend on Begin being called
	 * first.
	 */
	private ShapeStoryTracker storyTracker;
	/**
	 * Signature IDs seen so far; the first shape with an ID keeps it and every later shape with
	 * the same ID gets a new one.
	 */
	private AttrIdSet<Guid> signatureIds = new AttrIdSet<Guid>();

	OoxmlShapeConverter(ConversionContext context, int flags, ShapeTreeBuilder treeBuilder, ChartConverter chartConverter, DocumentVisitor visitor)
	{
		this.context = context;
		this.flags = flags;
		this.treeBuilder = treeBuilder;
		this.chartConverter = chartConverter;
		this.visitor = visitor;
		this.idAssigner = new ShapeIdAssigner(context);
		this.stateTracker = new ShapeStateTracker();
	}

	final void Begin(DocumentBase doc, NodeCollector nodeCollector) throws Exception
	{
		this.nodeCollector = nodeCollector;
		this.storyTracker = new ShapeStoryTracker();
		addBackgroundShape(doc);
	}

	/**
	 * The converted copy always gets ID 1025; a fill is applied only for markup language 0, and
	 * after that the copy is always set to filled, with no stroke and no flip, whatever the source
	 * had.
	 */
	private void addBackgroundShape(DocumentBase doc) throws Exception
	{
		Shape background;
		if ((background = doc.getBackgroundShape()) == null)
		{
			return;
		}

		Shape converted = treeBuilder.buildShape(doc, background);
		converted.setId(1025);
		if (converted.getMarkupLanguage() == 0)
		{
			if (((ShapeFormatting)converted.getFormatting()).getFill() != null)
			{
				((ShapeFormatting)converted.getFormatting()).getFill().apply(converted);
			}
		}

		converted.setFilled(true);
		converted.setStrokeWeight(0.0);
		converted.setStroked(false);
		converted.setFlipOrientation(FlipOrientation.NONE);
	}

	/**
	 * Lists are processed before the story tracker is flushed, and the tree is finished last.
	 */
	final void Finish(DocumentBase doc) throws Exception
	{
		treeBuilder.processLists(doc.getLists());
		storyTracker.flush();
		treeBuilder.finishTree();
	}

	/**
	 * Returns 1 when the shape has been detached or replaced by a converted chart, and 0 when
	 * processing went on normally. ID assignment happens before the markup-language branch so that
	 * both paths see a shape with an ID.
	 */
	final int VisitShapeStart(Shape shape, NodeVisitContext visitContext) throws Exception
	{
		if (shape.isOleControl())
		{
			replaceRadioButton(shape);
		}

		fixImageShape(shape);
		SignatureLine signatureLine;
		if ((signatureLine = shape.getSignatureLine()) != null)
		{
			if (signatureIds.contains(signatureLine.getSignatureId()))
			{
				Guid oldId = signatureLine.getSignatureId();
				signatureLine.setSignatureId(Guid.newId());
				CellRefUtil.warn(getWarningCallback(), 268435456, 4, "The value {0} of SignatureLine.Id is not unique and was replaced with {1}.", new Object[] {oldId.formatId("B").toUpperCase(), signatureLine.getSignatureId().formatId("B").toUpperCase()});
			}
			else
			{
				signatureIds.add(signatureLine.getSignatureId());
			}

			if (!signatureLine.isSigned())
			{
				signatureLine.sign();
			}
		}

		ShapeIdAssigner.assignIdIfMissing(shape);
		if (shape.getMarkupLanguage() == 0)
		{
			return processShapeInStory(shape, visitContext);
		}

		processImageData(shape);
		if (shape.getParentNode() == null)
		{
			return 1;
		}

		// handleShape may detach the shape, so the parent is checked again after it returns true.
		if (treeBuilder.handleShape(shape, visitContext.getParent()))
		{
			if (shape.getParentNode() == null)
			{
				return 1;
			}
		}

		// A top-level ODF chart saved as OOXML with a non-zero format version is replaced by a
		// DrawingML chart, and the old shape takes no further steps.
		if (isOdfChart(shape) && shouldConvertChart(shape))
		{
			convertOdfChart(shape);
			return 1;
		}

		// Adds a paragraph only when the shape has children and the last one is neither a
		// paragraph nor node type 28; a shape with no children gets nothing.
		appendParagraphIfNeeded(shape);
		processShape(shape, visitContext);
		detectVerticalText(shape);
		return 0;
	}

	/**
	 * Attributes are copied from the old shape to the new chart before the old shape is removed,
	 * and the new chart is then handed to the same visitor.
	 */
	private void convertOdfChart(Shape shape) throws Exception
	{
		ShapeBase drawingMLChart;
		CellRefUtil.copyAttrs(drawingMLChart = chartConverter.convert(shape), shape);
		shape.remove();
		warn(65536, 4, "Open Document Format chart will be converted to DrawingML.");
		drawingMLChart.accept(visitor);
	}

	private boolean shouldConvertChart(Shape shape)
	{
		if (shape.isTopLevel() && context.saveOptions instanceof OoxmlSaveOptions && context.getFormatVersion() != 0)
		{
			return true;
		}

		return false;
	}

	/**
	 * Warns only when all of these hold: the document is optimized for Word, its compatibility
	 * version is above 14, the markup language is 0, the shape sits in a paragraph inside a table
	 * cell, and layout-in-cell is off.
	 */
	private void warnLayoutInCell(ShapeBase shape)
	{
		if (context.isOptimizedForWord() && context.document.getCompatibilityOptions().getMswVersion() > 14 && shape.getMarkupLanguage() == 0 && isInTableCell(shape) && !shape.isLayoutInCell())
		{
			warn(268435456, 17, "Value of the IsLayoutInCell property has no effect for DML shapes if a document is optimized for the version 2013 or higher.");
		}
	}

	/**
	 * For OLE data with this class ID, a checkbox control is taken straight from the data or
	 * created from the legacy object entry. Its checked state picks the replacement image, and the
	 * shape is resized to 20.25 by 18.0. If no control can be found, the shape is left unchanged.
	 */
	private static void replaceRadioButton(Shape ole) throws Exception
	{
		OleData oleData;
		if ((oleData = ole.getOleData()) != null && "5512d118-5cc6-11cf-8d67-00aa00bdce1d".equals(oleData.getClsidInternal()))
		{
			CheckBoxControl checkBox;
			if ((checkBox = BuilderUtil.cast(oleData, CheckBoxControl.class)) == null)
			{
				OleObjectData legacyControl;
				if ((legacyControl = BuilderUtil.cast(oleData, OleObjectData.class)) != null && legacyControl.getEntry() != null)
				{
					checkBox = (CheckBoxControl)OleControl.createControl(legacyControl.getEntry());
				}
			}

			if (checkBox == null)
			{
				return;
			}

			byte[] replacementImage = (byte[])OleHelper.getRadioImages().get((checkBox).getChecked() ? "RadioChecked" : "RadioUnchecked");
			ole.getImageData().setImageBytes(replacementImage);
			ole.setWidth(20.25);
			ole.setHeight(18.0);
			return;
		}
	}

	private static boolean isInTableCell(ShapeBase shape)
	{
		if (shape.getParentNode() != null)
		{
			Paragraph paragraph;
			if ((paragraph = BuilderUtil.cast(shape.getParentContainer(), Paragraph.class)) != null && paragraph.isInCell())
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * A type 202 shape that has image bytes but no fill image loses its image.
	 */
	private static void fixImageShape(Shape shape) throws Exception
	{
		if (shape.getShapeType() == 202)
		{
			if (shape.getImageData().hasImageBytes() && shape.getFill().getImageBytes() == null)
			{
				shape.clearImage();
			}
		}
	}

	/**
	 * Applies only to type 100 shapes that lack attribute 343 and belong to a Document that was
	 * loaded from a legacy format. The default path segments are written only when the target is
	 * not a Word-like save format.
	 */
	private void ensureShapeAttr(ShapeBase shape)
	{
		if (shape.getShapeType() != 100)
		{
			return;
		}

		ShapeAttrArray[] attr;
		Document doc;
		if ((attr = (ShapeAttrArray[])shape.fetchShapeAttr(343)) == null && (doc = BuilderUtil.cast(shape.getDocument(), Document.class)) != null)
		{
			if (FileFormatUtil.isLegacyFormat(doc.getOriginalLoadFormat()) && !isWordSaveFormat())
			{
				shape.setShapeAttr(343, ((Shape)shape).getDefaultPathSegments());
			}

			return;
		}
	}

	/**
	 * Rewrites a type 20 line's two points as corner points of its box. For example, with raw size
	 * 200 by 100 and points (5,0) and (0,7), getLinePoints yields 200, 0, 0, 100, and each value
	 * passes through AngleConverter.convert before it is stored back in attribute 325.
	 */
	private static void convertPolylinePoints(ShapeBase shape)
	{
		if (shape.getShapeType() != 20)
		{
			return;
		}

		double[] lineXY;
		if ((lineXY = getLinePoints(shape, 0.0, 0.0, shape.getRawWidth(), shape.getRawHeight())).length == 0)
		{
			return;
		}

		ShapePoint[] newPoints = new ShapePoint[2];
		newPoints[0] = new ShapePoint(AngleConverter.convert(lineXY[0]), AngleConverter.convert(lineXY[1]));
		newPoints[1] = new ShapePoint(AngleConverter.convert(lineXY[2]), AngleConverter.convert(lineXY[3]));
		shape.setShapeAttr(325, newPoints);
	}

	// Each coordinate is either 0 or the full width/height; left and top are not applied.
	private static double[] getLinePoints(ShapeBase shape, double left, double top, double right, double bottom)
	{
		ShapePoint[] points;
		// Fewer than two points, or no attribute at all, gives an empty array, which the caller
		// treats as nothing to convert.
		if ((points = (ShapePoint[])shape.fetchShapeAttr(325)) != null && points.length >= 2)
		{
			double[] coords = new double[4];
			coords[0] = points[0].getX().getValue() > 0 ? right : 0.0;
			coords[1] = points[0].getY().getValue() > 0 ? bottom : 0.0;
			coords[2] = points[1].getX().getValue() > 0 ? right : 0.0;
			coords[3] = points[1].getY().getValue() > 0 ? bottom : 0.0;
			return coords;
		}

		return new double[0];
	}

	private static void appendParagraphIfNeeded(CompositeNode shape)
	{
		Node last;
		if ((last = shape.getLastChildNode()) != null && last.getNodeType() != NodeType.PARAGRAPH && last.getNodeType() != 28)
		{
			shape.appendChild(new Paragraph(shape.getDocument()));
		}
	}

	/**
	 * Only shapes that entered the story path are closed here, which pairs collectEnd with the
	 * collectStart call made in processShapeInStory.
	 */
	final int visitShapeEnd(Shape shape)
	{
		if (shape.getMarkupLanguage() == 0)
		{
			return endShape(shape);
		}

		return 0;
	}

	/**
	 * Markup language 0 takes the story path. Otherwise, a group that handleShape detaches returns
	 * 1, a visible group is processed, and an invisible group is removed and returns 1.
	 */
	final int VisitGroupShapeStart(GroupShape groupShape, NodeVisitContext visitContext) throws Exception
	{
		if (groupShape.getMarkupLanguage() == 0)
		{
			return processShapeInStory(groupShape, visitContext);
		}
		else if (treeBuilder.handleShape(groupShape, visitContext.getParent()) && groupShape.getParentNode() == null)
		{
			return 1;
		}
		else if (groupShape.isVisible())
		{
			processShape(groupShape, visitContext);
		}
		else
		{
			groupShape.remove();
			return 1;
		}

		return 0;
	}

	/**
	 * Invisible non-zero-markup groups are also removed here and return 1, matching the start
	 * visit.
	 */
	final int visitGroupShapeEnd(GroupShape groupShape)
	{
		if (groupShape.getMarkupLanguage() == 0)
		{
			return endShape(groupShape);
		}
		else if (groupShape.isVisible())
		{
		}
		else
		{
			groupShape.remove();
			return 1;
		}

		return 0;
	}

	/**
	 * Layout is prepared first, and IDs are assigned before the visit context is applied. Type 100
	 * shapes and groups skip structure normalization.
	 */
	private void processShape(ShapeBase shape, NodeVisitContext visitContext) throws Exception
	{
		shape.prepareLayout();
		if (shape.getShapeType() != 100 && shape.getNodeType() != NodeType.GROUP_SHAPE)
		{
			shape.normalizeStructure();
		}

		idAssigner.assignIds(shape, visitContext.getParent());
		context.applyContext(shape, visitContext);
		stateTracker.track(shape);
		if (shape.isOleObject())
		{
			processOle((Shape)shape);
		}

		// A type 100 shape without attribute 326 gets an empty block array, so later readers find
		// an array instead of null.
		if (shape.getShapeType() == 100 && shape.getAttributes().getAttr(326) == null)
		{
			shape.getAttributes().setAttr(326, new ShapeAttrBlock[0]);
		}

		// When the 0x400 flag is set, borders 385 and 448 are cleared only if they equal the fixed
		// frame built in clearBorderAttr.
		if (hasFlag(1024))
		{
			clearBorderAttr(shape.getAttributes(), 385);
			clearBorderAttr(shape.getAttributes(), 448);
		}

		fixShapeImages(shape);
		ensureShapeAttr(shape);
		convertPolylinePoints(shape);
		fixWrapAttr(shape);
		moveFloatingShape(shape, visitContext.getStoryType());
		warnUnderline(shape);
	}

	/**
	 * Affects only top-level shapes whose markup language is not 0, and only for Word-like targets
	 * or when flag 0x400 is set. If attribute 913 equals 1 and the top position is a number,
	 * attribute 4130 is set to 0.0.
	 */
	private void fixWrapAttr(ShapeBase shape)
	{
		if (shape.getMarkupLanguage() == 0 || !shape.isTopLevel())
		{
			return;
		}

		if (isWordSaveFormat() || hasFlag(1024))
		{
			if (1 == ((Integer)shape.fetchShapeAttr(913)).intValue() && !AngleConverter.isNaN(shape.getTop()))
			{
				shape.setShapeAttr(4130, 0.0);
			}
		}
	}

	private void detectVerticalText(ShapeBase shape)
	{
		// The check stops once one vertical text box has been found, because the flag is only ever
		// ORed to true.
		if (shape.hasTextBox() && !hasVerticalTextBoxes)
		{
			Shape dml;
			hasVerticalTextBoxes |= (dml = BuilderUtil.cast(shape, Shape.class)) != null && dml.getTextBox().getVerticalAnchor() != TextBoxAnchor.TOP;
		}
	}

	/**
	 * The content is converted with OfficeMathConverter when the target is Word-optimized with a
	 * positive format version, or when the save format is 60 or 61. Otherwise, if images are
	 * embedded, non-empty equation bytes are extended by one byte when needed; for example, 3
	 * bytes ending in 7 become 4 bytes stored under attribute 780.
	 */
	private void processImageData(Shape shape) throws Exception
	{
		if (context.isOptimizedForWord() && context.getFormatVersion() > 0 || context.saveOptions.getSaveFormat() == 60 || context.saveOptions.getSaveFormat() == 61)
		{
			OfficeMathConverter.convert(shape, getWarningCallback());
			return;
		}

		byte[] equation = OfficeMathConverter.getMathBytes(shape);
		if (context.isEmbedImages() && equation != null && equation.length != 0)
		{
			// Make sure the stored data ends with a zero byte.
			if (equation[equation.length - 1] != 0)
			{
				shape.getAttributes().set(780, ByteArrayUtil.resize(equation, equation.length + 1));
			}

			return;
		}
	}

	/**
	 * The attribute is replaced with BorderAttr.EMPTY only when it matches the built frame
	 * exactly; any other border is kept.
	 */
	private static void clearBorderAttr(ShapeAttrContainer topLevelShape, int border)
	{
		BorderAttr blackFrame = BorderAttr.create(0xEF, 17, 0, 0);
		if (topLevelShape.hasAttr(border))
		{
			if (BorderAttr.isSame((BorderAttr)topLevelShape.get(border), blackFrame))
			{
				topLevelShape.setAttr(border, BorderAttr.EMPTY);
			}
		}
	}

	/**
	 * Directly set attributes 4110 and 4111 are normalized, and so is the main image. With flag
	 * 0x400, a non-rectangle whose image needs recoding then loses that image.
	 */
	private void fixShapeImages(ShapeBase shape) throws Exception
	{
		if (shape.getNodeType() == NodeType.SHAPE)
		{
			Shape dml = (Shape)shape;
			for (int shapeImageId : new int[] {4110, 4111})
			{
				byte[] bytes;
				if ((bytes = (byte[])shape.getDirectShapeAttr(shapeImageId)) != null)
				{
					shape.setShapeAttr(shapeImageId, ImageCodec2.normalize(bytes));
				}
			}

			if (dml.hasImageBytes())
			{
				byte[] bytes = ImageCodec2.normalize(dml.getImageData().getImageBytes());
				dml.getImageData().setImageBytes(bytes);
				if (hasFlag(1024))
				{
					if (dml.needsImageRecode() && dml.getShapeType() != ShapeType.RECTANGLE)
					{
						dml.clearImage();
					}
				}
			}
		}
	}

	/**
	 * Applies only inside a section, in compatibility mode "11", with horizontal relation 7. The
	 * relation becomes 1, and the left offset grows by the text width; for example, a page width
	 * of 12240 and a margins width of 2880 add 9360 / 20 = 468 points.
	 */
	private void fixCompatibilityPosition(ShapeBase shape)
	{
		Section section;
		if ((section = (Section)shape.getAncestor(NodeType.SECTION)) == null)
		{
			return;
		}

		CompatibilityOption position;
		if ((position = context.document.getCompatibilityOptions().getOptions().find("compatibilityMode")) != null && "11".equals(position.getValue()) && shape.getRelativeHorizontalPosition() == 7)
		{
			shape.setRelativeHorizontalPosition(1);
			int width;
			// The difference is in twips; 20 twips make one point.
			shape.setLeft(shape.getLeft() + (width = section.getPageSetupData().getPageWidth() - section.getPageSetupData().getMarginsWidth()) / 20.0);
		}
	}

	/**
	 * Steps run in a set order: ODF chart conversion, then link copying, then the gated OLE
	 * registration. An unknown ProgId produces a warning, but processing continues with the empty
	 * GUID. A legacy entry whose ID is empty takes the resolved GUID as its key.
	 */
	private void processOle(Shape shape) throws Exception
	{
		if (isOdfChart(shape) && !shape.getImageData().hasImage() && context.saveOptions.getSaveFormat() != 60 && context.saveOptions.getSaveFormat() != 61)
		{
			chartConverter.convertLegacy(shape);
		}

		if (context.saveOptions.isCopyOleLink())
		{
			copyOleLink(shape);
		}

		if (!context.isProcessOle())
		{
			return;
		}

		OleData oleData;
		if ((oleData = shape.getOleData()) == null)
		{
			return;
		}

		String progId = shape.getOleFormat().getProgId();
		Guid id;
		if (Guid.isEqual(id = new Guid(ProgIdResolver.resolve(progId)), Guid.EMPTY))
		{
			warn(16777216, 4, StringHelper.format("Unknown ProgId value '{0}'. This might cause inaccessible OLE embedding.", progId));
		}

		OleEntry entry = null;
		OoxmlControlData ooxmlControl;
		if ((ooxmlControl = BuilderUtil.cast(oleData, OoxmlControlData.class)) != null)
		{
			if (shape.isControlUnsupported())
			{
				warn(1, 10, "OOXML control is not supported in DOC and will be converted to image.");
			}
			else
			{
				entry = OleHelper.create(shape.getOleFormat().getProgId(), ooxmlControl, shape.getOleFormat().getOleIcon());
			}
		}
		else
		{
			OleObjectData legacyData;
			if ((legacyData = oleData.getOleObject()) != null)
			{
				if ((entry = legacyData.getEntry()) != null && Guid.isEqual(entry.getId(), Guid.EMPTY))
				{
					entry.setKey(id);
				}
			}
		}

		// Each entry goes into oleObjectMap. Type 1 also goes into oleEmbedMap, type 3 sets
		// hasOleEmbeds, type 2 adds nothing more, and any other type throws.
		if (entry != null)
		{
			this.context.oleObjectMap.put(OleHelper.getKey(oleData), entry);
			switch (shape.getOleType())
			{
				case 1:
					this.context.oleEmbedMap.put(OleHelper.getKey(oleData), entry);
					return;
				case 2:
					return;
				case 3:
					this.context.hasOleEmbeds = true;
					return;
				default:
					throw new IllegalStateException("Unexpected OLE object type.");
			}
		}
	}

	private static boolean isOdfChart(Shape shape)
	{
		if (shape.isOleObject())
		{
			if ("opendocument.ChartDocument.1".equals(shape.getOleFormat().getProgId()))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * For an OLE control with an OLE object, looks up link data for the object's entry and, when
	 * some is found, builds new link data from its value keyed to that entry.
	 */
	private static void copyOleLink(Shape shape) throws Exception
	{
		OleEntry linkEntry;
		if (shape.isOleControl() && shape.getOleFormat().getOleObject() != null)
		{
			OleLinkData oleLink;
			if ((oleLink = OleLinkData.find(linkEntry = shape.getOleFormat().getOleObject().getEntry())) != null)
			{
				(oleLink = new OleLinkData(oleLink.getValue())).setKey(linkEntry);
			}
		}
	}

	/**
	 * Inline shapes (wrap type 0) are never touched. In story types 2 to 5 a warning is issued. A
	 * markup-language-1 shape positioned relative to 1 on either axis is appended to the last body
	 * paragraph of the last section and keeps its wrap; every other shape is made inline.
	 */
	private void moveFloatingShape(ShapeBase shape, int storyType)
	{
		boolean onPageSelection;

		if (shape.getWrapType() == 0)
		{
			return;
		}

		switch (storyType)
		{
			case 2:
			case 3:
			case 4:
			case 5:
				warn(268435456, 17, "Floating shape in unexpected story");
				onPageSelection = shape.getRelativeHorizontalPosition() == 1 || shape.getRelativeVerticalPosition() == 1;
				if (shape.getMarkupLanguage() == 1 && onPageSelection)
				{
					Document doc;
					CompositeNode lastParagraph;
					if ((lastParagraph = (doc = BuilderUtil.cast(shape.getDocument(), Document.class)).getLastSection().getBody().getLastParagraph()) != null)
					{
						lastParagraph.appendChild(shape);
					}

					return;
				}

				shape.setWrapType(0);
				break;
			default:
				break;
		}
	}

	private void warnUnderline(ShapeBase shape)
	{
		if (shape.getShapeType() == 136 && shape.getMarkupLanguage() == 1)
		{
			if (shape.getAttributes().get(252) != null)
			{
				warn(256, 4, "Text underline property for VML WordArt shapes is not supported by MS Word.");
			}
		}
	}

	/**
	 * Every shape here is collected, positioned, sized and registered, but only top-level shapes
	 * are attached. A top-level shape left without a parent returns 1; otherwise the context is
	 * applied and the layout-in-cell warning is checked.
	 */
	private int processShapeInStory(ShapeBase shape, NodeVisitContext visitContext) throws Exception
	{
		nodeCollector.collectStart(shape);
		moveFloatingShape(shape, visitContext.getStoryType());
		fixCompatibilityPosition(shape);
		shape.prepareLayout();
		applySize(shape);
		storyTracker.register(shape);
		if (!shape.isTopLevel())
		{
			return 0;
		}

		treeBuilder.attach(shape);
		if (shape.getParentNode() == null)
		{
			return 1;
		}

		context.applyContext(shape, visitContext);
		warnLayoutInCell(shape);
		return 0;
	}

	private int endShape(ShapeBase shape)
	{
		nodeCollector.collectEnd(shape);
		return 0;
	}

	/**
	 * Only text-box shapes are sized. Top-level sizes pass through BuilderUtil.toPoints and nested
	 * sizes are used as they are, and a NaN dimension leaves the geometry's value unchanged.
	 */
	private static void applySize(ShapeBase base)
	{
		if (!base.hasTextBox())
		{
			return;
		}

		double width = base.isTopLevel() ? BuilderUtil.toPoints(base.getWidth()) : base.getWidth();
		double height = base.isTopLevel() ? BuilderUtil.toPoints(base.getHeight()) : base.getHeight();
		ShapeGeometry geometry = base.getFormatting().getGeometry();
		if (!AngleConverter.isNaN(width))
		{
			geometry.setWidth(width);
		}

		if (!AngleConverter.isNaN(height))
		{
			geometry.setHeight(height);
		}
	}

	/**
	 * For each recorded shape ID, the first shape with a given name is kept and any later
	 * duplicate sets hasDuplicateNames. Each chain head found by isOrphan gets a paragraph if it
	 * is empty, and the non-empty children of every following shape are moved into the head's last
	 * composite child. isOrphan scans all IDs, so this loop is quadratic in the number of shapes.
	 */
	private void processShapes()
	{
		HashMap<String, ShapeBase> namedShapes = new HashMap<String, ShapeBase>();
		for (Integer id : this.context.shapeIds)
		{
			ShapeBase shape;
			if (StringUtils.hasText((shape = getShape(id)).getName()))
			{
				if (namedShapes.containsKey(shape.getName()))
				{
					this.context.hasDuplicateNames = true;
				}
				else
				{
					namedShapes.put(shape.getName(), shape);
				}
			}

			if (isOrphan(shape))
			{
				if (shape.getChildNodes(NodeType.ANY, false).getCount() == 0)
				{
					shape.appendParagraph(new Paragraph(this.context.document));
				}

				ShapeBase next = getNextShape(shape);
				while (next != null)
				{
					if (next.getChildNodes(NodeType.ANY, false).getCount() > 0)
					{
						moveNodes(next, findLastComposite(shape));
					}

					next = getNextShape(next);
				}
			}
		}

		// The vertical alignment warning depends on the save format: formats 10 and 11 get one
		// text, 31 gets another, and all others get none.
		if (hasVerticalTextBoxes)
		{
			switch (context.saveOptions.getSaveFormat())
			{
				case 10:
				case 11:
					warn(1, 4, "Textbox vertical alignment is compatible only with Word 2007.");
					break;
				case 31:
					warn(1, 4, StringHelper.format("Textbox vertical alignment is not supported in save format."));
					break;
				default:
					break;
			}
		}
	}

	private ShapeBase getShape(int id)
	{
		return context.shapesById.get(id);
	}

	private ShapeBase getNextShape(ShapeBase shape)
	{
		return getShape(shape.getNextId());
	}

	/**
	 * The children are copied into an array first, so appending them elsewhere does not disturb
	 * the loop. A composite child that the destination does not accept is flattened recursively
	 * and then removed; a non-composite child that is not accepted stays where it is.
	 */
	private static void moveNodes(CompositeNode source, CompositeNode destination)
	{
		Node[] nodes = source.getChildNodes(NodeType.ANY, false).toArray();
		for (Node child : nodes)
		{
			if (child.isComposite() && !destination.accepts(child))
			{
				moveNodes(((CompositeNode)child), destination);
				child.remove();
			}
			else if (destination.accepts(child))
			{
				destination.appendChild(child);
			}
		}
	}

	/**
	 * Returns the last direct composite child, or null if there is none.
	 */
	private static CompositeNode findLastComposite(CompositeNode shape)
	{
		Node composite = null;
		for (Node child : shape.getChildNodes(NodeType.ANY, false))
		{
			if (child.isComposite())
			{
				composite = child;
			}
		}

		return (CompositeNode)composite;
	}

	/**
	 * A shape counts as an orphan, and so as the head of a chain, when no recorded shape's next ID
	 * points to it.
	 */
	private boolean isOrphan(ShapeBase shape)
	{
		for (Integer id : this.context.shapeIds)
		{
			if (getShape(id.intValue()).getNextId() == shape.getId())
			{
				return false;
			}
		}

		return true;
	}

	// Only the 0x400 flag is checked, whatever flag is passed.
	private boolean hasFlag(int flag)
	{
		if ((this.flags & 0x400) == 1024)
		{
			return true;
		}

		return false;
	}

	/**
	 * The ID assigner is reset before the name and chain pass runs.
	 */
	final void Process()
	{
		idAssigner.reset();
		processShapes();
	}

	/**
	 * Does nothing when the document has no warning callback.
	 */
	private void warn(int source, int type, String description)
	{
		if (getWarningCallback() != null)
		{
			getWarningCallback().warning(new WarningInfo(source, type, description));
		}
	}

	private IWarningCallback getWarningCallback()
	{
		return context.document.getWarningCallback();
	}

	/**
	 * True for Word-like contexts or for save format 31.
	 */
	private boolean isWordSaveFormat()
	{
		if (!this.context.isWordLike() && this.context.saveOptions.getSaveFormat() != 31)
		{
			return false;
		}

		return true;
	}
}
