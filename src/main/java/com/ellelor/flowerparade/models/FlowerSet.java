/*
 * Plain data holder pairing a set name with the list of file names it contains.
 */
package com.ellelor.flowerparade.models;

import java.util.ArrayList;

public class FlowerSet {
    public String name;
    public ArrayList<String> files = new ArrayList<>();
    public FlowerSet() {

    }
}
