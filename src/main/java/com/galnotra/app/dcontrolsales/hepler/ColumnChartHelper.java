/*
 * Drives a column chart in which each column is one building or sales team and its subcolumns are
 * counts drawn side by side. The legends use the same color index for each position, so legend
 * colors match the bars. Every create method ends in create, which installs the data and calls
 * selectValue(0) to scroll back to the first columns. selectValue keeps a window about four
 * columns wide and moves it so the chosen column is inside. getSubcolumnValue reads values back
 * from whatever data is currently set.
 */
package com.galnotra.app.dcontrolsales.hepler;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.compat.FormatCompat;
import com.solrotro.baselibrary.adapter.LegendAdapter;
import com.solrotro.baselibrary.compat.ColorsCompt;
import com.solrotro.baselibrary.entity.Legend;
import com.solrotro.baselibrary.enums.LegendStyle;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.ProjectStatistics;
import com.galnotra.app.dcontrolsales.entity.TakeVisitSaleTeam;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

import net.tellarel.app.library.helper.IAppHelper;

public class ColumnChartHelper {
    /**
     * Right edge of the window, in column units, when the first columns are shown; with columns
     * centered on whole numbers, this fits four of them.
     */
    private static final float VIEWPORT_RIGHT = 4;

    private final ColumnChartView mColumnChartView;

    public ColumnChartHelper(ColumnChartView columnChartView) {
        mColumnChartView = columnChartView;
        // Zoom and value selection are off, and scrolling inside a vertical parent is enabled for
        // the chart.
        mColumnChartView.setZoomEnabled(false);
        mColumnChartView.setZoomType(ZoomType.HORIZONTAL);
        mColumnChartView.setValueSelectionEnabled(false);
        mColumnChartView.setViewportCalculationEnabled(true);
        mColumnChartView.setContainerScrollEnabled(true, ContainerScrollType.VERTICAL);
    }

    public void createEmpty() {
        // Empty lists give a chart with no columns and no axis labels.
        create(new ArrayList<>(), new ArrayList<>());
    }

    public void createProjectStatistics(@NonNull List<ProjectStatistics> values) {
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axisXBottomValues = new ArrayList<>();

        ProjectStatistics projectStatistics;
        String label;

        for (int i = 0; i < values.size(); i++) {
            projectStatistics = values.get(i);
            label = projectStatistics.getBuildingName();

            Column column = new Column();
            column.setHasLabelsOnlyForSelected(true);

            List<SubcolumnValue> subcolumnValues = new ArrayList<>();
            // Colors 0 to 3 stand for A, B, C and unselected, the same order the legend adapters
            // below use.
            subcolumnValues.add(new SubcolumnValue(projectStatistics.getCategoryA(), ColorsCompt.getColor(0)));
            subcolumnValues.add(new SubcolumnValue(projectStatistics.getCategoryB(), ColorsCompt.getColor(1)));
            subcolumnValues.add(new SubcolumnValue(projectStatistics.getCategoryC(), ColorsCompt.getColor(2)));
            subcolumnValues.add(new SubcolumnValue(projectStatistics.getUnselected(), ColorsCompt.getColor(3)));

            column.setValues(subcolumnValues);
            columns.add(column);

            // Axis value i puts the label under column i.
            axisXBottomValues.add(new AxisValue(i).setLabel(label));
        }

        create(columns, axisXBottomValues);
    }

    public void createTakeVisitStatistics(@NonNull List<TakeVisitSaleTeam> values) {
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axisXBottomValues = new ArrayList<>();

        TakeVisitSaleTeam saleTeam;
        String label;

        for (int i = 0; i < values.size(); i++) {
            saleTeam = values.get(i);
            label = saleTeam.getSaleTeamName();

            Column column = new Column();
            column.setHasLabelsOnlyForSelected(true);

            List<SubcolumnValue> subcolumnValues = new ArrayList<>();
            List<TakeVisitSaleTeam.Validity> validityList = saleTeam.getValidityVos();
            for (TakeVisitSaleTeam.Validity validity : validityList) {
                // The color index is the entry's position found by indexOf, the same rule the
                // legend methods use, so bar and legend colors agree. Teams may differ in how many
                // subcolumns they have.
                subcolumnValues.add(new SubcolumnValue(validity.getVisitNum(), ColorsCompt.getColor(validityList.indexOf(validity))));
            }

            column.setValues(subcolumnValues);
            columns.add(column);

            axisXBottomValues.add(new AxisValue(i).setLabel(label));
        }

        create(columns, axisXBottomValues);
    }

