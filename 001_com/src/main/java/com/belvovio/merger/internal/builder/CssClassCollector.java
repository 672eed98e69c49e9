/*
 * Gathers class-name strings into a StringCollection and writes them back out. writeClassNames
 * hands the header's offset and length to the inherited readNames; the addClassName override
 * stores each name in order and advances the reader past it. writeAllClassNames emits every stored
 * name, each followed by a zero short.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.internal.LzOutput;
import com.belvovio.merger.internal.c.a.w.internal.RecordReader;

final class CssClassCollector extends ClassNameBase {
    final StringCollection getClassNames() {
        return this.classNames;
    }

    final void writeClassNames(RecordReader writer, RecordHeader style) throws Exception {
        this.readNames(writer, style.offset, style.length);
    }

    @Override
    protected final void addClassName(String className, RecordReader writer) throws Exception {
        this.classNames.add(className);
        writer.skip();
    }

    @Override
    protected final int getClassNameCount() {
        return this.classNames.getCount();
    }

    @Override
    protected final int getClassNameKind() {
        return 2;
    }

    @Override
    protected final void writeAllClassNames(LzOutput target) throws Exception {
        for(int i = 0; i < this.classNames.getCount(); ++i) {
            String className = this.classNames.get(i);
            // Integer.MAX_VALUE puts no practical cap on the length of the name written.
            CellRefUtil.writeString(className, Integer.MAX_VALUE, target, true, false);
            target.writeShort((short)0);
        }

    }

    private StringCollection classNames = new StringCollection();
}
