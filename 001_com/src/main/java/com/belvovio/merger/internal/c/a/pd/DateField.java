/*
 * Implements a form text box that keeps a date as text and can attach a pop-up calendar to it.
 * Typed getters and setters convert between java.util.Date and CalendarDate and store the result
 * as the field's string value, written with the field's date pattern. Once the field has a name on
 * a form, init registers a document-level JavaScript calendar and sets the field's mouse-press
 * action to open it. The script then creates, places and fills its own helper widgets, and writes
 * the picked day back into this field. Image appearances are refused.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.EmptyValueException;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativeImage;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.awt.image.BufferedImage;
import java.util.Date;

/**
 * The date is held only as the base text box's string, with no separate Date kept, so each typed
 * read parses that string again.
 */
public class DateField extends TextBoxField {
	/**
	 * Gets the parsed CalendarDate from getInternalValue and converts it to a java.util.Date.
	 */
	public final Date getValue_DateField_New() {
		return CalendarDate.toJavaDate(getInternalValue());
	}

	/**
	 * Turns the base text box's current string into a CalendarDate through CalendarDate.parse.
	 */
	CalendarDate getInternalValue() {
		return CalendarDate.parse(super.getValue());
	}

	/**
	 * Converts the Date to a CalendarDate and stores it as text through setInternalValue, so the
	 * stored string follows whatever dateFormat is set at the time of the call.
	 */
	public final void setValue_DateField_New(Date value) {
		setInternalValue(CalendarDate.fromJavaDate(value));
	}

	/**
	 * Writes the value with the current dateFormat, which by default puts a two-digit day, then a
	 * two-digit month, then a four-digit year, separated by slashes.
	 */
	void setInternalValue(CalendarDate value) {
		super.setValue(value.format(dateFormat));
	}

	/**
	 * Pattern used when writing the value and, through init, by the calendar script. Changing it
	 * does not rewrite text that is already stored.
	 */
	private String dateFormat = "dd/MM/yyyy";

	public final String getDateFormat() {
		return dateFormat;
	}

