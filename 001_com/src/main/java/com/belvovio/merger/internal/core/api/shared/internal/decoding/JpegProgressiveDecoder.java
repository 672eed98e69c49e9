/*
 * Decodes sequential and progressive JPEG scans from a marker stream into one byte channel per
 * frame component, and tells listeners as rows and regions finish. decodeScan locks the stream,
 * clears the block caches and per-component coefficient arrays, refills the stream, then calls
 * decodeSegment. decodeSegment loops over markers. A frame header runs initializeScan, which picks
 * the entropy decoder and, on the first call only, fixes the sampling maxima, block geometry and
 * buffers. DHT, DQT and DRI fill the table maps. SOS runs prepareComponents to build the data-unit
 * list, and the next loop pass hands the scan to consumeData. Sequential scans go through the IDCT
 * at once, while progressive scans keep quantized coefficients between scans and emit an MCU row
 * only after all of its blocks have been stored.
 */
package com.belvovio.merger.internal.core.api.shared.internal.decoding;

import com.belvovio.merger.internal.core.api.shared.Collections.BitArray;
import com.belvovio.merger.internal.core.api.shared.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.core.api.shared.Collections.Generic.List;
import com.belvovio.merger.internal.core.api.shared.exceptions.NotSupportedException;
import com.belvovio.merger.internal.core.api.shared.internal.allocation.ComponentBufferFactory;
import com.belvovio.merger.internal.core.api.shared.internal.caching.BlockKey;
import com.belvovio.merger.internal.core.api.shared.internal.codec.BlockCopier;
import com.belvovio.merger.internal.core.api.shared.internal.codec.JpegCodec;
import com.belvovio.merger.internal.core.api.shared.internal.codec.JpegDecoderBase;
import com.belvovio.merger.internal.core.api.shared.internal.codec.JpegTables;
import com.belvovio.merger.internal.core.api.shared.internal.drawing.EffectEntry;
import com.belvovio.merger.internal.core.api.shared.internal.entropy.EntropyDecoder;
import com.belvovio.merger.internal.core.api.shared.internal.errors.ImageFormatException;
import com.belvovio.merger.internal.core.api.shared.internal.errors.ImageLoadException;
import com.belvovio.merger.internal.c.a.s.internal.sv.CoefficientAllocator;
import com.belvovio.merger.internal.c.a.s.internal.sv.ComponentInfo;
import com.belvovio.merger.internal.c.a.s.internal.sv.DecoderContext;
import com.belvovio.merger.internal.c.a.s.internal.sv.HuffmanTable;
import com.belvovio.merger.internal.c.a.s.internal.sv.JpegMarker;
import com.belvovio.merger.internal.c.a.s.internal.sv.MarkerCodec;
import com.belvovio.merger.internal.core.api.shared.internal.format.RestartInterval;
import com.belvovio.merger.internal.c.a.s.internal.sv.SamplingFactor;
import com.belvovio.merger.internal.c.a.s.internal.sv.ScanComponents;
import com.belvovio.merger.internal.core.api.shared.internal.huffman.BaselineHuffmanDecoder;
import com.belvovio.merger.internal.core.api.shared.internal.huffman.ProgressiveHuffmanDecoder;
import com.belvovio.merger.internal.jpeg.dct.FastIdct;
import com.belvovio.merger.internal.core.api.shared.internal.listeners.ScanListener;
import com.belvovio.merger.internal.core.api.shared.internal.numerics.IntMath;
import com.belvovio.merger.internal.core.api.shared.internal.types.ObjectConverter;
import com.belvovio.merger.internal.core.api.shared.ms.System.MathHelper;
import com.belvovio.merger.internal.core.api.shared.ms.System.ObjectUtils;
import com.belvovio.merger.internal.core.api.shared.ms.System.StringHelper;

/// <summary>
/// Progressive Jpeg decoder with streaming capabilities
/// </summary>
public class JpegProgressiveDecoder extends JpegDecoderBase {
    /**
     * Both table sets are fetched once per class load and shared by every decoder instance; the
     * write and emit methods call current() on them again before each use.
     */
    private static JpegTables eightBitTables = JpegCodec.eightBit().current();
    private static JpegTables twelveBitTables = JpegCodec.twelveBit().current();

    /**
     * One byte array per frame component, indexed by the component's position in the frame header;
     * the write and emit methods write into channels[c]. Within this class it is assigned only
     * through setChannels, so it must be set before any scan is consumed.
     */
    private byte[][] channels;
    public final byte[][] getChannels() {
        return channels;
    }

    public final void setChannels(byte[][] value) {
        channels = value;
    }

    /**
     * Replaced on every initializeScan call and reset by prepareComponents after each SOS; every
     * decode path reads blocks through it in stream order.
     */
    private EntropyDecoder entropyDecoder;

    public final EntropyDecoder getEntropyDecoder() {
        return entropyDecoder;
    }

    public final void setEntropyDecoder(EntropyDecoder value) {
        entropyDecoder = value;
    }

    /**
     * Both maps are keyed by block content, so equal blocks share one stored array. cachedBlocks
     * holds the compressed form and zeroBlocks holds plain copies of blocks that tryCompress
     * rejected. decodeScan clears both, so sharing lasts only for one decode pass.
     */
    private final Dictionary<BlockKey.Key, short[]> cachedBlocks = new Dictionary<BlockKey.Key, short[]>();
    private final Dictionary<BlockKey.Key, short[]> zeroBlocks = new Dictionary<BlockKey.Key, short[]>();

    public static JpegTables getEightBitTables() {
        return eightBitTables;
    }

    public static JpegTables getTwelveBitTables() {
        return twelveBitTables;
    }

    /**
     * Set by SOS and cleared after the scan is consumed; consumeData throws when it is false, so
     * it marks a parsed scan header whose data has not yet been decoded.
     */
    private boolean dataAvailable = false;
    /**
     * Indexed as [frame component index][block row relative to the first row in the window][block
     * column], holding stored quantized blocks. The matching BitArray row has a bit set when the
     * stored block is in compressed form and must be decompressed, not copied.
     */
    private short[][][][] coefficients;
    private BitArray[][] coefficientFlags;
    /**
     * Same layout as coefficients, but it holds block rows outside the current row window: rows
     * before the window first, then rows after it.
     */
    private short[][][][] previousCoefficients;
    private BitArray[][] previousCoefficientFlags;

    /**
     * Rebuilt on each initializeScan call from the codec; the write and emit methods share this
     * one instance.
     */
    private FastIdct idctProcessor;
    private List<ScanListener> listeners = new List<ScanListener>();
    /**
     * Ceiling of frame width over 8 times the maximum horizontal sampling; it is passed to every
     * inverse transform call as the line-length argument.
     */
    private int mcusPerLine;
    /**
     * Guards the frame-level setup in initializeScan and stops later SOF markers from replacing
     * the first frame header.
     */
    private boolean initialized = false;

    /// <summary>
    /// Adds a scan listener
    /// </summary>
    public final void addListener(ScanListener scanListener) {
        // The lock on the list itself is also taken by both notify methods, so adding a listener
        // never overlaps an iteration; a listener already present is not added a second time.
        synchronized (listeners) {
            if (!listeners.containsItem(scanListener)) {
                listeners.addItem(scanListener);
            }
        }
    }

    /// <summary>
    /// Removes a scan listener
    /// </summary>
    public final void removeListener(ScanListener scanListener) {
        // Removal takes the same lock as iteration, so a listener removed while a notification is
        // running is dropped only after that loop finishes.
        synchronized (listeners) {
            if (listeners.containsItem(scanListener)) {
                listeners.removeItem(scanListener);
            }
        }
    }

