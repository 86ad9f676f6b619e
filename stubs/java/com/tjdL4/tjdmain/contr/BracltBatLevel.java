/*
 * Stand-in for the bracelet vendor's SDK (com.tjdL4.tjdmain), which no registry serves; it is not
 * the vendor's code. The battery level the simulated bracelet (SimulatedBracelet) reports.
 */
package com.tjdL4.tjdmain.contr;

public class BracltBatLevel {

    /** Reply object of L4Command.BatLevel. */
    public static class BatLevel {
        /** 0..100 %. */
        public int batlevel;
    }
}
