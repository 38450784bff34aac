package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil loads (normally generated): it merges the mappers of the
 * app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.ixvilix.meu.lib_common.LibCommonDataBinderMapper());
        addMapper(new com.ixvilix.meu.common_ui.CommonUiDataBinderMapper());
        addMapper(new com.ixvilix.meu.module_game.GameDataBinderMapper());
    }
}
