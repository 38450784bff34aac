/*
 * Robolectric test that inflates one layout from each module through DataBindingUtil and checks,
 * by full name, the binding class chosen for it. It then reflects over that class and its
 * superclasses up to ViewDataBinding and asserts that every instance field of a View type was
 * filled. A layout that maps to the wrong class, or a binding that leaves a view reference null,
 * fails with the class or field named.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ixvilix.meu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * DataBindingUtil inflates a layout of each module to its binding class, every view field bound.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void eachModuleLayoutInflatesToItsBindingWithItsViews() throws Exception {
        // Each row pairs a layout id with the full name of the binding class it must inflate to.
        Object[][] layouts = {
                {R.layout.layout_toolbar, "com.ixvilix.meu.lib_common.databinding.LayoutToolbarBinding"},
                {R.layout.login_activity_login, "com.ixvilix.meu.module_login.databinding.LoginActivityBindingImpl"},
                {R.layout.person_fragment_index, "com.ixvilix.meu.module_person.databinding.ProfileHomeBindingImpl"},
                {R.layout.message_fragment_index, "com.ixvilix.meu.module_message.databinding.ConversationListBinding"},
                {R.layout.dynamic_activity_publish, "com.ixvilix.meu.module_dynamic.databinding.PublishDynamicBindingImpl"},
                {R.layout.goods_activity_order_details, "com.ixvilix.meu.module_goods.binding.GoodsActivityOrderDetailsBinding"},
                {R.layout.matching_activity_appearance_level_score,
                        "com.ixvilix.meu.module_matching.binding.MatchingActivityAppearanceLevelScoreBinding"},
                {R.layout.game_activity_create_room, "com.ixvilix.meu.module_game.databinding.GameActivityCreateRoomBinding"},
        };
        // An AppCompat theme is needed so AppCompat widgets in these layouts can inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light));
        for (Object[] layout : layouts) {
            // The parent supplies layout params without the view being attached to it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0],
                    new FrameLayout(RuntimeEnvironment.getApplication()), false);
            assertEquals(layout[1], binding.getClass().getName());
            // Walking superclasses covers fields declared on an abstract binding as well as on its
            // Impl subclass.
            for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    // Static fields such as view id tables are skipped; only per-instance view
                    // references are checked.
                    if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        assertNotNull(layout[1] + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }
}
