/*
 * Loads the game's shared resources through one libGDX AssetManager: fonts, a string bundle, two
 * texture atlases chosen by screen resolution, flower-set and level data, and a skin. The
 * constructor registers the custom loaders and then queues every asset, so the getters that read
 * from the manager only work once updateAssets has returned true. Each queued font, draw_pixel and
 * both atlases are also recorded in the skin's parameter dependencies. dispose walks that same
 * list to remove the fonts from the skin before the manager releases everything.
 */
package com.ellelor.flowerparade;

import com.ellelor.flowerparade.loaders.FlowerSetsLoader;
import com.ellelor.flowerparade.loaders.LevelsLoader;
import com.ellelor.flowerparade.loaders.SkinLoader;
import com.ellelor.flowerparade.loaders.WhiteRegionLoader;
import com.ellelor.flowerparade.models.FlowerSet;
import com.ellelor.flowerparade.models.FlowerSets;
import com.ellelor.flowerparade.models.Level;
import com.ellelor.flowerparade.models.Levels;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ETC1;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Random;

public class GameAssets implements Disposable {
    /**
     * Shared generator behind pickRandomFile; it is public, so other code can draw from the same
     * sequence.
     */
    public Random random = new Random();
    /**
     * Built synchronously in the constructor, outside the asset manager, so it can be used before
     * loading finishes and has to be disposed on its own.
     */
    public com.badlogic.gdx.graphics.g2d.BitmapFont font;

    /**
     * Dependency list for skin.json: loadFont adds each font, and the constructor adds draw_pixel
     * and both atlases before queueing the skin.
     */
    private SkinLoader.SkinParameter skinParameters;
    /**
     * Owns every queued asset; updateAssets and all asset getters go through it.
     */
    private com.badlogic.gdx.assets.AssetManager assetManager;

