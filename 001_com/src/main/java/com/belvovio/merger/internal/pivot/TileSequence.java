/*
 * Builds lazily evaluated sequences over a range, where each cell is the result of a step operator
 * fed the previous cell as its left operand and a cell of the source range as its right operand.
 * createSequence evaluates the range and primes the first one to three values. For degenerate
 * input it returns a constant or a fixed-pattern tile. Otherwise it returns a DirectTileSequence
 * that caches every cell, or a BlockedTileSequence that caches only block starts when rows*cols
 * would overflow an int. Both share the tiles array and a SequenceState with their rebound copies,
 * so cells computed through one cursor are reused by the others. Once the range cursor runs out,
 * steps keep range.first() as the right operand and, unless a matched function is present, stop at
 * the first value equal to its predecessor.
 */
package com.belvovio.merger.internal.pivot;

abstract class TileSequence extends BaseCursor {
  
  protected final EvalContext context;
  protected final TileOperator operator;
  protected final boolean sequential;
  protected final CellValue[] tiles;
  protected final SequenceState state;

  /**
   * A one-cell range never becomes a sequence: it yields a ConstantTile holding either that cell
   * or one step of start combined with it.
   */
  static CellRange createSequence(final EvalContext ctx, final CellValue start, final CellValue range, final CellValue step, final RefState ref1, final RefState ref2) {
    CellRange r = range.evaluate(ctx, ArrayRangeHelper.toFlags(64));
    if (r.isSingleCell()) {
      if (start.isMissing()) return new ConstantTile(r.cellAt(0, 0), 64, 15, false); 
      SingleStepOperator sstep = new SingleStepOperator(ctx, step, ref1, ref2);
      sstep.setLeft(start);
      sstep.setRight(r.cellAt(0, 0));
      return new ConstantTile(sstep.result(), 64, 15, false);
    }
    CellValue immediate = null;
    CellValue primeStart, primeEnd = null;
    OpcodeMatcher op = new OpcodeMatcher();
    OperatorSelector selected;
    // The cast to TileOperator below relies on either chosen operator also being a TileOperator.
    if (OperatorSelector.select(ctx, ref1, ref2, range, step)) {
      selected = new SingleStepOperator(ctx, step, ref1, ref2);
    } else {
      selected = new MultiStepOperator(ctx, step, ref1, ref2);
    }
    // Scanning the operator tree records whether any of four function ids appears. That result
    // becomes the sequential flag, which later turns off the stop-on-repeat check.
    op.visit(selected.root);
    TileOperator operator = (TileOperator) selected;
    r.reset();
    SequenceState state = new SequenceState();
    // When the cursor has a first element, the first value is the cursor's cell if it sits at
    // (0,0) and range.first() otherwise, combined with start when one is given.
    if (r.next()) {
      primeStart = r.row() == 0 && r.col() == 0 ? r.current() : r.first();
      if (!start.isMissing()) {
        operator.setLeft(start);
        operator.setRight(primeStart);
        primeStart = operator.result().evaluate(ctx);
      }
      state.tileCount = 1;
    } else {
      // An empty cursor means every step uses range.first() as its right operand, so sequential
      // mode is on from the start.
      state.isSequential = true;
      primeStart = r.first();
      if (start.isMissing()) {
        if (op.isMatched()) {
          state.tileCount = 1;
        } else {
          // Without a start value, primeStart is stepped twice with itself as the right operand to
          // classify the run. No change returns a BlockKernels from primeStart. A change followed
          // by a stall returns a PairRunTile of the two values. Two changes keep all three as
          // primed tiles.
          operator.setLeft(primeStart);
          operator.setRight(primeStart);
          immediate = operator.result().evaluate(ctx);
          if (!immediate.isSame(primeStart)) {
            operator.setLeft(immediate);
            primeEnd = operator.result().evaluate(ctx);
            if (!primeEnd.isSame(immediate)) {
              state.tileCount = 3;
            } else {
              return new PairRunTile(64, 15, primeStart, immediate, r.rows(), r.cols(), 0, 0);
            }
          } else return new BlockKernels(primeStart, 64, 15, r.rows(), r.cols());
        }
      } else {
        // With a start value, a step that leaves start unchanged and no matched function returns a
        // BlockKernels instead of a sequence.
        operator.setLeft(start);
        operator.setRight(r.first());
        primeStart = operator.result().evaluate(ctx);
        if (op.isMatched() || !primeStart.isSame(start)) {
          state.tileCount = 1;
        }
        else return new BlockKernels(primeStart, 64, 15, r.rows(), r.cols());
      }
    }

    int size;
    CellValue[] primes;
    // Integer.MAX_VALUE/cols >= rows tests without overflow whether rows*cols fits in an int. For
    // example, 1000 by 1000 gives 2147483 >= 1000, so every cell gets its own slot.
    if (r.isUnboundedRows() || r.isUnboundedCols() || Integer.MAX_VALUE/r.cols() >= r.rows()) {
      size = 1;
      primes = new CellValue[(int)r.size()];
    } else {
      // Too many cells to cache each one: keep only the first tile of each block
      if (r.cols() > 4) {
        // The block size starts at 4 and grows until rows*cols/size fits in an int, then moves to
        // the first divisor of cols among the next eight values, if there is one. For 100000 by
        // 100000, c is about 21474.8: size 4 gives 85899 < 100000, size 5 gives 107374, and 5
        // divides 100000, so blocks hold 5 cells.
        size = 4;
        double c = 2.147483647E09/r.cols();
        while ((int)(c * size) < r.rows()) ++size;
        for (int i = size; i < size + 8; i++) {
          if ((r.cols() % i) == 0) {
            size = i;
            break;
          }
        }
      } else size = r.cols();
      // Ranges of at most four columns use one block per row. The array holds ceil(rows*cols/size)
      // block starts plus size-1 extra slots.
      primes = new CellValue[(int)(((long)r.rows()*r.cols()+size-1)/size)+size-1];
    }
    primes[0] = primeStart;
    // tileCount gives the number of valid leading slots; only the no-start, two-changes path
    // reaches 3.
    if (state.tileCount > 2) {
      primes[1] = immediate;
      primes[2] = primeEnd;
    } else if (state.tileCount > 1) {
      primes[1] = immediate;
    }

    // Size 1 also covers unbounded ranges, whose array length comes from r.size().
    if (size == 1) 
      return new DirectTileSequence(r, ctx, operator, op.isMatched(), primes, state);
    return new BlockedTileSequence(r, ctx, operator, op.isMatched(), primes, state, size);
  }

