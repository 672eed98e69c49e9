/*
 * Provides the regression helpers behind spreadsheet-style fitting formulas. combineRanges walks
 * two cell ranges in step and feeds numeric pairs to a ValueCombiner; computeDegreeFit derives a
 * degrees-of-freedom count from the x range's shape and hands it to that walk inside a
 * PolynomialBasis. computeGrowth predicts y values for new xs from the least-squares fit that
 * computeLinearRegression returns. computeLinearRegression reads the cells into double arrays,
 * optionally logs the ys for a multiplicative fit, and passes the arrays to
 * computeRegressionCoefficients, which solves the fit through Decomposition, drops near-singular
 * regressors and can add statistics rows. transpose, multiply and invert support that solver,
 * determinant is a standalone helper, and all methods are static and keep no shared state.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.spreadsheet.formula.pivot.common.util.ArrayFill;

/**
 * Holds only static methods and no fields, so calls share nothing except the objects passed in.
 */
class RegressionMath
{
    // Walks both ranges in step and feeds the numeric values found to the combiner.
    public static CellValue combineRanges(final EvalContext context, final CellRange rangeX, final CellRange rangeY, final ValueCombiner combiner)
    {
        // hasError and hasNumber record what the combiner's default value is; number holds that
        // default when it is numeric and is used in place of any non-numeric cell wherever
        // hasNumber is true.
        boolean hasError = false;
        boolean hasNumber = false;
        double number = 0;
        // Evaluate default value for null cells

        if (combiner.defaultValue() != null)
        {
            // An error default makes most non-numeric cells end the walk by returning that
            // default, while a numeric default lets a pair with a blank or non-numeric side still
            // be combined.
            CellValue cellValue = combiner.defaultValue();
            if (cellValue.isError())
                hasError = true;
            else if (cellValue.isNumber())
            {
                hasNumber = true;
                number = ((NumberValue) cellValue).doubleValue();
            }
        }

        // Deal with single-cell refs as special cases
        if (rangeX.isSingleCell())
        {
            // With a single-cell x only the top-left cells of both ranges are read; y is not
            // walked further even if it is larger.
            CellValue x = rangeX.cellAt(0, 0).evaluate(context);
            if (x.isNumber())
            {
                CellValue y = rangeY.cellAt(0, 0).evaluate(context);
                if (y.isNumber())
                {
                    // The combiner keeps whatever it accumulates; the value combine returns
                    // matters here only when it is an error, which is passed straight back.
                    CellValue resultValue = combiner.combine(((NumberValue) x).doubleValue(), ((NumberValue) y).doubleValue());
                    if (resultValue != null && resultValue.isError())
                        return resultValue;
                    // After one good pair the outcome comes from emptyResult rather than from the
                    // combine call.
                    return combiner.emptyResult();
                }
                if (y.isError())
                    return y;
                // x is numeric but y is not: a y range that isVectorRange accepts gives #VALUE!,
                // otherwise the error default or the blank result is returned.
                if (isVectorRange(rangeY))
                    return ErrorValue2.VALUE;
                if (hasError)
                    return combiner.defaultValue();
                return combiner.blankResult();
            }
            if (x.isError())
                return x;
            // x is neither a number nor an error; an error in y still wins over the blank outcome
            // below.
            CellValue y = rangeY.cellAt(0, 0).evaluate(context);
            if (y.isError())
                return y;
            // The blank result is used only when x fails isVectorRange and y either has type id 1
            // or also fails isVectorRange; every other mix gives #VALUE!.
            if (!isVectorRange(rangeX) && (y.getTypeId() == 1 || !isVectorRange(rangeY)))
            {
                if (hasError)
                    return combiner.defaultValue();
                return combiner.blankResult();
            }
            return ErrorValue2.VALUE;
        }

        // Walk both ranges in step
        int startX = 0;
        // isCol1RowOp and isCol2RowOp stay true until a number is seen in x or y respectively, and
        // after the loop they choose between the blank result, #VALUE! and emptyResult.
        // needsFirstCellX/Y make each range's firstCell be read once, and dx/dy cache its number
        // when it has one.
        boolean isCol1RowOp = true, isCol2RowOp = true;
        boolean needsFirstCellX = true, needsFirstCellY = true;
        boolean hasDx = false, hasDy = false;
        double dx = 0.0d, dy = 0.0d;
        int indexX, indexY;
        boolean useCounts = false;

        // Both ranges are prepared before their positions are read. An indexed range reports its
        // next position through currentIndex and any other reports count; useCounts records that
        // counts were used, which limits how later passes refresh positions.
        rangeX.prepare();
        rangeY.prepare();
        if (rangeX.isIndexed())
        {
            indexX = rangeX.currentIndex();
        } else
        {
            indexX = rangeX.count();
            useCounts = true;
        }

        if (rangeY.isIndexed())
        {
            indexY = rangeY.currentIndex();
        } else
        {
            indexY = rangeY.count();
            useCounts = true;
        }

        // startX is the first position not yet fed to the combiner. Each pass compares each
        // range's next position with startX and with the other's, feeds the stretch before it
        // through combineWithCount using the cached first-cell values, combines lastCell values as
        // one pair, and then moves startX one past the position handled.
        while (true)
        {
            if (indexX > startX)
            {
                CellValue cell;

                // x's firstCell is evaluated only on the first pass that has x positions ahead; an
                // error cell ends the walk, and a non-number with an error default returns that
                // default.
                if (needsFirstCellX)
                {
                    needsFirstCellX = false;
                    cell = rangeX.firstCell().evaluate(context);
                    if (cell.isNumber())
                    {
                        isCol1RowOp = false;
                        hasDx = true;
                        dx = ((NumberValue) cell).doubleValue();
                    }
                    else
                    {
                        if (cell.isError())
                            return cell;
                        if (hasError)
                            return combiner.defaultValue();
                    }
                }

                // Both ranges still have positions ahead of startX, so the same first-cell caching
                // is done for y.
                if (indexY > startX)
                {
                    if (needsFirstCellY)
                    {
                        needsFirstCellY = false;
                        cell = rangeY.firstCell().evaluate(context);
                        if (cell.isNumber())
                        {
                            isCol2RowOp = false;
                            hasDy = true;
                            dy = ((NumberValue) cell).doubleValue();
                        }
                        else
                        {
                            if (cell.isError())
                                return cell;
                            if (hasError)
                                return combiner.defaultValue();
                        }
                    }

                    // Equal positions: the stretch startX..indexX-1 is fed with count indexX -
                    // startX, e.g. startX 0 and indexX 3 passes 3, provided both cached values
                    // exist or a numeric default covers the missing one.
                    if (indexY == indexX)
                    {
                        if (hasNumber || hasDx && hasDy)
                        {
                            CellValue resultValue = combiner.combineWithCount(hasDx ? dx : number, hasDy ? dy : number, indexX - startX);
                            if (resultValue != null && resultValue.isError())
                                return resultValue;
                        }
                        // The pair at the shared position is combined and both positions refreshed
                        // only while neither range has fallen back to counts; otherwise the pass
                        // drops through to the break.
                        if (!useCounts)
                        {
                            cell = rangeX.lastCell().evaluate(context);
                            if (cell.isError())
                                return cell;
                            // With no numeric default and a non-numeric x the pair is skipped, but
                            // y's lastCell is still evaluated so an error there is returned.
                            if (!hasNumber && !cell.isNumber())
                            {
                                if (hasError)
                                    return combiner.defaultValue();

                                CellValue cellY = rangeY.lastCell().evaluate(context);
                                if (cellY.isError())
                                    return cellY;
                            } else
                            {
                                isCol1RowOp = false;
                                CellValue cellY = rangeY.lastCell().evaluate(context);
                                if (cellY.isError())
                                    return cellY;
                                // The pair is combined when y is numeric or a numeric default can
                                // be used for whichever side is not.
                                if (hasNumber || cellY.isNumber())
                                {
                                    isCol2RowOp = false;
                                    CellValue resultValue = combiner.combine(cell.isNumber() ? ((NumberValue) cell).doubleValue() : number,
                                            cellY.isNumber() ? ((NumberValue) cellY).doubleValue() : number);
                                    if (resultValue != null && resultValue.isError())
                                        return resultValue;
                                }
                            }
                            // startX moves one past the shared position; a non-indexed x whose new
                            // count equals startX has nothing left and ends the loop.
                            startX = indexX + 1;
                            if (rangeX.isIndexed())
                                indexX = rangeX.currentIndex();
                            else
                            {
                                useCounts = true;
                                indexX = rangeX.count();
                                if (indexX == startX)
                                    break;
                            }
                            // y is refreshed the same way, but a count is fetched for it only if
                            // no range has used counts yet; otherwise the pass falls through to
                            // the break.
                            if (rangeY.isIndexed())
                            {
                                indexY = rangeY.currentIndex();
                                continue;
                            }
                            if (!useCounts)
                            {
                                useCounts = true;
                                indexY = rangeY.count();
                                continue;
                            }
                        }
                    } else if (indexY > indexX)
                    {
                        // y's next position lies beyond x's: the stretch up to indexX is fed, then
                        // x's lastCell is paired with y's cached first-cell value, and only x
                        // advances.
                        if (hasNumber || hasDx && hasDy)
                        {
                            CellValue resultValue = combiner.combineWithCount(hasDx ? dx : number,
                                    hasDy ? dy : number, indexX - startX);
                            if (resultValue != null && resultValue.isError())
                                return resultValue;
                        }
                        cell = rangeX.lastCell().evaluate(context);
                        if (cell.isError())
                            return cell;
                        if (!hasNumber && !cell.isNumber())
                        {
                            if (hasError)
                                return combiner.defaultValue();
                        } else
                        {
                            isCol1RowOp = false;
                            // With no numeric default the pair also needs a cached y number; a
                            // numeric x alone is not enough.
                            if (hasNumber || hasDy)
                            {
                                CellValue resultValue = combiner.combine(cell.isNumber() ? ((NumberValue) cell).doubleValue() : number, hasDy ? dy : number);
                                if (resultValue != null && resultValue.isError())
                                    return resultValue;
                            }
                        }
                        // Only x is refreshed; a count-based x whose count equals the new startX
                        // has run out and the loop ends.
                        startX = indexX + 1;
                        if (rangeX.isIndexed())
                        {
                            indexX = rangeX.currentIndex();
                            continue;
                        }
                        useCounts = true;
                        indexX = rangeX.count();
                        if (indexX != startX)
                            continue;
                    } else
                    {
                        // Mirror case, x's next position lies beyond y's: the stretch up to indexY
                        // is fed, y's lastCell is paired with the cached x value, and only y
                        // advances.
                        if (hasNumber || hasDx && hasDy)
                        {
                            CellValue resultValue = combiner.combineWithCount(hasDx ? dx : number, hasDy ? dy : number, indexY - startX);
                            if (resultValue != null && resultValue.isError())
                                return resultValue;
                        }
                        cell = rangeY.lastCell().evaluate(context);
                        if (cell.isError())
                            return cell;
                        if (!hasNumber && !cell.isNumber())
                        {
                            if (hasError)
                                return combiner.defaultValue();
                        } else
                        {
                            isCol2RowOp = false;
                            if (hasNumber || hasDx)
                            {
                                CellValue resultValue = combiner.combine(hasDx ? dx : number, cell.isNumber() ? ((NumberValue) cell).doubleValue() : number);
                                if (resultValue != null && resultValue.isError())
                                    return resultValue;
                            }
                        }
                        startX = indexY + 1;
                        if (rangeY.isIndexed())
                        {
                            indexY = rangeY.currentIndex();
                            continue;
                        }
                        useCounts = true;
                        indexY = rangeY.count();
                        if (indexY != startX)
                            continue;
                    }
                }
                else
                {
                    // x has a position ahead of startX but y does not, so y's lastCell is paired
                    // with the cached x value and only y is refreshed.
                    cell = rangeY.lastCell().evaluate(context);
                    if (cell.isError())
                        return cell;

                    if (!hasNumber && !cell.isNumber())
                    {
                        if (hasError)
                            return combiner.defaultValue();
                    } else
                    {
                        isCol2RowOp = false;

                        if (hasNumber || hasDx)
                        {
                            CellValue resultValue = combiner.combine(hasDx ? dx : number, cell.isNumber() ? ((NumberValue) cell).doubleValue() : number);
                            if (resultValue != null && resultValue.isError())
                                return resultValue;
                        }
                    }
                    startX = indexY + 1;
                    if (rangeY.isIndexed())
                    {
                        indexY = rangeY.currentIndex();
                        continue;
                    }
                    useCounts = true;
                    indexY = rangeY.count();
                    if (indexY != startX)
                        continue;
                }
            } else if (indexY > startX)
            {
                // Only y has a position ahead of startX: x's lastCell is paired with y's
                // first-cell value, taken from firstCell here if not yet cached, and only x is
                // refreshed.
                CellValue cell = rangeX.lastCell().evaluate(context);
                if (cell.isError())
                    return cell;
                if (!hasNumber && !cell.isNumber())
                {
                    if (hasError)
                        return combiner.defaultValue();
                    if (needsFirstCellY)
                    {
                        needsFirstCellY = false;
                        CellValue cellY = rangeY.firstCell();
                        if (cellY.isNumber())
                        {
                            isCol2RowOp = false;
                            hasDy = true;
                            dy = ((NumberValue) cellY).doubleValue();
                        } else if (cellY.isError())
                            return cellY;
                        if (hasNumber || hasDy)
                        {
                            CellValue resultValue = combiner.combine(number, hasDy ? dy : number);
                            if (resultValue != null && resultValue.isError())
                                return resultValue;
                        }
                    }
                } else
                {
                    isCol1RowOp = false;
                    if (needsFirstCellY)
                    {
                        needsFirstCellY = false;
                        CellValue cellY = rangeY.firstCell();
                        if (cellY.isNumber())
                        {
                            isCol2RowOp = false;
                            hasDy = true;
                            dy = ((NumberValue) cellY).doubleValue();
                        } else if (cellY.isError())
                            return cellY;
                    }
                    // A numeric x still needs a y value, either the cached first-cell number or a
                    // numeric default, before the pair is combined.
                    if (!hasNumber && !hasDy)
                    {
                        if (hasError)
                            return combiner.defaultValue();
                    } else
                    {
                        CellValue resultValue = combiner.combine(cell.isNumber() ? ((NumberValue) cell).doubleValue() : number, hasDy ? dy : number);
                        if (resultValue != null && resultValue.isError())
                            return resultValue;
                    }
                }
                startX = indexX + 1;
                if (rangeX.isIndexed())
                {
                    indexX = rangeX.currentIndex();
                    continue;
                }
                useCounts = true;
                indexX = rangeX.count();
                if (indexX != startX)
                    continue;
            } else
            {
                // Neither range has a position ahead of startX: both lastCell values are paired,
                // then x and y are refreshed as in the equal-position case.
                CellValue cell = rangeX.lastCell().evaluate(context);
                if (cell.isError())
                    return cell;
                if (!hasNumber && !cell.isNumber())
                {
                    if (hasError)
                        return combiner.defaultValue();
                    CellValue cellY = rangeY.lastCell().evaluate(context);
                    // A numeric y here only clears isCol2RowOp; with a non-numeric x and no
                    // numeric default nothing is combined.
                    if (cellY.isNumber())
                        isCol2RowOp = false;
                    else if (cellY.isError())
                        return cellY;
                } else
                {
                    isCol1RowOp = false;
                    CellValue cellY = rangeY.lastCell().evaluate(context);
                    if (cellY.isError())
                        return cellY;
                    if (!hasNumber && !cellY.isNumber())
                    {
                        if (hasError)
                            return combiner.defaultValue();
                    } else
                    {
                        isCol2RowOp = false;
                        CellValue resultValue = combiner.combine(cell.isNumber() ? ((NumberValue) cell).doubleValue() : number,
                                cellY.isNumber() ? ((NumberValue) cellY).doubleValue() : number);
                        if (resultValue != null && resultValue.isError())
                            return resultValue;
                    }
                }
                startX = indexX + 1;
                if (rangeX.isIndexed())
                    indexX = rangeX.currentIndex();
                else
                {
                    useCounts = true;
                    indexX = rangeX.count();
                    if (indexX == startX)
                        break;
                }
                if (rangeY.isIndexed())
                {
                    indexY = rangeY.currentIndex();
                    continue;
                }
                if (!useCounts)
                {
                    useCounts = true;
                    indexY = rangeY.count();
                    continue;
                }
            }
            // Reached when a refresh finds no further positions or when counts were already in
            // use.
            break;
        }

        // No number was ever seen in x: an error default wins, then #VALUE! when x, or a y that
        // also had no number, passes isVectorRange, else the blank result.
        if (isCol1RowOp)
        {
            if (hasError)
                return combiner.defaultValue();
            if (isVectorRange(rangeX) || isCol2RowOp && isVectorRange(rangeY))
                return ErrorValue2.VALUE;
            return combiner.blankResult();
        }

        // x had numbers but y never did; the same choice is made looking only at y.
        if (isCol2RowOp)
        {
            if (hasError)
                return combiner.defaultValue();
            if (isVectorRange(rangeY))
                return ErrorValue2.VALUE;
            return combiner.blankResult();
        }

        // A number was seen on each side, so the combiner's accumulated outcome is returned.
        return combiner.emptyResult();
    }

