package entity;

/**
 * One thread_details row: a message of an assistant thread.
 */
public final class ThreadDetails {

    /**
     * templateId and createdAt are primitives because their columns are NOT NULL.
     */
    public Long id;
    public String threadId;
    public String assistantId;
    public int templateId;
    public String message;
    public long createdAt;

}
