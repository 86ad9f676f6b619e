/*
 * Stand-in for the bracelet vendor's SDK (com.tjdL4.tjdmain), which no registry serves; it is not
 * the vendor's code. An alarm as the simulated bracelet (SimulatedBracelet) keeps it.
 */
package com.tjdL4.tjdmain.contr;

public class AlarmClock {

    /** One of the bracelet's five alarms. */
    public static class AlarmClockData {
        /** Slot 0..4. */
        public int clockId_int;
        /** 1 on, 0 off. */
        public int clock_switch;
        public int hours;
        public int minutes;
        /** Remind-later minutes, 0 for none. */
        public int interval;
        /** Bit i = day i (Sunday = bit 0 .. Saturday = bit 6); bit 7 set = never repeats. */
        public int week;
        /** Index 0..6 Sunday..Saturday, 7 never; 1 = set. */
        public byte[] weeks;
    }
}
