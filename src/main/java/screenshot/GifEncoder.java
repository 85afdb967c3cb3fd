/*
 * Encodes bitmaps into an animated GIF on a stream the caller supplies. start writes the
 * signature. The first addFrame fixes the canvas size and writes the screen descriptor and an
 * optional loop block. Each addFrame then writes a delay block and an image with its own palette
 * and LZW data, and finish writes the trailer. The LZW packer keeps its state in instance fields,
 * so frames must be added one at a time.
 */
package screenshot;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes frames as an animated GIF89a: each frame gets its own 256-colour table built from its
 * most frequent colours, sampled every quality-th pixel.
 */
public class GifEncoder {
    private OutputStream out;
    private int width;
    private int height;
    /**
     * Frame delay in hundredths of a second, the unit GIF stores; 0 until setFrameRate changes it.
     */
    private int delay = 0;
    /**
     * At -1 no loop block is written, so viewers play the animation once.
     */
    private int repeat = -1;
    private int quality = 10;
    private boolean firstFrame = true;

    public void setFrameRate(float fps) {
        if (fps != 0f) {
            // Rounded to hundredths: 25 fps gives 100/25 = 4, that is 40 ms. A rate of 0 is
            // skipped, so the division never runs with it.
            delay = Math.round(100f / fps);
        }
    }

    public void setQuality(int quality) {
        // 1 samples every pixel for the palette; larger values sample fewer.
        this.quality = Math.max(1, quality);
    }

    /** 0 repeats forever, -1 plays once. */
    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public boolean start(OutputStream os) {
        out = os;
        // Reset so that a reused encoder writes a new screen descriptor for its next file.
        firstFrame = true;
        try {
            out.write("GIF89a".getBytes());
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    public boolean addFrame(Bitmap bitmap) {
        if (bitmap == null || out == null) {
            return false;
        }
        try {
            // The first frame fixes the canvas size; later frames of another size are scaled to
            // it.
            if (firstFrame) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
                writeShort(width);
                writeShort(height);
                // No global colour table, background index 0 and no aspect ratio, because each
                // frame carries its own table.
                out.write(new byte[]{0, 0, 0});
                if (repeat >= 0) {
                    // NETSCAPE2.0 application extension that holds the little-endian loop count.
                    out.write(new byte[]{0x21, (byte) 0xff, 11});
                    out.write("NETSCAPE2.0".getBytes());
                    out.write(new byte[]{3, 1});
                    writeShort(repeat);
                    out.write(0);
                }
                firstFrame = false;
            }
            int[] pixels = new int[width * height];
            Bitmap frame = bitmap.getWidth() == width && bitmap.getHeight() == height
                    ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, false);
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] palette = buildPalette(pixels);
            byte[] indexed = mapPixels(pixels, palette);

            // Graphic control extension with no transparency or disposal flags, then the delay, a
            // zero transparent index and the block terminator.
            out.write(new byte[]{0x21, (byte) 0xf9, 4, 0});
            writeShort(delay);
            out.write(new byte[]{0, 0});
            out.write(0x2c);
            writeShort(0);
            writeShort(0);
            writeShort(width);
            writeShort(height);
            // Image descriptor at 0,0 covering the whole canvas. 0x87 sets a local colour table of
            // 2^(7+1) = 256 entries, which matches the palette length.
            out.write(0x87);
            for (int c : palette) {
                // Each palette entry is written as three bytes: red, green, blue.
                out.write(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
            }
            writeLzw(indexed);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean finish() {
        if (out == null) {
            return false;
        }
        try {
            // The trailer byte ends the file. The stream is flushed but left open for its owner to
            // close.
            out.write(0x3b);
            out.flush();
        } catch (IOException e) {
            return false;
        }
        // Later addFrame and finish calls return false until start is called again.
        out = null;
        return true;
    }

    private static int to15(int argb) {
        // Keeps the top 5 bits of red, green and blue as a 15-bit key: opaque red 0xFFFF0000
        // becomes 0x7C00.
        return ((argb >> 9) & 0x7c00) | ((argb >> 6) & 0x3e0) | ((argb >> 3) & 0x1f);
    }

    private int[] buildPalette(int[] pixels) {
        int[] counts = new int[32768];
        // Builds a histogram over every quality-th pixel; with quality 10, a 100x100 frame counts
        // 1000 pixels.
        for (int i = 0; i < pixels.length; i += quality) {
            counts[to15(pixels[i])]++;
        }
        Integer[] colors = new Integer[32768];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = i;
        }
        // Puts the most frequent keys first. The object sort is stable, so equal counts stay in
        // ascending key order, and keys never seen fill the tail of a sparse palette.
        Arrays.sort(colors, (a, b) -> counts[b] - counts[a]);
        int[] palette = new int[256];
        for (int i = 0; i < 256; i++) {
            int c = colors[i];
            // Expands the key back to 24-bit RGB, with the low 3 bits of each channel set to zero.
            palette[i] = ((c & 0x7c00) << 9) | ((c & 0x3e0) << 6) | ((c & 0x1f) << 3);
        }
        return palette;
    }

    private static byte[] mapPixels(int[] pixels, int[] palette) {
        int[] cache = new int[32768];
        Arrays.fill(cache, -1);
        byte[] indexed = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int key = to15(pixels[i]);
            // Finds the nearest palette entry by squared RGB distance, once per 15-bit key; later
            // pixels with the same key reuse it, and ties keep the lower index.
            if (cache[key] < 0) {
                int r = (pixels[i] >> 16) & 0xff, g = (pixels[i] >> 8) & 0xff, b = pixels[i] & 0xff;
                int best = 0, bestDist = Integer.MAX_VALUE;
                for (int p = 0; p < palette.length; p++) {
                    int dr = r - ((palette[p] >> 16) & 0xff), dg = g - ((palette[p] >> 8) & 0xff), db = b - (palette[p] & 0xff);
                    int dist = dr * dr + dg * dg + db * db;
                    if (dist < bestDist) {
                        bestDist = dist;
                        best = p;
                    }
                }
                cache[key] = best;
            }
            indexed[i] = (byte) cache[key];
        }
        return indexed;
    }

