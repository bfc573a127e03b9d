// Stand-in for the contrarywind wheelview library's WheelAdapter, written from this app's calls:
// the items a WheelView shows (count, item at a position, position of an item).
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
