/*
 * Holds per-instance fastjson settings: a UTF-8 charset, a fresh ParserConfig, BrowserSecure as
 * the one default serializer feature, and empty filter and parser-feature arrays. The
 * SerializeConfig is the shared global instance, so changes to it reach every holder.
 */
package config;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.Charset;

/**
 * Each instance gets its own options and arrays. The cache comes from
 * SerializeConfig.getGlobalInstance().
 */
public class ClientSettings {
    public boolean enabled = true;
    public Charset charset = Charset.forName("UTF-8");
    public SerializeConfig cache = SerializeConfig.getGlobalInstance();
    public ParserConfig options = new ParserConfig();
    public SerializerFeature[] secureModes = new SerializerFeature[]{SerializerFeature.BrowserSecure};
    public SerializeFilter[] hooks = new SerializeFilter[0];
    public Feature[] plugins = new Feature[0];
}
