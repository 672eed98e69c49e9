/*
 * Describes one view of a project, identified by its integer uid. equals, hashCode and compareTo
 * rely on the uid alone, so two views with different names but the same uid are treated as the
 * same. ViewCollection keys views by this uid, sets their parent project and assigns their indent
 * when it lists them.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.Identifier;
import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.IntComparer;
import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.libs.project.tasks.private_.runtime.TypeCaster;

public class View implements Comparable<View> {
    static final String decodedTextA = StringDecoder.decode(new byte[]{});
    static final String decodedTextB = StringDecoder.decode(new byte[]{});
    static final String decodedTextC = StringDecoder.decode(new byte[]{});
    static final String decodedTextD = StringDecoder.decode(new byte[]{});
    static final String decodedTextE = StringDecoder.decode(new byte[]{});
    static final String decodedTextF = StringDecoder.decode(new byte[]{});
    private Calendar2 calendar;
    private String sortKey;
    private String groupKey;
    private Identifier settings = new Identifier();
    private boolean highlightFilter;
    private int indent;
    private String name;
    private Project parentProject;
    private int index;
    private boolean showInMenu;
    private int order;
    private String filterExpression = StringHelper.empty;
    private final PageInfo pageInfo = new PageInfo();
    private Table table;
    private int uid;

    /**
     * Starts the sort and group keys at StringHelper.empty rather than null; uid stays 0 unless
     * the int constructor is used.
     */
    public View() {
        setSortKey(StringHelper.empty);
        setGroupKey(StringHelper.empty);
    }

    View(int viewId) {
        this();
        uid = viewId;
    }

    /**
     * Orders views by uid; a null other gives -1, so this view sorts before null.
     */
    @Override
    public final int compareTo(View other) {
        if (other == null) {
            return -1;
        }
        return IntComparer.compare(getUid(), other.getUid());
    }

    @Override
    public boolean equals(Object obj) {
        // A null result from asType makes equals false; otherwise only the two uids are compared.
        View view = TypeCaster.asType(obj, View.class);
        return view != null && IntComparer.areEqual(view.getUid(), getUid());
    }

    final void setCalendar(Calendar2 value) {
        calendar = value;
    }

    final void setSortKey(String value) {
        sortKey = value;
    }

    final void setGroupKey(String value) {
        groupKey = value;
    }

    /**
     * Only a changed value replaces the expression and drops table to null. Setting the same
     * expression twice in a row clears the table only on the first call.
     */
    final void setFilterExpression(String value) {
        if (!StringHelper.areEqual(value, filterExpression)) {
            filterExpression = value;
            table = null;
        }
    }

    /**
     * Stores value.copy() rather than the caller's instance; a null value throws here when copy is
     * called.
     */
    final void setSettings(Identifier value) {
        settings = value.copy();
    }

    public final void setHighlightFilter(boolean value) {
        highlightFilter = value;
    }

    /**
     * ViewCollection.toOrderedList calls this and overwrites the indent with the view's 1-based
     * position every time the collection is listed.
     */
    @Deprecated
    final void setIndent(int value) {
        indent = value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final PageInfo getPageInfo() {
        return pageInfo;
    }

    public final Project getParentProject() {
        return parentProject;
    }

    final void setParentProject(Project value) {
        parentProject = value;
    }

    final void setIndex(int value) {
        index = value;
    }

    public final void setShowInMenu(boolean value) {
        showInMenu = value;
    }

    final void setOrder(int value) {
        order = value;
    }

    public final int getUid() {
        return uid;
    }

    /**
     * Matches equals: views with equal uids always hash alike.
     */
    @Override
    public int hashCode() {
        return getUid();
    }
}
