/*
 * Declares six script-visible canvas types on a HtmlDtdCatalog by calling its define method once
 * per type name, each time with a callback that fills in a TypeDefinition.Builder. Each callback
 * binds the name to a Java class through platformType, then chains property, method or constructor
 * definitions. Each nested callback sets a name, a return type and ordered typed parameters, and
 * finally hands over an invocation object. The invocation objects are thin adapters: for
 * properties and methods the first argument is the Java receiver and the rest arrive in the order
 * the parameters were declared. Methods forward to the Java method of the same name, properties to
 * its get/set pair, and constructors to a Path2D constructor. The class has no fields, so all
 * resulting state lives in the registry passed in.
 */
package com.belvovio.merger.internal.c.a.pd.internal.canvas;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLCanvasElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.ImageBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.TokenIterator;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.CanvasPattern;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.ICanvasGradient;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.ICanvasPattern;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.IImageData;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.ITextMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.Path2D;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.Token;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.htmltypes.HtmlPlatformTypes;
import com.belvovio.merger.internal.c.a.pd.internal.ecma.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.bindings2.SvgPlatformTypes;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action1;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action7;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action9;
import com.belvovio.merger.internal.c.a.pd.internal.common.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.EndToken;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function3;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function4;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function6;
import com.belvovio.merger.internal.c.a.pd.internal.common.MarkdownSyntaxHelper;
import com.belvovio.merger.internal.c.a.pd.internal.common.MarkdownTextWriterScope;
import com.belvovio.merger.internal.c.a.pd.internal.common.ModeScore;
import com.belvovio.merger.internal.c.a.pd.internal.common.PointOnPathCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.common.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.common.Vp8Residual;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.ConstructorDefinition;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.MethodDefinition;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.PropertyDefinition;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.TypeDefinition;

