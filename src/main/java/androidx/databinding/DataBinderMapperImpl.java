package androidx.databinding;

/**
 * The app's mapper, created by DataBindingUtil; it adds the launcher module's mapper and the root
 * module mapper, which brings in the module mappers through collectDependencies. The root module
 * mapper is added by its package (the runtime appends ".DataBinderMapperImpl"): it is loaded when a
 * layout is not found in the mappers before it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Added first, so layouts of the launcher module are found here before the root module mapper
    // is ever loaded.
    addMapper(new com.ralvalia.thina.android.DataBinderMapperImpl());
    // Added by package name, so this class needs no compile-time reference to that module's
    // mapper.
    addMapper("com.tellato.zalsaro");
  }
}
