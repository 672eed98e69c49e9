/*
 * A render-tree node for one run of text in a single font. It holds the fill brush and stroke pen,
 * the fill and stroke colors derived from them, the baseline location, the measured size, and
 * references for transform, clip, styling and form data. Constructors that take colors wrap them
 * in a SolidBrush2 and a Pen2, and setBrush and setPen keep the cached colors in step with the
 * brush and pen. Geometry helpers derive top, bottom and bounds from font metrics. toPath lays the
 * glyphs out and converts them to a path, duplicate copies the state into a new node, and dispose
 * releases the owned clip and color matrix.
 */
package com.belvovio.merger.internal.foundation.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Brush2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.DrColor;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.FontFace;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Pen2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.SolidBrush2;
import com.belvovio.merger.internal.c.a.pd.internal.tree.ITreeVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DataMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;

@DataMarker
public class GlyphRun extends ApsNode implements IRenderNode {
  private byte renderMode = 1;
  private boolean flipped;
  private final FontFace font;
  private DrColor fillColor;
  private Brush2 brush;
  private DrColor strokeColor;
  private Pen2 pen;
  private float strokeWidth;
  private PointF2 location;
  private SizeF2 size;
  private String text;
  private Matrix2 matrix;
  private BopfSemicolonEntityName clip;
  private GlyphStyle glyphStyle;
  private FormComboBox comboBox;
  private final float fontSize;
  private int layerIndex;
  private Vp8Matrix colorMatrix;
  private Object tag;
  private boolean outlined;

  /**
   * Uses a default stroke width of 0.5 and passes copies of location and size, so the caller's
   * objects are never stored.
   */
  public GlyphRun(FontFace font, DrColor fillColor, DrColor strokeColor, PointF2 location, String text, SizeF2 size, float fontSize) {
    this(font, fillColor, strokeColor, 0.5F, location.copy(), text, size.copy(), fontSize);
  }

  public GlyphRun(FontFace font, DrColor fillColor, DrColor strokeColor, PointF2 location, String text, SizeF2 size, float fontSize, byte renderMode) {
    this(font, fillColor, strokeColor, 0.5F, location.copy(), text, size.copy(), fontSize, renderMode);
  }

  public GlyphRun(FontFace font, Brush2 brush, Pen2 pen, PointF2 location, String text, SizeF2 size, float fontSize) {
    this(font, brush, pen, 0.5F, location.copy(), text, size.copy(), fontSize);
  }

  /**
   * Every other constructor ends here. location and size start as fresh objects owned by this run,
   * so copyTo writes into them instead of keeping the arguments. A null font or text throws
   * ArgumentNullException2; a null brush or pen is accepted. renderMode keeps its field default of
   * 1.
   */
  public GlyphRun(FontFace font, Brush2 brush, Pen2 pen, float strokeWidth, PointF2 location, String text, SizeF2 size, float fontSize) {
    this.location = PointF2.Empty.copy();
    this.size = SizeF2.Empty.copy();
    this.layerIndex = 0;
    this.outlined = false;
    if (font == null) {
      throw new ArgumentNullException2("font");
    } else if (text == null) {
      throw new ArgumentNullException2("text");
    } else {
      this.font = font;
      this.setBrush(brush);
      this.setPen(pen);
      this.strokeWidth = strokeWidth;
      location.copyTo(this.location);
      this.text = text;
      size.copyTo(this.size);
      this.fontSize = fontSize;
    }
  }

  public GlyphRun(FontFace font, DrColor fillColor, DrColor strokeColor, float strokeWidth, PointF2 location, String text, SizeF2 size, float fontSize) {
    this(font, new SolidBrush2(fillColor), new Pen2(strokeColor, strokeWidth), strokeWidth, location.copy(), text, size.copy(), fontSize);
  }

