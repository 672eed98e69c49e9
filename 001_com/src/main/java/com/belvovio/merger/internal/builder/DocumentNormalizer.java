package com.belvovio.merger.internal.builder;

import java.util.ArrayList;

import com.belvovio.merger.internal.c.a.w.internal.AngleConverter;
import com.belvovio.merger.internal.c.a.w.internal.AxisLinker;
import com.belvovio.merger.internal.c.a.w.internal.BuilderUtil;
import com.belvovio.merger.internal.c.a.w.internal.ListUtils;
import com.belvovio.merger.internal.c.a.w.internal.StringDecoder;
import com.belvovio.merger.internal.c.a.w.internal.StringHelper;
import com.belvovio.merger.internal.c.a.w.internal.StringUtils;

final class DocumentNormalizer extends DocumentVisitor
{
	private com.belvovio.merger.internal.c.a.w.internal.NodeStack<FieldChar> fieldStack;

	private CommentHandler commentHandler;
	private LoadOptions loadOptions;
	private com.belvovio.merger.internal.c.a.w.internal.NodeStack<Table> tableStack;
	private TableGroups tableGroups;
	private XmlMappingState xmlMappingState;

	private ParagraphSpacingVisitor structureVisitor;

	private RevisionTracker revisionTracker;

	public DocumentNormalizer()
	{
		this.fieldStack = new com.belvovio.merger.internal.c.a.w.internal.NodeStack<FieldChar>();
		this.tableStack = new com.belvovio.merger.internal.c.a.w.internal.NodeStack<Table>();
		this.tableGroups = new TableGroups();
		this.structureVisitor = new ParagraphSpacingVisitor();
		this.xmlMappingState = new XmlMappingState();
	}

	final void normalize(Document doc, LoadOptions options, int destFormat) throws Exception
	{
		this.loadOptions = options;

		if (options != null)
		{
			options.getLanguagePreferences().applyTo(doc);
		}

		this.revisionTracker = ((options.getLoadFormat() != 64 && destFormat != 64) ? new RevisionTracker(doc, options) : null);
		doc.accept(this);
		this.revisionTracker = null;
		if (doc.getGlossaryDocument() != null)
		{
			doc.getGlossaryDocument().accept(this);
		}

		removeDuplicateListStyleReferences(doc.getStyles(), doc.getLists());

		doc.getFontInfos().update(doc.getFontSource());

		if (options.getUseSystemLcid())
		{
			doc.getFirstSection().getSectionAttrs().applySystemLcid();
		}

		if (doc.getThemeOrNull() == null && doc.getStyles().getParagraphDefaults().hasThemeFonts())
		{
			doc.setTheme(Theme.getDefaultTheme().deepClone());
		}
	}

	@Override
	public final int visitDocumentStart(Document doc) throws Exception
	{
		structureVisitor = new ParagraphSpacingVisitor();
		structureVisitor.visitDocumentStart(doc);

		initServices(doc);
		return VisitorAction.CONTINUE;
	}

	@Override
	public final int visitGlossaryDocumentStart(GlossaryDocument glossaryDoc)
	{
		initServices(glossaryDoc);
		return VisitorAction.CONTINUE;
	}

	@Override
	public final int visitDocumentEnd(Document doc) throws Exception
	{
		this.commentHandler.finish();

		if (this.loadOptions.isFieldCleanupDisabled())
		{
			this.fieldStack.size();
		}
		else
		{
			finishDocument(doc);
		}

		if (this.revisionTracker != null)
		{
			this.revisionTracker.process(true);
		}
		return VisitorAction.CONTINUE;
	}

	private void finishDocument(Document doc) throws Exception
	{
		FieldCleaner.clean(doc);

		removeOrphanFields(doc);
	}

