package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.jpeg;

/// <summary>
/// The Jpeg Frame
/// </summary>
public class JpegFrame 
{
    /// <summary>
    /// The default bits per pixel
    /// </summary>
    private byte bitsPerPixel = 8;
    
    /// <summary>
    /// Gets Bits per sample
    /// </summary>
    /// <value>Bits per pixel.</value>
    public byte getBitsPerSample() {
        // The field defaults to 8, so frames built by the constructor report 8 bits until a setter
        // or read changes it.
        return bitsPerPixel;
    }
        
    public void setBitsPerSample(byte value) {
        bitsPerPixel = value;
    }
    
    /// <summary>
    /// Gets image component information
    /// </summary>
    private JpegComponentInfo[] componentInfos;

    public JpegComponentInfo[] getComponentInfos() {
        return componentInfos;
    }
        
    /**
     * Private, so outside this class the component array is set only through the constructor.
     */
    private void setComponentInfos(JpegComponentInfo[] value) {
        componentInfos = value;
    }

    /// <summary>
    /// Frame type
    /// </summary>
    private byte frameType;
        
    public byte getFrameType() {
        return frameType;
    }
        
    public void setFrameType(byte value) {
        frameType = value;
    }
    
    /// <summary>
    /// Max horizontal sampling factor
    /// </summary>
    private int hmax;
        
    public int getHmax() {
        return hmax;
    }
        
    public void setHmax(int value) {
        hmax = value;
    }
    
    /// <summary>
    /// Gets  a value indicating whether this jpeg frame is  progressive encoded
    /// </summary>
    public boolean isProgressive() {
        // SOF2, SOF6, SOF10 and SOF14 markers (0xC2, 0xC6, 0xCA, 0xCE as signed bytes)
        return frameType == -62 || frameType == -58 ||
                frameType == -54 || frameType == -50;
    }
    
    /// <summary>
    /// Gets mcu number in frame
    /// </summary>
    private int mcusInRow;
        
    public int getMcusInRow() {
        return mcusInRow;
    }
        
    public void setMcusInRow(int value) {
        mcusInRow = value;
    }

    /// <summary>
    /// Max vertical sampling factor
    /// </summary>
    private int vmax;
        
    public int getVmax() {
        return vmax;
    }
        
    public void setVmax(int value) {
        vmax = value;
    }
    
    /// <summary>
    /// Gets image width
    /// </summary>
    /// <value>The width.</value>
    private int x;
        
    public int getX() {
        return x;
    }
        
    public void setX(int value) {
        x = value;
    }
        
    /// <summary>
    /// Gets image height
    /// </summary>
    /// <value>The height.</value>
    private int y;
        
    public int getY() {
        return y;
    }
        
    public void setY(int value) {
        y = value;
    }
    
    /**
     * Stores the caller's array reference, so later changes to that array show through
     * getComponentInfos.
     */
    public JpegFrame(byte frameType, JpegComponentInfo[] components)
    {
        this.frameType = frameType;
        this.componentInfos = components;
    }
    
    /// <summary>
    /// Reads frame from stream
    /// </summary>
    /// <param name="rawDataReader">Input buffer</param>
    /// <param name="frameType">Type of the frame</param>
    /// <returns>Frame</returns>
    public static JpegFrame read(JpegRawDataReader rawDataReader, byte frameType)
    {
        // Skips the two-byte segment length; the declared length is not compared with the bytes
        // read below.
        int off = 2; // skip length
        rawDataReader.skipInputData(off);

        // Frames are coded in the following format:
        // Start of frame marker
        // Frame header
        // Remaining data - component marker, trailing marker 

        int[] bitPerSampleRef = { 0 };
        // The field order follows the JPEG frame header: precision, then height, then width, then
        // component count. Height comes before width.
        rawDataReader.getByte(bitPerSampleRef);
        int bitPerSample = bitPerSampleRef[0];
        int[] heightRef = { 0 };
        rawDataReader.getTwoBytes(heightRef);
        int height = heightRef[0];
        int[] widthRef = { 0 };
        rawDataReader.getTwoBytes(widthRef);
        int width = widthRef[0];

        int[] componentNumberRef = { 0 };
        rawDataReader.getByte(componentNumberRef);
        int componentNumber = componentNumberRef[0];
        // A component count of 0 gives an empty array and no component bytes are read.
        JpegComponentInfo[] components = new JpegComponentInfo[componentNumber];

        for (int componentId = 0; componentId < componentNumber; componentId++)
        {
            JpegComponentInfo info = new JpegComponentInfo();

            int[] idRef = { 0 };
            rawDataReader.getByte(idRef);
            int id = idRef[0];

            int[] samplingFactorRef = { 0 };
            rawDataReader.getByte(samplingFactorRef);
            int samplingFactor = samplingFactorRef[0];

            int[] qTableIdRef = { 0 };
            rawDataReader.getByte(qTableIdRef);
            int qTableId = qTableIdRef[0];

            info.setId((byte)id);
            // Per the JPEG standard, this byte packs the horizontal factor in the high nibble and
            // the vertical factor in the low nibble. For example, 0x22 means 2x2.
            info.samplingFactor = (byte)samplingFactor;
            info.setQuantizationDestinationSelector((byte)qTableId);

            components[componentId] = info;
        }
        
        JpegFrame jpegFrame = new JpegFrame(frameType, components);
        jpegFrame.setBitsPerSample((byte)bitPerSample);
        // Masking keeps the stored size in the range 0 to 65535, the full range of the two-byte
        // header fields.
        jpegFrame.setX((int)(width & 0xFFFF));
        jpegFrame.setY((int)(height & 0xFFFF));
        jpegFrame.setComponentInfos(components);

        return jpegFrame;
    }

    /**
     * Writes the frame header in the same field order that read expects. The length covers 2
     * length bytes, 1 precision byte, 2 height bytes, 2 width bytes and 1 count byte, which is 8,
     * plus 3 bytes per component. For example, 3 components give 17. The component array must be
     * non-null.
     */
    static void write(JpegStream stream, JpegFrame frame)
    {
        // write marker
        stream.writeByte((byte)0xFF);
        // write frame type
        stream.writeByte(frame.getFrameType());

        //write frame length
        stream.writeShort((int)((frame.getComponentInfos().length * 3) + 8 & 0xffff));

        // write bits per sample
        stream.writeByte(frame.bitsPerPixel);

        // write height
        stream.writeShort(frame.getY());

        // write width
        stream.writeShort(frame.getX());

        // write number of components
        stream.writeByte((byte)frame.getComponentInfos().length);

        // for each component write component id, sampling factor and quantization table selector

        for (JpegComponentInfo jpegComponentInfo : frame.getComponentInfos())
        {
            // Writes three bytes per component, which matches the 3 per component counted in the
            // length above.
            stream.writeByte(jpegComponentInfo.getId());
            stream.writeByte(jpegComponentInfo.samplingFactor);
            stream.writeByte(jpegComponentInfo.getQuantizationDestinationSelector());
        }
    }
}
