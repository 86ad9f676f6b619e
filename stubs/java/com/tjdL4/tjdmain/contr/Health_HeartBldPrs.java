/*
 * Stand-in for the bracelet vendor's SDK (com.tjdL4.tjdmain), which no registry serves; it is not
 * the vendor's code. Live heart-rate and blood-pressure measurements on the simulated bracelet
 * (SimulatedBracelet); the listeners are called on the main thread (see Measurement).
 */
package com.tjdL4.tjdmain.contr;

import com.tjdL4.tjdmain.SimulatedBracelet;

public class Health_HeartBldPrs {

    private static Measurement heart;
    private static Measurement pressure;

    /** Measures the heart rate; the result is the bpm, e.g. "72". */
    public static void Get_HeartrateMeasureResult(HeartResultListener l) {
        heart = Measurement.start(SimulatedBracelet.HEART, l::OnErr, l::OnOpen, l::OnClose, l::OnData);
    }

    /** Measures the blood pressure; the result is "high/low", e.g. "120/80". */
    public static void Get_BldPrsMeasureResult(BldPrsResultListener l) {
        pressure = Measurement.start(SimulatedBracelet.PRESSURE, l::OnErr, l::OnOpen, l::OnClose, l::OnData);
    }

    public static void ForceClose_HeartrateMeasure() {
        Measurement.forceClose(heart);
    }

    public static void ForceClose_BldPrsMeasure() {
        Measurement.forceClose(pressure);
    }

    public interface HeartResultListener {
        void OnErr(String type, String status);

        void OnOpen(String status);

        void OnClose(String status);

        void OnData(String type, String data);
    }

    public interface BldPrsResultListener {
        void OnErr(String type, String status);

        void OnOpen(String status);

        void OnClose(String status);

        void OnData(String type, String data);
    }
}
