/*
 * Glide resource decoder that accepts every File and wraps it unchanged in a FileResource,
 * ignoring the requested width, height and options.
 */
package decode.file;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import image.Options;
import image.ResourceDecoder;

public class FileDecoder implements ResourceDecoder<File, File> {
    @Override
    public boolean handles(File source, Options options) {
        return true;
    }

    @Override
    public Resource<File> decode(File source, int width, int height,
                                 Options options) {
        return new FileResource(source);
    }
}
