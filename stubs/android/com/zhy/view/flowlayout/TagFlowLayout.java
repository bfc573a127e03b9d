// Stand-in for the zhy flowlayout library's TagFlowLayout, written from this app's calls: a
// FlowLayout of tags made by a TagAdapter. A tap checks or unchecks a tag (a checked tag's view
// shows state_checked): with a max count of 1 a tap moves the selection, otherwise taps beyond the
// max count are ignored; single-must keeps the last selected tag from being unchecked; read-only
// ignores taps; all-select shows every tag checked. The OnSelectListener gets the selected set
// after each change, then the OnTagClickListener gets the tap.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * The selected positions are not kept across a configuration change in this stub, unlike the
 * library's TagFlowLayout, which saves and restores them in onSaveInstanceState.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter tagAdapter;
    private final Set<Integer> selectedView = new HashSet<>();
    private int selectedMax = -1;
    private boolean singleMust;
    private boolean readOnly;
    private boolean allSelect;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    /**
     * Here the attributes reach only FlowLayout, so a max count comes only from setMaxSelectCount;
     * the library's TagFlowLayout also reads max_select from them, with -1 when it is absent.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                changeAdapter();
            }
        });
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        selectedView.clear();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final int position = i;
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final TagView container = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            if (tagView.getLayoutParams() != null) {
                container.setLayoutParams(tagView.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                container.setLayoutParams(lp);
            }
            container.addView(tagView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(container);
            if (allSelect || preChecked.contains(i)) {
                setChildChecked(i, container);
            }
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!readOnly) {
                        doSelect(container, position);
                    }
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(container, position, TagFlowLayout.this);
                    }
                }
            });
        }
        selectedView.addAll(preChecked);
        if (allSelect) {
            for (int i = 0; i < getChildCount(); i++) {
                selectedView.add(i);
            }
        }
        applyReadOnly();
    }

    private void applyReadOnly() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(!readOnly || onTagClickListener != null);
        }
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        tagAdapter.onSelected(position, view.getTagView());
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        tagAdapter.unSelected(position, view.getTagView());
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            if (selectedMax == 1 && selectedView.size() == 1) {
                Integer preIndex = selectedView.iterator().next();
                setChildUnChecked(preIndex, (TagView) getChildAt(preIndex));
                selectedView.remove(preIndex);
            } else if (selectedMax > 0 && selectedView.size() >= selectedMax) {
                return;
            }
            setChildChecked(position, child);
            selectedView.add(position);
        } else {
            if (singleMust && selectedView.size() == 1) {
                return;
            }
            setChildUnChecked(position, child);
            selectedView.remove(position);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selectedView));
        }
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedView);
    }

    public void setMaxSelectCount(int count) {
        if (selectedView.size() > count && count > 0) {
            for (Integer index : selectedView) {
                setChildUnChecked(index, (TagView) getChildAt(index));
            }
            selectedView.clear();
        }
        selectedMax = count;
    }

    public void setSingleMust(boolean singleMust) {
        this.singleMust = singleMust;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        applyReadOnly();
    }

    public void setAllSelect(boolean allSelect) {
        this.allSelect = allSelect;
        if (allSelect && tagAdapter != null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (!selectedView.contains(i)) {
                    setChildChecked(i, (TagView) getChildAt(i));
                    selectedView.add(i);
                }
            }
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
        applyReadOnly();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /** Holds one tag's view; its checked state reaches the tag view as state_checked. */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        View getTagView() {
            return getChildAt(0);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
