package com.belvovio.merger.internal.c.a.pd.drawing;

import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.utils.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

import java.util.List;

/**
 * Path vector object
 */
public final class Path extends Shape {
	/**
	 * Children emit their operators in list order into one shared list, so together they form a
	 * single path.
	 */
	private List2<Shape> shapesInternal = new List2<Shape>();

	/**
	 * Gets the internal shapes list.
	 * 
	 * @return The shapes array list.
	 */
	public List2<Shape> getShapesInternal() {
		return this.shapesInternal;
	}

	/**
	 * Gets the shapes list.
	 * 
	 * @return The shapes list.
	 */
	public List<Shape> getShapes() {
		return List2.toJava(getShapesInternal());
	}

	/**
	 * Creates the path object.
	 * 
	 * @param shapes
	 *            Array of shapes.
	 */
	public Path(Shape[] shapes) {
		// A null array throws NullPointerException.
		for (Shape shape : shapes)
			shapesInternal.addItem(shape);
	}

	/**
	 * Appends operators to content stream.
	 * 
	 * @param p
	 *            The list of operators.
	 */
	@Override
	void appendOperators(List2<Operator> p) {
		for (Shape shape : this.getShapesInternal()) {
			shape.appendOperators(p);
		}
	}

	/**
	 * Get rectangle with shape bounds on graph.
	 * 
	 * @return The rectangle.
	 */
	@Override
	com.belvovio.merger.internal.c.a.pd.Rectangle getBounds() {
		// Always null. Callers must not assume a path has bounds.
		return null;
	}

	private static final KeywordList keys = new KeywordList("GraphInfo");

	/**
	 * Writes containing shapes to xml.
	 * 
	 * @param writer
	 *            The xml writer.
	 */
	@Override
	void writeTo(XmlWriter writer) {
		writer.writeStartElement("Path");
		super.writeTo(writer);
		for (Shape shape : getShapesInternal()) {
			shape.writeTo(writer);
		}
		writer.writeEndElement();
	}

	/**
	 * Reads shape from xml.
	 * 
	 * @param reader
	 *            The xml reader.
	 */
	@Override
	void readFrom(MarkupReader reader) {
		// No attributes are read. After a child shape the current node is examined again. After
		// GraphInfo the loop advances.
		boolean doRead = false;
		// main loop - read elements
		while (doRead || reader.hasMoreContent()) {
			doRead = false;
			switch (reader.getNodeType()) {
			case 1: // element
				switch (keys.indexOf(reader.getName())) {
				case 0: // GraphInfo
					// Fills the existing graph info in place rather than replacing it.
					InternalHelper.readGraphInfo(getGraphInfo(), reader);
					break;
				default:
					Shape shape = InternalHelper.createShape(reader.getName());
					shape.readFrom(reader);
					getShapesInternal().addItem(shape);
					doRead = true;
					break;
				}
				break;
			case 15: // end element
				return;
			default:
				break;
			}
		}
	}

	/**
	 * Determines of shapes belongs to the rectangle.
	 * 
	 * @return The match flag.
	 */
	@Override
	public boolean checkBounds(double width, double height) {
		// An empty path always passes.
		for (Shape shape : shapesInternal) {
			if (!shape.checkBounds(width, height)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Initializes a new instance of the class.
	 */
	public Path() {
	}
}
