/*
 * Builds charts into a ColumnChartView created without any layout, with the entities parsed by
 * Gson from JSON literals. For projects, each building becomes one column whose subcolumns hold
 * categoryA, categoryB, categoryC and unselected in that order. Each subcolumn is coloured by
 * ColorsCompt at its index, and the building name becomes the x axis label. The count legend
 * repeats the four numbers with the same colours, and createEmpty leaves no columns. For
 * take-visit statistics, each team becomes a column with one subcolumn per validity, and the name
 * and count legends use the same colour per position.
 */
package com.galnotra.app.dcontrolsales.hepler;

import com.galnotra.app.dcontrolsales.entity.ProjectStatistics;
import com.galnotra.app.dcontrolsales.entity.TakeVisitSaleTeam;
import com.google.gson.Gson;
import com.solrotro.baselibrary.adapter.LegendAdapter;
import com.solrotro.baselibrary.compat.ColorsCompt;
import com.solrotro.baselibrary.enums.LegendStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.view.ColumnChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Columns and legends of the statistics charts: one column a project or team, colours in step. */
@RunWith(RobolectricTestRunner.class)
public class ColumnChartHelperTest {

    /**
     * Used only to turn the JSON literals into ProjectStatistics and TakeVisitSaleTeam objects.
     */
    private static final Gson GSON = new Gson();

    @Test
    public void projectColumnsAndCountLegend() {
        ColumnChartView view = new ColumnChartView(RuntimeEnvironment.getApplication());
        ColumnChartHelper helper = new ColumnChartHelper(view);
        List<ProjectStatistics> projects = Arrays.asList(
                GSON.fromJson("{\"buildingName\":\"B1\",\"categoryA\":3,\"categoryB\":1,\"categoryC\":0,\"unselected\":2}", ProjectStatistics.class),
                GSON.fromJson("{\"buildingName\":\"B2\",\"categoryA\":0,\"categoryB\":5,\"categoryC\":1,\"unselected\":0}", ProjectStatistics.class));
        helper.createProjectStatistics(projects);
        List<Column> columns = view.getColumnChartData().getColumns();
        assertEquals(2, columns.size());
        // Column 1 is B2 and its subcolumn 1 is categoryB, so it holds 5 and takes colour 1; the
        // colour follows the position, not the value.
        assertEquals(5f, columns.get(1).getValues().get(1).getValue(), 0f);
        assertEquals(ColorsCompt.getColor(1), columns.get(1).getValues().get(1).getColor());
        assertEquals("B2", new String(view.getColumnChartData().getAxisXBottom().getValues().get(1).getLabelAsChars()));
        // The first index is the column and the second the subcolumn: with two columns of four
        // values, both (2, 0) and (0, 4) are out of range and give null rather than throwing.
        assertNull(helper.getSubcolumnValue(2, 0));
        assertNull(helper.getSubcolumnValue(0, 4));

        LegendAdapter counts = helper.getCountLegendAdapter(LegendStyle.SQUARE, projects.get(0));
        // B1's counts 3, 1, 0, 2 give four legend items; the last is the unselected count 2, with
        // colour 3 to match subcolumn 3.
        assertEquals(4, counts.getItemCount());
        assertEquals("3", counts.getItem(0).getName());
        assertEquals("2", counts.getItem(3).getName());
        assertEquals(ColorsCompt.getColor(3), counts.getItem(3).getColor());

        helper.createEmpty();
        assertEquals(0, view.getColumnChartData().getColumns().size());
    }

    @Test
    public void teamColumnsAndLegendsFollowTheValidities() {
        ColumnChartView view = new ColumnChartView(RuntimeEnvironment.getApplication());
        ColumnChartHelper helper = new ColumnChartHelper(view);
        TakeVisitSaleTeam team = GSON.fromJson("{\"saleTeamName\":\"East\",\"validityVos\":["
                + "{\"customerValidityTitle\":\"A\",\"visitNum\":2},"
                + "{\"customerValidityTitle\":\"B\",\"visitNum\":2},"
                + "{\"customerValidityTitle\":\"C\",\"visitNum\":0}]}", TakeVisitSaleTeam.class);
        // The same team passed twice gives two columns; the first has one subcolumn for each of
        // the three validities, including the one with 0 visits.
        helper.createTakeVisitStatistics(Arrays.asList(team, team));
        Column column = view.getColumnChartData().getColumns().get(0);
        assertEquals(3, column.getValues().size());
        // Equal counts still get each validity its own colour, the same in chart and legends.
        assertEquals(ColorsCompt.getColor(1), column.getValues().get(1).getColor());
        LegendAdapter names = helper.getTakeVisitStatisticsLegendAdapter(LegendStyle.SQUARE, team);
        LegendAdapter counts = helper.getCountLegendAdapter(LegendStyle.SQUARE, team);
        assertEquals("B", names.getItem(1).getName());
        assertEquals(ColorsCompt.getColor(1), names.getItem(1).getColor());
        assertEquals("2", counts.getItem(1).getName());
        // Count item 2 belongs to validity C, whose 0 visits still get colour 2.
        assertEquals(ColorsCompt.getColor(2), counts.getItem(2).getColor());
        // A null team gives an empty legend instead of an exception.
        assertEquals(0, helper.getTakeVisitStatisticsLegendAdapter(LegendStyle.SQUARE, null).getItemCount());
    }
}