	// Closes or removes field characters that were left without a matching field end.
	private void removeOrphanFields(Document doc)
	{
		if (this.fieldStack.size() == 0)
		{
			return;
		}

		while (this.fieldStack.size() > 0)
		{
			FieldChar fieldChar = this.fieldStack.pop();
			boolean startPresent = (this.fieldStack.size() > 0) && (this.fieldStack.peek().getNodeType() == 22);

			if (startPresent && fieldChar.getNodeType() == 23)
			{
				insertFieldEnd(doc, (FieldSeparator) fieldChar);
			}
			else
			{
				fieldChar.remove();
			}
		}

		CellRefUtil.warn(this.getWarningCallback(), 16777216, 17, StringDecoder.getInstance().decode(new byte[]{}));
	}

	private void insertFieldEnd(Document doc, FieldSeparator separator)
	{
		Paragraph para = separator.getParentParagraph();
		if (para == null)
		{
			return;
		}

		Node node = separator.findNextSibling(22);
		Node insertAfterNode = (node == null) ? para.getLastChild() : node.getPreviousSibling();
		FieldProperties props = (separator.getFieldProperties() == null) ? new FieldProperties() : (FieldProperties)separator.getFieldProperties().deepClone();
		boolean isOrphaned = true;

		FieldEnd orphanFieldEnd = new FieldEnd(doc, props, separator.getFieldType(), isOrphaned);
		if (!BuilderUtil.isSame(insertAfterNode, separator) && (node != null))
		{
			para.insertBefore(orphanFieldEnd, insertAfterNode);
		}
		else
		{
			para.insertAfter(orphanFieldEnd, insertAfterNode);
		}

		FieldStart fieldStart = (FieldStart)this.fieldStack.pop();
		orphanFieldEnd.updateFieldType(fieldStart.getFieldType());
		separator.updateFieldType(fieldStart.getFieldType());
	}

	@Override
	public final int visitGlossaryDocumentEnd(GlossaryDocument glossaryDoc)
	{
		this.commentHandler.finish();
		return VisitorAction.CONTINUE;
	}

	@Override
	public final int visitBodyStart(Body node) throws Exception
	{
		return this.structureVisitor.visitBodyStart(node);
	}

	@Override
	public final int visitHeaderFooterStart(HeaderFooter node) throws Exception
	{
		return this.structureVisitor.visitHeaderFooterStart(node);
	}

	private void initServices(DocumentBase doc)
	{
		applyListStyles(doc.getLists());

		prepareStyles(doc.getStyles());

		resetParentIds(doc.getStyleRegistry());

		this.commentHandler = new CommentHandler(doc, null, this.getWarningCallback());
	}

	private static void applyListStyles(ListCollection lilg)
	{
		int listCount = lilg.getDefinitionCount();
		for (int i = 0; i < listCount; i++)
		{
			ListDefinition list = lilg.getDefinition(i);
			if (!list.isListStyleReference())
			{
				list.getLevels().linkStyles(list.getStyleLink(), lilg.getDocument());
			}
		}
	}

	private void prepareStyles(StyleCollection styles)
	{
		styles.finalizeStyles();

		for (Style style : styles)
		{
			style.validate(this.getWarningCallback());
		}
	}

	@Override
	public final int visitSectionStart(Section section)
	{
		section.getSectionAttrs().validate(this.getWarningCallback());

		return VisitorAction.CONTINUE;
	}

	@Override
	public final int visitShapeStart(Shape shape) throws Exception
	{
		shape.prepare();

		if (shape.getMarkupLanguage() == 0)
		{
			this.visitShapeContent(shape);
			return VisitorAction.CONTINUE;
		}

		this.handleOleObject(shape);
		fixOleProgId(shape);
		fixImageSize(shape);

		if (this.loadOptions != null && this.loadOptions.getConvertShapeToOfficeMath())
		{
			OfficeMathConverter.convert(shape, this.getWarningCallback());
		}

		return VisitorAction.CONTINUE;
	}

	@Override
	public final int visitGroupShapeStart(GroupShape shape) throws Exception
	{
		shape.prepare();

		if (shape.getMarkupLanguage() == 0)
		{
			this.visitShapeContent(shape);
		}

		return VisitorAction.CONTINUE;
	}

	private void visitShapeContent(ShapeBase shape) throws Exception
	{
		if (shape.getFallbackContent() != null)
		{
			shape.getFallbackContent().accept(this);

			shape.clearFallbackContent();
		}
	}

