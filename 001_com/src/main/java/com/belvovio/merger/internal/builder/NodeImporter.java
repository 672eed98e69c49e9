/*
 * Copies nodes from a source document into a destination document and rewrites what each copy
 * refers to so it stays valid there: styles, lists, shape and node ids, bookmark names, structured
 * document tag ids, custom XML parts and building blocks. An import begins at
 * importNodeWithContext or importContainer, which set the per-import flags and then clone
 * recursively through copyNodeWithChildren and copyChildren. copyNodeSpecifics then handles each
 * copy by node type. During that walk, shape ids and group links are only collected. finishImport
 * renumbers and relinks them once the whole tree exists, and removeBookmarkPairs runs last.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.AttrIdSet;
import com.belvovio.merger.internal.builder.internal.AxisIndexMap;
import com.belvovio.merger.internal.builder.internal.BlockComparer;
import com.belvovio.merger.internal.builder.internal.BuilderUtil;
import com.belvovio.merger.internal.builder.internal.ByteArrayOutput;
import com.belvovio.merger.internal.builder.internal.IdMap;
import com.belvovio.merger.internal.builder.internal.IntKeyedList;
import com.belvovio.merger.internal.builder.internal.ListUtils;
import com.belvovio.merger.internal.builder.internal.NameSet;
import com.belvovio.merger.internal.builder.internal.StringHelper;
import com.belvovio.merger.internal.builder.internal.StringUtils;
import com.belvovio.merger.internal.builder.internal.XmlDocLoader;
import com.belvovio.merger.internal.builder.internal.ZipFactory;

/**
 * An instance keeps some state across imports: the used bookmark names, pending bookmark renames
 * and the maximum Z-order are cached lazily and never reset here. Only the three shape maps are
 * cleared after each import.
 */
public class NodeImporter
{
	private ImportContext context;
	/**
	 * Registered by copyShape under the copy's id as cloned, before renumbering. renumberShapes
	 * looks parents up by these unshifted keys, so the keys must stay as they are while it runs.
	 */
	private AxisIndexMap<ShapeBase> shapesById = new AxisIndexMap<ShapeBase>();
	/**
	 * Shapes whose linked group id is positive, keyed by that id. applyShapeGroups takes each of
	 * them as the leader of a group chain.
	 */
	private AxisIndexMap<ShapeBase> linkedShapes = new AxisIndexMap<ShapeBase>();
	/**
	 * Group id to members keyed by sequence index. Groups reached from a linked shape are removed
	 * in applyShapeGroups, and whatever is left gets reset.
	 */
	private AxisIndexMap<IntKeyedList<ShapeBase>> shapeGroups = new AxisIndexMap<IntKeyedList<ShapeBase>>();
	/**
	 * Built on first use by getUsedBookmarkNames, then extended with every name that
	 * copyBookmarkStart assigns.
	 */
	private NameSet usedBookmarkNames;
	/**
	 * Maps a source bookmark name to its generated name. copyBookmarkStart fills it and
	 * copyBookmarkEnd consumes it, so the end node gets the same new name as its start.
	 */
	private java.util.HashMap<String, String> renamedBookmarks = new java.util.HashMap<String, String>();
	/**
	 * Copies of "_GoBack" starts and ends whose names collided and were renamed.
	 * removeBookmarkPairs detaches them after the import.
	 */
	private java.util.ArrayList<BookmarkStart> startBookmarks = new java.util.ArrayList<BookmarkStart>();
	private java.util.ArrayList<BookmarkEnd> endBookmarks = new java.util.ArrayList<BookmarkEnd>();
	/**
	 * True for importNodeWithContext and false for importContainer. isInExcludedBlock reads it to
	 * decide whether a building block that is itself the target still counts as excluded.
	 */
	private boolean isNodeCopy;
	/**
	 * Recomputed at the start of each import. It gates the theme fill on shapes and the content
	 * tracking of runs and paragraphs.
	 */
	private boolean mustCopyStyles;
	/**
	 * Integer.MIN_VALUE means not yet computed, and getMaxZOrder replaces it on first use.
	 */
	private ContentUpdater contentUpdater;	private int maxZOrder = Integer.MIN_VALUE;

	public NodeImporter(DocumentBase srcDoc, DocumentBase dstDoc, int importFormatMode)
	{
		this(srcDoc, dstDoc, new ImportContext(srcDoc, dstDoc, importFormatMode));
	}

	public NodeImporter(DocumentBase srcDoc, DocumentBase dstDoc, int importFormatMode, ImportFormatOptions options)
	{
		this(srcDoc, dstDoc, new ImportContext(srcDoc, dstDoc, importFormatMode, options));
	}

	/**
	 * The theme is copied and the font infos are merged before anything is imported, so copied
	 * formatting can already resolve fonts and theme values in the destination.
	 */
	NodeImporter(DocumentBase srcDoc, DocumentBase dstDoc, ImportContext context)
	{
		if (srcDoc == null)
			throw new NullPointerException("Value cannot be null.\r\nParameter name: srcDoc");

		if (dstDoc == null)
			throw new NullPointerException("Value cannot be null.\r\nParameter name: dstDoc");

		this.context = context;
		copyThemeIfMissing();
		dstDoc.getFontInfos().mergeFrom(srcDoc.getFontInfos());		contentUpdater = new ContentUpdater(this.context);
	}

	public Node importNode(Node srcNode, boolean isImportChildren)
	{
		return importNodeWithContext(srcNode, isImportChildren, null);
	}

	/**
	 * Copies srcNode, and its subtree when asked, into a new node owned by the destination
	 * document. The result is returned detached: nothing here inserts it into a parent.
	 */
	final Node importNodeWithContext(Node srcNode, boolean isImportChildren, NodeCopyOptions copyOptions)
	{
		try
		{
			context.initSourceNode(srcNode);
			// Source styles are copied only under KEEP_SOURCE_FORMATTING, without forced copying,
			// and only when stylesMatch finds a difference between the two documents.
			mustCopyStyles = context.getImportFormatMode() == ImportFormatMode.KEEP_SOURCE_FORMATTING
				&& !context.getOptions().getForceCopyStyles()
				&& !stylesMatch(srcNode);
			isNodeCopy = true;
			// The undo scope is disposed in the finally block even when copying throws.
			UndoScope undoScope = new UndoScope(context.getDstDoc());
			try
			{
				// finishImport must follow the full copy, because parent shapes and group members
				// may appear anywhere in the subtree. The "_GoBack" pairs are removed only after
				// that.
				Node result = copyNodeWithChildren(srcNode, isImportChildren, copyOptions);
				finishImport();
				removeBookmarkPairs();
				return result;
			}
			finally
			{
				undoScope.dispose();
			}
		}
		catch (Exception e)
		{
			// Every exception, including unchecked ones, comes back wrapped in a RuntimeException.
			throw new RuntimeException(e);
		}

	}

