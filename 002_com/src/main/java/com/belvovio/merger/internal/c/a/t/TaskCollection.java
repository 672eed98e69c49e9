package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.TimeInterval;

import java.util.Comparator;

/**
 * A collection of tasks.
 */
public class TaskCollection extends AttributeCollectionBase {

	private final Task parentTask;
	private IGenericList<Task> tasks = new List<Task>();
    private boolean readOnly;
    
    /**
     * Creates a group of tasks.
     * @param parentTask A parent task.
     * @param isReadOnly Whether the tasks are read-only.
     * @param items Items to include in the group.
     */
    TaskCollection(Task parentTask, boolean isReadOnly, IGenericList<Task> items) {
    	this.parentTask = parentTask;
    	readOnly = isReadOnly;
    	tasks = items;
    }

    /**
     * Creates a task group.
     * @param parentTask A parent task.
     */
    TaskCollection(Task parentTask) {
    	this.parentTask = parentTask;
    }

    /**
     * Adds a specified task to the group.
     * @param newTask A task.
     * @return Always true.
     */
    public final boolean add(Task newTask) {
        int calcMode = this.getParentProject().getCalculationMode();
        try (CalculationEngine calcEngine = this.getParentProject().enterCalculationScope(new CalculationScope(this.getParentProject().getCalcEngine()))) {
            switch (calcMode) {
                case 0:
                    newTask.getParentTask().getChildren().removeTask(newTask);
                    newTask.setParentProject(this.getParentProject());
                    newTask.setParentTask(this.parentTask);
                    newTask.getParentTask().getChildren().attachTask(newTask);
                    break;
                case 1:
                    newTask.getParentTask().getChildren().removeTask(newTask);
                    newTask.setParentProject(this.getParentProject());
                    newTask.setParentTask(this.parentTask);
                    newTask.getParentTask().getChildren().attachTask(newTask);

                    this.getParentProject().recalculate();
                    break;
                case 2:
                    newTask.getParentTask().getChildren().removeTask(newTask);

                    newTask.setParentProject(this.getParentProject());
                    newTask.setParentTask(this.parentTask);

                    newTask.getParentTask().getChildren().attachTask(newTask);
                    newTask.generateId();
                    // Schedule all tasks.                   
                    this.getParentProject().scheduleTasks();
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Adds a new task to the group.
     * @return The new task.
     */
    public final Task add() {
        return add(StringHelper.EMPTY);
    }

    /**
     * Adds a new task to the group.
     * @param name A task name.
     * @return The new task.
     */
    public final Task add(String name) {
        if (this.isReadOnly()) {
           throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}));
        }
        // Bind
        Task task = new Task(this.getParentProject(), this.parentTask);
        // UID
        int nextUid = this.getParentProject().getNextUid();
        task.setTypedField(Integer.class, Tsk.UID.Clone(), nextUid);
        // Name
        task.setTypedField(String.class, Tsk.NAME.Clone(), name);
        // Generate ID
        task.generateId();

        this.parentTask.getChildren().attachTask(task);
        this.parentTask.removeUnassigned();
        
        // Apply outline level
        if (this.getParentProject().getCalcEngine().isEnabled()) {
        	applyOutlineLevel(task);
        }

        return task;

    }

    /**
     * Adds a specified task to the group.
     * @param item A specified task.
     */
    final void attachTask(Task item) {
        item.setParentTask(this.parentTask);
        
        // Set IsManual false
        NullableBool manual = this.parentTask.getTypedField(NullableBool.class, Tsk.IS_MANUAL.Clone());
        if (!manual.isDefined()){
            this.parentTask.setTypedField(NullableBool.class, Tsk.IS_MANUAL.Clone(), new NullableBool(false));
        }                            

        tasks.addItem(item);
    }
    
