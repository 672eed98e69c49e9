/*
 * Lays out one waterfall chart series. Each data point becomes a bar that spans from the previous
 * running total to its own, optional connector lines join neighbouring bars, and shown labels are
 * placed against their bars. The constructor computes the running totals once. layoutPoints sizes
 * bars, connectors and labels, and layoutConnectors then positions them using those sizes, so
 * sizing must run before positioning.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.internal.util.ObjectConverter;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;

import java.util.Iterator;

class WaterfallChartSeries extends ChartElement {
  /**
   * Holds one line per gap between neighbouring points, or none when the series hides connector
   * lines.
   */
  private List<ConnectorLine> connectorLines;

  WaterfallChartSeries(ChartContext context, SeriesFormatter formatter) {
    super(context, formatter);
    this.connectorLines = new List();
    double total = 0.0D;

    int index;
    // running total, restarted at points marked as totals
    for(index = 0; index < formatter.getPoints().size(); ++index) {
      ChartPoint point = (ChartPoint)formatter.getPoints().get_Item(index);
      // Example: values 10 and -3 followed by a total point of 7 give totals 10, 7, 7, because a
      // total point takes its own value instead of adding it.
      total = point.getDataPoint().getSetAsTotal() ? point.getValue() : total + point.getValue();
      ShapeBoundsEffect bar = new ShapeBoundsEffect(point);
      this.dataPoints.addItem(bar);
      bar.setTotal(total);
      this.addElement(bar);
      // Every entry added to labels is a ConnectorPoint built here, and layoutLabels relies on
      // that cast.
      if (!point.isHidden() && point.getDataLabel() != null && point.getDataLabel().isShown()) {
        ConnectorPoint label = new ConnectorPoint(bar);
        this.labels.addItem(label);
        this.addElement(label);
      }
    }

    if (this.getSeriesData().getSeries().getShowConnectorLines()) {
      // n points give n - 1 lines, and a series with no points gives none.
      for(index = 0; index < formatter.getPoints().size() - 1; ++index) {
        ConnectorLine line = new ConnectorLine(formatter);
        this.addElement(line);
        this.connectorLines.addItem(line);
      }
    }

  }

  @Override
  protected void layoutPoints(Dimensions available) {
    ValueAxisBase axis = ObjectConverter.tryCast(this.getPlotArea().axis, ValueAxisBase.class);
    // previous starts at the coordinate of value zero and is reset there at each total point, so a
    // total bar spans from zero to its total.
    float previous = axis.getCoordinate(0.0D);

    for(int index = 0; index < this.dataPoints.size(); ++index) {
      if (this.dataPoints.get_Item(index).getPoint().getDataPoint().getSetAsTotal()) {
        previous = axis.getCoordinate(0.0D);
      }

      float current = axis.getCoordinate(this.dataPoints.get_Item(index).getTotal());
      // Height is the distance between the two coordinates whichever is larger; for example, 120
      // and 80 give 40.
      float height = MathHelper.max(previous, current) - MathHelper.min(previous, current);
      // Example: a category width of 50 with gap width 100 gives 50 - 50 * 1 / 2 = 25.
      float width = this.getBarWidth() - this.getBarWidth() * this.getGapRatio() / 2.0F;
      this.dataPoints.get_Item(index).setSize(new Dimensions(width, height));
      previous = current;
    }

    for(int index = 0; index < this.connectorLines.size(); ++index) {
      this.connectorLines.get_Item(index).setSize(available);
    }

    Iterator iterator = this.labels.iterator();

    try {
      while(iterator.hasNext()) {
        BarLabel label = (BarLabel)iterator.next();
        // Labels keep their desired size; the disposal below runs only for iterators that
        // implement IDisposable.
        label.setSize(label.getDesiredSize());
      }
    } finally {
      if (ObjectConverter.implementsType(iterator, IDisposable.class)) {
        IDisposable disposable = (IDisposable)iterator;
        disposable.dispose();
      }

    }

  }

  @Override
  protected void layoutConnectors(Dimensions available) {
    // Repeats the running-total walk of layoutPoints, so both methods must reset at total points
    // in the same way.
    float current = 0.0F;
    ValueAxisBase axis = ObjectConverter.tryCast(this.getPlotArea().axis, ValueAxisBase.class);
    float previous = axis.getCoordinate(0.0D);

    int index;
    for(index = 0; index < this.dataPoints.size(); ++index) {
      if (this.dataPoints.get_Item(index).getPoint().getDataPoint().getSetAsTotal()) {
        previous = axis.getCoordinate(0.0D);
      }

      current = axis.getCoordinate(this.dataPoints.get_Item(index).getTotal());
      // The bar's top is the smaller of the two coordinates, and x centres the bar in its slot;
      // for example, slot width 50, index 2 and bar width 25 give 100 + 25 - 12.5 = 112.5.
      this.dataPoints.get_Item(index).setY(MathHelper.min(previous, current));
      this.dataPoints.get_Item(index).setX((float)index * this.getBarWidth() + this.getBarWidth() / 2.0F - this.dataPoints.get_Item(index).getWidth() / 2.0F);
      previous = current;
      this.dataPoints.get_Item(index).updateBounds();
    }

    // each connector runs from the top or bottom edge of a bar to the next bar
    for(index = 0; index < this.connectorLines.size(); ++index) {
      // The connector starts at the bar's right edge, at y + height for a negative value and at y
      // otherwise.
      if (this.dataPoints.get_Item(index).getPoint().getValue() < 0.0D) {
        this.connectorLines.get_Item(index).getStart().setX(this.dataPoints.get_Item(index).getX() + this.dataPoints.get_Item(index).getWidth());
        this.connectorLines.get_Item(index).getStart().setY(this.dataPoints.get_Item(index).getY() + this.dataPoints.get_Item(index).getHeight());
      } else {
        this.connectorLines.get_Item(index).getStart().setX(this.dataPoints.get_Item(index).getX() + this.dataPoints.get_Item(index).getWidth());
        this.connectorLines.get_Item(index).getStart().setY(this.dataPoints.get_Item(index).getY());
      }

      // The end on the next bar is at y + height for a negative total bar and at y for a
      // non-negative one; a non-total bar is the other way round.
      if (this.dataPoints.get_Item(index + 1).getPoint().getDataPoint().getSetAsTotal()) {
        if (this.dataPoints.get_Item(index + 1).getPoint().getValue() < 0.0D) {
          this.connectorLines.get_Item(index).getEnd().setX(this.dataPoints.get_Item(index + 1).getX());
          this.connectorLines.get_Item(index).getEnd().setY(this.dataPoints.get_Item(index + 1).getY() + this.dataPoints.get_Item(index + 1).getHeight());
        } else {
          this.connectorLines.get_Item(index).getEnd().setX(this.dataPoints.get_Item(index + 1).getX());
          this.connectorLines.get_Item(index).getEnd().setY(this.dataPoints.get_Item(index + 1).getY());
        }
      } else if (this.dataPoints.get_Item(index + 1).getPoint().getValue() < 0.0D) {
        this.connectorLines.get_Item(index).getEnd().setX(this.dataPoints.get_Item(index + 1).getX());
        this.connectorLines.get_Item(index).getEnd().setY(this.dataPoints.get_Item(index + 1).getY());
      } else {
        this.connectorLines.get_Item(index).getEnd().setX(this.dataPoints.get_Item(index + 1).getX());
        this.connectorLines.get_Item(index).getEnd().setY(this.dataPoints.get_Item(index + 1).getY() + this.dataPoints.get_Item(index + 1).getHeight());
      }

      // These checks run after the ones above and override them, moving the end on an invisible or
      // hidden bar to its horizontal centre at y + height.
      if (!this.dataPoints.get_Item(index).isVisible() || this.dataPoints.get_Item(index).getPoint().isHidden()) {
        this.connectorLines.get_Item(index).getStart().setX(this.dataPoints.get_Item(index).getX() + this.dataPoints.get_Item(index).getWidth() / 2.0F);
        this.connectorLines.get_Item(index).getStart().setY(this.dataPoints.get_Item(index).getY() + this.dataPoints.get_Item(index).getHeight());
      }

      if (!this.dataPoints.get_Item(index + 1).isVisible() || this.dataPoints.get_Item(index + 1).getPoint().isHidden()) {
        this.connectorLines.get_Item(index).getEnd().setX(this.dataPoints.get_Item(index + 1).getX() + this.dataPoints.get_Item(index + 1).getWidth() / 2.0F);
        this.connectorLines.get_Item(index).getEnd().setY(this.dataPoints.get_Item(index + 1).getY() + this.dataPoints.get_Item(index + 1).getHeight());
      }

      this.connectorLines.get_Item(index).updateBounds();
    }

    // Labels are placed last because they read the final bar positions.
    this.layoutLabels(available);
  }

  /**
   * Centres each label horizontally on its bar and sets y from the position code. Code 2 centres
   * vertically. Codes 3 and 4 align to opposite bar edges, flipped for negative values. Code 6
   * places the label 4 units outside the bar, beyond y + height for negative values and above y
   * otherwise. Code 5 and unknown codes keep the current y.
   */
  private void layoutLabels(Dimensions available) {
    float spacing = 4.0F;

    for(int index = 0; index < this.labels.size(); ++index) {
      ShapeBoundsEffect bar = (ShapeBoundsEffect)ObjectConverter.tryCast(this.labels.get_Item(index), ConnectorPoint.class).getOwner();
      BarLabel label = this.labels.get_Item(index);
      switch(bar.getPoint().getDataLabel().getPosition()) {
        case 2:
          label.setY(bar.getY() + bar.getHeight() / 2.0F - label.getHeight() / 2.0F);
          break;
        case 3:
          if (bar.getPoint().getValue() < 0.0D) {
            label.setY(bar.getY());
          } else {
            label.setY(bar.getY() + bar.getHeight() - label.getHeight());
          }
          break;
        case 4:
          if (bar.getPoint().getValue() < 0.0D) {
            label.setY(bar.getY() + bar.getHeight() - label.getHeight());
          } else {
            label.setY(bar.getY());
          }
          break;
        case 5:
        default:
          break;
        case 6:
          if (bar.getPoint().getValue() < 0.0D) {
            label.setY(bar.getY() + bar.getHeight() + spacing);
          } else {
            label.setY(bar.getY() - label.getHeight() - spacing);
          }
      }

      label.setX(bar.getX() + bar.getWidth() / 2.0F - label.getWidth() / 2.0F);
      label.updateBounds();
    }

  }

  private float getGapRatio() {
    // Gap width is read as a percentage, so 150 gives 1.5.
    return (float)this.getSeriesData().getSeries().getGapWidth() / 100.0F;
  }

  protected final float getBarWidth() {
    // Reads the category width as BarChartSettings when the group is a ChartAxisMarker, and as
    // LineChartSettings otherwise.
    return ObjectConverter.isInstance(this.getPlotArea().chartGroup, ChartAxisMarker.class) ? ObjectConverter.tryCast(this.getPlotArea().chartGroup, BarChartSettings.class).getCategoryWidth() : ObjectConverter.tryCast(this.getPlotArea().chartGroup, LineChartSettings.class).getCategoryWidth();
  }
}
