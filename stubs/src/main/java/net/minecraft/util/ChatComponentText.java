package net.minecraft.util;

/** Host stand-in: a line of chat. */
public class ChatComponentText {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String func_150260_c() { // getUnformattedText
        return text;
    }
}