  TileSequence(final CellRange range, final EvalContext context, final TileOperator operator, final boolean sequential, final CellValue[] tiles, final SequenceState state) {
    super(range);
    this.context = context;
    this.operator = operator;
    this.sequential = sequential;
    this.tiles = tiles;
    this.state = state;
  }

  TileSequence(final CellRange range, final TileSequence other) {
    super(range);
    this.context = other.context;
    // Each copy gets its own operator copy but shares the tiles array and SequenceState with its
    // source, so values computed through one cursor are visible to the other.
    this.operator = (TileOperator)other.operator.copy(other.context);
    this.sequential = other.sequential;
    this.tiles = other.tiles;
    this.state = other.state;
  }

  /**
   * first and last report a missing argument rather than a cell value.
   */
  @Override
  public CellValue first() {
    return MissingArgPtg.INSTANCE;
  }

  @Override
  public CellValue last() {
    return MissingArgPtg.INSTANCE;
  }

  @Override
  public int firstRow() {
    return 0;
  }

  @Override
  public int firstCol() {
    return 0;
  }

  @Override
  public int firstSheet() {
    return 0;
  }

  @Override
  public int lastRow() {
    return range.rows() - 1;
  }

  @Override
  public int lastCol() {
    return range.cols() - 1;
  }

