/*
 * Reschedules a project's tasks in two calls that share instance state. scheduleTask records the
 * task, its project, a fresh calculation scope and the flattened list of tasks under the project
 * root, then runs a DateCalculator for that task. schedule then reads that state: it copies the
 * project start and finish onto the root task, runs the subclass prepare hook and a
 * ProjectProcessor, adds every task to the work graph, recalculates leaf tasks before summaries,
 * and rolls totals up from the root. scheduleTask has to run first, because schedule relies on the
 * tasks and project it sets.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Delegate;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.Iterator;

abstract class RescheduleAlgorithm implements SchedulingAlgorithm<com.belvovio.merger.internal.c.a.t.Task> {
	private boolean allowManual;
	private DateCalculator calculator;
	private Project project;
	private Task currentTask;
	private List<com.belvovio.merger.internal.c.a.t.Task> tasks;
	private final TaskCalculator rollup = new TaskCalculator();
	private final WorkAdjustments graph = new WorkAdjustments();

	protected final IGenericDictionary<Integer, Task> tasksById = new Dictionary<Integer, Task>();
	protected final IGenericDictionary<Integer, Task> processedTasks = new Dictionary<Integer, Task>();

	/**
	 * Callback that subclasses pass to processTaskList to compute dates for one task.
	 */
	protected static abstract class CalcTaskDates extends Delegate {
		public abstract void invoke(Task task);
	}

	private void linkTasks() {
		Iterator<Task> iterator = tasks.iterator();
		try {
			while (iterator.hasNext()) {
				Task task = iterator.next();
				graph.addTask(task);
			}
		} finally {
			if (TypeCaster.isInstanceOf(iterator, Disposable.class)) {
				((Disposable)iterator).dispose();
			}
		}
	}

	/**
	 * Two passes over the same list: leaf tasks get their assignment dates and durations updated
	 * first, so the summary pass that follows works from already updated children.
	 */
	private void calculateTasks() {
		Iterator<Task> iterator = tasks.iterator();
		try {
			while (iterator.hasNext()) {
				Task task = iterator.next();
				if (task.get(Tsk.IS_SUMMARY.Clone())) {
					continue;
				}

				task.updateAssignmentDates();
				task.recalculateDurations();
			}
		} finally {
			if (TypeCaster.isInstanceOf(iterator, Disposable.class)) {
				((Disposable)iterator).dispose();
			}
		}

		Iterator<Task> iterator1 = tasks.iterator();
		try {
			while (iterator1.hasNext()) {
				Task task = iterator1.next();
				if (!task.get(Tsk.IS_SUMMARY.Clone())) {
					continue;
				}

				OutlineHelper.updateSummary(task, false, false);
			}
		} finally {
			if (TypeCaster.isInstanceOf(iterator1, Disposable.class)) {
				((Disposable)iterator1).dispose();
			}
		}
	}

	/**
	 * Consumes data from the front until it is empty. The caller's list is emptied, even for ids
	 * whose task is skipped. Example: with data [3, 7], task 7 manual and manual scheduling off,
	 * only task 3 is passed to method.
	 */
	protected final void processTaskList(List<Integer> data, CalcTaskDates method) {
		while (data.size() > 0) {
			int key = data.getItem(0);
			Task subordinate = getProject().getTasksById().get_Item(key);
			// Equivalent to "not manual, or manual scheduling allowed".
			if (!subordinate.get(Tsk.IS_MANUAL.Clone()).getValue() || subordinate.get(Tsk.IS_MANUAL.Clone()).getValue() && isAllowManual()) {
				method.invoke(subordinate);
			}

			data.removeAt(0);
		}
	}

	final boolean isAllowManual() {
		return allowManual;
	}

	final void setAllowManual(boolean value) {
		allowManual = value;
	}

	final Project getProject() {
		return project;
	}

	private void setProject(Project value) {
		project = value;
	}

	final Task getCurrentTask() {
		return currentTask;
	}

	private void setCurrentTask(Task value) {
		currentTask = value;
	}

	abstract protected void prepare();

	@Override
	public final void schedule() {
		// With nothing to schedule, the calculation is still ended before returning.
		if (tasks == null || tasks.size() == 0) {
			getProject().getCalcEngine().endCalculation();
			return;
		}

		// Root dates are copied from the project before prepare and processing, so later steps see
		// the current project bounds.
		getProject().getRootTask().setDateField(Tsk.START.Clone(), getProject().getDateValue(Prj.START_DATE).copy());
		getProject().getRootTask().setDateField(Tsk.FINISH.Clone(), getProject().getDateValue(Prj.FINISH_DATE).copy());

		prepare();

		ProjectProcessor processor = new ProjectProcessor();
		processor.process(getProject());

		// Order matters: the graph is linked, task values are recalculated, and only then is the
		// rollup done from the root task.
		linkTasks();
		calculateTasks();
		rollup.calculate(getProject().getRootTask());

		getProject().getCalcEngine().endCalculation();
	}

	final IGenericEnumerable<com.belvovio.merger.internal.c.a.t.Task> getTasks() {
		return tasks;
	}

	final DateCalculator getCalculator() {
		return calculator;
	}

	private void setCalculator(DateCalculator value) {
		calculator = value;
	}

	@Override
	public final void scheduleTask(Task task) {
		setCurrentTask(task);
		if (task == null) {
			return;
		}

		setProject(task.getParentProject());
		// Each call replaces the project's calculation scope with a new one bound to its calc
		// engine.
		getProject().setCalculationScope(new CalculationScope(getProject().getCalcEngine()));

		// an unset start date falls back to the project start
		if (DateValue.areEqual(task.getDateField(Tsk.START), DateValue.MIN_VALUE)) {
			task.setDateField(Tsk.START.Clone(), task.getParentProject().getDateValue(Prj.START_DATE).copy());
		}

		// The list covers every descendant of the project root, not only the scheduled task's
		// subtree.
		tasks = new List<com.belvovio.merger.internal.c.a.t.Task>(Task.collectDescendants(getProject().getRootTask()));

		// A new calculator is made per call and gets the manual flag and the task before calculate
		// runs.
		setCalculator(new DateCalculator());
		getCalculator().setAllowManual(isAllowManual());
		getCalculator().setTask(task);
		getCalculator().calculate();
	}
}
