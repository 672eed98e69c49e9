/*
 * Exposes Path2D objects to script through a binding built on a BrowsingContext. The binding turns
 * constructor arguments into a new Path2D and maps ten method names to private handlers.
 * registerMethods pairs each name with an anonymous PropertySetter. The setter passes the
 * receiving path and the raw JsValue argument array straight to the matching handler. Each handler
 * reads its arguments by position, converts numbers to double (and a trailing flag to boolean),
 * then calls the Path2D method. Only arc and ellipse check the argument count. The other handlers
 * index args directly, so a short array throws ArrayIndexOutOfBoundsException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.Path2D;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Binds the Path2D element type. Construction goes through createObject, and method calls go
 * through the setters registered in registerMethods.
 */
public class Path2DBinding extends ElementBinding2<Path2D> {
   public Path2DBinding(BrowsingContext context) {
      super(context);
   }

   @Override
   public String getTypeName() {
      return "Path2D";
   }

   @Override
   protected void registerMethods(PropertyRegistry registry) {
      // The string is the key the registry stores for this method. The setter only forwards, so
      // argument conversion and count handling belong in the private handler, not here. Each
      // setter reaches the handler through Path2DBinding.this, which lets the handlers stay
      // private.
      registry.register("addPath", new PropertySetter<Path2D, JsValue[]>() {
         @Override
         public void invoke(Path2D path, JsValue[] args) {
            Path2DBinding.this.addPath(path, args);
         }
      });
      // closePath is registered like the rest even though its handler never reads args.
      registry.register("closePath", new PropertySetter<Path2D, JsValue[]>() {
         @Override
         public void invoke(Path2D path, JsValue[] args) {
            Path2DBinding.this.closePath(path, args);
         }
      });
      registry.register("moveTo", new PropertySetter<Path2D, JsValue[]>() {
         @Override
         public void invoke(Path2D path, JsValue[] args) {
            Path2DBinding.this.moveTo(path, args);
         }
      });
      registry.register("lineTo", new PropertySetter<Path2D, JsValue[]>() {
         @Override
         public void invoke(Path2D path, JsValue[] args) {
            Path2DBinding.this.lineTo(path, args);
         }
      });
      registry.register("quadraticCurveTo", new PropertySetter<Path2D, JsValue[]>() {
         @Override
         public void invoke(Path2D path, JsValue[] args) {
            Path2DBinding.this.quadraticCurveTo(path, args);
         }
      });
      registry.register("bezierCurveTo", new PropertySetter<Path2D, JsValue[]>() {
         @Override
         public void invoke(Path2D path, JsValue[] args) {
            Path2DBinding.this.bezierCurveTo(path, args);
         }
      });
      registry.register("arcTo", new PropertySetter<Path2D, JsValue[]>() {
         @Override
         public void invoke(Path2D path, JsValue[] args) {
            Path2DBinding.this.arcTo(path, args);
         }
      });
      registry.register("rect", new PropertySetter<Path2D, JsValue[]>() {
         @Override
         public void invoke(Path2D path, JsValue[] args) {
            Path2DBinding.this.rect(path, args);
         }
      });
      registry.register("arc", new PropertySetter<Path2D, JsValue[]>() {
         @Override
         public void invoke(Path2D path, JsValue[] args) {
            Path2DBinding.this.arc(path, args);
         }
      });
      registry.register("ellipse", new PropertySetter<Path2D, JsValue[]>() {
         @Override
         public void invoke(Path2D path, JsValue[] args) {
            Path2DBinding.this.ellipse(path, args);
         }
      });
   }

   // Handles new Path2D(), new Path2D(otherPath) and new Path2D(pathData).
   @Override
   protected JsValue createObject(JsValue[] args) {
      // path stays null when args is non-empty but its first value is neither a Path2D nor a
      // String, for example new Path2D(5). Only args[0] is inspected, so any further arguments are
      // ignored.
      Path2D path = null;

      switch(args.length) {
      case 0:
         path = new Path2D();
         break;
      default:
         // The two tests are separate ifs rather than else-if, but one value cannot match both
         // types, so at most one constructor runs.
         if(TypeConverter.isInstanceOf(args[0].getValue(), Path2D.class)) {
            Path2D source = (Path2D)args[0].getValue();
            // Builds a new path from the source path; the source object stays with the caller.
            path = new Path2D(source);
         }

         if(TypeConverter.isInstanceOf(args[0].getValue(), String.class)) {
            String pathData = (String)args[0].getValue();
            path = new Path2D(pathData);
         }
         break;
      }

      // The new path is cast to DOMObject before wrapping. When the cast yields null, the method
      // returns a Java null instead of a wrapped script value.
      DOMObject domObject = TypeConverter.safeCast(path, DOMObject.class);
      // The wrapper is created with this binding's context, so the returned value belongs to the
      // same browsing context as the constructor call.
      return domObject != null?WrapperFactory.wrap(domObject, this.getContext()).toJsValue():null;
   }

