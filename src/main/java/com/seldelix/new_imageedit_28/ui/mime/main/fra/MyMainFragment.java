/*
 * Shows fragment_my_main through Fragment's layout-id constructor and adds no behaviour.
 * newInstance passes no arguments.
 */
package com.seldelix.new_imageedit_28.ui.mime.main.fra;

import androidx.fragment.app.Fragment;

import com.jsbz.bjt.R;

/**
 * The "my" tab.
 */
public class MyMainFragment extends Fragment {
    public MyMainFragment() {
        super(R.layout.fragment_my_main);
    }

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }
}
