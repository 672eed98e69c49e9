/*
 * Models one task of a project schedule and holds its fields, its place in the task tree, its
 * predecessor and successor links, its resource assignments and its split parts. Reads and writes
 * go through get and set. These try the text field store first, then the parent project's field
 * cache, and fall back to fieldStore, so a task with no project keeps every value locally.
 * Constructors build the collections first; once a project is known, they apply defaults inside a
 * CalculationEngine from beginCalculation that a finally block closes. recalculate runs the
 * bottom-up path: assignment dates, then durations, then a reschedule from the project's root
 * task. rollUpCosts and rollUpWork recurse through children to total summary tasks.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArrayHelper;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Environment;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.GuidFactory;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.IntComparer;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.TimeInterval;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.CostValue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;

/**
 * A task in the task tree.
 */
public class Task extends IContainer<Integer> implements IAssignable, java.lang.Cloneable {
    /**
     * Helpers shared by every Task as static finals. reschedule ends with workAdjustments.adjust.
     * dataRange opens both rollups. costRollup and durationRollup close them. taskCalculator
     * applies durations to new tasks and runs the schedule rules after a work rollup.
     */
    private static final WorkAdjustments workAdjustments = new WorkAdjustments();
    private static final DataRange dataRange = new DataRange();
    private static final CostRollupHelper costRollup = new CostRollupHelper();
    private static final DurationRollupHelper durationRollup = new DurationRollupHelper();
    private static final TaskCalculator taskCalculator = new TaskCalculator();
    private static final FieldHelper fieldHelper = new FieldHelper();

    /**
     * getAssignments creates this on first use, and applyNewTaskDefaults replaces it.
     * hasOverlappingContour and the filtered assignment lists read the field directly, so it must
     * exist before they run.
     */
    private ResourceAssignmentCollection resourceAssignments;

    private TaskBaselineCollection baselines;

    /**
     * The no-argument constructor sets this to -1, and it changes only through setWbsIndex.
     */
    private int wbsIndex;

    private TaskCollection children;

    private int outlineLevel;

    private NullableBool startFlag = new NullableBool();

    private NullableBool endFlag = new NullableBool();

    private NullableBool resumeFlag = new NullableBool();

    private DateValue earlyStart = new DateValue();

    private DateValue earlyFinish = new DateValue();

    private OutlineCodeCollection outlineCodes;

    private Project parentProject;

    /**
     * getPredecessorTaskList returns this list and setPredecessorTaskList fills it. copyTask adds
     * the collected predecessor links to it on the copy.
     */
    private List<TaskLink> successorLinks;

    /**
     * Predecessor links grouped under the integer keys 0 to 3. createLinkMap seeds each key with
     * an empty list, so get_Item on those keys finds a list even before any link is added.
     */
    private Dictionary<Integer, List<TaskLink>> predecessorLinks;

    private AuxModel auxModel;

    /**
     * getSuccessorTaskList returns this list and setSuccessorTaskList fills it. copyTask adds the
     * collected successor links to it on the copy.
     */
    private List<TaskLink> predecessorTaskLinks;

    /**
     * Successor links grouped under keys 0 to 3 in the same way, seeded by createSuccessorLinkMap.
     */
    private Dictionary<Integer, List<TaskLink>> successorLinkMap;

    private DateValue lateStart = new DateValue();

    private double workValue;

    private int durationFormat;
    /**
     * Byte payloads keyed by integer, reachable only through getNotesRtfData and getNotesTextData.
     * Both fields are final, so a deepClone copy holds these same two dictionaries.
     */
    private final IGenericDictionary<Integer, byte[]> notesRtfData = new Dictionary<Integer, byte[]>();
    private final IGenericDictionary<Integer, byte[]> notesTextData = new Dictionary<Integer, byte[]>();
    /**
     * Holds every field that neither textFieldStore nor the project field cache accepts. It is
     * built from the key map registered for TaskKey, and deepClone gives the copy a new store
     * built from this one.
     */
    private AttributeStore<Integer> fieldStore = new AttributeStore<Integer>(KeyRegistry.forClass(TaskKey.class).getMap());
    private ExtendedAttributeCollection extendedAttributes;
    /**
     * Becomes true whenever setParentUid runs. The no-argument constructor clears it after its own
     * setParentUid(-1), and setParentTask(null) clears it again. isExpandedFlag reports it.
     */
    private boolean hasParentUid;

    /**
     * Built with the NOTES_RTF and NOTES_TEXT string descriptors. getStringFieldCached and
     * setValue both consult it before any other storage, so it must exist before the first field
     * write.
     */
    private final TextFieldStore<Integer> textFieldStore;

    private Task parentTask;
    private int parentUid;
    /**
     * getRecurringInfo hands this out only when the task is both recurring and a summary.
     * Otherwise it returns null even if this field is set.
     */
    private RecurringTaskInfo recurringInfo;
    /**
     * Cache that the first getSplitParts call or setSplitParts fills. getSplitPartsOrBuild reads
     * it but never stores what it builds.
     */
    private SplitPartCollection splitParts;
    private TimephasedDataCollection timephasedData;

    /**
     * Initialize a Task instance.
     */
    Task() {
        // The link lists and both link maps are created first. Later link queries such as
        // hasNoLinks and collectPredecessorLinks then find keys 0 to 3 without a null check.
        setPredecessorTaskList(new List<TaskLink>());
        setSuccessorTaskList(new List<TaskLink>());
        setPredecessorLinkMap(createLinkMap());
        setSuccessorLinkMap(createSuccessorLinkMap());
        // Children and baselines are given this task as owner, so both collections exist before
        // any default or scheduling step runs.
        setChildren(new TaskCollection(this));
        setBaselines(new TaskBaselineCollection(this));
        this.extendedAttributes = new ExtendedAttributeCollection(this);
        // textFieldStore is assigned before the GUID write below. setValue calls
        // textFieldStore.trySet before anything else, so a field write made while the store is
        // still null would fail.
        this.textFieldStore = new TextFieldStore<>(
                Tsk.NOTES_RTF.getStringDescriptor(),
                Tsk.NOTES_TEXT.getStringDescriptor());
        setOutlineCodes(new OutlineCodeCollection());
        setAuxModel(new AuxModel(this));
        // With no parent project yet, trySetCachedValue returns false, so these writes land in
        // fieldStore. CREATED gets a copy of the current time and GUID a newly generated value.
        setDateField(Tsk.CREATED.Clone(), DateValue.now().copy());
        setTypedField(String.class, Tsk.GUID.Clone(), GuidFactory.newGuid().toString());
        // setParentUid(-1) also sets hasParentUid to true, so the flag is cleared straight after.
        // A new task then counts as having no parent UID.
        setWbsIndex(-1);
        setParentUid(-1);
        this.hasParentUid = false;
        // Runs last and puts the NullableBool defaults straight into fieldStore, bypassing the
        // text store and the project cache.
        this.initFieldDefaults();
    }

    Task (Project project)
    {
        // Chains to the no-argument constructor, so all collections and defaults already exist
        // when the project is attached.
        this();

        this.setParentProject(project);
        // beginCalculation is called on the given project, so project must not be null. The engine
        // is scoped to the project's field cache and is closed in the finally block below.
        CalculationEngine calcEngine = this.getParentProject().beginCalculation(new CalculationScope(getParentProject().getFieldCache()));
        Throwable error = null;
        try
        {
            // A default duration is applied only when the project's calculation mode is non-zero
            // and the task is not manual. IS_MANUAL starts false in initFieldDefaults, so a fresh
            // task counts as automatic here.
            if (project.getCalculationMode() != 0 && !NullableBool.to_Boolean(getTypedField(NullableBool.class, Tsk.IS_MANUAL.Clone())))
            {
                this.applyDefaultDuration();
            }
        }
        catch (Throwable ex)
        {
            // The failure is remembered so that, if closing the engine also throws, the close
            // error is attached to it as suppressed. The original exception is the one that
            // propagates.
            error = ex;
            throw ex;
        }
        finally
        {
            if (calcEngine != null) {
                if (error != null) {
                    try {
                        calcEngine.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                } else {
                    calcEngine.close();
                }
            }
        }
    }

    /**
     * Initializes a new instance of the {@link com.belvovio.merger.internal.c.a.t.Task Task} class.
     *
     * @param project
     *            The Project to which this Task belongs.
     * @param parent
     *            The parent task.
     */
    Task(Project project, Task parent) {
        // Chains to the single-argument constructor, which may already have set a default
        // duration. A second calculation engine then covers the steps that need the parent.
        this(project);

        // setParentTask copies the parent's UID into parentUid. A null parent leaves this task as
        // a root with parentUid -1 and no parent-dependent defaults beyond the project ones.
        setParentTask(parent);
        CalculationEngine calcEngine = this.getParentProject().beginCalculation(new CalculationScope(getParentProject().getFieldCache()));
        Throwable error = null;
        try {
            // Project defaults are written first. The duration format, priority, estimated and
            // effort-driven flags are therefore already in place when applyNewTaskDefaults
            // schedules the task.
            this.applyProjectDefaults();
            if (project.getCalculationMode() != 0)
            {
                this.applyNewTaskDefaults();
            }
            if (this.getParentTask() != null)
            {
                // The child's outline level is one more than its parent's; for example, a parent
                // at level 2 gives 3. The parent's CONSTRAINT_TYPE is reset to 0 when a child is
                // attached this way.
                this.setTypedField(Integer.class, Tsk.OUTLINE_LEVEL.Clone(), getParentTask().getTypedField(Integer.class, Tsk.OUTLINE_LEVEL.Clone()) + 1);
                getParentTask().setTypedField(Integer.class, Tsk.CONSTRAINT_TYPE.Clone(), 0);
            }
        } catch (Throwable ex) {
            error = ex;
            throw ex;
        } finally {
            if (calcEngine != null) {
                if (error != null) {
                    try {
                        calcEngine.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                } else {
                    calcEngine.close();
                }
            }
        }
    }

    /**
     * Assigns the next Id from the parent project.
     */
    final void generateId() {
        // Each call takes a new value from the project's idGenerator, so calling it again gives
        // the task another ID. A task without a parent project fails here.
        setTypedField(Integer.class, Tsk.ID.Clone(), getParentProject().idGenerator.nextId());
    }

    /**
     * Merges the given split parts and adds the merged parts to the result.
     *
     * @param result Collection of output split parts.
     * @param parts  List of split parts to merge.
     */
    private void addSplitParts(IGenericList<SplitPart> result, List<SplitPart> parts) {
        // Sorts the parts, then sweeps them while keeping one open range from start to finish. A
        // part that starts after finish, or any part when the calendar works a full week, closes
        // the range and opens a new one. An overlapping part can only extend finish. Example:
        // parts 8–12, 10–14 and 16–18 give 8–14 with index 0 and 16–18 with index 1. parts must
        // not be empty, since the first element is read unchecked.
        DateValue finish;
        DateValue start;
        int num;
        Calendar calendar = this.getCalendarOrStandard();
        // The caller's list is sorted in place with SplitPartComparator, so the sweep sees parts
        // in comparator order.
        parts.sort(new SplitPartComparator());
        SplitPart part = parts.get(0);
        start = part.getStart().copy();
        finish = part.getEnd().copy();
        num = 0;
        int i = 1;
        while (i < parts.size()) {
            SplitPart part2 = parts.get(i);
            if (DateValue.isAfter(part2.getStart(), finish) || calendar.isFullWeekWorking()) {
                // Before a range is emitted, a finish that the calendar reports as a work end is
                // replaced by calendar.findPreviousWorkStart of that finish.
                if (calendar.isWorkEnd(finish.copy())) {
                    calendar.findPreviousWorkStart(finish.copy()).assign(finish);
                }
                result.addItem(new SplitPart(start.copy(), finish.copy(), num));
                num++;
                // assign writes the part's dates into the local start and finish, so these two
                // calls open the next range rather than changing part2.
                part2.getStart().assign(start);
                part2.getEnd().assign(finish);
            } else if (DateValue.isAfter(part2.getEnd(), finish)) {
                part2.getEnd().assign(finish);
            }
            i++;
        }
        // The trailing range gets the same work-end adjustment, but only when finish is not EMPTY.
        // It is always added, so the result gains at least one part.
        if (DateValue.isNotEqual(finish, DateValue.EMPTY) && calendar.isWorkEnd(finish.copy())) {
            calendar.findPreviousWorkStart(finish.copy()).assign(finish);
        }
        result.addItem(new SplitPart(start.copy(), finish.copy(), num));
    }

    /**
     * Called when changes are made that should result in adjustments to the
     * task schedule and task summary information.
     */
    final void recalculate() {
        // Order matters. Assignment dates set the task's start and finish, recalculateDurations
        // turns those into durations, and then the project's root task reschedules everything.
        // releaseResources and the project update run last, on the rescheduled dates.
        updateAssignmentDates();
        recalculateDurations();
        getParentProject().getRootTask().reschedule();
        getParentProject().releaseResources();
        runProjectUpdate();
    }

    /**
     * Runs the project-wide update after a recalculation.
     */
    private void runProjectUpdate() {
        // A new ProjectUpdater is built on each call, so no updater state carries over from one
        // recalculation to the next.
        new ProjectUpdater(getParentProject()).run();
    }

    /**
     * Build a set of split parts for this task.
     *
     * @param parts List used to collect split parts.
     */
    private void collectSplitParts(List<SplitPart> parts) {
        // Works on a copy of the assignment collection. With no assignments, or assignments that
        // hold no split parts, the task gets a single part from START to FINISH with index 0.
        // Otherwise every assignment's parts are pooled and merged by addSplitParts.
        List<ResourceAssignment> list = (List<ResourceAssignment>) getAssignments().copyAssignments();
        if (list.size() == 0) {
            parts.addItem(new SplitPart(getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy(), getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy(), 0));
        } else {
            List<SplitPart> splitParts = new List<SplitPart>();
            {
                Iterator<ResourceAssignment> iterator = list.iterator();
                try {
                    while (iterator.hasNext()) {
                        ResourceAssignment next = (ResourceAssignment) iterator.next();
                        splitParts.addAll((IGenericEnumerable)
                                ArrayHelper.toList(
                                        next.getSplitParts().toArray()));
                    }
                } finally {
                    // Iterators that implement Disposable are disposed even when the loop throws.
                    // Every iteration in this class closes its iterator the same way.
                    if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class)) ((Disposable) iterator).dispose();
                }
            }
            if (splitParts.size() == 0) {
                parts.addItem(new SplitPart(getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy(), getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy(), 0));
            } else {
                addSplitParts(parts, splitParts);
            }
        }
    }

