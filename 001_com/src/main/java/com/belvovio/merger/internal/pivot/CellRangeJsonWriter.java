/*
 * Serializes spreadsheet cells, styles and rectangular cell ranges into JSON text. writeRange
 * writes the range skeleton token by token through a JsonStreamWriter, while each cell is built as
 * a JsonNode tree by buildCellNode and passed to a JsonFormatter on the same writer.
 * buildStyleNode composes a style object from six optional sub-nodes, each of which returns null
 * to drop its key. rangeToJson, cellToJson and styleToJson each write into an in-memory
 * ByteInputStream, decode the written bytes as UTF-8 and close the stream in a finally block.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.vendor.office.cells.runtime.system.StringUtil;
import com.belvovio.merger.internal.vendor.office.cells.runtime.system.io.ByteInputStream;
import com.belvovio.merger.internal.vendor.office.cells.runtime.system.io.ImageRenderable;
import com.belvovio.merger.internal.vendor.office.cells.runtime.system.io.JsonStreamWriter;

/**
 * Writes a cell range to JSON
 */
class CellRangeJsonWriter
{
    /**
     * Renders the whole range into a memory buffer via writeRange and returns it as a string;
     * writeRange flushes its writer before returning, which is why the buffer can be read right
     * after the call.
     */
    static String rangeToJson(Range aRange, JsonSaveOptions options) throws Exception
    {
        final ByteInputStream byteInputStream = new ByteInputStream();
        ByteInputStream target = null;
        try
        {
            // target is set only once the buffer exists, so the finally block closes it whenever
            // the try body was entered, including when writeRange throws.
            target = byteInputStream;

            writeRange(aRange, options, target);
            // Only the first getLength() bytes of toArray() are decoded, so buffer capacity past
            // the written data does not reach the result.
            return Encoding.getUTF8().getString(byteInputStream.toArray(), 0, (int)byteInputStream.getLength());
        }
        finally
        {
            if (target != null)
            {
                target.close();
            }
        }
    }

    /**
     * Emits {"row" : [ ... ]} with one entry per row from StartRow to EndRow inclusive. A present,
     * non-blank row becomes an object with a 1-based "name" and a "cell" array covering
     * StartColumn to EndColumn; any other row becomes the literal null.
     */
    static void writeRange(Range aRange, JsonSaveOptions options, ImageRenderable imageRenderable) throws Exception
    {
        CellArea range = aRange.getCellArea();
        int count = range.EndColumn - range.StartColumn + 1;

        String[] column = new String[count];

        int startPos = range.StartRow;
        int endPos = range.EndRow;
        int startIndex = range.StartColumn;
        int endIndex = range.EndColumn;
        Cells cells = aRange.cells;
        // The flag only controls whether line breaks are written between tokens, and it is on
        // whenever indentChars is non-empty; no indent text is written from this method.
        boolean bConvertToUtf8 = !StringUtil.isNullOrEmpty(options.indentChars);

        JsonStreamWriter jsonStreamWriter = new JsonStreamWriter(imageRenderable, Encoding.getUTF8());
        // The formatter wraps the same writer, so hand-written tokens and formatted cell nodes end
        // up interleaved in one output in call order.
        JsonFormatter formatter = new JsonFormatter(jsonStreamWriter, " ", true);

        // buildCellNode is an instance method, so one instance is made here and reused for every
        // cell.
        CellRangeJsonWriter obj = new CellRangeJsonWriter();

        jsonStreamWriter.write("{");
        if (bConvertToUtf8)
        {
            jsonStreamWriter.writeLine();
        }

        jsonStreamWriter.write("\"row\" : [");
        if (bConvertToUtf8)
        {
            jsonStreamWriter.writeLine();
        }

        for (int r = startPos; r <= endPos; r++)
        {
            // Commas go before every row except the first, so no trailing comma appears; rows 4..6
            // give entry, comma, entry, comma, entry.
            if (r != range.StartRow)
            {
                jsonStreamWriter.write(",");
                if (bConvertToUtf8)
                {
                    jsonStreamWriter.writeLine();
                }
            }

            Row row = cells.getRows().getRow(r, true, false, false);
            // A missing or blank row still takes its slot as null, so array positions stay aligned
            // with row offsets from StartRow.
            if (row != null && !row.isBlank())
            {
                jsonStreamWriter.write("{");
                // The row name is r + 1, so row index 0 appears as "name" : 1.
                jsonStreamWriter.write("\"name\" : " + (r + 1) + ",");
                if (bConvertToUtf8)
                {
                    jsonStreamWriter.writeLine();
                }

                int index = 0;
                jsonStreamWriter.write("\"cell\" : [");

                for (int c = startIndex; c <= endIndex; c++)
                {
                    if (c != startIndex)
                    {
                        jsonStreamWriter.write(",");
                        if (bConvertToUtf8)
                        {
                            jsonStreamWriter.writeLine();
                        }
                    }

                    // Cells are looked up by the row object's own index; a null result is written
                    // as null, so each cell array has EndColumn - StartColumn + 1 entries.
                    Cell cell = cells.getCell(row.getIndex(), c, true);
                    if (cell == null)
                    {
                        jsonStreamWriter.write("null");
                    }
                    else
                    {
                        // Cell nodes inside a range are written with a two-space indent string,
                        // unlike the one space used by cellToJson.
                        formatter.write(obj.buildCellNode(cell), "  ");
                    }
                }

                jsonStreamWriter.write("]");
                if (bConvertToUtf8)
                {
                    jsonStreamWriter.writeLine();
                }

                jsonStreamWriter.write("}");
            }
            else
            {
                jsonStreamWriter.write("null");
            }
        }

        jsonStreamWriter.write("]");
        if (bConvertToUtf8)
        {
            jsonStreamWriter.writeLine();
        }

        jsonStreamWriter.write("}");
        if (bConvertToUtf8)
        {
            jsonStreamWriter.writeLine();
        }

        // The flush is needed because callers read the underlying buffer directly after this
        // returns.
        jsonStreamWriter.flush();
    }