    /// <summary>
    /// Reads markers from the stream and decodes the scans they define
    /// </summary>
    /// <param name="marker">stream to read from</param>
    /// <param name="encodedData">region of the image being decoded</param>
    /// <param name="firstRow">mcu start</param>
    /// <param name="lastRow">mcu end</param>
    /// <param name="totalRows">last mcu row of the image</param>
    /// <param name="isEndOfScan">whether all data of the scan is present</param>
    public final void decodeSegment(JpegMarker marker, EffectEntry encodedData, int firstRow, int lastRow, int totalRows, boolean isEndOfScan) {

        // a plain stream discards any pending scan data
        if (ObjectUtils.getType(marker) == ObjectConverter.toType(JpegMarker.class)) {
            dataAvailable = false;
        }

        // Preset tables are copied into the maps before any marker is read, so a DHT or DQT
        // segment in the stream with the same id later replaces the preset entry. Ids are masked
        // with 255 to treat the byte as unsigned.
        if (scanState.getPresetTables() != null) {
            if (scanState.getPresetTables().getHuffmanTables() != null) {
                for (HuffmanTable hv : scanState.getPresetTables().getHuffmanTables()) {
                    scanState.getHuffmanTableMap().set_Item(hv.id & 255, hv);
                }
            }
            if (scanState.getPresetTables().getSamplingFactors() != null) {
                for (SamplingFactor hSF : scanState.getPresetTables().getSamplingFactors()) {
                    scanState.getSamplingFactorMap().set_Item(hSF.id & 255, hSF.getValues());
                }
            }
        }

        // Each pass first decodes any scan left pending by the previous SOS, then reads one
        // marker. Only EOI ends the loop. When a scan is pending but isEndOfScan is false, the
        // method returns and keeps dataAvailable, so a later call resumes with that scan.
        boolean scanDecoded = false;
        while (!scanDecoded) {
            if (dataAvailable) {
                // data is available for the next scan
                if (isEndOfScan) {
                    // start decoding only in last segment, in progressive it is important to check if all data is available
                    ComponentInfo[] dc = scanState.getFrameHeader().getComponents();
                    // The emit methods advance each component's rowOffset by 8 for each block row
                    // they write, so it is set back to 0 before every scan that will be consumed.
                    for (ComponentInfo cv : dc) {
                        cv.setRowOffset(0);
                    }

                    // consume data for the bitStream
                    consumeData(firstRow, lastRow, totalRows, encodedData.duplicate());
                    // Cleared so the next pass reads a new marker instead of decoding the same
                    // scan again.
                    dataAvailable = false;
                } else {
                    // wait for the next data
                    return;
                }
            }

            // Markers come back as signed bytes, so the case labels are the negative values of the
            // standard marker codes; SOF0, for example, is -64.
            byte ms = scanState.getStream().readMarker();
            switch (ms) {
                case -64: // SOF0
                case -63: // SOF1
                    // set FrameHeader
                    if (!initialized) {
                        // Only the first frame header is parsed, and SOF1 is parsed with the SOF0
                        // code byte. Once initialized, any further SOF segment is skipped by its
                        // length.
                        scanState.setFrameHeader(MarkerCodec.parseFrameHeader(scanState.getStream(), (byte) -64));
                        scanState.setProgressive(false);
                    } else {
                        skipSegment();
                    }
                    // Called for every SOF, even after the first, so the entropy decoder and the
                    // coefficient arrays are recreated, while the geometry set on the first call
                    // stays as it is.
                    initializeScan(scanState);
                    break;

                case -62: // SOF2
                    if (!initialized) {
                        scanState.setFrameHeader(MarkerCodec.parseFrameHeader(scanState.getStream(), (byte) -62));
                        scanState.setProgressive(true);
                    } else {
                        skipSegment();
                    }
                    initializeScan(scanState);
                    break;

                case -60: // DHT
                    // Each parsed table is stored under its unsigned id; a later table with the
                    // same id replaces the earlier one.
                    for (HuffmanTable hv : HuffmanTable.parse(scanState.getStream())) {
                        scanState.getHuffmanTableMap().set_Item(hv.id & 255, hv);
                    }
                    break;

                case -48: // RST0 - RST7, SOI, TEM carry no segment
                case -47:
                case -46:
                case -45:
                case -44:
                case -43:
                case -42:
                case -41:
                case -40:
                case 1:
                    break;

                case -39: // EOI
                    // EOI is the only way out of the loop; listeners then get lastRow as the last
                    // row read.
                    scanDecoded = true;

                    // notify the last row has been read
                    notifyListenersRow(lastRow);
                    break;

                case -38: // SOS
                    // scan definition marker
                    ScanComponents cc = ScanComponents.parse(scanState.getStream(), scanState.getFrameHeader());
                    scanState.setScanHeader(cc);

                    // a scan with fewer components than the frame is partial
                    super.codec().setPartialScan(super.codec().getScanHeader().componentIds.length < super.codec().getFrameHeader().getComponents().length || super.codec().isPartialScan());

                    // prepare data to decode it later
                    prepareComponents();

                    // set data available
                    dataAvailable = true;
                    break;

                case -37: // DQT
                    // Segments under this marker are parsed as SamplingFactor entries and stored
                    // in the sampling-factor map by unsigned id.
                    for (SamplingFactor hSF : SamplingFactor.parse(scanState.getStream())) {
                        scanState.getSamplingFactorMap().set_Item(hSF.id & 255, hSF.getValues());
                    }
                    break;

                case -36: { // DNL, skipped
                    skipSegment();
                    break;
                }

                case -35: { // DRI
                    // restart interval marker
                    RestartInterval ri = RestartInterval.parse(scanState.getStream());
                    // Masking with 65535 keeps the interval as an unsigned 16-bit count.
                    scanState.setRestartInterval(ri.getInterval() & 65535);
                    break;
                }

                default: {
                    // other marker byte codes that are not required at the moment, skip
                    skipSegment();
                    break;
                }
            }
        }

    }

