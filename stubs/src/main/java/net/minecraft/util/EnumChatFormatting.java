package net.minecraft.util;

/** Host stand-in: chat formatting codes. */
public enum EnumChatFormatting {
    /**
     * Only five of the host's formatting codes are defined here.
     */
    AQUA('b'), GRAY('7'), GREEN('a'), ITALIC('o'), RED('c');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
