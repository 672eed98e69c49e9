package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.jpeg.DataBlock;

/**
 * The class is responsible for notifications of the jpeg image resource loading errors.
 */
public class JpegLoadException extends JpegException {
    /**
     * Int constants rather than a Java enum; the register call below must list the same names and
     * values.
     */
    public static final class ErrorReason extends com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum {

        static {
            com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum.register(new SimpleEnum(ErrorReason.class, Integer.class) {
                {

                    // Keep these entries in step with the BasicError and NotEnoughData constants.
                    lI("BasicError", 0L);
                    lI("NotEnoughData", 1L);

                }
            });
        }

        private ErrorReason() {
        }

        /**
         * It is just error, not Jpeg image resource parsing Exception.
         */
        public static final int BasicError = 0; // 0x00000000

        /**
         * Not enough data to parse Jpeg image resource.
         */
        public static final int NotEnoughData = 1; // 0x00000001
    }

    public int getReason() {
        return reason;
    }

    /**
     * Any int is accepted; nothing checks it against ErrorReason.
     */
    public void setReason(int value) {
        reason = value;
    }

    /**
     * Defaults to BasicError, which the constructors without a reason leave unchanged.
     */
    private int reason = ErrorReason.BasicError;

    /**
     * Initializes a new instance of the {@link JpegLoadException} class.
     *
     * @param message Message of actual reason.
     */
    public JpegLoadException(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the {@link JpegLoadException} class.
     *
     * @param message        Message of actual reason.
     * @param innerException Inner exception.
     */
    public JpegLoadException(String message, Throwable innerException) {
        super(message, innerException);
    }

    /**
     * Initializes a new instance of the {@link JpegLoadException} class.
     *
     * @param message Message of actual reason.
     * @param reason  An {@link ErrorReason} value.
     */
    public JpegLoadException(String message, int reason) {
        super(message);
        this.reason = reason;
    }

    /**
     * Initializes a new instance of the {@link JpegLoadException} class.
     *
     * @param message        Message of actual reason.
     * @param innerException Inner exception.
     * @param reason         An ErrorReason value.
     */
    public JpegLoadException(String message, Throwable innerException, int reason) {
        super(message, innerException);
        this.reason = reason;
    }

    /**
     * Transient, so the blocks are not serialized and are null after deserialization.
     */
    private transient DataBlock[] blocks;

    public DataBlock[] getBlocks() {
        return blocks;
    }

    /**
     * Stores the array reference as given, without copying.
     */
    public void setBlocks(DataBlock[] value) {
        blocks = value;
    }

}