    /**
     * @return <code>true</code> if the specified range is a single cell with a non-zero size.
     */
    private static boolean isVectorRange(CellRange rng)
    {
        // True only for a range flagged as a single cell whose size is not zero; combineRanges
        // uses it to choose #VALUE! over a blank result.
        return rng.isSingleCell() && rng.size() != 0;
    }

    /**
     * For a single, non-empty cell, an error is returned as is and any other non-numeric value
     * results in a #Value! error.
     *
     * @return <code>null</code> if the value is a number or the range is not a single, non-empty cell.
     */
    private static CellValue getSingleValue(final CellRange rng, final EvalContext context)
    {
        // Ranges that are not single cells, or are empty, give null so computeDegreeFit moves on
        // to its next check.
        if (!rng.isSingleCell() || rng.size() == 0)
            return null;
        CellValue v = rng.cellAt(0, 0).evaluate(context);
        if (v.isNumber())
            return null;
        if (v.isError())
            return v;
        // Any value that is neither a number nor an error becomes #VALUE!.
        return ErrorValue2.VALUE;
    }

    /**
     * Counts the degrees of freedom implied by x's shape and passes them to combineRanges inside a
     * PolynomialBasis combiner; ranges of different cell counts give #DIV/0! before any cell is
     * read.
     */
    public static CellValue computeDegreeFit(final CellRange rangeX, final CellRange rangeY, final EvalContext context)
    {
        if (rangeX.count() != rangeY.count())
            return ErrorValue2.DIV_ZERO;
        int degree;

        // A block of r rows and c columns gives (r-1)*(c-1), e.g. 3x4 gives 2*3 = 6; a single
        // column of 5 rows gives 4, as does a single row of 5 columns.
        if (rangeX.rowCount() > 1)
        {
            if (rangeX.columnCount() > 1)
                degree = (rangeX.rowCount() - 1) * (rangeX.columnCount() - 1);
            else
                degree = rangeX.rowCount() - 1;
        } else if (rangeX.columnCount() > 1)
            degree = rangeX.columnCount() - 1;
        else
        {
            // At least one of the ranges is a single cell
            CellValue val = getSingleValue(rangeX, context);
            // x is a single cell here; an error or non-number in it is returned first, then y is
            // checked the same way, and two numeric cells give #DIV/0!.
            if (val != null)
                return val;

            val = getSingleValue(rangeY, context);
            if (val != null)
                return val;

            return ErrorValue2.DIV_ZERO;
        }
        return combineRanges(context, rangeX, rangeY, new PolynomialBasis(degree));
    }

