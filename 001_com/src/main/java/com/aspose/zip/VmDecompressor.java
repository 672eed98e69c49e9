/*
 * Runs small bytecode programs that post-process data held in a 262148-byte memory window.
 * decodeBlock parses a bit-packed program into a ProgramBlock's command list. If the program's CRC
 * and length match a table entry, it becomes a single opcode-54 built-in filter call instead. A
 * closing opcode 22 is always appended, and optimizeOps swaps some opcodes for forms that skip
 * flag work. loadBlock copies the block's registers, global data and static data into the window,
 * runs execute under a step budget, then reads the output position and new global data back from
 * fixed window offsets. The window, the eight registers, the flags word and the command index are
 * shared by execute, jumpTo and applyFilter, so ensureWindow must run before any of them.
 */
package com.aspose.zip;

import com.aspose.zip.private_.arrays.Disposable;
import com.aspose.zip.private_.arrays.MathUtils;
import com.aspose.zip.private_.arrays.SystemArray;
import com.aspose.zip.private_.collections.EntryList;
import com.aspose.zip.private_.collections.IList2;

import java.util.Iterator;

/**
 * Extends BitStream so decodeBlock and readVarInt can read program bits through the inherited
 * peekBits and skipBits. The code treats each peekBits result as the next 16 bits, most
 * significant first, and skipBits as consuming them. Every run on one instance shares the same
 * window, registers and flags.
 */
class VmDecompressor extends BitStream
{
    /**
     * Eight general registers. Register 7 is the stack pointer for the push, pop, call and return
     * opcodes; loadBlock resets it to 262144 before each run, so the stack grows downward from the
     * top of the masked address range.
     */
    private int[] registers = new int[8];

    /**
     * Condition flags as an unsigned 32-bit value kept in a long. Bit 0 (value 1) is read as carry
     * by opcodes 15, 18, 37 and 38, and bit 1 (value 2) as zero by opcodes 4 and 5. Bit 31 is read
     * as sign by opcodes 13 and 14, and opcodes 16 and 17 test bits 0 and 1 together.
     */
    private long flags = 0;

    /**
     * VM memory. It stays null until ensureWindow allocates it, and getWindow hands out this same
     * array rather than a copy.
     */
    private byte[] window;

    public final byte[] getWindow()
    {
        return window;
    }

    /**
     * Leaves the window unallocated, so ensureWindow has to be called before loadBlock,
     * applyFilter or copyInto index into it.
     */
    public VmDecompressor()
    {
        window = null;
    }

    /**
     * Allocates only once; later calls keep the existing contents. 262148 is the 262144 bytes
     * reachable through every & 0x3ffff mask plus four more, so a 32-bit access starting at the
     * highest masked address stays inside the array.
     */
    public final void ensureWindow()
    {
        if (window == null)
        {
            window = new byte[262148];
        }
    }

    /**
     * Compares references, not contents; readOperand and writeOperand use it to choose between the
     * window-specific int accessors and the general byte-array ones.
     */
    private boolean isWindow(byte[] buffer)
    {
        return getWindow() == buffer;
    }

    /**
     * Returns one unsigned byte (0..255) in byte mode, otherwise a 32-bit value starting at
     * address. For example, a stored byte 0xF0 reads back as 240 rather than -16 because of the &
     * 0xFF mask.
     */
    private int readOperand(boolean isByte, byte[] buffer, int address)
    {
        if (isByte)
        {
            return isWindow(buffer) ? (buffer[address] & 0xFF) : (buffer[address] & 0xFF & 0xFF);
        }
        else
        {
            return isWindow(buffer) ? ByteArrays.getInt32(buffer, address) : ByteArrays.readInt32(buffer, address);
        }
    }

    /**
     * In byte mode only the low 8 bits of value are stored. In word mode all 32 bits are written:
     * through the list-view helper for the window and through ByteArrays.writeInt32 for other
     * buffers.
     */
    private void writeOperand(boolean isByte, byte[] buffer, int address, int value)
    {
        if (isByte)
        {
            if (isWindow(buffer))
            {
                buffer[address] = (byte) value;
            }
            else
            {
                buffer[address] = (byte) ((buffer[address] & 0xFF & 0) | ((byte) (value & 0xFF) & 0xFF));
            }
        }
        else if (isWindow(buffer))
        {
            ByteArrays.writeInt32ToList(SystemArray.asGenericList(SystemArray.wrap(buffer)), address, value);
        }
        else
        {
            ByteArrays.writeInt32(buffer, address, value);
        }
    }

    /**
     * Public wrapper that writes a 32-bit value into any byte list at index, using the same helper
     * as the window branch of writeOperand.
     */
    public final void writeBytes(IList2<Byte> list, int index, int value)
    {
        ByteArrays.writeInt32ToList(list, index, value);
    }

    /**
     * Produces the window address an opcode will touch by reading a 32-bit value from the window.
     * For type 2 the read starts at the operand's address plus offset, wrapped with & 0x3ffff
     * (addition binds before the mask); for any other type it starts at the plain address.
     * Example: address 3 with offset 0x40000 wraps to (0x40003 & 0x3ffff) = 3.
     */
    private int resolveAddress(OperandSpec operand)
    {
        return ((operand.getType() == 2) ? ByteArrays.getInt32(getWindow(), operand.getAddress() + operand.getOffset() & 0x3ffff) : ByteArrays.getInt32(getWindow(), operand.getAddress()));
    }

