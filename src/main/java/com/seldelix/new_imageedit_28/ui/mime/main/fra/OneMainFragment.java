/*
 * Shows fragment_one_main through Fragment's layout-id constructor and adds no behaviour.
 * newInstance passes no arguments.
 */
package com.seldelix.new_imageedit_28.ui.mime.main.fra;

import androidx.fragment.app.Fragment;

import com.jsbz.bjt.R;

/**
 * First tab.
 */
public class OneMainFragment extends Fragment {
    public OneMainFragment() {
        super(R.layout.fragment_one_main);
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }
}
