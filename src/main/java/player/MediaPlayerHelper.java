package player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Ascii;
import com.zalsaro.download.VideoInfo;
import com.zalsaro.mobile.R;

import app.download.DownloadCacheManager;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Helpers for building media sources and selecting tracks.
 */
public class MediaPlayerHelper {

  /**
   * Gets audio formats.
   *
   * @param player the player
   * @return the audio formats
   */
  public static Format[] getAudioFormats(SimpleExoPlayer player) {
    // Collects every audio track in every group of the current track groups, in group order and
    // then track order. The variable name says video, but only formats whose sample MIME type is
    // audio are added.
    List<Format> videoFormats = new ArrayList<>();
    TrackGroupArray trackGroupArray = player.getCurrentTrackGroups() ;
    for (int i = 0; i < trackGroupArray.length; i++) {
      TrackGroup trackGroup = trackGroupArray.get(i);
      for (int j = 0; j < trackGroup.length; j++) {
        Format format = trackGroup.getFormat(j);
        if (MimeTypes.isAudio(format.sampleMimeType)) {
          videoFormats.add(format);
        }
      }
    }
    // An empty array, never null, is returned when no audio track is present, so callers can index
    // it once they check its length.
    return videoFormats.toArray(new Format[0]);
  }


  /**
   * Gets audio format.
   *
   * @param player the player
   * @return the audio format
   */
  public static Format getAudioFormat(SimpleExoPlayer player) {
    return player.getAudioFormat();
  }


  /**
   * Builds the online variant only; it is the same as buildMediaSource with isOffline false.
   */
  public static MediaSource createMediaSource2(final String url,
                                              Context context,
                                               String cookie,
                                               String encryptionType,
                                               DefaultDrmSessionManager drmSessionManager) {
    return buildMediaSource(url, context, cookie, encryptionType, drmSessionManager, false);
  }

