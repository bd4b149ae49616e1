/*
 * Empty final class: declares no members and holds no state.
 */
package com.calvitor.rummy;

public final class ApplicationMain_ComponentTreeDeps {
}
