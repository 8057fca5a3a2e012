/*
 * Builds one row map per theme from ThemePresenter and shows the rows in theme_list through a
 * SimpleAdapter. Each row shows a preview image and a title.
 */
package com.seldelix.new_imageedit_28.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import com.jsbz.bjt.R;
import com.seldelix.new_imageedit_28.entitys.ThemeBean;
import com.seldelix.new_imageedit_28.ui.mime.main.three.presenter.ThemePresenter;
import com.seldelix.new_imageedit_28.ui.mime.main.three.presenter.ThreeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Theme tab: lists each theme's preview image and title.
 */
public class ThreeMainFragment extends Fragment implements ThreeView {
    public ThreeMainFragment() {
        super(R.layout.fragment_three_main);
    }

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        List<Map<String, Object>> rows = new ArrayList<>();
        // A new presenter is made each time the view is created, and its list is read at once.
        for (ThemeBean theme : new ThemePresenter(this, this).getThemeList()) {
            Map<String, Object> row = new HashMap<>();
            // These keys must match the from array below. SimpleAdapter sets the Integer preview
            // as an image resource and the title as text.
            row.put("preview", theme.getPreview());
            row.put("title", theme.getTitle());
            rows.add(row);
        }
        ListView themeList = view.findViewById(R.id.theme_list);
        themeList.setAdapter(new SimpleAdapter(requireContext(), rows, R.layout.item_theme,
                new String[]{"preview", "title"}, new int[]{R.id.theme_preview, R.id.theme_title}));
    }

    /**
     * Has nothing to do, because the list is filled synchronously in onViewCreated.
     */
    @Override
    public void hideLoading() {
    }
}
