/*
 * Looks up the main screen's pager and its four tab radio buttons by id once, in bind, so the
 * activity reaches them as final fields.
 */
package com.seldelix.new_imageedit_28.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.jsbz.bjt.R;

/**
 * Views of activity_main. Written by hand in the shape of a data binding class.
 */
public class ActivityMainBinding {
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbThree;
    public final RadioButton rbMy;

    /**
     * findViewById returns null for an id that is missing from root, so a field can be null if
     * bind is given a different layout.
     */
    private ActivityMainBinding(View root) {
        mainPage = root.findViewById(R.id.main_page);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbThree = root.findViewById(R.id.rb_three);
        rbMy = root.findViewById(R.id.rb_my);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }
}
