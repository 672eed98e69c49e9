/*
 * Holds a project's tasks, resources, assignments, calendars and project-level properties, and
 * builds or loads that state in its constructors. The boolean constructor wires empty collections
 * and a calculation engine, and only seeds defaults when asked. It does this in a fixed order: UID
 * counter, then calendar and dates, then the root task from those dates. The stream constructors
 * skip that seeding and hand the input to a reader chosen by format detection. Property reads and
 * writes go through `get`/`set`, which route to a calculation-engine entry when the engine is
 * enabled and otherwise to `propertyOverrides`. Calculation passes attach a temporary
 * `CalculationScope` wrapping the current engine and close it when the pass ends.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.GuidValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.TimeInterval;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.index.IndexEntry;
import com.belvovio.merger.internal.c.a.t.private_.globalization.CurrencyInfo;
import com.belvovio.merger.internal.c.a.t.private_.io.FileStream;
import com.belvovio.merger.internal.c.a.t.private_.io.PathHelper;
import com.belvovio.merger.internal.c.a.t.private_.io.Stream2;
import com.belvovio.merger.internal.c.a.t.private_.lang.TypeCaster;
import com.belvovio.merger.internal.c.a.t.private_.text.Encodings;
import com.belvovio.merger.internal.c.a.t.private_.text.TextBuilder;

import java.io.InputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * Represents a project with its tasks, resources, assignments, calendars and project-level properties.
 */
public class Project extends IContainer<Integer> {
	
	/**
	 * Created first in the boolean constructor with this project and 0, and never reassigned.
	 */
	final ProjectListener calendarContext;

	/**
	 * Storage for project property values.
	 */
	private AttributeStore<Integer> propertyOverrides;

	/**
	 * Dictionary keyed by integer, created empty in the boolean constructor and exposed through
	 * `getAttributeMap`.
	 */
	private IGenericDictionary<Integer, DateValue> attributeMap;

	/**
	 * Source of new task UIDs: `computeUidRange` resets it past the highest existing UID, and
	 * `getNextUid` draws from it.
	 */
	private final IdSequence idGenerator = new IdSequence();

	private SchedulerHolder schedulerHolder;

	/**
	 * Starts as a fresh `GuidValue`; `setProjectSettings` replaces it with a copy of the argument.
	 */
	private GuidValue projectSettings = new GuidValue();

	private List<PendingChange> pendingChanges;

	private FallbackContext fallbackContextField;

	private int pendingUid;

	/**
	 * Mode passed to `CalculationEngine.create`; the constructor uses this default 1, and
	 * `setCalculationMode` rebuilds the engine from the new value.
	 */
	private int calculationMode = 1;

	/**
	 * Created on first call to `getTables` and cached afterwards.
	 */
	private TableCollection tables;

	/**
	 * Built from the project calendar; `initCalendarDefaults` rebuilds it once a calendar exists.
	 */
	private WeekDayCollection defaultWeekDays;

	private final ProjectDisplayOptions displayOptions = new ProjectDisplayOptions();

	private ExtendedAttributeDefinitionCollection extendedAttributes;

	private ProjectFileInfo fileInfo;

	private FileFormatState fileFormatState;

	private Dictionary<Integer, IndexEntry> resourceIndex;

	private ScheduleState scheduleState;

	private OutlineCodeDefinitionCollection outlineCodes;

	private ParseContext parseContext;

	private String sourceName;

	private ResourceAssignmentCollection resourceAssignments;

	private DependencyResolver dependencyResolver;

	private ResourceCollection resources;

	private Task rootTask;

	private final TaskRegistry taskRegistry = new TaskRegistry();

	private final TaskStructureUpdater schedulingPass = new TaskStructureUpdater();

	private final AssignmentRegistry defaultRegistry = new AssignmentRegistry();

	private TaskLinkCollection taskLinks;

	private ResourceAssignmentFilter resourceAssignmentFilter;

	private ProjectNotifier projectNotifier;

	/**
	 * Cache of tasks keyed by their ID, filled on first call to `getTasksById`; `setTasksById` can
	 * replace or clear it.
	 */
	private IGenericDictionary<Integer, Task> tasksById;

	private String projectTitle;

	private TimelineView timelineView;

	private WBSCodeDefinition wbsCodeDefinition;

	private Map<String, Object> customProperties;

	private VbaProject vbaProject;

	/**
	 * Created on first call to `getViews`; `setActiveViewByName` reaches it only for legacy file
	 * formats.
	 */
	private ViewCollection views;

	private String fileName;

	private CalendarCollection calendars;

	/**
	 * Engine that decides whether property access goes through `PropertyEntry` getters and
	 * setters; replaced by `attachCalcEngine`, which calculation passes also use to install a
	 * scope.
	 */
	private CalculationEngine calculationEngine;

	private View activeView;

	private OleObjectCollection oleObjects;

	/**
	 * Public default constructor: runs the full initialization, then swaps the file info for a (2,
	 * 0) one and adds one new resource to the resource collection.
	 */
	public Project() {
		this(true);
		// Replaces the `ProjectFileInfo(0)` that the boolean constructor set at its start.
		setFileInfo(new ProjectFileInfo(2, 0));
		// Runs after `this(true)`, so the resource collection it adds to already exists.
		getResources().addNewResource();
		set(Prj.SAVE_VERSION.Clone(), 14);
		set(Prj.SPLITS_IN_PROGRESS_TASKS.Clone(), new NullableBool(true));
		set(Prj.UPDATE_MANUALLY_SCHEDULED_TASKS_WHEN_EDITING_LINKS.Clone(), new NullableBool(true));
	}

	/**
	 * Wraps the caller's `InputStream` in a `Stream2` and loads the project from it without an
	 * error callback.
	 */
	public Project(InputStream stream) {
		this(Stream2.fromInputStream(stream));
	}

