/*
 * Holds one category grid cell: a CategoryGridType tag, an optional Category, a display name and
 * an int image resource id. All values are set and read through plain accessors, with no checks.
 */
package com.mitano.shiboat.entity;

import com.mitano.shiboat.constant.CategoryGridType;
import com.mitano.shiboat.entity.item.Category;

import java.io.Serializable;

public class CategoryGrid implements Serializable {
    /**
     * Nothing ties gridType to which other fields are filled, and setting one field never clears
     * another.
     */
    private CategoryGridType gridType;
    private Category category;
    private String name;
    /**
     * This is 0 until setImageRes is called, and the class never loads or checks it.
     */
    private int imageRes;

    public Category getCategory() {
        return category;
    }

    public CategoryGridType getGridType() {
        return gridType;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getName() {
        return name;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setGridType(CategoryGridType gridType) {
        this.gridType = gridType;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setName(String name) {
        this.name = name;
    }
}