/**
 * Provides type registration capabilities for the ECMAScript engine.
 */
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Canvas.Bindings.CanvasEcmaTypeRegistry")
public class CanvasEcmaTypeRegistry
{
	/**
	 * Makes six define calls in a fixed order against the caller's registry and returns nothing.
	 * Because the registry is dereferenced on the first statement, a null registry fails with a
	 * NullPointerException before any type is declared. The class keeps nothing between calls, so
	 * what happens when register runs twice on the same registry is decided by HtmlDtdCatalog, not
	 * here.
	 */
	@Exported
	@Static
	@DocReference(value = "M:Aspose.Html.Canvas.Bindings.CanvasEcmaTypeRegistry.Register(IEcmaTypeRegistry)")
	public static void register(final HtmlDtdCatalog registry)
	{
		// The script name "CanvasGradient" is bound to the Token class, and the only member it
		// exposes is addColorStop; no properties or constructors are declared for it.
		registry.define("CanvasGradient", new AttrListener<TypeDefinition.Builder>() {
			@Override
			public void accept(TypeDefinition.Builder type)
			{
				// platformType ties instances of Token to this script type; the builder it returns
				// is then used to chain the method definition.
				type.platformType(Token.class, (byte) 0xa)
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Two parameters are declared, offset then color, and that order is
							// the order in which Action2.accept receives them after the Token
							// receiver: a script call addColorStop(0.5, "red") arrives as token,
							// 0.5, "red".
							method.name("addColorStop")
								  .parameter("offset", TokenIterator.numberType, false)
								  .parameter("color", TokenIterator.stringType, false)
								  .invocation(new Action2<Token, Double, String>() {
									  @Override
									  public void accept(Token token, Double offset, String color)
									  {
										  // Both boxed values are handed through unchanged;
										  // nothing here checks the offset range or parses the
										  // color string.
										  token.addColorStop(offset, color);
									  }
								  });
						}
					});
			}
		});

		// "CanvasPattern" is bound to the CanvasPattern class and gets a single method,
		// setTransform, taking one matrix argument.
		registry.define("CanvasPattern", new AttrListener<TypeDefinition.Builder>() {
			@Override
			public void accept(TypeDefinition.Builder type)
			{
				type.platformType(CanvasPattern.class, (byte) 0xa)
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// The transform parameter is typed with SvgPlatformTypes.svgMatrix, so
							// the value reaching the adapter is already an SVGMatrix; the adapter
							// only forwards it to the pattern.
							method.name("setTransform")
								  .parameter("transform", SvgPlatformTypes.svgMatrix, false)
								  .invocation(new Action1<CanvasPattern, SVGMatrix>() {
									  @Override
									  public void accept(CanvasPattern pat, SVGMatrix transform)
									  {
										  // The matrix object is passed as received; any copying
										  // or validation is up to CanvasPattern.setTransform.
										  pat.setTransform(transform);
									  }
								  });
						}
					});
			}
		});

		// The largest registration: "CanvasRenderingContext2D" is bound to Enumerable and receives
		// first all its properties, then all its methods, as one builder chain. Several method
		// names are defined more than once with different parameter lists (fill, clip,
		// isPointInPath, drawImage and others); each overload is a separate method definition
		// carrying the same name.
		registry.define("CanvasRenderingContext2D", new AttrListener<TypeDefinition.Builder>() {
			@Override
			public void accept(TypeDefinition.Builder type)
			{
				// Every property and method block below receives the same Enumerable instance as
				// its first adapter argument, named context, which is the object the script call
				// targets.
				type.platformType(Enumerable.class, (byte) 0xa)
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// canvas is read-only: it uses invocation with a single getter, unlike
							// the properties below, which use invocationWithSetter and so also
							// accept assignment from script.
							property.name("canvas")
									.returnType(HtmlPlatformTypes.htmlCanvasElement)
									.invocation(new Function<Enumerable, HTMLCanvasElement>() {
										@Override
										public HTMLCanvasElement apply(Enumerable context)
										{
											// Returns whatever the context reports; the adapter
											// adds no caching, so each script read calls getCanvas
											// again.
											return context.getCanvas();
										}
									});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// Read/write number property. invocationWithSetter takes the getter
							// first and the setter second; swapping them would not compile,
							// because the getter is a Function returning Double and the setter is
							// an Action1 accepting one.
							property.name("globalAlpha")
									.returnType(TokenIterator.numberType)
									.invocationWithSetter(new Function<Enumerable, Double>() {
															  @Override
															  public Double apply(Enumerable context)
															  {
																  // A script read of ctx.globalAlpha lands here and
																  // returns the boxed Double from the context
																  // unchanged.
																  return context.getGlobalAlpha();
															  }
														  },
										new Action1<Enumerable, Double>() {
											@Override
											public void accept(Enumerable context, Double value)
											{
												// A script assignment such as ctx.globalAlpha = 0.5
												// lands here with value 0.5; no clamping or range
												// check happens in the adapter.
												context.setGlobalAlpha(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// String-typed read/write property; both directions pass the string
							// through without checking it against any list of operation names.
							property.name("globalCompositeOperation")
									.returnType(TokenIterator.stringType)
									.invocationWithSetter(new Function<Enumerable, String>() {
															  @Override
															  public String apply(Enumerable context)
															  {
																  return context.getGlobalCompositeOperation();
															  }
														  },
										new Action1<Enumerable, String>() {
											@Override
											public void accept(Enumerable context, String value)
											{
												context.setGlobalCompositeOperation(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// strokeStyle is declared with TokenIterator.anyType, so the getter
							// returns Object and the setter accepts Object. This lets one property
							// carry values of different script types, for example a color string
							// or a gradient object, and leaves telling them apart to
							// Enumerable.setStrokeStyle.
							property.name("strokeStyle")
									.returnType(TokenIterator.anyType)
									.invocationWithSetter(new Function<Enumerable, Object>() {
															  @Override
															  public Object apply(Enumerable context)
															  {
																  return context.getStrokeStyle();
															  }
														  },
										new Action1<Enumerable, Object>() {
											@Override
											public void accept(Enumerable context, Object value)
											{
												// The raw Object is forwarded; no instanceof check
												// or conversion is done here.
												context.setStrokeStyle(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// Same any-typed shape as strokeStyle: Object in and Object out, with
							// interpretation left to the context.
							property.name("fillStyle")
									.returnType(TokenIterator.anyType)
									.invocationWithSetter(new Function<Enumerable, Object>() {
															  @Override
															  public Object apply(Enumerable context)
															  {
																  return context.getFillStyle();
															  }
														  },
										new Action1<Enumerable, Object>() {
											@Override
											public void accept(Enumerable context, Object value)
											{
												// As with strokeStyle, the value reaches
												// setFillStyle untouched, whatever script type it
												// came from.
												context.setFillStyle(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// Boolean read/write property. The adapters use the boxed Boolean
							// type, matching TokenIterator.booleanType, and never unbox it here.
							property.name("imageSmoothingEnabled")
									.returnType(TokenIterator.booleanType)
									.invocationWithSetter(new Function<Enumerable, Boolean>() {
															  @Override
															  public Boolean apply(Enumerable context)
															  {
																  return context.getImageSmoothingEnabled();
															  }
														  },
										new Action1<Enumerable, Boolean>() {
											@Override
											public void accept(Enumerable context, Boolean value)
											{
												// The Boolean is forwarded boxed; whether a null is
												// accepted is decided by setImageSmoothingEnabled.
												context.setImageSmoothingEnabled(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// Number property for the horizontal shadow offset; the getter and
							// setter are a matched pair over the same context field.
							property.name("shadowOffsetX")
									.returnType(TokenIterator.numberType)
									.invocationWithSetter(new Function<Enumerable, Double>() {
															  @Override
															  public Double apply(Enumerable context)
															  {
																  return context.getShadowOffsetX();
															  }
														  },
										new Action1<Enumerable, Double>() {
											@Override
											public void accept(Enumerable context, Double value)
											{
												context.setShadowOffsetX(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// Vertical counterpart of shadowOffsetX, built with the identical
							// getter/setter pattern.
							property.name("shadowOffsetY")
									.returnType(TokenIterator.numberType)
									.invocationWithSetter(new Function<Enumerable, Double>() {
															  @Override
															  public Double apply(Enumerable context)
															  {
																  return context.getShadowOffsetY();
															  }
														  },
										new Action1<Enumerable, Double>() {
											@Override
											public void accept(Enumerable context, Double value)
											{
												context.setShadowOffsetY(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// Number property; the adapter forwards any Double, including negative
							// values, without filtering.
							property.name("shadowBlur")
									.returnType(TokenIterator.numberType)
									.invocationWithSetter(new Function<Enumerable, Double>() {
															  @Override
															  public Double apply(Enumerable context)
															  {
																  return context.getShadowBlur();
															  }
														  },
										new Action1<Enumerable, Double>() {
											@Override
											public void accept(Enumerable context, Double value)
											{
												context.setShadowBlur(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// Shadow color is exchanged as a plain string in both directions.
							property.name("shadowColor")
									.returnType(TokenIterator.stringType)
									.invocationWithSetter(new Function<Enumerable, String>() {
															  @Override
															  public String apply(Enumerable context)
															  {
																  return context.getShadowColor();
															  }
														  },
										new Action1<Enumerable, String>() {
											@Override
											public void accept(Enumerable context, String value)
											{
												context.setShadowColor(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// Number property for stroke width. A script assignment such as
							// ctx.lineWidth = 0 still reaches setLineWidth, since the adapter has
							// no guard.
							property.name("lineWidth")
									.returnType(TokenIterator.numberType)
									.invocationWithSetter(new Function<Enumerable, Double>() {
															  @Override
															  public Double apply(Enumerable context)
															  {
																  return context.getLineWidth();
															  }
														  },
										new Action1<Enumerable, Double>() {
											@Override
											public void accept(Enumerable context, Double value)
											{
												context.setLineWidth(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// String property; the value is forwarded as-is, so validation of cap
							// names happens, if at all, in Enumerable.
							property.name("lineCap")
									.returnType(TokenIterator.stringType)
									.invocationWithSetter(new Function<Enumerable, String>() {
															  @Override
															  public String apply(Enumerable context)
															  {
																  return context.getLineCap();
															  }
														  },
										new Action1<Enumerable, String>() {
											@Override
											public void accept(Enumerable context, String value)
											{
												context.setLineCap(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// String property with the same pass-through shape as lineCap.
							property.name("lineJoin")
									.returnType(TokenIterator.stringType)
									.invocationWithSetter(new Function<Enumerable, String>() {
															  @Override
															  public String apply(Enumerable context)
															  {
																  return context.getLineJoin();
															  }
														  },
										new Action1<Enumerable, String>() {
											@Override
											public void accept(Enumerable context, String value)
											{
												context.setLineJoin(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// Number property forwarded in both directions without adjustment.
							property.name("miterLimit")
									.returnType(TokenIterator.numberType)
									.invocationWithSetter(new Function<Enumerable, Double>() {
															  @Override
															  public Double apply(Enumerable context)
															  {
																  return context.getMiterLimit();
															  }
														  },
										new Action1<Enumerable, Double>() {
											@Override
											public void accept(Enumerable context, Double value)
											{
												context.setMiterLimit(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// Number property pairing with the setLineDash and getLineDash methods
							// defined further down, which handle the dash pattern itself.
							property.name("lineDashOffset")
									.returnType(TokenIterator.numberType)
									.invocationWithSetter(new Function<Enumerable, Double>() {
															  @Override
															  public Double apply(Enumerable context)
															  {
																  return context.getLineDashOffset();
															  }
														  },
										new Action1<Enumerable, Double>() {
											@Override
											public void accept(Enumerable context, Double value)
											{
												context.setLineDashOffset(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// The font is exchanged as a single string; no parsing into family or
							// size happens here.
							property.name("font")
									.returnType(TokenIterator.stringType)
									.invocationWithSetter(new Function<Enumerable, String>() {
															  @Override
															  public String apply(Enumerable context)
															  {
																  return context.getFont();
															  }
														  },
										new Action1<Enumerable, String>() {
											@Override
											public void accept(Enumerable context, String value)
											{
												context.setFont(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// String property forwarded unchanged through getTextAlign and
							// setTextAlign.
							property.name("textAlign")
									.returnType(TokenIterator.stringType)
									.invocationWithSetter(new Function<Enumerable, String>() {
															  @Override
															  public String apply(Enumerable context)
															  {
																  return context.getTextAlign();
															  }
														  },
										new Action1<Enumerable, String>() {
											@Override
											public void accept(Enumerable context, String value)
											{
												context.setTextAlign(value);
											}
										});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// Last property in the chain; after it the builder switches from
							// property to method definitions.
							property.name("textBaseline")
									.returnType(TokenIterator.stringType)
									.invocationWithSetter(new Function<Enumerable, String>() {
															  @Override
															  public String apply(Enumerable context)
															  {
																  return context.getTextBaseline();
															  }
														  },
										new Action1<Enumerable, String>() {
											@Override
											public void accept(Enumerable context, String value)
											{
												context.setTextBaseline(value);
											}
										});
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// This fill overload declares fillRule as TokenIterator.stringType and
							// forwards the String unchanged to fill(String). It differs from the
							// overload further down that declares fillRule as Bitmap2.fillRuleType
							// and receives an Integer.
							method.name("fill")
								  .parameter("fillRule", TokenIterator.stringType, false)
								  .invocation(new Action1<Enumerable, String>() {
									  @Override
									  public void accept(Enumerable context, String fillRule)
									  {
										  context.fill(fillRule);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// save takes no script arguments, so the invocation is an AttrListener
							// over Enumerable alone; the same interface type that configures
							// builders doubles here as a zero-argument action.
							method.name("save")
								  .invocation(new AttrListener<Enumerable>() {
									  @Override
									  public void accept(Enumerable context)
									  {
										  context.save();
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Zero-argument method like save; the adapter only calls restore on
							// the receiver.
							method.name("restore")
								  .invocation(new AttrListener<Enumerable>() {
									  @Override
									  public void accept(Enumerable context)
									  {
										  context.restore();
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Two numbers, x then y, map to Action2's second and third arguments;
							// scale(2, 3) reaches context.scale(2.0, 3.0).
							method.name("scale")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .invocation(new Action2<Enumerable, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, Double x, Double y)
									  {
										  context.scale(x, y);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Single-number method: the angle is forwarded as received, with no
							// unit conversion in the adapter.
							method.name("rotate")
								  .parameter("angle", TokenIterator.numberType, false)
								  .invocation(new Action1<Enumerable, Double>() {
									  @Override
									  public void accept(Enumerable context, Double angle)
									  {
										  context.rotate(angle);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Same two-number shape as scale, forwarded in declared order.
							method.name("translate")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .invocation(new Action2<Enumerable, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, Double x, Double y)
									  {
										  context.translate(x, y);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Six numbers a to f are declared and received by Vp8Residual.accept,
							// whose override takes the receiver plus six Doubles in the same
							// order. Adding, removing or reordering a parameter call requires the
							// same change in the accept signature.
							method.name("transform")
								  .parameter("a", TokenIterator.numberType, false)
								  .parameter("b", TokenIterator.numberType, false)
								  .parameter("c", TokenIterator.numberType, false)
								  .parameter("d", TokenIterator.numberType, false)
								  .parameter("e", TokenIterator.numberType, false)
								  .parameter("f", TokenIterator.numberType, false)
								  .invocation(new Vp8Residual<Enumerable, Double, Double, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, Double a, Double b, Double c, Double d, Double e, Double f)
									  {
										  // The six boxed values go to the context in declared
										  // order; transform(1, 0, 0, 1, 10, 20) arrives as a=1,
										  // b=0, c=0, d=1, e=10, f=20.
										  context.transform(a, b, c, d, e, f);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Same six-argument layout and Vp8Residual adapter as transform, but
							// it forwards to setTransform instead.
							method.name("setTransform")
								  .parameter("a", TokenIterator.numberType, false)
								  .parameter("b", TokenIterator.numberType, false)
								  .parameter("c", TokenIterator.numberType, false)
								  .parameter("d", TokenIterator.numberType, false)
								  .parameter("e", TokenIterator.numberType, false)
								  .parameter("f", TokenIterator.numberType, false)
								  .invocation(new Vp8Residual<Enumerable, Double, Double, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, Double a, Double b, Double c, Double d, Double e, Double f)
									  {
										  context.setTransform(a, b, c, d, e, f);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Zero-argument method forwarding to resetTransform.
							method.name("resetTransform")
								  .invocation(new AttrListener<Enumerable>() {
									  @Override
									  public void accept(Enumerable context)
									  {
										  context.resetTransform();
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Returns a value described to script by Bitmap2.canvasGradientType.
							// The four coordinates x0, y0, x1, y1 feed a Function4, whose apply
							// takes the receiver plus four Doubles and returns an ICanvasGradient.
							method.name("createLinearGradient")
								  .returnType(Bitmap2.canvasGradientType)
								  .parameter("x0", TokenIterator.numberType, false)
								  .parameter("y0", TokenIterator.numberType, false)
								  .parameter("x1", TokenIterator.numberType, false)
								  .parameter("y1", TokenIterator.numberType, false)
								  .invocation(new Function4<Enumerable, Double, Double, Double, Double, ICanvasGradient>() {
									  @Override
									  public ICanvasGradient apply(Enumerable context, Double x0, Double y0, Double x1, Double y1)
									  {
										  // The gradient object produced by the context is
										  // returned as-is to the registry.
										  return context.createLinearGradient(x0, y0, x1, y1);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Six numbers in the order x0, y0, r0, x1, y1, r1 go to a Function6.
							// Note that each radius follows its own centre, so
							// createRadialGradient(0, 0, 5, 10, 10, 20) gives r0=5 and r1=20.
							method.name("createRadialGradient")
								  .returnType(Bitmap2.canvasGradientType)
								  .parameter("x0", TokenIterator.numberType, false)
								  .parameter("y0", TokenIterator.numberType, false)
								  .parameter("r0", TokenIterator.numberType, false)
								  .parameter("x1", TokenIterator.numberType, false)
								  .parameter("y1", TokenIterator.numberType, false)
								  .parameter("r1", TokenIterator.numberType, false)
								  .invocation(new Function6<Enumerable, Double, Double, Double, Double, Double, Double, ICanvasGradient>() {
									  @Override
									  public ICanvasGradient apply(Enumerable context, Double x0, Double y0, Double r0, Double x1, Double y1, Double r1)
									  {
										  return context.createRadialGradient(x0, y0, r0, x1, y1, r1);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// First of two createPattern overloads, whose return type is
							// Bitmap2.PathDfa31. This one declares its image parameter as an
							// HTMLImageElement, and MarkdownTextWriterScope.apply receives the
							// receiver, the image and the repetition string.
							method.name("createPattern")
								  .returnType(Bitmap2.PathDfa31)
								  .parameter("image", HtmlPlatformTypes.htmlImageElement, false)
								  .parameter("repetition", TokenIterator.stringType, false)
								  .invocation(new MarkdownTextWriterScope<Enumerable, HTMLImageElement, String, ICanvasPattern>() {
									  @Override
									  public ICanvasPattern apply(Enumerable context, HTMLImageElement image, String repetition)
									  {
										  // Calls the createPattern overload that takes an
										  // HTMLImageElement; Java overload selection picks it
										  // from the static parameter type.
										  return context.createPattern(image, repetition);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Second createPattern overload: identical apart from declaring the
							// image as an HTMLCanvasElement, so script can pass a canvas as the
							// pattern source.
							method.name("createPattern")
								  .returnType(Bitmap2.PathDfa31)
								  .parameter("image", HtmlPlatformTypes.htmlCanvasElement, false)
								  .parameter("repetition", TokenIterator.stringType, false)
								  .invocation(new MarkdownTextWriterScope<Enumerable, HTMLCanvasElement, String, ICanvasPattern>() {
									  @Override
									  public ICanvasPattern apply(Enumerable context, HTMLCanvasElement image, String repetition)
									  {
										  // Here Java resolves to the HTMLCanvasElement overload
										  // of Enumerable.createPattern, even though the
										  // script-side name and parameter name match the image
										  // version.
										  return context.createPattern(image, repetition);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Four numbers x, y, w, h map to MarkdownSyntaxHelper, whose accept
							// takes the receiver plus four values and returns nothing.
							method.name("clearRect")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("w", TokenIterator.numberType, false)
								  .parameter("h", TokenIterator.numberType, false)
								  .invocation(new MarkdownSyntaxHelper<Enumerable, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, Double x, Double y, Double w, Double h)
									  {
										  context.clearRect(x, y, w, h);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Same rectangle signature and adapter type as clearRect, forwarding
							// to fillRect.
							method.name("fillRect")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("w", TokenIterator.numberType, false)
								  .parameter("h", TokenIterator.numberType, false)
								  .invocation(new MarkdownSyntaxHelper<Enumerable, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, Double x, Double y, Double w, Double h)
									  {
										  context.fillRect(x, y, w, h);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Rectangle outline variant with the same four-number layout.
							method.name("strokeRect")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("w", TokenIterator.numberType, false)
								  .parameter("h", TokenIterator.numberType, false)
								  .invocation(new MarkdownSyntaxHelper<Enumerable, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, Double x, Double y, Double w, Double h)
									  {
										  context.strokeRect(x, y, w, h);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Zero-argument method forwarding to beginPath.
							method.name("beginPath")
								  .invocation(new AttrListener<Enumerable>() {
									  @Override
									  public void accept(Enumerable context)
									  {
										  context.beginPath();
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Zero-argument fill overload; it sits alongside fill(String),
							// fill(fillRule), fill(path) and fill(path, fillRule), all under the
							// same script name.
							method.name("fill")
								  .invocation(new AttrListener<Enumerable>() {
									  @Override
									  public void accept(Enumerable context)
									  {
										  context.fill();
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// fill overload whose fillRule is typed with Bitmap2.fillRuleType and
							// arrives in the adapter as an Integer.
							method.name("fill")
								  .parameter("fillRule", Bitmap2.fillRuleType, false)
								  .invocation(new Action1<Enumerable, Integer>() {
									  @Override
									  public void accept(Enumerable context, Integer fillRule)
									  {
										  // intValue unboxes the rule before the call, so a null
										  // Integer would throw a NullPointerException here rather
										  // than inside the context.
										  context.fill(fillRule.intValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// fill overload taking a Path2D object, the same class that the Path2D
							// registration at the end of this method exposes to script.
							method.name("fill")
								  .parameter("path", Bitmap2.path2DType, false)
								  .invocation(new Action1<Enumerable, Path2D>() {
									  @Override
									  public void accept(Enumerable context, Path2D path)
									  {
										  context.fill(path);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Two-argument fill: path first, then an integer rule, matching
							// Action2's argument order.
							method.name("fill")
								  .parameter("path", Bitmap2.path2DType, false)
								  .parameter("fillRule", Bitmap2.fillRuleType, false)
								  .invocation(new Action2<Enumerable, Path2D, Integer>() {
									  @Override
									  public void accept(Enumerable context, Path2D path, Integer fillRule)
									  {
										  // Only the rule is unboxed; the path reference is passed
										  // as received.
										  context.fill(path, fillRule.intValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Zero-argument stroke, paired with the stroke(path) overload that
							// follows.
							method.name("stroke")
								  .invocation(new AttrListener<Enumerable>() {
									  @Override
									  public void accept(Enumerable context)
									  {
										  context.stroke();
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// stroke overload that takes a Path2D and forwards it unchanged.
							method.name("stroke")
								  .parameter("path", Bitmap2.path2DType, false)
								  .invocation(new Action1<Enumerable, Path2D>() {
									  @Override
									  public void accept(Enumerable context, Path2D path)
									  {
										  context.stroke(path);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// The element parameter is typed with TokenIterator.elementType, so
							// the adapter receives an Element and passes it straight to
							// drawFocusIfNeeded.
							method.name("drawFocusIfNeeded")
								  .parameter("element", TokenIterator.elementType, false)
								  .invocation(new Action1<Enumerable, Element>() {
									  @Override
									  public void accept(Enumerable context, Element element)
									  {
										  context.drawFocusIfNeeded(element);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// First of three clip overloads; this one takes no arguments.
							method.name("clip")
								  .invocation(new AttrListener<Enumerable>() {
									  @Override
									  public void accept(Enumerable context)
									  {
										  context.clip();
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// clip with an integer fill rule, unboxed with intValue, so a null
							// rule fails here with a NullPointerException.
							method.name("clip")
								  .parameter("fillRule", Bitmap2.fillRuleType, false)
								  .invocation(new Action1<Enumerable, Integer>() {
									  @Override
									  public void accept(Enumerable context, Integer fillRule)
									  {
										  context.clip(fillRule.intValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// clip with a path and a rule, in that order; the rule is unboxed and
							// the path is forwarded by reference.
							method.name("clip")
								  .parameter("path", Bitmap2.path2DType, false)
								  .parameter("fillRule", Bitmap2.fillRuleType, false)
								  .invocation(new Action2<Enumerable, Path2D, Integer>() {
									  @Override
									  public void accept(Enumerable context, Path2D path, Integer fillRule)
									  {
										  context.clip(path, fillRule.intValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// First of four isPointInPath overloads, all returning booleanType.
							// This one takes only x and y, unboxes both with doubleValue, and
							// returns the Boolean produced by autoboxing the context's result.
							method.name("isPointInPath")
								  .returnType(TokenIterator.booleanType)
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .invocation(new MarkdownTextWriterScope<Enumerable, Double, Double, Boolean>() {
									  @Override
									  public Boolean apply(Enumerable context, Double x, Double y)
									  {
										  // Explicit doubleValue calls mean a null coordinate
										  // throws NullPointerException in the adapter itself.
										  return context.isPointInPath(x.doubleValue(), y.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Adds an integer fill rule after x and y; Function3 receives
							// receiver, x, y, rule in that order.
							method.name("isPointInPath")
								  .returnType(TokenIterator.booleanType)
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("fillRule", Bitmap2.fillRuleType, false)
								  .invocation(new Function3<Enumerable, Double, Double, Integer, Boolean>() {
									  @Override
									  public Boolean apply(Enumerable context, Double x, Double y, Integer fillRule)
									  {
										  return context.isPointInPath(x.doubleValue(), y.doubleValue(), fillRule.intValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Path-first overload: path, x, y. Function3 is reused with Path2D as
							// its first value type, so the generic parameters, not the interface,
							// distinguish this from the previous overload.
							method.name("isPointInPath")
								  .returnType(TokenIterator.booleanType)
								  .parameter("path", Bitmap2.path2DType, false)
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .invocation(new Function3<Enumerable, Path2D, Double, Double, Boolean>() {
									  @Override
									  public Boolean apply(Enumerable context, Path2D path, Double x, Double y)
									  {
										  return context.isPointInPath(path, x.doubleValue(), y.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Fullest isPointInPath variant: path, x, y, rule through Function4.
							// Both coordinates and the rule are unboxed before the call.
							method.name("isPointInPath")
								  .returnType(TokenIterator.booleanType)
								  .parameter("path", Bitmap2.path2DType, false)
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("fillRule", Bitmap2.fillRuleType, false)
								  .invocation(new Function4<Enumerable, Path2D, Double, Double, Integer, Boolean>() {
									  @Override
									  public Boolean apply(Enumerable context, Path2D path, Double x, Double y, Integer fillRule)
									  {
										  return context.isPointInPath(path, x.doubleValue(), y.doubleValue(), fillRule.intValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Point test against the stroke, with the same x, y shape and unboxing
							// as the first isPointInPath overload.
							method.name("isPointInStroke")
								  .returnType(TokenIterator.booleanType)
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .invocation(new MarkdownTextWriterScope<Enumerable, Double, Double, Boolean>() {
									  @Override
									  public Boolean apply(Enumerable context, Double x, Double y)
									  {
										  return context.isPointInStroke(x.doubleValue(), y.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Three-value method (text, x, y) carried by ModeScore, whose accept
							// takes the receiver plus three values and returns nothing.
							method.name("fillText")
								  .parameter("text", TokenIterator.stringType, false)
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .invocation(new ModeScore<Enumerable, String, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, String text, Double x, Double y)
									  {
										  // The text is passed as received, while x and y are
										  // unboxed, so a null coordinate throws
										  // NullPointerException here.
										  context.fillText(text, x.doubleValue(), y.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// fillText with a maxWidth declared as TokenIterator.numberType; the
							// four values use MarkdownSyntaxHelper.
							method.name("fillText")
								  .parameter("text", TokenIterator.stringType, false)
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("maxWidth", TokenIterator.numberType, false)
								  .invocation(new MarkdownSyntaxHelper<Enumerable, String, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, String text, Double x, Double y, Double maxWidth)
									  {
										  // All three numbers, maxWidth included, are unboxed with
										  // doubleValue, so maxWidth must be non-null on this
										  // path.
										  context.fillText(text, x.doubleValue(), y.doubleValue(), maxWidth.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// strokeText counterpart of the three-value fillText, using the same
							// ModeScore adapter.
							method.name("strokeText")
								  .parameter("text", TokenIterator.stringType, false)
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .invocation(new ModeScore<Enumerable, String, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, String text, Double x, Double y)
									  {
										  context.strokeText(text, x.doubleValue(), y.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Unlike fillText's four-argument form, maxWidth here is declared as
							// TokenIterator.nullableNumberType, so the adapter may receive a null
							// Double.
							method.name("strokeText")
								  .parameter("text", TokenIterator.stringType, false)
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("maxWidth", TokenIterator.nullableNumberType, false)
								  .invocation(new MarkdownSyntaxHelper<Enumerable, String, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, String text, Double x, Double y, Double maxWidth)
									  {
										  // maxWidth is forwarded boxed, without doubleValue, so a
										  // null reaches strokeText instead of throwing in the
										  // adapter; x and y are still unboxed.
										  context.strokeText(text, x.doubleValue(), y.doubleValue(), maxWidth);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Single-argument method with a result: Comparison.apply takes the
							// receiver and the text and returns an ITextMetrics, described to
							// script by Bitmap2.textMetricsType.
							method.name("measureText")
								  .returnType(Bitmap2.textMetricsType)
								  .parameter("text", TokenIterator.stringType, false)
								  .invocation(new Comparison<Enumerable, String, ITextMetrics>() {
									  @Override
									  public ITextMetrics apply(Enumerable context, String text)
									  {
										  // The returned metrics object is the one registered as
										  // "TextMetrics" below, whose only exposed member is
										  // width.
										  return context.measureText(text);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// drawImage is registered six times: image or canvas source, each with
							// 2, 4 or 8 numbers. This first form takes an HTMLImageElement and a
							// destination point dx, dy.
							method.name("drawImage")
								  .parameter("image", HtmlPlatformTypes.htmlImageElement, false)
								  .parameter("dx", TokenIterator.numberType, false)
								  .parameter("dy", TokenIterator.numberType, false)
								  .invocation(new ModeScore<Enumerable, HTMLImageElement, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, HTMLImageElement image, Double dx, Double dy)
									  {
										  // Java overload resolution picks the HTMLImageElement,
										  // two-double drawImage on the context.
										  context.drawImage(image, dx.doubleValue(), dy.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Same destination-point form for an HTMLCanvasElement source.
							method.name("drawImage")
								  .parameter("image", HtmlPlatformTypes.htmlCanvasElement, false)
								  .parameter("dx", TokenIterator.numberType, false)
								  .parameter("dy", TokenIterator.numberType, false)
								  .invocation(new ModeScore<Enumerable, HTMLCanvasElement, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, HTMLCanvasElement image, Double dx, Double dy)
									  {
										  context.drawImage(image, dx.doubleValue(), dy.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Image source with destination box dx, dy, dw, dh.
							// PointOnPathCalculator carries the receiver plus five values: the
							// image and four numbers.
							method.name("drawImage")
								  .parameter("image", HtmlPlatformTypes.htmlImageElement, false)
								  .parameter("dx", TokenIterator.numberType, false)
								  .parameter("dy", TokenIterator.numberType, false)
								  .parameter("dw", TokenIterator.numberType, false)
								  .parameter("dh", TokenIterator.numberType, false)
								  .invocation(new PointOnPathCalculator<Enumerable, HTMLImageElement, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, HTMLImageElement image, Double dx, Double dy, Double dw, Double dh)
									  {
										  // All four numbers are unboxed first, so a null in any
										  // of them throws NullPointerException before drawImage
										  // runs.
										  context.drawImage(image, dx.doubleValue(), dy.doubleValue(), dw.doubleValue(), dh.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Canvas-source version of the destination-box form, with the same
							// PointOnPathCalculator adapter.
							method.name("drawImage")
								  .parameter("image", HtmlPlatformTypes.htmlCanvasElement, false)
								  .parameter("dx", TokenIterator.numberType, false)
								  .parameter("dy", TokenIterator.numberType, false)
								  .parameter("dw", TokenIterator.numberType, false)
								  .parameter("dh", TokenIterator.numberType, false)
								  .invocation(new PointOnPathCalculator<Enumerable, HTMLCanvasElement, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, HTMLCanvasElement image, Double dx, Double dy, Double dw, Double dh)
									  {
										  context.drawImage(image, dx.doubleValue(), dy.doubleValue(), dw.doubleValue(), dh.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Full nine-value form: source rectangle sx, sy, sw, sh, then
							// destination rectangle dx, dy, dw, dh. Action9 receives the receiver
							// plus the image and eight Doubles.
							method.name("drawImage")
								  .parameter("image", HtmlPlatformTypes.htmlImageElement, false)
								  .parameter("sx", TokenIterator.numberType, false)
								  .parameter("sy", TokenIterator.numberType, false)
								  .parameter("sw", TokenIterator.numberType, false)
								  .parameter("sh", TokenIterator.numberType, false)
								  .parameter("dx", TokenIterator.numberType, false)
								  .parameter("dy", TokenIterator.numberType, false)
								  .parameter("dw", TokenIterator.numberType, false)
								  .parameter("dh", TokenIterator.numberType, false)
								  .invocation(new Action9<Enumerable, HTMLImageElement, Double, Double, Double, Double, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, HTMLImageElement image, Double sx, Double sy, Double sw, Double sh, Double dx, Double dy, Double dw, Double dh)
									  {
										  // Order is preserved end to end. drawImage(img, 0, 0,
										  // 10, 10, 5, 5, 20, 20) reaches the context as source
										  // (0,0,10,10) and destination (5,5,20,20).
										  context.drawImage(
											  image,
											  sx.doubleValue(), sy.doubleValue(), sw.doubleValue(), sh.doubleValue(),
											  dx.doubleValue(), dy.doubleValue(), dw.doubleValue(), dh.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Canvas-source counterpart of the nine-value form, declared in the
							// same order.
							method.name("drawImage")
								  .parameter("image", HtmlPlatformTypes.htmlCanvasElement, false)
								  .parameter("sx", TokenIterator.numberType, false)
								  .parameter("sy", TokenIterator.numberType, false)
								  .parameter("sw", TokenIterator.numberType, false)
								  .parameter("sh", TokenIterator.numberType, false)
								  .parameter("dx", TokenIterator.numberType, false)
								  .parameter("dy", TokenIterator.numberType, false)
								  .parameter("dw", TokenIterator.numberType, false)
								  .parameter("dh", TokenIterator.numberType, false)
								  .invocation(new Action9<Enumerable, HTMLCanvasElement, Double, Double, Double, Double, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, HTMLCanvasElement image, Double sx, Double sy, Double sw, Double sh, Double dx, Double dy, Double dw, Double dh)
									  {
										  // Forwards the eight unboxed numbers after the canvas
										  // element; Java resolves to the HTMLCanvasElement
										  // overload.
										  context.drawImage(
											  image,
											  sx.doubleValue(), sy.doubleValue(), sw.doubleValue(), sh.doubleValue(),
											  dx.doubleValue(), dy.doubleValue(), dw.doubleValue(), dh.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Takes a string id and forwards it unchanged to removeHitRegion.
							method.name("removeHitRegion")
								  .parameter("id", TokenIterator.stringType, false)
								  .invocation(new Action1<Enumerable, String>() {
									  @Override
									  public void accept(Enumerable context, String id)
									  {
										  context.removeHitRegion(id);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Zero-argument method forwarding to clearHitRegions.
							method.name("clearHitRegions")
								  .invocation(new AttrListener<Enumerable>() {
									  @Override
									  public void accept(Enumerable context)
									  {
										  context.clearHitRegions();
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// First createImageData overload: width and height as numbers,
							// returning an IImageData described by Bitmap2.imageDataType.
							method.name("createImageData")
								  .returnType(Bitmap2.imageDataType)
								  .parameter("sw", TokenIterator.numberType, false)
								  .parameter("sh", TokenIterator.numberType, false)
								  .invocation(new MarkdownTextWriterScope<Enumerable, Double, Double, IImageData>() {
									  @Override
									  public IImageData apply(Enumerable context, Double sw, Double sh)
									  {
										  // Both dimensions stay doubles after unboxing; any
										  // rounding to whole pixels is left to the context.
										  return context.createImageData(sw.doubleValue(), sh.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Second createImageData overload: takes an existing image data object
							// instead of dimensions. Comparison carries receiver and one argument
							// and returns the new IImageData.
							method.name("createImageData")
								  .returnType(Bitmap2.imageDataType)
								  .parameter("imagedata", Bitmap2.imageDataType, false)
								  .invocation(new Comparison<Enumerable, IImageData, IImageData>() {
									  @Override
									  public IImageData apply(Enumerable context, IImageData imagedata)
									  {
										  return context.createImageData(imagedata);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Four numbers sx, sy, sw, sh through Function4, returning an
							// IImageData; the boxed Doubles are passed without explicit unboxing.
							method.name("getImageData")
								  .returnType(Bitmap2.imageDataType)
								  .parameter("sx", TokenIterator.numberType, false)
								  .parameter("sy", TokenIterator.numberType, false)
								  .parameter("sw", TokenIterator.numberType, false)
								  .parameter("sh", TokenIterator.numberType, false)
								  .invocation(new Function4<Enumerable, Double, Double, Double, Double, IImageData>() {
									  @Override
									  public IImageData apply(Enumerable context, Double sx, Double sy, Double sw, Double sh)
									  {
										  return context.getImageData(sx, sy, sw, sh);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Writes image data at dx, dy; ModeScore receives receiver, image
							// data, dx, dy.
							method.name("putImageData")
								  .parameter("imagedata", Bitmap2.imageDataType, false)
								  .parameter("dx", TokenIterator.numberType, false)
								  .parameter("dy", TokenIterator.numberType, false)
								  .invocation(new ModeScore<Enumerable, IImageData, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, IImageData imagedata, Double dx, Double dy)
									  {
										  context.putImageData(imagedata, dx.doubleValue(), dy.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Seven-value form adding a dirty rectangle after the destination
							// point. Action7 takes the receiver plus image data and six Doubles in
							// that order.
							method.name("putImageData")
								  .parameter("imagedata", Bitmap2.imageDataType, false)
								  .parameter("dx", TokenIterator.numberType, false)
								  .parameter("dy", TokenIterator.numberType, false)
								  .parameter("dirtyX", TokenIterator.numberType, false)
								  .parameter("dirtyY", TokenIterator.numberType, false)
								  .parameter("dirtyWidth", TokenIterator.numberType, false)
								  .parameter("dirtyHeight", TokenIterator.numberType, false)
								  .invocation(new Action7<Enumerable, IImageData, Double, Double, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, IImageData imagedata, Double dx, Double dy, Double dirtyX, Double dirtyY, Double dirtyWidth, Double dirtyHeight)
									  {
										  // Argument groups stay in declared order: data, then
										  // destination (dx, dy), then dirty rectangle (x, y,
										  // width, height). All six numbers are unboxed first.
										  context.putImageData(
											  imagedata,
											  dx.doubleValue(), dy.doubleValue(),
											  dirtyX.doubleValue(), dirtyY.doubleValue(), dirtyWidth.doubleValue(), dirtyHeight.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// The dash pattern is declared as TokenIterator.doubleArrayType and
							// arrives as a primitive double[], which is forwarded by reference.
							method.name("setLineDash")
								  .parameter("segments", TokenIterator.doubleArrayType, false)
								  .invocation(new Action1<Enumerable, double[]>() {
									  @Override
									  public void accept(Enumerable context, double[] segments)
									  {
										  // The same array object the adapter received goes to
										  // setLineDash; whether the context copies it is decided
										  // there.
										  context.setLineDash(segments);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Returns the double[] from the context as the method result, typed
							// with the same doubleArrayType used by setLineDash.
							method.name("getLineDash")
								  .returnType(TokenIterator.doubleArrayType)
								  .invocation(new Function<Enumerable, double[]>() {
									  @Override
									  public double[] apply(Enumerable context)
									  {
										  return context.getLineDash();
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Zero-argument path method forwarding to the context's closePath; the
							// Path2D type below registers its own closePath separately.
							method.name("closePath")
								  .invocation(new AttrListener<Enumerable>() {
									  @Override
									  public void accept(Enumerable context)
									  {
										  context.closePath();
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Two-number path method; the boxed x and y go straight to moveTo.
							method.name("moveTo")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .invocation(new Action2<Enumerable, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, Double x, Double y)
									  {
										  context.moveTo(x, y);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Same shape as moveTo, forwarding to lineTo.
							method.name("lineTo")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .invocation(new Action2<Enumerable, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, Double x, Double y)
									  {
										  context.lineTo(x, y);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Control point (cpx, cpy) comes before end point (x, y), in the
							// four-value MarkdownSyntaxHelper order.
							method.name("quadraticCurveTo")
								  .parameter("cpx", TokenIterator.numberType, false)
								  .parameter("cpy", TokenIterator.numberType, false)
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .invocation(new MarkdownSyntaxHelper<Enumerable, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, Double cpx, Double cpy, Double x, Double y)
									  {
										  context.quadraticCurveTo(cpx, cpy, x, y);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Six numbers: two control points then the end point, carried by
							// Vp8Residual just as transform's six values are.
							method.name("bezierCurveTo")
								  .parameter("cp1x", TokenIterator.numberType, false)
								  .parameter("cp1y", TokenIterator.numberType, false)
								  .parameter("cp2x", TokenIterator.numberType, false)
								  .parameter("cp2y", TokenIterator.numberType, false)
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .invocation(new Vp8Residual<Enumerable, Double, Double, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, Double cp1x, Double cp1y, Double cp2x, Double cp2y, Double x, Double y)
									  {
										  context.bezierCurveTo(cp1x, cp1y, cp2x, cp2y, x, y);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Five numbers x1, y1, x2, y2, radius through PointOnPathCalculator,
							// forwarded boxed in declared order.
							method.name("arcTo")
								  .parameter("x1", TokenIterator.numberType, false)
								  .parameter("y1", TokenIterator.numberType, false)
								  .parameter("x2", TokenIterator.numberType, false)
								  .parameter("y2", TokenIterator.numberType, false)
								  .parameter("radius", TokenIterator.numberType, false)
								  .invocation(new PointOnPathCalculator<Enumerable, Double, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, Double x1, Double y1, Double x2, Double y2, Double radius)
									  {
										  context.arcTo(x1, y1, x2, y2, radius);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Rectangle added to the current path, with the same four-number
							// layout as fillRect but forwarding to rect.
							method.name("rect")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("w", TokenIterator.numberType, false)
								  .parameter("h", TokenIterator.numberType, false)
								  .invocation(new MarkdownSyntaxHelper<Enumerable, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, Double x, Double y, Double w, Double h)
									  {
										  context.rect(x, y, w, h);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Five-number arc without a direction flag; all values are unboxed, so
							// none may be null.
							method.name("arc")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("radius", TokenIterator.numberType, false)
								  .parameter("startAngle", TokenIterator.numberType, false)
								  .parameter("endAngle", TokenIterator.numberType, false)
								  .invocation(new PointOnPathCalculator<Enumerable, Double, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, Double x, Double y, Double radius, Double startAngle, Double endAngle)
									  {
										  context.arc(x.doubleValue(), y.doubleValue(), radius.doubleValue(), startAngle.doubleValue(), endAngle.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Six-value arc adding counterclockwise as a Boolean. Vp8Residual is
							// reused with Boolean as its last type argument, and booleanValue
							// unboxes it.
							method.name("arc")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("radius", TokenIterator.numberType, false)
								  .parameter("startAngle", TokenIterator.numberType, false)
								  .parameter("endAngle", TokenIterator.numberType, false)
								  .parameter("counterclockwise", TokenIterator.booleanType, false)
								  .invocation(new Vp8Residual<Enumerable, Double, Double, Double, Double, Double, Boolean>() {
									  @Override
									  public void accept(Enumerable context, Double x, Double y, Double radius, Double startAngle, Double endAngle, Boolean counterclockwise)
									  {
										  context.arc(x.doubleValue(), y.doubleValue(), radius.doubleValue(), startAngle.doubleValue(), endAngle.doubleValue(), counterclockwise.booleanValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Seven numbers: centre x, y, radii radiusX, radiusY, rotation, then
							// startAngle and endAngle, all carried by Action7.
							method.name("ellipse")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("radiusX", TokenIterator.numberType, false)
								  .parameter("radiusY", TokenIterator.numberType, false)
								  .parameter("rotation", TokenIterator.numberType, false)
								  .parameter("startAngle", TokenIterator.numberType, false)
								  .parameter("endAngle", TokenIterator.numberType, false)
								  .invocation(new Action7<Enumerable, Double, Double, Double, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Enumerable context, Double x, Double y, Double radiusX, Double radiusY, Double rotation, Double startAngle, Double endAngle)
									  {
										  context.ellipse(
											  x.doubleValue(), y.doubleValue(),
											  radiusX.doubleValue(), radiusY.doubleValue(),
											  rotation.doubleValue(),
											  startAngle.doubleValue(), endAngle.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Eight-value ellipse adding anticlockwise; EndToken is the adapter
							// whose accept takes the receiver plus eight values.
							method.name("ellipse")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("radiusX", TokenIterator.numberType, false)
								  .parameter("radiusY", TokenIterator.numberType, false)
								  .parameter("rotation", TokenIterator.numberType, false)
								  .parameter("startAngle", TokenIterator.numberType, false)
								  .parameter("endAngle", TokenIterator.numberType, false)
								  .parameter("anticlockwise", TokenIterator.booleanType, false)
								  .invocation(new EndToken<Enumerable, Double, Double, Double, Double, Double, Double, Double, Boolean>() {
									  @Override
									  public void accept(Enumerable context, Double x, Double y, Double radiusX, Double radiusY, Double rotation, Double startAngle, Double endAngle, Boolean anticlockwise)
									  {
										  // Every argument is unboxed, including the flag through
										  // booleanValue, so a null in any position throws
										  // NullPointerException before ellipse runs.
										  context.ellipse(
											  x.doubleValue(), y.doubleValue(),
											  radiusX.doubleValue(), radiusY.doubleValue(),
											  rotation.doubleValue(),
											  startAngle.doubleValue(), endAngle.doubleValue(),
											  anticlockwise.booleanValue());
									  }
								  });
						}
					});
			}
		});

		// "ImageData" is bound to LinkedListNode and exposes three read-only properties; no
		// setters, methods or constructors are declared.
		registry.define("ImageData", new AttrListener<TypeDefinition.Builder>() {
			@Override
			public void accept(TypeDefinition.Builder type)
			{
				type.platformType(LinkedListNode.class, (byte) 0xa)
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// width is typed with TokenIterator.longType, so the getter returns a
							// Long rather than the Double used by the number properties above.
							property.name("width")
									.returnType(TokenIterator.longType)
									.invocation(new Function<LinkedListNode, Long>() {
										@Override
										public Long apply(LinkedListNode context)
										{
											return context.getWidth();
										}
									});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// height uses the same Long typing as width and has no setter.
							property.name("height")
									.returnType(TokenIterator.longType)
									.invocation(new Function<LinkedListNode, Long>() {
										@Override
										public Long apply(LinkedListNode context)
										{
											return context.getHeight();
										}
									});
						}
					})
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							// data returns an ImageBuffer typed with
							// TokenIterator.imageBufferType. The buffer object itself is handed
							// out, so script writes into it would affect whatever LinkedListNode
							// holds, depending on getData.
							property.name("data")
									.returnType(TokenIterator.imageBufferType)
									.invocation(new Function<LinkedListNode, ImageBuffer>() {
										@Override
										public ImageBuffer apply(LinkedListNode context)
										{
											return context.getData();
										}
									});
						}
					});
			}
		});

		// "TextMetrics" is bound to ITextMetrics and exposes only a read-only width property, so
		// measureText results carry a single number to script.
		registry.define("TextMetrics", new AttrListener<TypeDefinition.Builder>() {
			@Override
			public void accept(TypeDefinition.Builder type)
			{
				type.platformType(ITextMetrics.class, (byte) 0xa)
					.property(new AttrListener<PropertyDefinition.Builder>() {
						@Override
						public void accept(PropertyDefinition.Builder property)
						{
							property.name("width")
									.returnType(TokenIterator.numberType)
									.invocation(new Function<ITextMetrics, Double>() {
										@Override
										public Double apply(ITextMetrics context)
										{
											// Returns the width as a boxed Double, typed with
											// numberType.
											return context.getWidth();
										}
									});
						}
					});
			}
		});

		// "Path2D" is bound to Path2D. It is the only type here with constructors: three of them,
		// followed by the path-building methods that mirror the context's path methods.
		registry.define("Path2D", new AttrListener<TypeDefinition.Builder>() {
			@Override
			public void accept(TypeDefinition.Builder type)
			{
				type.platformType(Path2D.class, (byte) 0xa)
					.constructor(new AttrListener<ConstructorDefinition.ConstructorBuilder>() {
						@Override
						public void accept(ConstructorDefinition.ConstructorBuilder constructor)
						{
							// No-argument constructor. The invocation is a Producer, whose invoke
							// method takes nothing and returns Object.
							constructor.setReturnType(Bitmap2.path2DType)
									   .invocation(new Producer() {
										   // Extra typed helper that builds the empty path; invoke
										   // calls it so the created object is a Path2D even
										   // though invoke's signature returns Object.
										   public Path2D create()
										   {
											   return new Path2D();
										   }

										   @Override
										   public Object invoke()
										   {
											   // The Producer contract is invoke; create is reached
											   // only through this call.
											   return create();
										   }
									   });
						}
					})
					.constructor(new AttrListener<ConstructorDefinition.ConstructorBuilder>() {
						@Override
						public void accept(ConstructorDefinition.ConstructorBuilder constructor)
						{
							// Copy constructor. Unlike the method adapters, a constructor has no
							// receiver, so the Function's input is the script argument itself: new
							// Path2D(p) passes p as source.
							constructor.setReturnType(Bitmap2.path2DType)
									   .parameter("path", Bitmap2.path2DType, false)
									   .invocation(new Function<Path2D, Path2D>() {
										   @Override
										   public Path2D apply(Path2D source)
										   {
											   // Builds a new Path2D from the given one; whether
											   // the segments are copied deeply depends on the
											   // Path2D constructor.
											   return new Path2D(source);
										   }
									   });
						}
					})
					.constructor(new AttrListener<ConstructorDefinition.ConstructorBuilder>() {
						@Override
						public void accept(ConstructorDefinition.ConstructorBuilder constructor)
						{
							// String constructor with a parameter named d; the Function maps that
							// string straight to a Path2D.
							constructor.setReturnType(Bitmap2.path2DType)
									   .parameter("d", TokenIterator.stringType, false)
									   .invocation(new Function<String, Path2D>() {
										   @Override
										   public Path2D apply(String path)
										   {
											   // The string is handed to the Path2D constructor
											   // unparsed; any syntax errors surface there.
											   return new Path2D(path);
										   }
									   });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Here the receiver is the Path2D being extended (target) and the
							// argument is the path appended to it; Action1 gives that order.
							method.name("addPath")
								  .parameter("path", Bitmap2.path2DType, false)
								  .invocation(new Action1<Path2D, Path2D>() {
									  @Override
									  public void accept(Path2D target, Path2D path)
									  {
										  target.addPath(path);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Two-argument addPath with an SVGMatrix from
							// SvgPlatformTypes.svgMatrix, applied to the appended path by
							// Path2D.addPath.
							method.name("addPath")
								  .parameter("path", Bitmap2.path2DType, false)
								  .parameter("transformation", SvgPlatformTypes.svgMatrix, false)
								  .invocation(new Action2<Path2D, Path2D, SVGMatrix>() {
									  @Override
									  public void accept(Path2D target, Path2D path, SVGMatrix transformation)
									  {
										  target.addPath(path, transformation);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Zero-argument method over the Path2D receiver, using AttrListener as
							// the invocation just as the context's save does.
							method.name("closePath")
								  .invocation(new AttrListener<Path2D>() {
									  @Override
									  public void accept(Path2D target)
									  {
										  target.closePath();
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Path2D counterpart of the context's moveTo: same parameters,
							// different receiver type in the Action2 generics.
							method.name("moveTo")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .invocation(new Action2<Path2D, Double, Double>() {
									  @Override
									  public void accept(Path2D target, Double x, Double y)
									  {
										  target.moveTo(x, y);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// lineTo on the Path2D receiver, forwarding the boxed coordinates.
							method.name("lineTo")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .invocation(new Action2<Path2D, Double, Double>() {
									  @Override
									  public void accept(Path2D target, Double x, Double y)
									  {
										  target.lineTo(x, y);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Quadratic curve on Path2D: control point then end point, four
							// values.
							method.name("quadraticCurveTo")
								  .parameter("cpx", TokenIterator.numberType, false)
								  .parameter("cpy", TokenIterator.numberType, false)
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .invocation(new MarkdownSyntaxHelper<Path2D, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Path2D target, Double cpx, Double cpy, Double x, Double y)
									  {
										  target.quadraticCurveTo(cpx, cpy, x, y);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Cubic curve on Path2D with two control points and an end point,
							// using the six-value Vp8Residual adapter.
							method.name("bezierCurveTo")
								  .parameter("cp1x", TokenIterator.numberType, false)
								  .parameter("cp1y", TokenIterator.numberType, false)
								  .parameter("cp2x", TokenIterator.numberType, false)
								  .parameter("cp2y", TokenIterator.numberType, false)
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .invocation(new Vp8Residual<Path2D, Double, Double, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Path2D target, Double cp1x, Double cp1y, Double cp2x, Double cp2y, Double x, Double y)
									  {
										  target.bezierCurveTo(cp1x, cp1y, cp2x, cp2y, x, y);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// arcTo on Path2D with the same five-value order as the context
							// version.
							method.name("arcTo")
								  .parameter("x1", TokenIterator.numberType, false)
								  .parameter("y1", TokenIterator.numberType, false)
								  .parameter("x2", TokenIterator.numberType, false)
								  .parameter("y2", TokenIterator.numberType, false)
								  .parameter("radius", TokenIterator.numberType, false)
								  .invocation(new PointOnPathCalculator<Path2D, Double, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Path2D target, Double x1, Double y1, Double x2, Double y2, Double radius)
									  {
										  target.arcTo(x1, y1, x2, y2, radius);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Adds a rectangle to this Path2D, with the same x, y, w, h order as
							// the context's rect.
							method.name("rect")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("w", TokenIterator.numberType, false)
								  .parameter("h", TokenIterator.numberType, false)
								  .invocation(new MarkdownSyntaxHelper<Path2D, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Path2D target, Double x, Double y, Double w, Double h)
									  {
										  target.rect(x, y, w, h);
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Five-number arc on Path2D; all values are unboxed before the call.
							method.name("arc")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("radius", TokenIterator.numberType, false)
								  .parameter("startAngle", TokenIterator.numberType, false)
								  .parameter("endAngle", TokenIterator.numberType, false)
								  .invocation(new PointOnPathCalculator<Path2D, Double, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Path2D target, Double x, Double y, Double radius, Double startAngle, Double endAngle)
									  {
										  target.arc(x.doubleValue(), y.doubleValue(), radius.doubleValue(), startAngle.doubleValue(), endAngle.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Path2D arc with a direction flag, mirroring the context's six-value
							// overload.
							method.name("arc")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("radius", TokenIterator.numberType, false)
								  .parameter("startAngle", TokenIterator.numberType, false)
								  .parameter("endAngle", TokenIterator.numberType, false)
								  .parameter("counterclockwise", TokenIterator.booleanType, false)
								  .invocation(new Vp8Residual<Path2D, Double, Double, Double, Double, Double, Boolean>() {
									  @Override
									  public void accept(Path2D target, Double x, Double y, Double radius, Double startAngle, Double endAngle, Boolean counterclockwise)
									  {
										  target.arc(x.doubleValue(), y.doubleValue(), radius.doubleValue(), startAngle.doubleValue(), endAngle.doubleValue(), counterclockwise.booleanValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Seven-number ellipse on Path2D, carried by Action7 exactly as on the
							// context.
							method.name("ellipse")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("radiusX", TokenIterator.numberType, false)
								  .parameter("radiusY", TokenIterator.numberType, false)
								  .parameter("rotation", TokenIterator.numberType, false)
								  .parameter("startAngle", TokenIterator.numberType, false)
								  .parameter("endAngle", TokenIterator.numberType, false)
								  .invocation(new Action7<Path2D, Double, Double, Double, Double, Double, Double, Double>() {
									  @Override
									  public void accept(Path2D target, Double x, Double y, Double radiusX, Double radiusY, Double rotation, Double startAngle, Double endAngle)
									  {
										  target.ellipse(
											  x.doubleValue(), y.doubleValue(),
											  radiusX.doubleValue(), radiusY.doubleValue(),
											  rotation.doubleValue(),
											  startAngle.doubleValue(), endAngle.doubleValue());
									  }
								  });
						}
					})
					.method(new AttrListener<MethodDefinition.Builder>() {
						@Override
						public void accept(MethodDefinition.Builder method)
						{
							// Final registration: the eight-value ellipse on Path2D with
							// anticlockwise last. It closes the Path2D builder chain and, with it,
							// register.
							method.name("ellipse")
								  .parameter("x", TokenIterator.numberType, false)
								  .parameter("y", TokenIterator.numberType, false)
								  .parameter("radiusX", TokenIterator.numberType, false)
								  .parameter("radiusY", TokenIterator.numberType, false)
								  .parameter("rotation", TokenIterator.numberType, false)
								  .parameter("startAngle", TokenIterator.numberType, false)
								  .parameter("endAngle", TokenIterator.numberType, false)
								  .parameter("anticlockwise", TokenIterator.booleanType, false)
								  .invocation(new EndToken<Path2D, Double, Double, Double, Double, Double, Double, Double, Boolean>() {
									  @Override
									  public void accept(Path2D target, Double x, Double y, Double radiusX, Double radiusY, Double rotation, Double startAngle, Double endAngle, Boolean anticlockwise)
									  {
										  target.ellipse(
											  x.doubleValue(), y.doubleValue(),
											  radiusX.doubleValue(), radiusY.doubleValue(),
											  rotation.doubleValue(),
											  startAngle.doubleValue(), endAngle.doubleValue(),
											  anticlockwise.booleanValue());
									  }
								  });
						}
					});
			}
		});
	}
}
