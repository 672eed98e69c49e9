package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.status;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p483.ScheduledTask;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p483.TaskQueue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.SystemInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.ValueTypeBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p560.OrderedQueue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p565.ErrorLogger;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p71.Condition;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p71.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p71.NumberSelector;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p71.SequenceUtils;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.l68f.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.l69if.FrameDimensionIds;
import com.belvovio.merger.internal.c.a.pd.internal.l69if.ClampType;
import com.belvovio.merger.internal.c.a.pd.internal.l69if.TokenSource;
import com.belvovio.merger.internal.c.a.pd.internal.l69l.NamedItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.l69l.ItemIterator;
import com.belvovio.merger.internal.c.a.pd.internal.l69l.MapEntry;
import com.belvovio.merger.internal.c.a.pd.internal.l69l.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.l69l.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.l69l.ItemEnumerable;

import java.util.Iterator;

/**
 * Runs queued tasks on worker threads started by the constructor. At most one task per group id
 * runs at a time, while tasks of different groups may run in parallel.
 */
public class TaskScheduler implements TaskQueue
{
	/**
     * Pending tasks grouped by their ids.
     */
    private final NamedItemMap<Integer, OrderedQueue<ScheduledTask>> pendingBuckets = new NamedItemMap<Integer, OrderedQueue<ScheduledTask>>();
    /// <summary>
    /// Active ids set.
    /// </summary>
    private final UniqueSet<Integer> activeIds = new UniqueSet<Integer>();

	/**
	 * Set whenever a task is enqueued or a group finishes, and reset by dequeue when no group is
	 * eligible.
	 */
	private final TokenSource workAvailable = new TokenSource(false);
    /**
     * Changed only under the pendingBuckets lock in enqueue, so sequence numbers are unique and
     * follow enqueue order.
     */
    private long nextSequence = 0L;


    public TaskScheduler()
    {
        this(0);
    }

    public TaskScheduler(int threadCount)
    {
        // A zero or negative count means one worker per processor.
        int count = threadCount > 0 ? threadCount : SystemInfo.getProcessorCount();
        for (int w = 0; w < count; ++w)
        {
			// Workers start here, and this class has no method that stops them.
			new FrameDimensionIds(new ClampType()
            {
                @Override
                public void invoke()
				{
                    TaskScheduler.this.runWorkerLoop();
                }
            }).start();
        }
    }

