// Stand-in for the engine's ResolutionFileResolver: picks the folder of the largest resolution that
// fits the screen (the first one when none fits).
package com.badlogic.gdx.assets.loaders.resolvers;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.Gdx;

public class ResolutionFileResolver implements FileHandleResolver {
    public static class a {
        public final int portraitWidth;
        public final int portraitHeight;
        public final String folder;

        public a(int portraitWidth, int portraitHeight, String folder) {
            this.portraitWidth = portraitWidth;
            this.portraitHeight = portraitHeight;
            this.folder = folder;
        }
    }

    private final FileHandleResolver baseResolver;
    private final a[] resolutions;

    public ResolutionFileResolver(FileHandleResolver baseResolver, a... resolutions) {
        this.baseResolver = baseResolver;
        this.resolutions = resolutions;
    }

    @Override
    public FileHandle a(String fileName) {
        int width = Math.min(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        int height = Math.max(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        a best = resolutions[0];
        for (a resolution : resolutions) {
            if (width >= resolution.portraitWidth && height >= resolution.portraitHeight) best = resolution;
        }
        // There is no fallback here, unlike the engine, which uses the plain file name when the
        // folder's file does not exist.
        return baseResolver.a(best.folder + "/" + fileName);
    }
}
