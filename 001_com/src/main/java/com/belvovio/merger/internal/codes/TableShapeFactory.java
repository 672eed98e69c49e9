/*
 * Builds a table shape from a parsed table element. createTable takes each column width and row
 * height from that column's or row's style, adds the table at the layout position, copies the
 * first/last row and column flags and the banding flags, and looks up per-part style overrides by
 * the table's style name. fillTable then visits every cell and layers up to eight styles onto it
 * through applyStyle, in a fixed order. It then replaces the cell's paragraphs with the element's
 * text blocks and list paragraphs. The static theme list and content-key lookup are filled once at
 * class load and are only read afterwards.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.codes.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.codes.internal.util.NameIndexMap;
import com.belvovio.merger.internal.codes.internal.util.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.model.CellContent;
import com.belvovio.merger.internal.codes.internal.model.CellWithList;
import com.belvovio.merger.internal.codes.internal.model.ColumnProperties;
import com.belvovio.merger.internal.codes.internal.model.DataItem;
import com.belvovio.merger.internal.codes.internal.model.ElementInfo;
import com.belvovio.merger.internal.codes.internal.model.GraphicProperties;
import com.belvovio.merger.internal.codes.internal.model.ListParagraph;
import com.belvovio.merger.internal.codes.internal.model.ListStyle;
import com.belvovio.merger.internal.codes.internal.model.ParagraphProperties;
import com.belvovio.merger.internal.codes.internal.model.RowProperties;
import com.belvovio.merger.internal.codes.internal.model.StyleDefinition;
import com.belvovio.merger.internal.codes.internal.model.StyleReference;
import com.belvovio.merger.internal.codes.internal.model.TableColumn;
import com.belvovio.merger.internal.codes.internal.model.TableCellProperties;
import com.belvovio.merger.internal.codes.internal.model.TableElement;
import com.belvovio.merger.internal.codes.internal.model.TableRow;
import com.belvovio.merger.internal.codes.internal.model.TableStyleOverrides;
import com.belvovio.merger.internal.codes.internal.model.TextBlock;
import com.belvovio.merger.internal.codes.internal.geometry.BoundingBox;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.IntParser;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

import java.util.Iterator;

/**
 * All members are static, so the class keeps no per-table state; everything a call needs travels
 * through its parameters and the RenderContext.
 */
class TableShapeFactory {
   /**
    * Order matters: resolveStyle returns the first theme, in this order, that has a style for the
    * requested component.
    */
   private static final List<String> themeNames = new List<>();
   /**
    * Maps a content item's key to a switch case in fillTable; keys not registered here fall to the
    * diagnostic branch.
    */
   private static final NameIndexMap contentTypeLookup;

   /**
    * Only shapes and tableElement are checked for null; layout and context are dereferenced
    * directly, so callers must supply them.
    */
   public static Shape createTable(ShapeCollection shapes, ElementInfo layout, TableElement tableElement, RenderContext context) {
      if(shapes == null) {
         throw new ArgumentNullException("shapes");
      } else if(tableElement == null) {
         throw new ArgumentNullException("tableElement");
      } else {
         // Only the X and Y of the parsed rectangle reach addTable; the table's size comes from
         // the summed column widths and row heights computed next.
         BoundingBox box = ConversionUtils.parseRectangle(layout.getX(), layout.getY(), layout.getWidth(), layout.getHeight()).toBounds();
         // Both arrays are filled before the table exists, because addTable needs them; a column
         // or row without sized style properties throws here, before any shape is added.
         double[] columnWidths = computeColumnWidths(tableElement, context);
         double[] rowHeights = computeRowHeights(tableElement, context);
         Table table = (Table)shapes.addTable(box.getX(), box.getY(), columnWidths, rowHeights);
         // The preset is set before the flags are copied; the cell look is then built up per cell
         // by fillTable rather than taken from the preset.
         table.setStylePreset(0);
         table.setFirstRow(tableElement.isFirstRow());
         table.setFirstCol(tableElement.isFirstColumn());
         table.setLastRow(tableElement.isLastRow());
         table.setLastCol(tableElement.isLastColumn());
         table.setHorizontalBanding(tableElement.isHorizontalBanding());
         table.setVerticalBanding(tableElement.isVerticalBanding());
         TableStyleOverrides overrides = null;
         // Overrides are used only when the style name has text and is a key in the resources map;
         // otherwise overrides stays null and every band lookup falls back to the table's own
         // style name.
         if(ConversionUtils.hasText(tableElement.getStyleName()) && context.getResources().getTableStyleOverrides().containsKey(tableElement.getStyleName())) {
            overrides = (TableStyleOverrides)context.getResources().getTableStyleOverrides().get_Item(tableElement.getStyleName());
         }

         // Filling happens after all flags are set, because resolveRowStyle and resolveColumnStyle
         // read the same flags from tableElement to choose band styles.
         fillTable(table, layout, tableElement, overrides, context);
         return table;
      }
   }

