/*
 * Holds one value that is computed on first demand. produceValue runs the supplied producer under
 * a lock and stores the first result it returns without throwing. Later calls return that stored
 * value whatever producer they pass. getValue only reads the stored value and fails until
 * produceValue has succeeded once.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering;

@com.belvovio.merger.internal.c.a.pd.internal.porting.ApiType
@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "T:Aspose.Web.Sandbox.Rendering.Utils.LazyValue`1")
class LazyValue<T>
{
	/**
	 * Private, so no outside code can hold this monitor and block the initializing thread.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Constant
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.LazyValue`1._lock")
	private final Object lock = new Object();
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.LazyValue`1._value")
	private T value;
	/**
	 * Read without the lock on the fast path. Because it is volatile, writing it after value is
	 * stored makes that value visible to any thread that then reads true.
	 */
	private volatile boolean initialized;

	@com.belvovio.merger.internal.c.a.pd.internal.porting.PropertyMarker
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Utils.LazyValue`1.IsInitialized")
	public final boolean isInitialized()
	{
		return this.initialized;
	}

	@com.belvovio.merger.internal.c.a.pd.internal.porting.PropertyMarker
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Utils.LazyValue`1.IsInitialized")
	private void setInitialized(boolean value)
	{
		this.initialized = value;
	}

	@com.belvovio.merger.internal.c.a.pd.internal.porting.PropertyMarker
	@com.belvovio.merger.internal.c.a.pd.internal.porting.ApiType
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Utils.LazyValue`1.Value")
	final T getValue()
	{
		// Callers must have run produceValue successfully first; until then this throws instead of
		// returning the unset field.
		if (!isInitialized())
		{
			throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidOperationException2("This value needs to be set by using the GetValue() method or setting the Value property");
		}

		return this.value;
	}

	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Utils.LazyValue`1.GetValue(Func<T>)")
	public final T produceValue(com.belvovio.merger.internal.c.a.pd.internal.porting.Producer<T> producer)
	{
		if (producer == null)
		{
			throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2("producer");
		}

		// Double-checked: the outer test skips the lock once initialized. The inner test stops a
		// thread that waited on the lock from running its producer after another thread already
		// stored a value.
		if (!isInitialized())
		{
			synchronized (this.lock)
			{
				if (!isInitialized())
				{
					// If invoke throws, the flag stays false and the next call retries with its
					// own producer. A null result is stored and counts as initialized.
					this.value = producer.invoke();
					setInitialized(true);
				}
			}
		}

		return this.value;
	}
}