    /// <summary>
    /// Initializes decoder to decode different supported Jpeg formats
    /// </summary>
    public final void initializeScan(DecoderContext jpegInfo) {
        // initialize
        initialize(jpegInfo);

        // set huffman decoder by progressive mode
        if (super.codec().getFrameHeader().isProgressive()) {
            // The choice follows the frame header's progressive flag, and both decoders are built
            // from the same codec, so they read the stream and headers that this class updates.
            setEntropyDecoder(new ProgressiveHuffmanDecoder(super.codec()));
        } else {
            setEntropyDecoder(new BaselineHuffmanDecoder(super.codec()));
        }

        // Ten slots per array, indexed by frame component index, so component indices must stay
        // below 10. Slots start null and are filled lazily by the progressive decode paths.
        coefficients = new short[10][][][];
        coefficientFlags = new BitArray[10][];

        previousCoefficients = new short[10][][][];
        previousCoefficientFlags = new BitArray[10][];
        // initialize fast idct
        idctProcessor = new FastIdct(super.codec());

        // Second and later calls end here, after the decoder, the coefficient arrays and the IDCT
        // are replaced, but before the geometry and buffers are recomputed.
        if (initialized) { // this works here only once - it is only one scan, only one h, v definition
            return;
        }

        // The scan state always gets the current 8-bit table set; the write and emit methods pick
        // 8-bit or 12-bit tables for themselves from the frame precision.
        scanState.setTables(getEightBitTables().current());
        for (ComponentInfo component : super.codec().getFrameHeader().getComponents()) {
            int hs = component.getHorizontalSampling() & 255;
            int vsf = component.getVerticalSampling() & 255;
            // Each factor must be in 1..4. The check also keeps the later divisions by the maxima
            // and the modulo by the vertical factor away from zero.
            if (hs < 1 || hs > 4 || vsf < 1 || vsf > 4) {
                throw new ImageLoadException(StringHelper.Empty, new ImageFormatException("Corrupted Jpeg sampling factor definition. Cannot load image."));
            }
            // The maxima build on the header's current values. For example, components with
            // factors (2,2), (1,1) and (1,1) give a horizontal and vertical maximum of 2.
            super.codec().getFrameHeader().setMaxHorizontalSampling(MathHelper.max(component.getHorizontalSampling() & 255, super.codec().getFrameHeader().getMaxHorizontalSampling())); // update maximum
            super.codec().getFrameHeader().setMaxVerticalSampling(MathHelper.max(component.getVerticalSampling() & 255, super.codec().getFrameHeader().getMaxVerticalSampling())); // update vertical maximum

        }

        // set global values
        mcusPerLine = IntMath.ceilingDivide(super.codec().getFrameHeader().getWidth() & 65535, 8 * super.codec().getFrameHeader().getMaxHorizontalSampling());

        // create buffer components
        for (ComponentInfo compoment : scanState.getFrameHeader().getComponents()) {
            // Blocks per line is ceil(width * h / (maxH * 8)). For width 100 and maxH 2, a
            // component with h=1 gets ceil(100/16)=7 and one with h=2 gets ceil(200/16)=13;
            // mcusPerLine is also 7 here.
            compoment.blocksPerLine = IntMath.ceilingDivide((super.codec().getFrameHeader().getWidth() & 65535) * (compoment.getHorizontalSampling() & 255), super.codec().getFrameHeader().getMaxHorizontalSampling() * 8);
            compoment.setBlocksPerColumn(IntMath.ceilingDivide((super.codec().getFrameHeader().getHeight() & 65535) * (compoment.getVerticalSampling() & 255), super.codec().getFrameHeader().getMaxVerticalSampling() * 8));

            // The last column width is blocksPerLine modulo the vertical factor, or the full
            // factor when it divides evenly; 13 blocks with v=2 gives 1, and 12 gives 2.
            int mod = (compoment.blocksPerLine % (compoment.getVerticalSampling() & 255));
            compoment.setLastColumnWidth(mod == 0 ? (compoment.getVerticalSampling() & 255) : mod);
            // Height 100 with v=2 and maxV=2 gives ceil(200/16)=13 block rows, and 13 % 2 = 1, so
            // the last MCU row holds one block row; decodeSingleComponentProgressive uses this for
            // its final-row limit.
            mod = (compoment.getBlocksPerColumn() % (compoment.getVerticalSampling() & 255));
            compoment.setLastRowHeight(mod == 0 ? (compoment.getVerticalSampling() & 255) : mod);
            // Scaled sizes are sample counts, not block counts. Width 100 with h=1 and maxH=2
            // gives ceil(100/2)=50.
            compoment.setScaledWidth(IntMath.ceilingDivide((super.codec().getFrameHeader().getWidth() & 65535) * (compoment.getHorizontalSampling() & 255), scanState.getFrameHeader().getMaxHorizontalSampling()));
            compoment.setScaledHeight(IntMath.ceilingDivide((super.codec().getFrameHeader().getHeight() & 65535) * (compoment.getVerticalSampling() & 255), scanState.getFrameHeader().getMaxVerticalSampling()));
        }

        // create arrays
        ComponentBufferFactory ot = new ComponentBufferFactory(super.codec().getFrameHeader().getComponents(), super.codec().getFrameHeader().getMaxHorizontalSampling(), scanState.getFrameHeader().getMaxVerticalSampling());
        for (ComponentInfo component : super.codec().getFrameHeader().getComponents()) {
            component.setBuffer(ot.createBuffer(component));
        }
        // Set only after the buffers exist, so an exception thrown above leaves it false and the
        // next frame header repeats the setup.
        initialized = true;
    }

    /// <summary>
    /// Prepares blocks according to previous definition
    /// </summary>
    public final void prepareComponents() {
        // whether the scan is non-interleaved
        if (super.codec().getScanHeader().componentIds.length == 1) {
            // A single-component scan uses that component's own block grid: one block per MCU,
            // MCUs per row equal to its blocksPerLine, and a one-entry data-unit list.
            int componentIndex = findComponentIndex(super.codec().getScanHeader().componentIds[0]);

            // for non-interleaved data, the mcu is a block
            ComponentInfo component = super.codec().getFrameHeader().getComponents()[componentIndex];
            component.setMcuWidth(1);
            component.setMcuHeight(1);
            component.setMcuBlockCount(1);

            scanState.setMcusPerRow(component.blocksPerLine);
            super.codec().getScanHeader().setDataUnitComponents(new int[]{componentIndex});
            super.codec().getScanHeader().setDataUnitCount(1);
        } else {
            // set buffer properties
            scanState.setMcusPerRow(IntMath.ceilingDivide(scanState.getFrameHeader().getWidth() & 65535, scanState.getFrameHeader().getMaxHorizontalSampling() * 8));

            // otherwise, interleaved logic ...
            scanState.getScanHeader().setDataUnitCount(0);
            // Each scan component adds h*v entries of its frame index, in scan order. For example,
            // Y at 2x2 with Cb and Cr at 1x1 gives six data units [0,0,0,0,1,2], which is the
            // order in which the decode loops consume qs.
            for (int cc = 0; cc < super.codec().getScanHeader().componentIds.length; cc++) {
                int componentIndex = findComponentIndex(super.codec().getScanHeader().componentIds[cc]);
                // for interleaved data the mcu is composed of several blocks
                ComponentInfo component = super.codec().getFrameHeader().getComponents()[componentIndex];
                component.setMcuBlockCount((component.getHorizontalSampling() & 255) * (component.getVerticalSampling() & 255));
                component.setMcuWidth(component.getHorizontalSampling() & 255);
                component.setMcuHeight(component.getVerticalSampling() & 255);

                // the mcu contains horizontalSamplingFactor.verticalSamplingFactor basis elements of the component
                int vz = component.getMcuBlockCount();
                while (vz-- > 0) {
                    int x = super.codec().getScanHeader().getDataUnitCount();
                    // The count is checked against the existing data-unit array before each write,
                    // so a scan that needs more units than the array holds throws instead of
                    // indexing past its end.
                    if (x >= super.codec().getScanHeader().getDataUnitComponents().length) {
                        throw new ImageLoadException(StringHelper.Empty, new ImageFormatException("Corrupted Jpeg scan component definition. Cannot load image."));
                    }
                    super.codec().getScanHeader().setDataUnitCount(x + 1); // dataunit count must be incremented to store component id
                    super.codec().getScanHeader().getDataUnitComponents()[x] = componentIndex; // this is interleaved mode - component has to be stored in components array
                }
            }
        }
        // Reset after the data-unit layout of each scan is built and before any of that scan's
        // data is decoded.
        getEntropyDecoder().reset();
    }

    /// <summary>
    /// Updates buffer height
    /// </summary>
    public final void updateScanState() {
        // update buffer state according to current stream state
        super.codec().setMcuRows(IntMath.ceilingDivide(super.codec().getFrameHeader().getHeight() & 65535, super.codec().getFrameHeader().getMaxVerticalSampling() * 8));

        // Interleaved scans step one MCU row at a time. A single-component scan steps by the
        // component's vertical factor, because its MCU is one block but the row window is counted
        // in frame MCU rows.
        if (scanState.getScanHeader().componentIds.length > 1) {
            // not single non interleaved data stream
            scanState.setMcuRowStep(1);
        } else {
            // single non interleaved data stream
            int componentIndex = scanState.getScanHeader().getDataUnitComponents()[0];
            ComponentInfo component = scanState.getFrameHeader().getComponents()[componentIndex];
            // For example, v=2 gives a step of 2, so MCU row b of a single-component scan starts
            // at block row 2*b in the decode loops.
            scanState.setMcuRowStep(component.getVerticalSampling() & 255);
        }
    }

