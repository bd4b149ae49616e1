/*
 * Holds the promotion content text that getPromotionContent parses.
 */
package com.gl.platformmodule.model.promotion;

public class PromotionContentResponse {
    public String promotionContent;
}