    /**
     * Calculates a linear or exponential trend for the new x values.
     *
     * @param rangeYData Known ys
     * @param xRange     Optional Known xs
     * @param rangeNewX  Optional New xs
     */
    public static CellValue computeGrowth(final CellRange rangeYData, CellRange xRange, CellRange rangeNewX, final EvalContext context, final boolean requireIntercept, final boolean isLinear, final boolean isEvalMatrix)
    {
        // Without known ys there is nothing to fit, so #VALUE! is returned.
        if (rangeYData == null)
            return ErrorValue2.VALUE;

        // With known xs but no new xs, the known xs also become the points to predict.
        if (xRange != null)
        {
            // An x argument that is only the missing-argument marker is treated as absent.
            if (xRange.isSingleCell() && xRange.cellAt(0, 0) == MissingArgPtg.INSTANCE)
                xRange = null;
            else if (rangeNewX != null)
            {
                // With new xs given, column ys need xs that are a column or match the new xs'
                // column count, and row ys need the same by rows; other mismatches give #REF!.
                if (rangeYData.isColumn())
                {
                    if (!xRange.isColumn() && xRange.columnCount() != rangeNewX.columnCount())
                        return ErrorValue2.REF;
                } else if (rangeYData.isRow())
                {
                    if (!xRange.isRow() && xRange.rowCount() != rangeNewX.rowCount())
                        return ErrorValue2.REF;
                }
            }
            else
                rangeNewX = xRange;
        }

        // The fit is computed without statistics, and isLinear is passed as the exponential flag,
        // so when it is true the ys are logged, the coefficients come back exponentiated, and
        // every prediction below uses Math.pow.
        CellValue val = computeLinearRegression(rangeYData, xRange, context, requireIntercept, false, isLinear);
        if (val.isError())
            return val;

        // A number comes back only when there was a single y; the prediction is then rebuilt from
        // the first cells of the ranges rather than taken from that number.
        if (val.isNumber())
        {
            NumberValue numVal = rangeYData.cellAt(0, 0).toNumber(context, 0);
            // With requireIntercept set the known y itself is returned as the prediction.
            if (requireIntercept)
                return numVal;

            double vx = numVal.doubleValue();
            double ux = 1.0D;
            if (rangeNewX != null)
            {
                CellValue newX = rangeNewX.cellAt(0, 0).evaluate(context);
                if (newX.isError())
                    return newX;
                numVal = newX.toNumber(context, 0);
                if (numVal == null)
                    return ErrorValue2.VALUE;
                ux = numVal.doubleValue();
            }
            // The prediction is y / x scaled by the new x: y 6, x 2, new x 3 gives 6 / 2 * 3 = 9;
            // with isLinear it is y to the power newX / x, e.g. 8, 3 and 2 give 8^(2/3) = 4. An x
            // of 0 returns the fitted number unchanged, and without xs the y pairs with x = 1.
            if (xRange != null)
            {
                double b = xRange.cellAt(0, 0).toNumber(context, 0).doubleValue();
                if (b == 0.0)
                    return val;
                vx = isLinear ? Math.pow(vx, ux / b) : vx / b * ux;
            }
            else
                vx = isLinear ? Math.pow(vx, ux) : vx * ux;
            return new NumberValue(vx);
        }
        // Otherwise row 0 of the returned grid holds the coefficients, last regressor first and
        // the intercept, or constant factor, last.
        CellGrid grid = (CellGrid) val.getGrid();
        ValueRow rslt = grid.getRow(0);
        // Two entries means one regressor: a is its coefficient and m the intercept, or the base
        // and factor of a Math.pow fit.
        if (rslt.size() == 2)
        {
            double a = ((NumberValue) rslt.get(0)).doubleValue();
            double m = ((NumberValue) rslt.get(1)).doubleValue();

            if (rangeNewX != null)
            {
                val = rangeNewX.cellAt(0, 0).evaluate(context);
                if (val.isError())
                    return val;
                // The first new x must have type id 1; anything else gives #VALUE!.
                if (val.getTypeId() != 1)
                    return ErrorValue2.VALUE;

                // Outside matrix evaluation only the first new x is predicted: a 2, m 1, x 3 gives
                // 2*3+1 = 7, or 2^3*1 = 8 when isLinear is true.
                if (!isEvalMatrix)
                    return new NumberValue(isLinear ? Math.pow(a, ((NumberValue) val).doubleValue()) * m : a * ((NumberValue) val).doubleValue() + m);

                // For matrix evaluation the new xs are read into a grid of the same shape and each
                // cell is predicted on its own.
                int rowCnt = rangeNewX.columnCount();
                double[][] matrix = new double[rangeNewX.rowCount()][];
                for (int i = 0; i < matrix.length; i++)
                    matrix[i] = new double[rowCnt];
                rangeNewX.prepare();
                EvalState state = new EvalState();
                state.setMode(0);
                state.setFallback(ErrorValue2.VALUE);
                state.configure(true, ErrorValue2.VALUE);
                val = rangeNewX.fillMatrix(matrix, context, state);
                // A non-null return from fillMatrix means a cell could not be read, which gives
                // #VALUE! for the whole result.
                if (val != null)
                    return ErrorValue2.VALUE;
                double[][] values = new double[matrix.length][];
                for (int i = 0; i < values.length; i++)
                {
                    double[] indeps = matrix[i];
                    double[] dv = values[i] = new double[indeps.length];
                    for (int j = 0; j < indeps.length; j++)
                        dv[j] = isLinear ? Math.pow(a, indeps[j]) * m : a * indeps[j] + m;
                }
                return new MatrixResult(new DoubleMatrix(values));
            }

            // Without new xs the ys' own positions 1, 2, 3 ... are predicted in row-major order,
            // so a 2x2 block of ys gets x values 1, 2 in its first row and 3, 4 in its second.
            double[][] ys = new double[rangeYData.rowCount()][];
            int rowCount = rangeYData.columnCount();
            int count = 1;
            for (int i = 0; i < ys.length; i++)
            {
                double[] dev = new double[rowCount];
                ys[i] = dev;
                for (int j = 0; j < dev.length; j++)
                {
                    dev[j] = isLinear ? Math.pow(a, count) * m : a * count + m;
                    count++;
                }
            }
            return new MatrixResult(new DoubleMatrix(ys));
        }
        // Several regressors: with no new xs a one-line range of 1..n is built along the ys' row
        // or column orientation and used as the new xs.
        if (rangeNewX == null)
        {
            double[] yValues;

            if (rangeYData.isRow())
                yValues = new double[rangeYData.columnCount()];
            else
                yValues = new double[rangeYData.rowCount()];
            for (int i = 0; i < yValues.length; i++)
                yValues[i] = i + 1.0;
            rangeNewX = new RangeSlice(64, 15, new DoubleVector(yValues), rangeYData.isRow(), 0, yValues.length, MissingArgPtg.INSTANCE, 0, false, false);
        }

        if (!isEvalMatrix)
        {
            // Outside matrix evaluation one point is predicted: v starts at the last entry, the
            // intercept, and regressor i uses coefficient rslt[size-2-i]. For row ys the i-th
            // value comes from row i of the new xs' first column, otherwise from column i of their
            // first row.
            double v = ((NumberValue) rslt.get(rslt.size() - 1)).doubleValue();
            int len;
            boolean isRow;
            if (rangeYData.isRow())
            {
                isRow = true;
                len = rangeNewX.rowCount();
            } else
            {
                isRow = false;
                len = rangeNewX.columnCount();
            }
            for (int i = 0; i < len; i++)
            {
                val = (isRow ? rangeNewX.cellAt(i, 0) : rangeNewX.cellAt(0, i)).evaluate(context);
                if (val.isError())
                    return val;
                if (val.getTypeId() != 1)
                    return ErrorValue2.VALUE;

                // With isLinear set each term multiplies v by coefficient^x; otherwise it adds
                // coefficient*x.
                if (isLinear)
                    v *= Math.pow(((NumberValue) rslt.get(rslt.size() - 2 - i)).doubleValue(), ((NumberValue) val).doubleValue());
                else
                    v += ((NumberValue) rslt.get(rslt.size() - 2 - i)).doubleValue() * ((NumberValue) val).doubleValue();
            }
            return new NumberValue(v);
        }

        double[][] indeps = new double[rangeNewX.rowCount()][];
        int rowCount = rangeNewX.columnCount();
        for (int i = 0; i < indeps.length; i++)
            indeps[i] = new double[rowCount];
        rangeNewX.prepare();
        EvalState state = new EvalState();
        state.setMode(0);
        state.setFallback(ErrorValue2.VALUE);
        state.configure(true, ErrorValue2.VALUE);

        val = rangeNewX.fillMatrix(indeps, context, state);
        if (val != null)
            return ErrorValue2.VALUE;

        // modifiedRslt reverses the coefficients without the intercept so modifiedRslt[j] belongs
        // to regressor j, and n holds the intercept; e.g. rslt [b2, b1, c] gives modifiedRslt [b1,
        // b2] and n = c.
        double[] modifiedRslt = new double[rslt.size() - 1];
        for (int i = 0; i < rslt.size() - 1; i++)
            modifiedRslt[i] = ((NumberValue) rslt.get(rslt.size() - 2 - i)).doubleValue();
        double n = ((NumberValue) rslt.get(rslt.size() - 1)).doubleValue();

        // For row ys each column of the new xs is one point, with regressor j in row j, giving one
        // prediction per column.
        if (rangeYData.isRow())
        {
            double[] result = new double[rowCount];
            for (int i = 0; i < rowCount; i++)
            {
                double dv = n;
                if (isLinear)
                    for (int j = 0; j < indeps.length; j++)
                        dv = dv * Math.pow(modifiedRslt[j], indeps[j][i]);
                else
                    for (int j = 0; j < indeps.length; j++)
                        dv = dv + modifiedRslt[j] * indeps[j][i];
                result[i] = dv;
            }
            return new ArrayResult(new DoubleVector(result), false, 0, result.length, 0, 1, MissingArgPtg.INSTANCE);
        }
        // For other ys each row of the new xs is one point, with regressor j in column j, giving
        // one prediction per row.
        double[] result = new double[indeps.length];
        for (int i = 0; i < result.length; i++)
        {
            double[] indp = indeps[i];
            double dv = n;
            if (isLinear)
            {
                for (int j = 0; j < indp.length; j++)
                    dv = dv * Math.pow(modifiedRslt[j], indp[j]);
            } else
            {
                for (int j = 0; j < indp.length; j++)
                    dv = dv + modifiedRslt[j] * indp[j];
            }
            result[i] = dv;
        }
        return new ArrayResult(new DoubleVector(result), true, 0, result.length, 0, 1, MissingArgPtg.INSTANCE);
    }


