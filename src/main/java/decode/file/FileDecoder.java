package decode.file;

import java.io.File;

import image.DecodeOptions;
import image.SourceDecoder;

import resource.DecodedResource;

/**
 * Passes the file through unchanged. Every source is accepted, and width, height and options are
 * ignored.
 */
public class FileDecoder implements SourceDecoder<File, File> {
    @Override
    public boolean handles(File source, DecodeOptions options) {
        return true;
    }

    @Override
    public DecodedResource<File> decode(File source, int width, int height,
                                        DecodeOptions options) {
        return new DecodedFile(source);
    }
}
