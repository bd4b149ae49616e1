/*
 * Three balance event names, each constant's value equal to its own name.
 */
package in.glg.rummy.CommonMethods;

/**
 * Names of the engine's balance events.
 */
public class StaticValues {
    public static final String BALANCE_UPDATE_CASH = "BALANCE_UPDATE_CASH";
    public static final String BALANCE_UPDATE_FUN_CHIPS = "BALANCE_UPDATE_FUN_CHIPS";
    public static final String BALANCE_UPDATE_LOYALTY = "BALANCE_UPDATE_LOYALTY";
}