	/**
	 * Shifts each imported shape id, and each parent id found among the imports, by one offset,
	 * then moves the destination counter past the largest id written. Example: an offset of 2048
	 * with shapes 1 and 5, where 5's parent is 1, gives 2049 and 2053 with parent 2049.
	 * nextShapeId then becomes 2054.
	 */
	private void renumberShapes()
	{
		// With no registered shapes, the destination counter is left untouched.
		if (shapesById.getCount() == 0)
			return;

		int lastId;
		int idDelta;
		lastId = idDelta = DocumentBase.getShapeIdOffset(context.getDstDoc().nextShapeId());
		for (ShapeBase shape : shapesById.getValues())
		{
			shape.setId(shape.getId() + idDelta);
			lastId = Math.max(lastId, shape.getId());

			// A parent id of 0 means the shape has no parent.
			if (shape.getParentShapeId() != 0)
			{
				// The lookup uses the unshifted key, so it works whether or not the parent was
				// already shifted in this loop.
				if (shapesById.get(shape.getParentShapeId()) == null)
				{
					// The parent shape was not imported, so disconnect.
					shape.setParentShapeId(0);
					continue;
				}

				shape.setParentShapeId(shape.getParentShapeId() + idDelta);
				lastId = Math.max(lastId, shape.getParentShapeId());
			}
		}

		context.getDstDoc().setNextShapeId(lastId + 1);
	}

	private void applyShapeGroups()
	{
		for (ShapeBase shape : linkedShapes.getValues())
		{
			ShapeAttrContainer shapeAttrs = shape.getShapeAttrs();
			int groupId = shape.getLinkedGroupId();
			DocumentBase doc = context.getDstDoc();
			IntKeyedList<ShapeBase> groupMembers = shapeGroups.get(groupId);

			// When the group's members were imported, the value comes from reserveZPlanes sized by
			// the member count. Otherwise a single nextZPlane value is used.
			shapeAttrs.set(4124, groupMembers != null ? doc.reserveZPlanes(doc.nextZPlane(), groupMembers.getCount()) : doc.nextZPlane());

			// The old id is kept because setLinkedGroupId below may replace it, while shapeGroups
			// stays keyed by the source id.
			int oldGroupId = groupId;
			// Break the groups whose members were not imported.

			if (groupMembers == null && shapeAttrs.get(138) != null)
			{
				shape.setLinkedGroupId(0);
				shapeAttrs.set(138, 0);
			}

			// Give the imported group a new ID.
			if (shape.getLinkedGroupId() > 0 && groupMembers != null)
				shape.setLinkedGroupId(doc.nextGroupId());

			if (groupMembers != null)
			{
				copyShapeGroup(shape, groupMembers);

				// Removing the group here keeps it out of the reset loop that follows.
				if (oldGroupId > 0)
					shapeGroups.remove(oldGroupId);
			}
		}

		// Groups that were not reached from a linked shape are reset.
		for (IntKeyedList<ShapeBase> groupMembers : shapeGroups.getValues())
		{
			resetGroupedShapes(groupMembers);
		}
	}

	/**
	 * Detaches every member from its group: owner id, sequence index and attribute 138 are
	 * cleared, and attribute 4124 gets a fresh value from nextShapeId.
	 */
	private void resetGroupedShapes(IntKeyedList<ShapeBase> groupMembers)
	{
		for (int i = 0; i < groupMembers.getCount(); i++)
		{
			ShapeBase shape = groupMembers.getByIndex(i);
			shape.setOwnerGroupId(0);
			shape.setSequenceIndex(0);
			shape.getShapeAttrs().set(138, 0);
			shape.getShapeAttrs().set(4124, context.getDstDoc().nextShapeId());
		}
	}

	/**
	 * Chains the members in list order. Each member receives the current zPlane value in attribute
	 * 4124, and every member but the last receives the next value in attribute 138. The leader's
	 * 138 holds the first value. Example: members with indices 1 and 3 reach i = 1 with index 3 >
	 * 2. From that member on, the owner id and zPlane become 0, and the leader's 138 is cleared.
	 */
	private void copyShapeGroup(ShapeBase leader, IntKeyedList<ShapeBase> groupMembers)
	{
		int groupSize = groupMembers.getCount();
		int groupId = leader.getLinkedGroupId();
		int zPlane = context.getDstDoc().nextShapeId();
		leader.getShapeAttrs().set(138, zPlane);

		for (int i = 0; i < groupSize; i++)
		{
			ShapeBase shape = groupMembers.getByIndex(i);
			if (shape.getSequenceIndex() > i + 1)
			{
				// A preceding member was not imported: break the group.
				groupId = 0;
				shape.setSequenceIndex(0);
				leader.getShapeAttrs().set(138, 0);
			}

			shape.setOwnerGroupId(groupId);
			shape.getShapeAttrs().set(4124, zPlane);
			// The last member gets no attribute 138 value, which ends the chain.
			if (i < groupSize - 1)
			{
				if (groupId > 0)
					zPlane = context.getDstDoc().nextShapeId();
				else
					zPlane = 0;

				shape.getShapeAttrs().set(138, zPlane);
			}
		}
	}

	/**
	 * Pairs starts and ends by position. When the counts differ, nothing is detached and both
	 * lists are simply emptied.
	 */
	private void removeBookmarkPairs()
	{
		if (startBookmarks.size() != endBookmarks.size())
		{
			startBookmarks.clear();
			endBookmarks.clear();
			return;
		}

		for (int i = 0; i < startBookmarks.size(); i++)
		{
			BookmarkStart start = startBookmarks.get(i);
			BookmarkEnd end = endBookmarks.get(i);
			start.remove();
			end.remove();
		}

		startBookmarks.clear();
		endBookmarks.clear();
	}

	private Node copyNodeWithChildren(Node srcNode, boolean isImportChildren, NodeCopyOptions copyOptions) throws Exception
	{
		if (srcNode == null)
			throw new NullPointerException("Value cannot be null.\r\nParameter name: srcNode");

		// Copy the node itself without children; children are copied below.
		Node copy = srcNode.cloneNode(false, copyOptions);
		// The document is set before children are copied, because copyChildren requires the
		// destination container to belong to the destination document.
		copy.setDocument(context.getDstDoc());
		if (isImportChildren && srcNode.isComposite())
			copyChildren((CompositeNode)srcNode, (CompositeNode)copy, copyOptions);

		// Type-specific handling runs after the subtree has been copied.
		copyNodeSpecifics(srcNode, copy);
		copy.getDocument();
		context.getDstDoc();
		copy.getParentNode();
		return copy;
	}

	/**
	 * Appends copies of all children of srcContainer into dstContainer, which must already belong
	 * to the destination document. Unlike importNodeWithContext, it opens no undo scope and does
	 * not wrap exceptions.
	 */
	final void importContainer(CompositeNode srcContainer, CompositeNode dstContainer) throws Exception
	{
		context.initSourceNode(srcContainer);
		mustCopyStyles = context.getImportFormatMode() == ImportFormatMode.KEEP_SOURCE_FORMATTING
			&& !context.getOptions().getForceCopyStyles()
			&& !stylesMatch(srcContainer);
		isNodeCopy = false;
		copyChildren(srcContainer, dstContainer, null);
		finishImport();
		removeBookmarkPairs();
	}

