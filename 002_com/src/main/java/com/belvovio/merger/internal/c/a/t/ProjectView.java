/*
 * Builds fixed column layouts and holds each as an ordered list of ViewColumn objects. Each static
 * factory fills a local List in insertion order and passes it to the constructor, which copies the
 * columns one by one into the instance's own list. Most columns are built in one constructor call
 * with a string from StringDecoder, an integer and a text converter; Gantt and resource columns
 * also take an integer code. One column in each of those two layouts comes from a private helper
 * that sets its code through setConverterId after construction instead.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;

public class ProjectView {
    /**
     * Created empty with each instance and filled only by the constructor; nothing in this class
     * replaces it afterwards.
     */
    private List<ViewColumn> columns = new List();

    /**
     * Copies the columns in the iterable's own iteration order. A null argument is skipped rather
     * than failing, so it gives the same empty list as an empty iterable.
     */
    public ProjectView(Iterable<ViewColumn> viewColumns) {
        if (viewColumns != null) {
            for (ViewColumn col : viewColumns) {
                this.columns.add(col);
            }
        }

    }

    /**
     * Five AssignmentViewColumn objects whose integer arguments are 25, 100, 100, 50 and 75, in
     * that order. Each converter is an anonymous subclass with an empty body, so it keeps
     * AssignmentToColumnTextConverter's own behaviour unchanged.
     */
    public static ProjectView createAssignmentView() {
        List<ViewColumn> viewColumns = new List(5);
        viewColumns.addItem(new AssignmentViewColumn(StringDecoder.decode(new byte[]{}), (int) 25, new AssignmentToColumnTextConverter() {
        }));
        viewColumns.addItem(new AssignmentViewColumn(StringDecoder.decode(new byte[]{}), (int) 100, new AssignmentToColumnTextConverter() {
        }));
        viewColumns.addItem(new AssignmentViewColumn(StringDecoder.decode(new byte[]{}), (int) 100, new AssignmentToColumnTextConverter() {
        }));
        viewColumns.addItem(new AssignmentViewColumn(StringDecoder.decode(new byte[]{}), (int) 50, new AssignmentToColumnTextConverter() {
        }));
        viewColumns.addItem(new AssignmentViewColumn(StringDecoder.decode(new byte[]{}), (int) 75, new AssignmentToColumnTextConverter() {
        }));
        return new ProjectView(viewColumns);
    }

    /**
     * Nine GanttChartColumn objects in all. The codes are not in numeric order (188743703, then
     * the helper's 188743885, then 188744960, 188743694 and so on), so the order of these calls
     * alone decides each column's position.
     */
    public static ProjectView createGanttChartView() {
        List<ViewColumn> viewColumns = new List(8);
        viewColumns.addItem(new GanttChartColumn(StringDecoder.decode(new byte[]{}), (int) 20, new TaskToColumnTextConverter() {
        }, 188743703));
        // Placed second, so this column lands at index 1; moving this call shifts every later
        // column by one position.
        viewColumns.addItem(createGanttColumn());
        viewColumns.addItem(new GanttChartColumn(StringDecoder.decode(new byte[]{}), (int) 50, new TaskToColumnTextConverter() {
        }, 188744960));
        viewColumns.addItem(new GanttChartColumn(StringDecoder.decode(new byte[]{}), (int) 150, new TaskToColumnTextConverter() {
        }, 188743694));
        viewColumns.addItem(new GanttChartColumn(StringDecoder.decode(new byte[]{}), (int) 50, new TaskToColumnTextConverter() {
        }, 188743709));
        viewColumns.addItem(new GanttChartColumn(StringDecoder.decode(new byte[]{}), (int) 80, new TaskToColumnTextConverter() {
        }, 188743715));
        viewColumns.addItem(new GanttChartColumn(StringDecoder.decode(new byte[]{}), (int) 80, new TaskToColumnTextConverter() {
        }, 188743716));
        viewColumns.addItem(new GanttChartColumn(StringDecoder.decode(new byte[]{}), (int) 80, new TaskToColumnTextConverter() {
        }, 188743727));
        viewColumns.addItem(new GanttChartColumn(StringDecoder.decode(new byte[]{}), (int) 120, new TaskToColumnTextConverter() {
        }, 188743729));
        return new ProjectView(viewColumns);
    }

    /**
     * Fourteen ResourceViewColumn objects. Unlike the assignment and Gantt layouts, each converter
     * built here overrides getText.
     */
    public static ProjectView createResourceView() {
        List<ViewColumn> viewColumns = new List(16);
        viewColumns.addItem(new ResourceViewColumn(StringDecoder.decode(new byte[]{}), (int) 25, new ResourceToColumnTextConverter() {
            // getText takes no arguments, so each column's converter returns the same fixed string
            // whatever resource it is used with.
            @Override
            public String getText() {
                return StringDecoder.decode(new byte[]{});
            }
        }, 205520896));
        // As in the Gantt layout, the helper's column goes at index 1, between the first column
        // (code 205520896) and the one with code 205520897.
        viewColumns.addItem(createResourceColumn());
        viewColumns.addItem(new ResourceViewColumn(StringDecoder.decode(new byte[]{}), (int) 150, new ResourceToColumnTextConverter() {
            @Override
            public String getText() {
                return StringDecoder.decode(new byte[]{});
            }
        }, 205520897));
        viewColumns.addItem(new ResourceViewColumn(StringDecoder.decode(new byte[]{}), (int) 50, new ResourceToColumnTextConverter() {
            @Override
            public String getText() {
                return StringDecoder.decode(new byte[]{});
            }
        }, 205521196));
        viewColumns.addItem(new ResourceViewColumn(StringDecoder.decode(new byte[]{}), (int) 60, new ResourceToColumnTextConverter() {
            @Override
            public String getText() {
                return StringDecoder.decode(new byte[]{});
            }
        }, 205521195));
        viewColumns.addItem(new ResourceViewColumn(StringDecoder.decode(new byte[]{}), (int) 50, new ResourceToColumnTextConverter() {
            @Override
            public String getText() {
                return StringDecoder.decode(new byte[]{});
            }
        }, 205520898));
        viewColumns.addItem(new ResourceViewColumn(StringDecoder.decode(new byte[]{}), (int) 50, new ResourceToColumnTextConverter() {
            @Override
            public String getText() {
                return StringDecoder.decode(new byte[]{});
            }
        }, 205520899));
        viewColumns.addItem(new ResourceViewColumn(StringDecoder.decode(new byte[]{}), (int) 55, new ResourceToColumnTextConverter() {
            @Override
            public String getText() {
                return StringDecoder.decode(new byte[]{});
            }
        }, 205520900));
        viewColumns.addItem(new ResourceViewColumn(StringDecoder.decode(new byte[]{}), (int) 50, new ResourceToColumnTextConverter() {
            @Override
            public String getText() {
                return StringDecoder.decode(new byte[]{});
            }
        }, 205520902));
        viewColumns.addItem(new ResourceViewColumn(StringDecoder.decode(new byte[]{}), (int) 50, new ResourceToColumnTextConverter() {
            @Override
            public String getText() {
                return StringDecoder.decode(new byte[]{});
            }
        }, 205520903));
        viewColumns.addItem(new ResourceViewColumn(StringDecoder.decode(new byte[]{}), (int) 50, new ResourceToColumnTextConverter() {
            @Override
            public String getText() {
                return StringDecoder.decode(new byte[]{});
            }
        }, 205520914));
        viewColumns.addItem(new ResourceViewColumn(StringDecoder.decode(new byte[]{}), (int) 50, new ResourceToColumnTextConverter() {
            @Override
            public String getText() {
                return StringDecoder.decode(new byte[]{});
            }
        }, 205520915));
        viewColumns.addItem(new ResourceViewColumn(StringDecoder.decode(new byte[]{}), (int) 80, new ResourceToColumnTextConverter() {
            @Override
            public String getText() {
                return StringDecoder.decode(new byte[]{});
            }
        }, 205520901));
        viewColumns.addItem(new ResourceViewColumn(StringDecoder.decode(new byte[]{}), (int) 60, new ResourceToColumnTextConverter() {
            @Override
            public String getText() {
                return StringDecoder.decode(new byte[]{});
            }
        }, 205520906));
        return new ProjectView(viewColumns);
    }

    /**
     * Passes null for the first argument, 40 for the integer and no converter, then assigns code
     * 205520982 afterwards. The cast on null fixes the argument's static type, so Java chooses the
     * constructor that takes a ResourceToColumnTextConverter.
     */
    private static ResourceViewColumn createResourceColumn() {
        ResourceViewColumn col = new ResourceViewColumn(null, 40, (ResourceToColumnTextConverter) null);
        col.setConverterId(205520982);
        return col;
    }

    /**
     * Same pattern for the Gantt layout: null first argument, 40, no converter, then code
     * 188743885 through setConverterId. The cast ties the call to the TaskToColumnTextConverter
     * constructor.
     */
    private static GanttChartColumn createGanttColumn() {
        GanttChartColumn col = new GanttChartColumn(null, 40, (TaskToColumnTextConverter) null);
        col.setConverterId(188743885);
        return col;
    }
}
