/*
 * A lazily created shared store of schedule lists keyed by date string. findCurrentSchedule and
 * findNextSchedule both compare date-plus-time strings lexically against nowString's GMT+08 time.
 * Each scans the date's list in order and stops at the first match. A date missing from the map
 * gives null.
 */
package util;

import android.annotation.SuppressLint;

import com.tellato.xmedia.elements.live.ElementScheduleInfo;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class ScheduleManager {

    public static ScheduleManager instance;

    public HashMap<String, ArrayList<ElementScheduleInfo>> schedules = new HashMap<>();


    public static ScheduleManager getInstance() {
        if (instance == null) {
            instance = new ScheduleManager();
        }
        return instance;
    }

    public ElementScheduleInfo findCurrentSchedule(String date) {

        ElementScheduleInfo schedule = null;
        String time = DurationFormatter.nowString();

        if (schedules.containsKey(date)) {

            ArrayList<ElementScheduleInfo> list = schedules.get(date);

            for (int i=0;i<list.size();i++)
            {
                ElementScheduleInfo si = list.get(i);
                // No seconds are added, so a value such as "… 10:00" is a prefix of the current
                // time "… 10:00:xx" and sorts before it. The start therefore matches from the
                // first second, and the stop stops matching once that minute begins.
                String star_s = si.date + " "+si.startTime;
                String stop_s = si.date + " "+si.endTime;

                // Between
                if (star_s.compareTo(time) <= 0 && stop_s.compareTo(time) >= 0) {
                    schedule = si;
                    break;
                }

                // Started, ends past midnight
                if (star_s.compareTo(time) <= 0 && star_s.compareTo(stop_s) >= 0) {
                    if (i == list.size() - 1)// last
                    {
                        schedule = si;
                        break;
                    }
                }

                // Before first
                if (star_s.compareTo(time) >= 0 && stop_s.compareTo(time) >= 0 ) {
                    if (i == 0)// first
                    {
                        schedule = si;
                        break;
                    }
                }
            }
        }
        return schedule;
    }

    public HashMap<String, ArrayList<ElementScheduleInfo>> getSchedules() {
        return schedules;
    }

    // Next schedule when now falls between two schedules of the date
    public ElementScheduleInfo findNextSchedule(String date) {

        ElementScheduleInfo schedule = null;
        String time = DurationFormatter.nowString();

        if (schedules.containsKey(date)) {

            ElementScheduleInfo schedule_next = null;
            ArrayList<ElementScheduleInfo> list = schedules.get(date);

            for (int i=0;i<list.size();i++)
            {
                ElementScheduleInfo si = list.get(i);
                // On the last entry, schedule_next still points to that same entry. With a single
                // entry it stays null, and the empty start string sorts below any time, so nothing
                // matches.
                if(i < list.size() - 1) {
                    schedule_next = list.get(i + 1);
                }

                String stop_s = si.date + " "+si.endTime;
                String star_n_s = "";
                if(schedule_next !=null){
                    star_n_s = schedule_next.date + " "+schedule_next.startTime;
                }


                // In the gap before the next one
                if (stop_s.compareTo(time) <= 0 && star_n_s.compareTo(time) >= 0 ) {

                    schedule = schedule_next;
                    break;
                }

            }
        }
        return schedule;
    }
}
