package androidx.databinding;

/** The app-level mapper that DataBindingUtil instantiates, as the data binding compiler writes it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calvitor.rummy.DataBinderMapperImpl());
  }
}
