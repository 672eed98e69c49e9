/*
 * Base class for options that embed one document into another. Subclasses fix the object bytes,
 * the optional icon image bytes, the extension and the target page through the protected
 * constructor. Position and size stay adjustable through setters, and all four start at 0 until
 * set.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.options.interfaces.IImportDocumentOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Base class of the options for importing a document as an embedded object.
 */
public abstract class ImportDocumentOptions implements IImportDocumentOptions
{
    /**
     * The array is kept by reference, so later changes to the caller's array show through
     * getObjectData.
     */
    private final byte[] objectData;
    /**
     * Null when there is no icon image; it is also kept by reference.
     */
    private final byte[] imageData;
    private final String extension;
    private final int pageNumber;
    /**
     * The position and size fields are not final, unlike the constructor-set fields, so placement
     * can change after the options are built.
     */
    private int x;
    private int y;
    private int width;
    private int height;

    /**
     * Only subclasses can call this. Nothing is validated here, so the page number, extension and
     * arrays pass through exactly as given.
     */
    protected ImportDocumentOptions(byte[] objectData, byte[] imageData, String extension, int pageNumber) {
        this.objectData = objectData;
        this.imageData = imageData;
        this.extension = extension;
        this.pageNumber = pageNumber;
    }

    /**
     * The data of the embedded object.
     */
    @Override
    @Public
    public final byte[] getObjectData() {
        return objectData;
    }

    /**
     * The image data of the embedded object's icon, or null.
     */
    @Override
    @Public
    public final byte[] getImageData() {
        return imageData;
    }

    /**
     * The extension of the embedded object, e.g. ".pdf".
     */
    @Override
    @Public
    public final String getExtension() {
        return extension;
    }

    /**
     * The number (1-based) of the page to insert the embedded object on.
     */
    @Override
    @Public
    public final int getPageNumber() {
        return pageNumber;
    }

    /**
     * The X coordinate of the embedded object.
     */
    @Override
    @Public
    public final int getX() {
        return x;
    }

    @Public
    public final void setX(int value) {
        x = value;
    }

    /**
     * The Y coordinate of the embedded object.
     */
    @Override
    @Public
    public final int getY() {
        return y;
    }

    @Public
    public final void setY(int value) {
        y = value;
    }

    /**
     * The width of the embedded object; 0 for the default.
     */
    @Override
    @Public
    public final int getWidth() {
        return width;
    }

    /**
     * A width or height of 0, the initial value, means the default size.
     */
    @Public
    public final void setWidth(int value) {
        width = value;
    }

    /**
     * The height of the embedded object; 0 for the default.
     */
    @Override
    @Public
    public final int getHeight() {
        return height;
    }

    @Public
    public final void setHeight(int value) {
        height = value;
    }
}
