/*
 * Builds a render context (ced) from a worksheet shape and uses it to compute bounds, draw into a
 * stream or return a rendered result. Chart shapes (drawing type 5) skip this and delegate to
 * their chart. For every other shape, a(Shape, ced, ImageOrPrintOptions) fills the context in a
 * fixed order: text margins, position, size and common properties, then data for the drawing type
 * (text runs, control values, paths, shadow), then fill, line and rotation, and last any ActiveX
 * overrides. Group shapes recurse, each member getting a child context that is appended to its
 * parent's. Text becomes bta runs appended to context.N(), and bullet numbering is tracked through
 * stacks and one-element arrays shared between the text methods.
 */
package com.belvovio.merger.internal.c.a.c;

import com.belvovio.merger.internal.c.a.c.b.a.b.d_2;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Every method is static and the class declares no fields, so all state moves through the ced
 * context and the shape objects passed from call to call.
 */
class cfo
{
	/**
	 * Unlike the two entry points below, this one fills the context from the shape itself, not
	 * from the copy returned by x(), and it calls ac() before reading Z() as the result.
	 */
	static com.belvovio.merger.internal.c.a.c.b.a.b.t a(Shape shape) throws Exception {
		if (shape.getMsoDrawingType() == 5) {
			Chart chart = ((ChartShape) shape).a();
			return new com.belvovio.merger.internal.c.a.c.b.a.b.t(chart.getChartObject().getLeft(), chart.getChartObject().getTop(), chart.getChartObject().getWidth(), chart.getChartObject().getHeight());
		}
		// The context takes the drawing type after mapping through c(int), which keeps most values
		// but turns 36 into 26 and unknown types into 30.
		ced context = new ced(c(shape.getMsoDrawingType()));
		a(shape, context, null);
		context.ac();
		return context.Z();
	}

	/**
	 * Chart shapes hand the stream and options to their chart's own renderer. Other shapes are
	 * drawn from the copy returned by x(); a null copy ends the call with nothing written.
	 */
	static void a(com.belvovio.merger.internal.c.a.c.b.a.d.m stream, ImageOrPrintOptions options, Shape shape) throws Exception {
		if (shape.getMsoDrawingType() == 5) {
			((ChartShape) shape).a().a(stream, options);
			return;
		}
		Shape shapeCopy = shape.x();
		if (shapeCopy == null) {
			return;
		}
		ced context = new ced(c(shapeCopy.getMsoDrawingType()));
		a(shapeCopy, context, options);
		// Only child contexts built for group members have f set true. For a top-level shape the
		// values taken from left and top are reset to zero, so drawing starts at the origin of the
		// output rather than at the shape's sheet offset.
		if (!context.f) {
			context.e(0f);
			context.f(0f);
		}
		// Nothing is written when ae() is false. When the helper returns a non-null object, p() is
		// called on it after drawing.
		if (context.ae()) {
			w dummy = a(shapeCopy, context, stream, options.getImageType(), options);
			if (dummy != null) {
				dummy.p();
			}
		}
	}

	/**
	 * Chart shapes delegate to the chart with the same flag and callback. A null copy from x(), or
	 * a context whose ae() is false, yields a newly constructed result instead of a rendered one.
	 */
	static com.belvovio.merger.internal.c.a.c.a.b.r a(Shape shape, boolean returnVectorEmf, IWarningCallback warningCallback) throws Exception {
		if (shape.getMsoDrawingType() == 5) {
			return ((ChartShape) shape).a().a(returnVectorEmf, warningCallback);
		}
		Shape shapeCopy = shape.x();
		if (shapeCopy == null) {
			return new com.belvovio.merger.internal.c.a.c.a.b.r();
		}
		ced context = new ced(c(shapeCopy.getMsoDrawingType()));
		a(shapeCopy, context, null);
		if (!context.f) {
			context.e(0f);
			context.f(0f);
		}
		if (!context.ae()) {
			return new com.belvovio.merger.internal.c.a.c.a.b.r();
		}
		// The context's Y().e() gives the drawing size. Width b() and height c() are rounded up,
		// so 100.2 by 50.0 becomes 101 by 50, and the drawing is always requested in BMP format.
		d_2 rectSize = context.Y().e();
		_3 dummy = (_3) als.a(2, (int) Math.ceil(rectSize.b()), (int) Math.ceil(rectSize.c()), ImageFormat.getBmp(), null, null, context, new ki());
		return dummy.r();
	}

	/**
	 * Caps the image size before rendering. When both sides exceed 20000 both become 20000, so
	 * 25000 by 30000 gives 20000 by 20000. Otherwise only a width above 32000 is capped, so 40000
	 * by 100 gives 32000 by 100, and a height above 20000 paired with a smaller width passes
	 * unchanged. The image type goes through asj.a before use.
	 */
	private static w a(Shape shape, ced context, com.belvovio.merger.internal.c.a.c.b.a.d.m stream, int imageType, ImageOrPrintOptions options) throws Exception {
		float width = context.Y().e().b();
		float height = context.Y().e().c();
		if (width > 20000 && height > 20000) {
			width = 20000;
			height = 20000;
		} else if (width > 32000) {
			width = 32000;
		}
		return als.a(2, (int) Math.ceil(width), (int) Math.ceil(height), asj.a(imageType), options, stream, context, new ki());
	}

	/**
	 * Sums the offset of a grouped shape by walking up its parents. At each level the child's
	 * e(true) and e(false) factors are multiplied by the parent's width and height, swapped when
	 * the parent's P() holds, and added to dx and dy. For example, e(true) of 0.25 in a parent 400
	 * wide adds 100 to dx. The walk stops when neither isInGroup() nor ab() holds, or right after
	 * reaching a ChartShape.
	 */
	private static float[] b(Shape shape) {
		float dx = 0, dy = 0;
		Shape currentShape = shape;
		Shape p = null;
		while (currentShape.isInGroup() || currentShape.ab()) {
			// When this shape has ab() and isGroup() set and its Q() is a ShapeCollection, the
			// parent used for scaling is the chart object of the Chart returned by that
			// collection's i(), not Q() itself.
			if (currentShape.ab() && currentShape.isGroup() && currentShape.Q() instanceof ShapeCollection) {
				p = ((Chart) ((ShapeCollection) currentShape.Q()).i()).getChartObject();
			} else {
				p = (Shape) currentShape.Q();
			}
			if (p.P()) {
				dx += (float) currentShape.e(true) * p.getHeight();
				dy += (float) currentShape.e(false) * p.getWidth();
			} else {
				dx += (float) currentShape.e(true) * p.getWidth();
				dy += (float) currentShape.e(false) * p.getHeight();
			}
			currentShape = p;
			if (currentShape instanceof ChartShape) {
				break;
			}
		}

		// A grouped shape of type 32 with a negative dy is moved by half the gap between g(false)
		// times the parent height and its own height. With g of 0.5, a parent 200 high and a shape
		// 60 high, the gap is 40 and dy grows by 20.
		if (dy < 0 && shape.isInGroup() && shape.getType() == 32) {
			Shape parentShape = (Shape) shape.Q();
			float heightDiff = (float) (shape.g(false) * parentShape.getHeight()) - shape.getHeight();
			dy += heightDiff / 2;
		}
		return new float[] { dx, dy };
	}

	/**
	 * Only shapes outside a group, of the listed auto-shape types or with ab() set and type 1, are
	 * moved, and only when P() holds. The offset is half of |width - height| in integer division.
	 * A shape 100 wide and 60 high has offset 40, so the context's left value rises by 20 and its
	 * top value falls by 20; a taller shape moves the other way.
	 */
	private static void a(Shape shape, ced context) {
		boolean isSquarePreserved = false;
		if (!shape.isInGroup()) {
			if (shape.getType() == 20 || shape.getType() == 32 || shape.getType() == 2061 || shape.getType() == 2 || shape.getType() == 87 || shape.getType() == 13 || shape.getType() == 67 || shape.getType() == 66 || shape.getType() == 68) {
				isSquarePreserved = true;
			}
			if (shape.ab() && shape.getType() == 1) {
				isSquarePreserved = true;
			}
		}
		if (isSquarePreserved) {
			int w = shape.getWidth();
			int h = shape.getHeight();
			int offset = Math.abs(w - h);
			if (w > h) {
				if (shape.P()) {
					context.e(context.w() + offset / 2);
					context.f(context.x() - offset / 2);
				}
			} else {
				if (shape.P()) {
					context.e(context.w() - offset / 2);
					context.f(context.x() + offset / 2);
				}
			}
		}
	}

