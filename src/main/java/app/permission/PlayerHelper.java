/*
 * Static helpers around ExoPlayer. createMediaSource3 picks a DASH, SmoothStreaming, HLS or
 * progressive source from the URL text via detectContentType, optionally adding cookie headers for
 * HTTP loads, and mergeSubtitle pairs a source with a SubRip subtitle file. The audio helpers
 * chain together: selectAudioLanguage finds a language match in getAudioFormats, selectAudioTrack
 * maps that index to a Format, and selectTrack locates it in the matching renderer's track groups
 * through getRendererIndex and findTrackIndices before installing a selection override.
 * hasHevcDecoder scans the device codec list by name.
 */
package app.permission;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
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
import com.zalsaro.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器帮助类
 */
public class PlayerHelper {

    /**
     * Builds an unprepared MediaSource for url; the detected content type decides the source
     * class, and drmSessionManager is attached to DASH, SmoothStreaming and HLS sources but not to
     * progressive ones.
     */
    public static MediaSource createMediaSource3(String url, Context context, String cookies, String streamType, DefaultDrmSessionManager drmSessionManager) {
        PlayerLog.logInfo("PlayerHelper", "url:   " + url);
        PlayerLog.logInfo("PlayerHelper", "cookie:   " + cookies);
        PlayerLog.logInfo("PlayerHelper", "drmType:   " + streamType);

        // A fresh bandwidth meter per call, handed only to the HTTP factories of the HLS and
        // progressive branches.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The user agent combines the app name string resource with the library's own agent text
        // and is sent with every request.
        String userAgent = Util.getUserAgent(context, context.getResources().getString(R.string.app_name));
        // Serves both manifest and chunk loading for the DASH and SmoothStreaming branches.
        DataSource.Factory manifestDataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
        Uri uri = Uri.parse(url);
        MediaSource mediaSource = null;

        // Detect the content type (DASH, SmoothStreaming, HLS or progressive)
        int contentType = detectContentType(url);
        PlayerLog.logInfo("PlayerHelper", "contentType:   " + contentType);

        switch (contentType) {
            // DASH
            case C.TYPE_DASH:
                DefaultDashChunkSource.Factory dashFactory3 = new DefaultDashChunkSource.Factory(manifestDataSourceFactory);
                DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(dashFactory3, manifestDataSourceFactory).setDrmSessionManager(drmSessionManager);
                DashMediaSource dashMediaSource = dashFactory.createMediaSource(uri);
                mediaSource = dashMediaSource;
                break;
            // Smooth streaming
            case C.TYPE_SS:
                DefaultSsChunkSource.Factory ssChunkSourceFactory = new DefaultSsChunkSource.Factory(manifestDataSourceFactory);
                SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(ssChunkSourceFactory, manifestDataSourceFactory).setDrmSessionManager(drmSessionManager);
                SsMediaSource ssMediaSource = ssFactory.createMediaSource(uri);
                mediaSource = ssMediaSource;
                break;
            // Hls -- protocol for playing m3u8 contents
            case C.TYPE_HLS:
                // HLS uses a plain HTTP factory so that default request properties can be set on
                // it before the source is built.
                HttpDataSource.BaseFactory defaultFactory = new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
                if (streamType != null) {
                    // Only the stream type "aes128", compared without case, adds the Cookie header
                    // and a second header to every request this factory makes; a null or any other
                    // type sends no extra headers.
                    if (streamType.equalsIgnoreCase("aes128")) {
                        HttpDataSource.RequestProperties properties = defaultFactory.getDefaultRequestProperties();
                        properties.set("Cookie", cookies);
                        properties.set("Connnection", "close");
                    }
                }
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(defaultFactory).setDrmSessionManager(drmSessionManager);
                HlsMediaSource hlsMediaSource = hlsFactory.createMediaSource(uri);
                mediaSource = hlsMediaSource;
                break;
            // All other cases -- will open progressive stream, for example *.mp4 files.
            case C.TYPE_OTHER:
            // Any unrecognised type falls through here, the same as TYPE_OTHER, and is played as a
            // progressive stream.
            default:
                DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
                ProgressiveMediaSource mp4MediaSource;
                // All three branches build the same progressive source; only the aes128 case first
                // sets the cookie and second header on the HTTP factory.
                if (streamType != null) {
                    if (streamType.equalsIgnoreCase("aes128")) {
                        HttpDataSource.RequestProperties properties = httpDataSourceFactory.getDefaultRequestProperties();
                        properties.set("Cookie", cookies);
                        properties.set("Connnection", "close");
                        mp4MediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
                    } else {
                        mp4MediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
                    }
                } else {
                    mp4MediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
                }
                mediaSource = mp4MediaSource;
                break;
        }
        return mediaSource;
    }