  /**
   * lastSheet is taken as size()-1 of the underlying range.
   */
  @Override
  public int lastSheet() {
    return range.size() - 1;
  }

  /**
   * Progress shared by every cursor over one sequence: tileCount counts the valid leading slots of
   * tiles, and isSequential turns on once the range cursor is exhausted. limit and lastTile record
   * where a value stopped changing, with -1 meaning no stop has been found yet.
   */
  static class SequenceState {
    CellValue lastTile = null;
    int tileCount = 0;
    boolean isSequential = false;
    long limit = -1l;
  }

  private static class OpcodeMatcher extends TileVisitor {
    private boolean matched = false;

    OpcodeMatcher() {
      super(0);
    }

    boolean isMatched() {
      return matched;
    }

    /**
     * Stops descending once a match is found. Otherwise a FunctionPtg (type id 15) whose
     * descriptor id is one of the four listed sets matched, and any other value has its children
     * visited through accept.
     */
    @Override
    public CellValue visit(final CellValue value) {
      if (matched) return value;
      if (value.typeId() == 15) {
        FunctionPtg fn = (FunctionPtg)value;
        switch (fn.descriptor().id()) {
        case 464:
        case 571:
        case 74:
        case 63:
          matched = true;
          return value;
        default:
          break;
        }
      }
      value.accept(this);
      return value;
    }
  }

  /**
   * Caches every cell in tiles at its flat row-major index; cursor is -1 before the first next().
   */
  private static class DirectTileSequence extends TileSequence {
    private int cursor = -1;

    DirectTileSequence(final CellRange range, final EvalContext context, final TileOperator operator, final boolean sequential, final CellValue[] tiles, final SequenceState state) {
      super(range, context, operator, sequential, tiles, state);
    }

    DirectTileSequence(final CellRange range, final DirectTileSequence other) {
      super(range, other);
      this.cursor = other.cursor;
    }

    @Override
    protected CellRange rebind(final CellRange range) {
      return new DirectTileSequence(range, this);
    }

    @Override
    public void reset() {
      cursor = -1;
    }

    @Override
    public boolean next() {
      // next counts against the array length, and once past the end it keeps returning false.
      if (cursor >= tiles.length) return false;
      ++cursor;
      return cursor < tiles.length;
    }

    @Override
    public boolean seek(final int row, final int col) {
      return seekIndex(row * range.cols() + col);
    }

    @Override
    public boolean seekIndex(final int index) {
      // Seeking past the computed prefix forces every cell up to index to be computed first;
      // seeking always reports success.
      if (index >= state.tileCount) cellAt(index);
      cursor = index;
      return true;
    }

    @Override
    public int row() {
      return cursor / range.cols();
    }

    @Override
    public int col() {
      return cursor % range.cols();
    }

    @Override
    public int index() {
      return cursor;
    }

    @Override
    public CellValue current() {
      return cellAt(cursor);
    }

    @Override
    public CellValue cellAt(final int row, final int col) {
      return cellAt(row * range.cols() + col);
    }

