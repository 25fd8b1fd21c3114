/*
 * Loads homework entries through a chain of view model requests and shows them in a two-column
 * grid. The chain starts in requestInitialData: the categories reply picks each category whose
 * name equals the fixed literal and asks for its courses. Each course reply asks for that course's
 * homeworks at the current page. Each homework then asks for its materials, tagged with the index
 * it will have in the list. Every reply arrives through a LiveData observer bound to the view's
 * lifecycle, and the list shared with the adapter is only appended to or updated in place.
 */
package com.calvilio.st.biz.profile.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.comm.ui.fragment.BaseFragment;
import com.calvilio.st.biz.profile.databinding.BizProfileMyHomeworksFragmentBinding;
import com.calvilio.st.biz.profile.ui.adapter.MyHomeworksRecyclerViewAdapter;
import com.calvilio.st.biz.profile.viewmodel.MaterialsResult;
import com.calvilio.st.biz.profile.viewmodel.MyHomeworkResult;
import com.calvilio.st.biz.profile.viewmodel.MyHomeworkViewModel;
import com.calvilio.st.biz.profile.vo.HomeworkMaterialsVO;
import com.calvilio.st.biz.profile.vo.MyHomeworkVO;
import com.calvilio.st.comm.api.vo.CourseCategory;

import java.util.ArrayList;
import java.util.Optional;

public class WritingBrushHomeworkFragment extends BaseFragment {

    private final String TAG = "HomeworksFragment";

    private BizProfileMyHomeworksFragmentBinding binding;

    private MyHomeworkViewModel viewModel;

    private MyHomeworksRecyclerViewAdapter adapter;

    /**
     * The adapter holds this same list. Items are only appended (a new view empties it first), so
     * an item's index here is the position sent with its materials request.
     */
    private final ArrayList<MyHomeworkVO> myHomeworkVOArrayList = new ArrayList<>();