  /**
   * renderMode is assigned after delegation because the delegated constructor leaves it at 1.
   */
  public GlyphRun(FontFace font, DrColor fillColor, DrColor strokeColor, float strokeWidth, PointF2 location, String text, SizeF2 size, float fontSize, byte renderMode) {
    this(font, new SolidBrush2(fillColor), new Pen2(strokeColor, strokeWidth), strokeWidth, location.copy(), text, size.copy(), fontSize);
    this.renderMode = renderMode;
  }

  @Override
  public void accept(NodeVisitor visitor) {
    // Nodes whose getDisplayNode is false are skipped, so no visitor sees them.
    if (this.getDisplayNode()) {
      visitor.visitGlyphs(this);
    }

  }

  @Override
  public void accept(ITreeVisitor visitor) {
    if (this.getDisplayNode()) {
      visitor.visitGlyphs(this);
    }

  }

  @Override
  public ApsNode findChild(SystemType type) {
    // Returns this node whatever type is asked for.
    return this;
  }

  @Override
  public boolean isFlipped() {
    return this.flipped;
  }

  @Override
  public void setFlipped(boolean flipped) {
    this.flipped = flipped;
  }

  public byte getRenderMode() {
    return this.renderMode;
  }

  public void setRenderMode(byte renderMode) {
    this.renderMode = renderMode;
  }

  public FontFace getFont() {
    return this.font;
  }

  public DrColor getFillColor() {
    return this.fillColor;
  }

  public Brush2 getBrush() {
    return this.brush;
  }

  public void setBrush(Brush2 brush) {
    this.brush = brush;
    // Only a solid brush (type 0) has a single fill color.
    if (this.brush != null) {
      // A gradient or other non-solid brush gives DrColor.EMPTY, so getFillColor is only
      // meaningful for solid fills.
      this.fillColor = this.brush.getType() == 0 ? ((SolidBrush2)this.brush).getColor() : DrColor.EMPTY;
    } else {
      this.fillColor = DrColor.EMPTY;
    }

  }

  public DrColor getStrokeColor() {
    return this.strokeColor;
  }

  public Pen2 getPen() {
    return this.pen;
  }

  public void setPen(Pen2 pen) {
    this.pen = pen;
    if (this.pen == null) {
      this.strokeColor = DrColor.EMPTY;
    } else if (this.pen.getBrush() != null) {
      // The pen's own brush decides the stroke color, with the same solid-only rule as setBrush.
      this.strokeColor = this.pen.getBrush().getType() == 0 ? ((SolidBrush2)this.pen.getBrush()).getColor() : DrColor.EMPTY;
    }

  }

  public float getStrokeWidth() {
    return this.strokeWidth;
  }

  public PointF2 getLocation() {
    return this.location;
  }

  public void setLocation(PointF2 location) {
    // Writes into the point this run owns rather than storing the argument.
    location.copyTo(this.location);
  }

  public SizeF2 getSize() {
    return this.size;
  }

  public void setSize(SizeF2 size) {
    size.copyTo(this.size);
  }

  public String getText() {
    return this.text;
  }

  @Override
  public Matrix2 getMatrix() {
    return this.matrix;
  }

  public void setMatrix(Matrix2 matrix) {
    this.matrix = matrix;
  }

  @Override
  public BopfSemicolonEntityName getClip() {
    return this.clip;
  }

  public void setClip(BopfSemicolonEntityName clip) {
    this.clip = clip;
  }

  public GlyphStyle getGlyphStyle() {
    return this.glyphStyle;
  }

  public void setGlyphStyle(GlyphStyle glyphStyle) {
    this.glyphStyle = glyphStyle;
  }

  public FormComboBox getComboBox() {
    return this.comboBox;
  }

  public void setComboBox(FormComboBox comboBox) {
    this.comboBox = comboBox;
  }

  public float getFontSize() {
    return this.fontSize;
  }

  public int getLayerIndex() {
    return this.layerIndex;
  }

  public void setLayerIndex(int layerIndex) {
    this.layerIndex = layerIndex;
  }

  public Vp8Matrix getColorMatrix() {
    return this.colorMatrix;
  }

