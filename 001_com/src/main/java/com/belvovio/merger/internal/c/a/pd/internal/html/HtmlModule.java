/*
 * Plugs HTML support into the service container through the IModule contract. Loading the class
 * runs a static block that adds two extensions to the shared ExtensionRegistry and registers a
 * factory for HTML enum helpers. register adds a factory that builds an IHtmlService. initialize
 * then fetches three registries from the provider and fills them: ECMA type bindings, a default
 * provider, and attribute mappings for the default category. The class has no fields, so cloning
 * only makes a fresh instance and any two instances compare equal.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.attributemappers.CustomAttributeMapper;
import com.belvovio.merger.internal.c.a.pd.internal.common.IModule;
import com.belvovio.merger.internal.c.a.pd.internal.ecma.EcmaTypeRegistrations;
import com.belvovio.merger.internal.c.a.pd.internal.ecma.IEcmaTypeRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.enumfactories.HtmlEnumHelpersFactory;
import com.belvovio.merger.internal.c.a.pd.internal.enumhelpers.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.enumhelpers.IEnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.extensions.PrimaryExtension;
import com.belvovio.merger.internal.c.a.pd.internal.extensions.SecondaryExtension;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IHtmlService;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IServiceProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.ProviderRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.htmltypes.HtmlEcmaTypeRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.htmltypes.HtmlPlatformTypes;
import com.belvovio.merger.internal.c.a.pd.internal.injection.ServiceCollection;
import com.belvovio.merger.internal.c.a.pd.internal.injection.ServiceCollectionExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.injection.ServiceProvider;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.mapperbuilders.AttributeMapperBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.mapperbuilders.MappingSetBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.mappers.AttributeMapperRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.providers.DefaultHtmlService;
import com.belvovio.merger.internal.c.a.pd.internal.providers.DefaultProvider;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.TypeDefinition;

@Serializable2
@Exported
@DocReference(id = "T:Aspose.Html.HtmlModule")
public class HtmlModule extends ObjectBase implements IModule {

    /**
     * No state to set up; all configuration happens in the static block, register and initialize.
     */
    public HtmlModule() { }

    static {
        // Runs once per class load, not once per instance, so creating several modules does not
        // add these extensions again.
        ExtensionRegistry.getInstance().addExtension(new PrimaryExtension());
        ExtensionRegistry.getInstance().addExtension(new SecondaryExtension());
        // The anonymous producer's invoke calls createHelpers, which calls
        // HtmlEnumHelpersFactory.create() again on each invoke; getFactoryName only returns a
        // fixed name string.
        EnumHelper
                .registerFactory(new Producer<IEnumHelper[]>() {
                    public String getFactoryName() {
                        return "com.aspose.pdf.internal.Aspose.Html.Elements.Attributes.EnumHelpers.HtmlEnumHelpersFactory.Create()";
                    }

                    public IEnumHelper[] createHelpers() {
                        return HtmlEnumHelpersFactory.create();
                    }

                    @Override
                    public Object invoke() {
                        return createHelpers();
                    }

                }
                );
    }

    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.HtmlModule.Initialize(ServiceProvider)")
    public final void initialize(ServiceProvider provider) {
        // Pairs a producer that returns HtmlPlatformTypes.domImplementationHTMLDeprecated with a
        // callback that passes the given registry to HtmlEcmaTypeRegistry.register. When and how
        // often each one runs is up to EcmaTypeRegistrations.
        Internal
                .getService(EcmaTypeRegistrations.class, provider)
                .registerTypes(new Producer() {
                    public TypeDefinition getPlatformType() {
                        return HtmlPlatformTypes.domImplementationHTMLDeprecated;
                    }

                    @Override
                    public Object invoke() {
                        return getPlatformType();
                    }

                }
                        , new AttrListener<IEcmaTypeRegistry>() {
                    public String getRegistrationName() {
                        return "com.aspose.pdf.internal.Aspose.Html.Bindings.HtmlEcmaTypeRegistry.Register(Aspose.Html.Bindings.Ecma.IEcmaTypeRegistry)";
                    }

                    @Override
                    public void invoke(IEcmaTypeRegistry registry) {
                        HtmlEcmaTypeRegistry.register(registry);
                    }

                });
        // Adds a new DefaultProvider instance on each call to initialize.
        Internal
                .getService(ProviderRegistry.class, provider)
                .addProvider(new DefaultProvider());
        // Builds one mapping set for the default category from five mappers: width and height for
        // object, iframe, canvas, image and dimensioned elements; height for table rows; height
        // again for object, iframe, canvas and image; width for tables, cells and columns; and a
        // custom mapper last. How entries for the same element combine is decided by
        // AttributeMapperRegistry.
        Internal
                .getService(AttributeMapperRegistry.class,
                        provider)
                .addMappings(MappingSetBuilder.forCategory(com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomConstants.Category.DEFAULT)
                                .add(AttributeMapperBuilder
                                        .forElement(HTMLObjectElement.class)
                                        .or(HTMLIFrameElement.class)
                                        .or(HTMLCanvasElement.class)
                                        .or(HTMLImageElement.class)
                                        .or(HTMLDimensionedElement.class)
                                        .withAttributes("width",
                                                "height")
                                        .build())
                                .add(AttributeMapperBuilder
                                        .forElement(HTMLTableRowElement.class)
                                        .withAttribute("height")
                                        .build())
                                .add(AttributeMapperBuilder
                                        .forElement(HTMLObjectElement.class)
                                        .or(HTMLIFrameElement.class)
                                        .or(HTMLCanvasElement.class)
                                        .or(HTMLImageElement.class)
                                        .withAttributes("height")
                                        .build())
                                .add(AttributeMapperBuilder
                                        .forElement(HTMLTableElement.class)
                                        .or(HTMLTableCellElement.class)
                                        .or(HTMLTableColElement.class)
                                        .withAttribute("width")
                                        .build())
                                .add(AttributeMapperBuilder
                                        .custom()
                                        .withMapper(new CustomAttributeMapper())
                                        .build()));
    }

    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.HtmlModule.Register(IServiceCollection)")
    public final void register(ServiceCollection services) {
        // The factory ignores the provider it is given and returns a new DefaultHtmlService each
        // time the container invokes it.
        ServiceCollectionExtensions.addFactory(IHtmlService.class, services,
                new Function<IServiceProvider, IHtmlService>() {
                    @Override
                    public IHtmlService apply(IServiceProvider serviceProvider) {
                        return new DefaultHtmlService();
                    }

                }
        );
    }

    /**
     * With no fields there is nothing to copy; deepClone and CloneTo both go through this method,
     * so any field added later must be copied here too.
     */
    public void copyTo(HtmlModule target) {
    }

    public HtmlModule deepClone() {
        // The clone is built with the public constructor and then filled by copyTo, which is why
        // deepClone, clone and Clone all give the same result.
        HtmlModule clone = new HtmlModule();
        copyTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return deepClone();
    }

    /**
     * Returns true because there is no state to compare, so any two HtmlModule instances count as
     * equal.
     */
    private boolean isEqualTo(HtmlModule obj) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks run in this order: a null argument gives false, the same reference gives true,
        // and an object that is not an HtmlModule, or a subclass of it, gives false; only then is
        // isEqualTo consulted.
        if (ObjectExtensions2.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectExtensions2.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof HtmlModule)) {
            return false;
        }

        return isEqualTo((HtmlModule) obj);
    }

    public static boolean areEqual(HtmlModule obj1, HtmlModule obj2) {
        // A null obj1 throws NullPointerException; a null obj2 gives false through equals.
        return obj1.equals(obj2);
    }

    @Override
    public Object Clone() {
        // Same result as clone(); both return a new instance from deepClone.
        return deepClone();
    }

    @Override
    public void CloneTo(Object target) {
        // A target that is not an HtmlModule throws ClassCastException; a null target passes the
        // cast and copyTo does nothing with it.
        copyTo((HtmlModule) target);
    }

}
