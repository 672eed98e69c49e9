/*
 * Maps presentation placeholder shapes onto the records written for them. It fixes placeholder
 * indices against parents, picks text types, writes text frames, and moves date, slide-number,
 * footer and header content into header/footer records. updatePlaceholderText works from a
 * ParentLink. updateShapeText works from a ShapeRenderContext and runs adjustMasterNotesFlags,
 * then applyPlaceholderDefaults, then the style and text-type steps; the first two can hide the
 * shape and stop the rest. The final shape updates in both entry points run only when the
 * document's option bytes are at least 21 long and byte 10 is 100 or 3.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.codes.exceptions.NullReferenceException;
import com.belvovio.merger.internal.codes.internal.diagnostics.Debug;
import com.belvovio.merger.internal.codes.internal.model.HeaderFooterFlags;
import com.belvovio.merger.internal.codes.internal.records.BooleanPropertiesRecord;
import com.belvovio.merger.internal.codes.internal.records.DateTimeFieldRecord;
import com.belvovio.merger.internal.codes.internal.records.FieldRecord;
import com.belvovio.merger.internal.codes.internal.records.FooterFieldRecord;
import com.belvovio.merger.internal.codes.internal.records.HeaderFieldRecord;
import com.belvovio.merger.internal.codes.internal.records.HeaderFooterRecord;
import com.belvovio.merger.internal.codes.internal.records.ShapeLinkRecord;
import com.belvovio.merger.internal.codes.internal.records.ShapeOptionsRecord;
import com.belvovio.merger.internal.codes.internal.records.SlideNumberFieldRecord;
import com.belvovio.merger.internal.codes.internal.records.SlideRecord;
import com.belvovio.merger.internal.codes.internal.records.TextBlockRecord;
import com.belvovio.merger.internal.codes.internal.records.TextTypeMapper;
import com.belvovio.merger.internal.codes.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.Nullable;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

import java.util.Iterator;

class PlaceholderTextUpdater {
   /**
    * Returns early when there is no placeholder record or the packed type is 0, but throws when a
    * placeholder record exists without a target shape. The index is decided in order: first the
    * slide's placeholder of the same type when link mode is 1, then the matched or parent
    * placeholder index, so a parent with a placeholder record overrides the same-type lookup.
    */
   static void updatePlaceholderText(ParentLink parentLink) {
      byte[] optionBytes = parentLink.getSlideInfo().getDocumentContext().getOptionBytes();
      PlaceholderRecord placeholderData = parentLink.getShapeInfo().getPlaceholderRecord();
      if (placeholderData == null) {
         return;
      }

      Shape targetShape = ObjectConverter.cast(parentLink.getShapeInfo().getTargetShape(), Shape.class);
      if (targetShape == null) {
         throw new NullReferenceException("No target shape for placeholder!");
      }

      int packedType = placeholderData.getPackedType();
      if (packedType == 0) {
         return;
      }

      byte[] typeHolder = new byte[]{0};
      byte[] sizeHolder = new byte[]{0};
      ViewTypeConverter.unpackPlaceholder(packedType, typeHolder, sizeHolder);
      byte placeholderType = typeHolder[0];
      byte placeholderSize = sizeHolder[0];
      if (placeholderData.getLinkMode() == 1) {
         IGenericDictionary nvultraStyles = parentLink.getSlideInfo().getPlaceholdersByType();
         if (nvultraStyles != null && nvultraStyles.containsKey(placeholderType)) {
            placeholderData.setIndex(((Placeholder)nvultraStyles.get_Item(Byte.valueOf(placeholderType))).getIndex());
         }
      }

      ParentLink parentTree = parentLink.getParent();
      // Only a parent that itself carries a placeholder record is consulted. A placeholder matched
      // on the slide is preferred over the parent record's own index.
      if (parentTree != null && parentTree.getShapeInfo().getPlaceholderRecord() != null) {
         Placeholder placeholder = findMatchingPlaceholder(parentLink, parentTree);
         if (placeholder != null) {
            placeholderData.setIndex(placeholder.getIndex());
         } else {
            placeholderData.setIndex(parentTree.getShapeInfo().getPlaceholderRecord().getIndex());
         }
      }

      // initPlaceholder receives the unpacked size and type plus the index chosen above, so the
      // index steps must finish first.
      if (optionBytes.length >= 21 && ((optionBytes[10] & 255) == 100 || (optionBytes[10] & 255) == 3)) {
         targetShape.initPlaceholder(placeholderSize, placeholderData.getOrientation(), placeholderType, placeholderData.getIndex(), false);
      }

   }

   /**
    * Applies only to slide kind 4 that has both a shape link record and a placeholder record, and
    * only when the parent, if any, belongs to a MasterSlide. It then scans the shapes listed by
    * ErrorLogHolder.collectShapes for the slide and returns the first placeholder shape whose
    * internal id equals the link's shape id, or null if none does.
    */
   private static Placeholder findMatchingPlaceholder(ParentLink parentLink, ParentLink parentTree) {
      if (parentLink.getSlideInfo().getSlideKind() != 4) {
         return null;
      } else {
         ShapeLinkRecord shapeTreeRecord = parentLink.getRecordContext().getShapeRecord().getShapeLink();
         if (shapeTreeRecord == null) {
            return null;
         } else if (parentLink.getShapeInfo().getPlaceholderRecord() == null) {
            return null;
         } else if (parentTree != null && ObjectConverter.cast(parentTree.getSlideInfo().getSlide(), MasterSlide.class) == null) {
            return null;
         } else {
            Iterator iterator = ErrorLogHolder.collectShapes(((Slide)parentLink.getSlideInfo().getSlide()).getShapeCollection()).iterator();

            try {
               while(iterator.hasNext()) {
                  Shape shape = (Shape)iterator.next();
                  Placeholder placeholder = ObjectConverter.cast(shape.getPlaceholder(), Placeholder.class);
                  if (placeholder != null && shape.getInternalId() == shapeTreeRecord.getShapeId()) {
                     return placeholder;
                  }
               }
            } finally {
               // The iterator is disposed even when a match returns from inside the loop.
               if (ObjectConverter.isInstance(iterator, IDisposable.class)) {
                  ((IDisposable)iterator).dispose();
               }

            }

            return null;
         }
      }
   }

   /**
    * Skips shapes without placeholder info and shapes on hidden layouts. Visibility is checked
    * right after adjustMasterNotesFlags and applyPlaceholderDefaults, because either may clear it.
    * applyPlaceholderDefaults runs before the option-byte check, so its header/footer updates
    * happen whatever the options are.
    */
   static void updateShapeText(ShapeRenderContext rc) {
      byte[] optionBytes = rc.getLayout().getDocumentContext().getOptionBytes();
      TextPlaceholderInfo placeholderInfo = rc.getPlaceholderInfo();
      if (placeholderInfo == null) {
         return;
      }

      if (rc.getLayout().isHidden()) {
         return;
      }

      adjustMasterNotesFlags(rc);
      applyPlaceholderDefaults(rc);
      if (!rc.isVisible()) {
         return;
      }

      if (optionBytes.length >= 21 && ((optionBytes[10] & 255) == 100 || (optionBytes[10] & 255) == 3)) {
         applyPlaceholderStyle(placeholderInfo);
         // applyPlaceholderStyle sets the state to 0 just before apply for text placeholders;
         // whatever nonzero state remains after it ends processing here.
         if (placeholderInfo.getState() != 0) {
            return;
         }

         Shape shape = rc.findShape();
         AutoShape autoShape = ObjectConverter.cast(shape, AutoShape.class);
         Placeholder placeholder = (Placeholder)shape.getPlaceholder();
         // Kind is reset to 0 for every shape that reaches this point, replacing the 1 that
         // applyPlaceholderStyle may have set.
         placeholderInfo.setKind(0);
         if (rc.getLayout().isMaster()) {
            HeaderFooterRecord headersFooters = null;
            // Slide kinds 0, 2 and 3 use the slide header/footer record and slide text types; 5
            // and 7 use the secondary record and text types. Kind 6 sets only a notes text type
            // and leaves headersFooters null, so no date format is stored below. Other kinds keep
            // the text type that is already set.
            switch (rc.getLayout().getSlideKind()) {
               case 0:
               case 2:
               case 3:
                  headersFooters = rc.getLayout().getDocumentContext().getDocumentRecord().getSlideHeadersFooters();
                  placeholderInfo.setTextType(ViewTypeConverter.getSlideTextType(placeholder.getType()));
                  break;
               case 5:
               case 7:
                  headersFooters = rc.getLayout().getDocumentContext().getDocumentRecord().getSecondaryHeadersFooters();
                  placeholderInfo.setTextType(ViewTypeConverter.getSecondaryTextType(placeholder.getType()));
                  break;
               case 6:
                  placeholderInfo.setTextType(ViewTypeConverter.getNotesTextType(placeholder.getType()));
            }

            // Text placeholders write a new TextFrame built for autoShape, filled from the shape's
            // own frame when one exists.
            if (isTextPlaceholder(placeholder)) {
               TextFrame frame = new TextFrame(autoShape);
               if (autoShape != null && autoShape.getTextFrame() != null) {
                  frame.copyFrom((ITextFrame)(TextFrame)autoShape.getTextFrame());
               }

               rc.writeTextFrame(frame, TextTypeMapper.map(placeholderInfo.getTextType(), placeholderInfo.getTextVariant()));
               // A field record is appended only when the first portion of the first paragraph
               // holds a field. The record class follows the placeholder type: 4 date/time, 5
               // slide number, 6 footer, 7 header. Any other type reaches Debug.fail and adds
               // nothing.
               if (frame.getParagraphs().getCount() > 0 && frame.getParagraphs().get_Item(0).getPortions().getCount() > 0 && frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getField() != null) {
                  IPortion portion = frame.getParagraphs().get_Item(0).getPortions().get_Item(0);
                  TextBlockRecord textBlock = rc.getWriter().getCurrentText().getTextBlock();
                  FieldRecord field = null;
                  switch (placeholder.getType()) {
                     case 4:
                        field = new DateTimeFieldRecord(textBlock);
                        if (headersFooters != null) {
                           // The format id comes from the field type's internal string and the
                           // LCID of the portion's language culture. It is masked to its low byte
                           // before the cast, e.g. 0x1234 is stored as 0x34.
                           headersFooters.getAtom().setDateFormatId((short)(ViewTypeConverter.getDateFormatId(portion.getField().getType().getInternalString(), StyleResolver.getCulture(portion.getPortionFormat().getLanguageId()).getLcid()) & 255));
                        }
                        break;
                     case 5:
                        field = new SlideNumberFieldRecord(textBlock);
                        break;
                     case 6:
                        field = new FooterFieldRecord(textBlock);
                        break;
                     case 7:
                        field = new HeaderFieldRecord(textBlock);
                        break;
                     default:
                        Debug.fail("");
                  }

                  if (field != null) {
                     // A portion with null or empty text gets "*" before the field record is added
                     // to the text block.
                     if (StringHelper.isNullOrEmpty(portion.getText())) {
                        portion.setText("*");
                     }

                     textBlock.getChildren().add(field);
                  }
               }
            } else if (autoShape != null) {
               rc.writeTextFrame(autoShape.getTextFrame(), TextTypeMapper.map(placeholderInfo.getTextType(), placeholderInfo.getTextVariant()));
            }
         } else if (ObjectConverter.isOfType(shape.getSlide(), ISlide.class)) {
            // On ordinary slides the text type also depends on the placeholder's orientation, and
            // setShapeTextAlignment writes the frame.
            placeholderInfo.setTextType(ViewTypeConverter.getTextTypeWithOrientation(shape.getPlaceholder().getType(), shape.getPlaceholder().getOrientation()));
            setShapeTextAlignment(TextTypeMapper.map(placeholderInfo.getTextType(), placeholderInfo.getTextVariant()), rc);
         } else if (ObjectConverter.isOfType(shape.getSlide(), INotesSlide.class) || ObjectConverter.isOfType(shape.getSlide(), IMasterNotesSlide.class)) {
            int notesTextType = ViewTypeConverter.getNotesTextType(shape.getPlaceholder().getType());
            // A notes text type of 0 hides the shape. Any other type writes the frame only when it
            // has text.
            if (notesTextType != 0) {
               placeholderInfo.setTextType(notesTextType);
               if (autoShape != null && autoShape.getTextFrame() != null && !StringHelper.isNullOrEmpty(autoShape.getTextFrame().getText())) {
                  rc.writeTextFrame(autoShape.getTextFrame(), TextTypeMapper.map(placeholderInfo.getTextType(), placeholderInfo.getTextVariant()));
               }
            } else {
               rc.setVisible(false);
            }
         }

      }
   }

   /**
    * Finds the property record with id 511 in the shape options, adding a new
    * BooleanPropertiesRecord when it is absent. The record ends up enabled for every text type
    * except 13.
    */
   static void ensureTextStyle(TextPlaceholderInfo placeholder) {
      ShapeOptionsRecord shapeOptions = placeholder.getRenderContext().getShapeOptions();
      BooleanPropertiesRecord properties = ObjectConverter.cast(shapeOptions.getProperties().find(511), BooleanPropertiesRecord.class);
      if (properties == null) {
         properties = new BooleanPropertiesRecord();
         shapeOptions.getProperties().add(properties);
      }

      properties.setEnabled(false);
      if (placeholder.getTextType() != 13) {
         properties.setEnabled(true);
      }

   }

   /**
    * Affects only master notes (slide kind 6) that have header/footer flags. A set flag for the
    * shape's placeholder type hides it: date/time for 4, slide number for 5, footer for 6 and
    * header for 7. The & with the current value can only clear visibility, never restore it.
    */
   private static void adjustMasterNotesFlags(ShapeRenderContext context) {
      if (context.getLayout().getSlideKind() != 6) {
         return;
      }

      MasterNotesSlide masterNotesSlide = ObjectConverter.cast(context.getLayout().getDocumentContext().getPresentation().getMasterNotesSlideManager().getMasterNotesSlide(), MasterNotesSlide.class);
      if (masterNotesSlide == null) {
         return;
      }

      HeaderFooterFlags flags = masterNotesSlide.getNotesData().getHeaderFooterFlags();
      if (flags == null) {
         return;
      }

      switch (context.findShape().getPlaceholder().getType()) {
         case 4:
            context.setVisible(context.isVisible() & !flags.hasDateTime());
            break;
         case 5:
            context.setVisible(context.isVisible() & !flags.hasSlideNumber());
            break;
         case 6:
            context.setVisible(context.isVisible() & !flags.hasFooter());
            break;
         case 7:
            context.setVisible(context.isVisible() & !flags.hasHeader());
      }

   }

   /**
    * For layouts that pass isTitleSlideShape, placeholders of types 4, 5 and 6 have their content
    * recorded in the slide's header/footer record and are then hidden. All other types, 7
    * included, are left visible.
    */
   private static void applyPlaceholderDefaults(ShapeRenderContext context) {
      SlideLayout layout = context.getLayout();
      if (!isTitleSlideShape(layout)) {
         return;
      }

      Shape shape = context.findShape();
      boolean handled = true;
      AutoShape autoShape;
      switch (shape.getPlaceholder().getType()) {
         case 4:
            HeaderFooterRecord dateHeadersFooters = ((SlideRecord)layout.getSlideRecord()).getHeadersFooters();
            dateHeadersFooters.getAtom().setHasDate(true);
            // A date placeholder without a field counts as a user date and stores its raw text.
            // Otherwise the format id comes from the field in the first portion of the first
            // paragraph, which must exist.
            boolean userDate = !((AutoShape)shape).containsField();
            dateHeadersFooters.getAtom().setHasUserDate(userDate);
            if (userDate) {
               dateHeadersFooters.setUserDateText(((TextFrame)((AutoShape)shape).getTextFrame()).getRawText());
            } else {
               autoShape = (AutoShape)shape;
               IPortion portion = autoShape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
               dateHeadersFooters.getAtom().setDateFormatId((short)(ViewTypeConverter.getDateFormatId(portion.getField().getType().getInternalString(), StyleResolver.getCulture(portion.getPortionFormat().getLanguageId()).getLcid()) & 255));
            }
            break;
         case 5:
            ((SlideRecord)layout.getSlideRecord()).getHeadersFooters().getAtom().setHasSlideNumber(true);
            break;
         case 6:
            HeaderFooterRecord footerHeadersFooters = ((SlideRecord)layout.getSlideRecord()).getHeadersFooters();
            footerHeadersFooters.getAtom().setHasFooter(true);
            footerHeadersFooters.setFooterText(((TextFrame)((AutoShape)shape).getTextFrame()).getRawText());
            break;
         default:
            handled = false;
      }

      if (handled) {
         context.setVisible(false);
      }

   }

   /**
    * Non-Slide layouts give false without caching. For slides, the answer is cached on the layout,
    * so later calls skip the shape checks. When the document context forces header/footers or uses
    * legacy handling, the answer is true. Otherwise it requires a footer shape that passes
    * hasNonEmptyText and a date shape that either passes it too or contains a field.
    */
   private static boolean isTitleSlideShape(SlideLayout layout) {
      Slide slide = ObjectConverter.cast(layout.getSlide(), Slide.class);
      if (slide == null) {
         return false;
      } else if (layout.getTitleSlideCache().hasValue()) {
         return (Boolean)layout.getTitleSlideCache().getValue();
      } else if (!layout.getDocumentContext().isHeaderFooterForced() && !layout.getDocumentContext().isHeaderFooterLegacy()) {
         AutoShape footerShape = ObjectConverter.cast(slide.findPlaceholderShape((byte)6), AutoShape.class);
         AutoShape dateShape = ObjectConverter.cast(slide.findPlaceholderShape((byte)4), AutoShape.class);
         boolean result = hasNonEmptyText(footerShape) && (hasNonEmptyText(dateShape) || dateShape != null && dateShape.containsField());
         layout.setTitleSlideCache(new Nullable<Boolean>(result));
         return result;
      } else {
         layout.setTitleSlideCache(new Nullable<Boolean>(true));
         return true;
      }
   }

   /**
    * Gives false for a null shape or one with no linked shapes. Otherwise it needs the first
    * linked shape to be an AutoShape that either contains a field or sits beside a frame text on
    * this shape that is null or empty.
    */
   private static boolean hasNonEmptyText(AutoShape shape) {
      if (shape != null) {
         Shape[] linkedShapes = shape.getLinkedShapes();
         if (linkedShapes.length > 0) {
            AutoShape firstShape = ObjectConverter.cast(linkedShapes[0], AutoShape.class);
            return firstShape != null && (firstShape.containsField() || StringHelper.isNullOrEmpty(shape.getTextFrame().getText()));
         }
      }

      return false;
   }

   /**
    * Acts only on AutoShapes that sit on a slide or notes slide and have a text frame. For text
    * placeholders it sets kind 1, the slide text type and state 0 before calling apply, then
    * writes the frame with the mapped text type.
    */
   private static void applyPlaceholderStyle(TextPlaceholderInfo placeholderInfo) {
      AutoShape shape = ObjectConverter.cast(placeholderInfo.getRenderContext().findShape(), AutoShape.class);
      if (shape == null) {
         return;
      }

      if (!ObjectConverter.isOfType(shape.getSlide(), ISlide.class) && !ObjectConverter.isOfType(shape.getSlide(), INotesSlide.class)) {
         return;
      }

      if (shape.getTextFrame() == null) {
         return;
      }

      IPlaceholder placeholder = shape.getPlaceholder();
      if (isTextPlaceholder(placeholder)) {
         placeholderInfo.setKind(1);
         placeholderInfo.setTextType(ViewTypeConverter.getSlideTextType(placeholder.getType()));
         placeholderInfo.setState(0);
         placeholderInfo.apply();
         setShapeTextAlignment(TextTypeMapper.map(placeholderInfo.getTextType(), placeholderInfo.getTextVariant()), placeholderInfo.getRenderContext());
      }

   }

   /**
    * Types 4 to 7, the ones that receive date/time, slide-number, footer or header field records
    * above; null gives false.
    */
   static boolean isTextPlaceholder(IPlaceholder placeholder) {
      if (placeholder == null) {
         return false;
      } else {
         switch (placeholder.getType()) {
            case 4:
            case 5:
            case 6:
            case 7:
               return true;
            default:
               return false;
         }
      }
   }

   /**
    * Null gives false; the accepted types are 0, 1, 4 to 7 and 14.
    */
   static boolean isBodyPlaceholder(IPlaceholder placeholder) {
      if (placeholder == null) {
         return false;
      } else {
         switch (placeholder.getType()) {
            case 0:
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 14:
               return true;
            default:
               return false;
         }
      }
   }

   /**
    * Shapes that are not AutoShapes are skipped. Every caller passes a value from
    * TextTypeMapper.map as the alignment.
    */
   private static void setShapeTextAlignment(int alignment, ShapeRenderContext rc) {
      AutoShape shape = ObjectConverter.cast(rc.findShape(), AutoShape.class);
      if (shape == null) {
         return;
      }

      rc.writeTextFrame(shape.getTextFrame(), alignment);
   }
}
