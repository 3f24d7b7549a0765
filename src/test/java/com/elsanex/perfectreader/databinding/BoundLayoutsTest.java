/*
 * Walks every layout resource in R.layout by reflection and keeps those DataBinderMapperImpl knows
 * under the layout/<name>_0 tag. Each one is inflated in a fresh FragmentActivity, and the test
 * checks the binding's class, checks that every public View field is filled, and runs the bindings
 * with no variables. bindingName turns the snake_case layout name into the binding class name, so
 * the reflective lookup depends on it matching the generated names. A second test sets model
 * objects with empty book lists and checks that the title view is left blank.
 */
package com.elsanex.perfectreader.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.elsanex.perfectreader.DataBinderMapperImpl;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.bookstore.dao.Collection;
import com.elsanex.perfectreader.ui.bookstore.dao.CollectionBooks;
import com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * Every layout the app's DataBinderMapperImpl registers inflates through DataBindingUtil to its
 * binding, with each of the binding's views found (the layout's tags, ids and view classes match
 * its BindingImpl), and binds with no variables set.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int layouts = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // getLayoutId gives 0 for tags the mapper does not know, which skips layouts that have
            // no binding.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            layouts++;
            // a new activity for each layout: some host a NavHostFragment under a fixed id
            ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
            // The theme is set before setup, so each layout inflates under AppTheme.
            controller.get().setTheme(R.style.AppTheme);
            FragmentActivity activity = controller.setup().get();
            ViewGroup parent = activity.findViewById(android.R.id.content);

            // layout.getInt(null) reads the static resource id. attachToParent false still lets
            // the parent supply layout params.
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layout.getInt(null), parent, false);

            assertNotNull(name, binding);
            // Binding classes are looked up in this test's own package, the package of the
            // generated bindings.
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + bindingName(name));
            assertTrue(name + " gave " + binding.getClass(), type.isInstance(binding));
            // Public View-typed fields are the views the binding holds; a null one means the
            // layout lacks an id or tag that the binding expects.
            for (Field view : type.getFields()) {
                if (View.class.isAssignableFrom(view.getType())) {
                    assertNotNull(name + ": " + view.getName(), view.get(binding));
                }
            }
            // Runs the binding expressions with every variable null.
            binding.executePendingBindings();
            // Destroyed after each layout, so fragments from one layout do not carry into the
            // next.
            controller.destroy();
        }
        // The count must match exactly, so adding or removing a bound layout makes this fail until
        // the number is changed.
        assertEquals(74, layouts);
    }

    @Test
    public void anExploreEntryOrACollectionWithNoBooksBindsWithTheBookLeftBlank() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        ExploreInfoLiveData entry = new ExploreInfoLiveData();
        // An empty book list, for which the title view must bind to blank without throwing.
        entry.setBooks(Collections.emptyList());
        BookstoreAdapterExploreBookBinding explore = BookstoreAdapterExploreBookBinding.inflate(activity.getLayoutInflater());
        explore.setExploreInfo(entry);
        explore.executePendingBindings();
        assertEquals("", explore.tvExploreInfoBookTitleB.getText().toString());

        CollectionBooks collected = new CollectionBooks();
        // Only the empty collectionBooks list below matters; the constructor values just fill the
        // collection.
        collected.collection = new Collection(0, "c1", "e1", "u1", "读者", "", "", "一束旧信", "", 3, "0");
        collected.collectionBooks = Collections.emptyList();
        MineAdapterCollectBookBinding collect = MineAdapterCollectBookBinding.inflate(activity.getLayoutInflater());
        collect.setCollectionBooks(collected);
        collect.executePendingBindings();
        assertEquals("", collect.tvExploreInfoBookTitleB.getText().toString());
    }

    /**
     * Each underscore-separated part is capitalised and Binding is appended;
     * new_book_fragment_detail, for example, becomes NewBookFragmentDetailBinding.
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
