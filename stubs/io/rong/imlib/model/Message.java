// Stand-in for RongCloud IM's Message: one received message of a conversation.
package io.rong.imlib.model;

public class Message {
    private final Conversation.ConversationType conversationType;
    private final String senderUserId;

    public Message(Conversation.ConversationType conversationType, String senderUserId) {
        this.conversationType = conversationType;
        this.senderUserId = senderUserId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getSenderUserId() {
        return senderUserId;
    }
}