    /**
     * Runs one block end to end and stores where its output lives. The window must already exist,
     * since every step indexes getWindow() directly.
     */
    public final void loadBlock(ProgramBlock block)
    {
        // Copies exactly as many initial registers as the block provides, so the block must supply
        // at most eight. Registers it does not supply keep whatever the previous run left in them.
        for (int k = 0; k < block.getInitRegisters().length; k++)
        {
            registers[k] = block.getInitRegisters()[k];
        }

        // Global data goes to window offset 245760 and is capped at 8192 bytes. Static data
        // follows immediately after it and only gets the space left in that 8192-byte area.
        // Example: 100 global bytes leave room for at most 8092 static bytes, starting at offset
        // 245860.
        long firstLen = MathUtils.min((block.getGlobalData().size()), 8192) & 0xFFFFFFFFL;
        long secondLen = 0;
        if (firstLen != 0)
        {
            for (int k = 0; k < firstLen; k++)
            {
                getWindow()[245760 + k] = block.getGlobalData().getItem(k);
            }
        }

        secondLen = MathUtils.minLong((block.getStaticData().size()), (8192 - firstLen)) & 0xFFFFFFFFL;
        if (secondLen != 0)
        {
            for (int k = 0; k < secondLen; k++)
            {
                getWindow()[245760 + (int) firstLen + k] = block.getStaticData().getItem(k);
            }
        }

        // The stack starts at 262144, one past the highest masked address, so the first push moves
        // it to 262140. Flags are cleared so no condition carries over from an earlier run.
        registers[7] = 262144;
        flags = 0;

        // A non-empty prepared list takes precedence over the decoded command list.
        EntryList<Instruction> instructions = (block.getPreparedCommands().size() != 0) ? block.getPreparedCommands() : block.getCommands();
        // When the step budget runs out, the first command becomes opcode 22. Because register 7
        // starts every run at 262144, that return ends the next run of this list at once.
        if (!execute(instructions, block.getCommandCount()))
        {
            instructions.getItem(0).setOpcode(22);
        }

        // The output position is read from the word at 245760+32 and the output size from the word
        // at 245760+28, each masked to 18 bits. A pair that would reach 262144 or beyond is reset
        // to an empty output. Example: offset 0x3FF00 plus size 0x200 is 0x40100, so both become
        // 0.
        int offset = readOperand(false, getWindow(), 245792) & 0x3ffff;
        int count = readOperand(false, getWindow(), 245788) & 0x3ffff;
        if ((offset + count) >= 262144)
        {
            offset = count = 0;
        }

        block.setFilteredDataOffset(offset);
        block.setFilteredDataSize(count);

        // The global data is rebuilt from the window after the run. The word at 245760+48 gives an
        // extra length, capped at 8128 so that length plus 64 still fits the 8192-byte area.
        // Example: a value of 100 copies 164 bytes starting at 245760. A value of zero leaves the
        // global data empty.
        block.getGlobalData().clear();

        int globalLen = MathUtils.min(readOperand(false, getWindow(), 245808), 8128);
        if (globalLen != 0)
        {
            block.getGlobalData().setCount(globalLen + 64);
            for (int k = 0; k < globalLen + 64; k++)
            {
                block.getGlobalData().setItem(k, getWindow()[245760 + k]);
            }
        }
    }

    /**
     * Index of the next command to run, shared by execute and jumpTo; jumps set it directly
     * instead of returning a value.
     */
    private int instructionIndex;
    /**
     * A target outside 0..endOffset-1 moves the index to endOffset, so execute's next range check
     * ends the run normally. Otherwise the jump spends one budget unit, replacing the time-- at
     * the end of execute's loop, which the caller skips with continue. When the budget hits zero,
     * the index is left unchanged and execute's budget check stops the run. Callers ignore the
     * return value.
     */
    private boolean jumpTo(int target)
    {
        if (target < 0 || target >= endOffset)
        {
            instructionIndex = endOffset;
            return true;
        }

        if (--time <= 0)
        {
            return false;
        }

        instructionIndex = target;
        return true;
    }