    /**
     * Recalculates tasks UID values.
     */
    final void updateUids(){
        try (CalculationEngine calcEngine = this.getParentProject().enterCalculationScope(new CalculationScope(this.getParentProject().getCalcEngine()))) {
            // Recalculate tasks UID
            TaskUtils.apply(this.getParentProject().getRootTask(),
                    new UidVisitor(0, Tsk.UID.Clone()),        // Apply
                    0);  // Traverse
        }         
    }

    private void applyOutlineLevel(Task item) {
        try (CalculationEngine calcEngine = this.getParentProject().enterCalculationScope(new CalculationScope(this.getParentProject().getCalcEngine()))) {
            
            // Calculate properties
            item.setTypedField(Integer.class, Tsk.OUTLINE_LEVEL.Clone(), 
                this.parentTask.<Integer>getTypedField(Integer.class, Tsk.OUTLINE_LEVEL.Clone()) + 1);
            
            if (this.getParentProject().getCalculationMode() == 1) {
                // Set finish date to parent tasks if needed.
                if (DateValue.isGreater(item.<DateValue>getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()), 
                        item.getParentTask().<DateValue>getDateFieldTyped(DateValue.class, Tsk.FINISH.Clone()))) {
                    OutlineHelper.updateFinish(item.getParentTask());
                    OutlineHelper.updateOutline(item.getParentTask());
                }
            }
            

            if (isAssignmentTracked()) {
                this.getParentProject().getResourceAssignments().add(item, null);
            }

            // Reschedule parent tasks if needed.
            if (this.getParentProject().getCalculationMode() == 1) {
                if (TimeInterval.isEqual(this.getParentProject().getRootTask()
                        .<Duration>getTypedField(Duration.class, Tsk.DURATION.Clone()).getTicks(), 
                        TimeInterval.ZERO)) {
                    this.getParentProject().getRootTask().reschedule();
                }
            }
        }
    }

    /**
     * Removes all the tasks from the group. 
     * <p>Throws {@link UnsupportedOperationException}.
     */
    @Override
    public final void clear() {
       throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}));
    }

    /**
     * Gets the task with the specified index.
     * @param index An index of a task.
     * @return The task with the specified index.
     */
    @Override
    public Task get(int index) {
        return this.tasks.getItem(index);
    }

    final Task getTaskAt(int index) {
        return get(index);
    }

    /**
     * Gets the task with the specified ID.
     * @param id An ID of a task.
     * @return The task with the specified ID.
     */
    public final Task getById(int id) {
        return TaskUtils.find(this.parentTask, new IdPredicate(id));
    }

    /**
     * Gets the task with the specified UID.
     * @param uid A UID of a task.
     * @return The task with the specified UID.
     */
    public final Task getByUid(int uid) {
        return TaskUtils.find(this.parentTask, new UidPredicate(uid));
    }

    /**
     * Gets a value indicating whether the task group is read-only.
     * @return True, if the task group is read-only.
     */
    @Override
    public final boolean isReadOnly() {
       return this.readOnly; 
    }
  
    /**
     * Gets a parent project of the task group.
     * @return The parent project.
     */
    public final Project getParentProject() {
        return this.parentTask.getParentProject();
    }
    
    private boolean isAssignmentTracked() {
        switch (this.getParentProject().getFileInfo().getProjectFileFormat()) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    final boolean removeTask(Task item) {
        return this.tasks.removeItem(item);
    }    

    /**
     * Gets the number of tasks in the group.
     */
    @Override
    public final int size() {
        return tasks.size();
    }

    /**
    * Sorts the elements in a list by using a custom comparer.
    * @param comparer The custom comparer.
    */
    @Override
    public final void sort(Comparator comparer)
    {
    	List<Task> listAtSort = new List<Task>(tasks);
        listAtSort.sort(comparer);
        tasks = listAtSort;
    }

    List<Task> toList() {
        return new List<Task>(tasks);
    }

	@Override
	Object getRawElement(int index) {
        return this.getTaskAt(index);
	}

    @Override
	public boolean add(Object value) {
        return this.add(((Task)(value)));
	}

}
