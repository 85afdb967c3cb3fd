/*
 * Turns server play-URL records into player PlayUrlInfo objects, drops entries with an empty URL,
 * and picks the entry to play first. toPlayUrls copies each field across and then passes the list
 * through filterEmptyUrls. pickDefaultUrl then works on such a list and may set isDefault on one
 * of its entries.
 */
package app.permission;

import com.zalsaro.common.bean.PlayAuthData;

import java.util.ArrayList;
import java.util.List;

public class PlayUrlFilter {
    /**
     * Removes entries from the list it is given and returns that same list. For example, with URLs
     * ["a","","","b"], index 1 is removed and then checked again, which removes the second "" and
     * leaves ["a","b"].
     */
    public static ArrayList<player.model.PlayUrlInfo> filterEmptyUrls(ArrayList<player.model.PlayUrlInfo> playUrlInfos) {
        for (int i = 0; i < playUrlInfos.size(); i++) {
            if (playUrlInfos.get(i).playUrl.isEmpty()) {
                playUrlInfos.remove(i);
                // stay on this index, the next element has moved into it
                i--;
            }
        }
        return playUrlInfos;
    }

    /**
     * Fields are copied unchanged, so the result keeps the source order minus any entry whose
     * playUrl is empty.
     */
    public static ArrayList<player.model.PlayUrlInfo> toPlayUrls(List<PlayAuthData.PlayUrl> dataPlayUrls) {
        ArrayList<player.model.PlayUrlInfo> playUrlInfos = new ArrayList<>();
        for (PlayAuthData.PlayUrl dataPlayUrl : dataPlayUrls) {
            player.model.PlayUrlInfo playUrlInfo = new player.model.PlayUrlInfo();
            playUrlInfo.isDefault = dataPlayUrl.isDefault();
            playUrlInfo.qualityName = dataPlayUrl.getQualityName();
            playUrlInfo.playUrl = dataPlayUrl.getPlayUrl();
            playUrlInfo.timeShiftUrl = dataPlayUrl.getTimeShiftUrl();
            playUrlInfo.codec = (dataPlayUrl.getCodec());
            playUrlInfos.add(playUrlInfo);
        }
        return filterEmptyUrls(playUrlInfos);
    }

    /**
     * Returns the first isDefault entry whose URL is non-empty. If no entry is flagged, the result
     * is null even when usable URLs exist.
     */
    public static player.model.PlayUrlInfo pickDefaultUrl(ArrayList<player.model.PlayUrlInfo> infolist) {
        List<player.model.PlayUrlInfo> list = new ArrayList<>();
        list.addAll(infolist);
        if (list.size() == 0) {
            list.addAll(infolist);
        }
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isDefault) {
                continue;
            }
            if (!list.get(i).playUrl.isEmpty()) {
                return list.get(i);
            }
            // The flagged entry has an empty URL, so this scans every entry for the first one with
            // a real URL (not "lock" in any case) and a known quality. If none is found, the outer
            // loop moves on to the next flagged entry.
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).playUrl.isEmpty()
                        || list.get(j).playUrl.equalsIgnoreCase("lock")) {
                    continue;
                }
                // Upper-casing lets "720p" or "auto" match. Names outside this list, such as "4K",
                // are never chosen here.
                switch (list.get(j).qualityName.toUpperCase()) {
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
                        // The copy holds the same objects as infolist, so the caller sees this
                        // flag. For example, [{720P,"u1",false},{AUTO,"",true}] returns the 720P
                        // entry and sets its isDefault to true.
                        list.get(j).isDefault = true;
                        return list.get(j);
                    default:
                        break;
                }
            }
        }
        return null;
    }
}
