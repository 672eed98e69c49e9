/*
 * Handles the element children of a Module element and accepts only Namespaces, whose types it
 * stores in the ModuleInfo with each type linked back to that module; any other child name throws
 * InvalidMetadataException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.metadata2;

import com.belvovio.merger.internal.c.a.pd.internal.reflection.ModuleInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.TypeInfo;

import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;

final class NamespacesParser implements MetadataXmlParser.ElementHandler
{
    final ModuleInfo module;

    NamespacesParser(ModuleInfo module)
    {
        this.module = module;
    }

    @Override
    public void handle(Element childElement)
    {
        switch (MetadataXmlParser.indexOfName(childElement.getNodeName(), "Namespaces"))
        {
            case 0:
                Set<TypeInfo> types = parseNamespaces(childElement);
                for (TypeInfo type : types)
                {
                    type.module = module;
                }
                // A second Namespaces child would replace module.types rather than extend it.
                module.types = types.toArray(new TypeInfo[types.size()]);
                break;
            default:
                MetadataXmlParser.unexpectedNode(childElement);
        }
    }

    private Set<TypeInfo> parseNamespaces(final Element element)
    {
        MetadataXmlParser.expectNode(element, "Namespaces");
        final Set<TypeInfo> namespaces = new LinkedHashSet<TypeInfo>();
        // NamespaceHandler receives this parser and the set to fill; the set is read only after
        // forEachChild has walked every child.
        MetadataXmlParser.forEachChild(element.getChildNodes(), new NamespaceHandler(this, namespaces));
        return namespaces;
    }
}
