/*
 * Collects the drawing content of one page (paths, text fragments, rectangles and images) and
 * turns it into a text block with an XML-like page section followed by a delimited image list.
 * Paths and fragments are appended to one ordered elements list, each stamped with a running
 * index. parseElements later splits that list into separate paths and fragments lists, and
 * getFragments and getPaths trigger it on demand. Rectangles and images are kept in their own
 * lists. Fields and methods can also be reached by string name through the getProperty,
 * setProperty and invokeMethod overrides.
 */
package com.belvovio.merger.internal.c.a.pd.internal.canvas;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageSource;
import com.belvovio.merger.internal.c.a.pd.internal.images.ImageInfo;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.EmptyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.MethodReference;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.PropertyMap;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.PropertyObject;

/**
 * Also usable as the page behind a CanvasNode, since getToInputPage returns the instance itself.
 */
public class PageCanvas extends PropertyObject implements CanvasNode {
    /**
     * Derived views filled by parseElements from elements; they stay empty until getFragments,
     * getPaths or parseElements runs.
     */
    public ItemList<TextFragment> fragments;
    public ItemList<ImageInfo> images;
    public ItemList<Object> rectangles;
    public ItemList<PathElement> paths;
    /**
     * Next index handed to a path or fragment appended to elements; it only grows, so it matches
     * the element's position while elements is changed only through addPath and addTextFragment.
     */
    public int currentElementIndex;
    /**
     * Counter for the "index" value stored in each rectangle, separate from the element numbering.
     */
    public int rectIndex;
    /**
     * Raw list holding paths and accepted text fragments in drawing order; toXML walks it in this
     * order.
     */
    public ItemList elements;
    public PageRange range;
    /**
     * Most recently added path, kept so callers can reach it after pushDrawPath without searching
     * elements.
     */
    public PathElement lastPath;

    /**
     * Untyped so it can hold either an object or a double set through the property setters.
     */
    public Object pageRect;

    public double height;

    public double width;

    // Creates the object without initializing its state.
    public PageCanvas(EmptyMarker empty)
    {
    }

    public PageCanvas(Object width, Object height)
    {
        PageCanvas.initialize(this, width, height);
    }

    /**
     * Shared by the constructor so every list starts empty and both counters start at zero; width
     * and height go through Converter, so callers may pass numbers or other convertible values.
     */
    protected static void initialize(PageCanvas target, Object width, Object height)
    {
        target.rectIndex = 0;
        target.fragments = new ItemList<TextFragment>();
        target.rectangles = new ItemList<Object>();
        target.paths = new ItemList<PathElement>();
        target.images = new ItemList<ImageInfo>();
        target.elements = new ItemList();
        target.width = Converter.toDouble(width);
        target.height = Converter.toDouble(height);
        target.currentElementIndex = 0;
        target.lastPath = null;
    }

    public PathElement getLastPath()
    {
        return lastPath;
    }

    /**
     * Splits elements into paths and fragments, overwriting each item's index with its position in
     * elements.
     */
    public void parseElements()
    {
        // Acts as a one-time guard: once either list has content, the split is not redone, so
        // paths or fragments added afterwards do not reach these lists. With an empty elements
        // list the loop simply runs again on the next call.
        if ((paths.size > 0) || (fragments.size > 0))
        {
            return;
        }

        // Items that are neither a PathElement nor a TextFragment are skipped without error.
        for (int index = 0; index < elements.size; index ++)
        {
            Object item = (Object)elements.get(index);
            {

                if (item != null && item instanceof PathElement)
                {
                    ((PathElement) item).index = index;
                    paths.add((PathElement) item);
                    continue;
                }

                if (item != null && item instanceof TextFragment)
                {
                    ((TextFragment) item).index = index;

                    fragments.add((TextFragment) item);
                    continue;
                }
            }
        }
    }

    /**
     * Unwraps the path carried by the draw operation and records it exactly like addPath.
     */
    public void pushDrawPath(DrawOperation op)
    {
        addPath(op.getValue());
    }

    public void addTextFragmentInterface(FragmentAccessor fragmentInterface)
    {
        addTextFragment(fragmentInterface.getFragment());
    }

    /**
     * Every path is accepted; it takes the next element index and becomes lastPath before it is
     * appended.
     */
    public void addPath(PathElement path)
    {
        path.index = currentElementIndex;

        lastPath = path;

        elements.add(path);
        currentElementIndex++;
    }