    @Override
    public CellValue cellAt(final int index) {
      // Cells are computed strictly in order: a cached index is returned directly, the next index
      // takes one step, and a farther index loops through the gap.
      if (index < state.tileCount) return tiles[index];
      if (index == state.tileCount) {
        // In sequential mode the right operand is already fixed at range.first(), so only the left
        // operand changes.
        if (state.isSequential) {
          if (sequential) {
            operator.setLeft(tiles[index - 1]);
            tiles[index] = operator.result().evaluate(context);
            ++state.tileCount;
            return tiles[index];
          }
          // Without a matched function, a step whose result equals its input is a fixed point.
          // limit and lastTile are set so later calls return lastTile without stepping.
          if (state.limit > -1l) return state.lastTile;
          CellValue p = tiles[index - 1];
          operator.setLeft(p);
          CellValue t = operator.result().evaluate(context);
          if (t.isSame(p)) {
            state.limit = 0l;
            state.lastTile = t;
            --state.tileCount;
          } else {
            tiles[index] = t;
            ++state.tileCount;
          }
          return t;
        }

        operator.setLeft(tiles[index - 1]);
        // Cells before the range cursor's position pair with range.first(). The cell at the cursor
        // pairs with range.current() and advances the cursor, and exhausting the cursor switches
        // to sequential mode.
        if (index < range.index()) {
          operator.setRight(range.first());
          tiles[index] = operator.result().evaluate(context);
          ++state.tileCount;
          return tiles[index];
        }
        operator.setRight(range.current());
        tiles[index] = operator.result().evaluate(context);
        ++state.tileCount;
        if (!range.next()) {
          state.isSequential = true;
          operator.setRight(range.first());
        }
        return tiles[index];
      }
      if (!state.isSequential) {
        CellValue p = tiles[state.tileCount - 1];
        // Fills the gap up to index with the same per-cell rule. If the range runs out midway, the
        // loop breaks and the sequential branches below finish the fill.
        for (int ix = state.tileCount; ix <= index; ix++) {
          operator.setLeft(p);
          ++state.tileCount;
          if (ix < range.index()) {
            operator.setRight(range.first());
            p = tiles[ix] = operator.result().evaluate(context);
          } else {
            operator.setRight(range.current());
            p = tiles[ix] = operator.result().evaluate(context);
            if (!range.next()) {
              state.isSequential = true;
              operator.setRight(range.first());
              if (ix == index) return tiles[ix];
              break;
            }
          }
        }

        if (!state.isSequential) return tiles[index];
      }
      // Matched operators never stop early: every step is stored even when it repeats.
      if (sequential) {
        CellValue p = tiles[state.tileCount - 1];
        for (int ix = state.tileCount; ix <= index; ix++) {
          operator.setLeft(p);
          p = operator.result().evaluate(context);
          tiles[ix] = p;
        }
        state.tileCount = index + 1;
        return p;
      }
      if (state.limit > -1l) return state.lastTile;
      CellValue p = tiles[state.tileCount - 1];
      // In the unmatched case the loop stops at the first repeat. For example, if a step maps 3 to
      // 3, the call returns 3 and later calls return lastTile.
      for (int ix = state.tileCount; ix <= index; ix++) {
        operator.setLeft(p);
        CellValue t = operator.result().evaluate(context);
        if (t.isSame(p)) {
          state.tileCount = ix - 1;
          state.limit = 0l;
          state.lastTile = p;
          return p;
        }
        tiles[ix] = t;
        p = t;
      }
      
      state.tileCount = index + 1;
      return p;
    }
  }

  // Keeps the first tile of each block in tiles and the rest of one block in blockBuffer
  static class BlockedTileSequence extends TileSequence {
    /**
     * tiles[k] holds cell k*blockSize. blockBuffer holds offsets 1..blockSize-1 of the single
     * block bufferedBlock, and its first bufferedCount entries are valid.
     */
    private final int blockSize;
    private final CellValue[] blockBuffer;
    /**
     * rowIndex and colIndex are the cursor position; colIndex starts at -1 so the first next()
     * lands on (0,0).
     */
    private int rowIndex;
    private int colIndex;
    private int bufferedBlock;
    private int bufferedCount;