	Project(Stream2 self) {
		this(self, (ParseErrorCallback) null);
	}

	/**
	 * Builds only the empty skeleton (`initialize` false), so UIDs, calendar defaults and the root
	 * task's fields come from the parsed input rather than from defaults.
	 */
	Project(Stream2 self, ParseErrorCallback callbacks) {
		this(false);
		parseInput(self, callbacks);
	}

	/**
	 * @param initialize whether to fill in the default calendar, root task and UID counter
	 */
	Project(boolean initialize) {
		// Set before anything else, since it is a final field that must be assigned in every
		// constructor path.
		this.calendarContext = new ProjectListener(this, 0);
		this.setActiveViewByName(StringDecoder.decode(new byte[] {}));
		this.setFileInfo(new ProjectFileInfo(0));
		this.setParseContext(new ParseContext(this));
		this.setBuiltInProperties(new BuiltInProjectPropertyCollection(this));
		this.setCustomProps(new CustomProjectPropertyCollection());
		this.setCustomProperties(new TypedMap<String, Object>(String.class, Object.class, new CustomPropertyMap(this.getCustomProps())));
		this.setVbaProject(new VbaProject());
		// Store keyed by every key registered for `PrjKey`; it holds values that no engine entry
		// intercepts.
		this.propertyOverrides = new AttributeStore<Integer>(KeyRegistry.forType(PrjKey.class).getKeys());
		this.setDataSource(new ProjectDefaults());
		this.setAttributeMap(new Dictionary<Integer, DateValue>());
		this.set(Prj.FY_START_DATE.Clone(), 0);
		this.set(Prj.DEFAULT_FIXED_COST_ACCRUAL.Clone(), 1);
		this.set(Prj.DEFAULT_TASK_TYPE.Clone(), 0);
		this.set(Prj.DATE_FORMAT.Clone(), 9);
		this.set(Prj.WEEK_START_DAY.Clone(), 2);
		this.set(Prj.UID.Clone(), StringDecoder.decode(new byte[] {}));
		// Seeds the boolean flags directly into `propertyOverrides`, bypassing any engine setter.
		this.initSchedulingFlags();
		this.setRootTask(new Task(this, null));
		this.setTaskLinks(new TaskLinkCollection(this));
		this.setResources(new ResourceCollection(this));
		this.setResourceAssignments(new ResourceAssignmentCollection(this));
		this.setCalendars(new CalendarCollection(this));
		this.setExtendedAttributes(new ExtendedAttributeDefinitionCollection(this));
		this.setOutlineCodes(new OutlineCodeDefinitionCollection());
		// Built from whatever `Prj.CALENDAR` returns before a calendar is added;
		// `initCalendarDefaults` rebuilds it once the default calendar exists.
		this.setDefaultWeekDays(new WeekDayCollection(this.get(Prj.CALENDAR.Clone())));
		this.oleObjects = new OleObjectCollection();
		this.dependencyResolver = new DependencyResolver(this);
		this.schedulerHolder = new SchedulerHolder(this);
		this.setFallbackContext(new FallbackContext());
		this.setPendingChanges(new List<PendingChange>());
		// Installs the engine for the current `calculationMode` (1 unless changed), so later
		// `get`/`set` calls know whether to route through engine entries.
		this.attachCalcEngine(CalculationEngine.create(this.getCalculationMode()));
		// Parsing constructors stop here; the three steps below need a populated project, and
		// their order matters because `populateRootTask` reads the name and start date set by
		// `initCalendarDefaults`.
		if (!initialize) {
			return;
		}
		this.computeUidRange();
		this.initCalendarDefaults();
		this.populateRootTask();
	}