	/**
	 * Set this before init if the calendar should use the new pattern, because init copies the
	 * pattern into the press action's script text when it runs.
	 */
	public final void setDateFormat(String value) {
		dateFormat = value;
	}
	/**
	 * Viewer script for the calendar. ShowCalendar makes the page index 0-based and sets
	 * global.instField to the field name plus "_", so each date field owns its helper widgets.
	 * CreateFields adds those widgets hidden, and only once: a heading that holds the format, a
	 * month list, a year box, a frame captioned with the date field's name, seven weekday buttons
	 * and 31 day buttons. SetAllignment places them to the right of the field, in cells (frame
	 * width − 2) / 7 wide, about 11.14 for the 80-unit start frame. SetDays shows 28 to 31 days
	 * and puts day n in column (n − 1 + first weekday) mod 7.
	 */
	private static final String calendarScript = "global.weekdays = new Array(\"Sunday\", \"Monday\", \"Tuesday\", \"Wednesday\", \"Thursday\", \"Friday\", \"Saturday\"); \n" +
			"global.daysShortNames = new Array(\"Su\", \"M\", \"Tu\", \"W\", \"Th\", \"F\", \"Sa\"); \n" +
			"global.instField = \"\"; \n" +
			"function ShowCalendar(DateField, iPage, sFormat) { \n" +
			"iPage--;\n" +
			"if (iPage < 0) { app.alert(\"Wrong Page number.Must be 1 or higher.\");}\n" +
			"global.instField = DateField + \"_\";\n" +
			"CreateFields(DateField, iPage, sFormat);\n" +
			"SetAllignment(DateField, sFormat);\n" +
			"var oDate = GetWorkingDate();\n" +
			"SetDays(oDate.getMonth() + 1, oDate.getFullYear());\n" +
			"}\n" +
			"function CreateFields(DateField, iPage, sFormat) {\n" +
			"var aPage = app.doc.getPageBox(\"Crop\", iPage);\n" +
			"var aRect = [aPage[0], aPage[1], aPage[0] + 80, aPage[1] - 80];\n" +
			"var customGray = [\"RGB\", 0.9254913330078125, 0.913726806640625, 0.8470611572265625];\n" +
			"if (getField(global.instField + \"Calendar.CalendarHead\") != null) return;\n" +
			"console.println(global.instField + \"Calendar.CalendarHead\"); \n" +
			"var f = app.doc.addField(global.instField + \"Calendar.CalendarHead\", \"text\", iPage, aRect);\n" +
			"f.display = display.hidden;\n" +
			"f.readonly = true;\n" +
			"f.borderStyle = border.s;\n" +
			"f.fillColor = color.ltGray;\n" +
			"f.strokeColor = color.black;\n" +
			"f.lineWidth = 2;\n" +
			"f.textColor = color.black;\n" +
			"f.textFont = font.Helv;\n" +
			"f.textSize = 0;\n" +
			"f.value = sFormat;\n" +
			"var f = app.doc.addField(global.instField +\"Calendar.CalendarMonth\", \"combobox\", iPage, aRect);\n" +
			"f.display = display.hidden;\n" +
			"f.borderStyle = border.s;\n" +
			"f.fillColor = customGray;\n" +
			"f.strokeColor = color.black;\n" +
			"f.lineWidth = 1;\n" +
			"f.textColor = color.black;\n" +
			"f.textFont = font.Helv;\n" +
			"f.textSize = 0;\n" +
			"f.setItems([[\"January\", \"1\"], [\"February\", \"2\"], [\"March\", \"3\"], [\"April\", \"4\"], [\"May\", \"5\"], [\"June\", \"6\"], [\"July\", \"7\"], [\"August\", \"8\"], [\"September\", \"9\"], [\"October\", \"10\"], [\"November\", \"11\"], [\"December\", \"12\"]]);\n" +
			"f.commitOnSelChange = true;\n" +
			"var act = 'if(event.willCommit == false && getField(global.instField + \"Calendar.CalendarYear\").value != \"\") SetDays(parseInt(event.changeEx), parseInt(getField(global.instField + \"Calendar.CalendarYear\").value));';\n" +
			"f.setAction(\"Keystroke\", act);\n" +
			"var f = app.doc.addField(global.instField + \"Calendar.CalendarYear\", \"text\", iPage, aRect);\n" +
			"f.display = display.hidden;\n" +
			"f.borderStyle = border.s;\n" +
			"f.fillColor = customGray;\n" +
			"f.strokeColor = color.black;\n" +
			"f.lineWidth = 1;\n" +
			"f.textColor = color.black;\n" +
			"f.textFont = font.Helv;\n" +
			"f.textSize = 0;\n" +
			"var act = 'if(event.value != \"\") SetDays(parseInt(getField(global.instField + \"Calendar.CalendarMonth\").value), parseInt(event.value));';\n" +
			"f.setAction(\"Keystroke\", act);\n" +
			"var f = app.doc.addField(global.instField + \"Calendar.CalendarFrame\", \"button\", iPage, aRect);\n" +
			"f.display = display.hidden;\n" +
			"f.readonly = true;\n" +
			"f.highlight = highlight.n;\n" +
			"f.borderStyle = border.s;\n" +
			"f.fillColor = customGray;\n" +
			"f.strokeColor = color.gray;\n" +
			"f.lineWidth = 1;\n" +
			"f.textColor = color.ltGray;\n" +
			"f.textFont = font.Helv;\n" +
			"f.textSize = 0;\n" +
			"f.buttonSetCaption(DateField)\n" +
			"for (var x = 0; x < global.weekdays.length; x++) {\n" +
			"var f = app.doc.addField(global.instField + \"Calendar.\" + global.weekdays[x], \"button\", iPage, aRect);\n" +
			"f.highlight = highlight.n;\n" +
			"f.buttonSetCaption(global.daysShortNames[x]);\n" +
			"f.display = display.hidden;\n" +
			"f.readonly = true;\n" +
			"f.borderStyle = border.s;\n" +
			"f.fillColor = color.ltGray;\n" +
			"f.strokeColor = color.transparent;\n" +
			"f.lineWidth = 1;\n" +
			"f.textColor = color.black;\n" +
			"f.textFont = font.HelvB;\n" +
			"f.textSize = 0;\n" +
			"}\n" +
			"for (var x = 1; x <= 31; x++) {\n" +
			"var f = app.doc.addField(global.instField + \"Calendar.Day\" + \"_\" + x.toString(), \"button\", iPage, aRect);\n" +
			"f.highlight = highlight.p;\n" +
			"f.buttonSetCaption(x.toString());\n" +
			"f.display = display.hidden;\n" +
			"f.borderStyle = border.s;\n" +
			"f.fillColor = customGray;\n" +
			"f.strokeColor = color.transparent;\n" +
			"f.lineWidth = 1;\n" +
			"f.textColor = color.black;\n" +
			"f.textFont = font.Helv;\n" +
			"f.textSize = 0;\n" +
			"f.setAction(\"MouseUp\", 'SetCurrentDate(event.target.buttonGetCaption());');\n" +
			"}\n" +
			"}\n" +
			"function SetAllignment(DateField) {\n" +
			"var field = app.doc.getField(DateField);\n" +
			"var oDate = GetWorkingDate();\n" +
			"getField(global.instField + \"Calendar.CalendarYear\").value = util.printd(\"yyyy\", oDate);\n" +
			"getField(global.instField + \"Calendar.CalendarMonth\").value = util.printd(\"m\", oDate);\n" +
			"var myRect = new Array(field.rect[0], field.rect[1], field.rect[2], field.rect[3]);\n" +
			"var CalendarFrameRect = getField(global.instField + \"Calendar.CalendarFrame\").rect;\n" +
			"var CalendarFrameWidth = CalendarFrameRect[2] - CalendarFrameRect[0];\n" +
			"var CalendarFrameHeight = CalendarFrameRect[1] - CalendarFrameRect[3];\n" +
			"var unitWidth = (CalendarFrameWidth - 2) / 7;\n" +
			"var unitHeight = (CalendarFrameHeight - 2) / 7;\n" +
			"var CalendarHeadRect = getField(global.instField + \"Calendar.CalendarHead\").rect;\n" +
			"var CalendarHeadWidth = CalendarFrameWidth;\n" +
			"var CalendarHeadHeight = unitHeight + 2;\n" +
			" CalendarHeadRect[0] = myRect[0];\n" +
			"CalendarHeadRect[2] = myRect[0] + CalendarHeadWidth;\n" +
			"CalendarHeadRect[3] = CalendarHeadRect[1] - CalendarHeadHeight;\n" +
			"var iPadding = 1;\n" +
			"var iPlacement = 3;\n" +
			"if (iPlacement == 3) {\n" +
			"CalendarHeadRect[0] = myRect[2] + iPadding;\n" +
			"CalendarHeadRect[2] = CalendarHeadRect[0] + CalendarHeadWidth;\n" +
			"CalendarHeadRect[1] = myRect[1];\n" +
			"CalendarHeadRect[3] = CalendarHeadRect[1] - CalendarHeadHeight;\n" +
			"}\n" +
			"getField(global.instField + \"Calendar.CalendarHead\").rect = CalendarHeadRect;\n" +
			"getField(global.instField + \"Calendar.CalendarHead\").hidden = false;\n" +
			"CalendarFrameRect[0] = CalendarHeadRect[0];\n" +
			"CalendarFrameRect[1] = CalendarHeadRect[1] - CalendarHeadHeight;\n" +
			"CalendarFrameRect[2] = CalendarFrameRect[0] + CalendarFrameWidth;\n" +
			"CalendarFrameRect[3] = CalendarFrameRect[1] - CalendarFrameHeight;\n" +
			"getField(global.instField + \"Calendar.CalendarFrame\").rect = CalendarFrameRect;\n" +
			"getField(global.instField + \"Calendar.CalendarFrame\").hidden = false;\n" +
			"var DaysRect;\n" +
			"var DaysWidth;\n" +
			"var DaysHeight;\n" +
			"DaysRect = getField(global.instField +\"Calendar\" + \".Sunday\").rect;\n" +
			"DaysWidth = unitWidth; \n" +
			"DaysHeight = unitHeight; \n" +
			"DaysRect[2] = DaysRect[0] + DaysWidth;\n" +
			"DaysRect[3] = DaysRect[1] - DaysHeight;\n" +
			"var iStartX = CalendarFrameRect[0] + 1;\n" +
			"var iStartY = CalendarFrameRect[1] - 1;\n" +
			"for (var x = 0; x < global.weekdays.length; x++) {\n" +
			"DaysRect[0] = iStartX + (DaysWidth * x);\n" +
			"DaysRect[1] = iStartY;\n" +
			"DaysRect[2] = DaysRect[0] + DaysWidth;\n" +
			"DaysRect[3] = DaysRect[1] - DaysHeight;\n" +
			"getField(global.instField +\"Calendar\" + \".\" + global.weekdays[x]).rect = DaysRect;\n" +
			"getField(global.instField +\"Calendar\" + \".\" + global.weekdays[x]).hidden = false;\n" +
			"}var CalendarMonthRect = CalendarHeadRect; \n" +
			"var CalendarMonthWidth = unitWidth * 4.5; \n" +
			"var CalendarMonthHeight = CalendarMonthRect[1] - CalendarMonthRect[3];\n" +
			"CalendarMonthRect[0] += 1;\n" +
			"CalendarMonthRect[2] = CalendarMonthRect[0] + CalendarMonthWidth;\n" +
			"CalendarMonthRect[3] = CalendarMonthRect[1] - CalendarMonthHeight;\n" +
			"CalendarMonthRect[2] = CalendarMonthRect[0] + CalendarMonthWidth;\n" +
			"CalendarMonthRect[3] = CalendarMonthRect[1] - CalendarMonthHeight;\n" +
			"getField(global.instField + \"Calendar.CalendarMonth\").rect = CalendarMonthRect;\n" +
			"getField(global.instField + \"Calendar.CalendarMonth\").hidden = false;\n" +
			"var CalendarYearRect = CalendarMonthRect;\n" +
			"var CalendarYearWidth = unitWidth * 2.5;\n" +
			"CalendarYearRect[2] - CalendarYearRect[0];\n" +
			"var CalendarYearHeight = unitHeight;\n" +
			"CalendarYearRect[1] - CalendarYearRect[3];\n" +
			"CalendarYearRect[0] = CalendarYearRect[2];\n" +
			"CalendarYearRect[2] = CalendarYearRect[0] + CalendarYearWidth;\n" +
			"CalendarYearRect[0] = CalendarHeadRect[2] - CalendarYearWidth;\n" +
			"CalendarYearRect[1] = CalendarHeadRect[1] - 1;\n" +
			"CalendarYearRect[2] = CalendarYearRect[0] + CalendarYearWidth;\n" +
			"CalendarYearRect[3] = CalendarYearRect[1] - CalendarYearHeight;\n" +
			"getField(global.instField + \"Calendar.CalendarYear\").rect = CalendarYearRect;\n" +
			"getField(global.instField + \"Calendar.CalendarYear\").hidden = false;\n" +
			"}\n" +
			"function SetDays(iMonth, iYear) {\n" +
			"var numDays = 0;\n" +
			"if (iMonth == 2) {\n" +
			"if (iYear % 4 == 0 && (iYear % 400 == 0 || iYear % 100 != 0)) numDays = 29;\n" +
			"else numDays = 28;\n" +
			"\n" +
			"}\n" +
			"else if (iMonth < 8) {\n" +
			"if (iMonth % 2 > 0) numDays = 31;\n" +
			"else numDays = 30;\n" +
			"}\n" +
			"else {\n" +
			"if (iMonth % 2 > 0) numDays = 30;\n" +
			"else numDays = 31;\n" +
			"}\n" +
			"for (var x = 1; x <= numDays; x++) {\n" +
			"getField(global.instField + \"Calendar.Day\" + \"_\" + x.toString()).hidden = false;\n" +
			"getField(global.instField + \"Calendar.Day\" + \"_\" + x.toString()).borderStyle = border.s;\n" +
			"}\n" +
			"for (var x = numDays + 1; x <= 31; x++) {  \n" +
			"getField(global.instField + \"Calendar.Day\" + \"_\" + x.toString()).hidden = true;\n" +
			"getField(global.instField + \"Calendar.Day\" + \"_\" + x.toString()).borderStyle = border.s;\n" +
			"}\n" +
			"var oDate = GetWorkingDate();\n" +
			"if ((oDate.getMonth() + 1) == iMonth && oDate.getFullYear() == iYear)\n" +
			"getField(global.instField + \"Calendar.Day\" + \"_\" + oDate.getDate().toString()).borderStyle = border.i;\n" +
			"oDate = new Date(iMonth.toString() + \"/1/\" + iYear.toString());\n" +
			"var DaysRect;\n" +
			"var DaysWidth;\n" +
			"var DaysHeight;\n" +
			"DaysRect = getField(global.instField + \"Calendar\" +  \".Sunday\").rect;\n" +
			"DaysWidth = DaysRect[2] - DaysRect[0];\n" +
			"DaysHeight = DaysRect[1] - DaysRect[3];\n" +
			"var iStartX = DaysRect[0];\n" +
			"var iStartY = DaysRect[3];\n" +
			"var iDay = oDate.getDay();\n" +
			"for (var x = 1 + iDay; x <= 31 + iDay; x++) {\n" +
			"DaysRect[0] = iStartX + (DaysWidth * ((x - 1) % 7));\n" +
			"DaysRect[1] = iStartY - (DaysHeight * Math.floor((x - 1) / 7));\n" +
			"DaysRect[2] = DaysRect[0] + DaysWidth;\n" +
			"DaysRect[3] = DaysRect[1] - DaysHeight;\n" +
			"getField(global.instField + \"Calendar.Day\" + \"_\" + (x - iDay)).rect = DaysRect;\n" +
			"}\n" +
			"}\n" +
			"function ClearCalendar() {getField(global.instField + \"Calendar.CalendarHead\").hidden = true;\n" +
			"getField(global.instField + \"Calendar.CalendarFrame\").hidden = true;\n" +
			"getField(global.instField + \"Calendar.CalendarMonth\").hidden = true;\n" +
			"getField(global.instField + \"Calendar.CalendarYear\").hidden = true;\n" +
			"for (var x = 0; x < global.weekdays.length; x++) {\n" +
			"getField(global.instField +\"Calendar\" + \".\" + global.weekdays[x]).hidden = true;\n" +
			"}\n" +
			"for (x = 1; x <= 31; x++) {\n" +
			"getField(global.instField + \"Calendar.Day\" + \"_\" + x).hidden = true;\n" +
			"}\n" +
			"if (getField(global.instField + \"Calendar.CalendarFrame\").highlight == highlight.i) {\n" +
			"SetAllFrameInstanceBehavior(highlight.n);\n" +
			"app.runtimeHighlight = true;\n" +
			"}\n" +
			"}\n" +
			"function SetAllFrameInstanceBehavior(highlightBehavior) {\n" +
			"if (typeof (getField(global.instField + \"Calendar.CalendarFrame\").page) != \"number\") {\n" +
			"for (var x = 0; x < getField(global.instField + \"Calendar.CalendarFrame\").page.length; x++)\n" +
			"getField(global.instField + \"Calendar.CalendarFrame\").highlight = highlightBehavior;\n" +
			"}\n" +
			"else {\n" +
			"getField(global.instField + \"Calendar.CalendarFrame\").highlight = highlightBehavior;\n" +
			"}\n" +
			"}\n" +
			"function GetWorkingDate() {\n" +
			"var DateF = getField(getField(global.instField +\"Calendar.CalendarFrame\").buttonGetCaption());\n" +
			"var oDate;\n" +
			"try {\n" +
			"oDate = util.scand(getField(global.instField + \"Calendar.CalendarHead\").value, DateF.value);\n" +
			"if (isNaN(oDate.getDate()))\n" +
			"oDate = new Date()\n" +
			";}\n" +
			"catch (ex) {\n" +
			"oDate = new Date();\n" +
			"}\n" +
			"return oDate;\n" +
			"}\n" +
			"function SetCurrentDate(CurDate) {\n" +
			"var month = getField(global.instField + \"Calendar.CalendarMonth\").currentValueIndices + 1;\n" +
			"var year = getField(global.instField + \"Calendar.CalendarYear\").value;\n" +
			"if (year == \"\") {\n" +
			"var today = new Date();\n" +
			"year = today.getFullYear();\n" +
			"}\n" +
			"var df = getField(getField(global.instField +\"Calendar.CalendarFrame\").buttonGetCaption()); \n" +
			"var oDate = util.scand(\"mm/dd/yyyy\", month + \"/\" + CurDate + \"/\" + year);" +
			"df.value = util.printd(getField(global.instField +\"Calendar.CalendarHead\").value, oDate);\n" +
			"ClearCalendar();\n" +
			"}";

