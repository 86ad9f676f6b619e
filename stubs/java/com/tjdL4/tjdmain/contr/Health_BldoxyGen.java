/*
 * Stand-in for the bracelet vendor's SDK (com.tjdL4.tjdmain), which no registry serves; it is not
 * the vendor's code. Live SpO2 measurement on the simulated bracelet (SimulatedBracelet); the
 * listener is called on the main thread (see Measurement).
 */
package com.tjdL4.tjdmain.contr;

import com.tjdL4.tjdmain.SimulatedBracelet;

public class Health_BldoxyGen {

    /** Measures SpO2; the result is the percentage, e.g. "98". */
    public static void Get_BldOxyGenMeasureResult(BldOxyGenListener l) {
        Measurement.start(SimulatedBracelet.OXYGEN, l::OnErr, l::OnOpen, l::OnClose, l::OnData);
    }

    public interface BldOxyGenListener {
        void OnErr(String type, String status);

        void OnOpen(String status);

        void OnClose(String status);

        void OnData(String type, String data);
    }
}
