package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Guid;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.IntComparer;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringComparer;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;

import java.util.Iterator;

public class CalendarCollection extends AttributeCollectionBase<Calendar> {
    private final IGenericList<Calendar> calendars;
    private final Project project;
    private Calendar baseCalendar;
    private IdSequence uidGenerator;

    CalendarCollection(Project project) {
        super();
        this.project = project;
        this.calendars = new com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List<Calendar>(2);
        this.uidGenerator = new IdSequence(1);
    }

    CalendarCollection(IGenericList<Calendar> calendars, Project project) {
        super();
        this.calendars = new com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List<Calendar>();
        this.extractBaseCalendar(calendars, this.calendars);
        this.project = project;
        this.initialize(calendars, project);
    }

    /**
     * Adds a <see cref="Calendar"/> to the <see cref="CalendarCollection"/> using given values
     *  with the standard <see cref="Calendar"/> as base.
     *
     * @param name Name of the calendar.
     * @return Instance of the added <see cref="Calendar"/> object.
     * <exception cref="ArgumentException">The name of the calendar should not be empty.</exception>
     *
     * In case the name is null or empty exception will be thrown.
     */
    public final Calendar add(String name) {
        if (StringHelper.isNullOrEmpty(name)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}), name);
        }
        Calendar calendar = Calendar.makeStandardCalendar();
        calendar.setProject(this.project);
        calendar.setName(name);
        calendar.setUid(this.uidGenerator.next());
        calendar.setGuid(Guid.newGuid().toString());
        this.calendars.addItem(calendar);
        return calendar;
    }

    /**
     * Adds a <see cref="Calendar"/> to the <see cref="CalendarCollection"/> using given values and given base calendar.
     * @param name Name of the calendar.
     * @param baseCalendar <see cref="Calendar"/> object to be used as base.
     * @return Instance of the added <see cref="Calendar"/> object.
     * <exception cref="InvalidOperationException">Base calendar should belong to the same collection.</exception>
     * <exception cref="ArgumentException">The name of the calendar should not be empty.</exception>
     *
     * In case the calendar that specified as base calendar does not belong to the collection exception will be thrown.
     * In case the name is null or empty exception will be thrown.
     */
    public final Calendar add(String name, Calendar baseCalendar) {
        if (baseCalendar == null) {
            return this.add(name);
        }
        if (!this.calendars.containsItem(baseCalendar)) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(name)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}), name);
        }
        Calendar calendar = new Calendar(name);
        calendar.setProject(this.project);
        calendar.setUid(this.uidGenerator.next());
        calendar.setGuid(Guid.newGuid().toString());
        calendar.setBaseCalendar(baseCalendar);
        this.calendars.addItem(calendar);
        return calendar;
    }

    @Override
    public final void clear() {
        while (this.calendars.size() > 0) {
            this.remove(this.calendars.getItem(0));
        }
    }

    @Override
    public Calendar get(int index) {
        return this.calendars.getItem(index);
    }

    final Calendar getByKey(String key) {
        String nullKey = StringHelper.normalize(key);
        {
            Iterator<Calendar> iterator = this.calendars.iterator();
            try {
                Calendar calendar;
                while (iterator.hasNext()) {
                    calendar = iterator.next();
                    if (!StringHelper.isNullOrEmpty(calendar.getGuid()) && StringComparer.getInstance().areEqual((Object) calendar.getGuid(), (Object) nullKey)) {
                        return calendar;
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        return null;
    }

    public final Calendar getByName(String name) {
        if (name == null) {
            return null;
        }
        {
            Iterator<Calendar> iterator = this.calendars.iterator();
            try {
                Calendar calendar;
                while (iterator.hasNext()) {
                    calendar = iterator.next();
                    if (StringHelper.areEqual(name, calendar.getName(), (short) 4)) {
                        return calendar;
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        return null;
    }

    public final Calendar getByUid(int uid) {
        {
            Iterator<Calendar> iterator = this.calendars.iterator();
            try {
                Calendar calendar;
                while (iterator.hasNext()) {
                    calendar = iterator.next();
                    if (IntComparer.areEqual(calendar.getUid(), uid)) {
                        return calendar;
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        return null;
    }

    private void initialize(IGenericEnumerable<Calendar> calendars, Project project) {
        int maxUid = 0;
        {
            Iterator<Calendar> iterator = calendars.iterator();
            try {
                Calendar calendar;
                while (iterator.hasNext()) {
                    calendar = iterator.next();
                    calendar.setProject(project);
                    if (calendar.getUid() > maxUid) {
                        maxUid = calendar.getUid();
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        this.uidGenerator = new IdSequence(maxUid + 1);
    }


    @Override
    public Iterator<Calendar> iterator() {
        return this.calendars.iterator();
    }

    @Override
    public Calendar remove(int index) {
        Calendar result = this.get(index);
        this.remove(result);
        return result;
    }

    /**
     * Removes a specific <see cref="Calendar"/> from the collection.
     * @param calendar The object to remove from the collection.
     *
     * <exception cref="ArgumentNullException">The argument should not be null.</exception>
     * <exception cref="InvalidOperationException">The calendar does not belong to the collection or is the standard calendar.</exception>
     *
     * In case the value is null exception will be thrown.
     * Tasks that use the removed calendar have their calendar reset.
     */
    @Override
    public final boolean remove(Object calendar) {
        if (calendar == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (!(calendar instanceof Calendar)) {
            return false;
        }

        final Calendar c = (Calendar) calendar;
        Calendar found = this.getByUid(c.getUid());
        if (found == null) {
            throw new InvalidOperationException(StringHelper.concat(new String[]{}));
        }
        if (found.isBaseCalendar()) {
            if (StringHelper.areEqual(StringDecoder.decode(new byte[]{}), found.getName(), (short) 4)) {
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
            }
        }

        {
            Iterator<Task> iterator = Task.collectChildTasks(this.project.getRootTask()).iterator();
            try {
                Task task;
                while (iterator.hasNext()) {
                    task = iterator.next();
                    if (task.get(Tsk.CALENDAR.Clone()) != null && task.get(Tsk.CALENDAR.Clone()).equals(c)) {
                        task.set(Tsk.CALENDAR.Clone(), null);
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        return this.calendars.removeItem(found);
    }

    private void extractBaseCalendar(IGenericEnumerable<Calendar> source, IGenericList<Calendar> results) {
        {
            Iterator<Calendar> iterator = source.iterator();
            try {
                Calendar calendar;
                while (iterator.hasNext()) {
                    calendar = iterator.next();
                    if (calendar.isStandardBased()) {
                        this.baseCalendar = calendar;
                    } else {
                        results.addItem(calendar);
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

    }


    /**
     * Replaces the element at the specified index.
     * @param index The zero-based index of the element to replace.
     * @param value The new value for the element at the specified index.
     * @return The old value.
     */
    @Override
    public Calendar set(int index, Calendar value) {
        Calendar result = this.get(index);
        this.calendars.setItem(index, value);
        return result;
    }


    /**
     * Gets the number of <see cref="Calendar"/>s contained in the <see cref="CalendarCollection"/>.
     */
    @Override
    public final int size() {
        return this.calendars.size();
    }
}
