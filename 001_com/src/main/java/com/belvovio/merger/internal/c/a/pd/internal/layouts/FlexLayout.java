/*
 * Lays out a flex container in two stages. flexLayout derives the main and cross axes from the
 * flex direction. It then either takes the lines stored in a FlexBreakInfo resume record or calls
 * buildFlexLines, and passes the lines to buildLayout. buildFlexLines writes directly into the
 * container and item boxes: sizes, margins, positions, flex factors, frozen flags and baselines.
 * It does so in a fixed order: base sizes before line collection, flexible lengths before cross
 * sizing, and cross sizing before alignment. buildLayout then lays each item out against
 * maxSizeWithoutReflowing and, when items or lines do not fit, returns resume selectors for the
 * next page.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layouts;

import com.belvovio.merger.internal.c.a.pd.internal.boxes.AtomicInlineBox;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.BlockContainerBox;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.BlockLevelBox;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.Box2;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.BoxType;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.FlexContainerBox;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.TableCellBox;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.FloatPairFactory;
import com.belvovio.merger.internal.c.a.pd.internal.common.Func;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.common.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.common.Triple;
import com.belvovio.merger.internal.c.a.pd.internal.generic.Enumerables;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.breaks.BreakType;
import com.belvovio.merger.internal.c.a.pd.internal.layout.IndexSelector;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.linq.Linq;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericEnumerable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.AbsolutePlaceholder;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.IntrinsicBox;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.SelectorPairs;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.collections.BoxCollection;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.types.TypeHelper;

import java.util.Iterator;

/**
 * Flex layout.
 */
