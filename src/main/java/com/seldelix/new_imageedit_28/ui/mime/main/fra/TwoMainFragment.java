/*
 * Reads the distinct head-image types from the database when its view is created and shows them as
 * a plain list. Tapping a row starts HeadImgTypeActivity with that row's type.
 */
package com.seldelix.new_imageedit_28.ui.mime.main.fra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.jsbz.bjt.R;
import com.seldelix.new_imageedit_28.dao.DatabaseManager;
import com.seldelix.new_imageedit_28.ui.mime.main.two.HeadImgTypeActivity;

import java.util.List;

/**
 * Head-image tab: lists the stored head-image types and opens the grid of the one tapped.
 */
public class TwoMainFragment extends Fragment {
    public TwoMainFragment() {
        super(R.layout.fragment_two_main);
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs on the main thread, which the database allows. The list is read only once, so it
        // shows the table as it was when the view was created.
        List<String> types = DatabaseManager.getInstance(requireContext()).getHeadImgDao().getTypes();
        ListView typeList = view.findViewById(R.id.type_list);
        typeList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, types));
        // position indexes the same types list the adapter shows, so the extra under "type" is the
        // text of the tapped row.
        typeList.setOnItemClickListener((parent, item, position, id) ->
                startActivity(new Intent(requireContext(), HeadImgTypeActivity.class).putExtra("type", types.get(position))));
    }
}
