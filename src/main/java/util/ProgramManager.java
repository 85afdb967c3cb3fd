/*
 * A lazily created shared store of a flat program list, programs grouped by a string key, and
 * schedules by key. findCurrentProgram returns the first program in list order whose start and end
 * strings surround the current time, or null if none does.
 */
package util;

import android.annotation.SuppressLint;

import com.tellato.xmedia.elements.live.ElementVodScheduleInfo;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class ProgramManager {

    public static ProgramManager instance;

    public ArrayList<ElementVodScheduleInfo.ElementProgramInfo> programs = new ArrayList<>();

    public HashMap<String, ArrayList<ElementVodScheduleInfo.ElementProgramInfo>> programsByDate = new HashMap<>();

    public HashMap<String, ElementVodScheduleInfo> vodSchedules = new HashMap<>();


    public static ProgramManager getInstance() {
        if (instance == null) {
            instance = new ProgramManager();
        }
        return instance;
    }

    public ElementVodScheduleInfo.ElementProgramInfo findCurrentProgram() {

        ElementVodScheduleInfo.ElementProgramInfo program = null;
        String time = DurationFormatter.nowString();

        if (programs.size() > 0) {

            for (int i = 0; i < programs.size(); i++) {

                ElementVodScheduleInfo.ElementProgramInfo si = programs.get(i);
                // Adding ":00" extends the times so they can be compared with nowString's
                // yyyy-MM-dd HH:mm:ss string. The comparison is lexical, so it follows time order
                // only when the fields are zero-padded the same way.
                String star_s = si.date + " " + si.startTime + ":00";
                String stop_s = si.date + " " + si.endTime + ":00";

                // Between
                if (star_s.compareTo(time) <= 0 && stop_s.compareTo(time) >= 0) {
                    program = si;
                    break;
                }
            }
        }
        return program;
    }
}
