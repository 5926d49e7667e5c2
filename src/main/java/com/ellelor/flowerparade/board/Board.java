/*
 * Holds a grid of card stacks, keeping a count of cards per slot in nested maps and the cards
 * themselves in one list. Placing or removing a card updates that count and then calls refresh,
 * which lets only each stack's top card take touch, sorts the list with TileComparator, and
 * re-adds every card so child order follows the sort. The reported width and height come only from
 * updateSize, so it has to be called after cards change for them to match the board.
 */
package com.ellelor.flowerparade.board;

import com.ellelor.flowerparade.sorting.TileComparator;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Sort;

import java.util.HashMap;

public class Board extends Group {

	 /**
	  * Stay 0 until updateSize runs; getWidth and getHeight return these, not the group's own
	  * size.
	  */
	 private float width = 0;
	 private float height = 0;

	 private int columns = 0;
	 private int rows = 0;
   // layer height for each x/y location
   private HashMap<Integer, HashMap<Integer,Integer>> stackCounts = new HashMap<Integer, HashMap<Integer,Integer>>();
   /**
    * After each refresh this list is in sorted order, and the group's children are re-added in
    * that same order.
    */
   private Array<Card> cards = new Array<Card>();
   private TileComparator sorter = new TileComparator();

	 /**
	  * Fills the outer map with keys 0 to columns-1, each inner map holding keys 0 to rows-1 at
	  * count 0; stackHeight on any other key pair throws a NullPointerException when the missing
	  * value is unboxed.
	  */
	 public Board(int columns, int rows) {
	   super();
	   setTouchable(Touchable.childrenOnly);
	   this.columns = columns;
	   this.rows = rows;
     for(int i = 0; i < columns; i++)
       for(int j = 0; j < rows; j++)
       {
         if(!stackCounts.containsKey(i)) {
           stackCounts.put(i, new HashMap<Integer,Integer>());
         }
         stackCounts.get(i).put(j, 0);
       }
	 }

    private void refresh() {

      // figure out which cards get enabled
      for (Card child : cards) {
        // A card is on top when its layer plus one equals its slot's count: a slot holding 3 cards
        // has layers 0, 1 and 2, and only layer 2 is enabled.
        child.setTouchable(child.layer + 1 == stackHeight(child.row, child.column) ? Touchable.enabled : Touchable.disabled);
        child.b(child.layer + 1 == stackHeight(child.row, child.column));
      }

      // sort the cards
      Sort.instance().sort(cards, sorter);

      // clear the groups children
      G();

      // re-fill group
      for (Card child : cards) {
        addActor(child);
      }
    }

    @Override
    public float getWidth() {
    	return width;
    }

    @Override
    public float getHeight() {
    	return height;
    }

    public void removeCard(Card actor) {
      G();
      cards.removeValue(actor, true);
      // Lowers the slot's count by one; in the refresh that follows, the card whose layer plus one
      // now equals that count becomes touchable, so removing layer 2 from a 3-card slot enables
      // layer 1.
      stackCounts.get(actor.row).put(actor.column, stackCounts.get(actor.row).get(actor.column).intValue() - 1);
      refresh();
    }

    public void placeCard(Card newCard, int row, int column) {

      row = MathUtils.clamp(row, 0, columns);
      column = MathUtils.clamp(column, 0, rows);

      // The new card's layer is the count before it is added, so an empty slot gives layer 0 and
      // then a count of 1.
      newCard.setSlot(row, column, stackHeight(row, column));
      // Starts disabled; the refresh below decides whether it ends up enabled.
      newCard.setTouchable(Touchable.disabled);
      // slots are 114 apart; stacked layers are drawn without offset
      newCard.setPosition(row * 114 + (stackHeight(row, column)*0), column * 114 + (stackHeight(row, column)*0));
      // The count goes up only after the slot and position have used the old height.
      stackCounts.get(row).put(column, stackCounts.get(row).get(column) + 1);

      cards.add(newCard);
      refresh();
    }

	 /**
	  * Scans every card and keeps the one with the highest layer at this slot; returns null for an
	  * empty slot, and on equal layers the first one found stays.
	  */
	 public Card topCardAt(int row, int column) {
       Card target = null;
       for(Card card : cards)
       {
           if (card.row == row && card.column == column)
           {
               if (target == null || card.layer > target.layer)
               {
                   target = card;
               }
           }
       }
  	   return target;
	 }

	 public int stackHeight(int row, int column) {
      return stackCounts.get(row).get(column);
   }

   /**
    * Each card is popped off the list and handed back to its pool before the counts are set to 0;
    * the refresh then runs on an empty list.
    */
   public void clearBoard() {
   	   G();
   	   while(cards.size > 0) {
   	     cards.pop().release();
   	   }

       for(int i = 0; i < columns; i++)
         for(int j = 0; j < rows; j++)
           stackCounts.get(i).put(j, 0);

       refresh();
   }

    /**
     * Finds the bounding box of all cards; with none, both sizes are 0. Cards at x 0 and 114 that
     * are each 100 wide give a width of 214.
     */
    public void updateSize() {
        float minY = cards.size > 0 ? cards.get(0).getY() : 0;
    	  float maxY = cards.size > 0 ? cards.get(0).getY() + cards.get(0).getHeight() : 0;
    	  for (Card card : cards) {
      		if (card.getY() < minY)
      			minY = card.getY();
      		if( card.getY() + card.getHeight() > maxY)
      			maxY = card.getY() + card.getHeight();
    	  }
        this.height = maxY - minY;

        float minX = cards.size > 0 ? cards.get(0).getX() : 0;
        float maxX = cards.size > 0 ? cards.get(0).getX() + cards.get(0).getWidth() : 0;
        for (Card card : cards) {
            if (card.getX() < minX)
                minX = card.getX();
            if (card.getX()+card.getWidth() > maxX)
                maxX = card.getX() + card.getWidth();
        }
        this.width = maxX - minX;
    }
}
