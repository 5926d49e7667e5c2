/*
 * A decorative falling petal in a table wrapper, shown as a tinted petal image with a bud image
 * stacked over it. Each reset picks a random spin from the spin range, a random size from the size
 * range and a random colour from COLORS, using the random source on GameAssets. Each act moves the
 * petal by its vertical speed and then adds gravity to that speed; fallAway switches it to a fast
 * downward fall. It is pooled, and PetalShower reads getSize to place it and to tell when it has
 * left the screen.
 */
package com.ellelor.flowerparade.board;

import com.ellelor.flowerparade.GameAssets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Pool;

public class Petal extends Group implements Pool.Poolable {

  /**
   * Each reset tints the petal with one of these six colours, chosen at random.
   */
  private static final Color[] COLORS = { Color.RED, Color.BLUE, Color.PINK, Color.PURPLE, Color.FOREST, Color.SALMON };

  private GameAssets board;

  /**
   * Set on each reset; getSize returns it.
   */
  private float size;
  private float minSpin, maxSpin;
  private float minSize, maxSize;
  private Stack stack = new Stack();
  private Image petal = new Image();
  private Image bud = new Image();
  private Table wrapper = new Table();

  // motion
  private float verticalSpeed = 0;
  private float gravity = 0;

  public Petal(GameAssets board) {

    this.board = board;

    // set up the bud image
    bud.setDrawable(board.getSkin(), "flower_bud");

    // add stacks
    stack.add(petal);
    stack.add(new Image(board.getSkin(), "flower_bud"));

    // add wrapper
    addActor(wrapper);
    wrapper.setPosition(0, 0);

    setRanges(60, 90, 10, 30);

    reset();
  }

  /**
   * Position moves with the current speed before the speed changes, so each speed change takes
   * effect from the next frame.
   */
  @Override
  public void act(float delta)
  {
    // set position
    setY(getY() + (verticalSpeed * delta));

    // do standard
    super.act(delta);

    // process mechanics
    verticalSpeed += gravity * 0.5f * delta * delta;
  }

  /**
   * The second argument is stored as gravity.
   */
  public void setVelocity(float vertical, float altitude_z) {
    verticalSpeed = vertical;
    gravity = altitude_z;
  }

  public void setRanges(float minSize, float maxSize, float minSpin, float maxSpin) {
    setSize(minSize, maxSize);
    setSpinRange(minSpin, maxSpin);
  }

  // stores the size range used when the petal is reset
  @Override
  public void setSize(float min, float max) {
    // This overrides Actor.setSize without calling super, so calling setSize on a petal changes
    // only the range, never the actor's own width or height.
    minSize = min;
    maxSize = max;
  }

  public void fallAway() {
    // At 60 frames a second, this gravity adds about -3.33 to the speed each frame (-24000 times
    // 0.5 times 1/3600), on top of a starting speed of -80.
    setVelocity(-80, -24000);
  }

  public void setSpinRange(float min, float max) {
    minSpin = min;
    maxSpin = max;
  }

  @Override
  public void reset() {

    setVelocity(0, 0);

    // Linear pick within each range: with the defaults and a random value of 0.5, spin is 20 and
    // size is 75.
    float spin = minSpin + (board.random.nextFloat() * (maxSpin - minSpin));
    float size = minSize + (board.random.nextFloat() * (maxSize - minSize));
    this.size = size;

    // Detaches the stack so it can be added back into the wrapper at the new size.
    stack.remove();
    wrapper.j();
    wrapper.add(stack).a(size);
    wrapper.setPosition(size/2, size/2);

    // Setting the origin at the centre makes the petal rotate around its middle.
    petal.setOrigin(size/2, size/2);
    petal.setDrawable(board.getSkin().a(
        board.getSkin().e("flower_petals"),
        COLORS[board.random.nextInt(COLORS.length)]));
    // Clearing first stops the spin of an earlier use from running on into this one.
    petal.clearActions();
    petal.addAction(Actions.a(Actions.a(spin, 1)));
  }

  public float getSize()
  {
    return size;
  }

  public Runnable onFinished = new Runnable() {
		@Override
		public void run() {
			Petal.this.fallAway();
		}
  };
}
