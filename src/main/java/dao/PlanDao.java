package dao;

/**
 * The plan_details DAO as the database lists it; AssistantDao implements it.
 */
public interface PlanDao {
}