@ApiType
@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Layouts.Flex")
public class FlexLayout {
  /**
   * Builds the lines of a flex container.
   */
  @Internal
  @Static
  @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Flex.BuildFexLines(LayoutContext,IFlexContainerBox,LayoutUnit,IBox,DeviceSize,bool,List<AbsolutePlaceholder>,List<AbsolutePlaceholder>,List<AbsolutePlaceholder>,BoundsSpecified,BoundsSpecified)")
  private static List2<FlexLine<KeyValuePair2<Integer, Box2>>> buildFlexLines(LayoutContext layoutContext,
      FlexContainerBox flexContainerBox, LayoutUnit maxSizeWithoutReflowing, Box2 parentBox, DeviceSize deviceSize,
      boolean containerTakesWholePageHeight, List2<AbsolutePlaceholder> allPlaceholdersFromTheLine,
      List2<AbsolutePlaceholder> linePlaceholders, List2<AbsolutePlaceholder> absolutePlaceholdersForReflow,
      byte mainAxis, byte crossAxis) {
    flexContainerBox.getStyle().getFlexDirection();
    float mainSizeLimit = 0.0F;

    // Available main size of the container
    LayoutUnit[] availableMainSize = {new LayoutUnit()};
    // Axis value 4 reads the container's width and any other value reads its height, matching the
    // 4 and 8 assigned in flexLayout. availableMainSize, declared above as a one-element array, is
    // read inside the item lambda below, and every branch writes into its single slot with copyTo.
    LayoutUnit specifiedMainSize = (mainAxis == 4 ? flexContainerBox.getWidth() : flexContainerBox.getHeight()).copy();
    // A definite main size on the container is used as it is; only an auto size is derived from
    // the surroundings below.
    if (!specifiedMainSize.isAuto()) {
      specifiedMainSize.copyTo(availableMainSize[0]);
    } else if (mainAxis == 4) {
      // Row direction with an auto width: the parent width minus the container's horizontal
      // margins, borders and paddings, with an auto margin counted as 0. Example: parent 500,
      // margins 10 and auto, borders 1 and 1, paddings 8 and 8 give 500 - 10 - 0 - 1 - 1 - 8 - 8 =
      // 472.
      LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(parentBox.getWidth(),
              flexContainerBox.getMarginLeft().isAuto() ? LayoutUnit.of(0) : flexContainerBox.getMarginLeft()),
              flexContainerBox.getMarginRight().isAuto() ? LayoutUnit.of(0) : flexContainerBox.getMarginRight()),
              flexContainerBox.getBorderLeft()), flexContainerBox.getBorderRight()), flexContainerBox.getPaddingLeft()),
              flexContainerBox.getPaddingRight()).copyTo(availableMainSize[0]);
    } else {
      // Column direction with an auto height: the room from the container's top down to
      // maxSizeWithoutReflowing, further capped by a definite parent height. Example: limit 1000
      // and Y 300 give 700, and a parent height of 400 lowers it to 400. Vertical margins (auto
      // counted as 0), borders and paddings are then subtracted.
      float heightLimit = LayoutUnit.toFloat(LayoutUnit.subtract(maxSizeWithoutReflowing, flexContainerBox.getY()));
      if (!parentBox.getHeight().isAuto()) {
        heightLimit = MathHelper.min(heightLimit, LayoutUnit.toFloat(parentBox.getHeight()));
      }
      LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.of(heightLimit),
              flexContainerBox.getMarginTop().isAuto() ? LayoutUnit.of(0) : flexContainerBox.getMarginTop()),
              flexContainerBox.getMarginBottom().isAuto() ? LayoutUnit.of(0) : flexContainerBox.getMarginBottom()),
              flexContainerBox.getBorderTop()), flexContainerBox.getBorderBottom()), flexContainerBox.getPaddingTop()),
              flexContainerBox.getPaddingBottom())
              .copyTo(availableMainSize[0]);
    }

    // Available cross size of the container
    LayoutUnit availableCrossSize = new LayoutUnit();
    // The cross size follows the same pattern on the other axis. A definite container size wins;
    // otherwise a height is taken from the room left on the page, or a width from the parent.
    LayoutUnit specifiedCrossSize = (crossAxis == 4 ? flexContainerBox.getWidth() : flexContainerBox.getHeight()).copy();
    if (!specifiedCrossSize.isAuto()) {
      specifiedCrossSize.copyTo(availableCrossSize);
    } else if (crossAxis == 8) {
      // This is measured from the content top rather than the box top, and a definite parent
      // height again caps it. Vertical margins, borders and paddings are then subtracted.
      float heightLimit = LayoutUnit.toFloat(LayoutUnit.subtract(maxSizeWithoutReflowing, flexContainerBox.getContentY()));
      if (!parentBox.getHeight().isAuto()) {
        heightLimit = MathHelper.min(heightLimit, LayoutUnit.toFloat(parentBox.getHeight()));
      }
      LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.of(heightLimit),
              flexContainerBox.getMarginTop()), flexContainerBox.getMarginBottom()), flexContainerBox.getBorderTop()),
              flexContainerBox.getBorderBottom()), flexContainerBox.getPaddingTop()), flexContainerBox.getPaddingBottom())
              .copyTo(availableCrossSize);
    } else {
      // The width case of the cross size: the parent width minus horizontal margins, borders and
      // paddings.
      LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(parentBox.getWidth(),
              flexContainerBox.getMarginLeft()), flexContainerBox.getMarginRight()), flexContainerBox.getBorderLeft()),
              flexContainerBox.getBorderRight()), flexContainerBox.getPaddingLeft()), flexContainerBox.getPaddingRight())
              .copyTo(availableCrossSize);
    }

    BoxCollection flexItems = flexContainerBox.getChildren();
    // The container is prepared against the parent before its auto margins are resolved. The
    // main-size computation above already counted auto margins as 0 on its own.
    BoxSizes.prepareContainer(flexContainerBox, parentBox);
    // Auto block margins on the container become 0 in every case. Auto inline margins are set to 0
    // only when the container is a TableCellBox.
    if (flexContainerBox.getMarginTop().isAuto()) {
      flexContainerBox.setMarginTop(LayoutUnit.of(0).copy());
    }
    if (flexContainerBox.getMarginBottom().isAuto()) {
      flexContainerBox.setMarginBottom(LayoutUnit.of(0).copy());
    }
    if (Operators.is(flexContainerBox, TableCellBox.class)) {
      if (flexContainerBox.getMarginLeft().isAuto()) {
        flexContainerBox.setMarginLeft(LayoutUnit.of(0).copy());
      }
      if (flexContainerBox.getMarginRight().isAuto()) {
        flexContainerBox.setMarginRight(LayoutUnit.of(0).copy());
      }
    }

    // Determine the flex base size and hypothetical main size of each item
    BlockContainerBox[] measureBox = {flexContainerBox.cloneWithChildren(flexItems)};
    // measureBox is a clone of the container carrying the same children, and it serves as the
    // parent when items are measured below. An IntrinsicBox clone gets its widths from
    // BlockLayout.computeWidths; any other clone takes its max-content width. It is held in an
    // array so the item lambda can read it.
    if (Operators.is(measureBox[0], IntrinsicBox.class)) {
      BlockLayout.computeWidths(layoutContext, measureBox[0], parentBox);
    } else {
      measureBox[0].setWidth(LayoutUnit.of(ContentSizing.maxContentWidth(layoutContext, measureBox[0])).copy());
    }
    // Visits each indexed child together with its IndexSelector. The callback returns true on
    // every path, and only in-flow items are measured; out-of-flow ones are left untouched and are
    // also skipped later by line collection.
    Enumerables.forEach(flexContainerBox.getIndexedItems((IndexSelector) null), itemEntry -> {
      IndexSelector itemSelector = itemEntry.getItem1();
      Box2 item = itemEntry.getItem2();
      if (!item.isInFlow()) {
        return true;
      }
      byte stretchAxis;
      // The main axis is passed as the stretch axis only when the item's style allows stretching
      // in both width and height; otherwise 0 is passed. prepareItem also receives the measuring
      // box's width and a zero second value.
      if (item.getStyle().isWidthStretchable() && item.getStyle().isHeightStretchable()) {
        stretchAxis = mainAxis;
      } else {
        stretchAxis = 0;
      }
      BoxSizes.prepareItem(item, FloatPairFactory.pair(measureBox[0].getWidth().copy(), LayoutUnit.ZERO.copy()), stretchAxis);
      // Every item is first placed at the content origin of the measuring box, so the probe
      // layouts below all start from the same point.
      item.setX(measureBox[0].getContentX().copy());
      item.setY(measureBox[0].getContentY().copy());
      // Automatic minimum width
      if (item.getStyle().getMinWidth().isAuto() && Operators.is(item, BlockContainerBox.class)
              && item.getStyle().getOverflowX() == 0 && item.getStyle().getOverflowY() == 0) {
        // Automatic minimum width applies to block containers whose min-width is auto and whose
        // two overflow values are both 0. A probe clone with width auto, min-width zero and
        // max-width MAX_VALUE yields the min-content width. The item's minimum becomes the smaller
        // of that value and its definite width, or MAX_VALUE when the width is auto. Example:
        // width 200 and min-content 250 give a minimum of 200.
        LayoutUnit widthLimit = (!item.getWidth().isAuto() ? item.getWidth() : LayoutUnit.MAX_VALUE).copy();
        float initialSize = 0.0F;
        Box2 probeBox = ((BlockContainerBox) item).cloneWithChildren(item.getChildren());
        probeBox.setStyle(item.getStyle().copy());
        probeBox.getStyle().setWidth(LayoutUnit.AUTO.copy());
        probeBox.getStyle().setMinWidth(LayoutUnit.ZERO.copy());
        probeBox.getStyle().setMaxWidth(LayoutUnit.MAX_VALUE.copy());
        float minContentWidth = ContentSizing.minContentWidth(layoutContext, probeBox, false);
        item.setMinWidth(LayoutUnit.of(MathHelper.min(LayoutUnit.toFloat(widthLimit), minContentWidth)).copy());
      } else if (!item.getStyle().getMinWidth().isAuto() && item.getStyle().getBoxSizing() == 1) {
        // With an explicit min-width and box sizing 1, horizontal padding and border are taken off
        // the stored minimum. Example: min-width 100, paddings 10 and 10, borders 2 and 2 leave
        // 76.
        item.setMinWidth(LayoutUnit.subtract(item.getMinWidth(), LayoutUnit.add(LayoutUnit.add(LayoutUnit.add(item.getPaddingLeft(), item.getPaddingRight()), item.getBorderLeft()), item.getBorderRight())).copy());
      }
      // Automatic minimum height
      if (item.getStyle().getMinHeight().isAuto() && Operators.is(item, BlockContainerBox.class)) {
        // Automatic minimum height: the cap is the border-box height when the height is definite,
        // otherwise MAX_VALUE. The probe has its height limits relaxed and is laid out with
        // MAX_VALUE room and fresh empty placeholder lists, so this measurement adds nothing to
        // the caller's lists.
        LayoutUnit heightLimit = (!item.getHeight().isAuto() ? item.getBorderBoxHeight() : LayoutUnit.MAX_VALUE).copy();
        float initialSize = 0.0F;
        Box2 probeBox = ((BlockContainerBox) item).cloneWithChildren(item.getChildren());
        probeBox.setStyle(item.getStyle().copy());
        probeBox.getStyle().setHeight(LayoutUnit.AUTO.copy());
        probeBox.getStyle().setMinHeight(LayoutUnit.ZERO.copy());
        probeBox.getStyle().setMaxHeight(LayoutUnit.MAX_VALUE.copy());
        Box2 laidOutBox = BlockLayout.layout(layoutContext, probeBox, LayoutUnit.MAX_VALUE.copy(), itemSelector,
                measureBox[0], deviceSize, containerTakesWholePageHeight,
                new List2<AbsolutePlaceholder>(),
                new List2<AbsolutePlaceholder>(),
                new List2<AbsolutePlaceholder>(),
                new List2<LayoutUnit>())
                .getBox();
        float contentHeight = LayoutUnit.toFloat(laidOutBox.getHeight());
        // An empty probe with zero height, an auto style height and no children makes the item
        // take the container's height when that height is fixed.
        if (contentHeight == 0.0F && laidOutBox.getStyle().getHeight().isAuto() && laidOutBox.getChildren().size() == 0 && flexContainerBox.getHeight().isFixed()) {
          item.setHeight(flexContainerBox.getHeight().copy());
        }
        // The minimum height is the smaller of the cap and the measured content height. Example: a
        // definite border-box height of 120 and content of 180 give 120; an auto height gives 180.
        item.setMinHeight(LayoutUnit.of(MathHelper.min(LayoutUnit.toFloat(heightLimit), contentHeight)).copy());
      } else if (!item.getStyle().getMinHeight().isAuto() && item.getStyle().getBoxSizing() == 1) {
        // The same padding and border reduction as in the width case, using the top and bottom
        // sides.
        item.setMinHeight(LayoutUnit.subtract(item.getMinHeight(), LayoutUnit.add(LayoutUnit.add(LayoutUnit.add(item.getPaddingTop(), item.getPaddingBottom()), item.getBorderTop()), item.getBorderBottom())).copy());
      }
      // The item's style is reassigned from copy() before the later steps that write width or
      // height auto into the item's style.
      item.setStyle(item.getStyle().copy());
      LayoutUnit flexBasis;
      // A flex-basis of kind 3 takes the item's content flex basis. Any other value is resolved
      // against the available main size through BoxSizes.resolveLength under the property name
      // flex-basis.
      if (item.getStyle().getFlexBasis().hasKind(3)) {
        flexBasis = item.getContentFlexBasis();
      } else {
        flexBasis = BoxSizes.resolveLength(item, "flex-basis", item.getStyle().getFlexBasis().copy(), availableMainSize[0].copy());
      }
      // The item's main-axis size is resolved from its style width (row) or height (column)
      // against the available main size, and stored on the box before the basis is settled.
      if (mainAxis == 4) {
        item.setWidth(BoxSizes.resolveLength(item, mainAxis == 4 ? "width" : "height", (mainAxis == 4 ? item.getStyle().getWidth() : item.getStyle().getHeight()).copy(),
                availableMainSize[0].copy()).copy());
      } else {
        item.setHeight(BoxSizes.resolveLength(item, mainAxis == 4 ? "width" : "height", (mainAxis == 4 ? item.getStyle().getWidth() : item.getStyle().getHeight()).copy(),
                availableMainSize[0].copy()).copy());
      }
      // An auto basis becomes special kind 3, measured from content, when the main-axis style size
      // is also auto. Otherwise it is the box's width or height under box sizing 1, or its
      // border-box size in other cases, plus any non-auto margins. Example: a border box of 122
      // with margins 5 and 5 gives 132.
      if (flexBasis.isAuto()) {
        if ((mainAxis == 4 ? item.getStyle().getWidth() : item.getStyle().getHeight()).isAuto()) {
          flexBasis = LayoutUnit.special(3);
        } else if (mainAxis == 4) {
          if (item.getStyle().getBoxSizing() == 1) {
            flexBasis = item.getWidth();
          } else {
            flexBasis = item.getBorderBoxWidth();
          }
          if (!item.getMarginLeft().isAuto()) {
            flexBasis = LayoutUnit.add(flexBasis, item.getMarginLeft());
          }
          if (!item.getMarginRight().isAuto()) {
            flexBasis = LayoutUnit.add(flexBasis, item.getMarginRight());
          }
        } else {
          if (item.getStyle().getBoxSizing() == 1) {
            flexBasis = item.getHeight();
          } else {
            flexBasis = item.getBorderBoxHeight();
          }
          if (!item.getMarginTop().isAuto()) {
            flexBasis = LayoutUnit.add(flexBasis, item.getMarginTop());
          }
          if (!item.getMarginBottom().isAuto()) {
            flexBasis = LayoutUnit.add(flexBasis, item.getMarginBottom());
          }
        }
      } else {
        // An explicit basis also has the non-auto main-axis margins added and is recorded as the
        // resolved flex basis; the auto branch above records none.
        if (mainAxis == 4) {
          if (!item.getMarginLeft().isAuto()) {
            flexBasis = LayoutUnit.add(flexBasis, item.getMarginLeft());
          }
          if (!item.getMarginRight().isAuto()) {
            flexBasis = LayoutUnit.add(flexBasis, item.getMarginRight());
          }
        } else {
          if (!item.getMarginTop().isAuto()) {
            flexBasis = LayoutUnit.add(flexBasis, item.getMarginTop());
          }
          if (!item.getMarginBottom().isAuto()) {
            flexBasis = LayoutUnit.add(flexBasis, item.getMarginBottom());
          }
        }
        item.setResolvedFlexBasis(flexBasis.copy());
      }
      // Any basis that reaches this point without kind 3 has already had its non-auto main-axis
      // margins added, and it is used directly as the flex base size.
      if (!flexBasis.hasKind(3)) {
        item.setFlexBaseSize(flexBasis.copy());
      } else {
        // Content-based flex basis: measure the item
        if (mainAxis == 4) {
          // Content-based basis: the main-axis style size is set to auto before measuring, so the
          // measurement is not held to a definite size.
          item.getStyle().setWidth(LayoutUnit.AUTO.copy());
        } else {
          item.getStyle().setHeight(LayoutUnit.AUTO.copy());
        }
        if (mainAxis == 4) {
          // In a row, a nested flex container is measured by its max-content width and any other
          // item by its preferred minimum width.
          item.setFlexBaseSize(LayoutUnit.of(Operators.is(item, FlexContainerBox.class) ? ContentSizing.maxContentWidth(layoutContext, item)
                  : ContentSizing.preferredMinWidth(layoutContext, item)).copy());
        } else {
          // In a column, a clone is given LARGE_VALUE width and LARGE_VALUE room, and its laid-out
          // outer height becomes the base size. Unlike the min-height probe above, this layout
          // receives the caller's placeholder lists.
          Box2 probeBox = Operators.is(item, AtomicInlineBox.class) ? item.cloneBox()
                  : ((BlockContainerBox) item).cloneWithChildren(item.getChildren());
          probeBox.setWidth(LayoutUnit.LARGE_VALUE.copy());
          item.setFlexBaseSize(BlockLayout.layout(layoutContext, probeBox, LayoutUnit.LARGE_VALUE.copy(), itemSelector, measureBox[0], deviceSize,
                  containerTakesWholePageHeight, allPlaceholdersFromTheLine, absolutePlaceholdersForReflow, linePlaceholders,
                  new List2<LayoutUnit>())
                  .getBox().getOuterHeight().copy());
        }
      }
      // Row: the item's padding, border and non-auto horizontal margins are summed into extraSize.
      // That sum is combined with the base size and the min and max widths, and the float result
      // is stored as the hypothetical main size used for line breaking and free-space checks.
      if (mainAxis == 4) {
        LayoutUnit baseSize = item.getFlexBaseSize().copy();
        LayoutUnit extraSize = LayoutUnit.add(LayoutUnit.add(LayoutUnit.add(item.getPaddingLeft(), item.getPaddingRight()), item.getBorderLeft()), item.getBorderRight());
        if (!item.getMarginLeft().isAuto()) {
          extraSize = LayoutUnit.add(extraSize, item.getMarginLeft());
        }
        if (!item.getMarginRight().isAuto()) {
          extraSize = LayoutUnit.add(extraSize, item.getMarginRight());
        }
        LayoutUnit outerBaseSize = LayoutUnit.add(baseSize, extraSize);
        item.setHypotheticalMainSize(LayoutUnit.add(LayoutUnit.max(item.getMinWidth(), LayoutUnit.min(outerBaseSize, item.getMaxWidth())), extraSize).getValue());
      }
      // Column: the base size is clamped between the item's min and max height. Example: base 300,
      // min 50, max 200 give 200; a base of 20 gives 50.
      if (mainAxis == 8) {
        item.setHypotheticalMainSize(LayoutUnit.toFloat(LayoutUnit.max(item.getMinHeight().copy(), LayoutUnit.min(item.getFlexBaseSize().copy(), item.getMaxHeight().copy()).copy())));
      }
      return true;
    }, o -> {});
    // Once the item sizes are known, the container's own main size is settled; it then serves as
    // maxLineMainSize for wrapping below.
    if (mainAxis == 4) {
      // A shrink-to-fit container resolves its width through ShrinkToFitWidth; any other container
      // uses BlockLayout.computeWidths.
      if (flexContainerBox.isShrinkToFit()) {
        ShrinkToFitWidth.resolve(flexContainerBox, layoutContext, parentBox);
      } else {
        BlockLayout.computeWidths(layoutContext, flexContainerBox, parentBox);
      }
    } else if (!flexContainerBox.getStyle().getHeight().isAuto()) {
      flexContainerBox.setHeight(flexContainerBox.getStyle().getHeight().copy());
    } else {
      // Column with an auto height: the height starts at 0 and adds each in-flow item's
      // hypothetical size plus its vertical padding and border. Example: items of 100 and 50, each
      // with paddings 5 and 5 and no border, give 110 + 60 = 170.
      flexContainerBox.setHeight(LayoutUnit.of(0).copy());
      for (int i = 0; i < flexItems.size(); i++) {
        Box2 flexItem = flexItems.get(i);
        if (flexItem.isInFlow()) {
          LayoutUnit outerSize = LayoutUnit.add(LayoutUnit.add(LayoutUnit.add(LayoutUnit.add(LayoutUnit.of(flexItem.getHypotheticalMainSize()), flexItem.getPaddingTop()), flexItem.getPaddingBottom()), flexItem.getBorderTop()),
                  flexItem.getBorderBottom()).copy();
          flexContainerBox.setHeight(LayoutUnit.add(flexContainerBox.getHeight(), outerSize).copy());
        }
      }
    }

    // Collect flex items into flex lines
    List2 flexLines = new List2<>();
    List2 currentLine = new List2<>();
    float lineMainSize = 0.0F;
    // The wrap limit is the container's main size as just settled, not the available main size
    // computed at the start.
    LayoutUnit maxLineMainSize = (mainAxis == 4 ? flexContainerBox.getWidth() : flexContainerBox.getHeight()).copy();
    // Items are paired with their order property and sorted by it. selectIndexed then numbers
    // them, so the index stored with each item is its position after sorting, not its place among
    // the children.
    GenericEnumerable itemsWithOrder = Linq.select(Box2.class,
            KeyValuePair2.class, flexItems.items(), itemBox -> FloatPairFactory.pair(itemBox, Integer.valueOf(itemBox.getStyle().getOrder())));
    List2 orderedItems = Linq.toList(Linq.orderBy(KeyValuePair2.class,
            Integer.class, itemsWithOrder, pair -> pair.getItem2()));
    Iterator iterator = Linq.selectIndexed(TypeHelper.inferred(),
            TypeHelper.inferred(), orderedItems,
            (pair, index) -> FloatPairFactory.pair(index, pair.getItem1())).iterator();
    try {
      while (iterator.hasNext()) {
        KeyValuePair2 entry = (KeyValuePair2) iterator.next();
        int index = (Integer) entry.getItem1();
        Box2 flexItem = (Box2) entry.getItem2();
        // Out-of-flow items join no line.
        if (!flexItem.isInFlow()) {
          continue;
        }
        // The running sum includes the current item before the check, and a break happens only
        // when flex-wrap is not 0. Example with limit 300 and sizes 200, 150, 400: reaching 350
        // closes [200] and starts [150]; reaching 550 closes [150] and starts [400], which is
        // added after the loop. If the line is still empty when a single item overflows, that item
        // gets a line to itself and the next line starts empty with a sum of 0.
        lineMainSize += flexItem.getHypotheticalMainSize();
        if (flexContainerBox.getStyle().getFlexWrap() != 0 && LayoutUnit.greaterThan(LayoutUnit.of(lineMainSize), maxLineMainSize)) {
          if (currentLine.size() > 0) {
            flexLines.addItem(new FlexLine<>(currentLine));
            currentLine = Linq.toList(ArrayUtil.asEnumerable(new KeyValuePair2[]{FloatPairFactory.pair(Integer.valueOf(index),
                    flexItem)}));
            lineMainSize = flexItem.getHypotheticalMainSize();
            continue;
          }
          currentLine.addItem(FloatPairFactory.pair(Integer.valueOf(index), flexItem));
          flexLines.addItem(new FlexLine<>(currentLine));
          currentLine = new List2<>();
          lineMainSize = 0.0F;
          continue;
        }
        currentLine.addItem(FloatPairFactory.pair(Integer.valueOf(index), flexItem));
      }
    } finally {
      // The iterator is disposed in the finally block only when it implements Disposable; every
      // iterator loop in this class follows the same pattern.
      if (Operators.is(iterator, Disposable.class)) {
        ((Disposable) iterator).dispose();
      }
    }
    // The last open line is added only if it has items, so a container with no in-flow children
    // yields no lines.
    if (currentLine.size() > 0) {
      flexLines.addItem(new FlexLine<>(currentLine));
    }
    // Flex-wrap 2 reverses the order of the lines, and flex direction 1 or 3 reverses the items
    // inside each line. flexLayout treats direction 1 as a row direction, so this reversal does
    // not depend on which axis is main.
    if (flexContainerBox.getStyle().getFlexWrap() == 2) {
      flexLines.reverse();
    }
    if (flexContainerBox.getStyle().getFlexDirection() == 3 || flexContainerBox.getStyle().getFlexDirection() == 1) {
      Iterator reverseIterator = flexLines.iterator();
      try {
        while (reverseIterator.hasNext()) {
          ((FlexLine) reverseIterator.next()).reverse();
        }
      } finally {
        if (Operators.is(reverseIterator, Disposable.class)) {
          ((Disposable) reverseIterator).dispose();
        }
      }
    }

    // Resolve the flexible lengths
    Iterator lineIterator = flexLines.iterator();
    // Each line is resolved separately. It grows when the sum of its hypothetical sizes is
    // strictly less than the available main size; an equal or larger sum makes it shrink.
    try {
      while (lineIterator.hasNext()) {
        FlexLine line = (FlexLine) lineIterator.next();
        String mode;
        if (LayoutUnit.lessThan(LayoutUnit.of(Linq.sum(Linq.select(TypeHelper.inferred(),
                Float.class, line,
                pair -> ((Box2) pair.getItem2()).getHypotheticalMainSize()))
                .floatValue()), availableMainSize[0])) {
          mode = "grow";
        } else {
          mode = "shrink";
        }
        for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
          ((Integer) entry.getItem1()).intValue();
          Box2 flexItem = (Box2) entry.getItem2();
          if ("grow".equals(mode)) {
            // The flex value first holds the grow or shrink factor for the chosen mode. Later in
            // each pass it is reused to hold the min/max violation.
            flexItem.setFlexValue(flexItem.getStyle().getFlexGrow().asFloat());
          } else {
            flexItem.setFlexValue(flexItem.getStyle().getFlexShrink().asFloat());
          }
          // Items without a flex factor, or whose base size already violates the direction, are frozen
          if (flexItem.getFlexFactor() != 0 && (!"grow".equals(mode) || !LayoutUnit.greaterThan(flexItem.getFlexBaseSize(), LayoutUnit.of(flexItem.getHypotheticalMainSize())))
                  && (!"shrink".equals(mode) || !LayoutUnit.lessThan(flexItem.getFlexBaseSize(), LayoutUnit.of(flexItem.getHypotheticalMainSize())))) {
            flexItem.setFrozen(false);
            continue;
          }
          // Frozen items keep their hypothetical size as their target and count as fixed space
          // from here on.
          flexItem.setTargetMainSize(flexItem.getHypotheticalMainSize());
          flexItem.setFrozen(true);
        }
        // The initial free space is the available main size minus frozen targets and unfrozen base
        // sizes. Example: available 600, one frozen target of 100, unfrozen bases of 150 and 200
        // give 150.
        LayoutUnit initialFreeSpace = availableMainSize[0].copy();
        for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
          ((Integer) entry.getItem1()).intValue();
          Box2 flexItem = (Box2) entry.getItem2();
          if (flexItem.isFrozen()) {
            initialFreeSpace = LayoutUnit.subtract(initialFreeSpace, LayoutUnit.of(flexItem.getTargetMainSize()));
            continue;
          }
          initialFreeSpace = LayoutUnit.subtract(initialFreeSpace, flexItem.getFlexBaseSize());
        }
        // Each pass recomputes the remaining space the same way, along with the integer sum of the
        // unfrozen items' flex factors. Passes repeat until every item in the line is frozen.
        while (Enumerables.count(Linq.where(TypeHelper.inferred(),
                line, pair -> ((Box2) pair.getItem2()).isFrozen()))
                != line.size()) {
          int totalFlexFactor = 0;
          LayoutUnit remainingFreeSpace = availableMainSize[0].copy();
          for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
            ((Integer) entry.getItem1()).intValue();
            Box2 flexItem = (Box2) entry.getItem2();
            if (flexItem.isFrozen()) {
              remainingFreeSpace = LayoutUnit.subtract(remainingFreeSpace, LayoutUnit.of(flexItem.getTargetMainSize()));
              continue;
            }
            remainingFreeSpace = LayoutUnit.subtract(remainingFreeSpace, flexItem.getFlexBaseSize());
            totalFlexFactor += flexItem.getFlexFactor();
          }
          // A factor sum below 1 scales the initial free space by that integer sum, so a sum of 0
          // makes it 0.
          if (totalFlexFactor < 1) {
            LayoutUnit.multiply(initialFreeSpace, LayoutUnit.of(totalFlexFactor)).copyTo(initialFreeSpace);
          }
          // The MAX_VALUE sentinel is replaced by LARGE_VALUE in both free-space values before
          // they are compared and scaled.
          if (LayoutUnit.areEqual(initialFreeSpace, LayoutUnit.MAX_VALUE)) {
            LayoutUnit.LARGE_VALUE.copyTo(initialFreeSpace);
          }
          if (LayoutUnit.areEqual(remainingFreeSpace, LayoutUnit.MAX_VALUE)) {
            LayoutUnit.LARGE_VALUE.copyTo(remainingFreeSpace);
          }
          // Positive values are rounded with MathHelper.round and converted by castToFloat before
          // comparing; non-positive ones compare as NONE. When the rounded initial space is the
          // smaller, the unrounded initial value replaces the remaining space. Example: initial
          // 150.4 and remaining 200 compare as 150 < 200, so remaining becomes 150.4.
          if (LayoutUnit.lessThan((LayoutUnit.greaterThan(initialFreeSpace, LayoutUnit.of(0))
                  ? LayoutUnit.of(Operators.castToFloat(Double.valueOf(MathHelper.round(LayoutUnit.toFloat(initialFreeSpace))),
                  14)) : LayoutUnit.NONE).copy(),
                  (LayoutUnit.greaterThan(remainingFreeSpace, LayoutUnit.of(0))
                  ? LayoutUnit.of(Operators.castToFloat(Double.valueOf(MathHelper.round(LayoutUnit.toFloat(remainingFreeSpace))),
                  14)) : LayoutUnit.NONE).copy())) {
            initialFreeSpace.copyTo(remainingFreeSpace);
          }
          // With no space to distribute, unfrozen items take their base size as their target.
          if (LayoutUnit.areEqual(remainingFreeSpace, LayoutUnit.ZERO)) {
            for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
              ((Integer) entry.getItem1()).intValue();
              Box2 flexItem = (Box2) entry.getItem2();
              if (!flexItem.isFrozen()) {
                flexItem.setTargetMainSize(LayoutUnit.toFloat(flexItem.getFlexBaseSize()));
              }
            }
          } else {
            // Each unfrozen item's scaled shrink factor is its base size less horizontal padding
            // and border, times flex-shrink. Flex-grow values are truncated to integers before
            // summing. Example: base 200, paddings 10 and 10, shrink 1 give 180.
            float totalScaledShrinkFactor = 0.0F;
            int totalFlexGrow = 0;
            for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
              ((Integer) entry.getItem1()).intValue();
              Box2 flexItem = (Box2) entry.getItem2();
              if (!flexItem.isFrozen()) {
                flexItem.setScaledShrinkFactor(LayoutUnit.toFloat(LayoutUnit.multiply(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(flexItem.getFlexBaseSize(), flexItem.getPaddingLeft()), flexItem.getPaddingRight()),
                        flexItem.getBorderRight()), flexItem.getBorderLeft()).copy(), flexItem.getStyle().getFlexShrink())));
                totalScaledShrinkFactor += flexItem.getScaledShrinkFactor();
                totalFlexGrow += LayoutUnit.toInt(flexItem.getStyle().getFlexGrow());
              }
            }
            // Distribute the free space according to the flex factors
            for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
              ((Integer) entry.getItem1()).intValue();
              Box2 flexItem = (Box2) entry.getItem2();
              if (!flexItem.isFrozen()) {
                if ("grow".equals(mode)) {
                  // Grow: each unfrozen item gets its base plus the remaining space times its
                  // flex-grow over the integer total. Example: remaining 150 with grows of 1 and 2
                  // adds 50 and 100.
                  LayoutUnit growRatio = LayoutUnit.divide(flexItem.getStyle().getFlexGrow(), LayoutUnit.of(totalFlexGrow)).copy();
                  flexItem.setTargetMainSize(LayoutUnit.toFloat(LayoutUnit.add(flexItem.getFlexBaseSize(), LayoutUnit.multiply(remainingFreeSpace, growRatio))));
                  continue;
                }
                if ("shrink".equals(mode)) {
                  // Shrink: with a zero total scaled factor, items stay at their base size.
                  // Otherwise the negative remaining space is split by scaled factor. Example:
                  // remaining -60 and scaled factors of 180 and 120 give ratios of 0.6 and 0.4, so
                  // -36 and -24.
                  if (totalScaledShrinkFactor == 0.0F) {
                    flexItem.setTargetMainSize(LayoutUnit.toFloat(flexItem.getFlexBaseSize()));
                    continue;
                  }
                  float shrinkRatio = flexItem.getScaledShrinkFactor() / totalScaledShrinkFactor;
                  flexItem.setTargetMainSize(LayoutUnit.toFloat(LayoutUnit.add(flexItem.getFlexBaseSize(), LayoutUnit.multiply(remainingFreeSpace, LayoutUnit.of(shrinkRatio)))));
                }
              }
            }
          }
          // Clamp the target sizes by min/max and record the violations
          for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
            ((Integer) entry.getItem1()).intValue();
            Box2 flexItem = (Box2) entry.getItem2();
            // The flex value is reset to 0 for every item, frozen ones included, so only unfrozen
            // items can contribute a violation. Above max, the excess is added as a positive
            // amount; below min, the shortfall is added as a negative amount. A negative target is
            // replaced by 0, and its magnitude overwrites the value. Example: a target of 250 with
            // max 200 records +50 and becomes 200.
            flexItem.setFlexValue(0.0F);
            if (flexItem.isFrozen()) {
              continue;
            }
            float maxSize;
            float minSize;
            if (mainAxis == 4) {
              maxSize = LayoutUnit.toFloat(flexItem.getMaxWidth());
              minSize = LayoutUnit.toFloat(flexItem.getMinWidth());
            } else {
              maxSize = LayoutUnit.toFloat(flexItem.getMaxHeight());
              minSize = LayoutUnit.toFloat(flexItem.getMinHeight());
            }
            if (flexItem.getTargetMainSize() > maxSize) {
              flexItem.setFlexValue(flexItem.getFlexValue() + (flexItem.getTargetMainSize() - maxSize));
              flexItem.setTargetMainSize(maxSize);
            }
            if (flexItem.getTargetMainSize() < minSize) {
              flexItem.setFlexValue(flexItem.getFlexValue() + (flexItem.getTargetMainSize() - minSize));
              flexItem.setTargetMainSize(minSize);
            }
            if (flexItem.getTargetMainSize() < 0.0F) {
              flexItem.setFlexValue(-flexItem.getTargetMainSize());
              flexItem.setTargetMainSize(0.0F);
            }
          }
          // The sum of all violations in the line decides which items freeze next.
          float totalViolation = Linq.sum(Linq.select(TypeHelper.inferred(),
                  Float.class, line,
                  pair -> ((Box2) pair.getItem2()).getFlexValue()));
          // Freeze over-flexed items
          for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
            ((Integer) entry.getItem1()).intValue();
            Box2 flexItem = (Box2) entry.getItem2();
            // A zero total freezes every item, which ends the loop. A positive total freezes only
            // items with positive violations, and a negative total only those with negative ones;
            // the rest are redistributed in the next pass.
            if (totalViolation == 0.0F) {
              flexItem.setFrozen(true);
              continue;
            }
            if (totalViolation > 0.0F && flexItem.getFlexValue() > 0.0F) {
              flexItem.setFrozen(true);
              continue;
            }
            if (totalViolation < 0.0F && flexItem.getFlexValue() < 0.0F) {
              flexItem.setFrozen(true);
            }
          }
        }
        // Set the final main size of the items
        for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
          ((Integer) entry.getItem1()).intValue();
          // Targets include padding, border and non-auto margins, so these are taken off to get
          // the content size. Example: target 300, borders 1 and 1, paddings 10 and 10, margins 5
          // and 5 give 268.
          Box2 flexItem = (Box2) entry.getItem2();
          if (mainAxis == 4) {
            flexItem.setWidth(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.of(flexItem.getTargetMainSize()), flexItem.getBorderLeft()), flexItem.getBorderRight()), flexItem.getPaddingLeft()),
                    flexItem.getPaddingRight()).copy());
            if (!flexItem.getMarginLeft().isAuto()) {
              flexItem.setWidth(LayoutUnit.subtract(flexItem.getWidth(), flexItem.getMarginLeft()).copy());
            }
            if (!flexItem.getMarginRight().isAuto()) {
              flexItem.setWidth(LayoutUnit.subtract(flexItem.getWidth(), flexItem.getMarginRight()).copy());
            }
            continue;
          }
          flexItem.setHeight(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.subtract(LayoutUnit.of(flexItem.getTargetMainSize()), flexItem.getBorderTop()), flexItem.getBorderBottom()), flexItem.getPaddingTop()),
                  flexItem.getPaddingBottom()).copy());
          if (!flexItem.getMarginTop().isAuto()) {
            flexItem.setHeight(LayoutUnit.subtract(flexItem.getHeight(), flexItem.getMarginTop()).copy());
          }
          if (!flexItem.getMarginBottom().isAuto()) {
            flexItem.setHeight(LayoutUnit.subtract(flexItem.getHeight(), flexItem.getMarginBottom()).copy());
          }
        }
      }
    } finally {
      if (Operators.is(lineIterator, Disposable.class)) {
        ((Disposable) lineIterator).dispose();
      }
    }

    // Determine the hypothetical cross size of each item
    List2 sizedLines = new List2<>();
    // Each item is laid out on a clone, with MAX_VALUE room and measureBox as the parent, to find
    // its cross size and baseline. Auto top and bottom margins on the item are set to 0 first,
    // whichever axis is the cross axis.
    Iterator sizingIterator = flexLines.iterator();
    try {
      while (sizingIterator.hasNext()) {
        Iterable lineItems = (FlexLine) sizingIterator.next();
        FlexLine sizedLine = new FlexLine<>();
        for (KeyValuePair2 entry : (Iterable<KeyValuePair2>) lineItems) {
          int index = (Integer) entry.getItem1();
          Box2 flexItem = (Box2) entry.getItem2();
          if (flexItem.getMarginTop().isAuto()) {
            flexItem.setMarginTop(LayoutUnit.of(0).copy());
          }
          if (flexItem.getMarginBottom().isAuto()) {
            flexItem.setMarginBottom(LayoutUnit.of(0).copy());
          }
          Box2 layoutBox = Operators.is(flexItem,
                  AtomicInlineBox.class) ? flexItem.cloneBox()
                  : ((BlockContainerBox) flexItem).cloneWithChildren(flexItem.getChildren());
          BlockLayout.prepare(layoutContext, layoutBox, measureBox[0]);
          LayoutResult layoutResult = BlockLayout.layoutBlock(layoutContext, layoutBox, LayoutUnit.MAX_VALUE.copy(), null, measureBox[0], deviceSize, containerTakesWholePageHeight,
                  allPlaceholdersFromTheLine, linePlaceholders, absolutePlaceholdersForReflow,
                  new List2<LayoutUnit>());
          Box2 resultBox = layoutResult.getBox();
          List2 resultMargins = layoutResult.getMargins();
          // The baseline comes from line boxes in the laid-out result; if none is found, it counts
          // as 0.
          Float baseline = Baselines.findBaseline(resultBox,
                  ArrayUtil.unwrapArray(ArrayUtil.wrap((Object) new BoxType[]{BoxType.LINE})));
          if (baseline == null) {
            baseline = 0.0F;
          }
          flexItem.setBaseline(Float.valueOf(baseline.floatValue()));
          // A vertical cross axis takes the laid-out height and adds the result's collapsed
          // margins to the bottom margin. A horizontal one takes the item's min-content width.
          if (crossAxis == 8) {
            flexItem.setHeight(resultBox.getHeight().copy());
            flexItem.setMarginBottom(LayoutUnit.add(flexItem.getMarginBottom(), BlockLayout.collapseMargins(resultMargins)).copy());
          } else {
            flexItem.setWidth(LayoutUnit.of(ContentSizing.minContentWidth(layoutContext, flexItem, false)).copy());
          }
          sizedLine.addItem(FloatPairFactory.pair(Integer.valueOf(index), flexItem));
        }
        // Only lines that received items are kept, and sizedLines is the list used from here on.
        if (sizedLine.size() > 0) {
          sizedLines.addItem(sizedLine);
        }
      }
    } finally {
      if (Operators.is(sizingIterator, Disposable.class)) {
        ((Disposable) sizingIterator).dispose();
      }
    }
    List2 resultLines = sizedLines;

    // Calculate the cross size of each flex line
    LayoutUnit containerCrossSize = (crossAxis == 4 ? flexContainerBox.getWidth() : flexContainerBox.getHeight()).copy();
    // A single line in a container with a definite cross size simply takes that size. Otherwise
    // each line's cross size is the larger of the baseline group's ascent plus descent and the
    // largest outer cross size among the other items.
    if (resultLines.size() == 1 && !containerCrossSize.isAuto()) {
      ((FlexLine) resultLines.get_Item(0)).setCrossSize(containerCrossSize.copy());
    } else {
      Iterator crossIterator = resultLines.iterator();
      try {
        while (crossIterator.hasNext()) {
          FlexLine line = (FlexLine) crossIterator.next();
          List2 baselineItems = new List2<>();
          List2 otherItems = new List2<>();
          for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
            ((Integer) entry.getItem1()).intValue();
            Box2 flexItem = (Box2) entry.getItem2();
            int alignSelf = flexItem.getStyle().getAlignSelf();
            // An item joins the baseline group only in row directions 0 and 1, with align-self 5
            // and both vertical margins non-auto. The raw align-self is checked here, without
            // resolving 7 to align-items.
            if (flexContainerBox.getStyle().getFlexDirection() != 0 && flexContainerBox.getStyle().getFlexDirection() != 1 || alignSelf != 5 || flexItem.getMarginTop().isAuto() || flexItem.getMarginBottom().isAuto()) {
              otherItems.addItem(flexItem);
              continue;
            }
            baselineItems.addItem(flexItem);
          }
          LayoutUnit maxAscent = LayoutUnit.ZERO.copy();
          LayoutUnit maxDescent = LayoutUnit.ZERO.copy();
          Iterator baselineIterator = baselineItems.iterator();
          try {
            while (baselineIterator.hasNext()) {
              Box2 flexItem = (Box2) baselineIterator.next();
              Float baseline = flexItem.getBaseline();
              if (baseline == null) {
                baseline = 0.0F;
              }
              // Ascent is the baseline minus the item's Y, and descent is its outer height minus
              // the ascent. Example: item A with ascent 20 and outer 50 (descent 30) and item B
              // with ascent 30 and outer 40 (descent 10) give 30 + 30 = 60.
              LayoutUnit ascent = LayoutUnit.subtract(LayoutUnit.of(baseline.floatValue()), flexItem.getY()).copy();
              LayoutUnit.max(maxAscent.copy(), ascent.copy()).copyTo(maxAscent);
              LayoutUnit.max(maxDescent.copy(), LayoutUnit.subtract(flexItem.getOuterHeight(), ascent).copy()).copyTo(maxDescent);
            }
          } finally {
            if (Operators.is(baselineIterator, Disposable.class)) {
              ((Disposable) baselineIterator).dispose();
            }
          }
          LayoutUnit baselineCrossSize = LayoutUnit.add(maxAscent, maxDescent).copy();
          LayoutUnit maxOuterCrossSize = LayoutUnit.ZERO.copy();
          // With other items present, the maximum starts from NONE; with none, it stays ZERO and
          // the baseline items alone decide.
          if (otherItems.size() != 0) {
            LayoutUnit.NONE.copyTo(maxOuterCrossSize);
            Iterator otherIterator = otherItems.iterator();
            try {
              while (otherIterator.hasNext()) {
                Box2 flexItem = (Box2) otherIterator.next();
                LayoutUnit outerCrossSize = new LayoutUnit();
                if (crossAxis == 8) {
                  flexItem.getBorderBoxHeight().copyTo(outerCrossSize);
                  if (!flexItem.getMarginTop().isAuto()) {
                    LayoutUnit.add(outerCrossSize, flexItem.getMarginTop()).copyTo(outerCrossSize);
                  }
                  if (!flexItem.getMarginBottom().isAuto()) {
                    LayoutUnit.add(outerCrossSize, flexItem.getMarginBottom()).copyTo(outerCrossSize);
                  }
                } else {
                  flexItem.getBorderBoxWidth().copyTo(outerCrossSize);
                  if (!flexItem.getMarginLeft().isAuto()) {
                    LayoutUnit.add(outerCrossSize, flexItem.getMarginLeft()).copyTo(outerCrossSize);
                  }
                  if (!flexItem.getMarginRight().isAuto()) {
                    LayoutUnit.add(outerCrossSize, flexItem.getMarginRight()).copyTo(outerCrossSize);
                  }
                }
                // The outer cross size is the border-box size plus any non-auto cross margins.
                LayoutUnit.max(outerCrossSize.copy(), maxOuterCrossSize.copy()).copyTo(maxOuterCrossSize);
              }
            } finally {
              if (Operators.is(otherIterator, Disposable.class)) {
                ((Disposable) otherIterator).dispose();
              }
            }
          }
          line.setCrossSize(LayoutUnit.max(baselineCrossSize.copy(), maxOuterCrossSize.copy()).copy());
        }
      } finally {
        if (Operators.is(crossIterator, Disposable.class)) {
          ((Disposable) crossIterator).dispose();
        }
      }
    }
    // A lone line is clamped between the container's min and max cross sizes, with an auto limit
    // replaced by NONE.
    if (resultLines.size() == 1) {
      FlexLine onlyLine = (FlexLine) resultLines.get_Item(0);
      LayoutUnit minCrossSize = (crossAxis == 4 ? flexContainerBox.getMinWidth() : flexContainerBox.getMinHeight()).copy();
      if (minCrossSize.isAuto()) {
        LayoutUnit.NONE.copyTo(minCrossSize);
      }
      LayoutUnit maxCrossSize = (crossAxis == 4 ? flexContainerBox.getMaxWidth() : flexContainerBox.getMaxHeight()).copy();
      if (maxCrossSize.isAuto()) {
        LayoutUnit.NONE.copyTo(maxCrossSize);
      }
      onlyLine.setCrossSize(LayoutUnit.max(minCrossSize.copy(), LayoutUnit.min(onlyLine.getCrossSize().copy(), maxCrossSize.copy()).copy()).copy());
    }

    // align-content: stretch
    if (flexContainerBox.getStyle().getAlignContent() == 6) {
      // The stretch target is the explicit style height for a vertical cross axis. For a
      // horizontal cross axis on a block-level container, it is the style width, falling back to
      // the available cross size when that is auto. In other cases it stays UNDEFINED and the
      // lines keep their sizes.
      LayoutUnit stretchTarget = LayoutUnit.UNDEFINED.copy();
      if (crossAxis == 8 && !flexContainerBox.getStyle().getHeight().isAuto()) {
        flexContainerBox.getStyle().getHeight().copyTo(stretchTarget);
      } else if (crossAxis == 4 && Operators.is(flexContainerBox,
              BlockLevelBox.class)) {
        if (flexContainerBox.getStyle().getWidth().isAuto()) {
          availableCrossSize.copyTo(stretchTarget);
        } else {
          flexContainerBox.getStyle().getWidth().copyTo(stretchTarget);
        }
      }
      if (LayoutUnit.notEqual(stretchTarget, LayoutUnit.UNDEFINED)) {
        LayoutUnit extraCrossSpace = LayoutUnit.subtract(stretchTarget,
                LayoutUnit.of(Linq.sumBy(LayoutUnit.class,
                Linq.select(TypeHelper.inferred(),
                LayoutUnit.class, resultLines, lineValue -> lineValue.getCrossSize()), (Func<LayoutUnit, Float>) size -> size.getValue()).floatValue()))
                .copy();
        // Positive extra space is split evenly across the lines. Example: a target of 300 with
        // lines of 100 and 80 leaves 120, so they become 160 and 140.
        if (LayoutUnit.greaterThan(extraCrossSpace, LayoutUnit.of(0))) {
          Iterator stretchIterator = resultLines.iterator();
          try {
            while (stretchIterator.hasNext()) {
              FlexLine line = (FlexLine) stretchIterator.next();
              line.setCrossSize(LayoutUnit.add(line.getCrossSize(), LayoutUnit.divide(extraCrossSpace, LayoutUnit.of(resultLines.size()))).copy());
            }
          } finally {
            if (Operators.is(stretchIterator, Disposable.class)) {
              ((Disposable) stretchIterator).dispose();
            }
          }
        }
      }
    }

    // align-self: stretch
    Iterator stretchItemsIterator = resultLines.iterator();
    try {
      while (stretchItemsIterator.hasNext()) {
        FlexLine line = (FlexLine) stretchItemsIterator.next();
        for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
          ((Integer) entry.getItem1()).intValue();
          Box2 flexItem = (Box2) entry.getItem2();
          int alignSelf = flexItem.getStyle().getAlignSelf();
          if (alignSelf == 7) {
            alignSelf = flexContainerBox.getStyle().getAlignItems();
          }
          if (alignSelf == 6 && (crossAxis == 4 ? flexContainerBox.getWidth() : flexContainerBox.getHeight()).isAuto()) {
            KeyValuePair2 crossMargins = crossAxis == 8 ? FloatPairFactory.pair(flexItem.getMarginTop().copy(), flexItem.getMarginBottom().copy())
                    : FloatPairFactory.pair(flexItem.getMarginLeft().copy(), flexItem.getMarginRight().copy());
            if ((crossAxis == 4 ? flexContainerBox.getWidth() : flexContainerBox.getHeight()).isAuto() && !((LayoutUnit) crossMargins.getItem1()).isAuto()
                    && !((LayoutUnit) crossMargins.getItem2()).isAuto()) {
              LayoutUnit lineCrossSize = line.getCrossSize();
              LayoutUnit stretchedSize;
              if (crossAxis == 8) {
                stretchedSize = LayoutUnit.subtract(lineCrossSize,
                        LayoutUnit.add(LayoutUnit.add(LayoutUnit.add(LayoutUnit.add(LayoutUnit.add(flexItem.getMarginTop(), flexItem.getMarginBottom()), flexItem.getBorderTop()),
                        flexItem.getBorderBottom()), flexItem.getPaddingTop()), flexItem.getPaddingBottom()));
              } else {
                stretchedSize = LayoutUnit.subtract(lineCrossSize,
                        LayoutUnit.add(LayoutUnit.add(LayoutUnit.add(LayoutUnit.add(LayoutUnit.add(flexItem.getMarginLeft(), flexItem.getMarginRight()), flexItem.getBorderLeft()),
                        flexItem.getBorderRight()), flexItem.getPaddingLeft()), flexItem.getPaddingRight()));
              }
              if (crossAxis == 4) {
                flexItem.setWidth(stretchedSize.copy());
                continue;
              }
              flexItem.setHeight(stretchedSize.copy());
            }
          }
        }
      }
    } finally {
      if (Operators.is(stretchItemsIterator, Disposable.class)) {
        ((Disposable) stretchItemsIterator).dispose();
      }
    }

    // Main-axis alignment
    LayoutUnit mainStart = (mainAxis == 4 ? flexContainerBox.getContentX() : flexContainerBox.getContentY()).copy();
    // Justify values 0 and 1 are swapped for directions 1 and 3, the same directions whose line
    // items were reversed earlier.
    int justifyContent = flexContainerBox.getStyle().getJustifyContent();
    if (flexContainerBox.getStyle().getFlexDirection() == 3 || flexContainerBox.getStyle().getFlexDirection() == 1) {
      if (justifyContent == 0) {
        justifyContent = 1;
      } else if (justifyContent == 1) {
        justifyContent = 0;
      }
    }
    Iterator mainAlignIterator = resultLines.iterator();
    try {
      while (mainAlignIterator.hasNext()) {
        FlexLine line = (FlexLine) mainAlignIterator.next();
        LayoutUnit freeSpace = new LayoutUnit();
        LayoutUnit position = mainStart.copy();
        // Free space is the container's main size minus each item's border-box size and non-auto
        // main margins. Example: width 500, border boxes of 100 and 150, and margins of 10 on each
        // side of both give 230.
        if (mainAxis == 4) {
          freeSpace = LayoutUnit.of(LayoutUnit.toFloat(flexContainerBox.getWidth()));
          for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
            ((Integer) entry.getItem1()).intValue();
            Box2 flexItem = (Box2) entry.getItem2();
            freeSpace = LayoutUnit.subtract(freeSpace, flexItem.getBorderBoxWidth());
            if (!flexItem.getMarginLeft().isAuto()) {
              freeSpace = LayoutUnit.subtract(freeSpace, flexItem.getMarginLeft());
            }
            if (!flexItem.getMarginRight().isAuto()) {
              freeSpace = LayoutUnit.subtract(freeSpace, flexItem.getMarginRight());
            }
          }
        } else {
          flexContainerBox.getHeight().copyTo(freeSpace);
          for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
            ((Integer) entry.getItem1()).intValue();
            Box2 flexItem = (Box2) entry.getItem2();
            freeSpace = LayoutUnit.subtract(freeSpace, flexItem.getBorderBoxHeight());
            if (!flexItem.getMarginTop().isAuto()) {
              freeSpace = LayoutUnit.subtract(freeSpace, flexItem.getMarginTop());
            }
            if (!flexItem.getMarginBottom().isAuto()) {
              freeSpace = LayoutUnit.subtract(freeSpace, flexItem.getMarginBottom());
            }
          }
        }
        // Auto main-axis margins are counted across the line. When there are any, they share the
        // free space equally and the free space drops to 0, so the justify offsets below add
        // nothing. Example: 230 with two auto margins gives 115 each.
        int autoMarginCount = 0;
        for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
          ((Integer) entry.getItem1()).intValue();
          Box2 flexItem = (Box2) entry.getItem2();
          if (mainAxis == 4) {
            if (flexItem.getMarginLeft().isAuto()) {
              autoMarginCount++;
            }
            if (flexItem.getMarginRight().isAuto()) {
              autoMarginCount++;
            }
            continue;
          }
          if (flexItem.getMarginTop().isAuto()) {
            autoMarginCount++;
          }
          if (flexItem.getMarginBottom().isAuto()) {
            autoMarginCount++;
          }
        }
        // Auto margins take the free space
        if (autoMarginCount > 0) {
          LayoutUnit.divide(freeSpace, LayoutUnit.of(autoMarginCount)).copyTo(freeSpace);
          for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
            ((Integer) entry.getItem1()).intValue();
            Box2 flexItem = (Box2) entry.getItem2();
            if (mainAxis == 4) {
              if (flexItem.getMarginLeft().isAuto()) {
                flexItem.setMarginLeft(freeSpace.copy());
              }
              if (flexItem.getMarginRight().isAuto()) {
                flexItem.setMarginRight(freeSpace.copy());
              }
              continue;
            }
            if (flexItem.getMarginTop().isAuto()) {
              flexItem.setMarginTop(freeSpace.copy());
            }
            if (flexItem.getMarginBottom().isAuto()) {
              flexItem.setMarginBottom(freeSpace.copy());
            }
          }
          LayoutUnit.of(0).copyTo(freeSpace);
        }
        // Start offset: value 1 moves by all the free space, value 2 by half, and value 4 by half
        // of one item's share. Example: free space 240 with three items under value 4 starts at 40
        // and steps 80 between items; under value 3 it starts at 0 and steps 120.
        if (justifyContent == 1) {
          LayoutUnit.add(position, freeSpace).copyTo(position);
        } else if (justifyContent == 2) {
          LayoutUnit.add(position, LayoutUnit.divide(freeSpace, LayoutUnit.of(2.0F))).copyTo(position);
        } else if (justifyContent == 4) {
          LayoutUnit.add(position, LayoutUnit.divide(LayoutUnit.divide(freeSpace, LayoutUnit.of(line.size())), LayoutUnit.of(2.0F))).copyTo(position);
        }
        for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
          ((Integer) entry.getItem1()).intValue();
          Box2 flexItem = (Box2) entry.getItem2();
          if (mainAxis == 4) {
            flexItem.setX(position.copy());
            // Value 6 widens each item by an equal share in a row. The widening runs after setX
            // and before the position advances, so the next item follows the widened box.
            if (justifyContent == 6) {
              flexItem.setWidth(LayoutUnit.add(flexItem.getWidth(), LayoutUnit.divide(freeSpace, LayoutUnit.of(line.size()))).copy());
            }
          } else {
            flexItem.setY(position.copy());
          }
          // The cursor advances by the item's outer size along the main axis before any justify
          // gap is added.
          position = LayoutUnit.add(position, mainAxis == 4 ? flexItem.getOuterWidth() : flexItem.getOuterHeight());
          if (justifyContent == 4) {
            LayoutUnit.add(position, LayoutUnit.divide(freeSpace, LayoutUnit.of(line.size()))).copyTo(position);
            continue;
          }
          if (justifyContent == 3 && line.size() > 1) {
            LayoutUnit.add(position, LayoutUnit.divide(freeSpace, LayoutUnit.of(line.size() - 1))).copyTo(position);
          }
        }
      }
    } finally {
      if (Operators.is(mainAlignIterator, Disposable.class)) {
        ((Disposable) mainAlignIterator).dispose();
      }
    }

    // Cross-axis alignment
    LayoutUnit crossPosition = (crossAxis == 8 ? flexContainerBox.getContentY() : flexContainerBox.getContentX()).copy();
    // Lines are stacked from the content edge on the cross axis, and the cursor grows by each
    // line's cross size at the end of the line.
    Iterator crossAlignIterator = resultLines.iterator();
    try {
      while (crossAlignIterator.hasNext()) {
        FlexLine line = (FlexLine) crossAlignIterator.next();
        // For baseline items in a row, the baseline is rebased against the line's cross start
        // (null becomes 0), and the line keeps the largest value as its max baseline.
        line.setMaxBaseline(0.0F);
        for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
          ((Integer) entry.getItem1()).intValue();
          Box2 flexItem = (Box2) entry.getItem2();
          int alignSelf = flexItem.getStyle().getAlignSelf();
          if (alignSelf == 7) {
            alignSelf = flexContainerBox.getStyle().getAlignItems();
          }
          if (alignSelf == 5 && mainAxis == 4) {
            flexItem.setBaseline(Float.valueOf(flexItem.getBaseline() != null ? flexItem.getBaseline().floatValue() - LayoutUnit.toFloat(crossPosition) : 0.0F));
            line.setMaxBaseline(MathHelper.max(line.getMaxBaseline(), flexItem.getBaseline().floatValue()));
          }
        }
        for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) line) {
          ((Integer) entry.getItem1()).intValue();
          Box2 flexItem = (Box2) entry.getItem2();
          KeyValuePair2 crossMargins = crossAxis == 8 ? FloatPairFactory.pair(flexItem.getMarginTop().copy(), flexItem.getMarginBottom().copy())
                  : FloatPairFactory.pair(flexItem.getMarginLeft().copy(), flexItem.getMarginRight().copy());
          // Items with auto cross margins are handled here and skip the positioning that follows,
          // so this loop does not reset their cross coordinate.
          int autoMarginCount = (((LayoutUnit) crossMargins.getItem1()).isAuto() ? 1 : 0) + (((LayoutUnit) crossMargins.getItem2()).isAuto() ? 1 : 0);
          // Cross-axis auto margins take the free space of the line
          if (autoMarginCount > 0) {
            LayoutUnit lineCrossSize = line.getCrossSize().copy();
            LayoutUnit remainingSpace;
            if (crossAxis == 8) {
              remainingSpace = LayoutUnit.subtract(lineCrossSize, flexItem.getBorderBoxHeight());
              if (!flexItem.getMarginTop().isAuto()) {
                remainingSpace = LayoutUnit.subtract(remainingSpace, flexItem.getMarginTop());
              }
              if (!flexItem.getMarginBottom().isAuto()) {
                remainingSpace = LayoutUnit.subtract(remainingSpace, flexItem.getMarginBottom());
              }
            } else {
              remainingSpace = LayoutUnit.subtract(lineCrossSize, flexItem.getBorderBoxWidth());
              if (!flexItem.getMarginLeft().isAuto()) {
                remainingSpace = LayoutUnit.subtract(remainingSpace, flexItem.getMarginLeft());
              }
              if (!flexItem.getMarginRight().isAuto()) {
                remainingSpace = LayoutUnit.subtract(remainingSpace, flexItem.getMarginRight());
              }
            }
            if (LayoutUnit.greaterThan(remainingSpace, LayoutUnit.of(0))) {
              LayoutUnit marginSize = LayoutUnit.divide(remainingSpace, LayoutUnit.of(autoMarginCount));
              if (crossAxis == 8) {
                if (flexItem.getMarginTop().isAuto()) {
                  flexItem.setMarginTop(marginSize.copy());
                }
                if (flexItem.getMarginBottom().isAuto()) {
                  flexItem.setMarginBottom(marginSize.copy());
                }
                continue;
              }
              if (flexItem.getMarginLeft().isAuto()) {
                flexItem.setMarginLeft(marginSize.copy());
              }
              if (flexItem.getMarginRight().isAuto()) {
                flexItem.setMarginRight(marginSize.copy());
              }
              continue;
            }
            if (crossAxis == 8) {
              if (flexItem.getMarginTop().isAuto()) {
                flexItem.setMarginTop(LayoutUnit.of(0).copy());
              }
              flexItem.setMarginBottom(remainingSpace.copy());
              continue;
            }
            if (flexItem.getMarginLeft().isAuto()) {
              flexItem.setMarginLeft(LayoutUnit.of(0).copy());
            }
            flexItem.setMarginRight(remainingSpace.copy());
            continue;
          }
          int alignSelf = flexItem.getStyle().getAlignSelf();
          if (alignSelf == 7) {
            alignSelf = flexContainerBox.getStyle().getAlignItems();
          }
          // Other items start at the line's cross start. Value 1 moves them by the line size minus
          // their outer size, and value 2 by half of that. Example: a line of 100 and an outer
          // size of 40 give offsets of 60 and 30.
          if (crossAxis == 8) {
            flexItem.setY(crossPosition.copy());
          } else {
            flexItem.setX(crossPosition.copy());
          }
          if (alignSelf == 1) {
            if (crossAxis == 8) {
              flexItem.setY(LayoutUnit.add(flexItem.getY(), LayoutUnit.subtract(line.getCrossSize(), flexItem.getOuterHeight())).copy());
              continue;
            }
            flexItem.setX(LayoutUnit.add(flexItem.getX(), LayoutUnit.subtract(line.getCrossSize(), flexItem.getOuterWidth())).copy());
            continue;
          }
          if (alignSelf == 2) {
            if (crossAxis == 8) {
              flexItem.setY(LayoutUnit.add(flexItem.getY(), LayoutUnit.divide(LayoutUnit.subtract(line.getCrossSize(), flexItem.getOuterHeight()), LayoutUnit.of(2.0F))).copy());
              continue;
            }
            flexItem.setX(LayoutUnit.add(flexItem.getX(), LayoutUnit.divide(LayoutUnit.subtract(line.getCrossSize(), flexItem.getOuterWidth()), LayoutUnit.of(2.0F))).copy());
            continue;
          }
          // Baseline alignment moves items only on a vertical cross axis, by the line's max
          // baseline minus the item's baseline.
          if (alignSelf == 5) {
            if (crossAxis == 8) {
              Float baseline = flexItem.getBaseline();
              if (baseline == null) {
                baseline = 0.0F;
              }
              flexItem.setY(LayoutUnit.add(flexItem.getY(), LayoutUnit.of(line.getMaxBaseline() - baseline.floatValue())).copy());
            }
            continue;
          }
          // For stretch with an auto container cross size, crossExtras gathers the cross margins
          // and, under box sizing 0, the padding and border. Only a horizontal cross axis writes
          // the line size minus these into the style width.
          if (alignSelf == 6 && (crossAxis == 4 ? flexContainerBox.getWidth() : flexContainerBox.getHeight()).isAuto()) {
            new LayoutUnit();
            LayoutUnit crossExtras;
            if (crossAxis == 8) {
              crossExtras = LayoutUnit.add(flexItem.getMarginTop(), flexItem.getMarginBottom());
            } else {
              crossExtras = LayoutUnit.add(flexItem.getMarginLeft(), flexItem.getMarginRight());
            }
            if (flexItem.getStyle().getBoxSizing() == 0) {
              if (crossAxis == 8) {
                crossExtras = LayoutUnit.add(crossExtras,
                        LayoutUnit.add(LayoutUnit.add(LayoutUnit.add(flexItem.getPaddingTop(), flexItem.getPaddingBottom()), flexItem.getBorderTop()), flexItem.getBorderBottom()));
              } else {
                crossExtras = LayoutUnit.add(crossExtras,
                        LayoutUnit.add(LayoutUnit.add(LayoutUnit.add(flexItem.getPaddingLeft(), flexItem.getPaddingRight()), flexItem.getBorderLeft()), flexItem.getBorderRight()));
              }
            }
            if (crossAxis == 4) {
              flexItem.getStyle().setWidth(LayoutUnit.subtract(line.getCrossSize(), crossExtras).copy());
            }
          }
        }
        LayoutUnit.add(crossPosition, line.getCrossSize()).copyTo(crossPosition);
      }
    } finally {
      if (Operators.is(crossAlignIterator, Disposable.class)) {
        ((Disposable) crossAlignIterator).dispose();
      }
    }

    // Determine the container cross size and distribute the remaining cross space between the lines
    if ((crossAxis == 4 ? flexContainerBox.getWidth() : flexContainerBox.getHeight()).isAuto()) {
      // An auto container cross size becomes the sum of the line cross sizes. A definite one with
      // several lines leaves free space, which moves the lines by offsets.
      float totalCrossSize = Linq.sumOf(LayoutUnit.class,
              Linq.select(TypeHelper.inferred(),
              LayoutUnit.class, resultLines, lineValue -> lineValue.getCrossSize()), (Func<LayoutUnit, Float>) size -> size.getValue());
      if (crossAxis == 4) {
        flexContainerBox.setWidth(LayoutUnit.of(totalCrossSize).copy());
      } else {
        flexContainerBox.setHeight(LayoutUnit.of(totalCrossSize).copy());
      }
    } else if (resultLines.size() > 1) {
      // Only positive free space moves anything. Every in-flow item gets the running advance;
      // value 1 adds all the free space, value 2 half, and value 4 half a share. After each line,
      // the advance grows by free/(n-1) under value 3 or free/n under value 4. Example: free space
      // 90 with three lines gives 0, 45, 90 under value 3 and 15, 45, 75 under value 4.
      LayoutUnit freeCrossSpace = LayoutUnit.subtract(crossAxis == 4 ? flexContainerBox.getWidth() : flexContainerBox.getHeight(),
              LayoutUnit.of(Linq.sumBy(LayoutUnit.class,
              Linq.select(TypeHelper.inferred(),
              LayoutUnit.class, resultLines, lineValue -> lineValue.getCrossSize()), (Func<LayoutUnit, Float>) size -> size.getValue()).floatValue())).copy();
      // dimension selects whether the offsets go into dx or dy.
      String dimension = crossAxis == 8 ? "dy" : "dx";
      if (LayoutUnit.greaterThan(freeCrossSpace, LayoutUnit.of(0))) {
        float advance = 0.0F;
        Iterator offsetIterator = resultLines.iterator();
        try {
          while (offsetIterator.hasNext()) {
            for (KeyValuePair2 entry : (FlexLine<KeyValuePair2>) offsetIterator.next()) {
              ((Integer) entry.getItem1()).intValue();
              Box2 flexItem = (Box2) entry.getItem2();
              if (flexItem.isInFlow()) {
                flexItem.addOffsets("dx".equals(dimension) ? advance : 0.0F, "dy".equals(dimension) ? advance : 0.0F);
                if (flexContainerBox.getStyle().getAlignContent() == 1) {
                  flexItem.addOffsets("dx".equals(dimension) ? LayoutUnit.toFloat(freeCrossSpace) : 0.0F,
                          "dy".equals(dimension) ? LayoutUnit.toFloat(freeCrossSpace) : 0.0F);
                  continue;
                }
                if (flexContainerBox.getStyle().getAlignContent() == 2) {
                  flexItem.addOffsets("dx".equals(dimension) ? LayoutUnit.toFloat(freeCrossSpace) / 2.0F : 0.0F,
                          "dy".equals(dimension) ? LayoutUnit.toFloat(freeCrossSpace) / 2.0F : 0.0F);
                  continue;
                }
                if (flexContainerBox.getStyle().getAlignContent() == 4) {
                  flexItem.addOffsets("dx".equals(dimension) ? LayoutUnit.toFloat(freeCrossSpace) / resultLines.size() / 2.0F : 0.0F,
                          "dy".equals(dimension) ? LayoutUnit.toFloat(freeCrossSpace) / resultLines.size() / 2.0F : 0.0F);
                }
              }
            }
            if (flexContainerBox.getStyle().getAlignContent() == 3) {
              advance = advance + LayoutUnit.toFloat(freeCrossSpace) / (resultLines.size() - 1);
            } else if (flexContainerBox.getStyle().getAlignContent() == 4) {
              advance = advance + LayoutUnit.toFloat(freeCrossSpace) / resultLines.size();
            }
          }
        } finally {
          if (Operators.is(offsetIterator, Disposable.class)) {
            ((Disposable) offsetIterator).dispose();
          }
        }
      }
    }
    return resultLines;
  }

  /**
   * Lays out the built flex lines, breaking them when there is not enough space.
   */
  @Internal
  @Static
  @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Flex.BuildLayout(LayoutContext,IFlexContainerBox,LayoutUnit,IndexSelector,DeviceSize,bool,List<AbsolutePlaceholder>,List<AbsolutePlaceholder>,List<AbsolutePlaceholder>,BoundsSpecified,List<FlexLine<Tuple<int, IBox>>>)")
  private static LayoutResult buildLayout(LayoutContext layoutContext, FlexContainerBox flexContainerBox, LayoutUnit maxSizeWithoutReflowing,
      IndexSelector resumeInfo, DeviceSize deviceSize, boolean containerTakesWholePageHeight,
      List2<AbsolutePlaceholder> allPlaceholdersFromTheLine,
      List2<AbsolutePlaceholder> linePlaceholders,
      List2<AbsolutePlaceholder> absolutePlaceholdersForReflow,
      byte mainAxis,
      List2<FlexLine<KeyValuePair2<Integer, Box2>>> flexLines) {
    // A FlexBreakInfo resume record marks a continuation page. The result container is a clone
    // whose children are rebuilt here only from boxes of lines that complete.
    int isContinuation = Operators.as(resumeInfo, FlexBreakInfo.class) != null ? 1 : 0;
    FlexContainerBox resultContainer = (FlexContainerBox) flexContainerBox.cloneBox();
    resultContainer.setChildren(new BoxCollection());
    List2 resumeSelectors = new List2<>();
    // Shrinks a box that does not fit into the available size to the height of its children
    Action fitToMaxSize = (Action<Box2>) box -> {
      // fitToMaxSize acts only when the box's bottom passes the limit. It takes the tallest
      // in-flow grandchild reached through in-flow, non-floating children. If that height is
      // nonzero and fits, the box height becomes the limit minus its content top, floored at 0.
      // Example: limit 1000, offsetTop 800, border box 300, tallest grandchild 150 and contentY
      // 820 give a height of 180.
      if (LayoutUnit.greaterThan(LayoutUnit.add(box.getOffsetTop(), box.getBorderBoxHeight()), maxSizeWithoutReflowing)) {
        float maxChildHeight = (Float) Enumerables.max(Float.class,
                Linq.select(Box2.class,
                Float.class,
                Linq.where(Box2.class,
                Enumerables.selectMany(Box2.class,
                box.getChildren(),
                (Func<Box2, GenericEnumerable<Box2>>) child -> !child.isOutOfFlow()
                && !child.isFloating() ? child.getChildren()
                : ArrayUtil.asEnumerable(new Box2[0])), child -> !child.isOutOfFlow()), child -> child.getHeight().getValue()));
        if (maxChildHeight != 0.0F && LayoutUnit.lessOrEqual(LayoutUnit.add(box.getOffsetTop(), LayoutUnit.of(maxChildHeight)), maxSizeWithoutReflowing)) {
          box.setHeight(LayoutUnit.of(MathHelper.max(0.0F, LayoutUnit.toFloat(LayoutUnit.subtract(maxSizeWithoutReflowing, box.getContentY())))).copy());
        }
      }
    };
    // Each flex line is paired with its IndexSelector from resumeInfo, and within a line each item
    // with its own selector, through SelectorPairs.zip.
    Iterator lineIterator = SelectorPairs.zip(resumeInfo, flexLines).iterator();
    try {
      while (lineIterator.hasNext()) {
        KeyValuePair2 lineEntry = (KeyValuePair2) lineIterator.next();
        IndexSelector lineSelector = (IndexSelector) lineEntry.getItem1();
        FlexLine line = (FlexLine) lineEntry.getItem2();
        List2 brokenItems = new List2<>();
        List2 stretchedItems = new List2<>();
        List2 laidOutBoxes = new List2<>();
        int breakLayout = 0;
        Iterator itemIterator = SelectorPairs.zip(lineSelector, line).iterator();
        try {
          while (itemIterator.hasNext()) {
            KeyValuePair2 itemEntry = (KeyValuePair2) itemIterator.next();
            IndexSelector itemSelector = (IndexSelector) itemEntry.getItem1();
            Box2 flexItem = (Box2) ((KeyValuePair2) itemEntry.getItem2())
                    .getItem2();
            if (flexItem.isInFlow()) {
              // On a continuation, the item's Y is reset to the container's content top before
              // layout.
              if (isContinuation != 0) {
                flexItem.setY(flexContainerBox.getContentY().copy());
              }
              Object unusedResult = null;
              Box2 layoutBox;
              IndexSelector childResumeInfo;
              // Atomic inline items go through BlockLayout.layoutAtomic with the limit as a float;
              // others go through layoutBlock with the container as parent. Both yield a box and a
              // resume selector.
              if (Operators.is(flexItem,
                      AtomicInlineBox.class)) {
                KeyValuePair2 atomicResult = BlockLayout.layoutAtomic(layoutContext, (AtomicInlineBox) flexItem,
                        flexContainerBox, deviceSize, itemSelector, LayoutUnit.toFloat(maxSizeWithoutReflowing), allPlaceholdersFromTheLine, linePlaceholders, absolutePlaceholdersForReflow);
                layoutBox = (Box2) atomicResult.getItem1();
                childResumeInfo = (IndexSelector) atomicResult.getItem2();
              } else {
                LayoutResult layoutResult = BlockLayout.layoutBlock(layoutContext, flexItem, maxSizeWithoutReflowing.copy(), itemSelector, flexContainerBox, deviceSize, containerTakesWholePageHeight,
                        allPlaceholdersFromTheLine, linePlaceholders, absolutePlaceholdersForReflow,
                        new List2<LayoutUnit>());
                layoutBox = layoutResult.getBox();
                childResumeInfo = layoutResult.getResumeInfo();
              }
              // A laid-out box gets its list marker and is kept. A resume selector records the
              // item as broken; on a continuation, an unbroken item with an auto height is kept
              // for height equalisation. A null box means the item did not fit, which stops the
              // line.
              if (layoutBox != null) {
                ListMarkers.layoutMarker(layoutContext, layoutBox);
                laidOutBoxes.addItem(layoutBox);
                if (childResumeInfo != null) {
                  brokenItems.addItem(FloatPairFactory.triple(flexItem, layoutBox, childResumeInfo));
                  continue;
                }
                if (isContinuation != 0 && flexItem.getStyle().getHeight().isAuto()) {
                  stretchedItems.addItem(FloatPairFactory.pair(flexItem, layoutBox));
                }
                continue;
              }
              // Not enough space for the item
              breakLayout = 1;
              break;
            }
          }
        } finally {
          if (Operators.is(itemIterator, Disposable.class)) {
            ((Disposable) itemIterator).dispose();
          }
        }
        if (breakLayout != 0) {
          // If nothing has been placed yet, a null box is returned with a FlexBreakInfo that
          // resumes at this line. Otherwise this line's broken items and boxes are discarded, a
          // selector for the line is saved, a row container's height is reset to auto, and later
          // lines are not processed.
          if (resultContainer.getChildren().size() == 0) {
            FlexBreakInfo lineBreakInfo = new FlexBreakInfo(flexLines, flexContainerBox.getWidth().copy(), resumeInfo != null ? resumeInfo.getIndex() : 0,
                    ArrayUtil.asEnumerable(new IndexSelector[]{new IndexSelector(lineSelector.getIndex())}));
            return new LayoutResult(null, lineBreakInfo,
                    new BreakInfo(BreakType.AUTO, null),
                    new List2<>(),
                    false);
          }
          brokenItems.clear();
          resumeSelectors.addItem(new IndexSelector(lineSelector.getIndex()));
          laidOutBoxes.clear();
          if (mainAxis == 4) {
            resultContainer.setHeight(LayoutUnit.AUTO.copy());
          }
          break;
        }
        // On a continuation, the unbroken auto-height boxes in the line are all given the tallest
        // height among them. Example: 120 and 80 both become 120.
        if (isContinuation != 0 && stretchedItems.size() > 0) {
          GenericEnumerable stretchedHeights = Linq.select(TypeHelper.inferred(),
                  LayoutUnit.class, stretchedItems,
                  stretchedEntry -> ((Box2) stretchedEntry.getItem2()).getHeight());
          LayoutUnit maxHeight = ((LayoutUnit) Linq.max(LayoutUnit.class, stretchedHeights))
                  .copy();
          Iterator stretchedIterator = stretchedItems.iterator();
          try {
            while (stretchedIterator.hasNext()) {
              ((Box2) ((KeyValuePair2) stretchedIterator.next()).getItem2())
                      .setHeight(maxHeight.copy());
            }
          } finally {
            if (Operators.is(stretchedIterator, Disposable.class)) {
              ((Disposable) stretchedIterator).dispose();
            }
          }
        }
        // For each broken item, the selector is marked resumed and the laid-out part is clipped by
        // fitToMaxSize. If height remains, the source item shrinks by the part already placed, and
        // its minimum height is lowered when it would exceed the rest. Example: source 500 with
        // 180 placed leaves 320, and a minimum of 400 drops to 320.
        Iterator brokenIterator = brokenItems.iterator();
        try {
          while (brokenIterator.hasNext()) {
            Triple brokenEntry = (Triple) brokenIterator.next();
            Box2 sourceItem = (Box2) brokenEntry.getItem1();
            Box2 laidOutBox = (Box2) brokenEntry.getItem2();
            ((IndexSelector) brokenEntry.getItem3()).setResumed(true);
            fitToMaxSize.invoke(laidOutBox);
            if (LayoutUnit.lessOrEqual(laidOutBox.getHeight(), LayoutUnit.of(0))) {
              continue;
            }
            // The remaining part of the item goes to the next page
            sourceItem.setHeight(LayoutUnit.subtract(sourceItem.getHeight(), laidOutBox.getHeight()).copy());
            if (LayoutUnit.greaterThan(sourceItem.getMinHeight(), sourceItem.getHeight())) {
              sourceItem.setMinHeight(sourceItem.getHeight().copy());
            }
          }
        } finally {
          if (Operators.is(brokenIterator, Disposable.class)) {
            ((Disposable) brokenIterator).dispose();
          }
        }
        // Boxes of a completed line join the result, and broken items add a line selector carrying
        // their resume selectors.
        resultContainer.getChildren().addRange(laidOutBoxes);
        if (Linq.any(brokenItems)) {
          resumeSelectors.addItem(new IndexSelector(lineSelector.getIndex(),
                  Linq.select(TypeHelper.inferredNullable(),
                  IndexSelector.class, brokenItems, brokenEntry -> brokenEntry.getItem3())));
        }
      }
    } finally {
      if (Operators.is(lineIterator, Disposable.class)) {
        ((Disposable) lineIterator).dispose();
      }
    }
    // A break record exists only when some line left resume selectors. It is built from the flex
    // lines and the container width, the two values flexLayout reads from a FlexBreakInfo on
    // resumption, and it is flagged as not last.
    FlexBreakInfo breakInfo = null;
    if (Linq.any(resumeSelectors)) {
      breakInfo = new FlexBreakInfo(flexLines, flexContainerBox.getWidth().copy(), resumeInfo != null ? resumeInfo.getIndex() : 0, resumeSelectors);
      breakInfo.setLast(false);
    }
    // An auto height becomes the tallest grandchild on a continuation, otherwise the sum of the
    // line cross sizes; with no lines it is 0. Both axis branches use the same formula. If the
    // height is definite but resume selectors exist, fitToMaxSize trims the container.
    if (mainAxis == 4 && resultContainer.getHeight().isAuto()) {
      if (flexLines.size() > 0) {
        float maxChildHeight = (Float) Enumerables.max(Float.class,
                Linq.select(Box2.class,
                Float.class,
                Linq.where(Box2.class,
                Enumerables.selectMany(Box2.class,
                resultContainer.getChildren(),
                (Func<Box2, GenericEnumerable<Box2>>) child -> !child.isOutOfFlow()
                && !child.isFloating() ? child.getChildren()
                : ArrayUtil.asEnumerable(new Box2[0])),
                child -> !child.isOutOfFlow()), child -> child.getHeight().getValue()));
        resultContainer.setHeight(LayoutUnit.of(isContinuation != 0 ? maxChildHeight
                : Linq.sum(Linq.select(TypeHelper.of(FlexLine.class),
                Float.class, flexLines, lineValue -> lineValue.getCrossSize().getValue())).floatValue()).copy());
      } else {
        resultContainer.setHeight(LayoutUnit.of(0).copy());
      }
    } else if (mainAxis == 8 && resultContainer.getHeight().isAuto()) {
      if (flexLines.size() > 0) {
        float maxChildHeight = (Float) Enumerables.max(Float.class,
                Linq.select(Box2.class,
                Float.class,
                Linq.where(Box2.class,
                Enumerables.selectMany(Box2.class,
                resultContainer.getChildren(),
                (Func<Box2, GenericEnumerable<Box2>>) child -> !child.isOutOfFlow()
                && !child.isFloating() ? child.getChildren()
                : ArrayUtil.asEnumerable(new Box2[0])),
                child -> !child.isOutOfFlow()), child -> child.getHeight().getValue()));
        resultContainer.setHeight(LayoutUnit.of(isContinuation != 0 ? maxChildHeight
                : Linq.sum(Linq.select(TypeHelper.of(FlexLine.class),
                Float.class, flexLines, lineValue -> lineValue.getCrossSize().getValue())).floatValue()).copy());
      } else {
        resultContainer.setHeight(LayoutUnit.of(0).copy());
      }
    } else if (Linq.any(resumeSelectors)) {
      fitToMaxSize.invoke(resultContainer);
    }
    // Baseline of a table cell
    if (Operators.is(resultContainer,
            TableCellBox.class)) {
      // A table cell container gets a baseline: in a row, the first line's max baseline from cross
      // alignment; in a column, the first baseline of its first child, or 0 if it has no children.
      if (mainAxis == 4) {
        resultContainer.setBaseline(Float.valueOf(flexLines.size() > 0 ? flexLines.get_Item(0).getMaxBaseline() : 0.0F));
      } else {
        resultContainer.setBaseline(Float.valueOf(resultContainer.getChildren().size() > 0
                ? Baselines.findFirstBaseline(resultContainer.getChildren().get(0),
                ArrayUtil.unwrapArray(ArrayUtil.wrap((Object) new BoxType[]{BoxType.LINE})),
                false).floatValue() : 0.0F));
      }
    }
    // The size is reported to the context. A container that has a break record and whose bottom
    // passes the limit then gets break flags.
    layoutContext.updateSize(resultContainer, maxSizeWithoutReflowing.copy());
    if (breakInfo != null && LayoutUnit.greaterThan(LayoutUnit.add(resultContainer.getY(), resultContainer.getOuterHeight()), maxSizeWithoutReflowing)) {
      resultContainer.setBreakFlags(false, true);
    }
    // breakInfo is null when every line fit.
    return new LayoutResult(resultContainer, breakInfo, new BreakInfo(BreakType.AUTO, null),
            new List2<>(), false);
  }

  /**
   * Lays out a flex container.
   */
  @Exported
  @Static
  @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Flex.FlexLayout(LayoutContext,IFlexContainerBox,LayoutUnit,IndexSelector,IBox,DeviceSize,bool,List<AbsolutePlaceholder>,List<AbsolutePlaceholder>,List<AbsolutePlaceholder>)")
  public static LayoutResult flexLayout(LayoutContext layoutContext, FlexContainerBox flexContainerBox, LayoutUnit maxSizeWithoutReflowing,
      IndexSelector resumeInfo, Box2 parentBox, DeviceSize deviceSize, boolean containerTakesWholePageHeight,
      List2<AbsolutePlaceholder> allPlaceholdersFromTheLine,
      List2<AbsolutePlaceholder> linePlaceholders,
      List2<AbsolutePlaceholder> absolutePlaceholdersForReflow) {
    // Directions 0 and 1 make width (4) the main axis and height (8) the cross axis; any other
    // direction swaps them.
    byte flexDirection = flexContainerBox.getStyle().getFlexDirection();
    int mainAxis;
    int crossAxis;
    if (flexDirection != 0 && flexDirection != 1) {
      mainAxis = 8;
      crossAxis = 4;
    } else {
      mainAxis = 4;
      crossAxis = 8;
    }
    // prepareFlexLayout runs before either path. A FlexBreakInfo supplies the lines and width
    // built for an earlier page, so buildFlexLines is not called again; otherwise the lines are
    // built now.
    FlexBreakInfo existingLines = Operators.as(resumeInfo, FlexBreakInfo.class);
    layoutContext.prepareFlexLayout();
    List2 finalFlexLines;
    if (existingLines != null) {
      // Lines saved on the previous page
      finalFlexLines = existingLines.getLines();
      flexContainerBox.setWidth(existingLines.getWidth().copy());
    } else {
      finalFlexLines = buildFlexLines(layoutContext, flexContainerBox, maxSizeWithoutReflowing.copy(), parentBox, deviceSize, containerTakesWholePageHeight,
              allPlaceholdersFromTheLine, linePlaceholders, absolutePlaceholdersForReflow, (byte) mainAxis, (byte) crossAxis);
    }
    // resumeInfo is passed on so buildLayout can detect a continuation and pair lines with their
    // selectors.
    return buildLayout(layoutContext, flexContainerBox, maxSizeWithoutReflowing.copy(), resumeInfo, deviceSize, containerTakesWholePageHeight,
            allPlaceholdersFromTheLine, linePlaceholders, absolutePlaceholdersForReflow, (byte) mainAxis, finalFlexLines);
  }
}
