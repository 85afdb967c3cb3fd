package com.zalsaro.mobile.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.xmedia.elements.ElementContentInfo.VideoInfo;
import com.tellato.xmedia.elements.ElementPlayInfo;
import com.zalsaro.mobile.R;

import java.util.List;

import player.model.SizeOption;
import player.model.SpeedOption;

/**
 * The rows of the phone player's settings (bottom sheet in portrait, dialog in full screen): one
 * adapter per section, the selected row highlighted, a tap on another row reported to the
 * section's listener.
 */
public class PlayerSettingAdapter {

    /**
     * One section of settings: subclasses give each row's label and what a pick does; the
     * highlight is kept here.
     */
    public abstract static class OptionAdapter<T> extends RecyclerView.Adapter<OptionAdapter.Holder> {

        public final List<T> items;
        public final Context context;
        public final boolean landscape;
        /**
         * Index into items of the highlighted row; it is not range-checked.
         */
        public int selectedPosition;

        public OptionAdapter(List<T> items, Context context, boolean landscape, int selectedPosition) {
            this.items = items;
            this.context = context;
            this.landscape = landscape;
            this.selectedPosition = selectedPosition;
        }

        public abstract String getLabel(T item);

        public abstract void onPicked(int position);

        /**
         * Only moves the highlight; onPicked is not called, so code can set the current choice
         * without reporting a pick.
         */
        public void setSelectedPosition(int position) {
            selectedPosition = position;
            // Every row is rebound so the previous row goes back to white.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Full screen (landscape) and portrait use different row layouts; both need a TextView
            // with id "type".
            int resId = landscape ? R.layout.item_player_setting_flow : R.layout.item_player_setting_portrait_flow;
            return new Holder(LayoutInflater.from(context).inflate(resId, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.label.setText(getLabel(items.get(position)));
            holder.label.setTextColor(context.getResources().getColor(
                    selectedPosition == position ? R.color.skin_color_tab_indicator : R.color.white));
            // position is captured at bind time; setSelectedPosition rebinds every row, so it
            // stays current after a pick.
            holder.label.setOnClickListener(v -> {
                // A tap on the row already chosen reports nothing.
                if (selectedPosition == position) {
                    return;
                }
                // The highlight moves before the listener runs, so a listener reading
                // selectedPosition sees the new row.
                setSelectedPosition(position);
                onPicked(position);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public final TextView label;

            public Holder(View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.type);
            }
        }
    }

    public static class QualityAdapter extends OptionAdapter<ElementPlayInfo> {
        public OnQualitySelectListener listener;

        public QualityAdapter(List<ElementPlayInfo> items, Context context, boolean landscape) {
            // The first quality starts highlighted.
            super(items, context, landscape, 0);
        }

        public void setListener(OnQualitySelectListener listener) {
            this.listener = listener;
        }

        @Override
        public String getLabel(ElementPlayInfo item) {
            return item.qualityName;
        }

        @Override
        public void onPicked(int position) {
            // A pick from the list is never a retry.
            if (listener != null) listener.onSelect(position, false);
        }

        public interface OnQualitySelectListener {
            void onSelect(int index, boolean retry);
        }
    }

    public static class SubtitlesAdapter extends OptionAdapter<VideoInfo> {
        public OnSubtitleSelectListener listener;

        public SubtitlesAdapter(List<VideoInfo> items, Context context, boolean landscape) {
            super(items, context, landscape, 0);
        }

        public void setListener(OnSubtitleSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public String getLabel(VideoInfo item) {
            // The language code is shown as it comes, without translation.
            return item.languageCode;
        }

        @Override
        public void onPicked(int position) {
            if (listener != null) listener.onClick(position);
        }

        public interface OnSubtitleSelectListener {
            void onClick(int index);
        }
    }

    public static class AudiosAdapter extends OptionAdapter<VideoInfo> {
        public OnAudioSelectListener listener;

        public AudiosAdapter(List<VideoInfo> items, Context context, boolean landscape) {
            super(items, context, landscape, 0);
        }

        public void setListener(OnAudioSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public String getLabel(VideoInfo item) {
            return item.description;
        }

        @Override
        public void onPicked(int position) {
            if (listener != null) listener.onClick(position);
        }

        public interface OnAudioSelectListener {
            void onClick(int index);
        }
    }

    public static class SizeAdapter extends OptionAdapter<SizeOption> {
        public OnSizeSelectListener listener;

        public SizeAdapter(List<SizeOption> items, Context context, boolean landscape) {
            super(items, context, landscape, 0);
        }

        public void setListener(OnSizeSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public String getLabel(SizeOption item) {
            return item.getLabel();
        }

        @Override
        public void onPicked(int position) {
            if (listener != null) listener.onClick(position);
        }

        public interface OnSizeSelectListener {
            void onClick(int index);
        }
    }

    public static class SpeedAdapter extends OptionAdapter<SpeedOption> {
        public OnSpeedSelectListener listener;

        // 1.0X, the second speed, is the rate playback starts at
        public SpeedAdapter(List<SpeedOption> items, Context context, boolean landscape) {
            super(items, context, landscape, 1);
        }

        public void setListener(OnSpeedSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public String getLabel(SpeedOption item) {
            return item.getLabel();
        }

        @Override
        public void onPicked(int position) {
            if (listener != null) listener.onClick(position);
        }

        public interface OnSpeedSelectListener {
            void onClick(int index);
        }
    }
}
