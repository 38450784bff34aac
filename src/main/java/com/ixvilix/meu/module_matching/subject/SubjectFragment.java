/*
 * Walks the user through a set of questions, one per ViewPager2 page, and records which option
 * positions they pick on each. Questions arrive through the SubjectCache observer, which rebuilds
 * all pages and clears every answer. Next refuses to leave an unanswered page and posts a bus code
 * on the last page, while Back just pages back. subjects and selections are index-aligned, and the
 * pages, toggleOption and getSubjectList all look up both by page position.
 */
package com.ixvilix.meu.module_matching.subject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.MatchingSubjectBean;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.binding.PagerGuideBinding;
import com.ixvilix.meu.module_matching.perfect_info.MatchingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 向导页：逐题作答，每页一题。最后一题答完后多步时翻到下一页（20001），否则提交（20002）
 */
public class SubjectFragment extends Fragment {

    /**
     * Read in next() on the last page; set it through newInstance.
     */
    private static final String ARG_MULTI_STEP = "multi_step";

    private PagerGuideBinding binding;
    /**
     * Question i is page i and owns selections entry i.
     */
    private final List<MatchingSubjectBean.DataBean.SubjectBean> subjects = new ArrayList<>();
    /**
     * 每题选中的选项位置
     */
    private final List<List<Integer>> selections = new ArrayList<>();

    public static SubjectFragment newInstance(boolean multiStep) {
        SubjectFragment fragment = new SubjectFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_MULTI_STEP, multiStep);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.matching_fragment_subject, container, false);
        // Swiping is off, so only the buttons move pages and next() can hold an unanswered page in
        // place.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new PageAdapter());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        binding.lastText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = binding.viewPager.getCurrentItem();
                if (current > 0) {
                    binding.viewPager.setCurrentItem(current - 1);
                }
            }
        });
        binding.nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        // Tied to the view's lifecycle; null data or a null list leaves the current pages
        // unchanged.
        SubjectCache.get().observe(getViewLifecycleOwner(), new Observer<MatchingSubjectBean.DataBean>() {
            @Override
            public void onChanged(MatchingSubjectBean.DataBean data) {
                if (data != null && data.getList() != null) {
                    showSubjects(data.getList());
                }
            }
        });
        // Its result is not used here; pages are filled only from the observer above.
        ViewModelProviders.of(this).get(SubjectViewModel.class).loadData();
        return binding.getRoot();
    }

    /**
     * Replaces all questions and gives each one a fresh empty answer list, discarding any earlier
     * answers.
     */
    private void showSubjects(List<MatchingSubjectBean.DataBean.SubjectBean> list) {
        subjects.clear();
        subjects.addAll(list);
        selections.clear();
        for (int i = 0; i < list.size(); i++) {
            selections.add(new ArrayList<Integer>());
        }
        binding.viewPager.getAdapter().notifyDataSetChanged();
        // showTitle is called directly because staying on page 0 raises no page-selected callback.
        binding.viewPager.setCurrentItem(0, false);
        showTitle(0);
    }

    /**
     * For example, position 1 of 5 gives "(2/5) " plus the title. With no questions the text is
     * left alone, and on the first page Back is hidden but keeps its space.
     */
    private void showTitle(int position) {
        if (position < subjects.size()) {
            binding.descText.setText("(" + (position + 1) + "/" + subjects.size() + ") " + subjects.get(position).getTitle());
        }
        binding.lastText.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * With three questions, Next on page 0 or 1 moves on, and on page 2 it posts 20001 or 20002
     * according to the multi-step argument. An empty list returns at once, since 0 is not below
     * size 0.
     */
    private void next() {
        int current = binding.viewPager.getCurrentItem();
        if (current >= subjects.size()) {
            return;
        }
        if (selections.get(current).isEmpty()) {
            ToastUtils.getInstance().showToast(getString(R.string.matching_answer_required));
            return;
        }
        if (current < subjects.size() - 1) {
            binding.viewPager.setCurrentItem(current + 1);
        } else if (getArguments().getBoolean(ARG_MULTI_STEP)) {
            MyRxbus2.getInstance().send(20001);
        } else {
            MyRxbus2.getInstance().send(20002);
        }
    }

    /**
     * 已作答的题目及所选选项 id
     */
    public List<MatchingInfo> getSubjectList() {
        // Unanswered questions are left out, and ids follow pick order, so positions [2, 0] give
        // the ids of options 2 then 0.
        List<MatchingInfo> infos = new ArrayList<>();
        for (int i = 0; i < subjects.size(); i++) {
            if (selections.get(i).isEmpty()) {
                continue;
            }
            List<String> optionIds = new ArrayList<>();
            for (int position : selections.get(i)) {
                optionIds.add(subjects.get(i).getOptions().get(position).getId());
            }
            MatchingInfo info = new MatchingInfo();
            info.setSubject_id(subjects.get(i).getId());
            info.setOption_id(optionIds);
            infos.add(info);
        }
        return infos;
    }

    /**
     * A second tap on an option removes it; otherwise the option is added, first evicting the
     * oldest pick once the limit is met. With a limit of 2 and [1, 3] picked, tapping 4 unselects
     * 1 and leaves [3, 4].
     */
    private void toggleOption(RecyclerView recyclerView, SubjectOptionAdapter adapter, int index, int position) {
        List<Integer> selected = selections.get(index);
        if (selected.contains(position)) {
            // Boxed so that remove matches by value; remove(int) would drop by index.
            selected.remove(Integer.valueOf(position));
            adapter.setOptionSelected(recyclerView, position, false);
            return;
        }
        // one answer unless the subject allows more; the oldest choice gives way
        int max = Math.max(1, subjects.get(index).getMax_select());
        if (selected.size() >= max) {
            // remove(0) yields the evicted position, so its row is unselected before the new one
            // is marked.
            adapter.setOptionSelected(recyclerView, selected.remove(0), false);
        }
        selected.add(position);
        adapter.setOptionSelected(recyclerView, position, true);
    }

    /**
     * Each page is a vertical RecyclerView built in code. The page count is subjects.size(), so
     * notifyDataSetChanged must follow any change to it.
     */
    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView page = new RecyclerView(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final RecyclerView page = (RecyclerView) holder.itemView;
            // A new option adapter is made on every bind and given this page's index and answer
            // list. Its clicks report that index back, so toggleOption updates the right entry.
            final SubjectOptionAdapter adapter = new SubjectOptionAdapter();
            adapter.setSelectedPositions(position, selections.get(position));
            adapter.setOnOptionClickListener(new SubjectOptionAdapter.OptionClickListener() {
                @Override
                public void onOptionClick(int index, int optionPosition) {
                    toggleOption(page, adapter, index, optionPosition);
                }
            });
            page.setAdapter(adapter);
            adapter.setNewData(new ArrayList<>(subjects.get(position).getOptions()));
        }

        @Override
        public int getItemCount() {
            return subjects.size();
        }
    }
}
