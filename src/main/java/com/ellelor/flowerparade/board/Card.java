/*
 * A pooled card actor built from four images on top of each other: highlight, flower picture, hint
 * overlay and backing. Board sets its slot and reads the public row, column and layer fields to
 * decide stacking and touch. It reports its size from the highlight image, and release hands it
 * back to the pool given through setPool. Because Pool.free calls reset on Poolable objects, reset
 * leaves a new card and a returned card in the same starting state.
 */
package com.ellelor.flowerparade.board;

import com.ellelor.flowerparade.GameAssets;
import com.ellelor.flowerparade.actions.ReleaseCardAction;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool;

public class Card extends Group implements Pool.Poolable {

   	/**
   	 * Used only to look up drawables from its skin.
   	 */
   	private GameAssets board;
    private Pool pool;

   	private Image highlight = new Image();
   	private Image hintImage = new Image();
    private Image backing = new Image();
    private Image flowerImage = new Image();

    /**
     * Width and height come from the highlight image, which the constructor sizes to board_width
     * by board_height.
     */
    @Override
    public float getWidth() {
        return highlight.getWidth();
    }

	@Override
    public float getHeight() {
        return highlight.getHeight();
    }

    public int row = 0;
    public int column = 0;
    public int layer = 0;
    /**
     * Empty until setFlowerName runs; isSameFlower matches cards by comparing this string.
     */
    public String flowerName = "";

    public CardListener listener = null;

  	public Card(GameAssets board, int board_width, int board_height, int image_width, int image_height) {
   		super();
   		this.board = board;

        // setting up components
   		backing.setSize(board_width, board_height);
   		backing.setPosition(0,0);
   		backing.setDrawable(board.getSkin().e("draw_cardbacking_rr_white"));

   		highlight.setSize(board_width, board_height);
   		highlight.setPosition(0,0);

   		hintImage.setSize(board_width, board_height);
   		hintImage.setPosition(0, 0);
   		hintImage.setDrawable(board.getSkin().e("draw_cardbacking_rr_hint"));

        flowerImage.setSize(image_width, image_height);
        // Centres the flower picture on the card: a 100 by 120 card with a 60 by 60 picture places
        // it at (20, 30).
        flowerImage.setPosition((board_width-image_width)*0.5f, (board_height-image_height)*0.5f);

   		// Children are drawn in the order they are added, so the backing, added last, is drawn
   		// over the other three.
   		addActor(highlight);
   		addActor(flowerImage);
   		addActor(hintImage);
   		addActor(backing);

   		// Called here so a newly built card starts out the same way as one that has come back from
   		// the pool.
   		reset();
  	}

    public void setSlot(int row, int column, int layer) {
      this.row = row;
      this.column = column;
      this.layer = layer;
    }

    public void setPool(Pool pool) {
		  this.pool = pool;
	}

    public void setFlowerName(String name) {
        this.flowerName = name;
        flowerImage.setDrawable(board.getSkin().e(name));
    }

	/**
	 * setPool must have been called first, or pool is null and this throws; Pool.free then calls
	 * reset on this card.
	 */
	public void release() {
		pool.free(this);
	}

	public static interface CardListener {
		void onCardPicked(Card item);
	}

    public void setSelected(boolean selected) {
        highlight.setDrawable(selected ?
            board.getSkin().e("draw_cardbacking_rr_selected") :
            board.getSkin().e("draw_cardbacking_rr_base"));

    }

    public boolean isSameFlower(Card C) {
        // A null argument throws a NullPointerException.
        return this.flowerName.equals(C.flowerName);
    }

    @Override
    public void reset() {

        // reset actions
        addAction(Actions.a(1));
        highlight.addAction(Actions.a(1));
        flowerImage.addAction(Actions.a(1));

        // run the queued actions through to their end
        act(100);

        // The backing gets its action only after the group act above, so it is run by its own act
        // call.
        backing.addAction(Actions.a(0));
        backing.act(100);

        hideHint();
    }

    public void hideHint() {
        // Clearing first stops any pulse started by pulseHint before the new action is set.
        hintImage.clearActions();
        hintImage.addAction(Actions.a(0));
    }

    public void pulseHint() {
        hintImage.addAction(Actions.a(Actions.a(Actions.b(0.75f,1), Actions.b(0.25f,1))));
    }

    /**
     * Held as a Runnable field so it can be handed to code that takes a Runnable; its last queued
     * step refers to ReleaseCardAction.
     */
    public Runnable dropAnimation = new Runnable() {
        @Override
        public void run() {
            backing.addAction(Actions.b(1, 0.2f));
            flowerImage.addAction(Actions.a(Actions.b(0.2f), Actions.a(0)));
            highlight.addAction(Actions.a(Actions.b(0.2f), Actions.a(0)));
            addAction(Actions.a(Actions.b(0.2f), Actions.b(0, 0.2f), Actions.b(Actions.a(), Actions.a(ReleaseCardAction.class))));
        }
    };
}
