/*
 * Maps the assistant_details columns one to one; createdAt is primitive because its column is NOT
 * NULL.
 */
package entity;

/**
 * One assistant_details row.
 */
public final class AssistantDetails {

    public Long id;
    public String assistantId;
    public String name;
    public String instruction;
    public String model;
    public String description;
    public long createdAt;

}