    /**
     * Reads ys and xs into double arrays in one of two layouts and returns the coefficient row, or
     * five statistics rows when getStats is set, as a MatrixResult; a single y gives a plain
     * number instead. Shape mismatches give #REF! and a fill error is returned as is. bParallel
     * marks xs stored [observation][regressor] rather than [regressor][observation].
     */
    public static CellValue computeLinearRegression(final CellRange rangeY, final CellRange rangeX, final EvalContext context, final boolean requireIntercept, final boolean getStats, final boolean isExponentialFit)
    {
        int rowCount = rangeY.rowCount();
        double[][] indeps;
        double[] values;
        ErrorValue2 error;
        boolean bParallel = false;
        CellValue val;
        // Every fill below shares this EvalState, so all cells are read under the same mode and
        // fallback.
        EvalState state = new EvalState();
        state.setMode(0);
        state.setFallback(ErrorValue2.VALUE);
        state.configure(true, ErrorValue2.VALUE);
        if (rowCount > 1)
        {
            if (rangeX != null)
            {
                if (rangeX.rowCount() != rowCount)
                    return ErrorValue2.REF;

                // A multi-column y block is flattened together with an x block of the same shape,
                // giving one regressor over rows*columns points, e.g. two 3x2 blocks give 6 pairs.
                if (rangeY.columnCount() > 1)
                {
                    if (rangeX.columnCount() != rangeY.columnCount())
                        return ErrorValue2.REF;
                    int elemCount = rowCount * rangeY.columnCount();
                    values = new double[elemCount];
                    rangeY.prepare();
                    val = rangeY.fillValues(values, context, state);
                    if (val.isError())
                        return val;
                    double[] temp = new double[elemCount];
                    rangeX.prepare();
                    val = rangeX.fillValues(temp, context, state);
                    if (val.isError())
                        return val;
                    indeps = new double[][]{temp};
                } else
                {
                    // A single column of ys pairs with an x block of any width: each x row is one
                    // observation, stored [observation][regressor].
                    values = new double[rowCount];
                    rangeY.prepare();
                    val = rangeY.fillValues(values, context, state);
                    if (val.isError())
                        return val;
                    indeps = new double[rowCount][];
                    int rowCnt = rangeX.columnCount();
                    for (int i = 0; i < rowCount; i++)
                        indeps[i] = new double[rowCnt];
                    rangeX.prepare();
                    error = rangeX.fillMatrix(indeps, context, state);
                    if (error != null)
                        return error;
                    bParallel = true;
                }
            } else
            {
                // Without xs the positions 1..n are the single regressor, so ys 4, 6, 8 pair with
                // x 1, 2, 3.
                values = new double[rangeY.count()];
                rangeY.prepare();
                val = rangeY.fillValues(values, context, state);
                if (val.isError())
                    return val;
                double[] ys = new double[values.length];
                for (int i = 0; i < ys.length; i++)
                    ys[i] = i + 1.0;
                indeps = new double[][]{ys};
            }
        }
        else
        {
            // ys in a single row: the xs must have as many columns, and each x row becomes one
            // regressor, stored [regressor][observation].
            int columnCount = rangeY.columnCount();

            if (rangeX != null)
            {
                if (rangeX.columnCount() != columnCount)
                    return ErrorValue2.REF;

                values = new double[columnCount];
                rangeY.prepare();
                val = rangeY.fillValues(values, context, state);
                if (val.isError())
                    return val;
                indeps = new double[rangeX.rowCount()][];
                for (int i = 0; i < indeps.length; i++)
                    indeps[i] = new double[columnCount];
                rangeX.prepare();
                error = rangeX.fillMatrix(indeps, context, state);
                if (error != null)
                    return error;
            } else
            {
                values = new double[columnCount];
                rangeY.prepare();
                val = rangeY.fillValues(values, context, state);
                if (val.isError())
                    return val;
                double[] ys = new double[values.length];
                for (int i = 0; i < ys.length; i++)
                    ys[i] = i + 1.0;
                indeps = new double[][]{ys};
            }
        }

        // The exponential fit regresses on log y, so every y must be above zero or #NUM! is
        // returned.
        if (isExponentialFit)
            for (int i = 0; i < values.length; i++)
            {
                if (values[i] <= 0.0)
                    return ErrorValue2.NUM;
                values[i] = Math.log(values[i]);
            }

        // A single y: with requireIntercept, or an x of 0, the result is 0 (1 for the exponential
        // fit); otherwise it is y / x, e.g. 6 and 2 give 3, or exp(log y)^(1/x) for the
        // exponential fit, e.g. 8 and 3 give 2.
        if (values.length == 1)
        {
            if (requireIntercept || indeps[0][0] == 0.0)
                return isExponentialFit ? NumberValue.ONE : NumberValue.ZERO;
            else
                return new NumberValue(isExponentialFit ? Math.pow(Math.exp(values[0]), 1.0 / indeps[0][0]) : values[0] / indeps[0][0]);
        }

        ValueRow[] resultRows = computeRegressionCoefficients(values, indeps, bParallel, requireIntercept, getStats);

        // Applies exp to the array from the coefficient row's getValues, turning fitted logs back
        // into bases and a factor; the statistics rows are not mapped.
        if (isExponentialFit)
        {
            double[] coefficients = ((DoubleVector) resultRows[0]).getValues();
            for (int i = 0; i < coefficients.length; i++)
                coefficients[i] = Math.exp(coefficients[i]);
        }

        // The matrix spans every result row and as many columns as the coefficient row has.
        return new MatrixResult(new ValueRows(resultRows), 0, resultRows.length, 0, resultRows[0].size(), ErrorValue2.DIV_ZERO);
    }

