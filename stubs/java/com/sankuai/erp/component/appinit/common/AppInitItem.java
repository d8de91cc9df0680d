/* Stand-in for AppInit's AppInitItem (library not served): one entry of an init table, built with
 * either the class name (instantiated later by AppInitManager) or the instance. */
package com.sankuai.erp.component.appinit.common;

public class AppInitItem {
    /** Runs in the main process only. */
    public static final int PROCESS_MAIN = 0;
    /** Runs in every process of the app. */
    public static final int PROCESS_ALL = 1;

    public IAppInit appInit;
    public String appInitClassName;
    /** PROCESS_MAIN (0) or PROCESS_ALL (1): the processes the dispatcher runs this item in. */
    public int process;
    /** Order within its table: lower runs first. */
    public int priority;
    /** "module-coordinate:ClassName", the name other items' aheadOf refer to. */
    public String coordinate;
    /** Coordinate of the item this one must run before; "" for none. */
    public String aheadOf;
    public String description;
    /** Run only when the app's callback says isDebug(). */
    public boolean onlyForDebug;
    /** Coordinate of the table (module) the item comes from. */
    public String moduleCoordinate;

    public AppInitItem(String appInitClassName, int process, int priority, String coordinate, String aheadOf,
                       String description, String onlyForDebug, String moduleCoordinate) {
        this.appInitClassName = appInitClassName;
        this.process = process;
        this.priority = priority;
        this.coordinate = coordinate;
        this.aheadOf = aheadOf;
        this.description = description;
        this.onlyForDebug = Boolean.parseBoolean(onlyForDebug);
        this.moduleCoordinate = moduleCoordinate;
    }

    public AppInitItem(IAppInit appInit, int process, int priority, String coordinate, String aheadOf,
                       String description, String onlyForDebug, String moduleCoordinate) {
        this(appInit.getClass().getName(), process, priority, coordinate, aheadOf, description, onlyForDebug,
                moduleCoordinate);
        this.appInit = appInit;
    }

    @Override
    public String toString() {
        return coordinate + " (" + priority + ", " + description + ")";
    }
}
