/*
 * Serves as the base for format-specific save options. It holds output settings with defaults:
 * auto fit and keep layout on, precision 6, start page 1, page limit -1, hidden items included,
 * and a light background colour. Each subclass constructor sets the format code, a callback bound
 * to that instance and, where needed, a project view. A static table that maps view names to small
 * integer codes is built once when the class loads.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.engine.project.tasks.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.engine.project.tasks.private_.Exceptions.TimeValue;
import com.belvovio.merger.internal.engine.project.tasks.private_.drawing.TextStyle;
import com.belvovio.merger.internal.engine.project.tasks.private_.imaging.RgbColor;

/**
 * Base class for Save options.
 */
public abstract class SaveOptions {
    interface SaveOptionsMarker {
    };

    /**
     * Initialized once by createViewFormats during static initialization and shared by every
     * instance.
     */
    private static final Dictionary<String, Integer> viewFormats = createViewFormats();

    private TimeValue dataSource = new TimeValue();
    private int saveFormat;
    private TimeValue outputTarget = new TimeValue();
    private ViewCallback callback;
    private TextStyle fontOptions = TextStyle.DEFAULT.copy();
    private boolean autoFit = true;
    private boolean keepLayout = true;
    /**
     * Each channel is within 0 to 255, giving a pale grey-blue.
     */
    private RgbColor colorRange = new RgbColor(239, 242, 247);
    private int precision = 6;
    private int pageLimit = -1;
    private int startPage = 1;
    private boolean includeHidden = true;
    private ProjectView projectView;

    protected SaveOptions() {

    }

    /**
     * This is protected and final, so subclasses choose their format code without overriding how
     * it is stored.
     */
    protected final void setSaveFormat(int value) {
        this.saveFormat = value;
    }

    final void setCallback(ViewCallback value) {
        this.callback = value;
    }

    /**
     * Maps view names to save format values.
     */
    private static Dictionary<String, Integer> createViewFormats() {
        Dictionary<String, Integer> viewFormats = new Dictionary<String, Integer>();

        // The default view and its alias both map to 0, so two names share one code; the other
        // four views take 1 to 4.
        viewFormats.addEntry(View.DEFAULT_VIEW, Integer.valueOf(0));
        viewFormats.addEntry(View.DEFAULT_VIEW_ALIAS, Integer.valueOf(0));
        viewFormats.addEntry(View.THIRD_VIEW, Integer.valueOf(2));
        viewFormats.addEntry(View.FOURTH_VIEW, Integer.valueOf(3));
        viewFormats.addEntry(View.SECOND_VIEW, Integer.valueOf(1));
        viewFormats.addEntry(View.FIFTH_VIEW, Integer.valueOf(4));
        return viewFormats;
    }

    /**
     * Specifies the current project view
     */
    public final void setProjectView(ProjectView value) {
        this.projectView = value;
    }
}
