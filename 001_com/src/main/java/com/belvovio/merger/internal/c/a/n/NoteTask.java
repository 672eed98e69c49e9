/*
 * Models follow-up task tags whose open icon, one of five listed ids, fixes an action item type
 * from 100 to 104 and a due date derived from the current clock. The constructor runs these steps
 * in order, since toDueDate reads the action type just set. The static factories then set type and
 * due date again, and createCustomFollowUpDate switches to 105 with a caller date. getLabel
 * rebuilds a multi-line text from type, creation time and due date on each call. setOpen restores
 * the open icon before handing over to CheckBox.
 */
package com.belvovio.merger.internal.c.a.n;

import com.belvovio.merger.internal.formats.office.note.internal.runtime.Casts;
import com.belvovio.merger.internal.formats.office.note.internal.system.DateTime;
import com.belvovio.merger.internal.formats.office.note.internal.system.Dates;
import com.belvovio.merger.internal.formats.office.note.internal.system.Strings;
import com.belvovio.merger.internal.c.a.n.internal.linq.Enumerables;
import com.belvovio.merger.internal.formats.office.note.internal.util.Environment;

import java.util.Date;

public final class NoteTask extends CheckBox {
    /**
     * Open task icons accepted by the constructor; the completed icon 55 below is not among them.
     */
    static final int[] Icons = {92, 91, 89, 90, 93};
    final static int NoteTaskTagCompletedIcon = 55;
    private Date dueDate;
    /**
     * Set only by the constructor; setOpen restores it.
     */
    private int originalIcon;

    // start of the current week: today minus its day-of-week offset
    static DateTime getThisWeek() {
        // Keeps the time of day, unlike toDueDate, which starts from getDate(); e.g. if
        // getDayOfWeek returns 3, the result is three days back at the current clock time.
        return DateTime.now().addDays((double) -DateTime.now().getDayOfWeek());
    }

    public static NoteTask createFollowUpNextWeek() {
        // The constructor already derived type 103 and a date-only due date from icon 92. This
        // factory replaces that due date with week start plus 12 days at the current time of day.
        NoteTask task = new NoteTask(92);
        task.setActionItemType(103);
        task.setDueDate(DateTime.toDate(getThisWeek().addDays(7.0).addDays(5.0)));
        return task;
    }

    public static NoteTask createFollowUpThisWeek() {
        NoteTask task = new NoteTask(91);
        task.setActionItemType(102);
        task.setDueDate(DateTime.toDate(getThisWeek().addDays(5.0)));
        return task;
    }

    public static NoteTask createFollowUpToday() {
        NoteTask task = new NoteTask(89);
        task.setActionItemType(100);
        task.setDueDate(DateTime.toDate(DateTime.now()));
        return task;
    }

    public static NoteTask createFollowUpTomorrow() {
        NoteTask task = new NoteTask(90);
        task.setActionItemType(101);
        task.setDueDate(DateTime.toDate(DateTime.now().addDays(1.0)));
        return task;
    }

    public static NoteTask createNoFollowUpDate() {
        NoteTask task = new NoteTask(93);
        task.setActionItemType(104);
        task.setDueDate(DateTime.toDate(DateTime.EMPTY));
        return task;
    }

    public static NoteTask createCustomFollowUpDate(Date deadline) {
        // Built from icon 93, so the constructor first assigns type 104 and the empty date; both
        // are then replaced by 105 and the caller's deadline.
        NoteTask task = new NoteTask(93);
        task.setActionItemType(105);
        task.setDueDate(deadline);
        return task;
    }

    NoteTask(int icon) {
        super(icon);
        dueDate = new Date();

        // Runs after super(icon), so the base class is built with an invalid icon before this
        // exception is thrown.
        if (!Enumerables.intArrayContains(Icons, icon)) {
            throw new IllegalArgumentException("Icon MUST BE kind of checkbox for tasks");
        }

        setOriginalIcon(icon);
        // toDueDate reads getActionItemType, so the type must be set first.
        setActionItemType(toActionItemType(icon));
        setDueDate(toDueDate(getActionItemType()));
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date value) {
        dueDate = value;
    }

    final int getOriginalIcon() {
        return originalIcon;
    }

    private void setOriginalIcon(int value) {
        originalIcon = value;
    }

    @Override
    public int getIcon() {
        return icon;
    }

    @Override
    public void setOpen() {
        // The icon is reset only at status 1: back to the original icon unless that is 55, in
        // which case toEmpty derives the open icon from the action type.
        if (getStatus() == 1) {
            if (getOriginalIcon() != NoteTaskTagCompletedIcon) {
                icon = getOriginalIcon();
            } else {
                icon = toEmpty(getIcon(), getActionItemType());
            }
        }
        super.setOpen();
    }

    @Override
    public boolean equals(Object other) {
        NoteTask nt = Casts.tryCast(other, NoteTask.class);
        if (nt == null) {
            return false;
        }
        return this.equals(nt);
    }

