/*
 * A pipeline stage that rebuilds each page tree with its y axis mirrored within the page height.
 * run takes entries from the input tray, flips each page with a separate PageFlipper, and puts the
 * result on the output pipe under the same key, appending "-flipped" to the id. flip walks a
 * group's children. The visit methods copy containers and push them on a stack, so nested nodes
 * are added to the current copy, and the matching end visit pops it. Glyph, path and single-image
 * canvas copies get their matrices combined with the page flip, with near-identity results turned
 * into null.
 */
package com.belvovio.merger.internal.foundation.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.pipeline.Pipe;
import com.belvovio.merger.internal.c.a.pd.internal.pipeline.PageKey;
import com.belvovio.merger.internal.c.a.pd.internal.pipeline.PipeStage;
import com.belvovio.merger.internal.c.a.pd.internal.pipeline.TaskLog;
import com.belvovio.merger.internal.c.a.pd.internal.pipeline.Tray;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericStack;

import java.util.Map;

public final class PageFlipper extends NodeVisitor implements PipeStage<BetaSemicolonEntityName> {
  private final GenericStack<ApsNode> stack = new GenericStack<>();
  private GroupNode root;
  private Matrix2 pageMatrix;
  private float pageHeight;
  private Tray<BetaSemicolonEntityName> input;
  private Pipe<BetaSemicolonEntityName> output;

  @Override
  public Tray<BetaSemicolonEntityName> getInput() {
    return this.input;
  }

  @Override
  public void setInput(Tray<BetaSemicolonEntityName> input) {
    this.input = input;
  }

  @Override
  public Pipe<BetaSemicolonEntityName> getOutput() {
    return this.output;
  }

  @Override
  public void setOutput(Pipe<BetaSemicolonEntityName> output) {
    this.output = output;
  }

  @Override
  public int getCapacity() {
    // The stage reports unbounded capacity.
    return Integer.MAX_VALUE;
  }

  @Override
  public void setTimeout(long timeout) {
  }

  @Override
  public void run() {
    // Both ends must be set before running. Any exception is passed to output.fail, and the output
    // is closed in every case so consumers see the end of the stream.
    if (this.input == null) {
      throw new IllegalArgumentException("Input tray not specified.");
    } else if (this.output == null) {
      throw new IllegalArgumentException("Output pipe not specified.");
    } else {
      try {
        TaskLog.log("started", this);
        // A fresh flipper holds the per-page stack and matrix state, and it is disposed in the
        // finally block.
        PageFlipper flipper = new PageFlipper();

        try {
          Map.Entry entry;
          // A key of -1 or an empty value ends the input.
          while((Integer)(entry = this.input.take()).getKey() != -1 && entry.getValue() != null) {
            // The page is wrapped in a group because flip visits only the children it is given.
            // The first child of the returned root is the page copy.
            BetaSemicolonEntityName page = (BetaSemicolonEntityName)flipper.flip(new GroupNode((ApsNode)entry.getValue())).getChild(0);
            page.setId(((BetaSemicolonEntityName)entry.getValue()).getId() + "-flipped");
            this.output.put(new PageKey((Integer)entry.getKey()), page, "flipped page with key " + entry.getKey(), this);
          }
        } finally {
          if (flipper != null) {
            flipper.dispose();
          }

        }
      } catch (Exception e) {
        this.output.fail(e);
      } finally {
        this.output.close();
        TaskLog.log("terminated", this);
      }

    }
  }

  public GroupNode flip(GroupNode group) {
    // Each call pushes a new root, which stays on the stack until dispose clears it.
    this.stack.push(this.root = new GroupNode());

    for(int i = 0; i < group.getChildCount(); ++i) {
      group.getChild(i).accept(this);
    }

    return this.root;
  }

  @Override
  public void visitPageStart(BetaSemicolonEntityName page) {
    // The copy keeps only size and id, and visited children are added to it through the stack.
    // With height 800, pageMatrix maps y = 100 to y = 700.
    BetaSemicolonEntityName copy = new BetaSemicolonEntityName(page.getWidth(), page.getHeight());
    copy.setId(page.getId());
    this.root.addChild(copy);
    this.stack.push(copy);
    // Mirrors the y axis within the page height.
    this.pageMatrix = new Matrix2(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, page.getHeight());
    this.pageHeight = page.getHeight();
  }

