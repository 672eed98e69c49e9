/*
 * Registers two rendering services with a dependency-injection container. A transient factory
 * yields a new RenderingModuleService per call, and a singleton factory builds a RenderingEngine
 * from three services it resolves from the provider it is handed. initialize is empty, so all
 * wiring happens in register. The class has no state, so copy makes a fresh instance and equals
 * treats any two instances as equal.
 */
package com.belvovio.merger.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.common.IModule;
import com.belvovio.merger.internal.c.a.pd.internal.core.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.engine.RenderingEngine;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IRenderingModuleService;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IServiceProvider;
import com.belvovio.merger.internal.c.a.pd.internal.injection.IServiceCollection;
import com.belvovio.merger.internal.c.a.pd.internal.injection.ServiceProvider;
import com.belvovio.merger.internal.c.a.pd.internal.injection.ServiceRegistrar;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Function;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.renderingmodule.RenderingModuleService;
import com.belvovio.merger.internal.c.a.pd.internal.renderingservices.IRenderingEngine;
import com.belvovio.merger.internal.c.a.pd.internal.resources.ResourceFactory;
import com.belvovio.merger.internal.c.a.pd.internal.zip.ZipFactory;

@Serializable2
@Exported
@DocReference(reference = "T:Aspose.Html.Rendering.RenderingModule")
public class RenderingModule extends ObjectBase implements IModule {
	@Override
	@Exported
	@DocReference(reference = "M:Aspose.Html.Rendering.RenderingModule.Initialize(ServiceProvider)")
	public final void initialize(ServiceProvider serviceProvider) {
	}

	@Override
	@Exported
	@DocReference(reference = "M:Aspose.Html.Rendering.RenderingModule.Register(IServiceCollection)")
	public final void register(IServiceCollection services) {
		ServiceRegistrar
			.addTransient(
			IRenderingModuleService.class,
			services,
			new Function<IServiceProvider, IRenderingModuleService>() {
				// Ignores provider, since RenderingModuleService is constructed without
				// dependencies.
				@Override
				public IRenderingModuleService create(IServiceProvider provider) {
					return new RenderingModuleService();
				}
			});
		// Registered through addSingleton rather than addTransient like the service above.
		ServiceRegistrar
			.addSingleton(
			IRenderingEngine.class,
			services,
			new Function<IServiceProvider, IRenderingEngine>() {
				@Override
				public IRenderingEngine create(IServiceProvider provider) {
					// Resolves ZipFactory, ResourceFactory and BrowsingContext from the provider
					// given to the factory, in that order. They are passed to the RenderingEngine
					// constructor in the same order.
					return new RenderingEngine(Internal.getService(ZipFactory.class, provider),
						Internal.getService(ResourceFactory.class, provider),
						Internal.getService(BrowsingContext.class, provider));
				}
			});
	}

	/**
	 * Empty because the class has no fields. copy, clone, Clone and CloneTo all depend on it, so a
	 * new field must be copied here to keep clones complete.
	 */
	public void cloneInto(RenderingModule clonee) {
	}

	public RenderingModule copy() {
		RenderingModule clonee = new RenderingModule();
		cloneInto(clonee);
		return clonee;
	}

	@Override
	public Object clone() {
		return copy();
	}

	/**
	 * Always true: with nothing to compare, any RenderingModule that passes the type check in
	 * equals is equal.
	 */
	private boolean isEqualTo(RenderingModule obj) {
		return true;
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectExtensions2.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectExtensions2.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof RenderingModule))
		{
			return false;
		}
		return isEqualTo((RenderingModule)obj);
	}

	/**
	 * A null left throws NullPointerException, while a null right returns false.
	 */
	public static boolean areEqual(RenderingModule left, RenderingModule right) {
		return left.equals(right);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object clonee) {
		// Throws ClassCastException when clonee is not a RenderingModule.
		cloneInto((RenderingModule)clonee);
	}
}