   /**
    * Resolves the whole-table style once, then for each row resolves the row band, row and
    * row-cell styles, and for each cell the column band, column and content styles.
    */
   private static void fillTable(Table table, ElementInfo layout, TableElement tableElement, TableStyleOverrides overrides, RenderContext context) {
      StyleDefinition tableStyle = null;
      if(overrides != null && overrides.getWholeTable() != null) {
         // The style id is preferred and the style name is the fallback; the band resolvers use
         // the same id-then-name rule.
         StyleReference reference = (StyleReference)overrides.getWholeTable().getReference();
         String styleName = reference.getStyleId();
         if(styleName == null) {
            styleName = reference.getStyleName();
         }

         tableStyle = StyleRegistry.findStyle(styleName, context);
      } else if("default".equals(tableElement.getStyleName())) {
         tableStyle = StyleRegistry.findStyle("default", context);
      }

      for(int r = 0; r < tableElement.getRows().size(); ++r) {
         StyleDefinition rowBandStyle = resolveRowStyle(r, tableElement, overrides, context);
         TableRow row = (TableRow)((DataItem)tableElement.getRows().get_Item(r)).getValue();
         StyleDefinition rowStyle = StyleRegistry.findStyle(row.getStyleName(), context);
         StyleDefinition rowCellStyle = StyleRegistry.findStyle(row.getCellStyleName(), context);

         for(int c = 0; c < row.getCells().size(); ++c) {
            StyleDefinition columnBandStyle = resolveColumnStyle(c, tableElement, row, overrides, context);
            // The cell index c also indexes the table's column list, so each row is expected to
            // have no more cells than there are columns.
            StyleDefinition columnStyle = StyleRegistry.findStyle(((TableColumn)((DataItem)tableElement.getColumns().get_Item(c)).getValue()).getStyleName(), context);
            // getCell takes the column first and the row second, the reverse of the loop nesting.
            Cell cell = table.getCell(c, r);
            StyleDefinition contentStyle;
            IGenericList content;
            DataItem cellItem = (DataItem) row.getCells().get_Item(c);
            // List cells keep whatever span the table already has; only plain cells carry span
            // sizes.
            if(ObjectConverter.isType(cellItem.getValue(), CellWithList.class)) {
               CellWithList listCell = (CellWithList)cellItem.getValue();
               content = listCell.getContent();
               contentStyle = StyleRegistry.findStyle(listCell.getStyleName(), context);
            } else {
               CellContent simpleCell = (CellContent)cellItem.getValue();
               content = simpleCell.getContent();
               contentStyle = StyleRegistry.findStyle(simpleCell.getStyleName(), context);
               // Spans arrive as non-integer values and are narrowed by the casts. Clearing
               // spanParent and un-hiding make the cell stand as its own cell again before its
               // content is written.
               cell.columnSpan = (int)simpleCell.getColumnSpan();
               cell.rowSpan = (int)simpleCell.getRowSpan();
               cell.spanParent = null;
               if(cell.isHidden()) {
                  cell.setHidden(false);
               }
            }

            // Styles are applied from the most general to the most specific.
            applyStyle(StyleRegistry.findStyle(layout.getStyleName(), context), cell, false, context);
            // Only the whole-table style passes contentOnly as true, so its side borders reach
            // just the cells on the table's outer edges. Every later step applies side borders to
            // all cells.
            applyStyle(tableStyle, cell, true, context);
            applyStyle(columnBandStyle, cell, false, context);
            // The row band is applied after the column band, so where both set the same property
            // the row band wins. For example, a header-row fill beats an odd-column fill.
            applyStyle(rowBandStyle, cell, false, context);
            applyStyle(columnStyle, cell, false, context);
            applyStyle(rowStyle, cell, false, context);
            applyStyle(rowCellStyle, cell, false, context);
            applyStyle(contentStyle, cell, false, context);
            TextFrame textFrame = (TextFrame)cell.getTextFrame();
            // Existing paragraphs are removed so that the frame holds only the paragraphs written
            // from the source content below.
            textFrame.getParagraphs().clear();
            Iterator iterator = content.iterator();

            try {
               while(iterator.hasNext()) {
                  DataItem contentItem = (DataItem)iterator.next();
                  // Content is written in source order. Keys outside the lookup are reported to
                  // the diagnostics list and skipped, so one odd item does not stop the rest of
                  // the cell.
                  switch(contentTypeLookup.indexOf(contentItem.getKey())) {
                  case 0:
                     addTextBlock((TextBlock)contentItem.getValue(), layout, textFrame, context);
                     break;
                  case 1:
                     addTextPortion((ListParagraph)contentItem.getValue(), layout, textFrame, context);
                     break;
                  default:
                     context.getDiagnostics().add(StringHelper.format("Unknown table content element: {0}", new Object[]{contentItem.getKey()}), 1);
                  }
               }
            } finally {
               // The iterator is disposed in finally so that it is released even when writing a
               // paragraph throws.
               if(ObjectConverter.isInstance(iterator, IDisposable.class)) {
                  ((IDisposable)iterator).dispose();
               }

            }

            // Runs after the content is written, so the frame's default portion format reaches
            // every new paragraph, including those added by the list loader.
            resetParagraphFormat(cell);
         }
      }

   }

