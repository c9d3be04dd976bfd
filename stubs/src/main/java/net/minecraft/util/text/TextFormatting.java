// Stand-in for Minecraft.
package net.minecraft.util.text;

public enum TextFormatting {
    /**
     * Holds only seven of Minecraft's formatting codes.
     */
    DARK_GRAY('8'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f'), BOLD('l');

    private final char code;

    TextFormatting(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
