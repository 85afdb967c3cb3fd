package config;

import parsing.ParseOptions;
import parsing.ParsePlugin;

import writing.SecureMode;
import writing.WriteCache;
import writing.WriteHook;

import java.nio.charset.Charset;

/**
 * Each instance gets its own options and arrays. The cache comes from WriteCache.getDefault().
 */
public class ClientSettings {
    public boolean enabled = true;
    public Charset charset = Charset.forName("UTF-8");
    public WriteCache cache = WriteCache.getDefault();
    public ParseOptions options = new ParseOptions();
    public SecureMode[] secureModes = new SecureMode[]{SecureMode.BrowserSecure};
    public WriteHook[] hooks = new WriteHook[0];
    public ParsePlugin[] plugins = new ParsePlugin[0];
}
