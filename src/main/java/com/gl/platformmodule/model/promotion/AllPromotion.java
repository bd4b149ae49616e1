/*
 * Promotion list, initialised empty so a new instance never starts with null.
 */
package com.gl.platformmodule.model.promotion;

import java.util.ArrayList;
import java.util.List;

public class AllPromotion {
    public List<PromotionData> promotions = new ArrayList<>();
}
