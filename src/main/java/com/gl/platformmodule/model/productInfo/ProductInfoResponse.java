/*
 * Response listing the enabled products as ProductInfo entries.
 */
package com.gl.platformmodule.model.productInfo;

import java.util.List;

public class ProductInfoResponse {
    public List<ProductInfo> enabledProductList;
}
