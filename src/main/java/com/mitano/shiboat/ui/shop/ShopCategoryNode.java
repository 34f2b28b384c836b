/*
 * Serializable tree node for a shop category holding an id, a name and a nested child list, so a
 * whole subtree travels with the Intent.
 */
package com.mitano.shiboat.ui.shop;

import java.io.Serializable;
import java.util.List;

/**
 * A shop category with its sub-categories, passed to ShopCategoryActivity in an Intent.
 */
public class ShopCategoryNode implements Serializable {
    private int id;
    private String name;
    /**
     * Null until setChildren is called; each child is serialized along with its parent.
     */
    private List<ShopCategoryNode> children;

    public List<ShopCategoryNode> getChildren() {
        return children;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setChildren(List<ShopCategoryNode> children) {
        this.children = children;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