  @Override
  public void visitPageEnd(BetaSemicolonEntityName page) {
    this.stack.pop();
  }

  @Override
  public void visitCanvasStart(TokenSource canvas) {
    TokenSource copy = this.copyCanvas(canvas);
    ((ContainerNode)this.stack.peek()).addChild(copy);
    this.stack.push(copy);
    // A canvas holding exactly one image gets that image added directly, and its matrix is
    // replaced. visitImage adds nothing, so images reach the output only this way.
    if (canvas.getChildCount() == 1 && canvas.getChild(0) instanceof AumlSemicolonEntityName) {
      this.addNode((ApsNode)canvas.getChild(0));
      this.flipCanvas(copy);
    }

  }

  @Override
  public void visitCanvasEnd(TokenSource canvas) {
    this.stack.pop();
  }

  @Override
  public void visitGlyphs(GlyphRun glyphs) {
    // The new run receives a copy of the location, so flipGlyphs can reset it without changing the
    // source run.
    GlyphRun copy = new GlyphRun(glyphs.getFont(), glyphs.getBrush(), glyphs.getPen(), glyphs.getStrokeWidth(), glyphs.getLocation(), glyphs.getText(), glyphs.getSize(), glyphs.getFontSize());
    copy.setGlyphStyle(glyphs.getGlyphStyle());
    copy.setComboBox(glyphs.getComboBox());
    copy.setColorMatrix(glyphs.getColorMatrix());
    copy.setMatrix(glyphs.getMatrix());
    copy.setTag(glyphs.getTag());
    copy.setBrush(glyphs.getBrush());
    copy.setClip(glyphs.getClip());
    copy.setId(glyphs.getId());
    this.flipGlyphs(copy);
    this.addNode(copy);
  }

  @Override
  public void visitPathStart(BopfSemicolonEntityName path) {
    // The copy is added to the current container before being pushed, so the figures that follow
    // land inside it.
    BopfSemicolonEntityName copy = this.copyPath(path);
    this.addNode(copy);
    this.stack.push(copy);
  }

  @Override
  public void visitPathEnd(BopfSemicolonEntityName path) {
    this.stack.pop();
  }

  @Override
  public void visitPathFigureStart(MarkdownSyntaxVisitor figure) {
    MarkdownSyntaxVisitor copy = this.copyFigure(figure);
    this.addNode(copy);
    this.stack.push(copy);
  }

  @Override
  public void visitPathFigureEnd(MarkdownSyntaxVisitor figure) {
    this.stack.pop();
  }

  @Override
  public void visitPolyLineSegment(MarkdownTextWriter segment) {
    // Segments and the leaf nodes below are added as the same instances, not copies.
    this.addNode(segment);
  }

  @Override
  public void visitBezierSegment(MarkdownSyntaxHelper segment) {
    this.addNode(segment);
  }

  @Override
  public void visitImage(AumlSemicolonEntityName image) {
  }

  @Override
  public void visitBookmark(PointOnPathCalculator bookmark) {
    this.addNode(bookmark);
  }

  @Override
  public void visitOutlineItem(ProtectedApi outlineItem) {
    this.addNode(outlineItem);
  }

  @Override
  public void visitFormFieldText(FormFieldText field) {
    this.addNode(field);
  }

  @Override
  public void visitFormComboBox(FormComboBox comboBox) {
    this.addNode(comboBox);
  }

  @Override
  public void visitFormFieldCheckbox(FormCheckbox checkbox) {
    this.addNode(checkbox);
  }

  @Override
  public boolean visitGroup(GroupNode group) {
    // The duplicate is pushed so the group's children are added inside it until endVisitGroup.
    GroupNode copy = group.duplicate();
    ((ContainerNode)this.stack.peek()).addChild(copy);
    this.stack.push(copy);
    return true;
  }

  @Override
  public void endVisitGroup(GroupNode group) {
    this.stack.pop();
  }

  private BopfSemicolonEntityName copyPath(BopfSemicolonEntityName path) {
    BopfSemicolonEntityName copy = new BopfSemicolonEntityName(path.getFillRule());
    copy.setStroke(path.getStroke());
    copy.setFill(path.getFill());
    copy.setClip(path.getClip());
    // Only the path's matrix is flipped; the segments are shared with the source path.
    copy.setMatrix(this.flipMatrix(path.getMatrix()));
    copy.setSegments(path.getSegments());
    return copy;
  }

