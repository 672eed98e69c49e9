/*
 * A paragraph of text that carries its own style and paragraph-format objects. Every constructor
 * first runs the no-argument one, so both objects exist before the other constructors fill them
 * with copyFrom. Text is stored only through setText, which checks where '\r' line breaks appear
 * before accepting the value.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdlayers;

import com.belvovio.merger.internal.external.vendor.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.external.vendor.imaging.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.external.vendor.imaging.internal.text.IParagraph;
import com.belvovio.merger.internal.external.vendor.imaging.internal.text.ParagraphFormat;
import com.belvovio.merger.internal.external.vendor.imaging.internal.text.ParagraphFormatImpl;
import com.belvovio.merger.internal.external.vendor.imaging.internal.text.TextStyle;
import com.belvovio.merger.internal.external.vendor.imaging.internal.util.StringFormatter;

public class Paragraph implements IParagraph {
   /**
    * Starts as StringFormatter.EMPTY and changes only through setText, so any stored value has
    * passed its '\r' checks.
    */
   private String text;
   private ParagraphFormatImpl paragraphFormat;
   private TextStyleImpl style;

   public Paragraph() {
      this.text = StringFormatter.EMPTY;
      this.paragraphFormat = new ParagraphFormatImpl();
      this.style = new TextStyleImpl();
   }

   /**
    * Null style or format is rejected before anything is copied; the text is set last, so an
    * invalid text throws after the style and format have been filled.
    */
   public Paragraph(String text, TextStyle textStyle, ParagraphFormat paragraphFormat) {
      this();
      if (textStyle == null) {
         throw new ArgumentNullException("style");
      } else if (paragraphFormat == null) {
         throw new ArgumentNullException("paragraph");
      } else {
         this.getStyle().copyFrom(textStyle);
         this.getParagraphFormat().copyFrom(paragraphFormat);
         this.setText(text);
      }
   }

   /**
    * Takes format and style from an existing paragraph but uses the new text, which goes through
    * the same '\r' checks.
    */
   public Paragraph(IParagraph prototype, String text) {
      this();
      if (prototype == null) {
         throw new ArgumentNullException("prototype");
      } else {
         this.getParagraphFormat().copyFrom(prototype.getParagraphFormat());
         this.getStyle().copyFrom(prototype.getStyle());
         this.setText(text);
      }
   }

   @Override
   public final String getText() {
      return this.text;
   }

   @Override
   public final void setText(String text) {
      // Text that starts with '\r' must also end with it: "\rabc" throws, while "\r" alone passes
      // because it both starts and ends with the break.
      if (StringFormatter.startsWith(text, "\r") && !StringFormatter.endsWith(text, "\r")) {
         throw new InvalidDescriptorException("Line break '\\r' character can be only in the end of text");
      } else if (StringFormatter.split(text, '\r').length > 2) {
         throw new InvalidDescriptorException("Line break '\\r' character can be only once.");
      } else {
         this.text = text;
      }
   }

   @Override
   public final TextStyle getStyle() {
      return this.style;
   }

   @Override
   public final ParagraphFormat getParagraphFormat() {
      return this.paragraphFormat;
   }
}