   /**
    * Wraps the single block in a one-element array because the writer takes a batch; the layout
    * scope comes from the layout's key.
    */
   private static void addTextBlock(TextBlock textBlock, ElementInfo layout, TextFrame textFrame, RenderContext context) {
      LayoutContext layoutScope = LayoutContext.create(layout.getLayoutKey(), 10);
      TextBlockWriter.writeBlocks(textFrame, new TextBlock[]{textBlock}, context, layoutScope);
   }

   private static void addTextPortion(ListParagraph textPortion, ElementInfo layout, TextFrame textFrame, RenderContext context) {
      // A list id missing from the context's list styles gives a null style rather than an error;
      // the loader and the writer both receive that null.
      ListStyle listStyle = context.getListStyles().containsKey(textPortion.getListId())?(ListStyle)context.getListStyles().get_Item(textPortion.getListId()):null;
      LayoutContext layoutScope = LayoutContext.create(layout.getLayoutKey(), 10);
      // List paragraphs are loaded only when list info is present; the paragraph itself is written
      // in every case.
      if(textPortion.getListInfo() != null) {
         ListParagraphLoader.loadListParagraphs(textFrame, textPortion, listStyle, context, layoutScope);
      }

      ParagraphWriter.writeParagraph(textFrame, new ElementContext(layout), textPortion, listStyle, 1, context, layoutScope);
   }

