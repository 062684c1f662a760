package model;

/**
 * One history row: a generated text with its subject, stamped with the date and time it was made.
 */
public final class HistoryItem {

    public Long id;
    public Long userId;
    public String threadId;
    /**
     * type is primitive because its column is NOT NULL; the date and time stay text.
     */
    public int type;
    public String subject;
    public String msgResult;
    public String createdDate;
    public String createdTime;

}