    /**
     * Roll up calculated cost information from all child tasks
     * to the current task.
     */
    final void rollUpCosts() {
        // Only summary tasks total their children. A leaf task keeps its own costs and returns at
        // once, which also ends the recursion.
        if (!getTypedField(Boolean.class, Tsk.IS_SUMMARY.Clone())) {
            return;
        }
        // dataRange.beginCostRollup runs before the loop. Each sum below adds a child's value to
        // whatever this task holds at that moment.
        dataRange.beginCostRollup(this);
        {
            Iterator<Task> iterator = getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    Task child = (Task) iterator.next();
                    // Recursing first makes each child a finished subtotal before it is added, so
                    // a grandchild's cost reaches this task through its parent. Inactive children
                    // are still rolled up themselves but are left out of these sums.
                    child.rollUpCosts();
                    if (child.getTypedField(NullableBool.class, Tsk.IS_ACTIVE.Clone()).getValue()) {
                        // Five cost fields are summed the same way with CostValue.sum. For
                        // example, a task COST of 100 and an active child COST of 40 store 140
                        // before the next child is read.
                        setCostFieldTyped(CostValue.class, Tsk.COST.Clone(),
                                CostValue.sum(
                                        getCostFieldTyped(CostValue.class, Tsk.COST.Clone()),
                                        child.getCostFieldTyped(CostValue.class, Tsk.COST.Clone())).value());
                        setCostFieldTyped(CostValue.class, Tsk.ACTUAL_COST.Clone(),
                                CostValue.sum(
                                        getCostFieldTyped(CostValue.class, Tsk.ACTUAL_COST.Clone()),
                                        child.getCostFieldTyped(CostValue.class, Tsk.ACTUAL_COST.Clone())).value());
                        setCostFieldTyped(CostValue.class, Tsk.REMAINING_COST.Clone(),
                                CostValue.sum(
                                        getCostFieldTyped(CostValue.class, Tsk.REMAINING_COST.Clone()),
                                        child.getCostFieldTyped(CostValue.class, Tsk.REMAINING_COST.Clone())).value());
                        setCostFieldTyped(CostValue.class, Tsk.ACTUAL_OVERTIME_COST.Clone(),
                                CostValue.sum(
                                        getCostFieldTyped(CostValue.class, Tsk.ACTUAL_OVERTIME_COST.Clone()),
                                        child.getCostFieldTyped(CostValue.class, Tsk.ACTUAL_OVERTIME_COST.Clone())).value());
                        setCostFieldTyped(CostValue.class, Tsk.REMAINING_OVERTIME_COST.Clone(),
                                CostValue.sum(
                                        getCostFieldTyped(CostValue.class, Tsk.REMAINING_OVERTIME_COST.Clone()),
                                        child.getCostFieldTyped(CostValue.class, Tsk.REMAINING_OVERTIME_COST.Clone())).value());
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        // endCostRollup runs once all children are summed, and finishRollup follows it.
        costRollup.endCostRollup(this);
        costRollup.finishRollup(this);
    }

    /**
     * Roll up calculated work information from all child tasks
     * to the current task.
     */
    final void rollUpWork() {
        // Only summary tasks roll up work. A leaf returns at once and ends the recursion.
        if (!getTypedField(Boolean.class, Tsk.IS_SUMMARY.Clone())) {
            return;
        }
        // dataRange.beginDurationRollup runs before any child value is added.
        dataRange.beginDurationRollup(this);
        // Two running totals start at zero in the project's duration format. duration collects the
        // children's ACTUAL_DURATION and duration2 their DURATION, and both go to
        // durationRollup.endRollup.
        Duration duration = getParentProject().getDuration(0.0, getParentProject().get(Prj.DURATION_FORMAT.Clone())).Clone();
        Duration duration2 = getParentProject().getDuration(0.0, getParentProject().get(Prj.DURATION_FORMAT.Clone())).Clone();
        {
            Iterator<Task> iterator = getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    Task child = (Task) iterator.next();
                    // These durations are read from every child, active or not, before
                    // child.rollUpWork runs. The work fields below are read after the child's own
                    // rollup.
                    duration.add(child.getTypedField(Duration.class, Tsk.ACTUAL_DURATION.Clone()).Clone()).CloneTo(duration);
                    duration2.add(child.getTypedField(Duration.class, Tsk.DURATION.Clone()).Clone()).CloneTo(duration2);
                    child.rollUpWork();
                    // Work is added only from children that are active and have positive WORK. A
                    // child with zero WORK adds none of its actual, remaining or overtime work
                    // either.
                    if (TimeInterval.greaterThan(child.getTypedField(Duration.class, Tsk.WORK.Clone()).getTicks(), TimeInterval.ZERO) && child.getTypedField(NullableBool.class, Tsk.IS_ACTIVE.Clone()).getValue()) {
                        // Each of the seven work fields adds the child's ticks to this task's
                        // ticks and converts the sum with toWorkDuration. For example, 16 hours on
                        // the task plus 8 on a child store 24 hours.
                        setTypedField(Duration.class, Tsk.WORK.Clone(), getParentProject().toWorkDuration(TimeInterval.add(getTypedField(Duration.class, Tsk.WORK.Clone()).getTicks(), child.getTypedField(Duration.class, Tsk.WORK.Clone()).getTicks()).copy()).Clone());
                        setTypedField(Duration.class, Tsk.ACTUAL_WORK.Clone(), getParentProject().toWorkDuration(TimeInterval.add(getTypedField(Duration.class, Tsk.ACTUAL_WORK.Clone()).getTicks(), child.getTypedField(Duration.class, Tsk.ACTUAL_WORK.Clone()).getTicks()).copy()).Clone());
                        setTypedField(Duration.class, Tsk.REMAINING_WORK.Clone(), getParentProject().toWorkDuration(TimeInterval.add(getTypedField(Duration.class, Tsk.REMAINING_WORK.Clone()).getTicks(), child.getTypedField(Duration.class, Tsk.REMAINING_WORK.Clone()).getTicks()).copy()).Clone());
                        setTypedField(Duration.class, Tsk.OVERTIME_WORK.Clone(), getParentProject().toWorkDuration(TimeInterval.add(getTypedField(Duration.class, Tsk.OVERTIME_WORK.Clone()).getTicks(), child.getTypedField(Duration.class, Tsk.OVERTIME_WORK.Clone()).getTicks()).copy()).Clone());
                        setTypedField(Duration.class, Tsk.ACTUAL_OVERTIME_WORK.Clone(), getParentProject().toWorkDuration(TimeInterval.add(getTypedField(Duration.class, Tsk.ACTUAL_OVERTIME_WORK.Clone()).getTicks(), child.getTypedField(Duration.class, Tsk.ACTUAL_OVERTIME_WORK.Clone()).getTicks()).copy()).Clone());
                        setTypedField(Duration.class, Tsk.REMAINING_OVERTIME_WORK.Clone(), getParentProject().toWorkDuration(TimeInterval.add(getTypedField(Duration.class, Tsk.REMAINING_OVERTIME_WORK.Clone()).getTicks(), child.getTypedField(Duration.class, Tsk.REMAINING_OVERTIME_WORK.Clone()).getTicks()).copy()).Clone());
                        setTypedField(Duration.class, Tsk.REGULAR_WORK.Clone(), getParentProject().toWorkDuration(TimeInterval.add(getTypedField(Duration.class, Tsk.REGULAR_WORK.Clone()).getTicks(), child.getTypedField(Duration.class, Tsk.REGULAR_WORK.Clone()).getTicks()).copy()).Clone());
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        // endRollup receives clones of both totals, and scheduleRules then runs on the values just
        // written.
        durationRollup.endRollup(this, duration.Clone(), duration2.Clone());
        taskCalculator.scheduleRules(this);
    }

    /**
     * Derives the task dates from the dates of its assignments.
     */
    final void updateAssignmentDates() {
        // Summary tasks take their dates from children, so only leaf tasks derive dates from their
        // assignments.
        if (getTypedField(Boolean.class, Tsk.IS_SUMMARY.Clone())) {
            return;
        }
        // A fresh WorkAdjustments is used here instead of the shared static one. Its
        // computeWorkBucket maps each assignment start and actual start before they are compared.
        WorkAdjustments adjustments = new WorkAdjustments();
        // All accumulators start as EMPTY. For minStart, maxFinish and minActualStart, EMPTY
        // counts as not yet set, so the first assignment seen always fills them.
        DateValue minStart = DateValue.EMPTY.copy();
        DateValue maxFinish = DateValue.EMPTY.copy();
        DateValue minStop = DateValue.EMPTY.copy();
        DateValue minResume = DateValue.EMPTY.copy();
        DateValue minActualStart = DateValue.EMPTY.copy();
        DateValue maxActualFinish = DateValue.EMPTY.copy();
        Iterator<ResourceAssignment> iterator = getAssignments().iterator();
        try {
            while (iterator.hasNext()) {
                ResourceAssignment assignment = (ResourceAssignment) iterator.next();
                // Assignments whose START is EMPTY are skipped entirely and contribute to none of
                // the accumulators.
                if (DateValue.isEqual(assignment.getDateOf(DateValue.class, Asn.START.Clone()), DateValue.EMPTY)) {
                    continue;
                }
                DateValue start = adjustments.computeWorkBucket(assignment, assignment.getDateOf(DateValue.class, Asn.START.Clone()).copy()).copy();
                if (DateValue.isBefore(start, minStart) || DateValue.isEqual(minStart, DateValue.EMPTY)) {
                    // assign writes the receiver into its argument. Here the adjusted start
                    // replaces minStart, so the earliest start seen is kept.
                    start.assign(minStart);
                }
                // Keeps the latest assignment FINISH seen in maxFinish.
                if (DateValue.isAfter(assignment.getDateOf(DateValue.class, Asn.FINISH.Clone()), maxFinish) || DateValue.isEqual(maxFinish, DateValue.EMPTY)) {
                    assignment.getDateOf(DateValue.class, Asn.FINISH.Clone()).assign(maxFinish);
                }
                // minStop and minResume take the assignment's value whenever the running value
                // lies before it, starting from EMPTY.
                if (DateValue.isBefore(minStop, assignment.getDateOf(DateValue.class, Asn.STOP.Clone()))) {
                    assignment.getDateOf(DateValue.class, Asn.STOP.Clone()).assign(minStop);
                }
                if (DateValue.isBefore(minResume, assignment.getDateOf(DateValue.class, Asn.RESUME.Clone()))) {
                    assignment.getDateOf(DateValue.class, Asn.RESUME.Clone()).assign(minResume);
                }
                // An actual start that is not after EMPTY stays EMPTY. A set one goes through
                // computeWorkBucket the same way as the start.
                DateValue actualStart = (DateValue.isAfter(assignment.getDateOf(DateValue.class, Asn.ACTUAL_START.Clone()), DateValue.EMPTY)
                        ? adjustments.computeWorkBucket(assignment, assignment.getDateOf(DateValue.class, Asn.ACTUAL_START.Clone()).copy())
                        : DateValue.EMPTY).copy();
                if (DateValue.isAfter(minActualStart, actualStart) || DateValue.isEqual(minActualStart, DateValue.EMPTY)) {
                    actualStart.assign(minActualStart);
                }

                // maxActualFinish takes the assignment's ACTUAL_FINISH whenever the running value
                // lies before it.
                if (DateValue.isBefore(maxActualFinish, assignment.getDateOf(DateValue.class, Asn.ACTUAL_FINISH.Clone()))) {
                    assignment.getDateOf(DateValue.class, Asn.ACTUAL_FINISH.Clone()).assign(maxActualFinish);
                }
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        // START is written only when some assignment had a start, the constraint type is not 2 and
        // the task type is not 1. FINISH and MANUAL_FINISH only need some assignment finish.
        if (DateValue.isNotEqual(minStart, DateValue.EMPTY) && getTypedField(Integer.class, Tsk.CONSTRAINT_TYPE.Clone()) != 2 &&
                getTypedField(Integer.class, Tsk.TYPE.Clone()) != 1) {
            setDateField(Tsk.START.Clone(), minStart.copy());
        }
        if (DateValue.isNotEqual(maxFinish, DateValue.EMPTY)) {
            setDateField(Tsk.FINISH.Clone(), maxFinish.copy());
            setDateField(Tsk.MANUAL_FINISH.Clone(), maxFinish.copy());
        }
        // Stop and resume are left to updateResumeStop, which uses the assignment values only when
        // some actual start was found. ACTUAL_START and ACTUAL_FINISH are written even when EMPTY,
        // which clears earlier actual dates.
        updateResumeStop(minStop.copy(), minResume.copy(), DateValue.isNotEqual(minActualStart, DateValue.EMPTY));
        setDateField(Tsk.ACTUAL_START.Clone(), minActualStart.copy());
        setDateField(Tsk.ACTUAL_FINISH.Clone(), maxActualFinish.copy());
        // Runs after START, FINISH and the actual dates are written, because updatePercentComplete
        // compares the two pairs.
        updatePercentComplete(minActualStart.copy(), maxActualFinish.copy());
    }

    /**
     * Determines the split parts for this task.
     *
     * @return split parts collection
     */
    private SplitPartCollection buildSplitParts() {
        List<SplitPart> parts = new List<SplitPart>();
        // Milestones and tasks flagged IS_NULL get an empty part list. The collection still
        // carries START.
        if (getTypedField(NullableBool.class, Tsk.IS_MILESTONE.Clone()).getValue() || getTypedField(NullableBool.class, Tsk.IS_NULL.Clone()).getValue()) {
            return new SplitPartCollection(getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy(), parts);
        }
        // A summary task is a single part from START to FINISH with index 0. Assignment splits are
        // not consulted.
        if (getTypedField(Boolean.class, Tsk.IS_SUMMARY.Clone())) {
            SplitPart part = new SplitPart(getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy(), getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy(), 0);
            parts.addItem(part);
            return new SplitPartCollection(getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy(), parts);
        }
        collectSplitParts(parts);
        return new SplitPartCollection(getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy(), parts);
    }

    /**
     * Makes a copy of this task, including child tasks and relationships.
     *
     * @return cloned task
     */
    final Task copyTask() {
        // Children are cloned one level down with deepClone. Each child clone starts with an empty
        // child collection, so grandchildren are not copied.
        Task copy = (Task) deepClone();
        {
            Iterator<Task> iterator = getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    Task child = (Task) iterator.next();
                    copy.getChildren().addAll((Task) child.deepClone());
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }
        }

        {
            // Links from every key of the predecessor map are added to the copy's predecessor
            // list. containsItem skips any link already present, so a link shows up there once.
            Iterator<TaskLink> iterator2 = collectPredecessorLinks().iterator();
            try {
                while (iterator2.hasNext()) {
                    TaskLink link = (TaskLink) iterator2.next();

                    if (!copy.getPredecessorTaskList().containsItem(link)) {
                        copy.getPredecessorTaskList().addItem(link);
                    }

                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator2, Disposable.class))
                    ((Disposable) iterator2).dispose();
            }
        }

        {
            // Successor links are added to the copy's successor list the same way, again skipping
            // links already present.
            Iterator<TaskLink> iterator2 = collectSuccessorLinks().iterator();
            try {
                while (iterator2.hasNext()) {
                    TaskLink link = (TaskLink) iterator2.next();

                    if (!copy.getSuccessorTaskList().containsItem(link)) {
                        copy.getSuccessorTaskList().addItem(link);
                    }

                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator2, Disposable.class))
                    ((Disposable) iterator2).dispose();
            }
        }
        return copy;
    }

    /**
     * Performs a deep copy of this Task.
     *
     * @return Copy of the Task
     */
    public final Object deepClone() {
        // memberwiseClone is Object.clone, which copies field references. Only the child
        // collection and fieldStore are replaced, so assignments, baselines, link lists and the
        // other collections are the same objects in both tasks.
        Task task = (Task) memberwiseClone();
        // The new TaskCollection is owned by the clone and starts empty. copyTask fills it.
        task.setChildren(new TaskCollection(task));
        task.fieldStore = new AttributeStore<Integer>(this.fieldStore);

        return task;
    }

    /**
     * Compares the specified value with the current task.
     *
     * @param other
     *            Task Object to compare.
     * @return True if the specified value is the same as the current task; false
     *         otherwise.
     */
    public final boolean equals(Task other) {
        // Two tasks are equal when their UID fields match; names and all other fields are ignored.
        // null is never equal.
        if (other == null) {
            return false;
        }

        return IntComparer.equals(getTypedField(Integer.class, Tsk.UID.Clone()), other.getTypedField(Integer.class, Tsk.UID.Clone()));
    }

    @Override
    public boolean equals(Object obj) {
        // Casts with TypeCaster.cast and defers to the typed overload, so equality again rests on
        // UID alone.
        return this.equals(com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.cast(obj, Task.class));
    }

    /**
     * Sets IS_EXPANDED on each summary child and recurses into it, so every summary descendant
     * reached through summary children changes. Non-summary children and this task itself are left
     * as they are.
     */
    final void setExpandedState(boolean expanded) {
        {
            Iterator<Task> iterator = getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    Task task1 = (Task) iterator.next();

                    if (task1.getTypedField(Boolean.class, Tsk.IS_SUMMARY.Clone())) {
                        task1.setTypedField(NullableBool.class, Tsk.IS_EXPANDED.Clone(), new NullableBool(expanded));
                        task1.setExpandedState(expanded);
                    }

                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Reads the stored form through getValue and converts it with the descriptor's
     * fromStoredValue, the reverse of the toStoredValue step in set.
     */
    public final <T> T get(Key<T, Integer> key) {
        PropertyDescriptor descriptor = key.getDescriptor();
        return (T) descriptor.fromStoredValue(getValue(descriptor));
    }

    /**
     * String fields are served by getStringFieldCached. Other types try the project field cache,
     * which reports a hit through a one-element out array, and fall back to fieldStore on a miss.
     */
    @Override
    final <T> T getValue(PropertyDescriptor<T, Integer, ?> descriptor) {
        if (descriptor.getValueType() == String.class)
            return (T) getStringFieldCached((PropertyDescriptor) descriptor);
        else {
            Object[] cached = {null};
            boolean flag = tryGetCachedValue(descriptor.getFieldId().intValue(), descriptor.isCustom(), cached);
            Object value = cached[0];

            if (flag)
                return (T) value;
            else
                return fieldStore.get(descriptor);
        }
    }

    /**
     * Collects the tasks below the given task.
     *
     * @param parent Task whose descendants are collected.
     * @return The collected {@link Task}s without the given task.
     */
    static List<Task> collectDescendants(Task parent) {
        // TaskUtils.apply walks from parent and feeds the collector, then parent itself is removed
        // so only tasks below it remain. collectChildTasks and collectAllTasks follow the same
        // steps with their own collectors.
        DescendantCollector collector = new DescendantCollector();
        TaskUtils.apply(parent, collector, 1);
        collector.getTasks().removeItem(parent);

        return collector.getTasks();
    }

    /**
     * Collects child tasks of the specified task.
     *
     * @param task The task to process
     * @return All child tasks
     */
    static List<Task> collectChildTasks(Task task) {
        ChildTasksCollector collector = new ChildTasksCollector();
        TaskUtils.apply(task, collector, 1);
        collector.getTasks().removeItem(task);

        return collector.getTasks();
    }

    /**
     * Collects all tasks below the specified task.
     *
     * @param task The task to process
     * @return All tasks
     */
    static IGenericEnumerable<Task> collectAllTasks(Task task) {
        AllTasksCollector collector = new AllTasksCollector();
        TaskUtils.apply(task, collector, 1);
        collector.getTasks().removeItem(task);

        return collector.getTasks();
    }

    /**
     * Check for contour type that overlaps work.
     *
     * @return Returns true if the contour is an overlapping type.
     */
    private boolean hasOverlappingContour() {
        // Scans resourceAssignments by index and returns true at the first assignment whose
        // WORK_CONTOUR is 8. An empty collection gives false.
        int i = 0;
        while (i < this.resourceAssignments.size()) {
            if (this.resourceAssignments.getAssignmentAt(i).getTypedField(Integer.class, Asn.WORK_CONTOUR.Clone()) == 8) {
                return true;
            }
            i++;
        }

        return false;
    }

    /**
     * Check if there is a single assignment with no resource.
     *
     * @return Returns true if there is a single assignment without a resource.
     */
    final boolean isSingleUnassigned() {
        // getAssignments creates the collection if needed, so the field read after it is not null.
        // The result is true only for exactly one assignment whose RESOURCE is null.
        return ((getAssignments().size() == 1) && ((ResourceAssignment) this.resourceAssignments.getAssignmentAt(0)).getTypedField(Resource.class, Asn.RESOURCE.Clone()) == null
        );
    }

    /**
     * Retrieve assignments associated with the current task.
     *
     * @return The collection of assignments for the current task.
     */
    public final ResourceAssignmentCollection getAssignments() {
        // Created on first access with the current parent project and true, then reused on later
        // calls.
        return this.resourceAssignments != null ? this.resourceAssignments
                : (this.resourceAssignments = new ResourceAssignmentCollection(this.getParentProject(), true));
    }

    /**
     * Retrieve the baseline cost for this task.
     */
    final CostValue getBaselineCost() {
        // Looks up the baseline matched by IndexPredicate(0). When none exists, a new TaskBaseline
        // for this task supplies the cost.
        TaskBaseline baseline = DateCalculator.findFirst(TaskBaseline.class, this.getBaselines(), new IndexPredicate(0));
        if (baseline == null) {
            baseline = new TaskBaseline(this);
        }
        return baseline.getCost();
    }

    /**
     * Sets the duration format and passes it to the first baseline.
     *
     * @param format value to be set
     */
    final void setDurationFormatValue(int format) {
        // The format is stored on the task first. It is then passed to the baseline matched by
        // IndexPredicate(0), but only if both the collection and that baseline exist.
        this.durationFormat = format;
        if (this.getBaselines() != null) {
            TaskBaseline baseline = DateCalculator.findFirst(TaskBaseline.class, this.getBaselines(), new IndexPredicate(0));
            if (baseline != null) {
                baseline.setDurationFormat(format);
            }
        }
    }

    /**
     * Retrieve Baselines for this task.
     */
    public final TaskBaselineCollection getBaselines() {
        return this.baselines;
    }

    /**
     * Baselines for this task.
     */
    public final void setBaselines(TaskBaselineCollection baselines) {
        this.baselines = baselines;
    }

    final IGenericDictionary<Integer, byte[]> getNotesRtfData() {
        return this.notesRtfData;
    }

    final IGenericDictionary<Integer, byte[]> getNotesTextData() {
        return this.notesTextData;
    }

    /**
     * Check if the finish lies past a set deadline.
     */
    final boolean hasValidDeadline() {
        // True only when DEADLINE is set and FINISH is on or after it. For example, with a Friday
        // deadline a Friday or Monday finish gives true and a Thursday finish gives false; no
        // deadline always gives false.
        if (DateValue.isAfter(getDateFieldTyped(DateValue.class, Tsk.DEADLINE.Clone()), DateValue.EMPTY)
                && DateValue.isAfterOrSame(getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()),
                getDateFieldTyped(DateValue.class, Tsk.DEADLINE.Clone()))) {
            return true;
        }

        return false;
    }

    /**
     * Retrieve or build split parts for this task.
     */
    final SplitPartCollection getSplitPartsOrBuild() {
        // Unlike getSplitParts, this builds a fresh collection on every call while the cache is
        // empty and never stores it.
        SplitPartCollection collection = this.splitParts;
        if (this.splitParts == null) {
            collection = this.buildSplitParts();
        }

        return collection;
    }

    /**
     * Retrieves a field value through the parent project's field cache.
     */
    final boolean tryGetCachedValue(int fieldTypeID, boolean isCustom, Object[] resultOut) {
        // The out slot is cleared first so a caller never reads a stale value. Without a parent
        // project the method returns false and leaves the slot null.
        resultOut[0] = null;
        {
            return (this.getParentProject() != null) && this.getParentProject().getFieldCache()
                    .tryGetValue(this, fieldTypeID, isCustom, resultOut);
        }
    }

    /**
     * Retrieves the calendar of this task, the project calendar or a standard calendar.
     */
    final Calendar getCalendarOrStandard() {
        // Falls back in order: the task's CALENDAR, then the project's CALENDAR, then a new
        // standard calendar. The project calendar is assigned to calendar inside the condition, so
        // when it is non-null the second branch returns it. With no project, a task without its
        // own calendar gets the standard one.
        Calendar calendar = this.getTypedField(Calendar.class, Tsk.CALENDAR.Clone());
        return (((calendar == null) && (this.getParentProject() != null)) &&
                (((calendar = this.getParentProject().get(Prj.CALENDAR.Clone())) == null))) ?
                Calendar.makeStandardCalendar() :
                (calendar == null ? Calendar.makeStandardCalendar() : calendar);
    }

    /**
     * Gets an index for this task.
     */
    final int getWbsIndex() {
        return wbsIndex;
    }

    /**
     * Sets an index for this task.
     */
    final void setWbsIndex(int index) {
        wbsIndex = index;
    }

    /**
     * Retrieve the child tasks associated with the current task.
     *
     * @return The collection of child tasks for the current task.
     */
    public final TaskCollection getChildren() {
        return children;
    }

    /**
     * Sets the child tasks associated with the current task.
     *
     * @param children The collection of child tasks to be set
     *                 for the current task.
     */
    final void setChildren(TaskCollection children) {
        this.children = children;
    }

    /**
     * Check if the constraint date is unset.
     */
    final boolean hasConstraintDate() {
        // Returns true when CONSTRAINT_DATE equals EMPTY, that is, when no constraint date has
        // been set.
        return DateValue.isEqual(getDateFieldTyped(DateValue.class, Tsk.CONSTRAINT_DATE.Clone()), DateValue.EMPTY);
    }

    /**
     * Converts a time interval to a duration in the time unit of the task duration.
     *
     * @param interval Time interval to convert
     * @return Converted duration
     */
    final Duration getDurationFromWork(TimeInterval interval) {
        // Uses the time unit of the current DURATION. An interval converted while the duration is
        // held in days is therefore expressed in days.
        return getParentProject().toFormattedDuration(interval.copy(), getTypedField(Duration.class, Tsk.DURATION.Clone()).getTimeUnit());
    }

    @Override
    public final ExtendedAttributeCollection getExtendedAttributes() {
        return this.extendedAttributes;
    }

    /**
     * Sets the extended attributes of this task.
     *
     * @param collection collection to set
     */
    final void setExtendedAttributes(ExtendedAttributeCollection collection) {
        extendedAttributes = collection;
    }

    /**
     * Set the OutlineLevel property value
     *
     * @param level New value of the property
     */
    final void setOutlineLevel(int level) {
        this.outlineLevel = level;
    }

    @Override
    public final IGenericEnumerable<IAssignable> getItems() {
        // Builds a new list on each call and copies the children into it, so adding to or removing
        // from the result leaves the child collection unchanged.
        List<IAssignable> items = new List<IAssignable>();
        Iterator<Task> iterator = getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                items.addItem((Task) iterator.next());
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }

        return (IGenericEnumerable<IAssignable>) items;
    }

    /**
     * Finds the link whose successor task has the earliest set early start.
     *
     * @param links Collection of links to successor tasks
     * @return The found link, or null if no successor has a set early start.
     */
    static TaskLink findEarliestLink(IGenericEnumerable<TaskLink> links) {
        // The first link is the starting candidate. A later link replaces it only when its
        // successor has a set EARLY_START earlier than the candidate's. Example: successors
        // starting Wednesday, Monday and Tuesday give the Monday link. An empty input gives null,
        // and so does a final candidate whose successor has no EARLY_START.
        TaskLink earliest = null;
        {
            Iterator<TaskLink> iterator = links.iterator();
            try {
                while (iterator.hasNext()) {
                    TaskLink link = (TaskLink) iterator.next();
                    if (earliest == null) {
                        earliest = link;
                    }

                    if ((DateValue.isAfter(earliest.getSuccTask().getDateFieldTyped(DateValue.class, Tsk.EARLY_START.Clone()), link.getSuccTask().getDateFieldTyped(DateValue.class, Tsk.EARLY_START.Clone()))) && (DateValue.isNotEqual(link.getSuccTask().getDateFieldTyped(DateValue.class, Tsk.EARLY_START.Clone()), DateValue.EMPTY)
                    )) {
                        earliest = link;
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }
        }

        if ((earliest != null) && (DateValue.isNotEqual(earliest.getSuccTask().getDateFieldTyped(DateValue.class, Tsk.EARLY_START.Clone()), DateValue.EMPTY))) {
            return earliest;
        }

        return null;
    }

    /**
     * Check if the task has no project or no assignments.
     */
    final boolean isEmptyNetwork() {
        {
            // A task with no project counts as empty. Otherwise the filtered assignment list
            // decides, which reads resourceAssignments directly.
            if (getParentProject() == null) {
                return true;
            }
            {
                return getAssignmentList().size() == 0;
            }
        }
    }

    /**
     * Indicates if the predecessor link lists for the types 0, 1 and 3 are empty.
     *
     * @return Returns true if there are no such links.
     */
    final boolean hasNoLinks() {
        {
            // Only keys 0, 1 and 3 are checked, so links under key 2 do not count. get_Item
            // depends on the map having been seeded with these keys.
            return (
                    (this.getPredecessorLinkMap().get_Item(0).size() == 0) &&
                            (this.getPredecessorLinkMap().get_Item(1).size() == 0)) &&
                    (this.getPredecessorLinkMap().get_Item(3).size() == 0);
        }
    }

    /**
     * Set the EarlyStart property value
     *
     * @param value New value of the property
     */
    final void setEarlyStart(DateValue value) {
        // A copy is stored, so later changes to the caller's DateValue do not reach this task. A
        // null argument throws.
        this.earlyStart = value.copy();
    }

    /**
     * Set the EarlyFinish property value
     *
     * @param value New value of the property
     */
    final void setEarlyFinish(DateValue value) {
        this.earlyFinish = value.copy();
    }

    /**
     * Retrieve the outline codes associated with the current task.
     *
     * @return The collection of outline codes for the current task.
     */
    public final OutlineCodeCollection getOutlineCodes() {
        return this.outlineCodes;
    }

    /**
     * Set the outline codes.
     */
    public final void setOutlineCodes(OutlineCodeCollection outlineCodes) {
        this.outlineCodes = outlineCodes;
    }

    /**
     * Retrieve the parent Project associated with this current task.
     *
     * @return The parent Project that owns this current task.
     */
    public final Project getParentProject() {
        return this.parentProject;
    }

    /**
     * Sets the parent Project to which this current task belongs to.
     *
     * @param project Project that owns the current task.
     */
    final void setParentProject(Project project) {
        this.parentProject = project;
    }

    /**
     * Retrieve the parent task that is associated with current task.
     *
     * @return The parent Task.
     */
    public final Task getParentTask() {
        return parentTask;
    }

    /**
     * Sets the parent task that is associated with current task.
     *
     * @param parent The parent task of current task.
     */
    final void setParentTask(Task parent) {
        // A null parent resets parentUid to -1 and clears hasParentUid. Otherwise the parent's UID
        // is copied through setParentUid, which sets the flag.
        this.parentTask = parent;
        if (this.parentTask == null) {
            this.parentUid = -1;
            this.hasParentUid = false;
        } else {
            this.setParentUid(parentTask.getTypedField(Integer.class, Tsk.UID.Clone()));
        }
    }

    /**
     * Parent task UID.
     */
    final int getParentUid() {
        return parentUid;
    }

    /**
     * Parent task UID.
     */
    final void setParentUid(int uid) {
        // Always sets hasParentUid, including for -1. That is why callers that mean no parent
        // clear the flag afterwards.
        this.parentUid = uid;
        this.hasParentUid = true;
    }

    /**
     * Retrieve the list of predecessor links of this task.
     *
     * @return The list of links.
     */
    final List<TaskLink> getPredecessorTaskList() {
        // Returns the list held in the successorLinks field, the one setPredecessorTaskList writes
        // and copyTask fills with predecessor links.
        return successorLinks;
    }

    /**
     * Set the predecessor task list.
     *
     * @param links List to set
     */
    private void setPredecessorTaskList(List<TaskLink> links) {
        successorLinks = links;
    }

    /**
     * Collects all predecessor links into a single list.
     *
     * @return All predecessor links
     */
    final List<TaskLink> collectPredecessorLinks() {
        // Flattens the lists under every map key into a new list. Changing the result leaves the
        // map untouched.
        List<TaskLink> links = new List<TaskLink>();
        {
            Iterator<List<TaskLink>> iterator = getPredecessorLinkMap().values().iterator();
            try {
                while (iterator.hasNext()) {
                    List<TaskLink> link = iterator.next();
                    links.addAll((IGenericEnumerable<? extends TaskLink>) link);
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }
        }
        return links;
    }

    /**
     * Provides access to the associated predecessor tasks.
     */
    public final TaskCollection getPredecessors() {
        // Gathers each link's predecessor task across all map keys. A task reached through two
        // links appears twice. The result is wrapped in a TaskCollection owned by this task and
        // built with true.
        IGenericList<Task> tasks = new List<Task>();
        {
            Iterator<List<TaskLink>> iterator = getPredecessorLinkMap().values().iterator();
            try {
                while (iterator.hasNext()) {
                    List<TaskLink> pair = iterator.next();

                    {
                        Iterator<TaskLink> iterator2 = pair.iterator();
                        try {
                            while (iterator2.hasNext()) {
                                TaskLink link = (TaskLink) iterator2.next();

                                tasks.addItem(link.getPredTask());
                            }
                        } finally {
                            if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator2, Disposable.class))
                                ((Disposable) iterator2).dispose();
                        }
                    }

                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }
        }
        return new TaskCollection(this, true, tasks);
    }

    /**
     * Retrieve the predecessor links of this task by link type.
     *
     * @return The predecessor links.
     */
    final Dictionary<Integer, List<TaskLink>> getPredecessorLinkMap() {
        return predecessorLinks;
    }

    /**
     * The map of predecessor links.
     *
     * @param links The map to be set
     */
    private void setPredecessorLinkMap(Dictionary<Integer, List<TaskLink>> links) {
        predecessorLinks = links;
    }

    private void setAuxModel(AuxModel model) {
        {
            auxModel = model;
        }
    }

    /**
     * Retrieve recurring task information associated with this current task.
     *
     * @return The recurring task information. null if current task is
     * not a recurring summary task.
     */
    public final RecurringTaskInfo getRecurringInfo() {
        // Returns the stored info only when IS_RECURRING is true and the task is a summary. In
        // every other case it returns null, even if recurringInfo is set.
        return getTypedField(NullableBool.class, Tsk.IS_RECURRING.Clone()).getValue()
                && getTypedField(Boolean.class, Tsk.IS_SUMMARY.Clone()) ? recurringInfo
                : null;
    }

    /**
     * Sets the recurring task information.
     */
    final void setRecurringInfo(RecurringTaskInfo info) {
        recurringInfo = info;
    }

    /**
     * Returns the split parts of this task, building them on first use.
     *
     * @return The split parts of this task.
     */
    public final SplitPartCollection getSplitParts() {
        // Builds on the first call and caches the result, so later calls return the same
        // collection until setSplitParts replaces it.
        return splitParts != null ? splitParts : (splitParts = buildSplitParts());
    }

    final void setSplitParts(SplitPartCollection parts) {
        this.splitParts = parts;
    }

    /**
     * Check if the ActualStart field is set.
     */
    final boolean hasActualStart() {
        return DateValue.isAfter(getDateFieldTyped(DateValue.class, Tsk.ACTUAL_START.Clone()),
                DateValue.EMPTY);
    }

    /**
     * Gets a string value for this task.
     */
    final String getStringField(Key<String, Integer> key) {
        // Resolves the key's string descriptor and reads through getStringFieldCached, so the text
        // store and field cache are tried before fieldStore.
        return getStringFieldCached(key.getStringDescriptor());
    }

    /**
     * Gets a string value from the text field store, else from the field cache or the stored fields.
     */
    final String getStringFieldCached(PropertyDescriptor<String, Integer, String> descriptor) {
        // textFieldStore reports through a one-element array. On a miss, getFieldValueOrDefault is
        // called with true, so the project field cache is tried before fieldStore.
        String[] result = {null};
        boolean found = textFieldStore.tryGet(fieldStore, descriptor, result);
        String text = result[0];
        if (found) {
            return text;
        }
        return getFieldValueOrDefault(descriptor, true);
    }

    /**
     * Retrieve the successor task list of this task.
     *
     * @return The list of successor links
     */
    final List<TaskLink> getSuccessorTaskList() {
        // Returns the list held in the predecessorTaskLinks field, the one setSuccessorTaskList
        // writes and copyTask fills with successor links.
        return predecessorTaskLinks;
    }

    /**
     * Set the successor task list.
     *
     * @param links List to be set
     */
    private void setSuccessorTaskList(List<TaskLink> links) {
        predecessorTaskLinks = links;
    }

    /**
     * Collects all successor links into a single list.
     *
     * @return All successor links
     */
    final List<TaskLink> collectSuccessorLinks() {
        // Flattens every successor map entry into a new list, mirroring collectPredecessorLinks.
        List<TaskLink> links = new List<TaskLink>();
        {
            Iterator<List<TaskLink>> iterator = getSuccessorLinkMap().values().iterator();
            try {
                while (iterator.hasNext()) {
                    List<TaskLink> link = iterator.next();

                    links.addAll((IGenericEnumerable<? extends TaskLink>) link);
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }
        }
        return links;
    }

    /**
     * Retrieve the collection of successor tasks.
     *
     * @return The collection of successor tasks.
     */
    public final TaskCollection getSuccessors() {
        // Gathers each link's successor task across all map keys, keeping duplicates. The result
        // is wrapped in a TaskCollection owned by this task.
        IGenericList<Task> tasks = new List<Task>();
        {
            Iterator<List<TaskLink>> iterator = getSuccessorLinkMap().values().iterator();
            try {
                while (iterator.hasNext()) {
                    List<TaskLink> pair = iterator.next();
                    {
                        Iterator<TaskLink> iterator2 = pair.iterator();

                        try {
                            while (iterator2.hasNext()) {
                                TaskLink link = iterator2.next();

                                tasks.addItem(link.getSuccTask());
                            }
                        } finally {
                            if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator2, Disposable.class))
                                ((Disposable) iterator2).dispose();
                        }
                    }

                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }
        }
        return new TaskCollection(this, true, tasks);
    }

    /**
     * Retrieve the successor link map.
     *
     * @return The collection of successor links.
     */
    final Dictionary<Integer, List<TaskLink>> getSuccessorLinkMap() {
        return successorLinkMap;
    }

    /**
     * Set the successor link map property value
     *
     * @param links New value of the property
     */
    private void setSuccessorLinkMap(Dictionary<Integer, List<TaskLink>> links) {
        successorLinkMap = links;
    }

    /**
     * Set the LateStart property value
     *
     * @param value New value of the property
     */
    final void setLateStart(DateValue value) {
        lateStart = value.copy();
    }

    /**
     * Returns the scheduling strategy for this task.
     */
    final ScheduleStrategy createScheduler() {
        // Picks a scheduling strategy from TYPE. For 0 it is EffortDrivenStrategy or
        // FixedUnitsStrategy, and for 1 FixedDurationEffortStrategy or FixedDurationStrategy,
        // depending on IS_EFFORT_DRIVEN. For 2 it is FixedWorkStrategy, and any other value gives
        // EffortDrivenStrategy.
        final int typeIndex = getTypedField(Integer.class, Tsk.TYPE.Clone());
        switch (typeIndex) {
            case 0:
                if (getTypedField(NullableBool.class, Tsk.IS_EFFORT_DRIVEN.Clone()).getValue()) {
                    return new EffortDrivenStrategy(this);
                }
                return new FixedUnitsStrategy(this);
            case 1:
                if (getTypedField(NullableBool.class, Tsk.IS_EFFORT_DRIVEN.Clone()).getValue()) {
                    return new FixedDurationEffortStrategy(this);
                }
                return new FixedDurationStrategy(this);
            case 2:
                return new FixedWorkStrategy(this);
            default:
                return new EffortDrivenStrategy(this);
        }
    }

    /**
     * Gets the work value for this task.
     */
    final double getWorkValue() {
        return workValue;
    }

    /**
     * Sets the work value for this task.
     */
    final void setWorkValue(double value) {
        workValue = value;
    }

    /**
     * Sets timephased data for this task.
     */
    public final void setTimephasedData(TimephasedDataCollection col) {
        timephasedData = col;
    }

    /**
     * Retrieve the assignments for the current task.
     *
     * @return The list of assignments for the current task.
     */
    final List<ResourceAssignment> getAssignmentList() {
        // Filters the raw resourceAssignments field with AssignmentFilter. Unlike getAssignments,
        // it does not create the collection when it is still null.
        return DateCalculator.where(this.resourceAssignments, new AssignmentFilter(this));
    }

    /**
     * Filters resourceAssignments with ActiveAssignmentFilter; the inactive list below uses
     * InactiveAssignmentFilter.
     */
    final List<ResourceAssignment> getActiveAssignmentList() {
        return DateCalculator.where(this.resourceAssignments, new ActiveAssignmentFilter(this));
    }

    /**
     * Gets the list of inactive assignments associated with the current task.
     *
     * @return The list of inactive assignments
     */
    final List<ResourceAssignment> getInactiveAssignmentList() {
        return DateCalculator.where(this.resourceAssignments, new InactiveAssignmentFilter(this));
    }

    /**
     * Retrieves the specified field, first from the project's field cache if
     * requested, else from the stored fields.
     *
     * @return The value of the specified task field.
     */
    final <T> T getFieldValueOrDefault(PropertyDescriptor<T, Integer, ?> descriptor, boolean isCustom) {
        PropertyDescriptor<T, Integer, ?> desc = descriptor;
        boolean isCust = isCustom;
        Object[] cached = {null};
        // The cache is tried only when isCustom is true. The descriptor's own isCustom flag is
        // what the cache receives, and a miss or a false argument reads fieldStore.
        return ((isCust && tryGetCachedValue(desc.getFieldId().intValue(), desc.isCustom(), cached)) ?
                (T) cached[0] : fieldStore.get(desc));
    }

    /**
     * Return true if this Task has children
     */
    @Override
    public final boolean hasChildren() {
        return getChildren().size() > 0;
    }

    /**
     * Check if the constraint type is a fixed type.
     */
    final boolean isFixedConstraint() {
        // && binds tighter than ||, so this is true for constraint type 2 in any project, or type
        // 3 only when the project schedules from start. For example, type 3 in a project scheduled
        // from finish gives false.
        return getTypedField(Integer.class, Tsk.CONSTRAINT_TYPE.Clone()) == 2 ||
                getTypedField(Integer.class, Tsk.CONSTRAINT_TYPE.Clone()) == 3 &&
                        getParentProject().get(Prj.SCHEDULE_FROM_START.Clone()).getValue();
    }

    /**
     * Check that no predecessor task is active.
     */
    final boolean hasActivePredecessors() {
        {
            // Returns false as soon as any predecessor task is active. With no predecessor links
            // at all, it returns true.
            Iterator<TaskLink> iterator = collectPredecessorLinks().iterator();
            try {
                while (iterator.hasNext()) {
                    TaskLink link = iterator.next();

                    if (link.getPredTask().getTypedField(NullableBool.class, Tsk.IS_ACTIVE.Clone()).getValue()) {
                        return false;
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }
        }
        return true;
    }

    /**
     * Check that no successor task is active.
     */
    final boolean hasActiveSuccessors() {
        {
            // Returns false as soon as any successor task is active, and true when there are no
            // successor links.
            Iterator<TaskLink> iterator = collectSuccessorLinks().iterator();
            try {
                while (iterator.hasNext()) {
                    TaskLink link = iterator.next();

                    if (link.getSuccTask().getTypedField(NullableBool.class, Tsk.IS_ACTIVE.Clone()).getValue()) {
                        return false;
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }
        }
        return true;
    }

    /**
     * Check if the specified assignment is the only one on task.
     *
     * @param assignment The assignment to check
     * @return Returns true if the assignment passed in is the only one.
     */
    final boolean isOnlyAssignment(ResourceAssignment assignment) {
        // Without a project it answers false. Otherwise the filtered list must hold exactly one
        // assignment equal to the argument.
        if (getParentProject() == null) {
            return false;
        }

        List<ResourceAssignment> assignments = getAssignmentList();

        return (assignments.size() == 1) &&
                ((((ResourceAssignment) assignments.get(0)).equals(assignment)));
    }

    /**
     * Compute hashCode for this task.
     */
    @Override
    public int hashCode() {
        // Mixes UID and, when present, NAME. For example, UID 5 with no name gives 17*31+5 = 532;
        // with name "A" it gives 532*31+65 = 16557.
        int hash = 17;
        hash = (hash * 31) + getTypedField(Integer.class, Tsk.UID.Clone());
        {
            if (getStringField(Tsk.NAME.Clone()) != null)
                hash = ((hash * 31) + (getStringField(Tsk.NAME.Clone()).hashCode() ));
        }

        return hash;
    }

    /**
     * Initializes default field values for NullableBool fields.
     */
    private void initFieldDefaults() {
        {
            // The first group is created with nullable set to true and defaults to false, except
            // for LEVEL_ASSIGNMENTS, LEVELING_CAN_SPLIT and IS_PUBLISHED, which default to true.
            final boolean nullable = true;
            this.fieldStore.put(Tsk.IS_NULL.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(false, nullable)));
            this.fieldStore.put(Tsk.IS_RESUME_VALID.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(false, nullable)));
            this.fieldStore.put(Tsk.IS_EFFORT_DRIVEN.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(false, nullable)));
            this.fieldStore.put(Tsk.IS_RECURRING.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(false, nullable)));
            this.fieldStore.put(Tsk.IS_OVERALLOCATED.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(false, nullable)));
            this.fieldStore.put(Tsk.IS_ESTIMATED.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(false, nullable)));
            this.fieldStore.put(Tsk.IS_MILESTONE.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(false, nullable)));
            this.fieldStore.put(Tsk.IS_CRITICAL.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(false, nullable)));
            this.fieldStore.put(Tsk.IS_SUBPROJECT_READ_ONLY.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(false, nullable)));
            this.fieldStore.put(Tsk.LEVEL_ASSIGNMENTS.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(true, nullable)));
            this.fieldStore.put(Tsk.LEVELING_CAN_SPLIT.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(true, nullable)));
            this.fieldStore.put(Tsk.IGNORE_RESOURCE_CALENDAR.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(false, nullable)));
            this.fieldStore.put(Tsk.HIDE_BAR.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(false, nullable)));
            this.fieldStore.put(Tsk.IS_ROLLUP.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(false, nullable)));
            this.fieldStore.put(Tsk.IS_PUBLISHED.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(true, nullable)));

            // The second group is created with nullable set to false. IS_ACTIVE starts true and
            // the other three start false.
            final boolean notNullable = false;
            this.fieldStore.put(Tsk.IS_MANUAL.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(false, notNullable)));
            this.fieldStore.put(Tsk.IS_EXPANDED.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(false, notNullable)));
            this.fieldStore.put(Tsk.DISPLAY_AS_SUMMARY.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(false, notNullable)));
            this.fieldStore.put(Tsk.IS_ACTIVE.Clone(), new PropertyEntry(Task.class,
                            NullableBool.class,
                            new NullableBool(true, notNullable)));
        }
    }

    /**
     * Applies project-defined default values to newly added tasks.
     */
    private void applyNewTaskDefaults() {
        // Copies the project's manual setting onto the task when new tasks are manual. When the
        // project says otherwise, IS_MANUAL keeps its false default.
        if (getParentProject().get(Prj.NEW_TASKS_ARE_MANUAL.Clone()).getValue()) {
            setTypedField(NullableBool.class, Tsk.IS_MANUAL.Clone(), new NullableBool(NullableBool.to_Boolean(
                    getParentProject().get(Prj.NEW_TASKS_ARE_MANUAL.Clone())), false));
        }
        // Root-level tasks with no parent stop here. Only a task under a parent gets a duration,
        // dates, manual dates and a new assignment collection.
        if (parentTask == null) {
            return;
        }
        // DURATION is set before scheduling because the start-to-finish and finish-to-start
        // calculations below read it.
        setTypedField(Duration.class, Tsk.DURATION.Clone(), getParentProject().toDefaultDuration(TimeInterval.ofDays(8.0).copy()).Clone());
        taskCalculator.applyDuration(this);
        if (getParentProject().get(Prj.SCHEDULE_FROM_START.Clone()).getValue()) {
            // When scheduling from start, a child of the root task starts at the next work start
            // after the root's START, measured on this task's calendar. A deeper child starts at
            // its parent's START unchanged.
            DateValue start = ((parentTask.parentTask == null)
                    ? getCalendarOrStandard().findNextWorkStart(parentTask.getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy())
                    : parentTask.getDateFieldTyped(DateValue.class, Tsk.START.Clone())).copy();
            setDateField(Tsk.START.Clone(), start.copy());
            scheduleFinishFromStart();
        } else {
            // When scheduling from finish, the task takes its parent's FINISH. If the parent is
            // the project's root task, that finish is replaced by the parent's START plus this
            // task's DURATION on this task's calendar.
            DateValue finish = parentTask.getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy();
            if (getParentProject().getRootTask().equals(parentTask)) {
                getCalendarOrStandard().addTime(parentTask.getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy(),
                        this.getTypedField(Duration.class, Tsk.DURATION.Clone()).Clone())
                        .assign(finish);
            }
            setDateField(Tsk.FINISH.Clone(), finish.copy());
            scheduleStartFromFinish();
        }
        new NewTaskInitializer().apply(this);
        // Manual dates are set after scheduling so that an automatic task copies the dates just
        // computed.
        updateManualDates();
        // Ends by replacing the assignment collection with a new one for the parent project.
        this.resourceAssignments = new ResourceAssignmentCollection(getParentProject(), true);
    }

    /**
     * Applies project defaults to new tasks.
     */
    private void applyProjectDefaults() {
        // Copies the project's duration format, estimated and effort-driven flags, fixed cost
        // accrual and default work value. It also sets priority to 500, leveling delay format to
        // 5, and turns on IS_EXPANDED and IS_ACTIVE.
        setTypedField(Integer.class, Tsk.DURATION_FORMAT.Clone(), getParentProject().get(Prj.DURATION_FORMAT.Clone()));
        setTypedField(Integer.class, Tsk.PRIORITY.Clone(), 500);
        setTypedField(Integer.class, Tsk.LEVELING_DELAY_FORMAT.Clone(), 5);
        setTypedField(NullableBool.class, Tsk.IS_ESTIMATED.Clone(), getParentProject().get(Prj.NEW_TASKS_ESTIMATED.Clone()).Clone());
        setTypedField(NullableBool.class, Tsk.IS_EFFORT_DRIVEN.Clone(), getParentProject().get(Prj.NEW_TASKS_EFFORT_DRIVEN.Clone()).Clone());
        setTypedField(Integer.class, Tsk.FIXED_COST_ACCRUAL.Clone(), getParentProject().get(Prj.DEFAULT_FIXED_COST_ACCRUAL.Clone()));
        setTypedField(NullableBool.class, Tsk.IS_EXPANDED.Clone(), new NullableBool(true));
        setTypedField(Duration.class, Tsk.WORK_VARIANCE.Clone(), getParentProject().getDefaultWorkValue().Clone());
        setTypedField(NullableBool.class, Tsk.IS_ACTIVE.Clone(), new NullableBool(true));
    }

    private static Dictionary<Integer, List<TaskLink>> createLinkMap() {
        // Seeds keys 1, 0, 3 and 2 with their own empty lists. Each task gets a separate map, so
        // links are never shared through these lists.
        Dictionary<Integer, List<TaskLink>> dictionary = new Dictionary<Integer, List<TaskLink>>();
        dictionary.addItem(1, new List<TaskLink>());
        dictionary.addItem(0, new List<TaskLink>());
        dictionary.addItem(3, new List<TaskLink>());
        dictionary.addItem(2, new List<TaskLink>());

        return dictionary;
    }

    private static Dictionary<Integer, List<TaskLink>> createSuccessorLinkMap() {
        // Builds a second, independent map with the same four keys for successor links.
        Dictionary<Integer, List<TaskLink>> dictionary = new Dictionary<Integer, List<TaskLink>>();
        dictionary.addItem(1, new List<TaskLink>());
        dictionary.addItem(0, new List<TaskLink>());
        dictionary.addItem(3, new List<TaskLink>());
        dictionary.addItem(2, new List<TaskLink>());

        return dictionary;
    }

    final boolean isComplete() {
        // True when either PERCENT_COMPLETE or PERCENT_WORK_COMPLETE is exactly 100.
        return getTypedField(Integer.class, Tsk.PERCENT_COMPLETE.Clone()) == 100 ||
                getTypedField(Integer.class, Tsk.PERCENT_WORK_COMPLETE.Clone()) == 100;
    }

    final boolean hasLinks() {
        // Builds both flattened lists and checks whether either one is non-empty.
        return collectPredecessorLinks().size() > 0 || collectSuccessorLinks().size() > 0;
    }

    final boolean isExpandedFlag() {
        // Reports hasParentUid, which setParentUid sets and setParentTask(null) clears.
        return this.hasParentUid;
    }

    final boolean isRootTask() {
        // A task counts as root when it has no parent task, whatever its outline level.
        return parentTask == null;
    }

    protected Object memberwiseClone() {
        // Task implements Cloneable, so clone does not throw here. The checked exception is still
        // wrapped in IllegalStateException.
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Schedule the task.
     */
    final void reschedule() {
        // A task without a project is left unscheduled. finalizeScheduleIfNeeded runs before
        // either branch.
        if (this.getParentProject() == null) {
            return;
        }

        this.getParentProject().finalizeScheduleIfNeeded();
        // The root task hands the whole project to a scheduler from SchedulerFactory. Any other
        // task schedules only itself from its own dates.
        if (this.parentTask == null) {
            Scheduler scheduler = SchedulerFactory.create(this.getParentProject());
            scheduler.scheduleTask(this);
            scheduler.schedule();
        } else {
            // A non-milestone with zero DURATION first gets the project default duration, so its
            // finish can be derived.
            if ((TimeInterval.areEqual(this.getTypedField(Duration.class, Tsk.DURATION.Clone()).getTicks(), TimeInterval.ZERO)) && (!this.getTypedField(NullableBool.class, Tsk.IS_MILESTONE.Clone()).getValue())) {
                applyDefaultDuration();
            }

            // START takes priority: if it is set, FINISH is derived from it. Only when START is
            // EMPTY is START derived from FINISH.
            if (DateValue.isNotEqual(this.getDateFieldTyped(DateValue.class, Tsk.START.Clone()), DateValue.EMPTY)) {
                scheduleFinishFromStart();
            } else if (DateValue.isNotEqual(this.getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()), DateValue.EMPTY)) {
                scheduleStartFromFinish();
            } else {
               // With neither date set, the task cannot be placed and a TasksException is thrown,
               // formatted with the task's UID.
               throw new TasksException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                       new Object[]{this.getTypedField(Integer.class, Tsk.UID.Clone())}));
            }

            // The shared workAdjustments runs after the dates are set, and only for non-root
            // tasks.
            workAdjustments.adjust(this);
        }
    }

    /**
     * Reschedules with rescheduling enabled when this is the root task and
     * rescheduling is requested; otherwise schedules the task.
     *
     * @param useReschedule If true, use rescheduling, otherwise,
     *                      use just scheduling.
     */
    final void rescheduleFromRoot(boolean useReschedule) {
        // The rescheduling algorithm is used only when this task is the project's root task and
        // useReschedule is true. It is cast from SchedulerFactory's result and allowed to move
        // manual tasks.
        if (getParentProject().getRootTask().equals(this) && useReschedule) {
            RescheduleAlgorithm alg = (RescheduleAlgorithm) SchedulerFactory.create(getParentProject());
            alg.setAllowManual(true);
            alg.scheduleTask(this);
            alg.schedule();
        } else {
            reschedule();
        }
    }

    /**
     * Remove any assignments that do not have an
     * assigned resource.
     */
    final void removeUnassigned() {
        // i advances only when the assignment is kept. The loop relies on the removal through the
        // project's assignments shrinking getAssignments(), so the next assignment slides into
        // slot i.
        int i = 0;
        while (i < getAssignments().size()) {
            ResourceAssignment assignment = getAssignments().getAssignmentAt(i);
            if (assignment.getTypedField(Resource.class, Asn.RESOURCE.Clone()) == null) {
                getParentProject().getResourceAssignments().removeAssignment(assignment);
            } else {
                i++;
            }
        }
    }

    /**
     * Collects this task and all its descendants.
     */
    public final Iterable<Task> selectAllChildTasks() {
        // Returns the result of collectChildTaskEnumerable as a plain Iterable.
        return collectChildTaskEnumerable();
    }

    IGenericEnumerable<Task> collectChildTaskEnumerable() {
        ChildTasksCollector childTasksCollector = new ChildTasksCollector();
        // Passes 0 as the third argument and keeps this task in the result. The static
        // collectChildTasks passes 1 and removes its start task.
        TaskUtils.apply(this, childTasksCollector, 0);

        return childTasksCollector.getTasks();
    }

    public final <T> void set(Key<T, Integer> key, T value) {
        PropertyDescriptor descriptor = key.getDescriptor();
        // Converts the value to its stored form with the descriptor's toStoredValue before writing
        // through setValue.
        setValue(descriptor, descriptor.toStoredValue(value));
    }

    @Override
    final <T> void setValue(PropertyDescriptor<T, Integer, ?> descriptor, T value) {
        // Writes go to the first store that accepts them: the text field store, then the project
        // field cache, then fieldStore. A value taken by an earlier store never reaches
        // fieldStore.
        if (textFieldStore.trySet(fieldStore, descriptor, value))
            return;

        if (trySetCachedValue(descriptor.getFieldId().intValue(), value))
            return;

        fieldStore.set(descriptor, value);
    }

    /**
     * Tries to write the value through the parent project's field cache.
     *
     * @param key   ID of the field
     * @param value Value to set
     * @return true if the value was written
     */
    final boolean trySetCachedValue(int key, Object value) {
        int fieldTypeID = key;
        // Without a parent project nothing is written and false is returned, which sends the value
        // on to fieldStore.
        return (this.getParentProject() != null) && this.getParentProject().getFieldCache().trySetValue(this, fieldTypeID, value);
    }

    /**
     * Apply default duration information.
     */
    final void applyDefaultDuration() {
        // With MINUTES_PER_DAY at 0, DURATION comes from TimeInterval.ofDays(8.0). Otherwise it
        // comes from that many minutes; for example, 480 gives TimeInterval.ofMinutes(480),
        // converted by toDefaultDuration.
        setTypedField(Duration.class, Tsk.DURATION.Clone(), (getParentProject().get(Prj.MINUTES_PER_DAY.Clone()) == 0 ?
                getParentProject().toDefaultDuration(TimeInterval.ofDays(8.0).copy()) :
                getParentProject().toDefaultDuration(TimeInterval.ofMinutes(getParentProject().get(Prj.MINUTES_PER_DAY.Clone()))
                        .copy()))
                .Clone());
    }

    /**
     * Recalculate task durations.
     */
    final void recalculateDurations() {
        // Nothing is recalculated unless both START and FINISH are set.
        if (!DateValue.isEqual(this.getDateFieldTyped(DateValue.class, Tsk.START.Clone()), DateValue.EMPTY) &&
                !DateValue.isEqual(this.getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()), DateValue.EMPTY)) {
            Calendar calendar = this.getCalendarOrStandard();
            TimeInterval maxDuration = TimeInterval.ZERO.copy();
            {
                Iterator<ResourceAssignment> iterator = getAssignments().iterator();
                try {
                    while (iterator.hasNext()) {
                        ResourceAssignment assignment = iterator.next();

                        TimeInterval delay = assignment.getTypedField(Duration.class, Asn.DELAY.Clone()).getTicks().copy();
                        // For each assignment, DELAY is stored in maxDuration through addInto when
                        // it is larger than the current value and the WorkUnit between the
                        // assignment's START and FINISH has a non-negative break duration.
                        final WorkUnit wbu = assignment.getCalendar().getWorkUnitBetween(assignment.getDateOf(DateValue.class, Asn.START.Clone()).copy(), assignment.getDateOf(DateValue.class, Asn.FINISH.Clone()).copy());
                        if ((TimeInterval.lessThan(maxDuration, delay)) && (TimeInterval.greaterThanOrEqual(wbu.getBreakDuration(), TimeInterval.ZERO))) {
                            delay.addInto(maxDuration);
                        }

                    }
                } finally {
                    if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class))
                        ((Disposable) iterator).dispose();
                }
            }
            TimeInterval workDuration = new TimeInterval();
            // With a valid resume, the work duration comes from two spans, START to STOP and
            // RESUME to FINISH. Their break durations are summed, so the gap between STOP and
            // RESUME lies outside both spans.
            if (NullableBool.to_Boolean(getTypedField(NullableBool.class, Tsk.IS_RESUME_VALID.Clone()))) {
                calendar.getWorkUnitBetween(getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy(),
                        getDateFieldTyped(DateValue.class, Tsk.STOP.Clone()).copy())
                        .getBreakDuration().addInto(workDuration);
                TimeInterval.add(workDuration,
                        calendar.getWorkUnitBetween(getDateFieldTyped(DateValue.class, Tsk.RESUME.Clone()).copy(),
                                getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy())
                                .getBreakDuration())
                        .addInto(workDuration);
            } else if (hasOverlappingContour()) {
                // When some assignment uses work contour 8, the value starts at TimeInterval.MAX,
                // and an assignment's overtime work is stored in it only when larger. If it is
                // still MAX after the loop, it becomes zero.
                TimeInterval adjustDuration = TimeInterval.MAX.copy();
                {
                    Iterator<ResourceAssignment> iterator = this.resourceAssignments.iterator();
                    try {
                        while (iterator.hasNext()) {
                            ResourceAssignment assignment = iterator.next();
                            TimeInterval ott = assignment.getOvertimeWork().getTicks().copy();
                            if (TimeInterval.greaterThan(ott, adjustDuration)) {
                                ott.addInto(adjustDuration);
                            }

                        }
                    } finally {
                        if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class))
                            ((Disposable) iterator).dispose();
                    }
                }
                if (TimeInterval.areEqual(adjustDuration, TimeInterval.MAX)) {
                    TimeInterval.ZERO.addInto(adjustDuration);
                }
                adjustDuration.addInto(workDuration);
            } else {
                // Otherwise the work duration is the break duration of the single span from START
                // to FINISH.
                calendar.getWorkUnitBetween(
                                getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy(),
                                getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy())
                        .getBreakDuration().addInto(workDuration);

                // For a non-summary task with exactly one assignment,
                // workDuration.subtract(maxDuration) is written back into workDuration. For
                // example, a 40-hour span with a 4-hour delay leaves 36 hours.
                if (!this.getTypedField(Boolean.class, Tsk.IS_SUMMARY.Clone()) && (getAssignments().size() == 1)) {
                    workDuration.subtract(maxDuration.copy()).addInto(workDuration);
                }
            }
            // DURATION is expressed in the unit of the current DURATION through
            // getDurationFromWork. A zero result on a non-summary task marks it as a milestone.
            this.setTypedField(Duration.class, Tsk.DURATION.Clone(), getDurationFromWork(workDuration.copy()).Clone());
            if ((TimeInterval.areEqual(this.getTypedField(Duration.class, Tsk.DURATION.Clone()).getTicks(), TimeInterval.ZERO)) && (
                    !this.getTypedField(Boolean.class, Tsk.IS_SUMMARY.Clone()))) {
                this.setTypedField(NullableBool.class, Tsk.IS_MILESTONE.Clone(), new NullableBool(true));
            }
            {
                TimeInterval actualDuration = new TimeInterval();
                // When the first assignment uses work contour 8, WorkBreakdownCalculator supplies
                // the actual duration. Otherwise it is the break duration between ACTUAL_START and
                // STOP.
                ResourceAssignment assignment = getAssignments().getFirstAssignment();
                if ((assignment != null) && (assignment.getTypedField(Integer.class, Asn.WORK_CONTOUR.Clone()) == 8)) {
                    WorkBreakdownCalculator bdw = new WorkBreakdownCalculator();
                    final TimeInterval breakDown = bdw.calculate(assignment);
                    breakDown.addInto(actualDuration);
                } else {
                    calendar.getWorkUnitBetween(getDateFieldTyped(DateValue.class, Tsk.ACTUAL_START.Clone()).copy(),
                            getDateFieldTyped(DateValue.class, Tsk.STOP.Clone()).copy())
                            .getBreakDuration().addInto(actualDuration);
                }
                this.setTypedField(Duration.class, Tsk.ACTUAL_DURATION.Clone(), getParentProject().toDefaultDuration(actualDuration.copy()).Clone());
            }
            // REMAINING_DURATION is DURATION minus ACTUAL_DURATION in ticks. For example, 5 days
            // minus 2 days gives 3 days, expressed in DURATION's unit.
            final TimeInterval tickDifference = TimeInterval.subtract(getTypedField(Duration.class, Tsk.DURATION.Clone()).getTicks(),
                    getTypedField(Duration.class, Tsk.ACTUAL_DURATION.Clone()).getTicks());
            this.setTypedField(Duration.class, Tsk.REMAINING_DURATION.Clone(), getDurationFromWork(tickDifference.copy()).Clone());
        }
    }

    /**
     * Schedule the task finish date based on the start date.
     */
    final void scheduleFinishFromStart() {
        // Uses the task calendar or, failing that, the project calendar. The standard calendar is
        // not a fallback here, so a TasksException is thrown before any engine is opened.
        Calendar calendar = getTypedField(Calendar.class, Tsk.CALENDAR.Clone());
        if (calendar == null) {
            calendar = this.getParentProject().get(Prj.CALENDAR.Clone());
        }

        if (calendar == null) {
            throw new TasksException(StringDecoder.decode(new byte[]{}));
        }
        CalculationEngine calcEngine = this.getParentProject().beginCalculation(new CalculationScope(getParentProject().getFieldCache()));
        Throwable error = null;
        try {
            // FINISH comes from addTaskDurationFrom applied to START and DURATION, and
            // MANUAL_FINISH mirrors it.
            this.setDateField(Tsk.FINISH.Clone(), calendar.addTaskDurationFrom(this, getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy(), getTypedField(Duration.class, Tsk.DURATION.Clone()).Clone()).copy());
            this.setDateField(Tsk.MANUAL_FINISH.Clone(), getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy());
            // A task whose only assignment has no resource keeps that assignment's START, FINISH,
            // STOP and RESUME in step with the task.
            if (this.isSingleUnassigned()) {
                ResourceAssignment assignment = getAssignments().getFirstAssignment();
                if (assignment == null) {
                    // Thrown inside the engine block, so the engine is still closed.
                    throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
                }

                DateValue start = this.getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy();
                // If the assignment calendar reports overlapsWorkingTime for the start, the start
                // is replaced by that calendar's next work start before it is written to the
                // assignment.
                if (assignment.getCalendar().overlapsWorkingTime(start.copy())) {
                    assignment.getCalendar().findNextWorkStart(start.copy()).assign(start);
                }
                assignment.setDateFromRange(Asn.START.Clone(), start.copy());
                assignment.setDateFromRange(Asn.FINISH.Clone(), this.getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy());
                // STOP is measured from the assignment start. It uses the assignment's ACTUAL_WORK
                // when that is non-zero, else the owning task's ACTUAL_DURATION read through
                // Asn.TASK, and adds it with addTime on the assignment calendar.
                Duration assignmentDuration = (TimeInterval.areEqual(assignment.getTypedField(Duration.class, Asn.ACTUAL_WORK.Clone()).getTicks(), TimeInterval.ZERO) ? (Duration) assignment.getTypedField(Task.class, Asn.TASK.Clone()).getTypedField(Duration.class, Tsk.ACTUAL_DURATION.Clone()) : (Duration) assignment.getTypedField(Duration.class, Asn.ACTUAL_WORK.Clone())).Clone();
                DateValue stop = assignment.getCalendar().addTime(assignment.getDateOf(DateValue.class, Asn.START.Clone()).copy(), assignmentDuration.Clone()).copy();
                assignment.setDateFromRange(Asn.STOP.Clone(), stop.copy());
                // RESUME equals STOP unless STOP is a work start, in which case skipToWorkingTime
                // of STOP is used. The assignment's timephased data is cleared after the dates
                // change.
                DateValue resume = (assignment.getCalendar().isWorkStart(stop.copy()) ? assignment.getCalendar().skipToWorkingTime(stop.copy()) : stop).copy();
                assignment.setDateFromRange(Asn.RESUME.Clone(), resume.copy());
                assignment.clearTimephasedData();
            }
            // In calculation mode 1 with scheduling from start, the project FINISH_DATE moves out
            // to this task's FINISH when the task ends later. It is never pulled in here.
            if ((getParentProject().getCalculationMode() == 1) && (getParentProject().get(Prj.SCHEDULE_FROM_START.Clone()).getValue()) && (DateValue.isBefore(getParentProject().getDateValue(Prj.FINISH_DATE), this.getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone())))) {
                getParentProject().setDateValue(Prj.FINISH_DATE.Clone(), this.getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy());
            }
        } catch (Throwable ex) {
            error = ex;
            throw ex;
        } finally {
            if (calcEngine != null) {
                if (error != null) {
                    try {
                        calcEngine.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                } else {
                    calcEngine.close();
                }
            }
        }
    }

    void setDateField(Key<Date, Integer> key, DateValue value) {
        // Routes the date through the key's date descriptor into setValue, so the usual store
        // order applies.
        setValue(key.getDateDescriptor(), value);
    }

    /**
     * Initialize manual dates related to this task.
     */
    private void updateManualDates() {
        // A manual task gets a MANUAL_DURATION built from TimeInterval.ofDays(8.0) with format 4,
        // and its MANUAL_START and MANUAL_FINISH are cleared to EMPTY. An automatic task copies
        // its current DURATION and dates.
        if (NullableBool.to_Boolean(getTypedField(NullableBool.class, Tsk.IS_MANUAL.Clone()))) {
            setTypedField(Duration.class, Tsk.MANUAL_DURATION.Clone(),
                    new Duration(getParentProject(), TimeInterval.ofDays(8.0).copy(), 4));
            setDateField(Tsk.MANUAL_START.Clone(), DateValue.EMPTY.copy());
            setDateField(Tsk.MANUAL_FINISH.Clone(), DateValue.EMPTY.copy());
        } else {
            setTypedField(Duration.class, Tsk.MANUAL_DURATION.Clone(),
                    getTypedField(Duration.class, Tsk.DURATION.Clone()).Clone());
            copyStartToManual();
        }
    }

    /**
     * Copy the start and finish values to the manual start and finish.
     */
    final void copyStartToManual() {
        // Copies are written, so later changes to START or FINISH do not alter the manual dates.
        setDateField(Tsk.MANUAL_START.Clone(), getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy());
        setDateField(Tsk.MANUAL_FINISH.Clone(), getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy());
    }

    /**
     * Update percent complete.
     *
     * @param actualStart  The actual start
     * @param actualFinish The actual finish
     */
    private void updatePercentComplete(DateValue actualStart, DateValue actualFinish) {
        // Both actual dates set and equal to START and FINISH marks the task fully complete, with
        // 100 in both percent fields. Both EMPTY resets both to 0. Any other combination, such as
        // only an actual start, leaves the percentages unchanged.
        if (DateValue.isNotEqual(actualStart, DateValue.EMPTY) && (
                DateValue.isNotEqual(actualFinish, DateValue.EMPTY)) && (
                DateValue.isEqual(this.getDateFieldTyped(DateValue.class, Tsk.START.Clone()), actualStart)) && (
                DateValue.isEqual(this.getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()), actualFinish)
        )) {
            this.setTypedField(Integer.class, Tsk.PERCENT_COMPLETE.Clone(), 100);
            this.setTypedField(Integer.class, Tsk.PERCENT_WORK_COMPLETE.Clone(), 100);
        }

        if ((DateValue.isEqual(actualStart, DateValue.EMPTY)) && (DateValue.isEqual(actualFinish, DateValue.EMPTY))) {
            this.setTypedField(Integer.class, Tsk.PERCENT_COMPLETE.Clone(), 0);
            this.setTypedField(Integer.class, Tsk.PERCENT_WORK_COMPLETE.Clone(), 0);
        }
    }

    /**
     * Set the start flag property value
     *
     * @param value New value of the property
     */
    final void setStartFlag(NullableBool value) {
        this.startFlag = value.Clone();
    }

    /**
     * Set the end flag property value
     *
     * @param value New value of the property
     */
    final void setEndFlag(NullableBool value) {
        this.endFlag = value.Clone();
    }

    /**
     * Schedule the task start date based on the finish date.
     */
    final void scheduleStartFromFinish() {
        // Uses the task calendar, then the project calendar. Without either, a TasksException is
        // thrown before the engine is opened.
        Calendar activeCal = getTypedField(Calendar.class, Tsk.CALENDAR.Clone());
        if (activeCal == null) {
            activeCal = getParentProject().get(Prj.CALENDAR.Clone());
        }

        if (activeCal == null) {
            throw new TasksException(StringDecoder.decode(new byte[]{}));
        }
        CalculationEngine calcEngine = this.getParentProject().beginCalculation(new CalculationScope(getParentProject().getFieldCache()));
        Throwable error = null;
        try {
            // A zero-duration milestone simply starts at its FINISH.
            if (this.getTypedField(NullableBool.class, Tsk.IS_MILESTONE.Clone()).getValue() && (
                    TimeInterval.areEqual(this.getTypedField(Duration.class, Tsk.DURATION.Clone()).getTicks(), TimeInterval.ZERO))) {
                setDateField(Tsk.START.Clone(), getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy());
            } else if ((getTypedField(Integer.class, Tsk.CONSTRAINT_TYPE.Clone()) != 3) && getTypedField(Integer.class, Tsk.CONSTRAINT_TYPE.Clone()) != 6
                    && !DateValue.isEqual(getDateFieldTyped(DateValue.class, Tsk.START.Clone()), DateValue.EMPTY)) {
                DateValue activityFinish;
                // If START lies after FINISH, a project scheduled from start moves START to FINISH
                // and sets DURATION to zero in the task's format. A project scheduled from finish
                // changes nothing in this branch.
                if (DateValue.isAfter(getDateFieldTyped(DateValue.class, Tsk.START.Clone()), getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()))) {
                    if (NullableBool.to_Boolean(getParentProject().get(Prj.SCHEDULE_FROM_START.Clone()))) {
                        this.setDateField(Tsk.START.Clone(), this.getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy());
                        this.setTypedField(Duration.class, Tsk.DURATION.Clone(), getParentProject()
                                .getDuration((double) 0, this.getTypedField(Integer.class, Tsk.DURATION_FORMAT.Clone()))
                                .Clone());
                    }
                } else {
                    // activityFinish holds FINISH minus DURATION as computed by
                    // subtractTaskDurationFrom.
                    activityFinish = activeCal.subtractTaskDurationFrom(
                            this, this.getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy(),
                            this.getTypedField(Duration.class, Tsk.DURATION.Clone()).Clone()).copy();
                    // START is moved to activityFinish only when the project schedules from
                    // finish; a work start there is first moved to the calendar's next working
                    // start. When scheduling from start, START stays as it is.
                    if (!NullableBool.to_Boolean(getParentProject().get(Prj.SCHEDULE_FROM_START.Clone()))) {

                        if (activeCal.isWorkStart(activityFinish.copy())) {
                            activeCal.nextWorkingStart(activityFinish.copy()).assign(activityFinish);
                        }

                        this.setDateField(Tsk.START.Clone(), activityFinish.copy());
                    }
                    {
                        // DURATION is then recomputed as the working time from START to FINISH.
                        // For an elapsed duration, FINISH minus activityFinish is stored in
                        // activityDuration through addInto, and the result is formatted with
                        // DURATION_FORMAT.
                        TimeInterval activityDuration = activeCal.sumWorkingTime(this.getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy(), this.getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy(), null).copy();
                        if (this.getTypedField(Duration.class, Tsk.DURATION.Clone()).isElapsed()) {
                            TimeInterval elapsed = DateValue.subtract(getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()), activityFinish);
                            (elapsed).addInto(activityDuration);
                        }
                        this.setTypedField(Duration.class, Tsk.DURATION.Clone(), getParentProject()
                                .toFormattedDuration(activityDuration.copy(), this.getTypedField(Integer.class, Tsk.DURATION_FORMAT.Clone())).Clone());
                    }
                }
            } else {
                // When the constraint type is 3 or 6, or START is EMPTY, START is simply FINISH
                // minus DURATION.
                setDateField(Tsk.START.Clone(), activeCal.subtractTaskDurationFrom(this,
                        this.getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy(), this.getTypedField(Duration.class, Tsk.DURATION.Clone()).Clone()).copy());
            }
            // MANUAL_START always mirrors the START chosen above.
            this.setDateField(Tsk.MANUAL_START.Clone(), getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy());
            // In calculation mode 1 with scheduling from finish, the project START_DATE moves back
            // to this task's START when the task begins earlier. It is never pushed later here.
            if ((getParentProject().getCalculationMode() == 1) && !
                    getParentProject().get(Prj.SCHEDULE_FROM_START.Clone()).getValue()) {
                if (DateValue.isAfter(getParentProject().getDateValue(Prj.START_DATE), getDateFieldTyped(DateValue.class, Tsk.START.Clone()))) {
                    getParentProject().setDateValue(Prj.START_DATE.Clone(), getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy());
                }
            }
        } catch (Throwable ex) {
            error = ex;
            throw ex;
        } finally {
            if (calcEngine != null) {
                if (error != null) {
                    try {
                        calcEngine.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                } else {
                    calcEngine.close();
                }
            }
        }
    }

    private void updateResumeStop(DateValue stop, DateValue resume, boolean hasActualStart) {
        // For TYPE 1, STOP and RESUME both become START plus the working time
        // DateCalculator.percentOf derives from DURATION and PERCENT_COMPLETE. Otherwise the
        // assignment-derived stop and resume are used, and only when some actual start exists;
        // with neither, both fields keep their values.
        if (this.getTypedField(Integer.class, Tsk.TYPE.Clone()) == 1) {
            final Duration durationFixedDuration = this.getTypedField(Duration.class, Tsk.DURATION.Clone()).Clone();
            final int completeValue = this.getTypedField(Integer.class, Tsk.PERCENT_COMPLETE.Clone());
            TimeInterval workDuration = DateCalculator.percentOf(durationFixedDuration, completeValue).copy();
            final Calendar calendar = getCalendarOrStandard();
            DateValue calculatedDate = calendar.addWorkingTime(getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy(), workDuration.copy()).copy();
            this.setDateField(Tsk.STOP.Clone(), calculatedDate.copy());
            this.setDateField(Tsk.RESUME.Clone(), calculatedDate.copy());
        } else if (hasActualStart) {
            this.setDateField(Tsk.STOP.Clone(), stop.copy());
            this.setDateField(Tsk.RESUME.Clone(), resume.copy());
        }
    }

    /**
     * Set the resume flag property value
     *
     * @param value New value of the property
     */
    final void setResumeFlag(NullableBool value) {
        this.resumeFlag = value.Clone();
    }

    /**
     * Sort the children of this task recursively.
     *
     * @param task The task whose children are sorted recursively.
     */
    static void sortChildrenRecursively(Task task) {
        final Task actualTask = task;
        // Sorts this task's children in place with ChildTaskComparator, then recurses only into
        // summary children, whose subtrees are sorted the same way.
        actualTask.getChildren().sort(new ChildTaskComparator());

        {
            Iterator<Task> iterator = actualTask.getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    Task task1 = (Task) iterator.next();
                    if (task1.getTypedField(Boolean.class, Tsk.IS_SUMMARY.Clone())) {
                        sortChildrenRecursively(task1);
                    }

                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster.isInstance(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    public java.lang.String toString() {
        // The format string is filled with ID, NAME, DURATION, START, FINISH and the platform line
        // separator, in that order.
        String format = StringDecoder.decode(new byte[]{});
        Object id = getTypedField(Integer.class, Tsk.ID.Clone());
        Object name = getStringField(Tsk.NAME.Clone());
        Object duration = getTypedField(Duration.class, Tsk.DURATION.Clone()).Clone();
        Object start = getDateFieldTyped(DateValue.class, Tsk.START.Clone()).copy();
        Object finish = getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()).copy();
        Object newLine = Environment.newLine();
        return StringHelper.format(format, new Object[]{
                id, name, duration, start, finish, newLine
        });
    }

    final <T> T getTypedField(Class<T> clazz, Key<T, Integer> key) {
        // Delegates to get(key), so typed reads follow the same cache and store path.
        return this.get(key);
    }

    final <T> void setTypedField(Class<T> clazz, Key<T, Integer> key, T value) {
        // Delegates to set(key, value), so typed writes follow the same store order.
        this.set(key, value);
    }

    final void setBoolField(Key<NullableBool, Integer> key, boolean value) {
        // Wraps the plain boolean in a NullableBool before storing it.
        this.set(key, new NullableBool(value));
    }

    final DateValue getDateField(Key<Date, Integer> key) {
        // Reads through the key's date descriptor. getDateFieldTyped below does exactly the same.
        return getValue(key.getDateDescriptor());
    }

    final DateValue getDateFieldTyped(Class<DateValue> type, Key<Date, Integer> key) {
        return getValue(key.getDateDescriptor());
    }

    final CostValue getCostField(Key<BigDecimal, Integer> key) {
        // Reads through the key's cost descriptor. The cost getters and setters below all use that
        // same descriptor.
        return getValue(key.getCostDescriptor());
    }

    final CostValue getCostFieldTyped(Class<CostValue> type, Key<BigDecimal, Integer> key) {
        return getValue(key.getCostDescriptor());
    }

    final void setCostFieldTyped(Class<CostValue> type, Key<BigDecimal, Integer> key, CostValue value) {
        setValue(key.getCostDescriptor(), value);
    }

    final void setCostField(Key<BigDecimal, Integer> key, CostValue value) {
        setValue(key.getCostDescriptor(), value);
    }
}