    /// <summary>
    /// Decodes a single scan row progressively
    /// </summary>
    /// <param name="firstRow">mcu start</param>
    /// <param name="lastRow">mcu end</param>
    /// <param name="totalRows">last mcu row of the image</param>
    /// <param name="encodedData">region of the image being decoded</param>
    public final void decodeScan(int firstRow, int lastRow, int totalRows, EffectEntry encodedData) {
        // The stream's sync root is held for the whole call, so two decodeScan calls on the same
        // stream run one after the other, and the cache clear, refill and segment decode stay
        // together.
        synchronized (super.codec().getStream().getSyncRoot()) {
            // clear block cache, now new blocks are used
            cachedBlocks.clear();
            zeroBlocks.clear();
            // Nulling all ten slots makes the progressive paths reallocate arrays sized for this
            // call's row window, instead of reusing arrays laid out for another window.
            for (int cc = 0; cc < 10; cc++) {
                coefficients[cc] = null;
                previousCoefficients[cc] = null;
            }

            // refill byte array stream
            super.codec().getStream().refill();

            // isEndOfScan is true, so any scan read during this call is decoded as soon as its SOS
            // is parsed.
            decodeSegment(super.codec().getStream(), encodedData.duplicate(), firstRow, lastRow, totalRows, true);
        }
    }

    /// <summary>
    /// Notifies listeners that a region was decoded
    /// </summary>
    /// <param name="y">mcu row</param>
    /// <param name="bufferLength">decoded region</param>
    public final void notifyListenersScan(int y, EffectEntry bufferLength) {
        // Each listener gets its own duplicate of the region, so one listener changing it cannot
        // affect the next.
        synchronized (listeners) {
            for (int cc = 0; cc < listeners.size(); cc++) {
                listeners.get_Item(cc).scanDecoded(this, y, bufferLength.duplicate());
            }
        }
    }

    /// <summary>
    /// Notifies listeners that certain mcu row was read
    /// </summary>
    /// <param name="mcuCount">mcu row</param>
    public final void notifyListenersRow(int mcuCount) {
        synchronized (listeners) {
            for (int cc = 0; cc < listeners.size(); cc++) {
                listeners.get_Item(cc).rowDecoded(this, mcuCount);
            }
        }
    }

    /// <summary>
    /// Finds component index in the section array
    /// </summary>
    private int findComponentIndex(int id) {
        // Linear search over the frame components by unsigned id; the first match wins, and an id
        // that matches nothing throws instead of falling back to index 0.
        int componentIndex = 0;
        boolean isComponentFound = false;
        for (int c = 0; c < super.codec().getFrameHeader().getComponents().length; c++) {
            if ((super.codec().getFrameHeader().getComponents()[c].getId() & 255) == id) {
                componentIndex = c;
                isComponentFound = true;
                break;
            }
        }

        if (!isComponentFound) {
            throw new ImageLoadException(StringHelper.Empty, new ImageFormatException("Corrupted Jpeg scan component id definition. Cannot load image."));
        }
        return componentIndex;
    }

    // reads a marker segment's length field and skips the payload that follows it
    private void skipSegment() {
        // A one-element array serves as the out parameter that readLength fills.
        int[] len = {0};
        super.codec().getStream().readLength(len);
        super.codec().getStream().skip(segmentPayloadLength(len[0]));
    }

    // returns the number of bytes following the length field of a marker segment
    private static int segmentPayloadLength(int length) {
        // The length field counts its own two bytes, so a length of 16 skips 14 payload bytes;
        // anything below 2 cannot be valid and is rejected.
        if (length < 2) {
            throw new ImageLoadException(StringHelper.Empty, new ImageFormatException("Corrupted Jpeg marker segment length. Cannot load image."));
        }
        return length - 2;
    }

    // returns a shared stored form of the block; isCached tells whether it is compressed
    private short[] getCachedBlock(short[] block, boolean[] isCached) {
        // The key is built from the block's contents, so two different arrays with equal
        // coefficients map to the same stored entry.
        BlockKey.Key bKey = BlockKey.create(block);
        if (!cachedBlocks.containsKey(bKey) && !zeroBlocks.containsKey(bKey)) {
            short[][] clear = {null};
            // tryCompress returning false sends the block to zeroBlocks as a plain copy, with
            // isCached false so that readers use copyTo instead of decompress.
            boolean isZeroBlock = !BlockCopier.tryCompress(block, clear);
            short[] dBlock = clear[0];
            if (isZeroBlock) {
                // save block for reusing
                short[] copy = BlockCopier.duplicate(block);
                zeroBlocks.addItem(bKey, copy);
                isCached[0] = false;
                return copy;
            }
            // A compressed block is stored with isCached true; the coefficient flag bit set from
            // it tells every later reader to decompress it.
            cachedBlocks.addItem(bKey, dBlock);
            isCached[0] = true;
            return dBlock;
        }
        // A repeated block returns the array already stored. Stored arrays are shared by every
        // position with equal content, so readers always decompress or copy them into fresh arrays
        // and never write into them.
        if (cachedBlocks.containsKey(bKey)) {
            short[] stored = cachedBlocks.get_Item(bKey);
            isCached[0] = true;
            return stored;
        }
        short[] stored = zeroBlocks.get_Item(bKey);
        isCached[0] = false;
        return stored;
    }

    private void consumeData(int firstRow, int lastRow, int totalRows, EffectEntry encodedData) {
        // consume data for the bitStream, this method is called only when new things were added
        if (!dataAvailable) {
            throw new ImageLoadException(StringHelper.Empty, new ImageFormatException("Cannot consume data. No data to consume."));
        }

        // update buffer height
        updateScanState();

        // One-component progressive scans go to decodeSingleComponentProgressive and one-component
        // sequential scans to decodeSingleComponent; multi-component scans go to decodeInterleaved
        // when progressive and to decodeNonInterleaved otherwise.
        if (scanState.getScanHeader().componentIds.length == 1) {
            if (super.codec().getFrameHeader().isProgressive()) {
                decodeSingleComponentProgressive(firstRow, lastRow, totalRows, encodedData.duplicate());
            } else {
                decodeSingleComponent(firstRow, lastRow, totalRows, encodedData.duplicate());
            }
        } else {
            if (super.codec().getFrameHeader().isProgressive()) {
                decodeInterleaved(firstRow, lastRow, totalRows, encodedData.duplicate());
            } else {
                decodeNonInterleaved(firstRow, lastRow, totalRows, encodedData.duplicate());
            }
        }
    }

