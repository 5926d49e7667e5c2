// Stand-in for the engine's FileHandle: an internal file read from the app's assets, or a plain
// file.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHandle {
    protected final AssetManager assets;
    protected final String path;
    protected final File file;

    public FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path.replace('\\', '/').replaceAll("^/+|/+$", "");
        this.file = null;
    }

    public FileHandle(File file) {
        this.assets = null;
        this.path = file.getPath().replace('\\', '/');
        this.file = file;
    }

    public FileHandle child(String name) {
        String childPath = path.isEmpty() ? name : path + "/" + name;
        return file == null ? new FileHandle(assets, childPath) : new FileHandle(new File(file, name));
    }

    public FileHandle parent() {
        int slash = path.lastIndexOf('/');
        String parentPath = slash < 0 ? "" : path.substring(0, slash);
        return file == null ? new FileHandle(assets, parentPath) : new FileHandle(file.getAbsoluteFile().getParentFile());
    }

    /** The children of a folder; none for a file. */
    public FileHandle[] c() {
        String[] names;
        if (file != null) {
            names = file.list();
        } else {
            try {
                names = assets.list(path);
            } catch (IOException e) {
                names = null;
            }
        }
        if (names == null) return new FileHandle[0];
        FileHandle[] children = new FileHandle[names.length];
        for (int n = 0; n < names.length; n++) children[n] = child(names[n]);
        return children;
    }

    /** Asked of plain files only. */
    public boolean exists() {
        // An internal asset always gives false here, unlike the engine, whose internal handles
        // check the app's assets.
        return file != null && file.exists();
    }

    public String j() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String i() {
        return path;
    }

    public InputStream read() {
        try {
            return file != null ? new FileInputStream(file) : assets.open(path);
        } catch (IOException e) {
            throw new RuntimeException("File not found: " + path, e);
        }
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + path, e);
        }
    }

    public OutputStream write() {
        // Throws a plain RuntimeException where the engine throws GdxRuntimeException, so a catch
        // of that type misses it.
        if (file == null) throw new RuntimeException("Cannot write an internal file: " + path);
        try {
            File parentDir = file.getAbsoluteFile().getParentFile();
            parentDir.mkdirs();
            return new FileOutputStream(file);
        } catch (IOException e) {
            throw new RuntimeException("Error writing file: " + path, e);
        }
    }

    @Override
    public String toString() {
        return path;
    }
}