    public void create(@NonNull List<Column> columns, List<AxisValue> axisXBottomValues) {
        ColumnChartData data = new ColumnChartData(columns);
        data.setValueLabelBackgroundEnabled(false);
        // Value labels are transparent and have no background, so counts stay hidden on the bars.
        // setStacked(false) places subcolumns next to each other, and the fill ratio leaves half
        // of each slot empty.
        data.setValueLabelsTextColor(Color.TRANSPARENT);
        data.setStacked(false);
        data.setFillRatio(0.5f);

        Axis axisX = new Axis(axisXBottomValues);

        data.setAxisXBottom(axisX);

        mColumnChartView.setColumnChartData(data);

        // Runs after the data is set, so the window starts from the viewport of the new columns.
        selectValue(0);
    }

    @Nullable
    public SubcolumnValue getSubcolumnValue(int columnIndex, int subcolumnIndex) {
        List<Column> columns = mColumnChartView.getColumnChartData().getColumns();
        // An index at or past the end of either list returns null instead of throwing.
        if (columns != null && columns.size() > columnIndex) {
            List<SubcolumnValue> subcolumnValues = columns.get(columnIndex).getValues();
            if (subcolumnValues != null && subcolumnValues.size() > subcolumnIndex) {
                return subcolumnValues.get(subcolumnIndex);
            }
        }
        return null;
    }

    public LegendAdapter getCountLegendAdapter(LegendStyle style, ProjectStatistics projectStatistics) {
        return getCountLegendAdapter(style, projectStatistics.getCategoryA(), projectStatistics.getCategoryB(), projectStatistics.getCategoryC(), projectStatistics.getUnselected());
    }

    public LegendAdapter getCountLegendAdapter(LegendStyle style, int countA, int countB, int countC, int countUn) {
        LegendAdapter adapter = new LegendAdapter(style);
        // Counts are listed in the A, B, C, unselected order, matching the subcolumn colors of
        // createProjectStatistics.
        adapter.set(new Legend[]{
                Legend.create(ColorsCompt.getColor(0), FormatCompat.formatInteger(countA)),//A
                Legend.create(ColorsCompt.getColor(1), FormatCompat.formatInteger(countB)),//B
                Legend.create(ColorsCompt.getColor(2), FormatCompat.formatInteger(countC)),//C
                Legend.create(ColorsCompt.getColor(3), FormatCompat.formatInteger(countUn))//未选择
        });

        return adapter;
    }

    public LegendAdapter getCountLegendAdapter(LegendStyle style, TakeVisitSaleTeam team) {
        LegendAdapter adapter = new LegendAdapter(style);
        List<TakeVisitSaleTeam.Validity> validityList = team.getValidityVos();
        // Adds one legend per validity entry, showing its visit count in the color its subcolumn
        // uses.
        for (TakeVisitSaleTeam.Validity validity : validityList) {
            adapter.add(Legend.create(ColorsCompt.getColor(validityList.indexOf(validity)), FormatCompat.formatInteger(validity.getVisitNum())));
        }
        return adapter;
    }

    public LegendAdapter getProjectStatisticsLegendAdapter(LegendStyle style) {
        LegendAdapter adapter = new LegendAdapter(style);
        adapter.set(new Legend[]{Legend.create(ColorsCompt.getColor(0), IAppHelper.getString(R.string.label_a_type)),//A
                Legend.create(ColorsCompt.getColor(1), IAppHelper.getString(R.string.label_b_type)),//B
                Legend.create(ColorsCompt.getColor(2), IAppHelper.getString(R.string.label_c_type)),//C
                Legend.create(ColorsCompt.getColor(3), IAppHelper.getString(R.string.label_uncheck))//未选择
        });
        return adapter;
    }

    public LegendAdapter getTakeVisitStatisticsLegendAdapter(LegendStyle style, TakeVisitSaleTeam saleTeam) {
        LegendAdapter adapter = new LegendAdapter(style);

        // A null team gives an empty legend rather than a failure.
        if (saleTeam == null) {
            return adapter;
        }

        //手动拼接下标图例
        List<TakeVisitSaleTeam.Validity> validityList = saleTeam.getValidityVos();

        for (TakeVisitSaleTeam.Validity validity : validityList) {
            adapter.add(Legend.create(ColorsCompt.getColor(validityList.indexOf(validity)), validity.getCustomerValidityTitle()));
        }

        return adapter;
    }

    public void selectValue(int columnIndex) {
        // The copy of the current viewport keeps its top and bottom; only left and right change.
        Viewport viewport = new Viewport(mColumnChartView.getCurrentViewport());

        // Example: column 0 gives right 0.5, which is raised to 4, with left 0, so the window runs
        // from -0.5 to 4. Column 6 gives right 6.5 and left 2.5, so the window runs from 2.0 to
        // 6.5, with column 6 at the right edge. Both windows are 4.5 units wide.
        float right = columnIndex + 0.5f;
        viewport.right = right < VIEWPORT_RIGHT ? VIEWPORT_RIGHT : right;
        float left = viewport.right <= VIEWPORT_RIGHT ? 0 : (viewport.right - VIEWPORT_RIGHT);
        viewport.left = left - 0.5f;

        mColumnChartView.setCurrentViewport(viewport);
    }
}