    BlockedTileSequence(final CellRange range, final EvalContext context, final TileOperator operator, final boolean sequential, final CellValue[] tiles, final SequenceState state, final int blockSize) {
      super(range, context, operator, sequential, tiles, state);
      this.blockSize = blockSize;
      this.blockBuffer = new CellValue[blockSize - 1];
      int size, pos;
      // Regroups the flat primed values into block starts plus a buffered tail. With tileCount 3
      // and blockSize 5, the inner else copies slots 1 and 2 into the buffer for block 0 and
      // tileCount becomes 1.
      if (state.tileCount > 1) {
        if (this.state.tileCount > this.blockSize) {
          size = (this.state.tileCount - 1) % this.blockSize;
          if (size > 0) {
            System.arraycopy(tiles, state.tileCount - size, blockBuffer, 0, size);
            bufferedCount = size;
            bufferedBlock = (this.state.tileCount - 1) / this.blockSize;
          } else {
            // When the tail after the last start is empty, the previous full block is buffered
            // instead. For example, tileCount 3 with blockSize 2 buffers slot 1 for block 0, moves
            // slot 2 to tiles[1] and sets tileCount to 2.
            bufferedCount = this.blockSize - 1;
            System.arraycopy(tiles, state.tileCount - this.blockSize, blockBuffer, 0, bufferedCount);
            bufferedBlock = (this.state.tileCount - 1) / this.blockSize - 1;
          }
          size = (this.state.tileCount - 1) / this.blockSize;
          this.state.tileCount = size + 1;
          pos = size;
          while (pos > 0) {
            this.tiles[pos] = this.tiles[pos * this.blockSize];
            --pos;
          }
        } else {
          bufferedCount = this.state.tileCount - 1;
          this.state.tileCount = 1;
          System.arraycopy(tiles, 1, blockBuffer, 0, bufferedCount);
        }
      }
      rowIndex = 0;
      colIndex = -1;
    }

    BlockedTileSequence(final CellRange range, final BlockedTileSequence other) {
      super(range, other);
      this.blockSize = other.blockSize;
      // A copy starts with an empty buffer (bufferedCount 0) and refills it on demand from the
      // shared tiles.
      this.blockBuffer = new CellValue[blockSize - 1];
      this.rowIndex = other.rowIndex;
      this.colIndex = other.colIndex;
    }

    @Override
    protected CellRange rebind(final CellRange range) {
      return new BlockedTileSequence(range, this);
    }

    @Override
    public void reset() {
      rowIndex = 0;
      colIndex = -1;
      bufferedCount = 0;
    }

    @Override
    public boolean next() {
      // Advances in row-major order; once the last row is passed, next keeps returning false.
      if (rowIndex == range.rows()) return false;
      ++colIndex;
      if (colIndex == range.cols()) {
        ++rowIndex;
        if (rowIndex == range.rows()) return false;
        colIndex = 0;
      }
      return true;
    }

    @Override
    public int row() {
      return rowIndex;
    }

    @Override
    public int col() {
      return colIndex;
    }

    @Override
    public int index() {
      return rowIndex * range.cols() + colIndex;
    }

    @Override
    public CellValue current() {
      return cellAt(rowIndex, colIndex);
    }

