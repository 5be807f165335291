package androidx.databinding;

/**
 * The data-binding compiler generates this class for each app; DataBindingUtil creates it to find
 * the app's bindings. It hands every layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.braterio.smash.DataBinderMapperImpl());
    }
}
