package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

/**
 * Render result holding the render code and message.
 */
public class RenderResult {
    /**
     * Starts at 0, which equals RenderErrorCode.MissingHeader, until setRenderCode is called; the
     * message starts as null.
     */
    private int renderCode;
    private String message;

    /**
     * @return the error message.
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * Indicates the error message.
     *
     * @param value the error message
     */
    public void setMessage(String value) {
        this.message = value;
    }

    /**
     * @return the render code, see {@link RenderErrorCode}.
     */
    public int getRenderCode() {
        return this.renderCode;
    }

    /**
     * Sets the render code, see {@link RenderErrorCode}.
     *
     * @param value the render code.
     */
    public void setRenderCode(int value) {
        // Any int is stored; the value is not checked against RenderErrorCode.
        this.renderCode = value;
    }
}