    /**
     * Serializes one cell's node (name, optional style, formula, type and value) as standalone
     * JSON, using the same buffer, flush and decode sequence as rangeToJson.
     */
    static String cellToJson(Cell cell) throws Exception
    {
        CellRangeJsonWriter instance = new CellRangeJsonWriter();
        JsonNode node = instance.buildCellNode(cell);

        final ByteInputStream byteInputStream = new ByteInputStream();
        ByteInputStream target = null;
        try
        {
            target = byteInputStream;
            JsonStreamWriter jsonStreamWriter = new JsonStreamWriter(target, Encoding.getUTF8());
            JsonFormatter formatter = new JsonFormatter(jsonStreamWriter, " ", true);
            formatter.write(node, " ");
            jsonStreamWriter.flush();
            return Encoding.getUTF8().getString(byteInputStream.toArray(), 0, (int)byteInputStream.getLength());
        }
        finally
        {
            if (target != null)
            {
                target.close();
            }
        }
    }

    /**
     * Same sequence as cellToJson but for a style on its own, so style JSON can be produced
     * without any cell.
     */
    static String styleToJson(Style style) throws Exception
    {
        CellRangeJsonWriter instance = new CellRangeJsonWriter();
        JsonNode node = instance.buildStyleNode(style);

        final ByteInputStream byteInputStream = new ByteInputStream();
        ByteInputStream target = null;
        try
        {
            target = byteInputStream;
            JsonStreamWriter jsonStreamWriter = new JsonStreamWriter(target, Encoding.getUTF8());
            JsonFormatter formatter = new JsonFormatter(jsonStreamWriter, " ", true);
            formatter.write(node, " ");
            jsonStreamWriter.flush();
            return Encoding.getUTF8().getString(byteInputStream.toArray(), 0, (int)byteInputStream.getLength());
        }
        finally
        {
            if (target != null)
            {
                target.close();
            }
        }
    }

    /**
     * Builds the cell node.
     *
     * @param cell The cell.
     * @return The cell node.
     */
    JsonNode buildCellNode(Cell cell)
    {
        // Keys are added in a fixed order: name, style, formula, type, value.
        JsonObject cellObj = new JsonObject();
        cellObj.put("name", new JsonString(cell.getName()));

        if (cell.hasCustomStyle())
        {
            JsonNode styleNode = buildStyleNode(cell.getRawStyle());
            cellObj.put("style", styleNode);
        }

        // Empty cells return here with only a name and possibly a style, so consumers must treat
        // missing "type" and "value" keys as an empty cell.
        if (cell.isEmptyCell())
        {
            return cellObj;
        }

        if (cell.isFormula())
        {
            cellObj.put("formula", new JsonString(cell.getFormula()));
        }

        // Any type code not listed below keeps the "string" label and takes its value from
        // getStringValue.
        String typStr = "string";
        JsonNode valueNode = null;

        // For example a code of 16 produces "type":"bool" with a JSON boolean, while 4 produces
        // "dateTime" with the cell's string text rather than a number.
        int cellType = cell.getType();
        switch (cellType)
        {
            case 2:
                typStr = "numberic";
                valueNode = new JsonNumber(cell.getDoubleValue());
                break;
            case 4:
                typStr = "dateTime";
                valueNode = new JsonString(cell.getStringValue());
                break;
            case 16:
                typStr = "bool";
                valueNode = new JsonBoolean(cell.getBoolValue());
                break;
            case 32:
                typStr = "error";
                valueNode = new JsonString(cell.getStringValue());
                break;
            default:
                valueNode = new JsonString(cell.getStringValue());
        }

        cellObj.put("type", new JsonString(typStr));
        cellObj.put("value", valueNode);
        return cellObj;
    }

