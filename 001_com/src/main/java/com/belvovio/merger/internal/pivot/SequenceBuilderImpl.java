/*
 * Binds the builder to one FunctionPtg, with one slot per function argument and the argument types
 * from its signature. Storing a value adds a compatibility check, and each create method returns a
 * cursor built from the context, the function, this builder's attributes array, the context's
 * source and options, and the slots build chose.
 */
package com.belvovio.merger.internal.pivot;

class SequenceBuilderImpl extends SequenceBuilder
{
	private final FunctionPtg function;
	private final ArgTypes argTypes;

	public SequenceBuilderImpl(FunctionPtg function, EvalContext context)
	{
		super(context, function.argCount());
		this.function = function;
		this.argTypes = function.getSignature().getArgTypes();
	}

	/**
	 * Also ANDs the value's checkAgainst result into compatFlags when checkCompat is on, passing
	 * whether this slot's argument type equals 64.
	 */
	@Override
	public void updateAttribute(int index, CellValue value)
	{
		this.attributes[index] = value;
		if (this.context.checkCompat)
		{
			this.context.compatFlags &= value.checkAgainst(this.context, this.argTypes.typeAt(index) == 64);
		}
	}

	@Override
	protected int getArgCount()
	{
		// Counted from the signature on each call, not from function.argCount(), which sized the
		// slot arrays.
		return this.function.getSignature().getArgTypes().count();
	}

	@Override
	protected int getMaxArgs()
	{
		return 15;
	}

	@Override
	protected void setAttribute(int index, CellValue value)
	{
		this.attributes[index] = value;
		if (this.context.checkCompat)
		{
			// Here the check uses the value being stored at this index.
			this.context.compatFlags &= value.checkAgainst(this.context, this.argTypes.typeAt(index) == 64);
		}
	}

	@Override
	protected SingleAccessor createSingle(int index)
	{
		return new SingleCursor(this.context, this.function, this.attributes, this.context.source, this.context.options, index);
	}

	@Override
	protected PairAccessor createPair(int first, int second)
	{
		return new PairCursor(this.context, this.function, this.attributes, this.context.source, this.context.options, first, second);
	}

	@Override
	protected ListAccessor createIndexed(int[] indexes)
	{
		return new IndexedCursor(this.context, this.function, this.attributes, this.context.source, this.context.options, indexes);
	}

	@Override
	protected ListAccessor createRange(int start, int count)
	{
		return new RangeCursor(this.context, this.function, this.attributes, this.context.source, this.context.options, start, count);
	}

	@Override
	protected ListAccessor createSpan(int count)
	{
		return new SpanCursor(this.context, this.function, this.attributes, this.context.source, this.context.options, count);
	}
}
