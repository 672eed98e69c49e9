/*
 * Holds the settings of a VBA project in memory: scalar properties set through package-private
 * setters, plus three collections created once in the constructor. The module and reference
 * collections have only getters, so callers fill them in place rather than replacing them. The
 * project item list can still be swapped through setProjectItems.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.libs.project.tasks.private_.Collections.Generic.List;

public class VbaProject {
    private int version;
    private String name;
    private String codeName;
    private String description;
    private String constants;
    private int lcid;
    private String helpFile;
    private String helpTopic;
    private List<ProjectItem> projectItems;
    private VbaModuleCollection modules;
    private int codePage;
    private String libraryPath;
    private VbaReferenceCollection references;
    private int cookie;
    private int protectionFlags;

    /**
     * Creates the three collections up front, so getModules, getReferences and getProjectItems
     * return non-null values on a new instance.
     */
    VbaProject() {
        setReferences(new VbaReferenceCollection());
        setModules(new VbaModuleCollection());
        setProjectItems(new List<ProjectItem>());
    }

    final void setVersion(int value) {
        version = value;
    }

    final void setName(String value) {
        name = value;
    }

    final void setCodeName(String value) {
        codeName = value;
    }

    final void setDescription(String value) {
        description = value;
    }

    final void setConstants(String value) {
        constants = value;
    }

    final void setLcid(int value) {
        lcid = value;
    }

    private void setHelpFile(String value) {
        helpFile = value;
    }

    /**
     * Package entry point for the help file; it routes through the private setHelpFile, which is
     * the field's only writer.
     */
    final void setHelpFilePath(String value) {
        setHelpFile(value);
    }

    final void setHelpTopic(String value) {
        helpTopic = value;
    }

    final List<ProjectItem> getProjectItems() {
        return projectItems;
    }

    final void setProjectItems(List<ProjectItem> value) {
        projectItems = value;
    }

    /**
     * Returns the same collection instance for the object's whole life, since setModules is
     * private and only the constructor calls it.
     */
    public final VbaModuleCollection getModules() {
        return modules;
    }

    private void setModules(VbaModuleCollection value) {
        modules = value;
    }

    final void setCodePage(int value) {
        codePage = value;
    }

    final void setLibraryPath(String value) {
        libraryPath = value;
    }

    public final VbaReferenceCollection getReferences() {
        return references;
    }

    private void setReferences(VbaReferenceCollection value) {
        references = value;
    }

    final void setCookie(int value) {
        cookie = value;
    }

    final void setProtectionFlags(int value) {
        protectionFlags = value;
    }
}