    public GameAssets() {
        skinParameters = new SkinLoader.SkinParameter();
        assetManager = new com.badlogic.gdx.assets.AssetManager();

        // Encodes the flower textures of every resolution to ETC1 files in the developer's asset
        // folder. A machine without that folder has nowhere to put them, so it skips the step.
        boolean hasEtc1Folder = Gdx.files.absolute("D:/Projects/flowerparade/android/assets/").exists();
        for (String flowerDirectory : new String[]{
                "textures/1x",
                "textures/2x",
                "textures/3x",
                "textures/4x"
        }
        ) {
            for (FileHandle flowerFile : Gdx.files.internal(flowerDirectory).c()) {
                String fileName = flowerFile.j();
                if (hasEtc1Folder && fileName.endsWith(".png") && fileName.startsWith("flowers")) {
                    // Example: flowers.png found in textures/2x gets a target of
                    // textures/2x/flowers.etc1 beneath the absolute folder checked above.
                    String compressedTarget = "D:/Projects/flowerparade/android/assets/" + flowerDirectory + "/" + fileName.split(".png")[0] + ".etc1";
                    Pixmap pixmap = new Pixmap(flowerFile);
                    ETC1.ETC1Data etc1Data = ETC1.a(pixmap);
                    etc1Data.a(Gdx.files.absolute(compressedTarget));
                    // The encoded data and the pixmap are both released inside the loop, so
                    // nothing carries over from one file to the next.
                    etc1Data.dispose();
                    pixmap.dispose();
                }
            }
        }


        // The generator is only needed to produce font, so it is disposed right after.
        com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator generator = new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator(Gdx.files.internal("fonts/Roboto-Bold.ttf"));
        com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.b params = new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.b();
        // The size 40 applies only to font; the manager-loaded fonts take their sizes from
        // loadFont.
        params.size = 40;
        params.d = com.badlogic.gdx.graphics.Color.WHITE;
        params.t = true;
        params.u = Texture.a.Linear;
        params.v = Texture.a.Linear;
        font = generator.a(params);
        generator.dispose();

        com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver resolver = new com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver();
        // Loaders must be registered before any load call. The BitmapFont loader applies only to
        // names ending in _ttf, and each name passed to loadFont below ends that way.
        assetManager.setLoader(com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.class, new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader(resolver));
        assetManager.setLoader(com.badlogic.gdx.graphics.g2d.BitmapFont.class, "_ttf", new FreetypeFontLoader(resolver));

        assetManager.setLoader(Skin.class, new SkinLoader(resolver));
        // Each custom loader is bound to one exact name: flowers.json, levels.json and draw_pixel.
        // The later load calls and dependency descriptors use these same names.
        assetManager.setLoader(FlowerSets.class, "flowers.json", new FlowerSetsLoader(resolver));
        assetManager.setLoader(Levels.class, "levels.json", new LevelsLoader(resolver));
        assetManager.setLoader(Texture.class, "draw_pixel", new WhiteRegionLoader(resolver));


        // Queues twelve fonts from two ttf files. The second argument is only the asset key, so
        // several keys can share a source file.
        loadFont("fonts/Roboto-Bold.ttf", "font_dialog_title_ttf", 56, 0);
        loadFont("fonts/Roboto-Bold.ttf", "font_dialog_ttf", 24, 0);
        loadFont("fonts/Roboto-Bold.ttf", "font_button_home_ttf", 32, 2);
        loadFont("fonts/Roboto-Bold.ttf", "font_button_nav_ttf", 32, 2);
        loadFont("fonts/Roboto-Bold.ttf", "font_button_dialog_ttf", 24, 2);
        loadFont("fonts/Roboto-Bold.ttf", "font_levelselect_totalstars_ttf", 32, 2);
        loadFont("fonts/Roboto-Bold.ttf", "font_levelselect_levelname_ttf", 24, 2);
        loadFont("fonts/Roboto-Regular.ttf", "font_levelselect_besttime_ttf", 16, 0);
        loadFont("fonts/Roboto-Bold.ttf", "font_playscreen_timer_ttf", 48, 2);
        loadFont("fonts/Roboto-Bold.ttf", "font_playscreen_countdown_ttf", 128, 4);
        loadFont("fonts/Roboto-Bold.ttf", "font_playscreen_shuffling_ttf", 48, 4);
        loadFont("fonts/Roboto-Bold.ttf", "font_button_homeminor_ttf", 18, 1);



        assetManager.load("i18n/StringsBundle", I18NBundle.class);
        com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.a[] texturePackResolutions = {
                new com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.a(240, 400, "textures/1x"),
                new com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.a(480, 800, "textures/2x"),
                new com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.a(960, 1600, "textures/3x"),
                new com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.a(1440, 2400, "textures/4x")
        };
        // Resolves file names into one of the four texture folders listed above, picking the
        // folder by screen size.
        com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver textureResolver = new com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver(new com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver(), texturePackResolutions);
        // Atlas paths are resolved once, so the same strings serve both the load calls and the
        // skin's dependency descriptors and point to the same assets.
        String flowersTexturePack = textureResolver.a("flowers.pack").i();
        String gameTexturePack = textureResolver.a("flowerparade.pack").i();
        assetManager.load(flowersTexturePack, TextureAtlas.class);
        assetManager.load(gameTexturePack, TextureAtlas.class);
        assetManager.load("flowers.json", FlowerSets.class);
        assetManager.load("levels.json", Levels.class);

        // draw_pixel has no load call of its own here; it appears only in the skin's dependency
        // list.
        skinParameters.dependencies.a(new AssetDescriptor("draw_pixel", Texture.class));
        skinParameters.dependencies.a(new AssetDescriptor(flowersTexturePack, TextureAtlas.class));
        skinParameters.dependencies.a(new AssetDescriptor(gameTexturePack, TextureAtlas.class));
        // Queued last, after every font and the whole dependency list are in place.
        assetManager.load("skin.json", Skin.class, skinParameters);
    }

