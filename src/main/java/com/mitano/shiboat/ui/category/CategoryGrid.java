/*
 * Models one row of the right-hand category grid. gridType decides which other field matters: Top
 * rows carry the whole SubCategoryResult, Title rows a second-level category, and Grid rows a
 * third-level category, while the rest stay null. The right adapter uses which fields are set to
 * choose what a tap opens.
 */
package com.mitano.shiboat.ui.category;

import com.mitano.shiboat.bean.SubCategoryResult;
import com.mitano.shiboat.constant.CategoryGridType;

import java.io.Serializable;

public class CategoryGrid implements Serializable {

    /**
     * Its raw value gives the adapter's view type, and the span lookup reads it to choose the cell
     * width.
     */
    private CategoryGridType gridType;

    private SubCategoryResult.SecondCategory secondCategory;

    private SubCategoryResult.ThirdCategory thirdCategory;

    private SubCategoryResult subCategoryResult;

    public CategoryGridType getGridType() {
        return gridType;
    }

    public SubCategoryResult.SecondCategory getSecondCategory() {
        return secondCategory;
    }

    public SubCategoryResult getSubCategoryResult() {
        return subCategoryResult;
    }

    public SubCategoryResult.ThirdCategory getThirdCategory() {
        return thirdCategory;
    }

    public void setGridType(CategoryGridType gridType) {
        this.gridType = gridType;
    }

    public void setSecondCategory(SubCategoryResult.SecondCategory secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSubCategoryResult(SubCategoryResult subCategoryResult) {
        this.subCategoryResult = subCategoryResult;
    }

    public void setThirdCategory(SubCategoryResult.ThirdCategory thirdCategory) {
        this.thirdCategory = thirdCategory;
    }
}
