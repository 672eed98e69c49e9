/*
 * Bundles the working state of the decoding code into one mutable object of public fields:
 * counters, flags, offsets, lookup arrays, table references and a bit reader. The no-argument
 * constructor runs init, which allocates the small fixed-length arrays and the bit reader. The
 * larger buffers and tables, such as ringbuffer, contextMap, codeLengths and the HuffmanCode
 * arrays, start null and are left for other code to assign. Beside direct access, four overrides
 * let callers read and write the fields by snake_case string names, and a fifth lists those names.
 * Int fields are reachable through both the double-typed and the Object-typed setter and getter,
 * while array and object fields are handled only by the Object-typed pair. Any name these switches
 * do not know is passed on to the base class.
 */
package com.belvovio.merger.internal.font.brotli;

/**
 * Each override below handles this class's own names first and hands every other name to the
 * matching super method, so the base class sees only names that are not declared here.
 */
class BrotliDecoderState extends HaxeObject {

    /**
     * No field in this class has an initializer, so every int, including state, is 0 after either
     * constructor. Inside this class only the string-keyed setters change them afterwards.
     */
    public int state;

    /**
     * init allocates this as a two-element array, so subState[0] and subState[1] read 0 on a fresh
     * state. The EmptyMarker constructor skips init and leaves it null.
     */
    public int[] subState;

    /**
     * Starts at 0. The double setter truncates toward zero, so a double such as 5.9 stored through
     * the "pos" name lands here as 5.
     */
    public int pos;

    public int inputEnd;

    public int windowBits;

    /**
     * Written through the name "max_backward_distance". Like every int here, it is not checked
     * against windowBits or any other field by this class.
     */
    public int maxBackwardDistance;

    /**
     * Held apart from maxBackwardDistance. No code in this class derives one from the other, so
     * whoever sets one must set the other as needed.
     */
    public int maxDistance;

    /**
     * Ring buffer window size.
     */
    public int ringbufferSize;

    /**
     * Mask of ring buffer size.
     */
    public int ringbufferMask;

    /**
     * Ring buffer window.
     */
    public int[] ringbuffer;

    /**
     * An int kept beside the ringbuffer array. This class never checks it against ringbufferSize,
     * so any bounds rule belongs to the code that uses it.
     */
    public int ringbufferOff;

    /**
     * init does not allocate this, so it stays null until code outside this class, or the
     * "ringbuffer_end" case of the Object setter, stores an array.
     */
    public int[] ringbufferEnd;

    /**
     * Paired by name with ringbufferEnd. The two are stored independently, so replacing the array
     * through a setter leaves this offset unchanged.
     */
    public int ringbufferEndOff;

    /**
     * init gives this four int slots, all 0. The "dist_rb" setter case can replace it with an
     * array of any length, including null.
     */
    public int[] distRb;

    /**
     * Nothing here keeps this index inside the length of distRb. With the four-slot array from
     * init, valid direct indexes run from 0 to 3.
     */
    public int distRbIdx;

    /**
     * Written and read through the name "prev_byte1". The trailing digit stays attached to the
     * word in the snake_case form.
     */
    public int prevByte1;

    public int prevByte2;

    /**
     * init fills this with ArrayUtil.create(HuffmanGroup.class, 3). What the three slots hold
     * straight after creation depends on that helper, not on this class.
     */
    public HuffmanGroup[] hgroup;

    /**
     * Not allocated by init. It stays null until assigned directly or through the
     * "block_type_trees" case of the Object setter.
     */
    public HuffmanCode[] blockTypeTrees;

    /**
     * Also null after construction. The Object setter accepts any HuffmanCode[] of any length for
     * the name "block_len_trees".
     */
    public HuffmanCode[] blockLenTrees;

    /**
     * Bit reader state.
     */
    public BitReader br;

    /**
     * Plain int starting at 0. It can be read back through either getter under "loop_counter".
     */
    public int loopCounter;

    public int trivialLiteralContext;

    /**
     * Starts at 0. A double larger than Integer.MAX_VALUE given to the double setter clamps to
     * 2147483647 instead of wrapping, following Java's narrowing rule.
     */
    public int metaBlockRemainingLen;

    /**
     * An int rather than a boolean, so any int value can be stored. The class itself gives no
     * meaning to values other than what callers choose.
     */
    public int isMetadata;

    public int isUncompressed;

    /**
     * init gives blockLength, blockType and numBlockTypes three ints each, and blockTypeRbIndex
     * three as well. blockTypeRb gets six, twice that length.
     */
    public int[] blockLength;

    public int[] blockType;

    public int[] numBlockTypes;

    /**
     * Six slots from init, all 0. Replacing the array through "block_type_rb" is not checked
     * against the three-slot arrays beside it.
     */
    public int[] blockTypeRb;

    public int[] blockTypeRbIndex;

    public int distancePostfixBits;

    public int numDirectDistanceCodes;

    public int distancePostfixMask;

    public int numDistanceCodes;

    /**
     * Null until assigned. contextMapOff is kept as a separate int and is not reset when a new
     * array is stored here.
     */
    public int[] contextMap;

    public int contextMapOff;

    /**
     * Null after construction, like contextMap. It has its own offset field, contextModesOff.
     */
    public int[] contextModes;

    public int contextModesOff;

    public int numLiteralHtrees;

    /**
     * Null until assigned. distContextMapOff and numDistHtrees are separate ints that nothing here
     * ties to this array's length.
     */
    public int[] distContextMap;

