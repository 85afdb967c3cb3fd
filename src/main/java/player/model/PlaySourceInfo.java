/*
 * Holds the choices a player offers. The constructor builds fixed lists of scale and speed
 * options, and play infos, the video list and the language videos are set later through setters.
 * setLanguageVideos makes sure a non-empty language list starts with an entry labelled with the
 * default-language string.
 */
package player.model;

import android.content.Context;

import com.tellato.xmedia.elements.ElementContentInfo.VideoInfo;
import com.tellato.xmedia.elements.ElementPlayInfo;
import com.zalsaro.mobile.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PlaySourceInfo {

    public List<SizeOption> scaleOptions;
    public List<SpeedOption> speedOptions;

    /**
     * The Context is kept twice: weakly here for getContext(), and strongly in the context field
     * that setLanguageVideos uses.
     */
    public WeakReference<Context> contextRef;
    public List<ElementPlayInfo> playInfos;

    public List<VideoInfo> videoList;


    public List<VideoInfo> languageVideos;
    public Context context;

    public PlaySourceInfo(Context activity) {
        this.contextRef = new WeakReference<>(activity);
        scaleOptions = new ArrayList<>();
        this.context = activity;

        // Scale modes 0, 1, 4 and 5 are passed to SizeOption unchanged, and the order of the adds
        // is the order callers see.
        SizeOption sizeOption1 = new SizeOption(activity.getString(R.string.dialog_original), 0);
        scaleOptions.add(sizeOption1);

        SizeOption sizeOption2 = new SizeOption(activity.getString(R.string.dialog_full_screen), 1);
        scaleOptions.add(sizeOption2);

        SizeOption sizeOption3 = new SizeOption("16:9", 4);
        scaleOptions.add(sizeOption3);

        SizeOption sizeOption4 = new SizeOption("4:3", 5);
        scaleOptions.add(sizeOption4);

        speedOptions =new ArrayList<>();
        // Each label matches its playback factor, with 1.0 as normal speed.
        SpeedOption speedOption1 = new SpeedOption("0.5X", 0.5f);
        speedOptions.add(speedOption1);

        SpeedOption speedOption2 = new SpeedOption("1.0X", 1.0f);
        speedOptions.add(speedOption2);

        SpeedOption speedOption3 = new SpeedOption("1.5X", 1.5f);
        speedOptions.add(speedOption3);

        SpeedOption speedOption4 = new SpeedOption("2.0X", 2.0f);
        speedOptions.add(speedOption4);
    }



    public List<VideoInfo> getLanguageVideos() {
        return languageVideos;
    }

    public final Context getContext() {
        return contextRef.get();
    }

    public List<ElementPlayInfo> getPlayInfos() {
        return playInfos;
    }

    public List<SizeOption> getScaleOptions() {
        return scaleOptions;
    }

    public List<SpeedOption> getSpeedOptions() {
        return speedOptions;
    }

    public List<VideoInfo> getVideoList() {
        return videoList;
    }

    /**
     * If the first entry's languageCode differs from the default string, an entry with an empty
     * url and the default code is put at index 0 of the caller's own list. For example, [en, fr]
     * becomes [default, en, fr], while [default, en] stays as it is. A null or empty list is
     * stored unchanged. The list must accept add, or add throws.
     */
    public  void setLanguageVideos(List<VideoInfo> languageVideos) {
        if( languageVideos != null && languageVideos.size() > 0) {

            String code = languageVideos.get(0).languageCode;
            Context ct = this.context;
            if (!code.equals(ct.getString(R.string.dialog_default))) {
                VideoInfo v = new VideoInfo();
                v.url = "";
                v.languageCode = getContext().getString(R.string.dialog_default);
                languageVideos.add(0, v);
            }
        }

        this.languageVideos = languageVideos;
    }

    public void setPlayInfos(List<ElementPlayInfo> playInfos) {
        this.playInfos = playInfos;
    }

    public void setVideoList(List<VideoInfo> videoList) {
        this.videoList = videoList;
    }
}
