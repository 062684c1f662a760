package model;

/**
 * One template: the writing kind shown in the list and its id, which picks the form.
 */
public final class TemplateItem {

    public String topic;
    /**
     * id is also the index into ai_gen_type_list that gave topic.
     */
    public int id;

}
