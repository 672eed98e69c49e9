package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.internal.BidiCharChecks;
import com.belvovio.merger.internal.c.a.w.internal.BuilderUtil;
import com.belvovio.merger.internal.c.a.w.internal.CaptureCollection;
import com.belvovio.merger.internal.c.a.w.internal.CharUtil;
import com.belvovio.merger.internal.c.a.w.internal.Match;
import com.belvovio.merger.internal.c.a.w.internal.MatchCollection;
import com.belvovio.merger.internal.c.a.w.internal.NodeStack;
import com.belvovio.merger.internal.c.a.w.internal.RegexPattern;
import com.belvovio.merger.internal.c.a.w.internal.StringHelper;
import com.belvovio.merger.internal.c.a.w.internal.StringUtils;

final class TextSaveVisitor extends DocumentVisitor
{
    private NodeStack<TableLayoutWriter> tableStack = new NodeStack<TableLayoutWriter>();
    /**
     Stores a value for each open list level. Value is labels representing 
     opening list item markers, if requested, or null if list item markers are not 
     expected to be present in this particular stack entry.
    */
    private NodeStack<ListLabel> labelStack;
    private int paragraphIndent;
    private int lineLength;
    private StringBuilder wordBuffer = new StringBuilder();
    
    // Separate captures for line breaks and page breaks; the last group matches any run of other characters.
    private static RegexPattern tokenPattern = new RegexPattern("(" + ControlChar.LINE_BREAK + ")|(" + ControlChar.PAGE_BREAK + ")|([^" + StringHelper.format("{0}{1}", ControlChar.LINE_BREAK, ControlChar.PAGE_BREAK) + "]*)", 0);
    private static char[] bulletChars = new char[] { '*', '>', '+', '-', 'o', '>', '+', '-', 'o' };

    /**
    Visits a paragraph end.

    @param paragraph The paragraph.
    @return Visit action.
    */
    @Override
    public final int visitParagraphEnd(Paragraph paragraph)
    {
        if (!isLocked())
        {
            ListLabel label;
            if ((label = labelStack.peek()) != null)
            {
                // Flush label content if there was no label run.
                writeText(labelText(label));
            }

            String ending;
            if (paragraph.isEndOfCell() && (!((TxtSaveOptions) getSaveOptions()).getPreserveTableLayout()))
            {
                ending = ControlChar.CR;  
            }
            else
            {
                ending = ((TxtSaveOptions) getSaveOptions()).getParagraphBreak();
            }

            writeText(ending);
        }

        labelStack.pop();
        return VisitorAction.CONTINUE;
    }

    /**
    Visits a table start.

    @param table The table.
    @return Visit action.
    */
    @Override
    public final int visitTableStart(Table table)
    {
        tableStack.push(new TableLayoutWriter(table, currentTableLayout(), (TxtSaveOptions) getSaveOptions()));

        return VisitorAction.CONTINUE;
    }

    /**
    Visits a table end.

    @param table The table.
    @return Visit action.
    */
    @Override
    public final int visitTableEnd(Table table)
    {
        if (((TxtSaveOptions) getSaveOptions()).getPreserveTableLayout() && tableStack.size() == 1)
        {
            for (int i = 0; i < currentTableLayout().getLines().getCount(); i++)
            {
                writeWrapped(currentTableLayout().getLines().getLine(i).toString());
                writeWrapped(((TxtSaveOptions) getSaveOptions()).getParagraphBreak());
            }
        }

        tableStack.pop();

        return VisitorAction.CONTINUE;
    }

    /**
    Visits a row start.

    @param row The row.
    @return Visit action
    */
    @Override
    public final int visitRowStart(Row row)
    {
        if (((TxtSaveOptions) getSaveOptions()).getPreserveTableLayout()) 
        {
            currentTableLayout().startRow();
        }

        return VisitorAction.CONTINUE;
    }

    /**
    Visits a row end.

    @param row The row.
    @return Visit action
    */
    @Override
    public final int visitRowEnd(Row row)
    {
        if (((TxtSaveOptions) getSaveOptions()).getPreserveTableLayout()) 
        {
            currentTableLayout().endRow();
        }

        return VisitorAction.CONTINUE;
    }

    /**
    Visits a cell start.

    @param cell The cell.
    @return Visit action
    */
    @Override
    public final int visitCellStart(Cell cell)
    {
        if (((TxtSaveOptions) getSaveOptions()).getPreserveTableLayout()) 
        {
            if (!currentTableLayout().startCell(cell))
            {
                return VisitorAction.SKIP_THIS_NODE;
            }
        }
        // Skip the content of merged cells.
        else if (cell.getCellFormat().isMerged())
        {
            return VisitorAction.SKIP_THIS_NODE;
        }

        return VisitorAction.CONTINUE;
    }

