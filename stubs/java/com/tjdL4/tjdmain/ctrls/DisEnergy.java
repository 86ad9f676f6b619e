/*
 * Stand-in for the bracelet vendor's SDK (com.tjdL4.tjdmain), which no registry serves; it is not
 * the vendor's code. Turns a step count into distance and energy with a fixed stride.
 */
package com.tjdL4.tjdmain.ctrls;

import java.util.Locale;

public class DisEnergy {

    private static final double STRIDE_M = 0.7;
    private static final double KCAL_PER_STEP = 0.04;

    private static String distance = "0.00";
    private static String energy = "0.000";

    /** Computes what the two getters return; a count that is not a number counts as 0. */
    public static synchronized void Calculate_Distance_energy(String steps) {
        int n;
        try {
            n = Integer.parseInt(steps.trim());
        } catch (RuntimeException e) {
            n = 0;
        }
        distance = String.format(Locale.US, "%.2f", n * STRIDE_M / 1000);
        energy = String.format(Locale.US, "%.3f", n * KCAL_PER_STEP);
    }

    /** Distance of the last count in km, e.g. "0.70" for 1000 steps. */
    public static synchronized String Calc_Distance_change() {
        return distance;
    }

    /** Energy of the last count in kcal, e.g. "40.000" for 1000 steps. */
    public static synchronized String get_Calc_energy_kcal() {
        return energy;
    }
}
