/*
 * Selects where merge data comes from: inline content as a DataSource, or a path to a data file.
 * Each constructor sets exactly one of these and leaves the other null. TemplateExecutor checks
 * the content first, then a non-empty path.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.MemberName;

public final class TemplateOptions {
    private String dataPath;

    @MemberName(name = "DataPath")
    public final String getDataPath() {
        return dataPath;
    }

    @MemberName(name = "DataPath")
    private void setDataPath(String value) {
        dataPath = value;
    }

    private DataSource contentOptions;

    @MemberName(name = "ContentOptions")
    public final DataSource getContentOptions() {
        return contentOptions;
    }

    @MemberName(name = "ContentOptions")
    private void setContentOptions(DataSource value) {
        contentOptions = value;
    }

    public TemplateOptions(DataSource dataSource) {
        setContentOptions(dataSource);
    }

    public TemplateOptions(String templateData) {
        setDataPath(templateData);
    }
}
