/*
 * Stand-in for the bracelet vendor's SDK (com.tjdL4.tjdmain), which no registry serves; it is not
 * the vendor's code. One live measurement on the simulated bracelet (SimulatedBracelet), reported
 * on the main thread: OnOpen("OpenStart"), OnOpen("OpenOK"), then after the measuring time
 * OnData("ResultData", reading) or OnData("Fail", "") and OnClose("End"). Closing it early ends
 * the measuring and reports at once. A bracelet that is not connected gives
 * OnErr("Connect", "WrongConnection").
 */
package com.tjdL4.tjdmain.contr;

import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.SimulatedBracelet;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

final class Measurement {

    private static final int OPEN_MS = 300;
    private static final int MEASURE_MS = 2000;

    private final String kind;
    private final BiConsumer<String, String> err;
    private final Consumer<String> open;
    private final Consumer<String> close;
    private final BiConsumer<String, String> data;
    private final Runnable report = this::report;
    private boolean done;

    private Measurement(String kind, BiConsumer<String, String> err, Consumer<String> open,
                        Consumer<String> close, BiConsumer<String, String> data) {
        this.kind = kind;
        this.err = err;
        this.open = open;
        this.close = close;
        this.data = data;
    }

    /** kind is SimulatedBracelet.HEART, PRESSURE or OXYGEN. */
    static Measurement start(String kind, BiConsumer<String, String> err, Consumer<String> open,
                             Consumer<String> close, BiConsumer<String, String> data) {
        Measurement m = new Measurement(kind, err, open, close, data);
        if (L4M.Get_Connect_flag() != 2) {
            m.done = true;
            SimulatedBracelet.main().post(() -> err.accept("Connect", "WrongConnection"));
            return m;
        }
        SimulatedBracelet.main().post(() -> open.accept("OpenStart"));
        SimulatedBracelet.main().postDelayed(() -> {
            if (!m.done) {
                SimulatedBracelet.main().postDelayed(m.report, MEASURE_MS);
                open.accept("OpenOK");
            }
        }, OPEN_MS);
        return m;
    }

    /** Ends the measuring now and reports what was read. */
    static void forceClose(Measurement m) {
        if (m != null && !m.done) {
            SimulatedBracelet.main().removeCallbacks(m.report);
            SimulatedBracelet.main().post(m.report);
        }
    }

    private void report() {
        if (done) {
            return;
        }
        done = true;
        String reading = SimulatedBracelet.reading(kind);
        if (reading != null) {
            data.accept("ResultData", reading);
        } else {
            data.accept("Fail", "");
        }
        close.accept("End");
    }
}