   /**
    * Picks the band style for a column. First column wins over last column, and both win over
    * banding; each of these sets the component number to 3. With vertical banding, odd indexes use
    * component 2 and even indexes keep 1. Example: banding on, no first/last flags, index 3 is
    * odd, so component 2 and the odd-band override are used.
    */
   private static StyleDefinition resolveColumnStyle(int index, TableElement tableElement, TableRow row, TableStyleOverrides overrides, RenderContext context) {
      boolean hasOverrides = overrides != null;
      // Starts from the table's style name, so any case without a matching override resolves
      // against the table style itself.
      String styleId = tableElement.getStyleName();
      int component = 1;
      if(tableElement.isFirstColumn() && index == 0) {
         component = 3;
         if(hasOverrides && overrides.getFirstColumn() != null) {
            styleId = overrides.getFirstColumn().getStyleId();
            if(styleId == null) {
               styleId = overrides.getFirstColumn().getStyleName();
            }
         }
      } else if(tableElement.isLastColumn() && index == row.getCells().size() - 1) {
         component = 3;
         if(hasOverrides && overrides.getLastColumn() != null) {
            styleId = overrides.getLastColumn().getStyleId();
            if(styleId == null) {
               styleId = overrides.getLastColumn().getStyleName();
            }
         }
      } else if(tableElement.isVerticalBanding()) {
         // Index 0 counts as even, so with banding on and no first-column flag the first column
         // uses the even band and component 1.
         if(index % 2 == 0) {
            if(hasOverrides && overrides.getEvenColumnBand() != null) {
               styleId = overrides.getEvenColumnBand().getStyleId();
               if(styleId == null) {
                  styleId = overrides.getEvenColumnBand().getStyleName();
               }
            }
         } else {
            component = 2;
            if(hasOverrides && overrides.getOddColumnBand() != null) {
               styleId = overrides.getOddColumnBand().getStyleId();
               if(styleId == null) {
                  styleId = overrides.getOddColumnBand().getStyleName();
               }
            }
         }
      }

      // Outside the "default" table style, the component number is ignored by resolveStyle and
      // only styleId matters.
      return resolveStyle(styleId, component, tableElement, context);
   }

   /**
    * Same precedence as the column version: first row, then last row, then horizontal banding. The
    * last row is judged against the table's total row count.
    */
   private static StyleDefinition resolveRowStyle(int index, TableElement tableElement, TableStyleOverrides overrides, RenderContext context) {
      boolean hasOverrides = overrides != null;
      String styleId = tableElement.getStyleName();
      int component = 1;
      if(tableElement.isFirstRow() && index == 0) {
         component = 3;
         if(hasOverrides && overrides.getFirstRow() != null) {
            styleId = overrides.getFirstRow().getStyleId();
            if(styleId == null) {
               styleId = overrides.getFirstRow().getStyleName();
            }
         }
      } else if(tableElement.isLastRow() && index == tableElement.getRows().size() - 1) {
         component = 3;
         if(hasOverrides && overrides.getLastRow() != null) {
            styleId = overrides.getLastRow().getStyleId();
            if(styleId == null) {
               styleId = overrides.getLastRow().getStyleName();
            }
         }
      } else if(tableElement.isHorizontalBanding()) {
         if(index % 2 == 0) {
            if(hasOverrides && overrides.getEvenRowBand() != null) {
               styleId = overrides.getEvenRowBand().getStyleId();
               if(styleId == null) {
                  styleId = overrides.getEvenRowBand().getStyleName();
               }
            }
         } else {
            component = 2;
            if(hasOverrides && overrides.getOddRowBand() != null) {
               styleId = overrides.getOddRowBand().getStyleId();
               if(styleId == null) {
                  styleId = overrides.getOddRowBand().getStyleName();
               }
            }
         }
      }

      return resolveStyle(styleId, component, tableElement, context);
   }

   // For the default table style, the first theme that defines the component wins.
   private static StyleDefinition resolveStyle(String baseStyleId, int component, TableElement tableElement, RenderContext context) {
      // The test is on the table's style name, not on baseStyleId, so override ids never change
      // which branch runs.
      if("default".equals(tableElement.getStyleName())) {
         Iterator iterator = themeNames.iterator();

         try {
            while(iterator.hasNext()) {
               String styleName = (String)iterator.next();
               StyleDefinition style = StyleRegistry.findStyle(StringHelper.concat(new String[]{styleName, IntParser.toText(component)}), context);
               if(style != null) {
                  return style;
               }
            }
         } finally {
            if(ObjectConverter.isInstance(iterator, IDisposable.class)) {
               ((IDisposable)iterator).dispose();
            }

         }
      } else if(!StringHelper.isNullOrEmpty(baseStyleId)) {
         // Any other table with a non-empty id resolves that id directly.
         return StyleRegistry.findStyle(baseStyleId, context);
      }

      // A null result means this band step is skipped by applyStyle's null check.
      return null;
   }

