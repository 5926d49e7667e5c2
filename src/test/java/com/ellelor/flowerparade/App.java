package com.ellelor.flowerparade;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.ellelor.flowerparade.android.AndroidLauncher;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives AndroidLauncher as a user would: frames on the main looper, taps on actors. As a rule it
 * destroys the activity after each test, so the game's static stages start afresh.
 */
public class App extends ExternalResource {
    public final ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class);
    private boolean started;

    /** Creates, starts and resumes the activity; its first frames run. */
    public App launch() {
        started = true;
        controller.setup();
        run(0.1);
        return this;
    }

    /** Launches and runs frames until the main menu is up. */
    public App start() {
        launch();
        run(3);
        return this;
    }

    @Override
    protected void after() {
        if (started && !activity().isDestroyed()) controller.destroy();
    }

    public void run(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public AndroidLauncher activity() {
        return controller.get();
    }

    public GameRouter router() {
        return get(activity(), "game");
    }

    public <T> T screen() {
        return (T) router().getScreen();
    }

    public Stage stage(String name) {
        return get(router(), name);
    }

    /** Labels that show (visible, not faded out) on the main and dialog stages, in tree order. */
    public List<Label> labels() {
        List<Label> found = new ArrayList<>();
        collect(stage("stage").getRoot(), found);
        collect(stage("dialogStage").getRoot(), found);
        return found;
    }

    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Label label : labels()) texts.add(label.getText());
        return texts;
    }

    private static void collect(Actor actor, List<Label> found) {
        if (!actor.isVisible() || actor.getAlpha() == 0) return;
        if (actor instanceof Label) found.add((Label) actor);
        if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) collect(child, found);
    }

    public Label label(String text) {
        for (Label label : labels()) if (label.getText().equals(text)) return label;
        throw new AssertionError("No label " + text + " in " + texts());
    }

    /** The actor a finger on this text lands on: an image button's image, else the label itself. */
    public Actor button(String text) {
        Label label = label(text);
        return label.getParent() instanceof Stack ? label.getParent().getChildren().get(0) : label;
    }

    public boolean tap(Actor actor) {
        boolean taken = Gdx.input.tap(actor);
        run(0.05);
        return taken;
    }

    public boolean tap(String text) {
        return tap(button(text));
    }

    /** Taps a button and waits out the screen fade. */
    public void go(String text) {
        tap(text);
        run(1);
    }

    public void back() {
        activity().onBackPressed();
        run(0.05);
    }

    public static <T> T get(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("No field " + name);
    }

    public static void set(Object owner, String name, Object value) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
