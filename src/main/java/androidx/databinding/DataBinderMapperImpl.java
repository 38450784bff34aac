/*
 * Builds the app-wide binding mapper: its constructor registers a mapper for the base adapters
 * library and one for each app module, and the merged parent searches these registered mappers
 * when a layout or binding id has to be resolved. Adding a module means adding its mapper here.
 */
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
        addMapper(new com.ixvilix.meu.module_message.MessageDataBinderMapper());
        addMapper(new com.ixvilix.meu.module_goods.GoodsDataBinderMapper());
        addMapper(new com.ixvilix.meu.module_dynamic.DynamicDataBinderMapper());
        addMapper(new com.ixvilix.meu.module_matching.MatchingDataBinderMapper());
        addMapper(new com.ixvilix.meu.module_person.PersonDataBinderMapper());
        addMapper(new com.ixvilix.meu.module_login.LoginDataBinderMapper());
        addMapper(new com.ixvilix.meu.module_game.GameDataBinderMapper());
    }
}