	private static void fixOleProgId(Shape shape) throws Exception
	{
		if (!shape.isOleShape())
		{
			return;
		}

		ShapeAttrContainer attrs = shape.getShapeAttrs();
		String progId = (String)attrs.get(4113);
		OleObjectData oleData = BuilderUtil.safeCast(attrs.get(4112), OleObjectData.class);

		// Resolves a missing prog id from the OLE data.
		if (!StringUtils.isNotEmpty(progId) && oleData != null)
		{
			ProgIdResolver2 progIdRes2 = ProgIdResolver2.fromClassId(oleData.getClassId());
			if ((progIdRes2 != null) && StringUtils.isNotEmpty(progIdRes2.getProgId()))
			{
				shape.setShapeAttr(4113, progIdRes2.getProgId());
			}
		}
	}

	private void handleOleObject(Shape shape) throws Exception
	{
		if (!shape.isOleObject())
		{
			return;
		}

		if (shape.getOleFormat().getDataStorage() != null && !shape.getOleFormat().getDataStorage().isEmpty())
		{
			return;
		}

		switch (shape.getOleType())
		{
			case 1:
			case 3:
				warnFormat("Embedded OLE object without data found, converted to image.");
				shape.getOleFormat().setDataStorage(null);
				shape.setShapeType(75);
				break;

			case 2: break;

			default: throw new IllegalStateException(StringDecoder.getInstance().decode(new byte[]{}));
		}
	}

	private void fixImageSize(Shape shape) throws Exception
	{
		if (!shape.hasImage())
		{
			return;
		}

		if (
			AngleConverter.isZero(shape.getWidth()) &&
			AngleConverter.isZero(shape.getHeight()))
		{
			this.warnFormat("Image has zero dimensions, used defaults.");
			shape.setWidthInternal(Shape.DEFAULT_SIZE);
			shape.setHeightInternal(Shape.DEFAULT_SIZE);
		}

		if (!shape.getShapeAttrs().hasAttr(4131))
		{
			shape.setWidthInternal(50.25);
		}

		if (!shape.getShapeAttrs().hasAttr(4132))
		{
			shape.setHeightInternal(50.25);
		}
	}

	@Override
	public final int visitCellStart(Cell cell)
	{
		if (this.shouldNormalize())
		{
			if (cell.getCellFormatter() == null)
			{
				cell.setCellFormatter(new CellFormatter());
			}
			cell.getCellFormatter().normalize();
		}
		return VisitorAction.CONTINUE;
	}

	@Override
	public final int visitParagraphStart(Paragraph para) throws Exception
	{
		ParaAttrs listFormat = para.getParaAttrs();

		if (hasInvalidNumbering(para))
		{
			warnFormat("Invalid number revision found, removed.");
			listFormat.remove(1125);
		}

		Style paraStyle = para.getDocument().getStyles().findStyleById(listFormat.getStyleIndex(), false);
		if (paraStyle != null)
		{
			applyParagraphStyle(paraStyle, para);
		}

		this.structureVisitor.visitParagraphStart(para);

		if (para.getParaAttrs().getListLevel() > 9)
		{
			para.getParaAttrs().setAttr(1120, 0);
			para.getParaAttrs().setAttr(1110, 12);

			if (this.loadOptions.getMswVersion() <= 5)
			{
				Run emptyString = new Run(para.getDocument(), ControlChar.TAB);
				para.insertBefore(emptyString, para.getFirstChild());
			}
		}

		if (this.revisionTracker != null)
		{
			this.revisionTracker.process(false);
		}

		return VisitorAction.CONTINUE;
	}

	private static void applyParagraphStyle(Style paraStyle, Paragraph para)
	{
		if (paraStyle.getType() == 2)
		{
			para.getParaAttrs().remove(1000);
		}
		else if (paraStyle.isHeading())
		{
			clearHeadingOutline(para, paraStyle);
		}
	}