    /**
    Visits a cell end.

    @param cell The cell.
    @return Visit action
    */
    @Override
    public final int visitCellEnd(Cell cell)
    {
        if (((TxtSaveOptions) getSaveOptions()).getPreserveTableLayout()) 
        {
            currentTableLayout().endCell();
        }

        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitCommentStart(Comment comment)
    {
        if (getBuffer().length() > 0 && getBuffer().charAt(getBuffer().length() - 1) != '\r' && getBuffer().charAt(getBuffer().length() - 1) != '\n')
        {
            writeText(((TxtSaveOptions) getSaveOptions()).getParagraphBreak());
        }

        return VisitorAction.CONTINUE;
    }

    /**
     Called when a node is entered.

     @param node The node being entered.
    */
    @Override
    protected final void nodeStart(Node node) throws Exception
    {
        // When a cell or row is entered directly, its parent table is started as well.
        super.nodeStart(node);
        if (!node.isSkipped() && ((TxtSaveOptions) getSaveOptions()).getPreserveTableLayout() && (node.getNodeType() == NodeType.CELL || node.getNodeType() == NodeType.ROW))
        {
            Table parentTable = node.getNodeType() == NodeType.CELL ? ((Cell)node).getParentRow().getParentTable() : ((Row)node).getParentTable();
            visitTableStart(parentTable);
        }
    }

    /**
     Called when a node has been entirely traversed.

     @param node The node being exited.
    */
    @Override
    protected final void nodeEnd(Node node)
    {
        super.nodeEnd(node);
        if (!node.isSkipped() && ((TxtSaveOptions) getSaveOptions()).getPreserveTableLayout() && (node.getNodeType() == NodeType.CELL || node.getNodeType() == NodeType.ROW))
        {
            Table parentTable = node.getNodeType() == NodeType.CELL ? ((Cell)node).getParentRow().getParentTable() : ((Row)node).getParentTable();
            visitTableEnd(parentTable);
        }
    }

    private void writeText(String text)
    {
        if (StringHelper.isNullOrEmpty(text)) return;

        MatchCollection tokens;
        for (Match token : tokens = tokenPattern.matchAll(text))
        {
            CaptureCollection groups = token.getGroupCaptures();
            // Use the last matched break group; if no break group matched,
            // the last group holds the regular characters.
            int lastMatch = lastSelectedIndex(groups);
            lastMatch = lastMatch > 0 ? lastMatch : groups.getCount() - 1;
            if (lastMatch == groups.getCount() - 1)
            {
                writeLine(groups.get(groups.getCount() - 1).getValue());
            }
            else
            {
                writeBreak(groups.get(lastMatch).getValue());
            }
        }
    }

    private void writeLine(String line)
    {
        if (!StringUtils.isNotEmpty(line))
        {
            return;
        }

        if (((TxtSaveOptions) getSaveOptions()).getPreserveTableLayout() && inTable())
        {
            currentTableLayout().writeText(line);
        }
        else
        {
            writeWrapped(line);
        }
    }

    private void writeWrapped(String text)
    {
        if (StringHelper.isEqual(text, ((TxtSaveOptions) getSaveOptions()).getParagraphBreak()))
        {
            flushWordBuffer();
            BuilderUtil.append(getBuffer(), text);
            lineLength = 0;
            return;
        }

        if (atLineStart() && paragraphIndent > 0)
        {
            String prefix = StringHelper.format("{0} ", StringHelper.repeat('>', paragraphIndent));
            BuilderUtil.append(getBuffer(), prefix);
        }
        
        for (int i = 0; i < text.length(); i++)
        {
            char ch = text.charAt(i);
            ch = CharUtil.normalize(ch);
            if (((TxtSaveOptions) getSaveOptions()).getMaxCharactersPerLine() <= 0)
            {
                getBuffer().append(ch);
            }
            else if (Character.isLetterOrDigit(ch))
            {
                wordBuffer.append(ch);
            }
            else
            {
                flushWordBuffer();

                // Write a line break before the character if the line has already reached the maximum length.
                if (lineLength == ((TxtSaveOptions) getSaveOptions()).getMaxCharactersPerLine())
                {
                    BuilderUtil.append(getBuffer(), ((TxtSaveOptions) getSaveOptions()).getParagraphBreak());
                    lineLength = 0;
                }
                getBuffer().append(ch);
                lineLength++;
            }
        }
    }

    /// Writes one "word" (or a run of some other delimiting characters) from the word buffer to the resulting document.
    private void flushWordBuffer()
    {
        if (wordBuffer.length() == 0) return;

        if (((TxtSaveOptions) getSaveOptions()).getMaxCharactersPerLine() <= 0)
        {
            BuilderUtil.appendAll(getBuffer(), wordBuffer);
        }
        else
        {
            // If there is sufficient space on the current line, write the word here.
            if (lineLength + wordBuffer.length() <= ((TxtSaveOptions) getSaveOptions()).getMaxCharactersPerLine())
            {
                BuilderUtil.appendAll(getBuffer(), wordBuffer);
                lineLength += wordBuffer.length();
            }
            else
            {
                // A word that fits on one line starts on a new line; a longer word fills up the
                // current line and continues on the next lines.
                if (wordBuffer.length() <= ((TxtSaveOptions) getSaveOptions()).getMaxCharactersPerLine())
                {
                    // Start the word on a new line.
                    BuilderUtil.append(getBuffer(), ((TxtSaveOptions) getSaveOptions()).getParagraphBreak());
                    BuilderUtil.appendAll(getBuffer(), wordBuffer);
                    lineLength = wordBuffer.length();
                }
                else
                {
                    for (int i = 0; i < wordBuffer.length(); i++)
                    {
                        if (lineLength == ((TxtSaveOptions) getSaveOptions()).getMaxCharactersPerLine())
                        {
                            BuilderUtil.append(getBuffer(), ((TxtSaveOptions) getSaveOptions()).getParagraphBreak());
                            lineLength = 0;
                        }
                        getBuffer().append(wordBuffer.charAt(i));
                        lineLength++;
                    }
                }
            }
        }

        // Reset the word buffer for the next word.
        wordBuffer.setLength(0); 
    }

    private void writeWithBidi(String text, Run run)
    {
        if (!StringUtils.isNotEmpty(text))
            return;

        // U+200F right-to-left mark or U+200E left-to-right mark.
        int bidiMark = CellRefUtil.hasFlag(run, 265)
            ? 8207
            : 8206;

        if (needsBidiMark(text, run, true))
            getBuffer().append((char)bidiMark);

        writeText(text);

        if (needsBidiMark(text, run, false))
        {
            flushWordBuffer();
            getBuffer().append((char)bidiMark);
        }
    }

    /**
    Determines if LTR or RTL mark needs to be written out in front or behind the text.
    @param text The text to be written out.
    @param run The run containing the text.
    @param front Specifies if the mark needs to be written in front of the text or behind it.
    @return Whether the mark needs to be inserted.
    */
    private static boolean needsBidiMark(String text, Run run, boolean front)
    {
        StringUtils.isNotEmpty(run.getText());

        // If the edge character itself is a bidi character then no marks are needed.
        char boundaryChar = front
            ? text.charAt(0)
            : text.charAt(text.length() - 1);

        if (BidiCharChecks.isBidiChar(boundaryChar))
            return false;

        // Get the previous or next run depending on the front parameter.
        Run adjacentRun = front
            ? (Run) run.getPreviousRun(NodeType.RUN)
            : (Run) run.getNextRun(NodeType.RUN);

        // A mark is needed at the paragraph edge.
        if (adjacentRun == null)
            return true;

        if (CellRefUtil.hasFlag(run, 265) ==
            CellRefUtil.hasFlag(adjacentRun, 265))
            return false;

        // If we are crossing the run directionality boundary we always need a mark.
        return true;
    }

    private void writeBreak(String breakChar)
    {
        if (!StringUtils.isNotEmpty(breakChar))
            return;

        flushWordBuffer();

        switch (breakChar.charAt(0))
        {
            case '\u000b':
                writeLine(ControlChar.CR_LF);
                break;
            case '\f':
                if (((TxtSaveOptions) getSaveOptions()).getForcePageBreaks())
                    writeLine(ControlChar.PAGE_BREAK);
                break;
            default:
                CellRefUtil.warn(getDocument().getWarningCallback(), 11, "Unexpected break, ignored.",
                    new Object[0]);
                break;
        }

        lineLength = 0;
    }

    private static int lastSelectedIndex(CaptureCollection collection)
    {
        if (collection != null)
        {
            collection.getCount();
        }

        int index = 0;
        for (int i = 1; i < collection.getCount(); i++)
        {
            index = collection.get(i).isSelected() ? i : index;
        }

        return index;
    }

    TextSaveVisitor()
    {
        labelStack = new NodeStack<ListLabel>();
        labelStack.push(null);
    }

    /**
    Visits a paragraph start.

    @param paragraph The paragraph.
    @return Visit action.
    */
    @Override
    public final int visitParagraphStart(Paragraph paragraph)
    {
        // Keep track of the current indent level.
        paragraphIndent = paragraph.getIndentLevel();

        // Keep track of the current list labels.
        labelStack.push(paragraph.isListItem() ? paragraph.getListLabel() : null);

        if (((TxtSaveOptions) getSaveOptions()).getPreserveTableLayout() && inTable())
        {
            currentTableLayout().startParagraph(paragraph);
        }

        return VisitorAction.CONTINUE;
    }

    /**
    Called when a Run node is encountered in the document.

    @param run The run.
    @return Visit action.
    */
    @Override
    public final int visitRun(Run run)
    {
        if (!isLocked())
        {
            // If a list label is pending, print it now for the first run in the paragraph.
            ListLabel listLabel = labelStack.peek();
            String text = getRunText(run);
            if (listLabel != null)
            {
                // Skip over leading page break and column break characters.
                int idx = 0;
                for (; idx < text.length(); idx++)
                {
                    char c = text.charAt(idx);
                    if (c != '\f' && c != '\u000e')
                        break;
                }

                // Write the leading break characters first.
                if (idx > 0)
                    writeText(text.substring(0, idx + 0));

                // As long as the run has other characters, write the list label.
                if (idx < text.length())
                {
                    writeText(labelText(listLabel));
                    writeText(" ");
                    text = text.substring(idx);

                    // Only consider the list label printed if it was assigned to a non-empty run.
                    labelStack.pop();
                    labelStack.push(null);
                }
                else
                {
                    text = "";
                }
            }

            if (((TxtSaveOptions) getSaveOptions()).getAddBidiMarks())
                writeWithBidi(text, run);
            else
                writeText(text);
        }

        return VisitorAction.CONTINUE;
    }

    /**
    Called when a FieldStart node is about to be processed in the document.

    @param fieldStart The field start node.
    @return Visit action.
    */
    @Override
    public final int visitFieldStart(FieldStart fieldStart)
    {
        if (fieldStart.getFieldType() == FieldType.FIELD_MACRO_BUTTON)
        {
            writeText(((FieldMacroButton)fieldStart.getField()).getDisplayText());
        }
        onFieldStart();
        return VisitorAction.CONTINUE;
    }

    /**
    Called when a FieldSeparator node is about to be processed in the document.

    @param fieldSeparator The field separator node.
    @return Visit action.
    */
    @Override
    public final int visitFieldSeparator(FieldSeparator fieldSeparator)
    {
        if (isLocked())
        {
            skipFieldContent();
        }
        return VisitorAction.CONTINUE;
    }

    /**
    Called when a FieldEnd node is about to be processed in the document.

    @param fieldEnd The field end node.
    @return Visit action.
    */
    @Override
    public final int visitFieldEnd(FieldEnd fieldEnd)
    {
        if (!fieldEnd.hasSeparator() && isLocked())
        {
            skipFieldContent();
        }
        return VisitorAction.CONTINUE;
    }

    /**
    Returns a string representation for the list label, given current indented list margins setting.

    @param label Label information
    @return Label to insert before a list item.
    */
    private String labelText(ListLabel label)
    {
        // Simulate margin for indented lists.
        String listIndent = ((TxtSaveOptions) getSaveOptions()).getListIndentation().getIndentation(label.getListLevel().getLevelIndex());

        String text = (((TxtSaveOptions) getSaveOptions()).getSimplifyListLabels()) ? simplifiedLabel(label.getLabelInfo()) : label.getRawLabel();
        text = StringHelper.format("{0}{1}", listIndent, text);
        return text;
    }

    /**
    Replaces fancy list labels by plain ascii equivalents.

    @param pt Label information.
    @return Simplified list label in ASCII.
    */
    private static String simplifiedLabel(ListLabelInfo pt)
    {
        StringBuilder sb = new StringBuilder();

        ListLevel level = pt.getListLevel();
        if (level.getNumberStyle() == NumberStyle.BULLET)
        {
            for (int i = 0; i < level.getLevelIndex(); i++)
            {
                BuilderUtil.append(sb, "  ");
            }
            sb.append(bulletChars[level.getLevelIndex()]);
        }
        else
        {
            for (int i = 0; i <= level.getLevelIndex(); i++)
            {
                sb.append(pt.getNumber(i));
                sb.append('.');
            }
        }

        return sb.toString();
    }

    /**
    Returns true if the buffer is empty or its last character is a line feed, line break or page break.
    */
    private boolean atLineStart()
    {
        if (getBuffer().length() == 0) return true;
        char ch = getBuffer().charAt(getBuffer().length() - 1);
        return ch == '\n' || ch == '\u000b' || ch == '\f' ? true : false;
    }

    /**
    Returns true if the current node is part of a table.
    */
    private boolean inTable()
    {
        return tableStack.size() > 0;
    }

    /**
    Returns the table layout state of the current node.
    */
    private TableLayoutWriter currentTableLayout()
    {
        return BuilderUtil.peekTable(tableStack);
    }
}