	/**
	 * Steps run in a fixed order, and three early returns stop after margins are set: s() equal to
	 * -1, a hidden shape, or no visible area. Later steps overwrite fields set by earlier ones, so
	 * moving a call can change what the context ends up with. A null options argument is replaced
	 * by default options.
	 */
	static void a(Shape sourceShape, ced context, ImageOrPrintOptions renderOptions) throws Exception {
		if (renderOptions == null) {
			renderOptions = new ImageOrPrintOptions();
		}
		ShapeTextAlignment textAlignmentData = sourceShape.getTextBody().getTextAlignment();
		bba shapeTextMargins = new bba();
		context.l = sourceShape;
		// Both assignments happen before any early return, so even a hidden shape's context refers
		// to its source.
		context.s = sourceShape.t;
		// Java binds && before ||, so the inner branch runs when s() is neither 257 nor 512, or
		// when orientation type is 3. There, 512 sets three margins from the font-based value, 259
		// sets only one, and other values use the explicit point margins. When s() is 257 or 512
		// and orientation is not 3, only two margins take the font value.
		if (textAlignmentData.isAutoMargin() && sourceShape.I()) {
			float shapeMargin = cvm.a((float) sourceShape.getFont().getSize());
			if (sourceShape.getTextBody().s() != 257 && sourceShape.getTextBody().s() != 512 || sourceShape.getTextOrientationType() == 3) {
				if (sourceShape.getTextBody().s() == 512) {
					shapeTextMargins.a(shapeMargin);
					shapeTextMargins.c(shapeMargin);
					shapeTextMargins.b(shapeMargin);
				} else if (sourceShape.getTextBody().s() == 259) {
					shapeTextMargins.c(shapeMargin);
				} else {
					// Point values are scaled by cvc.a()/72 and truncated. For instance, with
					// cvc.a() at 96, a 7.2 pt margin gives 9.
					shapeTextMargins.a((int) (textAlignmentData.getLeftMarginPt() * cvc.a() / 72));
					shapeTextMargins.b((int) (textAlignmentData.getTopMarginPt() * cvc.a() / 72));
					shapeTextMargins.c((int) (textAlignmentData.getRightMarginPt() * cvc.a() / 72));
					shapeTextMargins.d((int) (textAlignmentData.getBottomMarginPt() * cvc.a() / 72));
				}
			} else {
				shapeTextMargins.a(shapeMargin);
				shapeTextMargins.c(shapeMargin);
			}
		} else {
			shapeTextMargins.a((int) (textAlignmentData.getLeftMarginPt() * cvc.a() / 72));
			shapeTextMargins.b((int) (textAlignmentData.getTopMarginPt() * cvc.a() / 72));
			shapeTextMargins.c((int) (textAlignmentData.getRightMarginPt() * cvc.a() / 72));
			shapeTextMargins.d((int) (textAlignmentData.getBottomMarginPt() * cvc.a() / 72));
		}
		context.a(shapeTextMargins);
		// When the text body has an internal margin array, its four values are converted with
		// cvc.h. The first two are then shifted by the accumulated group offset of the parent
		// shape, not of this shape.
		double[] internalMargin = sourceShape.getTextBody().f;
		if (internalMargin != null) {
			float[] shiftValue = new float[] { 0, 0 };
			if (sourceShape.isInGroup()) {
				shiftValue = b((Shape) sourceShape.Q());
			}
			context.a(new com.belvovio.merger.internal.c.a.c.b.a.b.t((float) cvc.h(internalMargin[0]) + shiftValue[0], (float) cvc.h(internalMargin[1]) + shiftValue[1], (float) cvc.h(internalMargin[2]), (float) cvc.h(internalMargin[3])));
		}
		if (context.s() == -1) {
			return;
		}
		if (sourceShape.isHidden()) {
			return;
		}
		// realValues comes from the shape at its rotation angle: indexes 4 and 5 feed the
		// visibility check, and 2 and 3 become the size of ungrouped shapes.
		float[] realValues = sourceShape.b(sourceShape.getRotationAngle());
		boolean hasVisibleArea = a(sourceShape, realValues[4], realValues[5]);
		if (!hasVisibleArea) {
			return;
		}
		// Ungrouped shapes take their sheet left and top; grouped shapes take the offset summed
		// through their parents.
		if (!sourceShape.isInGroup()) {
			context.e((float) sourceShape.getLeft());
			context.f((float) sourceShape.getTop());
		} else {
			float[] result = b(sourceShape);
			context.e(result[0]);
			context.f(result[1]);
		}
		// The square adjustment reads the position through w() and x(), so it has to run after the
		// position is set.
		a(sourceShape, context);
		// Ungrouped shapes use the rotation-derived size; grouped shapes use their raw width and
		// height.
		if (!sourceShape.isInGroup()) {
			context.c(realValues[2]);
			context.d(realValues[3]);
		} else {
			context.c((float) sourceShape.getWidth());
			context.d((float) sourceShape.getHeight());
		}
		context.i = sourceShape.ab();
		context.e(sourceShape.getAutoShapeType());
		context.a(sourceShape.Y().o());
		context.a(sourceShape.getWorksheet());
		context.a(sourceShape.aE());
		// The line format is read once here and shared by the arrowhead steps in several cases and
		// by the line step after the switch.
		LineFormat rawLineFormat = sourceShape.b(2, false);
		switch (sourceShape.getMsoDrawingType()) {
		// Members are copied with x(), and a null copy is skipped. Each copy is inserted before
		// the first stored copy with a strictly greater z-order, compared against the original
		// member's z-order, so equal z-orders keep their input order. Members with z-orders 3, 1,
		// 2 end up as 1, 2, 3.
		case 0: {
			GroupShape groupShape = (GroupShape) sourceShape;
			// grouped shapes are kept sorted by their z-order position
			ArrayList<Shape> orderedShapes = new ArrayList<Shape>();
			for (Shape shapePart : groupShape.getGroupedShapes()) {
				Shape shapeClone = shapePart.x();
				if (shapeClone == null) {
					continue;
				}
				if (orderedShapes.size() != 0) {
					boolean flag = false;
					for (int i = 0; i < orderedShapes.size(); i++) {
						if (orderedShapes.get(i).getZOrderPosition() > shapePart.getZOrderPosition()) {
							orderedShapes.add(i, shapeClone);
							flag = true;
							break;
						}
					}
					if (!flag) {
						com.belvovio.merger.internal.c.a.c.b.a.a.v.a(orderedShapes, shapeClone);
					}
				} else {
					com.belvovio.merger.internal.c.a.c.b.a.a.v.a(orderedShapes, shapeClone);
				}
			}
			h(sourceShape, context);
			// Members get a copy of the render options with b set false, so the ActiveX block at
			// the end of this method never runs for them.
			ImageOrPrintOptions options = new ImageOrPrintOptions();
			options.a(renderOptions);
			options.b = false;
			for (int i = 0; i < orderedShapes.size(); i++) {
				Shape currentShape = orderedShapes.get(i);
				// The group's E flag is copied to each member before its recursion, because the
				// recursion reads E into the member's context and then clears it on the member.
				currentShape.E = sourceShape.E;
				// Each child context links back through e and has f set, which the stream and
				// result entry points check. Chart members also get g set and their chart in k.
				// The filled child is then appended to the parent's d list, in z-order.
				ced subcontext = new ced(cfo.c(currentShape.getMsoDrawingType()));
				subcontext.e = context;
				subcontext.f = true;
				if (currentShape.getMsoDrawingType() == 5) {
					subcontext.g = true;
					subcontext.k = ((ChartShape) orderedShapes.get(i)).a();
				}
				a(currentShape, subcontext, options);
				com.belvovio.merger.internal.c.a.c.b.a.a.v.a(context.d, subcontext);
			}
			break;
		}
		// Line shapes take only arrowheads and rotation here; text and fill come from the shared
		// steps after the switch.
		case 1: {
			LineShape lineShape = (LineShape) sourceShape;
			b(rawLineFormat, context);
			h(sourceShape, context);
			break;
		}
		case 2: {
			RectangleShape shape = (RectangleShape) sourceShape;
			a(shape.getTextBody(), shape, context, renderOptions);
			h(sourceShape, context);
			break;
		}
		case 3: {
			Oval oval = (Oval) sourceShape;
			a(oval.getTextBody(), oval, context, renderOptions);
			h(sourceShape, context);
			break;
		}
		// Text is handled after the arrowheads, then adjust values from the geometry guides, then
		// rotation.
		case 4:
			b(rawLineFormat, context);
			a(sourceShape.getTextBody(), sourceShape, context, renderOptions);
			d(sourceShape, context);
			h(sourceShape, context);
			break;
		// Text boxes also get the custom geometry paths, but only when aA() holds inside c(Shape,
		// ced).
		case 6: {
			TextBox shape2 = (TextBox) sourceShape;
			a(shape2.getTextBody(), shape2, context, renderOptions);
			h(sourceShape, context);
			d(sourceShape, context);
			c(sourceShape, context);
			break;
		}
		case 7: {
			Button button = (Button) sourceShape;
			a(button.getTextBody(), button, context, renderOptions);
		}
			break;
		case 8:
		case 24:
			h(sourceShape, context);
			break;
		case 11: {
			CheckBox checkBox = (CheckBox) sourceShape;
			a(checkBox.getTextBody(), checkBox, context, renderOptions);
			// The check state goes through l(int), which keeps 0, 1 and 2 and turns any other
			// value into 0.
			context.k(cfo.l(checkBox.getCheckedValue()));
			break;
		}
		case 12: {
			RadioButton radioButton = (RadioButton) sourceShape;
			a(radioButton.getTextBody(), radioButton, context, renderOptions);
			if (radioButton.isChecked()) {
				context.k(1);
			} else {
				context.k(0);
			}
			break;
		}
		case 14: {
			Label label = (Label) sourceShape;
			a(label.getTextBody(), label, context, renderOptions);
		}
			break;
		case 15:
			a(sourceShape.getTextBody(), sourceShape, context, renderOptions);
			h(sourceShape, context);
			break;
		case 16: {
			Spinner spinner = (Spinner) sourceShape;
			// Spinners, and scroll bars below, pass current, minimum and maximum values through
			// the int overloads of l, m and n.
			context.l(spinner.getCurrentValue());
			context.m(spinner.getMin());
			context.n(spinner.getMax());
			break;
		}
		case 17: {
			ScrollBar scrollBar = (ScrollBar) sourceShape;
			context.l(scrollBar.getCurrentValue());
			context.m(scrollBar.getMin());
			context.n(scrollBar.getMax());
			break;
		}
		case 18: {
			ListBox listBox = (ListBox) sourceShape;
			// With G set, items are read from the first column of the linked range, one per row
			// from StartRow to EndRow inclusive. A missing cell adds "" so each item index matches
			// its row. Without G, items come from the attached beq object, and each entry with b
			// true adds its index to R() as selected.
			if (listBox.G != null) {
				Range range = listBox.as();
				if (range != null) {
					for (int i = range.a().StartRow; i <= range.a().EndRow; i++) {
						Cell cell = range.b.checkCell(i, range.a().StartColumn);
						if (cell == null) {
							context.P().add("");
						} else {
							context.P().add(cell.j());
						}
					}
				}
				if (listBox.a() != null) {
					context.a(listBox.a());
				}
			} else {
				beq tbn = com.belvovio.merger.internal.c.a.c.b.a.__.a(sourceShape.t, beq.class);
				if (tbn != null)
					for (int i = 0; i < tbn.a.size(); i++) {
						beh tin = (beh) tbn.a.get(i);
						context.P().add(tin.a);
						if (tin.b) {
							context.R().add(i);
						}
					}
			}
			break;
		}
		case 19: {
			GroupBox groupBox = (GroupBox) sourceShape;
			a(groupBox.getTextBody(), groupBox, context, renderOptions);
		}
			break;
		case 20: {
			ComboBox comboBox = (ComboBox) sourceShape;
			// The combo box reads items the same way as the list box, but records a selected value
			// instead of selected indexes. Without G, only the value k from the attached bdc
			// object is kept, and no items are added.
			if (comboBox.G != null) {
				Range range = comboBox.as();
				if (range != null) {
					for (int i = range.a().StartRow; i <= range.a().EndRow; i++) {
						Cell cell = range.b.checkCell(i, range.a().StartColumn);
						if (cell == null) {
							context.P().add("");
						} else {
							context.P().add(cell.j());
						}
					}
				}
				if (comboBox.getSelectedValue() != null) {
					context.b(comboBox.getSelectedValue());
				}
			} else {
				bdc comboValue = com.belvovio.merger.internal.c.a.c.b.a.__.a(sourceShape.t, bdc.class);
				if (comboValue != null) {
					context.b(comboValue.k);
				}
			}
			break;
		}
		case 25: {
			// Anchor columns and rows go into the context before the comment's text is turned into
			// runs.
			CommentShape commentShape = (CommentShape) sourceShape;
			a(commentShape, context);

			a(commentShape.a().b(), commentShape, context, renderOptions);
		}
			break;
		// Line arrowheads are added here only through e(Shape, ced), which applies them only when
		// the shape's t object is a beo.
		case 29:
			a(sourceShape.getTextBody(), sourceShape, context, renderOptions);
			d(sourceShape, context);
			e(sourceShape, context);
			h(sourceShape, context);
			break;
		// This case runs the most steps: arrowheads, adjust values, arrowheads again when t is a
		// beo, text, rotation, custom paths, text effect and shadow.
		case 30:
			b(rawLineFormat, context);
			d(sourceShape, context);
			e(sourceShape, context);
			a(sourceShape.getTextBody(), sourceShape, context, renderOptions);
			h(sourceShape, context);
			c(sourceShape, context);
			i(sourceShape, context);
			j(sourceShape, context);
			break;
		case 31: {
			cgq shape1 = (cgq) sourceShape;
			a(shape1.getTextBody(), shape1, context, renderOptions);
			h(sourceShape, context);
			break;
		}
		default:
			break;
		}
		// These steps run for every drawing type that gets past the early returns, including types
		// not matched by the switch.
		g(sourceShape, context);
		f(sourceShape, context);
		a(rawLineFormat, context);
		b(sourceShape, context);
		// D and E are copied into the context and then cleared on the shape, so each flag is used
		// by one build only.
		context.k(sourceShape.D);
		sourceShape.D = false;
		context.l(sourceShape.E);
		sourceShape.E = false;
		// ActiveX data is applied only when the options' b flag is set, which the group case
		// clears for members. Values from the control override those set earlier from the shape.
		if (sourceShape.getActiveXControl() != null && renderOptions.b) {
			context.b = true;
			switch (sourceShape.getActiveXControl().getType()) {
			case 4:
				TextBoxActiveXControl textBoxControl = (TextBoxActiveXControl) sourceShape.getActiveXControl();
				context.a(textBoxControl.getText());
				// f() sets a(true) on B() when no fill applies. Here such a text box gets a white
				// fill, and a line reporting the same flag gets a gray 188, 188, 188 line of width
				// 1.
				if (true == context.B().a()) {
					context.B().a(false);
					context.B().a(Color.getWhite());
				}
				if (true == context.C().a()) {
					context.C().a(false);
					context.C().a(Color.fromArgb(255, 188, 188, 188));
					context.C().a((float) 1);
				}
				break;
			case 2:
				CheckBoxActiveXControl checkBoxControl = (CheckBoxActiveXControl) sourceShape.getActiveXControl();
				context.a(checkBoxControl.getCaption());
				// A non-empty back color replaces any fill with that solid color and clears the
				// abz state, just as the solid fill case in f() does.
				Color color = ColorHelper.fromOleColor(checkBoxControl.getBackOleColor());
				if (!color.isEmpty()) {
					context.B().a(false);
					context.B().a(color);
					context.B().a((abz) null);
				}

				// With a control font, the context font, an opaque font color and the font effects
				// are all taken from it.
				if (checkBoxControl.getFont() != null) {
					context.a(cvl.a("", checkBoxControl.getFont(), renderOptions, null));
					context.a(Color.a(255, checkBoxControl.getFont().getColor()));
					cfo.a(checkBoxControl.getFont(), context.F());
				}
				context.k(cfo.l(checkBoxControl.getValue()));
				break;
			case 6:
				RadioButtonActiveXControl radioControl = (RadioButtonActiveXControl) sourceShape.getActiveXControl();
				context.a(radioControl.getCaption());
				Color color1 = ColorHelper.fromOleColor(radioControl.getBackOleColor());
				if (!color1.isEmpty()) {
					context.B().a(false);
					context.B().a(color1);
					context.B().a((abz) null);
				}

				if (radioControl.getFont() != null) {
					context.a(cvl.a("", radioControl.getFont(), renderOptions, null));
					context.a(Color.a(255, radioControl.getFont().getColor()));
					cfo.a(radioControl.getFont(), context.F());
				}
				if (radioControl.getValue() == 1) {
					context.k(1);
				} else {
					context.k(0);
				}
				break;
			case 10:
				ScrollBarActiveXControl scrollBarControl = (ScrollBarActiveXControl) sourceShape.getActiveXControl();
				// The maximum and minimum are set before the position.
				context.n(scrollBarControl.getMax());
				context.m(scrollBarControl.getMin());
				context.l(scrollBarControl.getPosition());
				break;
			case 3:
				// Items come from the linked range as in the shape list box. Each row whose text
				// matches the control value under _6.b adds its index, taken as P().size() - 1
				// right after the add, so several equal rows are all selected. The selection list
				// is stored only when G is set.
				ListBoxActiveXControl lbControl = (ListBoxActiveXControl) sourceShape.getActiveXControl();
				java.util.ArrayList<Integer> selIndices = new java.util.ArrayList<Integer>();
				Range range;
				if (sourceShape.G != null) {
					range = sourceShape.as();
					if (range != null) {
						for (int i = range.a().StartRow; i <= range.a().EndRow; i++) {
							Cell cell = range.b.checkCell(i, range.a().StartColumn);
							if (cell == null) {
								context.P().add("");
							} else {
								context.P().add(cell.j());
								if (lbControl.getValue() != null && com.belvovio.merger.internal.c.a.c.b.a._6.b(cell.j(), lbControl.getValue())) {
									com.belvovio.merger.internal.c.a.c.b.a.a.v.a(selIndices, Integer.valueOf(context.P().size() - 1));
								}
							}
						}
					}
					context.a(selIndices);
				}
				break;
			// The items and the value are independent: items need G and a range, while the control
			// value is applied whenever it is not null.
			case 1:
				if (sourceShape.G != null) {
					Range cbRange = sourceShape.as();
					if (cbRange != null) {
						for (int i = cbRange.a().StartRow; i <= cbRange.a().EndRow; i++) {
							Cell cell = cbRange.b.checkCell(i, cbRange.a().StartColumn);
							if (cell == null) {
								context.P().add("");
							} else {
								context.P().add(cell.j());
							}
						}
					}
				}
				ComboBoxActiveXControl cbControl = (ComboBoxActiveXControl) sourceShape.getActiveXControl();
				if (cbControl.getValue() != null) {
					context.b(cbControl.getValue());
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Both values come from Z().j(), the same source g(Shape, ced) passes to cvn.a.
	 */
	private static void b(Shape shape, ced context) {
		context.d(shape.Z().j().f());
		context.c(shape.Z().j().e());
	}

	/**
	 * Each coordinate is an Integer literal read through getX or getY, or a reference resolved
	 * through the guide collection. For the third point of a three-point segment whose mapped type
	 * is 5, both values are divided by 60000, so 5400000 becomes 90.
	 */
	private static ArrayList a(Shape shape, ShapePathPointCollection points, ShapeGuideCollection shapeGuideCollection, int segType) {
		ArrayList nats = new ArrayList();
		int pointsCount = points.getCount();
		for (int i = 0; i < pointsCount; i++) {
			ShapePathPoint point = points.get(i);
			double dx = 0, dy = 0;
			if (point.a instanceof Integer) {
				dx = point.getX();
			} else {
				dx = shapeGuideCollection.a(point.a);
			}
			if (point.b instanceof Integer) {
				dy = point.getY();
			} else {
				dy = shapeGuideCollection.a(point.b);
			}
			if (pointsCount == 3 && i == 2 && segType == 5) {
				dx /= 60000;
				dy /= 60000;
			}
			com.belvovio.merger.internal.c.a.c.b.a.a.v.a(nats, new com.belvovio.merger.internal.c.a.c.b.a.b.__((float) dx, (float) dy));
		}
		return nats;
	}

	/**
	 * Only paths with d set are converted. Each segment's type is mapped through f(int), and its
	 * points are resolved with segment.a(), read after the mapped type is set. Each path's
	 * segments, with its f and e values, form one akr, and all of them go into one akt on the
	 * context.
	 */
	private static void c(Shape shape, ced context) {
		if (!shape.aA()) {
			return;
		}
		ShapePathCollection cpaths = ((CustomGeometry) shape.getGeometry()).getPaths();
		akt geometryPath = new akt();
		bav segment = null;
		ShapeGuideCollection geoGuides = ((CustomGeometry) shape.getGeometry()).e();
		((CustomGeometry) shape.getGeometry()).f();
		ArrayList dp = new ArrayList();
		if (cpaths.getCount() == 0) {
			return;
		}
		for (ShapePath p : (Iterable<ShapePath>) cpaths) {
			if (!p.d) {
				continue;
			}
			ArrayList segments = new ArrayList();
			if (segments.size() > 0) {
				segments.clear();
			}
			akr cgp = new akr();
			for (ShapeSegmentPath psi : (Iterable<ShapeSegmentPath>) p.getPathSegementList()) {
				segment = new bav();
				segment.a(cfo.f(psi.getType()));
				segment.a(a(shape, psi.getPoints(), geoGuides, segment.a()));
				com.belvovio.merger.internal.c.a.c.b.a.a.v.a(segments, segment);
			}
			cgp.a(segments);
			cgp.b(p.f);
			cgp.a(p.e);
			com.belvovio.merger.internal.c.a.c.b.a.a.v.a(dp, cgp);
		}
		geometryPath.a(dp);
		context.a(geometryPath);
	}

	/**
	 * Source types 0 to 4 keep their value, 6 becomes 5 and every other value, including 5,
	 * becomes 6. So the divide-by-60000 rule in the point method applies to source segment type 6.
	 */
	private static int f(int type) {
		switch (type) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		case 6:
			return 5;
		default:
			return 6;
		}
	}

	/**
	 * Only guides whose formula starts with "val", in any case, are used. The text from index 4 on
	 * is trimmed and, when bce.c accepts it, parsed and appended to ab().a. The aky holder is
	 * created on the first such guide, and values keep the guide order. "val 50000" gives "50000".
	 */
	private static void d(Shape shape, ced context) {
		Geometry geometry = shape.az();
		if (geometry == null) {
			return;
		}
		Iterable<ShapeGuide> k = geometry.g();
		if (k == null) {
			return;
		}
		for (ShapeGuide value : k) {
			String vlow = value.b().toLowerCase();
			if (vlow.startsWith("val")) {
				String keyPart = vlow.substring(4).trim();
				if (bce.c(keyPart)) {
					if (context.ab() == null) {
						context.a(new aky());
					}
					com.belvovio.merger.internal.c.a.c.b.a.a.v.a(context.ab().a, Double.valueOf(com.belvovio.merger.internal.c.a.c.b.a.t.a(keyPart)));
				}
			}
		}
	}

	/**
	 * A null t or a t that is not a beo leaves the context unchanged.
	 */
	private static void e(Shape shape, ced context) {
		bem obj = shape.t;
		if (obj == null) {
			return;
		}

		if (obj instanceof beo) {
			LineFormat lrf = shape.b(2, false);
			b(lrf, context);
		}
	}

	/**
	 * Control types 11 and 12 always count as visible. Auto-shape types 0, 20, 32 and 34 fail only
	 * when both sides are zero or either is negative, so 0 by 50 passes. Types 12 and 36 always
	 * pass, and all other types need both sides positive.
	 */
	private static boolean a(Shape shape, float width, float height) {
		if (shape.getMsoDrawingType() == 12 || shape.getMsoDrawingType() == 11) {
			return true;
		}
		switch (shape.getAutoShapeType()) {
		case 0:
		case 20:
		case 32:
		case 34:
			if (width == 0 && height == 0) {
				return false;
			}
			if (width < 0 || height < 0) {
				return false;
			}
			return true;
		case 12:
			return true;
		case 36:
			return true;
		default:
			if (width <= 0 || height <= 0) {
				return false;
			}
			break;
		}
		return true;
	}

	/**
	 * Alpha is 255 times (1 - transparency), truncated: 0 gives 255, 0.25 gives 191 and 1 gives 0.
	 */
	static Color a(double transparency, Color color) {
		int alpha = (int) (255.0 * (1.0 - transparency));
		return Color.a(alpha, color);
	}

	/**
	 * The black-and-white flag comes from the page setup. The abz state read from B().c() is set
	 * back on B(), and the gradient, texture and pattern cases write into it in place after
	 * choosing kind 0, 1 or 2 with a(int). A false a(boolean) on B() goes with any fill that
	 * applies; true marks that no fill is drawn.
	 */
	private static void f(Shape shape, ced context) {
		context.B().a = shape.getWorksheet().getPageSetup().getBlackAndWhite();
		FillFormat shapeFill = shape.a(2, false);
		abz fillState = context.B().c();
		context.B().a(fillState);
		switch (shapeFill.getFillType()) {
		case 0:
			context.B().a(false);
			// Without A(), the filled flag decides: a filled shape gets white, an unfilled one is
			// marked empty. With A().d present and a non-zero v.f result, its color is resolved
			// against the workbook, and against the chart when ab() holds, and made fully opaque.
			if (shape.A() == null) {
				context.B().a(!shape.isFilled());
				if (shape.isFilled()) {
					context.B().a(Color.getWhite());
				}
				context.B().a((abz) null);
				break;
			} else if (shape.A().d != null) {
				if (com.belvovio.merger.internal.c.a.c.b.a.v.f(shape.A().d.a) != 0) {
					Chart chart = null;
					if (shape.ab()) {
						chart = (Chart) shape.W().i();
					}
					context.B().a(a(0.0, shape.A().d.b.a(shape.Y().o(), chart)));
				}
			}
			context.B().a((abz) null);
			break;
		case 2:
			context.B().a(false);
			context.B().a(a(shapeFill.getSolidFill().getTransparency(), shapeFill.getSolidFill().getColor()));
			context.B().a((abz) null);
			break;
		case 3: {
			context.B().a(false);
			fillState.a(0);
			alh gradientFill = fillState.b();
			cfo.a(shape, shapeFill, gradientFill);
			break;
		}
		case 4: {
			// A texture with no image data, or any exception while copying its settings, marks the
			// fill empty instead of failing the build.
			byte[] imageData = shapeFill.getTextureFill().getImageData();
			if (imageData == null) {
				context.B().a(true);
				break;
			}
			try {
				context.B().a(false);
				fillState.a(1);
				csz textureFill = fillState.a();
				cfo.a(shapeFill, textureFill);
				fillState.a().a(imageData);
			} catch (Exception e) {
				context.B().a(true);
			}
			break;
		}
		case 5: {
			context.B().a(false);
			fillState.a(2);
			PatternFill patternFill = shapeFill.getPatternFill();
			// Foreground and background colors pass through a(Color), which makes a zero alpha
			// fully opaque, and the pattern number goes through e(int).
			fillState.a(cfo.a(patternFill.getForegroundColor()), a(patternFill.getBackgroundColor()), e(shapeFill.getPattern()));
			break;
		}
		case 6: {
			// This fill type takes the group's fill by running f on the group into the same
			// context. A shape with no group keeps what was set above.
			if (shape.getGroup() != null) {
				f(shape.getGroup(), context);
			}
			break;
		}
		default:
			context.B().a(true);
			break;
		}
	}

	/**
	 * Gradient fill types map 0 to 0, 1 to 2 and 3 to 3; 2 and any other value give 1.
	 */
	static int a(int p) {
		switch (p) {
		case 0:
			return 0;
		case 1:
			return 2;
		case 2:
		default:
			return 1;
		case 3:
			return 3;
		}
	}

	/**
	 * Gradient directions 0 to 4 keep their value; any other value gives 5.
	 */
	static int b(int pt) {
		switch (pt) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		default:
			return 5;
		}
	}

	/**
	 * Each stop's color is resolved against the workbook, and against the chart when ab() holds.
	 * Its alpha is stop.a() times 255 / 100 in integer math, so 50 gives 127. Stops keep their
	 * list order.
	 */
	private static void a(Shape shape, FillFormat shapeFill, alh gradientFill) {
		if (shapeFill.getGradientFill() == null) {
			return;
		}
		Workbook workbook = shape.Y().o();
		GradientFill gradFill = shapeFill.getGradientFill();

		gradientFill.a(gradFill.d);
		gradientFill.a(gradFill.getAngle());
		gradientFill.a(a(gradFill.getFillType()));
		gradientFill.b(b(gradFill.getDirectionType()));
		for (int i = 0; i < gradFill.getGradientStops().getCount(); i++) {
			GradientStop stop = gradFill.getGradientStops().get(i);
			Chart chart = null;
			if (shape.ab()) {
				chart = (Chart) shape.W().i();
			}
			Color c = stop.a.a(workbook, chart);
			Color clrs = Color.a(stop.a() * 255 / 100, c);
			gradientFill.d().a(clrs, (float) stop.getPosition());
		}
		gradientFill.a(gradFill.f());
	}

	/**
	 * Tiled textures copy offsets, scales, alignment through m(int) and mirroring through n(int).
	 * Stretched textures copy the crop type through o(int), the four edges and the scale instead.
	 */
	static void a(FillFormat shapeFill, csz textureFill) {
		TextureFill texturing = shapeFill.getTextureFill();
		if (texturing == null) {
			return;
		}
		textureFill.a(texturing.isTiling());
		if (texturing.isTiling()) {
			textureFill.a(texturing.getTilePicOption().getOffsetX());
			textureFill.b(texturing.getTilePicOption().getOffsetY());
			textureFill.c(texturing.getTilePicOption().getScaleX());
			textureFill.d(texturing.getTilePicOption().getScaleY());
			textureFill.a(m(texturing.getTilePicOption().getAlignmentType()));
			textureFill.b(n(texturing.getTilePicOption().getMirrorType()));
		} else {
			textureFill.c(o(texturing.getPicFormatOption().getType()));
			textureFill.e(texturing.getPicFormatOption().getLeft());
			textureFill.f(texturing.getPicFormatOption().getRight());
			textureFill.g(texturing.getPicFormatOption().getTop());
			textureFill.h(texturing.getPicFormatOption().getBottom());
			textureFill.i(texturing.getPicFormatOption().getScale());
		}
	}

	/**
	 * When g() is false only the empty flag is set and the other line values stay as they were.
	 * Otherwise the weight is scaled from points with cvc.a()/72, as the margins are, and the
	 * alpha follows the line's transparency.
	 */
	private static void a(LineFormat shapeLine, ced context) {
		boolean isEmpty = !shapeLine.g();
		context.C().a(isEmpty);
		if (!isEmpty) {
			context.C().a(d(shapeLine.getDashStyle()));
			context.C().b(shapeLine.getCompoundType());
			context.C().c(shapeLine.getCapType());
			context.C().d(shapeLine.getJoinType());
			context.C().a((float) (shapeLine.getWeight() * cvc.a() / 72));
			context.C().a(a(shapeLine.getTransparency(), shapeLine.b()));
		}
	}

	/**
	 * Empty or null text turns the q() paragraphs into equation runs only. Otherwise the text may
	 * come from a linked cell, the context takes font and alignment data, and runs are built on
	 * one of two paths: settings with no paragraph data, or paragraphs with bullets.
	 */
	private static void a(FontSettingCollection settingCollection, Shape shape, ced context, ImageOrPrintOptions options) throws Exception {
		if (settingCollection.getText() == null || "".equals(settingCollection.getText())) {
			a(settingCollection.q(), context);
			return;
		}
		ImageOrPrintOptions clonedOptions = new ImageOrPrintOptions();
		clonedOptions.a(options);
		String tr = settingCollection.getText();
		// With F set and ay() false, a non-null cell from k(false) replaces the stored text with
		// its string value.
		if (shape.F != null && !shape.ay()) {
			Cell cell = shape.k(false);
			if (cell != null) {
				tr = cell.getStringValue();
			}
		}
		context.a(tr);
		ShapeTextAlignment textAlignmentData = settingCollection.getTextAlignment();
		context.r = textAlignmentData.f;
		Font font = settingCollection.j();
		csk optionsState = null;
		if (font != null) {
			if (font instanceof TextOptions) {
				optionsState = csk.a(settingCollection.i(), shape.Y().o(), context);
			}
		}
		context.q = optionsState;
		if (font != null) {
			if (shape.b() != null) {
				cvl.a(settingCollection);
			}
			// The font is built for M(), the text just stored. The warning callback is then
			// cleared on the cloned options, so later font lookups in this call do not report
			// through it.
			context.a(cvl.a(context.M(), font, clonedOptions, shape.getName()));
			clonedOptions.setWarningCallback(null);
			context.a(Color.fromArgb(font.getColor().toArgb()));
			cfo.a(font, context.F());
		}
		Font defaultFont = settingCollection.h();
		context.p = textAlignmentData.isTextWrapped();
		context.e(textAlignmentData.getAutoSize());
		// o_2 is set only when m().g(8192) is false.
		if (!settingCollection.m().g(8192)) {
			context.o_2 = settingCollection.a();
		}
		context.g(settingCollection.s());
		context.h(textAlignmentData.n());
		context.j(textAlignmentData.o());
		context.i(textAlignmentData.p());
		context.a(textAlignmentData.getRotationAngle());
		context.b(textAlignmentData.c());
		// Used when neither p() nor o() holds. Caps type 1 upper-cases the whole text and 2
		// lower-cases it. A setting's text is added as runs only when ih.a splits it into more
		// than one piece; a single piece only updates the context's font, color and state.
		if (!settingCollection.p() && !settingCollection.o()) {
			String dummy = context.M();
			if (defaultFont.getCapsType() == 1) {
				dummy = dummy.toUpperCase();
			} else if (defaultFont.getCapsType() == 2) {
				dummy = dummy.toLowerCase();
			}
			context.a(dummy);
			ArrayList settings = settingCollection.a(false, true);
			for (int i = 0; i < settings.size(); i++) {
				FontSetting setting = (FontSetting) settings.get(i);
				dummy = "";
				// The slice is taken only when start plus length fits inside tr; a setting past
				// the end yields "".
				if (setting.getStartIndex() + setting.getLength() <= tr.length()) {
					dummy = tr.substring(setting.getStartIndex(), setting.getStartIndex() + setting.getLength());
				}
				csk settingOptionsState = null;
				if (optionsState != null) {
					settingOptionsState = csk.a(setting.getTextOptions(), shape.Y().o(), context);
				}
				Font settingFont = setting.i() == null ? defaultFont : setting.getFont();
				TextOptions textOptions = null;
				if (settingFont instanceof TextOptions) {
					textOptions = (TextOptions) settingFont;
				}
				java.util.ArrayList<String> substrings = ih.a(dummy);
				// The pattern matches runs of characters from U+F020 to U+F0FF. Such runs get the
				// font name from cvl.a(Font), with the size and style of the run font.
				com.belvovio.merger.internal.c.a.c.b.a.f.a.l pattern = new com.belvovio.merger.internal.c.a.c.b.a.f.a.l("([\\uF020-\\uF0FF]+)");
				com.belvovio.merger.internal.c.a.c.b.a.b.p runFont = cvl.a(dummy, settingFont, clonedOptions, null);
				Color runColor = Color.fromArgb(settingFont.getColor().toArgb());
				aen runState = cfo.a(settingFont);
				context.a(runColor);
				if (substrings.size() == 1) {
					boolean isSymbolChar = pattern.d(dummy);
					if (isSymbolChar) {
						context.a(new com.belvovio.merger.internal.c.a.c.b.a.b.p(cvl.a(settingFont), runFont.h(), runFont.k()));
						context.a(runColor);
						context.a(runState);
					} else if (textOptions != null && !isSymbolChar) {
						csw typefaceCollection = textOptions.s();
						// With exactly one typeface entry and its a() equal to 3, the name comes
						// from cvl.a with the workbook's h. When that is null, the font is rebuilt
						// from a copy made by a(WorksheetCollection, Font).
						if (typefaceCollection.getCount() == 1) {
							if (typefaceCollection.a(0).a() == 3) {
								String latinName = cvl.a(context.a().f().h, settingFont);
								if (latinName == null) {
									context.a(cvl.a(dummy, (a(context.a().getWorksheets(), settingFont)), clonedOptions, null));
								} else {
									context.a(new com.belvovio.merger.internal.c.a.c.b.a.b.p(latinName, runFont.h(), runFont.k()));
								}
							}
						}
						context.a(runColor);
						context.a(runState);
					}
				} else if (substrings.size() > 1) {
					for (int k = 0; k < substrings.size(); k++) {
						String substr = (String) substrings.get(k);
						boolean isSymbolChar = pattern.d(substr);
						com.belvovio.merger.internal.c.a.c.b.a.b.p substrFont = runFont;
						if (isSymbolChar) {
							substrFont = new com.belvovio.merger.internal.c.a.c.b.a.b.p(cvl.a(settingFont), runFont.h(), runFont.k());
						} else if (textOptions != null) {
							// fontNames[0] is the latin name and [1] the symbol name. With no
							// latin name the run font stays. With no symbol name the same fallback
							// as the single-piece case applies. A symbol name that differs from
							// the latin one renames a font copy to it.
							if (textOptions.s().getCount() > 0) {
								String[] fontNames = cvl.a(textOptions.s());
								String symbolsName = fontNames[1];
								String latin = fontNames[0];

								if (latin != null) {
									if (symbolsName == null) {
										String latinName = cvl.a(context.a().f().h, settingFont);
										if (latinName == null) {
											substrFont = cvl.a(substr, (a(context.a().getWorksheets(), settingFont)), clonedOptions, null);
										} else {
											substrFont = new com.belvovio.merger.internal.c.a.c.b.a.b.p(latinName, runFont.h(), runFont.k());
										}
									} else if (!com.belvovio.merger.internal.c.a.c.b.a._6.b(symbolsName, latin)) {
										Font cloneFont = (a(context.a().getWorksheets(), settingFont));
										cloneFont.setName(symbolsName);
										substrFont = cvl.a(substr, cloneFont, clonedOptions, null);
									}
								}
							}
						}
						bta textRun = new bta(substr, substrFont, runColor, runState, 2, setting.f());
						textRun.e = settingOptionsState;
						cfo.a(textRun, setting);
						if (textOptions != null) {
							textRun.a(textOptions.getSpacing());
						}
						com.belvovio.merger.internal.c.a.c.b.a.a.v.a(context.N(), textRun);
					}
				}
			}
			// The final runs come from splitting the stored text by position with the text
			// direction and default font, then styling the pieces with the context's D, E and F
			// values.
			ArrayList positions = cvl.a(dummy, shape.getTextDirection(), defaultFont, false);
			bsy runs = new bsy();
			cvl.a(positions, runs, context.D(), context.E(), context.F());
			for (int i = 0; i < runs.getCount(); i++) {
				bta textRun = new bta(runs.a(i).b(), runs.a(i).c(), runs.a(i).d(), runs.a(i).e(), 2, settingCollection.s());
				textRun.e = optionsState;
				com.belvovio.merger.internal.c.a.c.b.a.a.v.a(context.N(), textRun);
			}
		} else {
			// Used when p() or o() holds. More than one setting, or a first setting whose bullet
			// has e() set, takes the per-setting path; otherwise the single setting becomes the
			// whole text.
			ArrayList<FontSetting> settings = settingCollection.a(false, true, true);
			FontSetting firstSetting = null;
			if (settings.size() > 0) {
				firstSetting = settings.get(0);
			}
			Bullet firstBullet = firstSetting.o();
			if (settings.size() > 1 || (firstBullet != null && firstBullet.e())) {
				boolean firstRunBullet = true;
				Color firstRunColor = context.E();
				com.belvovio.merger.internal.c.a.c.b.a.b.p firstRunText = context.D();
				aen firstRangeState = context.F();
				int count = 0;
				Stack level = new Stack();
				Stack counter = new Stack();
				com.belvovio.merger.internal.c.a.c.b.a.b.m tabBulletedLevel = new com.belvovio.merger.internal.c.a.c.b.a.b.m();
				int autoNumCount = 0;
				for (int i = 0; i < settings.size(); i++) {
					FontSetting setting = (FontSetting) settings.get(i);
					// Settings of type 2 holding an EquationNodeParagraph become equation runs.
					// All other settings are sliced, case-converted and handed to the run builder.
					if (setting.getType() == 2) {
						EquationNodeParagraph sdr = com.belvovio.merger.internal.c.a.c.b.a.__.a(setting, EquationNodeParagraph.class);
						if (sdr != null) {
							a(sdr, context);
						}
					} else {
						String value = "";
						if (setting.getStartIndex() + setting.getLength() <= tr.length()) {
							value = tr.substring(setting.getStartIndex(), setting.getStartIndex() + setting.getLength());
						}
						csk optionsState2 = null;
						if (optionsState != null) {
							optionsState2 = csk.a(setting.getTextOptions(), shape.Y().o(), context);
						}
						Font font2 = setting.i() == null ? defaultFont : setting.getFont();
						TextOptions textOptions2 = null;
						if (font2 instanceof TextOptions) {
							textOptions2 = (TextOptions) font2;
						}
						if (font2.getCapsType() == 1) {
							value = value.toUpperCase();
						} else if (font2.getCapsType() == 2) {
							value = value.toLowerCase();
						}
						boolean hasAddedRun = false;
						// When awn.c gives 1 and the typeface collection has no entry at that
						// index, the value is split into letter and digit pieces. Marked pieces
						// use a font copy renamed to entry 0's name, and other pieces keep the
						// setting's font. With no pieces or no entry 0, the normal path below
						// handles the value.
						int autoNumber = awn.c(setting.getTextOptions().r());
						if (autoNumber == 1 && setting.getTextOptions().s().b(autoNumber) == null) {
							java.util.ArrayList<String> parts = cfo.a(value, "([a-z]+)|([A-Z]+)|([0-9]+)");
							if (parts.size() > 0) {
								Font symbolFont = font2;
								csv typefaceEntry = setting.getTextOptions().s().b(0);
								if (typefaceEntry != null) {
									Font font3 = (a(context.a().getWorksheets(), symbolFont));
									font3.setName(typefaceEntry.a);
									// pieces matched by the pattern carry this prefix
									String brokenStart = "[-T-]";
									for (String part : parts) {
										if (part.startsWith(brokenStart)) {
											String symbol = part.substring(brokenStart.length());
											// The builder updates the level, count and numbering
											// scheme through one-element arrays. Each value is
											// copied back after the call so the next setting
											// continues from it.
											com.belvovio.merger.internal.c.a.c.b.a.b.m[] levelRef = new com.belvovio.merger.internal.c.a.c.b.a.b.m[] { tabBulletedLevel };
											int[] countRef = new int[] { count };
											int[] autoNumCountRef = new int[] { autoNumCount };
											cfo.a(symbol, setting, font3, clonedOptions, context, shape, optionsState2, level, counter, levelRef, countRef, autoNumCountRef);
											tabBulletedLevel = levelRef[0];
											count = countRef[0];
											autoNumCount = autoNumCountRef[0];
										} else {
											com.belvovio.merger.internal.c.a.c.b.a.b.m[] levelRef = new com.belvovio.merger.internal.c.a.c.b.a.b.m[] { tabBulletedLevel };
											int[] countRef = new int[] { count };
											int[] autoNumCountRef = new int[] { autoNumCount };
											cfo.a(part, setting, symbolFont, clonedOptions, context, shape, optionsState2, level, counter, levelRef, countRef, autoNumCountRef);
											tabBulletedLevel = levelRef[0];
											count = countRef[0];
											autoNumCount = autoNumCountRef[0];
										}
									}
									hasAddedRun = true;
								}
							}
						}
						if (!hasAddedRun) {
							com.belvovio.merger.internal.c.a.c.b.a.b.m[] levelRef = new com.belvovio.merger.internal.c.a.c.b.a.b.m[] { tabBulletedLevel };
							int[] countRef = new int[] { count };
							int[] autoNumCountRef = new int[] { autoNumCount };
							a(value, setting, font2, clonedOptions, context, shape, optionsState2, level, counter, levelRef, countRef, autoNumCountRef);
							tabBulletedLevel = levelRef[0];
							count = countRef[0];
							autoNumCount = autoNumCountRef[0];
						}
						com.belvovio.merger.internal.c.a.c.b.a.b.p runFont = cvl.a(value, font2, clonedOptions, null);
						context.a(Color.fromArgb(font2.getColor().toArgb()));
						aen fontState = cfo.a(font2);
						// The first setting's font, opaque color and state are recorded.
						// firstRunBullet turns false at the first later setting whose font differs
						// under a(p, p), whose RGB differs, or whose font has effects under
						// b(Font).
						if (i == 0) {
							firstRunText = runFont;
							firstRunColor = Color.a(255, font2.getColor());
							firstRangeState = fontState;
						} else {
							if (firstRunBullet) {
								if (!cfo.a(firstRunText, runFont) || firstRunColor.getR() != setting.getFont().getColor().getR() || firstRunColor.getG() != setting.getFont().getColor().getG() || firstRunColor.getB() != setting.getFont().getColor().getB() || cfo.b(setting.getFont())) {
									firstRunBullet = false;
								}
							}
						}
					}
				}
				// Only when every setting matched the first and there are at least two does the
				// context take the first setting's font, color and state.
				if (firstRunBullet && settings.size() > 1) {
					context.a(firstRunText);
					context.a(firstRunColor);
					context.a(firstRangeState);
				}
			} else {
				// A single setting with no active bullet stores its text and font on the context.
				// A run is appended only when the shape is not WordArt and the setting has
				// paragraph data from l().
				FontSetting setting = (FontSetting) settings.get(0);
				String substr = "";
				if (setting.getStartIndex() + setting.getLength() <= tr.length()) {
					substr = tr.substring(setting.getStartIndex(), setting.getStartIndex() + setting.getLength());
				}
				Font font2 = setting.i() == null ? defaultFont : setting.getFont();
				if (font2.getCapsType() == 1) {
					substr = substr.toUpperCase();
				} else if (font2.getCapsType() == 2) {
					substr = substr.toLowerCase();
				}
				context.a(substr);
				context.a(cvl.a("", font2, clonedOptions, null));
				context.a(Color.fromArgb(font2.getColor().toArgb()));
				cfo.a(font2, context.F());
				chy paragraphStyle2 = setting.l();
				if (!shape.isWordArt() && paragraphStyle2 != null) {
					bta textRun = new bta(substr, context.D(), context.E(), context.F(), 2, setting.f());
					textRun.e = context.q;
					a(textRun, setting);
					if (font2 instanceof TextOptions) {
						textRun.a(((TextOptions) font2).getSpacing());
					}
					com.belvovio.merger.internal.c.a.c.b.a.a.v.a(context.N(), textRun);
				}
			}
		}
	}

	/**
	 * The copy takes every attribute of the given font through a(Font, null) and then gets back
	 * the name the new font had by default. Callers either rename it or keep that default name.
	 */
	private static Font a(WorksheetCollection worksheetCollection, Font font) {
		Font fontTemp = new Font(worksheetCollection, null, false);
		String fontName = fontTemp.getName();
		fontTemp.a(font, null);
		fontTemp.setName(fontName);
		return fontTemp;
	}

	/**
	 * Bullet type 1 returns d() and type 3 returns a number; any other type gives "". Schemes 1 to
	 * 3 give lower-case letters as "(a)", "a)" and "a.", and 4 to 6 the upper-case forms. Schemes
	 * 11 to 14 wrap the value from s.a, and 30 to 35 give roman numerals in the same forms.
	 * Unknown schemes give "".
	 */
	private static String a(Bullet bullet, int paragraphCount) {
		switch (bullet.getType()) {
		case 1:
			return bullet.d();
		case 3:
			AutoNumberedBulletValue ab = (AutoNumberedBulletValue) bullet.getBulletValue();
			// A start-at value above 1 is added to the count. Otherwise the number is the
			// count plus one, so the first bullet of a level is 1.
			if (ab.getStartAt() > 1) {
				paragraphCount += ab.getStartAt();
			} else {
				paragraphCount++;
			}
			switch (ab.getAutonumberScheme()) {
			case 1:
				return "(" + g(paragraphCount) + ")";
			case 2:
				return g(paragraphCount) + ")";
			case 3:
				return g(paragraphCount) + ".";
			case 4:
				return "(" + g(paragraphCount).toUpperCase() + ")";
			case 5:
				return g(paragraphCount).toUpperCase() + ")";
			case 6:
				return g(paragraphCount).toUpperCase() + ".";
			case 11:
				return "(" + com.belvovio.merger.internal.c.a.c.b.a.s.a(paragraphCount) + ")";
			case 12:
				return com.belvovio.merger.internal.c.a.c.b.a.s.a(paragraphCount) + ")";
			case 13:
				return com.belvovio.merger.internal.c.a.c.b.a.s.a(paragraphCount) + ".";
			case 14:
				return com.belvovio.merger.internal.c.a.c.b.a.s.a(paragraphCount) + ",";
			case 30:
				return "(" + h(paragraphCount) + ")";
			case 31:
				return h(paragraphCount) + ")";
			case 32:
				return h(paragraphCount) + ".";
			case 33:
				return "(" + h(paragraphCount).toUpperCase() + ")";
			case 34:
				return h(paragraphCount).toUpperCase() + ")";
			case 35:
				return h(paragraphCount).toUpperCase() + ".";
			default:
				return "";
			}
		default:
			return "";
		}
	}

	/**
	 * n is the count modulo 26, with 0 turned into 26, and the letter is char 96 + n. It repeats
	 * count / 27 + 1 times, so 1 gives "a", 26 gives "z", 27 gives "aa" and 28 gives "bb".
	 */
	private static String g(int countPar) {
		int n = countPar % 26;
		if (n == 0) {
			n = 26;
		}
		int countA = countPar / 27 + 1;
		String els = "";
		char ch = (char) (96 + n);
		for (int i = 0; i < countA; i++) {
			els = els + Character.toString(ch);
		}
		return els;
	}

	/**
	 * The last digit picks a numeral from one to ten, and the range of the whole count adds a
	 * prefix. 14 gives "xiv", 30 gives "xxx", 40 gives "xl" and 45 gives "xlv". A count of 0, or
	 * one from 50 on, gives "".
	 */
	private static String h(int countPar) {
		final int countTen = 10;
		int n = countPar % countTen;
		if (n == 0 && countPar > 0) {
			// a multiple of ten ends in "x"
			n = countTen;
		}
		String res = "";
		switch (n) {
		case 1:
			res = "i";
			break;
		case 2:
			res = "ii";
			break;
		case 3:
			res = "iii";
			break;
		case 4:
			res = "iv";
			break;
		case 5:
			res = "v";
			break;
		case 6:
			res = "vi";
			break;
		case 7:
			res = "vii";
			break;
		case 8:
			res = "viii";
			break;
		case 9:
			res = "ix";
			break;
		case 10:
			res = "x";
			break;
		}
		if (countPar <= 10) {
			return res;
		}
		if (countPar <= 20) {
			return "x" + res;
		}
		if (countPar <= 30) {
			return "xx" + res;
		}
		if (countPar <= 39) {
			return "xxx" + res;
		}
		if (countPar <= 40) {
			return "xl";
		}
		if (countPar <= 49) {
			return "xl" + res;
		}
		return "";
	}

	/**
	 * Appends one equation run per paragraph, in list order.
	 */
	private static void a(ArrayList paragraphs, ced context) throws Exception {
		for (int i = 0; i < paragraphs.size(); i++) {
			EquationNodeParagraph paragraph = (EquationNodeParagraph) paragraphs.get(i);
			a(paragraph, context);
		}
	}

	/**
	 * The run has empty text and carries the paragraph itself. Justification 2 gives alignment
	 * 257, 3 gives 259, and any other value gives 1802. The run color is the paragraph font's
	 * color at full alpha.
	 */
	private static void a(EquationNodeParagraph paragraph, ced context) throws Exception {
		com.belvovio.merger.internal.c.a.c.b.a.b.p runFont = cvl.a("", paragraph.getFont(), null, null);
		context.a(Color.a(255, paragraph.getFont().getColor()));
		aen runState = cfo.a(paragraph.getFont());
		int align = 1802;
		if (paragraph.getJustification() == 2) {
			align = 257;
		} else if (paragraph.getJustification() == 3) {
			align = 259;
		}
		bta textRun = new bta("", runFont, Color.a(255, paragraph.getFont().getColor()), runState, 2, align);
		textRun.a(paragraph);
		com.belvovio.merger.internal.c.a.c.b.a.a.v.a(context.N(), textRun);
	}

	/**
	 * Paragraph data from l(), j() and k() is applied only when present. Runs built from a csj
	 * setting also get d set.
	 */
	private static void a(bta run, FontSetting setting) {
		run.b(setting.b(false));
		chy ps = setting.l();
		if (ps != null) {
			run.t().a(ps);
		}
		chy ps2 = setting.j();
		if (ps2 != null) {
			run.p().a(ps2);
		}
		chy ps3 = setting.k();
		if (ps3 != null) {
			run.r().a(ps3);
		}
		run.c(setting.m());
		run.d(setting.n());
		if (setting.d() != null) {
			run.c = setting.d().d;
		}
		if (setting instanceof csj) {
			run.d = true;
		}
	}

	/**
	 * Builds a new aen holding the font's strike, script, caps and height settings.
	 */
	private static aen a(Font taskFont) {
		aen runState = new aen();
		a(taskFont, runState);
		return runState;
	}

	/**
	 * A null on just one side returns false. Otherwise names are compared with _6.b, and h, c, f,
	 * j and l with ==.
	 */
	private static boolean a(com.belvovio.merger.internal.c.a.c.b.a.b.p elementFont, com.belvovio.merger.internal.c.a.c.b.a.b.p runFont) {
		if (elementFont == null && runFont != null || runFont == null && elementFont != null) {
			return false;
		}
		if (!com.belvovio.merger.internal.c.a.c.b.a._6.b(elementFont.g(), runFont.g())) {
			return false;
		}
		if (elementFont.h() != (runFont.h())) {
			return false;
		}
		if (elementFont.c() != runFont.c()) {
			return false;
		}
		if (elementFont.f() != runFont.f()) {
			return false;
		}
		if (elementFont.j() != runFont.j()) {
			return false;
		}
		if (elementFont.l() != runFont.l()) {
			return false;
		}
		return true;
	}

	/**
	 * Caps type 2 sets e and caps type 1 sets f, matching how the text code lower-cases 2 and
	 * upper-cases 1.
	 */
	private static void a(Font taskFont, aqi runFont) {
		runFont.a(taskFont.isStrikeout());
		runFont.b(taskFont.getStrikeType() == 1);
		runFont.c(taskFont.isSuperscript());
		runFont.d(taskFont.isSubscript());
		runFont.a(taskFont.getScriptOffset());
		runFont.e(taskFont.getCapsType() == 2);
		runFont.f(taskFont.getCapsType() == 1);
		runFont.g(taskFont.isNormalizeHeights());
	}

	/**
	 * True for sub- or superscript with a non-zero offset, for any caps type, or for normalized
	 * heights. Any of these stops the first run's style from being promoted to the context.
	 */
	private static boolean b(Font taskFont) {
		if (taskFont.isSubscript() || taskFont.isSuperscript()) {
			if (taskFont.getScriptOffset() != 0) {
				return true;
			}
		}
		if (taskFont.getCapsType() != 0) {
			return true;
		}
		if (taskFont.isNormalizeHeights()) {
			return true;
		}
		return false;
	}

	/**
	 * Stores the comment's cell column and row and the shape's upper-left anchor column and row.
	 */
	private static void a(CommentShape shape, ced context) {
		context.c(shape.getComment().getColumn());
		context.d(shape.getComment().getRow());
		context.a(shape.getUpperLeftColumn());
		context.b(shape.getUpperLeftRow());
	}

	/**
	 * Every auto-shape type reaches the default case, so context.c always comes from cvn.a with
	 * the Z().j() values.
	 */
	private static void g(Shape shape, ced context) {
		switch (shape.getAutoShapeType()) {
		default:
			context.c = cvn.a(shape.Z().j().f(), shape.Z().j().e());
			break;
		}
	}

	/**
	 * A color with alpha 0 is returned fully opaque; any other color is returned unchanged.
	 */
	static Color a(Color color) {
		if (color.getA() == 0) {
			return Color.a(255, color);
		}
		return color;
	}

	/**
	 * The listed drawing types keep their value, 36 becomes 26, and all others, including 4, 15
	 * and 31, become 30. Only the context constructor gets this value; the switch in the builder
	 * still tests the shape's own type.
	 */
	static int c(int type) {
		switch (type) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 5:
			return 5;
		case 6:
			return 6;
		case 7:
			return 7;
		case 8:
			return 8;
		case 11:
			return 11;
		case 12:
			return 12;
		case 14:
			return 14;
		case 16:
			return 16;
		case 17:
			return 17;
		case 18:
			return 18;
		case 19:
			return 19;
		case 20:
			return 20;
		case 24:
			return 24;
		case 25:
			return 25;
		case 29:
			return 29;
		case 30:
			return 30;
		case 36:
			return 26;
		default:
			return 30;
		}
	}

	/**
	 * Dash styles 2, 3 and 4 become 4, 2 and 3. Values 0, 1 and 5 to 7 stay, and any other value
	 * gives 6.
	 */
	static int d(int style) {
		switch (style) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 4;
		case 3:
			return 2;
		case 4:
			return 3;
		case 5:
			return 5;
		case 6:
			return 6;
		case 7:
			return 7;
		default:
			return 6;
		}
	}

