/*
 * Binds a list of channel entries to RecyclerView rows that show an icon, the channel name and a
 * program name, and reports row taps through OnItemClickListener2. A full bind loads the icon,
 * looks up the program through the ScheduleManager and ProgramManager singletons, and then shows
 * the name of the todayProgram entry that is airing now. A bind with payloads refreshes only the
 * program text. scheduleId and currentProgramName are adapter-wide fields that each full bind
 * resets and copies into that row's click listener, so the listener keeps the values from the bind
 * that created it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.tellato.xmedia.elements.ElementContentInfo;
import com.tellato.xmedia.elements.live.ElementScheduleInfo;
import com.tellato.xmedia.elements.live.ElementVodScheduleInfo;
import com.zalsaro.mobile.R;

import java.util.ArrayList;
import java.util.List;

import util.ImageLoader;
import util.Logger;
import util.ProgramManager;
import util.ScheduleManager;
import util.TimeFormatter;

public class ChannelAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {

    public static final String TAG = "b";
    public ArrayList<ElementContentInfo> channels = new ArrayList<>();
    public Context context;
    public OnItemClickListener2 itemClickListener;
    /**
     * Scratch state for the bind in progress, not per row; the value handed to bindClickListener
     * is what a later click on that row reports.
     */
    public String scheduleId = "";
    public String currentProgramName;


    /**
     * Keeps the caller's list itself, not a copy, so changes to that list show once the caller
     * notifies the adapter.
     */
    public ChannelAdapter(ArrayList<ElementContentInfo> appCompatActivity, Context context) {
        this.channels = appCompatActivity;
        this.context = context;
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView channelName;
        public TextView programName;

       public ChannelViewHolder(View view) {
            super(view);
           this.icon = (ImageView) view.findViewById(R.id.channel_icon);
           this.channelName = (TextView) view.findViewById(R.id.channel_name);
           this.programName = (TextView) view.findViewById(R.id.channel_program_name);
       }
    }

    public interface OnItemClickListener2 {
        /**
         * scheduleId is empty when no schedule was found, and currentProgramName is null when no
         * todayProgram entry covers the current time.
         */
        void onItemClick(View view, ElementContentInfo channelInfo, String scheduleId, String currentProgramName);
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout root's params apply.
        return new ChannelViewHolder(LayoutInflater.from(this.context).inflate(R.layout.ts_channel_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder channelViewHolder, int i) {
        ElementContentInfo contentInfo = this.channels.get(i);
        // Both are reset before any lookup so that a row without a schedule or an airing program
        // does not inherit the previous row's values.
        this.scheduleId = "";
        this.currentProgramName = null;
        if (contentInfo != null) {
            ImageLoader.getInstance().loadWithPlaceholder(channelViewHolder.icon, contentInfo.poster, R.drawable.default_poster_274x154, this.context);
            channelViewHolder.channelName.setText(contentInfo.channelName);
            // For "default" channels the text comes from the channel's schedule: the one airing
            // now, else the next one, else empty. Only this branch records a schedule id, and type
            // must be non-null.
            if (contentInfo.type.equals("default")) {
                if (ScheduleManager.getInstance().getSchedules() != null && ScheduleManager.getInstance().getSchedules().get(contentInfo.channelId) != null) {
                    ElementScheduleInfo scheduleInfo = ScheduleManager.getInstance().findCurrentSchedule(contentInfo.channelId);
                    if (scheduleInfo != null) {
                        channelViewHolder.programName.setText(scheduleInfo.scheduleName);
                        this.scheduleId = scheduleInfo.scheduleId;
                    } else {
                        ElementScheduleInfo scheduleInfo1 = ScheduleManager.getInstance().findNextSchedule(contentInfo.channelId);
                        if (scheduleInfo1 != null) {
                            channelViewHolder.programName.setText(scheduleInfo1.scheduleName);
                            this.scheduleId = scheduleInfo1.scheduleId;
                        } else {
                            channelViewHolder.programName.setText("");
                        }
                    }
                } else {
                    channelViewHolder.programName.setText("");
                }
            } else {
                // Other channel types first show the ProgramManager's current program, which is
                // not looked up by channel, and then let the channel's current or next schedule
                // override it. If neither schedule exists, the name set just above stays.
                ElementVodScheduleInfo.ElementProgramInfo elementProgramInfo = ProgramManager.getInstance().findCurrentProgram();
                if (elementProgramInfo != null) {
                    channelViewHolder.programName.setText(elementProgramInfo.childContentInfo.name);
                } else {
                    channelViewHolder.programName.setText("");
                }
                if (ScheduleManager.getInstance().getSchedules() != null && ScheduleManager.getInstance().getSchedules().get(contentInfo.channelId) != null) {
                    ElementScheduleInfo scheduleInfo = ScheduleManager.getInstance().findCurrentSchedule(contentInfo.channelId);
                    if (scheduleInfo != null) {
                        channelViewHolder.programName.setText(scheduleInfo.scheduleName);
                    } else {
                        ElementScheduleInfo nextSchedule = ScheduleManager.getInstance().findNextSchedule(contentInfo.channelId);
                        if (nextSchedule != null) {
                            channelViewHolder.programName.setText(nextSchedule.scheduleName);
                        }
                    }
                }
            }
        }
        ArrayList<ElementScheduleInfo> program = contentInfo.todayProgram;
        // the program airing right now becomes the displayed name
        for (int j = 0; j < program.size(); j++) {
            // Each entry is tested against the current time by its start and end. If several
            // entries overlap the current time, the last match in the list wins; with no match,
            // currentProgramName stays null.
            boolean isWithin = TimeFormatter.isNowBetween(program.get(j).startTime, program.get(j).endTime);
            if (isWithin) {
                currentProgramName = program.get(j).scheduleName;
            }
        }
        // The position is read at bind time and captured along with both values. A later click
        // looks up whatever item then sits at that index in channels.
        this.bindClickListener(channelViewHolder, channelViewHolder.getLayoutPosition(), this.scheduleId, this.currentProgramName);
        // This replaces the text set by the schedule lookup above, so the row ends up showing the
        // todayProgram match, or nothing when there was none.
        channelViewHolder.programName.setText(this.currentProgramName);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder channelViewHolder, int i, List<Object> list) {
        // An empty payload list asks for a full rebind. Any payload refreshes only the program
        // text and leaves the icon, the channel name and the click listener as they were last
        // bound.
        if (list.isEmpty()) {
            onBindViewHolder(channelViewHolder, i);
            return;
        }
        ElementContentInfo contentInfo = this.channels.get(i);
        if (contentInfo != null) {
            // Unlike the full bind, this path neither resets scheduleId nor rebinds the click
            // listener, so a tap still reports the values captured at the last full bind.
            if (contentInfo.type.equals("default")) {
                if (ScheduleManager.getInstance().getSchedules() != null && ScheduleManager.getInstance().getSchedules().get(contentInfo.channelId) != null) {
                    ElementScheduleInfo scheduleInfo = ScheduleManager.getInstance().findCurrentSchedule(contentInfo.channelId);
                    if (scheduleInfo != null) {
                        channelViewHolder.programName.setText(scheduleInfo.scheduleName);
                        this.scheduleId = scheduleInfo.scheduleId;
                    } else {
                        ElementScheduleInfo scheduleInfo1 = ScheduleManager.getInstance().findNextSchedule(contentInfo.channelId);
                        if (scheduleInfo1 != null) {
                            channelViewHolder.programName.setText(scheduleInfo1.scheduleName);
                            this.scheduleId = scheduleInfo1.scheduleId;
                        } else {
                            channelViewHolder.programName.setText("");
                        }
                    }
                } else {
                    // Logs the payloads when the channel has no schedule entry, before the text is
                    // cleared.
                    Logger.debug(TAG,"payloads :"+list +"==> ");
                    channelViewHolder.programName.setText("");
                }
            } else {
                ElementVodScheduleInfo.ElementProgramInfo elementProgramInfo = ProgramManager.getInstance().findCurrentProgram();
                if (elementProgramInfo != null) {
                    channelViewHolder.programName.setText(elementProgramInfo.childContentInfo.name);
                } else {
                    channelViewHolder.programName.setText("");
                }
                if (ScheduleManager.getInstance().getSchedules() != null && ScheduleManager.getInstance().getSchedules().get(contentInfo.channelId) != null) {
                    ElementScheduleInfo scheduleInfo = ScheduleManager.getInstance().findCurrentSchedule(contentInfo.channelId);
                    if (scheduleInfo != null) {
                        channelViewHolder.programName.setText(scheduleInfo.scheduleName);

                    } else {
                        ElementScheduleInfo nextSchedule = ScheduleManager.getInstance().findNextSchedule(contentInfo.channelId);
                        if (nextSchedule != null) {
                            channelViewHolder.programName.setText(nextSchedule.scheduleName);
                        }
                    }
                }
            }
        }
    }

    public void setOnMyItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }


    /**
     * Replaces any listener already on the row's itemView. At click time nothing happens while no
     * listener is registered, or when the captured index is no longer below the list size.
     */
    public final void bindClickListener(final ChannelViewHolder channelViewHolder, final int i, final String scheduleId, final String currentProgramName) {
        channelViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ChannelAdapter.this.itemClickListener != null && i < ChannelAdapter.this.channels.size()) {
                    ChannelAdapter.this.itemClickListener.onItemClick(view, (ElementContentInfo) ChannelAdapter.this.channels.get(i), scheduleId, currentProgramName);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return this.channels != null ? this.channels.size() : 0;
    }

}