  private TokenSource copyCanvas(TokenSource canvas) {
    TokenSource copy = new TokenSource();
    // The matrix is kept unflipped here; only the single-image case in visitCanvasStart replaces
    // it.
    copy.setMatrix(canvas.getMatrix());
    copy.setClip(canvas.getClip());
    return copy;
  }

  // Appends the page flip to the given matrix; an identity result becomes null.
  private Matrix2 flipMatrix(Matrix2 matrix) {
    Matrix2 result = new Matrix2();
    if (matrix != null) {
      result.multiply(matrix, 1);
    }

    result.multiply(this.pageMatrix, 1);
    // Example: with no matrix and height 800 the result is (1, 0, 0, -1, 0, 800), which is not
    // identity, so it is returned.
    return this.isIdentity(result) ? null : result;
  }

  private void addNode(ApsNode node) {
    ((ContainerNode)this.stack.peek()).addChild(node);
  }

  private MarkdownSyntaxVisitor copyFigure(MarkdownSyntaxVisitor figure) {
    MarkdownSyntaxVisitor copy = new MarkdownSyntaxVisitor();
    copy.setStartPoint(figure.getStartPoint());
    return copy;
  }

  // Moves the glyph location into the matrix and flips it, keeping the glyphs upright.
  private void flipGlyphs(GlyphRun glyphs) {
    Matrix2 matrix = glyphs.getMatrix() != null ? glyphs.getMatrix() : new Matrix2();
    // The x column is kept, the y column is negated, and the offset becomes the location mapped
    // through the old matrix. Example: identity and location (50, 100) give (1, 0, 0, -1, 50,
    // 100).
    glyphs.setMatrix(new Matrix2(matrix.getM11(), matrix.getM12(), -matrix.getM21(), -matrix.getM22(), matrix.getM11() * glyphs.getLocation().getX() + matrix.getM21() * glyphs.getLocation().getY() + matrix.getOffsetX(), matrix.getM12() * glyphs.getLocation().getX() + matrix.getM22() * glyphs.getLocation().getY() + matrix.getOffsetY()));
    // Continuing with height 800 gives (1, 0, 0, 1, 50, 700). The two y flips cancel for the glyph
    // shapes, and only the position is mirrored.
    glyphs.getMatrix().multiply(new Matrix2(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, this.pageHeight), 1);
    glyphs.setMatrix(this.isIdentity(glyphs.getMatrix()) ? null : glyphs.getMatrix());
    // The location is zeroed because it now lives in the matrix offset.
    glyphs.setLocation(new PointF2(0.0F, 0.0F));
  }

  // Scales the single image of the canvas to its size and flips it.
  private void flipCanvas(TokenSource canvas) {
    Matrix2 matrix = canvas.getMatrix() != null ? canvas.getMatrix().copy() : new Matrix2();
    AumlSemicolonEntityName image = (AumlSemicolonEntityName)canvas.getChild(0);
    // Prepends a scale to a flipped unit square. Example: a 200 x 100 image maps (0, 100) to (0,
    // 0) and (0, 0) to (0, 1).
    matrix.multiply(new Matrix2(1.0F / image.getSize().getWidth(), 0.0F, 0.0F, -1.0F / image.getSize().getHeight(), 0.0F, 1.0F), 0);
    matrix.multiply(new Matrix2(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, this.pageHeight), 1);
    canvas.setMatrix(this.isIdentity(matrix) ? null : matrix);
  }

  private boolean isIdentity(Matrix2 matrix) {
    // Each element may be off by up to 0.01, so an offset of 0.005 still counts as identity.
    return Math.abs(matrix.getM11() - 1.0F) <= 0.01F && Math.abs(matrix.getM22() - 1.0F) <= 0.01F && Math.abs(matrix.getM12()) <= 0.01F && Math.abs(matrix.getM21()) <= 0.01F && Math.abs(matrix.getOffsetX()) <= 0.01F && Math.abs(matrix.getOffsetY()) <= 0.01F;
  }

  @Override
  public void dispose() {
    // Clears the stack, including every root pushed by flip.
    this.stack.clear();
  }
}
