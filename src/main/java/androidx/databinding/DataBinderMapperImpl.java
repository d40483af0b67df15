package androidx.databinding;

/**
 * The class the data-binding compiler generates in an app: the mapper DataBindingUtil loads by
 * name. It merges the app module's mapper with the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melveto.zoo.DataBinderMapperImpl());
  }
}
