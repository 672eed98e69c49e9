package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.l104h.lk;

/// <summary>
/// Provides tools and helpers for converting <see cref="LineIntent"/>.
/// </summary>
class LineIntentMapper {
    /**
     * List order must match the case indices in fromName: 0 is LineArrow and 1 is LineDimension.
     */
    private static final lk lineIntentNames = new lk(
            "LineArrow",
            "LineDimension");

    /// <summary>
    /// Converts <see cref="LineIntent"/> to string.
    /// </summary>
    /// <param name="intent">Intent of line.</param>
    /// <returns>Name of <paramref name="intent"/>.</returns>
    public static String toName(LineIntent intent) {
        switch (intent) {
            case Undefined:
                // Undefined has no name. fromName maps any unknown name back to Undefined, so the
                // round trip is preserved.
                return null;
            case LineArrow:
                return "LineArrow";
            case LineDimension:
                return "LineDimension";
        }
        throw new UnsupportedOperationException("Unknown enum element");
    }

    /// <summary>
    /// Converts <see cref="LineIntent"/> to string.
    /// </summary>
    /// <param name="intent">Intent of line.</param>
    /// <returns>Name of <paramref name="intent"/>.</returns>
    public static String getName(LineIntent intent) {
        return toName(intent);
    }

    /// <summary>
    /// Converts string to <see cref="LineIntent"/>.
    /// </summary>
    /// <param name="name">Name of line intent.</param>
    /// <returns>
    /// Intent of the line, if <paramref name="name"/> is known; otherwise,
    /// <see cref="LineIntent.Undefined"/>.
    /// </returns>
    public static LineIntent fromName(String name) {
        switch (lineIntentNames.lI(name)) {
            case 0:
                return LineIntent.LineArrow;
            case 1:
                return LineIntent.LineDimension;
            default:
                return LineIntent.Undefined;
        }
    }
}