    /**
     * Solves least squares for values against indeps and returns the coefficient row, last
     * regressor first and the intercept last, followed when getStats is set by rows for standard
     * errors, {r², standard error}, {F, degrees of freedom} and {regression SS, residual SS}.
     */
    private static ValueRow[] computeRegressionCoefficients(final double[] values, double[][] indeps, boolean bParallel,
                                                            final boolean requireIntercept, final boolean getStats)
    {
        int length;
        int firstCount;

        length = values.length;
        // Parallel input is turned into [regressor][observation] when an intercept row is needed
        // or there are more regressors than observations; otherwise it stays parallel, and
        // Decomposition receives !bParallel as its flag.
        if (bParallel)
        {
            firstCount = indeps[0].length;
            if (requireIntercept)
            {
                // The intercept becomes a leading row of ones, so params[0] will be the intercept.
                double[][] newIndeps = new double[firstCount + 1][];
                newIndeps[0] = new double[length];
                ArrayFill.fill(newIndeps[0], 0, length, 1.0);

                for (int i = 0; i < firstCount; i++)
                {
                    double[] newIndep = new double[length];
                    newIndeps[i + 1] = newIndep;
                    for (int j = 0; j < length; j++)
                        newIndep[j] = indeps[j][i];
                }
                indeps = newIndeps;
                bParallel = false;
            } else if (firstCount > length)
            {
                // transpose indeps
                indeps = transpose(indeps);
                bParallel = false;
            }
        } else
        {
            // Prepend a row of ones for the intercept
            firstCount = indeps.length;
            // Non-parallel input is already [regressor][observation]; only the ones row is
            // prepended.
            if (requireIntercept)
            {
                double[][] newIndeps = new double[firstCount + 1][];
                newIndeps[0] = new double[length];
                ArrayFill.fill(newIndeps[0], 0, length, 1.0);
                System.arraycopy(indeps, 0, newIndeps, 1, firstCount);
                indeps = newIndeps;
            }
        }
        // singular value decomposition
        Decomposition svd;
        int[] usedIndices = null;

        // With more regressor rows than observations, Decomposition.sortOrder orders them and only
        // the first length are kept; usedIndices remembers which original row each kept row came
        // from.
        if (!bParallel && indeps.length > length)
        {
            usedIndices = Decomposition.sortOrder(indeps, requireIntercept);
            double[][] newIndeps = new double[length][];
            for (int i = 0; i < length; i++)
                newIndeps[i] = indeps[usedIndices[i]];
            indeps = newIndeps;
        }
        svd = new Decomposition(indeps, !bParallel);
        double[] singValues = svd.getSingularValues();
        FieldItemRange removal = null;
        // A singular value below 1e-12 marks a rank-deficient system; the first one found starts
        // the search for regressors to drop, and the loop stops there.
        for (int i = 0; i < singValues.length; i++)
            if (Math.abs(singValues[i]) < 1e-12)
            {
                double[][] reversedIndeps;

                // reversedIndeps holds the regressors as [regressor][observation], reversed for
                // non-parallel input but with an intercept row left first, and a fresh
                // Decomposition is run on it.
                if (bParallel)
                {
                    reversedIndeps = new double[firstCount][];
                    for (int j = 0; j < firstCount; j++)
                    {
                        double[] col = new double[length];
                        reversedIndeps[j] = col;
                        for (int k = 0; k < length; k++)
                            col[k] = indeps[k][j];
                    }
                }
                else
                {
                    reversedIndeps = new double[indeps.length][];
                    if (requireIntercept)
                    {
                        reversedIndeps[0] = indeps[0];

                        for (int j = 1; j < indeps.length; j++)
                            reversedIndeps[j] = indeps[indeps.length - j];
                    } else
                        for (int j = 0; j < indeps.length; j++)
                            reversedIndeps[j] = indeps[indeps.length - 1 - j];
                }
                svd = new Decomposition(reversedIndeps, true);
                singValues = svd.getSingularValues();
                // Each tiny singular value at index j marks position singValues.length - j - 1 for
                // removal, counting from the other end; with 4 values a tiny one at index 3 marks
                // 0.
                for (int j = singValues.length  - 1; j > -1; j--)
                    if (Math.abs(singValues[j]) < 1e-12)
                    {
                        if (removal == null)
                            removal = new FieldItemRange(singValues.length - 1);
                        removal.add(singValues.length - j - 1);
                    }
                // reverse x-axis
                if (bParallel)
                {
                    // Parallel input is switched for good to the [regressor][observation] layout,
                    // with its row order reversed.
                    indeps = reversedIndeps;
                    for (int j = indeps.length / 2  - 1; j > -1; j--)
                    {
                        double[] first = indeps[j];
                        indeps[j] = indeps[indeps.length - 1 - j];
                        indeps[indeps.length - 1 - j] = first;
                    }
                    bParallel = false;
                }
                break;
            }

        if (removal != null)
        {
            // Without a prior selection, usedIndices is rebuilt as every row index except the
            // removed ones, filled from the top down while removal is read from last to first;
            // e.g. 4 rows with removal {1} gives {0, 2, 3}.
            if (usedIndices == null)
            {
                usedIndices = new int[singValues.length - removal.size()];
                int ub = usedIndices.length - 1;
                int orig = indeps.length - 1;
                for (int i = removal.size() - 1; i > -1; i--)
                {
                    int lb = removal.get(i);
                    for (; orig > lb; ub--)
                        usedIndices[ub] = orig--;
                    orig--;
                }
                while (ub >= 0)
                    usedIndices[ub] = ub--;
            }
            else
            {
                // With a prior selection the same skipping is applied to the already-selected
                // indices, so each entry still names an original row.
                int[] newUsedIndices = new int[singValues.length - removal.size()];
                int ub = newUsedIndices.length - 1;
                int orig = usedIndices.length - 1;
                for (int i = removal.size() - 1; i > -1; i--)
                {
                    int lb = removal.get(i);
                    for (; orig > lb; ub--)
                        newUsedIndices[ub] = usedIndices[orig--];
                    orig--;
                }
                while (ub >= 0)
                    newUsedIndices[ub] = usedIndices[ub--];
                usedIndices = newUsedIndices;
            }

            // The surviving rows are copied out and decomposed again.
            double[][] newIndeps = new double[usedIndices.length][];
            if (bParallel)
            {
                for (int j = 0; j < newIndeps.length; j++)
                    for (int k = 0; k < length; k++)
                        newIndeps[j][k] = indeps[k][usedIndices[j]];
                bParallel = false;
            }
            else
                for (int j = 0; j < newIndeps.length; j++)
                    newIndeps[j] = indeps[usedIndices[j]];
            indeps = newIndeps;
            svd = new Decomposition(indeps, !bParallel);
        }

        // params[i] is the dot product of row i of inverse(left vectors) × right vectors with the
        // ys, giving one fitted value per kept regressor row.
        double[][] svdRotated = multiply(invert(svd.getLeftVectors()), svd.getRightVectors());
        // multiply by Y-values
        double[] params = new double[svdRotated.length];
        for (int i = 0; i < svdRotated.length; i++)
        {
            double[] row = svdRotated[i];
            double dv = 0.0D;
            for (int j = 0; j < row.length; j++)
                dv += row[j] * values[j];
            params[i] = dv;
        }
        // rslt has one slot per original regressor plus one and is filled in reverse: with an
        // intercept params [c, b1, b2] become [b2, b1, c]; without one params [b1, b2] become [b2,
        // b1, 0].
        double[] rslt = new double[firstCount + 1];

        // With a selection each param goes to the slot of its original row, and dropped regressors
        // keep 0.
        if (usedIndices != null)
        {
            ArrayFill.fill(rslt, 0, rslt.length, 0.0D);

            if (requireIntercept)
                for (int i = 0; i < usedIndices.length; i++)
                    rslt[firstCount - usedIndices[i]] = params[i];
            else
            {
                for (int i = 0; i < usedIndices.length; i++)
                    rslt[firstCount - usedIndices[i] - 1] = params[i];
            }
        } else if (requireIntercept)
        {
            for (int i = 0; i < params.length; i++)
                rslt[firstCount - i] = params[i];
        } else
        {
            rslt[firstCount] = 0.0D;
            for (int i = 0; i < params.length; i++)
                rslt[firstCount - i - 1] = params[i];
        }

        if (!getStats)
            return new ValueRow[]{new DoubleVector(rslt)};

        ValueRow[] resultRows = new ValueRow[5];
        resultRows[0] = new DoubleVector(rslt);

        // yCalc uses params against the final layout, so fitted values cover only the kept
        // regressors.
        double[] yCalc = new double[length];

        for (int i = 0; i < length; i++)
        {
            double dv = 0.0D;

            if (bParallel)
            {
                double[] indep = indeps[i];
                for (int j = 0; j < indep.length; j++)
                    dv += params[j] * indep[j];
            } else
            {
                for (int j = 0; j < indeps.length; j++)
                    dv += params[j] * indeps[j][i];
            }
            yCalc[i] = dv;
        }
        double regSS = 0.0d, resSS = 0.0d, totSS = 0.0D;

        // With an intercept the sums are taken about the mean of the ys; without one the
        // regression sum is the raw sum of y squared minus the residual sum, so totSS equals that
        // raw sum.
        if (requireIntercept)
        {
            double yAvg = Statistics.mean(values, 0, values.length);
            for (int i = 0; i < length; i++)
            {
                double err = values[i] - yCalc[i];
                resSS += err * err;
                double err1 = yCalc[i] - yAvg;
                regSS += err1 * err1;
            }
            totSS += regSS + resSS;
        } else
        {
            for (int i = 0; i < length; i++)
            {
                double yi = values[i];
                regSS += yi * yi;
                double err = yi - yCalc[i];
                resSS += err * err;
            }
            regSS -= resSS;
            totSS += regSS + resSS;
        }

        // r² is regression SS over total SS, e.g. 8 and 2 give 0.8; the standard error slot stays
        // 0 until degrees of freedom allow it.
        double rsquared = regSS / totSS;

        double[] embedded1 = new double[]{rsquared, 0.0D};
        resultRows[2] = new DoubleVector(embedded1);
        resultRows[4] = new DoubleVector(new double[]{regSS, resSS});

        // r^2, std error, F-value, df for regression/residuals ss
        double regDF = length - (bParallel ? indeps[0].length : indeps.length);
        // Degrees of freedom are observations minus fitted regressor rows, e.g. 10 points with two
        // regressors and an intercept give 7; zero or less leaves zero errors, standard error 0
        // and #NUM! in place of F.
        if (regDF <= 0.0D)
        {
            resultRows[1] = new DoubleVector(new double[rslt.length]);
            resultRows[3] = new ValueList(new CellValue[]{ErrorValue2.NUM, NumberValue.ZERO});
            return resultRows;
        }

        // F divides regression SS per original regressor by the mean square error, e.g. regSS 8,
        // one regressor, and resSS 2 over 8 df give 8 / 0.25 = 32.
        double meanSquareError = resSS / regDF;
        double stdError = Math.sqrt(meanSquareError);
        double fVal = regSS / (double) firstCount / meanSquareError;
        embedded1[1] = stdError;
        resultRows[3] = new DoubleVector(new double[]{fVal, regDF});

        double[][] temp;
        // Both layouts end with indeps as [regressor][observation] and temp as its transpose, so
        // indeps × temp is the square cross-product matrix whose inverse scales the standard
        // errors.
        if (bParallel)
        {
            temp = indeps;
            indeps = transpose(indeps);
        }
        else
            temp = transpose(indeps);

        // param stabdard errors
        double[][] SC = invert(multiply(indeps, temp));

        // invert returns null on a zero pivot; the error row is then left as zeros.
        if (SC == null)
        {
            // matrix is not invertible
            resultRows[1] = new DoubleVector(new double[rslt.length]);
            return resultRows;
        }

        double[] errors;
        // Errors are stored in the same reversed order as the coefficients; without an intercept
        // the last slot, beside the forced zero intercept, is #DIV/0!.
        if (requireIntercept)
        {
            errors = new double[rslt.length];
            resultRows[1] = new DoubleVector(errors);
            if (usedIndices == null)
                for (int i = 0; i < SC.length; i++)
                    errors[SC.length - i - 1] = Math.sqrt(SC[i][i] * meanSquareError);
            else
                for (int i = 0; i < SC.length; i++)
                    errors[firstCount - i] = Math.sqrt(SC[i][i] * meanSquareError);
        } else
        {
            CellValue[] cellErrors = new CellValue[rslt.length];
            resultRows[1] = new ValueList(cellErrors);
            cellErrors[firstCount] = ErrorValue2.DIV_ZERO;
            if (usedIndices == null)
                for (int i = 0; i < SC.length; i++)
                    cellErrors[SC.length - i - 1] = new NumberValue(Math.sqrt(SC[i][i] * meanSquareError));
            else
                for (int i = 0; i < SC.length; i++)
                    cellErrors[firstCount - i - 1] = new NumberValue(Math.sqrt(SC[i][i] * meanSquareError));
        }
        return resultRows;
    }

