/*
 * Container for the list of levels, with a helper that prints each level id to standard output.
 */
package com.ellelor.flowerparade.models;

import java.util.ArrayList;

public class Levels  {

    public ArrayList<Level> levels = new ArrayList<>();


    public void check() {
        for (Level level: levels) {
            System.out.println(level.id);
        }
    }



    public boolean validate() {
        return true;
    }


    public Levels() {

    }
}