  /**
   * Generate MediaSource based on the url content to control which Type to construct
   * @param  context context
   *
   * @param drmSessionManager the drm session manager
   * @return media source
   */
  public static MediaSource buildMediaSource(final String url,
                                            Context context,
                                            final String cookie ,
                                            String encryptionType,
                                            DefaultDrmSessionManager drmSessionManager,
                                             boolean isOffline) {

    Logger.log("PlayerHelper","url:   " + url );
    Logger.log("PlayerHelper","cookie:   " + cookie );
    Logger.log("PlayerHelper","encryptionType:   " + encryptionType );

    // The user agent is built from the app name resource and shared by every HTTP factory created
    // below.
    String userAgent = Util.getUserAgent(context, context.getResources().getString(R.string.app_name));
    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
    Uri uri = Uri.parse(url);

    // The type comes only from the URL text, not from the response, so a URL that merely contains
    // "mpd" or "m3u8" anywhere is routed to DASH or HLS.
    int type =  detectContentType(url);
    Logger.log("PlayerHelper","contentType:   "+  type);

    switch (type) {
      case C.TYPE_DASH:
        if (isOffline)
        {
          // Offline DASH reads the stored DRM key for the row whose playUrl matches the URL
          // exactly. If no row matches, findFirst returns null and this line throws before any
          // source is built.
          drmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, LitePal.where("playUrl=?",url).findFirst(VideoInfo.class).getDrmKey().getBytes());
          // Offline DASH and offline progressive media read through the shared download cache
          // factory instead of the network.
          DataSource.Factory factory = DownloadCacheManager.getInstance().buildDataSourceFactory();
          return new DashMediaSource.Factory(factory)
                  .setDrmSessionManager(drmSessionManager)
                  .createMediaSource(Uri.parse(url));
        }
        else
        {
          DefaultDashChunkSource.Factory dashChunkFactory = new DefaultDashChunkSource.Factory(mediaDataSourceFactory);
          return new DashMediaSource.Factory(dashChunkFactory, mediaDataSourceFactory)
                  .setDrmSessionManager(drmSessionManager)
                  .createMediaSource(uri);
        }

      case C.TYPE_SS:
         DefaultSsChunkSource.Factory ssChunkFactory = new DefaultSsChunkSource.Factory(mediaDataSourceFactory);
        return new SsMediaSource.Factory(ssChunkFactory, mediaDataSourceFactory)
                .setDrmSessionManager(drmSessionManager)
                .createMediaSource(uri);

      case C.TYPE_HLS:
        HttpDataSource.BaseFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
        // Cookie and connection headers are added only for "aes128", matched without regard to
        // case. They are set on the factory's default request properties, so every request made
        // through this factory carries them.
        if (encryptionType!=null && encryptionType.equalsIgnoreCase("aes128")){
          HttpDataSource.RequestProperties requestProperties = httpDataSourceFactory.getDefaultRequestProperties();
          requestProperties.set("Cookie",cookie);
          requestProperties.set("Connnection","close");
        }

        // Offline HLS reads the playlist and segments that the download wrote to the shared cache.
        return new HlsMediaSource.Factory(isOffline ? DownloadCacheManager.getInstance().buildDataSourceFactory()
                : httpDataSourceFactory)
                .setDrmSessionManager(drmSessionManager)
                .createMediaSource(uri);

      case C.TYPE_OTHER:
      default:
        HttpDataSource.BaseFactory httpDataSourceFactory1 = new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
        if (encryptionType!=null && encryptionType.equalsIgnoreCase("aes128")){
          HttpDataSource.RequestProperties requestProperties = httpDataSourceFactory1.getDefaultRequestProperties();
          requestProperties.set("Cookie",cookie);
          requestProperties.set("Connnection","close");
        }

        // Offline progressive media uses ProgressiveMediaSource over the cache; online media uses
        // ProgressiveMediaSource over plain HTTP with the optional AES headers.
        MediaSource mediaSource = null;
        if (isOffline) {
          DataSource.Factory cacheDataSourceFactory =
                  DownloadCacheManager.getInstance().buildDataSourceFactory();

          mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri);
        } else {
          mediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory1).createMediaSource(uri);
        }

        return mediaSource;
    }
  }

  /**
   * Gets renderer index by renderer type.
   *
   * @param rendererType the renderer type
   * @param selector the selector
   * @param player the player
   * @return the renderer index by renderer type
   */
  public static int getRendererIndex(int rendererType,DefaultTrackSelector selector,SimpleExoPlayer player) {
    MappingTrackSelector.MappedTrackInfo mappedTrackinfo =
            selector.getCurrentMappedTrackInfo();
    // Returns the first renderer whose type matches. Returns -1 when there is none, which callers
    // must check before using it as an index.
    for (int rindex = 0; rindex < mappedTrackinfo.getRendererCount(); rindex++) {

      int trackType = player.getRendererType(rindex);
      if (trackType == rendererType) {

        return rindex;
      }
    }
    return -1;
  }

  /**
   * Merge subtitles media source.
   *
   * @param originalSource the original media source
   * @param subtitleUrlVtt the subtitle url
   * @param context the context
   * @param drmSessionManager the drm session manager
   * @return the media source
   */
  public static MediaSource mergeSubtitles(MediaSource originalSource ,String subtitleUrlVtt,Context context,DefaultDrmSessionManager drmSessionManager){
    String userAgent = Util.getUserAgent(context, context.getResources().getString(R.string.app_name));

    DefaultHttpDataSourceFactory httpSourcefactory = new DefaultHttpDataSourceFactory(userAgent);

    // The subtitle is declared as WebVTT with the default selection flag, as the parameter name
    // suggests.
    Format subtitleFormat = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT,
            C.SELECTION_FLAG_DEFAULT, null);

    // The duration is unknown (TIME_UNSET), so the merged source takes its timeline from the
    // original source.
    SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource
            .Factory(httpSourcefactory)
            .createMediaSource(
                    Uri.parse(subtitleUrlVtt), subtitleFormat, C.TIME_UNSET );

    MediaSource mediaSourceWithSubtitle
            = new MergingMediaSource(originalSource, subtitleSource);

    return mediaSourceWithSubtitle;

  }


  /**
   * Find track indices int [ ].
   *
   * @param format the format
   * @param groups the groups
   * @return the group index and track index, or zeros if not found
   */
  public static int[] findTrackIndices(final Format format, TrackGroupArray groups) {
    // A format that is not found yields {0, 0}, which cannot be told apart from a real match at
    // group 0, track 0.
    int[] indices = new int[2];

    for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
      TrackGroup trackGroup = groups.get(groupIndex);

      for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
        // Matching uses Format.equals, so the format must be the same object or an equal one taken
        // from these groups.
        if (format.equals(trackGroup.getFormat(trackIndex))) {
          indices[0] = groupIndex;
          indices[1] = trackIndex;
          return indices;
        }
      }
    }
    return indices;
  }


  /**
   * Gets the Type of HLS/SS/DASH/OTHER content
   */
  @C.ContentType
  public static int detectContentType(String fileName) {
    String lowercaseUri = Ascii.toLowerCase(fileName);
    // Checks run in order, so HLS wins over DASH when a URL contains both "m3u8" and "mpd". Smooth
    // Streaming must end in .ism or .isml, optionally followed by /manifest and a bracketed
    // suffix.
    if (lowercaseUri.matches(".*m3u8.*")) {
      @C.ContentType int type = C.TYPE_HLS;
      return type;
    } else if (lowercaseUri.matches(".*mpd.*")) {
      return C.TYPE_DASH;
    } else if (lowercaseUri.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
      return C.TYPE_SS;
    } else {
      return C.TYPE_OTHER;
    }
  }

  /**
   * Select audio track.
   *
   * @param trackIndex the track index
   * @param selector the selector
   * @param player the player
   */
  public static void selectAudioTrack(int trackIndex,DefaultTrackSelector selector,SimpleExoPlayer player) {
    Format[] formats = getAudioFormats(player);
    // Out-of-range indices are ignored silently. The index counts across all audio formats as
    // returned by getAudioFormats.
    if (formats == null || trackIndex < 0 || trackIndex >= formats.length) {
      return;
    } else {
      overrideTrackSelection(C.TRACK_TYPE_AUDIO, formats[trackIndex],selector,player);
    }
  }


  /**
   * Override track selection.
   *
   * @param trackType the track type
   * @param trackFormat the track format
   * @param selector the selector
   * @param player the player
   */
  public static void overrideTrackSelection(final int trackType, final Format trackFormat,DefaultTrackSelector selector,SimpleExoPlayer player ) {

    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = selector.getCurrentMappedTrackInfo();
    // When no renderer of this type exists, the index is -1 and getTrackGroups is called with it.
    int rendererIndex = getRendererIndex(trackType,selector,player);
    TrackGroupArray groups = mappedTrackInfo.getTrackGroups(rendererIndex);
    int[] tracks= findTrackIndices(trackFormat, groups);


    DefaultTrackSelector.SelectionOverride selectionOverride =
            new DefaultTrackSelector.SelectionOverride(tracks[0], tracks[1]);

    DefaultTrackSelector.ParametersBuilder builder = selector.buildUponParameters();
    // The renderer is re-enabled before the override is set, so a selection on a disabled renderer
    // still takes effect. The renderer index is looked up again on each of these calls.
    builder.setRendererDisabled(getRendererIndex(trackType,selector,player), false);
    builder.setSelectionOverride(getRendererIndex(trackType,selector,player), groups, selectionOverride);
    selector.setParameters(builder.build());
  }


  /**
   * Select audio language.
   *
   * @param languageCode the language code
   * @param selector the selector
   * @param player the player
   */
  public static void selectAudioLanguage(String languageCode,DefaultTrackSelector selector,SimpleExoPlayer player){

    Format format = getAudioFormat(player);

    // Nothing happens when the current audio language is already contained in the requested code.
    // The containment check runs the other way from the loop below.
    if (format!=null && format.language!=null && languageCode.contains(format.language))
    {
      return;
    } else {
      Format[] formats = getAudioFormats(player);

      int trackIndex = -1;
      for (int i=0;i<formats.length;i++){

        // Picks the first audio track whose language contains the requested code. languageCode
        // must not be null.
        if (formats[i].language!= null && formats[i].language.contains(languageCode))
        {
          trackIndex = i;
          break;
        }
      }

      if (trackIndex == -1){
        return;
      }else {

        selectAudioTrack(trackIndex,selector,player);
      }
    }

  }
}
