// Stand-in for vlayout's DelegateAdapter, written from this app's calls: a RecyclerView.Adapter
// that shows its sub-adapters' items one after another, mapping each position and view type to the
// right sub-adapter. Each sub-adapter's LayoutHelper sets how many of its items share a row and
// the margins, paddings, gaps and background colour of its section.
package com.alibaba.android.vlayout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays sub-adapters end to end by turning each section's columns into GridLayoutManager spans:
 * setAdapters sets the span count, and getSpanSize hands each item its share of that count. Any
 * change in any sub-adapter reaches the list only as notifyDataSetChanged. Global view types are
 * numbered in the order they are first seen and never dropped until the next setAdapters. Margins,
 * paddings and gaps become item offsets, and a section's background is painted under its on-screen
 * items by an item decoration that the adapter adds to the RecyclerView on attach and removes on
 * detach.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final VirtualLayoutManager layoutManager;
    private final List<Adapter> adapters = new ArrayList<>();
    private final List<LayoutHelper> helpers = new ArrayList<>();
    private final List<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();
    /** Global view type i stands for the sub-adapter index (high 32 bits) and its own type. */
    private final List<Long> viewTypes = new ArrayList<>();
    private final SectionDecoration decoration = new SectionDecoration();

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.setDelegateAdapter(this);
    }

    public static abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    public void setAdapters(List<Adapter> newAdapters) {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).unregisterAdapterDataObserver(observers.get(i));
        }
        adapters.clear();
        helpers.clear();
        observers.clear();
        viewTypes.clear();
        if (newAdapters != null) {
            for (Adapter adapter : newAdapters) {
                RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeChanged(int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeRemoved(int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                        notifyDataSetChanged();
                    }
                };
                adapter.registerAdapterDataObserver(observer);
                adapters.add(adapter);
                helpers.add(adapter.onCreateLayoutHelper());
                observers.add(observer);
            }
        }
        // The span count is the least common multiple of every row length a section can have, so
        // each row splits it evenly. For example, with a linear section (1) and an auto-expanding
        // grid of 3 (rows of 1 to 3), the count is 6: a full grid row gives each item 2 spans, and
        // a last row of 2 gives each item 3.
        int spanCount = 1;
        for (LayoutHelper helper : helpers) {
            if (helper == null) {
                continue;
            }
            int columns = helper.getColumns();
            for (int n = helper.isAutoExpand() ? 1 : columns; n <= columns; n++) {
                spanCount = lcm(spanCount, n);
            }
        }
        layoutManager.setSpanCount(spanCount);
        notifyDataSetChanged();
    }

    private static int lcm(int a, int b) {
        int x = a, y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }

    /** Sub-adapter index of a global position; the local position goes to local[0]. */
    private int findAdapter(int position, int[] local) {
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < start + count) {
                local[0] = position - start;
                return i;
            }
            start += count;
        }
        return -1;
    }

    int getSpanSize(int position, int spanCount) {
        int[] local = new int[1];
        int index = findAdapter(position, local);
        if (index < 0 || helpers.get(index) == null) {
            return spanCount;
        }
        int inRow = helpers.get(index).columnsInRow(local[0], adapters.get(index).getItemCount());
        return Math.max(1, spanCount / inRow);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] local = new int[1];
        int index = findAdapter(position, local);
        long key = ((long) index << 32) | (adapters.get(index).getItemViewType(local[0]) & 0xffffffffL);
        int type = viewTypes.indexOf(key);
        if (type < 0) {
            viewTypes.add(key);
            type = viewTypes.size() - 1;
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        long key = viewTypes.get(viewType);
        return adapters.get((int) (key >> 32)).onCreateViewHolder(parent, (int) key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] local = new int[1];
        int index = findAdapter(position, local);
        adapters.get(index).onBindViewHolder(holder, local[0]);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int[] local = new int[1];
        int index = findAdapter(position, local);
        adapters.get(index).onBindViewHolder(holder, local[0], payloads);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(decoration);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /** Applies each section's margins, paddings and gaps, and paints its background colour. */
    private class SectionDecoration extends RecyclerView.ItemDecoration {

        private final Paint paint = new Paint();
        private final Rect bounds = new Rect();

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int[] local = new int[1];
            int index = position == RecyclerView.NO_POSITION ? -1 : findAdapter(position, local);
            if (index < 0 || helpers.get(index) == null) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            helpers.get(index).getItemOffsets(outRect, local[0], adapters.get(index).getItemCount());
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int[] local = new int[1];
            int currentIndex = -1;
            Rect section = new Rect();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                int index = position == RecyclerView.NO_POSITION ? -1 : findAdapter(position, local);
                if (index != currentIndex) {
                    paintSection(c, parent, currentIndex, section);
                    currentIndex = index;
                    section.setEmpty();
                }
                if (index < 0) {
                    continue;
                }
                LayoutHelper helper = helpers.get(index);
                if (helper == null || helper.bgColor == 0) {
                    continue;
                }
                layoutManager.getDecoratedBoundsWithMargins(child, bounds);
                bounds.offset(0, Math.round(child.getTranslationY()));
                int count = adapters.get(index).getItemCount();
                int columns = helper.getColumns();
                if (local[0] / columns == 0) {
                    bounds.top += helper.marginTop;
                }
                if (local[0] / columns == (count - 1) / columns) {
                    bounds.bottom -= helper.marginBottom;
                }
                bounds.left = parent.getPaddingLeft() + helper.marginLeft;
                bounds.right = parent.getWidth() - parent.getPaddingRight() - helper.marginRight;
                section.union(bounds);
            }
            paintSection(c, parent, currentIndex, section);
        }

        private void paintSection(Canvas c, RecyclerView parent, int index, Rect section) {
            if (index < 0 || section.isEmpty()) {
                return;
            }
            paint.setColor(helpers.get(index).bgColor);
            c.drawRect(section, paint);
        }
    }
}
