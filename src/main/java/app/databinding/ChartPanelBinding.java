/*
 * Abstract typed holder for a panel's expandable list, content layout and line chart, filled once
 * by a subclass through the constructor. The constructor takes lineChart before contentLayout,
 * unlike the field order, so callers must pass views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import xa.telecom.revitalizationt.view.CustomExpandListview;

public abstract class ChartPanelBinding extends ViewDataBinding {
  public final CustomExpandListview expandListView;

  public final LinearLayout contentLayout;

  public final LineChart lineChart;

  protected ChartPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomExpandListview expandListView, LineChart lineChart, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandListView = expandListView;
    this.contentLayout = contentLayout;
    this.lineChart = lineChart;
  }
}
