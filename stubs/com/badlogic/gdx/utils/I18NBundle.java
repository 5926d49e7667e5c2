// Stand-in for the engine's I18NBundle: texts by key, with {0}-style arguments.
package com.badlogic.gdx.utils;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;

public class I18NBundle {
    private final Properties texts;

    public I18NBundle(Properties texts) {
        this.texts = texts;
    }

    public String a(String key) {
        String text = texts.getProperty(key);
        if (text == null) throw new MissingResourceException("No text for " + key, "I18NBundle", key);
        return text;
    }

    public String a(String key, Object... args) {
        // Formats with the root locale, not the bundle's own locale.
        return new MessageFormat(a(key), Locale.ROOT).format(args);
    }
}