   // With contentOnly set, edge borders are applied only to cells on the table's outer edges.
   private static void applyStyle(StyleDefinition style, Cell cell, boolean contentOnly, RenderContext context) {
      if(style != null) {
         if(ConversionUtils.hasText(style.getBasedOn())) {
            applyStyle(StyleRegistry.findStyle(style.getBasedOn(), context), cell, contentOnly, context);
         }

         // Graphic properties always reset the text anchor, even when the style does not set one,
         // because an unset value still maps to 0. Margins are changed only when given.
         GraphicProperties gf = ConversionUtils.findNamedObject(GraphicProperties.class, "graphic-properties", style.getProperties());
         if(gf != null) {
            FillApplier.applyFill(cell.getCellFormat().getFillFormat(), gf, context);
            cell.setTextAnchorType(mapTextAnchor(gf.getTextAnchor()));
            if(ConversionUtils.hasText(gf.getMarginLeft())) {
               cell.setMarginLeft(ConversionUtils.parseLength(gf.getMarginLeft()));
            }

            if(ConversionUtils.hasText(gf.getMarginTop())) {
               cell.setMarginTop(ConversionUtils.parseLength(gf.getMarginTop()));
            }

            if(ConversionUtils.hasText(gf.getMarginRight())) {
               cell.setMarginRight(ConversionUtils.parseLength(gf.getMarginRight()));
            }

            if(ConversionUtils.hasText(gf.getMarginBottom())) {
               cell.setMarginBottom(ConversionUtils.parseLength(gf.getMarginBottom()));
            }
         }

         ParagraphProperties pf = ConversionUtils.findNamedObject(ParagraphProperties.class, "paragraph-properties", style.getProperties());
         if(pf != null) {
            ((CellFormat)cell.getCellFormat()).beginUpdate();
            // The all-sides border is applied first, so a side-specific border in the same style
            // replaces it on that side.
            if(ConversionUtils.hasText(pf.getBorderAll())) {
               BorderApplier.applyBorder(cell.getCellFormat().getBorderLeft(), pf.getBorderAll(), false, context);
               BorderApplier.applyBorder(cell.getCellFormat().getBorderTop(), pf.getBorderAll(), false, context);
               BorderApplier.applyBorder(cell.getCellFormat().getBorderRight(), pf.getBorderAll(), false, context);
               BorderApplier.applyBorder(cell.getCellFormat().getBorderBottom(), pf.getBorderAll(), false, context);
            }

            // With contentOnly, the top border applies only when the cell starts at row 0. The
            // bottom and right checks compare the cell's end index with the table's row or column
            // count, so the cell must reach the last row or column.
            if(ConversionUtils.hasText(pf.getBorderTop()) && (contentOnly && cell.getFirstRowIndex() == 0 || !contentOnly)) {
               BorderApplier.applyBorder(cell.getCellFormat().getBorderTop(), pf.getBorderTop(), false, context);
            }

            if(ConversionUtils.hasText(pf.getBorderLeft()) && (contentOnly && cell.getFirstColumnIndex() == 0 || !contentOnly)) {
               BorderApplier.applyBorder(cell.getCellFormat().getBorderLeft(), pf.getBorderLeft(), false, context);
            }

            if(ConversionUtils.hasText(pf.getBorderBottom()) && (contentOnly && cell.getRowEnd() == cell.getParentTable().getRows().size() || !contentOnly)) {
               BorderApplier.applyBorder(cell.getCellFormat().getBorderBottom(), pf.getBorderBottom(), false, context);
            }

            if(ConversionUtils.hasText(pf.getBorderRight()) && (contentOnly && cell.getColumnEnd() == cell.getParentTable().getColumns().size() || !contentOnly)) {
               BorderApplier.applyBorder(cell.getCellFormat().getBorderRight(), pf.getBorderRight(), false, context);
            }

            // Only the value 3 changes the vertical text type; any other value leaves the cell's
            // current setting alone.
            if(pf.getVerticalText() == 3) {
               cell.setTextVerticalType((byte)1);
            }

            ((CellFormat)cell.getCellFormat()).endUpdate();
         }

         TableCellProperties cf = ConversionUtils.findNamedObject(TableCellProperties.class, "table-cell-properties", style.getProperties());
         if(cf != null) {
            // Table-cell properties are applied after graphic and paragraph properties, so their
            // fill, anchor, margins and borders win within one style. Their borders are passed
            // with the flag set to true, unlike the paragraph borders.
            FillApplier.applyFill(cell.getCellFormat().getFillFormat(), cf, context);
            // Unlike the graphic-properties mapping, value 4 maps to 0 here.
            cell.setTextAnchorType(mapTableCellAnchor(cf.getTextAnchor()));
            if(ConversionUtils.hasText(cf.getMarginLeft())) {
               cell.setMarginLeft(ConversionUtils.parseLength(cf.getMarginLeft()));
            }

            if(ConversionUtils.hasText(cf.getMarginTop())) {
               cell.setMarginTop(ConversionUtils.parseLength(cf.getMarginTop()));
            }

            if(ConversionUtils.hasText(cf.getMarginRight())) {
               cell.setMarginRight(ConversionUtils.parseLength(cf.getMarginRight()));
            }

            if(ConversionUtils.hasText(cf.getMarginBottom())) {
               cell.setMarginBottom(ConversionUtils.parseLength(cf.getMarginBottom()));
            }

            ((CellFormat)cell.getCellFormat()).beginUpdate();
            if(ConversionUtils.hasText(cf.getBorderAll())) {
               BorderApplier.applyBorder(cell.getCellFormat().getBorderLeft(), cf.getBorderAll(), true, context);
               BorderApplier.applyBorder(cell.getCellFormat().getBorderTop(), cf.getBorderAll(), true, context);
               BorderApplier.applyBorder(cell.getCellFormat().getBorderRight(), cf.getBorderAll(), true, context);
               BorderApplier.applyBorder(cell.getCellFormat().getBorderBottom(), cf.getBorderAll(), true, context);
            }

            if(ConversionUtils.hasText(cf.getBorderTopRow()) && (contentOnly && cell.getFirstRowIndex() == 0 || !contentOnly)) {
               BorderApplier.applyBorder(cell.getCellFormat().getBorderTop(), cf.getBorderTopRow(), true, context);
            }

            if(ConversionUtils.hasText(cf.getBorderLeftColumn()) && (contentOnly && cell.getFirstColumnIndex() == 0 || !contentOnly)) {
               BorderApplier.applyBorder(cell.getCellFormat().getBorderLeft(), cf.getBorderLeftColumn(), true, context);
            }

            if(ConversionUtils.hasText(cf.getBorderBottomRow()) && (contentOnly && cell.getRowEnd() == cell.getParentTable().getRows().size() || !contentOnly)) {
               BorderApplier.applyBorder(cell.getCellFormat().getBorderBottom(), cf.getBorderBottomRow(), true, context);
            }

            if(ConversionUtils.hasText(cf.getBorderRightColumn()) && (contentOnly && cell.getColumnEnd() == cell.getParentTable().getColumns().size() || !contentOnly)) {
               BorderApplier.applyBorder(cell.getCellFormat().getBorderRight(), cf.getBorderRightColumn(), true, context);
            }

            ((CellFormat)cell.getCellFormat()).endUpdate();
         }

         // The style's text style goes to the cell's frame last, after every cell-format change.
         StyleRegistry.applyTextStyle((TextFrame)cell.getTextFrame(), style.getTextStyle(), context);
      }
   }

