/*
 * Sets save format code 13, a SaveOptionsHandler bound to this instance, and a Gantt chart project
 * view on construction. Assignment and resource views are also created as fields.
 */
package com.belvovio.merger.internal.c.a.t;

public class Spreadsheet2003SaveOptions extends SaveOptions {

    private ProjectView defaultView = ProjectView.createAssignmentView();
    private ProjectView fallbackView = ProjectView.createResourceView();

    /**
     * Initializes a new instance of the {@link Spreadsheet2003SaveOptions} class.
     */
    public Spreadsheet2003SaveOptions() {
        super();
        setSaveFormat(13);
        setCallback(new SaveOptionsHandler(this));
        setProjectView(ProjectView.createGanttChartView());
    }

}
