/*
 * Stand-in for AllenVersionChecker, which the registry does not serve: downloadOnly hands out a
 * DownloadBuilder that shows the app's update dialog and downloads the new package when the user
 * confirms (see DownloadBuilder). cancelAllMission stops every mission started.
 */
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import java.util.ArrayList;
import java.util.List;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private final List<DownloadBuilder> missions = new ArrayList<>();

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** A mission that offers the download of uiData's URL without asking a server first. */
    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }

    /** Closes the dialogs of every mission started and stops their downloads. */
    public void cancelAllMission() {
        for (DownloadBuilder mission : new ArrayList<>(missions)) {
            mission.cancel();
        }
        missions.clear();
    }

    /** Called by DownloadBuilder.executeMission. */
    public void addMission(DownloadBuilder mission) {
        if (!missions.contains(mission)) {
            missions.add(mission);
        }
    }

    /** Called by DownloadBuilder.destory. */
    public void removeMission(DownloadBuilder mission) {
        missions.remove(mission);
    }
}
