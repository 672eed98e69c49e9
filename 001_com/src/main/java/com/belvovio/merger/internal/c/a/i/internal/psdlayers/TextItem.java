/*
 * A text layer that forwards its text operations to a TextImplementation picked from its layer
 * resources. The first PsdResource or OpenerResource found selects the PSD or Opener variant.
 * Text, font, colour and format getters take the inherited lock and pass the call on. Bounds,
 * transform, layout and segments do real work only for the PSD variant and otherwise fall back to
 * the layer's offsets and size, or do nothing. Static helpers map font names through FontAliases,
 * scale sizes and switch to a fallback family when the aliased one does not resolve. The item owns
 * a raster image, which it closes when replaced or released.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdlayers;

import com.belvovio.merger.internal.external.vendor.imaging.Color;
import com.belvovio.merger.internal.external.vendor.imaging.Font;
import com.belvovio.merger.internal.external.vendor.imaging.IColorPalette;
import com.belvovio.merger.internal.external.vendor.imaging.Image;
import com.belvovio.merger.internal.external.vendor.imaging.Point;
import com.belvovio.merger.internal.external.vendor.imaging.PointF;
import com.belvovio.merger.internal.external.vendor.imaging.RasterImage;
import com.belvovio.merger.internal.external.vendor.imaging.RectangleF;
import com.belvovio.merger.internal.external.vendor.imaging.Size;
import com.belvovio.merger.internal.external.vendor.imaging.StringFormat;
import com.belvovio.merger.internal.external.vendor.imaging.internal.cache.FontCache;
import com.belvovio.merger.internal.external.vendor.imaging.internal.colormodel.OpenerResource;
import com.belvovio.merger.internal.external.vendor.imaging.internal.colormodel.PsdResource;
import com.belvovio.merger.internal.external.vendor.imaging.internal.document.Document;
import com.belvovio.merger.internal.external.vendor.imaging.internal.document.DocumentContext;
import com.belvovio.merger.internal.external.vendor.imaging.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.external.vendor.imaging.internal.fontconfig.FontConfiguration;
import com.belvovio.merger.internal.external.vendor.imaging.internal.fontmap.FontAlias;
import com.belvovio.merger.internal.external.vendor.imaging.internal.fontmap.FontAliases;
import com.belvovio.merger.internal.external.vendor.imaging.internal.layout.TextLayout;
import com.belvovio.merger.internal.external.vendor.imaging.internal.links.LinkScaler;
import com.belvovio.merger.internal.external.vendor.imaging.internal.platform.PlatformInfo;
import com.belvovio.merger.internal.external.vendor.imaging.internal.runtime.Operators;
import com.belvovio.merger.internal.external.vendor.imaging.internal.text.ITextMetrics;
import com.belvovio.merger.internal.external.vendor.imaging.internal.text.SegmentInfo;
import com.belvovio.merger.internal.external.vendor.imaging.internal.text.TextMetrics;
import com.belvovio.merger.internal.external.vendor.imaging.internal.text.TextSegment;
import com.belvovio.merger.internal.external.vendor.imaging.internal.units.DefaultFont;
import com.belvovio.merger.internal.external.vendor.imaging.internal.units.FontFace;
import com.belvovio.merger.internal.external.vendor.imaging.internal.units.FontRegistry;
import com.belvovio.merger.internal.external.vendor.imaging.internal.util.MathHelper;
import com.belvovio.merger.internal.external.vendor.imaging.internal.util.StringFormatter;
import com.belvovio.merger.internal.external.vendor.imaging.system.IDisposable;
import com.belvovio.merger.internal.external.vendor.imaging.system.collections.Generic.List;

import java.util.Iterator;

public class TextItem extends Layer implements ITextContent {
   private DocumentContext context;
   private TextMetrics metrics;
   private TextImplementation implementation;
   private RasterImage rasterImage;
   private boolean hidden;
   /**
    * Read once when the class loads; isFontAvailable compares resolved families against it.
    */
   private static final String defaultFontName = FontRegistry.getInstance().getDefaultFontName();

   /**
    * The context is assigned before initImplementation because the chosen implementation is
    * constructed with it.
    */
   TextItem(Document document, IColorPalette palette, DocumentContext context, LayerResource[] resources) {
      this(document, palette);
      this.context = context;
      this.setResources(resources);
      this.initImplementation(resources);
   }

   /**
    * Sets the document, palette and raster loader only; no context or implementation is chosen
    * here.
    */
   private TextItem(Document document, IColorPalette palette) {
      this.setDocument(document);
      this.setPalette(palette);
      this.setDataLoader(new PsdRasterLoader(this, palette, document));
   }

   /**
    * Leaves every field and inherited property at its default; used by createEmpty.
    */
   private TextItem() {
   }

   /**
    * Copies the spacing, kerning, alignment and other text settings and the resources from another
    * layer, then builds the implementation from those copied resources once the context is set.
    */
   private TextItem(Layer layer, DocumentContext context) {
      this(layer.getDocument(), layer.getPalette());
      this.setSpacing(layer.getSpacing());
      this.setLetterSpacing(layer.getLetterSpacing());
      this.setLineSpacing(layer.getLineSpacing());
      this.setKerning(layer.getKerning());
      this.setBaseline(layer.getBaseline());
      this.setTextStyle(layer.getTextStyle());
      this.setIndent(layer.getIndent());
      this.setAlignment(layer.getAlignment());
      this.setDirection(layer.getDirection());
      this.setResources(layer.getResources());
      this.updateLayout();
      this.context = context;
      this.initImplementation(this.getResources());
   }

   public static TextItem create(Document document, IColorPalette palette, DocumentContext context, LayerResource[] resources) {
      return new TextItem(document, palette, context, resources);
   }

   @Override
   public String getText() {
      synchronized(this.lock) {
         return this.implementation.getText();
      }
   }

   /**
    * For the PSD variant the stored bounds are scaled by a factor LinkScaler derives from the
    * current transform. Otherwise the rectangle starts at the origin and has the layer's size.
    */
   public final RectangleF getBounds() {
      PsdTextImplementation psd = Operators.as(this.implementation, PsdTextImplementation.class);
      if (psd != null) {
         float scale = LinkScaler.getScale(this.getTransform());
         return psd.getLayer().getBounds(scale);
      } else {
         return new RectangleF(PointF.getEmpty(), Size.to_SizeF(this.getSize()));
      }
   }

   /**
    * The PSD variant updates both the resource layer and the implementation with the same scale,
    * keeping the two in step. Other variants round each edge to whole pixels, e.g. a left of 10.6
    * becomes 11.
    */
   public final void setBounds(RectangleF bounds) {
      PsdTextImplementation psd = Operators.as(this.implementation, PsdTextImplementation.class);
      if (psd != null) {
         float scale = LinkScaler.getScale(this.getTransform());
         psd.getLayer().setBounds(bounds, scale);
         psd.setBounds(bounds, scale);
      } else {
         this.setLeft(Operators.toInt(MathHelper.round(bounds.getLeft())));
         this.setTop(Operators.toInt(MathHelper.round(bounds.getTop())));
         this.setRight(Operators.toInt(MathHelper.round(bounds.getRight())));
         this.setBottom(Operators.toInt(MathHelper.round(bounds.getBottom())));
      }

   }

   @Override
   public String getFontName() {
      synchronized(this.lock) {
         return this.implementation.getFontName();
      }
   }

   public void setText(String text) {
      synchronized(this.lock) {
         this.implementation.setText(text);
      }
   }

   @Override
   public Font getFont() {
      synchronized(this.lock) {
         Font font = this.implementation.getFont();
         // A null font from the implementation is replaced by a fixed Arial 10 font, so callers
         // such as the write overloads always get a size.
         return font != null ? font : new Font("Arial", 10.0F, 3);
      }
   }

   /**
    * Built lazily on first call and reused after that; this is not done under the lock.
    */
   public final ITextMetrics getMetrics() {
      if (this.metrics == null) {
         this.metrics = new TextMetrics(this);
      }

      return this.metrics;
   }

   @Override
   public Color getColor() {
      synchronized(this.lock) {
         return this.implementation.getColor();
      }
   }

   /**
    * A six-element matrix. Without the PSD variant it is identity scaling with the layer offset as
    * translation, e.g. offsets (5, 7) give [1, 0, 0, 1, 5, 7].
    */
   public double[] getTransform() {
      synchronized(this.lock) {
         PsdTextImplementation psd = Operators.as(this.implementation, PsdTextImplementation.class);
         if (psd != null) {
            return psd.getTransformMatrix();
         } else {
            return new double[]{1.0D, 0.0D, 0.0D, 1.0D, this.getOffsetX(), this.getOffsetY()};
         }
      }
   }

   public final void setTransform(double[] value) {
      // The length is checked before the implementation type, so a wrong-length array throws even
      // when a non-PSD implementation would ignore the call.
      if (value.length != 6) {
         throw new InvalidDescriptorException("Transform matrix length must 6");
      } else {
         PsdTextImplementation psd = Operators.as(this.implementation, PsdTextImplementation.class);
         if (psd != null) {
            psd.setTransform(value);
         }

      }
   }

   /**
    * The cast to the PSD variant happens before the lock is taken; only the layout read runs under
    * it.
    */
   public final TextLayout getLayout() {
      PsdTextImplementation psd = Operators.as(this.implementation, PsdTextImplementation.class);
      synchronized(this.lock) {
         return psd.getLayout();
      }
   }

   public RasterImage getRasterImage() {
      return this.rasterImage;
   }

   /**
    * The old image is closed only when a different instance is set, so setting the same image
    * again leaves it open. The item then owns the new image.
    */
   public void setRasterImage(RasterImage value) {
      if (this.rasterImage != value) {
         if (this.rasterImage != null) {
            this.rasterImage.close();
         }

         this.rasterImage = value;
      }

   }

   public final boolean isHidden() {
      return this.hidden;
   }

   public final void setHidden(boolean value) {
      this.hidden = value;
   }

   public StringFormat getStringFormat() {
      synchronized(this.lock) {
         return this.implementation.getStringFormat();
      }
   }

   public TextImplementation getImplementation() {
      return this.implementation;
   }

   public void setImplementation(TextImplementation value) {
      this.implementation = value;
   }

   /**
    * The write overloads fill in missing arguments the same way: position from the layer offset,
    * size from getFont().getSize(), colour from getColor(). They then call the four-argument
    * implementation write.
    */
   @Override
   public void write(String text) {
      this.implementation.write(text, new Point(this.getOffsetX(), this.getOffsetY()), this.getFont().getSize(), this.getColor());
   }

   @Override
   public void write(String text, float size) {
      this.implementation.write(text, new Point(this.getOffsetX(), this.getOffsetY()), size, this.getColor());
   }

   @Override
   public void write(String text, Color color) {
      this.implementation.write(text, new Point(this.getOffsetX(), this.getOffsetY()), this.getFont().getSize(), color);
   }

   @Override
   public void write(String text, float size, Color color) {
      this.implementation.write(text, new Point(this.getOffsetX(), this.getOffsetY()), size, color);
   }

   @Override
   public void write(String text, Point point, float size) {
      this.implementation.write(text, point, size, this.getColor());
   }

   @Override
   public void write(String text, Point point, Color color) {
      this.implementation.write(text, point, this.getFont().getSize(), color);
   }

   @Override
   public void write(String text, Point point) {
      this.implementation.write(text, point, this.getFont().getSize(), this.getColor());
   }

   @Override
   public void write(String text, Point point, float size, Color color) {
      this.implementation.write(text, point, size, color);
   }

   /**
    * Builds one SegmentInfo per text segment of the PSD layer. Any other variant yields an empty
    * array.
    */
   public final SegmentInfo[] getSegments() {
      List<SegmentInfo> segments = new List();
      PsdTextImplementation psd = Operators.as(this.implementation, PsdTextImplementation.class);
      if (psd != null) {
         synchronized(this.lock) {
            Iterator iterator = psd.getLayer().getSegmentItems().iterator();

            try {
               while(iterator.hasNext()) {
                  TextSegment segment = (TextSegment)iterator.next();
                  SegmentInfo seg = new SegmentInfo();
                  seg.setStart(segment.getStart());
                  seg.setLength(segment.getLength());
                  seg.setFontSize(segment.getFontSize());
                  // An aliased font name supplies the display name, fallback name and style. An
                  // unknown name is used as is, with a null fallback and no style set.
                  FontAlias alias = FontAliases.find(segment.getFontName());
                  if (alias != null) {
                     seg.setFontName(alias.getFontName());
                     seg.setFallbackFontName(alias.getFallbackName());
                     seg.setFontStyle(alias.getStyle());
                  } else {
                     seg.setFontName(segment.getFontName());
                     seg.setFallbackFontName((String)null);
                  }

                  segments.addItem(seg);
               }
            } finally {
               // Runs in finally so the iterator is disposed even if building a segment throws.
               if (Operators.isOfType(iterator, IDisposable.class)) {
                  ((IDisposable)iterator).dispose();
               }

            }
         }
      }

      return (SegmentInfo[])segments.toArray(new SegmentInfo[0]);
   }

   public static TextItem create(Document document, IColorPalette palette) {
      return new TextItem(document, palette);
   }

   public static TextItem createFrom(Layer layer, DocumentContext context) {
      return new TextItem(layer, context);
   }

   public static TextItem createEmpty() {
      return new TextItem();
   }

   // A near-zero factor leaves the size unscaled.
   private static float scaleFloat(float value, double delta) {
      if (MathHelper.abs(delta) < 0.001D) {
         return value;
      } else {
         // For example, size 12 with delta 1.5 gives 18.
         double scaled = (double)value * delta;
         return (float)scaled;
      }
   }

   /**
    * Aliased names give their family name, and the alias style is OR-ed into the font's own style
    * bits. Only aliased fonts are checked for availability and may switch to the alias fallback
    * name at the same scaled size. Non-aliased fonts keep their name unchecked.
    */
   public static Font adjustFont(Font font, float origSize, double delta, FontCache fontCache) {
      int fontStyle = font.getStyle();
      String fontName;
      FontAlias alias = FontAliases.find(font.getName());
      if (alias != null) {
         fontName = alias.getFamilyName();
         fontStyle |= alias.getStyle();
      } else {
         fontName = font.getName();
      }

      Font fnt = new Font(fontName, scaleFloat(origSize, delta), fontStyle, 2);
      if (alias != null && !isFontAvailable(fnt, fontCache)) {
         fnt = new Font(alias.getFallbackName(), scaleFloat(origSize, delta), fontStyle, 2);
      }

      return fnt;
   }

   // The font counts as unavailable when resolving it falls back to a substitute family.
   public static boolean isFontAvailable(Font font, FontCache fontCache) {
      FontFace fontFace = FontAliases.resolve(font, fontCache);

      boolean result;
      try {
         // On a non-zero font platform code, the font counts as available unless it resolves to
         // the configured fallback family.
         if (PlatformInfo.getFontPlatformCode() != 0) {
            result = !StringFormatter.equals(fontFace.getFamilyName(), FontConfiguration.getInstance().getFallbackFontName());
            return result;
         }

         // Asking for some other name but getting the registry default family means a substitution
         // happened. Asking for the default name itself skips this test.
         if (!font.getName().equals(defaultFontName) && fontFace.getFamilyName().equals(defaultFontName)) {
            result = false;
            return result;
         }

         // Otherwise the font counts as available unless it resolved to the DefaultFont family.
         result = !StringFormatter.equals(fontFace.getFamilyName(), DefaultFont.getInstance().getName());
      } finally {
         // The resolved face is disposed on every path, including the early returns above.
         fontFace.dispose();
      }

      return result;
   }

   /**
    * Keeps the size, style and unit and replaces only the name.
    */
   public static Font withFontName(Font font, String name) {
      return new Font(name, font.getSize(), font.getStyle(), font.getUnit());
   }

   /**
    * Returns the first PsdResource among the resources, or null when there is none.
    */
   public final PsdResource findLayer() {
      LayerResource[] resources;
      int count = (resources = this.getResources()).length;

      for(int index = 0; index < count; ++index) {
         LayerResource res = resources[index];
         if (Operators.is(res, PsdResource.class)) {
            return (PsdResource)res;
         }
      }

      return null;
   }

   @Override
   protected void releaseManagedResources() {
      // The image is disposed and the field cleared before the base release, so a later
      // setRasterImage will not close it a second time.
      Image image = this.rasterImage;
      if (image != null) {
         image.dispose();
         this.rasterImage = null;
      }

      super.releaseManagedResources();
   }

   /**
    * Resources are scanned in order and the first PsdResource or OpenerResource wins, whichever
    * comes first. If neither appears, the implementation field keeps its previous value.
    */
   private void initImplementation(LayerResource[] resources) {
      LayerResource[] items;
      int count = (items = resources).length;

      for(int index = 0; index < count; ++index) {
         LayerResource res = items[index];
         if (Operators.is(res, PsdResource.class)) {
            this.implementation = new PsdTextImplementation(this, this.context, (PsdResource)res);
            break;
         }

         if (Operators.is(res, OpenerResource.class)) {
            this.implementation = new OpenerTextImplementation(this, this.context, (OpenerResource)res);
            break;
         }
      }

   }
}
