/*
 * Shows the female category page with the same layout as the male page: a four-column grid of tags
 * under a two-column header grid of recommended tags, and a tap on either grid opens
 * CategoryActivity. The recommend and parameter requests are created and enqueued at once and
 * independently, so their answers may arrive in either order. The recommend answer replaces the
 * header, and the parameter answer appends to the list behind the main grid. The spinner is hidden
 * as soon as both requests are enqueued rather than on any response.
 */
package com.elsanex.perfectreader.ui.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.category.activity.CategoryActivity;
import com.elsanex.perfectreader.ui.category.adapter.HeaderItemAdapter;
import com.elsanex.perfectreader.ui.category.adapter.ManTagAdapter;
import com.elsanex.perfectreader.ui.category.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

public class WomanFragment extends Fragment implements OnItemClickListener {
    /**
     * Backing data of the main grid, appended to only by the parameter response.
     */
    private List<TagBean> list = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private ProgressBar loading;
    private GridLayoutManager gridLayoutManager;
    private ManTagAdapter manTagAdapter;

    private View headView;
    private RecyclerView hsvFirst;
    private RecyclerView hsvSec;
    /**
     * Both calls are kept in fields and created in initView each time the view is built.
     */
    private AppCall<List<TagBean>> recommend;
    private AppCall<List<TagBean>> parameter;

    public WomanFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_man, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        recommend = RetrofitFactory.getInstanceToken(false).createCategory().getRecommend("FEMALE");
        parameter = RetrofitFactory.getInstanceToken(false).createCategory().getParameter("FEMALE");
        loading = (ProgressBar) view.findViewById(R.id.loading);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Reuses the male page's adapter class, labelled "女".
        manTagAdapter = new ManTagAdapter(list, getContext(), "女");
        manTagAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(manTagAdapter);
        recommend.enqueue(new Callback<List<TagBean>>() {
            @Override
            public void onResponse(AppCall<List<TagBean>> call, AppRespEntity<List<TagBean>> entity) {
                // A page left before the answer has no inflater for the header any more.
                if (!isAdded()) {
                    return;
                }
                List<TagBean> model = entity.getBody().getModel();
                getHeadView(model);
                // Clearing before adding keeps at most one header.
                manTagAdapter.removeAllHeaderView();
                manTagAdapter.addHeaderView(headView);
            }
        });

        // Sent without waiting for the recommend answer, so the grid may fill before or after the
        // header appears.
        parameter.enqueue(new Callback<List<TagBean>>() {
            @Override
            public void onResponse(AppCall<List<TagBean>> call, AppRespEntity<List<TagBean>> entity) {
                List<TagBean> model = entity.getBody().getModel();
                // A null or empty answer leaves the list and the adapter untouched.
                if (model != null && model.size() > 0) {
                    list.addAll(model);
                    manTagAdapter.notifyDataSetChanged();
                }

            }
        });
        // Hidden right after both requests are enqueued, not inside a callback.
        loading.setVisibility(View.GONE);
    }

    /**
     * Inflates a fresh header on each call; the parameter shadows the field, so the header shows
     * the recommend tags.
     */
    private void getHeadView(List<TagBean> list) {
        headView = getLayoutInflater().inflate(R.layout.category_head_view, null);
        hsvFirst = (RecyclerView) headView.findViewById(R.id.hsvFirst);
        hsvFirst.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        HeaderItemAdapter headerItemAdapter = new HeaderItemAdapter(list, getContext(), "女");
        hsvFirst.setAdapter(headerItemAdapter);
        headerItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagBean tagBean = (TagBean) adapter.getItem(position);
                Intent intent2 = new Intent(getActivity(), CategoryActivity.class);
                // Header taps send the genre as "name" and the tag name as "sortName"; main-grid
                // taps below send only "name".
                intent2.putExtra("name", tagBean.getGenre());
                intent2.putExtra("sortName", tagBean.getName());
                getActivity().startActivity(intent2);
            }
        });


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TagBean tagBean = (TagBean) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), CategoryActivity.class);

        intent.putExtra("name", tagBean.getName());
        getActivity().startActivity(intent);
    }
}
