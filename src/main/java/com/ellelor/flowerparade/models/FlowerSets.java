/*
 * Holds the list of flower sets and looks one up by its name.
 */
package com.ellelor.flowerparade.models;

import java.util.ArrayList;

public class FlowerSets {
    public ArrayList<FlowerSet> varieties = new ArrayList<>();
    public FlowerSets() {

    }

    /**
     * Scans in list order and returns the first set whose name equals id, or null when none
     * matches.
     */
    public final FlowerSet getVariety(String id) {
        for (FlowerSet variety : varieties) {
            if (variety.name.equals(id))
                return variety;
        }
        return null;
    }

}