    // decodes an interleaved sequential scan straight into the channels
    private void decodeNonInterleaved(int firstRow, int lastRow, int totalRows, EffectEntry encodedData) {
        // Multi-component sequential scans decode every MCU of the image in stream order, but only
        // blocks inside the row window are passed through the IDCT into the channels.
        ComponentInfo[] components = scanState.getFrameHeader().getComponents();
        int[] scanComponentList = scanState.getScanHeader().componentIds;

        int numComponents = scanComponentList.length;
        int[] componentMap = new int[numComponents];
        int[] firstComponentRow = new int[numComponents];
        int[] lastComponentRow = new int[numComponents];
        // determine constants for tight loop
        int rowCount = lastRow - firstRow + 1;
        int mcuRowStep = scanState.getMcuRowStep();
        int mcuHeightCount = scanState.getMcuRows();
        int mcuWidthCount = scanState.getMcusPerRow();
        for (int c = 0; c < numComponents; c++) {
            int componentIndex = findComponentIndex(scanComponentList[c]);
            componentMap[c] = componentIndex;

            ComponentInfo component = components[componentIndex];
            int v_Sampling = component.getVerticalSampling() & 255;
            // The window in block rows runs from firstRow*v to (lastRow+1)*v-1; for example,
            // firstRow 2, lastRow 3 and v=2 give block rows 4 to 7.
            int startRow = firstRow * v_Sampling;
            firstComponentRow[c] = startRow;

            lastComponentRow[c] = (lastRow + 1) * v_Sampling - 1;
        }

        // One 64-coefficient array per data unit, in the order prepareComponents listed them.
        short[][] qs = new short[scanState.getScanHeader().getDataUnitCount()][];
        for (int cc = 0; cc < qs.length; cc++) {
            qs[cc] = new short[64];
        }

        int bits = scanState.getFrameHeader().getPrecision() & 255;
        int elementCount = -1;
        for (int b = 0; b < mcuHeightCount; b++) {
            for (int c1 = 0; c1 < mcuWidthCount; c1++) {
                // After the first MCU, the arrays the decoder filled are replaced with fresh
                // zeroed ones, because the entropy decoder writes into the arrays it is given.
                if (elementCount > 0) {
                    for (int cc = 0; cc < elementCount; cc++) {
                        qs[cc] = new short[64];
                    }
                }
                // decode returns the number of filled data units, or -1 when the data ends, which
                // stops the scan without error.
                elementCount = entropyDecoder.decode(qs); // fill the quantized data coeffs

                // end of data case
                if (elementCount == -1) {
                    return;
                }

                int k = 0;
                for (int component = 0; component < numComponents; component++) {
                    int componentIndex = componentMap[component];
                    ComponentInfo sd = components[componentIndex];
                    byte[] channel = channels[componentIndex];
                    int skip = firstComponentRow[component];
                    int endRow = lastComponentRow[component];
                    int rowsPerMcu = sd.getMcuHeight();
                    int widthCount = sd.getMcuWidth();

                    // The block row starts at b * mcuRowStep * mcuHeight, and the block column at
                    // c1 * mcuWidth, for each component's share of the MCU.
                    int z = b * mcuRowStep * rowsPerMcu;
                    int mcuStartX = c1 * widthCount;
                    int posX = mcuStartX;
                    int posY = z;

                    for (int i = 0; i < rowsPerMcu; i++) {
                        int x = posX;
                        for (int i1 = 0; i1 < widthCount; i1++) {
                            // k advances for every data unit, even when the block lies outside the
                            // window, so qs stays aligned with the data-unit order.
                            if (posY >= skip && posY <= endRow) {
                                short[] block = qs[k++];
                                // Frame precision picks the 8-bit or 12-bit writer; any other
                                // precision throws at the first block in the window.
                                if (bits == 8) {
                                    writeBlock8(block, posY, x++, skip, sd, channel);
                                } else if (bits == 12) {
                                    writeBlock12(block, posY, x++, skip, sd, channel);
                                } else {
                                    throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
                                }
                            } else {
                                k++;
                            }
                        }
                        posY++;
                    }
                }
            }
        }
    }

