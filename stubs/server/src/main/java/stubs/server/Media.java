/*
 * Stand-in for the media host (CDN), not the real service: serves the play-auth addresses as HLS built on request.
 *
 * GET /media/{vod|live}/ID/NAME.m3u8 is a media playlist of one-minute packed-audio segments NAME-N.aac: a title or
 * episode runs for its "duration" and ends, a catch-up program for its guide slot, and a live channel (or its
 * time-shift) is a window of the three segments now on air, moving with the clock. A segment is ADTS frames of
 * silence; .vtt is an empty WebVTT track. Other names are not found (null).
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Media {
    static final int SEGMENT_SECONDS = 60;
    private static final Pattern PATH = Pattern.compile("/media/(vod|live)/([^/]+)/([a-z]+(?:-[a-z]+)?)(\\.m3u8|-\\d+\\.aac|\\.vtt)");
    /** 44.1 kHz mono AAC-LC: one ADTS header (protection absent) carries a 1024-sample frame of silence. */
    private static final int RATE_INDEX = 4, SAMPLES = 1024, RATE = 44_100;
    private static final byte[] SILENT_FRAME = {0x00, (byte) 0xC8, 0x00, (byte) 0x80, 0x23, (byte) 0x80};
    /** Every segment is the same silence, built once. */
    private static final byte[] SEGMENT = segment();

    private final Catalog cat;

    Media(Catalog cat) {
        this.cat = cat;
    }

    /** The file at this path, or null when there is none. */
    byte[] get(String path) {
        Matcher m = PATH.matcher(path);
        if (!m.matches()) return null;
        boolean live = m.group(1).equals("live");
        String id = m.group(2), name = m.group(3), kind = m.group(4);
        JsonObject owner = live ? cat.channel(id) : cat.item(id);
        if (owner == null) return null;
        if (kind.equals(".vtt")) return "WEBVTT\n".getBytes(StandardCharsets.UTF_8);
        if (kind.endsWith(".aac")) return SEGMENT;
        if (!live || name.endsWith("-catchup")) return playlist(name, 0, length(live, id, owner), true);
        long first = (System.currentTimeMillis() - cat.loadedAt) / (SEGMENT_SECONDS * 1000L);
        return playlist(name, first, 3, false);
    }

    /** Segments in a title, an episode (its own duration) or a catch-up program (its guide slot). */
    private long length(boolean live, String id, JsonObject owner) {
        long seconds = J.i(owner, "duration", 600);
        for (JsonObject e : J.objs(owner, "episodes")) if (J.s(e, "contentId").equals(id)) seconds = J.i(e, "duration", 600);
        JsonObject program = live ? cat.program(id) : null;
        if (program != null) {
            seconds = 60 * ChronoUnit.MINUTES.between(LocalTime.parse(J.s(program, "startTime")),
                    LocalTime.parse(J.s(program, "endTime")));
        }
        return Math.max(1, (seconds + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS);
    }

    private static byte[] playlist(String name, long first, long count, boolean ends) {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        for (long n = first; n < first + count; n++) {
            m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(name).append('-').append(n).append(".aac\n");
        }
        if (ends) m3u8.append("#EXT-X-ENDLIST\n");
        return m3u8.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] segment() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int length = 7 + SILENT_FRAME.length;
        for (int i = 0; i < SEGMENT_SECONDS * RATE / SAMPLES; i++) {
            // sync word, MPEG-4, layer 0, no CRC; profile LC (1), rate index, channel configuration 1; frame length
            out.write(0xFF);
            out.write(0xF1);
            out.write(1 << 6 | RATE_INDEX << 2);
            out.write(1 << 6 | length >> 11);
            out.write(length >> 3 & 0xFF);
            out.write((length & 7) << 5 | 0x1F);
            out.write(0xFC);
            out.writeBytes(SILENT_FRAME);
        }
        return out.toByteArray();
    }
}