	private static void clearHeadingOutline(Paragraph para, Style paraStyle)
	{
		paraStyle.isHeading();

		ParaAttrs listFormat = para.getParaAttrs();
		if (!listFormat.hasAttr(1280))
		{
			return;
		}

		if (para.isInCell())
		{
			listFormat.setOutlineLevel(paraStyle.getParaAttrs().getOutlineLevel());
		}
		else
		{
			listFormat.remove(1280);
		}
	}

	private static boolean hasInvalidNumbering(Paragraph para)
	{
		NumberingFormat numFormat = para.getParaAttrs().getNumberingRevision();
		if (numFormat == null)
		{
			return false;
		}

		if ((!numFormat.hasListId() && !numFormat.hasLevel()))
		{
			return true;
		}

		if ((!numFormat.hasListId() && numFormat.hasLevel()) && para.isListItem())
		{
			return true;
		}

		if ((numFormat.hasListId() && !numFormat.hasLevel()) && !para.isListItem())
		{
			return true;
		}

		return false;
	}

	@Override
	public final int visitSmartTagStart(SmartTag node)
	{
		mergeSmartTags(node);
		return VisitorAction.CONTINUE;
	}

	@Override
	public final int visitStructuredDocumentTagStart(StructuredDocumentTag node) throws Exception
	{
		node.setModified(false);

		node.normalizeContent();

		this.selectListItem(node);

		if (this.loadOptions.isXmlMappingUpdateEnabled() && node.getXmlMapping().canUpdate(this.xmlMappingState) && node.getDeleteRevision() == null)
		{
			node.getXmlMapping().update(this.xmlMappingState);
		}
		return VisitorAction.CONTINUE;
	}

	private void selectListItem(StructuredDocumentTag node)
	{
		if ((node.getSdtType() == 4 || node.getSdtType() == 5) && node.getListItems().getSelectedValue() == null)
		{
			final char[] whitespaceChars = new char[]
			{
				'\u0007',
				'\r',
				'\f'
			};
			String innerText = StringHelper.trimChars(node.getText(), whitespaceChars);

			for (int i = 0; i < node.getListItems().getCount(); i++)
			{
				if (StringHelper.equalsOrdinal(node.getListItems().get(i).getDisplayText(), innerText))
				{
					node.getListItems().setSelectedValue(node.getListItems().get(i));
					return;
				}
			}
			this.warn(65536, 13, StringDecoder.getInstance().decode(new byte[]{}));
		}
	}

	private static void mergeSmartTags(SmartTag node)
	{
		Node existingChild = node.getFirstChild();
		if (!(existingChild instanceof SmartTag))
		{
			return;
		}
		SmartTag existingSt = (SmartTag)existingChild;
		if (!(StringDecoder.getInstance().decode(new byte[]{}).equals(existingSt.getElement()) ||
						StringDecoder.getInstance().decode(new byte[]{}).equals(existingSt.getElement()) ||
						StringDecoder.getInstance().decode(new byte[]{}).equals(existingSt.getElement())))
		{
			return;
		}

		node.mergeWith((SmartTag)existingChild);
	}

	@Override
	public final int visitCommentStart(Comment comment)
	{
		return this.commentHandler.handleComment(comment);
	}

	@Override
	public final int visitCommentRangeStart(CommentRangeStart commentRangeStart)
	{
		return this.commentHandler.visitCommentRangeStart(commentRangeStart);
	}

	@Override
	public final int visitCommentRangeEnd(CommentRangeEnd commentRangeEnd)
	{
		return this.commentHandler.visitCommentRangeEnd(commentRangeEnd);
	}

	@Override
	public final int visitEditableRangeStart(EditableRangeStart editableRangeStart)
	{
		return this.commentHandler.visitEditableRangeStart(editableRangeStart);
	}

	@Override
	public final int visitEditableRangeEnd(EditableRangeEnd editableRangeEnd)
	{
		return this.commentHandler.visitEditableRangeEnd(editableRangeEnd);
	}

	@Override
	public final int visitTableStart(Table tbl) throws Exception
	{
		for (Row row : (ArrayList<Row>) tbl.getRows().toArrayList())
		{
			if (row.getCells().getCount() == 0)
			{
				this.warn(65536, 17, "Empty table row was removed.");
				row.remove();
				continue;
			}

			row.normalizeCells();
		}

		if (this.shouldNormalize())
		{
			Row row = tbl.findSplitRow();
			if (row != null)
			{
				row.splitTable();
				row.getParentTable().accept(this);
			}

			tbl.normalizeLayout();
		}
		return VisitorAction.CONTINUE;
	}

