/*
 * Stand-in for the bracelet vendor's SDK (com.tjdL4.tjdmain), which no registry serves; it is not
 * the vendor's code. Commands to the simulated bracelet (SimulatedBracelet). Each goes over the
 * link one at a time and is answered from the link thread: a command given a listener answers that
 * listener (the alarm commands share one), the others answer the listener set with
 * L4M.SetResultListener, and history goes to the one set with L4M.SetResultToDBListener. A bracelet
 * that is not connected answers ("ERROR","TIMEOUT") when the timeout has passed.
 */
package com.tjdL4.tjdmain.contr;

import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.SimulatedBracelet;

public class L4Command {

    private static final int TIMEOUT_MS = 3000;

    /** Listener of the alarm commands; AlarmClockGet(null) keeps the one given before. */
    private static volatile L4M.BTResultListenr alarmListener;

    /** Sets the bracelet's language to Chinese; answers ("SetLanguage","OK"). */
    public static void LanguageZH() {
        SimulatedBracelet.send(TIMEOUT_MS, () -> {
            SimulatedBracelet.setLanguage("zh");
            SimulatedBracelet.reply("SetLanguage", "OK", null);
        }, L4Command::timedOut);
    }

    /** Step history of the day dayOffset days before today. */
    public static void CommPedoTime(int dayOffset, int timeoutMs) {
        SimulatedBracelet.send(timeoutMs, () -> SimulatedBracelet.sendHistory(SimulatedBracelet.STEPS, dayOffset),
                L4Command::timedOut);
    }

    /** Sleep history of the night that ended dayOffset days before today. */
    public static void CommSleepTime(int dayOffset, int timeoutMs) {
        SimulatedBracelet.send(timeoutMs, () -> SimulatedBracelet.sendHistory(SimulatedBracelet.SLEEP, dayOffset),
                L4Command::timedOut);
    }

    public static void GetHeart1() {
        SimulatedBracelet.send(TIMEOUT_MS, () -> SimulatedBracelet.sendHistory(SimulatedBracelet.HEART, -1),
                L4Command::timedOut);
    }

    public static void GetBloodPrs() {
        SimulatedBracelet.send(TIMEOUT_MS, () -> SimulatedBracelet.sendHistory(SimulatedBracelet.PRESSURE, -1),
                L4Command::timedOut);
    }

    public static void GetBldOxyGen() {
        SimulatedBracelet.send(TIMEOUT_MS, () -> SimulatedBracelet.sendHistory(SimulatedBracelet.OXYGEN, -1),
                L4Command::timedOut);
    }

    /** Answers the listener ("GetBatLevel","Data",BracltBatLevel.BatLevel). */
    public static void BatLevel(L4M.BTResultListenr listener) {
        SimulatedBracelet.send(TIMEOUT_MS, () -> {
            BracltBatLevel.BatLevel level = new BracltBatLevel.BatLevel();
            level.batlevel = SimulatedBracelet.battery();
            listener.On_Result("GetBatLevel", "Data", level);
        }, () -> listener.On_Result("ERROR", "TIMEOUT", null));
    }

    /** Answers ("GetAlarmClock","Data",AlarmClockData) once for each of the five alarms. */
    public static void AlarmClockGet(L4M.BTResultListenr listener) {
        if (listener != null) {
            alarmListener = listener;
        }
        SimulatedBracelet.send(TIMEOUT_MS, () -> {
            for (int i = 0; i < 5; i++) {
                alarm("GetAlarmClock", "Data", SimulatedBracelet.alarm(i));
            }
        }, () -> alarm("ERROR", "TIMEOUT", null));
    }

    /** Stores the alarm in its slot; answers ("SetAlarmClock","OK") to the alarm listener. */
    public static void AlarmClockSet(AlarmClock.AlarmClockData data) {
        SimulatedBracelet.send(TIMEOUT_MS, () -> {
            if (SimulatedBracelet.storeAlarm(data)) {
                alarm("SetAlarmClock", "OK", null);
            }
        }, () -> alarm("ERROR", "TIMEOUT", null));
    }

    /** Shows a message on the bracelet: type 1 QQ, 2 WeChat. */
    public static void SendPushContent(int type, String title, String content) {
        String app = type == 1 ? "QQ" : type == 2 ? "WeChat" : "App" + type;
        SimulatedBracelet.send(TIMEOUT_MS, () -> SimulatedBracelet.show(app, title, content), null);
    }

    /** Shows a text message on the bracelet. */
    public static void SendSMSInstruction(String sender, String text) {
        SimulatedBracelet.send(TIMEOUT_MS, () -> SimulatedBracelet.show("SMS", sender, text), null);
    }

    private static void timedOut() {
        SimulatedBracelet.reply("ERROR", "TIMEOUT", null);
    }

    private static void alarm(String type, String data, Object obj) {
        L4M.BTResultListenr l = alarmListener;
        if (l != null) {
            l.On_Result(type, data, obj);
        }
    }
}
