/*
 * Chooses which stream of a program to play from a list of ElementPlayInfo entries.
 * removeEmptyUrls drops entries with an empty playUrl from the list it is given.
 * pickDefaultPlayInfo returns a single entry and may set isDefault on it, which changes the
 * caller's objects. Without H.265 support, a default H.264 entry wins, then the first H.264 entry.
 * Otherwise it takes the default entry when that entry has a URL, or else a fallback with a known
 * quality name.
 */
package app.player.url;

import com.tellato.xmedia.elements.ElementPlayInfo;
import com.zalsaro.common.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayInfoUtils {

    public static ArrayList<ElementPlayInfo> removeEmptyUrls(ArrayList<ElementPlayInfo> playInfoArrayList) {
        for (int i = 0; i < playInfoArrayList.size(); i++) {
            if (playInfoArrayList.get(i).playUrl.isEmpty()) {
                // After a removal the next entry shifts into index i, so i is stepped back to test
                // that entry too; for URLs "", "", "x" both blanks are removed.
                playInfoArrayList.remove(i);
                i--;
            }
        }
        return playInfoArrayList;
    }

    public static ElementPlayInfo pickDefaultPlayInfo(ArrayList<ElementPlayInfo> playInfoArrayList) {

        List<ElementPlayInfo> filtered = new ArrayList<>();
        if (!UserInfoUtils.isSupportH265()) {
            for (int i = 0; i < playInfoArrayList.size(); i++) {
                // This H.264 choice does not check playUrl, so an entry with an empty URL can be
                // returned here.
                if (playInfoArrayList.get(i).vcodec.equalsIgnoreCase("h264") && playInfoArrayList.get(i).isDefault) {
                    return playInfoArrayList.get(i);
                }
            }
            for (int i = 0; i < playInfoArrayList.size(); i++) {
                if (playInfoArrayList.get(i).vcodec.equalsIgnoreCase("h264")) {
                    playInfoArrayList.get(i).isDefault = true;
                    return playInfoArrayList.get(i);
                }
            }

        } else {
            filtered.addAll(playInfoArrayList);
        }

        // Without H.265 support, filtered is still empty at this point, so the whole list is
        // searched instead.
        if (filtered.size() == 0) {
            filtered.addAll(playInfoArrayList);
        }

        for (int i = 0; i < filtered.size(); i++) {
            if (filtered.get(i).isDefault) {
                if (!filtered.get(i).playUrl.isEmpty()) {
                    return filtered.get(i);
                } else {
                    // The default entry has no URL, so the first entry whose URL is not empty and
                    // not "lock" and whose quality name is listed below (in any case) becomes the
                    // new default. If no entry fits, later default entries are still tried, and
                    // null is returned at the end.
                    for (int j = 0; j < filtered.size(); j++) {
                        ElementPlayInfo playInfo = filtered.get(j);
                        if (!playInfo.playUrl.isEmpty() && !playInfo.playUrl.equalsIgnoreCase("lock")) {
                            switch (playInfo.qualityName.toUpperCase()) {
                                case "1080P":
                                case "1080I":
                                case "720P":
                                case "720I":
                                case "480P":
                                case "480I":
                                case "360P":
                                case "360I":
                                case "240P":
                                case "240I":
                                case "AUTO":
                                    playInfo.isDefault = true;
                                    return playInfo;
                                default:
                            }
                        }
                    }
                }
            }
        }

        return null;
    }
}