	@Override
	public final int visitTableEnd(Table tbl)
	{
		if (this.shouldNormalize() && (tbl.getDocument() instanceof Document))
		{
			CellRefUtil.updateCellRefs(tbl);

			Table firstTbl = tableGroups.getFirstTable(tbl);
			if (firstTbl != null)
			{
				if (tbl == firstTbl)
				{
					normalizeTableGrid(firstTbl);
				}
				processTableStack(firstTbl, this.tableStack, true);
			}
		}
		return VisitorAction.CONTINUE;
	}

	private static void normalizeTableGrid(Table firstTbl)
	{
		if (firstTbl == null || firstTbl.getFirstRow() == null)
		{
			return;
		}

		GridProperties gridProps = firstTbl.getFirstRow().getGridProps();
		if (gridProps == null)
		{
			return;
		}

		int grid = gridProps.getGrid();
		int gridBefore = gridProps.getGridBefore();
		int gridAfter = gridProps.getGridAfter();

		if (grid == 0 && gridBefore == 0 && gridAfter == 0)
		{
			return;
		}

		// The grid values are removed only when all rows agree on them.
		boolean shouldRemoveDiffValues = true;
		boolean hasProblemProps = false;
		for (Row row : ((Iterable<Row>) firstTbl.getRows()))
		{
			gridProps = row.getGridProps();
			if (gridProps == null)
			{
				StringDecoder.getInstance().decode(new byte[]{});
				shouldRemoveDiffValues = false;
				break;
			}
			if (hasProblemProps = gridProps.hasRevisions() || gridProps.hasFormatChanges())
			{
				break;
			}
			shouldRemoveDiffValues = (grid == gridProps.getGrid() && gridBefore == gridProps.getGridBefore() &&
				gridAfter == gridProps.getGridAfter());
			if (!shouldRemoveDiffValues)
			{
				break;
			}
		}

		if (!hasProblemProps && shouldRemoveDiffValues)
		{
			for (Row row : ((Iterable<Row>) firstTbl.getRows()))
			{
				gridProps = row.getGridProps();
				gridProps.remove(5104);
				gridProps.remove(4250);
				gridProps.remove(4251);
			}

			trimGridColumns(firstTbl.getGridProps(), grid);
		}
	}

	private static void trimGridColumns(GridProperties gridProps, int grid)
	{
		AxisLinker linker = (AxisLinker)gridProps.get(5103);
		trimGridList(linker, grid);

		TableGridProps tblGridProps = (TableGridProps)gridProps.get(5107);
		if (tblGridProps != null)
		{
			trimGridList(tblGridProps.columns, grid);
		}
	}

	private static void trimGridList(AxisLinker gridList, int grid)
	{
		if (gridList == null)
		{
			return;
		}

		int countToRemove = Math.min(gridList.getCount(), grid);
		if (countToRemove > 0)
		{
			gridList.removeRange(0, countToRemove);
		}
	}

	@Override
	public final int visitRowStart(Row row)
	{
		row.normalizeRow();

		RowCleaner.clean(row);
		return VisitorAction.CONTINUE;
	}

	@Override
	public final int visitFieldStart(FieldStart fieldStart)
	{
		this.fieldStack.push(fieldStart);
		return VisitorAction.CONTINUE;
	}

	@Override
	public final int visitFieldSeparator(FieldSeparator fieldSeparator)
	{
		this.fieldStack.push(fieldSeparator);
		return VisitorAction.CONTINUE;
	}

	@Override
	public final int visitFieldEnd(FieldEnd fieldEnd)
	{
		BuilderUtil.popIfType(this.fieldStack, FieldSeparator.class);
		BuilderUtil.popIfType(this.fieldStack, FieldStart.class);
		return VisitorAction.CONTINUE;
	}