    /**
     * Number of commands that may run; an index at or beyond it ends the program.
     */
    private int endOffset;
    /**
     * Step budget, reset to 25,000,000 at the start of every execute call.
     */
    private int time = 25_000_000;
    /**
     * Runs commands until one of three things happens. The index leaving 0..end-1 returns true,
     * and an opcode 22 with an empty stack also returns true. Running out of budget returns false.
     * Both operand addresses are resolved before every command, even for opcodes that use one
     * operand or none.
     */
    private boolean execute(EntryList<Instruction> instructions, int end)
    {
        time = 25_000_000;
        endOffset = end;
        instructionIndex = 0;
        for (; ; )
        {
            if (instructionIndex < 0 || instructionIndex >= endOffset)
            {
                return true;
            }

            if (time <= 0)
            {
                return false;
            }

            Instruction ins = instructions.getItem(instructionIndex);
            int addr1 = resolveAddress(ins.getFirstOperand());
            int addr2 = resolveAddress(ins.getSecondOperand());
            switch (ins.getOpcode())
            {
                // Move: copies the second operand into the first, at the byte or word width of the
                // command.
                case 0:
                    writeOperand(ins.isByteMode(), getWindow(), addr1, readOperand(ins.isByteMode(), getWindow(), addr2));
                    break;

                // Compare: subtracts without storing the result and only updates flags. Equal
                // operands set the flags to exactly 2, the zero bit alone.
                case 1:
                    int v1 = readOperand(ins.isByteMode(), getWindow(), addr1);
                    int result = v1 - readOperand(ins.isByteMode(), getWindow(), addr2);
                    if (result == 0)
                    {
                        flags = 2;
                    }
                    else
                    {
                        flags = (result > v1 ? 1L : 0L | result & 0x80000000L);
                        flags &= 0xffffffffL;
                    }

                    break;

                // Add: the sum is written back to the first operand. In byte mode it is cut to 8
                // bits before flags are set and before it is stored, so 200 + 100 stores 44.
                case 2:
                    v1 = readOperand(ins.isByteMode(), getWindow(), addr1);
                    result = (int) ((v1 + readOperand(ins.isByteMode(), getWindow(), addr2)) & 0xffffffff);
                    if (ins.isByteMode())
                    {
                        result &= 0xff;
                        flags = result < v1 ? 1L : 0L | (result == 0 ? 2L : (result & 0x80) != 0 ? 2147483648L : 0L);
                    }
                    else
                    {
                        flags = (result < v1 ? 1L : 0L | (result == 0 ? 2L : result & 0x80000000L));
                        flags &= 0xffffffffL;
                    }

                    writeOperand(ins.isByteMode(), getWindow(), addr1, result);
                    break;

                case 3:
                    v1 = readOperand(ins.isByteMode(), getWindow(), addr1);
                    result = (int) (v1 & 4294967295L - readOperand(ins.isByteMode(), getWindow(), addr2) & 0xffffffffL);
                    flags = (result == 0) ? 2L : (result > v1 ? 1L : 0L | result & 0x80000000L) & 0xffffffffL;
                    writeOperand(ins.isByteMode(), getWindow(), addr1, result);
                    break;

                // Conditional jumps read their target as a 32-bit value at addr1 and use continue,
                // so the index is not incremented afterwards. Opcode 4 jumps when the zero bit is
                // set, and opcode 5 when it is clear.
                case 4:
                    if ((flags & 2) != 0)
                    {
                        jumpTo(readOperand(false, getWindow(), addr1));
                        continue;
                    }

                    break;

                case 5:
                    if ((flags & 2) == 0)
                    {
                        jumpTo(readOperand(false, getWindow(), addr1));
                        continue;
                    }

                    break;

                case 6:
                    result = (int) (readOperand(ins.isByteMode(), getWindow(), addr1) & 0x100000000L);
                    if (ins.isByteMode())
                    {
                        result &= 0xff;
                    }

                    writeOperand(ins.isByteMode(), getWindow(), addr1, result);
                    flags = (result == 0) ? 0x2L : (result & 0x80000000L);
                    flags &= 0xffffffffL;
                    break;

                case 7:
                    result = (int) (readOperand(ins.isByteMode(), getWindow(), addr1) & 0xfffffffeL);
                    writeOperand(ins.isByteMode(), getWindow(), addr1, result);
                    flags = (result == 0) ? 2 : (result & 0x80000000L);
                    flags &= 0xffffffffL;
                    break;

                // Unconditional jump. Like every jump it pays its budget unit inside jumpTo and
                // skips the increment at the bottom of the loop.
                case 8:
                    jumpTo(readOperand(false, getWindow(), addr1));
                    continue;

                // XOR, AND and OR (opcodes 9 to 11) store their result and set flags to 2 for a
                // zero result, otherwise to the result's sign bit. The carry bit always ends up
                // clear.
                case 9:
                    v1 = readOperand(ins.isByteMode(), getWindow(), addr1);
                    result = v1 ^ readOperand(ins.isByteMode(), getWindow(), addr2);
                    flags = (result == 0 ? 2L : result & 0x80000000L);
                    flags &= 0xffffffffL;
                    writeOperand(ins.isByteMode(), getWindow(), addr1, result);
                    break;

                case 10:
                    v1 = readOperand(ins.isByteMode(), getWindow(), addr1);
                    result = v1 & readOperand(ins.isByteMode(), getWindow(), addr2);
                    flags = (result == 0 ? 2L : result & 0x80000000L);
                    flags &= 0xffffffffL;
                    writeOperand(ins.isByteMode(), getWindow(), addr1, result);
                    break;

                case 11:
                    v1 = readOperand(ins.isByteMode(), getWindow(), addr1);
                    result = v1 | readOperand(ins.isByteMode(), getWindow(), addr2);
                    flags = (result == 0 ? 2L : result & 0x80000000L);
                    flags &= 0xffffffffL;
                    writeOperand(ins.isByteMode(), getWindow(), addr1, result);
                    break;

                // Same computation and flags as opcode 10, but the result is discarded, so only
                // the flags change.
                case 12:
                    v1 = readOperand(ins.isByteMode(), getWindow(), addr1);
                    result = v1 & readOperand(ins.isByteMode(), getWindow(), addr2);
                    flags = (result == 0 ? 2L : result & 0x80000000L);
                    flags &= 0xffffffffL;
                    break;

                // Opcodes 13 and 14 branch on the sign bit (bit 31) being set or clear. Opcodes 15
                // and 18 branch on carry set or clear, 16 on carry or zero, and 17 when both are
                // clear.
                case 13:
                    if ((flags & 0x80000000L) != 0)
                    {
                        jumpTo(readOperand(false, getWindow(), addr1));
                        continue;
                    }

                    break;

                case 14:
                    if ((flags & 0x80000000L) == 0)
                    {
                        jumpTo(readOperand(false, getWindow(), addr1));
                        continue;
                    }

                    break;

                case 15:
                    if ((flags & 1) != 0)
                    {
                        jumpTo(readOperand(false, getWindow(), addr1));
                        continue;
                    }

                    break;

                case 16:
                    if ((flags & 3) != 0)
                    {
                        jumpTo(readOperand(false, getWindow(), addr1));
                        continue;
                    }

                    break;

                case 17:
                    if ((flags & 3) == 0)
                    {
                        jumpTo(readOperand(false, getWindow(), addr1));
                        continue;
                    }

                    break;

                case 18:
                    if ((flags & 1) == 0)
                    {
                        jumpTo(readOperand(false, getWindow(), addr1));
                        continue;
                    }

                    break;

                // Push: lowers the stack pointer by 4 first, then stores the word there. The
                // address is masked with 0x3ffff, so the stack wraps inside the window.
                case 19:
                    registers[7] -= 4;
                    writeOperand(false, getWindow(), (registers[7] & 0x3ffff), readOperand(false, getWindow(), addr1));
                    break;

                // Pop: loads the word at the stack pointer into the first operand, then raises the
                // pointer by 4, the reverse order of push.
                case 20:
                    writeOperand(false, getWindow(), addr1, readOperand(false, getWindow(), (registers[7] & 0x3ffff)));
                    registers[7] += 4;
                    break;

                // Call: pushes the index of the following command as the return point, then jumps.
                case 21:
                    registers[7] -= 4;
                    writeOperand(false, getWindow(), (registers[7] & 0x3ffff), instructionIndex + 1);
                    jumpTo(readOperand(false, getWindow(), addr1));
                    continue;

                // Return: with register 7 at or above 262144 the stack is empty and the program
                // ends successfully. Otherwise the return index is popped and jumped to. Example:
                // after one call register 7 is 262140; the return jumps to the saved index and
                // restores 262144.
                case 22:
                    if (registers[7] >= 262144)
                    {
                        return true;
                    }

                    jumpTo(readOperand(false, getWindow(), (registers[7] & 0x3ffff)));
                    registers[7] += 4;
                    continue;

                // Bitwise NOT of the first operand, in place, without touching the flags.
                case 23:
                    writeOperand(ins.isByteMode(), getWindow(), addr1, ~readOperand(ins.isByteMode(), getWindow(), addr1));
                    break;

                // Shift left. Carry is bit 31 of v1 shifted one place less, i.e. the last bit
                // shifted out. Example: v1 = 0x80000001 and v2 = 1 give result 2; v1 << 0 has bit
                // 31 set, so flags become 1.
                case 24:
                    v1 = readOperand(ins.isByteMode(), getWindow(), addr1);
                    int v2 = readOperand(ins.isByteMode(), getWindow(), addr2);
                    result = v1 << v2;
                    flags = ((result == 0 ? 2L : result & 0x80000000L) | ((((v1 << (v2 - 1)) & 0x80000000) != 0) ? 1 : 0));
                    flags &= 0xffffffffL;
                    writeOperand(ins.isByteMode(), getWindow(), addr1, result);
                    break;

                // Logical right shift fills with zeros, and carry is the last bit shifted out.
                // Example: 5 shifted by 1 gives 2, and 5 >>> 0 ends in 1, so carry is set.
                case 25:
                    v1 = readOperand(ins.isByteMode(), getWindow(), addr1);
                    v2 = readOperand(ins.isByteMode(), getWindow(), addr2);
                    result = BitOps.shiftRightUnsigned(v1, v2);
                    flags = (result == 0 ? 2L : result & 0x80000000L) | (BitOps.shiftRightUnsigned(v1, v2 - 1) & 1);
                    flags &= 0xffffffffL;
                    writeOperand(ins.isByteMode(), getWindow(), addr1, result);
                    break;

                // Arithmetic right shift keeps the sign. Example: -8 >> 1 gives -4, which sets the
                // sign bit in flags; the bit shifted out is 0, so carry stays clear.
                case 26:
                    v1 = readOperand(ins.isByteMode(), getWindow(), addr1);
                    v2 = readOperand(ins.isByteMode(), getWindow(), addr2);
                    result = v1 >> v2;
                    flags = (result == 0 ? 2L : result & 0x80000000L) | (v1 >> (v2 - 1)) & 1;
                    flags &= 0xffffffffL;
                    writeOperand(ins.isByteMode(), getWindow(), addr1, result);
                    break;

                // Negate. A zero result sets only the zero bit. Any other result sets carry plus
                // the result's sign bit: negating 5 gives -5 with flags 0x80000001.
                case 27:
                    result = -readOperand(ins.isByteMode(), getWindow(), addr1);
                    flags = (result == 0 ? 2L : 1L | result & 0x80000000L);
                    flags &= 0xffffffffL;
                    writeOperand(ins.isByteMode(), getWindow(), addr1, result);
                    break;

                // Push-all stores registers 0 to 7 at descending words just below register 7, so
                // register 0 sits highest. It then lowers register 7 by 32 to cover all eight
                // words.
                case 28:
                    int srcPos = registers[7] - 4;
                    for (int k = 0; k < 8; k++)
                    {
                        writeOperand(false, getWindow(), srcPos & 0x3ffff, registers[k]);
                        srcPos -= 4;
                    }

                    registers[7] -= 32;
                    break;

                // Pop-all reads the eight words upward from register 7 into registers 7 down to 0,
                // mirroring push-all. Register 7 is overwritten with its saved value, which was
                // the stack pointer before the push-all, so no further adjustment follows.
                case 29:
                    srcPos = registers[7];
                    for (int k = 0; k < 8; k++)
                    {
                        registers[7 - k] = readOperand(false, getWindow(), srcPos & 0x3ffff);
                        srcPos += 4;
                    }

                    break;

                // Pushes the flags word and popping it back restores it; the & 0xffffffffL on the
                // pop keeps the long unsigned.
                case 30:
                    registers[7] -= 4;
                    writeOperand(false, getWindow(), (registers[7] & 0x3ffff), (int) flags);
                    break;

                case 31:
                    flags = (readOperand(false, getWindow(), (registers[7] & 0x3ffff)) & 0xffffffffL);
                    registers[7] += 4;
                    break;

                // Both opcodes load one byte and store it zero-extended into a 32-bit operand, so
                // the stored value is always 0..255.
                case 32:
                    writeOperand(false, getWindow(), addr1, readOperand(true, getWindow(), addr2));
                    break;

                case 33:
                    writeOperand(false, getWindow(), addr1, (byte) (readOperand(true, getWindow(), addr2)) & 0xFF);
                    break;

                // Exchange: the first operand's old value is held in v1 while the second is copied
                // over it.
                case 34:
                    v1 = readOperand(ins.isByteMode(), getWindow(), addr1);
                    writeOperand(ins.isByteMode(), getWindow(), addr1, readOperand(ins.isByteMode(), getWindow(), addr2));
                    writeOperand(ins.isByteMode(), getWindow(), addr2, v1);
                    break;

                case 35:
                    long r = readOperand(ins.isByteMode(), getWindow(), addr1);
                    r &= ((-1 * readOperand(ins.isByteMode(), getWindow(), addr2)) & 0xffffffff);
                    r &= 0xffffffff;
                    writeOperand(ins.isByteMode(), getWindow(), addr1, (int) r);
                    break;

                // Divide: skipped when the divisor is zero, which leaves the first operand
                // unchanged. Java integer division truncates toward zero, and the flags are never
                // touched.
                case 36:
                    v2 = readOperand(ins.isByteMode(), getWindow(), addr2);
                    if (v2 != 0)
                    {
                        result = readOperand(ins.isByteMode(), getWindow(), addr1) / v2;
                        writeOperand(ins.isByteMode(), getWindow(), addr1, result);
                    }

                    break;

                case 37:
                    v1 = readOperand(ins.isByteMode(), getWindow(), addr1);
                    int carry = (int) flags & 1;
                    result = (int) (v1 & 4294967295L + readOperand(ins.isByteMode(), getWindow(), addr2) & 4294967295L + carry & 0xffffffffL);
                    if (ins.isByteMode())
                    {
                        result &= 0xff;
                    }

                    flags = 1;
                    if (result >= v1 && (result != v1 || carry == 0))
                    {
                        flags = (result == 0 ? 2L : result & 0x80000000L);
                    }

                    flags &= 0xffffffffL;
                    writeOperand(ins.isByteMode(), getWindow(), addr1, result);
                    break;

                case 38:
                    v1 = readOperand(ins.isByteMode(), getWindow(), addr1);
                    carry = (int) flags & 1;
                    result = (int) (v1 & 4294967295L - readOperand(ins.isByteMode(), getWindow(), addr2) & 4294967295L - carry & 0xffffffffL);
                    if (ins.isByteMode())
                    {
                        result &= 0xff;
                    }

                    flags = 1;
                    if (result <= v1 && (result != v1 || carry == 0))
                    {
                        flags = (result == 0 ? 2L : result & 0x80000000L);
                    }

                    flags &= 0xffffffffL;
                    writeOperand(ins.isByteMode(), getWindow(), addr1, result);
                    break;

                // Opcodes 40 to 53 only appear after optimizeOps rewrites a command. Each has a
                // fixed byte or word width instead of reading isByteMode, and the ones above 43
                // never update flags.
                case 40:
                    writeOperand(true, getWindow(), addr1, readOperand(true, getWindow(), addr2));
                    break;

                case 41:
                    writeOperand(false, getWindow(), addr1, readOperand(false, getWindow(), addr2));
                    break;

                case 42:
                    v1 = readOperand(true, getWindow(), addr1);
                    result = v1 - readOperand(true, getWindow(), addr2);
                    if (result == 0)
                    {
                        flags = 2;
                    }
                    else
                    {
                        flags = (result > v1 ? 1L : 0L | result & 0x80000000L);
                        flags &= 0xffffffffL;
                    }

                    break;

                case 43:
                    v1 = readOperand(false, getWindow(), addr1);
                    result = v1 - readOperand(false, getWindow(), addr2);
                    if (result == 0)
                    {
                        flags = 2;
                    }
                    else
                    {
                        flags = (result > v1 ? 1L : 0L | result & 0x80000000L);
                        flags &= 0xffffffffL;
                    }

                    break;

                case 44:
                    writeOperand(true, getWindow(), addr1, (int) (readOperand(true, getWindow(), addr1) & 4294967295L + readOperand(true, getWindow(), addr2) & 0xffffffffL));
                    break;

                case 45:
                    writeOperand(false, getWindow(), addr1, (int) (readOperand(false, getWindow(), addr1) & 4294967295L + readOperand(false, getWindow(), addr2) & 0xffffffffL));
                    break;

                case 46:
                    writeOperand(true, getWindow(), addr1, (int) (readOperand(true, getWindow(), addr1) & 4294967295L - readOperand(true, getWindow(), addr2) & 0xffffffffL));
                    break;

                case 47:
                    writeOperand(false, getWindow(), addr1, (int) (readOperand(false, getWindow(), addr1) & 4294967295L - readOperand(false, getWindow(), addr2) & 0xffffffffL));
                    break;

                case 48:
                    writeOperand(true, getWindow(), addr1, (int) (readOperand(true, getWindow(), addr1) & 0x100000000L));
                    break;

                case 49:
                    writeOperand(false, getWindow(), addr1, (int) (readOperand(false, getWindow(), addr1) & 0x100000000L));
                    break;

                case 50:
                    writeOperand(true, getWindow(), addr1, (int) (readOperand(true, getWindow(), addr1) & 0xfffffffe));
                    break;

                case 51:
                    writeOperand(false, getWindow(), addr1, (int) (readOperand(false, getWindow(), addr1) & 0xfffffffe));
                    break;

                case 52:
                    writeOperand(true, getWindow(), addr1, -readOperand(true, getWindow(), addr1));
                    break;

                case 53:
                    writeOperand(false, getWindow(), addr1, -readOperand(false, getWindow(), addr1));
                    break;

                // Opcode 54 runs the built-in filter that decodeBlock chose through
                // lookupSignature; the filter index is kept in the first operand's value.
                case 54:
                    applyFilter(ins.getFirstOperand().getValue());
                    break;
            }

            // Ordinary commands move to the next index and spend one budget unit. Jumps, calls and
            // returns bypass this through continue and pay inside jumpTo instead.
            instructionIndex++;
            time--;
        }
    }