    /// <summary>
    /// Decodes a list of interleaved data
    /// </summary>
    /// <param name="firstRow">mcu start</param>
    /// <param name="lastRow">mcu end</param>
    /// <param name="totalRows">last mcu row of the image</param>
    /// <param name="encodedData">region of the image being decoded</param>
    private void decodeInterleaved(int firstRow, int lastRow, int totalRows, EffectEntry encodedData) {
        // Progressive interleaved scans merge each MCU's new coefficients into the blocks stored
        // by earlier scans. Blocks inside the row window go to coefficients, and all others go to
        // previousCoefficients.
        int length = super.codec().getScanHeader().componentIds.length;
        int[] componentMap = new int[length];
        int[] firstComponentRow = new int[length];
        int[] lastComponentRow = new int[length];
        int[] sKey = new int[length];
        int[] sRow = new int[length];
        int[] eRow = new int[length];
        int[] eKey = new int[length];
        int totalMcuRows = lastRow - firstRow + 1;
        // numberOfItems is the number of blocks one MCU row holds across the scan's components;
        // items counts the stored blocks per window MCU row. For example, Y at 2x2 with Cb and Cr
        // at 1x1 and 7 MCUs per row gives 28+7+7=42.
        long numberOfItems = 0L;
        long[] items = new long[totalMcuRows];

        for (int c = 0; c < length; c++) {
            int componentIndex = findComponentIndex(super.codec().getScanHeader().componentIds[c]);
            componentMap[c] = componentIndex;

            // for interleaved data the mcu is composed of several blocks
            ComponentInfo sd = scanState.getFrameHeader().getComponents()[componentIndex];

            // allocate coeffs if not allocated
            short[][][] coeffs = coefficients[componentIndex];
            BitArray[] coeffsLength = coefficientFlags[componentIndex];
            if (coeffs == null) {
                short[][][][] tempCoeffs = {coeffs};
                BitArray[][] tempCoeffsLength = {coeffsLength};
                // The window needs v rows per MCU row and h columns per MCU; v=2 over a two-row
                // window with 7 MCUs and h=2 gives a 4 by 14 block grid.
                CoefficientAllocator.allocate((sd.getVerticalSampling() & 255) * totalMcuRows, (sd.getHorizontalSampling() & 255) * scanState.getMcusPerRow(), tempCoeffs, tempCoeffsLength);
                coefficients[componentIndex] = tempCoeffs[0];
                coefficientFlags[componentIndex] = tempCoeffsLength[0];
            }

            // allocate previous
            short[][][] oldCoeffs = previousCoefficients[componentIndex];
            BitArray[] oldCoeffsLength = previousCoefficientFlags[componentIndex];
            if (oldCoeffs == null) {
                short[][][][] tempOldCoeffs = {oldCoeffs};
                BitArray[][] tempOldCoeffsLength = {oldCoeffsLength};
                // The rest of the image, (mcuRows - window rows) * v block rows, is kept here so
                // that later scans can still refine those blocks.
                CoefficientAllocator.allocate((sd.getVerticalSampling() & 255) * (scanState.getMcuRows() - totalMcuRows), (sd.getHorizontalSampling() & 255) * scanState.getMcusPerRow(), tempOldCoeffs, tempOldCoeffsLength);
                previousCoefficients[componentIndex] = tempOldCoeffs[0];
                previousCoefficientFlags[componentIndex] = tempOldCoeffsLength[0];
            }

            numberOfItems += (long) ((sd.getVerticalSampling() & 255) * (sd.getHorizontalSampling() & 255) * scanState.getMcusPerRow());
            int vs = sd.getVerticalSampling() & 255;

            // For firstRow 2, lastRow 3, v=2 and totalRows 5, the window is block rows 4 to 7.
            // sRow is 3, the last row before the window, and eRow is 8, the first row after it,
            // because 7 is below 5*2+1=11.
            firstComponentRow[c] = firstRow * (sd.getVerticalSampling() & 255);
            lastComponentRow[c] = lastRow * (sd.getVerticalSampling() & 255) + vs - 1;
            sRow[c] = firstComponentRow[c] > 0 ? firstComponentRow[c] - 1 : firstComponentRow[c];
            eRow[c] = lastComponentRow[c] < totalRows * (sd.getVerticalSampling() & 255) + vs - 1 ? lastComponentRow[c] + 1 : lastComponentRow[c];
            eKey[c] = totalRows * (sd.getVerticalSampling() & 255) + vs - 1;
        }

        // One buffer per data unit, reused across MCUs and refreshed after each decode like in the
        // sequential path.
        short[][] qs = new short[scanState.getScanHeader().getDataUnitCount()][];
        for (int cc = 0; cc < qs.length; cc++) {
            qs[cc] = new short[64];
        }

        int bits = scanState.getFrameHeader().getPrecision() & 255;
        int elementCount = -1;
        // Every MCU of the image is walked, not only the window, because the entropy-coded data
        // must be read in order; only window rows are emitted.
        for (int g = 0; g < scanState.getMcuRows(); g++) {
            for (int c1 = 0; c1 < scanState.getMcusPerRow(); c1++) {

                if (elementCount > 0) {
                    for (int cc = 0; cc < elementCount; cc++) {
                        qs[cc] = new short[64];
                    }
                }

                // read existing blocks
                int k = 0;
                for (int c = 0; c < componentMap.length; c++) {
                    int componentIndex = componentMap[c];
                    ComponentInfo sd = scanState.getFrameHeader().getComponents()[componentIndex];

                    short[][][] coeffs = coefficients[componentIndex];
                    BitArray[] coeffsLength = coefficientFlags[componentIndex];

                    short[][][] oldCoeffs = previousCoefficients[componentIndex];
                    BitArray[] oldCoeffsLength = previousCoefficientFlags[componentIndex];

                    int mcuHeight = sd.getMcuHeight();
                    int mcuWidth = sd.getMcuWidth();
                    int startRow = firstComponentRow[c];
                    int endRow = lastComponentRow[c];
                    int rowAdd = g * scanState.getMcuRowStep() * mcuHeight;
                    int columnAdd = c1 * mcuWidth;
                    int posY = rowAdd;

                    for (int i = 0; i < mcuHeight; i++) {
                        int posX = columnAdd;
                        for (int i1 = 0; i1 < mcuWidth; i1++) {
                            short[] block = qs[k++];

                            if (posY >= startRow && posY <= endRow) {
                                // read stored block
                                short[] storedBlock = coeffs[posY - startRow][posX];
                                if (storedBlock != null) {
                                    if (coeffsLength[posY - startRow].get_Item(posX)) {
                                        BlockCopier.decompress(storedBlock, block); // write the block
                                    } else {
                                        BlockCopier.copyTo(storedBlock, 64, block);
                                    }
                                }
                            } else {
                                // Rows up to sRow index previousCoefficients from 0, and rows
                                // after the window follow them from index firstComponentRow.
                                int og = posY <= sRow[c] ? sKey[c] : eRow[c]; // old group, first  or last is used
                                int oldRow = posY <= sRow[c] ? posY - og : posY - og + firstComponentRow[c];
                                short[] storedBlock = oldCoeffs[oldRow][posX];
                                if (storedBlock != null) {
                                    if (oldCoeffsLength[oldRow].get_Item(posX)) {
                                        BlockCopier.decompress(storedBlock, block);
                                    } else {
                                        BlockCopier.copyTo(storedBlock, 64, block);
                                    }
                                }
                            }
                            posX++;
                        }
                        posY++;
                    }
                }

                // fill the quantized data coeffs, end of data case
                if (entropyDecoder.decode(qs) == -1) {
                    return;
                }
                // k equals the number of data units used, so all of them get fresh arrays before
                // the next MCU is preloaded.
                elementCount = k;

                k = 0;
                for (int c = 0; c < componentMap.length; c++) {
                    int componentIndex = componentMap[c];
                    ComponentInfo sd = scanState.getFrameHeader().getComponents()[componentIndex];

                    short[][][] coeffs = coefficients[componentIndex];
                    BitArray[] coeffsLength = coefficientFlags[componentIndex];

                    short[][][] oldCoeffs = previousCoefficients[componentIndex];
                    BitArray[] oldCoeffsLength = previousCoefficientFlags[componentIndex];

                    int mcuHeight = sd.getMcuHeight();
                    int mcuWidth = sd.getMcuWidth();
                    int startRow = firstComponentRow[c];
                    int endRow = lastComponentRow[c];
                    int rowAdd = g * scanState.getMcuRowStep() * mcuHeight;
                    int columnAdd = c1 * mcuWidth;
                    int posY = rowAdd;

                    for (int i = 0; i < mcuHeight; i++) {
                        int posX = columnAdd;
                        for (int i1 = 0; i1 < mcuWidth; i1++) {
                            // save quantized block
                            short[] block = qs[k++];

                            boolean[] isCached = new boolean[] {false};
                            // The decoded block is swapped for its shared stored form, and
                            // isCached records whether that form is compressed.
                            block = getCachedBlock(block, isCached);

                            if (posY >= startRow && posY <= endRow) {
                                coeffs[posY - startRow][posX] = block;
                                coeffsLength[posY - startRow].set_Item(posX, isCached[0]);

                                // The MCU row index is relative to the window, and items counts
                                // how many of its blocks are now stored; reaching numberOfItems
                                // means the whole MCU row can be emitted.
                                int mcu = (posY - startRow) / (sd.getVerticalSampling() & 255);
                                items[mcu] += 1L;

                                if (items[mcu] >= numberOfItems) {
                                    // The MCU row is made absolute and mapped to pixel rows of
                                    // height 8*maxV. With mlStep 16 and region top 20, k1 is 1:
                                    // MCU row 1 covers rows 20 to 31 (length 12), row 2 starts at
                                    // 32 with length 16, and the last row runs to the region
                                    // bottom.
                                    mcu = posY / (sd.getVerticalSampling() & 255);
                                    int mlStep = 8 * super.codec().getFrameHeader().getMaxVerticalSampling();
                                    int k1 = encodedData.getY() / mlStep;
                                    int mlOffset = mcu == k1 ? encodedData.getY() : mlStep * mcu;
                                    int mlength = mlStep;
                                    if (mcu == totalRows) {
                                        mlength = mcu == k1 ? encodedData.getBottom() - encodedData.getY() : encodedData.getBottom() - mlStep * mcu;
                                    } else if (mcu == k1) {
                                        mlength = mlStep * (mcu + 1) - encodedData.getY();
                                    }

                                    EffectEntry offset = new EffectEntry(encodedData.getX(), mlOffset, encodedData.getWidth(), mlength);
                                    // Precision picks the 8-bit or 12-bit emitter;
                                    // firstComponentRow gives each component's first window row
                                    // for indexing coefficients.
                                    if (bits == 8) {
                                        emitBlocks8(firstComponentRow, mcu, offset.duplicate());
                                    } else if (bits == 12) {
                                        emitBlocks12(firstComponentRow, mcu, offset.duplicate());
                                    } else {
                                        throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
                                    }
                                }
                            } else {
                                // Blocks outside the window are written back to the same
                                // previousCoefficients slot they were read from.
                                int og = posY <= sRow[c] ? sKey[c] : eRow[c]; // old group, first  or last is used
                                int nr = posY <= sRow[c] ? posY - og : posY - og + firstComponentRow[c];
                                oldCoeffs[nr][posX] = block;
                                oldCoeffsLength[nr].set_Item(posX, isCached[0]);
                            }
                            posX++;
                        }
                        posY++;
                    }
                }
            }
        }
    }