	/**
	 * Arrowhead styles 1 to 5 stay, and any other value gives 0.
	 */
	private static int i(int style) {
		switch (style) {
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		case 5:
			return 5;
		default:
			return 0;
		}
	}

	/**
	 * Arrowhead lengths 0 to 2 stay, and any other value gives 0.
	 */
	private static int j(int length) {
		switch (length) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		default:
			return 0;
		}
	}

	/**
	 * Arrowhead widths 0 to 2 stay, and any other value gives 0.
	 */
	private static int k(int length) {
		switch (length) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		default:
			return 0;
		}
	}

	/**
	 * Values 0 to 2 stay, and any other value gives 0.
	 */
	private static int l(int checkState) {
		switch (checkState) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		default:
			return 0;
		}
	}

	/**
	 * Types 2 to 4 add 4, 5 to 12 add 5, 13 gives 9, 14 to 27 and 30 to 44 add 4, and 28 and 29
	 * give 33 and 32. Types 46 to 49 add 3, and 45 and every other value give 4.
	 */
	static int e(int autoShapeType) {
		switch (autoShapeType) {
		case 2:
			return 6;
		case 3:
			return 7;
		case 4:
			return 8;
		case 5:
			return 10;
		case 6:
			return 11;
		case 7:
			return 12;
		case 8:
			return 13;
		case 9:
			return 14;
		case 10:
			return 15;
		case 11:
			return 16;
		case 12:
			return 17;
		case 13:
			return 9;
		case 14:
			return 18;
		case 15:
			return 19;
		case 16:
			return 20;
		case 17:
			return 21;
		case 18:
			return 22;
		case 19:
			return 23;
		case 20:
			return 24;
		case 21:
			return 25;
		case 22:
			return 26;
		case 23:
			return 27;
		case 24:
			return 28;
		case 25:
			return 29;
		case 26:
			return 30;
		case 27:
			return 31;
		case 28:
			return 33;
		case 29:
			return 32;
		case 30:
			return 34;
		case 31:
			return 35;
		case 32:
			return 36;
		case 33:
			return 37;
		case 34:
			return 38;
		case 35:
			return 39;
		case 36:
			return 40;
		case 37:
			return 41;
		case 38:
			return 42;
		case 39:
			return 43;
		case 40:
			return 44;
		case 41:
			return 45;
		case 42:
			return 46;
		case 43:
			return 47;
		case 44:
			return 48;
		case 45:
			return 4;
		case 46:
			return 49;
		case 47:
			return 50;
		case 48:
			return 51;
		case 49:
			return 52;
		default:
			return 4;
		}
	}

	/**
	 * Alignments 0 to 2 give 0 and 3 gives 2. Values 4, 5, 6 and 8 stay, and 7 or any other value
	 * gives 7.
	 */
	private static int m(int alignment) {
		switch (alignment) {
		case 0:
			return 0;
		case 1:
			return 0;
		case 2:
			return 0;
		case 3:
			return 2;
		case 4:
			return 4;
		case 5:
			return 5;
		case 6:
			return 6;
		case 8:
			return 8;
		default:
			return 7;
		}
	}

	/**
	 * Mirror types 1 to 3 stay, and any other value gives 0.
	 */
	private static int n(int mirrorType) {
		switch (mirrorType) {
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		default:
			return 0;
		}
	}

	/**
	 * Crop types 1 and 2 stay, and any other value gives 0.
	 */
	private static int o(int cropType) {
		switch (cropType) {
		case 1:
			return 1;
		case 2:
			return 2;
		default:
			return 0;
		}
	}

	/**
	 * Rounds the rotation half away from zero: 12.5 gives 13, -12.5 gives -13 and -12.4 gives -12.
	 */
	private static void h(Shape shape, ced context) {
		if (shape.getRotationAngle() >= 0) {
			context.f((int) (shape.getRotationAngle() + 0.5));
		} else {
			context.f((int) (shape.getRotationAngle() - 0.5));
		}
	}

	/**
	 * Style, length and width for the begin and end arrowheads pass through i, j and k.
	 */
	private static void b(LineFormat shapeLine, ced context) {
		context.C().e(i(shapeLine.getBeginArrowheadStyle()));
		context.C().g(j(shapeLine.getBeginArrowheadLength()));
		context.C().f(k(shapeLine.getBeginArrowheadWidth()));
		context.C().h(i(shapeLine.getEndArrowheadStyle()));
		context.C().j(j(shapeLine.getEndArrowheadLength()));
		context.C().i(k(shapeLine.getEndArrowheadWidth()));
	}

	/**
	 * Copies the text-effect text, font and flags. The preset shape goes through p(int).
	 */
	private static void i(Shape shape, ced context) {
		TextEffectFormat textEffect = shape.getTextEffect();
		csf textEffectState = new csf();
		textEffectState.a(textEffect.getText());
		textEffectState.b(textEffect.getFontName());
		textEffectState.a(textEffect.getFontSize());
		textEffectState.b(textEffect.getFontItalic());
		textEffectState.a(textEffect.getFontBold());
		textEffectState.c(textEffect.getRotatedChars());
		textEffectState.b(textEffect.d());
		textEffectState.c(p(textEffect.getPresetShape()));
		context.a(textEffectState);
	}

	/**
	 * Presets 136 to 175 and 255 stay, and any other value gives 145.
	 */
	private static int p(int presetShape) {
		switch (presetShape) {
		case 136:
			return 136;
		case 137:
			return 137;
		case 138:
			return 138;
		case 139:
			return 139;
		case 140:
			return 140;
		case 141:
			return 141;
		case 142:
			return 142;
		case 143:
			return 143;
		case 144:
			return 144;
		case 145:
			return 145;
		case 146:
			return 146;
		case 147:
			return 147;
		case 148:
			return 148;
		case 149:
			return 149;
		case 150:
			return 150;
		case 151:
			return 151;
		case 152:
			return 152;
		case 153:
			return 153;
		case 154:
			return 154;
		case 155:
			return 155;
		case 156:
			return 156;
		case 157:
			return 157;
		case 158:
			return 158;
		case 159:
			return 159;
		case 160:
			return 160;
		case 161:
			return 161;
		case 162:
			return 162;
		case 163:
			return 163;
		case 164:
			return 164;
		case 165:
			return 165;
		case 166:
			return 166;
		case 167:
			return 167;
		case 168:
			return 168;
		case 169:
			return 169;
		case 170:
			return 170;
		case 171:
			return 171;
		case 172:
			return 172;
		case 173:
			return 173;
		case 174:
			return 174;
		case 175:
			return 175;
		case 255:
			return 255;
		default:
			return 145;
		}
	}

	/**
	 * Copies every shadow value into a new bwa. Only the style is remapped, through q(int).
	 */
	private static void j(Shape shape, ced context) {
		bax shadow = shape.ah();
		bwa shadowState = new bwa();
		shadowState.a(q(shadow.b()));
		shadowState.b(shadow.d());
		shadowState.a(shadow.c());
		shadowState.a(shadow.s());
		shadowState.b(shadow.t());
		shadowState.b(shadow.f());
		shadowState.c(shadow.g());
		shadowState.m(shadow.q());
		shadowState.n(shadow.r());
		shadowState.a(shadow.e());
		shadowState.j(shadow.n());
		shadowState.k(shadow.o());
		shadowState.f(shadow.j());
		shadowState.h(shadow.l());
		shadowState.g(shadow.k());
		shadowState.i(shadow.m());
		shadowState.d(shadow.h());
		shadowState.e(shadow.i());
		shadowState.l(shadow.p());
		context.a(shadowState);
	}

	/**
	 * Shadow styles 0 to 5 stay, and any other value gives 1.
	 */
	private static int q(int shadowStyle) {
		switch (shadowStyle) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		case 5:
			return 5;
		default:
			return 1;
		}
	}

	/**
	 * Turns one setting's text into runs on context.N(). With TextOptions, text that ih.a splits
	 * into several pieces becomes one run per piece and the method returns without emitting a
	 * bullet. A single piece only picks the run font, using the same symbol and latin rules as the
	 * text method, and continues. The arrays carry level, count and scheme back to the caller.
	 */
	public static void a(String value, FontSetting setting, Font font, ImageOrPrintOptions clonedOptions, ced context, Shape shape, csk optionsState, Stack level, Stack counter, com.belvovio.merger.internal.c.a.c.b.a.b.m[] tabBulletedLevel, int[] count, int[] autoNumCount) throws Exception {
		TextOptions textOptions = null;
		if (font instanceof TextOptions) {
			textOptions = (TextOptions) font;
		}
		com.belvovio.merger.internal.c.a.c.b.a.b.p runFont = cvl.a(value, font, clonedOptions, null);
		context.a(Color.fromArgb(font.getColor().toArgb()));
		aen runState = cfo.a(font);
		if (textOptions != null) {
			java.util.ArrayList<String> substrings = ih.a(value);
			com.belvovio.merger.internal.c.a.c.b.a.f.a.l pattern = new com.belvovio.merger.internal.c.a.c.b.a.f.a.l("([\\uF020-\\uF0FF]+)");
			if (substrings.size() == 1) {
				boolean isSymbolChar = pattern.d(value);
				if (isSymbolChar) {
					runFont = new com.belvovio.merger.internal.c.a.c.b.a.b.p(cvl.a(font), runFont.h(), runFont.k());
				} else if (textOptions != null) {
					if (!isSymbolChar) {
						csw typefaceCollection = textOptions.s();
						if (typefaceCollection.getCount() == 1) {
							if (typefaceCollection.a(0).a() == 3) {
								String latinName = cvl.a(context.a().f().h, font);
								if (latinName == null) {
									runFont = cvl.a(value, (a(context.a().getWorksheets(), font)), clonedOptions, null);
								} else {
									runFont = new com.belvovio.merger.internal.c.a.c.b.a.b.p(latinName, runFont.h(), runFont.k());
								}
							}
						}
					}
				}
			} else if (substrings.size() > 1) {
				for (int k = 0; k < substrings.size(); k++) {
					String substr = (String) substrings.get(k);
					boolean isSymbolChar = pattern.d(substr);
					com.belvovio.merger.internal.c.a.c.b.a.b.p temp = runFont;
					if (isSymbolChar) {
						temp = new com.belvovio.merger.internal.c.a.c.b.a.b.p(cvl.a(font), runFont.h(), runFont.k());
					} else if (textOptions != null) {
						if (textOptions.s().getCount() > 0) {
							String[] fontNames = cvl.a(textOptions.s());
							String symbolsName = fontNames[1];
							String latin = fontNames[0];
							if (latin != null) {
								if (symbolsName == null) {
									String latinName = cvl.a(context.a().f().h, font);
									if (latinName == null) {
										temp = cvl.a(substr, (a(context.a().getWorksheets(), font)), clonedOptions, null);
									} else {
										temp = new com.belvovio.merger.internal.c.a.c.b.a.b.p(latinName, runFont.h(), runFont.k());
									}
								} else if (!com.belvovio.merger.internal.c.a.c.b.a._6.b(symbolsName, latin)) {
									Font cloneFont = (a(context.a().getWorksheets(), font));
									cloneFont.setName(symbolsName);
									temp = cvl.a(substr, cloneFont, clonedOptions, null);
								}
							}
						}
					}
					bta textRun = new bta(substr, temp, Color.a(255, font.getColor()), runState, 2, setting.f());
					textRun.e = optionsState;
					a(textRun, setting);
					if (textOptions != null) {
						textRun.a(textOptions.getSpacing());
					}
					com.belvovio.merger.internal.c.a.c.b.a.a.v.a(context.N(), textRun);
				}
				return;
			}
		}
		Bullet bullet = setting.o();
		if (bullet != null) {
			// The paragraph level is setting.d().s(). At the same level the count is saved into
			// the current entry. A deeper level saves it, pushes the entry and scheme, and starts
			// a new entry at that level. A shallower level pops entries until the stored level is
			// not deeper or the stack is empty, restoring count from b() and the scheme from the
			// counter stack.
			if (tabBulletedLevel[0].a() == setting.d().s()) {
				tabBulletedLevel[0].a(count[0]);
			} else if (tabBulletedLevel[0].a() < setting.d().s()) {
				tabBulletedLevel[0].a(count[0]);
				level.push(tabBulletedLevel[0]);
				counter.push(autoNumCount[0]);
				tabBulletedLevel[0] = new com.belvovio.merger.internal.c.a.c.b.a.b.m(setting.d().s(), 0);
				count[0] = tabBulletedLevel[0].b();
				autoNumCount[0] = 0;
			} else {
				while (tabBulletedLevel[0].a() > setting.d().s() && level.size() > 0) {
					tabBulletedLevel[0] = ((com.belvovio.merger.internal.c.a.c.b.a.b.m) level.pop());
					count[0] = tabBulletedLevel[0].b();
					autoNumCount[0] = ((Integer) counter.pop()).intValue();
				}
			}
			if (bullet.getType() == 3) {
				AutoNumberedBulletValue ab = (AutoNumberedBulletValue) bullet.getBulletValue();
				// The first numbered item of a level records its scheme, and a later change of
				// scheme restarts the count at 0.
				if (count[0] == 0) {
					autoNumCount[0] = ab.getAutonumberScheme();
				}
				if (ab.getAutonumberScheme() != autoNumCount[0]) {
					count[0] = 0;
					autoNumCount[0] = ab.getAutonumberScheme();
				}
			}
		}
		// Bullets are emitted only for text that is not empty or "\n" and only when e() holds.
		// With count 0, a start-at of 1 or less and scheme 3, the text is "a.", and the count then
		// becomes 1.
		if (bullet != null && bullet.e() && !"\n".equals(value) && !"".equals(value)) {
			bullet.d();
			String bulletText = a(bullet, count[0]);
			count[0]++;
			if (!com.belvovio.merger.internal.c.a.c.b.a._6.b(bulletText)) {
				com.belvovio.merger.internal.c.a.c.b.a.b.p runFont2 = runFont;
				// The bullet run uses the bullet's own font name when b() is set, and its own
				// color unless c().b() holds. A non-empty bullet text also puts a space in front
				// of the value unless _6.b(value) holds.
				if (bullet.b() != null) {
					runFont2 = new com.belvovio.merger.internal.c.a.c.b.a.b.p(cvl.a(bullet.b(), shape.K().h), runFont.h());
				}
				Color color = Color.a(255, font.getColor());
				if (!bullet.c().b()) {
					color = Color.a(255, bullet.c().a(context.a()));
				}
				bta textRun = new bta(bulletText, runFont2, color, runState, 2, setting.f());
				textRun.e = null;
				if (setting.o() != null) {
					textRun.a(true);
					textRun.l().a(setting.o(), null);
				}
				a(textRun, setting);
				if (textOptions != null) {
					textRun.a(textOptions.getSpacing());
				}
				com.belvovio.merger.internal.c.a.c.b.a.a.v.a(context.N(), textRun);
				if (!com.belvovio.merger.internal.c.a.c.b.a._6.b(value)) {
					value = " " + value;
				}
			}
		}
		// The value is split by position with the setting's font. When no positions come back, the
		// whole value becomes a single run.
		ArrayList positions = cvl.a(value, shape.getTextDirection(), setting.getFont(), false);
		bsy runs = new bsy();
		cvl.a(positions, runs, runFont, Color.a(255, font.getColor()), runState);
		bta textRun;
		if (positions.size() > 0) {
			for (int i = 0; i < positions.size(); i++) {
				textRun = new bta(runs.a(i).b(), runs.a(i).c(), runs.a(i).d(), runs.a(i).e(), 2, setting.f());
				textRun.e = optionsState;
				a(textRun, setting);
				if (textOptions != null) {
					textRun.a(textOptions.getSpacing());
				}
				com.belvovio.merger.internal.c.a.c.b.a.a.v.a(context.N(), textRun);

			}
		} else {
			textRun = new bta(value, runFont, Color.a(255, font.getColor()), runState, 2, setting.f());
			textRun.e = optionsState;
			a(textRun, setting);
			if (textOptions != null) {
				textRun.a(textOptions.getSpacing());
			}
			com.belvovio.merger.internal.c.a.c.b.a.a.v.a(context.N(), textRun);

		}
	}

	/**
	 * Splits value into pieces that match the regex, each given the "[-T-]" prefix, and the text
	 * between them. With the letter and digit pattern, "ab-12" gives "[-T-]ab", "-" and "[-T-]12".
	 * Text after the last match is kept, but a value with no match at all gives an empty list.
	 */
	public static java.util.ArrayList a(String value, String regex) {
		com.belvovio.merger.internal.c.a.c.b.a.f.a.l pattern = new com.belvovio.merger.internal.c.a.c.b.a.f.a.l(regex);
		java.util.ArrayList list = new java.util.ArrayList();
		int type = 0;
		int length = value.length();
		while (type < length) {
			com.belvovio.merger.internal.c.a.c.b.a.f.a.r match = pattern.a(value, type);
			if (match.c()) {
				if (type != match.d()) {
					com.belvovio.merger.internal.c.a.c.b.a.a.v.a(list, value.substring(type, type + (match.d() - type)));
				}
				// matched text is marked with the "[-T-]" prefix
				com.belvovio.merger.internal.c.a.c.b.a.a.v.a(list, "[-T-]" + match.a());
				// d() is used as the match start and e() as its length, so scanning resumes right
				// after the matched text.
				type = match.d() + match.e();
			} else {
				if (type > 0) {
					String part = value.substring(type);
					com.belvovio.merger.internal.c.a.c.b.a.a.v.a(list, part);
				}
				break;
			}
		}
		return list;
	}

}