    /**
     * Only fragments wider than 1.0 are stored and numbered; narrower ones are dropped without
     * consuming an index.
     */
    public void addTextFragment(TextFragment fragmentInterface)
    {
        // A fragment exactly 1.0 wide fails this test; for example widths 0.5 and 1.0 are ignored
        // while 1.01 is kept.
        if (fragmentInterface.getWidth() > 1.0d)
        {
            fragmentInterface.index = currentElementIndex;
            elements.add(fragmentInterface);
            currentElementIndex++;
        }
    }

    public void addRectangleInternal(Object rect)
    {
        rectangles.add(rect);
    }

    /**
     * Builds a rectangle as a property map with normalized edges; elementIndex links it to an
     * element, and rectIndex gives it its own running number.
     */
    public void addRectangle(double left, double top, double right, double bottom, String color, int elementIndex)
    {
        PropertyMap rectangle = null;
        // Normalizes the box so the bounds do not depend on argument order: left=30, right=10
        // gives Left 10 and Right 30. Vertically, Bottom receives the smaller of top and bottom
        // and Top the larger, so top=5, bottom=20 stores Bottom 5 and Top 20.
        double x1 = Math.min(left, right);
        double x2 = Math.min(top, bottom);
        double x3 = Math.max(left, right);
        double x4 = Math.max(top, bottom);

        // The first two arrays hold object-valued properties and the last two double-valued ones;
        // names and values pair up by position, so the arrays must keep the same order and length.
        rectangle = (PropertyMap)new PropertyMap(
                new String[] { "color", "isRendered" },        // <- object property names
                new Object[] { color, false },           // <- object property values
                new String[] { "Bottom", "ElementIndex", "Left", "Right", "Top", "index" },    // <- double property names
                new double[] { x2, (double)elementIndex, x1, x3, x4, (double)rectIndex }     // <- double property values
        );

        addRectangleInternal(rectangle);
        rectIndex++;
    }

    /**
     * Parameters arrive as y before x and height before width; the bounds are computed from them
     * so that min never exceeds max even when a size is negative.
     */
    public void addImage(ImageSource imageInfo, double y, double x, String alt, double height, double width)
    {
        ImageInfo info = new ImageInfo(imageInfo, Converter.toText(alt), Converter.toDouble(false));

        // A negative width means the image extends left of x: x=10, width=-4 gives minX 6 and maxX
        // 10.
        if (width >= 0.0d)
        {
            info.maxX = x + width;
            info.minX = x;
        }
        else
        {
            info.minX = x + width;
            info.maxX = x;
        }

        if (height >= 0.0d)
        {
            info.maxY = y + height;
            info.minY = y;
        }
        else
        {
            info.minY = y + height;
            info.maxY = y;
        }

        // The signed sizes are kept as given, so toXML can tell which edge was the starting
        // coordinate.
        info.height = height;
        info.width = width;

        images.add(info);
    }

    /**
     * Sorts the fragments list in place using one shared DefaultInstance, created on first use and
     * reused on later calls; getFragments makes sure the list has been split out before sorting.
     */
    public void sortFragments()
    {
        getFragments().sort((DefaultInstance.instance != null ? DefaultInstance.instance : (DefaultInstance.instance = new DefaultInstance())));
    }

    /**
     * Calls parseElements before returning, so the first call fills the list from elements.
     */
    public ItemList<TextFragment> getFragments()
    {
        parseElements();
        return fragments;
    }

    public ItemList<PathElement> getPaths()
    {
        parseElements();
        return paths;
    }

    public ItemList<Object> getRectangles()
    {
        return rectangles;
    }

    public PageRange getRange()
    {
        return range;
    }

    public PageCanvas getToInputPage()
    {
        return this;
    }

