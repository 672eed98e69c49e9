/*
 * Converts BorderProperty.BorderValues border styles to and from text names, with one name for
 * each of 192 styles numbered 0 to 191. getName goes from value to name by switching on the
 * value's integer code and returning a string literal. tryGetValue goes the other way: it finds
 * the name's position in the shared valueNames list, then switches on that position to pick the
 * constant. The list and both switches keep one order, so the name at list position n is the
 * literal getName returns for code n and the text tryGetValue turns into its case-n constant.
 * Unknown codes and unknown names both end in ArgumentException2, not a fallback result.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.enums.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.BorderProperty;

/**
 * Binds Bitmap2 to BorderValues through the generic argument. Instances hold no fields of their
 * own, only the shared static name list, so every instance gives the same answers.
 */
@DocReference(name = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WborderValuesHelper")
public class HotkeyPrefix extends Bitmap2<BorderProperty.BorderValues> {
	/**
	 * Lookup table for tryGetValue: 192 names whose positions 0 to 191 are that method's case
	 * labels, and whose text equals getName's literal for the same number. For example, position 2
	 * is "single", getName returns "single" for code 2, and tryGetValue maps "single" to Single.
	 * Inserting, removing or reordering an entry shifts every later position, so both switches
	 * must change in step. The last entry, "null value", contains a space, unlike the camel-case
	 * names before it.
	 */
	private static final KeywordList valueNames = new KeywordList("nil", "none", "single", "thick", "double",
			"dotted", "dashed", "dotDash", "dotDotDash", "triple", "thinThickSmallGap", "thickThinSmallGap",
			"thinThickThinSmallGap", "thinThickMediumGap", "thickThinMediumGap", "thinThickThinMediumGap",
			"thinThickLargeGap", "thickThinLargeGap", "thinThickThinLargeGap", "wave", "doubleWave", "dashSmallGap",
			"dashDotStroked", "threeDEmboss", "threeDEngrave", "outset", "inset", "apples", "archedScallops",
			"babyPacifier", "babyRattle", "balloons3Colors", "balloonsHotAir", "basicBlackDashes", "basicBlackDots",
			"basicBlackSquares", "basicThinLines", "basicWhiteDashes", "basicWhiteDots", "basicWhiteSquares",
			"basicWideInline", "basicWideMidline", "basicWideOutline", "bats", "birds", "birdsFlight", "cabins",
			"cakeSlice", "candyCorn", "celticKnotwork", "certificateBanner", "chainLink", "champagneBottle",
			"checkedBarBlack", "checkedBarColor", "checkered", "christmasTree", "circlesLines", "circlesRectangles",
			"classicalWave", "clocks", "compass", "confetti", "confettiGrays", "confettiOutline", "confettiStreamers",
			"confettiWhite", "cornerTriangles", "couponCutoutDashes", "couponCutoutDots", "crazyMaze",
			"creaturesButterfly", "creaturesFish", "creaturesInsects", "creaturesLadyBug", "crossStitch", "cup",
			"decoArch", "decoArchColor", "decoBlocks", "diamondsGray", "doubleD", "doubleDiamonds", "earth1", "earth2",
			"eclipsingSquares1", "eclipsingSquares2", "eggsBlack", "fans", "film", "firecrackers", "flowersBlockPrint",
			"flowersDaisies", "flowersModern1", "flowersModern2", "flowersPansy", "flowersRedRose", "flowersRoses",
			"flowersTeacup", "flowersTiny", "gems", "gingerbreadMan", "gradient", "handmade1", "handmade2",
			"heartBalloon", "heartGray", "hearts", "heebieJeebies", "holly", "houseFunky", "hypnotic", "iceCreamCones",
			"lightBulb", "lightning1", "lightning2", "mapPins", "mapleLeaf", "mapleMuffins", "marquee",
			"marqueeToothed", "moons", "mosaic", "musicNotes", "northwest", "ovals", "packages", "palmsBlack",
			"palmsColor", "paperClips", "papyrus", "partyFavor", "partyGlass", "pencils", "people", "peopleWaving",
			"peopleHats", "poinsettias", "postageStamp", "pumpkin1", "pushPinNote2", "pushPinNote1", "pyramids",
			"pyramidsAbove", "quadrants", "rings", "safari", "sawtooth", "sawtoothGray", "scaredCat", "seattle",
			"shadowedSquares", "sharksTeeth", "shorebirdTracks", "skyrocket", "snowflakeFancy", "snowflakes",
			"sombrero", "southwest", "stars", "starsTop", "stars3d", "starsBlack", "starsShadowed", "sun",
			"swirligig", "tornPaper", "tornPaperBlack", "trees", "triangleParty", "triangles", "tribal1", "tribal2",
			"tribal3", "tribal4", "tribal5", "tribal6", "twistedLines1", "twistedLines2", "vine", "waveline",
			"weavingAngles", "weavingBraid", "weavingRibbon", "weavingStrips", "whiteFlowers", "woodwork", "xIllusions",
			"zanyTriangles", "zigZag", "zigZagStitch", "null value");

	/**
	 * Protected, so only subclasses or classes in this package can create the helper. It passes
	 * the BorderValues Class object up to the Bitmap2 constructor and sets up nothing else.
	 */
	protected HotkeyPrefix() {
		super(BorderProperty.BorderValues.class);
	}

	/**
	 * Gets a value's text name by reading its numeric code with get_Value and casting it to int
	 * before the switch. Each code from 0 to 191 has its own literal, in the same order as
	 * valueNames, so any name returned here is one that tryGetValue's list contains. A null value
	 * fails with NullPointerException at get_Value before any case is tried.
	 */
	@Override
	@ApiOverride
	@Exported
	@DocReference(name = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WborderValuesHelper.GetName(WborderProperty.WborderValues)")
	public String getName(BorderProperty.BorderValues value) {
		// Case labels are compared with the value's numeric code, not with its name. Code 4, for
		// example, reaches the "double" case.
		switch ((int) value.get_Value()) {
		// Codes 0 and 1 give the distinct names "nil" and "none", which are list positions 0 and
		// 1. They are separate entries, so each round-trips to its own constant.
		case 0:
			return "nil";
		case 1:
			return "none";
		case 2:
			return "single";
		case 3:
			return "thick";
		case 4:
			return "double";
		case 5:
			return "dotted";
		case 6:
			return "dashed";
		case 7:
			return "dotDash";
		case 8:
			return "dotDotDash";
		case 9:
			return "triple";
		case 10:
			return "thinThickSmallGap";
		case 11:
			return "thickThinSmallGap";
		case 12:
			return "thinThickThinSmallGap";
		case 13:
			return "thinThickMediumGap";
		case 14:
			return "thickThinMediumGap";
		case 15:
			return "thinThickThinMediumGap";
		case 16:
			return "thinThickLargeGap";
		case 17:
			return "thickThinLargeGap";
		case 18:
			return "thinThickThinLargeGap";
		// "wave" at 19 and "doubleWave" at 20 are separate from "waveline" at 180. Each has its
		// own case, and dropping any one of them would shift every later number out of line with
		// valueNames.
		case 19:
			return "wave";
		case 20:
			return "doubleWave";
		case 21:
			return "dashSmallGap";
		case 22:
			return "dashDotStroked";
		case 23:
			return "threeDEmboss";
		case 24:
			return "threeDEngrave";
		case 25:
			return "outset";
		case 26:
			return "inset";
		// From here on the numbers keep following valueNames entry by entry. Code 27 is "apples",
		// the 28th list entry counting from 0, and tryGetValue's case 27 stores Apples.
		case 27:
			return "apples";
		case 28:
			return "archedScallops";
		case 29:
			return "babyPacifier";
		case 30:
			return "babyRattle";
		case 31:
			return "balloons3Colors";
		case 32:
			return "balloonsHotAir";
		case 33:
			return "basicBlackDashes";
		case 34:
			return "basicBlackDots";
		case 35:
			return "basicBlackSquares";
		case 36:
			return "basicThinLines";
		case 37:
			return "basicWhiteDashes";
		case 38:
			return "basicWhiteDots";
		case 39:
			return "basicWhiteSquares";
		case 40:
			return "basicWideInline";
		case 41:
			return "basicWideMidline";
		case 42:
			return "basicWideOutline";
		case 43:
			return "bats";
		case 44:
			return "birds";
		case 45:
			return "birdsFlight";
		case 46:
			return "cabins";
		case 47:
			return "cakeSlice";
		case 48:
			return "candyCorn";
		case 49:
			return "celticKnotwork";
		case 50:
			return "certificateBanner";
		case 51:
			return "chainLink";
		case 52:
			return "champagneBottle";
		case 53:
			return "checkedBarBlack";
		case 54:
			return "checkedBarColor";
		case 55:
			return "checkered";
		case 56:
			return "christmasTree";
		case 57:
			return "circlesLines";
		case 58:
			return "circlesRectangles";
		case 59:
			return "classicalWave";
		case 60:
			return "clocks";
		case 61:
			return "compass";
		case 62:
			return "confetti";
		case 63:
			return "confettiGrays";
		case 64:
			return "confettiOutline";
		case 65:
			return "confettiStreamers";
		case 66:
			return "confettiWhite";
		case 67:
			return "cornerTriangles";
		case 68:
			return "couponCutoutDashes";
		case 69:
			return "couponCutoutDots";
		case 70:
			return "crazyMaze";
		case 71:
			return "creaturesButterfly";
		case 72:
			return "creaturesFish";
		case 73:
			return "creaturesInsects";
		case 74:
			return "creaturesLadyBug";
		case 75:
			return "crossStitch";
		case 76:
			return "cup";
		case 77:
			return "decoArch";
		case 78:
			return "decoArchColor";
		case 79:
			return "decoBlocks";
		case 80:
			return "diamondsGray";
		case 81:
			return "doubleD";
		case 82:
			return "doubleDiamonds";
		case 83:
			return "earth1";
		case 84:
			return "earth2";
		case 85:
			return "eclipsingSquares1";
		case 86:
			return "eclipsingSquares2";
		case 87:
			return "eggsBlack";
		case 88:
			return "fans";
		case 89:
			return "film";
		case 90:
			return "firecrackers";
		case 91:
			return "flowersBlockPrint";
		case 92:
			return "flowersDaisies";
		case 93:
			return "flowersModern1";
		case 94:
			return "flowersModern2";
		case 95:
			return "flowersPansy";
		case 96:
			return "flowersRedRose";
		case 97:
			return "flowersRoses";
		case 98:
			return "flowersTeacup";
		case 99:
			return "flowersTiny";
		case 100:
			return "gems";
		case 101:
			return "gingerbreadMan";
		case 102:
			return "gradient";
		case 103:
			return "handmade1";
		case 104:
			return "handmade2";
		case 105:
			return "heartBalloon";
		case 106:
			return "heartGray";
		case 107:
			return "hearts";
		case 108:
			return "heebieJeebies";
		case 109:
			return "holly";
		case 110:
			return "houseFunky";
		case 111:
			return "hypnotic";
		case 112:
			return "iceCreamCones";
		case 113:
			return "lightBulb";
		case 114:
			return "lightning1";
		case 115:
			return "lightning2";
		case 116:
			return "mapPins";
		case 117:
			return "mapleLeaf";
		case 118:
			return "mapleMuffins";
		case 119:
			return "marquee";
		case 120:
			return "marqueeToothed";
		case 121:
			return "moons";
		case 122:
			return "mosaic";
		case 123:
			return "musicNotes";
		case 124:
			return "northwest";
		case 125:
			return "ovals";
		case 126:
			return "packages";
		case 127:
			return "palmsBlack";
		case 128:
			return "palmsColor";
		case 129:
			return "paperClips";
		case 130:
			return "papyrus";
		case 131:
			return "partyFavor";
		case 132:
			return "partyGlass";
		case 133:
			return "pencils";
		case 134:
			return "people";
		// "peopleWaving" (135) comes before "peopleHats" (136) because that is the list order.
		// Putting these two cases in another order would break the match with tryGetValue's cases
		// 135 and 136.
		case 135:
			return "peopleWaving";
		case 136:
			return "peopleHats";
		case 137:
			return "poinsettias";
		case 138:
			return "postageStamp";
		case 139:
			return "pumpkin1";
		// Code 140 is "pushPinNote2" and 141 is "pushPinNote1". The order follows valueNames, not
		// the numeric suffix, so sorting these by suffix would pair each code with the wrong name.
		case 140:
			return "pushPinNote2";
		case 141:
			return "pushPinNote1";
		case 142:
			return "pyramids";
		case 143:
			return "pyramidsAbove";
		case 144:
			return "quadrants";
		case 145:
			return "rings";
		case 146:
			return "safari";
		case 147:
			return "sawtooth";
		case 148:
			return "sawtoothGray";
		case 149:
			return "scaredCat";
		case 150:
			return "seattle";
		case 151:
			return "shadowedSquares";
		case 152:
			return "sharksTeeth";
		case 153:
			return "shorebirdTracks";
		case 154:
			return "skyrocket";
		case 155:
			return "snowflakeFancy";
		case 156:
			return "snowflakes";
		case 157:
			return "sombrero";
		case 158:
			return "southwest";
		case 159:
			return "stars";
		case 160:
			return "starsTop";
		// "stars3d" ends in a lower-case d, here and in the list alike. The constant that
		// tryGetValue stores for position 161 is spelled Stars3d.
		case 161:
			return "stars3d";
		case 162:
			return "starsBlack";
		case 163:
			return "starsShadowed";
		case 164:
			return "sun";
		case 165:
			return "swirligig";
		case 166:
			return "tornPaper";
		case 167:
			return "tornPaperBlack";
		case 168:
			return "trees";
		case 169:
			return "triangleParty";
		case 170:
			return "triangles";
		case 171:
			return "tribal1";
		case 172:
			return "tribal2";
		case 173:
			return "tribal3";
		case 174:
			return "tribal4";
		case 175:
			return "tribal5";
		case 176:
			return "tribal6";
		case 177:
			return "twistedLines1";
		case 178:
			return "twistedLines2";
		case 179:
			return "vine";
		case 180:
			return "waveline";
		case 181:
			return "weavingAngles";
		case 182:
			return "weavingBraid";
		case 183:
			return "weavingRibbon";
		case 184:
			return "weavingStrips";
		case 185:
			return "whiteFlowers";
		case 186:
			return "woodwork";
		case 187:
			return "xIllusions";
		case 188:
			return "zanyTriangles";
		case 189:
			return "zigZag";
		case 190:
			return "zigZagStitch";
		// Code 191 gives the text "null value", a normal non-null string for the NullValue style.
		// Every code that matches a case therefore yields a non-null name.
		case 191:
			return "null value";
		// Any code with no case, such as -1 or 192, throws ArgumentException2 with "value" as its
		// argument text. No default name is ever returned.
		default:
			throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2("value");
		}
	}

	/**
	 * Turns a name into a border value in two steps: valueNames.indexOf finds the name's position,
	 * then the switch on that position writes the matching constant into result[0] and returns
	 * true. result is a one-slot output array, so when a name matches it must be non-null with
	 * length of at least one, or the store throws. Every path shown either returns true or throws,
	 * so this method never returns false.
	 */
	@Override
	@ApiOverride
	@Exported
	@DocReference(name = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WborderValuesHelper.TryGetValue(string,WborderProperty.WborderValues)")
	public boolean tryGetValue(String name, BorderProperty.BorderValues[] result) {
		// For example, "dotted" sits at position 5 of valueNames, so case 5 stores Dotted and
		// returns true. KeywordList decides how a null name, letter case or an absent name is
		// handled; any position it reports outside 0 to 191 lands in default.
		switch (valueNames.indexOf(name)) {
		// Each case stores its constant before returning true, so result[0] changes only on a
		// match. A call that ends in default leaves it as it was.
		case 0:
			result[0] = BorderProperty.BorderValues.Nil;
			return true;
		case 1:
			result[0] = BorderProperty.BorderValues.None;
			return true;
		case 2:
			result[0] = BorderProperty.BorderValues.Single;
			return true;
		case 3:
			result[0] = BorderProperty.BorderValues.Thick;
			return true;
		case 4:
			// Double here is the nested BorderValues constant, not java.lang.Double; the qualified
			// BorderProperty.BorderValues prefix keeps the two apart. It is the constant for list
			// position 4, "double".
			result[0] = BorderProperty.BorderValues.Double;
			return true;
		case 5:
			result[0] = BorderProperty.BorderValues.Dotted;
			return true;
		case 6:
			result[0] = BorderProperty.BorderValues.Dashed;
			return true;
		case 7:
			result[0] = BorderProperty.BorderValues.DotDash;
			return true;
		case 8:
			result[0] = BorderProperty.BorderValues.DotDotDash;
			return true;
		case 9:
			result[0] = BorderProperty.BorderValues.Triple;
			return true;
		case 10:
			result[0] = BorderProperty.BorderValues.ThinThickSmallGap;
			return true;
		case 11:
			result[0] = BorderProperty.BorderValues.ThickThinSmallGap;
			return true;
		case 12:
			result[0] = BorderProperty.BorderValues.ThinThickThinSmallGap;
			return true;
		case 13:
			result[0] = BorderProperty.BorderValues.ThinThickMediumGap;
			return true;
		case 14:
			result[0] = BorderProperty.BorderValues.ThickThinMediumGap;
			return true;
		case 15:
			result[0] = BorderProperty.BorderValues.ThinThickThinMediumGap;
			return true;
		case 16:
			result[0] = BorderProperty.BorderValues.ThinThickLargeGap;
			return true;
		case 17:
			result[0] = BorderProperty.BorderValues.ThickThinLargeGap;
			return true;
		case 18:
			result[0] = BorderProperty.BorderValues.ThinThickThinLargeGap;
			return true;
		case 19:
			result[0] = BorderProperty.BorderValues.Wave;
			return true;
		case 20:
			result[0] = BorderProperty.BorderValues.DoubleWave;
			return true;
		case 21:
			result[0] = BorderProperty.BorderValues.DashSmallGap;
			return true;
		case 22:
			result[0] = BorderProperty.BorderValues.DashDotStroked;
			return true;
		case 23:
			result[0] = BorderProperty.BorderValues.ThreeDEmboss;
			return true;
		case 24:
			result[0] = BorderProperty.BorderValues.ThreeDEngrave;
			return true;
		case 25:
			result[0] = BorderProperty.BorderValues.Outset;
			return true;
		case 26:
			result[0] = BorderProperty.BorderValues.Inset;
			return true;
		// Case numbers here are list positions, the same numbers getName uses as codes. Position
		// 27, "apples", gives Apples, and getName's case 27 returns "apples".
		case 27:
			result[0] = BorderProperty.BorderValues.Apples;
			return true;
		case 28:
			result[0] = BorderProperty.BorderValues.ArchedScallops;
			return true;
		case 29:
			result[0] = BorderProperty.BorderValues.BabyPacifier;
			return true;
		case 30:
			result[0] = BorderProperty.BorderValues.BabyRattle;
			return true;
		case 31:
			result[0] = BorderProperty.BorderValues.Balloons3Colors;
			return true;
		case 32:
			result[0] = BorderProperty.BorderValues.BalloonsHotAir;
			return true;
		case 33:
			result[0] = BorderProperty.BorderValues.BasicBlackDashes;
			return true;
		case 34:
			result[0] = BorderProperty.BorderValues.BasicBlackDots;
			return true;
		case 35:
			result[0] = BorderProperty.BorderValues.BasicBlackSquares;
			return true;
		case 36:
			result[0] = BorderProperty.BorderValues.BasicThinLines;
			return true;
		case 37:
			result[0] = BorderProperty.BorderValues.BasicWhiteDashes;
			return true;
		case 38:
			result[0] = BorderProperty.BorderValues.BasicWhiteDots;
			return true;
		case 39:
			result[0] = BorderProperty.BorderValues.BasicWhiteSquares;
			return true;
		case 40:
			result[0] = BorderProperty.BorderValues.BasicWideInline;
			return true;
		case 41:
			result[0] = BorderProperty.BorderValues.BasicWideMidline;
			return true;
		case 42:
			result[0] = BorderProperty.BorderValues.BasicWideOutline;
			return true;
		case 43:
			result[0] = BorderProperty.BorderValues.Bats;
			return true;
		case 44:
			result[0] = BorderProperty.BorderValues.Birds;
			return true;
		case 45:
			result[0] = BorderProperty.BorderValues.BirdsFlight;
			return true;
		case 46:
			result[0] = BorderProperty.BorderValues.Cabins;
			return true;
		case 47:
			result[0] = BorderProperty.BorderValues.CakeSlice;
			return true;
		case 48:
			result[0] = BorderProperty.BorderValues.CandyCorn;
			return true;
		case 49:
			result[0] = BorderProperty.BorderValues.CelticKnotwork;
			return true;
		case 50:
			result[0] = BorderProperty.BorderValues.CertificateBanner;
			return true;
		case 51:
			result[0] = BorderProperty.BorderValues.ChainLink;
			return true;
		case 52:
			result[0] = BorderProperty.BorderValues.ChampagneBottle;
			return true;
		case 53:
			result[0] = BorderProperty.BorderValues.CheckedBarBlack;
			return true;
		case 54:
			result[0] = BorderProperty.BorderValues.CheckedBarColor;
			return true;
		case 55:
			result[0] = BorderProperty.BorderValues.Checkered;
			return true;
		case 56:
			result[0] = BorderProperty.BorderValues.ChristmasTree;
			return true;
		case 57:
			result[0] = BorderProperty.BorderValues.CirclesLines;
			return true;
		case 58:
			result[0] = BorderProperty.BorderValues.CirclesRectangles;
			return true;
		case 59:
			result[0] = BorderProperty.BorderValues.ClassicalWave;
			return true;
		case 60:
			result[0] = BorderProperty.BorderValues.Clocks;
			return true;
		case 61:
			result[0] = BorderProperty.BorderValues.Compass;
			return true;
		case 62:
			result[0] = BorderProperty.BorderValues.Confetti;
			return true;
		case 63:
			result[0] = BorderProperty.BorderValues.ConfettiGrays;
			return true;
		case 64:
			result[0] = BorderProperty.BorderValues.ConfettiOutline;
			return true;
		case 65:
			result[0] = BorderProperty.BorderValues.ConfettiStreamers;
			return true;
		case 66:
			result[0] = BorderProperty.BorderValues.ConfettiWhite;
			return true;
		case 67:
			result[0] = BorderProperty.BorderValues.CornerTriangles;
			return true;
		case 68:
			result[0] = BorderProperty.BorderValues.CouponCutoutDashes;
			return true;
		case 69:
			result[0] = BorderProperty.BorderValues.CouponCutoutDots;
			return true;
		case 70:
			result[0] = BorderProperty.BorderValues.CrazyMaze;
			return true;
		case 71:
			result[0] = BorderProperty.BorderValues.CreaturesButterfly;
			return true;
		case 72:
			result[0] = BorderProperty.BorderValues.CreaturesFish;
			return true;
		case 73:
			result[0] = BorderProperty.BorderValues.CreaturesInsects;
			return true;
		case 74:
			result[0] = BorderProperty.BorderValues.CreaturesLadyBug;
			return true;
		case 75:
			result[0] = BorderProperty.BorderValues.CrossStitch;
			return true;
		case 76:
			result[0] = BorderProperty.BorderValues.Cup;
			return true;
		case 77:
			result[0] = BorderProperty.BorderValues.DecoArch;
			return true;
		case 78:
			result[0] = BorderProperty.BorderValues.DecoArchColor;
			return true;
		case 79:
			result[0] = BorderProperty.BorderValues.DecoBlocks;
			return true;
		case 80:
			result[0] = BorderProperty.BorderValues.DiamondsGray;
			return true;
		case 81:
			result[0] = BorderProperty.BorderValues.DoubleD;
			return true;
		case 82:
			result[0] = BorderProperty.BorderValues.DoubleDiamonds;
			return true;
		case 83:
			result[0] = BorderProperty.BorderValues.Earth1;
			return true;
		case 84:
			result[0] = BorderProperty.BorderValues.Earth2;
			return true;
		case 85:
			result[0] = BorderProperty.BorderValues.EclipsingSquares1;
			return true;
		case 86:
			result[0] = BorderProperty.BorderValues.EclipsingSquares2;
			return true;
		case 87:
			result[0] = BorderProperty.BorderValues.EggsBlack;
			return true;
		case 88:
			result[0] = BorderProperty.BorderValues.Fans;
			return true;
		case 89:
			result[0] = BorderProperty.BorderValues.Film;
			return true;
		case 90:
			result[0] = BorderProperty.BorderValues.Firecrackers;
			return true;
		case 91:
			result[0] = BorderProperty.BorderValues.FlowersBlockPrint;
			return true;
		case 92:
			result[0] = BorderProperty.BorderValues.FlowersDaisies;
			return true;
		case 93:
			result[0] = BorderProperty.BorderValues.FlowersModern1;
			return true;
		case 94:
			result[0] = BorderProperty.BorderValues.FlowersModern2;
			return true;
		case 95:
			result[0] = BorderProperty.BorderValues.FlowersPansy;
			return true;
		case 96:
			result[0] = BorderProperty.BorderValues.FlowersRedRose;
			return true;
		case 97:
			result[0] = BorderProperty.BorderValues.FlowersRoses;
			return true;
		case 98:
			result[0] = BorderProperty.BorderValues.FlowersTeacup;
			return true;
		case 99:
			result[0] = BorderProperty.BorderValues.FlowersTiny;
			return true;
		case 100:
			result[0] = BorderProperty.BorderValues.Gems;
			return true;
		case 101:
			result[0] = BorderProperty.BorderValues.GingerbreadMan;
			return true;
		case 102:
			result[0] = BorderProperty.BorderValues.Gradient;
			return true;
		case 103:
			result[0] = BorderProperty.BorderValues.Handmade1;
			return true;
		case 104:
			result[0] = BorderProperty.BorderValues.Handmade2;
			return true;
		case 105:
			result[0] = BorderProperty.BorderValues.HeartBalloon;
			return true;
		case 106:
			result[0] = BorderProperty.BorderValues.HeartGray;
			return true;
		case 107:
			result[0] = BorderProperty.BorderValues.Hearts;
			return true;
		case 108:
			result[0] = BorderProperty.BorderValues.HeebieJeebies;
			return true;
		case 109:
			result[0] = BorderProperty.BorderValues.Holly;
			return true;
		case 110:
			result[0] = BorderProperty.BorderValues.HouseFunky;
			return true;
		case 111:
			result[0] = BorderProperty.BorderValues.Hypnotic;
			return true;
		case 112:
			result[0] = BorderProperty.BorderValues.IceCreamCones;
			return true;
		case 113:
			result[0] = BorderProperty.BorderValues.LightBulb;
			return true;
		case 114:
			result[0] = BorderProperty.BorderValues.Lightning1;
			return true;
		case 115:
			result[0] = BorderProperty.BorderValues.Lightning2;
			return true;
		case 116:
			result[0] = BorderProperty.BorderValues.MapPins;
			return true;
		case 117:
			result[0] = BorderProperty.BorderValues.MapleLeaf;
			return true;
		case 118:
			result[0] = BorderProperty.BorderValues.MapleMuffins;
			return true;
		case 119:
			result[0] = BorderProperty.BorderValues.Marquee;
			return true;
		case 120:
			result[0] = BorderProperty.BorderValues.MarqueeToothed;
			return true;
		case 121:
			result[0] = BorderProperty.BorderValues.Moons;
			return true;
		case 122:
			result[0] = BorderProperty.BorderValues.Mosaic;
			return true;
		case 123:
			result[0] = BorderProperty.BorderValues.MusicNotes;
			return true;
		case 124:
			result[0] = BorderProperty.BorderValues.Northwest;
			return true;
		case 125:
			result[0] = BorderProperty.BorderValues.Ovals;
			return true;
		case 126:
			result[0] = BorderProperty.BorderValues.Packages;
			return true;
		case 127:
			result[0] = BorderProperty.BorderValues.PalmsBlack;
			return true;
		case 128:
			result[0] = BorderProperty.BorderValues.PalmsColor;
			return true;
		case 129:
			result[0] = BorderProperty.BorderValues.PaperClips;
			return true;
		case 130:
			result[0] = BorderProperty.BorderValues.Papyrus;
			return true;
		case 131:
			result[0] = BorderProperty.BorderValues.PartyFavor;
			return true;
		case 132:
			result[0] = BorderProperty.BorderValues.PartyGlass;
			return true;
		case 133:
			result[0] = BorderProperty.BorderValues.Pencils;
			return true;
		case 134:
			result[0] = BorderProperty.BorderValues.People;
			return true;
		case 135:
			result[0] = BorderProperty.BorderValues.PeopleWaving;
			return true;
		case 136:
			result[0] = BorderProperty.BorderValues.PeopleHats;
			return true;
		case 137:
			result[0] = BorderProperty.BorderValues.Poinsettias;
			return true;
		case 138:
			result[0] = BorderProperty.BorderValues.PostageStamp;
			return true;
		case 139:
			result[0] = BorderProperty.BorderValues.Pumpkin1;
			return true;
		// Position 140 holds "pushPinNote2" in valueNames, so this case stores PushPinNote2, and
		// case 141 stores PushPinNote1. Swapping the constants on one side only would pair each
		// name with the other constant.
		case 140:
			result[0] = BorderProperty.BorderValues.PushPinNote2;
			return true;
		case 141:
			result[0] = BorderProperty.BorderValues.PushPinNote1;
			return true;
		case 142:
			result[0] = BorderProperty.BorderValues.Pyramids;
			return true;
		case 143:
			result[0] = BorderProperty.BorderValues.PyramidsAbove;
			return true;
		case 144:
			result[0] = BorderProperty.BorderValues.Quadrants;
			return true;
		case 145:
			result[0] = BorderProperty.BorderValues.Rings;
			return true;
		case 146:
			result[0] = BorderProperty.BorderValues.Safari;
			return true;
		case 147:
			result[0] = BorderProperty.BorderValues.Sawtooth;
			return true;
		case 148:
			result[0] = BorderProperty.BorderValues.SawtoothGray;
			return true;
		case 149:
			result[0] = BorderProperty.BorderValues.ScaredCat;
			return true;
		case 150:
			result[0] = BorderProperty.BorderValues.Seattle;
			return true;
		case 151:
			result[0] = BorderProperty.BorderValues.ShadowedSquares;
			return true;
		case 152:
			result[0] = BorderProperty.BorderValues.SharksTeeth;
			return true;
		case 153:
			result[0] = BorderProperty.BorderValues.ShorebirdTracks;
			return true;
		case 154:
			result[0] = BorderProperty.BorderValues.Skyrocket;
			return true;
		case 155:
			result[0] = BorderProperty.BorderValues.SnowflakeFancy;
			return true;
		case 156:
			result[0] = BorderProperty.BorderValues.Snowflakes;
			return true;
		case 157:
			result[0] = BorderProperty.BorderValues.Sombrero;
			return true;
		case 158:
			result[0] = BorderProperty.BorderValues.Southwest;
			return true;
		case 159:
			result[0] = BorderProperty.BorderValues.Stars;
			return true;
		case 160:
			result[0] = BorderProperty.BorderValues.StarsTop;
			return true;
		// The list entry "stars3d" maps to the constant Stars3d. Text comparison happens only
		// inside indexOf, so the list spelling is what a caller's name must match.
		case 161:
			result[0] = BorderProperty.BorderValues.Stars3d;
			return true;
		case 162:
			result[0] = BorderProperty.BorderValues.StarsBlack;
			return true;
		case 163:
			result[0] = BorderProperty.BorderValues.StarsShadowed;
			return true;
		case 164:
			result[0] = BorderProperty.BorderValues.Sun;
			return true;
		case 165:
			result[0] = BorderProperty.BorderValues.Swirligig;
			return true;
		case 166:
			result[0] = BorderProperty.BorderValues.TornPaper;
			return true;
		case 167:
			result[0] = BorderProperty.BorderValues.TornPaperBlack;
			return true;
		case 168:
			result[0] = BorderProperty.BorderValues.Trees;
			return true;
		case 169:
			result[0] = BorderProperty.BorderValues.TriangleParty;
			return true;
		case 170:
			result[0] = BorderProperty.BorderValues.Triangles;
			return true;
		case 171:
			result[0] = BorderProperty.BorderValues.Tribal1;
			return true;
		case 172:
			result[0] = BorderProperty.BorderValues.Tribal2;
			return true;
		case 173:
			result[0] = BorderProperty.BorderValues.Tribal3;
			return true;
		case 174:
			result[0] = BorderProperty.BorderValues.Tribal4;
			return true;
		case 175:
			result[0] = BorderProperty.BorderValues.Tribal5;
			return true;
		case 176:
			result[0] = BorderProperty.BorderValues.Tribal6;
			return true;
		case 177:
			result[0] = BorderProperty.BorderValues.TwistedLines1;
			return true;
		case 178:
			result[0] = BorderProperty.BorderValues.TwistedLines2;
			return true;
		case 179:
			result[0] = BorderProperty.BorderValues.Vine;
			return true;
		case 180:
			result[0] = BorderProperty.BorderValues.Waveline;
			return true;
		case 181:
			result[0] = BorderProperty.BorderValues.WeavingAngles;
			return true;
		case 182:
			result[0] = BorderProperty.BorderValues.WeavingBraid;
			return true;
		case 183:
			result[0] = BorderProperty.BorderValues.WeavingRibbon;
			return true;
		case 184:
			result[0] = BorderProperty.BorderValues.WeavingStrips;
			return true;
		case 185:
			result[0] = BorderProperty.BorderValues.WhiteFlowers;
			return true;
		case 186:
			result[0] = BorderProperty.BorderValues.Woodwork;
			return true;
		// indexOf must match the list spelling "xIllusions"; the constant name XIllusions plays no
		// part in finding the position.
		case 187:
			result[0] = BorderProperty.BorderValues.XIllusions;
			return true;
		case 188:
			result[0] = BorderProperty.BorderValues.ZanyTriangles;
			return true;
		case 189:
			result[0] = BorderProperty.BorderValues.ZigZag;
			return true;
		case 190:
			result[0] = BorderProperty.BorderValues.ZigZagStitch;
			return true;
		// The text "null value", at the last list position, maps to NullValue. A Java null passed
		// as name is a separate case, left to indexOf.
		case 191:
			result[0] = BorderProperty.BorderValues.NullValue;
			return true;
		// Positions outside 0 to 191 throw ArgumentException2 with "token" as its argument text
		// instead of returning false. Callers therefore see either true with result[0] set or an
		// exception.
		default:
			throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2("token");
		}
	}

}