	static void processTableStack(Table table, com.belvovio.merger.internal.c.a.w.internal.NodeStack<Table> tableStack, boolean removeRvSuppressed)
	{
		tableStack.push(table);

		if (!table.isNested())
		{
			while (tableStack.size() > 0)
			{
				Table tbl = tableStack.pop();

				TableFlattener.flatten(tbl, removeRvSuppressed);
			}
		}
	}

	private static void resetParentIds(StyleRegistry styles)
	{
		for (int i = 0; i < styles.getCount(); i++)
		{
			StyleEntry style = styles.getEntry(i);
			if (style.getParentId() == style.getId())
			{
				style.setParentId(0);
			}
		}
	}

	private void removeDuplicateListStyleReferences(StyleCollection styles, ListCollection listCollection)
	{
		java.util.HashMap<Integer, java.util.HashMap<Integer, java.util.ArrayList<Style>>> listStyleToListToListLevel = new java.util.HashMap<Integer, java.util.HashMap<Integer, java.util.ArrayList<Style>>>();

		for (int i = 0; i < styles.getMaxStyleIndex(); i++)
		{
			Style style = styles.findStyleById(i, false);
			if (style == null)
			{
				continue;
			}

			if (style.getBuiltIn())
			{
				continue;
			}

			if (style.getParaAttrs().getListId() != 0)
			{
				int listId = style.getParaAttrs().getListId();

				List list = listCollection.getListByListId(listId);
				if (list != null && list.getDefinition().getStyleIndex() != i)
				{
					int listLevel = 0;
					if (!style.getParaAttrs().hasOwnAttr(1110))
					{
						for (ListLevel level : list.getDefinition().getLevels())
						{
							if (level.getStyleIndex() == style.getStyleId())
							{
								listLevel = level.getLevelNumber();
								break;
							}
						}
					}
					else
					{
						listLevel = (Integer)style.getParaAttrs().get(1110);
					}

					if (!listStyleToListToListLevel.containsKey(listId))
					{
						listStyleToListToListLevel.put(listId, new java.util.HashMap<Integer, java.util.ArrayList<Style>>());
					}
					if (!listStyleToListToListLevel.get(listId).containsKey(listLevel))
					{
						listStyleToListToListLevel.get(listId).put(listLevel, new java.util.ArrayList<Style>());
					}

					ListUtils.add(listStyleToListToListLevel.get(listId).get(listLevel), style);
				}
			}
		}

		// Every style after the first one that refers to the same list level loses its numbering.
		for (List list : listCollection)
		{
			for (ListLevel listLevel : list.getDefinition().getLevels())
			{
				if (listLevel.getNumberStyle() != 23)
				{
					if (listStyleToListToListLevel.containsKey(list.getListId()))
					{
						if (listStyleToListToListLevel.get(list.getListId()).containsKey(listLevel.getLevelNumber()))
						{
							java.util.ArrayList<Style> tempArray = listStyleToListToListLevel.get(list.getListId()).get(listLevel.getLevelNumber());
							if (tempArray != null &&
								tempArray.size() > 1)
							{
								for (int it = 1; it < tempArray.size(); it++)
								{
									Style style = tempArray.get(it);
									style.getParaAttrs().remove(1120);
									style.getParaAttrs().remove(1110);

									listLevel.getParaAttrs().mergeFrom(style.getParaAttrs());
									this.warn(16777216, 17, StringHelper.format("Removed numbering reference for style \'{0}\'.", style.getName()));
								}

							}
						}
					}
				}
			}
		}
	}

	private void warn(int source, int type, String description)
	{
		if (this.getWarningCallback() != null)
		{
			this.getWarningCallback().warning(new WarningInfo(source, type, description));
		}
	}

	private void warnFormat(String message, Object... args)
	{
		CellRefUtil.warnFormat(this.getWarningCallback(), 0, message, args);
	}

	private IWarningCallback getWarningCallback()
	{
		if (this.loadOptions != null)
		{
			return this.loadOptions.getWarningCallback();
		}
		return null;
	}

	private boolean shouldNormalize()
	{
		return (this.loadOptions != null && !this.loadOptions.isNormalizationDisabled());
	}
}
