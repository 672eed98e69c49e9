/*
 * Builds and parses WBS codes from a prefix and a list of per-level masks. buildTaskCode walks a
 * task's ancestors to assemble the code of its parent chain. parseCode splits a dotted code and
 * reformats each level through the matching mask. Both return the parent part and the task's own
 * part as a WbsCodeResult, and a level without a mask falls back to a default WBSCodeMask.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.libs.project.tasks.private_.Collections.Generic.List;
import com.belvovio.merger.internal.libs.project.tasks.private_.Collections.Generic.Stack;
import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.IntComparer;
import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.libs.project.tasks.private_.runtime.EncodedString;
import com.belvovio.merger.internal.libs.project.tasks.private_.text.CodeBuilder;

public class WBSCodeDefinition {
    private WBSCodeMaskCollection codeMaskCollection;
    private String codePrefix;
    private boolean generateWBSCode;
    private boolean verifyUniqueness;
    private static final EncodedString noCodeToken = new EncodedString(StringDecoder.decode(new byte[] {-116}));

    public WBSCodeDefinition() {
        setCodePrefix(StringHelper.empty);
        setCodeMaskCollection(new WBSCodeMaskCollection());
    }

    /**
     * Precondition: forTask must have a parent task, because the loop reads
     * currentTask.getParentTask() at once. The walk stops below the root (the ancestor whose own
     * parent is null), so the root's level never enters the code.
     */
    final WbsCodeResult buildTaskCode(Task forTask) {
        Stack<LevelEntry> entries = new Stack<LevelEntry>();

        String taskCode = forTask.get(Tsk.WBS_LEVEL.Clone());
        Task currentTask = forTask.getParentTask();

        while (currentTask.getParentTask() != null) {
            String levelString = currentTask.get(Tsk.WBS_LEVEL.Clone());
            LevelEntry entry = new LevelEntry();
            entry.setWbsLevel(levelString);
            entry.setOutlineLevel(currentTask.getTypedField(Integer.class, Tsk.OUTLINE_LEVEL.Clone()));

            // Pushing child-first means the pops below run from the topmost ancestor down to the
            // direct parent.
            entries.push(entry);
            currentTask = currentTask.getParentTask();
        }

        List<WBSCodeMask> masks = getCodeMaskCollection().toList();
        CodeBuilder builder = new CodeBuilder(getCodePrefix());

        while (entries.size() > 0) {
            LevelEntry entry = entries.pop();
            builder.append(entry.getWbsLevel());
            // Uses the ancestor's outline level directly as the mask index, falling back to a
            // default mask past the end. For example, ancestors at outline levels 1 and 2 with WBS
            // levels "2" and "4" give prefix + "2" + separator of mask 1 + "4" + separator of mask
            // 2.
            builder.append((entry.getOutlineLevel() < masks.size() ? masks.getItem(entry.getOutlineLevel()) : new WBSCodeMask()).getSeparator());
        }

        return new WbsCodeResult(builder.toString(), taskCode);
    }

    /**
     * Null input gives null; a code equal to the decoded token gives the prefix with no task part.
     */
    final WbsCodeResult parseCode(String code) {
        if (code == null) {
            return null;
        }

        if (StringHelper.areEqual(code, StringDecoder.decode(new byte[] {-116}))) {
            return new WbsCodeResult(getCodePrefix(), null);
        }

        String[] levels = StringHelper.split(code, '.');
        List<WBSCodeMask> masks = getCodeMaskCollection().toList();
        CodeBuilder builder = new CodeBuilder(getCodePrefix());
        String value = null;

        for (int i = 0; i < levels.length; i++) {
            WBSCodeMask mask = i < masks.size() ? masks.getItem(i) : new WBSCodeMask();
            // Each level must parse as an int. With default masks, "1.2.10" yields prefix + "1" +
            // separator + "2" + separator as the parent part and "10" as the value.
            int val = IntComparer.parse(levels[i]);

            if (i == levels.length - 1) {
                value = mask.format(val);
                break;
            }

            builder.append(mask.format(val));
            builder.append(mask.getSeparator());
        }

        return new WbsCodeResult(builder.toString(), value);
    }

    public final WBSCodeMaskCollection getCodeMaskCollection() {
        return codeMaskCollection;
    }

    final void setCodeMaskCollection(WBSCodeMaskCollection value) {
        codeMaskCollection = value;
    }

    public final String getCodePrefix() {
        return codePrefix;
    }

    public final void setCodePrefix(String value) {
        codePrefix = value;
    }

    public final boolean getGenerateWBSCode() {
        return generateWBSCode;
    }

    public final void setGenerateWBSCode(boolean value) {
        generateWBSCode = value;
    }

    public final void setVerifyUniqueness(boolean value) {
        verifyUniqueness = value;
    }

    private static class LevelEntry {
        private int outlineLevel;
        private String wbsLevel;

        public final int getOutlineLevel() {
            return outlineLevel;
        }

        public final void setOutlineLevel(int value) {
            outlineLevel = value;
        }

        public final String getWbsLevel() {
            return wbsLevel;
        }

        public final void setWbsLevel(String value) {
            wbsLevel = value;
        }
    }
}
