package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

import java.util.List;

public class BrandListNewResult
{
    /**
     * Items reuse BrandListResult.Brand, so this payload follows that type's field mapping.
     */
    @c_2(a = "brand_list")
    private List<BrandListResult.Brand> brands;

    public List<BrandListResult.Brand> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandListResult.Brand> brands) {
        this.brands = brands;
    }
}
