/*
 * Shows up to ten randomly chosen head images of one type in a two-column grid, and opens
 * HeadImgShowActivity for the tapped one. The type comes from the intent. Each time the screen
 * resumes, showImg queries that type on an IO thread, samples the results and replaces the grid
 * contents on the main thread. Because sampling happens on every resume, returning from the detail
 * screen reshuffles the grid and picks up changed favourite flags.
 */
package com.seldelix.new_imageedit_28.ui.mime.main.two;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.jsbz.bjt.R;
import com.seldelix.new_imageedit_28.dao.DatabaseManager;
import com.seldelix.new_imageedit_28.databinding.ActivityHeadImgTypeBinding;
import com.seldelix.new_imageedit_28.entitys.HeadImgEntity;
import com.seldelix.new_imageedit_28.ui.adapter.HeadImgAdapter;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HeadImgTypeActivity extends BaseActivity<ActivityHeadImgTypeBinding, BasePresenter> {
    /**
     * Backing list handed to the adapter. It is refilled in place on each load.
     */
    private List<HeadImgEntity> imgList;
    private HeadImgAdapter adapter;
    private String type;

    /**
     * Returns up to count distinct entries in random order. An empty or null input gives a new
     * empty list. When count is at least the size, the input list itself is returned, neither
     * copied nor shuffled. Otherwise distinct indices are drawn until count are held; with 15
     * items and count 10, repeats are drawn again until 10 different indices are found.
     */
    private List<HeadImgEntity> getRandomData(List<HeadImgEntity> list, int count) {
        List<HeadImgEntity> result = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return result;
        }

        Random random = new Random();
        int listSize = list.size();

        // 如果请求的数量大于等于总数量，直接返回全部数据
        if (count >= listSize) {
            return list;
        }

        // 去重，保证不取重复
        List<Integer> randomIndices = new ArrayList<>();
        while (randomIndices.size() < count) {
            int randomIndex = random.nextInt(listSize);
            if (!randomIndices.contains(randomIndex)) {
                randomIndices.add(randomIndex);
            }
        }


        for (Integer index : randomIndices) {
            result.add(list.get(index));
        }

        return result;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Depends on adapter already existing, since it is created in initView.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<HeadImgEntity>() {
            @Override
            public void onItemClick(View view, int position, HeadImgEntity data) {
                // The whole entity goes into the bundle under "data", the key HeadImgShowActivity
                // reads.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                skipAct(HeadImgShowActivity.class, bundle);
            }
        });
    }

    /**
     * The DAO query and sampling run on an IO thread. The resulting list of at most ten items is
     * delivered on the main thread, where it replaces the grid contents.
     */
    private void showImg() {
        Observable.create(new ObservableOnSubscribe<List<HeadImgEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HeadImgEntity>> emitter) throws Exception {
                // Filters by the type taken from the intent in initView.
                List<HeadImgEntity> headImgEntities = DatabaseManager.getInstance(mContext).getHeadImgDao().getByType(type);
                List<HeadImgEntity> randomData = getRandomData(headImgEntities, 10);
                emitter.onNext(randomData);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<HeadImgEntity>>() {
                    @Override
                    public void accept(List<HeadImgEntity> headImgEntities) throws Exception {
                        // The shared list is cleared and refilled, then passed to the adapter's
                        // replace-all method.
                        imgList.clear();
                        imgList.addAll(headImgEntities);
                        adapter.addAllAndClear(imgList);
                    }
                });

    }

    @Override
    public void initView() {
        // Must run before showImg, which uses type in its query.
        type = getIntent().getStringExtra("type");
        binding.include6.setTitleStr("头像");
        imgList = new ArrayList<>();
        adapter = new HeadImgAdapter(mContext, imgList, R.layout.item_wallpaper_02);
        // Two columns with 12dp spacing, to match the item decoration's span count of 2.
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(12), false));
        binding.recycler.setAdapter(adapter);

        CoreManager.getInstance().showInContainer(this, binding.container);

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        setDataBindingLayout(R.layout.activity_head_img_type);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here instead of once in initView is what reshuffles the grid and refreshes
        // favourite state after returning from the detail screen.
        showImg();
    }
}
