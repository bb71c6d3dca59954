/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import net.minecraftforge.fml.config.IConfigSpec;

/** Values hold their defaults until {@link #load} binds the spec to a TOML file. */
public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<ConfigValue<?>> values;
    private Path file;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(v -> v.spec = this);
    }

    /** Reads the file if it exists (missing, mistyped or out-of-range values take their defaults), then rewrites it. */
    public void load(Path file) {
        this.file = file;
        Map<String, Object> read = new HashMap<>();
        try {
            String section = "";
            for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
                line = line.strip();
                int eq = line.indexOf('=');
                if (line.startsWith("[")) section = line.substring(1, line.indexOf(']')).strip() + ".";
                else if (!line.startsWith("#") && eq > 0) read.put(section + line.substring(0, eq).strip().replace("\"", ""), new Toml(line.substring(eq + 1)).value());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (ConfigValue<?> v : values) v.load(read.get(v.path));
        save();
    }

    private void save() {
        if (file == null) return;
        Map<String, StringBuilder> sections = new LinkedHashMap<>();
        sections.put("", new StringBuilder());
        for (ConfigValue<?> v : values) {
            int dot = v.path.lastIndexOf('.');
            StringBuilder out = sections.computeIfAbsent(dot < 0 ? "" : v.path.substring(0, dot), s -> new StringBuilder("\n[" + s + "]\n"));
            if (v.comment != null) out.append("# ").append(v.comment.replace("\n", "\n# ")).append('\n');
            out.append(v.path.substring(dot + 1)).append(" = ").append(Toml.write(v.get())).append('\n');
        }
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.writeString(file, String.join("", sections.values()).strip() + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class BooleanValue extends ForgeConfigSpec.ConfigValue<Boolean> {
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder() {
        }
        public ForgeConfigSpec.Builder comment(String comment) {
            this.comment = comment;
            return this;
        }
        public ForgeConfigSpec.Builder push(String name) {
            path.add(name);
            // Any pending comment is dropped here, whereas Forge attaches it to the section being
            // pushed.
            comment = null;
            return this;
        }
        public ForgeConfigSpec.Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
        public ForgeConfigSpec.BooleanValue define(String name, boolean def) {
            return add(new BooleanValue(), name, def, o -> o instanceof Boolean ? o : null);
        }
        public ForgeConfigSpec.IntValue defineInRange(String name, int def, int min, int max) {
            // In this overload and the double one below, an out-of-range number falls back to the
            // default, whereas Forge's range check clamps it to the nearer bound.
            return add(new IntValue(), name, def, o -> o instanceof Long n && n >= min && n <= max ? n.intValue() : null);
        }
        public ForgeConfigSpec.DoubleValue defineInRange(String name, double def, double min, double max) {
            return add(new DoubleValue(), name, def, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }
        public <T> ForgeConfigSpec.ConfigValue<List<? extends T>> defineList(String name, List<? extends T> def, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), name, def, o -> o instanceof List<?> l && l.stream().allMatch(elementValidator) ? o : null);
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T def, Function<Object, Object> check) {
            value.path = String.join(".", path) + (path.isEmpty() ? "" : ".") + name;
            value.comment = comment;
            value.def = value.value = def;
            value.check = check;
            comment = null;
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        String path;
        String comment;
        T def;
        T value;
        /** The value read from the file as a T, or null when it is unusable. */
        Function<Object, Object> check;
        ForgeConfigSpec spec;

        @SuppressWarnings("unchecked")
        void load(Object read) {
            Object checked = read == null ? null : check.apply(read);
            value = checked != null ? (T) checked : def;
        }

        public T get() { return value; }
        public void set(T value) { this.value = value; }
        /** Writes the whole spec's file (nothing while the spec is not loaded). */
        public void save() {
            if (spec != null) spec.save();
        }
    }

    public static class DoubleValue extends ForgeConfigSpec.ConfigValue<Double> {
    }

    public static class IntValue extends ForgeConfigSpec.ConfigValue<Integer> {
    }

    /** One TOML value: true/false, a number, a "string" or a [list]; anything else is returned as its text. */
    private static final class Toml {
        private final String text;
        private int pos;

        Toml(String text) { this.text = text; }

        static String write(Object v) {
            if (v instanceof String s) return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
            if (v instanceof List<?> l) return l.stream().map(Toml::write).toList().toString();
            return String.valueOf(v);
        }

        private char next() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
            return pos < text.length() && text.charAt(pos) != '#' ? text.charAt(pos) : ']';
        }

        Object value() {
            char c = next();
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                for (pos++; next() != ']'; ) {
                    list.add(value());
                    if (next() == ',') pos++;
                }
                pos++;
                return list;
            }
            StringBuilder s = new StringBuilder();
            if (c == '"') {
                for (pos++; pos < text.length() && text.charAt(pos) != '"'; pos++) {
                    // A backslash keeps the next character as it stands, so \n reads as n, unlike
                    // TOML, where escapes such as \n are decoded.
                    if (text.charAt(pos) == '\\') pos++;
                    s.append(text.charAt(pos));
                }
                pos++;
                return s.toString();
            }
            for (; pos < text.length() && ",]# \t".indexOf(text.charAt(pos)) < 0; pos++) s.append(text.charAt(pos));
            String word = s.toString().replace("_", "");
            if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
            try {
                // TOML reads hexadecimal, octal and binary integers, inf and nan as numbers, but
                // here they fail both parses and come back as text.
                return word.matches("[+-]?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
            } catch (NumberFormatException e) {
                return word;
            }
        }
    }
}