    /**
     * Builds the page text in two sections: the XML-like page markup covering paths and fragments
     * in element order, then one line per image. Section markers end in CRLF while the markup
     * lines end in LF.
     */
    public String toXML()
    {
        String output = "";
        output += "==PG==" + "\r\n";
        output += "==Canvas==" + "\r\n";
        // Width and height are written through Converter.toText, so their format follows that
        // converter.
        output += "\t<Page Width=\"" + Converter.toText((Object)width) + "\" Height=\"" + Converter.toText((Object)height) + "\" PaperTray=\"0\">" + "\n";
        output += "\t\t<Canvas RenderTransform=\"1 0 0 1 0 0\">" + "\n";

        for (int index = 0; index < elements.size; index++)
        {
            Object item = (Object)elements.get(index);
            {

                if (item != null && item instanceof PathElement)
                {
                    output += ((PathElement)item).toXML();
                    continue;
                }

                if (item != null && item instanceof TextFragment)
                {
                    output += ((TextFragment)item).toXML();
                    continue;
                }
            }
        }

        output += "\t\t</Canvas>" + "\n";
        output += "</Page>" + "\n";

        output += "==Images==" + "\r\n";

        // Each image line is y|x|name|height|width|## using the original starting point rather
        // than the normalized bounds.
        for (int index = 0; index < images.size; index++)
        {
            ImageInfo image = (ImageInfo)images.get(index);
            {
                double imgX = 0.0d;
                double imgY = 0.0d;

                // Recovers the x passed to addImage: with width -4 and x 10, the bounds are 6 and
                // 10, and maxX gives back 10; with a non-negative width, minX is x.
                if (image.width >= 0.0d)
                {
                    imgX = image.minX;
                }
                else
                {
                    imgX = image.maxX;
                }

                if (image.height >= 0.0d)
                {
                    imgY = image.minY;
                }
                else
                {
                    imgY = image.maxY;
                }

                output += Converter.toText((Object)imgY) + "|" + Converter.toText((Object)imgX) + "|" + image.name + "|" + Converter.toText((Object)image.height)
                        + "|" + Converter.toText((Object)image.width) + "|##" + "\r\n";
            }
        }

        return output;
    }

    /**
     * Resolves names to fields, to computed values or to MethodReference wrappers; the capitalized
     * names such as "Fragments" and "Paths" go through the getters, so reading them triggers
     * parseElements.
     */
    @Override
    public Object getProperty(String propertyName, boolean returnValue, boolean fireHandler, boolean notify)
    {
        if (propertyName != null)
        {
            switch (propertyName)
            {

                case "rectIndex":
                    return rectIndex;
                case "lastPath":
                    return lastPath;
                case "elements":
                    return elements;
                case "fragments":
                    return fragments;
                case "paths":
                    return paths;
                case "currentElementIndex":
                    return currentElementIndex;
                case "range":
                    return range;
                case "rectangles":
                    return rectangles;
                case "addImage":
                    return new MethodReference(this, "addImage");
                case "addPath":
                    return new MethodReference(this, "addPath");
                case "toXML":
                    return new MethodReference(this, "toXML");
                case "sortFragments":
                    return new MethodReference(this, "sortFragments");
                case "addTextFragment":
                    return new MethodReference(this, "addTextFragment");
                case "getToInputPage":
                    return new MethodReference(this, "getToInputPage");
                case "addRectangleInternal":
                    return new MethodReference(this, "addRectangleInternal");
                case "pushDrawPath":
                    return new MethodReference(this, "pushDrawPath");
                case "getLastPath":
                    return new MethodReference(this, "getLastPath");
                case "parseElements":
                    return new MethodReference(this, "parseElements");
                case "addRectangle":
                    return new MethodReference(this, "addRectangle");
                case "addTextFragmentInterface":
                    return new MethodReference(this, "addTextFragmentInterface");
                // The get_ names map to the getter methods through invokeMethod rather than
                // returning the values directly.
                case "get_Fragments":
                    return new MethodReference(this, "get_Fragments");
                case "get_Paths":
                    return new MethodReference(this, "get_Paths");
                case "get_Range":
                    return new MethodReference(this, "get_Range");
                case "get_Rectangles":
                    return new MethodReference(this, "get_Rectangles");
                case "Images":
                    return images;
                case "Fragments":
                    return getFragments();
                case "Paths":
                    return getPaths();
                case "PageRect":
                    return pageRect;
                case "Range":
                    return getRange();
                case "Height":
                    return height;
                case "Width":
                    return width;
            }
        }

        // Names not handled here, including null, are passed to the base class.
        return super.getProperty(propertyName, returnValue, fireHandler, notify);
    }

    /**
     * Numeric fast path for the numeric fields; "PageRect" is converted with Converter, so it
     * depends on what was stored there.
     */
    @Override
    public double getDoubleProperty(String propertyName, boolean returnValue, boolean fireHandler)
    {
        if (propertyName != null)
        {
            switch (propertyName)
            {

                case "rectIndex":
                    return (double)rectIndex;
                case "currentElementIndex":
                    return (double)currentElementIndex;
                case "Height":
                    return height;
                case "PageRect":
                    return Converter.toDouble(pageRect);
                case "Width":
                    return width;
            }
        }

        return super.getDoubleProperty(propertyName, returnValue, fireHandler);
    }