    /**
     * Transposes a matrix.
     */
    public static double[][] transpose(final double[][] indeps)
    {
        // A null matrix gives null; the width comes from row 0, so rows must be non-empty and
        // equal in length, and a 2x3 input gives a 3x2 output.
        if (indeps == null)
            return null;

        int secondCount = indeps.length;
        int firstCount = indeps[0].length;
        double[][] transposed = new double[firstCount][];
        for (int i = 0; i < firstCount; i++)
            transposed[i] = new double[secondCount];

        for (int i = 0; i < firstCount; i++)
            for (int j = 0; j < secondCount; j++)
                transposed[i][j] = indeps[j][i];
        return transposed;
    }

    /**
     * Multiplies two matrices.
     */
    public static double[][] multiply(final double[][] A, final double[][] B)
    {
        // Null on either side gives null, as does A having more columns than B has rows; widths
        // are read from row 0 of each, so 2x3 times 3x4 gives 2x4.
        if (A == null || B == null)
            return null;

        int secondCount = A.length;
        int firstCount = A[0].length;
        int termsCount = B[0].length;

        if (firstCount > B.length)
            return null;

        double[][] product = new double[secondCount][];
        for (int i = 0; i < secondCount; i++)
            product[i] = new double[termsCount];

        for (int i = 0; i < secondCount; i++)
            for (int j = 0; j < termsCount; j++)
            {
                double dv = 0.0D;

                for (int k = 0; k < firstCount; k++)
                    dv += A[i][k] * B[k][j];
                product[i][j] = dv;
            }
        return product;
    }

