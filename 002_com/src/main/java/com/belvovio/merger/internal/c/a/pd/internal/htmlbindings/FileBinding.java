/*
 * Exposes two read-only properties of an HtmlFile to script, name and lastModified, each
 * registered with 1 and a null setter so that only getters exist. The name String is passed to
 * wrap directly, while the long from getLastModified is boxed with TypeConverter.box before
 * wrapping.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.HtmlFile;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class FileBinding extends ElementBinding2<HtmlFile> {
    public FileBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "File";
    }

    /**
     * Parent type name reported alongside "File"; this binding registers only the two properties
     * below.
     */
    @Override
    public String getParentTypeName() {
        return "Blob";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        registry.addProperty("name", 1, new PropertyGetter<HtmlFile, JsValue>() {
            @Override
            public JsValue get(HtmlFile target) {
                return FileBinding.this.getName(target);
            }
        }, null);
        registry.addProperty("lastModified", 1, new PropertyGetter<HtmlFile, JsValue>() {
            @Override
            public JsValue get(HtmlFile target) {
                return FileBinding.this.getLastModified(target);
            }
        }, null);
    }

    private JsValue getName(HtmlFile target) {
        String result = target.getName();
        return this.wrap((Object) result);
    }

    /**
     * lastModified is a primitive long, so it is boxed first and wrap receives an object rather
     * than a primitive.
     */
    private JsValue getLastModified(HtmlFile target) {
        long result = target.getLastModified();
        return this.wrap(TypeConverter.box(result));
    }

}