    /**
     * Values are cast without checks, so a value of the wrong type fails with a
     * ClassCastException; numeric fields go through Converter instead. Each handled case returns
     * the value it was given.
     */
    @Override
    public Object setProperty(String propertyName, Object value, boolean fireHandler)
    {
        if (propertyName != null)
        {
            switch (propertyName)
            {

                case "rectIndex":
                    rectIndex = Converter.toInt(value);
                    return value;
                case "lastPath":
                    lastPath = (PathElement)value;
                    return value;
                case "elements":
                    elements = (ItemList)value;
                    return value;
                case "fragments":
                    fragments = (ItemList<TextFragment>)value;
                    return value;
                case "paths":
                    paths = (ItemList<PathElement>)value;
                    return value;
                case "currentElementIndex":
                    currentElementIndex = Converter.toInt(value);
                    return value;
                case "range":
                    range = (PageRange)value;
                    return value;
                case "rectangles":
                    rectangles = (ItemList<Object>)value;
                    return value;
                case "Images":
                    images = (ItemList<ImageInfo>)value;
                    return value;
                case "PageRect":
                    pageRect = value;
                    return value;
                case "Height":
                    height = Converter.toDouble(value);
                    return value;
                case "Width":
                    width = Converter.toDouble(value);
                    return value;
            }
        }

        return super.setProperty(propertyName, value, fireHandler);
    }

    /**
     * Double-typed counterpart of setProperty; it stores "PageRect" as a boxed double.
     */
    @Override
    public double setDoubleProperty(String propertyName, double value, boolean fireHandler)
    {
        if (propertyName != null)
        {
            switch (propertyName)
            {

                case "rectIndex":
                    // The cast to int drops any fraction, so 3.9 becomes 3.
                    rectIndex = (int)value;
                    return value;
                case "currentElementIndex":
                    currentElementIndex = (int)value;
                    return value;
                case "Height":
                    height = value;
                    return value;
                case "PageRect":
                    pageRect = value;
                    return value;
                case "Width":
                    width = value;
                    return value;
            }
        }

        return super.setDoubleProperty(propertyName, value, fireHandler);
    }

    /**
     * Dispatches by name with positional parameters that must match the order of each method's
     * signature; void methods return null.
     */
    @Override
    public Object invokeMethod(String methodName, Object[] parameters)
    {
        if (methodName != null)
        {
            switch (methodName)
            {

                case "addImage":
                    // Argument order follows addImage: image source, y, x, alt text, height,
                    // width.
                    addImage((ImageSource)parameters[0], Converter.toDouble(parameters[1]), Converter.toDouble(parameters[2]), Converter.toText(parameters[3]), Converter.toDouble(parameters[4]), Converter.toDouble(parameters[5]));
                    return null;
                case "addPath":
                    addPath((PathElement)parameters[0]);
                    return null;
                case "toXML":
                    return toXML();
                case "sortFragments":
                    sortFragments();
                    return null;
                case "addTextFragment":
                    addTextFragment((TextFragment)parameters[0]);
                    return null;
                case "getToInputPage":
                    return getToInputPage();
                case "addRectangleInternal":
                    addRectangleInternal(parameters[0]);
                    return null;
                case "pushDrawPath":
                    pushDrawPath((DrawOperation)parameters[0]);
                    return null;
                case "getLastPath":
                    return getLastPath();
                case "parseElements":
                    parseElements();
                    return null;
                case "addRectangle":
                    addRectangle(Converter.toDouble(parameters[0]), Converter.toDouble(parameters[1]), Converter.toDouble(parameters[2]), Converter.toDouble(parameters[3]), Converter.toText(parameters[4]), Converter.toInt(parameters[5]));
                    return null;
                case "addTextFragmentInterface":
                    addTextFragmentInterface((FragmentAccessor)parameters[0]);
                    return null;
                case "get_Fragments":
                    return getFragments();
                case "get_Paths":
                    return getPaths();
                case "get_Range":
                    return getRange();
                case "get_Rectangles":
                    return getRectangles();
            }
        }

        return super.invokeMethod(methodName, parameters);
    }

    /**
     * Lists the field and property names this class handles in getProperty, before the base-class
     * names; method-reference names and the get_ names are not included.
     */
    @Override
    public void fillPropertyNames(ItemList<String> names)
    {
        names.add("rectIndex");
        names.add("lastPath");
        names.add("elements");
        names.add("fragments");
        names.add("paths");
        names.add("currentElementIndex");
        names.add("range");
        names.add("rectangles");
        names.add("Images");
        names.add("Fragments");
        names.add("Paths");
        names.add("PageRect");
        names.add("Range");
        names.add("Height");
        names.add("Width");
        super.fillPropertyNames(names);
    }
}
