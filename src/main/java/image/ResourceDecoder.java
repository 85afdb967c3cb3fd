package image;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes data into a resource.
 *
 * @param <T> The type of the data this decoder can decode.
 * @param <Z> The type of the resource this decoder produces.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Lets callers skip this decoder for sources it cannot take.
     */
    boolean handles(T source, Options options) throws IOException;

    /**
     * Width and height are passed through with the options for the produced resource.
     */
    Resource<Z> decode(T source, int width, int height, Options options)
            throws IOException;
}