    public int distContextMapOff;

    public int numDistHtrees;

    public int contextOffset;

    /**
     * A second int[] reference, kept apart from contextMap. The setter stores whatever array it is
     * given, so the two can point at the same array or at different ones.
     */
    public int[] contextMapSlice;

    public int contextMapSliceOff;

    public int literalHtreeIndex;

    public int distContextOffset;

    /**
     * Null until assigned, with its own int offset distContextMapSliceOff.
     */
    public int[] distContextMapSlice;

    public int distContextMapSliceOff;

    public int distHtreeIndex;

    public int contextLookupOffset1;

    public int contextLookupOffset2;

    public int contextMode;

    /**
     * Null until assigned. htreeCommandOff is the int kept with it, reachable as
     * "htree_command_off".
     */
    public HuffmanCode[] htreeCommand;

    public int htreeCommandOff;

    public int cmdCode;

    public int rangeIdx;

    public int insertCode;

    public int copyCode;

    public int insertLength;

    public int copyLength;

    public int distanceCode;

    public int distance;

    /**
     * copySrc and copyDst are null after construction. Each has an int offset beside it that is
     * stored independently of the array.
     */
    public int[] copySrc;

    public int copySrcOff;

    public int[] copyDst;

    public int copyDstOff;

    public int nbytes;

    public int partiallyWritten;

    public int htreesDecoded;

    public int symbol;

    public int prevCodeLen;

    public int repeat;

    public int repeatCodeLen;

    public int space;

    /**
     * init allocates 32 slots. A new object array holds only nulls, so each slot stays null until
     * a HuffmanCode is stored in it.
     */
    public HuffmanCode[] table;

    /**
     * Eighteen ints from init, all 0 on a fresh state.
     */
    public int[] codeLengthCodeLengths;

    public int simpleCodeOrSkip;

    /**
     * Not allocated by init. It stays null until assigned, and codeLengthsOff is held apart from
     * it.
     */
    public int[] codeLengths;

    public int codeLengthsOff;

    public int htreeIndex;

    /**
     * Null until assigned. nextOff, reachable as "next_off", is the int kept with it.
     */
    public HuffmanCode[] next;

    public int nextOff;

    public int contextIndex;

    public int maxRunLengthPrefix;

    /**
     * Null after construction. It is reachable as "context_map_table" through the Object setter
     * and getter only.
     */
    public HuffmanCode[] contextMapTable;

    /**
     * Null until assigned. customDictOff and customDictSize are separate ints, so storing a new
     * array leaves both unchanged.
     */
    public int[] customDict;

    public int customDictOff;

    public int customDictSize;

    /**
     * Builds a state without calling init. br, subState, distRb, hgroup, table and the other
     * arrays that init would create stay null, and every int stays 0. Code that uses such a state
     * before init runs or before those fields are assigned will hit null references.
     */
    public BrotliDecoderState(EmptyMarker empty){}

    /**
     * Produces a state ready for direct use. init runs once here, so every fixed-length array and
     * the bit reader exist before the constructor returns.
     */
    public BrotliDecoderState() {
        init(this);
    }

    /**
     * Allocates the fixed-size arrays and the bit reader of a fresh state.
     */
    public static void init(BrotliDecoderState __hx_this) {
        // Every array made here is zero-filled or null-filled by Java. init sets no int field, so
        // calling it again on a used state swaps in fresh arrays and a new BitReader but keeps
        // every counter, including state and pos.
        __hx_this.codeLengthCodeLengths = new int[18];
        __hx_this.table = new HuffmanCode[32];
        __hx_this.blockTypeRbIndex = new int[3];
        __hx_this.blockTypeRb = new int[6];
        __hx_this.numBlockTypes = new int[3];
        __hx_this.blockType = new int[3];
        __hx_this.blockLength = new int[3];
        // Replaces any earlier reader outright. Nothing from a previous BitReader carries over if
        // init runs on a state that already had one.
        __hx_this.br = new BitReader();
        // The only array here built through a helper instead of new. Its length is 3, matching
        // blockType and blockLength.
        __hx_this.hgroup = ArrayUtil.create(HuffmanGroup.class, 3);
        __hx_this.distRb = new int[4];
        // Last allocation. After it, the arrays and objects that init does not touch, such as
        // ringbuffer, contextMap and codeLengths, are still null.
        __hx_this.subState = new int[2];
    }