	/**
	 * Seeds the value with the current date in the default pattern, since no setDateFormat call
	 * can come before the constructor.
	 */
	public DateField() {
		super.setValue(CalendarDate.getNow().format(getDateFormat()));
	}

	/**
	 * Unlike the other constructors, this one leaves the base value as it is and runs initialize
	 * with the document instead of seeding today's date.
	 */
	public DateField(Document document) {
		super(document);
		this.__parent = document;
		initialize(document);
	}

	/**
	 * Lets the base class place the field on the page within rect, then seeds the current date as
	 * the parameterless constructor does.
	 */
	public DateField(Page page, Rectangle rect) {
		super(page, rect);
		super.setValue(CalendarDate.getNow().format(getDateFormat()));
	}

	/**
	 * Same seeding as the page constructor, with the field tied to the document instead.
	 */
	public DateField(Document document, Rectangle rect) {
		super(document, rect);
		super.setValue(CalendarDate.getNow().format(getDateFormat()));
	}

	/**
	 * Hooks the calendar into the document that owns page. It stores calendarScript under a key
	 * derived from the field's partial name, then sets this field's mouse-press action to call
	 * ShowCalendar. It must be called after the field has been named on the form, and with a
	 * non-null page.
	 */
	public final void init(Page page) {
		// The partial name forms both the script key and the prefix of every helper widget the
		// script creates, so an unnamed field is refused with EmptyValueException.
		if (StringHelper.isNullOrEmpty(getPartialName())) {
			throw new EmptyValueException("Call this method after adding instance to the Form");
		}

		// This is checked after the name, so an unnamed field reports the name problem even when
		// page is also null.
		if (page == null) {
			throw new ArgumentNullException("Page is null");
		}

		// Adds the key to the document's script key list and then assigns the script under that
		// same key. For a field named "Start" the key is "Start_jsCalendar".
		page.document.getJavaScript().getKeys().add(StringHelper.concat(new String[]{getPartialName(), "_", "jsCalendar"}));
		page.document.getJavaScript().set_Item(StringHelper.concat(new String[]{getPartialName(), "_", "jsCalendar"}),
				calendarScript);

		// The call passes three quoted arguments. The first is the field's partial name. The
		// second is the number of the page the field sits on, taken from getPage rather than the
		// page argument. The third is dateFormat with every "MM" replaced by "mm", the month token
		// the script's util.printd and util.scand read, so "dd/MM/yyyy" becomes "dd/mm/yyyy". A
		// later click on a day button writes the chosen day, with the month list and year box,
		// into this field in that format and hides the calendar.
		getAnnotationActions().setOnPressMouseBtn(
				new JavascriptAction("ShowCalendar(\"" + getPartialName() + "\", \"" + getPage().getNumber() + "\", \""
						+ dateFormat.replace("MM", "mm") + "\");"));
	}

	// Images are not supported on date fields.
	public final void addImage_DateField_New(BufferedImage image) throws NotSupportedException2 {
		throw new NotSupportedException2();
	}

	/**
	 * Package-level appearance setter. Every call throws NotSupportedException2, as
	 * addImage_DateField_New does.
	 */
	void setAppearance(NativeImage image) {
		throw new NotSupportedException2();
	}
}
