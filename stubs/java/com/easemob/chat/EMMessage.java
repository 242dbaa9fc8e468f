// Stand-in for the Easemob chat SDK 2.x message (com.easemob.chat.EMMessage): a text message of a
// single chat, as kept by the IM part of the backend stand-in.
package com.easemob.chat;

public class EMMessage {

    private final String from;
    private final String text;

    EMMessage(String from, String text) {
        this.from = from;
        this.text = text;
    }

    public String getFrom() {
        return from;
    }

    /** The text of the message's body. */
    public String getText() {
        return text;
    }
}