    private int bitBuffer;
    private int bitCount;
    private final ByteArrayOutputStream block = new ByteArrayOutputStream();

    private void writeLzw(byte[] indexed) throws IOException {
        final int minCodeSize = 8, clear = 256, end = 257;
        out.write(minCodeSize);
        bitBuffer = 0;
        bitCount = 0;
        block.reset();
        Map<Integer, Integer> table = new HashMap<>();
        // Codes start one bit wider than the 8-bit pixels, after clear code 256 and end code 257.
        int codeSize = minCodeSize + 1;
        int next = end + 1;
        writeCode(clear, codeSize);
        int prefix = indexed.length > 0 ? indexed[0] & 0xff : 0;
        for (int i = 1; i < indexed.length; i++) {
            int k = indexed[i] & 0xff;
            // The table key packs the current code together with the next pixel index.
            Integer code = table.get((prefix << 8) | k);
            if (code != null) {
                prefix = code;
                continue;
            }
            writeCode(prefix, codeSize);
            if (next < 4096) {
                table.put((prefix << 8) | k, next++);
                // Widens the code once the next free code no longer fits in the current width, up
                // to GIF's 12-bit limit.
                if (next >= (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
            } else {
                // When all 4096 codes are used, a clear code tells the decoder to reset its table
                // as well.
                writeCode(clear, codeSize);
                table.clear();
                codeSize = minCodeSize + 1;
                next = end + 1;
            }
            prefix = k;
        }
        writeCode(prefix, codeSize);
        writeCode(end, codeSize);
        // Pads the last partial byte with zero bits.
        if (bitCount > 0) {
            writeByte(bitBuffer & 0xff);
        }
        flushBlock();
        // A zero-length sub-block ends the image data.
        out.write(0);
    }

    private void writeCode(int code, int size) throws IOException {
        // Codes are packed least significant bit first, the order GIF reads them in.
        bitBuffer |= code << bitCount;
        bitCount += size;
        while (bitCount >= 8) {
            writeByte(bitBuffer & 0xff);
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
    }

    private void writeByte(int b) throws IOException {
        block.write(b);
        // Data goes out in sub-blocks of at most 255 bytes, each one after its length byte.
        if (block.size() == 255) {
            flushBlock();
        }
    }

    private void flushBlock() throws IOException {
        if (block.size() > 0) {
            out.write(block.size());
            block.writeTo(out);
            block.reset();
        }
    }

    private void writeShort(int value) throws IOException {
        // Low byte first, as GIF stores 16-bit values.
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }
}
