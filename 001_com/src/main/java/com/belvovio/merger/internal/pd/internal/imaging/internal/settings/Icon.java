package com.belvovio.merger.internal.pd.internal.imaging.internal.settings;

import com.belvovio.merger.internal.core.base.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.core.base.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.core.base.pd.internal.imaging.internal.Exceptions.IO.FileNotFoundException;
import com.belvovio.merger.internal.core.base.pd.internal.imaging.internal.common.DeepCloneable;
import com.belvovio.merger.internal.core.base.pd.internal.imaging.internal.common.TypeKey;
import com.belvovio.merger.internal.core.base.pd.internal.imaging.internal.attributes.Browsable;
import com.belvovio.merger.internal.core.base.pd.internal.imaging.internal.images.FrameDimension;
import com.belvovio.merger.internal.core.base.pd.internal.imaging.internal.images.ImageOptions;
import com.belvovio.merger.internal.core.base.pd.internal.imaging.internal.resources.StreamLoader;
import com.belvovio.merger.internal.core.base.pd.internal.lang.Disposable;
import com.belvovio.merger.internal.core.base.pd.internal.lang.EndToken;
import com.belvovio.merger.internal.core.base.pd.internal.io.ByteArrayStream;
import com.belvovio.merger.internal.core.base.pd.internal.io.HtmlDtdCatalog;
import com.belvovio.merger.internal.core.base.pd.internal.io.JavaStream;

@EndToken
public final class Icon implements DeepCloneable, Disposable {

    private Bitmap2 data;

    /**
     * First looks for a frame of exactly the requested size and leaves it selected. Otherwise it
     * falls back to the closest frame below.
     */
    private void selectBestFrame(int height, int width) {
        int pageCount = this.data.getFrameCount(FrameDimension.getPage());
        boolean found = false;

        for (int p = 0; p < pageCount; p++) {
            this.data.selectFrame(FrameDimension.getPage(), p);
            if (!found && this.data.getWidth() == width && this.data.getHeight() == height) {
                found = true;
                break;
            }
        }

        // The fallback target is the average of the requested sides, so 32 by 48 gives 40. With 0
        // by 0, the frame with the smallest average side is picked.
        if (!found) {
            // user specified size can't be found, choose best icon frame instead
            int target = (height + width) / 2;
            // bd starts at Integer.MAX_VALUE, so for non-negative sizes the first frame always
            // becomes the initial candidate.
            int frame = 0, bd = Integer.MAX_VALUE, ss = 0;

            int amf = 0, amfv = 0;
            for (int p = 0; p < pageCount; p++) {
                this.data.selectFrame(FrameDimension.getPage(), p);
                int av = (this.data.getWidth() + this.data.getHeight()) / 2;
                // m is the shorter side. amf keeps the largest frame whose shorter side fits
                // within the requested height or width; for 40 by 40 among 16, 32 and 48 it keeps
                // 32.
                int m = Math.min(this.data.getHeight(), this.data.getWidth());

                // store the most suitable frame based on size
                if (m > amfv && (height >= m || width >= m)) {
                    amf = p;
                    amfv = m;
                }

                if (Math.abs(target - av) < Math.abs(target - bd)
                                || (ss < m && Math.abs(target - av) == Math.abs(target - bd))) {
                    // choose the most similar frame or the one with the biggest size in case of a tie
                    bd = av;
                    frame = p;
                    ss = m;
                }
            }

            // The closest frame is kept only when its shorter side is larger than that of the best
            // fitting frame.
            if (ss <= amfv) {
                frame = amf;
            }

            // With no pages, frame 0 is still selected.
            this.data.selectFrame(FrameDimension.getPage(), frame);
        }
    }

    private static String checkFileName(String fileName) {
        if (null == fileName) {
            throw new ArgumentException("Value of 'fileName' cannot be null");
        }
        return fileName;
    }

    private Icon() {
    }

    Icon(Bitmap2 bitmap) {
        this.data = bitmap;
    }