	/**
	 * Has two cases. Without a direct list id on the source, list attributes may come from the
	 * destination paragraph style. With one, the list is imported, unless both documents are the
	 * same, and its level-0 attributes are merged into dest.
	 */
	static void copyListFormat(ParagraphFormatAttrs source, ParagraphFormatAttrs dest, ImportContext importContext)
	{
		int num;
		if ((num = source.getListId()) == 0)
		{
			// copy the properties which are formed by using style
			Style style;
			// Looks up dest's style in the destination collection, so copyStyleAttr must already
			// have remapped that style, as copyParagraph does.
			if ((style = importContext.getDstStyles().findStyleById(dest.getStyleIstd(), false)) != null)
			{
				int num1 = style.getParaAttrs().getListId();
				List list;
				if ((list = importContext.getDstLists().getListByListId(num1)) == null)
					return;

				Object obj;
				if ((obj = style.fetchAttr(1110, 1)) == null)
					return;

				int num2 = (Integer)obj;
				ListLevel level;
				Style linkedStyle;
				if ((linkedStyle = (level = list.getLevel(num2)).getLinkedStyle()) == null)
					return;

				// List attributes 1120 and 1110 are written only when the level's linked style is
				// a different style from the paragraph's own.
				if (linkedStyle.getIstd() != style.getIstd())
				{
					dest.set(1120, num1);
					dest.set(1110, num2);
				}
			}

			return;
		}

		// When importing within one document, the existing list id is kept as it is.
		boolean flag = importContext.getDstDoc() == importContext.getSrcDoc();
		dest.set(1120, flag ? num : importContext.getDstLists().importList(importContext, num));
		List list1;
		if ((list1 = importContext.getSrcLists().getListByListId(num)) == null)
			return;
        
		// Skipped for same-document imports and for lists whose key is already among the copied
		// list keys.
		if (!(flag || importContext.getCopiedListKeys().contains(list1.getKey())))
		{
			ListCollection collection = importContext.getDstLists();
			ParagraphFormatAttrs paraListFormatByTargetDoc = dest;
			ListCollection target = collection;

			ListLevel level = collection.getListLevel(paraListFormatByTargetDoc, 0);
			ListCollection sourceLists = importContext.getSrcLists();
			ParagraphFormatAttrs paraListFormatBySource = source;
			ListCollection sourceLists1 = sourceLists;

			ListLevel level1 = sourceLists.getListLevel(paraListFormatBySource, 0);
			ListLevelPair listLevelPair = new ListLevelPair(level1.getParaAttrs(), level.getParaAttrs());

			ParagraphFormatAttrs srcLevelAttrs;
			ParagraphFormatAttrs levelAttrsCopy;
			(levelAttrsCopy = (ParagraphFormatAttrs)(srcLevelAttrs = level1.getParaAttrs()).cloneAttrs()).applyFrom(level.getParaAttrs());
			levelAttrsCopy.applyTo(dest, listLevelPair);
		}
	}