    // Dynamic field access by the snake_case field names.
    @Override
    public double __hx_setField_f(String field, double value, boolean handleProperties) {
        // Java's string switch matches names exactly and is case-sensitive: "pos" hits a case,
        // while "Pos" or "ringbufferSize" falls to the default. A null field name makes the switch
        // itself throw NullPointerException before any case runs.
        switch (field) {
            case "copy_src_off": {
                // The (int) cast truncates toward zero, so 3.9 stores 3 and -2.7 stores -2. The
                // method still returns the original double, so a caller who checks the result sees
                // 3.9 even though the field holds 3.
                this.copySrcOff = (int) value;
                return value;
            }
            case "max_backward_distance": {
                this.maxBackwardDistance = (int) value;
                return value;
            }
            case "dist_context_map_slice_off": {
                this.distContextMapSliceOff = (int) value;
                return value;
            }
            case "meta_block_remaining_len": {
                // Narrowing follows Java's rules. 1e10 stores 2147483647, -1e10 stores
                // -2147483648, and NaN stores 0, with no exception in any case.
                this.metaBlockRemainingLen = (int) value;
                return value;
            }
            case "num_dist_htrees": {
                this.numDistHtrees = (int) value;
                return value;
            }
            case "max_run_length_prefix": {
                this.maxRunLengthPrefix = (int) value;
                return value;
            }
            case "dist_context_offset": {
                this.distContextOffset = (int) value;
                return value;
            }
            case "num_distance_codes": {
                this.numDistanceCodes = (int) value;
                return value;
            }
            case "htree_index": {
                this.htreeIndex = (int) value;
                return value;
            }
            case "htree_command_off": {
                this.htreeCommandOff = (int) value;
                return value;
            }
            case "is_metadata": {
                this.isMetadata = (int) value;
                return value;
            }
            case "literal_htree_index": {
                this.literalHtreeIndex = (int) value;
                return value;
            }
            case "partially_written": {
                // A fractional value such as 0.5 truncates to 0, so storing small fractions
                // through this setter cannot make a flag-like int non-zero.
                this.partiallyWritten = (int) value;
                return value;
            }
            case "nbytes": {
                this.nbytes = (int) value;
                return value;
            }
            case "code_lengths_off": {
                this.codeLengthsOff = (int) value;
                return value;
            }
            case "repeat": {
                this.repeat = (int) value;
                return value;
            }
            case "symbol": {
                this.symbol = (int) value;
                return value;
            }
            case "range_idx": {
                this.rangeIdx = (int) value;
                return value;
            }
            case "context_map_off": {
                this.contextMapOff = (int) value;
                return value;
            }
            case "copy_length": {
                this.copyLength = (int) value;
                return value;
            }
            case "insert_length": {
                this.insertLength = (int) value;
                return value;
            }
            case "distance_code": {
                this.distanceCode = (int) value;
                return value;
            }
            case "trivial_literal_context": {
                this.trivialLiteralContext = (int) value;
                return value;
            }
            case "context_offset": {
                this.contextOffset = (int) value;
                return value;
            }
            case "htrees_decoded": {
                this.htreesDecoded = (int) value;
                return value;
            }
            case "context_map_slice_off": {
                this.contextMapSliceOff = (int) value;
                return value;
            }
            case "prev_byte1": {
                this.prevByte1 = (int) value;
                return value;
            }
            case "prev_byte2": {
                this.prevByte2 = (int) value;
                return value;
            }
            case "prev_code_len": {
                this.prevCodeLen = (int) value;
                return value;
            }
            case "insert_code": {
                this.insertCode = (int) value;
                return value;
            }
            case "ringbuffer_mask": {
                // Setting the mask here leaves ringbufferSize unchanged. The two are written by
                // separate cases, so keeping them consistent is up to the caller.
                this.ringbufferMask = (int) value;
                return value;
            }
            case "ringbuffer_size": {
                // Stored without any check against ringbuffer's actual length, which this method
                // cannot reach since arrays are not handled here.
                this.ringbufferSize = (int) value;
                return value;
            }
            case "custom_dict_size": {
                this.customDictSize = (int) value;
                return value;
            }
            case "distance_postfix_bits": {
                this.distancePostfixBits = (int) value;
                return value;
            }
            case "pos": {
                // Same truncation as every case here. Setting "pos" to 12.99 leaves pos at 12 and
                // returns 12.99.
                this.pos = (int) value;
                return value;
            }
            case "distance_postfix_mask": {
                this.distancePostfixMask = (int) value;
                return value;
            }
            case "space": {
                this.space = (int) value;
                return value;
            }
            case "state": {
                // Negative values are kept after truncation, so -1.5 stores -1 and does not clamp
                // to 0.
                this.state = (int) value;
                return value;
            }
            case "context_index": {
                this.contextIndex = (int) value;
                return value;
            }
            case "ringbuffer_off": {
                this.ringbufferOff = (int) value;
                return value;
            }
            case "distance": {
                this.distance = (int) value;
                return value;
            }
            case "dist_htree_index": {
                this.distHtreeIndex = (int) value;
                return value;
            }
            case "context_lookup_offset1": {
                this.contextLookupOffset1 = (int) value;
                return value;
            }
            case "context_lookup_offset2": {
                this.contextLookupOffset2 = (int) value;
                return value;
            }
            case "ringbuffer_end_off": {
                this.ringbufferEndOff = (int) value;
                return value;
            }
            case "custom_dict_off": {
                this.customDictOff = (int) value;
                return value;
            }
            case "num_literal_htrees": {
                this.numLiteralHtrees = (int) value;
                return value;
            }
            case "dist_context_map_off": {
                this.distContextMapOff = (int) value;
                return value;
            }
            case "is_uncompressed": {
                this.isUncompressed = (int) value;
                return value;
            }
            case "num_direct_distance_codes": {
                this.numDirectDistanceCodes = (int) value;
                return value;
            }
            case "context_mode": {
                this.contextMode = (int) value;
                return value;
            }
            case "max_distance": {
                this.maxDistance = (int) value;
                return value;
            }
            case "simple_code_or_skip": {
                this.simpleCodeOrSkip = (int) value;
                return value;
            }
            case "context_modes_off": {
                this.contextModesOff = (int) value;
                return value;
            }
            case "next_off": {
                this.nextOff = (int) value;
                return value;
            }
            case "copy_code": {
                this.copyCode = (int) value;
                return value;
            }
            case "loop_counter": {
                this.loopCounter = (int) value;
                return value;
            }
            case "cmd_code": {
                this.cmdCode = (int) value;
                return value;
            }
            case "input_end": {
                this.inputEnd = (int) value;
                return value;
            }
            case "repeat_code_len": {
                this.repeatCodeLen = (int) value;
                return value;
            }
            case "dist_rb_idx": {
                // No bounds check against distRb. Storing 7 succeeds here even though the
                // four-slot array from init has no index 7.
                this.distRbIdx = (int) value;
                return value;
            }
            case "window_bits": {
                this.windowBits = (int) value;
                return value;
            }
            case "copy_dst_off": {
                this.copyDstOff = (int) value;
                return value;
            }
            default: {
                // Array and object names such as "ringbuffer" or "br" have no case in this method,
                // so they reach the base class just like unknown names.
                return super.__hx_setField_f(field, value, handleProperties);
            }
        }
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        // Handles every declared field. Array and object fields use a plain cast, while int fields
        // go through Cast.toInt, so an unsuitable Object for an array field throws
        // ClassCastException here.
        switch (field) {
            case "num_block_types": {
                // The cast accepts null and any int[] length. A replacement shorter than the three
                // slots init allocates is stored as is.
                this.numBlockTypes = (int[]) value;
                return value;
            }
            case "copy_src_off": {
                // Conversion of the Object to int is left to Cast.toInt. The original Object is
                // what this case returns, not the converted int.
                this.copySrcOff = Cast.toInt(value);
                return value;
            }
            case "custom_dict": {
                // Stores the caller's array reference, not a copy. Later writes made through
                // either reference are seen by both.
                this.customDict = (int[]) value;
                return value;
            }
            case "max_backward_distance": {
                this.maxBackwardDistance = Cast.toInt(value);
                return value;
            }
            case "dist_context_map_slice_off": {
                this.distContextMapSliceOff = Cast.toInt(value);
                return value;
            }
            case "meta_block_remaining_len": {
                this.metaBlockRemainingLen = Cast.toInt(value);
                return value;
            }
            case "num_dist_htrees": {
                this.numDistHtrees = Cast.toInt(value);
                return value;
            }
            case "max_run_length_prefix": {
                this.maxRunLengthPrefix = Cast.toInt(value);
                return value;
            }
            case "dist_context_offset": {
                this.distContextOffset = Cast.toInt(value);
                return value;
            }
            case "block_type_trees": {
                this.blockTypeTrees = (HuffmanCode[]) value;
                return value;
            }
            case "block_type_rb_index": {
                this.blockTypeRbIndex = (int[]) value;
                return value;
            }
            case "num_distance_codes": {
                this.numDistanceCodes = Cast.toInt(value);
                return value;
            }
            case "hgroup": {
                // Replaces the whole array created by init. The three slots from ArrayUtil.create
                // are not kept or merged.
                this.hgroup = (HuffmanGroup[]) value;
                return value;
            }
            case "htree_index": {
                this.htreeIndex = Cast.toInt(value);
                return value;
            }
            case "htree_command_off": {
                this.htreeCommandOff = Cast.toInt(value);
                return value;
            }
            case "is_metadata": {
                this.isMetadata = Cast.toInt(value);
                return value;
            }
            case "literal_htree_index": {
                this.literalHtreeIndex = Cast.toInt(value);
                return value;
            }
            case "partially_written": {
                this.partiallyWritten = Cast.toInt(value);
                return value;
            }
            case "nbytes": {
                this.nbytes = Cast.toInt(value);
                return value;
            }
            case "code_lengths_off": {
                this.codeLengthsOff = Cast.toInt(value);
                return value;
            }
            case "repeat": {
                this.repeat = Cast.toInt(value);
                return value;
            }
            case "symbol": {
                this.symbol = Cast.toInt(value);
                return value;
            }
            case "block_length": {
                this.blockLength = (int[]) value;
                return value;
            }
            case "range_idx": {
                this.rangeIdx = Cast.toInt(value);
                return value;
            }
            case "context_map_off": {
                this.contextMapOff = Cast.toInt(value);
                return value;
            }
            case "code_length_code_lengths": {
                this.codeLengthCodeLengths = (int[]) value;
                return value;
            }
            case "copy_length": {
                this.copyLength = Cast.toInt(value);
                return value;
            }
            case "insert_length": {
                this.insertLength = Cast.toInt(value);
                return value;
            }
            case "distance_code": {
                this.distanceCode = Cast.toInt(value);
                return value;
            }
            case "trivial_literal_context": {
                this.trivialLiteralContext = Cast.toInt(value);
                return value;
            }
            case "context_offset": {
                this.contextOffset = Cast.toInt(value);
                return value;
            }
            case "copy_dst": {
                this.copyDst = (int[]) value;
                return value;
            }
            case "copy_src": {
                this.copySrc = (int[]) value;
                return value;
            }
            case "block_len_trees": {
                this.blockLenTrees = (HuffmanCode[]) value;
                return value;
            }
            case "htrees_decoded": {
                this.htreesDecoded = Cast.toInt(value);
                return value;
            }
            case "block_type_rb": {
                this.blockTypeRb = (int[]) value;
                return value;
            }
            case "context_map_slice_off": {
                this.contextMapSliceOff = Cast.toInt(value);
                return value;
            }
            case "prev_byte1": {
                this.prevByte1 = Cast.toInt(value);
                return value;
            }
            case "prev_byte2": {
                this.prevByte2 = Cast.toInt(value);
                return value;
            }
            case "prev_code_len": {
                this.prevCodeLen = Cast.toInt(value);
                return value;
            }
            case "insert_code": {
                this.insertCode = Cast.toInt(value);
                return value;
            }
            case "context_map": {
                this.contextMap = (int[]) value;
                return value;
            }
            case "dist_context_map_slice": {
                this.distContextMapSlice = (int[]) value;
                return value;
            }
            case "sub_state": {
                this.subState = (int[]) value;
                // Swapping this array changes which int[] later reads of subState see. The
                // two-slot length from init is not enforced.
                return value;
            }
            case "ringbuffer_mask": {
                this.ringbufferMask = Cast.toInt(value);
                return value;
            }
            case "ringbuffer_size": {
                this.ringbufferSize = Cast.toInt(value);
                return value;
            }
            case "custom_dict_size": {
                this.customDictSize = Cast.toInt(value);
                return value;
            }
            case "br": {
                // A null value passes the cast and leaves br null. Any other type that is not a
                // BitReader throws ClassCastException.
                this.br = (BitReader) value;
                return value;
            }
            case "distance_postfix_bits": {
                this.distancePostfixBits = Cast.toInt(value);
                return value;
            }
            case "pos": {
                this.pos = Cast.toInt(value);
                return value;
            }
            case "distance_postfix_mask": {
                this.distancePostfixMask = Cast.toInt(value);
                return value;
            }
            case "next": {
                this.next = (HuffmanCode[]) value;
                return value;
            }
            case "code_lengths": {
                this.codeLengths = (int[]) value;
                return value;
            }
            case "space": {
                this.space = Cast.toInt(value);
                return value;
            }
            case "state": {
                this.state = Cast.toInt(value);
                return value;
            }
            case "table": {
                // The 32-slot array from init can be replaced by one of any length, or by null,
                // through this name.
                this.table = (HuffmanCode[]) value;
                return value;
            }
            case "context_index": {
                this.contextIndex = Cast.toInt(value);
                return value;
            }
            case "context_modes": {
                this.contextModes = (int[]) value;
                return value;
            }
            case "ringbuffer_end": {
                this.ringbufferEnd = (int[]) value;
                return value;
            }
            case "ringbuffer_off": {
                this.ringbufferOff = Cast.toInt(value);
                return value;
            }
            case "distance": {
                this.distance = Cast.toInt(value);
                return value;
            }
            case "context_map_slice": {
                this.contextMapSlice = (int[]) value;
                return value;
            }
            case "context_map_table": {
                this.contextMapTable = (HuffmanCode[]) value;
                return value;
            }
            case "dist_htree_index": {
                this.distHtreeIndex = Cast.toInt(value);
                return value;
            }
            case "context_lookup_offset1": {
                this.contextLookupOffset1 = Cast.toInt(value);
                return value;
            }
            case "context_lookup_offset2": {
                this.contextLookupOffset2 = Cast.toInt(value);
                return value;
            }
            case "ringbuffer_end_off": {
                this.ringbufferEndOff = Cast.toInt(value);
                return value;
            }
            case "custom_dict_off": {
                this.customDictOff = Cast.toInt(value);
                return value;
            }
            case "ringbuffer": {
                // Only the array reference changes. ringbufferSize, ringbufferMask and
                // ringbufferOff keep their old values, so they must be set through their own names
                // if needed.
                this.ringbuffer = (int[]) value;
                return value;
            }
            case "num_literal_htrees": {
                this.numLiteralHtrees = Cast.toInt(value);
                return value;
            }
            case "dist_context_map_off": {
                this.distContextMapOff = Cast.toInt(value);
                return value;
            }
            case "is_uncompressed": {
                this.isUncompressed = Cast.toInt(value);
                return value;
            }
            case "num_direct_distance_codes": {
                this.numDirectDistanceCodes = Cast.toInt(value);
                return value;
            }
            case "context_mode": {
                this.contextMode = Cast.toInt(value);
                return value;
            }
            case "max_distance": {
                this.maxDistance = Cast.toInt(value);
                return value;
            }
            case "simple_code_or_skip": {
                this.simpleCodeOrSkip = Cast.toInt(value);
                return value;
            }
            case "block_type": {
                this.blockType = (int[]) value;
                return value;
            }
            case "context_modes_off": {
                this.contextModesOff = Cast.toInt(value);
                return value;
            }
            case "htree_command": {
                this.htreeCommand = (HuffmanCode[]) value;
                return value;
            }
            case "next_off": {
                this.nextOff = Cast.toInt(value);
                return value;
            }
            case "dist_context_map": {
                this.distContextMap = (int[]) value;
                return value;
            }
            case "copy_code": {
                this.copyCode = Cast.toInt(value);
                return value;
            }
            case "loop_counter": {
                this.loopCounter = Cast.toInt(value);
                return value;
            }
            case "cmd_code": {
                this.cmdCode = Cast.toInt(value);
                return value;
            }
            case "dist_rb": {
                // The four-slot array from init is dropped. distRbIdx keeps its value even if the
                // new array is shorter.
                this.distRb = (int[]) value;
                return value;
            }
            case "input_end": {
                this.inputEnd = Cast.toInt(value);
                return value;
            }
            case "repeat_code_len": {
                this.repeatCodeLen = Cast.toInt(value);
                return value;
            }
            case "dist_rb_idx": {
                this.distRbIdx = Cast.toInt(value);
                return value;
            }
            case "window_bits": {
                this.windowBits = Cast.toInt(value);
                return value;
            }
            case "copy_dst_off": {
                this.copyDstOff = Cast.toInt(value);
                return value;
            }
            default: {
                // Reached for any name not declared in this class. What happens next, including
                // for a misspelled field, is decided by the base class.
                return super.__hx_setField(field, value, handleProperties);
            }
        }
    }