   /**
    * Returns one height per row, in row order. It throws through getRowProperties when a row's
    * style or its row properties are missing, and returns an empty array for a table with no rows.
    */
   private static double[] computeRowHeights(TableElement tableElement, RenderContext context) {
      double[] rowHeights = new double[tableElement.getRows().size()];

      for(int index = 0; index < tableElement.getRows().size(); ++index) {
         TableRow row = (TableRow)((DataItem)tableElement.getRows().get_Item(index)).getValue();
         RowProperties rowProperties = getRowProperties(row, context);
         rowHeights[index] = ConversionUtils.parseLength(rowProperties.getHeight());
      }

      return rowHeights;
   }

   /**
    * Returns one width per column, in column order, with the same throwing rule through
    * getColumnProperties.
    */
   private static double[] computeColumnWidths(TableElement tableElement, RenderContext context) {
      double[] columnWidths = new double[tableElement.getColumns().size()];

      for(int index = 0; index < tableElement.getColumns().size(); ++index) {
         TableColumn column = (TableColumn)((DataItem)tableElement.getColumns().get_Item(index)).getValue();
         ColumnProperties columnProperties = getColumnProperties(column, context);
         columnWidths[index] = ConversionUtils.parseLength(columnProperties.getWidth());
      }

      return columnWidths;
   }

