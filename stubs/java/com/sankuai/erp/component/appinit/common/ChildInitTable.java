/* Stand-in for AppInit's ChildInitTable (library not served): the init items of one module, with
 * the module's coordinate, its priority among the tables (lower first) and the coordinates of the
 * tables it depends on (they are ordered before it). */
package com.sankuai.erp.component.appinit.common;

import java.util.ArrayList;
import java.util.List;

public class ChildInitTable extends ArrayList<AppInitItem> {
    public int priority;
    private String coordinate;
    private List<String> dependencies;

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    /** Never null; empty when the table depends on none. */
    public List<String> getDependencies() {
        return dependencies == null ? new ArrayList<>() : dependencies;
    }

    public void setDependencies(List<String> dependencies) {
        this.dependencies = dependencies;
    }
}