	@Override
	public long getTotalSize()
    {
        // Lock order is always pendingBuckets, then activeIds. Keeping this order everywhere both
        // are taken keeps workers and callers from deadlocking.
        synchronized (pendingBuckets)
		{
            synchronized (activeIds)
			{
                // Only waiting tasks are counted; a task taken by a worker has already left its
                // bucket.
                long total = 0L;
                Iterator iterator = pendingBuckets.iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        total += SequenceUtils.sumLong((ItemEnumerable) ((MapEntry) iterator.next()).getValue(), new NumberSelector<Long, ScheduledTask>()
                        {
                            @Override
                            public Long select(ScheduledTask lhs)
							{
                                return lhs.getSize();
                            }
                        });
                    }
                }
                finally
                {
                    // The iterator is disposed even if a size getter throws.
                    if (TypeHelper.is(iterator, Disposable.class))
                    {
                        ((Disposable) iterator).dispose();
                    }
                }
                return total;
            }
        }
    }

    @Override
    public void enqueue(ScheduledTask task)
    {
		// Only pendingBuckets is locked; activeIds is not touched here.
		synchronized (pendingBuckets)
		{
			OrderedQueue[] bucket = new OrderedQueue[] {null};
			// tryGetValue fills bucket[0] when the group already has a queue. Otherwise a new
			// empty queue is made and registered under the group id.
			boolean isNew = !pendingBuckets.tryGetValue(task.getGroupId(), bucket);

			if (isNew)
			{
                bucket[0] = new OrderedQueue<ScheduledTask>();
				pendingBuckets.addItem(task.getGroupId(), bucket[0]);
			}

			task.setSequenceNumber(nextSequence);
			nextSequence++;

			bucket[0].enqueue(task);

			// Signals after the task is in its bucket and while the lock is still held, so a woken
			// worker can find it.
			workAvailable.set();
        }
    }

	/**
	 * Polls until no task is pending and no group is running. It returns after one check when
	 * nothing was enqueued.
	 */
	public void waitForCompletion()
    {
        while (true)
		{
            boolean proceed;

            synchronized (pendingBuckets)
			{
                synchronized (activeIds)
				{
                    // Active ids are checked too, because a running task has left its bucket but
                    // has not finished.
                    proceed = SequenceUtils.sumInt(pendingBuckets, new NumberSelector<Integer, MapEntry<Integer, OrderedQueue<ScheduledTask>>>()
                    {
                        @Override
                        public Integer select(MapEntry<Integer, OrderedQueue<ScheduledTask>> lhs)
						{
                            return lhs.getValue().size();
                        }
                    }) > 0 || activeIds.size() > 0;
                }
            }

            FrameDimensionIds.sleep(0);
            if (!proceed)
                break;
        }
    }

    /**
     * Each worker handles one task at a time. A null from dequeue sends it back to wait again.
     */
    private void runWorkerLoop()
    {
		try
		{
			while (FrameDimensionIds.currentThread().isAlive())
			{
				ScheduledTask task = dequeue();
				if (task == null)
					continue;

				try
				{
					// execute runs outside both locks so other workers can dequeue meanwhile.
					task.execute();
				}
				catch (Throwable ex)
				{
					ErrorLogger.logError(ex.getMessage());
				}

				// Runs whether execute returns normally or throws, so the group id always leaves
				// activeIds and this worker keeps running.
				synchronized (activeIds)
				{
					activeIds.removeItem(task.getGroupId());
					// A finished group can make its next pending task eligible, so waiting workers
					// are signalled.
					workAvailable.set();
				}
			}
		}
		catch (Throwable ex)
		{
			ErrorLogger.logError(ex.getMessage());
		}
	}

	/**
	 * Waits for the signal, then takes the first non-empty bucket, in map iteration order, whose
	 * group is not running. The sequence numbers of tasks in other groups play no part in this
	 * choice.
	 */
	private ScheduledTask dequeue()
	{
		workAvailable.waitOne();

		synchronized (pendingBuckets)
		{
			synchronized (activeIds)
			{
				OrderedQueue bucket = SequenceUtils.firstOrDefault(
					SequenceUtils.map((MapEntry<Integer, OrderedQueue<ScheduledTask>>[]) SequenceUtils.filter(pendingBuckets, new Condition<MapEntry<Integer, OrderedQueue<ScheduledTask>>>()
					{
						@Override
						public boolean matches(MapEntry<Integer, OrderedQueue<ScheduledTask>> lhs)
						{

							return !activeIds.containsItem(lhs.getKey()) && lhs.getValue().size() != 0;
						}
					}, MapEntry.class), new Converter<OrderedQueue<ScheduledTask>, MapEntry<Integer, OrderedQueue<ScheduledTask>>>()
                {
                    @Override
                    public OrderedQueue<ScheduledTask> convert(MapEntry<Integer, OrderedQueue<ScheduledTask>> val)
					{
                        return val.getValue();
                    }
                }, OrderedQueue.class));

                if (bucket != null)
				{
                    // The group is marked active under the same locks as the choice, so a second
                    // worker cannot take the same group.
                    ScheduledTask job = (ScheduledTask)bucket.dequeue();
                    activeIds.addItem(job.getGroupId());
                    return job;
                }
                else
				{
                    // With no eligible bucket, the signal is cleared so workers wait for the next
                    // enqueue or completion.
                    workAvailable.reset();
                    return null;
                }
            }
        }
    }

    /**
     * A set stored as the keys of a NamedItemMap whose values are all null.
     */
    public static class UniqueSet<T> implements ItemCollection<T>
	{
        /// <summary>
        /// Internal items dictionary.
        /// </summary>
        private final NamedItemMap<T, Object> items;

        /// <summary>
        /// Initializes a new instance of the UniqueSet class.
        /// </summary>
        public UniqueSet()
        {
            this.items = new NamedItemMap<T, Object>();
        }

        /// <summary>
        /// Initializes a new instance of the UniqueSet class.
        /// </summary>
        /// <param name="items">The initial source of items.</param>
        public UniqueSet(ItemEnumerable<T> items)
        {
            // A null source gives an empty set.
            this();
            if (items == null)
                return;
			Iterator<T> iter = items.iterator();
			try
			{
				while (iter.hasNext())
				{
					this.addItem(iter.next());
				}
			}
			finally
			{
				if (TypeHelper.is(iter, Disposable.class))
				{
					((Disposable) iter).dispose();
				}
			}
		}

        /// <summary>
        /// Gets the number of elements contained in the UniqueSet collection.
        /// </summary>
        /// <returns>The number of elements contained in the UniqueSet collection.</returns>
        @Override
		public int size()
		{
			return this.items.size();
		}

        /// <summary>
        /// Gets value indicating if this collection is read-only.
        /// </summary>
        @Override
		public boolean isReadOnly()
        {
            return false;
        }

        /// <summary>
        /// Adds an item to the UniqueSet.
        /// </summary>
        /// <param name="item">The object to add to the UniqueSet.</param>
        /// <exception cref="ArgumentNullException">The item can not be null.</exception>
		@Override
		public void addItem(T item)
		{
			// Throws for null unless TypeHelper reports the item as a ValueTypeBase.
			if (!TypeHelper.isOfType(item, ValueTypeBase.class) && item == null)
			{
				throw new ArgumentNullException("item");
			}
			items.set_Item(item, null);

		}

        /// <summary>
        /// Removes all items from the UniqueSet.
        /// </summary>
		@Override
		public void clear()
		{
			items.clear();
		}

        /// <summary>
        /// Determines whether the UniqueSet contains a specific value.
        /// </summary>
        /// <param name="item">The object to locate in the UniqueSet.</param>
        /// <returns>
        /// <c>true</c> if <paramref name="item" /> is found in the collection;otherwise, <c>false</c>.
        /// </returns>
		@Override
		public boolean containsItem(T item)
		{
			return items.containsKey(item);
		}

        /// <summary>
        /// Removes the first occurrence of a specific object from the collection.
        /// </summary>
        /// <param name="item">The object to remove from the UniqueSet.</param>
        /// <returns><c>True</c> if an item was removed.</returns>
		@Override
		public boolean removeItem(T item)
		{
			return items.removeItemByKey(item);
		}

        /// <summary>
        /// Copies the elements of the UniqueSet to an array, starting at a particular array index.
        /// </summary>
        /// <param name="array">The one-dimensional array that is the destination of the elements copied from the UniqueSet.</param>
        /// <param name="arrayIndex">The zero-based index in array at which copying begins.</param>
        /// <exception cref="ArgumentNullException"><paramref name="array"/> is null.</exception>
        /// <exception cref="ArgumentOutOfRangeException"><paramref name="arrayIndex"/> is less than 0-or-<paramref name="arrayIndex"/> is equal to or greater than the length of the <paramref name="array"/>.-or-<paramref name="arrayIndex"/> is equal to or greater than the number of elements in the UniqueSet.</exception>
		@Override
		public void copyToTArray(T[] array, int arrayIndex)
		{
			if (array == null)
				throw new ArgumentNullException("array");
			// An empty set always fails this check, since any index is at least its size of 0.
			// arrayIndex must be below both array.length and size().
			if ((arrayIndex < 0) || (arrayIndex >= array.length) || (arrayIndex >= size()))
			{
				throw new ArgumentOutOfRangeException("arrayIndex");
			}
			this.items.getKeys().copyToTArray(array, arrayIndex);
		}

        /// <summary>
        /// Returns an iterator over the collection.
        /// </summary>
        /// <returns>An iterator that can be used to iterate through the collection.</returns>
		@Override
		public ItemIterator<T> iterator()
		{
			return this.items.getKeys().iterator();
		}

        /// <summary>
        /// Gets a read-only indexer view of the UniqueSet.
        /// </summary>
        /// <returns>Read-only indexer.</returns>
        public ItemList<T> getView()
		{
            return new ItemList<T>(this);
		}

        /**
         * Creates an empty collection of the same type as the items contained in the current collection.
         * @return Instance of empty collection of the same type.
         */
        public UniqueSet<T> newEmpty()
        {
            // Returns a new empty set; nothing is copied from this one.
            return new UniqueSet<T>();
        }
    }
}
