/*
 * Describes one part: a name, an integer type code and a PartItemsResponse holding its content
 * lists.
 */
package com.renvodex.reyada.engine.business.items.response;

public class MainNewsPartResponse {

    private String part_name;
    /**
     * Plain int, so an unset type reads as 0; the class attaches no meaning to its values.
     */
    private int part_type;
    private PartItemsResponse items;

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public int getPart_type() {
        return part_type;
    }

    public void setPart_type(int part_type) {
        this.part_type = part_type;
    }

    public PartItemsResponse getItems() {
        return items;
    }

    public void setItems(PartItemsResponse items) {
        this.items = items;
    }
}
