/*
 * Builds a keyed collection holding one BuiltInProjectProperty for each of nine fixed project
 * fields. Every property is bound to the same Project, so a read or write on a property goes
 * through to that project.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;

public final class BuiltInProjectPropertyCollection extends PropertyKeyedCollection<BuiltInProjectProperty> {
    private final Project project;

    BuiltInProjectPropertyCollection(Project project) {
        super();
        // A null project is rejected here, before any property is created, because every built-in
        // property reads and writes through it.
        if (project == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        this.project = project;
        this.addDefaults();
    }

    private void addBuiltIn(Key<String, Integer> key) {
        BuiltInProjectProperty prop = new BuiltInProjectProperty(this.project, key.getDescriptor());
        this.addProperty(prop);
    }

    /**
     * The nine fields are added in a fixed order, title first and hyperlink base last. Each key is
     * cloned before its descriptor is taken.
     */
    private void addDefaults() {
        this.addBuiltIn(Prj.TITLE.Clone());
        this.addBuiltIn(Prj.SUBJECT.Clone());
        this.addBuiltIn(Prj.AUTHOR.Clone());
        this.addBuiltIn(Prj.MANAGER.Clone());
        this.addBuiltIn(Prj.COMPANY.Clone());
        this.addBuiltIn(Prj.CATEGORY.Clone());
        this.addBuiltIn(Prj.KEYWORDS.Clone());
        this.addBuiltIn(Prj.COMMENTS.Clone());
        this.addBuiltIn(Prj.HYPERLINK_BASE.Clone());
    }

    /**
     * Returns true in every case; the built-in properties are added only by addDefaults, from the
     * constructor.
     */
    @Override
    public boolean isReadOnly() {
        return true;
    }
}
