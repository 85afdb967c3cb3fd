package androidx.databinding;

/**
 * The app's mapper, created by DataBindingUtil; it adds the root module mapper, which brings in
 * the module mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tellato.zalsaro.DataBinderMapperImpl());
  }
}
