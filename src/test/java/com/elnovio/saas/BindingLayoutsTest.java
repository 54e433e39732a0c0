/*
 * Inflates the view bindings of four modules with a themed inflater. By reflection, it checks that
 * every public instance field of each binding is non-null, including any nested binding from an
 * include. It also checks a few parent-child relations that screen code relies on.
 */
package com.elnovio.saas;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.databinding.ActivityPdfLayoutBinding;
import com.elnovio.exam.databinding.ItemDailyList2Binding;
import com.elnovio.saas.databinding.ActivityPoundInfoBinding;
import com.pelmerex.circleuikit.databinding.ActivityCirclePubBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** 布局与 ViewBinding：各模块的绑定类经自己的 inflate 找到每个视图（含 include 的子绑定）。 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Wraps the application context in AppTheme so layouts that resolve theme attributes can
     * inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));

    @Test
    public void bindingsOfEachModuleFindAllTheirViews() throws Exception {
        ActivityPoundInfoBinding pound = ActivityPoundInfoBinding.inflate(inflater);
        assertAllSet(pound);
        // the list sits in its pull-to-refresh layout, the title bar in title_container (TitleModule looks there)
        assertSame(pound.srl, pound.rv.getParent());
        assertNotNull(pound.titleContainer.findViewById(R.id.txt_title));

        // Inflated with no parent and not attached, the way a list adapter inflates a row.
        ItemDailyList2Binding item = ItemDailyList2Binding.inflate(inflater, null, false);
        assertAllSet(item);
        // The first radio button must sit directly inside the radio group.
        assertSame(item.rg, item.rb1.getParent());

        assertAllSet(ActivityCirclePubBinding.inflate(inflater));
        assertAllSet(ActivityPdfLayoutBinding.inflate(inflater));
    }

    /**
     * getFields returns public fields, inherited ones included; static fields are skipped, and
     * each non-null field that is itself a binding is checked recursively. The failure message
     * names the binding class and field, for example "ActivityPoundInfoBinding.srl".
     */
    private static void assertAllSet(ViewBinding binding) throws Exception {
        assertNotNull(binding.getRoot());
        for (Field f : binding.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            Object view = f.get(binding);
            assertNotNull(binding.getClass().getSimpleName() + "." + f.getName(), view);
            if (view instanceof ViewBinding) {
                assertAllSet((ViewBinding) view);
            }
        }
    }
}
