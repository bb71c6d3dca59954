/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    /**
     * %d counts as an argument here; Minecraft takes only %s and %%, and shows a template with any
     * other as plain text.
     */
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    /** Literal text when args is null, else a translation key with its arguments. */
    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }
    /** Formats and styles change nothing: text is only recorded, never drawn (see Style). */
    public MutableComponent m_130940_(ChatFormatting format) {
        return this;
    }
    public MutableComponent m_130944_(ChatFormatting... formats) {
        return this;
    }
    public MutableComponent m_130938_(java.util.function.UnaryOperator<Style> change) {
        return this;
    }
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }
    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.m_237113_(text));
    }
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text, args);
        copy.siblings.addAll(siblings);
        return copy;
    }
    public String getString() {
        StringBuilder out = new StringBuilder(args == null ? text : translate());
        for (Component sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }
    private String translate() {
        Matcher m = ARG.matcher(Language.getInstance().getOrDefault(text));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            if (m.group(2).equals("%")) {
                m.appendReplacement(out, "%");
                continue;
            }
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            // A missing argument keeps its placeholder; Minecraft shows the whole template
            // unformatted instead.
            Object arg = index < args.length ? args[index] : m.group();
            m.appendReplacement(out, Matcher.quoteReplacement(arg instanceof Component c ? c.getString() : String.valueOf(arg)));
        }
        return m.appendTail(out).toString();
    }
}
