/*
 * Builds a portrait bottom-sheet dialog of player settings and fills five horizontal rows
 * (quality, subtitles, audios, size, speed) from a PlaySourceInfo. The constructor inflates the
 * layout, binds the views and wires dismissal. setSettingData then gives each row that has data an
 * adapter. Each adapter's click listener marks the choice on the matching adapter of the
 * PlayerSettingDialog stored by setSettingDialog, and reports it to the SettingListener.
 * setStreamType has to run before setSettingData for live streams to lose the speed row.
 */
package app.player.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pay.BottomDialog;

import com.tellato.xmedia.elements.ElementPlayInfo;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.adapter.PlayerSettingAdapter.AudiosAdapter;
import com.zalsaro.mobile.mobile.adapter.PlayerSettingAdapter.QualityAdapter;
import com.zalsaro.mobile.mobile.adapter.PlayerSettingAdapter.SizeAdapter;
import com.zalsaro.mobile.mobile.adapter.PlayerSettingAdapter.SpeedAdapter;
import com.zalsaro.mobile.mobile.adapter.PlayerSettingAdapter.SubtitlesAdapter;
import com.zalsaro.mobile.mobile.widget.dialogs.setting.PlayerSettingDialog;

import player.model.PlaySourceInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdapterHolder {

  public BottomDialog dialog;
  public FrameLayout  qualityParentFrame;
  public RecyclerView qualityRecycler;
  public View qualityParent;
  public RecyclerView audiosRecycler;
  public View audiosParent;
  public RecyclerView subtitlesRecycler;
  public View subtitlesParent;
  public RecyclerView sizeRecycler;
  public View sizeParent;
  public RecyclerView speedRecycler;
  public View speedParent;
  public PlayerSettingDialog settingDialog;
  public SettingListener listener;
  /**
   * Held weakly so the rows do not keep the Context alive; contextRef.get() can return null once
   * the Context is collected.
   */
  public WeakReference<Context> contextRef;
  public PlaySourceInfo settingData;
  /**
   * Set only by setStreamType and read once, in setSettingData, to decide whether the speed row is
   * built.
   */
  public boolean isLiveStream;

  /**
   * These helpers read the fields when called, so the click lambdas built in setSettingData use a
   * dialog or listener set after that call, not the value at build time.
   */
  public static PlayerSettingDialog getSettingDialog(AdapterHolder holder) {
    return holder.settingDialog;
  }

  public static SettingListener getListener(AdapterHolder holder) {
    return holder.listener;
  }

  public QualityAdapter qualityAdapter;

  public SubtitlesAdapter subtitlesAdapter;

  public AudiosAdapter audiosAdapter;

  public SizeAdapter sizeAdapter;

  public SpeedAdapter speedAdapter;

  /**
   * initDialog uses its argument directly, so it can run before contextRef is set; the Context is
   * then kept weakly for building adapters later.
   */
  public AdapterHolder(Context dialog) {
    initDialog(dialog);
    contextRef = new WeakReference<>(dialog);
  }

  private void onParentClick(View v) {
    dismiss();
  }

  private void onCancelClick(View v) {
    dismiss();
  }


  public void setSettingDialog(PlayerSettingDialog settingDialog) {
    this.settingDialog = settingDialog;
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  public QualityAdapter getQualityAdapter() {
    return qualityAdapter;
  }

  public AudiosAdapter getAudiosAdapter() {
    return audiosAdapter;
  }

  public SubtitlesAdapter getSubtitlesAdapter() {
    return subtitlesAdapter;
  }

  public SizeAdapter getSizeAdapter() {
    return sizeAdapter;
  }

  public SpeedAdapter getSpeedAdapter() {
    return speedAdapter;
  }

  //portrait
  public final void initDialog(Context context) {
    // bindViews must run on this view before the listener below, which needs qualityParentFrame to
    // be assigned.
    View commentInputView = LayoutInflater.from(context)
        .inflate(R.layout.dialog_player_portrait_setting, null);
    bindViews(commentInputView);
    dialog = new BottomDialog(context, commentInputView, R.style.commonDialog);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);

    // Taps on the outer parent_view frame dismiss the dialog, on top of the outside-touch cancel
    // enabled above.
    qualityParentFrame.setOnClickListener(this::onParentClick);
  }

  /**
   * Only rows whose lists are non-null are rebuilt. The quality, size and speed rows are only ever
   * made visible here, never hidden, so with empty lists they keep whatever visibility they
   * already had.
   */
  public void setSettingData(PlaySourceInfo data) {
    this.settingData = data;
    if (settingData.getPlayInfos() != null && settingData.getPlayInfos().size() > 0) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      qualityRecycler.setLayoutManager(layoutManager);
      // Filtered copy of the play infos, and click positions from the quality adapter index this
      // list, not data.getPlayInfos(). Entries with an empty playUrl are dropped, and without H265
      // support only vcodec h264 (any case) is kept. Example: [h264, h265, H264 with empty url]
      // gives two entries with H265 support and one without.
      List<ElementPlayInfo> supportList = new ArrayList<>();

      for (int i = 0; i < data.getPlayInfos().size(); i++) {
        ElementPlayInfo elementPlayInfo = data.getPlayInfos().get(i);
        if (!elementPlayInfo.playUrl.isEmpty()) {
          if (UserInfoUtils.isSupportH265()) {
            supportList.add(data.getPlayInfos().get(i));
          } else {
            if (elementPlayInfo.vcodec.equalsIgnoreCase("h264")) {
              supportList.add(data.getPlayInfos().get(i));
            }
          }
        }
      }
      qualityAdapter = new QualityAdapter(supportList, contextRef.get(), false);
      qualityAdapter.setListener((position, isChecked) -> {
        // The selection is marked on the settingDialog's adapter, not on the qualityAdapter built
        // here; setSettingDialog and setListener must have been called before the first tap.
        getSettingDialog(this).getQualityAdapter().setSelectedPosition(position);
        getListener(this).onPlayInfoSelected(supportList.get(position), isChecked, position);
      });
      qualityRecycler.setAdapter(qualityAdapter);
      qualityParent.setVisibility(View.VISIBLE);
    }

    // A non-null but empty list still gets an adapter, and its row is set to GONE.
    if (data.getLanguageVideos() != null) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      subtitlesRecycler.setLayoutManager(layoutManager);
      subtitlesAdapter = new SubtitlesAdapter(data.getLanguageVideos(), contextRef.get(), false);
      subtitlesAdapter.setListener(position -> {
        getSettingDialog(this).getSubtitlesAdapter().setSelectedPosition(position);
        getListener(this).onVideoChanged(data.getLanguageVideos().get(position));
      });
      subtitlesRecycler.setAdapter(subtitlesAdapter);
      if (data.getLanguageVideos().size() > 0) {
        subtitlesParent.setVisibility(View.VISIBLE);
      } else {
        subtitlesParent.setVisibility(View.GONE);
      }
    }

    if (data.getVideoList() != null) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      audiosRecycler.setLayoutManager(layoutManager);
      audiosAdapter = new AudiosAdapter(data.getVideoList(), contextRef.get(),  false);
      audiosAdapter.setListener(position -> {
        getSettingDialog(this).getAudiosAdapter().setSelectedPosition(position);
        getListener(this).onVideoSelected(data.getVideoList().get(position));
      });
      audiosRecycler.setAdapter(audiosAdapter);

      if (data.getVideoList().size() > 0) {
        audiosParent.setVisibility(View.VISIBLE);
      } else {
        audiosParent.setVisibility(View.GONE);
      }
    }

    if (data.getScaleOptions() != null && data.getScaleOptions().size() > 0) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      sizeRecycler.setLayoutManager(layoutManager);
      sizeAdapter = new SizeAdapter(data.getScaleOptions(), contextRef.get(),   false);
      sizeAdapter.setListener(position -> {
        getSettingDialog(this).getSizeAdapter().setSelectedPosition(position);
        getListener(this).onQualityChanged(data.getScaleOptions().get(position).getMode());
      });
      sizeRecycler.setAdapter(sizeAdapter);
      sizeParent.setVisibility(View.VISIBLE);

    }

    // Live and time-shift streams never get a speed row; isLiveStream reflects the last
    // setStreamType call made before this one.
    if (!isLiveStream &&data.getSpeedOptions() != null && data.getSpeedOptions().size() > 0) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      speedRecycler.setLayoutManager(layoutManager);
      speedAdapter = new SpeedAdapter(data.getSpeedOptions(), contextRef.get(), false);
      speedAdapter.setListener(position -> {
        getSettingDialog(this).getSpeedAdapter().setSelectedPosition(position);
        getListener(this).onSpeedChanged(data.getSpeedOptions().get(position).getSpeed());
      });
      speedRecycler.setAdapter(speedAdapter);
      speedParent.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Looks up each row's recycler and container by id. The cancel view must exist in the layout,
   * since it gets a dismiss listener here.
   */
  public final void bindViews(View contentView) {
    qualityParentFrame = contentView.findViewById(R.id.parent_view);
    qualityRecycler = contentView.findViewById(R.id.quality_recycler_view);
    qualityParent = contentView.findViewById(R.id.quality_parent);

    audiosRecycler = contentView.findViewById(R.id.audios_recycler_view);
    audiosParent = contentView.findViewById(R.id.audios_parent);

    subtitlesRecycler = contentView.findViewById(R.id.subtitles_recycler_view);
    subtitlesParent = contentView.findViewById(R.id.subtitles_parent);

    sizeRecycler = contentView.findViewById(R.id.size_recycler_view);
    sizeParent = contentView.findViewById(R.id.size_parent);

    speedRecycler = contentView.findViewById(R.id.speed_recycler_view);
    speedParent = contentView.findViewById(R.id.speed_parent);

    View cancelView = contentView.findViewById(R.id.cancel);
    cancelView.setOnClickListener(this::onCancelClick);
  }

  /**
   * Returns the trackSn of the first video list entry, or an empty string when no data was set or
   * the list is null or empty.
   */
  public String getTrackSn() {
    String sn = "";
    if (settingData != null) {
      if (settingData.getVideoList() != null && settingData.getVideoList().size() != 0) {
        sn = settingData.getVideoList().get(0).trackSn;
      }
    }
    return sn;
  }

  public void setListener(SettingListener listener) {
    this.listener = listener;
  }

  public void setStreamType(String type) {
    // Exact, case-sensitive match: only LIVE or TIME SHIFT set it true, and any other value, null
    // included, sets it false.
    isLiveStream = "LIVE".equals(type) || "TIME SHIFT".equals(type);
  }

  public void show() {
    if (dialog != null) {
      // Does nothing when the dialog is already showing, so repeated calls do not touch the window
      // flags again.
      if (!dialog.isShowing()) {
        // show without taking focus, then make the window focusable again
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
      }
    }
  }

}