    /**
     * Shares the original's bitmap rather than copying it, so selecting a frame here also changes
     * the frame the original reports.
     */
    public Icon(Icon original, int height, int width) {
        this.data = original.data;
        this.selectBestFrame(height, width);
    }

    /**
     * Initializes a new instance of the {@link Icon} class.
     *
     * @param original the original {@link Icon} icon
     * @param preferedIconSize Preferred icon size
     */
    public Icon(Icon original, ImageSize preferedIconSize) {
        this(original, preferedIconSize.getHeight(), preferedIconSize.getWidth());
    }

    /**
     * Initializes a new instance of the {@link Icon} class.
     *
     * @param stream the input stream
     */
    public Icon(JavaStream stream) {
        this(stream, 0, 0);
    }

    /**
     * Initializes a new instance of the {@link Icon} class.
     *
     * @param stream Input stream
     * @param height Height of desired icon
     * @param width Width of desired icon
     */
    public Icon(JavaStream stream, int height, int width) {
        this.data = new Bitmap2(stream, false, ImageOptions.getDefault());
        this.selectBestFrame(height, width);
    }

    /**
     * Initializes a new instance of the {@link Icon} class.
     *
     * @param fileName the name of the file
     * @param height Height of desired icon
     * @param width Width of desired icon
     */
    public Icon(String fileName, int height, int width) {
        // A null name is rejected with ArgumentException before any file is opened.
        this(new HtmlDtdCatalog(checkFileName(fileName), false, false), height, width);
    }

    /**
     * Initializes a new instance of the {@link Icon} class.
     *
     * @param fileName the name of the file
     */
    public Icon(String fileName) {
        this(fileName, 0, 0);
    }

    /**
     * Unlike the other constructors, this one does no frame selection.
     */
    public Icon(TypeKey type, String resource) {
        if (type == null) {
            throw new ArgumentNullException("type");
        }

        ByteArrayStream bas = StreamLoader.load(type.getType().getResourceAsStream(resource));
        if (bas == null) {
            // Raised when the loader returns null for the resource.
            throw new FileNotFoundException("Resource name was not found: `" + resource + "'");
        }
        this.data = new Bitmap2(bas, false, ImageOptions.getDefault());
    }

    /**
     * Releases nothing. The bitmap may be shared by icons built with the copying constructor.
     */
    @Override
    public void dispose() {
    }

    /**
     * Returns a deep clone of the current instance
     *
     * @return A deep clone of the current instance
     */
    @Override
    public Object deepClone() {
        // The clone gets its own bitmap, so its frame selection is independent of this icon.
        Icon output = new Icon();
        output.data = (Bitmap2) this.data.deepClone();
        return output;
    }

    /**
     * Saves the icon data to the given stream.
     *
     * @param stream the stream
     */
    public void save(JavaStream stream) {
        this.data.save(stream, ImageOptions.getDefault());
    }

    /**
     * Extracts the inner {@link Bitmap2} containing all frames.
     * <p>
     * Returns a {@link Bitmap2} containing all frames available for this icon.
     *
     * @return a {@link Bitmap2} established from this icon.
     */
    public Bitmap2 getData() {
        return this.data;
    }

    /**
     * Returns a {@link String} that represents this instance.
     *
     * @return A string that represents this instance.
     */
    @Override
    public String toString() {
        return "(Icon)";
    }

    /**
     * Gets the width (in pixels) of this {@link Icon} selected frame.
     * <p>
     * Returns a width (in pixels) of the selected frame.
     *
     * @return The width.
     */
    @Browsable(false)
    public int getWidth() {
        return this.data.getWidth();
    }

    /**
     * Returns the size of selected frame.
     *
     * @return the size of selected frame.
     */
    public ImageSize getSize() {
        return this.data.getSize();
    }

    /**
     * Gets the height (in pixels) of this {@link Icon} selected frame.
     * <p>
     * Returns the height (in pixels) of the selected frame.
     *
     * @return The height.
     */
    @Browsable(false)
    public int getHeight() {
        return this.data.getHeight();
    }
}
