/*
 * Stand-in for the bracelet vendor's SDK (com.tjdL4.tjdmain), which no registry serves; it is not
 * the vendor's code. The SDK's classes answer the app from a plainly simulated bracelet, and this
 * class is that bracelet: it holds what the device measures (set by a run or a test through the
 * public setters below) and what the app writes to it (alarms, language, pushed messages).
 *
 * Threads, as the app needs them: connection states arrive as broadcasts on the main thread;
 * scans and live measurements call back on the main thread; command replies and history records
 * come from a background "link" thread, one command at a time, as a Bluetooth link delivers them.
 */
package com.tjdL4.tjdmain;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tjdL4.tjdmain.contr.AlarmClock;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SimulatedBracelet {

    /** Advertised name (one the app's scan filter lets through) and MAC of the bracelet. */
    public static final String NAME = "W3";
    public static final String MAC = "E0:B3:5A:00:00:01";

    /** History kinds, as the SDK names them to its listener. */
    public static final String STEPS = "PEDO_TIME_HISTORY";
    public static final String HEART = "HEART_HISTORY";
    public static final String PRESSURE = "BLDPRESS_HISTORY";
    public static final String OXYGEN = "BLDOXY_HISTORY";
    public static final String SLEEP = "SLEEP_TIME_HISTORY";

    /** Time of one command on the link, gap between two history records, connect time. */
    static final int LINK_MS = 50;
    static final int RECORD_MS = 25;
    static final int CONNECT_MS = 500;

    private static final ExecutorService LINK = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "bracelet-link");
        t.setDaemon(true);
        return t;
    });
    private static Handler main;
    private static Context context;

    private static int battery;
    private static int heartRate;
    private static int systolic;
    private static int diastolic;
    private static int oxygen;
    private static String language;
    private static final Map<String, List<String[]>> history = new HashMap<>();
    private static final List<String> shown = new ArrayList<>();
    private static final AlarmClock.AlarmClockData[] alarms = new AlarmClock.AlarmClockData[5];

    static {
        resetDevice();
    }

    private SimulatedBracelet() {
    }

    // ----------------------------------------------------------------- for runs and tests

    /**
     * Back to a fresh bracelet, out of range of any connection: battery 80 %, heart rate 72,
     * blood pressure 120/80, SpO2 98 %, no history, no messages, five alarms off at 07:00 that
     * never repeat. Also drops the SDK's connection, scan and listeners.
     */
    public static void reset() {
        resetDevice();
        L4M.reset();
        Dev.reset();
    }

    private static synchronized void resetDevice() {
        battery = 80;
        heartRate = 72;
        systolic = 120;
        diastolic = 80;
        oxygen = 98;
        language = null;
        history.clear();
        shown.clear();
        for (int i = 0; i < alarms.length; i++) {
            AlarmClock.AlarmClockData a = new AlarmClock.AlarmClockData();
            a.clockId_int = i;
            a.hours = 7;
            a.week = 0x80;
            a.weeks = new byte[]{0, 0, 0, 0, 0, 0, 0, 1};
            alarms[i] = a;
        }
    }

    public static synchronized void setBattery(int percent) {
        battery = percent;
    }

    /** What the next live heart-rate measurement reads; 0 makes it fail. */
    public static synchronized void setHeartRate(int bpm) {
        heartRate = bpm;
    }

    /** What the next blood-pressure measurement reads; 0 makes it fail. */
    public static synchronized void setBloodPressure(int high, int low) {
        systolic = high;
        diastolic = low;
    }

    /** What the next SpO2 measurement reads; 0 makes it fail. */
    public static synchronized void setBloodOxygen(int percent) {
        oxygen = percent;
    }

    /** Stored history. Times are "yyyy-MM-dd HH:mm:ss". */
    public static void addSteps(String time, int steps) {
        record(STEPS, time, String.valueOf(steps));
    }

    public static void addHeartRate(String time, int bpm) {
        record(HEART, time, String.valueOf(bpm));
    }

    public static void addBloodPressure(String time, int high, int low) {
        record(PRESSURE, time, String.valueOf(high), String.valueOf(low));
    }

    public static void addBloodOxygen(String time, int percent) {
        record(OXYGEN, time, String.valueOf(percent));
    }

    /**
     * A sleep state that holds from this time until the next sleep record: 0 awake, 1 light,
     * 2 deep. A night belongs to the day it ends on (records from 12:00 the day before to 12:00).
     */
    public static void addSleep(String time, int state) {
        record(SLEEP, time, String.valueOf(state));
    }

    public static synchronized void clearHistory() {
        history.clear();
    }

    public static synchronized int battery() {
        return battery;
    }

    /** Language the app set, or null. */
    public static synchronized String language() {
        return language;
    }

    /** Messages pushed to the bracelet, oldest first, as "app|title|text". */
    public static synchronized List<String> shownMessages() {
        return new ArrayList<>(shown);
    }

    // ------------------------------------------------- used by the stand-in's SDK classes

    /**
     * Sends one command over the link. A connected bracelet answers after the link time; one that
     * is not connected never does, and onTimeout (if any) runs when timeoutMs has passed.
     */
    public static void send(int timeoutMs, Runnable answer, Runnable onTimeout) {
        LINK.execute(() -> {
            boolean linked = L4M.Get_Connect_flag() == 2;
            pause(linked ? LINK_MS : timeoutMs);
            if (linked) {
                answer.run();
            } else if (onTimeout != null) {
                onTimeout.run();
            }
        });
    }

    /** A reply to the listener set with L4M.SetResultListener. */
    public static void reply(String type, String data, Object obj) {
        L4M.BTResultListenr l = L4M.resultListener;
        if (l != null) {
            l.On_Result(type, data, obj);
        }
    }

    /**
     * Sends a history to the listener set with L4M.SetResultToDBListener, one record per call
     * ("[index,time,value...]", Index 1..Total), or one call with Total 0 when there is none.
     * dayOffset picks the day (today minus dayOffset) for steps and sleep; -1 sends everything.
     */
    public static void sendHistory(String kind, int dayOffset) {
        List<String[]> records = records(kind, dayOffset);
        L4M.BTResultToDBListenr l = L4M.dbListener;
        if (l == null) {
            return;
        }
        if (records.isEmpty()) {
            l.On_ProgressResult(kind, 0, 0, "", null);
            return;
        }
        for (int i = 0; i < records.size(); i++) {
            StringBuilder s = new StringBuilder("[").append(i + 1);
            for (String part : records.get(i)) {
                s.append(',').append(part);
            }
            l.On_ProgressResult(kind, records.size(), i + 1, s.append(']').toString(), null);
            pause(RECORD_MS);
        }
    }

    /** Current reading of a live measurement ("72", "120/80", "98"), or null when it fails. */
    public static synchronized String reading(String kind) {
        switch (kind) {
            case HEART:
                return heartRate > 0 ? String.valueOf(heartRate) : null;
            case PRESSURE:
                return systolic > 0 && diastolic > 0 ? systolic + "/" + diastolic : null;
            default:
                return oxygen > 0 ? String.valueOf(oxygen) : null;
        }
    }

    public static synchronized void setLanguage(String lang) {
        language = lang;
    }

    /** A copy of the alarm in slot id (0..4). */
    public static synchronized AlarmClock.AlarmClockData alarm(int id) {
        return copy(alarms[id]);
    }

    /** Keeps a copy of the alarm in its slot; false when the slot does not exist. */
    public static synchronized boolean storeAlarm(AlarmClock.AlarmClockData a) {
        if (a == null || a.clockId_int < 0 || a.clockId_int >= alarms.length) {
            return false;
        }
        alarms[a.clockId_int] = copy(a);
        return true;
    }

    public static synchronized void show(String app, String title, String text) {
        shown.add(app + "|" + title + "|" + text);
    }

    /** Handler of the main thread. */
    public static synchronized Handler main() {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }

    // ----------------------------------------------------------------------- internals

    /** Keeps the application context the SDK broadcasts with. */
    static synchronized void attach(Context c) {
        if (c != null) {
            context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        }
    }

    /** Broadcasts a connection state ("Connecting", "BT_BLE_Connected", "close") to the app. */
    static void broadcast(String state) {
        Context c;
        synchronized (SimulatedBracelet.class) {
            c = context;
        }
        if (c != null) {
            c.sendBroadcast(new Intent(L4M.ACTION_TO_UI).setPackage(c.getPackageName())
                    .putExtra(L4M.EXTRA_TYPE, "BTState").putExtra(L4M.EXTRA_DATA, state));
        }
    }

    private static synchronized void record(String kind, String time, String... values) {
        String[] r = new String[values.length + 1];
        r[0] = time;
        System.arraycopy(values, 0, r, 1, values.length);
        List<String[]> list = history.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            history.put(kind, list);
        }
        list.add(r);
    }

    private static synchronized List<String[]> records(String kind, int dayOffset) {
        List<String[]> out = new ArrayList<>();
        List<String[]> list = history.get(kind);
        if (list != null) {
            String from = "";
            String to = "\uffff";
            if (dayOffset >= 0 && SLEEP.equals(kind)) {
                from = day(dayOffset + 1) + " 12:00:00";
                to = day(dayOffset) + " 12:00:00";
            } else if (dayOffset >= 0) {
                from = day(dayOffset) + " 00:00:00";
                to = day(dayOffset - 1) + " 00:00:00";
            }
            for (String[] r : list) {
                if (r[0].compareTo(from) >= 0 && r[0].compareTo(to) < 0) {
                    out.add(r);
                }
            }
        }
        Collections.sort(out, (a, b) -> a[0].compareTo(b[0]));
        return out;
    }

    /** "yyyy-MM-dd" of today minus dayOffset days. */
    private static String day(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -dayOffset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private static AlarmClock.AlarmClockData copy(AlarmClock.AlarmClockData a) {
        AlarmClock.AlarmClockData c = new AlarmClock.AlarmClockData();
        c.clockId_int = a.clockId_int;
        c.clock_switch = a.clock_switch;
        c.hours = a.hours;
        c.minutes = a.minutes;
        c.interval = a.interval;
        c.week = a.week;
        c.weeks = a.weeks == null ? null : a.weeks.clone();
        return c;
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