    public boolean equals(NoteTask other) {
        // Due date and creation time use direct equals and must be non-null; the label compared is
        // the text computed by getLabel.
        return getIcon() == other.getIcon() && getStatus() == other.getStatus() && getDueDate().equals(other.getDueDate()) &&
                getCreationTime().equals(other.getCreationTime()) && Dates.areEqual(getCompletedTime(), other.getCompletedTime()) &&
                Strings.areEqual(getLabel(), other.getLabel());
    }

    @Override
    public int hashCode() {
        // Uses the same 397 multiply-then-XOR fold as NoteCheckBox over the equals fields, so the
        // label part follows whatever getLabel builds at call time.
        int result = getStatus();
        result = 397 * result ^ (getDueDate().hashCode());
        result = 397 * result ^ (getIcon());
        result = 397 * result ^ (getCreationTime().hashCode());
        result = 397 * result ^ (getCompletedTime() != null ? getCompletedTime().hashCode() : 0);
        result = 397 * result ^ (getLabel() != null ? getLabel().hashCode() : 0);
        return result;
    }

    @Override
    public String getLabel() {
        StringBuilder foundation = new StringBuilder();
        foundation.append("Outlook task: ");

        Date now = new Date();

        // The type word appears only while now is before both creation time and due date.
        // Otherwise the text is Today whatever the type, e.g. for a type 101 task created in the
        // past.
        if (now.before(getCreationTime()) && now.before(getDueDate())) {
            switch (getActionItemType()) {
                case 100:
                    foundation.append("Today");
                    break;
                case 101:
                    foundation.append("Tomorrow");
                    break;
                case 102:
                    foundation.append("This Week");
                    break;
                case 103:
                    foundation.append("Next Week");
                    break;
                case 104:
                    foundation.append("No Date");
                    break;
                // Type 105 also prints Today. A type outside 100..105 appends no word, but the
                // newline below still follows.
                case 105:
                    foundation.append("Today");
                    break;
            }

            foundation.append(Environment.newLine());
        } else {
            foundation.append("Today");
            foundation.append(Environment.newLine());
        }

        // Type 104 prints fixed No Date lines; every other type puts the creation time and due
        // date, passed through getDate().toDisplayString(), into the {0} slot.
        if (getActionItemType() == 104) {
            foundation.append("Start Date: No Date");
            foundation.append(Environment.newLine());
            foundation.append("Due Date: No Date");
            foundation.append(Environment.newLine());
        } else {
            String start = "Start Date: {0}";
            foundation.append(Strings.format(start, new Object[]{DateTime.fromDate(getCreationTime()).getDate().toDisplayString()}));
            foundation.append(Environment.newLine());
            String due = "Due Date: {0}";
            foundation.append(Strings.format(due, new Object[]{DateTime.fromDate(getDueDate()).getDate().toDisplayString()}));
            foundation.append(Environment.newLine());
        }

        return foundation.toString();
    }

    // maps the completed icon back to the open task icon for the given action item type
    static int toEmpty(int icon, int actionItemType) {
        // Only icon 55 is translated; e.g. 55 with type 101 gives 90. Icon 55 with a type outside
        // 100..105, and any other icon, comes back unchanged.
        if (icon == NoteTaskTagCompletedIcon) {
            switch (actionItemType) {
                case 100:
                    return 89;
                case 101:
                    return 90;
                case 102:
                    return 91;
                case 103:
                    return 92;
                case 104:
                case 105:
                    return 93;
            }
        }

        return icon;
    }

    private static int toActionItemType(int iconId) {
        // Reverse of toEmpty for open icons: 89 to 93 map in order to 100 to 104.
        switch (iconId) {
            case 89:
                return 100;
            case 90:
                return 101;
            case 91:
                return 102;
            case 92:
                return 103;
            case 93:
                return 104;
            default:
                throw new IllegalArgumentException("Non-task icon");
        }
    }

    private static Date toDueDate(int actionItemType) {
        DateTime due = null;

        // Each due date starts from getDate(); e.g. with getDayOfWeek 3, type 102 lands two days
        // after today, type 103 a week later, and types 104 and 105 give DateTime.EMPTY.
        switch (actionItemType) {
            case 100:
                due = DateTime.now().getDate();
                break;
            case 101:
                due = DateTime.now().getDate().addDays(1.0);
                break;
            case 102:
                due = DateTime.now().getDate().addDays((double) -DateTime.now().getDayOfWeek()).addDays(5.0);
                break;
            case 103:
                due = DateTime.now().getDate().addDays((double) -DateTime.now().getDayOfWeek()).addDays(7.0).addDays(5.0);
                break;
            case 104:
            case 105:
                due = DateTime.EMPTY;
                break;
        }

        // due stays null only for a type outside 100..105, which throws here.
        if (due != null) {
            return DateTime.toDate(due);
        } else {
            throw new IllegalArgumentException("Non-task icon");
        }
    }
}