    @Override
    public CellValue cellAt(int row, int col) {
      long ix = (long)row * range.cols() + col;
      // Positions at or beyond a recorded fixed point return lastTile without stepping.
      if (state.limit > -1l && ix >= state.limit) return state.lastTile;
      int blkIndex = (int)(ix / blockSize);
      int blkOffset = (int)(ix % blockSize);
      if (blkIndex < state.tileCount) {
        if (blkOffset == 0) return tiles[blkIndex];
        // The buffer belongs to one block only, so switching blocks discards it.
        if (bufferedBlock != blkIndex) bufferedCount = 0;
        else if (blkOffset <= bufferedCount) return blockBuffer[blkOffset - 1];
        return fillBlock(blkIndex, blkOffset - 1);
      }
      // Jumps ahead by stepping from the last known cell, which is the end of the last cached
      // block's buffered tail or that block's start tile, to the target block's first cell,
      // storing each block start it passes. With blockSize 5, tileCount 2 and no buffer, a request
      // in block 4 steps z=6..20 and stores tiles[2..4] at z=10, 15 and 20.
      if (blkIndex > state.tileCount) {
        long sz = (long)(state.tileCount - 1) * blockSize, limit;
        CellValue p;
        int row_s, col_s;
        if (bufferedCount > 0 && bufferedBlock == state.tileCount - 1) {
          sz += bufferedCount;
          p = blockBuffer[bufferedCount - 1];
        } else p = tiles[state.tileCount - 1];
        limit = (long)blkIndex * blockSize;
        if (state.isSequential) {
          row_s = 0;
          col_s = 0;
        } else {
          // row_s and col_s track the range position each step corresponds to, so the range cursor
          // advances only when that position matches it.
          row_s = (int)((sz + 1) / range.cols());
          col_s = (int)((sz + 1) % range.cols());
        }
        for (long z = sz + 1; z <= limit; ++z) {
          operator.setLeft(p);
          if (state.isSequential) {
            if (sequential) p = operator.result().evaluate(context);
            else {
              CellValue pv = operator.result().evaluate(context);
              if (pv.isSame(p)) {
                state.limit = z - 1;
                state.lastTile = pv;
                return pv;
              }
              p = pv;
            }
          } else {
            if (row_s == range.row() && col_s == range.col()) {
              operator.setRight(range.current());
              p = operator.result().evaluate(context);
              if(!range.next()) {
                state.isSequential = true;
                operator.setRight(range.first());
              }
            } else {
              operator.setRight(range.first());
              p = operator.result().evaluate(context);
            }
            
            ++col_s;
            if (col_s == range.cols()) {
              ++row_s;
              col_s = 0;
            }
          }
          if (z % blockSize == 0) tiles[state.tileCount++] = p;
        }
        bufferedCount = 0;

        if (blkOffset == 0) return p;
        return fillBlock(blkIndex, blkOffset - 1);
      }

      // The next uncached block starts one step past the last cell of the previous block, so that
      // block's buffer is filled to its final offset first.
      if (bufferedCount > 0 && bufferedBlock != blkIndex - 1) bufferedCount = 0;
      CellValue p;
      if (bufferedCount < blockSize - 1) p = fillBlock(blkIndex - 1, blockSize - 2);
      else p = blockBuffer[blockSize - 2];
      bufferedCount = 0;

      if (state.isSequential) {
        if (sequential) {
          operator.setLeft(p);
          tiles[state.tileCount++] = operator.result().evaluate(context);
          if (blkOffset == 0) return tiles[blkIndex];
          return fillBlock(blkIndex, blkOffset - 1);
        }

        operator.setLeft(p);
        CellValue pv = operator.result().evaluate(context);
        if (pv.isSame(p)) {
          state.limit = (long)blkIndex * blockSize;
          state.lastTile = pv;
          return pv;
        }
        tiles[state.tileCount++] = pv;
        if (blkOffset == 0) return pv;
        return fillBlock(blkIndex, blkOffset - 1);
      }
      // Outside sequential mode, the check against the range cursor uses the block's first
      // position, not the requested cell.
      if (blkOffset > 0) {
        long blockStart = ix - blkOffset;
        row = (int)(blockStart / range.cols());
        col = (int)(blockStart % range.cols());
      }

      operator.setLeft(p);
      if (row == range.row() && col == range.col()) {
        operator.setRight(range.current());
        tiles[state.tileCount++] = operator.result().evaluate(context);
        if(!range.next()) {
          state.isSequential = true;
          operator.setRight(range.first());
        }
      } else {
        operator.setRight(range.first());
        tiles[state.tileCount++] = operator.result().evaluate(context);
      }

      if (blkOffset == 0) return tiles[blkIndex];
      return fillBlock(blkIndex, blkOffset - 1);
    }

