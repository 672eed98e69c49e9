/*
 * Exposes Field objects to the form scripting engine. registerMembers declares the property and
 * method names. invokeMember receives names such as get_value or set_value, maps each through
 * ACTION_NAMES to a case, and reads or changes the field's dictionary, value, appearance, flags or
 * colours. The formatting methods read the field's current value with FieldValueReader and pass it
 * to the numeric, percent or date formatter. Cases that only change the field return the undefined
 * value.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;
import com.belvovio.merger.internal.c.a.pd.internal.utils.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;

import java.util.Iterator;

class WidgetScriptHandler extends com.belvovio.merger.internal.c.a.pd.internal.scripting.ScriptTypeHandler {
	public static final SystemType FIELD_CLASS = com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast.typeOf(Field.class);
	private final NumericFieldFormatter numericFormatter = new NumericFieldFormatter();
	private final PercentFormatter percentFormatter = new PercentFormatter();
	private static final KeywordList ACTION_NAMES;

	public WidgetScriptHandler() {
	}

	@Override
	public void registerMembers() {
		this.registerProperty("value", 3);
		this.registerProperty("textSize", 3);
		this.registerProperty("alignment", 2);
		this.registerProperty("readonly", 2);
		this.registerProperty("display", 2);
		this.registerMethod("AFNumber_Format");
		this.registerMethod("AFPercent_Format");
		this.registerMethod("AFDate_FormatEx");
		this.registerMethod("getArray");
		this.registerProperty("defaultValue", 3);
		this.registerProperty("fillColor", 3);
		this.registerProperty("textColor", 3);
		this.registerMethod("isBoxChecked");
	}

	@Override
	public SystemType getTargetType() {
		return FIELD_CLASS;
	}

	// Dispatches field members by their index in ACTION_NAMES
	@Override
	protected com.belvovio.merger.internal.c.a.pd.internal.scriptvalues.ScriptValue invokeMember(String name, com.belvovio.merger.internal.c.a.pd.internal.scriptvalues.ScriptValue instance, com.belvovio.merger.internal.c.a.pd.internal.scriptvalues.ScriptValue[] parms) {
		// The instance must wrap a Field; any other object throws ClassCastException here.
		Field wf = (Field)instance.getObject();
		// Case numbers are positions in ACTION_NAMES, so inserting or reordering names there
		// changes which case runs. A name matching no case falls through to undefinedValue.
		switch(ACTION_NAMES.indexOf(name)) {
		case 0:
			// Only a DV entry holding a PDF string is returned; otherwise the result is undefined.
			if (wf.getEngineDict().hasKey("DV") && wf.getEngineDict().get("DV").asPdfString() != null) {
				return this.createString(wf.getEngineDict().get("DV").asPdfString().getText());
			}
			break;
		case 1:
			// The new default is stored as a PDF string built with the field's engine object cast
			// to PdfDocument. The field's current value is left unchanged.
			wf.getEngineDict().put("DV", new com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfStringValue(TypeCast.castTo(wf.getEngineObj(), com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfDocument.class), parms[0].toString()));
			break;
		case 2:
			// The array length is the child count, and each child that is a Field is wrapped with
			// its runtime type.
			com.belvovio.merger.internal.c.a.pd.internal.scriptvalues.ScriptValue[] cwidgets = new com.belvovio.merger.internal.c.a.pd.internal.scriptvalues.ScriptValue[wf.size()];
			int z = 0;
			Iterator i$ = wf.iterator();

			while(i$.hasNext()) {
				WidgetAnnotation wa = (WidgetAnnotation)i$.next();
				if (wa instanceof Field) {
					Field w = (Field)wa;
					cwidgets[z++] = this.wrapObject(w, ObjectExtensions2.getType(w));
				}
			}

			return this.createValue(cwidgets);
		case 3:
			// Arguments 0, 1 and 2 give the decimals, separator style and negative style, argument
			// 4 gives the symbol, and argument 5 holding the text "true" sets the space flag.
			return this.createString(this.numericFormatter.format(parms[0].toInt(), parms[1].toInt(), parms[2].toInt(), parms[4].toString(), "true".equals(parms[5].toString()), FieldValueReader.read(wf)));
		case 4:
			boolean sep = false;
			// The separator flag is optional and defaults to false when fewer than three arguments
			// are given.
			if (parms.length >= 3) {
				sep = "true".equals(parms[2].toString());
			}

			return this.createString(this.percentFormatter.format(parms[0].toInt(), parms[1].toInt(), sep, FieldValueReader.read(wf)));
		case 5:
			return this.createString(DateFormatParser.format(parms[0].toString(), FieldValueReader.read(wf)));
		case 6:
			String valueStr = FieldValueReader.read(wf);
			if (valueStr == null) {
				return this.createString(StringHelper.Empty);
			}

			double parsedValue = 0.0;
			double[] refParsedValue = new double[]{ parsedValue };
			// A value that parses as a number in the current culture is returned as a number,
			// otherwise as the original string. For example, "12.5" gives 12.5 under a culture
			// that uses a dot.
			boolean parsed = NumberHelper.tryParse(valueStr, 111, CultureInfo2.getCurrentCulture(), refParsedValue);
			parsedValue = refParsedValue[0];
			if (parsed) {
				return this.createValue(parsedValue);
			}

			return this.createString(valueStr);
		case 7:
			// An undefined argument clears the value to an empty string instead of storing its
			// text.
			wf.setValue("undefined".equals(parms[0].getTypeOf()) ? StringHelper.Empty : parms[0].toString());
			break;
		case 8:
			return this.createValue(wf.getDefaultAppearance().getFontSize());
		case 9:
			wf.getDefaultAppearance().setFontSize(parms[0].toNumber());
			// Appearances are regenerated so the new size shows without a further edit.
			wf.updateAppearances();
			break;
		case 10:
			String align = parms[0].toString();
			// Only center, left and right change the alignment; any other text leaves it as it is.
			if ("center".equals(align)) {
				wf.setHorizontalAlignment_Annotation_New(HorizontalAlignment.Center);
			} else if ("left".equals(align)) {
				wf.setHorizontalAlignment_Annotation_New(HorizontalAlignment.Left);
			} else if ("right".equals(align)) {
				wf.setHorizontalAlignment_Annotation_New(HorizontalAlignment.Right);
			}
			break;
		case 11:
			wf.setReadOnly(parms[0].toBoolean());
			break;
		case 12:
			// The argument edits the flags: 1 clears bit 2, 2 sets bit 2, 3 sets bit 32, 4 clears
			// bit 4, and any other value changes nothing. Flags 6 with argument 1 become 4, and
			// with argument 4 become 2.
			switch(TypeCast.castToInt(parms[0].toNumber(), 14)) {
			case 1:
				wf.setFlags(wf.getFlags() & -3);
				break;
			case 2:
				wf.setFlags(wf.getFlags() | 2);
				break;
			case 3:
				wf.setFlags(wf.getFlags() | 32);
				break;
			case 4:
				wf.setFlags(wf.getFlags() & -5);
			}
			break;
		case 13:
			return this.createValue(wf.getCharacteristics().getBackground().getRGB());
		case 14:
			// The number is taken as a packed ARGB integer and normalized, and each component is
			// masked to 0..255 before the colour is rebuilt.
			com.belvovio.merger.internal.c.a.pd.internal.cache.Color2 bg = Color2.fromArgb(TypeCast.castToInt(Double.valueOf(parms[0].toNumber()), 14)).normalize();
			// a fully transparent colour hides the field
			if ((bg.getA() & 255) == 0) {
				wf.setFlags(wf.getFlags() | 2);
			}

			wf.getCharacteristics().setBackground(Color2.fromArgb(bg.getA() & 255, bg.getR() & 255, bg.getG() & 255, bg.getB() & 255).normalize());
			break;
		case 15:
			return this.createValue(wf.getColor().getColorValue().toArgb());
		case 16:
			// Same conversion as the fill colour, but the result is stored as the text colour
			// through Color rather than Color2.
			com.belvovio.merger.internal.c.a.pd.internal.cache.Color2 bg2 = Color2.fromArgb(TypeCast.castToInt(Double.valueOf(parms[0].toNumber()), 14)).normalize();
			if ((bg2.getA() & 255) == 0) {
				wf.setFlags(wf.getFlags() | 2);
			}

			wf.setColor(Color.fromArgb(bg2.getA() & 255, bg2.getR() & 255, bg2.getG() & 255, bg2.getB() & 255));
			break;
		case 17:
			// Fields other than checkboxes return undefined.
			if (TypeCast.isInstanceOf(wf, CheckboxField.class)) {
				return this.createValue(((CheckboxField)wf).getChecked());
			}

			return super.undefinedValue();
		}

		// Setter cases end here and return undefined.
		return super.undefinedValue();
	}

	static {
		ACTION_NAMES = new KeywordList(new String[]{"get_defaultValue", "set_defaultValue", "getArray", "AFNumber_Format", "AFPercent_Format", "AFDate_FormatEx", "get_value", "set_value", "get_textSize", "set_textSize", "get_alignment", "set_alignment", "set_display", "get_fillColor", "set_fillColor", "get_textColor", "set_textColor", "isBoxChecked"});
	}
}