   /**
    * Fails rather than guessing a width: both a missing style and a style without column
    * properties raise InvalidOperationException.
    */
   private static ColumnProperties getColumnProperties(TableColumn column, RenderContext context) {
      StyleDefinition style = StyleRegistry.findStyle(column.getStyleName(), context);
      if(style == null) {
         throw new InvalidOperationException("Table column must have associated style");
      } else {
         ColumnProperties properties = ConversionUtils.findNamedObject(ColumnProperties.class, "table-column-properties", style.getProperties());
         if(properties == null) {
            throw new InvalidOperationException("Table column must have associated style properties");
         } else {
            return properties;
         }
      }
   }

   /**
    * The row's own style must carry row properties; the row-cell style plays no part in sizing.
    */
   private static RowProperties getRowProperties(TableRow row, RenderContext context) {
      StyleDefinition style = StyleRegistry.findStyle(row.getStyleName(), context);
      if(style == null) {
         throw new InvalidOperationException("Table row must have associated style");
      } else {
         RowProperties properties = ConversionUtils.findNamedObject(RowProperties.class, "table-row-properties", style.getProperties());
         if(properties == null) {
            throw new InvalidOperationException("Table row must have associated style properties");
         } else {
            return properties;
         }
      }
   }

   /**
    * Maps 1, 2 and 3 to 0, 1 and 2. Value 4 and every other value map to 0.
    */
   private static byte mapTableCellAnchor(int anchor) {
      switch(anchor) {
      case 1:
         return 0;
      case 2:
         return 1;
      case 3:
         return 2;
      case 4:
         return 0;
      default:
         return 0;
      }
   }

   /**
    * Maps 1 to 4 onto 0 to 3 one step lower; any other value maps to 0.
    */
   private static byte mapTextAnchor(int anchor) {
      switch(anchor) {
      case 1:
         return 0;
      case 2:
         return 1;
      case 3:
         return 2;
      case 4:
         return 3;
      default:
         return 0;
      }
   }

   /**
    * Copies the frame's default portion format into each paragraph's default portion format. An
    * empty default is skipped so that paragraphs keep their own settings.
    */
   private static void resetParagraphFormat(Cell cell) {
      PortionFormat defaultFormat = (PortionFormat)cell.getTextFrame().getTextFrameFormat().getTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat();
      if(!PortionFormat.isEmpty(defaultFormat)) {
         Iterator iterator = cell.getTextFrame().getParagraphs().iterator();

         try {
            while(iterator.hasNext()) {
               Paragraph paragraph = (Paragraph)iterator.next();
               ((PortionFormat)paragraph.getParagraphFormat().getDefaultPortionFormat()).apply(defaultFormat);
            }
         } finally {
            if(ObjectConverter.isInstance(iterator, IDisposable.class)) {
               ((IDisposable)iterator).dispose();
            }

         }

      }
   }

   static {
      // The order of these additions sets the search priority used by resolveStyle.
      themeNames.addItem("gray");
      themeNames.addItem("bw");
      themeNames.addItem("orange");
      themeNames.addItem("turquoise");
      themeNames.addItem("blue");
      themeNames.addItem("sun");
      themeNames.addItem("earth");
      themeNames.addItem("green");
      themeNames.addItem("seetang");
      themeNames.addItem("lightblue");
      themeNames.addItem("yellow");
      // "p" keys select text blocks and "list" keys select list paragraphs in fillTable's switch.
      contentTypeLookup = new NameIndexMap("p", "list");
   }
}
