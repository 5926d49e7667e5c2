/*
 * Sorts Card objects through a raw Comparator whose compare casts both arguments to Card.
 */
package com.ellelor.flowerparade.sorting;

import com.ellelor.flowerparade.board.Card;

import java.util.Comparator;

// Orders tiles by layer, then row, then column
public class TileComparator implements Comparator {

    /**
     * Returns the first nonzero difference; with equal layers, rows 2 and 5 give -3, so the row-2
     * card sorts first.
     */
    public int compareTiles(Card tile1, Card tile2) {
        int layerDiff = tile1.layer-tile2.layer;
        if (layerDiff != 0) {
            return layerDiff;
        }
        int rowDiff = tile1.row-tile2.row;
        if (rowDiff != 0) {
            return rowDiff;
        }
        return tile1.column-tile2.column;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareTiles((Card) o1, (Card) o2);
    }

}
