/*
 * Fills one AssemblyInfo from the child elements of an Assembly element, acting as the handler
 * that MetadataXmlParser.forEachChild calls once per child element in document order. AssemblyName
 * children become an AssemblyNameInfo with an optional nested Version, while Attributes and
 * Modules children go to the shared MetadataXmlParser routines. Any other element name throws
 * InvalidMetadataException. Each child kind overwrites its field, so when a child is repeated only
 * the last one's value is kept.
 */
package com.belvovio.merger.internal.c.a.pd.internal.metadata2;

import com.belvovio.merger.internal.c.a.pd.internal.reflection.AssemblyInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.AssemblyNameInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.AttributeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.ModuleInfo;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Version;

import java.util.Set;

import org.w3c.dom.Element;

final class AssemblyParser implements MetadataXmlParser.ElementHandler
{
    /**
     * The object being filled in place; parseAssembly creates it and returns it once forEachChild
     * has run this handler over every child.
     */
    final AssemblyInfo assembly;

    AssemblyParser(AssemblyInfo assembly)
    {
        this.assembly = assembly;
    }

    @Override
    public void handle(Element childElement)
    {
        switch (MetadataXmlParser.indexOfName(childElement.getNodeName(), "AssemblyName", "Attributes", "Modules"))
        {
            case 0:
                assembly.assemblyName = parseAssemblyName(childElement);
                break;
            case 1:
                Set<AttributeInfo> attributes = MetadataXmlParser.parseAttributes(childElement);
                assembly.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                break;
            case 2:
                Set<ModuleInfo> modules = MetadataXmlParser.parseModules(childElement);
                // Each module gets a back reference to its assembly before the set is copied into
                // the array.
                for (ModuleInfo module : modules)
                {
                    module.assembly = assembly;
                }
                assembly.modules = modules.toArray(new ModuleInfo[modules.size()]);
                break;
            default:
                MetadataXmlParser.unexpectedNode(childElement);
        }
    }

    /**
     * Name and PublicKeyToken must be present or InvalidMetadataException is thrown; Version is
     * optional, and version is not assigned when the AssemblyName has no element children.
     */
    private AssemblyNameInfo parseAssemblyName(final Element element)
    {
        MetadataXmlParser.expectNode(element, "AssemblyName");
        final AssemblyNameInfo assemblyNameInfo = new AssemblyNameInfo();
        assemblyNameInfo.name = MetadataXmlParser.requireAttribute(element, "Name");
        assemblyNameInfo.publicKeyToken = MetadataXmlParser.requireAttribute(element, "PublicKeyToken");
        MetadataXmlParser.forEachChild(element.getChildNodes(), new MetadataXmlParser.ElementHandler()
        {
            @Override
            public void handle(final Element element)
            {
                switch (MetadataXmlParser.indexOfName(element.getNodeName(), "Version"))
                {
                    case 0:
                        assemblyNameInfo.version = parseVersion(element);
                        break;
                    default:
                        MetadataXmlParser.unexpectedNode(element);
                }
            }

            private Version parseVersion(final Element element)
            {
                MetadataXmlParser.expectNode(element, "Version");
                final int major = MetadataXmlParser.requireIntAttribute(element, "Major");
                final int minor = MetadataXmlParser.requireIntAttribute(element, "Minor");
                final int revision = MetadataXmlParser.requireIntAttribute(element, "Revision");
                final int build = MetadataXmlParser.requireIntAttribute(element, "Build");
                // The Version constructor takes build before revision, which differs from the
                // order the attributes are read in; for Major=1 Minor=2 Revision=3 Build=4 the
                // call is Version(1, 2, 4, 3).
                return new Version(major, minor, build, revision);
            }
        });
        return assemblyNameInfo;
    }
}