    /**
     * Fills block with commands parsed from data. The block's command list is appended to, not
     * cleared, while its count restarts from zero. Parsing only happens when data[0] equals the
     * XOR of the remaining bytes. A closing opcode 22 is appended in every case, so a failed check
     * leaves a program that returns immediately.
     */
    public final void decodeBlock(byte[] data, int size, ProgramBlock block)
    {
        resetInput();
        int x = MathUtils.min(maxInputSize, size);
        for (int k = 0; k < x; k++)
        {
            inputBuffer[k] = (byte) ((inputBuffer[k] & 0xff) | (data[k] & 0xff));
        }

        // Example: data {0x06, 0x02, 0x04} passes, because 0x02 ^ 0x04 = 0x06 equals data[0].
        byte xorSum = 0;
        for (int k = 1; k < size; k++)
        {
            xorSum = (byte) ((xorSum & 0xff) ^ ((data[k] & 0xff)));
        }

        // Skips the 8-bit checksum byte, so command bits start at the second byte.
        int distance = 8;
        skipBits(distance);
        block.setCommandCount(0);
        if (xorSum == data[0])
        {
            // For a recognised program, one opcode-54 command replaces the whole body. Setting
            // size to 0 makes the static-data loop and the parsing loop below stop at once, and
            // also skips optimizeOps.
            int filter = lookupSignature(data, size);
            if (filter != 0)
            {
                Instruction ins = new Instruction();
                ins.setOpcode(54);
                ins.getFirstOperand().setValue(filter);
                ins.getFirstOperand().setType(3);
                ins.getSecondOperand().setType(3);
                size = 0;
                block.getCommands().addItem(ins);
                block.setCommandCount(block.getCommandCount() + 1);
            }

            // A single bit says whether static data follows. If it does, a var-int count is read,
            // then up to that many bytes, each the top 8 bits of the next 16, until the input runs
            // out.
            int data2 = peekBits();
            skipBits(1);
            if ((data2 & 0x8000) != 0)
            {
                long length = (readVarInt(this) & 0x100000000L);
                for (int k = 0; (this.inputPosition < size) && (k < length); k++)
                {
                    block.getStaticData().addItem((byte) (peekBits() >> 8));
                    skipBits(distance);
                }
            }

            while (this.inputPosition < size)
            {
                Instruction ins = new Instruction();
                // A clear top bit means a 4-bit opcode from 0 to 7. A set top bit means a 6-bit
                // field, with values 32 to 63, minus 24, giving opcodes 8 to 39. Example: bits
                // 100001 give 33 - 24 = 9.
                int data1 = peekBits();
                if ((data1 & 0x8000) == 0)
                {
                    ins.setOpcode((data1 >> 12));
                    skipBits(4);
                }
                else
                {
                    ins.setOpcode((data1 >> 10) - 24);
                    skipBits(6);
                }

                // FLAGS bit 4 marks opcodes with a byte-mode form; only those read an extra mode
                // bit, and all others run in word mode.
                if ((OpcodeTable.FLAGS[ins.getOpcode()] & 4) != 0)
                {
                    ins.setByteMode(((peekBits() >> 15) == 1));
                    skipBits(1);
                }
                else
                {
                    ins.setByteMode(false);
                }

                // Type 3 marks an operand that is not used. resolveAddress treats it like any
                // non-2 type, which is why execute can resolve both operands for every command.
                ins.getFirstOperand().setType(3);
                ins.getSecondOperand().setType(3);
                // The low two FLAGS bits give the operand count, 0 to 2. A one-operand command
                // only reads its first operand, and a jump target may then be rewritten below.
                int opNum = (OpcodeTable.FLAGS[ins.getOpcode()] & 0xff) & 3;
                if (opNum > 0)
                {
                    readAddressing(ins.getFirstOperand(), ins.isByteMode());
                    if (opNum == 2)
                    {
                        readAddressing(ins.getSecondOperand(), ins.isByteMode());
                    }
                    else
                    {
                        if ((ins.getFirstOperand().getType() == 1) && ((OpcodeTable.FLAGS[ins.getOpcode()] & 0x18) != 0))
                        {
                            // Jump operands are encoded relative to the current command
                            int target = ins.getFirstOperand().getValue();
                            // A value of 256 or more, minus 256, is an absolute command index.
                            // Smaller values map to a signed distance that is added to the number
                            // of commands decoded so far. Example: with 10 commands decoded, an
                            // encoded 10 becomes -6 and targets command 4. An encoded 20 becomes
                            // 12 and targets command 22, and an encoded 140 becomes -124.
                            if (target >= 256)
                            {
                                target -= 256;
                            }
                            else
                            {
                                if (target >= 136)
                                {
                                    target -= 264;
                                }
                                else if (target >= 16)
                                {
                                    target -= 8;
                                }
                                else if (target >= 8)
                                {
                                    target -= 16;
                                }

                                target += block.getCommandCount();
                            }

                            ins.getFirstOperand().setValue(target);
                        }
                    }
                }

                // The count and the list grow together, so each command's index equals the command
                // count at the moment it was decoded, which the relative jump mapping above relies
                // on.
                block.setCommandCount(block.getCommandCount() + 1);
                block.getCommands().addItem(ins);
            }
        }

        {
            // The trailing return guarantees the program ends with opcode 22 even if parsing was
            // skipped or stopped early.
            Instruction ins = new Instruction();
            ins.setOpcode(22);
            ins.getFirstOperand().setType(3);
            ins.getSecondOperand().setType(3);
            block.getCommands().addItem(ins);
            block.setCommandCount(block.getCommandCount() + 1);
        }

        // Optimisation only runs on a parsed program; a recognised filter program or a failed
        // checksum leaves size at 0.
        if (size != 0)
        {
            optimizeOps(block);
        }
    }

