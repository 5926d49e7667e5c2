package com.ellelor.flowerparade;

import android.view.View;
import com.ellelor.flowerparade.android.R;
import android.widget.RelativeLayout;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints each screen's texts. Taps given as
 * -Dtaps="Play,Level 1" are made one after another. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public final App app = new App();

    private void show() {
        String screen = app.router().getScreen().getClass().getSimpleName();
        System.out.println("[" + screen + "] " + String.join(" | ", app.texts()));
    }

    @Test
    public void start() {
        app.launch();
        show();
        app.run(3);
        show();
        RelativeLayout main = app.activity().findViewById(R.id.linearlayout_main);
        View banner = main.getChildAt(main.getChildCount() - 1);
        System.out.println("[Banner] " + banner.getClass().getSimpleName() + (banner.getVisibility() == View.VISIBLE ? " shown" : " hidden"));
        for (String text : System.getProperty("taps", "").split(",")) {
            if (text.trim().isEmpty()) continue;
            System.out.println("> tap " + text.trim());
            app.tap(text.trim());
            app.run(4);
            show();
        }
    }
}
