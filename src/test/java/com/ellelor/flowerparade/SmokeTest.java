package com.ellelor.flowerparade;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import com.ellelor.flowerparade.android.AndroidLauncher;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() throws Exception {
        ActivityController<AndroidLauncher> c = Robolectric.buildActivity(AndroidLauncher.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Object router = field(c.get(), "game");
        System.out.println("screen: " + ((com.badlogic.gdx.f) router).j());
        dump(((com.badlogic.gdx.scenes.scene2d.h) field(router, "stage")).getRoot(), "");
        System.out.println("frames " + com.badlogic.gdx.g.graphics.getFrameId());
    }
    static void dump(com.badlogic.gdx.scenes.scene2d.Actor a, String ind) {
        String t = a instanceof com.badlogic.gdx.scenes.scene2d.ui.Label ? " '" + ((com.badlogic.gdx.scenes.scene2d.ui.Label) a).getText() + "'" : "";
        System.out.println(ind + a.getClass().getName() + t + " vis=" + a.isVisible());
        if (a instanceof com.badlogic.gdx.scenes.scene2d.Group) for (com.badlogic.gdx.scenes.scene2d.Actor ch : ((com.badlogic.gdx.scenes.scene2d.Group) a).getChildren()) dump(ch, ind + "  ");
    }
    static Object field(Object o, String name) throws Exception {
        for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass()) {
            try { java.lang.reflect.Field f = k.getDeclaredField(name); f.setAccessible(true); return f.get(o); } catch (NoSuchFieldException e) { }
        }
        throw new NoSuchFieldException(name);
    }
}