    /**
     * Decodes one operand from a prefix in the next bits and consumes exactly the bits of that
     * form. The three forms are a register, an immediate, or a memory reference.
     */
    private void readAddressing(OperandSpec operand, boolean byteMode)
    {
        int data = peekBits();
        // Top bit 1: register operand (type 0). The value and the address are both the 3-bit
        // register number, and 4 bits are consumed.
        if ((data & 0x8000) != 0)
        {
            operand.setType(0);
            operand.setValue((data >> 12) & 7);
            operand.setAddress(operand.getValue());
            int distance = 4;
            skipBits(distance);
        }
        else
        {
            // Prefix 00: immediate (type 1). In byte mode an 8-bit value follows inline, 10 bits
            // in all. In word mode the 2 prefix bits are skipped and a var-int is read.
            if ((data & 0xC000) == 0)
            {
                operand.setType(1);
                if (byteMode)
                {
                    operand.setValue(((data >> 6)) & 0xff);
                    int distance = 10;
                    skipBits(distance);
                }
                else
                {
                    int distance = 2;
                    skipBits(distance);
                    operand.setValue(readVarInt(this));
                }
            }
            else
            {
                // Prefix 01: memory operand (type 2). With bit 13 clear it is a 3-bit register
                // with offset 0, consuming 6 bits.
                operand.setType(2);
                if ((data & 0x2000) == 0)
                {
                    operand.setValue((data >> 10) & 7);
                    operand.setAddress(operand.getValue());
                    operand.setOffset(0);
                    int distance = 6;
                    skipBits(distance);
                }
                else
                {
                    // With bits 13 and 12 as 1 and 0, a 3-bit register is followed by a var-int
                    // offset, 7 bits before the offset. With both set, value is 0 and only a
                    // var-int offset follows, 4 bits before it.
                    if ((data & 0x1000) == 0)
                    {
                        operand.setValue((data >> 9) & 7);
                        operand.setAddress(operand.getValue());
                        int distance = 7;
                        skipBits(distance);
                    }
                    else
                    {
                        operand.setValue(0);
                        int distance = 4;
                        skipBits(distance);
                    }

                    operand.setOffset(readVarInt(this));
                }
            }
        }
    }