    /**
     * Queues one font under fileName, reading glyphs from sourceFile, and records it as a skin
     * dependency so dispose can later find it by type.
     */
    private void loadFont(String sourceFile, String fileName, int size, int borderSize) {
        FreetypeFontLoader.a fontParams = new FreetypeFontLoader.a();
        fontParams.a = sourceFile;
        fontParams.c.t = true;
        fontParams.c.u = Texture.a.Linear;
        fontParams.c.v = Texture.a.Linear;
        fontParams.c.size = size;
        fontParams.c.d = com.badlogic.gdx.graphics.Color.WHITE;
        fontParams.c.g = borderSize;
        fontParams.c.h = com.badlogic.gdx.graphics.Color.BLACK;
        assetManager.load(fileName, com.badlogic.gdx.graphics.g2d.BitmapFont.class, fontParams);
        skinParameters.dependencies.a(new AssetDescriptor(fileName, com.badlogic.gdx.graphics.g2d.BitmapFont.class));
    }

    /**
     * Like the other manager reads in this class, this only works after updateAssets has returned
     * true.
     */
    private FlowerSets getFlowerSets() {
        return assetManager.get("flowers.json", FlowerSets.class);
    }

    private Levels getLevels() {
        return assetManager.get("levels.json", Levels.class);
    }

    /**
     * Returns null instead of throwing for an index outside the list. With 5 levels, both -1 and 5
     * give null.
     */
    public Level getLevel(int levelIndex) {
        if (levelIndex >= 0 && levelIndex < getLevels().levels.size()) {
            return getLevels().levels.get(levelIndex);
        } else {
            return null;
        }
    }

    /**
     * Returns an empty string for an unknown variety; otherwise it returns one file picked
     * uniformly from that variety's list. An empty list makes nextInt throw.
     */
    public String pickRandomFile(String varietyName) {
        FlowerSet variety = getFlowerSets().getVariety(varietyName);
        if (variety == null) {
            return "";
        }
        return variety.files.get(random.nextInt(variety.files.size()));
    }

    /**
     * Both this and getFormattedText read the bundle loaded under i18n/StringsBundle; they differ
     * only in the argument type.
     */
    public String getFormattedString(String id, int arg) {
        return assetManager.get("i18n/StringsBundle", I18NBundle.class).a(id, arg);
    }

    public String getFormattedText(String id, String arg) {
        return assetManager.get("i18n/StringsBundle", I18NBundle.class).a(id, arg);
    }

    /**
     * Advances loading by one step of the manager and returns true once every queued asset, the
     * skin included, is loaded. Call it repeatedly until then.
     */
    public boolean updateAssets() {
        return assetManager.update();
    }

    public int getLevelCount() {
        return getLevels().levels.size();
    }

    /**
     * Looks one index past levelIndex. With 5 levels, passing 4 gives null and passing -1 gives
     * the first level.
     */
    public Level getNextLevel(int levelIndex) {
        levelIndex++;
        if (levelIndex >= 0 && levelIndex < getLevels().levels.size()) {
            return getLevels().levels.get(levelIndex);
        } else {
            return null;
        }
    }

    public String getString(String id) {
        return assetManager.get("i18n/StringsBundle", I18NBundle.class).a(id);
    }

    public Skin getSkin() {
        // Returns null only when assetManager is null.
        return assetManager == null ? null : assetManager.get("skin.json", Skin.class);
    }

    @Override
    public void dispose() {
        // getSkin().remove runs only for font dependencies; draw_pixel and the two atlases are skipped.
        // This loop must run before assetManager.dispose(), because getSkin reads from the manager.
        for (AssetDescriptor dependency : skinParameters.dependencies) {
            if (assetManager != null && dependency.type.equals(com.badlogic.gdx.graphics.g2d.BitmapFont.class)) {
                getSkin().remove(dependency.fileName, dependency.type);
            }
        }

        // Releases every managed asset. font was built outside the manager, so it gets its own
        // dispose call.
        assetManager.dispose();
        font.dispose();
    }
}
