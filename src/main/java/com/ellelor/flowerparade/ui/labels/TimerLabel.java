/*
 * A label that counts up the time over which it receives act calls and shows that time through
 * TimeFormat.formatTime every frame. reset sets the count back to zero.
 */
package com.ellelor.flowerparade.ui.labels;

import com.ellelor.flowerparade.GameAssets;
import com.ellelor.flowerparade.f.TimeFormat;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class TimerLabel extends Label {
    /**
     * Seconds, summed from the act deltas. The field is public, so other code can read or
     * overwrite it.
     */
    public float elapsedTime = 0;

    public TimerLabel(GameAssets game) {
        super("", game.getSkin(), "label_playscreen_timer");
    }

    private void updateText() {
        a(TimeFormat.formatTime(elapsedTime));
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        elapsedTime += delta;
        updateText();
    }

    public void reset() {
        elapsedTime = 0;
        updateText();
    }
}