	/**
	 * Carries the part found by findSourcesPart over to the destination. The source part is cloned
	 * when the destination has none and the source's part is not empty; otherwise the two are
	 * merged.
	 */
	final void copyCustomXmlParts()
	{
		try
		{
			CustomXmlPartCollection sourcePartCollection;
			CustomXmlPart sourcePart;
			if ((sourcePart = (sourcePartCollection = context.getSrcDoc().getDocumentParts().getCustomXmlParts()).findSourcesPart()) == null)
				// Do nothing if the source document has no parts stored.
			{
				return;
			}

			CustomXmlPartCollection targetPartCollection;
			CustomXmlPart targetPart;
			if ((targetPart = (targetPartCollection = context.getDstDoc().getDocumentParts().getCustomXmlParts()).findSourcesPart()) == null)
				// The destination document has no parts, but the source has.
			{
				if (!isEmptySources(sourcePart))
					targetPartCollection.add(sourcePart.deepClone());

				return;
			}

			mergeSources(targetPart, sourcePart);
		}		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Renumbering must precede grouping, because copyShapeGroup and resetGroupedShapes draw
	 * further ids from the counter that renumberShapes advances.
	 */
	private void finishImport()
	{
		// Renumber the imported shapes.
		renumberShapes();
		// Connect all grouped shapes.
		applyShapeGroups();
		// The maps are cleared so that the next import on this instance starts from empty maps.
		shapesById.clear();
		linkedShapes.clear();
		shapeGroups.clear();
	}

	/**
	 * Requires srcContainer in the source document and dstContainer in the destination document.
	 * Each child is copied with its whole subtree, whatever the caller's isImportChildren was.
	 */
	private void copyChildren(CompositeNode srcContainer, CompositeNode dstContainer, NodeCopyOptions copyOptions) throws Exception
	{
		if (srcContainer == null)
			throw new NullPointerException("Value cannot be null.\r\nParameter name: srcContainer");

		if (srcContainer.getDocument() != context.getSrcDoc())
			throw new IllegalArgumentException("srcContainer should belong to the source document.");

		if (dstContainer == null)
			throw new NullPointerException("Value cannot be null.\r\nParameter name: dstContainer");

		if (dstContainer.getDocument() != context.getDstDoc())
			throw new IllegalArgumentException("dstContainer should belong to the destination document.");

		Node child = srcContainer.getFirstChild();
		while (child != null)
		{
			dstContainer.appendChild(copyNodeWithChildren(child, true, copyOptions));
			child = child.getNextSibling();
		}
	}

	/**
	 * Only the first matching node type is handled, with ShapeBase checked first. Identity
	 * remapping applies on top of that to any NodeIdentity.
	 */
	private void copyNodeSpecifics(Node srcNode, Node copy) throws Exception
	{
		if (srcNode instanceof ShapeBase)
			copyShape((ShapeBase)srcNode, (ShapeBase)copy);
		else if (srcNode instanceof RunBase)
			copyRun((RunBase)srcNode, (RunBase)copy);
		else if (srcNode instanceof Paragraph)
			copyParagraph((Paragraph)srcNode, (Paragraph)copy);
		else if (srcNode instanceof Row)
			copyRow(copy);
		else if (srcNode instanceof Cell)
			copyCell(copy);
		else if (srcNode instanceof StructuredDocumentTag)
			copySdt((StructuredDocumentTag)srcNode, (StructuredDocumentTag)copy);
		else if (srcNode instanceof StructuredDocumentTagRangeStart || srcNode instanceof StructuredDocumentTagRangeEnd)
			copyRangeMarker(srcNode, copy);
		else if (srcNode instanceof BookmarkStart)
			copyBookmarkStart((BookmarkStart)srcNode, (BookmarkStart)copy);
		else if (srcNode instanceof BookmarkEnd)
			copyBookmarkEnd((BookmarkEnd)srcNode, (BookmarkEnd)copy);

		if (srcNode instanceof NodeIdentity)
			copyNodeIds((NodeIdentity)srcNode, (NodeIdentity)copy);
	}

	/**
	 * Shapes with markup language 0 get the full property handling. Other shapes are only
	 * registered for renumbering, and only when they are Shape instances whose id is not yet
	 * registered.
	 */
	private void copyShape(ShapeBase srcShape, ShapeBase dstShape)
	{
		if (srcShape.getMarkupLanguage() == 0)
		{
			copyShapeProperties(srcShape, dstShape);
		}
		else
		{
			if (srcShape instanceof Shape)
			{
				int shapeId = ((Shape)dstShape).getId();
				if (shapesById.get(shapeId) == null)
					shapesById.add(shapeId, dstShape);
			}
		}

		// Remap Z-order.
		Object obj;
		// The offset is taken from the destination's maximum Z-order. For example, a maximum of 5
		// and an attribute value of 3 give a Z-order of 8.
		if ((obj = dstShape.getShapeAttrs().get(4154)) != null)
			dstShape.setZOrder(getMaxZOrder() + (Integer)obj);
	}

	private void copyCell(Node dstNode)
	{
		if (context.getImportFormatMode() == ImportFormatMode.KEEP_SOURCE_FORMATTING)
		{
			CellRefUtil.updateCell((Cell)dstNode);
			return;
		}

		ImportOpsLegacy.resetCell((Cell)dstNode);
	}

	private void copyRow(Node copy)
	{
		Row dstRow = (Row)copy;
		// The row's style attribute 4005 is replaced by the istd of the style imported into the
		// destination, before the mode-specific update or reset runs.
		Style style = getRowStyle(dstRow);
		dstRow.getRowAttrs().setAttr(4005, style.getIstd());
		if (context.getImportFormatMode() == ImportFormatMode.KEEP_SOURCE_FORMATTING)
		{
			CellRefUtil.updateRow((Row)copy);
			return;
		}

		ImportOpsLegacy.resetRow((Row)copy);
	}

	private void copyShapeProperties(ShapeBase srcShape, ShapeBase dstShape)
	{
		int shapeType;
		// For content types 9 and 8 with linked data, the copy's chart workbook link source is
		// cleared.
		if (((shapeType = srcShape.getContent().getContentType()) == 9 || shapeType == 8) && dstShape.getLinkedData() != null)
		{
			dstShape.getChartPart().getWorkbookLink().setSource(null);
		}

		switch (dstShape.getContent().getContentType())
		{

			case 6:
			case 13:
			{
				ChartWorkbook workbook = (ChartWorkbook)dstShape.getContent();
				// Gives the workbook an override built from the source theme, but only under
				// KEEP_SOURCE_FORMATTING, when it has no override yet and the source document has
				// a theme.
				if (context.getImportFormatMode() == ImportFormatMode.KEEP_SOURCE_FORMATTING && workbook.getThemeOverride() == null && srcShape.getDocument().getThemeOrNull() != null)
					workbook.setThemeOverride(srcShape.getDocument().getThemeOrNull().createOverride());
				break;
			}
			case 8:
				trackShape(dstShape);
				break;
			default:
				break;
		}

		if (mustCopyStyles && dstShape.getShapeFormat() != null)
		{
			dstShape.getShapeFormat().getFill().applyTheme(srcShape.getDocument().getThemeOrNull());
		}
	}

	/**
	 * A shape can be recorded both as a group member and as a linked-group leader.
	 */
	private void trackShape(ShapeBase shape)
	{
		if (shape.getGroupId() > 0)
			trackShapeGroup(shape);

		if (shape.getLinkedGroupId() > 0)
			linkedShapes.add(shape.getLinkedGroupId(), shape);
	}

	private void trackShapeGroup(ShapeBase shape)
	{
		int groupId = shape.getGroupId();
		if (!shapeGroups.containsKey(groupId))
			shapeGroups.set(groupId, new IntKeyedList<ShapeBase>());

		// Members are keyed by sequence index, which copyShapeGroup later compares with the list
		// position to find gaps.
		shapeGroups.get(groupId).set(shape.getSequenceIndex(), shape);
	}

	private void copyRun(RunBase srcRun, RunBase dstRun)
	{
		FieldProperties srcFormatting = srcRun.getRunPr_IInline();
		FieldProperties dstFormatting = dstRun.getRunPr_IInline();

		// Attribute 50 holds a run style reference that must be remapped to the destination's
		// style index.
		copyStyleAttr(srcFormatting, dstFormatting, 50);
		// Remap the style of the revision history as well.
		if (srcRun.getRunPr_IInline().hasHistory())
			copyStyleAttr(srcFormatting.getHistory().getOldAttrs(), dstFormatting.getHistory().getOldAttrs(), 50);

		if (mustCopyStyles && shouldTrackRun(srcRun))
			contentUpdater.trackRun(srcRun, dstRun);
	}

	private void copyParagraph(Paragraph srcPara, Paragraph dstPara)
	{
		boolean mustUpdateSortKey;
		// The list sort key is set only while the context holds no sort keys, so in practice only
		// the first list paragraph met decides it.
		if (mustUpdateSortKey = srcPara.isListItem() && context.getListSortKeys().getCount() == 0)
			context.setListSortKey(getListSortKey(srcPara));

		boolean hasHist;
		// When tracked history is present, the paragraph's built-in styles are added to the
		// destination before remapping, so the old style references can resolve there.
		if (hasHist = srcPara.getParaAttrs().hasHistory() && srcPara.getParaAttrs().getStyleIstd() != 0)
			ensureBuiltInStyles(srcPara);

		ParagraphFormatAttrs srcFormatting = srcPara.getParaAttrs();
		ParagraphFormatAttrs dstFormatting = dstPara.getParaAttrs();
		// The style must be remapped before copyFormatAttrs, because copyListFormat looks up
		// dest's style istd in the destination styles.
		copyStyleAttr(srcFormatting, dstFormatting, 1000);
		copyFormatAttrs(srcFormatting, dstFormatting);
		// Remap the revision history as well.
		if (srcFormatting.hasHistory())
		{
			WordAttrCollection srcHistory = srcFormatting.getHistory().getOldAttrs();
			WordAttrCollection dstHistory = dstFormatting.getHistory().getOldAttrs();
			copyStyleAttr(srcHistory, dstHistory, 1000);
			copyFormatAttrs((ParagraphFormatAttrs)srcHistory, (ParagraphFormatAttrs)dstHistory);
		}

		FieldProperties srcParaRunFormatting = srcPara.getBreakRunAttrs();
		FieldProperties dstParaRunFormatting = dstPara.getBreakRunAttrs();
		copyStyleAttr(srcParaRunFormatting, dstParaRunFormatting, 50);

		if (srcParaRunFormatting.hasHistory())
			copyStyleAttr(srcParaRunFormatting.getHistory().getOldAttrs(), dstParaRunFormatting.getHistory().getOldAttrs(), 50);

		if (context.getImportFormatMode() == ImportFormatMode.USE_DESTINATION_STYLES)
			dstParaRunFormatting.removeMatching(srcPara.getStyleAt(0).getRunAttrs());

		if (dstFormatting.hasListNumbering() && !dstFormatting.contains(1320))
			dstFormatting.set(1320, srcPara.fetchInheritedParaAttr(1320, 0));

		if (mustCopyStyles && shouldTrackParagraph(srcPara))
			contentUpdater.trackParagraph(srcPara, dstPara);
	}

	private void copySdt(StructuredDocumentTag sdtSrc, StructuredDocumentTag dstSdt) throws Exception
	{
		// Across documents, the copy keeps the source id. Only the first mapping recorded for a
		// given source id is kept.
		if (sdtSrc.getDocument() != dstSdt.getDocument())
			dstSdt.setId(sdtSrc.getId());

		if (!context.getSdtIdMap().containsKey(sdtSrc.getId()))
			context.getSdtIdMap().add(sdtSrc.getId(), dstSdt.getId());

		if (sdtSrc.getStartRunAttrs().getCount() != 0)
			copyStyleAttr(sdtSrc.getStartRunAttrs(), dstSdt.getStartRunAttrs(), 50);

		if (sdtSrc.getEndRunAttrs().getCount() != 0)
			copyStyleAttr(sdtSrc.getEndRunAttrs(), dstSdt.getEndRunAttrs(), 50);

		copyBuildingBlock(dstSdt, dstSdt.getPlaceholder());
		copyXmlMapping(dstSdt);
	}

	private void copyRangeMarker(Node srcRangeMarker, Node dstRangeMarker) throws Exception
	{
		// A start replaces any earlier map entry for its id with the id of its freshly cloned
		// inner tag. The matching end, copied later in document order, reads that entry and falls
		// back to its own source id when none exists.
		if (srcRangeMarker.getNodeType() == NodeType.STRUCTURED_DOCUMENT_TAG_RANGE_START)
		{
			StructuredDocumentTagRangeStart rangeStartSource = (StructuredDocumentTagRangeStart)srcRangeMarker;
			StructuredDocumentTagRangeStart rangeStartDestination = (StructuredDocumentTagRangeStart)dstRangeMarker;
			// Copy the inner SDT node.
			rangeStartDestination.setInnerSdt((StructuredDocumentTag)rangeStartSource.getInnerSdt().deepClone(false));
			rangeStartDestination.setId(rangeStartDestination.getInnerSdt().getId());
			// Delete the old link.
			if (context.getSdtIdMap().containsKey(rangeStartSource.getId()))
				context.getSdtIdMap().remove(rangeStartSource.getId());

			context.getSdtIdMap().add(rangeStartSource.getId(), rangeStartDestination.getId());
			copyXmlMapping(rangeStartDestination.getInnerSdt());
		}
		else
		{
			StructuredDocumentTagRangeEnd rangeEndSource = (StructuredDocumentTagRangeEnd)srcRangeMarker;
			StructuredDocumentTagRangeEnd rangeEndDestination = (StructuredDocumentTagRangeEnd)dstRangeMarker;
			rangeEndDestination.setIdInternal(context.getSdtIdMap().containsKey(rangeEndSource.getId()) ? context.getSdtIdMap().get(rangeEndSource.getId()) : rangeEndSource.getId());
		}
	}

	/**
	 * Imports the placeholder building block into the destination's glossary, creating the
	 * glossary if needed. The placeholder is marked as imported even when the block was skipped as
	 * a duplicate.
	 */
	private static void copyBuildingBlock(StructuredDocumentTag dstSdt, BuildingBlock content)
	{
		if (content != null)
		{
			GlossaryDocument glossary;
			if (shouldImportBlock(glossary = getOrCreateGlossary(dstSdt.getDocument()), content))
			{
				glossary.appendChild((BuildingBlock)glossary.importNode(content, true));
			}

			dstSdt.setPlaceholderImported(true);
		}
	}

	/**
	 * Rejects a block that already lives in this glossary. For type 2, it also rejects blocks
	 * whose comparable content equals an existing block and blocks with reserved names.
	 */
	private static boolean shouldImportBlock(GlossaryDocument glossary, BuildingBlock content)
	{
		if (content.getDocument() == glossary)
			return false;

		if (content.getType() == 2)
		{
			for (BuildingBlock block : glossary.getBuildingBlocks())
			{
				if (BlockComparer.contentEquals(content.getComparableContent(), block.getComparableContent()))
					// A building block with the same content already exists.
					return false;
			}

			if (BuildingBlockNames.isReserved(content.getName()))
				return false;
		}

		return true;
	}

	/**
	 * Resolves a tag's mapped store item in three steps: it keeps the mapping when the destination
	 * already has a part with that id, otherwise reuses a single matching destination part, and
	 * otherwise copies the equal source part.
	 */
	private void copyXmlMapping(StructuredDocumentTag sdt) throws Exception
	{
		if (sdt.getXmlMapping().isEmpty() || StringUtils.isNotNullOrEmpty(sdt.getXmlMapping().getStoreItemId()) == false)
			// There is no mapping or there is no mapping with a store item.
			return;

		CustomXmlPartCollection customXmlParts;
		if (containsPartWithId(customXmlParts = context.getDstDoc().getDocumentParts().getCustomXmlParts(), sdt.getXmlMapping().getStoreItemId()) == true)
			// The mapped store item is already present in the destination document.
			return;

		java.util.ArrayList<CustomXmlPart> xmlPartsWithCurrentMapping;
		// Reuse the only destination part that matches the XPath.
		if ((xmlPartsWithCurrentMapping = findMatchingParts(customXmlParts, sdt.getXmlMapping())).size() == 1 
			&& matchesMapping(xmlPartsWithCurrentMapping.get(0), sdt.getXmlMapping()) == false)
		{
			sdt.getXmlMapping().setStoreItemId(xmlPartsWithCurrentMapping.get(0).getId());
			return;
		}

		// Otherwise copy the matching part from the source document to the destination document.
		CustomXmlPartCollection sourceXmlParts = context.getSrcDoc().getDocumentParts().getCustomXmlParts();
		// Only the first source part that equals the part stored under the mapping's store item id
		// is copied. When none does, nothing changes.
		for (CustomXmlPart xmlPart : findMatchingParts(sourceXmlParts, sdt.getXmlMapping()))
		{
			CustomXmlPart sdtPart;
			if (BuilderUtil.partsEqual(sdtPart = xmlPart, sourceXmlParts.getById(sdt.getXmlMapping().getStoreItemId())))
			{
				customXmlParts.add(sdtPart.deepClone());
				return;
			}
		}
	}

	private static boolean containsPartWithId(CustomXmlPartCollection parts, String id)
	{
		for (CustomXmlPart part : parts)
		{
			if (StringHelper.areEqual(part.getId(), id))
				return true;
		}

		return false;
	}

	private static GlossaryDocument getOrCreateGlossary(DocumentBase doc)
	{
		GlossaryDocument glossary;
		// A glossary document is used as it is. Any other document is cast to Document, and its
		// glossary is created when missing.
		if ((glossary = doc.getNodeType() == NodeType.GLOSSARY_DOCUMENT ? (GlossaryDocument)doc : ((Document)doc).getGlossaryDocument()) == null)
		{
			((Document)doc).setGlossaryDocument(new GlossaryDocument());
			glossary = ((Document)doc).getGlossaryDocument();
		}

		return glossary;
	}

	/**
	 * Assigns each source id a new destination id the first time it is seen, so later copies of
	 * the same source node share that id. A parent id of -1 is left unchanged; any other parent id
	 * is translated through the same map.
	 */
	private void copyNodeIds(NodeIdentity sourceInfo, NodeIdentity destinationInfo)
	{
		IdMap remappedIds;
		int mappedId;
		if (IdMap.isUnmapped(mappedId = (remappedIds = context.getNodeIdMap()).get(sourceInfo.getIdInternal())))
		{
			mappedId = context.getDstDoc().nextNodeId();
			remappedIds.set(sourceInfo.getIdInternal(), mappedId);
		}

		destinationInfo.setIdInternal(mappedId);
		if (sourceInfo.getParentIdInternal() != -1)
			destinationInfo.setParentIdInternal(remappedIds.get(sourceInfo.getParentIdInternal()));
	}

	private void copyThemeIfMissing()
	{
		Document srcDoc;
		if ((srcDoc = BuilderUtil.safeCast(context.getSrcDoc(), Document.class)) == null)
			return;

		Document dstDoc;
		if ((dstDoc = BuilderUtil.safeCast(context.getDstDoc(), Document.class)) == null)
			return;

		// A theme is copied only between full Document instances, and only when the destination
		// has none.
		if (srcDoc.getThemeOrNull() != null && dstDoc.getThemeOrNull() == null)
			dstDoc.setTheme(srcDoc.getThemeOrNull().cloneTheme());
	}

	private void copyBookmarkStart(BookmarkStart srcStart, BookmarkStart dstStart)
	{
		if (isInExcludedBlock(srcStart))
		{
			return;
		}

		String oldName = srcStart.getName();

		// Only names that collide are renamed. Every name written is recorded, so later imports
		// also avoid it.
		if (getUsedBookmarkNames().contains(oldName))
		{
			if ("_GoBack".equals(srcStart.getName()))
				ListUtils.addItem(startBookmarks, dstStart);

			String newName = generateUniqueBookmarkName(oldName);
			getUsedBookmarkNames().add(newName);
			renamedBookmarks.put(oldName, newName);
			dstStart.setNameInternal(newName);
		}
		else
			getUsedBookmarkNames().add(oldName);
	}

	/**
	 * Applies only to nodes inside a building block of a glossary document. Such a node is
	 * excluded unless the target contains its block, or the block is the target itself during a
	 * container import.
	 */
	private boolean isInExcludedBlock(Node node)
	{
		if (!(node.getDocument() instanceof GlossaryDocument))
			return false;

		BuildingBlock block;
		if ((block = (BuildingBlock)node.getAncestor(NodeType.BUILDING_BLOCK)) == null)
			return false;

		if (!context.getTargetNode().isAncestorOf(block) && (context.getTargetNode() != block || isNodeCopy))
			return true;
		else
			return false;
	}

	private void copyBookmarkEnd(BookmarkEnd srcEnd, BookmarkEnd dstEnd)
	{
		// See if the source bookmark has been renamed and update the destination bookmark accordingly.
		String newName;
		if ((newName = BuilderUtil.getValueOrNull(renamedBookmarks, srcEnd.getName())) != null)
		{
			if ("_GoBack".equals(srcEnd.getName()))
				ListUtils.addItem(endBookmarks, dstEnd);

			dstEnd.setNameInternal(newName);
            // The entry is removed so that a later bookmark reusing the source name is not renamed
            // by a stale entry.
            BuilderUtil.removeKey(renamedBookmarks, srcEnd.getName());
		}
	}

	/**
	 * Appends the smallest free numeric suffix. For example, with "Intro" and "Intro_0" both in
	 * use, the result is "Intro_1".
	 */
	private String generateUniqueBookmarkName(String initialName)
	{
		for (int i = 0; ; i++)
		{
			String newName = StringHelper.format("{0}_{1}", initialName, i);
			if (getUsedBookmarkNames().contains(newName) == false)
				return newName;
		}
	}

	private Style getRowStyle(Row row)
	{
		// Reads the row's direct attribute 4005 as a source style istd, then imports that style
		// into the destination.
		int rsid = (Integer)row.getRowAttrs().getDirectAttr(4005);
		Style srcTableStyle = context.getSrcStyles().getStyleByIstd(rsid, 11);
		// Use the imported style from the destination document.
		Style dstTableStyle;
		return dstTableStyle = context.getDstStyles().importStyle(context, srcTableStyle);
	}

	private void copyStyleAttr(StyleAttrs source, StyleAttrs dest, int styleAttrId)
	{
		// Attribute styleAttrId holds a style index in the source collection, which has to be
		// turned into a destination index.
		int styleIndex = (Integer)source.getDirectAttr(styleAttrId);
		Style srcStyle;
		if ((srcStyle = context.getSrcStyles().findStyleById(styleIndex, false)) == null || StyleIdentifierHelper.isUnusable(srcStyle))
		{
			// The referenced style is missing or unusable: drop the attribute.
			dest.remove(styleAttrId);
			return;
		}

		int quirkFlags = context.getImportFormatMode();
		// While the style is imported, KEEP_SOURCE_FORMATTING without forced copying is swapped
		// for mode 0, then restored below.
		if (context.getImportFormatMode() == ImportFormatMode.KEEP_SOURCE_FORMATTING && !context.getOptions().getForceCopyStyles())
			context.setImportFormatMode(0);

		Style dstStyle;
		if ((dstStyle = context.getDstStyles().importStyle(context, srcStyle)).getStyleIdentifier() == 0)
			// The normal style needs no explicit reference.
			dest.remove(styleAttrId);
		else
			dest.setAttr(styleAttrId, dstStyle.getIstd());
			// Runs after either branch, restoring the mode saved above.
			context.setImportFormatMode(quirkFlags);
	}

	private void copyFormatAttrs(ParagraphFormatAttrs source, ParagraphFormatAttrs dest)
	{
		NodeImporter.copyListFormat(source, dest, context);
	}

	/**
	 * Covers the paragraph's styles at index 0 and 1, which copyBuiltInStyle adds only when they
	 * are built-in and missing from the destination.
	 */
	private void ensureBuiltInStyles(Paragraph srcPara)
	{
		copyBuiltInStyle(srcPara.getStyleAt(0));
		copyBuiltInStyle(srcPara.getStyleAt(1));
	}

	private void copyBuiltInStyle(Style srcStyle)
	{
		if (!srcStyle.getBuiltIn())
			return;

		StyleCollection destStyles;
		Style existingStyle;
		if ((existingStyle = (destStyles = context.getDstStyles()).findExistingStyle(srcStyle)) != null)
			return;

		destStyles.addCopy(destStyles.getBuiltInStyleSource().findStyleByIdentifier(srcStyle.getStyleIdentifier(), false));
	}

	/**
	 * Returns the list's key only when the nearest non-empty previous paragraph has a smaller
	 * indent sum. For example, 720 against 1440 yields the key. Disabled tracking and every other
	 * case yield Long.MAX_VALUE.
	 */
	private long getListSortKey(Paragraph srcPara)
	{
		if (context.getOptions().isListKeyTrackingDisabled())
			return Long.MAX_VALUE;

		// Use the list key when the previous content paragraph has a smaller indent.
		Paragraph previousPara;
		if ((previousPara = findPreviousContentParagraph(srcPara)) != null)
		{
			int totalOrderSrc = getParaOrder(srcPara);
			int totalOrderPrev = getParaOrder(previousPara);
			if (totalOrderPrev < totalOrderSrc)
				return srcPara.getListFormat().getList().getKey();
		}

		return Long.MAX_VALUE;
	}

	private static int getParaOrder(ParagraphAttrReader attrs)
	{
		// Sums paragraph attributes 1160 and 1170 as fetched, including inherited values.
		return (Integer)attrs.fetchParaAttr(1160) + (Integer)attrs.fetchParaAttr(1170);
	}

	private static Paragraph findPreviousContentParagraph(Paragraph paragraph)
	{
		for (Node previousSibling = paragraph.getPreviousSibling(); previousSibling != null; previousSibling = previousSibling.getPreviousSibling())
		{
			if (previousSibling.getNodeType() == NodeType.PARAGRAPH && !hasOnlyEmptyRuns((Paragraph)previousSibling))
				return (Paragraph)previousSibling;
		}

		return null;
	}

	/**
	 * True when every child is a marker node or a run with empty text, and also when the paragraph
	 * has no children. Any other node type makes it false.
	 */
	private static boolean hasOnlyEmptyRuns(Paragraph paragraph)
	{
		for (Node node : (NodeCollection<Node>)paragraph.getChildNodes(NodeType.ANY, false))
		{
			if (CellRefUtil.isMarkerNodeType(node.getNodeType()) || node.getNodeType() == NodeType.RUN)
			{
				if (node.getNodeType() == NodeType.RUN && StringUtils.isNotNullOrEmpty(((Run)node).getText()))
					return false;
			}
			else
				return false;
		}

		return true;
	}

	private boolean shouldTrackRun(RunBase run)
	{
		return shouldTrackParagraph(run.getParentParagraph_IInline());
	}

	/**
	 * Footers, headers and other non-main stories are excluded only when the target is a document
	 * or section and the option to ignore them is set. Footnote, comment and ignored text box
	 * parents are excluded only when outside the target node.
	 */
	private boolean shouldTrackParagraph(Paragraph paragraph)
	{
		if (paragraph == null)
			return false;

		if (paragraph.getDocument() instanceof GlossaryDocument)
			return false;

		Story headerFooter = paragraph.getParentStory();
		boolean isInMainTarget = context.getTargetNode().getNodeType() == NodeType.DOCUMENT 
			|| context.getTargetNode().getNodeType() == NodeType.SECTION;
		boolean isInAuxSource = headerFooter != null && headerFooter.getStoryType() != 1;
		if (isInMainTarget && isInAuxSource && context.getOptions().getIgnoreHeaderFooter())
			return false;

		Node containingShape;
		if ((containingShape = paragraph.getParentNode()) != null && CellRefUtil.isOutsideOf(containingShape, context.getTargetNode()))
		{
			if (containingShape.getNodeType() == NodeType.FOOTNOTE)
				return false;

			if (containingShape.getNodeType() == NodeType.COMMENT)
				return false;

			if (paragraph.getParentShape() instanceof Shape && isTextBoxIgnored(paragraph))
				return false;
		}

		return true;
	}

	private boolean isTextBoxIgnored(Paragraph paragraph)
	{
		if (context.getOptions().getIgnoreTextBoxes())
			return true;

		Shape tb;
		if ((tb = BuilderUtil.safeCast(paragraph.getParentShape(), Shape.class)) == null)
			return true;

		if (tb.hasTextBox() == false)
			return true;

		return false;
	}

	/**
	 * Each of the four font attributes is checked separately. A value that is not a FontName is
	 * left unchanged.
	 */
	private static void remapFonts(FieldProperties formatting, FontInfoCollection fontInfos)
	{
		remapFont(formatting, 230, fontInfos);
		remapFont(formatting, 235, fontInfos);
		remapFont(formatting, 270, fontInfos);
		remapFont(formatting, 240, fontInfos);
	}

	private static void remapFont(FieldProperties formatting, int fontId, FontInfoCollection fontInfos)
	{
		FontName fontName;
		if ((fontName = BuilderUtil.safeCast(formatting.get(fontId), FontName.class)) == null)
			return;

		// Theme fonts are not remapped.
		if (fontName.isThemeFont() || StringUtils.hasNonAsciiChars(fontName.getName()))
			return;

		for (FontInfo fi : fontInfos)
		{
			// The first FontInfo with the same name and a non-empty, non-ASCII alternative name
			// supplies the replacement.
			if (StringHelper.areEqual(fontName.getName(), fi.getName()) && !(fi.getAltName().length() == 0) && StringUtils.hasNonAsciiChars(fi.getAltName()))
			{
				formatting.set(fontId, FontName.fromName(fi.getAltName()));
				return;
			}
		}
	}

	/**
	 * Returns false as soon as a style used in the selection has different expanded run or
	 * paragraph formatting, or a different linked list, in the destination. A built-in style
	 * absent from the destination also returns false, unless its internal identifier is 12287.
	 */
	private boolean stylesMatch(Node selectionStart)
	{
		StyleCollection sourceStyles;
		StyleCollection destStyles;
		sourceStyles = context.getSrcStyles();
		destStyles = context.getDstStyles();
		Theme srcTheme = context.getSrcDoc().getThemeOrNull();
		Theme dstTheme = context.getDstDoc().getThemeOrNull();

		FieldProperties formatting1;
		FieldProperties formatting2;

		FieldProperties sdParaFmt1;
		FieldProperties sdParaFmt2;
		formatting1 = (FieldProperties)(sdParaFmt1 = sourceStyles.getParagraphDefaults()).cloneAttrs();
		formatting2 = (FieldProperties)(sdParaFmt2 = destStyles.getParagraphDefaults()).cloneAttrs();

		Theme.applyThemeFonts(srcTheme, formatting1);
		Theme.applyThemeFonts(dstTheme, formatting2);

		remapFonts(formatting1, context.getSrcDoc().getFontInfos());
		remapFonts(formatting2, context.getDstDoc().getFontInfos());

		// When the documents' paragraph or character defaults differ, for example in fonts after
		// theme and font remapping, type-1 styles are compared with expansion indices 33 and 65
		// instead of 32 and 64.
		boolean mustRemapBothRuns = !(formatting1.equalsIgnoring(formatting2, null) 
			&& sourceStyles.getCharacterDefaults().equalsIgnoring(destStyles.getCharacterDefaults(), null));

		// Collect the style ids of the source selection.
		AttrIdSet<Integer> usedStyleIds;
		for (int i : usedStyleIds = collectStyleIds(selectionStart))
		{
			Style style;
			Style existingStyle;
			if ((style = sourceStyles.findStyleById(i, false)) == null)
				continue;

			if ((existingStyle = destStyles.findExistingStyle(style)) != null)
			{
				int runAttrsIndex = 32;
				int paraAttrsIndex = 64;
				if (mustRemapBothRuns && style.getType() == 1)
				{
					runAttrsIndex = 33;
					paraAttrsIndex = 65;
				}

				FieldProperties styleFmt = style.getExpandedRunAttrs(runAttrsIndex);
				FieldProperties styleFmt2 = existingStyle.getExpandedRunAttrs(runAttrsIndex);
				Theme.applyThemeFonts(srcTheme, styleFmt);
				Theme.applyThemeFonts(dstTheme, styleFmt2);
				if (styleFmt.equalsIgnoring(styleFmt2, Style.COMPARE_EXCLUSIONS) == false)
					return false;

				if (style.getType() != 2)
				{
					if (style.getExpandedParaAttrs(paraAttrsIndex).equalsIgnoring(existingStyle.getExpandedParaAttrs(paraAttrsIndex), Style.COMPARE_EXCLUSIONS) == false)
						return false;

					if (!listsMatch(style.getLinkedList(), existingStyle.getLinkedList()))
						return false;
				}
			}
			else
			{
				if (style.getBuiltIn() && style.getInternalIdentifier() != 12287)
					return false;
			}
		}

		return true;
	}

	/**
	 * Returns false only for exactly one null, or when the last equality check fails. Different
	 * list ids count as matching unless source numbering is kept, and so does a list whose
	 * definition has already been copied.
	 */
	private boolean listsMatch(List list1, List list2)
	{
		if (BuilderUtil.isOnlyOneNull(list1, list2))
			return false;

		if (BuilderUtil.referenceEquals(list1, list2))
			return true;

		if (list1.getListId() != list2.getListId() && context.getOptions().getKeepSourceNumbering() == false)
			return true;

		ListDefinition listStyle;
		if ((listStyle = context.getDstLists().findListDefinition(list1.getListDefinition().getKey())) != null)
		{
			if (context.isListStyleCopied(listStyle.getKey()))
				return true;
		}

		return list1.equals(list2);
	}

	/**
	 * Gathers style attribute values at indexes 0 and 1 from every run (attribute 50) and
	 * paragraph (attribute 1000) in the subtree. Id 0 is added when the node itself is a run.
	 */
	private static AttrIdSet<Integer> collectStyleIds(Node node)
	{
		AttrIdSet<Integer> ids = new AttrIdSet<Integer>();
		collectAttrIds(node, ids);

		// Include the Normal style for runs.
		if (node instanceof RunBase)
			ids.add(0);

		return ids;
	}

	private static void collectAttrIds(Node node, AttrIdSet<Integer> ids)
	{
		if (node.isComposite())
		{
			for (Node child : (CompositeNode)node)
				collectAttrIds(child, ids);
		}

		RunBase run;
		if ((run = BuilderUtil.safeCast(node, RunBase.class)) != null)
			addAttrValues(ids, run.getRunPr_IInline(), 50);
		else if (node.getNodeType() == NodeType.PARAGRAPH)
			addAttrValues(ids, ((Paragraph)node).getParaAttrs(), 1000);
	}

	private static void addAttrValues(AttrIdSet<Integer> ids, WordAttrCollection attrs, int styleAttrId)
	{
		ids.add((Integer)attrs.getAttr(styleAttrId, 0));
		ids.add((Integer)attrs.getAttr(styleAttrId, 1));

	}

	/**
	 * Returns every part in which the mapping's XPath selects at least one node, in collection
	 * order.
	 */
	private static java.util.ArrayList<CustomXmlPart> findMatchingParts(CustomXmlPartCollection mappedXmlParts, XmlMapping xmlMapping) throws Exception
	{
		java.util.ArrayList<CustomXmlPart> result = new java.util.ArrayList<CustomXmlPart>();
		for (CustomXmlPart part : mappedXmlParts)
		{
			CustomXmlPart xmlPart;
			if (XPathQuery.selectNodes(
				(xmlPart = part).getData(), 
				xmlMapping.getXPath(), 
				xmlMapping.getPrefixMappings(), 
				null, 
				null).size() > 0)
				ListUtils.addItem(result, xmlPart);
		}

		return result;
	}

	/**
	 * True only when the selected XML contains a package element whose bytes are detected as a
	 * load format other than 255 and 62.
	 */
	private static boolean matchesMapping(CustomXmlPart xmlPart, XmlMapping xmlMapping) throws Exception
	{
		java.util.ArrayList selectedNodes;
		String matchingNode;

		if ((selectedNodes = XPathQuery.selectNodes(xmlPart.getData(), xmlMapping.getXPath(), xmlMapping.getPrefixMappings(), null, null)).size() > 0 
			&& StringUtils.isNotNullOrEmpty(matchingNode = XPathQuery.getOuterXml(selectedNodes)) 
			&& matchingNode.contains("<pkg:package"))
		{
			ByteArrayOutput dataStream = new ByteArrayOutput(ZipFactory.getInstance().getBytes(matchingNode));
			try
			{
				int format;
				return (format = FileFormatUtil.detectFormatInternal(dataStream).getLoadFormat()) != 255 
					&& format != 62;
			}
			finally
			{
                dataStream.close();
            }
		}

		return false;
	}

	/**
	 * Appends every child of the source root to the destination root, but only when both roots are
	 * "b:Sources". The destination data is rewritten only in that case.
	 */
	private static void mergeSources(CustomXmlPart dest, CustomXmlPart src) throws Exception
	{
		ByteArrayOutput dataStream = new ByteArrayOutput(dest.getData());
		try
		{
			org.w3c.dom.Document doc;
			if ((doc = XmlDocLoader.load(dataStream, true)).getDocumentElement() != null 
				&& "b:Sources".equals(doc.getDocumentElement().getNodeName()))
			{
				ByteArrayOutput dataStream2 = new ByteArrayOutput(src.getData());
				try
				{
					org.w3c.dom.Document doc2;

					if ((doc2 = XmlDocLoader.load(dataStream2, true)).getDocumentElement() == null 
						|| "b:Sources".equals(doc2.getDocumentElement().getNodeName()) == false)
						return;

					for (int i = 0; i < doc2.getDocumentElement().getChildNodes().getLength(); i++)
					{
						org.w3c.dom.Node child = doc2.getDocumentElement().getChildNodes().item(i);
						// The DOM requires importNode here: a node from the other parsed document
						// cannot be appended directly, and the source tree is left unchanged.
						org.w3c.dom.Node importedChild = doc.importNode(child, true);
						doc.getDocumentElement().appendChild(importedChild);
					}

					ByteArrayOutput dataStream3 = new ByteArrayOutput();
					XmlDocLoader.save(doc, dataStream3);
					dest.setData(BuilderUtil.toByteArray(dataStream3));
				}
				finally
				{
		            dataStream2.close();
		        }
			}
		}
		finally
		{
            dataStream.close();
        }
	}

	/**
	 * Counts as empty when the part is null, when its root is missing or not "b:Sources", or when
	 * the root has no child nodes. Whitespace text nodes count as children.
	 */
	private static boolean isEmptySources(CustomXmlPart part) throws Exception
	{
		if (part == null)
			return true;

		ByteArrayOutput dataStream = new ByteArrayOutput(part.getData());
		try
		{
			org.w3c.dom.Document doc;

			if ((doc = XmlDocLoader.load(dataStream, true)).getDocumentElement() == null 
				|| "b:Sources".equals(doc.getDocumentElement().getNodeName()) == false)
				return true;

			return doc.getDocumentElement().getChildNodes().getLength() == 0;
		}
		finally
		{
            dataStream.close();
        }
	}

	final ImportContext getContext()
	{
		return context;
	}

	/**
	 * Built once, from destination names that have both a start and an end node. A start without a
	 * matching end leaves its name free for reuse.
	 */
	private NameSet getUsedBookmarkNames()
	{
		if (usedBookmarkNames == null)
		{
			usedBookmarkNames = new NameSet();
			java.util.HashMap<String, BookmarkEnd> end_by_name = new java.util.HashMap<String, BookmarkEnd>();
			for (BookmarkEnd end : (NodeCollection<BookmarkEnd>)context.getDstDoc().getChildNodes(NodeType.BOOKMARK_END, true))
			{
				end_by_name.put(end.getName(), end);
			}
			for (BookmarkStart start : (NodeCollection<BookmarkStart>)context.getDstDoc().getChildNodes(NodeType.BOOKMARK_START, true))
			{
				if (end_by_name.containsKey(start.getName()))
					usedBookmarkNames.add(start.getName());
			}
		}

		return usedBookmarkNames;
	}

	/**
	 * Computed once from all shapes and group shapes in the destination, starting from 0, so
	 * negative Z-orders never lower the base. Later imports on this instance reuse the cached
	 * value.
	 */
	private int getMaxZOrder()
	{
		if (maxZOrder == Integer.MIN_VALUE)
		{
			maxZOrder = 0;
			for (ShapeBase shape : (NodeCollection<ShapeBase>)context.getDstDoc().getChildNodesOfTypes(new int[] { NodeType.SHAPE, NodeType.GROUP_SHAPE }, true))
			{
				int z;
				if ((z = shape.getZOrder()) > maxZOrder)
					maxZOrder = z;
			}
		}

		return maxZOrder;
	}
}