  public void setColorMatrix(Vp8Matrix colorMatrix) {
    this.colorMatrix = colorMatrix;
  }

  public Object getTag() {
    return this.tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public PointF2 getOrigin() {
    return new PointF2(this.getLeft(), this.getTop());
  }

  // The location is on the baseline; the top is found by going up by the ascent or the descent.
  public float getTop() {
    // Example: with ascent 10 and descent 3, 5 > 3, so top = y - 10. With ascent 4 and descent 3,
    // 2 is not above 3, so top = y - 3.
    return this.location.getY() - (this.font.getAscent() * 0.5 > this.font.getDescent() ? this.font.getAscent() : this.font.getDescent());
  }

  public float getBottom() {
    // Adds the full font height below the baseline, not just the descent.
    return this.location.getY() + this.font.getHeight();
  }

  public float getLeft() {
    return this.location.getX();
  }

  public RectangleF2 getBounds() {
    // Width and height come from the stored size, not from getTop and getBottom, so the bounds
    // height can differ from their gap.
    return new RectangleF2(this.getLeft(), this.getTop(), this.getSize().getWidth(), this.getSize().getHeight());
  }

  public boolean isColorMatrixEnabled() {
    return this.colorMatrix != null && this.colorMatrix.isEnabled();
  }

  public boolean isOutlined() {
    return this.outlined;
  }

  public void setOutlined(boolean outlined) {
    this.outlined = outlined;
  }

  public void appendText(String addedText, float addedWidth) {
    this.text = StringHelper.concat(this.text, addedText);
    // Only the width grows. Example: 20 x 12 plus "ab" with width 8 gives 28 x 12. A new SizeF2
    // replaces the field, so a size returned earlier by getSize is not updated, unlike after
    // setSize.
    this.size = new SizeF2(this.size.getWidth() + addedWidth, this.size.getHeight());
  }

  public void clearText() {
    this.text = "";
    // The size is reset in place to SizeF2.Empty.
    SizeF2.Empty.copyTo(this.size);
  }

  public BopfSemicolonEntityName toPath() {
    return this.toPath(false);
  }

  public BopfSemicolonEntityName toPath(boolean flag) {
    // The layout must be built before its result is handed to the converter.
    GlyphLayout layout = new GlyphLayout(this);
    layout.build();
    LineCapType converter = new LineCapType(this, layout.getResult(), flag);
    converter.convert();
    return converter.getPath();
  }

  public GlyphRun duplicate() {
    // The constructor derives colors from the brush and pen and sets stroke width 0.5; the
    // assignments below then overwrite them with this run's values. Matrix, clip, style and color
    // matrix are shared references, not copies.
    GlyphRun copy = new GlyphRun(this.font, this.brush, this.pen, this.location, this.text, this.size, this.fontSize);
    copy.fillColor = this.fillColor;
    copy.strokeColor = this.strokeColor;
    copy.strokeWidth = this.strokeWidth;
    copy.matrix = this.matrix;
    copy.clip = this.clip;
    copy.glyphStyle = this.glyphStyle;
    copy.comboBox = this.comboBox;
    copy.layerIndex = this.layerIndex;
    copy.colorMatrix = this.colorMatrix;
    copy.tag = this.tag;
    copy.outlined = this.outlined;
    copy.renderMode = this.renderMode;
    return copy;
  }

  @Override
  void dispose() {
    // Repeat calls do nothing once mIsDisposed is set. The clip and color matrix are disposed, and
    // duplicates hold the same objects.
    if (!this.mIsDisposed) {
      this.fillColor = null;
      this.strokeColor = null;
      this.matrix = null;
      if (this.clip != null) {
        this.clip.dispose();
      }

      this.clip = null;
      this.glyphStyle = null;
      this.comboBox = null;
      if (this.colorMatrix != null) {
        this.colorMatrix.dispose();
      }

      this.colorMatrix = null;
      super.dispose();
    }
  }
}