    /**
     * Extends the buffer of block blkIndex up to buffer slot blkOffset (cell offset blkOffset+1),
     * starting from the last buffered value or the block's start tile. Callers clear bufferedCount
     * before switching blocks, so the buffer is either empty or already belongs to blkIndex.
     */
    public CellValue fillBlock(int blkIndex, int blkOffset) {
      CellValue p = bufferedCount == 0 ? tiles[blkIndex] : blockBuffer[bufferedCount - 1], pv;
      bufferedBlock = blkIndex;
      int row_s, col_s;
      long sz;
      if (state.isSequential) {
        row_s = 0;
        col_s = 0;
      } else {
        sz = (long)blkIndex * blockSize + (bufferedCount + 1);
        row_s = (int)(sz / range.cols());
        col_s = (int)(sz % range.cols());
      }
      // When only the next cell is needed, a single step is taken.
      if (blkOffset == bufferedCount) {
        if (state.isSequential) {
          if (sequential) {
            operator.setLeft(p);
            blockBuffer[bufferedCount++] = operator.result().evaluate(context);
            return blockBuffer[blkOffset];
          }
          if (state.limit > -1l) return state.lastTile;
          operator.setLeft(p);
          pv = operator.result().evaluate(context);
          if (pv.isSame(p)) {
            state.limit = ((long)blkIndex * blockSize) + bufferedCount;
            state.lastTile = pv;
          } else {
            blockBuffer[bufferedCount++] = pv;
          }
          return pv;
        }
        sz = (long)blkIndex * blockSize + (bufferedCount + 1);
        row_s = (int)(sz / range.cols());
        col_s = (int)(sz % range.cols());

        operator.setLeft(p);
        if (row_s == range.row() && col_s == range.col()) {
          operator.setRight(range.current());
          blockBuffer[bufferedCount++] = operator.result().evaluate(context);
          if(!range.next()) {
            state.isSequential = true;
            operator.setRight(range.first());
          }
          return blockBuffer[blkOffset];
        } 
        operator.setRight(range.first());
        blockBuffer[bufferedCount++] = operator.result().evaluate(context);
        return blockBuffer[blkOffset];
      }

      if (!state.isSequential) {
        sz = (long)blkIndex * blockSize + (bufferedCount + 1);
        row_s = (int)(sz / range.cols());
        col_s = (int)(sz % range.cols());

        for (int ix = bufferedCount; ix <= blkOffset; ix++) {
          operator.setLeft(p);
          bufferedCount++;
          // Positions before the range cursor pair with range.first(); reaching the cursor pairs
          // with range.current() and advances it.
          if (row_s < range.row() || col_s < range.col()) {
            operator.setRight(range.first());
            p = blockBuffer[ix] = operator.result().evaluate(context);
          } else {
            operator.setRight(range.current());
            p = blockBuffer[ix] = operator.result().evaluate(context);
            if (!range.next()) {
              state.isSequential = true;
              operator.setRight(range.first());
              if (ix == blkOffset) return blockBuffer[ix];
              break;
            }
          }

          ++col_s;
          if (col_s == range.cols()) {
            ++row_s;
            col_s = 0;
          }
        }

        if (!state.isSequential) return blockBuffer[blkOffset];
      }

      // Matched operators step through the gap without checking for repeats.
      if (sequential) {
        for (int ix = bufferedCount; ix <= blkOffset; ix++) {
          operator.setLeft(p);
          p = operator.result().evaluate(context);
          blockBuffer[ix] = p;
        }
        bufferedCount = blkOffset + 1;
        return p;
      }

      if (state.limit > -1l) return state.lastTile;
      // A repeat records the fixed point at the block's flat start plus ix and returns the last
      // value.
      for (int ix = bufferedCount; ix <= blkOffset; ix++) {
        operator.setLeft(p);
        pv = operator.result().evaluate(context);
        if (pv.isSame(p)) {
          state.limit = (long)blkIndex * blockSize + ix;
          state.lastTile = p;
          return p;
        }
        blockBuffer[ix] = pv;
        p = pv;
      }
      bufferedCount = blkOffset + 1;
      return p;
    }

    @Override
    public CellValue cellAt(final int index) {
      return cellAt(index / range.cols(), index % range.cols());
    }
  }
}
