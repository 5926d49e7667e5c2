/*
 * Robolectric tests that drive the app through the App rule. The first launches the app and checks
 * the loading screen, then the main menu's texts, the banner and that back finishes the activity.
 * The second starts the app and checks every level's flower types against the asset store and its
 * skin. The third swaps Gdx.files for a view of a temporary folder to see when building GameAssets
 * writes ETC1 copies of flower pages. TemporaryFolder gives each test its own folder, deleted
 * afterwards.
 */
package com.ellelor.flowerparade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.Gdx;
import com.ellelor.flowerparade.android.R;
import com.ellelor.flowerparade.i.LoadingScreen;
import com.ellelor.flowerparade.i.MainMenuScreen;
import com.google.android.gms.ads.AdView;
import java.io.File;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final App app = new App();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** Start: the loading screen, then the main menu with its buttons and the banner; back finishes. */
    @Test
    public void startsToMainMenu() {
        app.launch();
        assertTrue(app.screen() instanceof LoadingScreen);
        assertEquals(Arrays.asList("Loading..."), app.texts());
        // The frame id is read before run(3) so the check below proves those runs rendered more
        // than a hundred frames, not just that the screen changed.
        long frames = Gdx.graphics.getFrameId();
        app.run(3);
        assertTrue(Gdx.graphics.getFrameId() > frames + 100);
        assertTrue(app.screen() instanceof MainMenuScreen);
        assertEquals(Arrays.asList("Play", "Remove ads", "Terms of service", "Privacy policy"), app.texts());
        RelativeLayout main = app.activity().findViewById(R.id.linearlayout_main);
        // The banner is taken as the main layout's last child, so this check depends on it being
        // added last.
        View banner = main.getChildAt(main.getChildCount() - 1);
        assertTrue(banner instanceof AdView && banner.getVisibility() == View.VISIBLE);
        app.back();
        assertTrue(app.activity().isFinishing());
    }

    /** Every flower type of every level names a variety whose flowers are regions of the skin. */
    @Test
    public void levelsDealKnownFlowers() {
        app.start();
        GameAssets assets = App.get(app.router(), "assetStore");
        for (int n = 0; n < assets.getLevelCount(); n++) {
            for (String type : assets.getLevel(n).flower_types) {
                String file = assets.pickRandomFile(type);
                // An unknown variety gives an empty name, as the last assertion checks, so a
                // non-empty result means the level's type is known.
                assertNotEquals("", file);
                assets.getSkin().e(file);
            }
        }
        assertEquals("", assets.pickRandomFile("no such variety"));
    }

    /** A flowers*.png in a textures folder is re-encoded to an ETC1 file, only where the developer's asset folder is. */
    @Test
    public void encodesFlowerPagesToEtc1() throws Exception {
        app.start();
        final File root = folder.getRoot();
        File png = new File(root, "textures/2x/flowers_a.png");
        png.getParentFile().mkdirs();
        // Any valid PNG serves as the page. Its name, flowers_a.png under textures/2x, is what
        // brings it under the rule being tested.
        java.nio.file.Files.write(png.toPath(), Gdx.files.internal("textures/1x/ui.png").readBytes());
        // The real files module is kept so paths outside textures/ still read the app's own assets
        // through the override.
        final Files assets = Gdx.files;
        // Files(null) has no asset manager, and both overrides avoid it. Texture paths and
        // absolute paths map into the temporary root, so the developer folder's absolute path
        // becomes a subfolder of root.
        Gdx.files = new Files(null) {
            @Override
            public FileHandle internal(String path) {
                return path.startsWith("textures/") ? new FileHandle(new File(root, path)) : assets.internal(path);
            }

            @Override
            public FileHandle absolute(String path) {
                return new FileHandle(new File(root, path));
            }
        };
        new GameAssets();
        // The absolute path is nested under the temporary root in the same way as the absolute()
        // override.
        File etc1 = new File(root, "D:/Projects/flowerparade/android/assets/textures/2x/flowers_a.etc1");
        // The developer's asset folder is not there yet, so the first GameAssets must write
        // nothing.
        assertFalse(etc1.exists());
        new File(root, "D:/Projects/flowerparade/android/assets").mkdirs();
        // Once that folder exists, a second GameAssets must write the encoded page.
        new GameAssets();
        // The output is recognised by the ETC1 PKM header: its first six bytes read "PKM 10".
        assertEquals("PKM 10", new String(java.nio.file.Files.readAllBytes(etc1.toPath()), 0, 6));
    }
}
