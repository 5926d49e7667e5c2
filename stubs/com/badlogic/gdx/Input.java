// Stand-in for the engine's input module. A tap is given as the actor the finger lands on and goes
// to the input processor that the game set; so does the back key while it is caught.
package com.badlogic.gdx;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Input {
    private boolean catchBackKey;
    private InputAdapter processor;

    public void setCatchBackKey(boolean catchBack) {
        catchBackKey = catchBack;
    }

    public void setInputProcessor(InputAdapter inputProcessor) {
        processor = inputProcessor;
    }

    public boolean isCatchBackKey() {
        return catchBackKey;
    }

    public boolean keyDown(int keycode) {
        return processor != null && processor.keyDown(keycode);
    }

    public boolean tap(Actor target) {
        return processor != null && processor.tap(target);
    }
}