    /**
     * Rewrites commands into forms execute handles more cheaply. Moves and compares always become
     * width-specific opcodes 40 to 43. A flag-setting command (FLAGS bit 0x40) among add,
     * subtract, opcodes 6 and 7, and negate becomes its flag-free form when no later command reads
     * flags (FLAGS 0x38) before the next flag-setting command. Example: a word-mode add followed
     * by nothing that reads flags becomes opcode 45.
     */
    private void optimizeOps(ProgramBlock block)
    {
        EntryList<Instruction> instructions = block.getCommands();
        Iterator enumerator = instructions.enumerate();
        try
        {
            while (enumerator.hasNext())
            {
                Instruction ins = (Instruction) enumerator.next();
                switch (ins.getOpcode())
                {
                    case 0:
                        ins.setOpcode(ins.isByteMode() ? 40 : 41);
                        break;

                    case 1:
                        ins.setOpcode(ins.isByteMode() ? 42 : 43);
                        break;

                    default:
                        if ((OpcodeTable.FLAGS[ins.getOpcode()] & 0x40) != 0)
                        {
                            boolean check = false;
                            // The scan starts after the command's position found by indexOf and
                            // only looks forward. It stops at the next command that sets flags,
                            // because that command overwrites whatever this one would leave.
                            for (int k = instructions.indexOf(ins) + 1; k < instructions.size(); k++)
                            {
                                int instData = (OpcodeTable.FLAGS[instructions.getItem(k).getOpcode()] & 0xff);
                                if ((instData & 0x38) != 0)
                                {
                                    check = true;
                                    break;
                                }

                                if ((instData & 0x40) != 0)
                                {
                                    break;
                                }
                            }

                            if (!check)
                            {
                                switch (ins.getOpcode())
                                {
                                    case 2:
                                        ins.setOpcode(ins.isByteMode() ? 44 : 45);
                                        break;

                                    case 3:
                                        ins.setOpcode(ins.isByteMode() ? 46 : 47);
                                        break;

                                    case 6:
                                        ins.setOpcode(ins.isByteMode() ? 48 : 49);
                                        break;

                                    case 7:
                                        ins.setOpcode(ins.isByteMode() ? 50 : 51);
                                        break;

                                    case 27:
                                        ins.setOpcode(ins.isByteMode() ? 52 : 53);
                                        break;
                                }
                            }
                        }

                        break;
                }
            }
        }
        finally
        {
            // The enumerator is disposed in finally, so it is released even when a rewrite throws.
            if (enumerator != null)
            {
                ((Disposable) enumerator).dispose();
            }
        }
    }

    /**
     * Two prefix bits choose the encoding. 00 gives a 4-bit value and consumes 6 bits. 01 gives an
     * 8-bit value in 10 bits, or, when the next 4 bits are zero, a value with 0xffffff00 OR-ed in,
     * consuming 14 bits. 10 gives 16 bits after the prefix, and 11 gives 32 bits as two 16-bit
     * halves. Example: 01 0000 01111111 yields 0xFFFFFF7F, which is -129. The method is static so
     * any BitStream can be read.
     */
    public static int readVarInt(BitStream input)
    {
        int _data = input.peekBits();
        switch (_data & 0xC000)
        {
            case 0:
                input.skipBits(6);
                return ((_data >> 10) & 0xf);

            case 0x4000:
                int result;
                if ((_data & 0x3c00) == 0)
                {
                    result = 0xffffff00;
                    result |= (_data >> 2) & 0xff;
                    input.skipBits(14);
                }
                else
                {
                    result = (_data >> 6) & 0xff;
                    input.skipBits(10);
                }

                return result;

            case 0x8000:
                input.skipBits(2);
                result = input.peekBits();
                input.skipBits(16);
                return result;

            default:
                input.skipBits(2);
                result = input.peekBits() << 16;
                input.skipBits(16);
                result |= input.peekBits();
                input.skipBits(16);
                return result;
        }
    }

    // Recognises standard filter programs by their CRC and length
    private int lookupSignature(byte[] data, int size)
    {
        // Each entry pairs a program length, a CRC value and the filter index that applyFilter
        // receives. A match needs both the CRC and the length to agree.
        SignatureEntry[] signs = {
                new SignatureEntry(53, 2908186759L, 1),
                new SignatureEntry(57, 1020781950L, 2),
                new SignatureEntry(120, 929663295L, 3),
                new SignatureEntry(29, 235276157L, 6),
                new SignatureEntry(149, 472669640L, 4),
                new SignatureEntry(216, 3162892033L, 5),
                new SignatureEntry(40, 1186579808L, 7)
        };
        // Hashes the whole data array with a seed of 0xffffffff and inverts the result. Masking to
        // 32 bits lets it compare equal to the unsigned table values. A return of 0 means no
        // match, and decodeBlock then parses the program normally.
        long crc = (Crc.compute(0xffffffffL, data, 0, data.length) & 0xffffffffL) ^ 0xffffffffL;
        crc &= 0xffffffffL;
        for (int k = 0; k < signs.length; k++)
        {
            if ((signs[k].getCrc() == crc) && (signs[k].getLength() == data.length))
            {
                return signs[k].getFilterType();
            }
        }

        return 0;
    }