    @Override
    public Object __hx_getField(String field, boolean throwEx, boolean isCheck, boolean handleProperties) {
        // Returns int fields boxed as Integer and array or object fields as the stored reference.
        // throwEx and isCheck matter only when the name falls through to super.
        switch (field) {
            case "num_block_types": {
                // Returns the live array, not a copy. A caller that writes into it changes this
                // state directly.
                return this.numBlockTypes;
            }
            case "copy_src_off": {
                return this.copySrcOff;
            }
            case "custom_dict": {
                return this.customDict;
            }
            case "max_backward_distance": {
                return this.maxBackwardDistance;
            }
            case "dist_context_map_slice_off": {
                return this.distContextMapSliceOff;
            }
            case "meta_block_remaining_len": {
                return this.metaBlockRemainingLen;
            }
            case "num_dist_htrees": {
                return this.numDistHtrees;
            }
            case "max_run_length_prefix": {
                return this.maxRunLengthPrefix;
            }
            case "dist_context_offset": {
                return this.distContextOffset;
            }
            case "block_type_trees": {
                return this.blockTypeTrees;
            }
            case "block_type_rb_index": {
                return this.blockTypeRbIndex;
            }
            case "num_distance_codes": {
                return this.numDistanceCodes;
            }
            case "hgroup": {
                return this.hgroup;
            }
            case "htree_index": {
                return this.htreeIndex;
            }
            case "htree_command_off": {
                return this.htreeCommandOff;
            }
            case "is_metadata": {
                return this.isMetadata;
            }
            case "literal_htree_index": {
                return this.literalHtreeIndex;
            }
            case "partially_written": {
                return this.partiallyWritten;
            }
            case "nbytes": {
                return this.nbytes;
            }
            case "code_lengths_off": {
                return this.codeLengthsOff;
            }
            case "repeat": {
                return this.repeat;
            }
            case "symbol": {
                return this.symbol;
            }
            case "block_length": {
                return this.blockLength;
            }
            case "range_idx": {
                return this.rangeIdx;
            }
            case "context_map_off": {
                return this.contextMapOff;
            }
            case "code_length_code_lengths": {
                return this.codeLengthCodeLengths;
            }
            case "copy_length": {
                return this.copyLength;
            }
            case "insert_length": {
                return this.insertLength;
            }
            case "distance_code": {
                return this.distanceCode;
            }
            case "trivial_literal_context": {
                return this.trivialLiteralContext;
            }
            case "context_offset": {
                return this.contextOffset;
            }
            case "copy_dst": {
                return this.copyDst;
            }
            case "copy_src": {
                return this.copySrc;
            }
            case "block_len_trees": {
                return this.blockLenTrees;
            }
            case "htrees_decoded": {
                return this.htreesDecoded;
            }
            case "block_type_rb": {
                return this.blockTypeRb;
            }
            case "context_map_slice_off": {
                return this.contextMapSliceOff;
            }
            case "prev_byte1": {
                return this.prevByte1;
            }
            case "prev_byte2": {
                return this.prevByte2;
            }
            case "prev_code_len": {
                return this.prevCodeLen;
            }
            case "insert_code": {
                return this.insertCode;
            }
            case "context_map": {
                return this.contextMap;
            }
            case "dist_context_map_slice": {
                return this.distContextMapSlice;
            }
            case "sub_state": {
                return this.subState;
            }
            case "ringbuffer_mask": {
                return this.ringbufferMask;
            }
            case "ringbuffer_size": {
                return this.ringbufferSize;
            }
            case "custom_dict_size": {
                return this.customDictSize;
            }
            case "br": {
                // May return null, for example on a state built with the EmptyMarker constructor
                // before init runs.
                return this.br;
            }
            case "distance_postfix_bits": {
                return this.distancePostfixBits;
            }
            case "pos": {
                return this.pos;
            }
            case "distance_postfix_mask": {
                return this.distancePostfixMask;
            }
            case "next": {
                return this.next;
            }
            case "code_lengths": {
                return this.codeLengths;
            }
            case "space": {
                return this.space;
            }
            case "state": {
                // Boxed as Integer, so a caller that needs a number must unbox it. A fresh state
                // returns Integer 0 here.
                return this.state;
            }
            case "table": {
                return this.table;
            }
            case "context_index": {
                return this.contextIndex;
            }
            case "context_modes": {
                return this.contextModes;
            }
            case "ringbuffer_end": {
                return this.ringbufferEnd;
            }
            case "ringbuffer_off": {
                return this.ringbufferOff;
            }
            case "distance": {
                return this.distance;
            }
            case "context_map_slice": {
                return this.contextMapSlice;
            }
            case "context_map_table": {
                return this.contextMapTable;
            }
            case "dist_htree_index": {
                return this.distHtreeIndex;
            }
            case "context_lookup_offset1": {
                return this.contextLookupOffset1;
            }
            case "context_lookup_offset2": {
                return this.contextLookupOffset2;
            }
            case "ringbuffer_end_off": {
                return this.ringbufferEndOff;
            }
            case "custom_dict_off": {
                return this.customDictOff;
            }
            case "ringbuffer": {
                // Null until some code assigns a ring buffer, since init never allocates it.
                return this.ringbuffer;
            }
            case "num_literal_htrees": {
                return this.numLiteralHtrees;
            }
            case "dist_context_map_off": {
                return this.distContextMapOff;
            }
            case "is_uncompressed": {
                return this.isUncompressed;
            }
            case "num_direct_distance_codes": {
                return this.numDirectDistanceCodes;
            }
            case "context_mode": {
                return this.contextMode;
            }
            case "max_distance": {
                return this.maxDistance;
            }
            case "simple_code_or_skip": {
                return this.simpleCodeOrSkip;
            }
            case "block_type": {
                return this.blockType;
            }
            case "context_modes_off": {
                return this.contextModesOff;
            }
            case "htree_command": {
                return this.htreeCommand;
            }
            case "next_off": {
                return this.nextOff;
            }
            case "dist_context_map": {
                return this.distContextMap;
            }
            case "copy_code": {
                return this.copyCode;
            }
            case "loop_counter": {
                return this.loopCounter;
            }
            case "cmd_code": {
                return this.cmdCode;
            }
            case "dist_rb": {
                return this.distRb;
            }
            case "input_end": {
                return this.inputEnd;
            }
            case "repeat_code_len": {
                return this.repeatCodeLen;
            }
            case "dist_rb_idx": {
                return this.distRbIdx;
            }
            case "window_bits": {
                return this.windowBits;
            }
            case "copy_dst_off": {
                return this.copyDstOff;
            }
            default: {
                // Every name without a case above goes to the base class, including names that are
                // valid only for a different class.
                return super.__hx_getField(field, throwEx, isCheck, handleProperties);
            }
        }
    }

