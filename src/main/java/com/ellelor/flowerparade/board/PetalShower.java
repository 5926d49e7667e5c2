/*
 * A table that shows a background image with a layer of pooled petals drawn over it. The
 * constructor scatters 12 petals across the whole area. On every act, a petal that has dropped
 * fully below the bottom is returned to the pool and the layer is topped back up to 12 with new
 * petals just above the top. setActive attaches or detaches the petal layer.
 */
package com.ellelor.flowerparade.board;

import com.ellelor.flowerparade.GameAssets;
import com.ellelor.flowerparade.h.PetalPool;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class PetalShower extends Table {
  private boolean active = false;

  private Stack petals = new Stack();
  private Group petalLayer = new Group();

  private PetalPool pool;
  private GameAssets board;
  private float width;
  private float height;

  public PetalShower(GameAssets board, float width, float height)
  {
      this.pool = new PetalPool(board);
      this.board = board;
      petals.add(new Image(board.getSkin(), "bg_0"));
      g(true);
      add(petals).b(width).c(height);
      // Added after the background, so the petals are drawn over it.
      petals.add(petalLayer);
      this.width = width;
      this.height = height;
      fillInitial();
  }

  public void setActive(boolean active) {
    // Removing first means that setting active to true twice still leaves the layer in the stack
    // only once; when false the layer stays detached and is not drawn.
    petalLayer.remove();
    if (active) {
      petals.add(petalLayer);
    }
  }

  @Override
  public void act(float delta) {
      super.act(delta);
      for (Actor child : petalLayer.getChildren()) {
          Petal sprite = (Petal) child;
          // once a petal has fallen below the bottom, return it to the pool and refill from the top
          if(sprite.getY() + sprite.getSize() < 0)
          {
            sprite.remove();
            pool.free(sprite);

            refillFromTop();
          }
      }
  }

  public void refillFromTop() {
    // Tops the layer up to 12 petals, setting each new one at a random x and half its size above
    // the top: with a height of 800 and a size of 60, y is 830.
    while (petalLayer.getChildren().size < 12) {
      Petal temp = (Petal)pool.obtain();
      temp.clearActions();
      petalLayer.addActor(temp);
      temp.setPosition((width) * board.random.nextFloat(), height + (temp.getSize()*0.5f));
      // The random amount here is always between -40 and -10.
      temp.addAction(Actions.a(Actions.b(0, -((board.random.nextFloat() * 30) + 10), 1)));
    }
  }

  public void fillInitial() {
    while (petalLayer.getChildren().size < 12) {
      Petal temp = (Petal)pool.obtain();
      temp.clearActions();
      petalLayer.addActor(temp);
      // Unlike refillFromTop, the first fill scatters petals over the whole area so the screen
      // starts out full.
      temp.setPosition((width) * board.random.nextFloat(), (height) * board.random.nextFloat());
      temp.addAction(Actions.a(Actions.b(0, -((board.random.nextFloat() * 30) + 10), 1)));
    }
  }
}
