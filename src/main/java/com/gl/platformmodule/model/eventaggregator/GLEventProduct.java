/*
 * Fixed set of product identifiers that events can be attributed to.
 */
package com.gl.platformmodule.model.eventaggregator;

public enum GLEventProduct {Container, Rummy, Poker, Fantasy, Ludo}