    @Override
    public double __hx_getField_f(String field, boolean throwEx, boolean handleProperties) {
        // Covers only the int fields. Widening an int to double is exact, so pos = 7 comes back as
        // 7.0 and a later set through the double setter returns the same int.
        switch (field) {
            case "copy_src_off": {
                return this.copySrcOff;
            }
            case "max_backward_distance": {
                return this.maxBackwardDistance;
            }
            case "dist_context_map_slice_off": {
                return this.distContextMapSliceOff;
            }
            case "meta_block_remaining_len": {
                return this.metaBlockRemainingLen;
            }
            case "num_dist_htrees": {
                return this.numDistHtrees;
            }
            case "max_run_length_prefix": {
                return this.maxRunLengthPrefix;
            }
            case "dist_context_offset": {
                return this.distContextOffset;
            }
            case "num_distance_codes": {
                return this.numDistanceCodes;
            }
            case "htree_index": {
                return this.htreeIndex;
            }
            case "htree_command_off": {
                return this.htreeCommandOff;
            }
            case "is_metadata": {
                return this.isMetadata;
            }
            case "literal_htree_index": {
                return this.literalHtreeIndex;
            }
            case "partially_written": {
                return this.partiallyWritten;
            }
            case "nbytes": {
                return this.nbytes;
            }
            case "code_lengths_off": {
                return this.codeLengthsOff;
            }
            case "repeat": {
                return this.repeat;
            }
            case "symbol": {
                return this.symbol;
            }
            case "range_idx": {
                return this.rangeIdx;
            }
            case "context_map_off": {
                return this.contextMapOff;
            }
            case "copy_length": {
                return this.copyLength;
            }
            case "insert_length": {
                return this.insertLength;
            }
            case "distance_code": {
                return this.distanceCode;
            }
            case "trivial_literal_context": {
                return this.trivialLiteralContext;
            }
            case "context_offset": {
                return this.contextOffset;
            }
            case "htrees_decoded": {
                return this.htreesDecoded;
            }
            case "context_map_slice_off": {
                return this.contextMapSliceOff;
            }
            case "prev_byte1": {
                return this.prevByte1;
            }
            case "prev_byte2": {
                return this.prevByte2;
            }
            case "prev_code_len": {
                return this.prevCodeLen;
            }
            case "insert_code": {
                return this.insertCode;
            }
            case "ringbuffer_mask": {
                return this.ringbufferMask;
            }
            case "ringbuffer_size": {
                return this.ringbufferSize;
            }
            case "custom_dict_size": {
                return this.customDictSize;
            }
            case "distance_postfix_bits": {
                return this.distancePostfixBits;
            }
            case "pos": {
                return this.pos;
            }
            case "distance_postfix_mask": {
                return this.distancePostfixMask;
            }
            case "space": {
                return this.space;
            }
            case "state": {
                // No rounding can occur here, since every int value is exactly representable as a
                // double.
                return this.state;
            }
            case "context_index": {
                return this.contextIndex;
            }
            case "ringbuffer_off": {
                return this.ringbufferOff;
            }
            case "distance": {
                return this.distance;
            }
            case "dist_htree_index": {
                return this.distHtreeIndex;
            }
            case "context_lookup_offset1": {
                return this.contextLookupOffset1;
            }
            case "context_lookup_offset2": {
                return this.contextLookupOffset2;
            }
            case "ringbuffer_end_off": {
                return this.ringbufferEndOff;
            }
            case "custom_dict_off": {
                return this.customDictOff;
            }
            case "num_literal_htrees": {
                return this.numLiteralHtrees;
            }
            case "dist_context_map_off": {
                return this.distContextMapOff;
            }
            case "is_uncompressed": {
                return this.isUncompressed;
            }
            case "num_direct_distance_codes": {
                return this.numDirectDistanceCodes;
            }
            case "context_mode": {
                return this.contextMode;
            }
            case "max_distance": {
                // Returned as a widened double. Array names such as "dist_rb" have no case here
                // and go to super instead.
                return this.maxDistance;
            }
            case "simple_code_or_skip": {
                return this.simpleCodeOrSkip;
            }
            case "context_modes_off": {
                return this.contextModesOff;
            }
            case "next_off": {
                return this.nextOff;
            }
            case "copy_code": {
                return this.copyCode;
            }
            case "loop_counter": {
                return this.loopCounter;
            }
            case "cmd_code": {
                return this.cmdCode;
            }
            case "input_end": {
                return this.inputEnd;
            }
            case "repeat_code_len": {
                return this.repeatCodeLen;
            }
            case "dist_rb_idx": {
                return this.distRbIdx;
            }
            case "window_bits": {
                return this.windowBits;
            }
            case "copy_dst_off": {
                return this.copyDstOff;
            }
            default: {
                // Array and object names fall through to the base class here, since this getter
                // returns only doubles.
                return super.__hx_getField_f(field, throwEx, handleProperties);
            }
        }
    }

