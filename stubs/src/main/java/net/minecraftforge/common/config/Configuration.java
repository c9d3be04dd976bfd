// Stand-in for Forge.
package net.minecraftforge.common.config;

import java.io.*;
import java.nio.file.*;
import java.util.*;

/** "T:name=value" lines in one "general {" block; categories are not kept apart. */
public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    private final File file;
    private final Map<String, String> values = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        try {
            for (String line : file.exists() ? Files.readAllLines(file.toPath()) : new ArrayList<String>()) {
                String[] entry = line.trim().split("=", 2);
                if (entry.length == 2) values.put(entry[0], entry[1].trim());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The comment argument is dropped; Forge keeps it and writes it into the file.
     */
    public float getFloat(String name, String category, float defaultValue, float min, float max, String comment) {
        try {
            return Math.max(min, Math.min(max, Float.parseFloat(get("S:" + name, defaultValue))));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public int getInt(String name, String category, int defaultValue, int min, int max, String comment) {
        try {
            return Math.max(min, Math.min(max, Integer.parseInt(get("I:" + name, defaultValue))));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private String get(String key, Object defaultValue) {
        changed |= values.putIfAbsent(key, String.valueOf(defaultValue)) == null;
        return values.get(key);
    }

    public boolean hasChanged() { return changed; }

    public void save() {
        List<String> lines = new ArrayList<>();
        lines.add(CATEGORY_GENERAL + " {");
        values.forEach((key, value) -> lines.add("    " + key + "=" + value));
        lines.add("}");
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), lines);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