   private void addPath(Path2D path, JsValue[] args) {
      // The source path is required. The matrix is optional; without it the one-argument
      // overload adds the path untransformed.
      if(args.length > 1) {
         // Both arguments are cast directly, with no ValueConverter step. A first value that is
         // not a Path2D, or a second that is not an SVGMatrix, throws ClassCastException. Any
         // arguments after the second are ignored.
         path.addPath((Path2D)args[0].getValue(), (SVGMatrix)args[1].getValue());
      } else {
         // Reached for a single argument. With zero arguments, args[0] throws
         // ArrayIndexOutOfBoundsException before any path change.
         path.addPath((Path2D)args[0].getValue());
      }
   }

   private void closePath(Path2D path, JsValue[] args) {
      // Arguments are ignored, so a call with extra arguments still just closes the current
      // subpath.
      path.closePath();
   }

   private void moveTo(Path2D path, JsValue[] args) {
      // Each coordinate goes through the same chain: ValueConverter.changeType to the double type,
      // TypeConverter.cast, then unboxing with doubleValue. Script moveTo(10, 20) therefore
      // reaches path.moveTo(10.0, 20.0). Only positions 0 and 1 are read; extra arguments are
      // ignored.
      path.moveTo(TypeConverter.cast(ValueConverter.changeType(args[0].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[1].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue());
   }

   private void lineTo(Path2D path, JsValue[] args) {
      // Same conversion as moveTo. Exactly args[0] and args[1] become x and y, and fewer than two
      // arguments fail on the index.
      path.lineTo(TypeConverter.cast(ValueConverter.changeType(args[0].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[1].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue());
   }

   private void quadraticCurveTo(Path2D path, JsValue[] args) {
      // Four doubles are passed in script order, so args[0..3] map straight to the control point
      // and then the end point.
      path.quadraticCurveTo(TypeConverter.cast(ValueConverter.changeType(args[0].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[1].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[2].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[3].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue());
   }

   private void bezierCurveTo(Path2D path, JsValue[] args) {
      // Six doubles from args[0..5] are passed unchanged in order: two control points, then the
      // end point.
      path.bezierCurveTo(TypeConverter.cast(ValueConverter.changeType(args[0].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[1].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[2].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[3].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[4].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[5].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue());
   }

   private void arcTo(Path2D path, JsValue[] args) {
      // Five doubles from args[0..4] are passed in order. The last one is the radius under the
      // canvas arcTo signature.
      path.arcTo(TypeConverter.cast(ValueConverter.changeType(args[0].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[1].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[2].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[3].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[4].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue());
   }

   private void rect(Path2D path, JsValue[] args) {
      // Four doubles from args[0..3] are passed as x, y, width and height. For example, rect(0, 0,
      // 50, 20) adds a 50-by-20 rectangle at the origin.
      path.rect(TypeConverter.cast(ValueConverter.changeType(args[0].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[1].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[2].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[3].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue());
   }

   private void arc(Path2D path, JsValue[] args) {
      // The overload is chosen by exact argument count. With five arguments there is no direction
      // flag. With six, the sixth is converted to boolean, so arc(0, 0, 10, 0, Math.PI, true)
      // takes the second case.
      switch(args.length) {
      case 5:
         path.arc(TypeConverter.cast(ValueConverter.changeType(args[0].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[1].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[2].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[3].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[4].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue());
         break;
      case 6:
         // Only the last argument uses the Boolean.TYPE conversion. The first five follow the same
         // double chain as the five-argument case.
         path.arc(TypeConverter.cast(ValueConverter.changeType(args[0].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[1].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[2].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[3].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[4].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[5].getValue(), TypeConverter.typeOf(Boolean.TYPE)), Boolean.TYPE).booleanValue());
         break;
      default:
         // Any other count, including 4 or 7, throws NotSupportedException2 with the count filled
         // in. For example, 4 arguments give "Method Arc with 4 parameters is not implemented".
         throw new NotSupportedException2(StringFormatter.format("Method Arc with {0} parameters is not implemented", new Object[]{TypeConverter.box(Integer.valueOf(args.length))}));
      }

   }

   private void ellipse(Path2D path, JsValue[] args) {
      // Seven arguments give the form without a direction flag. Eight add a boolean flag in last
      // position. Any other count falls to the exception below.
      switch(args.length) {
      case 7:
         path.ellipse(TypeConverter.cast(ValueConverter.changeType(args[0].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[1].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[2].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[3].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[4].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[5].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[6].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue());
         break;
      case 8:
         // args[0..6] are converted to double exactly as in the seven-argument case. Only args[7]
         // goes through the boolean conversion.
         path.ellipse(TypeConverter.cast(ValueConverter.changeType(args[0].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[1].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[2].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[3].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[4].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[5].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[6].getValue(), TypeConverter.typeOf(Double.TYPE)), Double.TYPE).doubleValue(), TypeConverter.cast(ValueConverter.changeType(args[7].getValue(), TypeConverter.typeOf(Boolean.TYPE)), Boolean.TYPE).booleanValue());
         break;
      default:
         // The message names the method "Ellipse" and boxes the argument count, so a six-argument
         // call reports "Method Ellipse with 6 parameters is not implemented".
         throw new NotSupportedException2(StringFormatter.format("Method Ellipse with {0} parameters is not implemented", new Object[]{TypeConverter.box(Integer.valueOf(args.length))}));
      }

   }
}