    @Override
    public void __hx_getFields(FieldCollector<String> baseArr) {
        // Adds the names of all declared fields in reverse declaration order, from
        // custom_dict_size back to state. A new field has to be added here and to the matching
        // setter and getter cases, or the name-based access will not see it.
        baseArr.add("custom_dict_size");
        baseArr.add("custom_dict_off");
        baseArr.add("custom_dict");
        baseArr.add("context_map_table");
        baseArr.add("max_run_length_prefix");
        baseArr.add("context_index");
        baseArr.add("next_off");
        baseArr.add("next");
        baseArr.add("htree_index");
        baseArr.add("code_lengths_off");
        baseArr.add("code_lengths");
        baseArr.add("simple_code_or_skip");
        baseArr.add("code_length_code_lengths");
        baseArr.add("table");
        baseArr.add("space");
        baseArr.add("repeat_code_len");
        baseArr.add("repeat");
        baseArr.add("prev_code_len");
        baseArr.add("symbol");
        baseArr.add("htrees_decoded");
        baseArr.add("partially_written");
        baseArr.add("nbytes");
        baseArr.add("copy_dst_off");
        baseArr.add("copy_dst");
        baseArr.add("copy_src_off");
        baseArr.add("copy_src");
        baseArr.add("distance");
        baseArr.add("distance_code");
        baseArr.add("copy_length");
        baseArr.add("insert_length");
        baseArr.add("copy_code");
        baseArr.add("insert_code");
        baseArr.add("range_idx");
        baseArr.add("cmd_code");
        baseArr.add("htree_command_off");
        baseArr.add("htree_command");
        baseArr.add("context_mode");
        baseArr.add("context_lookup_offset2");
        baseArr.add("context_lookup_offset1");
        baseArr.add("dist_htree_index");
        baseArr.add("dist_context_map_slice_off");
        baseArr.add("dist_context_map_slice");
        baseArr.add("dist_context_offset");
        baseArr.add("literal_htree_index");
        baseArr.add("context_map_slice_off");
        baseArr.add("context_map_slice");
        baseArr.add("context_offset");
        baseArr.add("num_dist_htrees");
        baseArr.add("dist_context_map_off");
        baseArr.add("dist_context_map");
        baseArr.add("num_literal_htrees");
        baseArr.add("context_modes_off");
        baseArr.add("context_modes");
        baseArr.add("context_map_off");
        baseArr.add("context_map");
        baseArr.add("num_distance_codes");
        baseArr.add("distance_postfix_mask");
        baseArr.add("num_direct_distance_codes");
        baseArr.add("distance_postfix_bits");
        baseArr.add("block_type_rb_index");
        baseArr.add("block_type_rb");
        baseArr.add("num_block_types");
        baseArr.add("block_type");
        baseArr.add("block_length");
        baseArr.add("is_uncompressed");
        baseArr.add("is_metadata");
        baseArr.add("meta_block_remaining_len");
        baseArr.add("trivial_literal_context");
        baseArr.add("loop_counter");
        baseArr.add("br");
        baseArr.add("block_len_trees");
        baseArr.add("block_type_trees");
        baseArr.add("hgroup");
        baseArr.add("prev_byte2");
        baseArr.add("prev_byte1");
        baseArr.add("dist_rb_idx");
        baseArr.add("dist_rb");
        baseArr.add("ringbuffer_end_off");
        baseArr.add("ringbuffer_end");
        baseArr.add("ringbuffer_off");
        baseArr.add("ringbuffer");
        baseArr.add("ringbuffer_mask");
        baseArr.add("ringbuffer_size");
        baseArr.add("max_distance");
        baseArr.add("max_backward_distance");
        baseArr.add("window_bits");
        baseArr.add("input_end");
        baseArr.add("pos");
        baseArr.add("sub_state");
        baseArr.add("state");
        // Called last, so the base class's own names come after this class's names in the
        // collector.
        super.__hx_getFields(baseArr);
    }
}