    /**
     * Builds the style node.
     *
     * @param style The style.
     * @return The style node.
     */
    JsonNode buildStyleNode(Style style)
    {
        JsonObject styleObj = new JsonObject();
        // A named style writes only its own name; an unnamed one falls back to its parent's name
        // under "parentStyle", and if neither has a name no name key is written.
        if (!StringUtil.isNullOrEmpty(style.getName()))
            styleObj.put("name", new JsonString(style.getName()));
        else
        {
            Style parent = style.getParentStyle();
            if (parent != null && !StringUtil.isNullOrEmpty(parent.getName()))
                styleObj.put("parentStyle", new JsonString(parent.getName()));
        }

        // Each builder returns null to mean the key is left out, so the resulting object may be
        // empty.
        JsonNode subnode = null;
        subnode = numberFormatNode(style);
        if (subnode != null)
            styleObj.put("numberFormat", subnode);

        subnode = alignmentNode(style);
        if (subnode != null)
            styleObj.put("alignment", subnode);

        subnode = fontNode(style);
        if (subnode != null)
            styleObj.put("font", subnode);

        subnode = bordersNode(style);
        if (subnode != null)
            styleObj.put("borders", subnode);

        subnode = fillNode(style);
        if (subnode != null)
            styleObj.put("fill", subnode);

        subnode = protectionNode(style);
        if (subnode != null)
            styleObj.put("protection", subnode);
        return styleObj;
    }

    private JsonNode protectionNode(Style style)
    {
        // The mask check comes first, so when it fails nothing is emitted regardless of the hidden
        // and locked flags.
        if (!style.isModified(201326592))
            return null;

        // Only non-default values are written (hidden true, locked false); a visible, locked style
        // leaves this null and "protection" is omitted.
        JsonObject protectObj = null;

        if (style.isHidden())
        {
            if (protectObj == null)
                protectObj = new JsonObject();
            protectObj.put("hidden", JsonBoolean.TRUE);
        }

        if (!style.isLocked())
        {
            if (protectObj == null)
                protectObj = new JsonObject();
            protectObj.put("locked", JsonBoolean.FALSE);
        }
        return protectObj;
    }

    private String colorToHex(Color color)
    {
        String rv = "#FF"; // #FF for alpha
        rv += NumberParser.toHex(color);
        return rv;
    }

    private JsonNode fillNode(Style style)
    {
        // A fillKind of 0 drops the fill even when the mask check passes.
        if (!style.isModified(29360128) || style.fillKind == 0)
            return null;

        JsonObject fillObj = new JsonObject();
        switch (style.getPattern())
        {
            // For pattern 1 the foreground color is written as "backgroundColor" and no
            // patternColor is emitted; every other pattern writes its name, the foreground as
            // patternColor and the background as backgroundColor.
            case 1:
                fillObj.put("patternStyle", new JsonString("solid"));
                fillObj.put("backgroundColor", new JsonString(colorToHex(style.getForegroundColor())));
                break;
            default:
                fillObj.put("patternStyle", new JsonString(NumberParser.patternToString(style.getPattern())));
                fillObj.put("patternColor", new JsonString(colorToHex(style.getForegroundColor())));
                fillObj.put("backgroundColor", new JsonString(colorToHex(style.getBackgroundColor())));
                break;
        }
        return fillObj;
    }

    private JsonNode bordersNode(Style style)
    {
        // Both this mask check and hasBorders must pass; after that an array is returned even if
        // every border is skipped, so "borders" can appear as an empty array.
        if (!style.isModified(16224))
            return null;

        if (!style.hasBorders())
            return null;
        Borders borders = style.getBorders();

        JsonArray bordersArray = new JsonArray();
        for (Border border : borders.b)
        {
            // Null slots and borders with line style 0 are skipped.
            if (border == null || border.getLineStyle() == 0)
                continue;
            String type = null;
            // Index codes outside the six listed leave type null, and that border is skipped.
            switch (border.getBorderIndex())
            {
                case 1:
                    type = "left";
                    break;
                case 2:
                    type = "right";
                    break;
                case 4:
                    type = "top";
                    break;
                case 8:
                    type = "bottom";
                    break;
                case 16:
                    type = "diagonalDown";
                    break;
                case 32:
                    type = "diagonalUp";
                    break;
            }

            if (type != null)
            {
                JsonNode borderObj = borderNode(border, type);
                if (borderObj != null)
                    bordersArray.add(borderObj);
            }
        }

        return bordersArray;
    }