    /**
     * Returns the inverted matrix.
     */
    public static double[][] invert(final double[][] A)
    {
        // Gauss-Jordan elimination on B = [A | I]; A must be square, since the identity is placed
        // at column i + width and the result is read back as rows × rows.
        int rows = A.length;
        int cols = A[0].length + A[0].length;

        double[][] B = new double[rows][];

        for (int i = 0; i < B.length; i++)
        {
            B[i] = new double[A[0].length + A[0].length];
            for (int j = 0; j < B[i].length; j++)
            {
                if (j < A[0].length)
                    B[i][j] = A[i][j];
                else if (j == (i + A[0].length))
                    B[i][j] = 1.0;
            }
        }
        double maxVal;
        int pivotIndex;
        double swap;

        // Forward pass: for column i-1 the row with the largest magnitude at or below the diagonal
        // is swapped up, then the rows below are cleared.
        for (int i = 1; i <= rows; i++)
        {
            maxVal = Math.abs(B[i - 1][i - 1]);
            pivotIndex = i - 1;
            for (int j = i - 1; j < rows; j++)
                if (Math.abs(B[j][i - 1]) > maxVal)
                {
                    maxVal = Math.abs(B[j][i - 1]);
                    pivotIndex = j;
                }
            if (pivotIndex != i - 1)
                for (int j = 0; j < cols; j++)
                {
                    swap = B[i - 1][j];
                    B[i - 1][j] = B[pivotIndex][j];
                    B[pivotIndex][j] = swap;
                }
            for (int j = i; j < rows; j++)
            {
                if (B[i - 1][i - 1] == 0.0)
                    return null;
                double multiNum = B[j][i - 1] / B[i - 1][i - 1];
                for (int k = 0; k < cols; k++)
                    B[j][k] = B[j][k] - multiNum * B[i - 1][k];
            }
        }

        // Backward pass: pivot row i+1 clears column i+1 in every row above it.
        for (int i = rows - 2; i >= 0; i--)
            for (int j = i; j >= 0; j--)
            {
                if (B[i + 1][i + 1] == 0.0)
                    return null;
                double multiNum = B[j][i + 1] / B[i + 1][i + 1];
                for (int k = 0; k < cols; k++)
                    B[j][k] = B[j][k] - multiNum * B[i + 1][k];
            }

        // Each row is divided by its diagonal so the left half becomes the identity and the right
        // half holds the inverse; e.g. [[2]] becomes [2 | 1], then [1 | 0.5], giving 0.5. Any zero
        // pivot returns null.
        for (int i = 0; i < rows; i++)
        {
            double val = B[i][i];
            if (val != 0.0)
            {
                for (int j = 0; j < cols; j++)
                    B[i][j] = B[i][j] / val;
            } else
                return null;
        }

        double[][] inv = new double[A.length][];
        for (int i = 0; i < rows; i++)
        {
            inv[i] = new double[rows];
            for (int j = 0; j < rows; j++)
                inv[i][j] = B[i][j + rows];
        }
        return inv;
    }