    // decodes a sequential scan of one component straight into its channel
    private void decodeSingleComponent(int firstRow, int lastRow, int totalRows, EffectEntry encodedData) {
        // Sequential single-component scans write each window block to its channel as soon as it
        // is decoded; nothing is kept between scans.
        int componentIndex = scanState.getScanHeader().getDataUnitComponents()[0];
        ComponentInfo sd = scanState.getFrameHeader().getComponents()[componentIndex];
        byte[] channel = channels[componentIndex];

        int vs = sd.getVerticalSampling() & 255;
        // The window in the component's block rows runs from firstRow*v to lastRow*v+v-1.
        int firstRow1 = firstRow * (sd.getVerticalSampling() & 255);
        int lastRow1 = lastRow * (sd.getVerticalSampling() & 255) + vs - 1;

        int bits = scanState.getFrameHeader().getPrecision() & 255;
        // One block per MCU, so the decoder fills qs[0] each time, with a new zeroed array for
        // every block.
        short[][] qs = new short[1][]; // only single block is required
        int rows = sd.getBlocksPerColumn();
        int columns = sd.blocksPerLine;
        // Every block of the component is decoded in stream order, and only rows inside the window
        // reach the writer. The value decode returns is not checked, so the loop runs over all
        // blocks.
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                short[] block = new short[64]; // new block for reading
                qs[0] = block;
                entropyDecoder.decode(qs);

                if (y >= firstRow1 && y <= lastRow1) {
                    if (bits == 8) {
                        writeBlock8(block, y, x, firstRow1, sd, channel);
                    } else if (bits == 12) {
                        writeBlock12(block, y, x, firstRow1, sd, channel);
                    } else {
                        throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
                    }
                }
            }
        }
    }

    // decodes a progressive scan of one component, keeping coefficients between scans
    private void decodeSingleComponentProgressive(int firstRow, int lastRow, int totalRows, EffectEntry encodedData) {
        // componentMap and firstComponentRow cover all frame components, because the emit methods
        // walk e by frame index and use e[c] to offset each component's coefficient rows.
        int length = codec().getFrameHeader().getComponents().length;
        int[] componentMap = new int[length];
        int[] firstComponentRow = new int[length];
        int requiredIndex = scanState.getScanHeader().getDataUnitComponents()[0];
        int e = 0;

        for (int c = 0; c < length; c++) {
            componentMap[c] = c;
            if (c == requiredIndex) {
                e = c;
            }
            firstComponentRow[c] = firstRow * (scanState.getFrameHeader().getComponents()[c].getVerticalSampling() & 255);
        }

        int rowCount = lastRow - firstRow + 1;
        long[] limit = new long[rowCount];
        long[] items = new long[rowCount];
        ComponentInfo component = scanState.getFrameHeader().getComponents()[requiredIndex];
        // Each window MCU row needs v*blocksPerLine blocks, except the row equal to totalRows,
        // which needs lastRowHeight*blocksPerLine. For example, 13 blocks per line, v=2 and a last
        // row height of 1 give 26 normally and 13 on the final row.
        for (int cc = firstRow; cc <= lastRow; cc++) {
            if (cc == totalRows) {
                limit[cc - firstRow] = (long) (component.getLastRowHeight() * component.blocksPerLine);
            } else {
                limit[cc - firstRow] = (component.getVerticalSampling() & 255) * component.blocksPerLine;
            }
        }

        short[][][] coeffs = coefficients[requiredIndex];
        BitArray[] coeffsLength = coefficientFlags[requiredIndex]; // coeffs buffer exists permanently

        if (coeffs == null) {
            short[][][][] tempCoeffs = {coeffs};
            BitArray[][] tempCoeffsLength = {coeffsLength};
            // that means coeffs isn't allocated
            CoefficientAllocator.allocate((component.getVerticalSampling() & 255) * rowCount, (component.getHorizontalSampling() & 255) * scanState.getMcusPerRow(), tempCoeffs, tempCoeffsLength);

            coeffs = tempCoeffs[0];
            coeffsLength = tempCoeffsLength[0];
            coefficients[requiredIndex] = coeffs;
            coefficientFlags[requiredIndex] = coeffsLength;
        }

        short[][][] oldCoeffs = previousCoefficients[requiredIndex];
        BitArray[] oldCoeffsLength = previousCoefficientFlags[requiredIndex];
        if (oldCoeffs == null) {
            short[][][][] tempOldCoeffs = {oldCoeffs};
            BitArray[][] tempOldCoeffsLength = {oldCoeffsLength};
            // that means coeffs isn't allocated
            CoefficientAllocator.allocate((component.getVerticalSampling() & 255) * (totalRows + 1 - rowCount), (component.getHorizontalSampling() & 255) * scanState.getMcusPerRow(), tempOldCoeffs, tempOldCoeffsLength);

            oldCoeffs = tempOldCoeffs[0];
            oldCoeffsLength = tempOldCoeffsLength[0];
            previousCoefficients[requiredIndex] = oldCoeffs;
            previousCoefficientFlags[requiredIndex] = oldCoeffsLength;
        }

        int vs = component.getVerticalSampling() & 255;
        firstComponentRow[e] = firstRow * (component.getVerticalSampling() & 255);
        int lastRow1 = lastRow * (component.getVerticalSampling() & 255) + vs - 1;

        // These bounds follow the same rule as decodeInterleaved: sRow1 is the last block row
        // before the window (0 at the top), and eRow is the first row after it unless the window
        // already ends at the image's last row.
        int sRow1 = firstComponentRow[e] > 0 ? firstComponentRow[e] - 1 : firstComponentRow[e];
        int eRow = lastRow1 < totalRows * (component.getVerticalSampling() & 255) + vs - 1 ? lastRow1 + 1 : lastRow1;

        int eKey = totalRows * (component.getVerticalSampling() & 255) + vs - 1;

        int bits = scanState.getFrameHeader().getPrecision() & 255;
        short[][] qs = new short[1][];
        // Every block of the component is visited in stream order; each is preloaded from storage,
        // refined by the decoder and stored again.
        for (int y = 0; y < component.getBlocksPerColumn(); y++) {
            for (int x = 0; x < component.blocksPerLine; x++) {
                short[] block = new short[64]; // new block for reading
                qs[0] = block;

                if (y >= firstComponentRow[e] && y <= lastRow1) {
                    // get from coefficient array
                    short[] storedBlock = coeffs[y - firstComponentRow[e]][x];
                    if (storedBlock != null) {
                        if (coeffsLength[y - firstComponentRow[e]].get_Item(x)) {
                            BlockCopier.decompress(storedBlock, block); // write the block
                        } else {
                            BlockCopier.copyTo(storedBlock, 64, block);
                        }
                    }
                } else {
                    // Rows up to sRow1 map from 0, and rows after the window follow them from
                    // index firstComponentRow[e].
                    int og = y <= sRow1 ? 0 : eRow; // old group, first  or last is used
                    int oldRow = y <= sRow1 ? y - og : y - og + firstComponentRow[e];
                    short[] storedBlock = oldCoeffs[oldRow][x];
                    if (storedBlock != null) {
                        if (oldCoeffsLength[oldRow].get_Item(x)) {
                            BlockCopier.decompress(storedBlock, block);
                        } else {
                            BlockCopier.copyTo(storedBlock, 64, block);
                        }
                    }
                }

                int eof = entropyDecoder.decode(qs);
                // block content
                block = qs[0];

                // save quantized block
                boolean[] isCached = new boolean[] {false};
                // Stored arrays are shared among equal blocks, so the decoded block is replaced by
                // its stored form before it is kept.
                block = getCachedBlock(block, isCached);

                if (y >= firstComponentRow[e] && y <= lastRow1) {
                    coeffs[y - firstComponentRow[e]][x] = block;
                    coeffsLength[y - firstComponentRow[e]].set_Item(x, isCached[0]);
                    // Counts are kept per window MCU row; once a row reaches its limit, every
                    // block in it has been stored for this scan and the row is emitted.
                    int mcu = (y - firstComponentRow[e]) / (component.getVerticalSampling() & 255);
                    items[mcu] += 1L;

                    if (items[mcu] >= limit[mcu]) {
                        // The pixel region is computed as in decodeInterleaved: the MCU row
                        // holding the region top starts at that top, and the row equal to
                        // totalRows runs to the region bottom.
                        mcu = y / (component.getVerticalSampling() & 255);
                        int mlStep = 8 * codec().getFrameHeader().getMaxVerticalSampling();
                        int k = encodedData.getY() / mlStep;
                        int mlOffset = mcu == k ? encodedData.getY() : mlStep * mcu;
                        int mlength = mlStep;

                        if (mcu == totalRows) {
                            mlength = mcu == k ? encodedData.getBottom() - encodedData.getY() : encodedData.getBottom() - mlStep * mcu;
                        } else if (mcu == k) {
                            mlength = mlStep * (mcu + 1) - encodedData.getY();
                        }

                        EffectEntry offset = new EffectEntry(encodedData.getX(), mlOffset, encodedData.getWidth(), mlength);
                        if (bits == 8) {
                            emitBlocks8(firstComponentRow, mcu, offset.duplicate());
                        } else if (bits == 12) {
                            emitBlocks12(firstComponentRow, mcu, offset.duplicate());
                        } else {
                            throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
                        }
                    }
                } else {
                    int og = y <= sRow1 ? 0 : eRow; // old group, first  or last is used
                    int or = y <= sRow1 ? y - og : y - og + firstComponentRow[e];
                    // Out-of-window blocks go back to the slot they were preloaded from, so the
                    // next scan refines the same data.
                    oldCoeffs[or][x] = block;
                    oldCoeffsLength[or].set_Item(x, isCached[0]);
                }
            }
        }
    }

    /// <summary>
    /// Writes one mcu row of all components with 8 bit tables
    /// </summary>
    /// <param name="e">first stored row of each component</param>
    /// <param name="k1">mcu row</param>
    /// <param name="bufferLength">decoded region</param>
    private void emitBlocks8(int[] e, int k1, EffectEntry bufferLength) {
        // jpeg tables
        JpegTables jpegTables = getEightBitTables().current();
        // The table identifier and byte table are read once and passed to every inverse transform
        // in this MCU row.
        int tableIdentifier = jpegTables.getIdentifier();

        FastIdct fastIdct = idctProcessor;
        int lineMcus = mcusPerLine;
        byte[] tableData = jpegTables.getByteTable();

        // c runs from 0 to e.length-1 and is used directly as the frame component index into
        // channels, components and coefficients.
        for (int c = 0; c < e.length; c++) {
            // write block at channel data
            byte[] channel = channels[c];
            ComponentInfo component = codec().getFrameHeader().getComponents()[c];
            int vn = e[c];
            int v = component.getVerticalSampling() & 255;
            // k is the component's first block row of MCU row k1, and row k+h-vn indexes
            // coefficients. For example, k1=3, v=2 and vn=4 give rows 2 and 3.
            int k = k1 * (component.getVerticalSampling() & 255);
            short[][][] coeffs = coefficients[c];
            BitArray[] coeffsLength = coefficientFlags[c];

            // After each block row, rowOffset advances by 8 from the value left by earlier emits;
            // decodeSegment resets it to 0 before each scan is consumed.
            for (int h = 0; h < v; h++) {
                int row = k + h - vn;

                int kh = 0;
                int w = 0;
                while (w < component.blocksPerLine) {
                    // A missing block inside the image ends the whole emit without notifying
                    // listeners. Positions at or past blocksPerColumn are padding and are passed
                    // over.
                    if (coeffs != null && coeffs[row] != null && coeffs[row][w] != null) {
                        // Fresh arrays for each block, because the stored block may be shared and
                        // must not be changed by the transform.
                        short[] blockInZigzag = new short[64];
                        int[] coeffs2 = new int[64];

                        short[] block = coeffs[row][w];

                        if (coeffsLength[row].get_Item(w)) {
                            BlockCopier.decompress(block, blockInZigzag);
                        } else {
                            BlockCopier.copyTo(block, 64, blockInZigzag);
                        }

                        // The block's row position comes from rowOffset and its column position
                        // from kh, which moves 8 samples per block along the line.
                        fastIdct.inverseTransform(blockInZigzag, component.getId() & 255, channel, component.getRowOffset(), kh, lineMcus, tableData, tableIdentifier, coeffs2);
                    } else if (k + h < component.getBlocksPerColumn()) {
                        // a block inside the image is still missing
                        return;
                    }
                    w++;
                    kh += 8;
                }

                // increase row offset for each written row
                component.setRowOffset(component.getRowOffset() + 8);
            }
        }

        // Listeners are told only after every component's rows of this MCU row have been written.
        notifyListenersScan(k1, bufferLength.duplicate());
    }

    /// <summary>
    /// Write one block with 8 bit tables
    /// </summary>
    private void writeBlock8(short[] data, int y, int x, int k, ComponentInfo sd, byte[] channel) {
        // jpeg tables
        JpegTables jpegTables = getEightBitTables().current();
        // The current 8-bit table set is fetched for each block written.
        int tableIdentifier = jpegTables.getIdentifier();

        int columnAdd = x * 8;
        // Positions are in samples, relative to the window start: block row y=5 with window start
        // k=4 and column x=2 lands at row 8, column 16.
        int rowAdd = (y - k) * 8;
        int[] coeffs2 = new int[64];
        byte[] tableData = jpegTables.getByteTable();
        // A fresh work array is used for each call, so nothing is shared between blocks.
        idctProcessor.inverseTransform(data, sd.getId() & 255, channel, rowAdd, columnAdd, mcusPerLine, tableData, tableIdentifier, coeffs2);
    }

    /// <summary>
    /// Write one block with 12 bit tables
    /// </summary>
    private void writeBlock12(short[] data, int y, int x, int k, ComponentInfo sd, byte[] channel) {
        // jpeg tables
        JpegTables jpegTables = getTwelveBitTables().current();
        // The 12-bit path uses the short table and inverseTransform12, with the same position
        // arithmetic as writeBlock8.
        int tableIdentifier = jpegTables.getIdentifier();

        int columnAdd = x * 8;
        // As in the 8-bit writer, the row position is (y - k) * 8 relative to the window's first
        // block row, and the column position is x * 8.
        int rowAdd = (y - k) * 8;
        int[] coeffs2 = new int[64];
        short[] tableData = jpegTables.getShortTable();
        idctProcessor.inverseTransform12(data, sd.getId() & 255, channel, rowAdd, columnAdd, mcusPerLine, tableData, tableIdentifier, coeffs2);
    }

    /// <summary>
    /// Writes one mcu row of all components with 12 bit tables
    /// </summary>
    /// <param name="e">first stored row of each component</param>
    /// <param name="k1">mcu row</param>
    /// <param name="bufferLength">decoded region</param>
    private void emitBlocks12(int[] e, int k1, EffectEntry bufferLength) {
        // Same walk as emitBlocks8, but with the 12-bit table set, its short table and
        // inverseTransform12.
        JpegTables jpegTables = getTwelveBitTables().current();
        int tableIdentifier = jpegTables.getIdentifier();

        FastIdct idct = idctProcessor;
        int lineMcus = mcusPerLine;
        short[] tableData = jpegTables.getShortTable();

        for (int c = 0; c < e.length; c++) {
            byte[] channel = channels[c];
            ComponentInfo component = codec().getFrameHeader().getComponents()[c];
            int vn = e[c];
            int v = component.getVerticalSampling() & 255;
            // k is the component's first block row of MCU row k1; subtracting e[c] turns it into a
            // coefficients index.
            int k = k1 * (component.getVerticalSampling() & 255);
            short[][][] coeffs = coefficients[c];
            BitArray[] coeffsLength = coefficientFlags[c];

            for (int h = 0; h < v; h++) {
                int row = k + h - vn;

                int kh = 0;
                int w = 0;
                while (w < component.blocksPerLine) {
                    // As in the 8-bit path, a block missing inside the image stops the emit before
                    // listeners are told, and padding rows past blocksPerColumn are passed over.
                    if (coeffs != null && coeffs[row] != null && coeffs[row][w] != null) {
                        short[] blockInZigzag = new short[64];
                        int[] coeffs2 = new int[64];

                        short[] block = coeffs[row][w];

                        // The flag bit chooses between decompressing the shared stored form and
                        // copying it into the fresh array.
                        if (coeffsLength[row].get_Item(w)) {
                            BlockCopier.decompress(block, blockInZigzag);
                        } else {
                            BlockCopier.copyTo(block, 64, blockInZigzag);
                        }

                        // rowOffset supplies the row position and kh the column position; both
                        // advance by 8 per block, as in the 8-bit path.
                        idct.inverseTransform12(blockInZigzag, component.getId() & 255, channel, component.getRowOffset(), kh, lineMcus, tableData, tableIdentifier, coeffs2);
                    } else if (k + h < component.getBlocksPerColumn()) {
                        // a block inside the image is still missing
                        return;
                    }
                    w++;
                    kh += 8;
                }

                // increase row offset for each written row
                component.setRowOffset(component.getRowOffset() + 8);
            }
        }

        // notify listeners
        notifyListenersScan(k1, bufferLength.duplicate());
    }
}