    private JsonNode borderNode(Border border, String type)
    {
        JsonObject borderNode = new JsonObject();
        borderNode.put("name", new JsonString(type));
        borderNode.put("style", new JsonString(NumberParser.borderStyleToString(border.getLineStyle())));

        // The color key is written only when the border's internal color is not empty.
        if (!border.internalColor.isEmpty())
            borderNode.put("color", new JsonString(colorToHex(border.getColor())));

        return borderNode;
    }

    private JsonNode fontNode(Style style)
    {
        // Once the mask passes a font object is always returned, possibly empty; boolean flags
        // appear only when true.
        if (!style.isModified(0x1F))
            return null;

        Font font = style.getFont();
        JsonObject fontNode = new JsonObject();

        if (!StringUtil.isNullOrEmpty(font.getName()))
            fontNode.put("name", new JsonString(font.getName()));

        if (font.isBold())
            fontNode.put("bold", JsonBoolean.TRUE);
        if (font.isItalic())
            fontNode.put("italic", JsonBoolean.TRUE);

        if (font.getUnderline() != 0)
            fontNode.put("underline", new JsonString(NumberParser.underlineToString(font.getUnderline())));

        if (font.isStrikeout())
            fontNode.put("strikeout", JsonBoolean.TRUE);
        if (font.isSubscript())
            fontNode.put("subscript", JsonBoolean.TRUE);
        if (font.isSuperscript())
            fontNode.put("superscript", JsonBoolean.TRUE);

        // The positivity test uses getSize while the written value comes from getDoubleSize.
        if (font.getSize() > 0)
            fontNode.put("size", new JsonNumber(font.getDoubleSize()));

        // color kinds 0 and 1 are not written
        switch (font.getColorInfo().getType())
        {
            case 0:
            case 1:
                break;
            default:
                fontNode.put("color", new JsonString(colorToHex(font.getColor())));
                break;
        }

        // Inclusion is gated on the familyType field, but the written number comes from
        // getFamilyValue.
        if (font.familyType != 0)
            fontNode.put("family", new JsonNumber(font.getFamilyValue()));

        if (font.getCharset() != 0)
            fontNode.put("charset", new JsonNumber(font.getCharset()));

        if (font.getScheme() != null)
            fontNode.put("scheme", new JsonString(font.getScheme()));

        return fontNode;
    }

    private JsonNode alignmentNode(Style style)
    {
        // Unlike protection and number format, a passing mask here always yields an object, so
        // "alignment" can appear as {}.
        if (!style.isModified(4161664))
            return null;

        JsonObject alignNode = new JsonObject();

        // A horizontal code of 1792 writes nothing, and justifyLastLine is considered only when a
        // horizontal value is written.
        if (style.getHorizontalAlignment() != 1792)
        {
            alignNode.put("horizontal", new JsonString(NumberParser.alignmentToString(style.getHorizontalAlignment())));
            if (style.isJustifyDistributed())
                alignNode.put("justifyLastLine", JsonBoolean.TRUE);
        }

        // Vertical needs three conditions: code not 1792, code not 528, and a separate
        // isModified(0x10000) check, so passing the outer mask alone is not enough.
        if (style.getVerticalAlignment() != 1792 && style.getVerticalAlignment() != 528)
        {
            if (style.isModified(0x10000))
                alignNode.put("vertical", new JsonString(NumberParser.alignmentToString(style.getVerticalAlignment())));
        }

        // Only positive rotation angles are written; zero and negative values are left out.
        if (style.rotation > 0)
        alignNode.put("rotationAngle", new JsonNumber(style.rotation));

        if (style.isTextWrapped())
            alignNode.put("wrapText", JsonBoolean.TRUE);

        if (style.getIndentLevel() > 0)
            alignNode.put("indent", new JsonNumber(style.getIndentLevel()));

        if (style.getShrinkToFit())
            alignNode.put("shrinkToFit", JsonBoolean.TRUE);

        if (style.getTextDirection() != 0)
            alignNode.put("readingOrder", new JsonString(NumberParser.textDirectionToString(style.getTextDirection())));

        return alignNode;
    }

    private JsonNode numberFormatNode(Style style)
    {
        // Returns null when neither a non-zero built-in number nor a usable custom format is
        // present, so "numberFormat" is omitted.
        if (!style.isModified(16384))
            return null;

        JsonObject formatNode = null;

        if (style.getNumber() != 0)
        {
            formatNode = new JsonObject();
            formatNode.put("number", new JsonNumber(style.getNumber()));
        }

        String invariantfmt = style.getInvariantCustom();
        // A custom format equal to "General" is treated like none and not written; a format such
        // as "0.00" is written as "custom":"0.00".
        if (!StringUtil.isNullOrEmpty(invariantfmt) && !"General".equals(invariantfmt))
        {
            if (formatNode == null)
                formatNode = new JsonObject();

            formatNode.put("custom", new JsonString(invariantfmt));
        }

        return formatNode;
    }
}