    /**
     * Returns the determinant of the specified square matrix.
     */
    public static double determinant(double[][] A)
    {
        // Eliminates in place, so the caller's array is overwritten; only the top-left min(rows,
        // cols) square is used, and the result is the product of its diagonal.
        int r = Math.min(A.length, A[0].length);
        for (int i = 0; i < r - 1; i++)
        {
            double[] rowEntry = A[i];
            double factor1 = rowEntry[i];
            // A pivot below Double.MIN_VALUE is replaced by subtracting a lower row with a
            // non-zero entry in that column, which keeps the determinant; e.g. [[0,1],[3,4]] turns
            // row 0 into [-3,-3] and gives -3 * 1 = -3. No such row means the determinant is 0.
            if (Math.abs(factor1) < Double.MIN_VALUE)
            {
                int j = i + 1;
                while (j < r)
                {
                    if (Math.abs(A[j][i]) >= Double.MIN_VALUE)
                        break;
                    j++;
                }
                if (j == r)
                    return 0.0D;
                for (int k = i + 1; k < r; k++)
                    rowEntry[k] = rowEntry[k] - A[j][k];
                factor1 = -A[j][i];
                rowEntry[i] = factor1;
            }
            // Rows below are cleared with the pivot; e.g. [[2,1],[4,3]] gives factor 2, row 1
            // becomes [0, 1], and the result is 2.
            for (int j = i + 1; j < r; j++)
            {
                double[] rowEntry2 = A[j];
                double factor2 = rowEntry2[i] / factor1;
                A[j][i] = 0.0;
                for (int k = i + 1; k < r; k++)
                    rowEntry2[k] = rowEntry2[k] - factor2 * rowEntry[k];
            }
        }
        double det = A[0][0];
        for (int i = 1; i < r; i++)
            det = det * A[i][i];
        return det;
    }
}