    /**
     * Page index sent with every homework request; nothing in this class changes it, so each
     * course is asked for page 0.
     */
    private int page = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate and scoped to the fragment. Each new view replaces it, so no result
        // of an earlier view reaches the new one.
        initViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = BizProfileMyHomeworksFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view starts over: an empty list and a new view model, since the kept one would hand
        // its last replies to the new observers and their rows would be added again.
        myHomeworkVOArrayList.clear();
        getViewModelStore().clear();
        initViewModel();
        // The adapter and observers must exist before requestInitialData, since the observers
        // write into the adapter and the binding.
        initRecyclerView();
        initViewModelObserver();
        requestInitialData();

    }


    void initViewModel(){
        // Scoped to this fragment; after the store is cleared in onViewCreated this builds a fresh
        // instance instead of returning the old one.
        viewModel = new ViewModelProvider(this).get(MyHomeworkViewModel.class);
    }

    void initRecyclerView(){
        adapter = new MyHomeworksRecyclerViewAdapter(myHomeworkVOArrayList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        binding.myHomeworksRecyclerView.setAdapter(adapter);
        binding.myHomeworksRecyclerView.setLayoutManager(gridLayoutManager);
    }

    void initViewModelObserver(){
        // A non-OK code shows an error toast, but an OK reply with a null or empty list shows
        // nothing and stops the chain.
        viewModel.getCategoriesRespResult().observe(getViewLifecycleOwner(), (categoriesResult -> {
            if (ErrorCode.CODE_OK.equals(categoriesResult.getCode())){
                ArrayList<CourseCategory> categoriesArrayList = categoriesResult.getCategoriesArrayList();
                if (null != categoriesArrayList && categoriesArrayList.size()>0){
                    for (int i = 0; i < categoriesArrayList.size(); i++) {
                        // Every category with a matching name sends its own course request, so two
                        // matching entries would load their courses twice.
                        if ("毛笔".equals(categoriesArrayList.get(i).getName())){
                            String categoryId = categoriesArrayList.get(i).getId();
                            if (!TextUtils.isEmpty(categoryId)){
                                viewModel.getCourseByCategories(categoryId);
                            }else {
                                Toast.makeText(requireContext(),"错误",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                }
            }else {
                Toast.makeText(requireContext(),"错误",Toast.LENGTH_SHORT).show();
            }
        }));

        // Replies with a non-OK code are ignored without any message.
        viewModel.getCourseListRespResult().observe(getViewLifecycleOwner(), (courseListResult -> {
            if (ErrorCode.CODE_OK.equals(courseListResult.getCode())){
                ArrayList<CourseCategory> courseCategoryArrayList = courseListResult.getCourseCategoryArrayList();
                if (null != courseCategoryArrayList && courseCategoryArrayList.size()>0){

                    for (int i = 0; i < courseCategoryArrayList.size(); i++) {

                        String courseId = courseCategoryArrayList.get(i).getId();
                        if (!TextUtils.isEmpty(courseId)){
                            // One homework request per course with a non-empty id, all with the
                            // same page; their replies may arrive together and queue up.
                            viewModel.getHomeworkByCourseId(courseId,page);
                        }
                    }

                }
            }
        }));

        viewModel.getMyHomeworkRespResult().observe(getViewLifecycleOwner(), (myHomeworkResults -> {
            // Drains every queued reply, so replies of several courses posted together are all
            // handled.
            while (true){
                MyHomeworkResult myHomeworkResult = myHomeworkResults.poll();
                if (null == myHomeworkResult){
                    break;
                }
                if (ErrorCode.CODE_OK.equals(myHomeworkResult.getCode())){
                    ArrayList<MyHomeworkVO> homeworkVOArrayList = myHomeworkResult.getHomeworkVOArrayList();
                    if (null != homeworkVOArrayList && homeworkVOArrayList.size()>0){
                        // New rows go after the existing ones, e.g. with 3 rows and a reply of 2
                        // homeworks the positions are 3 and 4 and the inserted range is (3, 2).
                        int originPosition = myHomeworkVOArrayList.size();
                        for (int i = 0; i < homeworkVOArrayList.size(); i++) {
                            String homeworkId = homeworkVOArrayList.get(i).getId();
                            if (!TextUtils.isEmpty(homeworkId)){
                                // Sent before the rows are added, with the index the row will have
                                // after addAll. A homework with an empty id is still added but
                                // gets no materials request and no position.
                                viewModel.getHomeworkMaterialsById(homeworkId,originPosition+i);
                                homeworkVOArrayList.get(i).setPosition(originPosition+i);
                            }
                        }
                        myHomeworkVOArrayList.addAll(homeworkVOArrayList);
                        adapter.notifyItemRangeInserted(originPosition, homeworkVOArrayList.size());
                        // Only a non-empty reply shows the grid and hides the no-data layout.
                        binding.myHomeworksRecyclerView.setVisibility(View.VISIBLE);
                        binding.otherWithoutDataLayout.setVisibility(View.GONE);
                    }

                }
            }
        }));

        viewModel.getMaterialsRespResult().observe(getViewLifecycleOwner(), (materialsResults) -> {

            while (true){
                MaterialsResult materialsResult = materialsResults.poll();
                if (null == materialsResult){
                    break;
                }
                if (ErrorCode.CODE_OK.equals(materialsResult.getCode())){

                    // The reply's position must index an existing row; a position not below the
                    // list size is dropped.
                    if (myHomeworkVOArrayList.size()>materialsResult.getPosition()){
                        int position= materialsResult.getPosition();
                        // Null materials or a null URL fall back to "", which leaves the row's
                        // materials as they were but still redraws it.
                        String imageUrl= Optional.ofNullable(materialsResult.getMaterialsVO()).map(HomeworkMaterialsVO::getImageUrl).orElse("");
                        if (!TextUtils.isEmpty(imageUrl)){
                            // The row gets a new materials object holding only the image URL, not
                            // the reply's own object.
                            HomeworkMaterialsVO materialsVO = new HomeworkMaterialsVO();
                            materialsVO.setImageUrl(imageUrl);
                            myHomeworkVOArrayList.get(position).setMaterialsVO(materialsVO);
                        }
                        adapter.notifyItemChanged(position);
                    }

                }
            }

        });
    }

    void requestInitialData(){
        viewModel.getCategories();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled when the fragment itself is destroyed, not when only its
        // view goes away.
        viewModel.cancelAll();
    }
}
