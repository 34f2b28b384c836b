/*
 * Gson target wrapping the brand_list array, with BrandListResult.Brand as the item type. A
 * missing key leaves brands null.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandListNewResult
{
    @SerializedName("brand_list")
    private List<BrandListResult.Brand> brands;

    public List<BrandListResult.Brand> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandListResult.Brand> brands) {
        this.brands = brands;
    }
}
