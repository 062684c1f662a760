package chatmodel;

/**
 * Body of ChatApi.postMessage: a user message for the assistant in one thread.
 */
public final class MessageRequest {

    public String threadId;
    public String assistantId;
    public String message;

    /**
     * Arguments are stored as given; none is checked for null.
     */
    public MessageRequest(String threadId, String assistantId, String message) {
        this.threadId = threadId;
        this.assistantId = assistantId;
        this.message = message;
    }
}
