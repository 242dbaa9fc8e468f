// Stand-in for the Easemob chat SDK 2.x message (com.easemob.chat.EMMessage): a text message of a
// single chat, as kept by the IM part of the backend stand-in.
package com.easemob.chat;

public class EMMessage {

    private final String from;
    private final String to;
    private final String text;
    private final long msgTime;

    EMMessage(String from, String to, String text, long msgTime) {
        this.from = from;
        this.to = to;
        this.text = text;
        this.msgTime = msgTime;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** The text of the message's body. */
    public String getText() {
        return text;
    }
}
