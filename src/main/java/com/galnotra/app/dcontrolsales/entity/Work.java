/*
 * Turns a list of home menus into a flat list of headings and clickable work entries, and opens
 * the screen behind an entry when it is clicked. getWorkNames takes the work-title menus and adds
 * each one, followed by its children, mapping every menu by numeric id through getWorkName. Ids
 * with a known type become Work objects that register themselves in a static map keyed by type, so
 * getWork can find them later. All other ids become headings. onWorkClick switches on an entry's
 * type to start the matching screen.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.galnotra.app.dcontrolsales.activity.CustomGroupActivity;
import com.galnotra.app.dcontrolsales.activity.ProjectStatisticsActivity;
import com.galnotra.app.dcontrolsales.activity.ReportActivity;
import com.galnotra.app.dcontrolsales.activity.ReportListActivity;
import com.galnotra.app.dcontrolsales.activity.ResidentConfirmActivity;
import com.galnotra.app.dcontrolsales.activity.SystemActivity;
import com.galnotra.app.dcontrolsales.activity.TakeVisitStatisticsActivity;
import com.galnotra.app.dcontrolsales.activity.ToVisitActivity;
import com.galnotra.app.dcontrolsales.activity.ToVisitListActivity;
import com.galnotra.app.dcontrolsales.enums.EditMode;
import com.galnotra.app.dcontrolsales.enums.WorkType;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Work extends WorkName {
    /**
     * Shared by all instances. Each new Work replaces the entry for its type, so getWork returns
     * the most recently built one until clear empties the map.
     */
    private static final Map<WorkType, Work> WORK_MAP = new HashMap<>();
    private int icon;
    private int unreadCount;

    /**
     * Registering in the constructor means the map keeps a reference to this object after the
     * caller drops it, until another Work of the same type or clear replaces it.
     */
    public Work(@NonNull WorkType workType) {
        super(workType);
        this.icon = workType.icon;
        WORK_MAP.put(workType, this);
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Removes every registration, so getWork then returns null for every type until new Work
     * objects are built.
     */
    public static void clear() {
        WORK_MAP.clear();
    }

    @Nullable
    public static Work getWork(WorkType workType) {
        return WORK_MAP.get(workType);
    }

    @NonNull
    public static List<WorkName> getWorkNames(@NonNull List<HomeMenu> homeMenus) {
        final List<WorkName> workNameList = new ArrayList<>();
        Stream.of(homeMenus)
                .filter(HomeMenu::isWorkTitle)
                .forEach(homeMenu -> {
                    workNameList.add(getWorkName(homeMenu));
                    workNameList.addAll(Stream.of(homeMenu.getChildrens()).map(Work::getWorkName).collect(Collectors.toList()));
                });
        return workNameList;
    }

    @NonNull
    public static WorkName getWorkName(@NonNull HomeMenu homeMenu) {
        CharSequence text = homeMenu.getName();
        WorkName workName = new WorkName(text);
        // Ids 17 to 19, and any id without a case such as 24, give a heading. Each typed case
        // builds a new Work, which registers itself and replaces any earlier Work of that type.
        switch (homeMenu.getId()) {
            case 17:
                workName = new WorkName(text);
                break;
            case 18:
                workName = new WorkName(text);
                break;
            case 19:
                workName = new WorkName(text);
                break;
            case 20:
                workName = new Work(WorkType.TO_VISIT);
                break;
            case 21:
                workName = new Work(WorkType.SYSTEM);
                break;
            case 22:
                workName = new Work(WorkType.PROJECT_STATISTICS);
                break;
            case 23:
                workName = new Work(WorkType.TAKE_VISIT_STATISTICS);
                break;
            case 25:
                workName = new Work(WorkType.REPORT);
                break;
            case 26:
                workName = new Work(WorkType.REPORT_LIST);
                break;
            case 27:
                workName = new Work(WorkType.ADD_CUSTOM);
                break;
            case 28:
                workName = new Work(WorkType.CUSTOM_GROUP);
                break;
            case 29:
                workName = new Work(WorkType.TO_VISIT_LIST);
                break;
            case 30:
                workName = new Work(WorkType.RESIDENT_CONFIRM);
                break;
        }
        // Replaces the type's default name with the menu's own name. For example, id 20 yields a
        // TO_VISIT item labelled with the menu name rather than the type's name.
        workName.setText(text);
        return workName;
    }

    public static void onWorkClick(IContext context, WorkName workName) {
        // Headings and untyped entries do nothing here, and the null check also keeps the enum
        // switch below from throwing on a null type.
        if (workName.isTitle() || workName.getWorkType() == null) {
            return;
        }
        switch (workName.getWorkType()) {
            case TO_VISIT:
                context.startActivity(ToVisitActivity.class);
                break;
            case SYSTEM:
                context.startActivity(SystemActivity.class);
                break;
            case PROJECT_STATISTICS:
                context.startActivity(ProjectStatisticsActivity.class);
                break;
            case TAKE_VISIT_STATISTICS:
                context.startActivity(TakeVisitStatisticsActivity.class);
                break;
            case REPORT:
                context.startActivity(ReportActivity.class);
                break;
            case REPORT_LIST:
                context.startActivity(ReportListActivity.class);
                break;
            case ADD_CUSTOM:
                // Unlike the other cases, this one does not start an activity directly; it hands
                // off to CustomHelper in add mode with null as the last argument.
                CustomHelper.editCustomData(context, EditMode.ADD, null);
                break;
            case CUSTOM_GROUP:
                context.startActivity(CustomGroupActivity.class);
                break;
            case TO_VISIT_LIST:
                context.startActivity(ToVisitListActivity.class);
                break;
            case RESIDENT_CONFIRM:
                context.startActivity(ResidentConfirmActivity.class);
                break;
        }
    }
}