	/**
	 * Hands every task to `taskRegistry`, the root last, then every resource assignment to
	 * `defaultRegistry`.
	 */
	final void releaseResources() {
		// `collectDescendants` yields the tasks below the root; the root itself is processed
		// separately afterwards.
		Iterator<Task> iterator = Task.collectDescendants(this.getRootTask()).iterator();
		try {
			while (iterator.hasNext()) {
				Task task = iterator.next();
				this.taskRegistry.process(task);
			}
		} finally {
			// Iterators that also implement `Disposable` are disposed even when processing throws;
			// the same pattern recurs in every loop in this file.
			if (TypeCaster.is(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
		this.taskRegistry.process(this.getRootTask());
		Iterator<ResourceAssignment> iterator2 = this.getResourceAssignments().iterator();
		try {
			while (iterator2.hasNext()) {
				ResourceAssignment resourceAssignment = iterator2.next();
				this.defaultRegistry.process(resourceAssignment);
			}
		} finally {
			if (TypeCaster.is(iterator2, Disposable.class)) {
				((Disposable) iterator2).dispose();
			}
		}
	}

	/**
	 * Rolls work up the tree, runs the scheduling roll-up and propagation, then rolls up costs,
	 * all inside a temporary calculation scope.
	 */
	final void updateTaskStructure() {
		// Wraps the current engine in a `CalculationScope`, makes it the active engine and keeps
		// it so the `finally` block can close it.
		CalculationEngine calculationEngine = this.attachCalcEngine(new CalculationScope(this.getCalcEngine()));
		Throwable t = null;
		try {
			// Order matters: work is rolled up before scheduling, and costs come last so they see
			// the scheduled values.
			this.getRootTask().rollUpWork();
			this.schedulingPass.rollUp(this.getRootTask());
			this.schedulingPass.propagate(this.getRootTask());
			this.getRootTask().rollUpCosts();
		} catch (Throwable t2) {
			t = t2;
			throw t2;
		} finally {
			if (calculationEngine != null) {
				// When the body threw, a failure in `close` is attached to the original exception
				// as suppressed instead of replacing it; otherwise a `close` failure propagates
				// normally.
				if (t != null) {
					try {
						calculationEngine.close();
					} catch (Throwable t3) {
						t.addSuppressed(t3);
					}
				} else {
					calculationEngine.close();
				}
			}
		}
	}

	/**
	 * Runs a new `TaskVisitor` over the tree from the root with 0 as the starting argument, inside
	 * a temporary calculation scope closed the same way as in `updateTaskStructure`.
	 */
	final void applyTaskVisitor() {
		CalculationEngine calculationEngine = this.attachCalcEngine(new CalculationScope(this.getCalcEngine()));
		Throwable t = null;
		try {
			TaskUtils.apply(this.getRootTask(), new TaskVisitor(), 0);
		} catch (Throwable t2) {
			t = t2;
			throw t2;
		} finally {
			if (calculationEngine != null) {
				if (t != null) {
					try {
						calculationEngine.close();
					} catch (Throwable t3) {
						t.addSuppressed(t3);
					}
				} else {
					calculationEngine.close();
				}
			}
		}
	}

	/**
	 * Runs a fresh `SchedulingPass` rooted at the root task; no calculation scope is opened here.
	 */
	final void scheduleTasks() {
		SchedulingPass schedulingPass = new SchedulingPass();
		schedulingPass.setRoot(this.getRootTask());
		schedulingPass.run();
	}

	/**
	 * Depends on `calculationEngine` being attached; both `getValue2` and `storeValue` branch on
	 * this.
	 */
	private boolean isEngineEnabled() {
		return this.getCalcEngine().isEnabled();
	}

	final void synchronizeResources() {
		new ResourceSynchronizer(this.getResourceAssignments(), this.getResources()).run();
	}

	/**
	 * Runs the schedule finalizer only when the detector reports changes for this project.
	 */
	final void finalizeScheduleIfNeeded() {
		ScheduleChangeDetector scheduleChangeDetector = new ScheduleChangeDetector();
		if (scheduleChangeDetector.hasChanges(this)) {
			this.runScheduleFinalizer();
		}
	}

	final int getNextUid() {
		return this.idGenerator.next();
	}

	@SuppressWarnings("unchecked")
	public final <T> T get(Key<T, Integer> key) {
		PropertyDescriptor descriptor = key.getDescriptor();
		return (T) descriptor.fromStorage(this.getValue2(descriptor));
	}

	/**
	 * Reads a property value; computed properties are resolved through their entry's getter.
	 */
	@SuppressWarnings("unchecked")
	@Override
	final <T> T getValue2(PropertyDescriptor<T, Integer, ?> pd) {
		// With the engine enabled, an entry with a getter wins and the stored value is the
		// fallback. With it disabled, only computed properties use the getter, and their entry is
		// assumed to exist.
		if (this.isEngineEnabled()) {
			PropertyEntry propertyEntry = (PropertyEntry) this.findProperty(pd.getId().intValue());
			if (propertyEntry != null && propertyEntry.getGetter() != null) {
				return (T) propertyEntry.getGetter().get(this);
			}
		} else if (pd.isComputed()) {
			return (T) ((PropertyEntry) this.findProperty(pd.getId().intValue())).getGetter().get(this);
		}
		// Plain properties, and engine-enabled ones without a getter, come from the local store.
		return this.propertyOverrides.get(pd);
	}

	final DataSource getDataSource() {
		return this.dataSource;
	}

	final void setDataSource(DataSource self) {
		this.dataSource = self;
	}

	final IGenericDictionary<Integer, DateValue> getAttributeMap() {
		return this.attributeMap;
	}

	private void setAttributeMap(IGenericDictionary<Integer, DateValue> attributeMap) {
		this.attributeMap = attributeMap;
	}

	private void setBuiltInProperties(BuiltInProjectPropertyCollection builtInProperties) {
		this.builtInProperties = builtInProperties;
	}

	public final int getCalculationMode() {
		return this.calculationMode;
	}

	public final void setCalculationMode(int self) {
		// Every call creates and attaches a new engine, even if the mode is unchanged.
		this.calculationMode = self;
		this.attachCalcEngine(CalculationEngine.create(this.getCalculationMode()));
	}

	public final CalendarCollection getCalendars() {
		return this.calendars;
	}

	final void setCalendars(CalendarCollection calendars) {
		this.calendars = calendars;
	}

	/**
	 * Builds the currency display format from the project's currency symbol, its position and the number of digits.
	 */
	final String formatCurrency() {
		// Decimal part of the format; it stays at this initial value when `CURRENCY_DIGITS` is 0
		// or negative.
		String s = StringDecoder.decode(new byte[] {});
		if (this.get(Prj.CURRENCY_DIGITS.Clone()) > 0) {
			s = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { this.buildCurrencyPattern(StringDecoder.decode(new byte[] {})) });
		}
		String s2;
		// Position 1 puts the symbol after the number, 3 after it with a separator, and 2 before
		// it with a separator; any other value, including 0, puts the symbol directly before the
		// number.
		if (this.get(Prj.CURRENCY_SYMBOL_POSITION.Clone()) == 1) {
			s2 = StringHelper.concat(s, this.get(Prj.CURRENCY_SYMBOL.Clone()));
		} else if (this.get(Prj.CURRENCY_SYMBOL_POSITION.Clone()) == 3) {
			s2 = StringHelper.concatAll(new String[] { s, StringDecoder.decode(new byte[] {}), this.get(Prj.CURRENCY_SYMBOL.Clone()) });
		} else if (this.get(Prj.CURRENCY_SYMBOL_POSITION.Clone()) == 2) {
			s2 = StringHelper.concatAll(new String[] { this.get(Prj.CURRENCY_SYMBOL.Clone()), StringDecoder.decode(new byte[] {}), s });
		} else {
			s2 = StringHelper.concatAll(new String[] { this.get(Prj.CURRENCY_SYMBOL.Clone()), s });
		}
		return s2;
	}

	/**
	 * Builds the decimal part of the currency pattern; at most 8 digits are added.
	 */
	final String buildCurrencyPattern(String self) {
		TextBuilder builder = new TextBuilder();
		// Non-positive digit counts yield an empty pattern without the prefix.
		if (this.get(Prj.CURRENCY_DIGITS.Clone()) <= 0) {
			return builder.toString();
		}
		builder.append(self);
		// Adds one decimal placeholder per digit, capped at 8: `CURRENCY_DIGITS` 2 gives the
		// prefix plus 2 placeholders, and 12 gives the prefix plus 8.
		for (int n = 0; n < this.get(Prj.CURRENCY_DIGITS.Clone()) && n < 8; ++n) {
			builder.append(StringDecoder.decode(new byte[] {}));
		}
		builder.append(StringHelper.EMPTY);
		return builder.toString();
	}

	@Deprecated
	public final void setCustomProperties(Map<String, Object> customProperties) {
		this.customProperties = customProperties;
	}

	public final CustomProjectPropertyCollection getCustomProps() {
		return this.customProps;
	}

	private void setCustomProps(CustomProjectPropertyCollection customProps) {
		this.customProps = customProps;
	}

	final void setProjectSettings(GuidValue memo) {
		// Keeps a copy made by `GuidValue.copy` rather than the caller's instance.
		this.projectSettings = memo.copy();
	}

	final void setPendingUid(int pendingUid) {
		this.pendingUid = pendingUid;
	}

	final void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public final WeekDayCollection getDefaultWeekWorkingDays() {
		return this.defaultWeekDays;
	}

	final void setDefaultWeekDays(WeekDayCollection defaultWeekDays) {
		this.defaultWeekDays = defaultWeekDays;
	}

	public final ProjectDisplayOptions getDisplayOptions() {
		return this.displayOptions;
	}

	/**
	 * Creates a duration in the project's default duration format.
	 */
	public final Duration getDuration(double durationInHours) {
		return new Duration(this, durationInHours, this.get(Prj.DURATION_FORMAT.Clone()));
	}

	public final Duration getDuration(double hours, int units) {
		return new Duration(this, hours, units);
	}

	/**
	 * Goes through ticks and a `TimeInterval` to total hours, then rebuilds the value in the
	 * project's default duration format; a 16-hour duration in any format becomes 16.0 hours in
	 * `DURATION_FORMAT`.
	 */
	final Duration convertDuration(Duration memo) {
		return this.toDefaultDuration(memo.getTicks().toTimeInterval());
	}

	final Duration toDefaultDuration(TimeInterval self) {
		return new Duration(this, self.getTotalHours(), this.get(Prj.DURATION_FORMAT.Clone()));
	}

	/**
	 * Like `toDefaultDuration`, but the caller picks the format instead of `DURATION_FORMAT`.
	 */
	final Duration toFormattedDuration(TimeInterval self, int other) {
		return new Duration(this, self.getTotalHours(), other);
	}

	final Duration convertFormattedDuration(Duration memo, int other) {
		return this.toFormattedDuration(memo.getTicks().toTimeInterval(), other);
	}

	final IGenericDictionary<Integer, Integer> getUidMap() {
		return this.uidMap;
	}

	public final ExtendedAttributeDefinitionCollection getExtendedAttributes() {
		return this.extendedAttributes;
	}

	final void setExtendedAttributes(ExtendedAttributeDefinitionCollection memo) {
		this.extendedAttributes = memo;
	}

	final ProjectFileInfo getFileInfo() {
		return this.fileInfo;
	}

	final void setFileInfo(ProjectFileInfo info) {
		this.fileInfo = info;
	}

	final FileFormatState getFileFormatState() {
		return this.fileFormatState;
	}

	final void setFileFormatState(FileFormatState state) {
		this.fileFormatState = state;
	}

	final void setResourceIndex(Dictionary<Integer, IndexEntry> resourceIndex) {
		this.resourceIndex = resourceIndex;
	}

	final double getHoursPerDay() {
		// Minutes per day divided by 60.0; the default 480 gives 8.0 hours, and 450 would give
		// 7.5.
		return this.get(Prj.MINUTES_PER_DAY.Clone()).intValue() / 60.0;
	}

	final double getHoursPerMonth() {
		// Days per month times hours per day; the defaults 20 × 8.0 give 160.0.
		return this.get(Prj.DAYS_PER_MONTH.Clone()).intValue() * this.getHoursPerDay();
	}

	final double getHoursPerWeek() {
		return this.get(Prj.MINUTES_PER_WEEK.Clone()).intValue() / 60.0;
	}

	final double getHoursPerYear() {
		// Always 52 weeks; the default 2400 minutes per week gives 40.0 × 52 = 2080.0 hours.
		return this.getHoursPerWeek() * 52.0;
	}

	/**
	 * Stores the highest task UID of the subtree in maxUid[0].
	 */
	private void findMaxUid(Task task, int[] maxUid) {
		// `maxUid` is a one-element array so the recursion can update a single shared maximum; it
		// starts at 0, so negative UIDs never raise it.
		if (task.get(Tsk.UID.Clone()).intValue() > maxUid[0]) {
			maxUid[0] = task.get(Tsk.UID.Clone()).intValue();
		}
		Iterator<Task> iterator = task.getChildren().iterator();
		try {
			while (iterator.hasNext()) {
				this.findMaxUid(iterator.next(), maxUid);
			}
		} finally {
			if (TypeCaster.is(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 * Returns the shared context if one is set, otherwise the project's own.
	 */
	final FallbackContext getActiveContext() {
		// A static context, when set, takes priority for every `Project` instance over the
		// per-instance one.
		FallbackContext context = globalFallbackContext;
		if (context == null) {
			context = this.fallbackContextField;
		}
		return context;
	}

	private void setFallbackContext(FallbackContext context) {
		this.fallbackContextField = context;
	}

	final ScheduleState getScheduleState() {
		return this.scheduleState;
	}

	final void setScheduleState(ScheduleState scheduleState) {
		this.scheduleState = scheduleState;
	}

	public final OleObjectCollection getOleObjects() {
		return this.oleObjects;
	}

	public final OutlineCodeDefinitionCollection getOutlineCodes() {
		return this.outlineCodes;
	}

	final void setOutlineCodes(OutlineCodeDefinitionCollection outlineCodes) {
		this.outlineCodes = outlineCodes;
	}

	private PropertyRecord findProperty(int n) {
		// Builds a new `PropertyLookup` on every call, so every engine-enabled read or write pays
		// for one.
		return new PropertyLookup().find(n);
	}

	final CalculationEngine getCalcEngine() {
		return this.calculationEngine;
	}

	/**
	 * Returns the engine it received, so callers can close that scope when their pass ends.
	 */
	final CalculationEngine attachCalcEngine(CalculationEngine calculationEngine) {
		this.calculationEngine = calculationEngine;
		this.calculationEngine.attach(this);
		return calculationEngine;
	}

	final ParseContext getParseContext() {
		return this.parseContext;
	}

	private void setParseContext(ParseContext parseContext) {
		this.parseContext = parseContext;
	}

	final String getSourceName() {
		return this.sourceName;
	}

	final void setSourceName(String self) {
		this.sourceName = self;
	}

	public final ResourceAssignmentCollection getResourceAssignments() {
		return this.resourceAssignments;
	}

	final void setResourceAssignments(ResourceAssignmentCollection resourceAssignments) {
		this.resourceAssignments = resourceAssignments;
	}

	final IGenericEnumerable<ResourceAssignment> getAssignmentsFor(Resource resource) {
		// Without a filter, `null` is passed in place of extra assignments, so the result comes
		// from the resource's own assignments plus whatever `concat` does with `null`.
		IGenericEnumerable sourceParms = this.getResourceAssignmentFilter() != null ? this.getResourceAssignmentFilter().getAssignments(resource) : null;
		return ResourceAssignmentEnumerator.concat(ResourceAssignment.class, resource.getAssignments(), sourceParms);
	}

	public final FilterCollection getResourceFilters() {
		FilterCollection filterCollection = this.resourceFilters;
		// Created on first call and cached, so later calls return the same collection; the task
		// filter, group and view getters below work the same way.
		if (filterCollection == null) {
			FilterCollection filterCollection2 = new FilterCollection(this);
			filterCollection = (this.resourceFilters = filterCollection2);
		}
		return filterCollection;
	}

	public final GroupCollection getResourceGroups() {
		GroupCollection groupCollection = this.resourceGroups;
		if (groupCollection == null) {
			GroupCollection groupCollection2 = new GroupCollection(this);
			groupCollection = (this.resourceGroups = groupCollection2);
		}
		return groupCollection;
	}

	public final ResourceCollection getResources() {
		return this.resources;
	}

	final void setResources(ResourceCollection resources) {
		this.resources = resources;
	}

	public final Task getRootTask() {
		return this.rootTask;
	}

	final void setRootTask(Task rootTask) {
		this.rootTask = rootTask;
	}

	final void setSchedulerState(SchedulerState schedulerState) {
		this.schedulerState = schedulerState;
	}

	final List<PendingChange> getPendingChanges() {
		return this.pendingChanges;
	}

	private void setPendingChanges(List<PendingChange> pendingChanges) {
		this.pendingChanges = pendingChanges;
	}

	final ResourceAssignmentFilter getResourceAssignmentFilter() {
		return this.resourceAssignmentFilter;
	}

	public final TableCollection getTables() {
		TableCollection tableCollection = this.tables;
		if (tableCollection == null) {
			TableCollection tableCollection2 = new TableCollection(this);
			this.tables = tableCollection2;
			tableCollection = tableCollection2;
		}
		return tableCollection;
	}

	public final FilterCollection getTaskFilters() {
		FilterCollection filterCollection = this.taskFilters;
		if (filterCollection == null) {
			FilterCollection filterCollection2 = new FilterCollection(this);
			this.taskFilters = filterCollection2;
			filterCollection = filterCollection2;
		}
		return filterCollection;
	}

	public final GroupCollection getTaskGroups() {
		GroupCollection groupCollection = this.taskGroups;
		if (groupCollection == null) {
			GroupCollection groupCollection2 = new GroupCollection(this);
			this.taskGroups = groupCollection2;
			groupCollection = groupCollection2;
		}
		return groupCollection;
	}

	public final TaskLinkCollection getTaskLinks() {
		return this.taskLinks;
	}

	final void setTaskLinks(TaskLinkCollection taskLinks) {
		this.taskLinks = taskLinks;
	}

	final void setProjectNotifier(ProjectNotifier projectNotifier) {
		this.projectNotifier = projectNotifier;
	}

	/**
	 * Lazily builds the lookup of tasks by their ID; the root task is stored under 0.
	 */
	final IGenericDictionary<Integer, Task> getTasksById() {
		if (this.tasksById == null) {
			this.tasksById = new Dictionary<Integer, Task>();
			// `collectChildTasks` covers the tasks under the root; the root is added separately
			// below.
			Iterator<Task> iterator = Task.collectChildTasks(this.getRootTask()).iterator();
			try {
				while (iterator.hasNext()) {
					Task task = iterator.next();
					// Keyed by each task's `Tsk.ID`; the map is not rebuilt afterwards, so tasks
					// added later are missing until `setTasksById` replaces or clears the cache.
					this.tasksById.addItem(task.get(Tsk.ID.Clone()), task);
				}
			} finally {
				if (TypeCaster.is(iterator, Disposable.class)) {
					((Disposable) iterator).dispose();
				}
			}
			// The root is always added last, under key 0.
			this.tasksById.addItem(0, this.getRootTask());
		}
		return this.tasksById;
	}

	final void setTasksById(IGenericDictionary<Integer, Task> tasksById) {
		this.tasksById = tasksById;
	}

	private void setProjectTitle(String projectTitle) {
		this.projectTitle = projectTitle;
	}

	final TimelineView getTimelineView() {
		return this.timelineView;
	}

	final void setTimelineView(TimelineView timelineView) {
		this.timelineView = timelineView;
	}

	public final VbaProject getVbaProject() {
		return this.vbaProject;
	}

	private void setVbaProject(VbaProject vbaProject) {
		this.vbaProject = vbaProject;
	}

	public final ViewCollection getViews() {
		ViewCollection views = this.views;
		if (views == null) {
			ViewCollection views2 = new ViewCollection(this);
			views = (this.views = views2);
		}
		return views;
	}

	public final WBSCodeDefinition getWBSCodeDefinition() {
		return this.wbsCodeDefinition;
	}

	public final void setWBSCodeDefinition(WBSCodeDefinition wbsCodeDefinition) {
		this.wbsCodeDefinition = wbsCodeDefinition;
	}

	/**
	 * Creates a work value in the project's default work format.
	 */
	public final Duration getWork(double hours) {
		return new Duration(this, hours, this.get(Prj.WORK_FORMAT.Clone()));
	}

	final Duration toWorkDuration(TimeInterval ts) {
		return new Duration(this, ts.getTotalHours(), this.get(Prj.WORK_FORMAT.Clone()));
	}

	final Duration convertWorkDuration(Duration duration) {
		return this.toWorkDuration(duration.getTicks().toTimeInterval());
	}

	final Duration getDefaultDurationValue() {
		return new Duration(this, TimeInterval.ZERO.getTotalHours(), this.get(Prj.DURATION_FORMAT.Clone()));
	}

	final Duration getDefaultWorkValue() {
		return new Duration(this, TimeInterval.ZERO.getTotalHours(), this.get(Prj.WORK_FORMAT.Clone()));
	}

	private void initSchedulingFlags() {
		// Each flag gets its own `PropertyEntry` wrapping a two-argument `NullableBool`; every
		// flag starts false except `SCHEDULE_FROM_START`. The last constructor argument is false
		// only for the three flags about manual scheduling, and true for the rest.
		this.propertyOverrides.put(Prj.SCHEDULE_FROM_START.Clone(), new PropertyEntry(new NullableBool(true, true)));
		this.propertyOverrides.put(Prj.ARE_EDITABLE_ACTUAL_COSTS.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.HONOR_CONSTRAINTS.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.INSERTED_PROJECTS_LIKE_SUMMARY.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.MULTIPLE_CRITICAL_PATHS.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.NEW_TASKS_EFFORT_DRIVEN.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.NEW_TASKS_ESTIMATED.Clone(), new PropertyEntry(new NullableBool(false, true)));
		// The public default constructor later overwrites this flag, and
		// `UPDATE_MANUALLY_SCHEDULED_TASKS_WHEN_EDITING_LINKS`, with `NullableBool(true)` through
		// `set`.
		this.propertyOverrides.put(Prj.SPLITS_IN_PROGRESS_TASKS.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.SPREAD_ACTUAL_COST.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.SPREAD_PERCENT_COMPLETE.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.TASK_UPDATES_RESOURCE.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.FISCAL_YEAR_START.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.MOVE_COMPLETED_ENDS_BACK.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.MOVE_REMAINING_STARTS_BACK.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.MOVE_REMAINING_STARTS_FORWARD.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.MOVE_COMPLETED_ENDS_FORWARD.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.AUTO_ADD_NEW_RESOURCES_AND_TASKS.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.MICROSOFT_PROJECT_SERVER_URL.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.AUTOLINK.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.ACTUALS_IN_SYNC.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.REMOVE_FILE_PROPERTIES.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.ADMIN_PROJECT.Clone(), new PropertyEntry(new NullableBool(false, true)));
		this.propertyOverrides.put(Prj.NEW_TASKS_ARE_MANUAL.Clone(), new PropertyEntry(new NullableBool(false, false)));
		this.propertyOverrides.put(Prj.UPDATE_MANUALLY_SCHEDULED_TASKS_WHEN_EDITING_LINKS.Clone(), new PropertyEntry(new NullableBool(false, false)));
		this.propertyOverrides.put(Prj.KEEP_TASK_ON_NEAREST_WORKING_TIME_WHEN_MADE_AUTO_SCHEDULED.Clone(),
				new PropertyEntry(new NullableBool(false, false)));
		this.propertyOverrides.put(Prj.PROJECT_EXTERNALLY_EDITED.Clone(), new PropertyEntry(new NullableBool(false, true)));
	}

	private void initCalendarDefaults() {
		// Adds a calendar, stores what `add` returns as the project calendar, and then rebuilds
		// the default week days from it.
		this.set(Prj.CALENDAR.Clone(), this.getCalendars().add(StringDecoder.decode(new byte[] {})));
		this.set(Prj.DURATION_FORMAT.Clone(), 4);
		this.set(Prj.WORK_FORMAT.Clone(), 2);
		this.setDefaultWeekDays(new WeekDayCollection(this.get(Prj.CALENDAR.Clone())));
		// Today's date at midnight plus 8 hours, and plus 17 hours on the next line, gives a
		// default workday of 08:00–17:00.
		this.setDateValue(Prj.DEFAULT_START_TIME.Clone(), DateValue.now().getDate().addHours(8.0).copy());
		this.setDateValue(Prj.DEFAULT_FINISH_TIME.Clone(), DateValue.now().getDate().addHours(17.0).copy());
		DateValue dateValue = DateValue.now().getDate().addHours(8.0).copy();
		// When 08:00 today is outside the calendar's working time, the start moves to the
		// calendar's next working time, so the project never starts in non-working time.
		if (!this.get(Prj.CALENDAR.Clone()).isWorkingTime(dateValue.copy())) {
			dateValue = this.get(Prj.CALENDAR.Clone()).getNextWorkingTime(dateValue.copy());
		}
		this.setDateValue(Prj.START_DATE.Clone(), dateValue.copy());
		// The finish starts equal to the start, making an empty project zero-length.
		this.setDateValue(Prj.FINISH_DATE.Clone(), this.getDateValue(Prj.START_DATE).copy());
		this.setDateValue(Prj.CREATION_DATE.Clone(), DateValue.now().copy());
		// 480 minutes a day, 2400 a week and 20 days a month describe an 8-hour, 5-day week;
		// `getHoursPerDay` and the other hour helpers derive their values from these three
		// numbers.
		this.set(Prj.MINUTES_PER_DAY.Clone(), 480);
		this.set(Prj.MINUTES_PER_WEEK.Clone(), 2400);
		this.set(Prj.DAYS_PER_MONTH.Clone(), 20);
		CurrencyInfo currency = CurrencyInfo.getCurrent();
		this.set(Prj.CURRENCY_SYMBOL.Clone(), currency.getSymbol());
		this.set(Prj.CURRENCY_CODE.Clone(), currency.getCode());
		this.set(Prj.CURRENCY_DIGITS.Clone(), 2);
		// Overrides the false default that `initSchedulingFlags` stored for this flag.
		this.set(Prj.HONOR_CONSTRAINTS.Clone(), new NullableBool(true));
		this.set(Prj.NAME.Clone(), StringDecoder.decode(new byte[] {}));
	}

	/**
	 * Starts the UID counter after the highest UID found under the root task.
	 */
	final void computeUidRange() {
		// Without a root the sequence restarts at 0; otherwise it restarts one past the highest
		// UID found, so UIDs 0, 3 and 7 give 8.
		if (this.getRootTask() == null) {
			this.idGenerator.reset(0);
			return;
		}
		int[] maxUid = { 0 };
		this.findMaxUid(this.getRootTask(), maxUid);
		int n = maxUid[0];
		this.idGenerator.reset(n + 1);
	}

	final void populateRootTask() {
		// Sets all root fields inside one calculation scope, closed the same way as in
		// `updateTaskStructure`.
		CalculationEngine calculationEngine = this.attachCalcEngine(new CalculationScope(this.getCalcEngine()));
		Throwable t = null;
		try {
			this.getRootTask().setParentProject(this);
			// Relies on `initCalendarDefaults` having set the name and start date; each date field
			// gets its own copy of the project start.
			this.getRootTask().set(Tsk.NAME.Clone(), this.get(Prj.NAME.Clone()));
			this.getRootTask().setDateField(Tsk.START.Clone(), this.getDateValue(Prj.START_DATE).copy());
			this.getRootTask().setDateField(Tsk.FINISH.Clone(), this.getDateValue(Prj.START_DATE).copy());
			this.getRootTask().setDateField(Tsk.MANUAL_START.Clone(), this.getDateValue(Prj.START_DATE).copy());
			this.getRootTask().setDateField(Tsk.MANUAL_FINISH.Clone(), this.getDateValue(Prj.START_DATE).copy());
			this.getRootTask().setDateField(Tsk.EARLY_START.Clone(), this.getDateValue(Prj.START_DATE).copy());
			this.getRootTask().setDateField(Tsk.EARLY_FINISH.Clone(), this.getDateValue(Prj.START_DATE).copy());
			this.getRootTask().setDateField(Tsk.LATE_START.Clone(), this.getDateValue(Prj.START_DATE).copy());
			this.getRootTask().setDateField(Tsk.LATE_FINISH.Clone(), this.getDateValue(Prj.START_DATE).copy());
			this.getRootTask().set(Tsk.IS_CRITICAL.Clone(), new NullableBool(true));
			this.getRootTask().set(Tsk.IS_PUBLISHED.Clone(), new NullableBool(false));
			// A zero-length duration in format 17, matching the format stored on the next line.
			this.getRootTask().set(Tsk.DURATION.Clone(), new Duration(this, 0.0, 17));
			this.getRootTask().set(Tsk.DURATION_FORMAT.Clone(), 17);
			this.getRootTask().set(Tsk.CONSTRAINT_TYPE.Clone(), 0);
		} catch (Throwable t2) {
			t = t2;
			throw t2;
		} finally {
			if (calculationEngine != null) {
				if (t != null) {
					try {
						calculationEngine.close();
					} catch (Throwable t3) {
						t.addSuppressed(t3);
					}
				} else {
					calculationEngine.close();
				}
			}
		}
	}

	private boolean hasLegacyFileFormat() {
		// A null file info counts as not legacy; only formats 3 through 6 count as legacy.
		return this.getFileInfo() != null && (this.getFileInfo().getProjectFileFormat() == 3
				|| this.getFileInfo().getProjectFileFormat() == 4 || this.getFileInfo().getProjectFileFormat() == 5
				|| this.getFileInfo().getProjectFileFormat() == 6);
	}

	private void parseInput(Stream2 self, ParseErrorCallback errorCallbacks) {
		this.parseInputWithOptions(self, errorCallbacks, null, null);
	}

	private void parseInputWithOptions(Stream2 input, ParseErrorCallback errorCallbacks, Encodings encoding, PrimaveraXmlReadingOptions xmlOptions) {
		// The detector inspects the input to choose between the format-aware reader, which also
		// gets the reading options, and the basic reader.
		if (new LegacyFormatDetector(this).matches(input)) {
			new ProjectReader(this.getSourceName(), errorCallbacks, encoding, xmlOptions).read(input, xmlOptions, this);
		} else {
			new BasicProjectReader(this.getSourceName(), errorCallbacks, encoding).read(input, this);
		}
		// Runs after the reader, using whichever context `getActiveContext` returns.
		this.getActiveContext().load(input);
		// Reduces a non-empty template path to its file name component.
		if (StringHelper.hasValue(this.get(Prj.TEMPLATE.Clone()))) {
			this.set(Prj.TEMPLATE.Clone(), PathHelper.getFileName(this.get(Prj.TEMPLATE.Clone())));
		}
		// Only file-backed inputs supply a title; other streams leave `projectTitle` unchanged.
		FileStream fileStream = TypeCaster.as(input, FileStream.class);
		if (fileStream != null) {
			this.setProjectTitle(fileStream.getName());
		}
	}

	public final void recalculate() {
		this.recalculate(false);
	}

	/**
	 * Always runs the project recalculator; passing true also runs a full recalculation
	 * afterwards.
	 */
	public final void recalculate(boolean self) {
		new ProjectRecalculator(this).recalculate();
		if (self) {
			new FullRecalculator(this).run();
		}
	}

	public final void recalculateResourceStartFinish() {
		Iterator<Resource> iterator = this.getResources().iterator();
		try {
			while (iterator.hasNext()) {
				Resource resource = iterator.next();
				// Each resource is recalculated from its own assignments combined with those the
				// assignment filter returns.
				new ResourceDateCalculator().calculate(resource, this.getAssignmentsFor(resource));
			}
		} finally {
			if (TypeCaster.is(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	public final void renumberWBSCode() {
		new WbsRenumberer().renumber(this);
	}

	private void runScheduleFinalizer() {
		ScheduleFinalizer scheduleFinalizer = new ScheduleFinalizer();
		scheduleFinalizer.attach(this);
		scheduleFinalizer.run();
	}

	@SuppressWarnings("unchecked")
	public final <T> void set(Key<T, Integer> key, T value) {
		// Converts the value to its stored form with `toStorage` before `storeValue` routes it.
		PropertyDescriptor descriptor = key.getDescriptor();
		this.storeValue(descriptor, descriptor.toStorage(value));
	}

	/**
	 * Stores a property value; engine-backed properties are written through their entry's setter.
	 */
	@Override
	final <T> void storeValue(PropertyDescriptor<T, Integer, ?> pd, T value) {
		// With the engine enabled, an entry with a setter takes the value and anything else goes
		// to the local store. Unlike `getValue2`, a disabled engine always writes locally, even
		// for computed properties.
		if (this.isEngineEnabled()) {
			PropertyEntry propertyEntry = (PropertyEntry) this.findProperty(pd.getId().intValue());
			if (propertyEntry == null || propertyEntry.getSetter() == null) {
				this.propertyOverrides.put(pd, value);
			} else {
				propertyEntry.getSetter().set(this, value);
			}
		} else {
			this.propertyOverrides.put(pd, value);
		}
	}

	/**
	 * For legacy file formats, also makes the last view with the given name the active view.
	 */
	final void setActiveViewByName(String self) {
		// A null name is rejected before any state changes.
		if (self == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		// Scans every view without stopping early, so the last one whose name matches becomes
		// active; with no match the active view is left unchanged.
		if (this.hasLegacyFileFormat()) {
			View view = null;
			Iterator<View> iterator = this.getViews().iterator();
			try {
				while (iterator.hasNext()) {
					View view1 = iterator.next();
					if (StringHelper.areEqual(self, view1.getName())) {
						view = view1;
					}
				}
			} finally {
				if (TypeCaster.is(iterator, Disposable.class)) {
					((Disposable) iterator).dispose();
				}
			}
			if (view != null) {
				this.activeView = view;
			}
		}
		this.fileName = self;
	}

	/**
	 * Sets the date value for the specified property.
	 *
	 * @param self  Property key
	 * @param value Date value to store
	 */
	void setDateValue(Key<Date, Integer> self, DateValue value) {
		// Validation happens before any storage, so a value the `DateCalculator` rejects is never
		// written.
		DateCalculator.of(value.copy()).validate(value);
		if (this.isEngineEnabled()) {
			// Same routing as `storeValue`, but keyed by the key's ID and storing copies of the
			// date through the date-value descriptor.
			PropertyEntry propertyEntry = (PropertyEntry) this.findProperty(self.getId().intValue());
			if (propertyEntry == null || propertyEntry.getSetter() == null) {
				this.propertyOverrides.put(self.toDateValueDescriptor(), value.copy());
			} else {
				propertyEntry.getSetter().set(this, value.copy());
			}
		} else {
			this.propertyOverrides.put(self.toDateValueDescriptor(), value.copy());
		}
	}

	final void storeDateValue(Key<Date, Integer> self, DateValue value) {
		this.setDateValue(self, value);
	}

	final void setUuidValue(Key<UUID, Integer> key, GuidValue guid) {
		// Routes through `storeValue` with the key's GUID descriptor, so the engine's setter
		// applies when enabled.
		this.storeValue(key.toGuidDescriptor(), guid);
	}

	final DateValue getDateValue(Key<Date, Integer> key) {
		// Reads through `getValue2` with the date-value descriptor, so engine getters apply as for
		// other properties.
		return this.getValue2(key.toDateValueDescriptor());
	}
	
	private BuiltInProjectPropertyCollection builtInProperties;

	private CustomProjectPropertyCollection customProps;

	private DataSource dataSource;

	private SchedulerState schedulerState;

	/**
	 * Integer-to-integer map created with the project and exposed only through `getUidMap`.
	 */
	private final IGenericDictionary<Integer, Integer> uidMap = new Dictionary<>();

	private FilterCollection resourceFilters;

	private GroupCollection resourceGroups;

	private FilterCollection taskFilters;

	private GroupCollection taskGroups;

	/**
	 * Static, so one value set here is shared by every `Project` and overrides each instance's own
	 * context in `getActiveContext`.
	 */
	private static FallbackContext globalFallbackContext;

	private Object syncRoot = new SyncObject();
}