    /**
     * Checks whether its dash, smooth streaming, hls or progressive stream.
     *
     * @param url the full url of the stream
     * @return int of the content type
     */
    public static int detectContentType(String url) {
        // The whole URL is lowercased, not only its last segment, so a match anywhere counts; for
        // example ".../live/index.M3U8?x=1" gives TYPE_HLS, and a URL holding both "m3u8" and
        // "mpd" is HLS because that test runs first.
        String lastPathSegment = Ascii.toLowerCase(url);
        if (lastPathSegment.matches(".*m3u8.*")) {
            return C.TYPE_HLS;
        } else if (lastPathSegment.matches(".*mpd.*")) {
            return C.TYPE_DASH;
        } else if (lastPathSegment.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
            // Unlike the first two tests, the SmoothStreaming pattern must run to the end of the
            // string: ".../a.ism/Manifest" lowercases to ".../a.ism/manifest" and matches, while
            // the same URL with a trailing query string does not and ends as TYPE_OTHER.
            return C.TYPE_SS;
        } else {
            return C.TYPE_OTHER;
        }
    }

    /**
     * Wraps mediaSource and a SubRip subtitle loaded from subtitleUrl into one MergingMediaSource,
     * so the player sees the subtitle as an extra text track alongside the media.
     */
    public static MediaSource mergeSubtitle(MediaSource mediaSource, String subtitleUrl, Context context, DefaultDrmSessionManager drmSessionManager) {
        // init HttpDateSourceFactory
        String userAgent = Util.getUserAgent(context, context.getResources().getString(R.string.app_name));
        DataSource.Factory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
        // ExoPlayer adds subtitle source with url
        MediaSource subtitileSource;
        // The text format carries only the SubRip MIME type and the default selection flag, so the
        // subtitle track is picked by default; no id or language is set.
        Format format;
        // SubRip subtitle
        format = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_SUBRIP, C.SELECTION_FLAG_DEFAULT, null);
        // C.TIME_UNSET leaves the subtitle's duration unknown rather than tying it to a fixed
        // length.
        subtitileSource = new SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(subtitleUrl), format, C.TIME_UNSET);
        // Merge subtitle file with source
        MergingMediaSource mergingMediaSource = new MergingMediaSource(mediaSource, subtitileSource);
        return mergingMediaSource;
    }

    // Returns the index of the first renderer of the given type, or -1
    public static int getRendererIndex(int type, DefaultTrackSelector trackSelector, SimpleExoPlayer player) {
        // Renderers are checked in index order and the first with a matching type wins; for
        // example with video at 0 and audio at 1, TRACK_TYPE_AUDIO gives 1.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            int t = player.getRendererType(i);
            if (t == type) {
                return i;
            }
        }
        // Not found
        return -1;
    }

    // Returns the audio formats of the current tracks
    public static Format[] getAudioFormats(SimpleExoPlayer player) {
        // Collects every audio format across all current track groups in group-then-track order;
        // that order defines the indices used by selectAudioTrack and selectAudioLanguage.
        List<Format> audioFormats = new ArrayList<>();
        TrackGroupArray trackGroupArray = player.getCurrentTrackGroups();
        for (int i = 0; i < trackGroupArray.length; i++) {
            TrackGroup trackGroup = trackGroupArray.get(i);
            for (int j = 0; j < trackGroup.length; j++) {
                Format format = trackGroup.getFormat(j);
                if (MimeTypes.isAudio(format.sampleMimeType)) {
                    audioFormats.add(format);
                }
            }
        }
        // An array sized exactly to the list lets toArray fill and return it directly; with no
        // audio tracks the result is empty.
        final Format[] formats = new Format[audioFormats.size()];
        return audioFormats.toArray(formats);
    }

    public static Format getAudioFormat(SimpleExoPlayer player) {
        // The format of the audio currently playing, which selectAudioLanguage treats as possibly
        // null.
        Format audioFormat = player.getAudioFormat();
        return audioFormat;
    }

    // Returns {groupIndex, trackIndex} of the format, or {0, 0} if it is not found
    public static int[] findTrackIndices(Format format, TrackGroupArray groups) {
        // Formats are compared with equals and the first match in group-then-track order is
        // returned.
        for (int i = 0; i < groups.length; ++i) {
            TrackGroup group = groups.get(i);
            for (int j = 0; j < group.length; ++j) {
                if (format.equals(group.getFormat(j))) {
                    return new int[]{i, j};
                }
            }
        }
        // A fresh int[2] is zeroed, so a format that is not found points at group 0, track 0.
        return new int[2];
    }

    public static void selectAudioTrack(int index, DefaultTrackSelector trackSelector, SimpleExoPlayer player) {
        Format[] audioFormats = getAudioFormats(player); // Get all audio formats
        // An out-of-range index changes nothing; for example with two audio formats, index 2 is
        // ignored.
        if (audioFormats != null && index >= 0 && index < audioFormats.length) {
            selectTrack(C.TRACK_TYPE_AUDIO, audioFormats[index], trackSelector, player); // Select the desired audio track
        }
    }

    public static void selectTrack(int type, Format format, DefaultTrackSelector trackSelector, SimpleExoPlayer player) {
        // The groups are those mapped to the first renderer of the given type, and
        // findTrackIndices searches only those for the format.
        TrackGroupArray trackGroups = trackSelector.getCurrentMappedTrackInfo().getTrackGroups(getRendererIndex(type, trackSelector, player));
        int[] indices = findTrackIndices(format, trackGroups);
        DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(indices[0], indices[1]);
        DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
        // The renderer is re-enabled in case it was disabled, then its selection is overridden
        // with the found group and track.
        builder.setRendererDisabled(getRendererIndex(type, trackSelector, player), false);
        builder.setSelectionOverride(getRendererIndex(type, trackSelector, player), trackGroups, selectionOverride);
        // Applying the built parameters makes the selector re-select tracks with the override in
        // place.
        trackSelector.setParameters(builder);
    }

    public static void selectAudioLanguage(String language, DefaultTrackSelector trackSelector, SimpleExoPlayer player) {
        int track = -1;
        // Matching uses contains, so "en" also matches "eng"; when the playing audio already
        // contains the language, nothing changes.
        Format currentAudioTrack = getAudioFormat(player);

        // Check if the desired language is already selected
        if (currentAudioTrack == null || currentAudioTrack.language == null || !currentAudioTrack.language.contains(language)) {
            // Searched only when the current audio is missing, has no language, or does not
            // contain the requested one.
            Format[] audioTracks = getAudioFormats(player);
            // The first track whose language contains the request wins, and its position in
            // getAudioFormats is what selectAudioTrack receives.
            for (int i = 0; i < audioTracks.length; i++) {
                // check if the track's language matches the selected language
                if (audioTracks[i].language != null && audioTracks[i].language.contains(language)) {
                    track = i;
                    break;
                }
            }

            if (track == -1) {
                // If the language is not found, do not change the audio track
                return;
            }

            // Apply the selected audio track
            selectAudioTrack(track, trackSelector, player);
        }
    }

    /**
     * Scans every codec, encoders included, and returns true for the first whose name contains
     * both "decoder" and "hevc"; the test is case-sensitive, so an upper-case "HEVC" alone does
     * not match.
     */
    public static boolean hasHevcDecoder() {
        int numberOfCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numberOfCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            String codecName = codecInfo.getName();
            if (codecName.contains("decoder") && codecName.contains("hevc")) {
                return true;
            }
        }
        return false;
    }
}