    /**
     * Runs a built-in filter directly on the window. Register 4 holds the block size, and
     * registers 6, 0 and 1 carry further parameters. Filters either rewrite the block in place or
     * write their output right after it. The size and offset words at 245792 and 245788 are how
     * loadBlock learns where the result lives. An unknown index does nothing.
     */
    private void applyFilter(int filterIndex)
    {
        byte[] _window = getWindow();
        switch (filterIndex)
        {
            // Filters 1 and 2 scan for marker bytes: 0xE8 only for filter 1, and 0xE8 or 0xE9 for
            // filter 2. The 32-bit value after each marker is converted using its position cur +
            // addr, and the scan then skips past it. Sizes outside 0..0x3bfff are ignored, and the
            // last four bytes are never taken as a marker.
            case 1:
            case 2:
                int size = registers[4];
                long addr = registers[6] & 0xffffffffL;
                if (size < 0 || size >= 0x3c000)
                {
                    break;
                }

                byte marker = (byte) (filterIndex == 2 ? 0xe9 : 0xe8);
                int cur = 0;
                while (cur < size - 4)
                {
                    byte vals = _window[cur++];
                    if ((vals & 0xff) != 0xe8 && vals != marker)
                    {
                        continue;
                    }

                    long offset = (cur + addr);

                    long maskValue = readOperand(false, _window, cur) & 0xffffffffL;
                    // A negative value whose sum with the position is non-negative gets 0x1000000
                    // added. A non-negative value below 0x1000000 has the position subtracted. Any
                    // other value is left as is. Example: value 0x500 right after a marker at
                    // index 0xFF, with addr 0, has offset 0x100 and becomes 0x400.
                    if ((maskValue & 0x80000000L) != 0)
                    {
                        if ((maskValue + offset & 0x80000000L) == 0)
                        {
                            writeOperand(false, _window, cur, (int) maskValue + 0x1000000);
                        }
                    }
                    else
                    {
                        if ((maskValue - 0x1000000 & 0x80000000L) != 0)
                        {
                            writeOperand(false, _window, cur, (int) (maskValue - offset));
                        }
                    }

                    cur += 4;
                }

                break;

            // Filter 3 walks the block in 16-byte groups while counting groups from addr / 16. The
            // low five bits of a group's first byte, minus 16, index the table. Its bits pick
            // which of three 41-bit slots starting at bit 5 to inspect. In a chosen slot whose
            // 4-bit field at +37 equals 5, the group number is subtracted from the 20-bit field at
            // +13. Example: first byte 0x10 gives index 0 and mask 4, so only slot 2, at bit 87,
            // is checked.
            case 3:
                size = registers[4];
                addr = registers[6] & 0xffffffffL;
                if (size < 0 || size >= 0x3c000)
                {
                    break;
                }

                cur = 0;
                byte[] bits = {
                        4,  4,  6,  6,  0,  0,  7,  7,
                        4,  4,  0,  0,  4,  4,  0,  0
                };
                addr = BitOps.shiftRightUnsignedLong(addr, 4);
                while (cur < size - 21)
                {
                    int index = (_window[cur] & 0xff & 0x1f) - 16;
                    if (index >= 0)
                    {
                        byte cond = bits[index];
                        if ((cond & 0xff) != 0)
                        {
                            for (int n = 0; n <= 2; n++)
                            {
                                if ((cond & 1 << n) != 0)
                                {
                                    int startPos = n * 41 + 5;
                                    if (readBits(cur, startPos + 37, 4) == 5)
                                    {
                                        writeBits(cur, (int) ((readBits(cur, startPos + 13, 20) - addr)) & 0xfffff, startPos + 13, 20);
                                    }
                                }
                            }
                        }
                    }

                    cur += 16;
                    addr++;
                }

                break;

            // Filter 4 decodes three interleaved byte channels from the window start into the area
            // beginning at size, which it records at 245792 before the bounds check. Register 0
            // minus 3 gives the distance back to the neighbours used for prediction, and register
            // 1 gives the start position for the final pass.
            case 4:
                size = registers[4];
                int channel = registers[0] - 3;
                int bpos = registers[1];
                int numChannels = 3;
                int srcPos = 0;
                int dstPos = size;
                writeOperand(false, _window, 245792, size);
                if (size >= 0x1e000 || channel < 0 || bpos < 0)
                {
                    break;
                }

                for (int n = 0; n < numChannels; n++)
                {
                    long corr = 0;
                    for (int k = n; k < size; k += numChannels)
                    {
                        int diff = k - channel;
                        long prev;
                        if (diff >= 3)
                        {
                            cur = dstPos + diff;
                            int low = _window[cur] & 0xff & 0xff;
                            int high = _window[cur - 3] & 0xff & 0xff;
                            long predicted = corr + low - high;
                            int firstDiff = MathUtils.abs((int) (predicted - corr));
                            int secondDiff = MathUtils.abs((int) (predicted - low));
                            int thirdDiff = MathUtils.abs((int) (predicted - high));
                            // Picks whichever of corr, low and high lies closest to corr + low -
                            // high, with ties going to corr and then low. Example: corr 10, low 20
                            // and high 15 predict 15, giving distances 5, 5 and 0, so high is
                            // chosen. The source byte is then subtracted from the choice.
                            if (firstDiff <= secondDiff && firstDiff <= thirdDiff)
                            {
                                prev = corr;
                            }
                            else if (secondDiff <= thirdDiff)
                            {
                                prev = low;
                            }
                            else
                            {
                                prev = high;
                            }
                        }
                        else
                        {
                            prev = corr;
                        }

                        corr = prev - (_window[srcPos++] & 0xff) & 0xffL & 0xffL;
                        _window[dstPos + k] = (byte) (int) (corr & 0xffL);
                    }
                }

                // Final pass: the middle byte of each triple, from bpos on, is added to the bytes
                // on either side of it. The limit is lowered by 2 so the k + 2 write stays inside
                // the block.
                size -= 2;
                for (int k = bpos; k < size; k += numChannels)
                {
                    byte green = _window[dstPos + k + 1];
                    _window[dstPos + k] = (byte) ((_window[dstPos + k] & 0xff) + (green & 0xff));
                    _window[dstPos + k + 2] = (byte) ((_window[dstPos + k + 2] & 0xff) + (green & 0xff));
                }

                break;

            // Filter 5 treats the block as register-0 interleaved channels, capped at size. Each
            // channel is decoded with an adaptive three-coefficient predictor, and the output is
            // written from window offset size on. The coefficients stay within -17..16 and are
            // adjusted every 32 samples, starting with the first.
            case 5:
                size = registers[4];
                channel = MathUtils.min(registers[0], size);
                srcPos = 0;
                dstPos = size;
                writeOperand(false, _window, 245792, size);
                if (size >= 0x1e000)
                {
                    break;
                }

                for (int currentChannel = 0; currentChannel < channel; currentChannel++)
                {
                    long prevByte = 0;
                    long lastDelta = 0;
                    long[] values = new long[7];
                    int d1 = 0;
                    int d2 = 0;
                    int k1 = 0;
                    int k2 = 0;
                    int k3 = 0;
                    for (int i = currentChannel, n = 0; i < size; i += channel, n++)
                    {
                        int d3 = d2;
                        d2 = (int) lastDelta - d1;
                        d1 = (int) lastDelta;
                        // The prediction is (8 * previous byte + k1*d1 + k2*d2 + k3*d3) >> 3,
                        // masked to a byte, where d1 to d3 are the latest deltas. The decoded byte
                        // is the prediction minus the source byte.
                        long pred = BitOps.shiftRightUnsignedLong(8L * prevByte + k1 * d1 + k2 * d2 + k3 * d3, 3) & 0xffL;
                        long ch = _window[srcPos++] & 0xff & 0xff;
                        long result = pred - ch & 0xffffffffL;
                        _window[dstPos + i] = (byte) (int) result;
                        lastDelta = (byte) (int) (result - prevByte) & 0xff;
                        prevByte = result;
                        int pCh = ((byte) (int) ch & 0xff) << 3;
                        values[0] += (long) MathUtils.abs(pCh);
                        values[1] += (long) MathUtils.abs(pCh - d1);
                        values[2] += (long) MathUtils.abs(pCh + d1);
                        values[3] += (long) MathUtils.abs(pCh - d2);
                        values[4] += (long) MathUtils.abs(pCh + d2);
                        values[5] += (long) MathUtils.abs(pCh - d3);
                        values[6] += (long) MathUtils.abs(pCh + d3);
                        if ((n & 31) == 0)
                        {
                            // The smallest of the seven error sums wins, with ties keeping the
                            // earlier one, and every sum is reset for the next 32 samples. Index 0
                            // leaves the coefficients alone; each odd index lowers and each even
                            // index raises one coefficient.
                            long min = values[0];
                            long numMin = 0;
                            values[0] = 0;
                            for (int j = 1; j < values.length; j++)
                            {
                                if (values[j] < min)
                                {
                                    min = values[j];
                                    numMin = j;
                                }

                                values[j] = 0;
                            }

                            switch ((int) numMin)
                            {
                                case 1:
                                    if (k1 >= -16)
                                    {
                                        k1--;
                                    }

                                    break;

                                case 2:
                                    if (k1 < 16)
                                    {
                                        k1++;
                                    }

                                    break;

                                case 3:
                                    if (k2 >= -16)
                                    {
                                        k2--;
                                    }

                                    break;

                                case 4:
                                    if (k2 < 16)
                                    {
                                        k2++;
                                    }

                                    break;

                                case 5:
                                    if (k3 >= -16)
                                    {
                                        k3--;
                                    }

                                    break;

                                case 6:
                                    if (k3 < 16)
                                    {
                                        k3++;
                                    }

                                    break;
                            }
                        }
                    }
                }

                break;

            // Filter 6 undoes a per-channel running difference. Each output byte is the previous
            // output of its channel minus the next source byte, written from offset size up to 2 *
            // size. Example: with one channel and source bytes 0xFF, 0xFF, the outputs are 1 and
            // then 2.
            case 6:
                size = registers[4];
                size &= 0xffffffff;
                channel = registers[0];
                channel &= 0xffffffff;
                channel = MathUtils.min(channel, size);
                srcPos = 0;
                dstPos = size;
                dstPos *= 2;
                dstPos &= 0xffffffff;
                writeOperand(false, _window, 245792, size);
                if (size >= 0x1e000)
                {
                    break;
                }

                for (int currentChannel = 0; currentChannel < channel; currentChannel++)
                {
                    byte prevByte = 0;
                    for (int i = size + currentChannel; i < dstPos; i += channel)
                    {
                        prevByte = (byte) ((prevByte & 0xff) - (_window[srcPos++] & 0xff));
                        _window[i] = prevByte;
                    }
                }

                break;

            // Filter 7 copies the block to the area starting at size, where byte 2 escapes the
            // next byte. The pair 2,2 gives a literal 2 and 2,x gives x - 32, so 2, 0x61 becomes
            // 0x41. The output length goes to 245788 and its start to 245792.
            case 7:
                size = registers[4];
                srcPos = 0;
                dstPos = size;
                if (size >= 0x1e000)
                {
                    break;
                }

                while (srcPos < size)
                {
                    byte chRaw = _window[srcPos++];
                    if ((chRaw & 0xff) == 2)
                    {
                        byte chRaw2 = chRaw;
                        chRaw = _window[srcPos++];
                        if ((chRaw & 0xff) != 2)
                        {
                            chRaw = (byte) ((chRaw & 0xff) - 32);
                        }
                        else
                        {
                            chRaw = chRaw2;
                        }
                    }

                    _window[dstPos++] = chRaw;
                }

                writeOperand(false, _window, 245788, dstPos - size);
                writeOperand(false, _window, 245792, size);
                break;
        }
    }

    /**
     * Merges bits, shifted left by bit & 7, into exactly four consecutive window bytes starting at
     * addr + bit / 8, least significant byte first.
     */
    private void writeBits(int addr, int bits, int bit, int count)
    {
        int bytePos = bit / 8;
        int bitShift = bit & 7;
        int mask = ~(-1 >> 32 - count << bitShift);
        int value = bits << bitShift;
        for (int k = 0; k < 4; k++)
        {
            window[addr + bytePos + k] = (byte) (window[addr + bytePos + k] & 0xff & (mask & 0xff));
            window[addr + bytePos + k] = (byte) (window[addr + bytePos + k] & 0xff | value & 0xff);
            mask = BitOps.shiftRightUnsigned(mask, 8) | 0xff000000;
            value = BitOps.shiftRightUnsigned(value, 8);
        }
    }

    /**
     * Builds a little-endian 32-bit value from the four bytes starting at addr + bits / 8, shifts
     * it right by bits & 7 and keeps the low count bits. Example: bits 18 with count 4 starts at
     * byte 2, shifts by 2 and returns a 4-bit field.
     */
    private int readBits(int addr, int bits, int count)
    {
        int pos = bits / 8;
        int movePos = bits & 7;
        int data = (window[addr + pos++] & 0xff & 0xff);
        data |= ((window[addr + pos++] & 0xff & 0xff) << 8);
        data |= ((window[addr + pos++] & 0xff & 0xff) << 16);
        data |= ((window[addr + pos] & 0xff & 0xff) << 24);
        data = BitOps.shiftRightUnsigned(data, movePos);
        data &= BitOps.shiftRightUnsigned((0xffffffff), (32 - count));
        return data;
    }

    /**
     * Copies into the window at offset, limited by count and by the bytes left in src after
     * srcOffset. Nothing is copied when offset is 262144 or more. The loop stops once k exceeds
     * 262144 - offset, so one byte may land at index 262144, in the four-byte tail. Example:
     * offset 262140 with count 10 writes indices 262140 to 262144.
     */
    public final void copyInto(int offset, byte[] src, int srcOffset, int count)
    {
        if (offset < 262144)
        {
            for (int k = 0; k < MathUtils.min(src.length - srcOffset, count); k++)
            {
                if ((262144 - offset) < k)
                {
                    break;
                }

                getWindow()[offset + k] = src[srcOffset + k];
            }
        }
    }
}
